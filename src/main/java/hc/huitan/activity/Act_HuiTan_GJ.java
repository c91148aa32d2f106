/*
 * Edits one member record held in the HuiTanGJInfo singleton and writes it to the database through
 * DaoUtils. onCreate copies the singleton into private fields in initData, resets out-of-range
 * calibration values to the midpoint of a range chosen from the device name, and fills the text
 * fields and spinners from those fields in initView; onResume re-applies row visibility and
 * reloads location each time. getTextInfo reads the widgets back into the fields, and both
 * isDataChanged (comparison with the singleton) and saveDataToDB (validation, copy into the
 * singleton, persistence) depend on it, so it must run before either. The save button saves and
 * stays, while the back button and back key offer to save changed data before finishing with a
 * fixed result code.
 */
package hc.huitan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.ZView.ZView_SpinnerAdapter;
import hc.acommon.activity.Act_DingWei;
import hc.acommon.base.Base_Activity;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.utils.MapUtil;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_GaoDeMap;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTActResultCode;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.presenter.Per_Act_HuiTan_GJ;

import java.io.UnsupportedEncodingException;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 更多--构件信息编辑
 */

public class Act_HuiTan_GJ extends Base_Activity<Act_HuiTan_GJ, Per_Act_HuiTan_GJ>
        implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.zview_htMore_Title)
    ZView_Act_Title1 zview_htMore_Title;

    @BindView(R.id.et_htMore_WeiTuoNumber)
    EditText et_htMore_WeiTuoNumber;

    @BindView(R.id.tv_htMore_gjNameText)
    TextView tv_htMore_gjNameText;
    @BindView(R.id.et_htMore_gjName)
    EditText et_htMore_gjName;

    @BindView(R.id.sp_htMore_TestSite)
    Spinner sp_htMore_TestSite;
    @BindView(R.id.et_htMore_louCeng)
    EditText et_htMore_louCeng;

    @BindView(R.id.sp_htMore_bsType)
    Spinner sp_htMore_bsType;
    @BindView(R.id.sp_htMore_QDLevel)
    Spinner sp_htMore_QDLevel;

    @BindView(R.id.sp_htMore_ceMian)
    Spinner sp_htMore_ceMian;
    @BindView(R.id.sp_htMore_stateF)
    Spinner sp_htMore_stateF;
    @BindView(R.id.sp_htMore_stateS)
    Spinner sp_htMore_stateS;
    @BindView(R.id.sp_htMore_stateG)
    Spinner sp_htMore_stateG;
    @BindView(R.id.sp_htMore_stateC)
    Spinner sp_htMore_stateC;

    @BindView(R.id.tv_htMore_JZDate)
    TextView tv_htMore_JZDate;
    @BindView(R.id.tv_htMore_TDate)
    TextView tv_htMore_TDate;
    @BindView(R.id.tv_htMore_DevNo)
    TextView tv_htMore_DevNo;
    @BindView(R.id.et_htMore_LvDingQ)
    EditText et_htMore_LvDingQ;
    @BindView(R.id.et_htMore_LvDingH)
    EditText et_htMore_LvDingH;

    @BindView(R.id.tv_htMore_DingWei)
    TextView tv_htMore_DingWei;
    @BindView(R.id.tv_htMore_jingdu)
    TextView tv_htMore_jingdu;
    @BindView(R.id.tv_htMore_weidu)
    TextView tv_htMore_weidu;

    //备注
    @BindView(R.id.et_htMore_Note)
    EditText et_htMore_Note;
    @BindView(R.id.tv_htMore_MaxL)
    TextView tv_htMore_MaxL;

    //非墙体和ALC板
    @BindView(R.id.ll_htMore_GjType)
    LinearLayout ll_htMore_GjType;
    //ALC板隐藏设计强度
    @BindView(R.id.ll_htMore_SheiJiGJQD)
    LinearLayout ll_htMore_SheiJiGJQD;
    //只有ALC板显示测面
    @BindView(R.id.ll_htMore_ceMian)
    LinearLayout ll_htMore_ceMian;

    //region UI属性
    private ZView_SpinnerAdapter m_GJTypeAdapter, m_BenSongAdapter, m_SheJiQDAdapter,
            m_CeMianAdapter, fangXAdapter, styleAdapter, ganShiAdapter,
            guangJieAdapter;
    //endregion

    //region 数值属性
    //检测时间的时分秒
    private String m_strTestTimeSFM;
    //委托编号
    private String m_strWeiTuoNo = "";
    //构件名称
    private String m_strGjName = "";
    //构件类型
    private byte m_bLeiXing = 0;
    //楼层名称
    private String m_strFloor = "";
    //泵送类型
    private byte m_bBengSong = 0;
    //设计强度等级
    private byte m_bSheJiQD = 0;
    //测面
    private byte m_bCeMian = 0;
    //方向属性
    private byte ceMianFangXiang = 0;
    //类型属性
    private byte ceMianType = 0;
    //干湿属性
    private byte ceMianGanShi = 0;
    //清洁度属性
    private byte ceMianGuangJie = 0;
    //浇筑时间
    private String m_strJZTime = "";
    //检测时间
    private String m_strTestTime = "";
    //率定后数值
    private byte m_bLvDing = 0;
    //率定前数值
    private byte m_bLvDingBefore = 0;
    //率定数值范围
    private int m_nLvDingDown = 78;
    /**
     * Together with m_nLvDingDown, this default range of 78 to 82 survives only when the device
     * name matches none of the judgeDevType entries; initData and saveDataToDB overwrite both
     * otherwise.
     */
    private int m_nLvDingUp = 82;
    //时间选择器日期类型
    private int mDataType;
    //经度纬度
    private Double mDJingDu = (double) -1;
    /**
     * A value of -1 marks a missing coordinate: initDingWeiInfo shows blank for it, and
     * getTextInfo maps blank, unparsable or negative text back to -1.
     */
    private Double mDWeiDu = (double) -1;
    /**
     * Shown in tv_htMore_DingWei only when a coordinate is missing; with both coordinates present,
     * the label is filled from reverse geocoding instead.
     */
    private String mStrDingWei = "";//定位返回地址
    /**
     * saveDataToDB rejects notes over 200 characters, while the input watcher caps typing at
     * nNoteMax.
     */
    private String mStrNote = "";//备注信息
    //设计强度等级配置
    private String[] strArrHTQDLevel = Const_HTTestPara.HT_QD_LEVEL;
    //限制输入字符个数
    private int nNoteMax = 100;
    //endregion


    //1.0 ****************************************** 【生命周期方法】 ******************************************
    @Override
    protected Per_Act_HuiTan_GJ createPresenter() {
        return new Per_Act_HuiTan_GJ();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_huitan_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must precede initView because it picks strArrHTQDLevel and resets calibration
        // values that initView then builds adapters from and displays.
        super.onCreate(savedInstanceState);
        initTitle();
        initData();
        initView();
    }

    /**
     * 做初始化标题，名称，左右按钮控件的显示样式，以及按钮回调事件
     */
    private void initTitle() {
        zview_htMore_Title.setTitle("构件信息");
        zview_htMore_Title.setBackVisible(true);
        zview_htMore_Title.setTvText("　　");
        float mHeight = getResources().getDimension(R.dimen.xhdpi_27dp);
        float mWidth = getResources().getDimension(R.dimen.xhdpi_27dp);
        zview_htMore_Title.setFunctionVisible(true, R.drawable.btn_save_bg, "", mHeight, mWidth);
        zview_htMore_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        zview_htMore_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // This path saves without leaving the screen. On a validation failure saveDataToDB has
        // already shown its alert, so only a successful save gets a toast.
        zview_htMore_Title.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (save())
                    showToast("保存成功");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so values placed in HuiTanGJInfo while another
        // screen was in front, such as the address and coordinates, show up here.
        refreshTypeView();
        initDingWeiInfo();
    }


    /**
     * 界面显示刷新
     */
    private void refreshTypeView() {
        //region 刷新对应项显示有无
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            // Device names containing judgeDevType[4] or judgeDevType[3] both hide the member-type
            // and design-strength rows and show the test-face row; any other name gets the
            // reverse.
            ll_htMore_GjType.setVisibility(View.GONE);
            ll_htMore_SheiJiGJQD.setVisibility(View.GONE);
            ll_htMore_ceMian.setVisibility(View.VISIBLE);
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            ll_htMore_GjType.setVisibility(View.GONE);
            ll_htMore_SheiJiGJQD.setVisibility(View.GONE);
            ll_htMore_ceMian.setVisibility(View.VISIBLE);
        } else {
            ll_htMore_GjType.setVisibility(View.VISIBLE);
            ll_htMore_SheiJiGJQD.setVisibility(View.VISIBLE);
            ll_htMore_ceMian.setVisibility(View.GONE);
        }
        //endregion
    }

    /**
     * Copies address and coordinates from the singleton and decides whether the location label
     * comes from reverse geocoding or from the stored address text.
     */
    private void initDingWeiInfo() {
        mStrDingWei = HuiTanGJInfo.getInstance().getStrAddr();
        mDJingDu = HuiTanGJInfo.getInstance().getDJingDu();
        mDWeiDu = HuiTanGJInfo.getInstance().getDWeiDu();
        Log.e("Robin回弹", "详情页" + mDJingDu + "纬度" + mDWeiDu + "地址1-" + mStrDingWei);
        // The Double fields unbox for this test; geocoding is requested only when neither
        // coordinate is the -1 marker.
        if (mDJingDu != -1 && mDWeiDu != -1) {
            // The coordinates go through MapUtil.bd09togcj02, and element 1 then element 0 are
            // passed to reGeoCode. The listener registered afterwards writes the returned address
            // into the label.
            final double[] doubles = MapUtil.bd09togcj02(mDJingDu, mDWeiDu);
            Util_GaoDeMap.INSTANCE.reGeoCode(this, doubles[1], doubles[0]);
            Util_GaoDeMap.INSTANCE.setReGeoCode(new Util_GaoDeMap.OnReGeoCodeResult() {
                @Override
                public void onResult(@NotNull String result) {
                    tv_htMore_DingWei.setText("" + result);
                    Log.e("Robin回弹", "详情页---" + doubles[1] + "纬度" + doubles[0] + "地址1-" + result);
                }
            });
        } else {
            if (tv_htMore_DingWei != null)
                tv_htMore_DingWei.setText("" + mStrDingWei);
        }
        // Negative values, including the -1 marker, display as blank so that getTextInfo can read
        // them back as -1.
        if (tv_htMore_jingdu != null)
            if (mDJingDu >= 0)
                tv_htMore_jingdu.setText("" + mDJingDu);
            else
                tv_htMore_jingdu.setText("");
        if (tv_htMore_weidu != null)
            if (mDWeiDu >= 0)
                tv_htMore_weidu.setText("" + mDWeiDu);
            else
                tv_htMore_weidu.setText("");
    }

    /**
     * 保存所有信息
     */
    private boolean save() {
        // Reading the widgets first matters; otherwise saveDataToDB would validate the values
        // loaded in initData rather than the current input.
        getTextInfo();
        if (saveDataToDB())
            return true;
        return false;
    }

    /**
     * Compares the values from getTextInfo with the singleton and returns true at the first
     * difference. Address and coordinates are not compared, so a changed location alone does not
     * trigger the save prompt.
     */
    private boolean isDataChanged() {
        if (!m_strWeiTuoNo.equals(HuiTanGJInfo.getInstance().getStrWeiTuoNO()))
            return true;
        if (!m_strGjName.equals(HuiTanGJInfo.getInstance().getStrGjName()))
            return true;
        if (m_bLeiXing != HuiTanGJInfo.getInstance().getBLeiXing())
            return true;
        if (!m_strFloor.equals(HuiTanGJInfo.getInstance().getStrFloor()))
            return true;
        if (m_bBengSong != HuiTanGJInfo.getInstance().getBBengSong())
            return true;
        if (m_bSheJiQD != HuiTanGJInfo.getInstance().getBSheJiQiangDu())
            return true;
        if (m_bCeMian != HuiTanGJInfo.getInstance().getBCeMian())
            return true;
        if (ceMianFangXiang != HuiTanGJInfo.getInstance().getBFangXiang())
            return true;
        if (ceMianType != HuiTanGJInfo.getInstance().getBMoType())
            return true;
        if (ceMianGanShi != HuiTanGJInfo.getInstance().getBShiDu())
            return true;
        if (ceMianGuangJie != HuiTanGJInfo.getInstance().getBQingJieDu())
            return true;
        // The singleton's times are trimmed to match the trimming done in initData. The test time
        // includes any time-of-day suffix that getTextInfo appended again.
        if (!m_strJZTime.equals(HuiTanGJInfo.getInstance().getStrJZTime().trim()))
            return true;
        if (!m_strTestTime.equals(HuiTanGJInfo.getInstance().getStrTestTime().trim()))
            return true;
        if (m_bLvDing != HuiTanGJInfo.getInstance().getBLvDing())
            return true;
        if (m_bLvDingBefore != HuiTanGJInfo.getInstance().getBeforeLvDing())
            return true;
        if (!mStrNote.equals(HuiTanGJInfo.getInstance().getStrProjNote()))
            return true;
        return false;
    }

    /**
     * When a confirmed save fails validation, the dialog and the screen stay open so the input can
     * be corrected. Declining finishes without copying the edits into the singleton.
     */
    private void back() {
        getTextInfo();
        if (isDataChanged()) {
            alertYesOrNoDialog(this, "数据发生改变，确定保存？", new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        if (saveDataToDB()) {
                            dialog.dismiss();
                            setResult(Const_HTActResultCode.ACT_GJ_ANALYZE_GJ_MORE);//当前界面返回设定标识为4
                            finish();
                        }
                    } else {
                        dialog.dismiss();
                        setResult(Const_HTActResultCode.ACT_GJ_ANALYZE_GJ_MORE);//当前界面返回设定标识为4
                        finish();
                    }

                }
            });
        } else {
            setResult(Const_HTActResultCode.ACT_GJ_ANALYZE_GJ_MORE);//当前界面返回设定标识为4
            finish();
        }
    }

    //4.0 ****************************************** 【初始化方法】 ******************************************
    /**
     * 得到各个属性值
     */
    private void initData() {
        // Only this string is trimmed on load; the member name, floor and note are taken as
        // stored.
        m_strWeiTuoNo = HuiTanGJInfo.getInstance().getStrWeiTuoNO().trim();
        m_strGjName = HuiTanGJInfo.getInstance().getStrGjName();
        m_bLeiXing = HuiTanGJInfo.getInstance().getBLeiXing();
        m_strFloor = HuiTanGJInfo.getInstance().getStrFloor();
        m_bBengSong = HuiTanGJInfo.getInstance().getBBengSong();
        m_bSheJiQD = HuiTanGJInfo.getInstance().getBSheJiQiangDu();

        //region 设计强度等级
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {
            // The strength list depends on the device name, first match wins: [1] or [2] select
            // HT_GQD_LEVEL, [0] selects HT_QD_LEVEL, and any other name keeps the initial
            // HT_QD_LEVEL. m_bSheJiQD is then a position in whichever list was chosen.
            strArrHTQDLevel = Const_HTTestPara.HT_GQD_LEVEL;
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {
            strArrHTQDLevel = Const_HTTestPara.HT_GQD_LEVEL;
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
            strArrHTQDLevel = Const_HTTestPara.HT_QD_LEVEL;
        }
        //endregion
        m_bCeMian = HuiTanGJInfo.getInstance().getBCeMian();
        ceMianFangXiang = HuiTanGJInfo.getInstance().getBFangXiang();
        ceMianType = HuiTanGJInfo.getInstance().getBMoType();
        ceMianGanShi = HuiTanGJInfo.getInstance().getBShiDu();
        ceMianGuangJie = HuiTanGJInfo.getInstance().getBQingJieDu();
        m_strJZTime = HuiTanGJInfo.getInstance().getStrJZTime().trim();
        m_strTestTime = HuiTanGJInfo.getInstance().getStrTestTime().trim();
        //10个字符后应为“:”或空格或：
        if (m_strTestTime.length() > 10) {
            // A stored test time longer than 10 characters is split. Characters from index 10 on
            // are kept in m_strTestTimeSFM, for example " HH:mm:ss" after a 10-character
            // yyyy-MM-dd, and only the first 10 are shown and edited; getTextInfo appends the
            // suffix again.
            m_strTestTimeSFM = HuiTanGJInfo.getInstance().getStrTestTime().trim().substring(10, m_strTestTime.length());
        } else {
            m_strTestTimeSFM = "";
            // Writes the trimmed short value back so the singleton and m_strTestTime agree.
            HuiTanGJInfo.getInstance().setStrTestTime(m_strTestTime);
        }
        this.m_bLvDing = HuiTanGJInfo.getInstance().getBLvDing();
        this.m_bLvDingBefore = HuiTanGJInfo.getInstance().getBeforeLvDing();

        //region 获取率定后数值范围
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {  //外墙3
            // Calibration range by device name, first match wins: [1] gives 86 to 90; [2] gives 82
            // to 84 when getBCeMian is 0, else 81 to 85; [0] gives 78 to 82; [4] or [3] give 72 to
            // 76; otherwise the field defaults stay. saveDataToDB repeats this table, so both
            // copies must change together.
            this.m_nLvDingDown = 86;
            this.m_nLvDingUp = 90;
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {//外墙2
            if (HuiTanGJInfo.getInstance().getBCeMian() == 0) { //A面
                this.m_nLvDingDown = 82;
                this.m_nLvDingUp = 84;
            } else {//B面
                this.m_nLvDingDown = 81;
                this.m_nLvDingUp = 85;
            }
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {  //内墙
            this.m_nLvDingDown = 78;
            this.m_nLvDingUp = 82;
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {  //ALC板
            this.m_nLvDingDown = 72;
            this.m_nLvDingUp = 76;
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {  //ALC板
            this.m_nLvDingDown = 72;
            this.m_nLvDingUp = 76;
        }
        //endregion

        //region 调节前回弹数值
        if (this.m_bLvDingBefore < m_nLvDingDown || this.m_bLvDingBefore > m_nLvDingUp) {
            //重新赋值
            this.m_bLvDingBefore = (byte) ((m_nLvDingDown + m_nLvDingUp) / 2);
            // An out-of-range stored value is replaced by the integer midpoint: 78 to 82 gives 80,
            // 81 to 85 gives 83, 86 to 90 gives 88 and 72 to 76 gives 74. The value is written
            // back to the singleton so isDataChanged does not report this reset as an edit.
            HuiTanGJInfo.getInstance().setBeforeLvDing(this.m_bLvDingBefore);
        }
        //endregion
        //region 调节后回弹数值
        if (this.m_bLvDing < m_nLvDingDown || this.m_bLvDing > m_nLvDingUp) { //将调节后数值置为默认值
            //重新赋值
            this.m_bLvDing = (byte) ((m_nLvDingDown + m_nLvDingUp) / 2);
            // The value after calibration is checked independently, so one value may be reset
            // while the other is kept.
            HuiTanGJInfo.getInstance().setBLvDing(this.m_bLvDing);
        }
        //endregion
        mStrNote = HuiTanGJInfo.getInstance().getStrProjNote();//备注信息
    }

    /**
     * 初始化布局
     */
    private void initView() {
        //region 赋初值
        et_htMore_WeiTuoNumber.setText("" + m_strWeiTuoNo);
        et_htMore_gjName.setText("" + m_strGjName);
        // Adapters are built only while still null, so a repeated initView reuses them and the
        // strength adapter keeps the list chosen when it was first built.
        if (m_GJTypeAdapter == null) {
            m_GJTypeAdapter = new ZView_SpinnerAdapter(this,
                    android.R.layout.simple_spinner_item, Const_HTTestPara.HT_GJTYPE);
        }
        // The stored byte is used directly as a list position, and the same holds for every byte
        // passed to setSpinner below.
        setSpinner(m_GJTypeAdapter, sp_htMore_TestSite, m_bLeiXing);


        et_htMore_louCeng.setText("" + m_strFloor);
        if (m_BenSongAdapter == null) {
            m_BenSongAdapter = new ZView_SpinnerAdapter(this,
                    android.R.layout.simple_spinner_item, Const_HTTestPara.HT_BENSONG_TYPE);
        }
        setSpinner(m_BenSongAdapter, sp_htMore_bsType, m_bBengSong);

        //设计强度--配置
        if (m_SheJiQDAdapter == null) {
            m_SheJiQDAdapter = new ZView_SpinnerAdapter(this,
                    android.R.layout.simple_spinner_item, strArrHTQDLevel);
        }
        setSpinner(m_SheJiQDAdapter, sp_htMore_QDLevel, m_bSheJiQD);

        if (m_CeMianAdapter == null) {
            m_CeMianAdapter = new ZView_SpinnerAdapter(this,
                    android.R.layout.simple_spinner_item, Const_HTTestPara.HT_CEMIAN);
        }
        setSpinner(m_CeMianAdapter, sp_htMore_ceMian, m_bCeMian);

        //region 初始化测面下拉属性
        if (fangXAdapter == null)
            fangXAdapter = new ZView_SpinnerAdapter(this,
                    android.R.layout.simple_spinner_item, Const_HTTestPara.HT_FANGXIANG);
        setSpinner(fangXAdapter, sp_htMore_stateF, ceMianFangXiang);

        if (styleAdapter == null)
            styleAdapter = new ZView_SpinnerAdapter(this,
                    android.R.layout.simple_spinner_item, Const_HTTestPara.HT_MO);
        setSpinner(styleAdapter, sp_htMore_stateS, ceMianType);

        if (ganShiAdapter == null)
            ganShiAdapter = new ZView_SpinnerAdapter(this,
                    android.R.layout.simple_spinner_item, Const_HTTestPara.HT_SHIDU);
        setSpinner(ganShiAdapter, sp_htMore_stateG, ceMianGanShi);

        if (guangJieAdapter == null)
            guangJieAdapter = new ZView_SpinnerAdapter(this,
                    android.R.layout.simple_spinner_item, Const_HTTestPara.HT_QINGJIEDU);
        setSpinner(guangJieAdapter, sp_htMore_stateC, ceMianGuangJie);
        //endregion

        tv_htMore_JZDate.setText(m_strJZTime);
        // Only the date part is shown; the time-of-day suffix stays in m_strTestTimeSFM until
        // getTextInfo rejoins it.
        if (m_strTestTime.length() > 10) {//10个字符后应为“:”或空格或：
            tv_htMore_TDate.setText("" + m_strTestTime.substring(0, 10));
        } else {
            tv_htMore_TDate.setText("" + m_strTestTime);
        }

        tv_htMore_DevNo.setText(HuiTanGJInfo.getInstance().getStrDevNo().trim());
        // initData has already reset these values into range, so an untouched screen passes the
        // range checks in saveDataToDB.
        et_htMore_LvDingH.setText("" + m_bLvDing);
        et_htMore_LvDingQ.setText("" + m_bLvDingBefore);

        // The watcher is attached before setText, so loading the note already runs it. The lines
        // after set the counter again and show 0 for a null note.
        setEtNoteInputLinster();//备注信息
        et_htMore_Note.setText(mStrNote);
        if (mStrNote == null)
            tv_htMore_MaxL.setText("0/" + nNoteMax);
        else
            tv_htMore_MaxL.setText(mStrNote.length() + "/" + nNoteMax);

        // The label reads 测区名称 for [4] devices, and for [3] devices only when getBQuXian equals
        // HT20_QUXIAN_TONGYI; every other case reads 构件名称.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            tv_htMore_gjNameText.setText("测区名称：");
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])
                && HuiTanGJInfo.getInstance().getBQuXian() == Const_HTTestPara.HT20_QUXIAN_TONGYI) {
            //普通区显示测区
            tv_htMore_gjNameText.setText("测区名称：");
        } else {
            tv_htMore_gjNameText.setText("构件名称：");
        }
    }

    /**
     * 设置输入框监听
     */
    private void setEtNoteInputLinster() {
        // Keeps the counter label in step with the note length and trims input that goes past
        // nNoteMax.
        et_htMore_Note.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;// 记录输入的字数
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the latest text so afterTextChanged can test its length.
                wordNum = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int wordMun = s.length();
                tv_htMore_MaxL.setText(wordMun + "/" + nNoteMax);
                selectionStart = et_htMore_Note.getSelectionStart();
                selectionEnd = et_htMore_Note.getSelectionEnd();
                // Over the limit, the character just before the cursor is removed. Typing a 101st
                // character at the end gives start and end 101, so the range 100 to 101 is
                // deleted, leaving 100 characters. These edits re-enter this watcher with the
                // shorter text, which then passes.
                if (wordNum.length() > nNoteMax) {
                    showToast("超出可输入最大范围");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    et_htMore_Note.setText(s);
                    et_htMore_Note.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * 设置下拉布局对象
     *
     * @param tempAdp
     * @param tempSpinner
     * @param index       <p>return void</p>
     */
    private void setSpinner(ZView_SpinnerAdapter tempAdp, Spinner tempSpinner, int index) {
        // Styles the adapter, then sets the same position on both the adapter and the spinner so
        // that the adapter's own selection stays in step with the spinner.
        tempAdp.setStrTitle("");
        tempAdp.setTextColor(getResources().getColor(R.color.color_333333));
        tempAdp.setTextSize(Util_Display.px2sp(this, getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
        // 19 equals Gravity.LEFT (3) plus Gravity.CENTER_VERTICAL (16).
        tempAdp.setTextGravity(19);//左对齐，垂直居中
        tempAdp.setSelection(index);
        // The listener is attached before the adapter and the selection, so the initial selection
        // can already reach onItemSelected, which only mirrors positions into fields.
        tempSpinner.setOnItemSelectedListener(this);
        tempSpinner.setAdapter(tempAdp);
        tempSpinner.setSelection(index);
    }

    /**
     * 获取输入信息
     */
    private void getTextInfo() {
        // Overwrites every edited field from the widgets. Strings are trimmed, except the note and
        // the location text.
        m_strWeiTuoNo = et_htMore_WeiTuoNumber.getText().toString().trim();
        m_strGjName = et_htMore_gjName.getText().toString().trim();
        // Spinner positions are narrowed to byte to match the byte fields of the singleton.
        m_bLeiXing = (byte) sp_htMore_TestSite.getSelectedItemPosition();
        m_strFloor = et_htMore_louCeng.getText().toString().trim();
        m_bBengSong = (byte) sp_htMore_bsType.getSelectedItemPosition();
        m_bSheJiQD = (byte) sp_htMore_QDLevel.getSelectedItemPosition();
        ceMianFangXiang = (byte) sp_htMore_stateF.getSelectedItemPosition();
        ceMianType = (byte) sp_htMore_stateS.getSelectedItemPosition();
        ceMianGanShi = (byte) sp_htMore_stateG.getSelectedItemPosition();
        ceMianGuangJie = (byte) sp_htMore_stateC.getSelectedItemPosition();
        m_strJZTime = tv_htMore_JZDate.getText().toString().trim();
        //10个字符后应为“:”或空格或：
        if (m_strTestTime.length() > 10) {
            m_strTestTime = tv_htMore_TDate.getText().toString().trim() + m_strTestTimeSFM;
        } else {
            m_strTestTime = tv_htMore_TDate.getText().toString().trim();
        }

        // Empty calibration text becomes 0, which lies outside every range, so saveDataToDB
        // rejects it.
        if (et_htMore_LvDingH.getText().toString().length() > 0)
            m_bLvDing = parseLvDing(et_htMore_LvDingH.getText().toString().trim());
        else
            m_bLvDing = 0;

        if (et_htMore_LvDingQ.getText().toString().length() > 0)
            m_bLvDingBefore = parseLvDing(et_htMore_LvDingQ.getText().toString().trim());
        else
            m_bLvDingBefore = 0;

        //定位信息
        mStrDingWei = tv_htMore_DingWei.getText().toString();
        // Parsing fails on the blank text shown for a missing coordinate, and the catch turns that
        // into -1, the same marker used for negative values.
        String mJingdu = tv_htMore_jingdu.getText().toString();
        //获取经度纬度
        try {
            double dJingDu = Double.parseDouble(mJingdu);
            if (dJingDu < 0)
                mDJingDu = (double) -1;
            else
                mDJingDu = dJingDu;
        } catch (Exception e) {
            mDJingDu = (double) -1;
        }
        String mWeidu = tv_htMore_weidu.getText().toString();
        try {
            double dWeiDu = Double.parseDouble(mWeidu);
            if (dWeiDu < 0)
                mDWeiDu = (double) -1;
            else
                mDWeiDu = dWeiDu;
        } catch (Exception e) {
            mDWeiDu = (double) -1;
        }

        //备注信息
        mStrNote = et_htMore_Note.getText().toString();
    }

    /**
     * Byte.valueOf accepts only -128 to 127. Text such as "200" or "abc" throws
     * NumberFormatException and yields 0, which then fails the range check and shows the range
     * message.
     */
    private byte parseLvDing(String text) {
        try {
            return Byte.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure after showing an alert. Only when
     * every check passes are the values copied into the singleton and updateHTGjInfo called, so a
     * rejected save leaves the singleton as it was.
     */
    private boolean saveDataToDB() {
        if (m_strWeiTuoNo.contains("'")) {
            alertDialog(this, "委托编号不能包含字符：'");
            return false;
        }
        try {
            // The limit is 20 bytes in GBK, not 20 characters. A Chinese character takes 2 bytes,
            // so at most 10 of them fit, while the name and floor below are limited by char count.
            if (m_strWeiTuoNo.getBytes("GBK").length > 20) {
                alertDialog(this, "委托编号过长，请重新输入");
                return false;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An unsupported charset counts as a failed save, and no alert is shown.
            return false;
        }
        if (m_strGjName.length() > 20) {
            alertDialog(this, "构件名称过长，请重新输入");
            return false;
        }
        if (m_strGjName.contains("'")) {
            alertDialog(this, "构件名称不能包含字符：'");
            return false;
        }
        if (m_strFloor.length() > 24) {
            alertDialog(this, "楼层名称过长，请重新输入");
            return false;
        }
        if (m_strFloor.contains("'")) {
            alertDialog(this, "楼层名称不能包含字符：'");
            return false;
        }

        //region 获取率定后数值范围
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {  //外墙3
            // This is the same table as in initData; for the [2] case it reads getBCeMian from the
            // singleton, not the m_bCeMian picked on this screen.
            this.m_nLvDingDown = 86;
            this.m_nLvDingUp = 90;
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])) {//外墙2
            if (HuiTanGJInfo.getInstance().getBCeMian() == 0) { //A面
                this.m_nLvDingDown = 82;
                this.m_nLvDingUp = 84;
            } else {//B面
                this.m_nLvDingDown = 81;
                this.m_nLvDingUp = 85;
            }
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {  //内墙
            this.m_nLvDingDown = 78;
            this.m_nLvDingUp = 82;
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {  //ALC板
            this.m_nLvDingDown = 72;
            this.m_nLvDingUp = 76;
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {  //ALC板
            this.m_nLvDingDown = 72;
            this.m_nLvDingUp = 76;
        }
        //endregion
        if (this.m_bLvDingBefore < m_nLvDingDown || this.m_bLvDingBefore > m_nLvDingUp) {
            // Both bounds are inclusive: with 78 to 82, values 78 and 82 pass while 77 and 83
            // fail.
            alertDialog(this, "率定前取值范围:[" + m_nLvDingDown + "," + m_nLvDingUp + "]");
            return false;
        }

        if (this.m_bLvDing < m_nLvDingDown || this.m_bLvDing > m_nLvDingUp) {
            alertDialog(this, "率定后取值范围:[" + m_nLvDingDown + "," + m_nLvDingUp + "]");
            return false;
        }
        if (mStrNote.contains("'")) {
            alertDialog(this, "备注信息不能包含字符：'");
            return false;
        }
        // Typed notes stay below this limit because the watcher caps them at nNoteMax.
        if (mStrNote.length() > 200) {
            alertDialog(this, "备注信息过长，请重新输入");
            return false;
        }

        HuiTanGJInfo.getInstance().setStrWeiTuoNO(m_strWeiTuoNo);
        HuiTanGJInfo.getInstance().setStrGjName(m_strGjName);
        HuiTanGJInfo.getInstance().setBLeiXing(m_bLeiXing);
        HuiTanGJInfo.getInstance().setStrFloor(m_strFloor);
        HuiTanGJInfo.getInstance().setBBengSong(m_bBengSong);

        //region ALC板--测面
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4]) ||
                HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {  //ALC板--测面
            // Test face is stored only for [4] or [3] devices. Member type and strength are set in
            // the else branch, and strength is written again below for every device.
            HuiTanGJInfo.getInstance().setBCeMian(m_bCeMian);
        } else {  //墙体类型
            HuiTanGJInfo.getInstance().setBLeiXing(m_bLeiXing);
            HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bSheJiQD);//设计强度
        }
        //endregion

        //region 设计强度、方向、类型、干湿、清洁度
        HuiTanGJInfo.getInstance().setBSheJiQiangDu(m_bSheJiQD);//设计强度
        HuiTanGJInfo.getInstance().setBFangXiang(ceMianFangXiang);
        HuiTanGJInfo.getInstance().setBMoType(ceMianType);
        HuiTanGJInfo.getInstance().setBShiDu(ceMianGanShi);
        HuiTanGJInfo.getInstance().setBQingJieDu(ceMianGuangJie);
        //endregion

        HuiTanGJInfo.getInstance().setStrJZTime(m_strJZTime);
        HuiTanGJInfo.getInstance().setStrTestTime(m_strTestTime);
        HuiTanGJInfo.getInstance().setBLvDing(m_bLvDing);
        HuiTanGJInfo.getInstance().setBeforeLvDing(m_bLvDingBefore);
        //region 定位、备注
        HuiTanGJInfo.getInstance().setStrAddr(mStrDingWei);
        HuiTanGJInfo.getInstance().setDJingDu(mDJingDu);
        HuiTanGJInfo.getInstance().setDWeiDu(mDWeiDu);
        HuiTanGJInfo.getInstance().setStrProjNote(mStrNote);
        //endregion
        DaoUtils.getSingleTon().updateHTGjInfo(HuiTanGJInfo.getInstance());
        return true;
    }

    /**
     * 接收时间选择器返回的日期
     *
     * @param date
     */
    public void updateTvShiGongDate(String date) {
        // mDataType, set in onClick, decides which label receives the date. Both dates are
        // compared as integers after removing '-', so an 8-digit year-month-day compares
        // numerically. A 浇筑 date after the shown test date, or a test date before the shown 浇筑
        // date, is rejected with an alert and leaves the label unchanged. The check is skipped
        // when either side is empty or is the placeholder 年-月-日.
        String currentDateT = "";
        String currentDateJ = "";
        if (mDataType == 0) {//浇筑时间
            currentDateJ = tv_htMore_TDate.getText().toString().trim();
            if (date != null && date.length() > 0 && currentDateJ != null && currentDateJ.length() > 0 && !currentDateJ.equals("年-月-日")) {
                if (Integer.valueOf(date.replace("-", "")) > Integer.valueOf(currentDateJ.replace("-", ""))) {
                    alertDialog(this, "浇筑时间不得大于检测时间");
                    return;
                }
            }
            tv_htMore_JZDate.setText(date);
        } else if (mDataType == 1) {//检测时间
            currentDateT = tv_htMore_JZDate.getText().toString().trim();
            if (date != null && date.length() > 0 && currentDateT != null && currentDateT.length() > 0 && !currentDateT.equals("年-月-日")) {
                if (Integer.valueOf(date.replace("-", "")) < Integer.valueOf(currentDateT.replace("-", ""))) {
                    alertDialog(this, "检测时间不得小于浇筑时间");
                    return;
                }
            }
            tv_htMore_TDate.setText(date);
        }
    }

    /**
     * 设置响应事件
     *
     * @param parent
     * @param selectedView
     * @param position
     * @param id           <p>return void</p>
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
                               long id) {
        // Dispatches on the spinner's view id and re-reads the position from the spinner rather
        // than using the position argument, then mirrors it into the field and the adapter's
        // selection.
        switch (parent.getId()) {
            case R.id.sp_htMore_TestSite:
                m_bLeiXing = (byte) sp_htMore_TestSite.getSelectedItemPosition();
                m_GJTypeAdapter.setSelection(m_bLeiXing);
                break;
            case R.id.sp_htMore_bsType:
                m_bBengSong = (byte) sp_htMore_bsType.getSelectedItemPosition();
                m_BenSongAdapter.setSelection(m_bBengSong);
                break;
            case R.id.sp_htMore_ceMian:
                m_bCeMian = (byte) sp_htMore_ceMian.getSelectedItemPosition();
                m_CeMianAdapter.setSelection(m_bCeMian);
                break;
            case R.id.sp_htMore_stateF:
                ceMianFangXiang = (byte) sp_htMore_stateF.getSelectedItemPosition();
                fangXAdapter.setSelection(ceMianFangXiang);
                break;

            case R.id.sp_htMore_QDLevel:
                m_bSheJiQD = (byte) sp_htMore_QDLevel.getSelectedItemPosition();
                m_SheJiQDAdapter.setSelection(m_bSheJiQD);
                break;
            case R.id.sp_htMore_stateC:
                ceMianGuangJie = (byte) sp_htMore_stateC.getSelectedItemPosition();
                guangJieAdapter.setSelection(ceMianGuangJie);
                break;
            case R.id.sp_htMore_stateG:
                ceMianGanShi = (byte) sp_htMore_stateG.getSelectedItemPosition();
                ganShiAdapter.setSelection(ceMianGanShi);
                break;
            case R.id.sp_htMore_stateS:
                ceMianType = (byte) sp_htMore_stateS.getSelectedItemPosition();
                styleAdapter.setSelection(ceMianType);
                break;
        }
    }

    /**
     * 默认返回，不需要操作
     *
     * @param parent <p>return void</p>
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @OnClick({R.id.bt_htMore_JZDate, R.id.bt_htMore_TDate, R.id.iv_htMore_dingwei})
    @Override
    public void onClick(View v) {
        // The date buttons record which date is being picked in mDataType before calling the
        // presenter, because updateTvShiGongDate reads it to choose the target label.
        switch (v.getId()) {
            case R.id.bt_htMore_JZDate:
                mDataType = 0;
                mPresenter.setFinishTime(v);
                break;
            case R.id.bt_htMore_TDate:
                mDataType = 1;
                mPresenter.setFinishTime(v);
                break;
            case R.id.iv_htMore_dingwei: {//定位
                //region 跳转
                Intent intent1 = new Intent(this, Act_DingWei.class);
                // With both coordinate labels blank, the location screen starts with
                // FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance forward.
                // Otherwise type 6 and the shown latitude and longitude strings are passed as
                // extras.
                if (tv_htMore_jingdu.getText().toString().isEmpty()
                        && tv_htMore_weidu.getText().toString().isEmpty()) {
                    intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else {
                    intent1.putExtra("type", 6);
                    intent1.putExtra("dLatitude", tv_htMore_weidu.getText().toString());
                    intent1.putExtra("dLongitude", tv_htMore_jingdu.getText().toString());
                }
                startActivity(intent1);
                //endregion
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event goes to back(), and returning true stops the default
        // finish. Held-key repeats fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
