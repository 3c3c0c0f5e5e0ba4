/*
 * Hosts a web page in an embedded WebView and answers requests the page makes through a JS bridge
 * object, reporting each outcome by calling a named JavaScript function with a JSON result.
 * Started without a "url" extra it is the main window: it checks for an app update, loads the
 * configured start page and asks for permissions. Started with one it becomes a child window with
 * a toolbar, showing a web page or, for URLs ending in ".pdf" or "PDF", a paged PDF view. Native
 * work (payment, sharing, photos, upload, calls, SMS, preferences) returns through presenter
 * callbacks, activity results, EventBus events or a main-thread Handler. Callback names arrive
 * with each request and wait in fields until the asynchronous result comes back, so a newer
 * request of the same kind replaces the pending name.
 */
package com.velrovio.www.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alipay.sdk.app.PayTask;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.velrovio.www.AppConfig;
import com.velrovio.www.AppContext;
import com.velrovio.www.R;
import com.velrovio.www.base.BaseMvpActivity;
import com.velrovio.www.base.MvpPresenter;
import com.velrovio.www.bean.AliPayResultFromServer;
import com.velrovio.www.bean.AlipayFromSDK;
import com.velrovio.www.bean.Call;
import com.velrovio.www.bean.ChooseImage;
import com.velrovio.www.bean.ChooseImageParameters;
import com.velrovio.www.bean.ClearAppCache;
import com.velrovio.www.bean.CommonError;
import com.velrovio.www.bean.CommonResult;
import com.velrovio.www.bean.CommonResultFromJs;
import com.velrovio.www.bean.OpenWindow;
import com.velrovio.www.bean.Pay;
import com.velrovio.www.bean.PayResultFromAndroid;
import com.velrovio.www.bean.SMS;
import com.velrovio.www.bean.ShareMediaFromJs;
import com.velrovio.www.bean.UnionPayResultFromServer;
import com.velrovio.www.bean.UploadImage;
import com.velrovio.www.bean.WXPayResultFromServer;
import com.velrovio.www.bean.Window;
import com.velrovio.www.conmmon.AlipayResult;
import com.velrovio.www.conmmon.CacheUtils;
import com.velrovio.www.conmmon.FileTypeUtil;
import com.velrovio.www.conmmon.utils.CommonUtils;
import com.velrovio.www.conmmon.utils.OkGoUpdateHttpUtil;
import com.velrovio.www.conmmon.utils.GsonUtils;
import com.velrovio.www.conmmon.utils.LogUtils;
import com.velrovio.www.conmmon.utils.PermissionUtils;
import com.velrovio.www.conmmon.utils.ToastDialogUtils;
import com.velrovio.www.conmmon.widget.SelectDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateResponse;
import com.vector.update_app.UpdateManager;
import com.vector.update_app.BaseUpdateHandler;

import adapter.PdfPageAdapter;
import download.PdfDownload;
import jsbridge.JsBridge;
import jsbridge.JsCallback;
import listener.ExceptionHandler;
import listener.UpdateAppListener;
import app.pay.request.PayRequestModel;
import app.pay.presenter.PaymentPresenter;
import util.PdfUtils;
import app.pay.view.PaymentView;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the payment presenter, the JS bridge's callback target, the TakePhoto
 * result listener and permission hook, and the PDF download listener, so all of those results meet
 * in this one instance.
 */
public class MainActivity extends BaseMvpActivity implements TakePhoto.TakeResultListener, InvokeListener, JsCallback, PaymentView, PdfDownload.ExitListener {
    /**
     * Message codes for the Handler below: one routes an Alipay result, the other a share result,
     * back onto the main thread.
     */
    private static final int SDK_ALI_PAY_FLAG = 0;
    private static final int SDK_SHARE_FLAG = 100;

    /**
     * Created only when a web page is loaded, so it stays null in the PDF mode of a child window.
     */
    private JsBridge jsBridge;
    private AgentWeb mAgentWeb;
    private LinearLayout webContainer;
    /**
     * Set only in PDF mode; onPdfReady later places it in webContainer in place of the web
     * content.
     */
    private RemotePDFViewPager pdfViewPager;
    private Toolbar toolbar;
    /**
     * The "url" extra; empty or null marks the main window, and the EventBus handlers below use
     * this to tell main and child windows apart.
     */
    private String url;
    private TakePhoto takePhoto;
    /**
     * Default JavaScript callback names; each is replaced by the name sent with the matching
     * request before the native work starts.
     */
    private String chooseImageCallback = "chooseImageCallBack";
    private String uploadImageCallback = "uploadImageCallBack";
    /**
     * Set by onOpenWindow in the window that opened a child, and called when the child reports
     * that it closed.
     */
    private String closedCallback = "closedCallBack";
    private String shareMediaCallback = "shareMediaCallBack";
    private String callNumber;
    private String smsNumber;
    /**
     * Shared by the Alipay, WeChat and UnionPay result paths, so only the most recent onOpenPay
     * request gets an answer.
     */
    private String payCallbackName;
    private String smsContent;
    /**
     * Saved from the WeChat order so wxPayResult can echo them back, since the WeChat response
     * event carries neither.
     */
    private String payOrderNo;
    private String payPrice;
    /**
     * From the "showConfirm" extra; when true the close button asks before closing the child
     * window.
     */
    private boolean showConfirm;
    private ImageView closeButton;
    private TextView titleView;
    /**
     * Kept from onUnionPayResult so handlePayResult can read the price and order number when the
     * activity result arrives.
     */
    private UnionPayResultFromServer unionPayResult;
    private PdfPageAdapter pdfAdapter;

