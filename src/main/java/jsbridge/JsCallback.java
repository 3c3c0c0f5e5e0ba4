/*
 * Contract the page implements to carry out what JsBridge receives. It has one method per bridge
 * request, most taking the parsed bean, plus cache get and set and hooks for reporting results
 * back to JavaScript.
 */
package jsbridge;

import com.velrovio.www.bean.Call;
import com.velrovio.www.bean.ChooseImageParameters;
import com.velrovio.www.bean.ClearAppCache;
import com.velrovio.www.bean.CommonResultFromJs;
import com.velrovio.www.bean.OpenWindow;
import com.velrovio.www.bean.Pay;
import com.velrovio.www.bean.SMS;
import com.velrovio.www.bean.ShareMediaFromJs;
import com.velrovio.www.bean.UploadImage;
import com.velrovio.www.bean.Window;

/**
 * js调用Native接口后的回调，由页面实现
 *
 */

public interface JsCallback {


    void onChooseImage(ChooseImageParameters chooseImageParameters);

    void onUploadImage(UploadImage params);

    void exitApp();

    void onOpenWindow(OpenWindow openWindow);

    void onShareMedia(ShareMediaFromJs shareMedia);

    void onCallbackError(String callback);

    void onWindow(Window window);

    void onMakeCall(Call data);

    void onSendSms(SMS data);

    void onClearAppCache(ClearAppCache clearAppCache);

    void setAppCache(String key,String value);

    String getAppCache(String key);

    void onOpenPay(Pay pay);

    void onClose();

    /**
     * callbackName is a JavaScript function name taken from a payload; openXiaoNeng passes retCode
     * 0 here when the chat opens.
     */
    void notifyJsSuccess(String callbackName, int retCode);

    void notifyJsFailure(String callbackName);

    void onClearAllCache(CommonResultFromJs commonResultFromJs);
}
