/*
 * Checks the bridge jobs that reach devices, servers and other apps, each from the page's call in
 * the launcher's window to its JS callback. setUp grants camera and storage permissions, launches
 * the main window, takes the request it makes at launch and drains the activities it started, so
 * each test sees only its own requests and intents. Server answers are set per path through
 * answer, started intents are taken from the application with started, and awaitJs waits for the
 * n-th call of a callback and unwraps its JSON. installWeChat and the Media provider give the SDK
 * and the framework what they look up.
 */
package com.velrovio.www.activity;

import static android.Manifest.permission.*;
import static com.velrovio.www.activity.MainActivityHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.velrovio.www.R;
import com.velrovio.www.conmmon.utils.CommonUtils;
import com.velrovio.www.wxapi.WXPayEntryActivity;
import com.velrovio.www.wxapi.WXPayEntryActivityTest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import okhttp3.mockwebserver.MockResponse;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue 9: the bridge jobs from the page's call to its JS callback, in the window the launcher starts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityMediaJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivityHarness harness;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        harness = new MainActivityHarness();
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        main = launch();
        harness.server.takeRequest(); // the update check
        // Drains every intent the launch started, so later started() calls return only those a
        // test causes.
        while (started() != null) {
        }
    }

    @After
    public void tearDown() throws Exception {
        // Only main is unregistered here; tests that open more windows unregister them themselves.
        EventBus.getDefault().unregister(main);
        PayTask.setAnswerForTest(null);
        harness.close();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The body is served for that exact encoded path; other paths keep getting 404 from the
     * harness.
     */
    private void answer(String path, String body) {
        harness.answers.put(path, new MockResponse().setBody(body));
    }

    /** The JSON text the page's callback NAME got in its COUNT-th call, once it came. */
    private static String awaitJs(String name, int count) throws Exception {
        // Waits up to the harness timeout, then asserts the exact count, so an extra call also
        // fails with the list in the message.
        idleUntil(() -> js(name).size() >= count);
        List<String> calls = js(name);
        assertEquals(calls.toString(), count, calls.size());
        String script = calls.get(count - 1);
        // Strips "name(" and ")" and parses the rest as a JSON string, e.g. up("{\"retCode\":1}")
        // gives {"retCode":1}.
        return new Gson().fromJson(script.substring(name.length() + 1, script.length() - 1), String.class);
    }

    private static List<String> js(String name) {
        return jsCalls().stream().filter(s -> s.startsWith(name + "(")).collect(Collectors.toList());
    }

    /**
     * A 40 by 30 PNG in the files directory, written for real so compression and upload have image
     * bytes to read.
     */
    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** WeChat as the SDK checks it: its signature, pay entry and open-SDK level from its metadata. */
    private void installWeChat() throws Exception {
        // The signature is read from the SDK's own constant, so the package passes the SDK's
        // signature check.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        // The pay entry class name is what the pay intent is later addressed to.
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "wx.PayUI");
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        shadowOf(app.getPackageManager()).installPackage(wx);
    }

    /** The device's media store, which the framework asks to turn a file:// capture target into a content uri. */
    public static class Media extends ContentProvider {
        static final Uri URI = Uri.parse("content://media/external/images/media/1");
        /**
         * The argument of the last call, which the camera test then uses as the capture file path.
         */
        static String scanned;

        /**
         * Every call answers with URI under EXTRA_STREAM, whatever the method.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, URI);
            return out;
        }

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void chooseImagePicksFromAlbumOrCameraAndHandsBackPathsAndBase64() throws Exception {
        call(main, "chooseImage", "{\"sourceType\":[\"camera\",\"album\"],\"count\":2,\"base64Flag\":1,\"success\":\"cb\"}");
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        assertEquals("拍照", list.getAdapter().getItem(0));
        assertEquals("相册", list.getAdapter().getItem(1));
        // Position 1 is the second entry, the album, which starts ACTION_GET_CONTENT.
        list.performItemClick(null, 1, 1);
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent picked = new Intent();
        // Two picked files come back as ClipData items, as a multi-select picker returns them.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image("a.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(image("b.png"))));
        picked.setClipData(clip);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
        String json = awaitJs("cb", 1);
        File dir = new File(app.getCacheDir(), "takephoto");
        // Each file is compressed into the takephoto cache directory as compress_<name>.jpg, and
        // base64Flag 1 adds data: URIs.
        assertTrue(json, json.startsWith("{\"ids\":[\"" + new File(dir, "compress_a.jpg") + "\",\"" + new File(dir, "compress_b.jpg") + "\"],\"base64s\":[\"data:image/"));
        // Two ";base64," markers split the text into three parts, one marker per image.
        assertEquals(json, 2, json.split(";base64,").length - 1);

        // no source type picks nothing; one goes straight to the camera, which writes into the file it is given
        main.onChooseImage(new com.velrovio.www.bean.ChooseImageParameters());
        assertNull(started());
        // Registering the provider under the media authority lets the capture target be turned
        // into Media.URI.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        call(main, "chooseImage", "{\"sourceType\":[\"camera\"],\"success\":\"cam\"}");
        Intent capture = started();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(Media.URI, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        File shot = new File(Media.scanned);
        // A real image is put where the camera would have written it, before the result arrives
        // with no data.
        image("shot.png").renameTo(shot);
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        String name = shot.getName().replace(".jpg", "");
        // Without base64Flag only ids come back, one compressed copy of the shot.
        assertEquals("{\"ids\":[\"" + new File(dir, "compress_" + name + ".jpg") + "\"]}", awaitJs("cam", 1));
    }

    @Test
    public void uploadImageSendsTheFileAndGivesTheServerPathOrRetCode1() throws Exception {
        File file = image("up.png");
        String path = "/prepositionengine/upload/imgUpload";
        // code 1 with business SUCCESS maps to retCode 0 and the data's filepath as serverUrl.
        answer(path, "{\"code\":1,\"business\":\"SUCCESS\",\"data\":{\"filepath\":\"/files/up.png\"}}");
        String args = "{\"params\":{\"id\":\"" + file + "\",\"fileName\":\"up.png\"},\"success\":\"up\"}";
        call(main, "uploadImage", args);
        assertEquals("{\"retCode\":0,\"serverUrl\":\"/files/up.png\"}", awaitJs("up", 1));
        // This is the upload request, since setUp already took the launch request; the multipart
        // body carries the file name and the PNG header bytes.
        String body = harness.server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("filename=\"up.png\"") && body.contains("PNG"));

        // Any other business value gives retCode 1.
        answer(path, "{\"code\":1,\"business\":\"FAIL\"}");
        call(main, "uploadImage", args);
        assertEquals("{\"retCode\":1}", awaitJs("up", 2));
    }

    @Test
    public void alipayHandsSignDataToPayTaskAndMapsItsAnswer() throws Exception {
        answer("/purchaserocess/AliPay/getReqInfo", "{\"status\":0,\"data\":{\"signdata\":\"s\",\"ordersn\":\"o1\",\"price\":\"0.01\"}}");
        call(main, "openPay", "{\"params\":{\"type\":0,\"ordersn\":\"o1\"},\"success\":\"pay\"}");
        // status 0 passes the sign data on to PayTask; here the payment ends as a user cancel,
        // mapped to retCode 2 with its toast.
        assertEquals("{\"price\":\"0.01\",\"ordersn\":\"o1\",\"retCode\":2}", awaitJs("pay", 1));
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());

        // A non-zero status only shows the server's msg as a toast.
        answer("/purchaserocess/AliPay/getReqInfo", "{\"status\":1,\"msg\":\"订单已关闭\"}");
        call(main, "openPay", "{\"params\":{\"type\":0,\"ordersn\":\"o2\"},\"success\":\"pay\"}");
        idleUntil(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
        // The failed order never reaches the pay callback, so it still has one call.
        assertEquals(1, js("pay").size());
    }

    @Test
    public void weChatPaySendsPayReqAndMapsWeChatsAnswer() throws Exception {
        // The SDK only sends the request if it finds the package with the right signature.
        installWeChat();
        answer("/purchaserocess/WXPay/getReqInfo", "{\"status\":0,\"data\":{\"appid\":\"a\",\"partnerid\":\"p\",\"prepayid\":\"wx1\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"S\",\"price\":\"2\",\"ordersn\":\"o\"}}");
        call(main, "openPay", "{\"params\":{\"type\":1,\"ordersn\":\"o\"},\"success\":\"pay\"}");
        // The server answer comes on another thread, so the looper is run until the pay intent is
        // started.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toWeChat = started();
        assertEquals("wx.PayUI", toWeChat.getComponent().getClassName());
        PayReq req = new PayReq();
        // The extras read back as a PayReq carry each field from the server's data.
        req.fromBundle(toWeChat.getExtras());
        assertEquals("a p wx1 n 1 Sign=WXPay S", String.join(" ", req.appId, req.partnerId, req.prepayId,
                req.nonceStr, req.timeStamp, req.packageValue, req.sign));

        int[][] codes = {{0, 0}, {-1, 1}, {-2, 2}};
        for (int i = 0; i < codes.length; i++) {
            // Each answer is fed through the pay entry activity; error codes 0, -1 and -2 map to
            // retCode 0, 1 and 2, and callbacks add up, hence the (i + 1)-th call.
            Robolectric.buildActivity(WXPayEntryActivity.class, WXPayEntryActivityTest.payAnswer(app, codes[i][0])).create();
            assertEquals("{\"price\":\"2\",\"ordersn\":\"o\",\"retCode\":" + codes[i][1] + "}", awaitJs("pay", i + 1));
        }
    }

    @Test
    public void unionPayStartsPluginWithTnAndMapsItsResult() throws Exception {
        // The tn from the server is handed to the plugin activity as an extra.
        answer("/purchaserocess/UnionPay/getReqInfo", "{\"status\":0,\"data\":{\"tn\":\"tn1\",\"price\":\"3\",\"ordersn\":\"o\"}}");
        call(main, "openPay", "{\"params\":{\"type\":2,\"ordersn\":\"o\"},\"success\":\"pay\"}");
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent plugin = started();
        assertEquals("tn1", plugin.getStringExtra("tn"));
        String[][] results = {{"success", "0", "支付成功！"}, {"fail", "1", "订单支付失败"}, {"cancel", "2", "用户中途取消"}};
        for (int i = 0; i < results.length; i++) {
            // The plugin's pay_result success, fail and cancel map to retCode 0, 1 and 2, each
            // with its toast.
            shadowOf(main).receiveResult(plugin, Activity.RESULT_OK, new Intent().putExtra("pay_result", results[i][0]));
            assertEquals("{\"price\":\"3\",\"ordersn\":\"o\",\"retCode\":" + results[i][1] + "}", awaitJs("pay", i + 1));
            assertEquals(results[i][2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareMediaFetchesTheImageOnceAndSharesPerMediaType() throws Exception {
        installWeChat();
        // The image URL points at the mock server, so each fetch is counted there.
        answer("/files/share.png", "PNG-bytes");
        String data = "\"imgUrl\":\"" + harness.server.url("/files/share.png") + "\",\"title\":\"T\",\"desc\":\"D\",\"url\":\"http://s/\"";
        call(main, "shareMedia", "{\"mediaType\":\"webpage\",\"data\":{" + data + ",\"shareTo\":1},\"success\":\"sh\"}");
        assertEquals("{\"retCode\":0}", awaitJs("sh", 1));
        Intent send = started();
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals("T\nD\nhttp://s/", send.getStringExtra(Intent.EXTRA_TEXT));
        // The shared stream is a file the image was saved to in the app's cache path.
        File cached = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(CommonUtils.getCachePath(app), cached.getParent());

        call(main, "shareMedia", "{\"mediaType\":\"image\",\"data\":{" + data + ",\"shareTo\":3},\"success\":\"sh\"}");
        assertEquals("{\"retCode\":0}", awaitJs("sh", 2));
        send = started();
        assertEquals("com.tencent.mobileqq image/*", send.getPackage() + " " + send.getType());
        // The count includes the launch request taken in setUp, so 2 means the image was fetched
        // once for both shares.
        assertEquals(2, harness.server.getRequestCount());

        // With activity checks on, starting an intent no activity resolves fails, and the share
        // answers retCode 1 with an error object.
        shadowOf(app).checkActivities(true);
        call(main, "shareMedia", "{\"mediaType\":\"video\",\"data\":{" + data + ",\"shareTo\":4},\"success\":\"sh\"}");
        assertTrue(awaitJs("sh", 3).startsWith("{\"retCode\":1,\"error\":{\"code\":1,\"desc\":\""));

        shadowOf(app).checkActivities(false);
        // A mini program share goes through the SDK request, its path starting with the given one
        // and the fetched bytes as thumbnail.
        call(main, "shareMedia", "{\"mediaType\":\"weixinMin\",\"data\":{" + data + ",\"path\":\"pages/a\"},\"success\":\"sh\"}");
        SendMessageToWX.Req req = new SendMessageToWX.Req(started().getExtras());
        assertEquals("T", req.message.title);
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).path.startsWith("pages/a"));
        assertEquals("PNG-bytes", new String(req.message.thumbData));
    }

    @Test
    public void openXiaoNengStartsTheChatWithTheGoods() throws Exception {
        String goods = "{\"params\":{\"id\":\"g1\",\"name\":\"Tea\",\"url\":\"http://s/g1\",\"currency\":\"¥\",\"marketprice\":\"10\","
                + "\"siteprice\":\"8\",\"imageurl\":\"http://s/g1.png\"},\"success\":\"xn\"}";
        call(main, "openXiaoNeng", goods);
        assertEquals("{\"retCode\":0}", awaitJs("xn", 1));
        Intent chat = started();
        assertEquals("http://s/g1", chat.getDataString());
        // The price extra joins market and site price with the currency sign.
        assertEquals("Tea g1 Tea 价格:¥10折扣价:¥8 http://s/g1.png", String.join(" ", chat.getStringExtra("title"),
                chat.getStringExtra("goods_id"), chat.getStringExtra("goods_name"), chat.getStringExtra("goods_price"),
                chat.getStringExtra("goods_image")));

        // When the chat activity can't be resolved the callback gets retCode 1.
        shadowOf(app).checkActivities(true);
        call(main, "openXiaoNeng", goods);
        assertEquals("{\"retCode\":1}", awaitJs("xn", 2));
    }

    @Test
    public void pdfWindowDownloadsIntoThePagerAndCloses() throws Exception {
        String doc = "%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 10 10] >> endobj\n";
        answer("/files/doc.pdf", doc);
        // A URL ending in .pdf opens a window that shows the document instead of a web page.
        call(main, "openWindow", "{\"url\":\"" + harness.server.url("/files/doc.pdf") + "\",\"title\":\"Doc\",\"success\":\"ow\"}");
        assertEquals("{\"retCode\":0}", awaitJs("ow", 1));
        // This window is not in any list tearDown unregisters, so the finally block does it.
        MainActivity pdf = open(started());
        try {
            // The download runs off the main thread; the pager appears in the web container only
            // once it is done.
            idleUntil(() -> firstPager(pdf) != null);
            RemotePDFViewPager pager = firstPager(pdf);
            // The served file holds one page object, so the adapter has one page, and the bytes
            // were saved under the URL's file name in the cache.
            assertEquals(1, pager.getAdapter().getCount());
            assertEquals(doc, new String(java.nio.file.Files.readAllBytes(new File(pdf.getCacheDir(), "doc.pdf").toPath())));
            // Without showCfm the finish button closes the window straight away.
            pdf.findViewById(R.id.iv_finish).performClick();
            assertTrue(pdf.isFinishing());
        } finally {
            EventBus.getDefault().unregister(pdf);
        }
    }

    /**
     * Null until the web container's first child is the pager, which lets idleUntil poll for it.
     */
    private static RemotePDFViewPager firstPager(Activity activity) {
        android.view.ViewGroup web = activity.findViewById(R.id.web);
        return web.getChildCount() > 0 && web.getChildAt(0) instanceof RemotePDFViewPager ? (RemotePDFViewPager) web.getChildAt(0) : null;
    }
}
