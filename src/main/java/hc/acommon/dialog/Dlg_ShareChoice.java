/*
 * A Base_Dlg that shows share options as checkbox images and reports the current choice when a
 * button is pressed. Tapping the HC or Txt row calls changeView with 1 or 2, which stores the type
 * in chiceType and redraws all three images so that one appears checked. initView starts with
 * option 1 drawn checked, which matches chiceType's starting value. The yes and cancel buttons
 * pass true or false, chiceType and the dialog saved by setOnItemClick to the listener. With no
 * listener set, both buttons do nothing.
 */
package hc.acommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Dlg;

public class Dlg_ShareChoice extends Base_Dlg {
    /**
     * Holds 1, 2 or 3 as set by changeView. Because it starts at 1, confirming without tapping a
     * row reports 1.
     */
    private int chiceType=1;
    private OnItemClick onItemClick;
    /**
     * This is whatever the caller passed to setOnItemClick, handed back unchanged in every
     * callback. It is not necessarily this instance.
     */
    private Dlg_ShareChoice dialog;
    private Context context;
    public Dlg_ShareChoice(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    protected Dlg_ShareChoice(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    protected Dlg_ShareChoice(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @BindView(R.id.iv_shareCh_Hc) ImageView iv_shareCh_Hc;
    @BindView(R.id.iv_shareCh_Txt) ImageView iv_shareCh_Txt;
    @BindView(R.id.iv_shareCh_Pic) ImageView iv_shareCh_Pic;
    @Override
    protected int setLayout() {
        return R.layout.dlg_sharechoice;
    }

    @Override
    protected void initView() {
        iv_shareCh_Hc.setBackgroundResource(R.mipmap.checkbox_all_true);
    }

    @OnClick({R.id.bt_shareCh_cancel,R.id.ll_shareCh_HC,R.id.ll_shareCh_Txt,R.id.bt_shareCh_yes,R.id.ll_shareCh_Pic})
 public void onClick(View view){
     // Example: tapping the Txt row and then yes runs changeView(2) and then
     // onItemClick.onClick(true, 2, dialog).
     switch (view.getId()){
         case R.id.bt_shareCh_cancel:
             if(onItemClick!=null){onItemClick.onClick(false,chiceType,dialog);}
             break;
         case R.id.ll_shareCh_HC:
             changeView(1);
             break;
         case R.id.ll_shareCh_Txt:
             changeView(2);
             break;
         case R.id.bt_shareCh_yes:
             if(onItemClick!=null){onItemClick.onClick(true,chiceType,dialog);}
             break;
     }
 }
     /**
      * chiceType is assigned before the switch. A type outside 1 to 3 therefore still changes what
      * is reported, but leaves the images untouched.
      */
     private void changeView(int type){
         chiceType=type;
         switch (type){
             case 1:
                 iv_shareCh_Hc.setBackgroundResource(R.mipmap.checkbox_all_true);
                 iv_shareCh_Txt.setBackgroundResource(R.mipmap.checkbox_false);
                 iv_shareCh_Pic.setBackgroundResource(R.mipmap.checkbox_false);
                 break;
             case 2:
                 iv_shareCh_Hc.setBackgroundResource(R.mipmap.checkbox_false);
                 iv_shareCh_Txt.setBackgroundResource(R.mipmap.checkbox_all_true);
                 iv_shareCh_Pic.setBackgroundResource(R.mipmap.checkbox_false);
                 break;
             case 3:
                 iv_shareCh_Hc.setBackgroundResource(R.mipmap.checkbox_false);
                 iv_shareCh_Txt.setBackgroundResource(R.mipmap.checkbox_false);
                 iv_shareCh_Pic.setBackgroundResource(R.mipmap.checkbox_all_true);
                 break;
         }
     }

    /**
     * The listener and the dialog reference are replaced together, so calling this again
     * overwrites both.
     */
    public void setOnItemClick(OnItemClick onItemClick,Dlg_ShareChoice dialog){
        this.onItemClick =onItemClick;
        this.dialog=dialog;
    }
    public interface OnItemClick{
        void onClick(boolean chiceflag, int chiceType, Dlg_ShareChoice dialog);
    }
}
