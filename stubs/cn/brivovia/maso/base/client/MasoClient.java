// Stand-in for the maso RPC client: services are made by Retrofit with Gson; requests go to the
// base URL of the setting "maso.base.url" (a system property), and each request carries the signed-in ucid of the
// setting "rantu.ucid" in the header "X-Ucid".
package cn.brivovia.maso.base.client;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import cn.brivovia.maso.adapter.MasoCall;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public enum MasoClient {
    INSTANCE;

    public static final String BASE_URL_SETTING = "maso.base.url";
    public static final String UCID_SETTING = "rantu.ucid";
    public static final String UCID_HEADER = "X-Ucid";

    public final ServiceFactory serviceFactory = new ServiceFactory();

    public static final class ServiceFactory {
        private Retrofit retrofit;

        public synchronized Object create(Class<?> service) {
            if (retrofit == null) {
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                    // the setting is read at each request, so it may change after a service is made
                    HttpUrl base = HttpUrl.get(System.getProperty(BASE_URL_SETTING, "http://localhost:8090/"));
                    HttpUrl url = chain.request().url().newBuilder()
                            .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    Request request = chain.request().newBuilder().url(url)
                            .header(UCID_HEADER, System.getProperty(UCID_SETTING, "0")).build();
                    return chain.proceed(request);
                }).build();
                retrofit = new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                        .addCallAdapterFactory(new MasoCallAdapterFactory())
                        .addConverterFactory(GsonConverterFactory.create()).build();
            }
            return retrofit.create(service);
        }
    }

    /** Hands every Retrofit Call on as a MasoCall. */
    static final class MasoCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Call.class) {
                return null;
            }
            Type responseType = getParameterUpperBound(0, (java.lang.reflect.ParameterizedType) returnType);
            return new CallAdapter<Object, Call<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Call<Object> adapt(Call<Object> call) {
                    return new MasoCall<>(call);
                }
            };
        }
    }
}
