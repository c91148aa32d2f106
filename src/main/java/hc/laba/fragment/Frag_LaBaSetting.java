/*
 * Builds the settings screen inside Act_LaBa, and every host cast assumes that activity.
 * onActivityCreated sets up the title, the checkbox listeners and the check icons. It loads the
 * two checkbox states from the host, asks the presenter to load data, and then shows the mode
 * stored under the "labaType" preference. lastBtn holds the current mode: taps on the mode buttons
 * flip it and write it to the host, and changeLaBaBtn redraws both button pairs from it. The
 * presenter supplies the server list through initServerInfo, and the list adapter's delete
 * callback goes back to the presenter.
 */
package hc.laba.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Fragment;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.utils.Util_Sp;
import hc.laba.activity.Act_LaBa;
import hc.laba.activity.Act_LaBaServiceSet;
import hc.laba.adapter.Adt_Frag_LaBa_Setting;
import hc.laba.presenter.Per_Frag_LaBaSetting;

import java.util.List;

@SuppressLint("ValidFragment")
public class Frag_LaBaSetting extends Base_Fragment<Frag_LaBaSetting, Per_Frag_LaBaSetting> implements View.OnClickListener,  Adt_Frag_LaBa_Setting.onClickCallBack {

   @BindView(hc.platform.R.id.zview_Act_Title1) ZView_Act_Title1     m_zview_Act_Title1;

   @BindView(R.id.tv_Server)   TextView tv_Server;
   @BindView(R.id.lv_Server)   ListView lv_Server;
   @BindView(R.id.cb_htSet_voice)  CheckBox              cb_htSet_voice;
   @BindView(R.id.cb_htSet_zhenDong)  CheckBox           cb_htSet_zhenDong;

   @BindView(R.id.mGroup)
   RadioGroup mGroup;
   @BindView(R.id.btnLaBa)
   RadioButton btnLaBa;
   @BindView(R.id.btnLaBa2)
   RadioButton btnLaBa2;
   @BindView(R.id.btnMG1)
   RadioButton btnMG1;
   @BindView(R.id.btnMG2)
   RadioButton btnMG2;
   @BindView(R.id.tvLaBaXH1)
   TextView tvLaBaXH1;
   @BindView(R.id.tvLaBaXH2)
   TextView tvLaBaXH2;
   @BindView(R.id.tvLaBaXh)
   TextView tvLaBaXH;
   /**
    * Stays null until the first initServerInfo call, which creates it; later calls only replace
    * its data.
    */
   private Adt_Frag_LaBa_Setting mServerAdapter;

   /**
    * A single pair of drawable instances is shared by all four mode buttons, so the bounds set in
    * initView apply to every button.
    */
   private Drawable btnChecktrue;
   private Drawable btnCheckfalse;
   /**
    * true shows btnLaBa and btnLaBa2 as checked; false shows btnMG1 and btnMG2 as checked.
    */
   private boolean lastBtn = true;//默认是喇叭模式

   @Override protected Per_Frag_LaBaSetting createPresenter() {
      return new Per_Frag_LaBaSetting();
   }

