/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it logs the
 * stack trace, writes it to a timestamped file under the app's files/crash directory, and then
 * passes the exception to the handler that was installed before. init must run before a crash so
 * that mContext is set for the file path.
 */
package hc.acommon.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * 拦截未捕获的异常：把异常信息写入应用目录下 crash/ 中的文件，再交给系统原来的处理器。
 */
public class Util_CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "Util_CrashHandler";

    private static Util_CrashHandler mInstance;

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    public static synchronized Util_CrashHandler getInstance() {
        if (mInstance == null) {
            mInstance = new Util_CrashHandler();
        }
        return mInstance;
    }

    private Util_CrashHandler() {
    }

    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The identity check stops a repeated init from storing this handler as its own
        // predecessor, which would make uncaughtException call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(ex);
        // Delegation happens after the file is written, so the earlier handler's usual crash
        // handling still follows the saved log.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        pw.close();
        String strInfo = sw.toString();
        Log.e(TAG, strInfo);
        try {
            File dir = new File(mContext.getFilesDir(), "crash");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // File names have one-second resolution, so two crashes in the same second write to
            // the same file.
            String strName = "crash-" + Util_DateFormat.getInstance().dateFormat6(new Date()) + ".log";
            FileOutputStream fos = new FileOutputStream(new File(dir, strName));
            // Uses the platform default charset. Any failure here is only logged, so the exception
            // still reaches the previous handler.
            fos.write(strInfo.getBytes());
            fos.close();
        } catch (Exception e) {
            Log.e(TAG, "保存崩溃信息失败", e);
        }
    }
}
