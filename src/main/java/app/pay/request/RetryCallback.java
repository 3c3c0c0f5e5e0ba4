/*
 * Callback receiving a retry notice identified by its request code.
 */
package app.pay.request;

public interface RetryCallback {

    void onRetry(int requestCode);

}
