/*
 * Settings screen for the speaker mode and the voice and vibration options of the Act_HuiTan host.
 * onActivityCreated sets up the title, the server list adapter and the check icons, asks the
 * presenter for data, hooks up listeners, then restores the speaker mode from the preference
 * huitanType. lastBtn is the single piece of mode state: true shows btnHTK1 and btnHTK2 checked
 * and btnHTJ unchecked, false shows the reverse, and changeHTBtn redraws the icons from it. Taps
 * are routed through one onClick that dispatches on view id. Public methods fill the lists and end
 * the loading dialog.
 */
package hc.huitan.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.base.Base_Fragment;
import hc.acommon.dialog.Dlg_InputPwd;
import hc.acommon.dialog.Dlg_Loading;
import hc.acommon.utils.Util_Sp;
import hc.huitan.activity.Act_HTServiceSet;
import hc.huitan.activity.Act_HuiTan;
import hc.huitan.activity.Act_HuiTan_SeniorSet;
import hc.huitan.adapter.Adt_Act_HtServiceList;
import hc.huitan.adapter.Adt_Act_HtSetDevList;
import hc.huitan.presenter.Per_Frag_HTSetting;

import java.util.List;

/**
 * 设置
 */
@SuppressLint("ValidFragment")
public class Frag_HTSetting extends Base_Fragment<Frag_HTSetting, Per_Frag_HTSetting> implements View.OnClickListener {

    @BindView(hc.platform.R.id.zview_Act_Title1)
    ZView_Act_Title1 m_zview_Act_Title1;
    @BindView(R.id.cb_htSet_voice)
    CheckBox cb_htSet_voice;
    @BindView(R.id.cb_htSet_zhenDong)
    CheckBox cb_htSet_zhenDong;
    @BindView(R.id.ll_SeniorSet)
    LinearLayout m_ll_SeniorSet;
    @BindView(hc.platform.R.id.ll_HTSet_server)
    LinearLayout ll_HTSet_server;
    @BindView(hc.platform.R.id.tv_HTSet_server)
    TextView tv_HTSet_server;
    @BindView(hc.platform.R.id.rcv_HTSet_list)
    RecyclerView rcv_HTSet_list;
    @BindView(R.id.rlv_htSet_devList)
    RecyclerView rlv_htSet_devList;
    @BindView(hc.platform.R.id.viewNone)
    LinearLayout viewNone;
    @BindView(R.id.mGroup)
    RadioGroup mGroup;
    @BindView(R.id.btnHTK1)
    RadioButton btnHTK1;
    @BindView(R.id.btnHTK2)
    RadioButton btnHTK2;
    @BindView(R.id.btnHTJ)
    RadioButton btnHTJ;
    private Adt_Act_HtServiceList adt_act_htServiceList;
    private Adt_Act_HtSetDevList adt_act_htSetDevList;
    private Dlg_InputPwd m_Dlg_InputPwd;
    private Drawable btnChecktrue;
    private Drawable btnCheckfalse;
    /**
     * Speaker mode shown by the three radio buttons; true means btnHTK1 and btnHTK2 carry the
     * checked icon. It starts true but is overwritten from the preference in onActivityCreated.
     */
    private boolean lastBtn=true;


