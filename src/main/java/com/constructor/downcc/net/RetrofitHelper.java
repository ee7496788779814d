/*
 * Builds one OkHttp client and one Retrofit service lazily on the first getInstance call, and
 * returns the same service on every later call. An interceptor rewrites each request's scheme,
 * host and port to the current base setting and adds the saved token. The converter factory reads
 * replies with Gson and turns an envelope with a non-success code into an error. A subscriber
 * therefore sees either a success envelope or a ServerException. The base is read per request, so
 * the app can be pointed elsewhere without rebuilding the client.
 */
package com.constructor.downcc.net;

import com.constructor.downcc.Constant;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.util.SpUtil;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the one RetrofitService. Each call goes to the server that the setting URL_BASE_KEY
 * names (Constant.URL_BASE when it is not set) and carries the saved token.
 */
public class RetrofitHelper {
    /**
     * The system property that points the app at another server, e.g. http://127.0.0.1:8090.
     */
    public static final String URL_BASE_KEY = "downcc.url.base";
    public static final String HEADER_TOKEN = "token";
    /**
     * The one envelope code that counts as success; any other code is raised as ServerException.
     */
    public static final int SUCCESS = 200;

    /**
     * Guarded by getInstance's lock; built once and never replaced.
     */
    private static RetrofitHelper instance;
    private final RetrofitService retrofitService;

    private RetrofitHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl base = HttpUrl.get(System.getProperty(URL_BASE_KEY, Constant.URL_BASE));
                    HttpUrl url = request.url().newBuilder()
                            .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    Request.Builder builder = request.newBuilder().url(url);
                    // The empty default means no header is added. A saved token replaces any token
                    // header already on the request, because header() overwrites.
                    String token = (String) SpUtil.get(Constant.SP_TOKEN, "");
                    if (token != null && !token.isEmpty()) {
                        builder.header(HEADER_TOKEN, token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // Retrofit resolves relative endpoint paths against a base URL ending in "/". The
        // interceptor overwrites this host on every request, but the base path stays in the final
        // URL.
        retrofitService = new Retrofit.Builder()
                .baseUrl(Constant.URL_BASE + "/")
                .client(client)
                .addConverterFactory(new CheckedConverterFactory(GsonConverterFactory.create(new Gson())))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    /**
     * Synchronized, so two threads racing on the first call still build only one client and
     * service.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public RetrofitService getRetrofitService() {
        return retrofitService;
    }

    /**
     * Reads replies with Gson and fails a reply whose code is not SUCCESS, so that only successes
     * reach onNext.
     */
    private static class CheckedConverterFactory extends Converter.Factory {
        private final GsonConverterFactory gson;

        CheckedConverterFactory(GsonConverterFactory gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            Converter<ResponseBody, ?> converter = gson.responseBodyConverter(type, annotations, retrofit);
            return body -> {
                // The body is read first, so a malformed reply fails as a parse error before its
                // code is checked.
                Object value = converter.convert(body);
                // Only envelope types are checked; other reply types pass through as read.
                // Example: {"code":500,"msg":"busy"} read into a CommonResponse throws
                // ServerException(500, "busy") here instead of being returned.
                if (value instanceof CommonResponse && ((CommonResponse) value).getCode() != SUCCESS) {
                    throw new ExceptionHandle.ServerException(((CommonResponse) value).getCode(), ((CommonResponse) value).getMsg());
                }
                return value;
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Request bodies go straight to Gson, so null fields are left out, as with any default
            // Gson.
            return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
