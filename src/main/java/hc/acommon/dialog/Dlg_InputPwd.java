/*
 * Shows a full-screen dialog with no title, one password field and Yes/Cancel buttons. A tap
 * reports the dialog and a confirm flag to the OnCloseListener, which can read getPwd and dismiss
 * it. The dialog never closes itself.
 */
package hc.acommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import hc.R;

public class Dlg_InputPwd extends Dialog implements View.OnClickListener {
    private Context mContext = null;


    private OnCloseListener mListener;
    private EditText m_et_InputPwd;


    public Dlg_InputPwd(Context context, OnCloseListener mOnCloseListener) {
        super(context);
        mContext = context;
        mListener = mOnCloseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_inputpwd);
        super.onCreate(savedInstanceState);


        m_et_InputPwd = (EditText) findViewById(R.id.et_InputPwd);

        findViewById(R.id.bt_Yes).setOnClickListener(this);
        findViewById(R.id.bt_Cancel).setOnClickListener(this);

    }


    /**
     * Returns the field's current text; valid only after onCreate has run, because the field is
     * assigned there.
     */
    public String getPwd(){
        return m_et_InputPwd.getText().toString();
    }



    /**
     * Returns false without calling Dialog.onKeyDown, which is where back-key tracking starts, so
     * Back does not cancel this dialog and the user must tap a button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    return false;
                }
                break;
        }
        return false;
    }

    /**
     * With a null listener both buttons do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_Yes:
                if (mListener != null) {
                    mListener.onClick(this, true);
                }
                break;
            case R.id.bt_Cancel:
                if (mListener != null) {
                    mListener.onClick(this, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 确认或取消按钮的回调
     */
    public interface OnCloseListener {
        /**
         * confirm is true for Yes and false for Cancel.
         */
        void onClick(Dialog dialog, boolean confirm);
    }

}
