/*
 * Measures slab thickness over Bluetooth in one of two modes, the classic socket link or BLE,
 * chosen by the "loutanType" preference and mirrored in isHtCTorBle. Readings arrive through the
 * BlueService listener callbacks and are passed on the UI thread to the presenter, which adds the
 * value, recomputes the statistics and keeps project and component names. The public update
 * methods redraw the text fields, the list and the curve. The measuring panels show only when the
 * current mode's link reports connected. Save, create and upload check the presenter's data count
 * and its unsaved-readings flag before they prompt or act.
 */
package hc.louban.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.MyScrollView;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Fragment;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.utils.Util_Sp;
import hc.louban.ZView.Zview_SingleGJView;
import hc.louban.activity.Act_LouBan;
import hc.louban.adapter.Adt_Frag_LouBan_GJData;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.dialog.Dlg_LBUploadPrgress;
import hc.louban.math.Math_LBCalculate;
import hc.louban.presenter.Per_Frag_LBTest;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 楼板厚度检测
 */
@SuppressLint("ValidFragment")
public class Frag_LBTest extends Base_Fragment<Frag_LBTest, Per_Frag_LBTest> implements View.OnClickListener, BlueService.Lns_ReadBTDataListener, Adt_Frag_LouBan_GJData.HDValModifyCallback {

    @BindView(R.id.Zview_SingleGJView)
    Zview_SingleGJView m_Zview_SingleGJView; // 厚度曲线图自定义view
    @BindView(R.id.rc_anaylze_GJData)
    RecyclerView     m_rc_anaylze_GJData;   // 单构件厚度数据
    @BindView(R.id.tv_CeDianNum)
    TextView         m_tv_CeDianNum;        // 测点数
    @BindView(R.id.tv_SheJiHD)
    TextView         m_tv_SheJiHD;          // 设计层厚
    @BindView(R.id.tv_HDMax)
    TextView         m_tv_HDMax;            // 厚度最大值
    @BindView(R.id.tv_HDMin)
    TextView         m_tv_HDMin;            // 厚度最小值
    @BindView(R.id.tv_HDAvg)
    TextView         m_tv_HDAvg;            // 厚度平均值
    @BindView(R.id.tv_CeDianHeGeLv1)
    TextView               m_tv_CeDianHeGeLv1;         //测点合格率
    @BindView(R.id.scrollView1)
    MyScrollView           m_scrollView1;              // 放测点参数的scrollv
    /**
     * The two radio buttons act as one mode toggle, and changeLouBanBtn draws their checked state
     * by hand: btnLouban is checked in BLE mode and btnLouBan2 in classic mode.
     */
    @BindView(R.id.btnLouBan)
    RadioButton btnLouban;
    @BindView(R.id.btnLouBan2)
    RadioButton btnLouBan2;
    /**
     * The three EditTexts are pushed to the presenter through setProjAndGJInfo before each reading
     * is stored and before navigation, save and upload.
     */
    @BindView(R.id.et_ZhouXianNumber)
    EditText et_ZhouXianNumber;
    @BindView(R.id.et_ProjName)
    EditText et_ProjName;
    @BindView(R.id.et_GJName)
    EditText et_GJName;
    /**
     * Placeholder shown instead of the tips, scroll and bottom panels while the current link is
     * not connected.
     */
    @BindView(hc.platform.R.id.viewNone)
    LinearLayout viewNone;
    @BindView(hc.platform.R.id.zview_Act_Title1)
    ZView_Act_Title1 zview_Act_Title;
    private Dlg_LBUploadPrgress mDlg_UploadPrgress; // 上传结果滚动条弹出框
    private Adt_Frag_LouBan_GJData mAdt_Frag_LouBan_GJData;          // 偏差数据list
    /**
     * This default holds only until the first read of the "loutanType" preference in setBtBtnImg
     * or onHiddenChanged; changeLouBanBtn also overwrites it.
     */
    public  boolean isHtCTorBle         = true;           // true为经典蓝牙模式，false为BLE模式

    /**
     * Both drawables are built in initView, so changeLouBanBtn draws proper checkmarks only after
     * initView has run.
     */
    private Drawable btnChecktrue;
    private Drawable btnCheckfalse;
    
