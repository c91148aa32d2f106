/*
 * Edits one slab member record, the first entry of the shared Bean_LoadGJInfo list, and writes the
 * edits back through DaoUtils. onCreate runs initTitle, initData and initView in that order:
 * initData copies the record into fields, and initView shows them in the bound views. Spinner
 * selections update the fields and the in-memory record at once. The date buttons ask the
 * presenter for a date, which comes back through updateTvShiGongDate, and mDataType tells that
 * method which date is being set. The title's function button runs save, which validates the views
 * with getTextInfo and only then calls saveDataToDB.
 */
package hc.louban.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.ZView.ZView_SpinnerAdapter;
import hc.acommon.base.Base_Activity;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_ThreadSleep;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.constant.Const_LBTestPara;
import hc.louban.presenter.Per_Act_LouBan_GJ;
import hc.acommon.utils.Utils_Data;

/**
 * 楼板构件信息页面
 */
public class Act_LouBan_GJ extends Base_Activity<Act_LouBan_GJ,Per_Act_LouBan_GJ>  implements AdapterView.OnItemSelectedListener,View.OnClickListener{

    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;


    @BindView(R.id.et_gj_name)
    EditText m_et_gj_name;

    @BindView(R.id.et_ZhouXianNumber)
    EditText m_et_ZhouXianNumber;

    @BindView(R.id.sp_GJType)
    Spinner m_sp_GJType;

    @BindView(R.id.tv_CeDianNum)
    TextView m_tv_CeDianNum;

    @BindView(R.id.iv_CeLiangJiaoDu)
    ImageView m_iv_CeLiangJiaoDu;

    @BindView(R.id.et_louCeng)
    EditText m_et_louCeng;

    @BindView(R.id.et_SheJiHD)
    EditText m_et_SheJiHD;

    @BindView(R.id.et_louHao)
    EditText m_et_louHao;



    @BindView(R.id.sp_SheiJiGJQD)
    Spinner m_sp_SheiJiGJQD;

    @BindView(R.id.et_DanYuanHao)
    EditText m_et_DanYuanHao;

    @BindView(R.id.tv_ZhengPianCha)
    TextView m_tv_ZhengPianCha;

    @BindView(R.id.tv_FuPianCha)
    TextView m_tv_FuPianCha;

    @BindView(R.id.tv_JiaoZhu_Date)
    TextView m_tv_JiaoZhu_Date;

    @BindView(R.id.bt_JiaoZhu_Date)
    Button m_bt_JiaoZhu_Date;

    @BindView(R.id.tv_Test_Date)
    TextView m_tv_Test_Date;

    @BindView(R.id.bt_Test_Date)
    Button m_bt_Test_Date;


    @BindView(R.id.tv_DevTypeAndNo)
    TextView m_tv_DevTypeAndNo;


    /**
     * Created in initView. The member-type adapter stays null when there is no record, and then
     * that spinner gets no adapter.
     */
    private ZView_SpinnerAdapter m_GJTypeAdapter;
    private ZView_SpinnerAdapter m_SheJiQDAdapter;
    private  String mStrGjName = "";
    private  String mStrZhouXianNum = "";
    private  int    mNLeiXing = 0;
    private  int    mNCeDianNum  = 0;
    /**
     * Toggled between 0 and 1 by tapping the angle image, and written to the record only on save.
     */
    private  byte   mBCeLiangJiaoDu = 0;/*0-左偏，1-右偏*/
    private  int    mNSheJiHD = 20;     /*设计厚度单位mm*/
    private  int    mNSheJiQD = 0;     /*设计强度*/
    private  String m_strJZTime = "";
    private  String m_strTestTime = "";
    /**
     * Holds whatever follows the first 10 characters of the loaded test time. getTextInfo
     * re-appends it to the date shown, so editing the date keeps the time-of-day part.
     */
    private  String m_strTestTimeSFM;
    private  int    nZhengPianCha = 0;
    private  int    nFuPianCha = 0;
    /**
     * Set by onClick before the presenter is asked for a date, and read by updateTvShiGongDate to
     * pick the target view.
     */
    private  int    mDataType = 0; //0浇筑时间，1检测时间
    private  String mStrLouHao;
    private  String mStrDanYuanHao;
    private  String mStrFloor;
    /**
     * Stays null when the shared list is null or empty. Then the views show defaults and save
     * writes nothing.
     */
    private  LouBanGJInfo     mLouBanGJInfo      = null;

