/*
 * Turns JavaScript calls into native actions. Most methods take a JSON string, build a bean with
 * GsonUtils and forward it to a JsCallback that does the work. A few answer JavaScript directly:
 * the device and push IDs, network state and cache size; openXiaoNeng starts the customer chat
 * itself. The host can read two values afterward: the base64 flag from the last chooseImage and
 * the success callback name from the last closeWindow. In the JSON methods, parse or callback
 * exceptions are caught and printed, so JavaScript gets neither a result nor an error from them.
 */
package jsbridge;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.jiguang.share.android.api.AbsPlatform;
import cn.jpush.android.api.JPushInterface;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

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
import com.velrovio.www.bean.XiaoNeng;
import com.velrovio.www.conmmon.CacheUtils;
import com.velrovio.www.conmmon.utils.CommonUtils;
import com.velrovio.www.conmmon.utils.GsonUtils;
import com.velrovio.www.conmmon.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 供WebView中js调用的Native接口，参数为json字符串，解析后交给回调处理。
 */

public class JsBridge {

    /**
     * Activity used for the chat launch, the cache size and the network check.
     */
    private Activity context;
    /**
     * Must be non-null: every forwarding method calls it without checking.
     */
    private JsCallback mMainWindowJsCallback;

    /**
     * Stays 0, the int default, until a chooseImage call parses and its callback returns.
     */
    private int base64Flag;
    /**
     * Null until the first closeWindow parses; each later call overwrites it.
     */
    private String closeWindowCallBack;

    public JsBridge(Activity activity, JsCallback callback) {
        this.context = activity;
        this.mMainWindowJsCallback = callback;
    }

    /**
     * Answers JavaScript synchronously with whatever CommonUtils.getWlanMacAddress returns.
     */
    @JavascriptInterface
    public String getUid() {
        return CommonUtils.getWlanMacAddress();
    }

