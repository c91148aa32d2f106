/*
 * Drives a settings-style screen that shows the app version, the selected server's name and a
 * new-version marker, and turns row taps into screen launches or dialogs. The update check is
 * handed to the presenter, and clearing the cache goes through a yes/no confirmation on the host
 * activity. A long press on the title opens a code dialog that switches a mode flag, saves it
 * through Util_Sp and mirrors it on the Application object. Each dialog is kept in its own field
 * and is only rebuilt when none exists or the previous one has closed, so repeated taps never
 * stack copies.
 */
package hc.acommon.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_DeviceManage;
import hc.acommon.activity.Act_ServerSet;
import hc.acommon.activity.Act_WeiXinFocus;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Application;
import hc.acommon.base.Base_Fragment;
import hc.acommon.bean.Bean_SoftManager;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_AboutUs;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_ClearCache;
import hc.acommon.dialog.Dlg_InputPwd;
import hc.acommon.dialog.Dlg_VersionAlert;
import hc.acommon.presenter.Per_Frag_Mine;
import hc.acommon.utils.Util_Sp;

import java.util.List;

@SuppressLint("ValidFragment")
public class Frag_Mine extends Base_Fragment<Frag_Mine, Per_Frag_Mine> implements View.OnClickListener {

    /**
     * These fields remember the last dialog of each kind, so a request made while that dialog is
     * still showing is ignored.
     */
    public Dlg_AboutUs m_Dlg_AboutUs = null;
    private Dlg_VersionAlert m_Dlg_SoftWareAlert;
    private Dlg_ClearCache m_Dlg_ClearCache;
    private ProgressDialog m_ProgressDialog;
    private Dlg_InputPwd inputPwd;

    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;
    @BindView(R.id.ll_DeviceManage)
    LinearLayout m_ll_DeviceManage;
    @BindView(R.id.ll_ServerSet)
    LinearLayout m_ll_ServerSet;
    @BindView(R.id.ll_SoftWareUpdate)
    LinearLayout m_ll_SoftWareUpdate;
    @BindView(R.id.ll_WeiXinFocus)
    LinearLayout m_ll_WeiXinFocus;
    @BindView(R.id.ll_AboutUs)
    LinearLayout m_ll_AboutUs;
    @BindView(R.id.tv_ClearCache)
    TextView m_tv_ClearCache;
    @BindView(R.id.tv_SoftVersion)
    TextView m_tv_SoftVersion;
    @BindView(R.id.v_Mine_newVer)
    View v_Mine_newVer;
    @BindView(R.id.tv_ServerName)
    TextView m_tv_ServerName;

    @Override
    protected Per_Frag_Mine createPresenter() {
        return new Per_Frag_Mine();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_mine, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitle();
        // The label is the stored version with a V prefix, so a version of 1.2.0 is shown as
        // V1.2.0.
        m_tv_SoftVersion.setText("V" + Bean_SoftManager.getVersion(getContext()));
        // The server name is read here and again in onResume and onHiddenChanged, so a selection
        // changed elsewhere appears whenever the fragment comes back.
        setServerName();
    }

    @Override
    public void onResume() {
        super.onResume();
        setServerName();
        // This only switches the marker on; nothing in this class hides it again once it is shown.
        if (Base_Application.getInstance().isHaveNewVer){
            v_Mine_newVer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Work is done only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            setServerName();
            if (Base_Application.getInstance().isHaveNewVer) {
                v_Mine_newVer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置当前服务器名
     */
    private void setServerName() {
        // The first entry flagged as selected wins; if the list is null, empty or has no selected
        // entry, the label keeps its previous text.
        List<ServerInfo> serverInfos = DaoUtils.getSingleTon().queryServerInfo();
        if (serverInfos != null) {
            for (int i = 0; i < serverInfos.size(); i++) {
                if (serverInfos.get(i).getBselect()) {
                    // Concatenating with an empty string means a null server name is shown as the
                    // text null rather than being passed to setText as null.
                    m_tv_ServerName.setText("" + serverInfos.get(i).getStrServerName());
                    break;
                }
            }
        }
    }

    private void initTitle() {
        // The title reflects the current mode flag, and the code dialog below sets the same two
        // titles when it changes the flag.
        if (Base_Application.getInstance().isCanAutoConnectBt) {
            m_zview_Act_Title.setTitle("我的");
        } else {
            m_zview_Act_Title.setTitle("我的(生产版本)");
        }

        m_zview_Act_Title.setBackVisible(false);
        m_zview_Act_Title.setFunctionVisible(false, 0, "", 0, 0);
        m_zview_Act_Title.setTitleLongClick(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                showInputPwdView();
                return false;
            }
        });
    }

    /**
     * 长按标题栏，输入切换版本的密码
     */
    private void showInputPwdView() {
        // A new dialog is built only when none exists or the last one has closed, so a second long
        // press while it is open does nothing.
        if (inputPwd == null || !inputPwd.isShowing()) {
            inputPwd = new Dlg_InputPwd(getContext(), new Dlg_InputPwd.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        // An empty entry shows a toast and returns before dismiss, so the dialog
                        // stays open for another try.
                        if (inputPwd.getPwd().length() == 0) {
                            showToast("输入密码不能为空");
                            return;
                        }
                        // Two fixed codes are accepted: the first turns the flag off and the
                        // second turns it on, each saving it to preferences and to the Application
                        // object and then updating the title. Any other code shows an error toast
                        // and returns early, leaving the dialog open.
                        if (inputPwd.getPwd().equals("006232")) {
                            Util_Sp.putBooleanToSp("isCanAutoConnectBt", false);
                            Base_Application.getInstance().isCanAutoConnectBt = false;
                            m_zview_Act_Title.setTitle("我的(生产版本)");
                        } else if (inputPwd.getPwd().equals("006231")) {
                            Util_Sp.putBooleanToSp("isCanAutoConnectBt", true);
                            Base_Application.getInstance().isCanAutoConnectBt = true;
                            m_zview_Act_Title.setTitle("我的");
                        } else {
                            showToast("输入密码错误");
                            return;
                        }
                    }

                    // Reached on cancel or after an accepted code, so both paths close the dialog.
                    if (inputPwd != null) {
                        inputPwd.dismiss();
                    }
                }
            });

