/*
 * Collects single-point readings from either a classic Bluetooth service or a BLE service, groups
 * them into areas of ceQuTanNum points in m_HTDataList, recomputes per-area averages, strength
 * strings and whole-record statistics through Math_HTCalculate, and persists the shared
 * HuiTanGJInfo singleton to the database and to preferences. Readings arrive on the reader's
 * thread in readBTDanDianData or displayRxData, are checked there, and are posted as message 0x400
 * to dataHandler, which runs addHTData, updateCaculQD, setHListVisible, saveData and showZhiShi in
 * that order. The HuiTanGJInfo and Bean_HuiTanInfo singletons, together with the flat cursor
 * m_nHTDataIndex, are the state shared by every path. makeNew must run before initData, and
 * initData before initView, because each step reads what the previous one wrote into the
 * singleton.
 */
package hc.huitan.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import hc.R;
import hc.acommon.ZView.MyScrollView;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.activity.Act_Picture;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Fragment;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bluetooth.BTReceiver;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_Loading;
import hc.acommon.dialog.Dlg_SaoMa;
import hc.acommon.uploadwebservice.Upload_WebService;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Str;
import hc.acommon.utils.Util_Toast;
import hc.huitan.ZView.Zview_HTAnalyzeView;
import hc.huitan.ZView.Zview_ViewPagerForScrollView;
import hc.huitan.activity.Act_HuiTan;
import hc.huitan.activity.Act_HuiTan_HouDu;
import hc.huitan.activity.Act_HuiTan_TanHua;
import hc.huitan.activity.Act_HuiTan_TestPara;
import hc.huitan.adapter.Adt_Act_HuiTanTest_ViewPager;
import hc.huitan.adapter.Adt_PopupDownList;
import hc.huitan.bean.Bean_ErWeiMaInfo_SCBJ;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.Bean_TestProMess;
import hc.huitan.bean.Bean_XJSZHTShiYanShiList;
import hc.huitan.bean.Bean_XJSZHTShiYanTaskList;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTActResultCode;
import hc.huitan.constant.Const_HTFeiBiao;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.dialog.Dlg_ErWeiMaInfo;
import hc.huitan.dialog.Dlg_HTUploadPrgress;
import hc.huitan.dialog.Dlg_ShiYanPwd;
import hc.huitan.dialog.Dlg_ShowShiYanShiList;
import hc.huitan.math.Math_HTCalculate;
import hc.huitan.presenter.Per_Frag_HTTest;
import hc.huitan.upload.Thread_UploadHTToXJSZ;
import hc.huitan.util.Util_QiangDuToString;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/*******************************************************************************
 * 展示回弹检测的view，即主view。
 ******************************************************************************/
