/*
 * Shows the dlg_aboutus layout as a full-screen dialog without a title; its only action is the
 * tv_back view, which dismisses it.
 */
package hc.acommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import hc.R;

/**
 * 关于我们
 */

public class Dlg_AboutUs extends Dialog implements View.OnClickListener{
    private Context mContext = null;
    /***构造函数*/
    public Dlg_AboutUs(Context context) {
        super(context);
        mContext = context;
    }

    //画面初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, because window features must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_aboutus);
        super.onCreate(savedInstanceState);
        // The back view's id comes from hc.platform.R, while the layout comes from hc.R. The
        // listener is attached after setContentView so that the view exists.
        findViewById(hc.platform.R.id.tv_back).setOnClickListener(this);
    }

    /***系统返回键监听*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as not handled, and the dialog is not cancelled here; within
        // this class, only tv_back closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return false;
        }
        return false;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case hc.platform.R.id.tv_back:
                this.dismiss();
                break;
            default:
                break;
        }
    }

}