            inputPwd.show();
        }
    }

    public void AboutUsDialog() {
        if (m_Dlg_AboutUs == null || !m_Dlg_AboutUs.isShowing()) {
            m_Dlg_AboutUs = new Dlg_AboutUs(getContext());
            m_Dlg_AboutUs.setCanceledOnTouchOutside(false);
            m_Dlg_AboutUs.show();
        }
    }

    /**
     * 版本更新提示
     * @param newVerContents 最新版本发布内容
     */
    public void showVersionDialog(Context mcontext, List<String> newVerContents) {
        if (m_Dlg_SoftWareAlert == null || !m_Dlg_SoftWareAlert.isShowing()) {
            m_Dlg_SoftWareAlert = new Dlg_VersionAlert(mcontext, newVerContents);
            m_Dlg_SoftWareAlert.setCanceledOnTouchOutside(false);
            m_Dlg_SoftWareAlert.show();
        }
    }

    /**
     * 获取版本信息，打开进度条
     */
    public void showProgress() {
        if (m_ProgressDialog == null || !m_ProgressDialog.isShowing()) {
            m_ProgressDialog = new ProgressDialog(getContext(), R.style.AddGjDialog);
            // The no-title feature is requested before show, because window features must be
            // requested before the dialog's content is set.
            m_ProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            m_ProgressDialog.setCanceledOnTouchOutside(false);
            m_ProgressDialog.setMessage("获取版本信息中...");
            // Touching outside cannot close the dialog, but the back key still can.
            m_ProgressDialog.setCancelable(true);
            m_ProgressDialog.show();
        }
    }

    /**
     * 关闭进度条
     */
    public void closeProgress() {
        // A dialog that has already been dismissed is unaffected by a second dismiss, so this can
        // be called more than once.
        if (m_ProgressDialog != null) {
            m_ProgressDialog.dismiss();
        }
    }

    /**
     * 清除缓存提示
     */
    public void clearCacheDialog() {
        if (m_Dlg_ClearCache == null || !m_Dlg_ClearCache.isShowing()) {
            m_Dlg_ClearCache = new Dlg_ClearCache(getContext());
            m_Dlg_ClearCache.setCanceledOnTouchOutside(false);
            m_Dlg_ClearCache.show();
        }
    }

    @Override
    @OnClick({R.id.ll_DeviceManage, R.id.ll_SoftWareUpdate, R.id.ll_WeiXinFocus,
            R.id.ll_AboutUs, R.id.tv_ClearCache, R.id.ll_ServerSet})
    public void onClick(View view) {
        // Each row is matched by view id; the activity-launching rows add
        // FLAG_ACTIVITY_REORDER_TO_FRONT so an existing instance is brought forward rather than a
        // second one being stacked.
        switch (view.getId()) {
            case R.id.ll_DeviceManage:                //设备管理
                Intent intent =new Intent(getContext(), Act_DeviceManage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;

            case R.id.ll_SoftWareUpdate:              //升级检测
                // The update check is left entirely to the presenter.
                mPresenter.updateSoftWave();
                break;

            case R.id.ll_WeiXinFocus:                 //微信公众号关注
                Intent intent2 =new Intent(getContext(), Act_WeiXinFocus.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent2);
                break;

            case R.id.ll_AboutUs:                     //关于我们
                AboutUsDialog();
                break;

            case R.id.ll_ServerSet:                           //服务器设置
                Intent intent1 =new Intent(getContext(), Act_ServerSet.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent1);
                break;

            // The cast assumes the host activity is a Base_Activity and throws otherwise; the
            // cache dialog opens only on confirm, while the confirmation dialog is dismissed on
            // either answer.
            case R.id.tv_ClearCache:                  //清除缓存
                ((Base_Activity)getActivity()).alertYesOrNoDialog(getContext(), "确定清除缓存？", new Dlg_Alert.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            clearCacheDialog();
                        }
                        dialog.dismiss();
                    }
                });
                break;


        }
    }

}
