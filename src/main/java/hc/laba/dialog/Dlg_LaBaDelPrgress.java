/*
 * Shows a progress dialog and, once it is visible, deletes each selected entry of the supplied
 * list on a background thread, reporting back through a main-thread handler. The static volatile
 * flag mbThreadStart is the only stop signal. onCreate sets it true, and the back key, the cancel
 * button or detaching from the window clear it. The worker checks it before each item and again
 * before reporting success. On success the handler swaps in the success image and text, then
 * schedules CLOSE_DIALOG 2000 ms later to dismiss the dialog.
 */
package hc.laba.dialog;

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
import hc.laba.bean.LaBaGJInfo;
import hc.laba.db.LaBaDaoUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Dlg_LaBaDelPrgress extends Dialog implements View.OnClickListener{

    private TextView m_tv_Progress ;
    private ImageView m_iv_Progress ;
    private Button m_bt_Cancel = null ;
    private Context mContext = null ;

    //启动删除的线程了。
    public static volatile boolean mbThreadStart = true;

    public MyHandler mHandler ;
    public static final int HANDLE_SUCCESS = 0;
    public static final int HANDLE_LOADING = 1;
    public static final int HANDLE_FAIL = 2;
    public static final int CLOSE_DIALOG = 3;//一定时间后自动关闭对话框。
    public static final int SHOW_DEL = 4;
    private ArrayList<LaBaGJInfo> m_ListGJ = null ;

    public interface OnDelectListener{
        public void onDelect(Handler handler) ;
    }
    private OnDelectListener mListener;

    private TextView m_tv_clearResult ;

    public Dlg_LaBaDelPrgress(Context context,ArrayList<LaBaGJInfo> list) {
        super(context);
        mContext = context;
        m_ListGJ = list ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView, so this call must stay ahead
        // of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_delprogress);
        super.onCreate(savedInstanceState);
        // mHandler is created here because the worker posts to it. Dialog.show() runs onCreate on
        // first display, and super.show() comes before thread.start(), so the handler exists
        // before any message is sent.
        mHandler = new MyHandler(mContext);
        mbThreadStart = true ;
        InitView();
    }

    @Override
    public void show() {
        super.show();
        Thread thread = new Thread(){
            @Override
            public void run() {
                super.run();
                // The list must be non-null, since iterating a null list throws before anything is
                // deleted.
                for (LaBaGJInfo info : m_ListGJ){
                    if (mbThreadStart){
                        if (info.bSelect){
                            LaBaDaoUtils.getSingleTon().deleteLaBaGJBySelect(info);
                        }
                        // Sent once per item visited, selected or not. A list of 5 with 2 selected
                        // gives 2 deletions, 5 SHOW_DEL messages and then one HANDLE_SUCCESS.
                        mHandler.sendEmptyMessage(SHOW_DEL);
                    }else{
                        break;
                    }
                }
                // Checked again so that a stop during the loop does not lead to the success
                // display and auto-close.
                if (mbThreadStart){
                    mHandler.sendEmptyMessage(HANDLE_SUCCESS);
                }
            }
        };
        thread.start();
    }


    /**
     * 初始化 控件
     */
    private void InitView() {

        m_tv_Progress = (TextView) findViewById(R.id.tv_Progress) ;
        m_iv_Progress = (ImageView) findViewById(R.id.iv_Progress) ;
        m_tv_clearResult = (TextView) findViewById(R.id.tv_clearResult) ;

        m_bt_Cancel = (Button) findViewById(R.id.bt_Cancel) ;

        m_bt_Cancel.setOnClickListener(this) ;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Clearing the flag before cancel() makes the worker break at its next item check.
            mbThreadStart = false ;
            cancel() ;
            return false ;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_Cancel:
                mbThreadStart = false ;
                dismiss() ;
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mbThreadStart = false ;
        // Dropping queued messages keeps a pending delayed CLOSE_DIALOG from calling dismiss after
        // the dialog has already left the window.
        mHandler.removeMessages(HANDLE_SUCCESS);
        mHandler.removeMessages(HANDLE_FAIL);
        mHandler.removeMessages(CLOSE_DIALOG);
    }

    /**
     * Built with the no-argument Handler constructor in onCreate, so messages are handled on the
     * UI thread's looper where the views may be touched.
     */
    class MyHandler extends Handler {
        WeakReference weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case HANDLE_SUCCESS:
                    m_iv_Progress.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_download_success));
                    m_tv_clearResult.setText("清除完成 2s后关闭");
                    mHandler.sendEmptyMessageDelayed( CLOSE_DIALOG,2000);
                    break;
                case CLOSE_DIALOG:
                    dismiss();
                    break;
            }
        }
    }
}
