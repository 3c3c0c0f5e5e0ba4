/*
 * Callback receiving an integer state change.
 */
package app.pay.request;

public interface ProgressCallback {

    void onStateChanged(int state);

}
