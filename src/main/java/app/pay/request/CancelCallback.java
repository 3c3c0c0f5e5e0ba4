/*
 * Callback receiving a cancellation notice identified by its request code.
 */
package app.pay.request;

public interface CancelCallback {

    void onCancel(int requestCode);

}
