/*
 * Connects the payment screen to PayRequestModel: each request method caches the current view,
 * then calls the model with a PaymentApi request code. The model answers asynchronously through
 * onSuccess or onFailure, where that code picks the result class to cast to and the view callback
 * to call. Upload results become an UploadImageCallBack serialized to JSON for the view. A payment
 * result goes to the view when its status is 0 and is otherwise shown as a toast of the server
 * message. Every view call is guarded by isViewAttached.
 */
package app.pay.presenter;

import android.content.Context;

import com.velrovio.www.base.BaseMvpPresenter;
import com.velrovio.www.bean.AliPayResultFromServer;
import com.velrovio.www.bean.CommonError;
import com.velrovio.www.bean.UnionPayResultFromServer;
import com.velrovio.www.bean.UploadImage;
import com.velrovio.www.bean.UploadImageCallBack;
import com.velrovio.www.bean.UploadImageResponse;
import com.velrovio.www.bean.WXPayResultFromServer;
import com.velrovio.www.conmmon.utils.GsonUtils;

import java.io.File;

import app.pay.request.PayRequestModel;
import app.pay.view.PaymentView;
import network.PaymentApi;

public class PaymentPresenter extends BaseMvpPresenter<PaymentView, PayRequestModel> implements PayContract {

    /**
     * Set by each request method and read by the result callbacks, which check isViewAttached
     * before using it.
     */
    private PaymentView view;
    /**
     * Kept with its concrete type so the request methods can call PayRequestModel's methods
     * directly.
     */
    private PayRequestModel model;

    public PaymentPresenter(Context context, PayRequestModel model) {
        super(context, model);
        this.model = model;
    }

    @Override
    public void uploadImage(UploadImage params) {
        view = getView();
        // The File path comes from getParams().getId(), while getFileName() is sent separately as
        // the fileName text field.
        File file = new File(params.getParams().getId());
        model.uploadImage(params.getParams().getFileName(), file, PaymentApi.REQUEST_UPLOAD_IMAGE);
    }

    @Override
    public void aliPay(String orderSn, String extraParam) {
        view = getView();
        model.aliPay(orderSn, extraParam, PaymentApi.REQUEST_ALIPAY);
    }

    @Override
    public void weChatPay(String orderSn, String extraParam) {
        view = getView();
        model.weChatPay(orderSn, extraParam, PaymentApi.REQUEST_WECHAT_PAY);
    }

    @Override
    public void unionPay(String orderSn, String extraParam) {
        view = getView();
        model.unionPay(orderSn, extraParam, PaymentApi.REQUEST_UNIONPAY);
    }

    @Override
    public void onSuccess(Object result, int requestCode) {
        super.onSuccess(result, requestCode);
        // The request code handed to the model comes back here and decides which result class the
        // cast below expects.
        switch (requestCode) {
            case PaymentApi.REQUEST_UPLOAD_IMAGE:
                if (isViewAttached()) {
                    UploadImageResponse response = (UploadImageResponse) result;
                    UploadImageCallBack callBack = new UploadImageCallBack();
                    // The model calls onSuccess only for a response code of 1. This second check
                    // on getBusiness chooses between retCode 0 with the server file path, and
                    // retCode 1 with no URL or error set.
                    if ("SUCCESS".equals(response.getBusiness())) {
                        callBack.setRetCode(0);
                        callBack.setServerUrl(response.getData().getFilepath());
                    } else {
                        callBack.setRetCode(1);
                    }
                    view.onUploadResult(GsonUtils.toJson(callBack));
                }
                break;
            case PaymentApi.REQUEST_ALIPAY:
                AliPayResultFromServer aliPayResultFromServer = (AliPayResultFromServer) result;
                if (isViewAttached()) {
                    // Status 0 passes the whole server object to the view, and any other status
                    // shows only its message as a toast. The two payment cases below follow the
                    // same rule.
                    if (aliPayResultFromServer.getStatus() == 0) {
                        view.onAliPayResult(aliPayResultFromServer);
                    } else {
                        view.showToast(aliPayResultFromServer.getMsg());
                    }
                }
                break;
            case PaymentApi.REQUEST_WECHAT_PAY:
                WXPayResultFromServer wxPayResultFromServer = (WXPayResultFromServer) result;
                if (isViewAttached()) {
                    if (wxPayResultFromServer.getStatus() == 0) {
                        view.onWeChatPayResult(wxPayResultFromServer);
                    } else {
                        view.showToast(wxPayResultFromServer.getMsg());
                    }
                }
                break;
            case PaymentApi.REQUEST_UNIONPAY:
                UnionPayResultFromServer unionPayResultFromServer = (UnionPayResultFromServer) result;
                if (isViewAttached()) {
                    if (unionPayResultFromServer.getStatus() == 0) {
                        view.onUnionPayResult(unionPayResultFromServer);
                    } else {
                        view.showToast(unionPayResultFromServer.getMsg());
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onFailure(String errorMsg, int requestCode) {
        // Only upload failures reach the view here, as retCode 1 with a fixed error description;
        // failures for the payment request codes are not forwarded by this method.
        if (requestCode == PaymentApi.REQUEST_UPLOAD_IMAGE) {
            if (isViewAttached()) {
                UploadImageCallBack callBack = new UploadImageCallBack();
                CommonError error = new CommonError();
                error.setDesc("图片上传失败");
                callBack.setRetCode(1);
                callBack.setError(error);
                view.onUploadResult(GsonUtils.toJson(callBack));
            }
        }
    }

}
