/*
 * Fragment that lists LaBaGJInfo records in a ListView and drives batch select, delete, upload,
 * share and save operations through the presenter Per_Frag_LaBaGouJian. Views and clicks are wired
 * by the matching ViewBinder, and all of them are routed to onClick. The presenter loads data and
 * calls back into the public methods here (initView, setCbAllSelect, dataRarSucc, successOtherSave
 * and others) to update the list and the footer text. The flag mbDelOrUploadOrPi switches between
 * browsing, where tapping a row opens the analysis screen and a long press deletes, and a batch
 * mode where the title row is hidden and the host Act_LaBa shows action buttons. The back action
 * leaves batch mode first and only finishes the activity when the fragment is already browsing.
 */
package hc.laba.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.acommon.ZView.ZView_Act_Title2;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.activity.Act_Picture;
import hc.acommon.base.Base_Fragment;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.constant.Const_Para;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_Loading;
import hc.acommon.dialog.Dlg_TwoMess;
import hc.acommon.utils.Util_Share;
import hc.laba.activity.Act_LaBa;
import hc.laba.activity.Act_LaBaAnalyze;
import hc.laba.adapter.Adt_Frag_LaBa_GJ;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.presenter.Per_Frag_LaBaGouJian;
import hc.laba.zview.Zview_LaBaGJLimitPW;
import hc.platform.R;

import java.io.File;
import java.util.List;

/**
 * 构件
 */
