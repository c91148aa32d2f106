/*
 * Adapts an OkHttp callback so that results reach the main thread. A successful body is parsed
 * with Gson into T and handed to onUi. A transport error, a non-2xx status or a parse error goes
 * to onFailed instead. Both paths are posted through one shared Handler on the main looper.
 */
package hc.acommon.uploadhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp的回调：把应答的JSON解析成T，在主线程里调用onUi；请求失败或解析失败在主线程里调用onFailed。
 * T取自子类（匿名类）的泛型参数。
 */
public abstract class GsonObjectCallback<T> implements Callback {
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public abstract void onUi(T t);

    public abstract void onFailed(Call call, Exception e);

    @Override
    public void onFailure(final Call call, final IOException e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailed(call, e);
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) {
        try {
            // Turning a non-2xx status into an exception sends it down the same onFailed path as
            // the other errors.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String json = response.body().string();
            // T is read from the type argument of the direct superclass, as in new
            // GsonObjectCallback<Foo>() {...}. If that superclass is not parameterized, the cast
            // throws and onFailed receives the exception.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            final T t = new Gson().fromJson(json, type);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onUi(t);
                }
            });
        } catch (final Exception e) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFailed(call, e);
                }
            });
        } finally {
            // The response is closed whether parsing succeeded or failed.
            response.close();
        }
    }
}
