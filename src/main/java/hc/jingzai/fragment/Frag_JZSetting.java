/*
 * Provides a settings screen that lists the registered devices from JZDaoUtils and shows the name
 * of the selected server. The add icon opens Dlg_DevRegist to insert a device, the modify icon
 * opens Dlg_ServerRegist for the current server, and the server icon starts Act_JZServerRegist.
 * Deleting a device first removes its pile records, then its device row. It then points the
 * shared-preference keys devNum and pileNum at the first remaining device, reloads the list and
 * posts the "JZSetting" event. If ClasNetOp.m_bRun is set, the final deletion step waits in a
 * background thread until the upload stops.
 */
package hc.jingzai.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hc.acommon.ZView.FixItemListView;
import hc.acommon.base.BaseFragmentY;
import hc.acommon.base.Base_Activity;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_Sp;
import hc.jingzai.activity.Act_JZServerRegist;
import hc.jingzai.adapter.Adt_Frag_JZSetting_Dev;
import hc.jingzai.bean.JZDeviceInfo;
import hc.jingzai.bean.JZPileInfo;
import hc.jingzai.bean.JZServerInfo;
import hc.jingzai.db.JZDaoUtils;
import hc.jingzai.dialog.Dlg_DevRegist;
import hc.jingzai.dialog.Dlg_Manager;
import hc.jingzai.dialog.Dlg_ServerRegist;
import hc.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//服务器配置和注册设备
@SuppressLint("ValidFragment")
public class Frag_JZSetting extends BaseFragmentY implements View.OnClickListener {

    /**
     * These fields are null until ButterKnife.bind runs in initView.
     */
    @BindView(hc.R.id.ll_ServerName)
    LinearLayout ll_ServerName;
    @BindView(hc.R.id.tv_ServerName)
    TextView tv_ServerName;
    @BindView(hc.R.id.lv_Dev)
    FixItemListView lv_Dev;

    @BindView(hc.R.id.tv_MyDev)
    TextView btnMyDev;
    /**
     * The dialog references are kept so that a tap made while a dialog is showing does not open a
     * second one.
     */
    Dlg_DevRegist mDlg_DevRegist = null;
    Dlg_ServerRegist mDlg_ServerRegist = null;

    @BindView(R.id.btnBack)
    RelativeLayout btnBack;

    /**
     * This is the same list handed to the adapter, and the row positions the adapter reports index
     * into it.
     */
    private List<JZDeviceInfo> mJZDevInfoList = null;
    private JZServerInfo mJZServerInfo;

    private Adt_Frag_JZSetting_Dev mAdt_Frag_JZSetting_Dev;