@SuppressLint("ValidFragment")
public class Frag_LaBaGouJian extends Base_Fragment<Frag_LaBaGouJian, Per_Frag_LaBaGouJian> implements View.OnClickListener, Adt_Frag_LaBa_GJ.Lns_LaBaGJItemClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @BindView(R.id.zview_Act_Title2)
    ZView_Act_Title2 m_zview_Act_Title2;

    @BindView(hc.R.id.bt_share)
    Button m_bt_share;
    @BindView(hc.R.id.bt_Upload)
    Button m_bt_Upload;
    @BindView(hc.R.id.bt_Del)
    Button m_bt_Del;

    /**
     * Flags passed to the host's showBtn and dismissBtn and to the presenter's saveAndShareRar.
     * btnOkOp dismisses all five.
     */
    public static final int SHOW_DEL = 0;
    public static final int SHOW_UPLAOD = 1;
    public static final int SHOW_PCHULI = 2;
    public static final int SHOW_SAVE_RAR = 3;
    public static final int SHOW_SHARE_RAR = 4;

    /**
     * True while batch mode is on. It blocks row clicks, long presses and picture clicks, and
     * changes what back does.
     */
    boolean mbDelOrUploadOrPi = false;

    private Zview_LaBaGJLimitPW m_Zview_LaBaGJLimitPW;
    private Adt_Frag_LaBa_GJ m_Adt_Frag_LaBa_GJ;
    @BindView(hc.R.id.lv_GouJian)
    ListView m_lv_gj;

    @BindView(R.id.ll_GouJianTitle)
    LinearLayout m_ll_GouJianTitle;
    @BindView(R.id.cb_lbGouJ_selAll)
    CheckBox cb_lbGouJ_selAll;

    @BindView(hc.R.id.tvLaBaMessage)
    TextView tvLaBaMessage;

    /**
     * Mirrors the select-all checkbox. Clicks send its negation to the presenter; only
     * setCbAllSelect and leaving batch mode change it here.
     */
    private boolean m_bSelectAll = false;

    /**
     * Created on the first showLoading and reused afterwards, so one dialog serves both saving and
     * sharing.
     */
    private Dlg_Loading loading;

    @Override
    protected Per_Frag_LaBaGouJian createPresenter() {
        return new Per_Frag_LaBaGouJian();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(hc.R.layout.frag_labagoujian, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initTitle must follow super so the bound title view exists, and the presenter reload
        // runs in the same order that onHiddenChanged uses.
        super.onActivityCreated(savedInstanceState);
        // 初始化标题
        initTitle();
        mPresenter.initData();
        mPresenter.updateGJBylimit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 当UI界面隐藏或者显示的时候调用
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again; hiding it does no work.
        if (!hidden) {
            mPresenter.initData();
            mPresenter.updateGJBylimit();
        }
    }

    private void initTitle() {
        m_zview_Act_Title2.setTitle("拉拔检测");
        m_zview_Act_Title2.setBackVisible(true);
        setBtBtnImg();
        m_zview_Act_Title2.setTvText(getStr(hc.R.string.str_exit));
        m_zview_Act_Title2.setFunction2Img(hc.R.drawable.btn_huoqu_bg);

        // The back icon and the back text both go through back(), so batch mode is closed before
        // the activity finishes.
        m_zview_Act_Title2.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        m_zview_Act_Title2.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        m_zview_Act_Title2.setFunction1OVisible(View.INVISIBLE);

        m_zview_Act_Title2.setFunction1OnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),
                        Act_BlueTooth.class);
                // REORDER_TO_FRONT brings an existing Bluetooth activity forward instead of
                // stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });

        m_zview_Act_Title2.setFunction20Visible(View.INVISIBLE);
    }

    public void setFlagMaterToThere(boolean b) {
        this.isMeterToThere = b;
    }

    public boolean isMeterToThere = false;


    public void back() {
        if (mbDelOrUploadOrPi) {
            btnOkOp();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Passing false for every flag makes the host dismiss each button group. Each call also clears
     * the presenter's selection, which happens five times.
     */
    private void btnOkOp() {
        showDelOrUploadOrPiView(false, SHOW_DEL);
        showDelOrUploadOrPiView(false, SHOW_UPLAOD);
        showDelOrUploadOrPiView(false, SHOW_PCHULI);
        showDelOrUploadOrPiView(false, SHOW_SAVE_RAR);
        showDelOrUploadOrPiView(false, SHOW_SHARE_RAR);
    }

    /**
     * The row chosen last by a tap or a picture click. updateGJInfo reuses it.
     */
    private int mPosition = 0;

    //初始化适配器
    public void initView(List<LaBaGJInfo> listGJ) {
        // The first call builds the adapter and registers the listeners once. Later calls only
        // swap the data and move the selection back to row 0.
        if (m_Adt_Frag_LaBa_GJ == null) {
            m_Adt_Frag_LaBa_GJ = new Adt_Frag_LaBa_GJ(getContext(), listGJ, 0);
            m_Adt_Frag_LaBa_GJ.setLnsAllCheckListener(this);
            m_lv_gj.setAdapter(m_Adt_Frag_LaBa_GJ);//set适配器
            m_lv_gj.setOnItemClickListener(this);
            m_lv_gj.setOnItemLongClickListener(this);
        } else {
            m_Adt_Frag_LaBa_GJ.setData(listGJ);
            setSelGjPos(0);
        }
    }

    //更新数据信息
    public void setAdtFragGJLaBaData(List<LaBaGJInfo> listGJ) {
        // A null list is ignored. This relies on initView having created the adapter already.
        if (listGJ != null) {
            m_Adt_Frag_LaBa_GJ.setData(listGJ);
        }
    }

    public void updateAdtFragLaBaProJData() {
        if (m_Adt_Frag_LaBa_GJ != null) {
            m_Adt_Frag_LaBa_GJ.notifyDataSetChanged();
        }
    }


    // 设置当前选中的构件信息
    public void setSelGjPos(int iGJPos) {
        if (m_Adt_Frag_LaBa_GJ != null) {
            m_Adt_Frag_LaBa_GJ.SetSelectPos(iGJPos);
        }
    }

    /**
     * Updates the checkbox image and the footer count. For 12 records with 3 selected, the footer
     * reads "12个构件，已选择3个"; with none selected it reads "12个构件".
     */
    public void setCbAllSelect(boolean selAll) {
        m_bSelectAll = selAll;
        //底部checkbox显示
        if (selAll) {
            if (cb_lbGouJ_selAll != null) {
                cb_lbGouJ_selAll.setBackgroundResource(hc.R.mipmap.checkbox_all_true);
            }
        } else {
            if (cb_lbGouJ_selAll != null) {
                cb_lbGouJ_selAll.setBackgroundResource(hc.R.mipmap.checkbox_false);
            }
        }
        if (mPresenter.getSelectGJNum() <= 0) {
            tvLaBaMessage.setText(mPresenter.m_ListGJ.size() + "个构件");
        } else {
            tvLaBaMessage.setText(mPresenter.m_ListGJ.size() + "个构件，已选择" + mPresenter.getSelectGJNum() + "个");
        }
    }

    /**
     * 设置屏幕阴影效果
     *
     * @param darken:透明度
     */
    private void setScreenBgDarken(float darken) {
        // Writes the same 0.0–1.0 value to both the window alpha and the dim amount, then
        // reapplies the attributes so the change takes effect.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = darken;// 0.0f-1.0f
        lp.dimAmount = darken;// 0.0f-1.0f
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * true enters batch mode: the title row is hidden and the host shows the buttons for iFlag.
     * false restores the row, asks the host to hide those buttons and clears every selection. The
     * host is only called when the activity is an Act_LaBa.
     */
    public void showDelOrUploadOrPiView(boolean bDel, int iFlag) {
        mbDelOrUploadOrPi = bDel;
        if (mbDelOrUploadOrPi) {
            m_ll_GouJianTitle.setVisibility(View.GONE);
            if (getActivity() instanceof Act_LaBa) {
                ((Act_LaBa) getActivity()).showBtn(iFlag);
            }
        } else {
            m_ll_GouJianTitle.setVisibility(View.VISIBLE);
            if (getActivity() instanceof Act_LaBa) {
                ((Act_LaBa) getActivity()).dismissBtn(iFlag);
            }
            m_bSelectAll = false;
            mPresenter.setAllSelect(m_bSelectAll);
        }
    }

    /**
     * Clears the selection and redraws the rows but stays in batch mode.
     */
    public void delOrUploadOrPiCancel() {
        mPresenter.setAllSelect(false);
        updateAdtFragLaBaProJData();
    }

    public void updateGJInfo() {
        mPresenter.updateGJInfo(mPosition);
    }

    /**
     * The icon changes only when a service is bound. Any state other than 2 shows the normal icon,
     * and without a bound service the icon is left as it is.
     */
    private void setBtBtnImg() {
        if (null != BlueServiceManager.bindService) {
            // 2: 蓝牙已连接
            if (BlueService.mbBTSocketConnflag == 2) {
                m_zview_Act_Title2.setFunction1Img(hc.R.mipmap.btn_bluetooth_click);
            } else {
                m_zview_Act_Title2.setFunction1Img(hc.R.mipmap.btn_bluetooth_normal);
            }
        }
    }


    public void setCancleAndYesEnable(boolean bIsEnable) {
        if (getActivity() instanceof Act_LaBa) {
            ((Act_LaBa) getActivity()).setBtnEnable(bIsEnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    //单击跳转到分析界面
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int pos, long id) {
        // Taps are ignored in batch mode. A position at or past the adapter count returns before
        // mPosition changes.
        if (!mbDelOrUploadOrPi) {
            if (m_Adt_Frag_LaBa_GJ == null
                    || pos >= m_Adt_Frag_LaBa_GJ.getCount()) {
                return;
            }
            mPosition = pos;
            setSelGjPos(mPosition);
            Intent intent = new Intent(getActivity(), Act_LaBaAnalyze.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Request code 3 marks the return from the analysis screen.
            startActivityForResult(intent, 3);
        }
    }

    //长按删除
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int pos, long id) {
        longBtnDel(pos);
        // Returning true consumes the long press, so no item click fires after it.
        return true;
    }

    private void longBtnDel(final int pos) {
        if (!mbDelOrUploadOrPi) {
            if (m_Adt_Frag_LaBa_GJ == null
                    || pos >= m_Adt_Frag_LaBa_GJ.getCount()) {
                return;
            }

            mPresenter.delGJOpByLongClick(pos);
        }
    }

    /**
     * 分享压缩包
     */
    private void showShare() {
        // With no records selected, an alert is shown and the presenter is not called.
        if (mPresenter.getSelectGJNum() == 0) {
            new Dlg_Alert(getActivity(), getStr(hc.R.string.str_noChoiceFiel), false, new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        mPresenter.showShare();
    }

    public void dataRarSucc(final File rarFile) {
        // Runs on the UI thread so the presenter may report from any thread. stopLoading does
        // nothing if no dialog was created.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopLoading();
                Util_Share.getInstance().allShare(getContext(), rarFile);
            }
        });
    }

    /**
     * 另存压缩包
     */
    private void showOtherSave() {
        if (mPresenter.getSelectGJNum() == 0) {
            new Dlg_Alert(getActivity(), getStr(hc.R.string.str_noChoiceFiel), false, new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }

        // The dialog is shown first and then given its text and listener. On cancel it is only
        // dismissed; on confirm the loading dialog appears before packing starts.
        Dlg_TwoMess dlg = new Dlg_TwoMess(getActivity());
        dlg.show();
        dlg.setValue2(getStr(hc.R.string.str_OtherPath) + Const_Para.APPS_INFO[4][1]);
        dlg.setListener(new Dlg_TwoMess.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // 打包并另存
                    showLoading(getStr(hc.R.string.str_saving));
                    mPresenter.saveAndShareRar(true, SHOW_SAVE_RAR);
                }
                dialog.dismiss();
            }
        });
    }

    public void successOtherSave() {
        // Hops to the UI thread like dataRarSucc before closing the loading dialog and showing the
        // toast.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopLoading();
                showToast(getString(hc.R.string.str_saveSucc));
            }
        });
    }

    //loading框
    public void showLoading(String str) {
        // A null str keeps whatever message the reused dialog showed last.
        if (loading == null) {
            loading = new Dlg_Loading(getActivity());
        }
        loading.setCanceledOnTouchOutside(false);
        loading.show();
        if (str != null) {
            loading.setMess(str);
        }
    }

    private void stopLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }


    @Override
    @OnClick({R.id.ll_GouJianTitle, R.id.cb_lbGouJ_selAll, hc.R.id.bt_saveJar, hc.R.id.bt_share, hc.R.id.bt_Upload, hc.R.id.bt_Del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_GouJianTitle:
                mPresenter.allSelectOp(!m_bSelectAll);
                break;
            case hc.R.id.bt_saveJar:
                showOtherSave();
                break;
            case hc.R.id.bt_share:
                showShare();
                break;
            case R.id.cb_lbGouJ_selAll:
                mPresenter.allSelectOp(!m_bSelectAll);
                break;
            case hc.R.id.bt_Upload:
                mPresenter.uploadGJOp();
                break;
            case hc.R.id.bt_Del:
                mPresenter.delGJOp(true);
                break;

            default:
                break;
        }
    }

    @Override
    public void picOnClick(int type, int position) {
        // Type 0 opens the picture screen with request code 15, but not in batch mode. Type 1
        // behaves like a long press. Other types are ignored.
        if (type == 0) {
            if (!mbDelOrUploadOrPi) {
                mPosition = position;
                setSelGjPos(mPosition);
                Intent intent = new Intent(getContext(), Act_Picture.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(intent, 15);
            }
        } else if (type == 1) {
            longBtnDel(position);
        }
    }

    @Override
    public void gjCheckBoxSelect() {
        mPresenter.updateAllGJCheckBox();
    }
}
