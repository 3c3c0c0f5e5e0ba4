/*
 * Model-side payment requests; each takes a request code that is handed back with its asynchronous
 * result.
 */
package app.pay.request;

import java.io.File;

public interface PayApi {

    void uploadImage(String fileName, File imageFile, int requestCode);

    void aliPay(String orderSn, String extraParam, int requestCode);

    void weChatPay(String orderSn, String extraParam, int requestCode);

    void unionPay(String orderSn, String extraParam, int requestCode);

}