    @Override
    protected Per_Frag_HTSetting createPresenter() {
        return new Per_Frag_HTSetting();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_ht_setting, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates the server list adapter that initLisenter and
        // setListData use, so it runs before the presenter is asked for data.
        initTitle();
        initView();
        initData();
        initLisenter();
        //初始化当前喇叭选中状态
        if (Util_Sp.getSpBoolean("huitanType")){
            lastBtn=true;
            changeHTBtn();
        }else {
            lastBtn=false;
            changeHTBtn();
        }
    }
    private void initView() {
        adt_act_htServiceList = new Adt_Act_HtServiceList(getContext());
        rcv_HTSet_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_HTSet_list.setAdapter(adt_act_htServiceList);
        // Casts the host to Act_HuiTan, so the fragment must be attached to that activity or this
        // throws ClassCastException. The checkboxes are seeded before initLisenter attaches their
        // listeners, so seeding does not write the values back to the host.
        cb_htSet_voice.setChecked(((Act_HuiTan) getContext()).getVoiceValue());
        cb_htSet_zhenDong.setChecked(((Act_HuiTan) getContext()).getZhenDong());

        btnChecktrue=getResources().getDrawable(R.mipmap.checkbox_all_true);
        btnCheckfalse=getResources().getDrawable(R.mipmap.checkbox_false);
        //这一步必须要做,否则不会显示.
        btnChecktrue.setBounds(0,0, 54,54);
        btnCheckfalse.setBounds(0,0,54,54);

        //设置图片在文字的哪个方向
        btnHTK1.setCompoundDrawables(btnChecktrue,null,null,null);
        btnHTK2.setCompoundDrawables(btnChecktrue,null,null,null);
        btnHTJ.setCompoundDrawables(btnCheckfalse,null,null,null);
    }

    /**
     * Both drawables are shared by all three buttons, so the only thing that changes between
     * states is which drawable each button gets.
     */
    private void changeHTBtn() {
      if (lastBtn){
          btnHTK1.setCompoundDrawables(btnChecktrue,null,null,null);
          btnHTK2.setCompoundDrawables(btnChecktrue,null,null,null);
          btnHTJ.setCompoundDrawables(btnCheckfalse,null,null,null);
      }else {
          btnHTK1.setCompoundDrawables(btnCheckfalse,null,null,null);
          btnHTK2.setCompoundDrawables(btnCheckfalse,null,null,null);
          btnHTJ.setCompoundDrawables(btnChecktrue,null,null,null);
      }
    }

    /**
     * Requires initView to have created the adapter first. The header passes the entry count into
     * the str_server format; for example, a list of 3 servers formats 3 into it.
     */
    public void setListData(List<String> list) {
        adt_act_htServiceList.setData(list);
        tv_HTSet_server.setText(String.format(getStr(R.string.str_server), list.size()));
    }

    private void initData() {
        mPresenter.initData();
    }

