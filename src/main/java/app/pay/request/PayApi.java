package app.pay.request;

import java.io.File;

/**
 * Each call echoes requestCode back so one listener can tell results apart.
 */
public interface PayApi {

    void uploadImage(String fileName, File imageFile, int requestCode);

    void aliPay(String aliPayType, String extra, int requestCode);

    void weChatPay(String wecahtPayType, String extra, int requestCode);

    void unionPay(String unionPayType, String extra, int requestCode);

}