    /**
     * Passed to every permission request and result; its onResult has an empty body, so granting a
     * permission starts no follow-up work.
     */
    private PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onResult(int requestCode) {

        }
    };

    /**
     * Created during construction on the UI thread, so messages sent from the Alipay worker thread
     * or the share SDK's callbacks are handled on the main thread, where calling into the WebView
     * is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG:
                    handleAlipayResult(msg);
                    break;
                case SDK_SHARE_FLAG: {
                    CommonResult result = (CommonResult) msg.obj;
                    // Reports the share outcome to the page, then hides any progress dialog the
                    // base class may be showing.
                    mAgentWeb.getJsAccessEntrace().quickCallJs(shareMediaCallback, GsonUtils.toJson(result));

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                break;
            }
        }
    };

    /**
     * Each outcome posts a CommonResult through the Handler rather than calling JavaScript
     * directly; the null check skips posting once onDestroy has dropped the Handler.
     */
    private PlatActionListener shareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            if (handler != null) {
                Message msg = handler.obtainMessage();
                CommonResult result = new CommonResult();
                // Completion maps to retCode 0; error and cancel below both use retCode 1 and
                // differ only in the error object attached.
                result.setRetCode(0);
                msg.obj = result;
                msg.what = SDK_SHARE_FLAG;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable throwable) {
            if (handler != null) {
                Message msg = handler.obtainMessage();
                CommonResult result = new CommonResult();
                CommonError error = new CommonError();
                result.setRetCode(1);
                error.setCode(errorCode);
                // Only the message of the throwable is kept, next to the SDK's own error code.
                error.setDesc(throwable.getMessage());
                result.setError(error);
                msg.obj = result;
                msg.what = SDK_SHARE_FLAG;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (handler != null) {
                Message msg = handler.obtainMessage();
                CommonResult result = new CommonResult();
                result.setRetCode(1);
                CommonError error = new CommonError();
                error.setDesc("分享取消");
                result.setError(error);
                msg.obj = result;
                msg.what = SDK_SHARE_FLAG;
                handler.sendMessage(msg);
            }
        }
    };

    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    /**
     * The presenter needs the application context and a fresh request model; the cast to
     * PaymentPresenter elsewhere relies on this factory.
     */
    protected PaymentPresenter buildPresenter() {
        return new PaymentPresenter(getApplicationContext(), new PayRequestModel());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // TakePhoto must see the saved state before any pick or capture can resume after the
        // activity was recreated.
        getTakePhoto().onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so each open window, main and child
        // alike, receives the string events posted below.
        EventBus.getDefault().register(this);
        webContainer = findViewById(R.id.web);
        // Builds the WebView inside webContainer, but no page is loaded until go() is called in
        // one of the branches that follow.
        AgentWeb.PreAgentWeb web = AgentWeb.with(this).setAgentWebParent(webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Shows page alert() calls in a native dialog that can only be left through its OK
                // button.
                AlertDialog.Builder b = new AlertDialog.Builder(MainActivity.this);
                b.setTitle("Alert");
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setCancelable(false);
                b.create().show();
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Shows page confirm() calls in a native dialog; OK confirms, while the Cancel
                // button and back-press dismissal both cancel, so the page always receives an
                // answer.
                AlertDialog.Builder b = new AlertDialog.Builder(MainActivity.this);
                b.setTitle("Confirm");
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                b.create().show();
                return true;
            }
        }).setMainFrameErrorView(R.layout.agentweb_error_page, -1).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK).interceptUnkownUrl().createAgentWeb().ready();
        // With no "url" extra the else branch below treats this window as the main window.
        url = getIntent().getStringExtra("url");
        showConfirm = getIntent().getBooleanExtra("showConfirm", false);
        if (!TextUtils.isEmpty(url)) {
            initView();
            String title = getIntent().getStringExtra("title");
            titleView.setText(title);
            toolbar.setVisibility(View.VISIBLE);

            // The check is case sensitive per suffix: "a.pdf" and "A.PDF" open the PDF view, while
            // "a.Pdf" loads as a web page.
            if (!url.endsWith(".pdf") && !url.endsWith("PDF")) {
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (showConfirm) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage("确定关闭当前窗口吗?");
                            builder.setTitle("提示");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Posting "finishSucess" lets the main window, whose url is
                                    // empty, call the closed callback that its onOpenWindow
                                    // stored.
                                    EventBus.getDefault().post("finishSucess");
                                    finish();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.alert_button_color));
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.alert_button_color));
                        } else {
                            EventBus.getDefault().post("finishSucess");
                            finish();
                        }
                    }
                });
                // go() loads the page; the bridge is created afterwards so JavaScript calls can
                // route back to this activity.
                mAgentWeb = web.go(url);
                jsBridge = new JsBridge(this, this);
                mAgentWeb.getAgentWebSettings().getWebSettings().setMinimumFontSize(5);
                // Child pages get the "kxbApp" bridge only when their URL starts with the app's
                // own server host; pages elsewhere get none.
                if (url.startsWith(AppConfig.serverHost))
                    mAgentWeb.getJsInterfaceHolder().addJavaObject("kxbApp", jsBridge);
            } else {
                // The viewer downloads the remote PDF and reports to onPdfReady or onPdfError; its
                // closing button finishes without the confirm dialog or the "finishSucess" event.
                pdfViewPager = new RemotePDFViewPager(this, url, this);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } else {
            // Only the main window checks for updates and loads the fixed start page with the
            // bridge always attached.
            checkUpdate();
            mAgentWeb = web.go(AppConfig.url);
            jsBridge = new JsBridge(this, this);
            mAgentWeb.getAgentWebSettings().getWebSettings().setMinimumFontSize(5);
            mAgentWeb.getJsInterfaceHolder().addJavaObject("kxbApp", jsBridge);
            LogUtils.log("mAgentWeb1", mAgentWeb.toString());
            // Below Android 6.0 permissions are granted at install time, so the callback runs
            // directly instead of a runtime request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                permissionCallback.onResult(100);
            } else {
                PermissionUtils.checkPermissions(this, permissionCallback);
            }
        }

    }

    /**
     * Looks up the toolbar views used only by child windows; the main window never calls this, so
     * these fields stay null there.
     */
    private void initView() {
        closeButton = findViewById(R.id.iv_finish);
        titleView = findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the results to PermissionUtils, which reports through the same shared callback.
        PermissionUtils.handlePermissionResult(this, requestCode, permissions, grantResults, permissionCallback);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The page decides first: its onBackKeyPress function is called, and the activity acts
        // only when that returns the string "false" or "null".
        if (mAgentWeb != null) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("onBackKeyPress", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if ("false".equals(value) || "null".equals(value)) {
                        // When the page declines, AgentWeb gets the key event, which can move back
                        // in page history; only when it does not consume the event does the window
                        // finish.
                        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
                            return;
                        }

                        finish();
                    }
                }
            });
            // Returns true at once because the page's answer arrives asynchronously; every key
            // press reaches this path while a web page is loaded.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // TakePhoto gets every activity result first, so its capture, crop and gallery flows
        // finish through takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with request code 10 carry a "pay_result" extra and are handled as the UnionPay
        // outcome.
        if (requestCode == 10) {
            handlePayResult(intent);
        }
    }

    private void handlePayResult(Intent data) {
        // A null intent leaves the pending pay callback unanswered.
        if (data == null) {
            return;
        }

        PayResultFromAndroid result = new PayResultFromAndroid();
        result.setPrice(unionPayResult.getData().getPrice());
        result.setOrdersn(unionPayResult.getData().getOrdersn());
        String payResult = data.getExtras().getString("pay_result");
        // Comparisons ignore case: "success" maps to retCode 0, "fail" to 1, "cancel" to 2; any
        // other string leaves retCode unset but is still reported.
        if (payResult.equalsIgnoreCase("success")) {
            result.setRetCode(0);
            ToastDialogUtils.showShortToastText("支付成功！");
        } else if (payResult.equalsIgnoreCase("fail")) {
            result.setRetCode(1);
            ToastDialogUtils.showShortToastText("订单支付失败");
        } else if (payResult.equalsIgnoreCase("cancel")) {
            result.setRetCode(2);
            ToastDialogUtils.showShortToastText("用户中途取消");
        }

        if (mAgentWeb != null) {
            mAgentWeb.getJsAccessEntrace().quickCallJs(payCallbackName, GsonUtils.toJson(result));
        }
    }

    @Override
    public void onShareMedia(final ShareMediaFromJs shareMedia) {
        // The page's success callback name is stored so the Handler's share case can report back
        // to it.
        shareMediaCallback = shareMedia.getSuccess();
        final ShareParams params = new ShareParams();
        String fileName = CommonUtils.fileBaseName(shareMedia.getData().getImgUrl()) +
                FileTypeUtil.getSuffixFromUrl(shareMedia.getData().getImgUrl());
        // An image already at the computed cache path is reused; otherwise it is downloaded to
        // that path first.
        File file = new File(CommonUtils.getCachePath(this) + "/" + fileName);
        if (file.exists()) {
            doShare(shareMedia, file.getPath(), params);
        } else {
            OkGoUpdateHttpUtil updateHttp = new OkGoUpdateHttpUtil();
            updateHttp.download(shareMedia.getData().getImgUrl(), CommonUtils.getCachePath(this), fileName, new HttpManager.FileCallback() {
                @Override
                public void onProgress(float progress, long size) {
                }

                @Override
                public void onError(String msg) {
                    // On download failure the share still goes ahead with an empty image path, so
                    // the page still receives a result.
                    doShare(shareMedia, "", params);
                }

                @Override
                public void onResponse(File file) {
                    doShare(shareMedia, file.getPath(), params);
                }

                @Override
                public void onBefore() {

                }
            });
        }
    }

    /**
     * Picks the share form from the mediaType string; an unrecognised type returns without
     * sharing, so no callback is sent to the page.
     */
    private void doShare(ShareMediaFromJs shareMedia, String imagePath, ShareParams params) {
        String shareType = shareMedia.getMediaType();
        // The webpage, music, image and video branches go through the share SDK and report via
        // shareListener; each sets its own share type and fields.
        if ("webpage".equals(shareType)) {
            params.setTitle(shareMedia.getData().getTitle());
            params.setText(shareMedia.getData().getDesc());
            params.setShareType(3);
            params.setUrl(shareMedia.getData().getUrl());
            params.setImagePath(imagePath);
            // platformName returns null for a shareTo value outside 0 to 4.
            JShareInterface.share(platformName(shareMedia.getData().getShareTo()), params, shareListener);
        } else if ("music".equals(shareType)) {
            params.setTitle(shareMedia.getData().getTitle());
            params.setText(shareMedia.getData().getDesc());
            params.setShareType(4);
            params.setMusicUrl(shareMedia.getData().getUrl());
            params.setUrl(shareMedia.getData().getUrl());
            params.setImagePath(imagePath);
            JShareInterface.share(platformName(shareMedia.getData().getShareTo()), params, shareListener);
        } else if ("weixinMin".equals(shareType)) {
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.app.example/";
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";
            miniProgramObj.path = shareMedia.getData().getPath();

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = shareMedia.getData().getTitle();
            msg.description = shareMedia.getData().getDesc();
            // The downloaded or cached image file is read as bytes for the thumbnail.
            msg.thumbData = CommonUtils.getBytes(imagePath);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Gives a unique transaction id such as "webpage" followed by the current millisecond
            // count.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            AppContext.getInstance().getWxApi().sendReq(req);

        } else if ("image".equals(shareType)) {
            params.setShareType(2);
            params.setImagePath(imagePath);
            JShareInterface.share(platformName(shareMedia.getData().getShareTo()), params, shareListener);
        } else if ("video".equals(shareType)) {
            params.setShareType(5);
            params.setTitle(shareMedia.getData().getTitle());
            params.setText(shareMedia.getData().getDesc());
            params.setUrl(shareMedia.getData().getUrl());
            params.setImagePath(imagePath);
            JShareInterface.share(platformName(shareMedia.getData().getShareTo()), params, shareListener);
        }
    }

    @Override
    public void onWindow(Window window) {
    }

    /**
     * finish() alone would leave the process alive; System.exit(0) then ends it right away.
     */
    @Override
    public void exitApp() {
        finish();
        System.exit(0);
    }

    @Override
    public void onMakeCall(Call call) {
        // Kept in a field so the number is still there when a permission request is needed.
        this.callNumber = call.getPhoneNumber();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Without CALL_PHONE the activity requests it and returns; the call is not placed and
            // the page is not told.
            PermissionUtils.requestPermission(this, 3, permissionCallback);
        } else {
            // ACTION_CALL dials right away rather than opening the dialer, which is why the
            // permission check is needed.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.callNumber));
            this.startActivity(intent);
            notifyJsSuccess(call.getSuccess(), 0);
        }
    }

    @Override
    public void onSendSms(SMS sms) {
        smsNumber = sms.getPhoneNumber();
        smsContent = sms.getContent();
        // ACTION_SENDTO with an "smsto:" URI opens a messaging app with the number and body filled
        // in; success means the screen was opened, not that a message was sent.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + smsNumber));
        intent.putExtra("sms_body", smsContent);
        this.startActivity(intent);
        notifyJsSuccess(sms.getSuccess(), 0);
    }

    @Override
    public void setAppCache(String key, String value) {
        // apply() writes asynchronously, so the value is readable at once from memory while the
        // disk write finishes later.
        preferencesEditor.putString(key, value);
        preferencesEditor.apply();
    }

    @Override
    public String getAppCache(String key) {
        // A missing key returns an empty string rather than null.
        return sharedPreferences.getString(key, "");
    }

    @Override
    public void onClearAppCache(ClearAppCache clearAppCache) {
        ArrayList<String> keys = clearAppCache.getKeys();
        // An absent or empty key list counts as failure, reported with retCode 1.
        if (keys == null || keys.size() == 0) {
            notifyJsFailure(clearAppCache.getSuccess());
            return;
        }

        for (String key : clearAppCache.getKeys()) {
            // commit() runs after each removal and writes synchronously, so every key is on disk
            // before success is reported.
            preferencesEditor.remove(key);
            preferencesEditor.commit();
        }

        notifyJsSuccess(clearAppCache.getSuccess(), 0);
    }

    @Override
    public void onClearAllCache(CommonResultFromJs commonResultFromJs) {
        // Clears all preferences and, through CacheUtils, the app's cache before reporting
        // success.
        preferencesEditor.clear();
        preferencesEditor.apply();
        CacheUtils.clearCache(this);
        notifyJsSuccess(commonResultFromJs.getSuccess(), 0);
    }

    @Override
    public void onUploadImage(UploadImage uploadImage) {
        // The presenter's upload result arrives in onUploadResult, which uses this callback name.
        uploadImageCallback = uploadImage.getSuccess();
        ((PaymentPresenter) presenter).uploadImage(uploadImage);
    }

    @Override
    public void onOpenWindow(OpenWindow openWindow) {
        // Remembered so finishSucess can report to the page once the child window closes.
        closedCallback = openWindow.getClose();
        // Opens another MainActivity; the "url" extra puts it in child mode unless the URL is
        // empty.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("url", openWindow.getUrl());
        intent.putExtra("title", openWindow.getTitle());
        intent.putExtra("showConfirm", openWindow.isShowCfm());
        this.startActivity(intent);
        // Success is reported once the window starts, not when it closes.
        notifyJsSuccess(openWindow.getSuccess(), 0);
    }

    @Override
    public void onOpenPay(Pay pay) {
        int type = pay.getParams().getType();
        String ordersn = pay.getParams().getOrdersn();
        // Each pay result path later reads this single name, so a second pay request before the
        // first finishes replaces it.
        payCallbackName = pay.getSuccess();
        String extraParam = pay.getParams().getExtraparam();
        // Type 0 goes to Alipay, 1 to WeChat, 2 to UnionPay; any other type does nothing and sends
        // no callback.
        if (type == 0) {
            ((PaymentPresenter) presenter).aliPay(ordersn, extraParam);
        } else if (type == 1) {
            ((PaymentPresenter) presenter).weChatPay(ordersn, extraParam);
        } else if (type == 2) {
            ((PaymentPresenter) presenter).unionPay(ordersn, extraParam);
        }

    }

    /**
     * Sends {retCode: code} to the named JavaScript function; skipped when no web page is loaded.
     */
    @Override
    public void notifyJsSuccess(String callbackName, int code) {
        if (mAgentWeb != null) {
            CommonResult result = new CommonResult();
            result.setRetCode(code);
            mAgentWeb.getJsAccessEntrace().quickCallJs(callbackName, GsonUtils.toJson(result));
        }
    }

    /**
     * Same as notifyJsSuccess, but retCode is always 1.
     */
    @Override
    public void notifyJsFailure(String callbackName) {
        if (mAgentWeb != null) {
            CommonResult result = new CommonResult();
            result.setRetCode(1);
            mAgentWeb.getJsAccessEntrace().quickCallJs(callbackName, GsonUtils.toJson(result));
        }
    }

    /**
     * Called when the bridge cannot parse the JSON a page sent; retCode 1 with an error
     * description.
     */
    @Override
    public void onCallbackError(String callbackName) {
        CommonResult result = new CommonResult();
        result.setRetCode(1);
        CommonError error = new CommonError();
        error.setDesc("从js方法获取的json解析异常");
        result.setError(error);
        mAgentWeb.getJsAccessEntrace().quickCallJs(callbackName, GsonUtils.toJson(result));
    }

    @Override
    public void onClose() {
        // The callback name comes from the bridge, which stores it with the page's close request.
        notifyJsSuccess(jsBridge.getCloseWindowCallBack(), 0);
        finish();
    }

    @Override
    public void onChooseImage(final ChooseImageParameters chooseImageParameters) {
        // Stored so takeSuccess can return the chosen images to the page.
        chooseImageCallback = chooseImageParameters.getSuccess();
        // A null source list counts as zero entries.
        int count = chooseImageParameters.getSourceType() != null ? chooseImageParameters.getSourceType().size() : 0;
        // With two or more sources the user picks camera (position 0) or album (position 1); with
        // exactly one, "album" opens the gallery and anything else the camera; with none nothing
        // happens and no callback runs.
        if (count > 1) {
            List<String> textList = new ArrayList<>();

            textList.add("拍照");
            textList.add("相册");

            showPickerDialog(new SelectDialog.ItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                    // Compression and options are set on each selection, before TakePhoto starts
                    // the camera or gallery.
                    setupTakePhoto(getTakePhoto());
                    switch (pos) {
                        case 0:
                            // Each capture writes to a new file named after the current
                            // millisecond under the external storage "temp" folder; the folder is
                            // created on first use.
                            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                            Uri imageUri = Uri.fromFile(file);
                            getTakePhoto().onPickFromCaptureWithCrop(imageUri, buildCropOptions());
                            break;
                        case 1:
                            pickMultiple(getTakePhoto(), chooseImageParameters.getCount());
                            break;
                    }

                }
            }, textList);
        } else {
            if (chooseImageParameters.getSourceType() != null && chooseImageParameters.getSourceType().size() > 0) {
                // Same setup as the dialog path, since this branch skips the dialog.
                setupTakePhoto(getTakePhoto());
                if ("album".equals(chooseImageParameters.getSourceType().get(0))) {
                    pickMultiple(getTakePhoto(), chooseImageParameters.getCount());
                } else {
                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(file);
                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, buildCropOptions());
                }
            }
        }

    }

    /**
     * Compression must be enabled and options set before any pick, so takeSuccess receives
     * compressed paths.
     */
    private void setupTakePhoto(TakePhoto takePhoto) {
        this.enableCompress(takePhoto);
        this.setTakePhotoOptions(takePhoto);

    }

    private void setTakePhotoOptions(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses TakePhoto's own gallery and asks it to correct image orientation.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void enableCompress(TakePhoto takePhoto) {
        // Luban compression caps images at 750 by 750 pixels and 1024 * 100 = 102400 bytes; the
        // raw file is kept and TakePhoto's progress display is turned on.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxHeight(750).setMaxWidth(750).setMaxSize(1024 * 100).create());
        config.enableReserveRaw(true);
        LogUtils.log("takePhoto", "配置压缩");
        takePhoto.onEnableCompress(config, true);

    }

    /**
     * The page's count caps how many album images may be chosen; each is then cropped.
     */
    private void pickMultiple(TakePhoto takePhoto, int count) {
        takePhoto.onPickMultipleWithCrop(count, this.buildCropOptions());
    }

    /**
     * Crops to a 750 by 750 output with TakePhoto's own crop screen.
     */
    private CropOptions buildCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(750).setOutputY(750);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    private String buildTransaction(String type) {
        // A null type gives just the millisecond count; otherwise the count is appended, as in
        // "image" followed by the digits.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private SelectDialog showPickerDialog(SelectDialog.ItemClickListener listener, List<String> text) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, text);
        // A dialog shown on a finishing activity would fail, so it is only built then and returned
        // unshown.
        if (!isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Maps the page's shareTo code to the share SDK platform name: 0 WechatMoments, 1 Wechat, 2
     * QZone, 3 QQ, 4 SinaWeibo; any other value gives null.
     */
    private String platformName(int type) {
        String name = null;
        switch (type) {
            case 0:
                name = "WechatMoments";
                break;
            case 1:
                name = "Wechat";
                break;
            case 2:
                name = "QZone";
                break;
            case 3:
                name = "QQ";
                break;
            case 4:
                name = "SinaWeibo";
                break;
        }
        return name;
    }

    /**
     * Runs on the main thread through the Handler; the raw result map is parsed for its status
     * string.
     */
    private void handleAlipayResult(Message msg) {
        AlipayFromSDK alipay = (AlipayFromSDK) msg.obj;
        AlipayResult payResult = new AlipayResult(alipay.getResult());
        payResult.parse();
        String resultStatus = payResult.getResultStatus();
        PayResultFromAndroid result = new PayResultFromAndroid();
        result.setPrice(alipay.getPrice());
        result.setOrdersn(alipay.getOrderNo());
        // Status "9000" maps to retCode 0 without a toast; "8000" maps to 6, "4000" to 1, "5000"
        // to 4, "6001" to 2 and "6002" to 5, each with a toast; any other status leaves retCode
        // unset.
        if (TextUtils.equals(resultStatus, "9000")) {
            result.setRetCode(0);
        } else {
            if (TextUtils.equals(resultStatus, "8000")) {
                result.setRetCode(6);
                ToastDialogUtils.showShortToastText("正在处理中...");
            } else if (TextUtils.equals(resultStatus, "4000")) {
                result.setRetCode(1);
                ToastDialogUtils.showShortToastText("订单支付失败");
            } else if (TextUtils.equals(resultStatus, "5000")) {
                result.setRetCode(4);
                ToastDialogUtils.showShortToastText("重复请求");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                result.setRetCode(2);
                ToastDialogUtils.showShortToastText("用户中途取消");
            } else if (TextUtils.equals(resultStatus, "6002")) {
                result.setRetCode(5);
                ToastDialogUtils.showShortToastText("网络连接出错");
            }
        }

        // The result, with the price and order number carried through AlipayFromSDK, is reported
        // to the callback saved in onOpenPay.
        mAgentWeb.getJsAccessEntrace().quickCallJs(payCallbackName, GsonUtils.toJson(result));
    }

    @Override
    public void onAliPayResult(final AliPayResultFromServer result) {
        // payV2 blocks until the payment screen closes, so it runs on a new thread and hands its
        // result to the Handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MainActivity.this);
                Map<String, String> payResult = alipay.payV2(result.getData().getSigndata(), true);
                AlipayFromSDK alipayResult = new AlipayFromSDK();
                alipayResult.setResult(payResult);
                alipayResult.setOrderNo(result.getData().getOrdersn());
                alipayResult.setPrice(result.getData().getPrice());
                Message message = new Message();
                message.what = SDK_ALI_PAY_FLAG;
                message.obj = alipayResult;
                // The Handler is null after onDestroy, so a payment that finishes after the window
                // is gone is dropped.
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onUnionPayResult(final UnionPayResultFromServer result) {
        // Stored before the payment starts because handlePayResult reads it when the activity
        // result comes back.
        unionPayResult = result;
        com.unionpay.a_2.c(this, null, null, result.getData().getTn(), "00");
    }

    @Override
    public void onWeChatPayResult(final WXPayResultFromServer wxPayResultFromServer) {
        // Copies each field of the server's signed order into the WeChat payment request
        // unchanged.
        PayReq req = new PayReq();
        req.appId = wxPayResultFromServer.getData().getAppid();
        req.partnerId = wxPayResultFromServer.getData().getPartnerid();
        req.prepayId = wxPayResultFromServer.getData().getPrepayid();
        req.nonceStr = wxPayResultFromServer.getData().getNoncestr();
        req.timeStamp = wxPayResultFromServer.getData().getTimestamp();
        req.packageValue = wxPayResultFromServer.getData().getPackageStr();
        req.sign = wxPayResultFromServer.getData().getSign();
        // Price and order number are kept for wxPayResult, which builds the page's result when the
        // WeChat response arrives.
        payPrice = wxPayResultFromServer.getData().getPrice();
        payOrderNo = wxPayResultFromServer.getData().getOrdersn();
        AppContext.getInstance().getWxApi().sendReq(req);
    }

    @Override
    public void onUploadResult(String result) {
        // The presenter's string is passed to the page as is, without wrapping it in a
        // CommonResult.
        mAgentWeb.getJsAccessEntrace().quickCallJs(uploadImageCallback, result);

    }

    private void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        // The update request identifies the device, the OS and the channel.
        params.put("uuid", CommonUtils.getMacAddress(this));
        params.put("oprSystem", "android");
        params.put("channel", "kxb");
        // Posts to the server's update path; checkNewApp below parses the reply and decides
        // whether to show the update dialog.
        new UpdateManager.Builder()
                .setActivity(MainActivity.this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setPost(true)
                .setUpdateUrl(AppConfig.serverHost + AppConfig.updatePath)
                .setExceptionHandler(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();

                    }
                })
                .setParams(params)
                .setThemeColor(-21411)
                .setUpdateAppListener(new UpdateAppListener() {
                    @Override
                    public void onUpdateApp(UpdateAppBean updateApp) {

                    }
                }).build()
                .checkNewApp(new BaseUpdateHandler() {
                    // 解析服务器返回的版本信息
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        LogUtils.log("json", json);
                        UpdateAppBean updateAppBean = new UpdateAppBean();

                        try {

                            // Any parse failure, such as a missing data object, is caught, and the
                            // partly filled bean is returned.
                            UpdateResponse response = GsonUtils.fromJson(json, UpdateResponse.class);

                            updateAppBean
                                    .setNewVersion(response.getData().getNewVersion())
                                    .setApkFileUrl(response.getData().getPackageUrl())
                                    .setUpdate_log(response.getData().getUpdateContent())
                                    .setNewMd5(response.getData().getFileDesc());

                            // forceUpdate "Y" makes the update mandatory; "N" sets silent mode and
                            // "P" normal mode, both with an ignore option; any other value sets
                            // neither.
                            if ("Y".equals(response.getData().getForceUpdate())) {
                                updateAppBean.setConstraint(true);
                            } else if ("N".equals(response.getData().getForceUpdate())) {
                                updateAppBean.setSilent(true);
                                updateAppBean.showIgnoreVersion(true);
                            } else if ("P".equals(response.getData().getForceUpdate())) {
                                updateAppBean.setNormal(true);
                                updateAppBean.showIgnoreVersion(true);
                            }

                            // A plain string compare: "1.2" against "1.2.0" counts as different
                            // and marks an update as available.
                            if (CommonUtils.getVersionName(MainActivity.this).equals(response.getData().getNewVersion())) {
                                updateAppBean.setUpdate("No");
                            } else {
                                updateAppBean.setUpdate("Yes");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void noNewApp(String throwable) {
                    }

                    @Override
                    protected void checkAndUpdate(UpdateAppBean updateApp, UpdateManager manager) {
                        // Always shows the update dialog, leaving the Yes or No flag for
                        // UpdateManager to act on.
                        manager.showUpdate();
                    }
                });

    }

    @Override
    public void onPdfReady(String filePath, String password) {
        // Splits the downloaded file into pages for the adapter, which holds the file until
        // onDestroy closes it.
        pdfAdapter = new PdfPageAdapter(this, PdfUtils.parsePages(filePath));
        pdfViewPager.setAdapter(pdfAdapter);
        showPdfView();
    }

    @Override
    public void onPdfError(Exception e) {

    }

    @Override
    public void onPdfPageChanged(int currentPage, int pageCount) {

    }

    @Override
    protected void onPause() {
        // Pauses and resumes the WebView with the activity; the null checks cover PDF mode, where
        // no web page exists.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this finished window.
        EventBus.getDefault().unregister(this);
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        if (handler != null) {
            // Dropping queued messages and nulling the Handler means late share or pay callbacks
            // see null and post nothing.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if(pdfAdapter != null) {
            pdfAdapter.close();
        }
    }

    /**
     * TakePhoto's proxy calls this before each method to check and request the permissions that
     * method needs.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        return PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSucess(String message) {
        // Only the main window, whose url is empty, reacts; it tells its page that a child window
        // it opened was closed.
        if ("finishSucess".equals(message) && TextUtils.isEmpty(url)) {
            notifyJsSuccess(closedCallback, 0);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeWindow(String message) {
        // Only child windows react, and every open child closes; each also posts "finishSucess" so
        // the main window runs its closed callback.
        if ("Jsfinish".equals(message) && !TextUtils.isEmpty(url)) {
            notifyJsSuccess(jsBridge.getCloseWindowCallBack(), 0);
            EventBus.getDefault().post("finishSucess");
            finish();
        }

    }

    /**
     * Uses EventBus's default mode, so it runs on whichever thread posts the WeChat response.
     */
    @Subscribe
    public void wxPayResult(BaseResp resp) {
        // Ignored when no pay request set a callback name.
        if (!TextUtils.isEmpty(payCallbackName)) {
            PayResultFromAndroid result = new PayResultFromAndroid();
            result.setPrice(payPrice);
            result.setOrdersn(payOrderNo);
            // ERR_OK maps to 0, ERR_COMM to 1 and ERR_USER_CANCEL to 2; other codes leave retCode
            // unset.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                result.setRetCode(0);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                result.setRetCode(1);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                result.setRetCode(2);
            }

            if (mAgentWeb != null) {
                mAgentWeb.getJsAccessEntrace().quickCallJs(payCallbackName, GsonUtils.toJson(result));
            }
        }

    }

    /**
     * Returns compressed file paths as ids and, when the bridge's base64 flag is 1, also data URIs
     * like "data:image/<type>;base64,<data>" in the same order.
     */
    @Override
    public void takeSuccess(TResult result) {
        LogUtils.log("takePhoto", result.getImages().size() + "");
        ChooseImage image = new ChooseImage();
        ArrayList<String> base64s = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        Iterator<TImage> iterator = result.getImages().iterator();

        while (iterator.hasNext()) {
            TImage takenImage = iterator.next();
            LogUtils.log("takePhoto", takenImage.getCompressPath() + "");
            LogUtils.log("takePhoto", takenImage.getOriginalPath() + "");
            // Uses the compressed path, which exists because compression is enabled before each
            // pick.
            File file = new File(takenImage.getCompressPath());
            if (jsBridge.getBase64Flag() == 1) {
                base64s.add("data:image/" + CommonUtils.getMIMEType(file) + ";base64," + CommonUtils.base64FromFile(file));
                ids.add(file.getPath());
                // The setters run inside the loop, so an empty image list leaves ids and base64s
                // unset in the JSON.
                image.setIds(ids);
                image.setBase64s(base64s);
            } else {
                ids.add(file.getPath());
                image.setIds(ids);
            }
        }
        mAgentWeb.getJsAccessEntrace().quickCallJs(chooseImageCallback, GsonUtils.toJson(image));
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so each call first goes through
     * invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its state for recreation, matched by the onCreate call in initViews.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Replaces the web content with the PDF pager, filling the width and sized to its own height.
     */
    public void showPdfView() {
        webContainer.removeAllViewsInLayout();
        webContainer.addView(pdfViewPager, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
