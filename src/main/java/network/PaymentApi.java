/*
 * Declares Retrofit calls for an image upload and for fetching Alipay, WeChat Pay and UnionPay
 * request data, along with int codes that tell the requests apart. The paths are relative to the
 * base URL of the Retrofit instance that creates the interface.
 */
package network;

import com.velrovio.www.bean.AliPayResultFromServer;
import com.velrovio.www.bean.UnionPayResultFromServer;
import com.velrovio.www.bean.UploadImageResponse;
import com.velrovio.www.bean.WXPayResultFromServer;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface PaymentApi {

    /**
     * Distinct values from 100 to 104; nothing in this interface uses them.
     */
    int REQUEST_UPLOAD_IMAGE = 100;
    int REQUEST_ALIPAY = 101;
    int REQUEST_WECHAT_PAY = 102;
    int REQUEST_UNIONPAY = 103;
    int REQUEST_CODE_104 = 104;

    /**
     * 上传图片
     *
     * @param files   文件
     */
    @Multipart
    @POST("prepositionengine/upload/imgUpload")
    Call<UploadImageResponse> uploadImage(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

    /**
     * Each payment call posts the given body as it is, and Gson decodes the reply into the named
     * bean.
     */
    @POST("purchaserocess/AliPay/getReqInfo")
    Call<AliPayResultFromServer> getAliPayReqInfo(@Body RequestBody aliPayBean);

    @POST("purchaserocess/WXPay/getReqInfo")
    Call<WXPayResultFromServer> getWXPayReqInfo(@Body RequestBody wxPayBean);

    @POST("purchaserocess/UnionPay/getReqInfo")
    Call<UnionPayResultFromServer> getUnionPayReqInfo(@Body RequestBody unionPayBean);


}
