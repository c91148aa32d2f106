/*
 * Deletes the files in DataPath.RULE_PATH on a background thread while a full-screen dialog shows
 * the progress. onCreate builds the Handler and the views, then starts the worker through
 * updateApk. The worker posts HANDLE_SUCCESS to the Handler, so the result views are updated on
 * the UI thread. The flag mbThreadStart links the two threads: the worker stops deleting once the
 * flag turns false, which back, the cancel button and detaching all do.
 */
package hc.acommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import hc.R;
import hc.acommon.path.DataPath;

import java.io.File;
import java.lang.ref.WeakReference;

public class Dlg_ClearCache extends Dialog implements View.OnClickListener{
    /**
     * Message codes for mHandler; in handleMessage, only HANDLE_SUCCESS changes the views.
     */
    public static final int HANDLE_SUCCESS = 0;
    public static final int HANDLE_LOADING = 1;
    public static final int HANDLE_FAIL = 2;
    private MyHandler mHandler;

    private ImageView m_iv_Progress;
    private TextView m_tv_Progress;
    private TextView m_tv_clearResult;
    private Button m_bt_Cancel = null;
    private Context mContext = null;
    private long mTotal;
    private long mCurrent;
    /**
     * Set when the worker is started, cleared when it ends. Back, the cancel button and detaching clear it, which tells
     * the worker to stop.
     */
    private boolean mbThreadStart = false;
    private clearCacheThread mclearCacheThread ;

    public Dlg_ClearCache(Context context) {
        super(context);
        mContext = context;
    }
    public Dlg_ClearCache(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_clearcache);
        super.onCreate(savedInstanceState);
        // The Handler is created here on the UI thread, so its messages are handled there. It must
        // exist before updateApk starts the worker that posts to it.
        mHandler = new Dlg_ClearCache.MyHandler(mContext);
        InitView();

        //启动清除缓存线程
        updateApk();

        mHandler.sendEmptyMessage(HANDLE_LOADING);
    }

    /*** 画面组件初始化 */
    private void InitView(){
        m_tv_Progress = (TextView) findViewById(R.id.tv_Progress);
        m_iv_Progress = (ImageView) findViewById(R.id.iv_Progress);
        m_tv_clearResult = (TextView) findViewById(R.id.tv_clearResult);
        m_bt_Cancel = (Button) findViewById(R.id.bt_Cancel);
        m_bt_Cancel.setOnClickListener(this);
    }


    private void updateApk() {
        // A new worker starts only when none is running, so a second call during deletion does
        // nothing.
        if (mclearCacheThread == null || !mclearCacheThread.isAlive()) {
            mclearCacheThread = new clearCacheThread();
            // The flag is set before start, so the worker cannot see it false at its first check.
            mbThreadStart = true;
            mclearCacheThread.start();
        }
    }


    // 删除目录下的文件，遇到子目录或被取消时停止
    public boolean deleteAllFilesOfDir(File path) {
        // A missing path returns false, so the worker sends no success message.
        if (!path.exists())
            return false;
        if (path.isDirectory()) {
            File[] files = path.listFiles();
            // listFiles gives null when the directory cannot be listed, and that also counts as
            // failure.
            if (files == null)
                return false;
            for (File file : files) {
                // The loop ends early but still returns true. For example, with a listing of
                // a.txt, sub, b.txt in that order, only a.txt is removed.
                if (!mbThreadStart || !file.isFile()) {
                    return true;
                }
                // The result of delete is not checked, so a file that cannot be removed is passed
                // over.
                file.delete();
            }
        }
        // A path that is a plain file rather than a directory is left in place, and the method
        // still returns true.
        return true;
    }

    public class clearCacheThread extends Thread {
        @Override
        public void run() {
            super.run();

            // Runs off the UI thread, so it reaches the views only through mHandler.
            File file = new File(DataPath.RULE_PATH);
            if(deleteAllFilesOfDir(file)){
                mHandler.sendEmptyMessage(HANDLE_SUCCESS);
            }

            // Cleared when the work ends, so the flag no longer claims a running worker.
            mbThreadStart = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Clearing the flag first makes a running worker stop before its next file.
            mbThreadStart = false;
            this.cancel();
            return false;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_Cancel:
                mbThreadStart = false;
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the worker, then removes queued messages so that none already posted reaches
        // handleMessage after the dialog has left the window.
        mbThreadStart = false;
        mHandler.removeMessages(HANDLE_SUCCESS);
        mHandler.removeMessages(HANDLE_FAIL);
        mHandler.removeMessages(HANDLE_LOADING);
    }

    /*** 异步消息分发处理 */
    class MyHandler extends Handler {
        WeakReference weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLE_SUCCESS ){
                // Shows the finished state: the success image, the result text and a close caption
                // on the button, which still dismisses the dialog.
                m_iv_Progress.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_download_success));
                m_tv_clearResult.setText("清除完成");
                m_bt_Cancel.setText("关闭");
            }
        }
    }
}
