/*
 * A Base_Dlg that shows two text values above yes and cancel buttons. The caller fills the texts
 * with setValue1 and setValue2 and registers a listener with setListener. Each button reports this
 * dialog plus true for yes or false for cancel. Closing the dialog is left to the listener.
 */
package hc.acommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Dlg;

public class Dlg_TwoMess extends Base_Dlg {
    @BindView(R.id.tv_twoMess_value1)TextView tv_twoMess_value1;
    @BindView(R.id.tv_twoMess_value2)TextView tv_twoMess_value2;


    private OnCloseListener listener;

    public Dlg_TwoMess(@NonNull Context context) {
        super(context);
    }

    protected Dlg_TwoMess(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected Dlg_TwoMess(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * If the field is still null, because the views are not yet bound, the text is dropped rather
     * than kept for later. It must therefore be set after binding.
     */
    public void setValue1(String value1){
        if(tv_twoMess_value1!=null){
            tv_twoMess_value1.setText(value1);
        }
    }
    public void setValue2(String value2){
        if(tv_twoMess_value2!=null){
            tv_twoMess_value2.setText(value2);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_twomess;
    }

    @Override
    protected void initView() {

    }
    /**
     * A tap without a listener does nothing. The dialog does not dismiss itself here.
     */
    @OnClick({R.id.bt_twoMess_yes,R.id.bt_twoMess_cancel})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.bt_twoMess_yes:
                if(listener!=null){listener.onClick(this,true);}
                break;
            case R.id.bt_twoMess_cancel:
                if(listener!=null){listener.onClick(this,false);}
                break;
        }



    }
    /**
     * The Dialog argument is this Dlg_TwoMess instance, and arg is true for yes and false for
     * cancel.
     */
    public interface OnCloseListener{
        void onClick(Dialog dialog, boolean arg);

    }
    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }
}
