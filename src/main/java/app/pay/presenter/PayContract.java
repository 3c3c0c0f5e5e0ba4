/*
 * Requests a payment presenter accepts: one image upload and three payment requests for an order.
 */
package app.pay.presenter;

import com.velrovio.www.bean.UploadImage;

public interface PayContract {

    void uploadImage(UploadImage params);

    void aliPay(String orderSn, String extraParam);

    void weChatPay(String orderSn, String extraParam);

    void unionPay(String orderSn, String extraParam);

}
