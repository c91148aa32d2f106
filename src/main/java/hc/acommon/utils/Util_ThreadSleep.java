/*
 * Blocks the calling thread for the given number of milliseconds.
 */
package hc.acommon.utils;

/**
 * 让当前线程暂停一段时间（毫秒）。
 */
public class Util_ThreadSleep {

    private static Util_ThreadSleep mInstance;

    public static synchronized Util_ThreadSleep getInstance() {
        if (mInstance == null) {
            mInstance = new Util_ThreadSleep();
        }
        return mInstance;
    }

    private Util_ThreadSleep() {
    }

    public void SetSleepTime(long lTime) {
        try {
            Thread.sleep(lTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Sets the interrupt flag again, since the exception cleared it, so callers further up
            // can still see the interruption. The sleep itself ends early.
            Thread.currentThread().interrupt();
        }
    }
}
