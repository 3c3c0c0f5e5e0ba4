/*
 * Callbacks driven by PaymentPresenter: the upload outcome as a JSON string, and each payment
 * result object when its status is 0.
 */
package app.pay.view;

import com.velrovio.www.base.MvpView;
import com.velrovio.www.bean.AliPayResultFromServer;
import com.velrovio.www.bean.UnionPayResultFromServer;
import com.velrovio.www.bean.WXPayResultFromServer;

public interface PaymentView extends MvpView {

    void onUploadResult(String data);

    void onAliPayResult(AliPayResultFromServer msg);

    void onWeChatPayResult(WXPayResultFromServer msg);

    void onUnionPayResult(UnionPayResultFromServer msg);

}