    @Override
    public int getLayoutId() {
        return hc.R.layout.frag_jz_setting;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {

        // Binding must come first, because initDevInfo and initServerInfo use the bound views.
        ButterKnife.bind(this, getView());

        initDevInfo();
        initServerInfo();

        btnMyDev.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new Dlg_Manager(getContext()).show();
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The server name is re-read on every resume, so a selection changed in Act_JZServerRegist
        // shows up when the user returns.
        initServerInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initDevInfo() {
        mJZDevInfoList = JZDaoUtils.getSingleTon().queryJZDevInfo();

        // The adapter is created only once; later reloads pass the new list through setDevData.
        if (mAdt_Frag_JZSetting_Dev == null) {
            mAdt_Frag_JZSetting_Dev = new Adt_Frag_JZSetting_Dev(getActivity(), mJZDevInfoList, new Adt_Frag_JZSetting_Dev.OnItemBtnClickListener() {
                @Override
                public void onClick(int type, int nPosition) {
                    // Only button type 0, delete, is handled; other types are ignored.
                    if (type == 0) {
                        delete(nPosition);
                    }
                }
            });
            lv_Dev.setAdapter(mAdt_Frag_JZSetting_Dev);
        } else {
            mAdt_Frag_JZSetting_Dev.setDevData(mJZDevInfoList);

        }

        // Only a null result hides the list; a non-null empty list stays visible.
        if (mJZDevInfoList == null) {
            lv_Dev.setVisibility(View.GONE);
        } else {
            lv_Dev.setVisibility(View.VISIBLE);
        }
    }

    private void delete(final int nPosition) {
        ((Base_Activity) getActivity()).alertYesOrNoDialog(getContext(), "设备号删除数据将无法恢复", new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Pile rows whose device number matches the chosen device are removed at once,
                    // even when the device row itself is deleted later.
                    List<JZPileInfo> jzPileInfos = JZDaoUtils.getSingleTon().queryPileInfo();
                    for (JZPileInfo jzPileInfo : jzPileInfos) {
                        if (jzPileInfo.getDevNo().equals(mJZDevInfoList.get(nPosition).getStrDeviceNum())) {
                            JZDaoUtils.getSingleTon().delPileInfo(jzPileInfo);
                        }
                    }

                    // The device object is captured now, so the delayed step deletes the tapped
                    // device even if mJZDevInfoList is replaced meanwhile.
                    final JZDeviceInfo jzDeviceInfo = mJZDevInfoList.get(nPosition);
                    final Runnable delDev = new Runnable() {
                        @Override
                        public void run() {
                            JZDaoUtils.getSingleTon().delJZDevInfo(jzDeviceInfo);

                            mJZDevInfoList = JZDaoUtils.getSingleTon().queryJZDevInfo();

                            // With a non-null list, the first remaining device becomes current.
                            // For example, with devices A and B, deleting A sets both keys to B's
                            // number.
                            if (mJZDevInfoList == null) {
                                Util_Sp.putStringToSp("devNum", "");
                                Util_Sp.putStringToSp("pileNum", "");
                            } else {
                                Util_Sp.putStringToSp("devNum", mJZDevInfoList.get(0).getStrDeviceNum());
                                Util_Sp.putStringToSp("pileNum", mJZDevInfoList.get(0).getStrDeviceNum());
                            }

                            initDevInfo();

                            // This string event tells subscribers that the device set changed.
                            EventBus.getDefault().post("JZSetting");
                        }
                    };

                    // 等待上传线程结束后再删除设备：上传进行中时在后台线程等待，界面不等
                    if (ClasNetOp.m_bRun) {
                        // The wait polls the flag every 50 ms off the main thread, so the UI is
                        // not blocked. delDev is then posted to the main looper because it updates
                        // views.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (ClasNetOp.m_bRun) {
                                    try {
                                        Thread.sleep(50);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                new Handler(Looper.getMainLooper()).post(delDev);
                            }
                        }).start();
                    } else {
                        delDev.run();
                    }
                }

                // The confirm dialog is dismissed right away, even when the deletion finishes
                // later.
                dialog.dismiss();
            }
        });
    }

    private void initServerInfo() {
        // When no server is selected, the previous text stays unchanged.
        mJZServerInfo = JZDaoUtils.getSingleTon().querySelJZServerInfo();
        if (mJZServerInfo != null) {
            tv_ServerName.setText("" + mJZServerInfo.getStrServerName());
        }
    }

    public void registDev(JZDeviceInfo jzDeviceInfo) {
        // A new dialog is built only when none exists or the last one has closed.
        if (mDlg_DevRegist == null || !mDlg_DevRegist.isShowing()) {
            mDlg_DevRegist = new Dlg_DevRegist(getActivity(), jzDeviceInfo, new Dlg_DevRegist.OnCloseListener() {
                @Override
                public void onClick(boolean confirm) {
                    if (confirm) {
                        initDevInfo();
                        EventBus.getDefault().post("JZSetting");
                        // After a successful save, the list scrolls to its last row.
                        lv_Dev.smoothScrollToPosition(mJZDevInfoList.size()-1);
                        mDlg_DevRegist.dismiss();
                    } else {
                        mDlg_DevRegist.dismiss();
                    }
                }
            });

            mDlg_DevRegist.setCanceledOnTouchOutside(false);// 使Dialog以外的地方不能被点击
            mDlg_DevRegist.show();
        }
    }

    public void showRegistServerDlg(JZServerInfo jzServerInfo) {
        if (mDlg_ServerRegist == null || !mDlg_ServerRegist.isShowing()) {
            mDlg_ServerRegist = new Dlg_ServerRegist(getActivity(), jzServerInfo, new Dlg_ServerRegist.OnCloseListener() {
                @Override
                public void onClick(boolean confirm) {
                    if (confirm) {
                        mDlg_ServerRegist.dismiss();
                        // The list is reloaded after the dialog closes so the updated server name
                        // is shown.
                        initServerInfo();
                    } else {
                        mDlg_ServerRegist.dismiss();
                    }

                }
            });

            mDlg_ServerRegist.setCanceledOnTouchOutside(false);// 使Dialog以外的地方不能被点击
            mDlg_ServerRegist.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment unregisters from EventBus only if it is registered.
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * The ids mix hc.platform.R and hc.R, matching the generated binder.
     */
    @OnClick({R.id.btnBack, hc.R.id.iv_AddDev, hc.R.id.iv_Server, hc.R.id.iv_Modify})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back asks for confirmation before it finishes the hosting activity.
            case R.id.btnBack:
                ((Base_Activity) getActivity()).alertYesOrNoDialog(getContext(), "确定退出", "确定", "取消", new Dlg_Alert.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            getActivity().finish();
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case hc.R.id.iv_AddDev:
                // A null device tells Dlg_DevRegist to insert a new row instead of updating one.
                registDev(null);
                break;
            case hc.R.id.iv_Server:
                getActivity().startActivity(new Intent(getActivity(), Act_JZServerRegist.class));
                break;
            case hc.R.id.iv_Modify:
                // This passes the server read by initServerInfo; its id is used when Regist is
                // pressed.
                showRegistServerDlg(mJZServerInfo);
                break;
        }
    }

}
