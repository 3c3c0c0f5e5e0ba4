/*
 * Passes each response body to HttpBodies.readBodyString once the call completes and returns the
 * original response unchanged; only IOExceptions from that read reach the caller, and any other
 * exception is swallowed.
 */
package interceptor;

import com.velrovio.www.conmmon.utils.HttpBodies;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseCheckInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        try {
            HttpBodies.readBodyString(response.body());

        } catch (Exception e) {
            //只向上抛出IO异常，其余异常忽略
            if (e instanceof IOException) {
                throw (IOException) e;
            }


        }
        return response;
    }

}