    // 选择图片，并记录base64标记
    @JavascriptInterface
    public void chooseImage(String json) {

        // The flag is stored only after onChooseImage returns, so a parse error or a throwing
        // callback leaves the previous flag in place.
        try {
            ChooseImageParameters chooseImageParameters = GsonUtils.fromJson(json, ChooseImageParameters.class);

            mMainWindowJsCallback.onChooseImage(chooseImageParameters);
            base64Flag = chooseImageParameters.getBase64Flag();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 上传图片
    @JavascriptInterface
    public void uploadImage(String json) {
        try {
            UploadImage params = GsonUtils.fromJson(json, UploadImage.class);
            mMainWindowJsCallback.onUploadImage(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void exitApp() {
        mMainWindowJsCallback.exitApp();
    }

    // 打开新窗口
    @JavascriptInterface
    public void openWindow(String json) {
        try {
            OpenWindow openWindow = GsonUtils.fromJson(json, OpenWindow.class);
            mMainWindowJsCallback.onOpenWindow(openWindow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 分享
    @JavascriptInterface
    public void shareMedia(String json) {
        try {
            ShareMediaFromJs shareMedia = GsonUtils.fromJson(json, ShareMediaFromJs.class);
            mMainWindowJsCallback.onShareMedia(shareMedia);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload is parsed as a Window bean and passed to onWindow; JavaScript reaches it by the
     * name stringify.
     */
    @JavascriptInterface
    public void stringify(String json) {
        try {
            Window window = GsonUtils.fromJson(json, Window.class);
            mMainWindowJsCallback.onWindow(window);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 拨打电话
    @JavascriptInterface
    public void makeCall(String json) {
        try {
            Call call = GsonUtils.fromJson(json, Call.class);
            mMainWindowJsCallback.onMakeCall(call);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    // 发送短信
    public void sendSMS(String json) {
        try {
            SMS sms = GsonUtils.fromJson(json, SMS.class);
            mMainWindowJsCallback.onSendSms(sms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Key and value go through unparsed, and there is no try/catch here, so a callback exception
     * is not swallowed as it is in the JSON methods.
     */
    @JavascriptInterface
    public void setAppCache(String key, String value) {
        mMainWindowJsCallback.setAppCache(key, value);
    }

    // 获取app缓存
    @JavascriptInterface
    public String getAppCache(String key) {
        // The callback's return value goes straight back to JavaScript as this method's result.
        return mMainWindowJsCallback.getAppCache(key);
    }

    // 清除app缓存
    @JavascriptInterface
    public void clearAppCache(String json) {
        try {
            ClearAppCache clearAppCache = GsonUtils.fromJson(json, ClearAppCache.class);
            mMainWindowJsCallback.onClearAppCache(clearAppCache);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 支付
    @JavascriptInterface
    public void openPay(String json) {
        try {
            Pay pay = GsonUtils.fromJson(json, Pay.class);
            mMainWindowJsCallback.onOpenPay(pay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打开小能客服聊天
    @JavascriptInterface
    public void openXiaoNeng(String json) {
        // When the payload has no params object the chat still starts, using a default
        // ChatParamsBody.
        try {
            XiaoNeng xiaoNeng = GsonUtils.fromJson(json, XiaoNeng.class);

            ChatParamsBody chatParams = new ChatParamsBody();
            if (xiaoNeng.getParams() != null) {
                //初始化页面参数设置
                chatParams.startPageTitle = xiaoNeng.getParams().getName();// 客服聊天标题
                chatParams.startPageUrl = xiaoNeng.getParams().getUrl();//客服聊天url

                //商品信息
                chatParams.itemparams.clientgoodsinfo_type = 1;
                chatParams.itemparams.appgoodsinfo_type = 3;
                chatParams.itemparams.goods_id = xiaoNeng.getParams().getId();// 商品ID
                chatParams.itemparams.goods_name = xiaoNeng.getParams().getName();// 商品名称

                // The price text has up to two parts, each prefixed with the currency: with
                // currency "$", marketprice "100" and siteprice "80" it becomes "价格:$100折扣价:$80";
                // with only siteprice "80" it becomes "折扣价:$80".
                String goodsPrice = "";//商品显示的价格
                String unit = xiaoNeng.getParams().getCurrency();

                if (!TextUtils.isEmpty(xiaoNeng.getParams().getMarketprice()))
                    goodsPrice = "价格:" + unit + xiaoNeng.getParams().getMarketprice();
                if (!TextUtils.isEmpty(xiaoNeng.getParams().getSiteprice()))
                    goodsPrice += "折扣价:" + unit + xiaoNeng.getParams().getSiteprice();

                // If neither price is set the string stays empty and goods_price keeps its
                // default.
                if (!TextUtils.isEmpty(goodsPrice))
                    chatParams.itemparams.goods_price = goodsPrice;// 商品价

                chatParams.itemparams.goods_image = xiaoNeng.getParams().getImageurl();// 商品图标URL
                chatParams.itemparams.goods_url = xiaoNeng.getParams().getUrl();// 商品URL
            }

            // A return of 0 is treated as the chat opening; any other value is logged as the error
            // code.
            int ret = Ntalker.getBaseInstance().startChat(context, "YOUR_XIAONENG_SETTING_ID", "普通客服组", chatParams);
            if (ret == 0) {
                LogUtils.d("startChat", "打开聊窗成功");
                // The payload's success field names the JavaScript callback; it is reported with
                // code 0 here, or passed to notifyJsFailure when ret is not 0.
                mMainWindowJsCallback.notifyJsSuccess(xiaoNeng.getSuccess(), 0);
            } else {
                mMainWindowJsCallback.notifyJsFailure(xiaoNeng.getSuccess());
                LogUtils.d("startChat", "打开聊窗失败，错误码:" + ret);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 清除全部缓存
    @JavascriptInterface
    public void clearAllCache(String json) {
        try {
            CommonResultFromJs commonResultFromJs = GsonUtils.fromJson(json, CommonResultFromJs.class);
            mMainWindowJsCallback.onClearAllCache(commonResultFromJs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @return 【作用: 获取缓存大小】
     */
    @JavascriptInterface
    public String getCacheSize() {
        // Starts empty so that a failure inside CacheUtils returns "" to JavaScript rather than
        // null.
        String cacheSize = "";
        try {
            cacheSize = CacheUtils.getTotalCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * 关闭窗口：记录回调并通过EventBus发出"Jsfinish"事件
     *
     * @param json
     */
    @JavascriptInterface
    public void closeWindow(String json) {
        try {
            CommonResultFromJs commonResultFromJs = GsonUtils.fromJson(json, CommonResultFromJs.class);
            // Stored before posting, so a subscriber that handles the "Jsfinish" String event
            // synchronously can already read the new name through getCloseWindowCallBack.
            closeWindowCallBack = commonResultFromJs.getSuccess();
            EventBus.getDefault().post("Jsfinish");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public boolean judgeNetwork() {
        return CommonUtils.isNetworkConnected(context);
    }

    @JavascriptInterface
    public String getJiGuangId() {
        // Uses the application context from AbsPlatform, not the stored Activity.
        return JPushInterface.getRegistrationID(AbsPlatform.getApplicationContext());
    }

    /**
     * Lets the host decide how to return the images chosen after chooseImage; the value comes from
     * the most recent request that parsed.
     */
    public int getBase64Flag() {
        return base64Flag;
    }

    public String getCloseWindowCallBack() {
        return closeWindowCallBack;
    }
}