   @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.frag_labasetting, container, false);
      return view;
   }

   @Override public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      
      initTitle();
      // Listeners are attached before the checkboxes are filled in. setChecked only fires a
      // listener when the state changes, so if the host reports true, the listener runs and writes
      // that same true back to the host.
      initListener();
      // Must run before changeLaBaBtn so the check drawables exist when the icons are swapped.
      initView();
      
      cb_htSet_voice.setChecked(((Act_LaBa)getContext()).getVoiceValue());
      cb_htSet_zhenDong.setChecked(((Act_LaBa)getContext()).getZhenDong());
      mPresenter.initData();
      // lastBtn is set to the preference value, then the buttons are redrawn to match it.
      if(Util_Sp.getSpBoolean("labaType")){
         lastBtn=true;
         changeLaBaBtn();
      }else{
         lastBtn=false;
         changeLaBaBtn();
      }


   }

   private void initView() {
      btnChecktrue = getResources().getDrawable(R.mipmap.checkbox_all_true);
      btnCheckfalse = getResources().getDrawable(R.mipmap.checkbox_false);
      // setCompoundDrawables draws with the drawable's own bounds, so without this 54×54 pixel box
      // the icons would have zero size and not appear.
      btnChecktrue.setBounds(0, 0, 54, 54);
      btnCheckfalse.setBounds(0, 0, 54, 54);
      btnLaBa.setCompoundDrawables(btnChecktrue, null, null, null);
      btnLaBa2.setCompoundDrawables(btnChecktrue, null, null, null);
      btnMG1.setCompoundDrawables(btnCheckfalse, null, null, null);
      btnMG2.setCompoundDrawables(btnCheckfalse, null, null, null);
   }

   @Override public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      // Reads the preference again whenever the fragment is shown, so a mode saved while it was
      // hidden appears on the buttons.
      if (!hidden) {
         if(Util_Sp.getSpBoolean("labaType")){
            lastBtn=true;
            changeLaBaBtn();
         }else{
            lastBtn=false;
            changeLaBaBtn();
         }

      }
   }

   private void initTitle(){
      m_zview_Act_Title1.setTitle("拉拔检测");
      m_zview_Act_Title1.setBackVisible(true);
      
      m_zview_Act_Title1.setTvText(getStr(R.string.str_exit));
      // Hides the title bar's function control, so only the back button and the back text respond.
      // Both of them finish the host activity.
      m_zview_Act_Title1.setFunctionVisible(false, 0, "", 0f, 0f);
      
      m_zview_Act_Title1.setBtBackOnClick(new View.OnClickListener() {
         @Override public void onClick(View v) {
            getActivity().finish();
         }
      });
      m_zview_Act_Title1.setTvBackOnClick(new View.OnClickListener() {
         @Override public void onClick(View v) {
            getActivity().finish();
         }
      });
   }


   private void delete(final int position) {
      ((Base_Activity)getActivity()).alertYesOrNoDialog(getContext(),"设备号删除数据将无法恢复" , new Dlg_Alert.OnCloseListener() {
         @Override public void onClick(Dialog dialog, boolean okOrCancel) {
            dialog.dismiss();
         }
      });
   }

   public void initServerInfo(List<String> data) {
      // The item count fills the placeholder in str_server; for example, three servers format the
      // string with 3.
      tv_Server.setText(String.format(getStr(R.string.str_server),data.size()));
      // The adapter is created and registered only on the first call. Later calls pass the new
      // list to the existing adapter, so the list view keeps the same adapter and this fragment
      // stays its click listener.
      if (mServerAdapter == null) {
         mServerAdapter = new Adt_Frag_LaBa_Setting(getContext(), data);
         lv_Server.setAdapter(mServerAdapter);
         mServerAdapter.setClickListener(this);
      } else {
         mServerAdapter.setData(data);
      }
   }

   @Override public void onDestroy() {
      super.onDestroy();
   }

   private void initListener() {
      cb_htSet_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((Act_LaBa)getContext()).setVoiceValue(isChecked);
         }
      });
      cb_htSet_zhenDong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((Act_LaBa)getContext()).setZhenDongValue(isChecked);
         }
      });

   }

   @OnClick({R.id.btnLaBa, R.id.btnLaBa2, R.id.btnMG1, R.id.btnMG2,  R.id.ll_Server})
   @Override
   public void onClick(View v) {
      // Both mode pairs toggle lastBtn. For example, with lastBtn true, tapping btnLaBa or btnMG1
      // sends setLaBaType(false) to the host, sets lastBtn to false and redraws the MG pair as
      // checked.
      switch (v.getId()) {
         case R.id.btnLaBa:
         case R.id.btnLaBa2:
            if(lastBtn){
               ((Act_LaBa)getContext()).setLaBaType(false);
               lastBtn=false;
               changeLaBaBtn();
            }else{
               ((Act_LaBa)getContext()).setLaBaType(true);
               lastBtn=true;
               changeLaBaBtn();
            }
            break;
         case R.id.btnMG1:
         case R.id.btnMG2:
            if(!lastBtn){
               ((Act_LaBa)getContext()).setLaBaType(true);
               lastBtn=true;
               changeLaBaBtn();
            }else{
               ((Act_LaBa)getContext()).setLaBaType(false);
               lastBtn=false;
               changeLaBaBtn();
            }
            break;
         case R.id.ll_Server:
            // The request is started from the activity with code 110, so the result goes to the
            // activity's onActivityResult rather than to this fragment.
            getActivity().startActivityForResult(new Intent(getActivity(), Act_LaBaServiceSet.class),110);
            break;
         default:
            break;
      }
   }

   /**
    * Sets the icons on all four buttons every time, so the two pairs always show opposite states,
    * whatever they showed before.
    */
   private void changeLaBaBtn(){
      if(lastBtn){
         btnLaBa.setCompoundDrawables(btnChecktrue,null,null,null);
         btnLaBa2.setCompoundDrawables(btnChecktrue,null,null,null);
         btnMG1.setCompoundDrawables(btnCheckfalse,null,null,null);
         btnMG2.setCompoundDrawables(btnCheckfalse,null,null,null);
      }else{
         btnLaBa.setCompoundDrawables(btnCheckfalse,null,null,null);
         btnLaBa2.setCompoundDrawables(btnCheckfalse,null,null,null);
         btnMG1.setCompoundDrawables(btnChecktrue,null,null,null);
         btnMG2.setCompoundDrawables(btnChecktrue,null,null,null);
      }
   }


   /**
    * Passes the raw string to the presenter unchanged; this fragment does not parse it.
    */
   public void setResultData(String data) {
      mPresenter.setResultData(data);
   }

   //mServerAdapter的回调
   @Override public void delect(int position) {
      // The position comes straight from the adapter row, and the presenter's actionDel decides
      // what to remove.
      mPresenter.actionDel(position);
   }
}
