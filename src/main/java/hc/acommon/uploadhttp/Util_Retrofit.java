/*
 * Builds Retrofit instances for a base URL, with either Gson or scalar conversion. Both kinds
 * adapt calls to RxJava2 and send them through the shared Util_OkHttp3 client, so the address
 * override applies to them too.
 */
package hc.acommon.uploadhttp;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit的创建（Util_NetWorks的父类）。请求都经Util_OkHttp3的客户端发出，地址设置在那里生效。
 */
public class Util_Retrofit {

    /**
     * 应答按JSON解析成对象，接口返回RxJava2的Observable
     */
    public static Retrofit getRetrofit(String baseUrl) {
        // A new Retrofit is built on every call; only the underlying OkHttpClient is shared.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Util_OkHttp3.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 应答按原文（String）返回，接口返回RxJava2的Observable
     */
    public static Retrofit getRetrofitNoJson(String baseUrl) {
        // Scalar conversion hands back the raw body, so interfaces built here should declare
        // String or primitive results.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(Util_OkHttp3.getOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
