/*
 * Loads one rebound-test component from the HuiTanGJInfo singleton into an editable analysis
 * screen. It parses the stored rebound and carbonation bytes into lists, refreshes the component
 * from the database, and fills the form, the table adapter and the chart. Any change of curve,
 * angle, surface, type or a single reading runs updateCaculQD, which recomputes each test area's
 * strength and reads back the component's minimum, average, standard deviation and inferred
 * strength. Most branches depend on which judgeDevType entry the device name contains. The save,
 * back, upload, delete and continue-test actions persist or delete the component through DaoUtils
 * as each needs, and report the action to the caller as a string extra under result code
 * ACT_GJ_ANALYZE.
 */
package hc.huitan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_Comm_Keyboard;
import hc.acommon.utils.Util_Format;
import hc.acommon.utils.Util_Sp;
import hc.huitan.ZView.Zview_HTAnalyzeView;
import hc.huitan.adapter.Adt_Act_HuiTan_Analyze;
import hc.huitan.adapter.Adt_PopupDownList;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTActResultCode;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.dialog.Dlg_HTUploadPrgress;
import hc.huitan.math.Math_HTCalculate;
import hc.huitan.presenter.Per_Act_HuiTanAnalyze;
import hc.huitan.util.Util_QiangDuToString;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for view clicks, the upload dialog closing, the number keyboard's key
 * events and the adapter's request to edit one rebound cell.
 */
