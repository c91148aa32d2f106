/*
 * A form screen for editing one set of test parameters held in the shared HuiTanGJInfo singleton,
 * saving them back to it and as JSON in shared preferences. onCreate copies the singleton into
 * private fields (initData), pulls the two calibration values into a range chosen by device name,
 * then fills the widgets (initView); onResume re-reads location and toggles which type rows are
 * shown. Leaving by the title back controls, the back key or the save button runs getTextInfo to
 * read widgets into fields, isDataChanged to compare them with the singleton, and saveDataToCache
 * to validate and write; the activity result codes tell the caller whether a write happened. Date
 * buttons hand off to the presenter's setFinishTime, and updateTvShiGongDate takes a picked date,
 * using mDataType to know which one.
 */
package hc.huitan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.ZView.ZView_SpinnerAdapter;
import hc.acommon.activity.Act_DingWei;
import hc.acommon.base.Base_Activity;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Toast;
import hc.huitan.bean.Bean_TestProMess;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTActResultCode;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.presenter.Per_Act_HuiTan_TestPara;

/**
 * Acts as its own click listener (wired by the generated binder) and as the item-selected listener
 * of every spinner (attached in setSpinner).
 */
public class Act_HuiTan_TestPara extends Base_Activity<Act_HuiTan_TestPara, Per_Act_HuiTan_TestPara> implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;
    @BindView(R.id.et_HTTestPara_WeiTuoNo)
    EditText et_HTTestPara_WeiTuoNo;                //委托编号
    @BindView(R.id.tv_HTTestPara_gjNameText)    //构件名称
    TextView tv_HTTestPara_gjNameText;
    @BindView(R.id.et_HTTestPara_gjName)
    EditText et_HTTestPara_gjName;
    @BindView(R.id.sp_htTestPara_GJType)
    Spinner sp_htTestPara_GJType;               //构件类型
    @BindView(R.id.ll_htTestPara_GJtype)
    LinearLayout ll_htTestPara_GJtype;             //构件类型
    @BindView(R.id.et_htTestPara_louCeng)
    EditText et_htTestPara_louCeng;
    @BindView(R.id.sp_htTestPara_benSong)
    Spinner sp_htTestPara_benSong;           //送检类型
    @BindView(R.id.sp_htTestPara_SheiJiGJQD)
    Spinner sp_htTestPara_SheiJiGJQD;           //混泥土设计强度等级
    @BindView(R.id.ll_htTestPara_SheiJiGJQD)
    LinearLayout ll_htTestPara_SheiJiGJQD;           //混泥土设计强度等级线性布局
    @BindView(R.id.sp_htTestPara_ceMian)    //测面类型
    Spinner sp_htTestPara_ceMian;
    @BindView(R.id.ll_htTestPara_ceMian)
    LinearLayout ll_htTestPara_ceMian;          //测面类型线性布局
    @BindView(R.id.sp_htTestPara_stateF)    //测面方向
    Spinner sp_htTestPara_stateF;
    @BindView(R.id.sp_htTestPara_stateS)    //测面成型面
    Spinner sp_htTestPara_stateS;
    @BindView(R.id.sp_htTestPara_stateG)    //测面湿度
    Spinner sp_htTestPara_stateG;
    @BindView(R.id.sp_htTestPara_stateC)    //测面清洁度
    Spinner sp_htTestPara_stateC;
    @BindView(R.id.tv_htTestPara_JiaoZhuDate)  //浇筑时间
    TextView tv_htTestPara_JiaoZhuDate;
    @BindView(R.id.bt_htTestPara_JiaoZhuDate)
    Button bt_htTestPara_JiaoZhuDate;
    @BindView(R.id.tv_htTestPara_TestDate)     //检测时间
    TextView tv_htTestPara_TestDate;
    @BindView(R.id.bt_htTestPara_TestDate)
    Button bt_htTestPara_TestDate;
    @BindView(R.id.tv_htTestPara_DevNo)    //设备编号
    TextView tv_htTestPara_DevNo;
    @BindView(R.id.et_htTestPara_LvDingQ)      //率定前
    EditText et_htTestPara_LvDingQ;
    @BindView(R.id.et_htTestPara_LvDingH)      //率定后
    EditText et_htTestPara_LvDingH;
    @BindView(R.id.tv_htTestPara_DingWei) //定位信息
    TextView tv_htTestPara_DingWei;
    @BindView(R.id.iv_htTestPara_dingwei)
    ImageView iv_htTestPara_dingwei;
    @BindView(R.id.tv_htTestPara_jingdu)
    TextView tv_htTestPara_jingdu;
    @BindView(R.id.tv_htTestPara_weidu)
    TextView tv_htTestPara_weidu;
    @BindView(R.id.et_htTestPara_Note)
    EditText et_htTestPara_Note;
    @BindView(R.id.tv_htTestPara_MaxL)
    TextView tv_htTestPara_MaxL;
    /**
     * The part of the stored test time after its first 10 characters, set once in initData;
     * getTextInfo appends it to the edited date so this tail survives a date change.
     */
    private String m_strTestTimeSFM;


    /**
     * Created lazily in initView; onItemSelected calls setSelection on each so the adapter's own
     * selection tracks its spinner.
     */
    private ZView_SpinnerAdapter ganShiAdapter,guangJieAdapter,styleAdapter,fangXAdapter;

    private ZView_SpinnerAdapter m_GJTypeAdapter,m_BenSongAdapter,m_SheJiQDAdapter,m_CeMianAdapter;
    private String mStrWeiTuoNO="";
    private String m_strGjName="";        //构件名称
    /**
     * The byte fields below hold spinner positions cast to byte, and are compared with and written
     * to the singleton's byte getters and setters.
     */
    private byte  m_bLeiXing=0;       //构件类型
    private String m_strFloor="";         //楼层
    private byte  m_bBengSong=0;          //送检类型
    private byte  m_bSheJiQD=0;           //设计强度
    private byte  m_bCeMian=0;            //测面类型
    private byte ceMianFangXiang=0;       //方向状态
    private byte ceMianType=0;           //成型面状态
    private byte ceMianGanShi=0;          //湿度状态
    private byte ceMianGuangJie=0;        //清洁度

    private String m_strJZTime="";       //浇筑时间
    private String m_strTestTime="";     //检测时间
    private byte  m_bLvDing=0;            //率定后
    private byte  m_bLvDingQ=0;           //率定前
    /**
     * Inclusive calibration bounds, defaulting to the judgeDevType[0] values; initData and
     * saveDataToCache reset both from the device name, and a name matching no marker keeps
     * whatever they last held.
     */
    private int   m_nLvDingDown=78;       //率定后率定前范围最小值
    private int   m_nLvDingUp=82;         //率定后率定前范围最大值


    /**
     * -1.0 stands for no coordinate: initDingWeiInfo shows it as empty text, and getTextInfo turns
     * empty, unparsable or negative text back into -1.0.
     */
    private Double mDJingDu=-1.0;     //经度
    private Double mDWeiDu=-1.0;       //纬度
    private String mStrDingWei= "";  //定位信息

    private String mStrNote= "";    //备注信息



    /**
     * Taken from the starting intent's "mbCurBTName" extra and read only by initData to pick
     * strArrHTQDLevel; contains is called on it there, so the extra must be present.
     */
    private String mbCurBTName="";       //当前蓝牙名
    /**
     * 0 while the pour date is being picked, 1 for the test date; onClick sets it before starting
     * the picker and updateTvShiGongDate reads it.
     */
    private int mDataType;             //类型

    //设计强度等级列表
    private String[] strArrHTQDLevel =Const_HTTestPara.HT_QD_LEVEL;

    //限制用户输入最大范围
    private int nNoteMax=100;

    @Override
    protected Per_Act_HuiTan_TestPara createPresenter() {
        return new Per_Act_HuiTan_TestPara();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_huitan_testpara;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        // initData must run before initView, which builds the design-strength adapter from the
        // strArrHTQDLevel that initData selects and fills widgets from the fields it loads.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from Act_DingWei, so the row visibility and
        // location text follow whatever the singleton holds at that moment.
        refreshTypeView();
        initDingWeiInfo();
    }


    //按设备类型切换构件类型、设计强度与测面类型的显示
    private void refreshTypeView(){
        // A device name containing either of these two markers shows the surface-type row and
        // hides component type and design strength; saveDataToCache uses the same test to choose
        // which of these values it stores.
        if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])
                ||HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])
        ){
            ll_htTestPara_GJtype.setVisibility(View.GONE);              //构件类型
            ll_htTestPara_SheiJiGJQD.setVisibility(View.GONE);          //设计强度
            ll_htTestPara_ceMian.setVisibility(View.VISIBLE);           //测面类型
        }else{
            ll_htTestPara_GJtype.setVisibility(View.VISIBLE);
            ll_htTestPara_SheiJiGJQD.setVisibility(View.VISIBLE);
            ll_htTestPara_ceMian.setVisibility(View.GONE);
        }
    }

    private void initDingWeiInfo(){
        mStrDingWei= HuiTanGJInfo.getInstance().getStrAddr();
        mDJingDu = HuiTanGJInfo.getInstance().getDJingDu();
        mDWeiDu = HuiTanGJInfo.getInstance().getDWeiDu();
        if(null!= tv_htTestPara_DingWei)
        tv_htTestPara_DingWei.setText(""+mStrDingWei);
        if(null!=tv_htTestPara_jingdu){
            // A negative longitude, such as the -1.0 default, shows as empty text; getTextInfo
            // fails to parse that text and restores -1.0, so the no-coordinate value round-trips.
            if(mDJingDu>=0)
            tv_htTestPara_jingdu.setText(""+ mDJingDu);
            else{
                tv_htTestPara_jingdu.setText("");
            }
        }
        if(null!=tv_htTestPara_weidu){
            if(mDWeiDu>=0)
            tv_htTestPara_weidu.setText("" + mDWeiDu);
            else{
                tv_htTestPara_weidu.setText("");
            }
        }
    }



    private void initTitle() {
        m_zview_Act_Title.setTitle("检测参数");
        m_zview_Act_Title.setTvText("　　");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setFunctionVisible(true, R.drawable.btn_save_bg,"", getResources().getDimension(R.dimen.xhdpi_27dp),getResources().getDimension(R.dimen.xhdpi_27dp));
        // Both back controls go through save(), which asks before storing changed data.
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // The save button stores changed data without asking; on a validation failure it sets the
        // failure result and returns, keeping the screen open for correction, and when nothing
        // changed it leaves without setting a result in this handler.
        m_zview_Act_Title.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTextInfo();
                if(isDataChanged()){
                    if(saveDataToCache()){
                        Util_Toast.showToast(Act_HuiTan_TestPara.this,"保存成功");
                        setResult(Const_HTActResultCode.ACT_HUITAN_TESTPARA_SAVE,new Intent());
                    }else{
                        setResult(Const_HTActResultCode.ACT_HUITAN_TESTPARA_SAVE_FILA,new Intent());
                        return;
                    }
                }
                back();
            }
        });
    }
    /**
     * For changed data, a yes/no dialog decides: yes saves and leaves on success, no leaves with
     * no result set here. Unchanged data leaves with the failure code, so the caller gets the SAVE
     * code only after an actual write.
     */
    private void save(){
        getTextInfo();
        if(isDataChanged()){
            alertYesOrNoDialog(Act_HuiTan_TestPara.this, "数据发生改变，确定保存？", new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if(confirm){
                        if(saveDataToCache()){
                            Util_Toast.showToast(Act_HuiTan_TestPara.this,"保存成功");
                            setResult(Const_HTActResultCode.ACT_HUITAN_TESTPARA_SAVE,new Intent());
                        }else{
                            // saveDataToCache has shown the reason; the screen stays open so the
                            // input can be corrected.
                            setResult(Const_HTActResultCode.ACT_HUITAN_TESTPARA_SAVE_FILA,new Intent());
                            dialog.dismiss();
                            return;
                        }
                    }
                    dialog.dismiss();
                    back();
                }
            });
        }else{
            setResult(Const_HTActResultCode.ACT_HUITAN_TESTPARA_SAVE_FILA,new Intent());
            back();
        }

    }

    /**
     * Compares the fields, as refreshed by getTextInfo, with the singleton and returns at the
     * first difference; getTextInfo must run first, or the values loaded in initData are compared
     * instead.
     */
    private boolean isDataChanged(){
        if(!mStrWeiTuoNO.equals(HuiTanGJInfo.getInstance().getStrWeiTuoNO()))
            return true;
        if(!m_strGjName.equals(HuiTanGJInfo.getInstance().getStrGjName()))
            return true;
        if(m_bLeiXing!=HuiTanGJInfo.getInstance().getBLeiXing())
            return true;
        if(!m_strFloor.equals(HuiTanGJInfo.getInstance().getStrFloor()))
            return true;
        if(m_bBengSong!=HuiTanGJInfo.getInstance().getBBengSong())
            return true;
        if(m_bSheJiQD!=HuiTanGJInfo.getInstance().getBSheJiQiangDu())
            return true;
        if(m_bCeMian != HuiTanGJInfo.getInstance().getBCeMian())
            return true;
        if(ceMianFangXiang != HuiTanGJInfo.getInstance().getBFangXiang())
            return true;
        if(ceMianType != HuiTanGJInfo.getInstance().getBMoType())
            return true;
        if(ceMianGanShi != HuiTanGJInfo.getInstance().getBShiDu())
            return true;
        if(ceMianGuangJie != HuiTanGJInfo.getInstance().getBQingJieDu())
            return true;
        // Trimmed to match initData, which trimmed the stored times when loading them, so
        // surrounding spaces alone do not count as a change.
        if(!m_strJZTime.equals(HuiTanGJInfo.getInstance().getStrJZTime().trim()))
            return true;
        if(!m_strTestTime.equals(HuiTanGJInfo.getInstance().getStrTestTime().trim()))
            return true;
        if(m_bLvDing!=HuiTanGJInfo.getInstance().getBLvDing())
            return true;
        if(m_bLvDingQ!=HuiTanGJInfo.getInstance().getBeforeLvDing())
            return true;
        if(!mStrNote.equals(HuiTanGJInfo.getInstance().getStrProjNote()))
            return true;
        return false;
    }
    private void back(){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key runs the same save() path as the title back button and is consumed here, so
        // the default key handling does not finish the screen.
        if(KeyEvent.KEYCODE_BACK == keyCode){
            save();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initData() {
        // Read before the device name is refreshed from Bluetooth below, so the strength list
        // follows the name passed by the caller, not the live device.
        mbCurBTName=getIntent().getStringExtra("mbCurBTName");

        mStrWeiTuoNO=HuiTanGJInfo.getInstance().getStrWeiTuoNO();
        m_strGjName=HuiTanGJInfo.getInstance().getStrGjName();            //构件名
        m_bLeiXing=HuiTanGJInfo.getInstance().getBLeiXing();      //类型
        m_strFloor=HuiTanGJInfo.getInstance().getStrFloor();              //楼层
        m_bBengSong=HuiTanGJInfo.getInstance().getBBengSong();         //送检类型
        m_bSheJiQD=HuiTanGJInfo.getInstance().getBSheJiQiangDu();       //设计强度

        // The first two markers select HT_GQD_LEVEL and the third HT_QD_LEVEL; a name matching
        // none keeps the field's initial HT_QD_LEVEL.
        if(mbCurBTName.contains(Const_HTTestPara.judgeDevType[1])){
            strArrHTQDLevel =Const_HTTestPara.HT_GQD_LEVEL;
        }else if(mbCurBTName.contains(Const_HTTestPara.judgeDevType[2])){
            strArrHTQDLevel =Const_HTTestPara.HT_GQD_LEVEL;
        }else if(mbCurBTName.contains(Const_HTTestPara.judgeDevType[0])){
            strArrHTQDLevel =Const_HTTestPara.HT_QD_LEVEL;
        }

        m_bCeMian=HuiTanGJInfo.getInstance().getBCeMian();      //测面
        ceMianFangXiang=HuiTanGJInfo.getInstance().getBFangXiang(); //方向
        ceMianType=HuiTanGJInfo.getInstance().getBMoType(); //成型面
        ceMianGanShi=HuiTanGJInfo.getInstance().getBShiDu(); //状态
        ceMianGuangJie=HuiTanGJInfo.getInstance().getBQingJieDu(); //光洁度

        m_strJZTime=HuiTanGJInfo.getInstance().getStrJZTime().trim();         //浇筑时间
        m_strTestTime=HuiTanGJInfo.getInstance().getStrTestTime().trim();   //试验时间
        // The first 10 characters are the date shown in tv_htTestPara_TestDate. Everything after
        // them goes into m_strTestTimeSFM, so getTextInfo can append it again after the date is
        // edited. A value of 10 characters or fewer gets an empty suffix, and the shared test time
        // is set to the trimmed value.
        if(m_strTestTime.length()>10) {
            m_strTestTimeSFM=HuiTanGJInfo.getInstance().getStrTestTime().trim().substring(10, m_strTestTime.length());
        }else{
            m_strTestTimeSFM="";
            HuiTanGJInfo.getInstance().setStrTestTime(m_strTestTime);
        }
        // With a bound service whose connection flag equals 2, the live device name replaces the
        // stored one before the range selection below reads it.
        if(BlueServiceManager.bindService!=null&&BlueService.mbBTSocketConnflag==2){
            HuiTanGJInfo.getInstance().setStrDeviceName(BlueServiceManager.bindService.getDevName());        //设备名
        }

        m_bLvDing=HuiTanGJInfo.getInstance().getBLvDing();           //率定后
        m_bLvDingQ=HuiTanGJInfo.getInstance().getBeforeLvDing();      //率定前

        // The first matching marker sets the inclusive calibration range; for judgeDevType[2] it
        // also depends on the stored surface type, a value of 0 giving [82,84] and any other value
        // [81,85].
        if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {
            m_nLvDingDown=86;
            m_nLvDingUp=90;
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
            if(HuiTanGJInfo.getInstance().getBCeMian() == 0 ){
                m_nLvDingDown=82;
                m_nLvDingUp  =84;
            }else{
                m_nLvDingDown=81;
                m_nLvDingUp  =85;
            }
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
            m_nLvDingDown = 78;
            m_nLvDingUp = 82;
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
            m_nLvDingDown=72;
            m_nLvDingUp=76;
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
            m_nLvDingDown=72;
            m_nLvDingUp=76;
        }

        // An out-of-range stored value becomes the midpoint, e.g. [86,90] gives (86+90)/2 = 88 and
        // [81,85] gives 83. Writing it back to the singleton keeps isDataChanged from reporting
        // this correction as a user edit.
        if(m_bLvDingQ<m_nLvDingDown||m_bLvDingQ>m_nLvDingUp){
            m_bLvDingQ =(byte) ((m_nLvDingDown+m_nLvDingUp)/2);
            HuiTanGJInfo.getInstance().setBeforeLvDing(m_bLvDingQ);
        }
        if(m_bLvDing<m_nLvDingDown||m_bLvDing>m_nLvDingUp){
            m_bLvDing = (byte) ((m_nLvDingDown+m_nLvDingUp)/2);
            HuiTanGJInfo.getInstance().setBLvDing(m_bLvDing);
        }

        //备注信息
        mStrNote=HuiTanGJInfo.getInstance().getStrProjNote();

    }

    /**
     * Each spinner gets its adapter, created only once, and the position held in its byte field;
     * setSpinner also registers this activity for selection events.
     */
    private void initView(){
        et_HTTestPara_WeiTuoNo.setText(""+mStrWeiTuoNO);     //委托编号
        et_HTTestPara_gjName.setText(""+m_strGjName);  //构件名称
        //构件类型
        if(m_GJTypeAdapter == null)
            m_GJTypeAdapter = new ZView_SpinnerAdapter(this,android.R.layout.simple_spinner_item, Const_HTTestPara.HT_GJTYPE);
        setSpinner(m_GJTypeAdapter,sp_htTestPara_GJType,m_bLeiXing);

        et_htTestPara_louCeng.setText(""+m_strFloor);   //楼层
        //送检类型
        if(m_BenSongAdapter == null){
            m_BenSongAdapter=new ZView_SpinnerAdapter(this, android.R.layout.simple_spinner_item,Const_HTTestPara.HT_BENSONG_TYPE);
        }
        setSpinner(m_BenSongAdapter, sp_htTestPara_benSong, m_bBengSong);

        //设计强度
        if(m_SheJiQDAdapter==null){
            m_SheJiQDAdapter=new ZView_SpinnerAdapter(this,android.R.layout.simple_spinner_item,strArrHTQDLevel);
        }
        setSpinner(m_SheJiQDAdapter,sp_htTestPara_SheiJiGJQD,m_bSheJiQD);
        //测面类型
        if(m_CeMianAdapter==null){
            m_CeMianAdapter=new ZView_SpinnerAdapter(this,android.R.layout.simple_spinner_item,Const_HTTestPara.HT_CEMIAN);
        }
        setSpinner(m_CeMianAdapter,sp_htTestPara_ceMian,m_bCeMian);

        //方向
        if(fangXAdapter == null)
            fangXAdapter = new ZView_SpinnerAdapter(this,android.R.layout.simple_spinner_item, Const_HTTestPara.HT_FANGXIANG);
        setSpinner(fangXAdapter,sp_htTestPara_stateF,ceMianFangXiang);
        //成型面
        if(styleAdapter == null)
            styleAdapter = new ZView_SpinnerAdapter(this,android.R.layout.simple_spinner_item, Const_HTTestPara.HT_MO);
        setSpinner(styleAdapter,sp_htTestPara_stateS,ceMianType);
        //湿度
        if(ganShiAdapter == null)
            ganShiAdapter = new ZView_SpinnerAdapter(this,android.R.layout.simple_spinner_item, Const_HTTestPara.HT_SHIDU);
        setSpinner(ganShiAdapter,sp_htTestPara_stateG,ceMianGanShi);
        //清洁度
        if(guangJieAdapter == null)
            guangJieAdapter = new ZView_SpinnerAdapter(this,android.R.layout.simple_spinner_item, Const_HTTestPara.HT_QINGJIEDU);
        setSpinner(guangJieAdapter,sp_htTestPara_stateC,ceMianGuangJie);

        //时间
        tv_htTestPara_JiaoZhuDate.setText(m_strJZTime);
        // The view shows only the first 10 characters of a longer test time; the rest stays in
        // m_strTestTimeSFM.
        if(m_strTestTime.length()>10) {
            tv_htTestPara_TestDate.setText(""+m_strTestTime.substring(0, 10));
        }else{
            tv_htTestPara_TestDate.setText(""+m_strTestTime);
        }
        tv_htTestPara_DevNo.setText(HuiTanGJInfo.getInstance().getStrDevNo().trim());
        et_htTestPara_LvDingH.setText(""+m_bLvDing);
        et_htTestPara_LvDingQ.setText(""+m_bLvDingQ);
        // The watcher is attached before the note is set, so the stored note already passes
        // through its length check; the counter is then set straight from mStrNote.
        setEtNoteInputLinster();
        et_htTestPara_Note.setText(mStrNote);
        if(mStrNote==null){
            tv_htTestPara_MaxL.setText("0/"+nNoteMax);
        }else {
            tv_htTestPara_MaxL.setText(mStrNote.length() + "/" + nNoteMax);
        }

        // Chooses between two label texts: the judgeDevType[4] marker always gets the first, the
        // [3] marker only when the stored curve setting equals HT20_QUXIAN_TONGYI, and every other
        // case gets the second.
        if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
            tv_HTTestPara_gjNameText.setText("测区名称：");
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])
                && (HuiTanGJInfo.getInstance().getBQuXian()==Const_HTTestPara.HT20_QUXIAN_TONGYI)){
            tv_HTTestPara_gjNameText.setText("测区名称：");
        }else{
            tv_HTTestPara_gjNameText.setText("构件名称：");
        }
    }

    /**
     * Updates the counter after every edit and, once the text exceeds nNoteMax, removes the span
     * from one before the selection start to the selection end, then puts the shortened text back.
     */
    private void setEtNoteInputLinster(){
        et_htTestPara_Note.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence wordNum;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum=s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number=s.length();
                tv_htTestPara_MaxL.setText(number+"/"+nNoteMax);
                selectionStart =et_htTestPara_Note.getSelectionStart();
                selectionEnd   =et_htTestPara_Note.getSelectionEnd();
                // Example: typing a 101st character with the cursor at the end gives start = end =
                // 101, so delete(100, 101) removes that character. setText then re-runs this
                // watcher with 100 characters, which is within the limit.
                if(wordNum.length()>nNoteMax){
                    showToast("超出可输入最大范围");
                    s.delete(selectionStart -1, selectionEnd);
                    int tempSelection = selectionEnd;
                    et_htTestPara_Note.setText(s);
                    et_htTestPara_Note.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * nSelect must be a valid position in the adapter's list; the adapter's own setSelection is
     * kept in step here and again in onItemSelected.
     */
    private void setSpinner(ZView_SpinnerAdapter adapter, Spinner spinner, int nSelect){
        adapter.setStrTitle("");
        adapter.setTextColor(getResources().getColor(R.color.color_333333));
        adapter.setTextSize(Util_Display.px2sp(this, getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
        adapter.setTextGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        adapter.setSelection(nSelect);
        spinner.setOnItemSelectedListener(this);
        spinner.setAdapter(adapter);
        spinner.setSelection(nSelect);
    }

    /**
     * Stores the chosen position of the spinner that fired as a byte and mirrors it into that
     * spinner's adapter; getTextInfo reads all spinner positions again before saving, so at save
     * time the spinners themselves are what count.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.sp_htTestPara_GJType:
                m_bLeiXing=(byte) sp_htTestPara_GJType.getSelectedItemPosition();        //构件类型
                m_GJTypeAdapter.setSelection(m_bLeiXing);
                break;
            case R.id.sp_htTestPara_SheiJiGJQD:
                m_bSheJiQD = (byte) sp_htTestPara_SheiJiGJQD.getSelectedItemPosition();    //设计强度等级
                m_SheJiQDAdapter.setSelection(m_bSheJiQD);
                break;
            case R.id.sp_htTestPara_benSong:
                m_bBengSong = (byte) sp_htTestPara_benSong.getSelectedItemPosition();   //检测类型
                m_BenSongAdapter.setSelection(m_bBengSong);
                break;
            case R.id.sp_htTestPara_ceMian:
                m_bCeMian=(byte) sp_htTestPara_ceMian.getSelectedItemPosition();   //测面类型
                m_CeMianAdapter.setSelection(m_bCeMian);
                break;
            case R.id.sp_htTestPara_stateF:
                ceMianFangXiang=(byte) sp_htTestPara_stateF.getSelectedItemPosition();   //方向
                fangXAdapter.setSelection(ceMianFangXiang);
                break;
            case R.id.sp_htTestPara_stateC:
                ceMianGuangJie=(byte) sp_htTestPara_stateC.getSelectedItemPosition();   //状态
                guangJieAdapter.setSelection(ceMianGuangJie);
                break;
            case R.id.sp_htTestPara_stateG:
                ceMianGanShi=(byte) sp_htTestPara_stateG.getSelectedItemPosition();   //状态
                ganShiAdapter.setSelection(ceMianGanShi);
                break;
            case R.id.sp_htTestPara_stateS:
                ceMianType=(byte) sp_htTestPara_stateS.getSelectedItemPosition();   //型面
                styleAdapter.setSelection(ceMianType);
                break;
        }
    }

    /**
     * Copies every widget into the fields that isDataChanged and saveDataToCache read, so it must
     * run before either.
     */
    private void getTextInfo() {
        mStrWeiTuoNO = et_HTTestPara_WeiTuoNo.getText().toString().trim();
        m_strGjName=et_HTTestPara_gjName.getText().toString().trim();            //构件名
        m_bLeiXing=(byte) sp_htTestPara_GJType.getSelectedItemPosition();      //类型
        m_strFloor=et_htTestPara_louCeng.getText().toString().trim();              //楼层
        m_bBengSong= (byte) sp_htTestPara_benSong.getSelectedItemPosition();         //送检类型
        m_bSheJiQD = (byte) sp_htTestPara_SheiJiGJQD.getSelectedItemPosition();       //设计强度
        m_bCeMian=(byte) sp_htTestPara_ceMian.getSelectedItemPosition();      //测面

        ceMianFangXiang=(byte) sp_htTestPara_stateF.getSelectedItemPosition();      //方向
        ceMianType=(byte) sp_htTestPara_stateS.getSelectedItemPosition();      //型面
        ceMianGanShi=(byte) sp_htTestPara_stateG.getSelectedItemPosition();      //状态
        ceMianGuangJie=(byte) sp_htTestPara_stateC.getSelectedItemPosition();      //光洁度

        m_strJZTime=tv_htTestPara_JiaoZhuDate.getText().toString().trim();         //浇筑时间
        // The decision depends on the previous m_strTestTime, not on the edited date; e.g. a
        // 19-character stored time keeps its last 9 characters after the date is edited. Because
        // the result is stored back, later calls still see a length over 10.
        if(m_strTestTime.length()>10) {
            m_strTestTime=tv_htTestPara_TestDate.getText().toString().trim()+m_strTestTimeSFM;
        }else {
            m_strTestTime = tv_htTestPara_TestDate.getText().toString().trim();   //试验时间
        }


        // Byte.valueOf throws for non-numbers and for values outside -128..127. The resulting 0
        // lies below every range chosen in saveDataToCache, so either case ends at the range
        // message.
        if(et_htTestPara_LvDingH.getText().toString().length()>0) {
            try {
                m_bLvDing = Byte.valueOf(et_htTestPara_LvDingH.getText().toString().trim());           //率定后
            }catch (NumberFormatException e){
                m_bLvDing=0;    //超出取值的输入交由范围校验提示
            }
        }else{
            m_bLvDing=0;
        }
        if(et_htTestPara_LvDingQ.getText().toString().length()>0) {
            try {
                m_bLvDingQ = Byte.valueOf(et_htTestPara_LvDingQ.getText().toString().trim());         //率定前
            }catch (NumberFormatException e){
                m_bLvDingQ=0;
            }
        }else{
            m_bLvDingQ=0;
        }

        mStrDingWei=  tv_htTestPara_DingWei.getText().toString();
        // Empty text, the display for no coordinate, fails to parse and, like a negative value,
        // yields -1.0.
        String strJingDu=tv_htTestPara_jingdu.getText().toString();
        try {
            double dJingDu=Double.parseDouble(strJingDu);
            if(dJingDu<0)
                mDJingDu=-1.0;
            else{
                mDJingDu=dJingDu;
            }
        }catch (Exception e){
            mDJingDu=-1.0;
        }
        String strWeiDu=tv_htTestPara_weidu.getText().toString();
        try {
            double dWeiDu=Double.parseDouble(strWeiDu);
            if(dWeiDu<0)
                mDWeiDu=-1.0;
            else{
                mDWeiDu=dWeiDu;
            }
        }catch (Exception e){
            mDWeiDu=-1.0;
        }

        // Unlike the other text fields, the note is kept untrimmed, so its length and apostrophe
        // checks see leading and trailing spaces.
        mStrNote=et_htTestPara_Note.getText().toString();
    }

    //校验并保存输入的数据
    private boolean saveDataToCache() {
       if(m_strGjName.length()>20){
           alertDialog(this, "构件名称过长，请重新输入");
           return false;
       }
        if (m_strGjName.contains("'")){
            alertDialog(this, "构件名称不能包含字符：'");
            return false;
        }

        // The same device-name range selection as initData, repeated so the check uses the current
        // stored device name and surface type; e.g. with judgeDevType[1] a value of 85 fails
        // against [86,90].
        if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])) {
            m_nLvDingDown=86;
            m_nLvDingUp=90;
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
            if(HuiTanGJInfo.getInstance().getBCeMian() == 0 ){
                m_nLvDingDown=82;
                m_nLvDingUp  =84;
            }else{
                m_nLvDingDown=81;
                m_nLvDingUp  =85;
            }
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
            m_nLvDingDown = 78;
            m_nLvDingUp = 82;
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
            m_nLvDingDown=72;
            m_nLvDingUp=76;
        }else if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
            m_nLvDingDown=72;
            m_nLvDingUp=76;
        }
        if(m_bLvDingQ<m_nLvDingDown||m_bLvDingQ>m_nLvDingUp) {
            alertDialog(this,"率定前取值范围:["+ m_nLvDingDown+","+ m_nLvDingUp+"]");
            return false;
        }
        if(m_bLvDing<m_nLvDingDown||m_bLvDing>m_nLvDingUp) {
            alertDialog(this,"率定后取值范围:["+ m_nLvDingDown+","+ m_nLvDingUp+"]");
            return false;
        }
        if (mStrNote.contains("'")){
            alertDialog(this, "备注信息不能包含字符：'");
            return false;
        }
        if(mStrNote.length()>200){
            alertDialog(this, "备注信息过长，请重新输入");
            return false;
        }

        //*********存数据****************
        HuiTanGJInfo.getInstance().setStrWeiTuoNO(mStrWeiTuoNO);
        HuiTanGJInfo.getInstance().setStrGjName(m_strGjName);            //构件名
        HuiTanGJInfo.getInstance().setStrFloor( m_strFloor);              //楼层
        HuiTanGJInfo.getInstance().setBBengSong( m_bBengSong);         //送检类型
        // Only the group visible for the device type is stored: with either marker the surface
        // type, otherwise component type and design strength. The hidden group's stored values
        // stay as they were.
        if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])
                ||HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
            HuiTanGJInfo.getInstance().setBCeMian( m_bCeMian);
        }else {
            HuiTanGJInfo.getInstance().setBLeiXing( m_bLeiXing);      //类型
            HuiTanGJInfo.getInstance().setBSheJiQiangDu( m_bSheJiQD);       //设计强度
        }
        HuiTanGJInfo.getInstance().setBFangXiang(ceMianFangXiang);
        HuiTanGJInfo.getInstance().setBMoType(ceMianType);
        HuiTanGJInfo.getInstance().setBShiDu(ceMianGanShi);
        HuiTanGJInfo.getInstance().setBQingJieDu(ceMianGuangJie);
        HuiTanGJInfo.getInstance().setStrJZTime(m_strJZTime);
        HuiTanGJInfo.getInstance().setStrTestTime(m_strTestTime);

        HuiTanGJInfo.getInstance().setBLvDing(this.m_bLvDing);
        HuiTanGJInfo.getInstance().setBeforeLvDing(this.m_bLvDingQ);

        HuiTanGJInfo.getInstance().setStrAddr(mStrDingWei);
        HuiTanGJInfo.getInstance().setDJingDu(mDJingDu);
        HuiTanGJInfo.getInstance().setDWeiDu(mDWeiDu);
        HuiTanGJInfo.getInstance().setStrProjNote(mStrNote);

        // The preferences entry holds the last saved parameters as JSON. An existing entry is
        // parsed and updated in place, so fields this method never sets keep their saved values.
        String mSP="huiTanTestProPara";
        String mStrJson = Util_Sp.getSpString(mSP);
        Bean_TestProMess inFO=null;
        // Null or any value shorter than 2 characters starts a fresh bean instead of being parsed;
        // "{}" is the shortest JSON object.
        if (mStrJson!=null&&mStrJson.length()>=2) {
            Gson mGson = new Gson();
            inFO = mGson.fromJson(mStrJson, Bean_TestProMess.class);
        }else{
            inFO = new Bean_TestProMess();
        }
        //设备编号没有设置
        inFO.setStrWeiTuoNO( mStrWeiTuoNO );
        inFO.setStrGjName( m_strGjName);            //构件名
        inFO.setStrFloor( m_strFloor);              //楼层
        inFO.setbBengSong( m_bBengSong);         //送检类型
        if(HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])
                ||HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
            inFO.setbCeMian( m_bCeMian);
        }else {
            inFO.setbLeiXing( m_bLeiXing);      //类型
            inFO.setbSheJiQiangDu( m_bSheJiQD);       //设计强度
        }
        inFO.setbFangXiang(ceMianFangXiang);
        inFO.setbMoType(ceMianType);
        inFO.setbShiDu(ceMianGanShi);
        inFO.setbQingJieDu(ceMianGuangJie);
        inFO.setStrJZTime(m_strJZTime);
        inFO.setStrTestTime(m_strTestTime);

        inFO.setbLvDing(this.m_bLvDing);        //率定
        inFO.setBeforeLvDing(this.m_bLvDingQ);

        inFO.setStrAddr(mStrDingWei);
        inFO.setdJingDu(mDJingDu);
        inFO.setdWeiDu(mDWeiDu);
        inFO.setStrProjNote(mStrNote);

        Gson mGson = new Gson();
        // Rewrites the whole entry with the merged bean.
        Util_Sp.putStringToSp(mSP, mGson.toJson(inFO));

        return true;
    }

    /**
     * 日期选择后回填，浇筑时间不得晚于检测时间
     *
     * @param value 选择的日期
     */
    public void updateTvShiGongDate(String value)
    {
        // 0 checks a picked pour date against the shown test date; 1 checks a picked test date
        // against the shown pour date. Dates are compared as integers after removing '-', which
        // keeps their order for zero-padded year-month-day values.
        if(mDataType == 0){
            String opTestTime=tv_htTestPara_TestDate.getText().toString().trim();
            // If either value is empty or the other date still shows the placeholder text, no
            // comparison is made and the picked value is set directly.
            if(value==null||value.length()<=0||opTestTime==null||opTestTime.length()<=0||opTestTime.equals("年-月-日")){

            }else{
                int nJZDate=Integer.valueOf(value.replace("-",""));
                int nTestDate=Integer.valueOf(opTestTime.replace("-", ""));
                if(nJZDate>nTestDate){
                    alertDialog(this,"浇筑时间不得大于检测时间");
                    // On a violation the shown date is left unchanged.
                    return;
                }
            }
            //浇筑时间
            tv_htTestPara_JiaoZhuDate.setText(value);
        }else if(mDataType==1){
            String oJiaoZhuTime=tv_htTestPara_JiaoZhuDate.getText().toString().trim();
            if(value==null||value.length()<=0||oJiaoZhuTime==null||oJiaoZhuTime.length()<=0||oJiaoZhuTime.equals("年-月-日")){

            }else{
                int nJZDate=Integer.valueOf(oJiaoZhuTime.replace("-",""));
                int nTestDate=Integer.valueOf(value.replace("-", ""));
                if(nJZDate>nTestDate){
                    alertDialog(this,"检测时间不得小于浇筑时间");
                    return;
                }
            }
            //检测时间
            tv_htTestPara_TestDate.setText(value);
        }
    }

    @Override
    @OnClick({R.id.bt_htTestPara_JiaoZhuDate,R.id.bt_htTestPara_TestDate,R.id.iv_htTestPara_dingwei})
    public void onClick(View v) {
        // Each date button records which date is being picked before handing the view to the
        // presenter; the location image opens Act_DingWei with the shown address.
        switch(v.getId())
        {
            case R.id.bt_htTestPara_JiaoZhuDate:    //浇筑时间
                mDataType=0;
                mPresenter.setFinishTime(v);
                break;
            case R.id.bt_htTestPara_TestDate:   //测试时间
                mDataType=1;
                mPresenter.setFinishTime(v);
                break;
            case R.id.iv_htTestPara_dingwei:   //地图
                Intent intent=new Intent(this, Act_DingWei.class);
                intent.putExtra("address",tv_htTestPara_DingWei.getText().toString());
                // REORDER_TO_FRONT brings an existing Act_DingWei instance in this task forward
                // instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
        }
    }

    /**
     * No action: the byte fields keep the last selected positions.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
