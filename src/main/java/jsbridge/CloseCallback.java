/*
 * Callback with one method, run when a close request arrives.
 */
package jsbridge;

public interface CloseCallback {

    void onClose();
}
