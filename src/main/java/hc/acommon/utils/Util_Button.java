/*
 * Throttles repeated clicks. A lazily created singleton stores, for each integer key, the
 * elapsed-realtime time of the last accepted click. isFastDoubleClick rejects a click on that key
 * if it comes sooner than the interval. The no-argument form uses key -1 and a 1000 ms interval.
 */
package hc.acommon.utils;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * 防止按钮被快速重复点击
 */
public class Util_Button {

    /** 不带参数时的间隔（毫秒） */
    private static final long DEFAULT_INTERVAL = 1000;
    /** 不带参数的点击所记的键 */
    private static final int DEFAULT_ID = -1;

    private static Util_Button mInstance;

    /** 每个键上一次被接受的点击时间 */
    private final SparseArray<Long> mLastClickTime = new SparseArray<>();

    public static synchronized Util_Button getInstance() {
        if (mInstance == null) {
            mInstance = new Util_Button();
        }
        return mInstance;
    }

    private Util_Button() {
    }

    /** 距上一次被接受的点击不足 1 秒时返回 true（应忽略这次点击） */
    public boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_ID, DEFAULT_INTERVAL);
    }

    /** 同一 id 距上一次被接受的点击不足 lInterval 毫秒时返回 true（应忽略这次点击） */
    public synchronized boolean isFastDoubleClick(int nId, long lInterval) {
        // Elapsed realtime keeps counting through sleep and ignores wall-clock changes, so
        // changing the clock does not affect which clicks are rejected.
        long lNow = SystemClock.elapsedRealtime();
        Long lLast = mLastClickTime.get(nId);
        if (lLast != null && lNow - lLast < lInterval) {
            return true;
        }
        // Only accepted clicks update the time. With a 1000 ms interval, taps every 500 ms keep
        // being rejected until one arrives 1000 ms after the last accepted one.
        mLastClickTime.put(nId, lNow);
        return false;
    }
}
