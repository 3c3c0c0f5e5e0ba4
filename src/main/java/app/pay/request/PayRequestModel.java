/*
 * Sends the payment module's network calls through the inherited apiService and reports each
 * outcome to the inherited listener, along with the caller's request code. uploadImage posts a
 * multipart form and maps response code 1 to onSuccess, any other code to onError, and transport
 * or handler failures to onFailure. The three payment methods post the same JSON body, differing
 * only in its type value. They pass the raw response body to onSuccess and send onFailure a fixed
 * message when the call fails. Every call uses enqueue, so results arrive later through Retrofit
 * callbacks rather than before the method returns.
 */
package app.pay.request;

import com.velrovio.www.bean.AliPayResultFromServer;
import com.velrovio.www.bean.UnionPayResultFromServer;
import com.velrovio.www.bean.UploadImageResponse;
import com.velrovio.www.bean.WXPayResultFromServer;
import com.velrovio.www.conmmon.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.velrovio.www.base.MvpModel;

public class PayRequestModel extends MvpModel implements PayApi {

    @Override
    public void uploadImage(String fileName, File imageFile, int requestCode) {
        try {
            // Multipart form: the image file part plus its name as a separate text part
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // OkHttp reads the file only when the request body is written, so a missing or
            // unreadable file surfaces later as a call failure and reaches onFailure with the
            // fixed message, not the outer catch.
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
            // The part's filename is the file's own name on disk, which can differ from the
            // fileName text field added below.
            builder.addFormDataPart("file", imageFile.getName(), imageBody);
            // Only the built parts are kept; apiService takes them as a list together with a map
            // of text bodies.
            List<MultipartBody.Part> parts = builder.build().parts();

            Map<String, RequestBody> params = new HashMap<>();
            // The caller's fileName travels as a text/plain body under the key fileName, separate
            // from the file part.
            params.put("fileName", buildTextBody(fileName));

            Call<UploadImageResponse> call = apiService.uploadImage(params, parts);
            call.enqueue(new Callback<UploadImageResponse>() {
                @Override
                public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                    // Any exception in this handler, such as the null body of an HTTP error status,
                    // is printed and goes to onFailure with its message.
                    try {
                        UploadImageResponse responseResult = response.body();
                        if (listener != null) {
                            // Code 1 is the only success value; any other code forwards the server
                            // message through onError rather than onFailure, so the two failure
                            // kinds reach the listener through different methods.
                            if (responseResult.getCode() == 1) {
                                listener.onSuccess(responseResult, requestCode);
                            } else {
                                listener.onError(responseResult.getMessage(), requestCode);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailure(e.getMessage(), requestCode);
                        }
                    }
                }

                @Override
                public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                    if (listener != null) {
                        String errorMsg = t.getMessage();
                        // A cancelled call keeps the throwable's own message, while any other
                        // failure is logged and replaced with a fixed message before reaching
                        // onFailure.
                        if (call.isCanceled()) {
                            LogUtils.e("test", "请求被取消");
                        } else {
                            LogUtils.e("test", "发送请求失败：" + t.getMessage());
                            errorMsg = "服务器异常";
                        }
                        listener.onFailure(errorMsg, requestCode);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions while building the request are only printed; the listener gets no
            // callback for them, so the caller receives no result at all.
            e.printStackTrace();
        }
    }

    @Override
    public void aliPay(String orderSn, String extraParam, int requestCode) {
        // Only the fixed "type" value differs between the three payment methods.
        JSONObject json = new JSONObject();
        try {
            json.put("type", "kxb_app_zfb");
            json.put("ordersn", orderSn);
            // With org.json on Android, a null extraParam removes the key, so "extraparam" is left
            // out of the body.
            json.put("extraparam", extraParam);
        } catch (JSONException e) {
            // A failed put is only printed, and the body is still sent with whatever keys were
            // added before it.
            e.printStackTrace();
        }

        // The JSON text is posted as-is with an application/json media type; a null orderSn drops
        // the ordersn key the same way a null extraParam drops extraparam.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        Call<AliPayResultFromServer> payRequest = apiService.getAliPayReqInfo(requestBody);
        payRequest.enqueue(new Callback<AliPayResultFromServer>() {
            @Override
            public void onResponse(Call<AliPayResultFromServer> call, Response<AliPayResultFromServer> response) {
                try {
                    // The body is passed on without checking the HTTP status, so an error status
                    // delivers null to onSuccess. An exception thrown by onSuccess itself is
                    // caught below and reported through onFailure with its message.
                    listener.onSuccess(response.body(), requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<AliPayResultFromServer> call, Throwable t) {
                // Unlike uploadImage, cancellation is not told apart here: every transport failure
                // gets the same fixed message, and the throwable is dropped.
                listener.onFailure("请求失败", requestCode);
            }
        });
    }

    @Override
    public void weChatPay(String orderSn, String extraParam, int requestCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "kxb_app_wx");
            json.put("ordersn", orderSn);
            json.put("extraparam", extraParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        // Result handling matches aliPay: raw body to onSuccess, exceptions from that call to
        // onFailure with their message, and transport failures to onFailure with a fixed message.
        Call<WXPayResultFromServer> payRequest = apiService.getWXPayReqInfo(requestBody);
        payRequest.enqueue(new Callback<WXPayResultFromServer>() {
            @Override
            public void onResponse(Call<WXPayResultFromServer> call, Response<WXPayResultFromServer> response) {
                try {
                    listener.onSuccess(response.body(), requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<WXPayResultFromServer> call, Throwable t) {
                listener.onFailure("请求失败", requestCode);
            }
        });
    }

    @Override
    public void unionPay(String orderSn, String extraParam, int requestCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "kxb_app_unionpay");
            json.put("ordersn", orderSn);
            json.put("extraparam", extraParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        // Posted to its own apiService endpoint; its callbacks behave exactly as in aliPay.
        Call<UnionPayResultFromServer> payRequest = apiService.getUnionPayReqInfo(requestBody);
        payRequest.enqueue(new Callback<UnionPayResultFromServer>() {
            @Override
            public void onResponse(Call<UnionPayResultFromServer> call, Response<UnionPayResultFromServer> response) {
                try {
                    listener.onSuccess(response.body(), requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage(), requestCode);
                }
            }

            @Override
            public void onFailure(Call<UnionPayResultFromServer> call, Throwable t) {
                listener.onFailure("请求失败", requestCode);
            }
        });
    }

    /**
     * Wraps a string as a text/plain body for the multipart text fields; in this class only
     * uploadImage uses it.
     */
    public RequestBody buildTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

}