@SuppressLint("ValidFragment")
public class Frag_HTTest extends Base_Fragment<Frag_HTTest, Per_Frag_HTTest> implements View.OnClickListener,
        ViewPager.OnPageChangeListener, BlueService.Lns_ReadBTDataListener, BlueService.Lns_BTStatusListener,
        Dlg_ErWeiMaInfo.OnCloseHTErWeiMaDlgListener {

    /*-------------------------------回弹相关-工程属性-----------------------------------------*/

    // 工程相关
    private String m_strProName = "";
    /**
     * Mirrors the component-number text field; getTextInfo refreshes it from the field and
     * saveDataToDB writes it back to HuiTanGJInfo and to the saved-parameter JSON.
     */
    private String m_strGjNO = "";
    private byte m_bCeQuNum = 0; // 记录工程设置里的测区数
    private byte m_bCeMian = 0; // 记录测试面
    /**
     * Index into strArrHTQuXian. Whenever that table changes it is clamped, to the last entry in
     * setHTOrGQHTData and to 0 in initView, so that strArrHTQuXian[m_bQuXian] cannot go out of
     * range.
     */
    private byte m_bQuXian = 0;
    private byte m_bType = 0; // 记录种类
    private byte m_bQd = 0; // 记录强度
    private byte m_bJiaoDu = 0; // 角度；

    /**
     * Check-mark drawables for the three mode radio buttons. Their bounds are set in
     * onActivityCreated because setCompoundDrawables draws with whatever bounds the drawable
     * already has.
     */
    private Drawable btnChecktrue;
    private Drawable btnCheckfalse;

    // 测量的强度相关参数
    private float m_fQDMin = -1; // 强度最小值
    private float m_fQDAvg = -1; // 强度平均值
    private float m_fQDBiaoCha = -1; // 强度标准差
    /**
     * A negative value means no average has been entered and is shown as "--". getTextInfo and
     * initTanhua parse it back from the displayed text, and makeAndShowTanHuaAvg recomputes it
     * from the per-area lists.
     */
    private float m_fTanHuaAvg = -1; // 碳化平均值
    private float m_fQDTsDing = -1; // 强度推定值

    /**
     * Set by shanWeiZhi: true when the last area still holds at least one point after the newest
     * point was cleared, false when that area must be removed.
     */
    private boolean m_bIsExistHTValue;

    // 数据记录相关列表
    private List<Bean_HuiTanInfo> m_HTDataList = null; // 存储回弹数据的列表
    private List<Bean_HuiTanTanHuaInfo> m_THDataList = null;// 存储碳化数据的列表
    /**
     * Flat cursor over all points: area = index / ceQuTanNum, slot = index % ceQuTanNum. For
     * example, with 16 points per area, index 35 is slot 3 of the third area (area index 2).
     */
    private int m_nHTDataIndex = 0; // 记录回弹对应测区数据的偏移量
    /**
     * Points per area; judgeCeQuNum sets it to 5, 10, 12 or 16 from the device name and curve, and
     * a curve change in quFenMakeMess may change it again.
     */
    private int ceQuTanNum = 16; // 每个测区的测点数
    private int ceQuNumIndex = 0; // 用来画图的测区当前位置

    /**
     * The area record that addHTData last wrote, either a new record or the existing last one.
     */
    public Bean_HuiTanInfo m_htHuiTanInfo = null;

    /**
     * Currently selected page of the view pager. setParaView reads min/max from this area, and
     * onHiddenChanged and onPageSelected set it.
     */
    private int mnScrolPos = 0;
    /**
     * Connected device name cut at the first "-" by setHTOrGQHTData; its contains checks against
     * judgeDevType choose curve tables, input screens and which fields get saved.
     */
    private String mStrCurDeviceName = "";// 当前设备的名字

    private Dlg_Loading loading;
    private BTReceiver mBTReceiver;
    /**
     * Curve label table for the current device type; quXian choices index into it, so its length
     * bounds m_bQuXian.
     */
    private String[] strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN;
    /**
     * Holds the chosen lab number between the password check and the task choice, where it is
     * written to the "SHIYANCODE" preference.
     */
    private String shiYanShiCode = "";
    /**
     * Mirrors the "isHuiTanShiShi" preference; changeShiShiState keeps the two in step, and upLoad
     * uses it to decide whether the live-upload checks apply.
     */
    private boolean isShiShiUp = false;
    /**
     * Set from outside through isXuCe(boolean). While true, the live-upload toggle is locked, and
     * the next makeNew returns without resetting anything and clears the flag.
     */
    private boolean isXuCe = false;

    /**
     * Tells whether the live-upload toggle may be used; passed into the upload progress dialog.
     */
    private boolean isCanOpenShiShi = true;
    /**
     * True after an explicit save or when every area is full; each new reading clears it. back()
     * asks for confirmation only while it is false.
     */
    private boolean isSaveData = false;

    private BleBlueService bleBlueService = BleBlueService.getInstance();

    /**
     * true selects the classic BlueService path, false the BLE service; the value is read again
     * from the "huitanType" preference on show and in setBtBtnImg.
     */
    public boolean isHtCTorBle = true;

    private String TAG = "Robin回弹-实时";

    /**声音类**/
    private MediaPlayer mediaPlayer;
    /**
     * Plays R.raw.beep when an area is completed; mediaPlayer plays R.raw.beepshort for every
     * other point.
     */
    private MediaPlayer longMediaPlayer;
    /**
     * Applied to both players through MediaPlayer.setVolume, whose scale runs from 0 to 1.
     */
    private float BEEP_VOLUME = 0.5f;// 声音播放器的音量

    /* ---------------------------控件属性--------------------------- */
    @BindView(R.id.zview_HtTest_Title1)
    ZView_Act_Title1 zview_HtTest_Title1;
    /**
     * Placeholder shown instead of the pager while m_HTDataList is empty, switched by
     * setHListVisible.
     */
    @BindView(R.id.ic_htTest_nullTestData)
    LinearLayout ic_htTest_nullTestData;// 空panel

    /**
     * Chart of all areas. setHTViewData feeds it the list and the first out-of-range area, and
     * reSetZhuViewHight sizes it to the free space.
     */
    @BindView(R.id.zhv_htTest_HTAnalyzeView)
    Zview_HTAnalyzeView zhv_htTest_HTAnalyzeView; // 测区表
    @BindView(R.id.tv_htTest_HSQDVal)
    TextView tv_htTest_HSQDVal;// 回弹强度

    // 文本类控件
    @BindView(R.id.et_htTest_proName)
    EditText et_htTest_proName;
    @BindView(R.id.et_htTest_gjNo)
    EditText et_htTest_gjNo;
    @BindView(R.id.et_htTest_CeQuNum)
    EditText et_htTest_CeQuNum; // 测区数
    @BindView(R.id.tv_htTest_makeQiangD)
    TextView tv_htTest_makeQiangD; // 强度推定值
    @BindView(R.id.tv_htTest_BSubQiangD)
    TextView tv_htTest_BSubQiangD; // 标准差
    @BindView(R.id.tv_htTest_minQiangD)
    TextView tv_htTest_minQiangD; // 强度最小值
    @BindView(R.id.tv_htTest_avgQiangD)
    TextView tv_htTest_avgQiangD; // 强度平均值
    @BindView(R.id.tv_htTest_HTMinAndMax)
    TextView tv_htTest_HTMinAndMax; // 最小与最大
    @BindView(R.id.tv_htTest_HTAvg)
    TextView tv_htTest_HTAvg;
    @BindView(R.id.tv_htTest_ceQuIndex)
    TextView tv_htTest_ceQuIndex; // 当前测区序号
    @BindView(R.id.tv_htTest_JiaoDu)
    TextView tv_htTest_JiaoDu; // 角度
    @BindView(R.id.tv_htTest_TH)
    TextView tv_htTest_TH; // 碳化
    @BindView(R.id.tv_htTest_tanHuaAvg)
    TextView tv_htTest_tanHuaAvg; // 碳化值
    @BindView(R.id.tv_htTest_ceMian)
    TextView tv_htTest_ceMian; // 测面
    @BindView(R.id.tv_htTest_gjType)
    TextView tv_htTest_gjType;
    @BindView(R.id.tv_htTest_qD)
    TextView tv_htTest_qD;
    @BindView(R.id.tv_htTest_quXian)
    TextView tv_htTest_quXian;// 回弹------曲线
    @BindView(R.id.tv_htTest_ErWeiMa)
    TextView tv_htTest_ErWeiMa;// 二维码
    @BindView(R.id.tv_htTest_More)
    TextView tv_htTest_More;
    @BindView(R.id.tv_htTest_CeQuNumText)
    TextView tv_htTest_CeQuNumText; // 测区数
    @BindView(R.id.tv_htTest_ceQuIndexText)
    TextView tv_htTest_ceQuIndexText;
    @BindView(R.id.tv_htTest_gjTypeText)
    TextView tv_htTest_gjTypeText;
    @BindView(R.id.tv_htTest_gjNoText)
    TextView tv_htTest_gjNoText;
    @BindView(R.id.tv_htTest_left)
    TextView tv_htTest_left;
    @BindView(R.id.tv_htTest_center)
    TextView tv_htTest_center;
    @BindView(R.id.tv_htTest_right)
    TextView tv_htTest_right;
    @BindView(R.id.tv_htTest_lastHtVal)
    TextView tv_htTest_lastHtVal; // 上一炮值

    // 布局类控件
    @BindView(R.id.ll_htTest_gjType)
    LinearLayout ll_htTest_gjType; // 构件类型
    @BindView(R.id.ll_htTest_qD)
    LinearLayout ll_htTest_qD; // 构件强度
    @BindView(R.id.ll_htTest_quXian)
    LinearLayout ll_htTest_quXian; // 曲线
    @BindView(R.id.ll_htTest_ceMian)
    LinearLayout ll_htTest_ceMian; // 测面
    @BindView(R.id.ll_htTest_JiaoDu)
    LinearLayout ll_htTest_JiaoDu; // 角度
    @BindView(R.id.ll_htTest_isShiShi)
    LinearLayout ll_htTest_isShiShi; // 实时
    @BindView(R.id.ll_htTest_NoBlue)
    LinearLayout ll_htTest_NoBlue;
    /**
     * Panel shown when no Bluetooth link is up; its id comes from hc.platform.R rather than this
     * module's R.
     */
    @BindView(hc.platform.R.id.viewNone)
    LinearLayout viewNone;//蓝牙未连接界面
    /**
     * Bottom button bar; its position is the lower bound used when sizing the chart.
     */
    @BindView(R.id.ll_htTest_btView)
    LinearLayout ll_htTest_btView;
    @BindView(R.id.ll_htTest_TH)
    LinearLayout ll_htTest_TH;
    @BindView(R.id.ll_htTest_show)
    LinearLayout ll_htTest_show;
    @BindView(R.id.ll_htTest_avg_input)
    LinearLayout ll_htTest_avg_input;
    /**
     * Point-group rows; initView and quFenMakeMess show or hide these four so that the visible
     * columns match ceQuTanNum.
     */
    @BindView(R.id.ll_htTestH_6To8)
    LinearLayout ll_htTestH_6To8;
    @BindView(R.id.ll_htTestH_9To16)
    LinearLayout ll_htTestH_9To16;
    @BindView(R.id.ll_htTestH_10To12)
    LinearLayout ll_htTestH_10To12;
    @BindView(R.id.ll_htTestH_12To16)
    LinearLayout ll_htTestH_12To16;
    @BindView(R.id.ll_htTest_jiao_mian)
    LinearLayout ll_htTest_jiao_mian;
    @BindView(R.id.ll_htTest_type_qD)
    LinearLayout ll_htTest_type_qD;
    @BindView(R.id.ll_htTest_qiangdu1)
    LinearLayout ll_htTest_qiangdu1;
    @BindView(R.id.ll_htTest_qiangdu2)
    LinearLayout ll_htTest_qiangdu2;

    // 图片类
    @BindView(R.id.iv_htTest_isShiShi)
    ImageView iv_htTest_isShiShi;
    @BindView(R.id.iv_htTest_pic1)
    ImageView iv_htTest_pic1;
    @BindView(R.id.iv_htTest_pic2)
    ImageView iv_htTest_pic2;

    // 按钮控件
    @BindView(R.id.bt_htTest_tanHuaAvg)
    Button bt_htTest_tanHuaAvg;
    @BindView(R.id.bt_htTest_New)
    Button bt_htTest_New;
    @BindView(R.id.scrollView1)
    MyScrollView m_scrollView1;
    @BindView(R.id.rl_htTest_HTAnalyzeView)
    RelativeLayout rl_htTest_HTAnalyzeView;
    /**
     * Pieces of the device name split on "-"; only element 0 is kept.
     */
    private String[] strArrDeviceName;
    @BindView(R.id.zvfs_htTest_HTData)
    Zview_ViewPagerForScrollView zvfs_htTest_HTData;

    /**
     * Built lazily in initView and dropped when the fragment is hidden, so each show attaches a
     * fresh adapter to the pager.
     */
    private Adt_Act_HuiTanTest_ViewPager adt_act_huiTanTest_viewPager;

    @BindView(R.id.ll_htTest_tips)
    LinearLayout ll_htTest_tips;
    @BindView(R.id.tv_htTest_tips)
    TextView tv_htTest_tips;

    /**
     * btnHTK1 and btnHTK2 are marked together when isHtCTorBle is true and btnHTJ when it is
     * false; changeHuiTanBtn keeps the three in step.
     */
    @BindView(R.id.btnHTK1)
    RadioButton btnHTK1;
    @BindView(R.id.btnHTK2)
    RadioButton btnHTK2;
    @BindView(R.id.btnHTJ)
    RadioButton btnHTJ;

    /**
     * Kept so that a second tap while the scan dialog is open does not open another.
     */
    private Dlg_SaoMa saoMiaoDlg;

    /**
     * Single popup instance shared by every drop-down list; showDownProList toggles it.
     */
    private PopupWindow popup;

    @Override
    protected Per_Frag_HTTest createPresenter() {
        // Presenter that builds the pick-list dialogs and new component numbers for this view.
        return new Per_Frag_HTTest();
    }

    /**
     * 加载布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_httest, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Setup order matters: listeners and the title come first so that setBtBtnImg can refresh
        // the layout, then sound, then makeNew, and only then initData, which reads what makeNew
        // stored.
        super.onActivityCreated(savedInstanceState);
        // Makes this fragment the receiver of readings and link events, and switches the classic
        // service to single-point mode.
        registBTListener();
        initTitle();

        // 数据的初始化
        if (bleBlueService.getConnectStatus() != BluetoothProfile.STATE_DISCONNECTED
                && BlueService.isBtConnect()){
            // The data layout is shown only when the BLE service is not disconnected and the
            // classic service also reports a link; 8 and 0 are View.GONE and View.VISIBLE.
            viewNone.setVisibility(8);
            ll_htTest_btView.setVisibility(0);
            m_scrollView1.setVisibility(0);
            ll_htTest_tips.setVisibility(0);
        }else {
            viewNone.setVisibility(0);
            ll_htTest_btView.setVisibility(8);
            ll_htTest_tips.setVisibility(8);
            m_scrollView1.setVisibility(8);
        }

        // 提示闪烁动画
        Animation shanshuo = AnimationUtils.loadAnimation(getContext(), R.anim.shanshuo);
        // The tips text blinks for as long as the view exists; the animation comes from
        // R.anim.shanshuo.
        tv_htTest_tips.startAnimation(shanshuo);

        // 初始化声音
        initBeepSound();
        // Both players are prepared up front so that each reading can beep without waiting to
        // load.
        initLongBeepSound();

        // While isXuCe is set, the live-upload row is disabled and dimmed to 40% alpha; otherwise
        // it is enabled at full alpha.
        if (isXuCe) {
            isCanOpenShiShi = false;
            ll_htTest_isShiShi.setEnabled(false);
            iv_htTest_isShiShi.setAlpha(0.4f);
        } else {
            isCanOpenShiShi = true;
            ll_htTest_isShiShi.setEnabled(true);
            iv_htTest_isShiShi.setAlpha(1f);
        }
        // makeNew refills the singleton from saved parameters; initData then copies those values
        // into the fields.
        makeNew();
        initData();

        // With no readings yet, the record adopts the remote device number unless one is already
        // stored, so alertDevConnErr has a number to compare against later.
        if ((m_HTDataList == null || m_HTDataList.size() == 0) && HuiTanGJInfo.getInstance().getStrDevNo().length() == 0) {
            HuiTanGJInfo.getInstance().setStrDevNo(Bean_RemoteDevInfo.getInstance().strDevNo);
        }

        // Waits 500 ms on a worker thread so that layout has measured the views before
        // reSetZhuViewHight reads their positions.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                reSetZhuViewHight();
            }
        }).start();
        // Bounds of 54 by 54 pixels are set here because setCompoundDrawables uses the drawables'
        // existing bounds.
        btnChecktrue = getResources().getDrawable(R.mipmap.checkbox_all_true);
        btnCheckfalse = getResources().getDrawable(R.mipmap.checkbox_false);
        btnChecktrue.setBounds(0, 0, 54, 54);
        btnCheckfalse.setBounds(0, 0, 54, 54);
        // Starts with btnHTJ marked; setBtBtnImg and changeHuiTanBtn later mark the buttons from
        // the real mode.
        btnHTK1.setCompoundDrawables(btnCheckfalse, null, null, null);
        btnHTK2.setCompoundDrawables(btnCheckfalse, null, null, null);
        btnHTJ.setCompoundDrawables(btnChecktrue, null, null, null);

    }

    /**
     * Resizes the chart to fill the space between its container and the button bar: val = bar.y -
     * container.y - bar.height. If val is at least R.dimen.xhdpi_140dp, the height becomes val
     * minus R.dimen.xhdpi_40dp; otherwise it is fixed at R.dimen.xhdpi_150dp. For example, with a
     * bar at y=1500 and 200 px high and the container at y=600, val is 700; if the two dimensions
     * resolve to 280 and 80 px, the chart gets 620 px.
     */
    private void reSetZhuViewHight() {
        // Called half a second after the screen shows; the screen may have been left by then.
        android.app.Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Skips the resize when the fragment has been detached or either view is gone,
                // since positions read from gone views are not meaningful.
                if (!isAdded() || ll_htTest_btView.getVisibility() == View.GONE
                        || zhv_htTest_HTAnalyzeView.getVisibility() == View.GONE) {
                    return;
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) zhv_htTest_HTAnalyzeView.getLayoutParams();
                float val = ll_htTest_btView.getY() - rl_htTest_HTAnalyzeView.getY() - ll_htTest_btView.getHeight();
                if (val >= getResources().getDimension(R.dimen.xhdpi_140dp)) {
                    lp.height = (int) (val - getResources().getDimension(R.dimen.xhdpi_40dp));
                    zhv_htTest_HTAnalyzeView.setLayoutParams(lp);
                    zhv_htTest_HTAnalyzeView.invalidate();
                } else {
                    lp.height = (int) getResources().getDimension(R.dimen.xhdpi_150dp);
                    zhv_htTest_HTAnalyzeView.setLayoutParams(lp);
                    zhv_htTest_HTAnalyzeView.invalidate();
                }
            }
        });
    }

    /**
     * 显示或者隐藏时都会调用，所以除非只要控件不要数据的操作，不然就要带上隐藏与显示判断
     * 同时这里添加的我是将显示时候调用的方法和onActivityCreate时调用的方法统一起来了
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding stops the classic data thread; showing re-reads the mode, restarts reception and
        // rebuilds data and layout in the same order as onActivityCreated.
        super.onHiddenChanged(hidden);
        if (hidden) {
            // BT_GET_DATA_STOP tells the reader to stop producing readings while the screen is
            // hidden.
            if (BlueServiceManager.bindService != null) {
                BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);
            }
            // Dropping the adapter makes initView build and attach a new one on the next show.
            adt_act_huiTanTest_viewPager = null;
        } else {
            isHtCTorBle = Util_Sp.getSpBoolean("huitanType");
            if (isHtCTorBle) {
                if (BlueServiceManager.bindService != null) {
                    // A listener is installed only if none is set, so a listener already
                    // registered there is kept.
                    if (BlueServiceManager.bindService.getReadBTDataListener() == null) {
                        BlueServiceManager.bindService.setReadBTDataListener(this);
                    }
                    // The thread is started before the feature code is switched to single-point
                    // readings.
                    BlueServiceManager.bindService.startBTDataThread();
                    BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DANDIAN_DATA);
                }
            }

            // 设置蓝牙按钮的图片
            setBtBtnImg();

            // Repeats the isXuCe lock from onActivityCreated. Under Const_HTFeiBiao.isXinJiang the
            // New button is also dimmed and made unclickable, so the pending record cannot be
            // replaced.
            if (isXuCe) {
                isCanOpenShiShi = false;
                ll_htTest_isShiShi.setEnabled(false);
                iv_htTest_isShiShi.setAlpha(0.4f);
                if (Const_HTFeiBiao.isXinJiang) {
                    bt_htTest_New.setAlpha(0.4f);
                    bt_htTest_New.setClickable(false);
                }
            } else {
                isCanOpenShiShi = true;
                ll_htTest_isShiShi.setEnabled(true);
                iv_htTest_isShiShi.setAlpha(1f);
                bt_htTest_New.setAlpha(1f);
                bt_htTest_New.setClickable(true);
            }
            // Resets the record to a new component, unless isXuCe asks to keep the current one.
            makeNew();

            // 数据的初始化
            initData();
            // The curve table must be chosen before initView indexes into it with m_bQuXian.
            setHTOrGQHTData();
            initView();

            // Selects the last area when there is data, so the pager and indicator open on the
            // newest readings.
            if (m_HTDataList == null || m_HTDataList.size() == 0) {
                if (HuiTanGJInfo.getInstance().getStrDevNo().length() == 0) {
                    HuiTanGJInfo.getInstance().setStrDevNo(Bean_RemoteDevInfo.getInstance().strDevNo);
                }
                mnScrolPos = 0;
            } else {
                mnScrolPos = m_HTDataList.size() - 1;
            }

            // 设置蓝牙按钮的图片
            setBtBtnImg();

            // 将测区显示出来出来
            showZhiShi();

            // The same delayed resize as on creation, since visibility changes above can move the
            // button bar.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    reSetZhuViewHight();
                }
            }).start();
            //在Fragment中隐藏显示时调用此方法，将蓝牙接收改为单点
            if (!isHtCTorBle) {
                // In BLE mode, the service's feature code is switched to single-point readings
                // each time the screen is shown.
                bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_DANDIAN_DATA;
            }
        }
    }

    /**
     * Must be called before the fragment is shown, because onActivityCreated and onHiddenChanged
     * read the flag and makeNew consumes it.
     */
    public void isXuCe(boolean isXuCe) {
        this.isXuCe = isXuCe;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the curve table and the view only when visible; a hidden fragment is refreshed
        // later by onHiddenChanged.
        if (isHidden()) {
        } else {
            setHTOrGQHTData();
            initView();
        }
    }
    /**
     * Device-name prefix for which the curve table was last chosen when no data existed; it stops
     * the table being re-picked, and m_bQuXian re-clamped, on every refresh.
     */
    private String mStrBefDeviceName = "";

    /**
     * Picks the curve label table. With readings present it follows the device name stored on the
     * record, so the record keeps its own curves. Without readings it follows the connected
     * device, but only when that prefix changed. The order of the contains checks decides which
     * table wins if a name matches more than one judgeDevType entry.
     */
    private void setHTOrGQHTData() {
        if (!isHtCTorBle) {
            mStrCurDeviceName = bleBlueService.currentBleName;
        } else {
            if (BlueServiceManager.bindService != null) {
                mStrCurDeviceName = BlueServiceManager.bindService.getBTName();
            }
        }
        if (mStrCurDeviceName != null && mStrCurDeviceName.length() > 0) {
            // For example, "ABC-1234" becomes "ABC"; a name without "-" is kept whole.
            strArrDeviceName = mStrCurDeviceName.split("-");
            if (strArrDeviceName != null && strArrDeviceName.length > 0) {
                mStrCurDeviceName = strArrDeviceName[0];
            }
        } else {
            mStrCurDeviceName = "";
        }
        Log.e(TAG,"设备名：" + HuiTanGJInfo.getInstance().getStrDeviceName());
        Log.e(TAG,"设备名--：" + isHtCTorBle+"---"+mStrCurDeviceName +"---"+mStrBefDeviceName);
        if (m_HTDataList != null && m_HTDataList.size() > 0) {
            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {
                strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_450;
            } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
                strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_550;
            } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
                strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN;
            }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
                strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_75;
            }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
                strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_20;
            }
            // Clamps to the last entry so that a curve index saved under a longer table still
            // names a valid label.
            if (m_bQuXian >= strArrHTQuXian.length) {
                m_bQuXian = (byte) (strArrHTQuXian.length - 1);
            }
            tv_htTest_quXian.setText(strArrHTQuXian[m_bQuXian]);
        } else {
            // "".contains(x) is false for any non-empty x, so the first connected device always
            // selects a table; an empty current name is contained in anything and skips selection.
            if (!mStrBefDeviceName.contains(mStrCurDeviceName)) {
                if (mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[1])) {
                    strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_450;
                } else if (mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[2])) {
                    strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_550;
                } else if (mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[0])) {
                    strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN;
                }else if (mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[4])) {
                    strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_75;
                }else if (mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[3])) {
                    strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_20;
                }
                if (m_bQuXian >= strArrHTQuXian.length) {
                    m_bQuXian = (byte) (strArrHTQuXian.length - 1);
                }
                tv_htTest_quXian.setText(strArrHTQuXian[m_bQuXian]);
                mStrBefDeviceName = mStrCurDeviceName;
            }
        }
    }

    /*---------------------------回弹与蓝牙设备的对应管理--------------------------------*/
    public boolean alertDevConnErr() {
        // Returns true, and posts a toast from the UI thread, when the record already holds
        // readings taken on a different device number; readings are then dropped by the caller. If
        // the record has no number stored, it adopts the current one and returns false. With no
        // readings it always returns false.
        if (m_HTDataList != null && m_HTDataList.size() > 0) {
            String strCurDevNo = Bean_RemoteDevInfo.getInstance().strDevNo;
            if (strCurDevNo == null || !strCurDevNo.equals(HuiTanGJInfo.getInstance().getStrDevNo())) {
                if (Util_Str.isEmpty(HuiTanGJInfo.getInstance().getStrDevNo())) {
                    HuiTanGJInfo.getInstance().setStrDevNo(strCurDevNo);
                    return false;
                } else {
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Util_Toast.showToast(getContext(), "请连接仪器编号为" + HuiTanGJInfo.getInstance()
                                    .getStrDevNo() + "设备蓝牙", 0);
                        }
                    });
                }

                return true;
            }
        }
        return false;
    }

    /**
     * 蓝牙数据展示
     */
    public void displayRxData(String strCeQuIndex, byte[] data) {
        // Entry for raw readings from the classic path. It runs on the caller's thread, so checks
        // post toasts to the UI thread and the data itself goes through dataHandler.
        try {
            if (alertDevConnErr()) {
                return;
            }
            // A reading is refused until a component number has been typed.
            if (et_htTest_gjNo.getText().toString() == null || et_htTest_gjNo.getText().toString().length() == 0) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showToast("请输入构件编号");
                    }
                });
                return;
            }
            // The area count must parse and lie in 1..100; non-numeric text throws in
            // Integer.valueOf and lands in the catch below, so the reading is dropped.
            if (et_htTest_CeQuNum.getText().toString() == null || et_htTest_CeQuNum.getText().toString().length() == 0
                    || Integer.valueOf(et_htTest_CeQuNum.getText().toString()) == 0 || Integer
                    .valueOf(et_htTest_CeQuNum.getText().toString()) > 100) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showToast("请重新输入测区数，且测区数取值范围[1,100]");
                    }
                });
                return;
            }

            // Readings are forwarded only while the cursor's area is below the area count. For
            // example, with 10 areas of 16 points, index 160 gives area 10, which is not below 10,
            // so the reading is discarded.
            if (m_nHTDataIndex / ceQuTanNum < Integer.valueOf(et_htTest_CeQuNum.getText().toString().trim())) {
                // 将数据传递到Handler中处理
                Bundle bundleBtData = new Bundle();
                bundleBtData.putByteArray("data", data);
                Message msgBtData = new Message();
                // 0x400 is the only message code dataHandler acts on; both reading paths use it.
                msgBtData.what = 0x400;
                msgBtData.obj = bundleBtData;
                dataHandler.sendMessage(msgBtData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the Bluetooth listeners and frees both players; the players are nulled so that
        // beepSound and beepLongSound skip them.
        super.onDestroy();
        unRegistBTListener();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (longMediaPlayer != null) {
            longMediaPlayer.release();
            longMediaPlayer = null;
        }
    }

    /**
     * The receiver delivers link events to btStatus, btAclDisconnected and the other BTReceiver
     * callbacks; the classic service gets this fragment as reader and is started in single-point
     * mode.
     */
    private void registBTListener() {
        mBTReceiver = new BTReceiver(getContext());
        mBTReceiver.setListener(this);
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setReadBTDataListener(this);
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DANDIAN_DATA);
            BlueServiceManager.bindService.startBTDataThread();
        }
    }

    /**
     * Stops data and clears the listener so that the service no longer calls back into a destroyed
     * fragment.
     */
    private void unRegistBTListener() {
        mBTReceiver.unRegisterListener();
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);
            BlueServiceManager.bindService.setReadBTDataListener(null);
        }
    }

    private void initTitle() {
        // Title setup: both back controls call back(4), which may finish the activity, and the
        // function button opens the Bluetooth screen.
        zview_HtTest_Title1.setTitle(getStr(R.string.htTest));
        zview_HtTest_Title1.setBackVisible(true);
        zview_HtTest_Title1.setTvText(getStr(R.string.str_back));
        if (BlueServiceManager.bindService != null) {
            // 立马显示已经连接好的蓝牙
            setBtBtnImg();
        }
        zview_HtTest_Title1.setBtBackOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                back(4);
            }
        });

        zview_HtTest_Title1.setTvBackOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                back(4);
            }
        });
        zview_HtTest_Title1.setFunctionOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), Act_BlueTooth.class);
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Its result comes back in onActivityResult, which re-checks that the connected
                // device matches the record.
                startActivityForResult(i, Const_HTActResultCode.ACT_HT_FRAG_HTTEST_ALERT);
            }
        });
    }

    /**
     * Navigates to another tab (1 meter, 2 component list, 3 settings) or finishes the activity
     * (4). When the record holds between 1 and the area count of areas and has not been saved, a
     * confirmation dialog is shown first. Otherwise it navigates at once; this also covers an
     * empty list. It does nothing if not hosted by Act_HuiTan.
     */
    public void back(int isGJList) {
        if (getActivity() == null || !(getActivity() instanceof Act_HuiTan)) {
            return;
        }
        if (m_HTDataList != null && m_HTDataList.size() > 0 && m_HTDataList.size() <= Integer.valueOf(et_htTest_CeQuNum
                .getText().toString())) {
            if (isSaveData) {
                if (isGJList == 1) {
                    ((Act_HuiTan) getActivity()).setRbCheck(1);
                    ((Act_HuiTan) getActivity()).showMeterFrag();
                } else if (isGJList == 2) {
                    ((Act_HuiTan) getActivity()).setRbCheck(2);
                    ((Act_HuiTan) getActivity()).showGouJianFrag();
                } else if (isGJList == 3) {
                    ((Act_HuiTan) getActivity()).setRbCheck(3);
                    ((Act_HuiTan) getActivity()).showHTSettingFrag();
                } else if (isGJList == 4) {
                    // Finishes without a prompt because the record was already saved.
                    getActivity().finish();
                }
            } else {
                ((Base_Activity) getActivity()).alertYesOrNoDialog(getContext(), getStr(R.string.str_ifBack),
                        getStr(R.string.str_abort), getStr(R.string.str_cancel), new Dlg_Alert.OnCloseListener() {

                            @Override
                            public void onClick(Dialog dialog, boolean flag) {
                                // flag is true when the abort choice was confirmed; the dialog is
                                // dismissed in either case.
                                if (flag) {
                                    if (isGJList == 1) {
                                        ((Act_HuiTan) getActivity()).setRbCheck(1);
                                        ((Act_HuiTan) getActivity()).showMeterFrag();
                                    } else if (isGJList == 2) {
                                        ((Act_HuiTan) getActivity()).setRbCheck(2);
                                        ((Act_HuiTan) getActivity()).showGouJianFrag();
                                    } else if (isGJList == 3) {
                                        ((Act_HuiTan) getActivity()).setRbCheck(3);
                                        ((Act_HuiTan) getActivity()).showHTSettingFrag();
                                    } else if (isGJList == 4) {
                                        getActivity().finish();
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
            }
        } else {
            // No readings, or more areas than the count, so nothing is at stake and it navigates
            // directly.
            if (isGJList == 1) {
                ((Act_HuiTan) getActivity()).setRbCheck(1);
                ((Act_HuiTan) getActivity()).showMeterFrag();
            } else if (isGJList == 2) {
                ((Act_HuiTan) getActivity()).setRbCheck(2);
                ((Act_HuiTan) getActivity()).showGouJianFrag();
            } else if (isGJList == 3) {
                ((Act_HuiTan) getActivity()).setRbCheck(3);
                ((Act_HuiTan) getActivity()).showHTSettingFrag();
            } else if (isGJList == 4) {
                ((Act_HuiTan) getActivity()).finish();
            }

        }
    }

    /**
     * Loads the singleton record into fields. m_bQuXian is read first because judgeCeQuNum needs
     * it to decide points per area, and m_nHTDataIndex depends on that count. Exceptions are
     * printed and leave the fields as they were.
     */
    public void initData() {
        try {
            m_bQuXian = HuiTanGJInfo.getInstance().getBQuXian();
            judgeCeQuNum();
            // 读取回弹相关对应的数据
            Bean_HuiTanInfo.getInstance().paseHuiTanData(HuiTanGJInfo.getInstance().getBArrHuiTanData());
            // 读取碳化相关的数据
            Bean_HuiTanTanHuaInfo.getInstance().paseAllTanHuaData(HuiTanGJInfo.getInstance().getBPaseTanHua4());
            // 获取回弹和碳化相关的列表
            m_HTDataList = Bean_HuiTanInfo.getInstance().getHTDataList();
            // Both lists are taken only after the parse calls above have refreshed the singletons
            // from the record's bytes.
            m_THDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();

            // 读取当前列表的index值，为继续接收数据做准备：之前的测区数*每测区测点数 + 最后一条记录中首个没有数据的偏移量
            if (m_HTDataList != null && m_HTDataList.size() > 0) {
                // Finds where reception should resume: the first negative slot of the last area.
                // For example, with 16 points and 3 areas, if the last array starts [30, 31, -1,
                // ...], the index is 2*16+2 = 34. If the last area is full, the index becomes 3*16
                // = 48, the start of a fourth area.
                byte[] dateArry = m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan;
                boolean b = true;
                for (int i = 0; i < dateArry.length; i++) {
                    if (dateArry[i] < 0) {
                        m_nHTDataIndex = (m_HTDataList.size() - 1) * ceQuTanNum + i;
                        b = false;
                        break;
                    }
                }
                if (b) {
                    m_nHTDataIndex = m_HTDataList.size() * ceQuTanNum;
                }
            } else {
                m_nHTDataIndex = 0;
            }

            // The rest of the record's parameters are copied so that initView can clamp them and
            // show their labels.
            m_strProName = HuiTanGJInfo.getInstance().getStrProjName();
            m_strGjNO = HuiTanGJInfo.getInstance().getStrGjNo();
            m_bCeQuNum = HuiTanGJInfo.getInstance().getBCeQuNum();
            m_bCeMian = HuiTanGJInfo.getInstance().getBCeMian();
            m_bQd = HuiTanGJInfo.getInstance().getBSheJiQiangDu();
            m_bType = HuiTanGJInfo.getInstance().getBLeiXing();
            m_bJiaoDu = HuiTanGJInfo.getInstance().getBJiaoDu();
            m_fTanHuaAvg = HuiTanGJInfo.getInstance().getFTanHuaAvg();
            // Live-upload state persists across sessions through this preference.
            isShiShiUp = Util_Sp.getSpBoolean("isHuiTanShiShi", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the layout from the record's device name and curve: which rows and inputs show, the
     * labels, the clamped parameters, and the computed values. Nothing is done while the device
     * name is null.
     */
    public void initView() {

        if (HuiTanGJInfo.getInstance().getStrDeviceName() == null) {
            return;
        }

        Log.e(TAG,"曲线：" + HuiTanGJInfo.getInstance().getBQuXian()
                +"规范："+ HuiTanGJInfo.getInstance().getStrDeviceName());

        // Device type judgeDevType[4] works with 5 points per area, so the higher point rows are
        // hidden and the angle/face and live-upload rows are removed.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
            ll_htTest_type_qD.setVisibility(View.VISIBLE);
            ll_htTest_avg_input.setVisibility(View.GONE);
            ll_htTest_jiao_mian.setVisibility(View.GONE);
            ll_htTest_isShiShi.setVisibility(View.GONE);
            ll_htTestH_6To8.setVisibility(View.INVISIBLE);
            ll_htTestH_9To16.setVisibility(View.INVISIBLE);
        }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
            // Device type judgeDevType[3] hides angle/face and live upload; the last point row
            // shows only for the HT20_QUXIAN_XINJIANG curve, which uses 16 points.
            ll_htTest_type_qD.setVisibility(View.VISIBLE);
            ll_htTest_avg_input.setVisibility(View.VISIBLE);
            ll_htTest_jiao_mian.setVisibility(View.GONE);
            ll_htTest_isShiShi.setVisibility(View.GONE);
            ll_htTestH_6To8.setVisibility(View.VISIBLE);
            ll_htTestH_9To16.setVisibility(View.VISIBLE);
            ll_htTestH_10To12.setVisibility(View.VISIBLE);
            if (HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_XINJIANG){
                ll_htTestH_12To16.setVisibility(View.VISIBLE);
            }else{
                ll_htTestH_12To16.setVisibility(View.INVISIBLE);
            }

        }else{
            ll_htTest_type_qD.setVisibility(View.GONE);
            ll_htTest_avg_input.setVisibility(View.VISIBLE);
            ll_htTest_jiao_mian.setVisibility(View.VISIBLE);
            ll_htTest_isShiShi.setVisibility(View.VISIBLE);
            // Other devices show all rows, except that judgeDevType[0] with the
            // HT_QUXIAN_INDEX_YUN_NAN curve (10 points) hides the two highest rows.
            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0]) && HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN){
                ll_htTestH_6To8.setVisibility(View.VISIBLE);
                ll_htTestH_9To16.setVisibility(View.VISIBLE);
                ll_htTestH_10To12.setVisibility(View.INVISIBLE);
                ll_htTestH_12To16.setVisibility(View.INVISIBLE);
            }else{
                ll_htTestH_6To8.setVisibility(View.VISIBLE);
                ll_htTestH_9To16.setVisibility(View.VISIBLE);
                ll_htTestH_10To12.setVisibility(View.VISIBLE);
                ll_htTestH_12To16.setVisibility(View.VISIBLE);
            }
        }

        // For judgeDevType[3] with HT20_QUXIAN_XINJIANG, the first strength block is hidden.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3]) && HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_XINJIANG){
            ll_htTest_qiangdu1.setVisibility(View.GONE);
        }else{
           ll_htTest_qiangdu1.setVisibility(View.VISIBLE);
        }


        // Same condition as above negated: the second strength block is hidden only for
        // judgeDevType[3] with HT20_QUXIAN_XINJIANG.
        if (!HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3]) || HuiTanGJInfo.getInstance().getBQuXian() != Const_HTTestPara.HT20_QUXIAN_XINJIANG){
            ll_htTest_qiangdu2.setVisibility(View.VISIBLE);
        }else{
            ll_htTest_qiangdu2.setVisibility(View.GONE);
        }
        // The carbonation row is made invisible, keeping its space, for that same device and
        // curve.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3]) && HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_XINJIANG){
            ll_htTest_TH.setVisibility(View.INVISIBLE);
        }else{
            ll_htTest_TH.setVisibility(View.VISIBLE);
        }

        // Concatenating "" turns a null name or number into the text "null" rather than failing.
        et_htTest_proName.setText(m_strProName + "");
        et_htTest_gjNo.setText(m_strGjNO + "");
        et_htTest_CeQuNum.setText(m_bCeQuNum + "");
        // Pressing the keyboard action stores the typed count into m_bCeQuNum; Byte.parseByte
        // rejects non-numbers and values above 127, which are only printed.
        et_htTest_CeQuNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    m_bCeQuNum = Byte.parseByte(v.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Returning false lets the keyboard's default action run as well.
                return false;
            }
        });
        // A new adapter is attached only after onHiddenChanged dropped the old one.
        if (adt_act_huiTanTest_viewPager == null) {
            adt_act_huiTanTest_viewPager = new Adt_Act_HuiTanTest_ViewPager();
            zvfs_htTest_HTData.setAdapter(adt_act_huiTanTest_viewPager);
            // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept.
            zvfs_htTest_HTData.setOffscreenPageLimit(0);
            // Removing before adding keeps the fragment registered once however often initView
            // runs.
            zvfs_htTest_HTData.removeOnPageChangeListener(this);
            zvfs_htTest_HTData.addOnPageChangeListener(this);
        }

        // Out-of-range indices fall back to 0 and are written back to the singleton, so later code
        // sees the clamped value.
        if (m_bCeMian >= Const_HTTestPara.HT_CEMIAN.length) {
            m_bCeMian = 0;
        }
        HuiTanGJInfo.getInstance().setBCeMian(m_bCeMian);
        tv_htTest_ceMian.setText(Const_HTTestPara.HT_CEMIAN[m_bCeMian]);
        if (m_bQuXian >= strArrHTQuXian.length) {
            m_bQuXian = 0;
        }
        HuiTanGJInfo.getInstance().setBQuXian(m_bQuXian);
        tv_htTest_quXian.setText(strArrHTQuXian[m_bQuXian]);

        // For judgeDevType[3] with HT20_QUXIAN_ZHEJIANG, the input button and label switch to the
        // thickness texts; otherwise the carbonation texts are used.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG) {
                bt_htTest_tanHuaAvg.setText(getStr(R.string.inputHouDu));
                tv_htTest_TH.setText(getStr(R.string.htHDAvg));
            } else {
                bt_htTest_tanHuaAvg.setText(getStr(R.string.inputTanHua));
                tv_htTest_TH.setText(getStr(R.string.tanHuaAvg));
            }
        } else {
            bt_htTest_tanHuaAvg.setText(getStr(R.string.inputTanHua));
            tv_htTest_TH.setText(getStr(R.string.tanHuaAvg));
        }
        // 根据设备规范初始化构件类型与强度
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            if (m_bType >= Const_HTTestPara.HT_ZHUAN_TYPE.length) {
                m_bType = 0;
            }
            HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
            tv_htTest_gjType.setText(Const_HTTestPara.HT_ZHUAN_TYPE[m_bType]);

            if (m_bType == 0) {
                if (m_bQd >= Const_HTTestPara.HT_SHAOZHUAN_LEVEL.length) {
                    m_bQd = 0;
                }
                HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQd);
                tv_htTest_qD.setText(Const_HTTestPara.HT_SHAOZHUAN_LEVEL[m_bQd]);
            } else if (m_bType == 1) {
                if (m_bQd >= Const_HTTestPara.HT_DUOZHUAN_LEVEL.length) {
                    m_bQd = 0;
                }
                HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQd);
                tv_htTest_qD.setText(Const_HTTestPara.HT_DUOZHUAN_LEVEL[m_bQd]);
            }
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
            if(m_bQuXian == Const_HTTestPara.HT20_QUXIAN_TONGYI){
                if (m_bType >= Const_HTTestPara.HT_SJ_TY_TYPE.length) {
                    m_bType = 0;
                }
                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                tv_htTest_gjType.setText(Const_HTTestPara.HT_SJ_TY_TYPE[m_bType]);
            }else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_SHANDONG ){
                if (m_bType >= Const_HTTestPara.HT_SJ_SD_TYPE.length) {
                    m_bType = 0;
                }
                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                tv_htTest_gjType.setText(Const_HTTestPara.HT_SJ_SD_TYPE[m_bType]);
            }else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG){
                if (m_bType >= Const_HTTestPara.HT_SJ_ZJ_TYPE.length) {
                    m_bType = 0;
                }
                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                tv_htTest_gjType.setText(Const_HTTestPara.HT_SJ_ZJ_TYPE[m_bType]);
            }else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_XINJIANG){
                if (m_bType >= Const_HTTestPara.HT_SJ_TY_TYPE.length) {
                    m_bType = 0;
                }
                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                tv_htTest_gjType.setText(Const_HTTestPara.HT_SJ_TY_TYPE[m_bType]);
            }
            if (m_bQd >= Const_HTTestPara.HT_SHAJIANG_LEVEL.length) {
                m_bQd = 0;
            }
            HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQd);
            tv_htTest_qD.setText(Const_HTTestPara.HT_SHAJIANG_LEVEL[m_bQd]);
        }

        // When the toggle is allowed, its state follows whether a live-upload service is stored in
        // the "HTSHISHIUPDATESER" preference.
        if (!isCanOpenShiShi) {
            ll_htTest_isShiShi.setEnabled(false);
            iv_htTest_isShiShi.setAlpha(0.4f);
        } else {
            ll_htTest_isShiShi.setEnabled(true);
            iv_htTest_isShiShi.setAlpha(1f);

            if (Util_Sp.getSpString("HTSHISHIUPDATESER").equals("")) {
                changeShiShiState(false);
            } else {
                changeShiShiState(true);
            }
        }
        // The two HT_QUXIAN_INDEX_GUI_ZHOU curves use their own angle table; both tables clamp to
        // index 0.
        if (m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG) {
            if (m_bJiaoDu >= Const_HTTestPara.HT_JIAODU_GUIZHOU.length) {
                m_bJiaoDu = 0;
            }
            HuiTanGJInfo.getInstance().setBJiaoDu(m_bJiaoDu);
            tv_htTest_JiaoDu.setText(Const_HTTestPara.HT_JIAODU_GUIZHOU[m_bJiaoDu]);
        } else {
            if (m_bJiaoDu >= Const_HTTestPara.HT_JIAODU.length) {
                m_bJiaoDu = 0;
            }
            HuiTanGJInfo.getInstance().setBJiaoDu(m_bJiaoDu);
            tv_htTest_JiaoDu.setText(Const_HTTestPara.HT_JIAODU[m_bJiaoDu]);
        }

        // Recomputation comes before the list and indicator refresh because both show the strings
        // it produces.
        updateCaculQD();
        setHListVisible();

        // A record whose cursor has reached the area count is complete, so leaving it needs no
        // confirmation.
        if (m_nHTDataIndex / ceQuTanNum >= Integer.valueOf(et_htTest_CeQuNum.getText().toString().trim())) {
            isSaveData = true;
        }
        showPicView();
        // judgeDevType[4], and judgeDevType[3] with HT20_QUXIAN_TONGYI, use the measuring-area and
        // position wording; every other case uses component and area wording.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
            tv_htTest_gjNoText.setText("测区编号：");
            tv_htTest_ceQuIndexText.setText("测位：");
            tv_htTest_CeQuNumText.setText("测位");
            tv_htTest_gjTypeText.setText("测区类型：");
        }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3]) && HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_TONGYI
                ){
            tv_htTest_gjNoText.setText("测区编号：");
            tv_htTest_ceQuIndexText.setText("测位：");
            tv_htTest_CeQuNumText.setText("测位");
            tv_htTest_gjTypeText.setText("测区类型：");
        }else{
            tv_htTest_gjNoText.setText("构件编号：");
            tv_htTest_ceQuIndexText.setText("测区：");
            tv_htTest_CeQuNumText.setText("测区");
            tv_htTest_gjTypeText.setText("构件类型：");
        }

    }

    private void showPicView() {
        // Each stored photo path is loaded with Glide; an empty path shows the nopic placeholder.
        if (!Util_Str.isEmpty(HuiTanGJInfo.getInstance().getStrPicAdress1())) {
            Glide.with(this).load(HuiTanGJInfo.getInstance().getStrPicAdress1()).into(iv_htTest_pic1);
        } else {
            iv_htTest_pic1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.nopic));
        }
        if (!Util_Str.isEmpty(HuiTanGJInfo.getInstance().getStrPicAdress2())) {
            Glide.with(this).load(HuiTanGJInfo.getInstance().getStrPicAdress2()).into(iv_htTest_pic2);
        } else {
            iv_htTest_pic2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.nopic));
        }
    }

    /**
     * 描述:显示当前是否有数据，如果有数据，就显示出来
     */
    private void setHListVisible() {
        // Shows the pager or the placeholder and updates the last-reading label. The last reading
        // is slot (index-1) % ceQuTanNum of the last area; for example, an index of 34 with 16
        // points reads slot 1. A -1 in that slot shows "--".
        if (m_HTDataList == null || m_HTDataList.size() == 0) {
            zvfs_htTest_HTData.setVisibility(View.GONE);
            ic_htTest_nullTestData.setVisibility(View.VISIBLE);
            tv_htTest_lastHtVal.setText("--");
        } else {
            zvfs_htTest_HTData.setVisibility(View.VISIBLE);
            ic_htTest_nullTestData.setVisibility(View.GONE);
            if (m_nHTDataIndex >= 1) {
                if (m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan[(m_nHTDataIndex - 1) % ceQuTanNum] == -1) {
                    tv_htTest_lastHtVal.setText("--");
                } else {
                    tv_htTest_lastHtVal.setText(
                            m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan[(m_nHTDataIndex - 1) % ceQuTanNum] + "");
                }
            }
        }
    }


    /**
     * Runs after each valid reading. Once the list holds as many areas as the count and the cursor
     * sits on an area boundary, it opens the matching input screen. judgeDevType[0] always opens
     * the carbonation screen. judgeDevType[2] opens it only for the three HT550 curves listed.
     * judgeDevType[3] opens the thickness screen in mode 1 for HT20_QUXIAN_ZHEJIANG and in mode 2
     * otherwise.
     */
    private void jumpToInput() {
        if (m_HTDataList.size() == Integer.valueOf(et_htTest_CeQuNum.getText().toString()) && m_nHTDataIndex % ceQuTanNum == 0) {
            if (mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[0])) {
                tanHuaInput();
            } else if (mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[2])) {
                if (m_bQuXian == Const_HTTestPara.HT550_QUXIAN_AN_HUI || m_bQuXian == Const_HTTestPara.HT550_QUXIAN_SI_CHUAN || m_bQuXian == Const_HTTestPara.HT550_QUXIAN_LAN_ZHOU) {
                    tanHuaInput();
                }
            } else if (mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[3])) {
                if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG) {
                    houDuInput(1);
                } else {
                    houDuInput(2);
                }
            }
        }

    }

    /**
     * 设置右侧参数及上标
     *
     * @param nPos
     */

    private void setParaView(int nPos) {
        // Once any reading exists, every parameter that feeds the calculation is locked and
        // dimmed, so that existing areas are not recomputed under different settings.
        if (m_HTDataList != null && m_HTDataList.size() > 0) {
            et_htTest_CeQuNum.setEnabled(false);
            et_htTest_CeQuNum.setAlpha(0.4f);
            tv_htTest_More.setEnabled(false);
            tv_htTest_More.setAlpha(0.4f);
            ll_htTest_JiaoDu.setEnabled(false);
            ll_htTest_JiaoDu.setAlpha(0.4f);
            ll_htTest_ceMian.setEnabled(false);
            ll_htTest_ceMian.setAlpha(0.4f);
            ll_htTest_gjType.setEnabled(false);
            ll_htTest_gjType.setAlpha(0.4f);
            ll_htTest_qD.setEnabled(false);
            ll_htTest_qD.setAlpha(0.4f);
            ll_htTest_quXian.setEnabled(false);
            ll_htTest_quXian.setAlpha(0.4f);
        } else {
            // With no readings, the area count stays editable only until a carbonation average
            // exists, since that average was entered for a given number of areas.
            if (m_fTanHuaAvg >= 0) {
                et_htTest_CeQuNum.setEnabled(false);
                et_htTest_CeQuNum.setAlpha(0.4f);
            } else {
                et_htTest_CeQuNum.setEnabled(true);
                et_htTest_CeQuNum.setAlpha(1f);
            }
            ll_htTest_ceMian.setEnabled(true);
            ll_htTest_ceMian.setAlpha(1f);
            tv_htTest_More.setEnabled(true);
            tv_htTest_More.setAlpha(1f);
            ll_htTest_JiaoDu.setEnabled(true);
            ll_htTest_JiaoDu.setAlpha(1f);
            ll_htTest_gjType.setEnabled(true);
            ll_htTest_gjType.setAlpha(1f);
            ll_htTest_qD.setEnabled(true);
            ll_htTest_qD.setAlpha(1f);
            ll_htTest_quXian.setEnabled(true);
            ll_htTest_quXian.setAlpha(1f);
        }
        // The two HT_QUXIAN_INDEX_GUI_ZHOU curves show the average with df2 and all others with
        // df1.
        if (m_fTanHuaAvg >= 0) {
            if (m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG) {
                tv_htTest_tanHuaAvg.setText(Util_Format.df2.format(m_fTanHuaAvg) + "");
            } else {
                tv_htTest_tanHuaAvg.setText(Util_Format.df1.format(m_fTanHuaAvg) + "");
            }
        } else {
            tv_htTest_tanHuaAvg.setText("--");
        }
        // An invalid position or an empty list resets every per-area label to dashes and stops.
        if (nPos < 0 || m_HTDataList == null || m_HTDataList.size() <= 0 || nPos >= m_HTDataList.size()) {
            tv_htTest_HTMinAndMax.setText("--/--");
            tv_htTest_ceQuIndex.setText("--/--");
            tv_htTest_HTAvg.setText("--");
            tv_htTest_HSQDVal.setText("--");
            tv_htTest_HSQDVal.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000));
            tv_htTest_lastHtVal.setText("--");
            return;
        }
        // Min/max of the selected area: the first 16 slots are copied and sorted ascending, so
        // empty -1 slots come first. For example, thirteen -1 slots followed by 30, 35, 40 give
        // "30/40"; a single reading of 40 gives "40/40"; all empty gives "--/--".
        byte[] arrHTTmp = new byte[16];
        System.arraycopy(m_HTDataList.get(mnScrolPos).bArrHuiTan, 0, arrHTTmp, 0, arrHTTmp.length);
        Arrays.sort(arrHTTmp);
        if (arrHTTmp[arrHTTmp.length - 1] == -1) {
            tv_htTest_HTMinAndMax.setText("--/--");
        } else {
            if (arrHTTmp[arrHTTmp.length - 1] != -1 && arrHTTmp[arrHTTmp.length - 2] == -1) {
                tv_htTest_HTMinAndMax.setText(
                        arrHTTmp[arrHTTmp.length - 1] + "/" + arrHTTmp[arrHTTmp.length - 1]);
            } else {
                for (int i = 0; i < arrHTTmp.length; i++) {
                    if (arrHTTmp[i] != -1) {
                        tv_htTest_HTMinAndMax
                                .setText(arrHTTmp[i] + "/" + arrHTTmp[arrHTTmp.length - 1]);
                        break;
                    }
                }
            }
        }
        // Shows the 1-based page number over the area count, for example "3/10".
        tv_htTest_ceQuIndex
                .setText((mnScrolPos + 1) + "/" + Integer.valueOf(et_htTest_CeQuNum.getText().toString().trim()));
        // Only a positive average is shown; judgeDevType[3] with HT20_QUXIAN_SHANDONG uses df2 and
        // everything else df1.
        if (m_HTDataList.get(nPos).fHTAvg > 0) {
            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])
                    && m_bQuXian == Const_HTTestPara.HT20_QUXIAN_SHANDONG) {
                tv_htTest_HTAvg.setText(Util_Format.df2.format(m_HTDataList.get(nPos).fHTAvg) + "");
            } else {
                tv_htTest_HTAvg.setText(Util_Format.df1.format(m_HTDataList.get(nPos).fHTAvg) + "");
            }
        } else {
            tv_htTest_HTAvg.setText("--");
        }
        // A strength string with "<" or ">" is one the converter marked as outside its range, and
        // it is shown in red.
        if (m_HTDataList.get(nPos).ceQuQiangDuS.contains("<") || m_HTDataList.get(nPos).ceQuQiangDuS.contains(">")) {
            tv_htTest_HSQDVal.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FD0A0A));
        } else {
            tv_htTest_HSQDVal.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000));
        }
        tv_htTest_HSQDVal.setText(m_HTDataList.get(nPos).ceQuQiangDuS);
        // The last-reading label always follows the newest point, whichever page is selected.
        if (m_nHTDataIndex >= 1) {
            tv_htTest_lastHtVal
                    .setText(m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan[(m_nHTDataIndex - 1) % ceQuTanNum] + "");
        }

    }

    /********************* 强度推定值相关函数 **************************************************/
    /**
     * 更新界面上的强度相关部分
     */
    public void updateCaculQD() {
        // caculPara must run first because setParaView and the chart both read the ceQuQiangDuS
        // strings it rewrites.
        caculPara(); // 计算强度推定值等参数
        // Runs even with no readings, so the carbonation label and the parameter locks are
        // refreshed.
        setParaView(mnScrolPos); // 设置按键参数
        if (m_HTDataList != null && m_HTDataList.size() > 0) {
            setAdtActHuiTanTestData(m_HTDataList, mnScrolPos);
            setHTViewData(m_HTDataList);
        } else {
            setHTViewData(m_HTDataList);
        }
    }

    /**
     * Passes the chart the list and the 1-based number of the first area whose strength string has
     * "<" or ">", or -1 if none. For example, if only area 3 reads "<10.0", nError is 3. The same
     * test colours the estimated strength red.
     */
    private void setHTViewData(List<Bean_HuiTanInfo> m_HTDataList2) {
        if (m_HTDataList2 == null) {
            return;
        }
        // 第一个超限测区的序号（从1开始），没有则为-1
        int nError = -1;
        for (int i = 0; i < m_HTDataList2.size(); i++) {
            if (m_HTDataList2.get(i).ceQuQiangDuS.contains("<") || m_HTDataList2.get(i).ceQuQiangDuS.contains(">")) {
                nError = i + 1;
                break;
            }
        }
        if (nError != -1) {
            tv_htTest_makeQiangD.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FD0A0A));
        } else {
            tv_htTest_makeQiangD.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000));
        }
        zhv_htTest_HTAnalyzeView.setErrorCeQu(nError);
        zhv_htTest_HTAnalyzeView.setData(m_HTDataList2);
    }

    /**
     * 计算碳化、强度相关的参数
     */
    private void caculPara() {
        // 计算碳化平均值
        makeAndShowTanHuaAvg();

        // 判断回弹数据集合是否有数据
        if (m_HTDataList == null || m_HTDataList.size() <= 0) {
            // With no readings, all four summary labels show "--", after the carbonation average
            // has been refreshed.
            showMakeParaData("--", "--", "--", "--");
            return;
        }

        if (m_HTDataList == null || m_HTDataList.size() <= 0) {
            return;
        }

        // Carbonation takes part in the calculation. When checkTanHuaJiChaAndValidCount returns
        // true, every area uses the record's average m_fTanHuaAvg; otherwise each area uses its
        // own carbonation entry. An area beyond the carbonation list gets strength -1000.0F, the
        // same no-value marker checked below, and the singleton's average is set to -1.
        if (checkExistTHCacul()) {
            boolean blIsInvalidHuiTanAndCalidQd = Math_HTCalculate.getInstance()
                    .checkTanHuaJiChaAndValidCount(m_THDataList, m_bQuXian);
            for (int i = 0; i < m_HTDataList.size(); i++) {
                if (i >= m_THDataList.size()) {
                    Bean_HuiTanTanHuaInfo.getInstance().fTanHuaAvg = -1;
                    m_HTDataList.get(i).fCeQuQiangDu = -1000.0F;
                } else {
                    if (blIsInvalidHuiTanAndCalidQd) {
                        m_HTDataList.get(i).fCeQuQiangDu = Math_HTCalculate.getInstance().getfQD(
                                m_HTDataList.get(i).fHTAvg, m_fTanHuaAvg, m_bQuXian, m_bType, m_bJiaoDu,
                                HuiTanGJInfo.getInstance().getBBengSong(), m_bCeMian);
                    } else {
                        m_HTDataList.get(i).fCeQuQiangDu = Math_HTCalculate.getInstance().getfQD(
                                m_HTDataList.get(i).fHTAvg, m_THDataList.get(i).fTanHuaAvg, m_bQuXian, m_bType,
                                m_bJiaoDu, HuiTanGJInfo.getInstance().getBBengSong(), m_bCeMian);
                    }
                }
                //将测区强度转化为对应的字符串显示
                m_HTDataList.get(i).ceQuQiangDuS = Util_QiangDuToString
                        .ceQuQiangDuToString(m_HTDataList.get(i).fCeQuQiangDu, m_bQuXian, m_bType,
                                HuiTanGJInfo.getInstance().getStrDeviceName());
            }
        } else {
            // Without carbonation, each area's strength is computed with 0 passed in the
            // carbonation argument.
            for (int i = 0; i < m_HTDataList.size(); i++) {
                m_HTDataList.get(i).fCeQuQiangDu = Math_HTCalculate.getInstance()
                        .getfQD(m_HTDataList.get(i).fHTAvg, 0, m_bQuXian, m_bType, m_bJiaoDu,
                                HuiTanGJInfo.getInstance().getBBengSong(), m_bCeMian);
                m_HTDataList.get(i).ceQuQiangDuS = Util_QiangDuToString
                        .ceQuQiangDuToString(m_HTDataList.get(i).fCeQuQiangDu, m_bQuXian, m_bType,
                                HuiTanGJInfo.getInstance().getStrDeviceName());
            }

        }

        // 计算推定强度，并展示出来
        Math_HTCalculate.getInstance().calcTuiDingQD(m_HTDataList, m_bQuXian, m_bType);

        // The four statistics are read back from the HuiTanGJInfo singleton after calcTuiDingQD
        // has run over the list.
        m_fQDMin = HuiTanGJInfo.getInstance().getFQDMin();
        m_fQDAvg = HuiTanGJInfo.getInstance().getFQDPingJun();
        m_fQDBiaoCha = HuiTanGJInfo.getInstance().getFQDBiaoCha();
        m_fQDTsDing = HuiTanGJInfo.getInstance().getFQDTsDing();
        String strQdMinText = "--";
        // The minimum is compared with the limit pair from getTuiDingQDJiZhi: below [0] it shows
        // "<" plus the lower limit, above [1] it shows ">" plus the upper one, and in between it
        // is rounded with Carry to one place and shown with df1. For example, if the limits were
        // 10 and 60, a minimum of 8.2 would show "<10.0".
        if (m_fQDMin != -1000.0F) {
            if(m_fQDMin < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(m_bQuXian, m_bType)[0]){
                strQdMinText = "<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(m_bQuXian, m_bType)[0];
            }else if(m_fQDMin > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(m_bQuXian, m_bType)[1]){
                strQdMinText = ">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(m_bQuXian, m_bType)[1];
            }else{
                m_fQDMin = (float) Math_HTCalculate.getInstance().Carry(m_fQDMin, 1);
                strQdMinText = Util_Format.df1.format(m_fQDMin) + "";
            }

        }
        Log.e(TAG, "强度最小值：" + m_fQDMin + "强度推定値：" + strQdMinText);

        // A -1000.0F average or deviation shows "--". The average uses df2 only for
        // judgeDevType[3] with curve index 2, and the deviation always uses df2.
        showMakeParaData(strQdMinText,
                m_fQDAvg == -1000.0F ? "--"
                        : (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3]) && m_bQuXian
                        == 2 ? Util_Format.df2.format(m_fQDAvg) + ""
                        : Util_Format.df1.format(m_fQDAvg) + ""),
                m_fQDBiaoCha == -1000.0F ? "--" : Util_Format.df2.format(m_fQDBiaoCha) + "",
                Util_QiangDuToString.tuiDingQiangDuToString(m_fQDTsDing, m_bQuXian, m_bType,
                        HuiTanGJInfo.getInstance().getStrDeviceName()));

    }

    /**
     * Posts to the UI thread so it can be called from any thread. An estimate of "--" resets that
     * label to black, undoing a red colour that setHTViewData may have set.
     */
    private void showMakeParaData(final String m_fQDMinS, final String m_fQDAvgS, final String m_fQDBiaoChaS,
                                  final String m_fQDTsDingS) {
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                tv_htTest_minQiangD.setText(m_fQDMinS + " ");
                tv_htTest_avgQiangD.setText(m_fQDAvgS + " ");
                tv_htTest_BSubQiangD.setText(m_fQDBiaoChaS + " ");
                tv_htTest_makeQiangD.setText(m_fQDTsDingS + " ");
                if (m_fQDTsDingS.equals("--")) {
                    tv_htTest_makeQiangD.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000));
                }
            }
        });

    }

    /*
    * 判断是否有碳化数据参与计算
    *
    * */
    private boolean checkExistTHCacul() {
        // Device judgeDevType[1] and judgeDevType[4] never use carbonation. judgeDevType[2] uses
        // it only for the three HT550 curves. judgeDevType[3] uses it for HT20_QUXIAN_TONGYI and
        // HT20_QUXIAN_SHANDONG, and for HT20_QUXIAN_ZHEJIANG only when the component type is
        // neither 0 nor 1. Any other device name uses it.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])){
            return false;
        }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
            return m_bQuXian == Const_HTTestPara.HT550_QUXIAN_AN_HUI || m_bQuXian == Const_HTTestPara.HT550_QUXIAN_SI_CHUAN || m_bQuXian == Const_HTTestPara.HT550_QUXIAN_LAN_ZHOU;
        }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
            return false;
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
            if(m_bQuXian == Const_HTTestPara.HT20_QUXIAN_TONGYI || m_bQuXian == Const_HTTestPara.HT20_QUXIAN_SHANDONG ){
                return true;
            }else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG){
                return !(HuiTanGJInfo.getInstance().getBLeiXing() == 0 || HuiTanGJInfo.getInstance().getBLeiXing() == 1);
            } else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_XINJIANG){
                return false;
            }
            return false;
        }
        return true;
    }

    // ----------------------蓝牙设备相关字段与方法--------------------start

    /**
     * 给本地的列表添加数据 测区的添加永远是在上一个的基础上往前推了一个测点
     *
     * @param bytesTemp 蓝牙数据
     */
    private void addHTData(byte[] bytesTemp) {
        // Writes one reading at the cursor and advances it. Null data or a null list is ignored.
        if (bytesTemp == null) {
            return;
        }
        if (m_HTDataList == null) {
            return;
        }
        // The carbonation average is re-read from the record because an input screen may have
        // changed it.
        m_fTanHuaAvg = HuiTanGJInfo.getInstance().getFTanHuaAvg();
        Util_BytesTransUtil.getInstance().getFloat(bytesTemp);
        // Readings past the last area are dropped, matching the check in the callers.
        if (m_nHTDataIndex / ceQuTanNum >= Integer.valueOf(et_htTest_CeQuNum.getText().toString().trim())) {
            return;
        }

        // A new record starts at an area boundary or when a negative value arrives; otherwise the
        // reading is added to the current area. For example, with 16 points, index 32 starts area
        // 2 and index 33 writes slot 1 of it.
        if (m_nHTDataIndex % ceQuTanNum == 0 || bytesTemp[0] < 0) {
            m_htHuiTanInfo = new Bean_HuiTanInfo();
        } else {
            m_htHuiTanInfo = m_HTDataList.get(m_nHTDataIndex / ceQuTanNum);
        }
        m_htHuiTanInfo.bArrHuiTan[m_nHTDataIndex % ceQuTanNum] = bytesTemp[0];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Each slot keeps the wall-clock time of its reading alongside the value.
        m_htHuiTanInfo.Time[m_nHTDataIndex % ceQuTanNum] = sdf.format(new Date());
        // 计算回弹均值，新增加了对云南标准下均值的计算
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
            if (m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN) {
                m_htHuiTanInfo.fHTAvg = Math_HTCalculate.getInstance()
                        .caluHTAvgValueYunNan(m_htHuiTanInfo.bArrHuiTan);
            } else {
                m_htHuiTanInfo.fHTAvg = Math_HTCalculate.getInstance().caluHTAvgValue(m_htHuiTanInfo.bArrHuiTan);
            }
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])
        || HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
            m_htHuiTanInfo.fHTAvg = Math_HTCalculate.getInstance().caluHTAvgValue(m_htHuiTanInfo.bArrHuiTan);
        }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
            m_htHuiTanInfo.fHTAvg = Math_HTCalculate.getInstance().caluHTAvg20Value(m_htHuiTanInfo.bArrHuiTan);
        }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
            m_htHuiTanInfo.fHTAvg = Math_HTCalculate.getInstance().caluHTAvg75Value(m_htHuiTanInfo.bArrHuiTan);
        }
        //将上一炮值显示出来
        tv_htTest_lastHtVal.setText(m_htHuiTanInfo.bArrHuiTan[m_nHTDataIndex % ceQuTanNum] + "");

        // When the cursor's area already exists the record replaces it; otherwise it is appended
        // at that position, which equals the list size.
        if (m_HTDataList.size() > m_nHTDataIndex / ceQuTanNum) {//该测量点已经是之前存在测区
            m_HTDataList.set(m_nHTDataIndex / ceQuTanNum, m_htHuiTanInfo);
        } else {//该测点为新的测区数据
            m_HTDataList.add(m_nHTDataIndex / ceQuTanNum, m_htHuiTanInfo);
        }
        // A negative reading is stored but the cursor stays put, so the next reading overwrites
        // the same slot.
        if (bytesTemp[0] >= 0) {
            m_nHTDataIndex++;
        }  // 如果为超时测点则不递增，表示没接收值，方便下一个测点覆盖
        // Completing an area gives a long cue: with 16 points, the index moving from 15 to 16
        // gives 16 % 16 == 0, so 1000 ms of vibration and the long beep. Any other point gives 100
        // ms and the short beep. A negative reading on a boundary also gives the long cue.
        if (m_nHTDataIndex % ceQuTanNum == 0) {
            zhenDong(1000);
            beepLongSound();
        } else {
            zhenDong(100);
            beepSound();
        }
    }

    /**
     * Vibrates for the given milliseconds only when the hosting Act_HuiTan has vibration turned
     * on.
     */
    private void zhenDong(int mis) {
        // 震动
        if (((Act_HuiTan) getActivity()).getZhenDong()) {
            Vibrator vib = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(mis);
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the fragment; that keeps all list and view changes off the Bluetooth reader thread.
     */
    private Handler dataHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0x400) {
                Bundle bundActBtData = (Bundle) msg.obj;
                byte[] datas = bundActBtData.getByteArray("data");
                // Every new reading marks the record unsaved before it is stored.
                isSaveData = false;
                addHTData(datas);
                updateCaculQD();
                setHListVisible();
                // Saves after every reading with validation turned on, so an invalid field shows
                // its alert dialog here.
                saveData(false, false);
                showZhiShi();
                //实时输入 回弹数据
                if (datas[0] != -1) {
                    jumpToInput();
                }

            }
        }
    };

    // -----------------------蓝牙设备相关字段与方法---------------------------------end

    private void initBeepSound() {
        // Volume keys are routed to the music stream, the old player is freed, and the short beep
        // is loaded from a raw resource and prepared synchronously so that start() can play it at
        // once. Failures are only printed and leave the player unprepared.
        try {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            // 为了我们的播放器的音量与系统的音量同步
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor file = getContext().getResources().openRawResourceFd(R.raw.beepshort);
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            // MediaPlayer documents that the caller may close the descriptor as soon as
            // setDataSource returns.
            file.close();
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same setup as initBeepSound, but for the long beep played at area completion.
     */
    private void initLongBeepSound() {
        try {
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            if (longMediaPlayer != null) {
                longMediaPlayer.release();
            }
            longMediaPlayer = new MediaPlayer();
            // 为了我们的播放器的音量与系统的音量同步
            longMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor file = getContext().getResources().openRawResourceFd(R.raw.beep);
            longMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            longMediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            longMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays only when the hosting Act_HuiTan has sound turned on and the player still exists.
     */
    private void beepSound() {
        if (((Act_HuiTan) getActivity()).getVoiceValue()) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    private void beepLongSound() {
        if (((Act_HuiTan) getActivity()).getVoiceValue()) {
            if (longMediaPlayer != null) {
                longMediaPlayer.start();
            }
        }
    }

    /**
     * Refreshes the title's Bluetooth button and the main layout from the current link. A live
     * link shows the connected icon and name, stores the device name on the record, reveals the
     * data panels and recomputes points per area, the curve table and the view. A lost link shows
     * viewNone and re-marks the mode buttons. It does nothing while hidden.
     */
    public void setBtBtnImg() {
        if (isHidden()) {
            return;
        }
        isHtCTorBle = Util_Sp.getSpBoolean("huitanType");
        if (!isHtCTorBle) {
            // In BLE mode only STATE_CONNECTED counts as a live link.
            if (bleBlueService.getConnectStatus() == BluetoothProfile.STATE_CONNECTED) {
                zview_HtTest_Title1
                        .setFunctionVisible(true, R.mipmap.btn_bluetooth_click, "", getResources().getDimension(R.dimen.xhdpi_35dp),
                                getResources().getDimension(R.dimen.xhdpi_32dp));
                zview_HtTest_Title1.setTv_Function1(bleBlueService.getStartName()+"\n"+
                        bleBlueService.getBTNameEnd());
                HuiTanGJInfo.getInstance().setStrDeviceName(bleBlueService.getDevName());
                ll_htTest_tips.setVisibility(View.VISIBLE);
                m_scrollView1.setVisibility(View.VISIBLE);
                ll_htTest_btView.setVisibility(View.VISIBLE);
                viewNone.setVisibility(View.GONE);
                judgeCeQuNum();
                setHTOrGQHTData();
                initView();
            } else {
                zview_HtTest_Title1
                        .setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "", getResources().getDimension(R.dimen.xhdpi_35dp),
                                getResources().getDimension(R.dimen.xhdpi_32dp));
                zview_HtTest_Title1.setTv_Function1("");
                ll_htTest_tips.setVisibility(View.GONE);
                m_scrollView1.setVisibility(View.GONE);
                viewNone.setVisibility(View.VISIBLE);
                ll_htTest_btView.setVisibility(View.GONE);
                changeHuiTanBtn(isHtCTorBle);
            }
        } else {
            if (BlueServiceManager.bindService != null) {
                // In classic mode the connected layout is used only when
                // BlueService.mbBTSocketConnflag equals 2; with no bound service the disconnected
                // layout is shown.
                if (BlueService.mbBTSocketConnflag == 2) {
                    zview_HtTest_Title1
                            .setFunctionVisible(true, R.mipmap.btn_bluetooth_click, "", getResources().getDimension(R.dimen.xhdpi_35dp),
                                    getResources().getDimension(R.dimen.xhdpi_32dp));
                    zview_HtTest_Title1.setTv_Function1(BlueServiceManager.bindService.getStartName() + "\n" +
                            BlueServiceManager.bindService.getBTNameEnd());
                    HuiTanGJInfo.getInstance().setStrDeviceName(BlueServiceManager.bindService.getDevName());
                    ll_htTest_tips.setVisibility(View.VISIBLE);
                    m_scrollView1.setVisibility(View.VISIBLE);
                    ll_htTest_btView.setVisibility(View.VISIBLE);
                    viewNone.setVisibility(View.GONE);
                    judgeCeQuNum();
                    setHTOrGQHTData();
                    initView();
                } else {
                    zview_HtTest_Title1.setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "",
                            getResources().getDimension(R.dimen.xhdpi_35dp),
                            getResources().getDimension(R.dimen.xhdpi_32dp));
                    zview_HtTest_Title1.setTv_Function1("");
                    ll_htTest_tips.setVisibility(View.GONE);
                    m_scrollView1.setVisibility(View.GONE);
                    viewNone.setVisibility(View.VISIBLE);
                    ll_htTest_btView.setVisibility(View.GONE);
                    changeHuiTanBtn(isHtCTorBle);
                }
            } else {
                zview_HtTest_Title1
                        .setFunctionVisible(true, R.mipmap.btn_bluetooth_normal, "", getResources().getDimension(R.dimen.xhdpi_35dp),
                                getResources().getDimension(R.dimen.xhdpi_32dp));
                zview_HtTest_Title1.setTv_Function1("");
                ll_htTest_tips.setVisibility(View.GONE);
                m_scrollView1.setVisibility(View.GONE);
                ll_htTest_btView.setVisibility(View.GONE);
                viewNone.setVisibility(View.VISIBLE);

                changeHuiTanBtn(isHtCTorBle);
            }
        }
    }

    /**
     * Stores the mode and marks the radio buttons: K1 and K2 for true, J for false.
     */
    private void changeHuiTanBtn(boolean huiTanType) {
        isHtCTorBle = huiTanType;
        if (isHtCTorBle) {
            btnHTK1.setCompoundDrawables(btnChecktrue, null, null, null);
            btnHTK2.setCompoundDrawables(btnChecktrue, null, null, null);
            btnHTJ.setCompoundDrawables(btnCheckfalse, null, null, null);
        } else {
            btnHTK1.setCompoundDrawables(btnCheckfalse, null, null, null);
            btnHTK2.setCompoundDrawables(btnCheckfalse, null, null, null);
            btnHTJ.setCompoundDrawables(btnChecktrue, null, null, null);
        }
    }

    /*
    * 根据设备的信息，判断每个测区的测点数
    * */
    private void judgeCeQuNum() {
        // judgeDevType[4] uses 5 points. judgeDevType[3] uses 16 for HT20_QUXIAN_XINJIANG and 12
        // otherwise. judgeDevType[0] uses 10 for HT_QUXIAN_INDEX_YUN_NAN and 16 otherwise.
        // Everything else uses 16. m_bQuXian must already be loaded.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
            ceQuTanNum = 5;
        }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
           if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_XINJIANG){
                ceQuTanNum = 16;
           }else{
               ceQuTanNum = 12;
           }
        }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])){
            if (m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN){
                ceQuTanNum = 10;
            }else{
                ceQuTanNum = 16;
            }
        }else{
            ceQuTanNum = 16;
        }
    }

    /**
     * 删除该点数据
     *
     */
    public void shanWeiZhi() {
        // Deletes the newest reading. The last area's slots are scanned from the end and the first
        // non-negative one is set to -1. If that was slot 0, or nothing was found, the whole area
        // is removed; otherwise its average is recomputed. For example, [30, 31, 32, -1, ...]
        // becomes [30, 31, -1, ...] and keeps its area.
        if (m_HTDataList.size() == 0) { // 当前没有数据，不进行删除
            setHListVisible();
            return;
        }
        m_bIsExistHTValue = false;
        for (int i = m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan.length - 1; i >= 0; i--) {
            if (m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan[i] >= 0) {
                m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan[i] = -1;
                if (i == 0) { // 最后一条为1点，直接删除
                    m_bIsExistHTValue = false;
                } else {
                    m_bIsExistHTValue = true;
                }
                break;
            }
        }
        // 情况1：当前列表有数据且改位置有值，则重新计算列表，计算平均值
        // 情况2：当前列表有数据且为第一点，则删除列表中的item，不计算平均值
        // 情况3：当前列表有数据且将列表全部删除完，则删除列表中的item，不计算平均值

        if (!m_bIsExistHTValue && m_HTDataList.size() > 0) {
            m_HTDataList.remove(m_HTDataList.size() - 1);
        } else {
            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
                if (m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN) {
                    m_HTDataList.get(m_HTDataList.size() - 1).fHTAvg = Math_HTCalculate.getInstance()
                            .caluHTAvgValueYunNan(m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan);
                } else {
                    m_HTDataList.get(m_HTDataList.size() - 1).fHTAvg = Math_HTCalculate.getInstance()
                            .caluHTAvgValue(m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan);
                }
            }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])
                    || HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
                m_HTDataList.get(m_HTDataList.size() - 1).fHTAvg = Math_HTCalculate.getInstance()
                        .caluHTAvgValue(m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan);
            }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
                m_HTDataList.get(m_HTDataList.size() - 1).fHTAvg = Math_HTCalculate.getInstance()
                        .caluHTAvg20Value(m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan);
            }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
                m_HTDataList.get(m_HTDataList.size() - 1).fHTAvg = Math_HTCalculate.getInstance()
                        .caluHTAvg75Value(m_HTDataList.get(m_HTDataList.size() - 1).bArrHuiTan);
            }

        }
        // The cursor steps back one point and never below 0.
        if (m_nHTDataIndex > 0) {
            m_nHTDataIndex--;
        }

        updateCaculQD();
        setHListVisible();
        // bSave=true skips the validation dialogs in getTextInfo, so a deletion always reaches the
        // database.
        saveData(true, false);

    }

    /**
     * Points the pager at the last area and refreshes that page's view from viewList. When the
     * requested position is past the end, the page is selected before the adapter gets the data;
     * otherwise after.
     */
    private void setAdtActHuiTanTestData(List<Bean_HuiTanInfo> m_HTDataList2, int mnScrolPos2) {

        Log.e(TAG,"错误索引："+mnScrolPos2+"---"+(m_HTDataList2.size() - 1));
        if (adt_act_huiTanTest_viewPager == null) {
            return;
        }
        if (mnScrolPos2 > m_HTDataList2.size() - 1) {
            zvfs_htTest_HTData.setCurrentItem(m_HTDataList2.size() - 1, true);
            adt_act_huiTanTest_viewPager.setData(getContext(), m_HTDataList2);
            adt_act_huiTanTest_viewPager.setHuiTanDataItem(adt_act_huiTanTest_viewPager.viewList.get(m_HTDataList2.size() - 1),
                    m_HTDataList2.size() - 1);
        } else {
            adt_act_huiTanTest_viewPager.setData(getContext(), m_HTDataList2);
            zvfs_htTest_HTData.setCurrentItem(m_HTDataList2.size() - 1, true);
            adt_act_huiTanTest_viewPager.setHuiTanDataItem(adt_act_huiTanTest_viewPager.viewList.get(m_HTDataList2.size() - 1),
                    m_HTDataList2.size() - 1);
        }
    }

    /**
     * 保存该工程的历史记录
     *
     * @param bSave 是否是看删除标志
     * @return
     */
    public boolean saveData(boolean bSave, boolean ignoreAlert) {
        // 1.从相应的文本框中获取数据
        // 2.将参数放入到对应的工程属性对象中
        // 3.将工程属性对象存入数据库
        if (getTextInfo(bSave, ignoreAlert)) {
            // Writes to the database only when the text fields pass getTextInfo.
            saveDataToDB();
            return true;
        }
        return false;
    }

    /**
     * Validates the fields only when neither flag is set. The list must not be empty unless
     * Const_HTFeiBiao.isXinJiang. The project name may not contain \ / : * ? " < > | and may not
     * exceed 50 GBK bytes. The component number may not contain those characters, be empty, or
     * exceed 20 characters. The area count must lie in 1..100. In every case it then reads the
     * count and the carbonation average from the views.
     */
    public boolean getTextInfo(boolean bSave, boolean ignoreAlert) {
        if (!ignoreAlert && !bSave) {
            if (!Const_HTFeiBiao.isXinJiang) {
                if (m_HTDataList == null || m_HTDataList.size() == 0) {
                    ((Base_Activity) getActivity()).alertDialog(getContext(), "暂无数据");
                    return false;
                }
            }
            if (et_htTest_proName != null) {
                m_strProName = et_htTest_proName.getText().toString().trim().replace(" ", "");
            }
            if (m_strProName.contains("\\") || m_strProName.contains("/") || m_strProName.contains(":") || m_strProName
                    .contains("*") || m_strProName.contains("?") || m_strProName.contains("\"") || m_strProName
                    .contains("<") || m_strProName.contains(">") || m_strProName.contains("|")) {
                ((Base_Activity) getActivity()).alertDialog(getContext(), "工程名不能包含下列任何字符：\n \\ / : * ? \" < > | '");
                return false;
            }
            try {
                // GBK stores each Chinese character in 2 bytes, so the limit is 25 Chinese
                // characters or 50 ASCII ones.
                if (m_strProName.getBytes("GBK").length > 50) {
                    ((Base_Activity) getActivity()).alertDialog(getContext(), "工程名过长，请重新输入");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            m_strGjNO = et_htTest_gjNo.getText().toString().trim();
            if (m_strGjNO != null) {
                if (m_strGjNO.contains("\\") || m_strGjNO.contains("/") || m_strGjNO.contains(":") || m_strGjNO
                        .contains("*") || m_strGjNO.contains("?") || m_strGjNO.contains("\"") || m_strGjNO.contains("<")
                        || m_strGjNO.contains(">") || m_strGjNO.contains("|")) {
                    ((Base_Activity) getActivity()).alertDialog(getContext(), "构件编号不能包含下列任何字符：\n \\ / : * ? \" < > | '");
                    return false;
                }
                if (m_strGjNO.length() == 0) {
                    ((Base_Activity) getActivity()).alertDialog(getContext(), "构件编号不能为空");
                    return false;
                }
                if (m_strGjNO.length() > 20) {
                    ((Base_Activity) getActivity()).alertDialog(getContext(), "构件编号过长，请重新输入");
                    return false;
                }

            }
            if (et_htTest_CeQuNum.getText().toString() == null || et_htTest_CeQuNum.getText().toString().length() == 0
                    || Integer.valueOf(et_htTest_CeQuNum.getText().toString()) == 0 || Integer
                    .valueOf(et_htTest_CeQuNum.getText().toString()) > 100) {

                ((Base_Activity) getActivity()).alertDialog(getContext(), "测区数取值范围[1,100]，请重新输入测区数");
                return false;
            }
        }
        try {
            // Byte.valueOf rejects text above 127, so an unvalidated count that is too large only
            // prints and keeps the old value.
            m_bCeQuNum = Byte.valueOf(et_htTest_CeQuNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The average is parsed back from its formatted label, so it carries the label's rounding.
        if (tv_htTest_tanHuaAvg.getText().toString().trim().equals("--")) {
            m_fTanHuaAvg = -1;
        } else {
            m_fTanHuaAvg = Float.valueOf(tv_htTest_tanHuaAvg.getText().toString().trim());
        }
        return true;
    }

    /**
     * Same reads as the end of getTextInfo, without validation; the count must parse as a byte or
     * this throws.
     */
    public void initTanhua() {
        m_bCeQuNum = Byte.valueOf(et_htTest_CeQuNum.getText().toString().trim());
        Log.e(TAG,"测区值"+m_bCeQuNum);
        if (tv_htTest_tanHuaAvg.getText().toString().trim().equals("--")) {
            m_fTanHuaAvg = -1;
        } else {
            m_fTanHuaAvg = Float.valueOf(tv_htTest_tanHuaAvg.getText().toString().trim());
        }
    }

    /**
     * Copies the fields into the singleton, serializes the carbonation and reading data into it,
     * then updates the stored row if one with the same component exists or inserts a new one.
     * judgeDevType[4] and [3] save type and strength; other devices save angle and face. The
     * parameters are also kept as JSON for makeNew to prefill the next record.
     */
    public void saveDataToDB() {
        HuiTanGJInfo.getInstance().setStrProjName(m_strProName);
        HuiTanGJInfo.getInstance().setStrGjNo(m_strGjNO);
        HuiTanGJInfo.getInstance().setBCeQuNum(m_bCeQuNum);
        HuiTanGJInfo.getInstance().setBQuXian(m_bQuXian);
        if(mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[4])){
            HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
            HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQd);

        }else if (mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[3])){
            HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
            HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQd);
        }else{
            HuiTanGJInfo.getInstance().setBJiaoDu(m_bJiaoDu);
            HuiTanGJInfo.getInstance().setBCeMian(m_bCeMian);
        }
        HuiTanGJInfo.getInstance().setFTanHuaAvg(m_fTanHuaAvg);
        HuiTanGJInfo.getInstance().setFQDPingJun(m_fQDAvg);
        HuiTanGJInfo.getInstance().setStrDeviceName(mStrCurDeviceName);
        if (m_HTDataList != null) {
            HuiTanGJInfo.getInstance().setBValidCeQu((byte) m_HTDataList.size());
        }

        // 保存碳化的值
        HuiTanGJInfo.getInstance().setBArrTanHuaData(Bean_HuiTanTanHuaInfo.getInstance().getAllTanHuaByteArr(true));
        // 保存回弹所需要的值
        HuiTanGJInfo.getInstance().setBPaseTanHua4(true);
        HuiTanGJInfo.getInstance().setBArrHuiTanData(Bean_HuiTanInfo.getInstance().getHuiTanByteArr());
        HuiTanGJInfo.getInstance().setHuiTanArrDataType(0);

        if (DaoUtils.getSingleTon().queryHTSameGJId(HuiTanGJInfo.getInstance()) > 0) {
            DaoUtils.getSingleTon().updateHTGjInfo(HuiTanGJInfo.getInstance());
        } else {
            // A new row is inserted for an empty record only under isXinJiang and when the last
            // tap was the save button; otherwise empty records are not inserted. The returned id
            // is kept on the record.
            if (Const_HTFeiBiao.isXinJiang && clickId == R.id.bt_htTest_save) {
                long isSuc = DaoUtils.getSingleTon().InsertHTGjInfo(HuiTanGJInfo.getInstance());
                HuiTanGJInfo.getInstance().setLGjId(isSuc);
            } else {
                // 数据列表为空则不存入数据库
                if (m_HTDataList != null && m_HTDataList.size() > 0) {
                    long isSuc = DaoUtils.getSingleTon().InsertHTGjInfo(HuiTanGJInfo.getInstance());
                    HuiTanGJInfo.getInstance().setLGjId(isSuc);
                }
            }
        }

        // 保存备用参数
        String proPara = Util_Sp.getSpString("huiTanTestProPara");
        Bean_TestProMess proMess;
        // A missing or one-character preference is treated as no saved parameters.
        if (proPara == null || proPara.length() < 2) {
            proMess = new Bean_TestProMess();
        } else {
            proMess = new Gson().fromJson(proPara, Bean_TestProMess.class);
        }
        proMess.setStrProjName(m_strProName);
        proMess.setStrGjNo(m_strGjNO);
        proMess.setbCeQuNum(m_bCeQuNum);
        proMess.setbQuXian(m_bQuXian);
        if(mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[4])){
            proMess.setbLeiXing(m_bType);
            proMess.setbSheJiQiangDu(m_bQd);

        }else if (mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[3])){
            proMess.setbLeiXing(m_bType);
            proMess.setbSheJiQiangDu(m_bQd);
        }else{
            proMess.setbJiaoDu(m_bJiaoDu);
            proMess.setbCeMian(m_bCeMian);
        }
        Util_Sp.putStringToSp("huiTanTestProPara", new Gson().toJson(proMess));
    }


    /**
     * Checks the area count, saves without dialogs, and opens the parameter screen with the device
     * prefix, component number and count, using request code 2.
     */
    private void moreTestInfo() {
        if (et_htTest_CeQuNum.getText().toString() == null || et_htTest_CeQuNum.getText().toString().length() == 0
                || Integer.valueOf(et_htTest_CeQuNum.getText().toString()) == 0 || Integer
                .valueOf(et_htTest_CeQuNum.getText().toString()) > 100) {
            ((Base_Activity) getActivity()).alertDialog(getContext(), "测区数取值范围[1,100]，请重新输入测区数");
        } else {
            // 在跳转之前首先进行数据保存
            saveData(false, true);

            Intent intent = new Intent(getContext(), Act_HuiTan_TestPara.class);
            intent.putExtra("mbCurBTName", mStrCurDeviceName);
            intent.putExtra("mStrGjNo", et_htTest_gjNo.getText().toString().trim());
            intent.putExtra("mbCeQuNum", Byte.valueOf(et_htTest_CeQuNum.getText().toString().trim()));
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Saves without dialogs, then opens the carbonation screen with the curve and count.
     * CanNotSaveToDb is passed as true. Request code is 1.
     */
    private void tanHuaInput() {
        if (et_htTest_CeQuNum.getText().toString() == null || et_htTest_CeQuNum.getText().toString().length() == 0
                || Integer.valueOf(et_htTest_CeQuNum.getText().toString()) == 0 || Integer
                .valueOf(et_htTest_CeQuNum.getText().toString()) > 100) {
            ((Base_Activity) getActivity()).alertDialog(getContext(), "测区取值范围[1,100]，请重新输入测区数");
            return;
        }
        saveData(false, true);
        Intent intent = new Intent(getContext(), Act_HuiTan_TanHua.class);
        intent.putExtra("mBQuXian", m_bQuXian);
        intent.putExtra("mBCeQuNum", Byte.valueOf(et_htTest_CeQuNum.getText().toString()));
        intent.putExtra("CanNotSaveToDb", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 1);
    }

    /**
     * Same flow as tanHuaInput for the thickness screen. showType 1 is used for
     * HT20_QUXIAN_ZHEJIANG and 2 for other judgeDevType[3] curves.
     */
    private void houDuInput(int showType) {
        if (et_htTest_CeQuNum.getText().toString() == null || et_htTest_CeQuNum.getText().toString().length() == 0
                || Integer.valueOf(et_htTest_CeQuNum.getText().toString()) == 0 || Integer
                .valueOf(et_htTest_CeQuNum.getText().toString()) > 100) {
            ((Base_Activity) getActivity()).alertDialog(getContext(), "测区取值范围[1,100]，请重新输入测区数");
            return;
        }
        saveData(false, true);

        Intent intent = new Intent(getContext(), Act_HuiTan_HouDu.class);
        intent.putExtra("mBQuXian", m_bQuXian);
        intent.putExtra("mBCeQuNum", Byte.valueOf(et_htTest_CeQuNum.getText().toString()));
        intent.putExtra("CanNotSaveToDb", true);
        intent.putExtra("showType", showType);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 1);
    }

    /**
     * Id of the last view tapped in onClick; saveDataToDB reads it to tell an explicit save apart
     * from automatic ones.
     */
    int clickId = 0;

    /**
     * ButterKnife处理好的方法，只要将onClick复写进来就行了
     *
     * @param view
     */
    @OnClick({R.id.bt_htTest_takePic, R.id.tv_htTest_tanHuaAvg, R.id.bt_htTest_upLoad,

    R.id.bt_htTest_New, R.id.bt_htTest_save,

    R.id.tv_htTest_ErWeiMa, R.id.tv_htTest_More,

    R.id.ll_htTest_gjType, R.id.ll_htTest_qD, R.id.ll_htTest_quXian,

    R.id.ll_htTest_ceMian, R.id.ll_htTest_JiaoDu, R.id.ll_htTest_isShiShi,

    R.id.tv_htTest_DelWei, R.id.btnHTK1, R.id.btnHTK2, R.id.btnHTJ,
    R.id.iv_htTest_proName})
    @Override
    public void onClick(View view) {
        // Recorded first so that any save started from this tap sees the right id.
        clickId = view.getId();
        switch (view.getId()) {
            case R.id.bt_htTest_New: // 新建工程
                // A new record is set up, then loaded, then shown, in that order.
                makeNew();
                initData();
                initView();
                break;
            case R.id.bt_htTest_save: // 保存
                // Strengths are recomputed before saving so that the stored average matches the
                // current readings.
                updateCaculQD(); // 保存前先强度计算
                if (saveData(false, false)) {
                    isSaveData = true;
                    Util_Toast.showToast(getContext(), "保存成功");
                }
                break;
            case R.id.bt_htTest_takePic: // 拍照
                // Saves without dialogs so that the photo screen works on the stored record.
                saveData(false, true);
                startActivity(new Intent(getContext(), Act_Picture.class));

                break;
            case R.id.tv_htTest_tanHuaAvg: // 碳化平均值
                // judgeDevType[3] devices enter thickness, in mode 1 for HT20_QUXIAN_ZHEJIANG and
                // mode 2 otherwise; all others enter carbonation.
                if (mStrCurDeviceName.contains(Const_HTTestPara.judgeDevType[3])) {
                    if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG) {
                        houDuInput(1); // 弹出输入厚度值界面
                    } else {
                        houDuInput(2); // 弹出输入厚度值界面
                    }
                } else {
                    tanHuaInput();// 弹出输入碳化值界面
                }
                break;
            case R.id.ll_htTest_gjType: // 选择构件类型
                // The presenter shows pick lists; choices made through showDownProList come back
                // to quFenMakeMess by view id.
                mPresenter.showGjType(tv_htTest_gjType.getText().toString(), tv_htTest_gjType,
                        tv_htTest_gjType, m_bQuXian);
                break;
            case R.id.ll_htTest_qD: // 选择强度
                mPresenter.showQingDu(tv_htTest_qD.getText().toString(), tv_htTest_qD, tv_htTest_qD, m_bType);
                break;
            case R.id.ll_htTest_quXian: // 选择曲线
                mPresenter.showDownSpinner(strArrHTQuXian, tv_htTest_quXian.getText().toString(), tv_htTest_quXian,
                        tv_htTest_quXian);
                break;
            case R.id.ll_htTest_ceMian: // 选择测面
                mPresenter.showDownSpinner(Const_HTTestPara.HT_CEMIAN, tv_htTest_ceMian.getText().toString(),
                        tv_htTest_ceMian, tv_htTest_ceMian);
                break;
            case R.id.ll_htTest_JiaoDu: // 选择角度
                mPresenter.showJiaoDu(tv_htTest_JiaoDu.getText().toString(), tv_htTest_JiaoDu, tv_htTest_JiaoDu, m_bQuXian);
                break;
            case R.id.ll_htTest_isShiShi: // 实时
                // A checked toggle asks to cancel live upload; an unchecked one opens the service
                // choice.
                if (isShiShiUp) { // 如果是勾选上的
                    showCancelShishiUpDate(); // 点击按钮后取消实时点击
                } else { // 未勾选的话
                    mPresenter.showShiShiChoiceDlg(getContext()); // 点击后勾选，并弹出相应框
                }
                break;
            case R.id.tv_htTest_More: // 更多
                moreTestInfo();
                break;
            case R.id.tv_htTest_ErWeiMa: // 二维码
                makeSaoMiao();
                break;
            case R.id.tv_htTest_DelWei: // 删除此测点
                shanWeiZhi();
                break;
            case R.id.bt_htTest_upLoad: // 上传
                upLoad();
                break;
            case R.id.btnHTK1:
            case R.id.btnHTK2:
            case R.id.btnHTJ:
                ((Act_HuiTan) getContext()).setLaBaType(!isHtCTorBle);
                changeHuiTanBtn(!isHtCTorBle);
                break;
            case R.id.iv_htTest_proName:
                mPresenter.showProNameList(et_htTest_proName);
                break;
        }
    }

    /**
     * On confirmation it clears the stored service and unchecks the toggle; the dialog is
     * dismissed either way.
     */
    private void showCancelShishiUpDate() {
        ((Base_Activity) getActivity()).alertYesOrNoDialog(getContext(), "确定取消实时上传？",
                new Dlg_Alert.OnCloseListener() {

                    @Override
                    public void onClick(Dialog d, boolean confirm) {
                        if (confirm) {
                            Util_Sp.putStringToSp("HTSHISHIUPDATESER", "");
                            changeShiShiState(false);
                        }
                        d.dismiss();

                    }
                });
    }

    /**
     * 描述：二维码扫描
     */
    private void makeSaoMiao() {
        // A new scan dialog is made unless one is already showing; its result is written into the
        // component-number field.
        if (saoMiaoDlg == null || (saoMiaoDlg != null && !saoMiaoDlg.isShowing())) {
            saoMiaoDlg = new Dlg_SaoMa(getContext());
            saoMiaoDlg.setOnResultListener(new Dlg_SaoMa.OnResultListener() {
                @Override
                public void onResult(String result) {
                    et_htTest_gjNo.setText(result);
                }
            });
            saoMiaoDlg.show();
        }

    }

    /**
     * Sets the icon, the "isHuiTanShiShi" preference and isShiShiUp together so that all three
     * agree.
     */
    public void changeShiShiState(boolean shiShi) {
        iv_htTest_isShiShi.setBackgroundResource(shiShi ? R.mipmap.checkbox_sel : R.mipmap.checkbox_nor);
        Util_Sp.putBooleanToSp("isHuiTanShiShi", shiShi);
        isShiShiUp = shiShi;
    }

    /**
     * Toggles a drop-down under the given view. When it is closed, the list is shown as wide as
     * the view, with index passed to the adapter. When it is open, the call only dismisses it. A
     * choice sets the text, moves an EditText cursor to the end, applies the choice by view id and
     * closes the popup.
     */
    public void showDownProList(final TextView tv, View view, final ListView plv, final String[] listString, int index){
        final Adt_PopupDownList adtPopup = new Adt_PopupDownList(listString, getContext(), index);
        adtPopup.setOnCoiceListener(new Adt_PopupDownList.OnCoiceListener() {
            @Override
            public void onChoice(String text, int index) {
                tv.setText(text);
                if (tv instanceof EditText){
                    ((EditText) tv).setSelection(text.length());
                }
                quFenMakeMess(tv.getId(),index);
                popup.dismiss();
            }
        });
        plv.setAdapter(adtPopup);
        // A new PopupWindow is created for each opening; setFocusable and setOutsideTouchable let
        // a tap outside close it.
        if (popup == null || !popup.isShowing()) {
            popup = new PopupWindow(getContext());
            popup.setWidth(view.getWidth());
            popup.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.bg_popu_transel));
            popup.setContentView(plv);
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            popup.showAsDropDown(view);
        }else{
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }
    }

    /**
     * Applies a list choice by view id. The index goes into the field and the singleton, and
     * dependent labels and points per area are corrected. Angle, face and curve changes recompute
     * strengths at once; type and strength changes do not.
     */
    private void quFenMakeMess(int id, int index) {
        switch (id){
            case R.id.tv_htTest_JiaoDu: // 角度值
                m_bJiaoDu = (byte) index;
                HuiTanGJInfo.getInstance().setBJiaoDu(m_bJiaoDu);
                updateCaculQD();
                break;
            case R.id.tv_htTest_ceMian: // 侧面
                m_bCeMian = (byte) index;
                HuiTanGJInfo.getInstance().setBCeMian(m_bCeMian);
                updateCaculQD();
                break;
            case R.id.tv_htTest_gjType: // 构件类型
                m_bType = (byte) index;
                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                //根据选择的类型得到对应的构件强度
                if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
                    if (m_bType == 0) {
                        // For judgeDevType[4], switching type clamps the stored strength to the
                        // last entry of the new type's table, so the label lookup stays in range.
                        if (HuiTanGJInfo.getInstance().getBSheJiQiangDu() >= Const_HTTestPara.HT_SHAOZHUAN_LEVEL.length ) {
                            m_bQd = (byte) (Const_HTTestPara.HT_SHAOZHUAN_LEVEL.length - 1);
                            HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQd);
                        }
                        tv_htTest_qD.setText(Const_HTTestPara.HT_SHAOZHUAN_LEVEL[m_bQd]);
                    }else if (m_bType == 1){
                        if (HuiTanGJInfo.getInstance().getBSheJiQiangDu() >= Const_HTTestPara.HT_DUOZHUAN_LEVEL.length ) {
                            m_bQd = (byte) (Const_HTTestPara.HT_DUOZHUAN_LEVEL.length - 1);
                            HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQd);
                        }
                        tv_htTest_qD.setText(Const_HTTestPara.HT_DUOZHUAN_LEVEL[m_bQd]);
                    }
                }
                break;
            case R.id.tv_htTest_qD: // 构件强度
                m_bQd = (byte) index;
                HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQd);
                break;
            case R.id.tv_htTest_quXian: // 曲线
                m_bQuXian = (byte) index;
                HuiTanGJInfo.getInstance().setBQuXian(m_bQuXian);
                //根据回弹规范与曲线，设置测点数与对应的显示
                if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])
                        || HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])
                        || HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
                    // Curve changes for judgeDevType[0], [1] and [2] restore 16 points and the
                    // upper rows. The YUN_NAN curve on judgeDevType[0] then drops to 10 points. An
                    // out-of-range angle is reset to index 4.
                    ceQuTanNum = 16;
                    ll_htTestH_10To12.setVisibility(View.VISIBLE);
                    ll_htTestH_12To16.setVisibility(View.VISIBLE);
                    if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0]) && (m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG)){
                        if (HuiTanGJInfo.getInstance().getBJiaoDu() >= Const_HTTestPara.HT_JIAODU_GUIZHOU.length) {
                            m_bJiaoDu = 4;
                            HuiTanGJInfo.getInstance().setBJiaoDu(m_bJiaoDu);
                        }
                        tv_htTest_JiaoDu.setText(Const_HTTestPara.HT_JIAODU_GUIZHOU[m_bJiaoDu]);
                    }else{
                        if (HuiTanGJInfo.getInstance().getBJiaoDu() >= Const_HTTestPara.HT_JIAODU.length) {
                            m_bJiaoDu = 4;
                            HuiTanGJInfo.getInstance().setBJiaoDu(m_bJiaoDu);
                        }
                        tv_htTest_JiaoDu.setText(Const_HTTestPara.HT_JIAODU[m_bJiaoDu]);
                        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0]) && m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN){
                            ceQuTanNum = 10;
                            ll_htTestH_10To12.setVisibility(View.INVISIBLE);
                            ll_htTestH_12To16.setVisibility(View.INVISIBLE);
                        }
                    }
                }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
                        // For judgeDevType[3], each curve clamps the type to its own table and
                        // switches between the carbonation and thickness wording.
                        // HT20_QUXIAN_XINJIANG also restores 16 points.
                        if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_TONGYI) {
                            if (HuiTanGJInfo.getInstance().getBLeiXing() >= Const_HTTestPara.HT_SJ_TY_TYPE.length) {
                                m_bType = 0;
                                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                            }
                            tv_htTest_gjType.setText(Const_HTTestPara.HT_SJ_TY_TYPE[m_bType]);
                            bt_htTest_tanHuaAvg.setText(getStr(R.string.inputTanHua));
                            tv_htTest_TH.setText(getStr(R.string.tanHuaAvg));
                        }else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_SHANDONG ){
                            if (HuiTanGJInfo.getInstance().getBLeiXing() >= Const_HTTestPara.HT_SJ_SD_TYPE.length) {
                                m_bType = 0;
                                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                            }
                            tv_htTest_gjType.setText(Const_HTTestPara.HT_SJ_SD_TYPE[m_bType]);
                            bt_htTest_tanHuaAvg.setText(getStr(R.string.inputTanHua));
                            tv_htTest_TH.setText(getStr(R.string.tanHuaAvg));
                        }else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG){
                            if (HuiTanGJInfo.getInstance().getBLeiXing() >= Const_HTTestPara.HT_SJ_ZJ_TYPE.length) {
                                m_bType = 0;
                                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                            }
                            tv_htTest_gjType.setText(Const_HTTestPara.HT_SJ_ZJ_TYPE[m_bType]);
                            bt_htTest_tanHuaAvg.setText(getStr(R.string.inputHouDu));
                            tv_htTest_TH.setText(getStr(R.string.htHDAvg));
                        }else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_XINJIANG){
                            ceQuTanNum = 16;
                            ll_htTestH_10To12.setVisibility(View.VISIBLE);
                            ll_htTestH_12To16.setVisibility(View.VISIBLE);
                            if (HuiTanGJInfo.getInstance().getBLeiXing() >= Const_HTTestPara.HT_SJ_TY_TYPE.length) {
                                m_bType = 0;
                                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                            }
                            tv_htTest_gjType.setText(Const_HTTestPara.HT_SJ_TY_TYPE[m_bType]);
                            bt_htTest_tanHuaAvg.setText(getStr(R.string.inputHouDu));
                            tv_htTest_TH.setText(getStr(R.string.htHDAvg));
                        }
                }
                // Recomputation runs after points per area and labels are updated for the new
                // curve.
                updateCaculQD();
                break;
        }
    }

    /**
     * 计算碳化平均值
     */
    private void makeAndShowTanHuaAvg() {
        // Re-parses the carbonation lists from the record, averages each area's entries under the
        // current curve, and then averages the whole record; that result replaces m_fTanHuaAvg.
        Bean_HuiTanTanHuaInfo.getInstance().paseAllTanHuaData(HuiTanGJInfo.getInstance().getBPaseTanHua4());
        m_THDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        for (int i = 0; i < m_THDataList.size(); i++) {
            m_THDataList.get(i).fTanHuaAvg = Math_HTCalculate.getInstance()
                    .calcTanHuaAvg(m_THDataList.get(i).fArrData, m_bQuXian);
        }
        // 计算整个构件的碳化值去计算推定强度
        m_fTanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, m_bQuXian);
    }

    /**
     * Refuses with no readings or when the "huiTanService" preference is two characters or fewer.
     * It saves with validation, then applies extra checks when live upload is on, and shows the
     * upload progress dialog for a one-item list holding the current record.
     */
    private void upLoad() {
        if (m_HTDataList == null || m_HTDataList.size() <= 0) {
            ((Base_Activity) getActivity()).alertDialog(getContext(), "暂无数据，无法上传");
            return;
        }
        // 服务器
        if (Util_Sp.getSpString("huiTanService").length() <= 2) {
            ((Base_Activity) getActivity()).alertDialog(getContext(), "暂无可用服务器");
            return;
        }
        if (saveData(false, false)) {
            isSaveData = true;
            ArrayList<HuiTanGJInfo> list = new ArrayList<>();
            HuiTanGJInfo.getInstance().setBSelect(true);
            list.add(HuiTanGJInfo.getInstance());
            if (isShiShiUp) {
                String str = Util_Sp.getSpString("HTSHISHIUPDATESER");
                // The service HTSHISHISERVICES[0] needs a carbonation average of at least 0 and
                // every slot of every area filled.
                if (str.contains(Const_HTTestPara.HTSHISHISERVICES[0])) {
                    if (HuiTanGJInfo.getInstance().getFTanHuaAvg() < 0) {
                        ((Base_Activity) getActivity()).alertDialog(getContext(), "暂无碳化值，无法上传");
                        return;
                    }

                    // 判断上传当前的值，是否是完整的，不是完整的就不上传
                    boolean bQuanBuliang = true;
                    // Any -1 slot, for example an area with only 10 of its 16 readings, makes the
                    // record incomplete and blocks the upload.
                    for (Bean_HuiTanInfo dataBean : m_HTDataList) {
                        for (byte b : dataBean.bArrHuiTan) {
                            if (b == -1) {
                                bQuanBuliang = false;
                                break;
                            }
                        }
                        if (!bQuanBuliang) {
                            break;
                        }
                    }
                    if (!bQuanBuliang) {
                        ((Base_Activity) getActivity()).alertDialog(getContext(), "存在未满测区，无法上传");
                        return;
                    }
                } else if(str.contains(Const_HTTestPara.HTSHISHISERVICES[1])){
                    // The service HTSHISHISERVICES[1] needs a stored lab and task, a component
                    // number, and an area count equal to both the reading and carbonation list
                    // sizes. For example, 10 areas with 9 carbonation entries shows the
                    // not-finished toast.
                    String shiyanNum = Util_Sp.getSpString("SHIYANCODE");
                    String taskid = Util_Sp.getSpString("TASKCODE");
                    if (Util_Str.isEmpty(shiyanNum) || Util_Str.isEmpty(taskid)) {
                        Util_Toast.showToast(getContext(), "请先获取任务");
                        return;
                    }
                    if(Util_Str.isEmpty(et_htTest_gjNo.getText().toString())){
                        Util_Toast.showToast(getContext(), "请输入构件编号");
                        return;
                    }
                    //获取测区数
                    int ceqShuo = Integer.parseInt(et_htTest_CeQuNum.getText().toString());
                    if(ceqShuo != m_HTDataList.size() || ceqShuo != m_THDataList.size()){
                        Util_Toast.showToast(getContext(), "实验未完成");
                        return;
                    }
                }
            }
            Log.e(TAG,"开始上传"+isShiShiUp+"---"+isCanOpenShiShi);
            // The dialog gets the fragment view's context and the live-upload flag.
            Dlg_HTUploadPrgress dlg_uploadPrgress = new Dlg_HTUploadPrgress(getView().getContext(), list, 1,
                    isCanOpenShiShi);
            dlg_uploadPrgress.setOnCloseListener(new Dlg_HTUploadPrgress.OnCloseHTUploadDlgListener() {

                @Override
                public void onCloseHTUploadDlg(boolean isSuc) {
                }
            });
            dlg_uploadPrgress.setCanceledOnTouchOutside(false);
            dlg_uploadPrgress.show();
        }
    }

    /**
     * ** 描述：新建
     * <p>
     */
    private void makeNew() {
        // Starts a new record from the saved parameters. isXuCe makes one call return early, so
        // the current record is kept, and clears the flag. Otherwise the presenter derives the
        // next component number from the saved one, and a new HuiTanGJInfo tagged with the
        // connected device's name becomes the selected record. Every saved parameter is copied
        // onto it, and the test time is set to now.
        if (isXuCe) {
            isXuCe = false;
            return;
        }
        mnScrolPos = 0;
        /* ----------1.从备用参数中取出对应的Par参数 -------------- */
        String proPara = Util_Sp.getSpString("huiTanTestProPara");
        Bean_TestProMess proMess;
        if (proPara == null || proPara.length() < 2) {
            proMess = new Bean_TestProMess();
        } else {
            proMess = new Gson().fromJson(proPara, Bean_TestProMess.class);
        }
        final String GJNO = proMess.getStrGjNo();
        String proName = proMess.getStrProjName();
        if (Util_Str.isEmpty(proName)) {
            // "PRO0001" is the fallback when no project name was saved.
            proName = "PRO0001";
        }

        // 创建部分
        String newGJNo = mPresenter.getCreateGJNo(GJNO);
        HuiTanGJInfo structEntity = new HuiTanGJInfo();

        String mCurBTName = HuiTanGJInfo.getInstance().getStrDeviceName();
        if (isHtCTorBle) {
            if (BlueServiceManager.bindService != null) {
                mCurBTName = BlueServiceManager.bindService.getDevName();
            }
        } else {
            mCurBTName = bleBlueService.getDevName();
        }
        structEntity.setStrDeviceName(mCurBTName);
        structEntity.setStrDevNo(HuiTanGJInfo.getInstance().getStrDevNo());
        // The new entity keeps the previous record's device number so that alertDevConnErr still
        // compares against it.
        HuiTanGJInfo.getInstance().setSelGjInfo(structEntity);
        HuiTanGJInfo.getInstance().setStrWeiTuoNO(proMess.getStrWeiTuoNO());
        HuiTanGJInfo.getInstance().setStrGjNo(newGJNo);
        HuiTanGJInfo.getInstance().setBCeQuNum(proMess.getbCeQuNum());
        HuiTanGJInfo.getInstance().setBQuXian(proMess.getbQuXian());
        HuiTanGJInfo.getInstance().setBJiaoDu(proMess.getbJiaoDu());
        HuiTanGJInfo.getInstance().setBCeMian(proMess.getbCeMian());
        // -1 marks the new record as having no carbonation average yet.
        HuiTanGJInfo.getInstance().setFTanHuaAvg(-1);
        HuiTanGJInfo.getInstance().setStrProjName(proName);
        HuiTanGJInfo.getInstance().setStrGjName(proMess.getStrGjName());
        HuiTanGJInfo.getInstance().setBLeiXing(proMess.getbLeiXing());
        HuiTanGJInfo.getInstance().setStrFloor(proMess.getStrFloor());
        HuiTanGJInfo.getInstance().setBBengSong(proMess.getbBengSong());
        HuiTanGJInfo.getInstance().setBSheJiQiangDu(proMess.getbSheJiQiangDu());
        HuiTanGJInfo.getInstance().setBFangXiang(proMess.getbFangXiang());
        HuiTanGJInfo.getInstance().setBMoType(proMess.getbMoType());

        HuiTanGJInfo.getInstance().setBShiDu(proMess.getbShiDu());
        HuiTanGJInfo.getInstance().setBQingJieDu(proMess.getbQingJieDu());

        HuiTanGJInfo.getInstance().setStrJZTime(proMess.getStrJZTime());
        HuiTanGJInfo.getInstance().setStrTestTime(proMess.getStrTestTime());
        HuiTanGJInfo.getInstance().setBLvDing(proMess.getbLvDing());
        HuiTanGJInfo.getInstance().setBeforeLvDing(proMess.getBeforeLvDing());


        HuiTanGJInfo.getInstance().setStrAddr(proMess.getStrAddr());
        HuiTanGJInfo.getInstance().setDJingDu(proMess.getdJingDu());
        HuiTanGJInfo.getInstance().setDWeiDu(proMess.getdWeiDu());
        HuiTanGJInfo.getInstance().setStrProjNote(proMess.getStrProjNote());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        HuiTanGJInfo.getInstance().setStrTestTime(sdf.format(new Date()));
        // Clearing empties the reading list so that the page indicator and later views start
        // empty.
        if (m_HTDataList != null) {
            m_HTDataList.clear();
        }
        showZhiShi();
    }

    /**
     * Fetches the lab list on a worker thread. The callback moves to the UI thread, where a result
     * code of 2 opens the list and any other code shows a failure and unchecks live upload. The
     * loading dialog is closed in both cases.
     */
    public void getShiYanShiList() {
        showLoading(getStr(R.string.str_loading));
        Thread_UploadHTToXJSZ shiyan = new Thread_UploadHTToXJSZ();
        shiyan.setGetShiYanShiListCallBack(new Upload_WebService.WebServiceCallBackAndRes() {
            @Override
            public void CallBack(final int results, final Bean_XJSZHTShiYanShiList list) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (results == 2) {
                            showShiYanShiList(list);
                        } else {
                            Util_Toast.showToast(getActivity(), getStr(R.string.str_getFail));
                            changeShiShiState(false);
                        }
                        stopLoading();
                    }
                });
            }
        });
        shiyan.start();
    }

    /**
     * The dialog is shown before its data is set; picking a lab asks for its password.
     */
    private void showShiYanShiList(Bean_XJSZHTShiYanShiList shiYanShiList) {
        final Dlg_ShowShiYanShiList dlg = new Dlg_ShowShiYanShiList(0, getContext());
        dlg.setOnChoiceLisener(new Dlg_ShowShiYanShiList.OnChoiceLisener() {
            @Override
            public void onChoice(final Bean_XJSZHTShiYanShiList.ShiYanShiList bean) {
                showShiYanPwd(dlg, bean);
            }
        });
        dlg.show();
        dlg.setShiYanListData(shiYanShiList);
    }

    /**
     * The typed password must equal the lab's password. On a match the lab number is kept and its
     * tasks are fetched. An empty or wrong password keeps the dialog open, and cancelling unchecks
     * live upload.
     */
    private void showShiYanPwd(final Dlg_ShowShiYanShiList dlg, final Bean_XJSZHTShiYanShiList.ShiYanShiList bean) {
        final Dlg_ShiYanPwd shiYanPwd = new Dlg_ShiYanPwd(getContext());
        shiYanPwd.setOnInputOK(new Dlg_ShiYanPwd.OnInputOK() {
            @Override
            public void onInput(String pwd, boolean flag) {
                if (flag) {
                    if (Util_Str.isEmpty(pwd)) {
                        Util_Toast.showToast(getContext(), getStr(R.string.str_pwdError));
                        return;
                    }
                    if (!pwd.equals(bean.getPwd())) {
                        Util_Toast.showToast(getContext(), getStr(R.string.str_pwdError));
                        return;
                    }
                    shiYanShiCode = bean.getShiYanNum();
                    getSihYanTaskId(bean);
                    shiYanPwd.dismiss();
                    dlg.dismiss();
                } else {
                    changeShiShiState(false);
                    shiYanPwd.dismiss();
                }

            }
        });
        shiYanPwd.show();
    }

    /**
     * Same flow as getShiYanShiList for the chosen lab's tasks; a result code of 2 opens the task
     * list.
     */
    private void getSihYanTaskId(Bean_XJSZHTShiYanShiList.ShiYanShiList bean) {
        showLoading(getStr(R.string.str_loading));
        Thread_UploadHTToXJSZ taskId = new Thread_UploadHTToXJSZ();
        taskId.setGetShiYanTastIdCallBack(bean.getShiYanNum(), new Upload_WebService.WebServiceGetTaskCall() {
            @Override
            public void CallBack(final int results, final Bean_XJSZHTShiYanTaskList ids) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (results == 2) {
                            showShiYanTaskIdList(ids);
                        } else {
                            changeShiShiState(false);
                            Util_Toast.showToast(getActivity(), getStr(R.string.str_getFail));
                        }
                        stopLoading();
                    }
                });

            }
        });
        taskId.start();
    }

    /**
     * 选择实验任务
     *
     * @param bean
     */
    private void showShiYanTaskIdList(Bean_XJSZHTShiYanTaskList bean) {
        // Choosing a task stores the lab and task codes, records HTSHISHISERVICES[1] as the live
        // service and checks the toggle; upLoad later requires these codes.
        final Dlg_ShowShiYanShiList shiYan = new Dlg_ShowShiYanShiList(1, getContext());
        shiYan.setOnChoiceTaskLisener(new Dlg_ShowShiYanShiList.OnChoiceTaskLisener() {
            @Override
            public void onChoice(Bean_XJSZHTShiYanTaskList.ShiYanTastList bans) {
                Util_Sp.putStringToSp("SHIYANCODE", shiYanShiCode);
                Util_Sp.putStringToSp("TASKCODE", bans.getID());
                Util_Sp.putStringToSp("HTSHISHIUPDATESER", Const_HTTestPara.HTSHISHISERVICES[1]);
                changeShiShiState(true);
                shiYan.dismiss();
            }
        });
        shiYan.show();
        shiYan.setShiYanTaskData(bean);
    }

    /**
     * 正在加载
     */
    private void showLoading(String mess) {
        // One loading dialog is created and reused for every request.
        if (loading == null) {
            loading = new Dlg_Loading(getActivity());
        }
        loading.setCanceledOnTouchOutside(false);
        loading.show();
        if (mess != null)
            loading.setMess(mess);
    }

    private void stopLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the Bluetooth screen returns, the device-number check runs again and warns if the
        // new device differs from the record.
        if (requestCode == Const_HTActResultCode.ACT_HT_FRAG_HTTEST_ALERT) {
            alertDevConnErr();
        }
    }

    @Override
    public void readBTDanDianData(final byte[] bytArrData) {
        try {
            Log.e(TAG,"实时检测"+bytArrData[0]);
            if (alertDevConnErr()) {
                return;
            }
            if (et_htTest_gjNo.getText().toString() == null || et_htTest_gjNo.getText().toString().length() == 0) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showToast("请输入构件编号");
                    }
                });
                return;
            }
            if (et_htTest_CeQuNum.getText().toString() == null || et_htTest_CeQuNum.getText().toString().length() == 0
                    || Integer.valueOf(et_htTest_CeQuNum.getText().toString()) == 0 || Integer
                    .valueOf(et_htTest_CeQuNum.getText().toString()) > 100) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        showToast("请重新输入测区数，且测区数取值范围[1,100]");
                    }
                });
                return;
            }

            Log.e(TAG,"实时检测"+bytArrData[0]);
            if (bytArrData[0] < 0){
                m_nHTDataIndex = m_HTDataList.size() * ceQuTanNum;
            }
            if (m_nHTDataIndex / ceQuTanNum < Integer.valueOf(et_htTest_CeQuNum.getText().toString().trim())) {
                // 将数据传递到Handler中处理
                Bundle bundleBtData = new Bundle();
                bundleBtData.putByteArray("data", bytArrData);
                Message msgBtData = new Message();
                msgBtData.what = 0x400;
                msgBtData.obj = bundleBtData;
                dataHandler.sendMessage(msgBtData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readBTRootDirName(List<Bean_Bt_SocketProjInfo> projInfo) {
    }

    @Override
    public void readBTHTBData(final int currentIndex, String strRemoteNo) {
    }

    @Override
    public void readBTDYBData(byte bArrCurrentANHtDys, int currentIndex, Object data) {
    }

    @Override
    public void readSEnStatus(boolean flag) {
    }

    @Override
    public void readBTFileData(String fileName, byte[] FileArrData) {
    }

    @Override
    public void readBTFileDirName(final List<Bean_Bt_SocketProjInfo> list, int index) {
    }

    @Override
    public void readBTDeviceNO() {
        // With no readings yet, the record adopts the device number just reported.
        if (m_HTDataList == null || m_HTDataList.size() == 0) {
            HuiTanGJInfo.getInstance().setStrDevNo(Bean_RemoteDevInfo.getInstance().strDevNo);
        }
    }

    @Override
    public void btStatus(boolean blSuccess) {

    }

    @Override
    public void btDiscoveryFinished() {

    }

    @Override
    public void btFound(BluetoothDevice device, short rssi) {

    }

    @Override
    public void btAclDisconnected() {
        // The link dropped; the layout is refreshed on the UI thread through setBtBtnImg.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BlueServiceManager.bindService != null) {
                    setBtBtnImg();
                }
            }
        });
    }

    @Override
    public void btConnectStatus() {
        // On a link change, the layout is refreshed on the UI thread. A live link also shows the
        // data panels and schedules the delayed chart resize. When the socket flag equals 2, the
        // curve table is chosen again.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BlueServiceManager.bindService != null) {
                    setBtBtnImg();
                    if (BlueService.isBtConnect()) {
                        viewNone.setVisibility(View.GONE);
                        ll_htTest_btView.setVisibility(View.VISIBLE);
                        ll_htTest_tips.setVisibility(View.VISIBLE);
                        m_scrollView1.setVisibility(View.VISIBLE);
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                reSetZhuViewHight();
                            }
                        }).start();
                    }
                    if (BlueService.mbBTSocketConnflag == 2) {
                        setHTOrGQHTData();
                    }
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Syncs the selected area to the labels, the chart highlight and the page indicator.
        mnScrolPos = position;
        setParaView(mnScrolPos);
        zhv_htTest_HTAnalyzeView.setnSelPos(mnScrolPos);
        showZhiShi();
    }

    /**
     * Shows 1-based numbers for the previous, current and next areas, hiding the side labels that
     * do not exist. For example, with 5 areas and position 2 it shows 2, 3, 4; at position 4 it
     * shows 4, 5 and hides the right label. An empty list hides the whole strip.
     */
    private void showZhiShi() {
        if (m_HTDataList == null || m_HTDataList.size() == 0) {
            ll_htTest_show.setVisibility(View.GONE);
            return;
        }
        Log.e(TAG,"刷新展示索引："+mnScrolPos+"长度："+m_HTDataList.size());
        ll_htTest_show.setVisibility(View.VISIBLE);
        if (mnScrolPos == m_HTDataList.size() - 1) {
            if (mnScrolPos == 0) {
                tv_htTest_center.setText("1");
                tv_htTest_center.setVisibility(View.VISIBLE);
                tv_htTest_left.setVisibility(View.INVISIBLE);
                tv_htTest_right.setVisibility(View.INVISIBLE);
            } else {
                tv_htTest_center.setText((mnScrolPos + 1) + "");
                tv_htTest_center.setVisibility(View.VISIBLE);
                tv_htTest_left.setText((mnScrolPos) + "");
                tv_htTest_left.setVisibility(View.VISIBLE);
                tv_htTest_right.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mnScrolPos == 0) {
                tv_htTest_center.setText("1");
                tv_htTest_center.setVisibility(View.VISIBLE);
                tv_htTest_left.setVisibility(View.INVISIBLE);
                tv_htTest_right.setText((mnScrolPos + 2) + "");
                tv_htTest_right.setVisibility(View.VISIBLE);
            } else {
                tv_htTest_center.setText((mnScrolPos + 1) + "");
                tv_htTest_center.setVisibility(View.VISIBLE);
                tv_htTest_left.setText((mnScrolPos) + "");
                tv_htTest_left.setVisibility(View.VISIBLE);
                tv_htTest_right.setText((mnScrolPos + 2) + "");
                tv_htTest_right.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCloseHTErWeiMaDlg(Bean_ErWeiMaInfo_SCBJ bean) {
        // An empty or null scan result is ignored.
        if (bean == null || bean.getProperties().size() <= 0) {
            return;
        }
        final List<Bean_ErWeiMaInfo_SCBJ.PropertiesBean> propertiesList = bean.getProperties();
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Every property keyed "柱编号" is written to the component-number field on the UI
                // thread, so the last such key wins.
                for (int i = 0; i < propertiesList.size(); i++) {
                    if (propertiesList.get(i).getKey().equals("柱编号")) {
                        if (et_htTest_gjNo != null) {
                            et_htTest_gjNo.setText(propertiesList.get(i).getValue() + "");
                        }
                    }
                }
            }
        });
    }
}