public class Act_HuiTanAnalyze extends Base_Activity<Act_HuiTanAnalyze, Per_Act_HuiTanAnalyze>
        implements View.OnClickListener, Dlg_HTUploadPrgress.OnCloseHTUploadDlgListener, Dlg_Comm_Keyboard.Lis_Common_Keyboard_KeyOk, Adt_Act_HuiTan_Analyze.HTValModifyCallback {
    @BindView(R.id.bt_htAnalyze_XuCai)
    Button bt_htAnalyze_XuCai;
    @BindView(R.id.bt_htAnalyze_tanHuaAvg)
    Button bt_htAnalyze_tanHuaAvg;
    @BindView(R.id.cb_htAnalyze_tichu)
    CheckBox cb_htAnalyze_tichu;
    @BindView(R.id.et_htAnalyze_ProName)
    EditText et_htAnalyze_ProName;
    @BindView(R.id.et_htAnalyze_gjNumber)
    EditText et_htAnalyze_gjNumber;
    @BindView(R.id.htv_htAnalyze_HTView)
    Zview_HTAnalyzeView htv_htAnalyze_HTView;
    @BindView(R.id.ll_htAnalyze_BiaoZC)
    LinearLayout ll_htAnalyze_BiaoZC;
    @BindView(R.id.ll_htAnalyze_JiaoDu)
    LinearLayout ll_htAnalyze_JiaoDu;
    @BindView(R.id.ll_htAnalyze_QD)
    LinearLayout ll_htAnalyze_QD;
    @BindView(R.id.ll_htAnalyze_TH)
    LinearLayout ll_htAnalyze_TH;
    @BindView(R.id.ll_htAnalyze_TanAvg)
    LinearLayout ll_htAnalyze_TanAvg;
    @BindView(R.id.ll_htAnalyze_TuiDQD)
    LinearLayout ll_htAnalyze_TuiDQD;
    @BindView(R.id.ll_htAnalyze_ceMian)
    LinearLayout ll_htAnalyze_ceMian;
    @BindView(R.id.ll_htAnalyze_gjType)
    LinearLayout ll_htAnalyze_gjType;
    @BindView(R.id.ll_htAnalyze_jiaoMian)
    LinearLayout ll_htAnalyze_jiaoMian;
    @BindView(R.id.ll_htAnalyze_quXian)
    LinearLayout ll_htAnalyze_quXian;
    @BindView(R.id.ll_htAnalyze_type_qD)
    LinearLayout ll_htAnalyze_type_qD;
    @BindView(R.id.rcv_htAnalyze_data)
    RecyclerView rcv_htAnalyze_data;
    @BindView(R.id.tv_htAnalyze_CeQuNum)
    TextView tv_htAnalyze_CeQuNum;
    @BindView(R.id.tv_htAnalyze_CeQuNumText)
    TextView tv_htAnalyze_CeQuNumText;
    @BindView(R.id.tv_htAnalyze_JiaoDu)
    TextView tv_htAnalyze_JiaoDu;
    @BindView(R.id.tv_htAnalyze_QD)
    TextView tv_htAnalyze_QD;
    @BindView(R.id.tv_htAnalyze_QDAvg)
    TextView tv_htAnalyze_QDAvg;
    @BindView(R.id.tv_htAnalyze_QDBZC)
    TextView tv_htAnalyze_QDBZC;
    @BindView(R.id.tv_htAnalyze_QDMin)
    TextView tv_htAnalyze_QDMin;
    @BindView(R.id.tv_htAnalyze_TH)
    TextView tv_htAnalyze_TH;
    @BindView(R.id.tv_htAnalyze_ceMian)
    TextView tv_htAnalyze_ceMian;
    @BindView(R.id.tv_htAnalyze_gjNumberText)
    TextView tv_htAnalyze_gjNumberText;
    @BindView(R.id.tv_htAnalyze_gjType)
    TextView tv_htAnalyze_gjType;
    @BindView(R.id.tv_htAnalyze_quXian)
    TextView tv_htAnalyze_quXian;
    @BindView(R.id.tv_htAnalyze_tanHuaAvg)
    TextView tv_htAnalyze_tanHuaAvg;
    @BindView(R.id.tv_htAnalyze_tichu)
    TextView tv_htAnalyze_tichu;
    @BindView(R.id.tv_htAnalyze_title)
    TextView tv_htAnalyze_title;
    @BindView(R.id.tv_htAnalyze_tuiDingQD)
    TextView tv_htAnalyze_tuiDingQD;

    /**
     * Kept as a field so upload can refuse to open a second dialog and onResume can refresh the
     * one that is showing.
     */
    private Dlg_HTUploadPrgress mDlg_UploadPrgress;
    /**
     * Recreated on each edit in showKeyBoard; onKeyOk reads the typed value from it and dismisses
     * it.
     */
    private Dlg_Comm_Keyboard mKeyboardDialog;     //数字键盘
    /**
     * Single popup shared by every drop-down; showDownProList uses its showing state as a toggle.
     */
    private PopupWindow popup;                  //弹出其他选择框
    /**
     * Per-area carbonation entries; readTH replaces this reference with the Bean_HuiTanTanHuaInfo
     * list each time it runs.
     */
    private List<Bean_HuiTanTanHuaInfo> m_THDataList; //tanhuadata
    /**
     * Per-area rebound entries; fHTAvg, fCeQuQiangDu and ceQuQiangDuS on each element are
     * rewritten by updateCaculQD and onKeyOk.
     */
    private List<Bean_HuiTanInfo> m_HTDataList;  //回弹数据集

    /**
     * Created once in initGJMoreData and refreshed later only through setData, so the RecyclerView
     * keeps the same adapter.
     */
    private Adt_Act_HuiTan_Analyze m_Adt_Act_HuiTan_Analyze;
    //数据源
    private String m_strProName = ""; //工程名
    private String m_strGjNo = "";   //构件号
    /**
     * The byte fields below are indices into Const_HTTestPara label tables; initGJView resets any
     * index at or past its table's length to 0 before it is used to look up a label.
     */
    private byte m_bCeQuNum = 0;    //测区总数
    private byte m_bCeQuNumAvi = 0;  //有效测区数
    private byte m_bJiaoDu = 0;      //角度
    private byte m_bType = 0;      //构件类型
    private byte m_bQingD = 0;      //砂浆强度级别
    private byte m_bCeMian = 0;    //测面
    private byte m_bQuXian = 0;     //曲线
    /**
     * Start at -1 until initGJMoreData loads them; after a recalculation the strength statistics
     * use -1000f to mean "no value" and the carbonation average uses -1.
     */
    private float m_fQDMin = -1f;    //强度最小值
    private float m_fQDAvg = -1f;   //强度平均值
    private float m_fQDBiaoCha = -1f;   //强度标准差
    private float m_fTanHuaAvg = -1f; //炭化平均值
    private float m_fQDTsDing = -1f;    //推算强度
    private double mJingdu = -1;     // 经度
    private double mWeidu = -1;      // 纬度
    /**
     * Copied from the stored component only at load time; the live on-screen state is kept in
     * m_bCbTiChuFlag.
     */
    private Boolean m_bTiChu = false; //标志位
    private Boolean m_bCbTiChuFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ht_analyze;
    }

    @Override
    protected Per_Act_HuiTanAnalyze createPresenter() {
        return new Per_Act_HuiTanAnalyze();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs before initView because initView's continue-test check and initGJView read
        // the lists and fields that initData fills; initGJMoreData also uses the bound
        // RecyclerView and chart.
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        // Lets an open upload dialog reload its server choice when the user comes back to this
        // screen.
        super.onResume();
        updateUploadServer();
    }

    private void initData() {
        // Rebound data is parsed before the component refresh so the adapter created in
        // initGJMoreData receives the filled list.
        readHT();                 //读回弹
        readTH();                //读炭化视图
        initGJMoreData();        //更新工件信息
    }

    /*
    读取回弹数据
     */
    private void readHT() {
        //读取huitan data
        Bean_HuiTanInfo.getInstance().paseHuiTanData(HuiTanGJInfo.getInstance().getBArrHuiTanData());
        // The list is whatever paseHuiTanData produced from the component's stored rebound bytes.
        m_HTDataList = Bean_HuiTanInfo.getInstance().getHTDataList();
    }

    private void readTH() {
        //读取tahua data
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(HuiTanGJInfo.getInstance().getBPaseTanHua4());
        // Bean_HuiTanTanHuaInfo is parsed from the value returned by getBPaseTanHua4;
        // makeAndShowTanHuaAvg calls this again so every recalculation starts from the stored
        // carbonation data.
        m_THDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();

    }

    /*
    根据gjid 更新工件信息
     */
    private void initGJMoreData() {
        //更新工件最新的数据
        DaoUtils.getSingleTon().queryHTSameGJId(HuiTanGJInfo.getInstance());

        //更新gj所有有关信息
        m_strProName = HuiTanGJInfo.getInstance().getStrProjName();   //工程名
        // Only the component number is trimmed when loaded; the project name is copied as stored.
        m_strGjNo = HuiTanGJInfo.getInstance().getStrGjNo().trim();   //构件号
        m_bCeQuNum = HuiTanGJInfo.getInstance().getBCeQuNum();     //总共测区
        m_bCeQuNumAvi = HuiTanGJInfo.getInstance().getBValidCeQu();   //测区数
        m_bType = HuiTanGJInfo.getInstance().getBLeiXing();        //type
        m_bQingD = HuiTanGJInfo.getInstance().getBSheJiQiangDu(); //砂浆
        m_bJiaoDu = HuiTanGJInfo.getInstance().getBJiaoDu();  //角度
        m_bCeMian = HuiTanGJInfo.getInstance().getBCeMian(); //测面
        m_bQuXian = HuiTanGJInfo.getInstance().getBQuXian(); //曲线
        // These statistics are the values stored with the component; updateCaculQD replaces the
        // strength ones as soon as it runs.
        m_fTanHuaAvg = HuiTanGJInfo.getInstance().getFTanHuaAvg(); //所有测区的平均值
        m_fQDMin = HuiTanGJInfo.getInstance().getFQDMin();        //强度最小值
        m_fQDBiaoCha = HuiTanGJInfo.getInstance().getFQDBiaoCha(); //标准差
        m_fQDAvg = HuiTanGJInfo.getInstance().getFQDPingJun();     //强度平均值
        m_fQDTsDing = HuiTanGJInfo.getInstance().getFQDTsDing(); //推算强度
        m_bTiChu = HuiTanGJInfo.getInstance().getBTiChuData();  //是否剔出数据
        mJingdu = HuiTanGJInfo.getInstance().getDJingDu();  //经度
        mWeidu = HuiTanGJInfo.getInstance().getDWeiDu();  //纬度
        m_bCbTiChuFlag = m_bTiChu;  //剔出flag


        // The null check keeps a second call from building another adapter; the adapter is handed
        // the lists and the current curve and type indices.
        if (m_Adt_Act_HuiTan_Analyze == null) {
            m_Adt_Act_HuiTan_Analyze = new Adt_Act_HuiTan_Analyze(
                    Act_HuiTanAnalyze.this,
                    m_HTDataList, m_THDataList, m_bQuXian, m_bType);
            m_Adt_Act_HuiTan_Analyze.setHTValModifyListener(Act_HuiTanAnalyze.this);
            rcv_htAnalyze_data.setLayoutManager(new LinearLayoutManager(Act_HuiTanAnalyze.this));
            rcv_htAnalyze_data.setAdapter(m_Adt_Act_HuiTan_Analyze);
        }
        htv_htAnalyze_HTView.setData(m_HTDataList);
        // -1 leaves the chart with no highlighted test area.
        htv_htAnalyze_HTView.setnSelPos(-1);  //不选中

        //根据设备类型更新曲线
        String devName = HuiTanGJInfo.getInstance().getStrDeviceName();
        // Picks the curve label table by device name; the first judgeDevType entry the name
        // contains wins, checked in the order 1, 2, 0, 4, 3, and a name matching none keeps the
        // table set by the field initializer.
        if (devName.contains(Const_HTTestPara.judgeDevType[1])) {
            strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_450;
        } else if (devName.contains(Const_HTTestPara.judgeDevType[2])) {
            strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_550;
        } else if (devName.contains(Const_HTTestPara.judgeDevType[0])) {
            strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN;
        }else if (devName.contains(Const_HTTestPara.judgeDevType[4])) {
        strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_75;
        }else if (devName.contains(Const_HTTestPara.judgeDevType[3])) {
            strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN_20;
        }

    }

    /**
     * Set when the instance is constructed, so it already holds the default table when onCreate
     * reaches initGJMoreData.
     */
    private String[] strArrHTQuXian = Const_HTTestPara.HT_GY_QUXIAN;

    private void initView() {
        // The continue-test button appears only while checkCeQuIsFull reports missing data, for
        // example 8 of 10 areas done.
        if (!checkCeQuIsFull()) {
            bt_htAnalyze_XuCai.setVisibility(View.VISIBLE);
        } else {
            bt_htAnalyze_XuCai.setVisibility(View.GONE);
        }
        // Chooses which rows are shown from the device name: the judgeDevType[4] family shows the
        // type/strength row and hides the surface, carbonation and standard-deviation rows, while
        // the judgeDevType[3] family shows the type/strength row and hides the surface row.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            ll_htAnalyze_jiaoMian.setVisibility(View.GONE);
            ll_htAnalyze_TanAvg.setVisibility(View.GONE);
            ll_htAnalyze_type_qD.setVisibility(View.VISIBLE);
            ll_htAnalyze_BiaoZC.setVisibility(View.GONE);
            ll_htAnalyze_TuiDQD.setVisibility(View.INVISIBLE);
        }  else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            ll_htAnalyze_jiaoMian.setVisibility(View.GONE);
            ll_htAnalyze_TanAvg.setVisibility(View.VISIBLE);
            ll_htAnalyze_type_qD.setVisibility(View.VISIBLE);
            // With the HT20_QUXIAN_XINJIANG curve the standard-deviation row is removed and the
            // carbonation row is only made invisible, so it still takes up its space.
            ll_htAnalyze_BiaoZC.setVisibility(HuiTanGJInfo.getInstance().getBQuXian()==Const_HTTestPara.HT20_QUXIAN_XINJIANG?View.GONE:View.VISIBLE);
            ll_htAnalyze_TH.setVisibility(HuiTanGJInfo.getInstance().getBQuXian()==Const_HTTestPara.HT20_QUXIAN_XINJIANG?View.INVISIBLE:View.VISIBLE);
            ll_htAnalyze_TuiDQD.setVisibility(View.VISIBLE);
        }else {
            ll_htAnalyze_jiaoMian.setVisibility(View.VISIBLE);
            ll_htAnalyze_TanAvg.setVisibility(View.VISIBLE);
            ll_htAnalyze_type_qD.setVisibility(View.GONE);
            ll_htAnalyze_BiaoZC.setVisibility(View.VISIBLE);
            ll_htAnalyze_TuiDQD.setVisibility(View.VISIBLE);
            // For judgeDevType[0] with the Yun Nan curve the curve row is disabled and dimmed to
            // 40% so the curve cannot be picked; save reapplies the same rule.
            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])
                    && m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN) {  //如果是GY Plus 云南曲线 不能改变曲线
                ll_htAnalyze_quXian.setEnabled(false);
                ll_htAnalyze_quXian.setAlpha(0.4f);
            } else {
                ll_htAnalyze_quXian.setEnabled(true);
                ll_htAnalyze_quXian.setAlpha(1.0f);
            }
        }
        // Fills the values before the labels; the labels below say test area rather than component
        // for judgeDevType[4] and for judgeDevType[3] with the HT20_QUXIAN_TONGYI curve.
        initGJView();
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            tv_htAnalyze_title.setText("测区详情");
            tv_htAnalyze_gjNumberText.setText("测区编号：");
            tv_htAnalyze_CeQuNumText.setText("测位：");
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])
                && HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_TONGYI) {
            tv_htAnalyze_title.setText("测区详情");
            tv_htAnalyze_gjNumberText.setText("测区编号：");
            tv_htAnalyze_CeQuNumText.setText("测位：");
        } else {
            tv_htAnalyze_title.setText("构件详情");
            tv_htAnalyze_gjNumberText.setText("构件编号：");
            tv_htAnalyze_CeQuNumText.setText("测区：");
        }
    }

    /*
    检查测区数据是否完整
     */
    private boolean checkCeQuIsFull() {
        // Returns true when the valid-area count has reached the total and the last area's final
        // reading slot is filled; it returns false as soon as the valid count is below the total.
        byte validCeQu = HuiTanGJInfo.getInstance().getBValidCeQu();
        byte ceQunum = HuiTanGJInfo.getInstance().getBCeQuNum();
        boolean result = false;
        if (validCeQu >= ceQunum) { //数量够了  不够显示续测按钮
            // A missing or empty list, or a null last entry, counts as complete, so the
            // continue-test button stays hidden.
            if (m_HTDataList != null && m_HTDataList.size() > 0) {
                Bean_HuiTanInfo huiTanInfo = m_HTDataList.get(m_HTDataList.size() - 1); //最后一个数值主要判断一下
                if (huiTanInfo != null) {
                    if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])
                            || HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])
                            || HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
                        // A negative value in the slot the code treats as the last reading marks
                        // the area unfinished; that slot is index 15 for judgeDevType[0]/[1]/[2],
                        // 11 for [3] and 4 for [4].
                        if (huiTanInfo.bArrHuiTan[15] < 0) { //如果最后一个值小于0 则数据不完成
                        } else {
                            result = true;
                        }
                    } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
                        if (huiTanInfo.bArrHuiTan[11] < 0) { //如果最后一个值小于0 则数据不完成
                        } else {
                            result = true;
                        }
                    }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
                        if (huiTanInfo.bArrHuiTan[4] < 0) { //如果最后一个值小于0 则数据不完成
                        } else {
                            result = true;
                        }
                    } else {
                        // Device names matching none of the checked types are treated as complete.
                        result = true;
                    }
                } else {
                    result = true;

                }
            } else {
                result = true;

            }
        }
        return result;
    }


    /*
    更新界面
     */
    private void initGJView() {
        // Tick box state is drawn first; the text fields take the cached strings, and the + ""
        // turns a null name into the text "null" instead of throwing.
        updateTiChuView();
        et_htAnalyze_ProName.setText(m_strProName + "");
        et_htAnalyze_gjNumber.setText(m_strGjNo + "");

        // Shown as valid/total, e.g. "8/10"; tanHuaInput and houDuInput later read the total back
        // from this text.
        tv_htAnalyze_CeQuNum.setText(m_bCeQuNumAvi + "/" + m_bCeQuNum + "");// 有效测区/总的数
        {  //测面
            // Out-of-range surface index falls back to 0 (with a 3-entry table a stored 5 becomes
            // 0), and the corrected value is written back so the singleton and screen agree.
            if (m_bCeMian >= Const_HTTestPara.HT_CEMIAN.length) {
                m_bCeMian = 0;
            }
            HuiTanGJInfo.getInstance().setBCeMian(m_bCeMian);
            tv_htAnalyze_ceMian.setText(Const_HTTestPara.HT_CEMIAN[m_bCeMian]);
        }
        //曲线
        if (m_bQuXian >= strArrHTQuXian.length) {
            m_bQuXian = 0;
        }
        // Written back so later code that reads the curve from the singleton, such as initView's
        // row rules and onKeyOk's averaging choice, sees the clamped index.
        HuiTanGJInfo.getInstance().setBQuXian(m_bQuXian);
        tv_htAnalyze_quXian.setText(strArrHTQuXian[m_bQuXian]);

        //碳化或深度 判定平均值
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) { //蕞爾凈判斷
            // For judgeDevType[3] the Zhejiang curve switches the button and label to the
            // thickness strings; every other case shows the carbonation strings.
            if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG) {
                bt_htAnalyze_tanHuaAvg.setText(getStr(R.string.inputHouDu));
                tv_htAnalyze_TH.setText(getStr(R.string.htHDAvg));
            } else {
                bt_htAnalyze_tanHuaAvg.setText(getStr(R.string.inputTanHua));
                tv_htAnalyze_TH.setText(getStr(R.string.tanHuaAvg));
            }
        }else{
            bt_htAnalyze_tanHuaAvg.setText(getStr(R.string.inputTanHua));
            tv_htAnalyze_TH.setText(getStr(R.string.tanHuaAvg));
        }


        // Type and strength tables depend on the device family; judgeDevType[4] uses HT_ZHUAN_TYPE
        // and a strength table chosen by type, while other families skip this block.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            //type
            if (m_bType >= Const_HTTestPara.HT_ZHUAN_TYPE.length) {
                m_bType = 0;
            }
            HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
            tv_htAnalyze_gjType.setText(Const_HTTestPara.HT_ZHUAN_TYPE[m_bType]);
            // Type 0 and 1 each have their own strength-level table; the strength index is clamped
            // against the table for the current type.
            if (m_bType == 0) { //少铸
                //砂浆
                if (m_bQingD >= Const_HTTestPara.HT_SHAOZHUAN_LEVEL.length) {
                    m_bQingD = 0;
                }
                HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQingD);
                tv_htAnalyze_QD.setText(Const_HTTestPara.HT_SHAOZHUAN_LEVEL[m_bQingD]);
            } else if (m_bType == 1) { //多铸
                if (m_bQingD >= Const_HTTestPara.HT_DUOZHUAN_LEVEL.length) {
                    m_bQingD = 0;
                }
                HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQingD);
                tv_htAnalyze_QD.setText(Const_HTTestPara.HT_DUOZHUAN_LEVEL[m_bQingD]);
            }
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            // For judgeDevType[3] the type table follows the curve; Tongyi and Xinjiang share
            // HT_SJ_TY_TYPE, while Shandong and Zhejiang have their own tables.
            if (m_bQuXian==Const_HTTestPara.HT20_QUXIAN_TONGYI){
                //type
                if (m_bType >= Const_HTTestPara.HT_SJ_TY_TYPE.length) {
                    m_bType = 0;
                }
                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                tv_htAnalyze_gjType.setText(Const_HTTestPara.HT_SJ_TY_TYPE[m_bType]);
            }else if (m_bQuXian==Const_HTTestPara.HT20_QUXIAN_SHANDONG){
                //type
                if (m_bType >= Const_HTTestPara.HT_SJ_SD_TYPE.length) {
                    m_bType = 0;
                }
                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                tv_htAnalyze_gjType.setText(Const_HTTestPara.HT_SJ_SD_TYPE[m_bType]);
            }else if (m_bQuXian==Const_HTTestPara.HT20_QUXIAN_ZHEJIANG){
                //type
                if (m_bType >= Const_HTTestPara.HT_SJ_ZJ_TYPE.length) {
                    m_bType = 0;
                }
                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                tv_htAnalyze_gjType.setText(Const_HTTestPara.HT_SJ_ZJ_TYPE[m_bType]);
            }else if (m_bQuXian==Const_HTTestPara.HT20_QUXIAN_XINJIANG){
                //type
                if (m_bType >= Const_HTTestPara.HT_SJ_TY_TYPE.length) {
                    m_bType = 0;
                }
                HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
                tv_htAnalyze_gjType.setText(Const_HTTestPara.HT_SJ_TY_TYPE[m_bType]);
            }
            // Every judgeDevType[3] curve uses the same HT_SHAJIANG_LEVEL strength table.
            if (m_bQingD >= Const_HTTestPara.HT_SHAJIANG_LEVEL.length) {
                m_bQingD = 0;
            }
            HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQingD);
            tv_htAnalyze_QD.setText(Const_HTTestPara.HT_SHAJIANG_LEVEL[m_bQingD]);
        }

        // The two Gui Zhou curve indices use their own angle table; all other curves use
        // HT_JIAODU. Each falls back to 0 when out of range.
        if (m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG) {//贵州角度 水平快速
            if (m_bJiaoDu >= Const_HTTestPara.HT_JIAODU_GUIZHOU.length) {
                m_bJiaoDu = 0;
            }
            HuiTanGJInfo.getInstance().setBJiaoDu(m_bJiaoDu);
            tv_htAnalyze_JiaoDu.setText(Const_HTTestPara.HT_JIAODU_GUIZHOU[m_bJiaoDu]);
        } else { //其他角度
            if (m_bJiaoDu >= Const_HTTestPara.HT_JIAODU.length) {
                m_bJiaoDu = 0;
            }
            HuiTanGJInfo.getInstance().setBJiaoDu(m_bJiaoDu);
            tv_htAnalyze_JiaoDu.setText(Const_HTTestPara.HT_JIAODU[m_bJiaoDu]);
        }

        // false keeps the stored per-area rebound averages; only a curve switch into or out of Yun
        // Nan asks for them to be rebuilt.
        updateCaculQD(false);

    }

    /*
    更新是否剔出界面
     */
    private void updateTiChuView() {
        // A device name containing "HT75" hides the remove-data tick box and its label without
        // freeing their space.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains("HT75")) {
            tv_htAnalyze_tichu.setVisibility(View.INVISIBLE);
            cb_htAnalyze_tichu.setVisibility(View.INVISIBLE);
        } else {
            tv_htAnalyze_tichu.setVisibility(View.VISIBLE);
            cb_htAnalyze_tichu.setVisibility(View.VISIBLE);
        }
        // The box's look is set by swapping backgrounds from m_bCbTiChuFlag rather than from the
        // CheckBox's own checked state.
        if (m_bCbTiChuFlag) {
            cb_htAnalyze_tichu.setBackgroundResource(R.mipmap.checkbox_all_true);
        } else {
            cb_htAnalyze_tichu.setBackgroundResource(R.mipmap.checkbox_false);
        }
    }

    /*
    更新剔除操作
     */
    private void tiChuOp() {
        // Flips the flag, stores it on the singleton at once and redraws; strengths are not
        // recalculated here, only the adapter is refreshed.
        if (m_bCbTiChuFlag) {
            m_bCbTiChuFlag = false;
        } else {
            m_bCbTiChuFlag = true;
        }
        HuiTanGJInfo.getInstance().setBTiChuData(m_bCbTiChuFlag);   //更改标识
        updateTiChuView();  //更新视图
        updateAnalyzeDataAdapter();
    }

    /*
    更新视图
     */
    private void updateAnalyzeDataAdapter() {
        // Pushes the current lists and the curve and type indices into the adapter, so the table
        // reflects a changed curve or type.
        if (m_Adt_Act_HuiTan_Analyze != null) {
            m_Adt_Act_HuiTan_Analyze.setData(m_HTDataList, m_THDataList, m_bQuXian, m_bType);
        }
    }

    /*
    更新强度界面  bool flag  true 需要重新计算均值
     */
    private void updateCaculQD(boolean flag) {
        // With no rebound rows nothing is computed and every label keeps its previous text.
        if (m_HTDataList == null || m_HTDataList.size() <= 0)
            return;

        //计算各个测区的强度

        makeAndShowTanHuaAvg();  //有值数据计算

        // checkExistTHCacul decides whether carbonation takes part; when it does not, every area
        // is computed with 0f in its place.
        if (checkExistTHCacul()) { //有值计算方式
            // When this check passes, all areas share the component-wide average m_fTanHuaAvg;
            // otherwise each area uses its own carbonation average.
            Boolean result = Math_HTCalculate.getInstance().checkTanHuaJiChaAndValidCount(m_THDataList, m_bQuXian);
            for (int i = 0; i < m_HTDataList.size(); i++) {
                // Averages are rebuilt only when the caller passes true, and only in this branch.
                if (flag)
                    reMakeHtAvg(m_HTDataList.get(i));  //需要
                // Areas with a matching carbonation entry get a strength; e.g. 10 rebound areas
                // and 6 carbonation entries give strengths to areas 1–6 only.
                if (i < m_THDataList.size()) { //有效数量
                    if (result) { //碳化或碳深数值没问题
                        m_HTDataList.get(i).fCeQuQiangDu = Math_HTCalculate.getInstance().getfQD(m_HTDataList.get(i).fHTAvg,
                                m_fTanHuaAvg, m_bQuXian, m_bType, m_bJiaoDu, HuiTanGJInfo.getInstance().getBBengSong(), m_bCeMian);

                    } else { //碳化或碳深数值有问题
                        m_HTDataList.get(i).fCeQuQiangDu = Math_HTCalculate.getInstance().getfQD(m_HTDataList.get(i).fHTAvg,
                                m_THDataList.get(i).fTanHuaAvg, m_bQuXian, m_bType, m_bJiaoDu, HuiTanGJInfo.getInstance().getBBengSong(), m_bCeMian);
                    }
                } else {
                    // Areas past the end of the carbonation list get -1000f as their strength.
                    Bean_HuiTanTanHuaInfo.getInstance().fTanHuaAvg = -1f;//测区
                    m_HTDataList.get(i).fCeQuQiangDu = -1000f;
                }
                // The display string depends on curve, type and device name; setHTViewData later
                // searches these strings for "<" or ">".
                m_HTDataList.get(i).ceQuQiangDuS = Util_QiangDuToString.ceQuQiangDuToString(m_HTDataList.get(i).fCeQuQiangDu,
                        m_bQuXian, m_bType, HuiTanGJInfo.getInstance().getStrDeviceName());
            }
        } else {
            // Without carbonation, strength depends only on the rebound average and the curve,
            // type, angle, surface and getBBengSong values.
            for (int i = 0; i < m_HTDataList.size(); i++) {
                m_HTDataList.get(i).fCeQuQiangDu = Math_HTCalculate.getInstance().getfQD(m_HTDataList.get(i).fHTAvg,
                        0f, m_bQuXian, m_bType, m_bJiaoDu, HuiTanGJInfo.getInstance().getBBengSong(), m_bCeMian);
                m_HTDataList.get(i).ceQuQiangDuS = Util_QiangDuToString.ceQuQiangDuToString(m_HTDataList.get(i).fCeQuQiangDu,
                        m_bQuXian, m_bType, HuiTanGJInfo.getInstance().getStrDeviceName());
            }
        }

        //统计 强度最小值,平均值,标准差
        Math_HTCalculate.getInstance().calcTuiDingQD(m_HTDataList, m_bQuXian, m_bType);
        // The statistics are read back from the singleton right after calcTuiDingQD; -1000f in any
        // of them shows "--".
        m_fQDMin = HuiTanGJInfo.getInstance().getFQDMin();
        m_fQDAvg = HuiTanGJInfo.getInstance().getFQDPingJun();
        m_fQDBiaoCha = HuiTanGJInfo.getInstance().getFQDBiaoCha();
        m_fQDTsDing = HuiTanGJInfo.getInstance().getFQDTsDing();

        //更新界面
        if (m_fTanHuaAvg != -1) {
            // The judgeDevType[0] device with a Gui Zhou curve formats the carbonation average
            // with df2; all other cases use df1.
            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])
                    && (m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG)) {
                tv_htAnalyze_tanHuaAvg.setText("" + Util_Format.df2.format(m_fTanHuaAvg));
            } else {
                tv_htAnalyze_tanHuaAvg.setText("" + Util_Format.df1.format(m_fTanHuaAvg));
            }
        } else  //无定 有待更改豪
            tv_htAnalyze_tanHuaAvg.setText("--");


        // A minimum below the first bound from getTuiDingQDJiZhi is shown as "<" plus that bound,
        // and above the second as ">" plus it; only values in range are passed through Carry with
        // 1 and formatted.
        if (m_fQDMin != -1000f) {
            if (m_fQDMin < Math_HTCalculate.getInstance().getTuiDingQDJiZhi(m_bQuXian, m_bType)[0]) { //低于某个设定值
                tv_htAnalyze_QDMin.setText("<" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(m_bQuXian, m_bType)[0]);
            } else if (m_fQDMin > Math_HTCalculate.getInstance().getTuiDingQDJiZhi(m_bQuXian, m_bType)[1]) { //高于某个设定值
                tv_htAnalyze_QDMin.setText(">" + Math_HTCalculate.getInstance().getTuiDingQDJiZhi(m_bQuXian, m_bType)[1]);
            } else {
                m_fQDMin = (float) Math_HTCalculate.getInstance().Carry(m_fQDMin, 1);
                tv_htAnalyze_QDMin.setText("" + Util_Format.df1.format(m_fQDMin));
            }
        } else {
            tv_htAnalyze_QDMin.setText("--");  //待定
        }

        // The judgeDevType[3] device on the Shandong curve shows the average with df2; all others
        // use df1.
        if (m_fQDAvg != -1000f) {
            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])
                     && m_bQuXian == Const_HTTestPara.HT20_QUXIAN_SHANDONG) {
                tv_htAnalyze_QDAvg.setText("" + Util_Format.df2.format(m_fQDAvg));
            } else {
                tv_htAnalyze_QDAvg.setText("" + Util_Format.df1.format(m_fQDAvg));
            }
        } else {
            tv_htAnalyze_QDAvg.setText("--");
        }

        // Standard deviation always uses df2 unless it is the -1000f no-value marker.
        if (m_fQDBiaoCha != -1000f) {
            tv_htAnalyze_QDBZC.setText("" + Util_Format.df2.format(m_fQDBiaoCha));
        } else {
            tv_htAnalyze_QDBZC.setText("--");
        }

        // The inferred-strength text comes from the same helper family as the per-area strings, so
        // curve, type and device name can change its form.
        tv_htAnalyze_tuiDingQD.setText(Util_QiangDuToString.tuiDingQiangDuToString(m_fQDTsDing,
                m_bQuXian, m_bType, HuiTanGJInfo.getInstance().getStrDeviceName()));
        //更新界面

        updateAnalyzeDataAdapter();

        //更新
        setHTViewData(m_HTDataList);


    }

    /*
    需要重新计算 回弹平均值
     */
    private void reMakeHtAvg(Bean_HuiTanInfo bean_huiTanInfo) {
        // Only judgeDevType[0] devices are recalculated; Yun Nan uses caluHTAvgValueYunNan, other
        // curves caluHTAvgValue. Other families keep their stored fHTAvg.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
            if (m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN) {
                bean_huiTanInfo.fHTAvg = Math_HTCalculate.getInstance().caluHTAvgValueYunNan(bean_huiTanInfo.bArrHuiTan);
            } else {
                bean_huiTanInfo.fHTAvg = Math_HTCalculate.getInstance().caluHTAvgValue(bean_huiTanInfo.bArrHuiTan);
            }
        }
    }

    /*
    设置over view
     */
    private void setHTViewData(List<Bean_HuiTanInfo> mHTDataList) {
        if (mHTDataList == null) {
            return;
        }
        // Holds the 1-based number of the first out-of-range area, or -1; strings "32.5", "<10.0",
        // ">60.0" give 2, since the loop stops at the first match.
        int ceQuError = -1; //有错误测区 从1开始
        for (int i = 0; i < mHTDataList.size(); i++) {
            if (mHTDataList.get(i).ceQuQiangDuS.contains("<")
                    || mHTDataList.get(i).ceQuQiangDuS.contains(">")) {
                ceQuError = i + 1;
                break;
            }
        }
        // Any out-of-range area turns the inferred strength red; otherwise it is black.
        if (ceQuError != -1) {
            tv_htAnalyze_tuiDingQD.setTextColor(
                    ContextCompat.getColor(Act_HuiTanAnalyze.this, R.color.color_FD0A0A));
        } else {
            tv_htAnalyze_tuiDingQD.setTextColor(
                    ContextCompat.getColor(Act_HuiTanAnalyze.this, R.color.color_000000));
        }
        // The error index is set before the data so the chart redraws with both.
        htv_htAnalyze_HTView.setErrorCeQu(ceQuError);
        htv_htAnalyze_HTView.setData(mHTDataList);
    }

    /*
        当前类型是否存在有值计算
     */
    private boolean checkExistTHCacul() {
        // Returns true when carbonation data takes part in the strength calculation.
        // judgeDevType[1] and [4] never use it, [2] uses it for three curves, [3] depends on curve
        // and type, and other names always do.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {
            return false;   //一代没有碳化计算
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
            return m_bQuXian == Const_HTTestPara.HT550_QUXIAN_AN_HUI || m_bQuXian == Const_HTTestPara.HT550_QUXIAN_SI_CHUAN || m_bQuXian == Const_HTTestPara.HT550_QUXIAN_LAN_ZHOU;
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            return false;
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_TONGYI||m_bQuXian == Const_HTTestPara.HT20_QUXIAN_SHANDONG) {
                return true;
            } else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG) {
                // On the Zhejiang curve types 0 and 1 are computed without carbonation; any other
                // type uses it.
                return m_bType != 0 && m_bType != 1;
            }else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_XINJIANG) {
                return false;
            }
            return false;
        } else {  //gyplus
            // Reached only when the name matches none of judgeDevType[1..4].
            return true;
        }
    }

    private void upload() {
        // A second tap while the progress dialog is up does nothing.
        if (mDlg_UploadPrgress != null) {
            if (mDlg_UploadPrgress.isShowing()) {
                return;
            }
        }
        // A stored server string of two characters or fewer is treated as no server.
        String strServer = Util_Sp.getSpString("huiTanService");
        if (strServer.length() <= 2) {
            alertDialog(this, "暂无可用服务器");
            return;
        }
        getTextInfo();
        // getTextInfo must run first so the edited name and number take part in the comparison.
        if (isDataChange()) {
            alertYesOrNoDialog(this, "数据发生改变，确定保存之后上传？", new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog alertDialog, boolean confirm) {
                    if (confirm) {
                        // On confirm the upload starts only if saving passes validation; if it
                        // fails the dialog stays open with the validation alert.
                        if (saveDataToCache()) {  //保存成功
                            uploadAction();
                            alertDialog.dismiss();
                        }
                    } else {
                        // Declining uploads the component as last saved, without writing the
                        // screen's edits.
                        uploadAction();
                        alertDialog.dismiss();
                    }
                }
            });
        } else {
            uploadAction();
        }
    }

    private void uploadAction() {
        // Upload always sends a one-item list containing the current singleton, marked selected
        // first.
        final ArrayList<HuiTanGJInfo> gjInfos = new ArrayList<>();
        HuiTanGJInfo.getInstance().setBSelect(true);
        gjInfos.add(HuiTanGJInfo.getInstance());
        // Listener is set before show; onCloseHTUploadDlg finishes the activity when the dialog
        // closes unlocked.
        mDlg_UploadPrgress = new Dlg_HTUploadPrgress(Act_HuiTanAnalyze.this,
                gjInfos, 1, false);
        mDlg_UploadPrgress.setOnCloseListener(Act_HuiTanAnalyze.this);
        mDlg_UploadPrgress.setCanceledOnTouchOutside(false);
        mDlg_UploadPrgress.show();
    }

    /*
    更新uploadoption
     */
    public void updateUploadServer() {
        // Does nothing unless the dialog exists and is currently showing.
        if (mDlg_UploadPrgress != null) {
            if (mDlg_UploadPrgress.isShowing()) {
                mDlg_UploadPrgress.initServerSel();
            }
        }
    }


    private void delete() {
        // Only on confirm is the component removed through DaoUtils and the caller told "del";
        // cancelling just closes the dialog.
        alertYesOrNoDialog(this, "删除所选构件？", "删除", "取消", new Dlg_Alert.OnCloseListener() {
            @Override
            public void onClick(Dialog alertDialog, boolean confirm) {
                if (confirm) {
                    DaoUtils.getSingleTon().deleteHTGJ(HuiTanGJInfo.getInstance());
                    setResult(Const_HTActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strHTAnalyzeResultVal", "del"));
                    alertDialog.dismiss();
                    finish();
                }
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Passes the number currently typed, not the saved one; the result is handled in
     * onActivityResult by its result code, not by request code 4.
     */
    private void gjMore() {
        Intent intent = new Intent(Act_HuiTanAnalyze.this, Act_HuiTan_GJ.class);
        intent.putExtra("mStrGjNo", et_htAnalyze_gjNumber.getText().toString().trim());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 4);
    }

    /**
     * Null check applies only to the name field; the number field is always read.
     */
    private void getTextInfo() {
        if (et_htAnalyze_ProName != null) {
            m_strProName = et_htAnalyze_ProName.getText().toString().trim();
        }
        m_strGjNo = et_htAnalyze_gjNumber.getText().toString().trim();
    }

    private boolean saveDataToCache() {
        try {
            // The name may not contain \ / : * ? " < > |; a name with any of them shows an alert
            // and nothing is saved.
            if (m_strProName.contains("\\") || m_strProName.contains("/")
                    || m_strProName.contains(":") || m_strProName.contains("*")
                    || m_strProName.contains("?") || m_strProName.contains("\"")
                    || m_strProName.contains("<") || m_strProName.contains(">")
                    || m_strProName.contains("|")) {
                alertDialog(this, "工程名不能包含下列任何字符：\n \\ / : * ? \" < > | '");
                return false;
            } else {
                try {
                    // Length is counted in GBK bytes, where a Chinese character takes two bytes
                    // and ASCII one, so 25 Chinese characters (50 bytes) pass and 26 fail; an
                    // encoding error also cancels the save.
                    if (m_strProName.getBytes("GBK").length > 50) {
                        alertDialog(this, "工程名过长，请重新输入");
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            // Reads the number field again, so the saved value is whatever the field holds now; it
            // must avoid the same characters and be 1 to 20 characters long.
            m_strGjNo = et_htAnalyze_gjNumber.getText().toString().trim();
            if (m_strGjNo != null) {
                if (m_strGjNo.contains("\\") || m_strGjNo.contains("/")
                        || m_strGjNo.contains(":") || m_strGjNo.contains("*")
                        || m_strGjNo.contains("?") || m_strGjNo.contains("\"")
                        || m_strGjNo.contains("<") || m_strGjNo.contains(">")
                        || m_strGjNo.contains("|")) {
                    alertDialog(this, "构件编号不能包含下列任何字符：\n \\ / : * ? \" < > | '");
                    return false;
                }
                //判断一下长度
                if (m_strGjNo.length() == 0) {
                    alertDialog(this, "构件编号不能为空");
                    return false;
                } else if (m_strGjNo.length() > 20) {
                    alertDialog(this, "构件编号过长，请重新输入");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //保存数据
        HuiTanGJInfo.getInstance().setStrProjName(m_strProName);
        HuiTanGJInfo.getInstance().setStrGjNo(m_strGjNo);
        // judgeDevType[3] and [4] devices save type and strength level; every other device saves
        // surface and angle instead.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])
                ||HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            HuiTanGJInfo.getInstance().setBLeiXing(m_bType);
            HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bQingD);
        } else {
            HuiTanGJInfo.getInstance().setBCeMian(m_bCeMian); //测面
            HuiTanGJInfo.getInstance().setBJiaoDu(m_bJiaoDu);
        }
        //碳化或深度 来源四度仪 或者碳化
        HuiTanGJInfo.getInstance().setFTanHuaAvg(m_fTanHuaAvg);
        // Curve, position and carbonation average are saved for every device family.
        HuiTanGJInfo.getInstance().setBQuXian(m_bQuXian); //曲线
        HuiTanGJInfo.getInstance().setDJingDu(mJingdu);
        HuiTanGJInfo.getInstance().setDWeiDu(mWeidu);
        // Carbonation bytes come from the Bean_HuiTanTanHuaInfo singleton, and the flag set next
        // marks them for reading back through getBPaseTanHua4.
        HuiTanGJInfo.getInstance().setBArrTanHuaData(
                Bean_HuiTanTanHuaInfo.getInstance().getTanHuaByteArr(true)); //是否置0 列表为0 保存后不制0
        HuiTanGJInfo.getInstance().setBPaseTanHua4(true);
        //写HT
        HuiTanGJInfo.getInstance().setBArrHuiTanData(Bean_HuiTanInfo.getInstance().getHuiTanByteArr());

        //更新
        DaoUtils.getSingleTon().updateHTGjInfo(HuiTanGJInfo.getInstance());

        // Returns true once the DAO update has been issued; false is returned only by the
        // validation alerts above.
        return true;

    }

    /**
     * Unlike the other actions, saving keeps the screen open and only sets the "save" result for
     * when it later finishes.
     */
    private void save() {
        getTextInfo();
        if (saveDataToCache()) {
            showToast("保存成功");
            setResult(Const_HTActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strHTAnalyzeResultVal", "save"));
            // The curve may have changed since initView, so the Yun Nan lock for judgeDevType[0]
            // is applied again after a save.
            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])
                    && m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN) {  //如果是GY Plus 云南曲线 不能改变曲线
                ll_htAnalyze_quXian.setEnabled(false);
                ll_htAnalyze_quXian.setAlpha(0.4f);
            } else {
                ll_htAnalyze_quXian.setEnabled(true);
                ll_htAnalyze_quXian.setAlpha(1.0f);
            }
        }
    }

    /**
     * Compares the screen's values with the singleton and returns true at the first difference:
     * name, number, then type and strength for judgeDevType[3]/[4] or angle and surface for
     * [0]/[1]/[2], then curve. Carbonation and rebound edits are not compared.
     */
    private boolean isDataChange() {
        String deviceType = HuiTanGJInfo.getInstance().getStrDeviceName();
        if (m_strProName.equals(HuiTanGJInfo.getInstance().getStrProjName())) { //工程名无改变
        } else {
            return true;
        }
        if (m_strGjNo.equals(HuiTanGJInfo.getInstance().getStrGjNo()))  //构件编号无变化
        {
        } else {
            return true;
        }


        // A device matching none of judgeDevType[0..4] compares only name, number and curve.
        if (deviceType.contains(Const_HTTestPara.judgeDevType[3])||
                deviceType.contains(Const_HTTestPara.judgeDevType[4])) {
            if (m_bType == HuiTanGJInfo.getInstance().getBLeiXing()) { //type
            } else {
                return true;
            }
            if (m_bQingD == HuiTanGJInfo.getInstance().getBSheJiQiangDu()) { //砂浆强度
            } else {
                return true;
            }

        } else { //其他
            if (deviceType.contains(Const_HTTestPara.judgeDevType[0])
                    || deviceType.contains(Const_HTTestPara.judgeDevType[2])
                    || deviceType.contains(Const_HTTestPara.judgeDevType[1])) {
                if (m_bJiaoDu == HuiTanGJInfo.getInstance().getBJiaoDu()) {  //角度
                } else {
                    return true;
                }
                if (m_bCeMian == HuiTanGJInfo.getInstance().getBCeMian()) { //测面
                } else {
                    return true;
                }
            }

        }

        // Curve is compared for every device; e.g. stored 2 and screen 3 reports a change.
        if (m_bQuXian == HuiTanGJInfo.getInstance().getBQuXian()) { //曲線
        } else {
            return true;
        }
        Log.i("fei", "改变：" + m_bQuXian + "" + " 未变：" + HuiTanGJInfo.getInstance().getBQuXian());

        return false;
    }

    /*
显示键盘
 */
    private void showKeyBoard(String title, String value, String[] dot, int keyType, String[] hINT, boolean isCanModify, boolean showX) {
        // Refuses to stack a second keyboard while one is showing.
        if (mKeyboardDialog != null) {
            if (mKeyboardDialog.isShowing())
                return;
        }
        mKeyboardDialog = new Dlg_Comm_Keyboard(this, keyType, value, dot, hINT, false, false);
        mKeyboardDialog.show();
        // Title and OK listener are set after show; onKeyOk receives its key events.
        mKeyboardDialog.SetKeyTitle(title);
        mKeyboardDialog.OnKeyOkListener(this);
    }

    /**
     * Set by onModifynPos and read by onKeyOk: which test area and which reading inside it is
     * being edited.
     */
    private int mnHTDataListPos;  //测区pos
    private int mnHTPos;   //上测区数值pos

    @Override
    public void onKeyOk(int keyVal) {
        // -3 closes without change and 0 applies the typed value; other codes are ignored and
        // leave the keyboard open.
        switch (keyVal) {
            case -3: //关闭键盘

                mKeyboardDialog.dismiss();
                break;
            case 0: //确认
                //具体逻辑
                if (m_HTDataList != null && mnHTDataListPos < m_HTDataList.size()) {
                    // Positions are checked again because the list may have changed since
                    // onModifynPos stored them.
                    if (m_HTDataList.get(mnHTDataListPos).bArrHuiTan != null
                            &&
                            mnHTPos < m_HTDataList.get(mnHTDataListPos).bArrHuiTan.length
                            ) {
                        // An empty entry changes nothing but still closes the keyboard.
                        if (mKeyboardDialog.getEdValue().length() > 0) {
                            // Typed text must parse as a decimal byte, from -128 to 127.
                            m_HTDataList.get(mnHTDataListPos).bArrHuiTan[mnHTPos] = Byte.valueOf(mKeyboardDialog.getEdValue());
                            // The area's average is rebuilt with the routine for its device
                            // family, Yun Nan having its own for judgeDevType[0]; a name matching
                            // no family keeps the old average.
                            if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
                                if (HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN) { //如果是GY Plus 云南曲线
                                    m_HTDataList.get(mnHTDataListPos).fHTAvg = Math_HTCalculate.getInstance().caluHTAvgValueYunNan(
                                            m_HTDataList.get(mnHTDataListPos).bArrHuiTan);
                                } else {
                                    m_HTDataList.get(mnHTDataListPos).fHTAvg = Math_HTCalculate.getInstance().
                                            caluHTAvgValue(m_HTDataList.get(mnHTDataListPos).bArrHuiTan);
                                }
                            } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1]) //一代
                                    || HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
                                m_HTDataList.get(mnHTDataListPos).fHTAvg = Math_HTCalculate.getInstance().
                                        caluHTAvgValue(m_HTDataList.get(mnHTDataListPos).bArrHuiTan);
                            } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
                                m_HTDataList.get(mnHTDataListPos).fHTAvg = Math_HTCalculate.getInstance().
                                        caluHTAvg20Value(m_HTDataList.get(mnHTDataListPos).bArrHuiTan);
                            }else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
                                m_HTDataList.get(mnHTDataListPos).fHTAvg = Math_HTCalculate.getInstance().
                                        caluHTAvg75Value(m_HTDataList.get(mnHTDataListPos).bArrHuiTan);
                            }

                            // false keeps the average just computed here instead of rebuilding all
                            // areas.
                            updateCaculQD(false);
                        }
                    }
                }
                mKeyboardDialog.dismiss();
                break;
        }
    }

    @Override
    public void onModifynPos(int nHTDataListPos, int nHTPos) {
        // Positions are saved before the bounds checks, so onKeyOk must check them again.
        this.mnHTDataListPos = nHTDataListPos;
        this.mnHTPos = nHTPos;
        if (m_HTDataList != null && mnHTDataListPos < m_HTDataList.size()) {
            if (mnHTPos < m_HTDataList.get(mnHTDataListPos).bArrHuiTan.length) {
                // Two hint strings for the keyboard; judgeDevType[3] and [4] devices get "10" and
                // "78" instead of "16" and "92".
                String[] hhh = {"16", "92"};
                if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])
                        ||HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) { //蕞爾凈擡頭低頭只有10
                    hhh[0] = "10";
                    hhh[1] = "78";
                }

                // The current reading is shown as the starting value; the keyboard always opens
                // with key type 0 and no dot labels.
                showKeyBoard("回弹值", m_HTDataList.get(mnHTDataListPos).bArrHuiTan[mnHTPos] + "",
                        null, 0, hhh,
                        true, true);
            }
        }


    }

    /**
     * ButterKnife routes taps on the listed view ids here; both back controls share one path with
     * the hardware back key.
     */
    @OnClick({R.id.bt_htAnalyze_Back, R.id.bt_htAnalyze_Del, R.id.bt_htAnalyze_Upload,
            R.id.bt_htAnalyze_XuCai, R.id.cb_htAnalyze_tichu, R.id.iv_htAnalyze_Save,
            R.id.ll_htAnalyze_JiaoDu, R.id.ll_htAnalyze_QD, R.id.ll_htAnalyze_ceMian,
            R.id.ll_htAnalyze_gjType, R.id.ll_htAnalyze_quXian, R.id.tv_htAnalyze_Back,
            R.id.tv_htAnalyze_ProjMore, R.id.tv_htAnalyze_tanHuaAvg})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_htAnalyze_Back:
            case R.id.tv_htAnalyze_Back:
                onBackAction();
                break;
            case R.id.bt_htAnalyze_Del:
                delete();
                break;
            case R.id.bt_htAnalyze_Upload:
                upload();
                break;
            case R.id.bt_htAnalyze_XuCai: {
                boolean isEnteringMode;
                boolean isOpenBt;
                // The "huitanType" preference chooses classic Bluetooth (true) or BLE (false); for
                // BLE any status other than 2 counts as not connected.
                if (Util_Sp.getSpBoolean("huitanType")) { //经典
                    isEnteringMode = true;
                    if (!BlueService.isBtConnect()) {
                        isOpenBt = false;
                    } else {
                        isOpenBt = true;
                    }
                } else { //BLE
                    if (BleBlueService.getInstance().getConnectStatus() != 2) {
                        isOpenBt = false;

                    } else {
                        isOpenBt = true;
                    }
                    isEnteringMode = false;
                }
                if (!isOpenBt) {
                    alertDialog(this, "未连接仪器");
                    return;
                }
                //判断是否一致
                String currTxt = null;
                // Classic mode compares the component against BlueService.strCurrBtAddr, BLE
                // against the BLE start name; the presenter decides whether they match.
                if (isEnteringMode) {
                    currTxt = BlueService.strCurrBtAddr;
                } else {
                    currTxt = BleBlueService.getInstance().getStartName();
                }
                if (!mPresenter.isSameDevType(HuiTanGJInfo.getInstance().getStrDeviceName(),
                        currTxt)) {
                    alertDialog(this, "当前连接仪器类型与构件不匹配");
                    return;
                }
                // The activity finishes either way; the "test" result is set only after a
                // successful save.
                getTextInfo();
                if (saveDataToCache()) { //保存成功
                    setResult(Const_HTActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strHTAnalyzeResultVal", "test"));
                }
                finish();
            }
            break;
            case R.id.cb_htAnalyze_tichu:
                tiChuOp();
                break;
            case R.id.iv_htAnalyze_Save:
                save();
                break;
            case R.id.ll_htAnalyze_JiaoDu:  //角度
                // The presenter gets the current label and the TextView, whose id quFenMakeMess
                // later uses to route the choice; the curve index is passed because the angle
                // table depends on it.
                mPresenter.showJiaoDu(tv_htAnalyze_JiaoDu.getText().toString(), tv_htAnalyze_JiaoDu, tv_htAnalyze_JiaoDu, m_bQuXian);
                break;
            case R.id.ll_htAnalyze_QD:  //砂浆强度
                mPresenter.showQingDu(tv_htAnalyze_QD.getText().toString(), tv_htAnalyze_QD, tv_htAnalyze_QD, m_bType);
                break;
            case R.id.ll_htAnalyze_ceMian: //测面
                mPresenter.showDownSpinner(Const_HTTestPara.HT_CEMIAN, tv_htAnalyze_ceMian.getText().toString()
                        , tv_htAnalyze_ceMian, tv_htAnalyze_ceMian);
                break;
            case R.id.ll_htAnalyze_gjType: //构件类型
                mPresenter.showGjType(tv_htAnalyze_gjType.getText().toString(), tv_htAnalyze_gjType, tv_htAnalyze_gjType, m_bQuXian);
                break;
            case R.id.ll_htAnalyze_quXian: // 曲线
                mPresenter.showDownSpinner(strArrHTQuXian, tv_htAnalyze_quXian.getText().toString(), tv_htAnalyze_quXian, tv_htAnalyze_quXian);
                break;
            case R.id.tv_htAnalyze_ProjMore:
                gjMore();
                break;
            case R.id.tv_htAnalyze_tanHuaAvg: //碳化或深度
                // For judgeDevType[3], the Zhejiang curve opens thickness input with showType 1
                // and other curves with 2; all other devices open carbonation input.
                if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) { //蕞爾凈判斷
                    if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG) {
                        houDuInput(1);
                    } else {
                        houDuInput(2);
                    }
                } else {
                    tanHuaInput();
                }
                break;
        }
    }

    /*
    进入炭化输入判定测区数目
     */
    private void tanHuaInput() {
        Intent intent = new Intent(Act_HuiTanAnalyze.this, Act_HuiTan_TanHua.class);
        intent.putExtra("mBQuXian", m_bQuXian);
        // Total is taken from the "valid/total" text, e.g. "8/10" gives 10; the text must contain
        // "/" with a number up to 127 after it.
        intent.putExtra("mBCeQuNum", Byte.valueOf(tv_htAnalyze_CeQuNum.getText().toString().
                split("/")[1]));   //从画面取 防mBCeQuNum发生改变
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 1);
    }

    /*
    進入厚度輸入
     */
    private void houDuInput(int showType) {
        // Uses the same request code 1 and the same area-total parsing as tanHuaInput; the result
        // is handled by result code.
        Intent intent = new Intent(Act_HuiTanAnalyze.this, Act_HuiTan_HouDu.class);
        intent.putExtra("mBQuXian", m_bQuXian);
        intent.putExtra("showType", showType);
        intent.putExtra("mBCeQuNum", Byte.valueOf(tv_htAnalyze_CeQuNum.getText().toString().
                split("/")[1]));   //从画面取 防mBCeQuNum发生改变
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 1);
    }

    /*
    显示下拉选择
     */
    public void showDownProList(final TextView showVal, View posBase, ListView lv, String[] data,
                                int position) {
        // The adapter marks position as the current choice; a pick sets the text, moves the cursor
        // to the end for EditTexts, routes the index by view id and closes the popup.
        Adt_PopupDownList adt_popupDownList = new Adt_PopupDownList(data, Act_HuiTanAnalyze.this,
                position);
        adt_popupDownList.setOnCoiceListener(new Adt_PopupDownList.OnCoiceListener() {
            @Override
            public void onChoice(String val, int position) {
                showVal.setText(val);   //更新
                if (showVal instanceof EditText) {
                    EditText editText = (EditText) showVal;
                    editText.setSelection(val.length());
                }
                quFenMakeMess(showVal.getId(), position);
                popup.dismiss();
            }
        });
        lv.setAdapter(adt_popupDownList);
        // Toggle behaviour: if the popup is already up this call only closes it, although the
        // list's adapter has already been replaced.
        if (null != popup && popup.isShowing()) {
            if (null != popup && popup.isShowing()) {
                popup.dismiss();
            }
            return;
        }
        // Popup width follows the anchor view, and being focusable and touchable outside lets a
        // tap elsewhere close it.
        popup = new PopupWindow(Act_HuiTanAnalyze.this);
        popup.setWidth(posBase.getWidth());
        popup.setBackgroundDrawable(ContextCompat.getDrawable(Act_HuiTanAnalyze.this, R.drawable.bg_popu_transel));
        popup.setContentView(lv);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAsDropDown(posBase);
    }

    /*
    针对viewid进行界面的代表逻辑演示
     */
    private void quFenMakeMess(int id, int pos) {

        // Saves the picked index into the field matching the TextView's id; angle, surface, type
        // and curve recalculate at once.
        switch (id) {
            case R.id.tv_htAnalyze_JiaoDu: //角度
                m_bJiaoDu = (byte) pos;
                updateCaculQD(false);
                break;
            // Strength level only feeds saving and the change check, so no recalculation is
            // needed.
            case R.id.tv_htAnalyze_QD: //砂浆强度
                m_bQingD = (byte) pos;
                break;
            case R.id.tv_htAnalyze_ceMian: //测面
                m_bCeMian = (byte) pos;
                updateCaculQD(false);
                break;
            case R.id.tv_htAnalyze_gjType: //构件类型
                m_bType = (byte) pos;
                // For judgeDevType[4] a type change re-clamps the strength index against the new
                // type's table and refreshes its label.
                if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
                    if (m_bType == 0) { //少铸
                        //砂浆
                        if (m_bQingD >= Const_HTTestPara.HT_SHAOZHUAN_LEVEL.length) {
                            m_bQingD = 0;
                        }
                        tv_htAnalyze_QD.setText(Const_HTTestPara.HT_SHAOZHUAN_LEVEL[m_bQingD]);
                    } else if (m_bType == 1) { //多铸
                        if (m_bQingD >= Const_HTTestPara.HT_DUOZHUAN_LEVEL.length) {
                            m_bQingD = 0;
                        }
                        tv_htAnalyze_QD.setText(Const_HTTestPara.HT_DUOZHUAN_LEVEL[m_bQingD]);
                    }
                }
                updateCaculQD(false);
                break;
            case R.id.tv_htAnalyze_quXian: // 曲线
                // For judgeDevType[0], switching into or out of the Yun Nan curve changes how
                // rebound averages are computed, so every area's average must be rebuilt.
                boolean needModifyReboundVal = false;
                if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
                    if (pos == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN && m_bQuXian != (byte) pos) {  //云南曲线操作
                        needModifyReboundVal = true;
                    } else if (m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_YUN_NAN && m_bQuXian != (byte) pos) { //云南曲线到其他曲线
                        needModifyReboundVal = true;
                    }
                }
                // Stored before the label updates below, which check the new curve.
                m_bQuXian = (byte) pos;  //曲线

                if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])
                        || HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1]) //一代
                        || HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
                    if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])
                            && (m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_BENG_SONG || m_bQuXian == Const_HTTestPara.HT_QUXIAN_INDEX_GUI_ZHOU_FEI_BENG)) {//贵州角度 水平快速
                        // An angle index outside the chosen table falls back to 4 here, unlike
                        // initGJView, which uses 0.
                        if (m_bJiaoDu >= Const_HTTestPara.HT_JIAODU_GUIZHOU.length) {
                            m_bJiaoDu = 4;
                        }
                        tv_htAnalyze_JiaoDu.setText(Const_HTTestPara.HT_JIAODU_GUIZHOU[m_bJiaoDu]);
                    } else { //其他角度
                        if (m_bJiaoDu >= Const_HTTestPara.HT_JIAODU.length) {
                            m_bJiaoDu = 4;
                        }
                        tv_htAnalyze_JiaoDu.setText(Const_HTTestPara.HT_JIAODU[m_bJiaoDu]);
                    }
                } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) { //蕞爾凈判斷
                    // For judgeDevType[3] the curve decides the type table and whether carbonation
                    // or thickness labels are shown; Xinjiang changes neither.
                    if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_TONGYI) {
                        //type
                        if (m_bType >= Const_HTTestPara.HT_SJ_TY_TYPE.length) {
                            m_bType = 0;
                        }
                        tv_htAnalyze_gjType.setText(Const_HTTestPara.HT_SJ_TY_TYPE[m_bType]);
                        bt_htAnalyze_tanHuaAvg.setText(getStr(R.string.inputTanHua));
                        tv_htAnalyze_TH.setText(getStr(R.string.tanHuaAvg));
                    } else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_SHANDONG) {
                        //type
                        if (m_bType >= Const_HTTestPara.HT_SJ_SD_TYPE.length) {
                            m_bType = 0;
                        }
                        tv_htAnalyze_gjType.setText(Const_HTTestPara.HT_SJ_SD_TYPE[m_bType]);
                        bt_htAnalyze_tanHuaAvg.setText(getStr(R.string.inputTanHua));
                        tv_htAnalyze_TH.setText(getStr(R.string.tanHuaAvg));
                    } else if (m_bQuXian == Const_HTTestPara.HT20_QUXIAN_ZHEJIANG) {
                        //type
                        if (m_bType >= Const_HTTestPara.HT_SJ_ZJ_TYPE.length) {
                            m_bType = 0;
                        }
                        tv_htAnalyze_gjType.setText(Const_HTTestPara.HT_SJ_ZJ_TYPE[m_bType]);
                        bt_htAnalyze_tanHuaAvg.setText(getStr(R.string.inputHouDu));
                        tv_htAnalyze_TH.setText(getStr(R.string.htHDAvg));
                    }
                }
                // Passes the Yun Nan switch flag so averages are rebuilt only when that curve was
                // entered or left.
                updateCaculQD(needModifyReboundVal);
                break;


        }

    }

    /*
    计算和显示炭化平均值
     */
    private void makeAndShowTanHuaAvg() {
        // Re-reading resets the list from the stored bytes, so per-area averages are always
        // rebuilt from saved data.
        readTH();

        for (int i = 0; i < m_THDataList.size(); i++) {
            m_THDataList.get(i).fTanHuaAvg = Math_HTCalculate.getInstance().
                    calcTanHuaAvg(m_THDataList.get(i).fArrData, m_bQuXian);
        }
        // Component-wide average comes from calcGJTanHuaAvg over the recomputed list; no views are
        // touched here.
        m_fTanHuaAvg = Math_HTCalculate.getInstance().calcGJTanHuaAvg(m_THDataList, m_bQuXian);
    }

    @Override
    public void onCloseHTUploadDlg(boolean dialogIsLock) {
        // A locked dialog leaves the screen open; otherwise the caller is told "upload" and the
        // activity ends.
        if (!dialogIsLock) {
            setResult(Const_HTActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strHTAnalyzeResultVal", "upload"));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles returns from the component-detail screen and the carbonation entry screen by
        // result code; any other result is ignored.
        if (resultCode == Const_HTActResultCode.ACT_GJ_ANALYZE_GJ_MORE || resultCode == Const_HTActResultCode.ACT_HT_TANHUA_SAVE) {
            readTH();

            // Swaps values so the singleton again holds the average shown before returning, while
            // m_fTanHuaAvg takes the stored one; updateCaculQD then recomputes m_fTanHuaAvg from
            // the re-read list.
            float tanHua = m_fTanHuaAvg;
            m_fTanHuaAvg = HuiTanGJInfo.getInstance().getFTanHuaAvg();
            HuiTanGJInfo.getInstance().setFTanHuaAvg(tanHua);  //重新设置
            updateCaculQD(false);
        }
    }


    /**
     * A first back press goes to onBackAction and is consumed; repeats from holding the key fall
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是返回键，且重复次数为0
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBackAction() {
        getTextInfo();
        // When nothing changed, carbonation and rebound data are still written before finishing.
        if (isDataChange()) {
            alertYesOrNoDialog(this, "数据发生改变，确定保存？", new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog alertDialog, boolean confirm) {
                    if (confirm) { //保存之后返回
                        // If validation fails the alert stays up and the screen remains open.
                        if (saveDataToCache()) { //保存数据 成功继续
                            alertDialog.dismiss();
                            setResult(Const_HTActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strHTAnalyzeResultVal", "save"));
                            finish();
                        }
                        //失败 原地等待
                    } else {  //不保存 继续保存炭化和回弹值 以免意外回退丢失
                        // Declining keeps the typed name and settings unsaved but still stores
                        // carbonation and rebound data, and reports "save".
                        backSaveTanHuaAndHiuTan();
                        alertDialog.dismiss();
                        setResult(Const_HTActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strHTAnalyzeResultVal", "save"));
                        finish();
                    }
                }
            });
        } else {
            backSaveTanHuaAndHiuTan();
            setResult(Const_HTActResultCode.ACT_GJ_ANALYZE, new Intent().putExtra("strHTAnalyzeResultVal", "save"));
            finish();
        }
    }

    /**
     * Writes only the carbonation average and rebound bytes to the singleton and database, leaving
     * name, number and settings as stored.
     */
    private void backSaveTanHuaAndHiuTan() {
        HuiTanGJInfo.getInstance().setFTanHuaAvg(m_fTanHuaAvg);
        //写HT
        HuiTanGJInfo.getInstance().setBArrHuiTanData(Bean_HuiTanInfo.getInstance().getHuiTanByteArr());
        DaoUtils.getSingleTon().updateHTGjInfo(HuiTanGJInfo.getInstance());

    }

}
