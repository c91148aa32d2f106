/*
 * Lazily builds one shared OkHttpClient with 30-second connect, read and write timeouts. Its
 * interceptor rewrites the host and port of every request through ClasNetConfig before the request
 * is sent.
 */
package hc.acommon.uploadhttp;

import hc.acommon.uploadsocket.ClasNetConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 共用的OkHttp客户端。每个请求发出前，网址的主机（和端口）按地址设置（ClasNetConfig.SERVER_SETTING）换掉。
 */
public class Util_OkHttp3 {
    private static OkHttpClient mOkHttpClient;

    /**
     * Synchronized, so concurrent first calls still create only one client; every later call
     * returns that same instance.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            HttpUrl url = request.url();
                            // url.port() is the effective port, which is the scheme default when
                            // the URL names none. The rebuilt URL keeps that port unless the
                            // setting supplies one, and with an empty setting both host and port
                            // stay as they were.
                            HttpUrl newUrl = url.newBuilder()
                                    .host(ClasNetConfig.getHost(url.host()))
                                    .port(ClasNetConfig.getPort(url.port()))
                                    .build();
                            return chain.proceed(request.newBuilder().url(newUrl).build());
                        }
                    })
                    .build();
        }
        return mOkHttpClient;
    }
}
