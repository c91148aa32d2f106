/*
 * A progress dialog for a clearing task that runs elsewhere. The caller passes a listener,
 * startDel invokes its onDelect, and the worker is expected to poll the static volatile
 * mbThreadStart, which Cancel, Back and window detach set false. Results arrive through mHandler.
 * HANDLE_SUCCESS swaps the icon and text and posts CLOSE_DIALOG two seconds later, which dismisses
 * the dialog, while HANDLE_FAIL and HANDLE_LOADING change nothing. Detaching removes pending
 * messages.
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

/**
 * 清除进度条
 */
public class Dlg_DelPrgress extends Dialog implements View.OnClickListener {
     /**
     * 删除线程运行标志
     */
    public static volatile boolean mbThreadStart=true;
    /*
    *接口回调
    */
    public interface OnDelectListener
    {
        /**
         * Invoked synchronously by startDel on whatever thread calls it.
         */
        void onDelect();
    }
    /*
    *进度条显示控件
    */
    private TextView m_tv_Progress=null;
    private ImageView m_iv_Progress=null;
    private TextView m_tv_clearResult=null;
    private Button m_bt_Cancel=null;
    private Context mContext=null;
    private OnDelectListener mListener=null;
    /*
    * 任务完成
    */
    public static final int HANDLE_SUCCESS=0;
     /*
    * 任务进行
    */
    public static final int HANDLE_LOADING=1;
      /*
    * 任务失败
    */
    public static final int HANDLE_FAIL=2;
      /*
    * 关闭进度条
    */
    public static final int CLOSE_DIALOG=3;
    /**
     * Created in the constructor with the no-argument Handler constructor, so it binds to the
     * constructing thread's Looper, and that thread must have one.
     */
    public MyHandler mHandler=null;
    public Dlg_DelPrgress(Context context,OnDelectListener delListener)
    {
        super(context);
        this.mContext=context;
        this.mListener=delListener;
        mHandler=new MyHandler(this.mContext);
        // The flag is static and shared by all instances, so it is reset here; otherwise a cancel
        // from an earlier dialog would stop a new run.
        mbThreadStart=true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_delprogress);
        super.onCreate(savedInstanceState);
        InitView();
    }

    /*
    *接口回调
    */
    public void startDel() {
        if (mListener != null) {
            mListener.onDelect();
        }
    }


    @Override
    public void show() {
        super.show();
    }

    /*
    *初始换界面
    */
    private void InitView()
    {
       m_tv_Progress=(TextView)findViewById(R.id.tv_Progress);
       m_iv_Progress=(ImageView)findViewById(R.id.iv_Progress);
       m_tv_clearResult=(TextView)findViewById(R.id.tv_clearResult);
       m_bt_Cancel=(Button)findViewById(R.id.bt_Cancel);
       // Views exist only after onCreate, so the handler's message cases rely on the dialog having
       // been shown.
       m_bt_Cancel.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {
              // The stop flag is set before cancel so a polling worker sees it.
              mbThreadStart=false;
              cancel();
            return false;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.bt_Cancel:
                mbThreadStart=false;
                dismiss();
                break;
        }
    }
    public class MyHandler extends Handler{
        WeakReference weakReference;
        public MyHandler(Context t) {
            weakReference=new WeakReference(t);
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case HANDLE_FAIL:
                    break;
                case HANDLE_SUCCESS:
                    m_iv_Progress.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_download_success));
                    m_tv_clearResult.setText("清除完成 2s后关闭");
                    // The delay is 2*1000 ms, matching the two seconds in the text set above.
                    mHandler.sendEmptyMessageDelayed(CLOSE_DIALOG,2*1000);
                    break;
                case CLOSE_DIALOG:
                    dismiss();
                    break;
                case HANDLE_LOADING:
                    break;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mbThreadStart=false;
        // Removing these messages keeps a delayed CLOSE_DIALOG or a late result from touching the
        // dialog after it leaves the window.
        mHandler.removeMessages(HANDLE_SUCCESS);
        mHandler.removeMessages(HANDLE_FAIL);
        mHandler.removeMessages(CLOSE_DIALOG);
    }
}