    @Override
    protected Per_Act_LouBan_GJ createPresenter() {
        return   new Per_Act_LouBan_GJ();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_louban_gj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData must run before initView because initView only reads the fields that initData
        // fills.
        initTitle();
        initData();
        initView();

    }

    /**
     * 初始化上部标题
     */
    private void initTitle(){
        m_zview_Act_Title.setTitle("构件信息");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setTvText("　　");
        // The function button shows the save drawable at 27dp by 27dp with no text. Its click runs
        // save, registered below.
        m_zview_Act_Title.setFunctionVisible(true,R.drawable.btn_save_bg,"", getResources().getDimension(R.dimen.xhdpi_27dp),getResources().getDimension(R.dimen.xhdpi_27dp));
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                back();
            }
        });

        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                back();
            }
        });
        /**
         * 监听功能键点击操作
         */
        m_zview_Act_Title.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                save();
            }
        });

    }

    private void initData(){
        // Only index 0 of the shared list is edited here. Any further entries are ignored.
        if ((Bean_LoadGJInfo.getInstance().listAllGJ != null  )
          &&(Bean_LoadGJInfo.getInstance().listAllGJ.size() > 0)) {
            mLouBanGJInfo = Bean_LoadGJInfo.getInstance().listAllGJ.get(0);
        }

        if (mLouBanGJInfo != null) {
            mStrGjName = mLouBanGJInfo.getStrGjName();
            mStrZhouXianNum = mLouBanGJInfo.getStrZhouXianNo();
            mNLeiXing = mLouBanGJInfo.getNGJType();
            mNCeDianNum  = mLouBanGJInfo.getNCeDianNum();
            mBCeLiangJiaoDu = mLouBanGJInfo.getBCeLiangJiaoDu();/*0-左偏，1-右偏*/
            mStrFloor =  mLouBanGJInfo.getStrLouCeng();
            mNSheJiHD = mLouBanGJInfo.getNSheJiHD();     /*设计厚度单位mm*/
            // Raises a stored thickness below 20 to 20, the lower bound getTextInfo enforces. For
            // example, a stored 0 is shown as 20, so an unchanged form still passes the check.
            if (mNSheJiHD < 20) {
                mNSheJiHD = 20;
            }
            mStrLouHao = mLouBanGJInfo.getStrLouHao(); /*楼号*/
            mNSheJiQD = mLouBanGJInfo.getNSheJiQD();     /*设计强度*/
            mStrDanYuanHao = mLouBanGJInfo.getStrDanYuanHao();   /*单元号*/
            nZhengPianCha = mLouBanGJInfo.getNZhengPianCha();
            nFuPianCha = mLouBanGJInfo.getNFuPianCha();
            m_strJZTime = mLouBanGJInfo.getStrJZTime();
            // The value is trimmed before the length check. For a 19-character value, characters 0
            // to 9 become the date shown and characters 10 to 18 go to m_strTestTimeSFM.
            m_strTestTime = mLouBanGJInfo.getStrTestTime().trim();
            /*检测时间中日期之后的时分秒部分*/
            if (m_strTestTime.length() > 10) {
                m_strTestTimeSFM = mLouBanGJInfo.getStrTestTime().trim().substring(10,m_strTestTime.length());
            }else{
                m_strTestTimeSFM = "";
            }
        }

    }
    /***
     * 初始化控件显示内容
     */
    private  void initView(){
        // The empty-string concatenation turns each field, of any type, into text for setText.
        m_et_gj_name.setText(""+ mStrGjName );
        m_et_ZhouXianNumber.setText(""+mStrZhouXianNum );
        if (mLouBanGJInfo != null) {
            // Device type HD91 selects the member-type list LB_GJTYPE_91, and every other device
            // type uses LB_GJTYPE_851. The stored type index is then selected in whichever list
            // was chosen.
            if (mLouBanGJInfo.getStrDeviceType().equals("HD91")) {
                m_GJTypeAdapter = new ZView_SpinnerAdapter(this, android.R.layout.simple_spinner_item, Const_LBTestPara.LB_GJTYPE_91);
            }else{
                m_GJTypeAdapter = new ZView_SpinnerAdapter(this, android.R.layout.simple_spinner_item, Const_LBTestPara.LB_GJTYPE_851);
            }
        }
        if (m_GJTypeAdapter != null)
            setSpinner(m_GJTypeAdapter, m_sp_GJType, mNLeiXing);
        m_tv_CeDianNum.setText("" + mNCeDianNum);
        setCeLiangJiaoDuText();
        m_et_louCeng.setText(""+mStrFloor);/*楼层*/
        m_et_SheJiHD.setText(""+mNSheJiHD);
        m_et_louHao.setText(""+mStrLouHao);/*楼号*/
        // The strength list is the same for all devices, so this adapter is created even when
        // there is no record.
        m_SheJiQDAdapter = new ZView_SpinnerAdapter(this, android.R.layout.simple_spinner_item,Const_LBTestPara.LB_QD_LEVEL);
        setSpinner(m_SheJiQDAdapter, m_sp_SheiJiGJQD, mNSheJiQD);
        m_et_DanYuanHao.setText(""+ mStrDanYuanHao);
        m_tv_ZhengPianCha.setText(""+ nZhengPianCha);
        m_tv_FuPianCha.setText(""+nFuPianCha);
        m_tv_JiaoZhu_Date.setText(m_strJZTime);
        // Only the first 10 characters of the test time are displayed. The remainder stays in
        // m_strTestTimeSFM.
        if (m_strTestTime.length() > 10) {
            m_tv_Test_Date.setText("" + m_strTestTime.substring(0,10));
        }else{
            m_tv_Test_Date.setText("" + m_strTestTime);
        }
        if (mLouBanGJInfo != null) {
            m_tv_DevTypeAndNo.setText(mLouBanGJInfo.getStrDevNo());
        }
    }

    /**
     * 根据测量角度（左偏/右偏）设置偏移图标
     */
    private void setCeLiangJiaoDuText(){
        // 0 shows the left-offset icon, and any other value shows the right-offset icon.
        if ( mBCeLiangJiaoDu == 0) {
            m_iv_CeLiangJiaoDu.setBackgroundResource(R.mipmap.iv_pianzuo);
        }else {
            m_iv_CeLiangJiaoDu.setBackgroundResource(R.mipmap.iv_pianyou);
        }
    }

    /**
     * spinner 设置样式等
     * @param spdapter 适配器
     * @param sp 设置适配器的Spinner View
     * @param selectIndex 选中项
     */
    private  void setSpinner(ZView_SpinnerAdapter spdapter, Spinner sp,int selectIndex){
        // The selection is set on both the adapter and the Spinner. The adapter's own selection is
        // kept in step again in onItemSelected.
        spdapter.setStrTitle("");
        spdapter.setTextColor(getResources().getColor(R.color.color_333333));
        spdapter.setTextSize(Util_Display.px2sp(this,getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
        spdapter.setTextGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL)  ;
        spdapter.setSelection(selectIndex);
        sp.setAdapter(spdapter);
        sp.setSelection(selectIndex);
        /*延时注册选择监听，避免初始化选中时触发回调*/
        new Thread(){
            @Override
            public void run() {
                super.run();
                Util_ThreadSleep.getInstance().SetSleepTime(500);
                m_sp_GJType.setOnItemSelectedListener(Act_LouBan_GJ.this);
                m_sp_SheiJiGJQD.setOnItemSelectedListener(Act_LouBan_GJ.this);
            }
        }.start();
    }

    /**
     * 获取输入框中的文本内容，进行检查
     * @return 检查通过返回true
     */
    private boolean getTextInfo(){
        // Checks run in order and stop at the first failure with a dialog. Fields read before the
        // failure have already been overwritten, but nothing reaches the record until saveDataToDB
        // runs.
        mStrGjName = m_et_gj_name.getText().toString().trim();
        // The name is limited to 8 characters and the axis text to 40, both measured after
        // trimming.
        if (mStrGjName.length() > 8) {
            alertDialog(this,"构件名称过长，请重新输入");
            return false;
        }
        mStrZhouXianNum = m_et_ZhouXianNumber.getText().toString().trim();
        if (mStrZhouXianNum.length()  > 40) {
            alertDialog(this,"轴线名称过长，请重新输入");
            return false;
        }
        mNLeiXing = (byte)m_sp_GJType.getSelectedItemPosition();
        mStrFloor = m_et_louCeng.getText().toString().trim();
        // Empty thickness becomes 0, which then fails the range check. For example, 950 is
        // rejected and 20 is accepted.
        if (m_et_SheJiHD.getText().toString().trim().length() == 0) {
            mNSheJiHD = 0;
        }else {
            mNSheJiHD = Integer.valueOf(m_et_SheJiHD.getText().toString().trim());
        }
        if ((mNSheJiHD >900) ||(mNSheJiHD < 20)) {
            alertDialog(this,"设计厚度取值范围:[20,900]");
            return false;
        }
        mStrLouHao          = m_et_louHao.getText().toString().trim();
        mNSheJiQD           = (byte)m_sp_SheiJiGJQD.getSelectedItemPosition();
        mStrDanYuanHao      = m_et_DanYuanHao.getText().toString().trim();
        // An empty deviation view counts as 0, and the same applies to the negative deviation
        // below.
        if (m_tv_ZhengPianCha.getText().toString().trim().length() == 0) {
            nZhengPianCha = 0;
        }else{
            nZhengPianCha = Integer.valueOf(m_tv_ZhengPianCha.getText().toString().trim());
        }
        if (m_tv_FuPianCha.getText().toString().trim().length() == 0) {
            nFuPianCha = 0;
        }else{
            nFuPianCha = Integer.valueOf(m_tv_FuPianCha.getText().toString().trim());
        }
        m_strJZTime  = m_tv_JiaoZhu_Date.getText().toString().trim();
        // The decision uses the test time as last assigned. After one save it still carries the
        // time tail, so later saves keep appending the same tail to the chosen date.
        if (m_strTestTime.length() > 10) {/*时分秒结构*/
            m_strTestTime = m_tv_Test_Date.getText().toString().trim() + m_strTestTimeSFM;
        }else{
            m_strTestTime = m_tv_Test_Date.getText().toString().trim();
        }
        return true;
    }

    /**
     * 信息保存到 数据库
     */
    private boolean saveDataToDB(){
        // Copies every edited field into the record and hands it to DaoUtils for update. With no
        // record, nothing is written, yet true is still returned and save still shows its success
        // toast.
        if ( mLouBanGJInfo != null ) {
            mLouBanGJInfo.setStrGjName(mStrGjName);
            mLouBanGJInfo.setStrZhouXianNo(mStrZhouXianNum);
            mLouBanGJInfo.setNGJType(mNLeiXing);
            mLouBanGJInfo.setNCeDianNum(mNCeDianNum);
            mLouBanGJInfo.setBCeLiangJiaoDu(mBCeLiangJiaoDu);/*0-左偏，1-右偏*/
            mLouBanGJInfo.setStrLouCeng(mStrFloor);
            mLouBanGJInfo.setNSheJiHD(mNSheJiHD);     /*设计厚度单位mm*/
            mLouBanGJInfo.setStrLouHao(mStrLouHao);/*楼号*/
            mLouBanGJInfo.setNSheJiQD(mNSheJiQD);      /*设计强度*/
            mLouBanGJInfo.setStrDanYuanHao(mStrDanYuanHao);/*单元号*/
            mLouBanGJInfo.setNZhengPianCha(nZhengPianCha);
            mLouBanGJInfo.setNFuPianCha(nFuPianCha);
            mLouBanGJInfo.setStrJZTime(m_strJZTime);/*浇筑时间*/
            mLouBanGJInfo.setStrTestTime(m_strTestTime);/*检测时间*/
            DaoUtils.getSingleTon().updateLBGjInfo(mLouBanGJInfo);
        }
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int nId = parent.getId();
        switch (nId){
            case R.id.sp_GJType:/*构件类型*/
                mNLeiXing = (byte)m_sp_GJType.getSelectedItemPosition();
                m_GJTypeAdapter.setSelection(mNLeiXing);
                if (mLouBanGJInfo != null) {
                    mLouBanGJInfo.setNGJType(mNLeiXing);
                }
                // Changing the member type replaces both deviation values with that type's
                // defaults.
                setZFPianCha(mNLeiXing);
                break;
            case R.id.sp_SheiJiGJQD:
                mNSheJiQD = (byte)m_sp_SheiJiGJQD.getSelectedItemPosition();
                m_SheJiQDAdapter.setSelection(mNSheJiQD);
                if (mLouBanGJInfo != null) {
                    mLouBanGJInfo.setNSheJiQD(mNSheJiQD);
                }
                break;
        }
    }
    /**根据构件类型，设置正负偏差*/
    private  void setZFPianCha(int nGJType){
        // Utils_Data supplies the positive deviation when the first argument is true and the
        // negative one when it is false. The int cast drops any fraction.
        m_tv_ZhengPianCha.setText(""+  (int) Utils_Data.getLouBanNPData(true,nGJType));
        m_tv_FuPianCha.setText(""+(int) Utils_Data.getLouBanNPData(false,nGJType));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /*
    * 保存构件信息
    * */
    private void save(){
        if (getTextInfo()) {/*检查信息*/
            saveDataToDB();
            showToast("保存成功");
        }
    }

    private void back(){
        // Result code 1 is returned to the caller on both back paths of the title bar.
        setResult(1);
        finish();
    }
    /**
     * 浇筑时间、检测时间设置按钮及测量角度切换*/
    @Override
    @OnClick({R.id.bt_JiaoZhu_Date,R.id.bt_Test_Date,R.id.iv_CeLiangJiaoDu})
    public  void onClick(View  v){
        // Tapping the angle image flips between 0 and 1 and redraws the icon. Each date button
        // records which date it sets before handing the view to the presenter.
        switch (v .getId()) {
             case R.id.iv_CeLiangJiaoDu:/*测量角度 左偏--右偏*/
                 if ( mBCeLiangJiaoDu == 0){
                     mBCeLiangJiaoDu = 1;
                 }else {
                     mBCeLiangJiaoDu = 0;
                 }
                 setCeLiangJiaoDuText();
                 break;
            case R.id.bt_JiaoZhu_Date:
                mDataType = 0;
                mPresenter.setFinishTime(v);
                break;
            case R.id.bt_Test_Date:
                mDataType = 1;
                mPresenter.setFinishTime(v);
                break;

        }
    }

    /*
    * 浇筑，检测时间设置后的回调
    * */
    public void updateTvShiGongDate(final String strFinishTime){
        // A yyyy-MM-dd value with its dashes removed becomes a yyyyMMdd number, so comparing the
        // numbers compares the dates. Equal dates are accepted. A rejected date leaves the view
        // unchanged. The comparison is skipped when either side is empty or the other view still
        // shows the 年-月-日 placeholder.
        if (mDataType==0) {
            String strJianCeDate = m_tv_Test_Date.getText().toString().trim();
            if ((strFinishTime != null) && (strFinishTime.length()>0)
                    &&(strJianCeDate != null)&&(strJianCeDate.length()>0)
                    &&(!strJianCeDate.equals("年-月-日"))) {
                int nShiGong = Integer.valueOf(strFinishTime.replace("-",""));
                int nJianCe = Integer.valueOf(strJianCeDate.replace("-",""));

                if (nShiGong > nJianCe) {/*施工时间不得大于检测时间*/
                    alertDialog(this,"浇筑时间不得大于检测时间");
                    return;
                }
            }
            m_tv_JiaoZhu_Date.setText(strFinishTime);
        }else  if (mDataType==1) {
            String strShiGongDate = m_tv_JiaoZhu_Date.getText().toString().trim();
            if ((strFinishTime != null) && (strFinishTime.length()>0)
                    &&(strShiGongDate != null)&&(strShiGongDate.length()>0)
                    &&(!strShiGongDate.equals("年-月-日"))) {
                int nShiGong = Integer.valueOf(strShiGongDate.replace("-",""));
                int nJianCe = Integer.valueOf(strFinishTime.replace("-",""));
                if (nShiGong > nJianCe) {/*施工时间不得大于检测时间*/
                    alertDialog(this,"检测时间不得小于浇筑时间");
                    return;
                }
            }
            m_tv_Test_Date.setText(strFinishTime);
        }
    }
}
