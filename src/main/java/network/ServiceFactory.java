/*
 * Lazily builds one shared Retrofit instance and creates API interfaces from it. Its client uses a
 * 10 second connect timeout, a 9 second read timeout and connection retry, and responses are
 * decoded with a Gson converter.
 */
package network;

import com.velrovio.www.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /**
     * Volatile so that the double check in getRetrofit sees a fully built instance written by
     * another thread.
     */
    private static volatile Retrofit retrofit = null;


    public static <T> T createService(Class<T> clazz) {
        // Each call makes a new proxy from the one shared instance.
        return getRetrofit().create(clazz);
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (Retrofit.class) {
                // Checked again inside the lock because another thread may have built the instance
                // while this one waited.
                if (retrofit == null) {

                    OkHttpClient.Builder builder = new OkHttpClient()
                            .newBuilder();
                    builder.connectTimeout(10, TimeUnit.SECONDS);

                    builder.readTimeout(9, TimeUnit.SECONDS);

                    builder.retryOnConnectionFailure(true);

                    OkHttpClient client = builder
                            .build();

                    retrofit = new Retrofit.Builder()
                            .baseUrl(AppConfig.BASE_URL)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }
}
