/*
 * Exposes a no-argument closeWindow to WebView JavaScript and forwards each call to the supplied
 * CloseCallback.
 */
package jsbridge;

import android.webkit.JavascriptInterface;

public class CloseWindowBridge {

    private CloseCallback callback;

    public CloseWindowBridge(CloseCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void closeWindow() {
        callback.onClose();
    }
}