    private void initLisenter() {
        // A delete tap passes the row position to the presenter's actionDel.
        adt_act_htServiceList.setOnItemClick(new Adt_Act_HtServiceList.OnItemClick() {
            @Override
            public void onDel(int position) {
                mPresenter.actionDel(position);
            }
        });

        // Each checkbox writes its new state straight to the host activity on every change.
        cb_htSet_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((Act_HuiTan) getContext()).setVoiceValue(isChecked);
            }
        });

        cb_htSet_zhenDong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((Act_HuiTan) getContext()).setZhenDongValue(isChecked);
            }
        });
    }

    /**
     * Builds a fresh adapter and layout manager on each call, replacing any earlier device list.
     */
    public void showDevList(List<String> data) {
        adt_act_htSetDevList = new Adt_Act_HtSetDevList(getContext());
        rlv_htSet_devList.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv_htSet_devList.setAdapter(adt_act_htSetDevList);
        adt_act_htSetDevList.setData(data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reads the preference each time the fragment is shown, so a mode stored while it was
        // hidden is reflected. Hiding the fragment does nothing.
        if (!hidden){//显示设置页面
            if (Util_Sp.getSpBoolean("huitanType")){
                lastBtn=true;
                changeHTBtn();
            }else {
                lastBtn=false;
                changeHTBtn();
            }
        }
    }

    private void initTitle() {
        m_zview_Act_Title1.setTitle(getStr(R.string.htTest));
        m_zview_Act_Title1.setBackVisible(true);
        // Hides the right-hand function button. Back, through either the icon or the text, closes
        // the host activity.
        m_zview_Act_Title1.setFunctionVisible(false, 0, "", 0.0f, 0.0f);
        m_zview_Act_Title1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        m_zview_Act_Title1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }


    /**
     * A new dialog is built only when none is showing, so repeated taps cannot stack dialogs.
     */
    public void inputPwdDialog() {
        if (m_Dlg_InputPwd == null || !m_Dlg_InputPwd.isShowing()) {
            m_Dlg_InputPwd = new Dlg_InputPwd(getContext(), new Dlg_InputPwd.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // An empty or mismatched entry shows a toast and returns with the dialog still
                    // open for a retry. Only an exact match with the fixed string opens the senior
                    // settings, and cancel just dismisses the dialog.
                    if (confirm) {
                        if (m_Dlg_InputPwd.getPwd().length() == 0) {
                            showToast("输入密码不能为空");
                            return;
                        }
                        if (!m_Dlg_InputPwd.getPwd().equals("009817")) {
                            showToast("输入密码错误");
                            return;
                        }
                        Intent intent = new Intent(getActivity(), Act_HuiTan_SeniorSet.class);
                        // Request code 6 identifies this result. REORDER_TO_FRONT brings an
                        // existing instance of that activity forward instead of stacking a new
                        // one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivityForResult(intent, 6);
                        m_Dlg_InputPwd.dismiss();
                    } else
                        m_Dlg_InputPwd.dismiss();
                }
            });
            // Outside taps are ignored, so the dialog closes only through its buttons.
            m_Dlg_InputPwd.setCanceledOnTouchOutside(false);
            m_Dlg_InputPwd.show();
        }
    }

    /**
     * Passes the result string to the presenter unchanged.
     */
    public void setResultData(String result) {
        mPresenter.setResultData(result);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private Dlg_Loading loading;

    @OnClick({R.id.ll_Recover, R.id.ll_SeniorSet, hc.platform.R.id.ll_HTSet_server, R.id.btnHTK1, R.id.btnHTK2, R.id.btnHTJ})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Recover:
                // The loading dialog stays up until stopLoading is called.
                showLoading("数据恢复中...");
                mPresenter.recoverData();
                break;
            case R.id.ll_SeniorSet:
                inputPwdDialog();
                break;
            case hc.platform.R.id.ll_HTSet_server:
                // Request code 110 keeps the server settings result apart from the senior settings
                // result, which uses 6.
                startActivityForResult(new Intent(getActivity(), Act_HTServiceSet.class), 110);
                break;
            case R.id.btnHTK1:
            case R.id.btnHTK2:
                // Any tap on btnHTK1 or btnHTK2 flips the mode, whichever side was active. For
                // example, with lastBtn true the host is told setLaBaType(false), lastBtn becomes
                // false and only btnHTJ shows checked; a second tap flips it back.
                if (lastBtn==true){
                    ((Act_HuiTan) getContext()).setLaBaType(false);
                    lastBtn=false;
                    changeHTBtn();
                }else {
                    ((Act_HuiTan) getContext()).setLaBaType(true);
                    lastBtn=true;
                    changeHTBtn();
                }
                break;
            case R.id.btnHTJ:
                // btnHTJ also flips the mode in both branches, so tapping it while it is already
                // checked unchecks it. In every branch the value passed to setLaBaType equals the
                // new lastBtn.
                if (lastBtn==false){
                    ((Act_HuiTan) getContext()).setLaBaType(true);
                    lastBtn=true;
                    changeHTBtn();
                }else {
                    ((Act_HuiTan) getContext()).setLaBaType(false);
                    lastBtn=false;
                    changeHTBtn();
                }
                break;
        }
    }

    private void showLoading(String mess) {
        // One loading dialog is created lazily and reused. The message is set after show, and a
        // null message leaves whatever text it last had.
        if (loading == null)
            loading = new Dlg_Loading(getActivity());
        loading.setCanceledOnTouchOutside(false);
        loading.show();
        if (mess != null) loading.setMess(mess);
    }

    public void stopLoading() {
        // Does nothing if showLoading was never called.
        if (loading != null) loading.dismiss();
    }
}
