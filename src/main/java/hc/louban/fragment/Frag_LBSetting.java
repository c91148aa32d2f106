/*
 * Runs a settings screen hosted by Act_LouBan, with a server list, voice and vibration switches,
 * two radio buttons for the stored "loutanType" choice and a password-gated mode. The presenter
 * fills the list through setListData and handles deletions and result numbers, while the switches
 * and radio buttons write straight through to the host activity. isHtCTorBle mirrors the stored
 * choice and decides which radio button shows the checked image. isChangeData records whether the
 * gated mode is open, and it changes what the title's back controls and the GS row do.
 * onActivityCreated must run initView before initListener and initData, because both depend on the
 * adapter that initView creates.
 */
package hc.louban.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_ServerSet;
import hc.acommon.adapter.Adt_Act_ServerList;
import hc.acommon.base.Base_Application;
import hc.acommon.base.Base_Fragment;
import hc.acommon.dialog.Dlg_InputPwd;
import hc.acommon.utils.Util_Sp;
import hc.louban.activity.Act_LBSetPRule;
import hc.louban.activity.Act_LouBan;
import hc.louban.constant.Const_LBIntentCode;
import hc.louban.presenter.Per_Frag_LBSetting;

import java.util.List;

public class Frag_LBSetting extends Base_Fragment<Frag_LBSetting, Per_Frag_LBSetting>implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.zview_LBSet_Title1)
    ZView_Act_Title1 zview_LBSet_Title1;
    @BindView(R.id.ll_LBSet_GZ)
    LinearLayout ll_LBSet_GZ;
    @BindView(R.id.ll_LBSet_GS)
    LinearLayout ll_LBSet_GS;
    @BindView(R.id.tv_LBSet_GS)
    TextView tv_LBSet_GS;
    @BindView(R.id.ll_LBSet_server)
    LinearLayout ll_LBSet_server;
    @BindView(R.id.tv_LBSet_server)
    TextView tv_LBSet_server;
    @BindView(R.id.rcv_LBSet_list)
    RecyclerView rcv_LBSet_list;

    /**
     * Created in initView; setListData and initListener both use it, so neither may run before
     * initView.
     */
    private Adt_Act_ServerList serverList;
    @BindView(R.id.cb_lbSet_voice)
    CheckBox cb_lbSet_voice;
    @BindView(R.id.cb_lbSet_zhenDong)
    CheckBox cb_lbSet_zhenDong;
    @BindView(R.id.btnLouBan)
    RadioButton btnLouban;
    @BindView(R.id.btnLouBan2)
    RadioButton btnLouBan2;

    /**
     * The radio buttons show selection through these two images, which changeLouBanBtn swaps
     * between them, rather than through their own checked state.
     */
    private Drawable btnChecktrue;
    private Drawable btnCheckfalse;

    /**
     * True marks btnLouBan2 as selected and false marks btnLouban.
     */
    public boolean isHtCTorBle = true;
    /**
     * Set only after the password dialog succeeds, and cleared by back().
     */
    private boolean isChangeData = false;

    @Override
    protected Per_Frag_LBSetting createPresenter() {
        return new Per_Frag_LBSetting();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.frag_lbsetting, container, false);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitle();
        initView();
        // Runs after initView, so the adapter already exists when the presenter delivers list
        // data.
        mPresenter.initData();
        initListener();

        //初始化声音和震动开关
        cb_lbSet_voice.setChecked(((Act_LouBan) getContext()).getVoiceValue());
        cb_lbSet_zhenDong.setChecked(((Act_LouBan) getContext()).getZhenDong());
    }

    private void initTitle() {
        zview_LBSet_Title1.setTitle(getStr(R.string.str_louban));
        zview_LBSet_Title1.setBackVisible(true);
        zview_LBSet_Title1.setTvText(getStr(R.string.str_exit));
        zview_LBSet_Title1.setFunctionVisible(false, 0, "", 0, 0);
        // The back icon and the text beside it both go to back(), which first leaves the gated
        // mode and only on a later press finishes the activity.
        zview_LBSet_Title1.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        zview_LBSet_Title1.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    private void initView() {
        serverList = new Adt_Act_ServerList(getActivity());
        rcv_LBSet_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_LBSet_list.setAdapter(serverList);

        isHtCTorBle = Util_Sp.getSpBoolean("loutanType");
        btnChecktrue = getResources().getDrawable(R.mipmap.checkbox_all_true);
        btnCheckfalse = getResources().getDrawable(R.mipmap.checkbox_false);
        // setCompoundDrawables draws with each drawable's own bounds, so both images are fixed to
        // a 54 by 54 pixel box; with no bounds set they would not show.
        btnChecktrue.setBounds(0, 0, 54, 54);
        btnCheckfalse.setBounds(0, 0, 54, 54);
        // These defaults are replaced at once by changeLouBanBtn with the stored choice.
        btnLouban.setCompoundDrawables(btnCheckfalse, null, null, null);
        btnLouBan2.setCompoundDrawables(btnChecktrue, null, null, null);
        changeLouBanBtn(isHtCTorBle);
    }


    public void setListData(List<String> addedSerList) {
        serverList.setData(addedSerList);
        // The str_server format string gets the list size as its argument; for example, three
        // servers pass 3.
        tv_LBSet_server.setText(String.format(getStr(R.string.str_server), addedSerList.size()));
    }

    private void initListener() {
        serverList.setOnItemClick(new Adt_Act_ServerList.OnItemClick() {
            @Override
            public void onDel(int delPosition) {
                mPresenter.actionDel(delPosition);
            }
        });

        cb_lbSet_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                ((Act_LouBan) getContext()).setVoiceValue(isChecked);

            }
        });

        cb_lbSet_zhenDong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                ((Act_LouBan) getContext()).setZhenDongValue(isChecked);
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        // Hiding the fragment while the gated mode is open closes that mode, so the screen is
        // outside it the next time it is shown.
        if (hidden) {
            if (isChangeData) {
                back();
            }
        } else {
            // When shown again the choice is reread from preferences, because it may have changed
            // while the fragment was hidden.
            isHtCTorBle = Util_Sp.getSpBoolean("loutanType");
            changeLouBanBtn(isHtCTorBle);
        }
    }

    @OnClick({R.id.ll_LBSet_GZ, R.id.ll_LBSet_GS, R.id.ll_LBSet_server, R.id.btnLouBan, R.id.btnLouBan2})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_LBSet_GZ://跳转规则设置界面
                startActivity(new Intent(getActivity(), Act_LBSetPRule.class));

                break;

            // In gated mode the row opens the other fragment through changeData; otherwise it asks
            // for the password first.
            case R.id.ll_LBSet_GS://是否进入高级
                if (isChangeData) {
                    changeData();
                } else {
                    showPassWord();
                }
                break;

            case R.id.ll_LBSet_server://跳转服务器选择界面
                Intent intent = new Intent(getActivity(), Act_ServerSet.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);    //如果跳转页面已经在堆栈中，则将其移到前台
                intent.putExtra("fenJumpZong", "HD");
                startActivityForResult(intent, Const_LBIntentCode.LOUBANTOZONG);
                break;

            // Both buttons flip the current choice instead of selecting themselves, so tapping the
            // button already selected also switches it. For example, with isHtCTorBle true, either
            // tap sends false to the activity and marks btnLouban. The activity is told first, and
            // both calls use a value computed from the old state.
            case R.id.btnLouBan:
                ((Act_LouBan) getContext()).setLaBaType(!isHtCTorBle); //在整体界面更改拉吧状态
                changeLouBanBtn(!isHtCTorBle); //在本界面切换按钮状态
                break;

            case R.id.btnLouBan2:
                ((Act_LouBan) getContext()).setLaBaType(!isHtCTorBle);
                changeLouBanBtn(!isHtCTorBle);
                break;
        }
    }

    /**
     * Stores the choice and swaps the images: false marks btnLouban and true marks btnLouBan2. The
     * preference is not written here; initView and onHiddenChanged only read "loutanType".
     */
    private void changeLouBanBtn(boolean isCt) {
        isHtCTorBle = isCt;
        Log.e("Robin楼板", "改变状态" + isHtCTorBle);
        if (!isHtCTorBle) {
            btnLouban.setCompoundDrawables(btnChecktrue, null, null, null);
            btnLouBan2.setCompoundDrawables(btnCheckfalse, null, null, null);
        } else {
            btnLouban.setCompoundDrawables(btnCheckfalse, null, null, null);
            btnLouBan2.setCompoundDrawables(btnChecktrue, null, null, null);
        }
    }

    public void setResultData(String resultNum) {
        mPresenter.setResultData(resultNum);
    }


    private void showPassWord() {

        Dlg_InputPwd pswDialog = new Dlg_InputPwd(getActivity(), new Dlg_InputPwd.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Confirming with a non-empty entry that matches the fixed code opens the gated
                // mode and closes the dialog. A wrong or blank entry shows a toast and leaves the
                // dialog open, and cancelling just closes it.
                if (confirm) {
                    if (dialog != null && dialog instanceof Dlg_InputPwd) {

                        // Surrounding spaces are removed, so an entry made only of spaces counts
                        // as empty.
                        String strPwd = ((Dlg_InputPwd) dialog).getPwd().trim();

                        if (strPwd != null && !strPwd.equals("")) {
                            if (strPwd.equals("009817")) {
                                chaneDataOp();
                                dialog.dismiss();
                            } else {
                                showToast("密码错误");
                            }

                        } else {
                            showToast("密码不能为空");
                        }

                    }

                } else {
                    dialog.dismiss();
                }

            }
        });

        pswDialog.show();
    }

    /**
     * Enters the gated mode by hiding the server row and relabelling the GS row, so the next GS
     * click goes to changeData.
     */
    private void chaneDataOp() {
        isChangeData = true;
        zview_LBSet_Title1.setBackVisible(true);
        ll_LBSet_server.setVisibility(View.GONE);
        tv_LBSet_GS.setText(getStr(R.string.str_changeData));
    }

    /**
     * In gated mode this restores the server row and the GS row's label; only when the mode is
     * already closed does it finish the host activity.
     */
    private void back() {
        if (isChangeData) {
            isChangeData = false;
            ll_LBSet_server.setVisibility(View.VISIBLE);
            tv_LBSet_GS.setText(getStr(R.string.str_senior));
        } else {
            getActivity().finish();
        }
    }

    /**
     * Sets the application-wide isCanLBChangData flag before showing the other fragment, then
     * selects index 2 in the host's radio group. It does nothing when the fragment is not hosted
     * by Act_LouBan.
     */
    private void changeData() {
        if (getActivity() != null && getActivity() instanceof Act_LouBan) {
            Act_LouBan activity = (Act_LouBan) getActivity();
            Base_Application.getInstance().isCanLBChangData = true;
            activity.showGouJianFrag();
            activity.setRbCheck(2);
        }
    }


    /**
     * Stores the check state as it is under "bGJSSFileSwitch", for any CompoundButton that
     * registers this fragment as its listener.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Util_Sp.putBooleanToSp("bGJSSFileSwitch", true);

        } else {
            Util_Sp.putBooleanToSp("bGJSSFileSwitch", false);
        }
    }
}
