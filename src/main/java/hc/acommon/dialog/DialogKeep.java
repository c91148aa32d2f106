/*
 * Shows a message in the dlg_alert layout with a confirm button and an optional cancel button, and
 * reports which one was pressed through OnCloseListener. The constructors only store the message,
 * the button captions, the cancel flag and the listener. The views are looked up and filled in
 * InitView, which onCreate runs after setContentView. A button click only calls the listener;
 * nothing in this class dismisses the dialog on a click.
 */
package hc.acommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import hc.R;

public class DialogKeep extends Dialog implements View.OnClickListener {
    private Context mContext = null;
    /*** 消息提示内容 ***/
    private String m_strMessage = "";
    /**
     * Button captions; an empty string keeps the text defined in the layout.
     */
    private String mStrOne = "";
    private String mStrTwo = "";
    /*** 消息抬头 ***/
    private TextView m_tv_message_value = null;
    private Button m_bt_yes = null;
    private Button m_bt_cancel = null;
    /**
     * When false, the cancel button is hidden and only the confirm button remains.
     */
    private boolean m_bCancel = true;
    private OnCloseListener listener;

    /*** 关闭功能接口 */
    public interface OnCloseListener {
        /**
         * confirm is true from the yes button and false from the cancel button.
         */
        void onClick(Dialog dialog, boolean confirm);
    }

    /*** 构造函数 */
    public DialogKeep(Context context, int theme) {
        // This form leaves the message empty, the cancel button visible and no listener, so button
        // clicks report to no one.
        super(context, theme);
        mContext = context;
    }

    public DialogKeep(Context context, String message, boolean cancel,
                      OnCloseListener closeListener) {
        super(context);
        mContext = context;
        m_strMessage = message;
        m_bCancel = cancel;
        listener = closeListener;
    }

    /**
     * one and two replace the yes and cancel captions. They must not be null, because InitView
     * calls isEmpty on them.
     */
    public DialogKeep(Context context, String message, String one, String two,
                      boolean cancel, OnCloseListener closeListener) {
        super(context);
        mContext = context;
        m_strMessage = message;

        mStrOne = one;
        mStrTwo = two;
        m_bCancel = cancel;
        listener = closeListener;
    }

    // 画面初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so the no-title request comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_alert);
        super.onCreate(savedInstanceState);
        // InitView runs after the layout is set, because findViewById only finds views in the
        // content set above.
        InitView();
    }

    /*** 画面组件初始化 */
    private void InitView() {
        m_tv_message_value = (TextView) findViewById(R.id.tv_message_value);
        if (m_tv_message_value != null) {
            // Concatenating with an empty string turns a null message into the text null instead
            // of throwing.
            m_tv_message_value.setText("" + m_strMessage);
        }
        m_bt_yes = (Button) findViewById(R.id.bt_yes);
        if (m_bt_yes != null) {
            if (!mStrOne.isEmpty()) {
                m_bt_yes.setText(mStrOne);
            }
        }
        m_bt_yes.setOnClickListener(this);
        m_bt_cancel = (Button) findViewById(R.id.bt_cancel);
        if (m_bt_cancel != null) {
            if (!mStrTwo.isEmpty()) {
                m_bt_cancel.setText(mStrTwo);
            }
        }
        m_bt_cancel.setOnClickListener(this);
        // GONE, not INVISIBLE, so the hidden button takes no space in the layout.
        if (m_bCancel == true) {
            m_bt_cancel.setVisibility(View.VISIBLE);
        } else {
            m_bt_cancel.setVisibility(View.GONE);
        }
    }

    /*** 系统返回键监听 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // The first back press cancels the dialog without calling the listener; repeated key
            // events are ignored.
            this.cancel();
            return false;
        }
        return false;
    }

    /*** 监听对话框里面的button点击事件 */
    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id: the yes button reports true and the cancel button
        // reports false.
        switch (v.getId()) {
            case R.id.bt_yes:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;

            case R.id.bt_cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                break;

            default:
                break;
        }
    }
}
