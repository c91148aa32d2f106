/*
 * Full-screen progress dialog for work that the caller runs. Showing it calls the listener's
 * onDelect, so the caller can begin once the dialog is visible. The static mbThreadStart goes
 * false when the user cancels with back or the cancel button, or when the dialog leaves the
 * window, so that work can poll it. Updates arrive through mHandler: HANDLE_SUCCESS shows a
 * finished icon and text, then closes the dialog two seconds later.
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

import java.lang.ref.WeakReference;

public class Dlg_SaveJarPrgress extends Dialog implements View.OnClickListener {

    public static final int HANDLE_SUCCESS = 0;
    public static final int HANDLE_LOADING = 1;
    public static final int HANDLE_FAIL = 2;
    public static final int CLOSE_DIALOG = 3;

    /**
     * Because it is static, one flag is shared by every instance and can be read from other
     * classes. onCreate sets it true; the cancel paths and detaching set it false.
     */
    public static boolean mbThreadStart = true; // 线程执行标志
    private TextView m_tv_Progress;
    private ImageView m_iv_Progress;
    private Button m_bt_Cancel = null;
    private Context mContext = null;
    private TextView m_tv_clearResult;
    public MyHandler mHandler;
    private OnDelectListener mListener;

    public Dlg_SaveJarPrgress(Context context,OnDelectListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before setContentView, or the platform rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_savejar_progress);
        super.onCreate(savedInstanceState);
        // mHandler exists only after onCreate, so nothing should be sent to it before the dialog
        // is first shown.
        mHandler = new MyHandler(mContext);
        mbThreadStart = true;
        InitView();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), by which point onCreate has found the views and created
        // mHandler.
        if (mListener != null) mListener.onDelect();
    }

    private void InitView() {
        m_tv_Progress = (TextView) findViewById(R.id.tv_Progress);
        m_iv_Progress = (ImageView) findViewById(R.id.iv_Progress);
        m_tv_clearResult = (TextView) findViewById(R.id.tv_clearResult);

        m_bt_Cancel = (Button) findViewById(R.id.bt_Cancel);
        m_bt_Cancel.setOnClickListener(this);
    }

    // 当弹出等待框时，按返回键，则取消加载
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key acts, and cancel then closes the dialog. false
        // is returned in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            mbThreadStart = false;
            cancel();
            return false;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bt_Cancel:
                mbThreadStart = false;
                dismiss();
                break;

            default:
                break;
        }
    }

    public interface OnDelectListener{
        void onDelect();
    }

    public class MyHandler extends Handler {
        WeakReference weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only HANDLE_SUCCESS and CLOSE_DIALOG are acted on. HANDLE_LOADING, HANDLE_FAIL and
            // any other code are ignored.
            switch (msg.what) {
                case HANDLE_SUCCESS: // 清除完成，2秒后关闭
                    m_iv_Progress.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_download_success));
                    m_tv_clearResult.setText("清除完成 2s后关闭");
                    // Schedules the close on this same handler. The 2000 ms delay matches the two
                    // seconds stated in the text.
                    mHandler.sendEmptyMessageDelayed(CLOSE_DIALOG, 2000);
                    break;
                case CLOSE_DIALOG:
                    dismiss();
                default:
                    break;
            }

        }

    }

    @Override
    public void onDetachedFromWindow() {
        // Pending messages are removed so that a delayed CLOSE_DIALOG cannot dismiss a dialog that
        // has already left the window.
        super.onDetachedFromWindow();
        mbThreadStart = false;
        mHandler.removeMessages(HANDLE_SUCCESS);
        mHandler.removeMessages(HANDLE_FAIL);
        mHandler.removeMessages(CLOSE_DIALOG);
    }
}
