/*
 * Password entry dialog built on Base_Dlg. setLayout supplies the layout, initView makes the
 * dialog non-cancelable, and the yes and cancel buttons report through an OnInputOK callback set
 * with setOnInputOK. Yes passes the field's current text with true, and cancel passes null with
 * false.
 */
package hc.huitan.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Dlg;

/**
 * 输入密码的对话框，不能取消，需要点击按钮关闭
 */
public class Dlg_ShiYanPwd extends Base_Dlg {

    @BindView(R.id.et_ShiYanPwd_Pwd)
    EditText et_ShiYanPwd_Pwd;
    public Dlg_ShiYanPwd(@NonNull Context context) {
        super(context);
    }

    protected Dlg_ShiYanPwd(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected Dlg_ShiYanPwd(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initView() {
        // Both calls are needed: setCancelable(false) covers the back key, and
        // setCanceledOnTouchOutside(false) covers taps outside the window.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    public interface OnInputOK{
        /**
         * passWord is null whenever isOK is false, so implementers should check isOK before
         * reading it.
         */
        void  onInput(String passWord,boolean isOK);

    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_shiyanpwd;
    }

    @OnClick({R.id.bt_ShiYanPwd_yes, R.id.bt_ShiYanPwd_cancel})
    public void onCick(View view) {
        switch (view.getId()) {
            case R.id.bt_ShiYanPwd_yes:
                // With no listener registered, a click on either button does nothing.
                if (null!=onInputOK){

                    onInputOK.onInput(et_ShiYanPwd_Pwd.getText().toString(),true);
                }
                break;
            case R.id.bt_ShiYanPwd_cancel:
                if (null!=onInputOK){
                    onInputOK.onInput(null,false);
                }
                break;
        }
    }
    private OnInputOK    onInputOK;

    public void setOnInputOK(OnInputOK onInputOK) {
        this.onInputOK = onInputOK;
    }
}
