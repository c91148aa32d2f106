/*
 * Shows a loading dialog whose layout id is given to Base_Dlg through setLayout. Its message
 * TextView is filled by the generated ButterKnife binder, and setMess changes that text.
 */
package hc.acommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import hc.R;
import hc.acommon.base.Base_Dlg;

/**
 * 功能说明： 加载自定义布局的dialog
 */
public class Dlg_Loading extends Base_Dlg {

    /**
     * Package-private so the generated binder in the same package can assign and clear it.
     */
    @BindView(R.id.tv_loading_mess)
    TextView tv_loading_mess;

    public Dlg_Loading(@NonNull Context context) {
        super(context);
    }

    protected Dlg_Loading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected Dlg_Loading(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_loading;
    }

    /**
     * Needs the binder to have run first, since the field is null before binding.
     */
    public void setMess(String mess){
        tv_loading_mess.setText(mess);
    }

}