    /**
     * Shared BLE service; a connect status of 2 is treated as connected throughout this class.
     */
    private BleBlueService    bleBlueService = BleBlueService.getInstance();


    @Override
    protected Per_Frag_LBTest createPresenter() {
        return new Per_Frag_LBTest();
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_lbtest, container, false);
    }

    /**
     * The order matters: initView creates the checkbox drawables before init calls
     * changeLouBanBtn, and initTitle's setBtBtnImg reads the current mode before init runs.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.registBTListener();

        initTitle();
        initView();
        init();
        // The player prepared here is released in onDestroy.
        initBeepSound();
        // This runs after init has already set the panel visibility, and it has the final say. The
        // panels show only when the link of the current mode reports connected.
        if ((isHtCTorBle ? !BlueService.isBtConnect() : bleBlueService.getConnectStatus() != 2)) {
            viewNone.setVisibility(View.VISIBLE);
            ll_lbTest_buttom.setVisibility(View.GONE);
            ll_lbTest_tips.setVisibility(View.GONE);
            m_scrollView1.setVisibility(View.GONE);
        } else {
            viewNone.setVisibility(View.GONE);
            ll_lbTest_buttom.setVisibility(View.VISIBLE);
            m_scrollView1.setVisibility(View.VISIBLE);
            ll_lbTest_tips.setVisibility(View.VISIBLE);
        }

        // The tips text keeps running the shanshuo animation for as long as the view lives.
        Animation toLeft = AnimationUtils.loadAnimation(getContext(),R.anim.shanshuo);
        tv_lbTest_tips.startAnimation(toLeft);
    }


    private void initView() {
        btnChecktrue=getResources().getDrawable(R.mipmap.checkbox_all_true);
        btnCheckfalse=getResources().getDrawable(R.mipmap.checkbox_false);
        //这一步必须要做,否则不会显示.
        btnChecktrue.setBounds(0, 0, 54, 54);
        btnCheckfalse.setBounds(0, 0, 54, 54);
        // The starting state marks classic mode, which matches the default isHtCTorBle of true;
        // init then redraws it from the actual mode.
        btnLouban.setCompoundDrawables(btnCheckfalse,null,null,null);
        btnLouBan2.setCompoundDrawables(btnChecktrue,null,null,null);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hiding stops Bluetooth callbacks. Showing again re-reads the mode and re-runs init, and in
     * BLE mode it first sets the service's mbTeZhengCode to BT_GET_DANDIAN_DATA.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mPresenter.unRegistBTListener();
        } else {
            isHtCTorBle = Util_Sp.getSpBoolean("loutanType");
            if (!isHtCTorBle) {
                bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_DANDIAN_DATA;
            }
            init();
        }
    }

    /**
     * Clearing the unsaved flag means that after init only new readings make back, save and create
     * prompt. A saved component is reloaded, and otherwise a fresh one is created.
     */
    private void init() {
        mPresenter.registBTListener();
        setBtBtnImg();
        changeLouBanBtn(isHtCTorBle);
        mPresenter.setIsGetBtData(false);
        if (mPresenter.getIsHaveSave()) {
            mPresenter.refreshGjInfo();
        } else {
            mPresenter.creatGjInfo();
        }

    }

    /**
     * The player is nulled after release so that beepSound skips it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unRegistBTListener();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * setBtBtnImg runs here so the title's Bluetooth icon and device name match the link before
     * the first reading.
     */
    private void initTitle() {
        zview_Act_Title.setTitle(getStr(R.string.str_louban));
        zview_Act_Title.setBackVisible(true);
        zview_Act_Title.setTvText(getStr(R.string.str_exit));
        setBtBtnImg();

        zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {//返回按钮
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {//退出点击
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zview_Act_Title.setFunctionOnClick(new View.OnClickListener() {//蓝牙按钮
            @Override
            public void onClick(View v) {
                // The current text fields are pushed to the presenter before leaving for the
                // Bluetooth screen, so typed names are not lost.
                mPresenter.setProjAndGJInfo(et_ZhouXianNumber.getText().toString(), et_ProjName.getText().toString(), et_GJName.getText().toString());
                Intent inBt = new Intent(getContext(), Act_BlueTooth.class);
                inBt.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Request code 7 is not handled here, since onActivityResult only calls super.
                startActivityForResult(inBt, 7);
            }
        });

    }

    /** 震动 */
    private void zhenDong(int time) {
        // The cast means the fragment must be hosted by Act_LouBan; vibration happens only when
        // that activity's setting is on.
        if (((Act_LouBan) getActivity()).getZhenDong()) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(time);
        }
    }

    private MediaPlayer mediaPlayer;

    /** 初始化音乐的播放 */
    private void initBeepSound() {
        // Any failure while loading the sound is only printed, so setup problems never reach the
        // caller.
        try {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // A previous player is released first so that calling this again does not leak it.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 我们通过context上下文，获取资源
            Resources  resources  = getContext().getResources();
            // 我们需要找到装载音频的Raw文件夹
            AssetFileDescriptor file = resources.openRawResourceFd(R.raw.beepshort);
            // Offset and length are passed because a raw resource is a slice of a larger file; the
            // descriptor can be closed once setDataSource has taken it.
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            // prepare is synchronous, so the sound is ready for start as soon as this returns.
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /** 设置铃声 */
    private void beepSound() {
        // Plays only when the activity's voice setting is on and a player exists.
        if (((Act_LouBan) getActivity()).getVoiceValue()) {
            if (mediaPlayer != null) {
                mediaPlayer.start();// 播放
            }
        }
    }

    /**
     * Applied to both left and right channels; as an instance field it is set before any method
     * reads it.
     */
    private float BEEP_VOLUME = 0.50f;

    /** 返回处理 */
    public void back() {
        // Unsaved readings trigger a save prompt. Confirm saves with code 2, and cancel finishes
        // without saving; the dialog is dismissed either way.
        if (mPresenter.getIsGetBtData()) {
            new Dlg_Alert(getActivity(), getStr(R.string.str_ifSaveGj), getStr(R.string.str_save), getStr(R.string.str_cancel), true, new Dlg_Alert.OnCloseListener() {

                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        mPresenter.saveData(2);
                    } else {
                        getActivity().finish();
                    }
                    dialog.dismiss();
                }
            }).show();
        } else {
            getActivity().finish();
        }

    }

    /** 设置蓝牙按钮图片 */
    public void setBtBtnImg() {
        // A hidden fragment keeps its views as they are; the mode is re-read from preferences on
        // every visible call.
        if (isHidden()) {
            return;
        }
        isHtCTorBle = Util_Sp.getSpBoolean("loutanType");
        // In classic mode the link counts as connected only when the bound service exists and
        // mbBTSocketConnflag is 2. Otherwise the panels are hidden and the toggle is redrawn.
        if (isHtCTorBle) {
            if (BlueServiceManager.bindService != null) {
                if (BlueService.mbBTSocketConnflag == 2) {
                    zview_Act_Title.setFunctionVisible(true, R.mipmap.btn_bluetooth_click, "", getResources().getDimension(R.dimen.xhdpi_35dp), getResources().getDimension(R.dimen.xhdpi_32dp));
                    // The device label is built as start name, a newline, then name end.
                    zview_Act_Title.setTv_Function1(BlueServiceManager.bindService.getStartName() + "\n" + BlueServiceManager.bindService.getBTNameEnd());
                    ll_lbTest_tips.setVisibility(View.VISIBLE);
                    m_scrollView1.setVisibility(View.VISIBLE);
                    ll_lbTest_buttom.setVisibility(View.VISIBLE);
                    viewNone.setVisibility(View.GONE);
                } else {// 蓝牙被断开...监听蓝牙处改变图片
                    zview_Act_Title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "", getResources().getDimension(R.dimen.xhdpi_35dp), getResources().getDimension(R.dimen.xhdpi_32dp));
                    zview_Act_Title.setTv_Function1("");
                    ll_lbTest_tips.setVisibility(View.GONE);
                    m_scrollView1.setVisibility(View.GONE);
                    ll_lbTest_buttom.setVisibility(View.GONE);
                    viewNone.setVisibility(View.VISIBLE);
                    changeLouBanBtn(isHtCTorBle);
                }
            } else { // 服务没有...直接设置图片
                zview_Act_Title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "", getResources().getDimension(R.dimen.xhdpi_35dp), getResources().getDimension(R.dimen.xhdpi_32dp));
                zview_Act_Title.setTv_Function1("");
                ll_lbTest_tips.setVisibility(View.GONE);
                m_scrollView1.setVisibility(View.GONE);
                ll_lbTest_buttom.setVisibility(View.GONE);
                viewNone.setVisibility(View.VISIBLE);
                changeLouBanBtn(isHtCTorBle);
            }
        } else {
            // BLE mode reads its dimensions through Act_LouBan.resourcesInstance rather than the
            // fragment's getResources.
            if (bleBlueService.getConnectStatus() == 2) {
                zview_Act_Title.setFunctionVisible(true, R.mipmap.btn_bluetooth_click, "", Act_LouBan.resourcesInstance.getDimension(R.dimen.xhdpi_35dp), Act_LouBan.resourcesInstance.getDimension(R.dimen.xhdpi_32dp));
                zview_Act_Title.setTv_Function1(bleBlueService.getStartName() + "\n" + bleBlueService.getBTNameEnd());
                ll_lbTest_tips.setVisibility(View.VISIBLE);
                m_scrollView1.setVisibility(View.VISIBLE);
                ll_lbTest_buttom.setVisibility(View.VISIBLE);
                viewNone.setVisibility(View.GONE);
            } else {
                zview_Act_Title.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "", Act_LouBan.resourcesInstance.getDimension(R.dimen.xhdpi_35dp), Act_LouBan.resourcesInstance.getDimension(R.dimen.xhdpi_32dp));
                zview_Act_Title.setTv_Function1("");
                ll_lbTest_tips.setVisibility(View.GONE);
                m_scrollView1.setVisibility(View.GONE);
                ll_lbTest_buttom.setVisibility(View.GONE);
                viewNone.setVisibility(View.VISIBLE);
                changeLouBanBtn(isHtCTorBle);
            }
        }
    }

    /**
     * Returns true when input is missing, showing one toast for the first empty field, and the
     * project name is checked first. For example, with both fields empty only the project-name
     * toast appears. Callers then drop the reading.
     */
    public boolean checkInfoInput() {
        if (null == et_ProjName.getText().toString() || et_ProjName.getText().toString().length() == 0) {
            showToast("请输入工程名称");
            return true;
        } else if (null == et_GJName.getText().toString() || et_GJName.getText().toString().length() == 0) {
            showToast("请输入构件名称");
            return true;
        }

        return false;
    }

    /**
     * 解析显示出底面厚度
     *
     * @param fileData 接收数据
     */
    public void displayRxData(String rxDataFenGe, final byte[] fileData) {
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (checkInfoInput()) {
                    return;
                }
                mPresenter.addHouDuVal(fileData);
                mPresenter.calcuPara();
                mPresenter.setProjAndGJInfo(et_ZhouXianNumber.getText().toString(), et_ProjName.getText().toString(), et_GJName.getText().toString());
                mPresenter.setIsGetBtData(true);
                zhenDong(100);
                beepSound();
            }
        });
    }

    /** 更新有关构件的View */
    public void updateInfoView(LouBanGJInfo info) {
        et_ZhouXianNumber.setText(info.getStrZhouXianNo() + "");
        et_ProjName.setText(info.getStrProjName() + "");
        et_GJName.setText(info.getStrGjName() + "");
        // The hdData string formats the component's positive deviation followed by its negative
        // deviation.
        tv_lbTest_HDData.setText(String.format(getStr(R.string.hdData), info.getNZhengPianCha(), info.getNFuPianCha()));
    }

    /** 更新算法中需要显示的View */
    public void updateCaculView(LouBanGJInfo info) {
        updateCeDianView(info);
        updateListView(info);
        // Scrolling to the last index keeps the newest reading in view; the scroll is skipped when
        // the thickness list is null.
        if (null != info.getnHouDuList()) {
            m_rc_anaylze_GJData.scrollToPosition(info.getnHouDuList().size() - 1);
        }
        m_Zview_SingleGJView.setDataAndScroll(info);
    }

    public void updateCeDianView(LouBanGJInfo info) {
        m_tv_CeDianNum.setText(info.getNCeDianNum() + "");
        m_tv_SheJiHD.setText(info.getNSheJiHD() + "");
        m_tv_HDMax.setText(info.getNMaxHD() + "");
        m_tv_HDAvg.setText(info.getNAvgHD() + "");
        m_tv_HDMin.setText(info.getNMinHD() + "");
        m_tv_CeDianHeGeLv1.setText(Math_LBCalculate.getInstance().Carry(info.getFCeDianHeGeLv(), 1) + "");
    }

    /**
     * The adapter and its layout manager are created on the first call only; later calls just hand
     * the new info to the existing adapter.
     */
    public void updateListView(LouBanGJInfo info) {
        if (mAdt_Frag_LouBan_GJData == null) {
            mAdt_Frag_LouBan_GJData = new Adt_Frag_LouBan_GJData(getContext(), info, 0);
            mAdt_Frag_LouBan_GJData.setHDValModifyListener(this);
            m_rc_anaylze_GJData.setLayoutManager(new LinearLayoutManager(getContext()));
            m_rc_anaylze_GJData.setAdapter(mAdt_Frag_LouBan_GJData);
        } else {
            mAdt_Frag_LouBan_GJData.setData(info);
        }
    }

    /**
     * Edits reported by the adapter through this callback are not acted on.
     */
    @Override
    public void onModifynPos(int pos) {
    }

    @BindView(hc.platform.R.id.tv_lbTest_HDData)
    TextView tv_lbTest_HDData;
    @BindView(R.id.ll_lbTest_buttom)
    LinearLayout ll_lbTest_buttom;

    @Override
    @OnClick({R.id.tv_ProjMore,R.id.bt_lbTest_create, R.id.bt_lbTest_save, R.id.bt_lbTest_upLoad,R.id.btnLouBan,R.id.btnLouBan2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ProjMore:
                mPresenter.setProjAndGJInfo(et_ZhouXianNumber.getText().toString(), et_ProjName.getText().toString(), et_GJName.getText().toString());
                // proMore gets trimmed values, while setProjAndGJInfo just above stores them
                // untrimmed.
                mPresenter.proMore(et_ZhouXianNumber.getText().toString().trim(),et_ProjName.getText().toString().trim());
                break;
            case R.id.bt_lbTest_create:
                createGJInfoShow();
                break;
            case R.id.bt_lbTest_save:
                saveDataShow();
                break;
            case R.id.bt_lbTest_upLoad:
                upLoadShow();
                break;
            case R.id.btnLouBan:
            case R.id.btnLouBan2:
                ((Act_LouBan)getContext()).setLaBaType(!isHtCTorBle);
                changeLouBanBtn(!isHtCTorBle);
                break;
            default:
                break;
        }
    }
    
    /** 改变楼板按钮 */
    private void changeLouBanBtn(boolean BlueBle) {
        // This is where a tap changes the mode flag; the method itself writes no preference.
        isHtCTorBle = BlueBle;
        Log.e("Sunny楼板","改变状态"+isHtCTorBle);
        if (!isHtCTorBle) {
            btnLouban.setCompoundDrawables(btnChecktrue,null,null,null);
            btnLouBan2.setCompoundDrawables(btnCheckfalse,null,null,null);
        } else {
            btnLouban.setCompoundDrawables(btnCheckfalse,null,null,null);
            btnLouBan2.setCompoundDrawables(btnChecktrue,null,null,null);
        }
    }

    /** 上传点击事件 */
    private void upLoadShow() {
        // Three gates apply: a zero data count means nothing to send, and a "louBan" preference of
        // two characters or fewer means no server. Otherwise unsaved readings are saved with code
        // 3, and already-saved data is uploaded directly.
        if (mPresenter.getHouDuData() == 0) {
            showToast("暂无数据");
        } else if (Util_Sp.getSpString("louBan").length() <= 2) {
            ((Base_Activity) getActivity()).alertDialog(getContext(), "暂无可用服务器");
        } else {
            mPresenter.setProjAndGJInfo(et_ZhouXianNumber.getText().toString(), et_ProjName.getText().toString(), et_GJName.getText().toString());
            if (mPresenter.getIsGetBtData()) {
                mPresenter.saveData(3);
            } else {
                mPresenter.upLoad();
            }
        }
    }

    /** 构件上传 */
    public void upload(LouBanGJInfo info) {
        // A null info is ignored, and so is a call made while a progress dialog is still showing.
        // The single component is marked selected and wrapped in a one-element list for the
        // dialog.
        if (null != info) {
            if (null == mDlg_UploadPrgress || !mDlg_UploadPrgress.isShowing()) {
                ArrayList<LouBanGJInfo> list = new ArrayList<>();
                info.setBSelect(true);
                list.add(info);
                mDlg_UploadPrgress = new Dlg_LBUploadPrgress(getContext(), list, 1);
                mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
                // The close callback does nothing, so closing the dialog triggers no refresh here.
                mDlg_UploadPrgress.setOnCloseListener(new Dlg_LBUploadPrgress.OnCloseHTUploadDlgListener() {
                    @Override
                    public void onCloseLBUploadDlg(boolean refresh) {
                    }
                });//设置dialog消失的监听
                mDlg_UploadPrgress.show();//弹出上传结果滚动条弹出框
            }
        }
    }

    public String getGjName() {
        return et_GJName.getText().toString();
    }

    public String getProName() {
        return et_ProjName.getText().toString();
    }

    @BindView(R.id.ll_lbTest_tips)
    LinearLayout ll_lbTest_tips;
    @BindView(R.id.tv_lbTest_tips)
    TextView tv_lbTest_tips;
    /** 保存显示 */
    private void saveDataShow() {
        // Saving needs both a non-zero data count and unsaved readings; it calls saveData with
        // code -1.
        if (mPresenter.getHouDuData() == 0) {
            showToast("暂无数据");
        } else {
            if (mPresenter.getIsGetBtData()) {
                mPresenter.setProjAndGJInfo(et_ZhouXianNumber.getText().toString(), et_ProjName.getText().toString(), et_GJName.getText().toString());
                mPresenter.saveData(-1);
            } else {
                showToast("暂无新数据");
            }
        }
    }

    /** 显示创建新构件 */
    private void createGJInfoShow() {
        // A zero data count means the current component is still empty, so no new one is made.
        if (mPresenter.getHouDuData() == 0) {
            showToast("已经是新构件");
        } else {
            if (mPresenter.getIsGetBtData()) {
                // Confirm saves with code 1. Cancel stores the current component name under
                // "lbShiShiTestGJName" and then creates a new component without saving.
                new Dlg_Alert(getActivity(), getStr(R.string.str_ifSaveGj), getStr(R.string.str_save), getStr(R.string.str_cancel), true, new Dlg_Alert.OnCloseListener() {

                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            mPresenter.saveData(1);
                        } else {
                            Util_Sp.putStringToSp("lbShiShiTestGJName", getGjName());
                            mPresenter.creatGjInfo();
                        }
                        dialog.dismiss();
                    }
                }).show();
            } else {
                mPresenter.creatGjInfo();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Same path as displayRxData. The try only guards the posting call, such as a null activity
     * after detach, and not the Runnable body, which runs later.
     */
    @Override
    public void readBTDanDianData(final byte[] danDianData) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (checkInfoInput()) {
                        return;
                    }
                    mPresenter.addHouDuVal(danDianData);
                    mPresenter.calcuPara();
                    mPresenter.setProjAndGJInfo(et_ZhouXianNumber.getText().toString(), et_ProjName.getText().toString(),
                            et_GJName.getText().toString());
                    mPresenter.setIsGetBtData(true);
                    zhenDong(100);
                    beepSound();
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The other listener callbacks are left empty; this screen reacts only to single-point
     * thickness data.
     */
    @Override
    public void readBTDeviceNO() {

    }

    @Override
    public void readBTFileDirName(List<Bean_Bt_SocketProjInfo> rootFileList, int readStep) {

    }

    @Override
    public void readBTRootDirName(List<Bean_Bt_SocketProjInfo> rootFileList) {

    }

    @Override
    public void readBTFileData(String fileInfo, byte[] fileData) {

    }

    @Override
    public void readBTHTBData(int index, String deviceNo) {

    }

    @Override
    public void readSEnStatus(boolean isSenIsConnect) {

    }

    @Override
    public void readBTDYBData(byte nFCode, int nFlag, Object objCurrent) {

    }
}
