/*
 * Edits the project information of the first entity in Bean_LoadGJInfo's list: design thickness,
 * reinforcement type, tolerances, angle side, strength grade, pour and test dates, location and
 * note. onCreate copies the entity's values into fields (initData) and then into the views
 * (initView), and onResume refreshes the location text from the entity. The title bar's save
 * button runs getTextInfo, which validates the views and reads them back into the fields; saveData
 * then writes the fields to the entity. Depending on the "bIsLBTest" intent extra, saveData either
 * updates the database through DaoUtils or stores part of the entity as JSON in shared
 * preferences. Spinner changes reset the tolerances, and date changes are checked by
 * updateTvShiGongDate.
 */
package hc.louban.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.google.gson.Gson;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.ZView.ZView_SpinnerAdapter;
import hc.acommon.activity.Act_DingWei;
import hc.acommon.base.Base_Activity;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.bean.Bean_TestSaveInfo;
import hc.louban.bean.LouBanGJInfo;
import hc.louban.constant.Const_LBTestPara;
import hc.louban.presenter.Per_Act_LB_Proj;
import hc.acommon.utils.Utils_Data;

/**
 * 项目信息
 */
public class Act_LouBan_Proj extends Base_Activity<Act_LouBan_Proj, Per_Act_LB_Proj> implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;

    @BindView(R.id.et_WeiTuoNumber)
    EditText m_et_WeiTuoNumber;//委托编号
    @BindView(R.id.et_SheJiHD)
    TextView et_SheJiHD;//设计厚度
    @BindView(R.id.sp_GJType)
    Spinner sp_GJType;//钢筋类型

    @BindView(R.id.tv_ZhengPianCha)
    TextView tv_ZhengPianCha;//正偏差
    @BindView(R.id.tv_FuPianCha)
    TextView tv_FuPianCha;//负偏差

    @BindView(R.id.tv_CeLiangJiaoDu)
    TextView tv_CeLiangJiaoDu;//测量角度左：右：
    @BindView(R.id.iv_CeLiangJiaoDu)
    ImageView iv_CeLiangJiaoDu;//测量角度切换左右

    @BindView(R.id.sp_SheiJiGJQD)
    Spinner sp_SheiJiGJQD;//设计钢筋强度

    @BindView(R.id.tv_JiaoZhu_Date)
    TextView tv_JiaoZhu_Date;//项目填写:浇筑日期
    @BindView(R.id.bt_JiaoZhu_Date)
    Button bt_JiaoZhu_Date;//项目填写:设置浇筑日期
    @BindView(R.id.tv_Test_Date)
    TextView tv_Test_Date;//项目填写:检测日期
    @BindView(R.id.bt_Test_Date)
    Button bt_Test_Date;

    @BindView(R.id.tv_DevTypeAndNo)
    TextView tv_DevTypeAndNo;//项目信息 设备编号

    @BindView(R.id.tv_DingWei)
    TextView m_tv_DingWei;//定位
    @BindView(R.id.tv_jingdu)
    TextView m_tv_jingdu;//经度
    @BindView(R.id.tv_weidu)
    TextView m_tv_weidu;//纬度

    @BindView(R.id.et_Note)
    EditText m_et_Note;//备注输入
    @BindView(R.id.tv_NoteMaxLimit)
    TextView m_tv_NoteMaxLimit;//备注展示字数

    /**
     * Stays null when the loaded list is empty; saveData then returns without storing anything.
     */
    private LouBanGJInfo mLouBanGJInfo;

    private ZView_SpinnerAdapter m_GJTypeAdapter;
    private ZView_SpinnerAdapter m_SheJiQDAdapter;

    /**
     * The default of 20 and the clamp in initData both match the lower bound of the [20,900] range
     * enforced by getTextInfo.
     */
    private int mNSheJiHD = 20;//设计厚度
    private int mNLeiXing = 0;//钢筋类型
    private String mWeiTuoNum = "";//委托编号
    /**
     * 0 shows the left icon and any other value shows the right icon; onClick toggles it between 0
     * and 1.
     */
    private byte mBCeLiangJiaoDu = 0;//测量角度
    private int mNSheJiQD = 0;//设计钢筋强度
    private String m_strJZTime = "";//浇筑时间
    private String m_strTestTime = "";//检测时间
    /**
     * Holds whatever follows the first 10 characters of the stored test time, so that text can be
     * appended again on save after only the first 10 characters were shown.
     */
    private String m_strTestTimeSFM;//检测时间中日期之后的部分
    private String mStrNote = "";//备注

    /**
     * A negative value means no coordinate: initDingWeiInfo shows it as "---", and getTextInfo
     * stores -1.0 when a view shows "" or "---".
     */
    private Double mDJingDu = 0.0;//经度
    private Double mDWeiDu = 0.0;//纬度
    private String mStrDingWei = "";//定位地址

    private int nZhengPianCha;
    private int nFuPianCha;

    /**
     * The on-screen counter and the TextWatcher count characters against this value, while
     * getTextInfo separately caps the note at 200 GBK bytes.
     */
    private int nNoteMax = 100;//备注字数最大值

    @Override
    protected Per_Act_LB_Proj createPresenter() {
        return new Per_Act_LB_Proj();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView reads the fields that initData fills, so initData must run first.
        super.onCreate(savedInstanceState);
        initTitle();
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so location values changed on the entity while
        // another screen was open are shown here.
        initDingWeiInfo();
    }

    /**
     * With no entity, the fields keep their defaults: an empty address and 0.0 coordinates.
     */
    private void initDingWeiInfo() {
        if (mLouBanGJInfo != null) {
            mStrDingWei = mLouBanGJInfo.getStrDingWeiAddr();
            mDJingDu = mLouBanGJInfo.getDJingDu();
            mDWeiDu = mLouBanGJInfo.getDWeiDu();
        }
        if (m_tv_DingWei != null)
            m_tv_DingWei.setText("" + mStrDingWei);
        if (m_tv_jingdu != null) {
            // Negative coordinates, such as the -1.0 written by getTextInfo, are shown as "---"
            // instead of the number.
            if ((mDJingDu < 0.0)) {
                m_tv_jingdu.setText("---");
            } else {
                m_tv_jingdu.setText("" + mDJingDu);
            }
        }
        if (m_tv_weidu != null) {
            if ((mDWeiDu < 0.0)) {
                m_tv_weidu.setText("---");
            } else {
                m_tv_weidu.setText("" + mDWeiDu);
            }
        }
    }

    private void initTitle() {
        m_zview_Act_Title.setTitle(getStr(R.string.str_proInfo));//项目信息
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setTvText("　　");

        // The function button is the save button; its icon size comes from the xhdpi_27dp
        // dimension.
        m_zview_Act_Title.setFunctionVisible(true, R.drawable.btn_save_bg, "",
                getResources().getDimension(R.dimen.xhdpi_27dp), getResources().getDimension(R.dimen.xhdpi_27dp)
        );
        // The back button and the back text both call back(), so the result code is set no matter
        // which one is tapped.
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        m_zview_Act_Title.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // saveData runs only when every check in getTextInfo passes; a failed check has already
        // shown its own dialog.
        if (getTextInfo()) {
            // The extra defaults to true when absent, which selects the shared-preferences path in
            // saveData.
            saveData(getIntent().getBooleanExtra("bIsLBTest", true));//bIsLBTest是否是浇筑界面的检测
            showToast(getStr(R.string.str_saveSucc));
        }
    }

    private void back() {
        // Result code 1 is returned to the caller on every exit through the title bar.
        setResult(1);
        finish();
    }

    private void initData() {
        // Only element 0 of the shared list is edited; any other entries are ignored.
        if (Bean_LoadGJInfo.getInstance().listAllGJ != null && Bean_LoadGJInfo.getInstance().listAllGJ.size() > 0) {
            mLouBanGJInfo = Bean_LoadGJInfo.getInstance().listAllGJ.get(0);//获取已选中的报告编号单个实体
        }
        if (mLouBanGJInfo != null) {
            mNSheJiHD = mLouBanGJInfo.getNSheJiHD();
            if (mNSheJiHD < 20) {
                mNSheJiHD = 20;
            }

            mWeiTuoNum = mLouBanGJInfo.getStrWeiTuoNO();//委托编号
            mNLeiXing = mLouBanGJInfo.getNGJType();//钢筋类型
            nZhengPianCha = mLouBanGJInfo.getNZhengPianCha();
            nFuPianCha = mLouBanGJInfo.getNFuPianCha();
            mBCeLiangJiaoDu = mLouBanGJInfo.getBCeLiangJiaoDu();//测量角度
            mNSheJiQD = mLouBanGJInfo.getNSheJiQD();//设计钢筋强度
            m_strJZTime = mLouBanGJInfo.getStrJZTime();//浇筑日期
            m_strTestTime = mLouBanGJInfo.getStrTestTime().trim();//检测日期
            // For a stored test time of 16 characters, the first 10 become the shown date and the
            // remaining 6 go into m_strTestTimeSFM; a value of 10 or fewer characters leaves it
            // empty.
            if (m_strTestTime.length() > 10) {
                m_strTestTimeSFM = mLouBanGJInfo.getStrTestTime().trim().substring(10, m_strTestTime.length());//检测日期最后的时间
            } else {
                m_strTestTimeSFM = "";
            }
            mStrNote = mLouBanGJInfo.getStrProjNote().trim();//备注

        }
    }

    private void initView() {
        et_SheJiHD.setText("" + mNSheJiHD);

        if (mLouBanGJInfo != null) {
            // "HD91" selects the LB_GJTYPE_91 list; "HD851" and every other device type fall
            // through to LB_GJTYPE_851.
            switch (mLouBanGJInfo.getStrDeviceType()) {
                case "HD91":
                    m_GJTypeAdapter = new ZView_SpinnerAdapter(this, android.R.layout.simple_spinner_item, Const_LBTestPara.LB_GJTYPE_91);//钢筋类型
                    break;
                case "HD851":
                default:
                    m_GJTypeAdapter = new ZView_SpinnerAdapter(this, android.R.layout.simple_spinner_item, Const_LBTestPara.LB_GJTYPE_851);
                    break;
            }
        }

        // The adapter is built only when an entity exists, so without one the type spinner is left
        // without items.
        if (m_GJTypeAdapter != null)
            setSpinner(m_GJTypeAdapter, sp_GJType, mNLeiXing);
        m_et_WeiTuoNumber.setText("" + mWeiTuoNum);
        tv_ZhengPianCha.setText("" + nZhengPianCha);
        tv_FuPianCha.setText("" + nFuPianCha);
        setCeLiangJiaoDuText();
        m_SheJiQDAdapter = new ZView_SpinnerAdapter(this, android.R.layout.simple_spinner_item, Const_LBTestPara.LB_QD_LEVEL);
        setSpinner(m_SheJiQDAdapter, sp_SheiJiGJQD, mNSheJiQD);

        // The drop-down offset is applied only on API level 28 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            sp_SheiJiGJQD.setDropDownVerticalOffset((int) getResources().getDimension(R.dimen.xhdpi_53dp));
        }

        tv_JiaoZhu_Date.setText(m_strJZTime);
        // Only the first 10 characters are shown; getTextInfo re-attaches the rest from
        // m_strTestTimeSFM.
        if (m_strTestTime.length() > 10) {
            tv_Test_Date.setText(m_strTestTime.substring(0, 10) + "");
        } else {
            tv_Test_Date.setText(m_strTestTime + "");
        }

        if (mLouBanGJInfo != null)
            tv_DevTypeAndNo.setText(mLouBanGJInfo.getStrDevNo());

        // These raw values, including negative coordinates, are replaced right afterwards when
        // onResume calls initDingWeiInfo, which shows "---" for negatives.
        if (mLouBanGJInfo != null) {
            m_tv_DingWei.setText(mLouBanGJInfo.getStrDingWeiAddr());
            m_tv_jingdu.setText("" + mLouBanGJInfo.getDJingDu());
            m_tv_weidu.setText("" + mLouBanGJInfo.getDWeiDu());
        }

        if(m_et_Note!=null) {
            m_et_Note.setText("" + mStrNote);
            setEtNoteInputLinster();
        }
        // Starts the counter from the loaded note's length, for example "37/100" for a
        // 37-character note.
        if (mStrNote == null) {
            m_tv_NoteMaxLimit.setText("0/" + nNoteMax);
        } else {
            m_tv_NoteMaxLimit.setText(mStrNote.length() + "/" + nNoteMax);
        }
    }

    //备注字数限制
    private void setEtNoteInputLinster() {

        // onTextChanged records the new text, and afterTextChanged updates the counter and trims
        // the text when it exceeds nNoteMax.
        m_et_Note.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;  //记录输入的字数
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                m_tv_NoteMaxLimit.setText(num + "/" + nNoteMax);
                selectionStart = m_et_Note.getSelectionStart();
                selectionEnd = m_et_Note.getSelectionEnd();
                // With the caret at the end of 101 characters, this deletes the single character
                // before the caret, leaving 100.
                if (wordNum.length() > nNoteMax) {
                    showToast("超出可输入最大范围");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = Math.min(selectionEnd, s.length());
                    // setText fires this watcher again, but the text is now within the limit, so
                    // the trimming does not repeat; the caret is then clamped to the new length.
                    m_et_Note.setText(s);
                    m_et_Note.setSelection(tempSelection);//设置光标位置
                }
            }
        });


    }

    private void setCeLiangJiaoDuText() {
        if (mBCeLiangJiaoDu == 0) {
            iv_CeLiangJiaoDu.setBackgroundResource(R.mipmap.iv_pianzuo);//左
        } else {
            iv_CeLiangJiaoDu.setBackgroundResource(R.mipmap.iv_pianyou);//右
        }
    }

    /**
     * Applies the shared text style and the preselected index to the adapter, then selects the
     * index on the spinner before any selection listener is attached.
     */
    private void setSpinner(ZView_SpinnerAdapter adapter, Spinner spinner, int index) {
        adapter.setStrTitle("");//提示
        adapter.setTextColor(getResources().getColor(R.color.color_333333));
        adapter.setTextSize(Util_Display.px2sp(this, getResources().getDimensionPixelSize(R.dimen.xhdpi_18sp)));
        adapter.setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        adapter.setSelection(index);//指定的项目
        spinner.setAdapter(adapter);

        spinner.setSelection(index);//默认选中

        // Both spinners' listeners are set on every call, after Util_ThreadSleep.SetSleepTime(500)
        // returns, so selections made above happen while no listener is attached yet.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Util_ThreadSleep.getInstance().SetSleepTime(500);
                sp_GJType.setOnItemSelectedListener(Act_LouBan_Proj.this);
                sp_SheiJiGJQD.setOnItemSelectedListener(Act_LouBan_Proj.this);
            }
        }.start();
    }

    //获取界面需要保存的数据
    private boolean getTextInfo() {
        // Each check returns false on the first failure, and fields read before that point keep
        // their new values even though nothing is saved.
        try {
            if (et_SheJiHD.getText().toString().trim().length() == 0) {
                mNSheJiHD = 0;
            } else {
                mNSheJiHD = Integer.valueOf(et_SheJiHD.getText().toString().trim());//设计厚度
            }
            // An empty field counts as 0, so an empty value or "15" both trigger the range dialog.
            if (mNSheJiHD > 900 || mNSheJiHD < 20) {
                alertDialog(Act_LouBan_Proj.this, "设计厚度取值范围:[20,900]");
                return false;
            }

            // The 30-character limit counts characters, not bytes.
            if (m_et_WeiTuoNumber.getText().toString().length() > 30) {//委托编号长度不能超过30个字符
                alertDialog(Act_LouBan_Proj.this, "委托编号过长，请重新输入");
                return false;
            }
            if (m_et_WeiTuoNumber.getText().toString().contains("'")) {//委托编号不能包含'
                alertDialog(Act_LouBan_Proj.this, "委托编号不能包含字符：'");
                return false;
            }
            mWeiTuoNum = m_et_WeiTuoNumber.getText().toString();//委托编号

            // The spinner position is narrowed to byte range before it is stored in the int field.
            mNLeiXing = (byte) sp_GJType.getSelectedItemPosition();//钢筋类型
            if (tv_ZhengPianCha.getText().toString().trim().length() == 0) {
                nZhengPianCha = 0;
            } else {
                nZhengPianCha = Integer.valueOf(tv_ZhengPianCha.getText().toString().trim());
            }
            if (tv_FuPianCha.getText().toString().trim().length() == 0) {
                nFuPianCha = 0;
            } else {
                nFuPianCha = Integer.valueOf(tv_FuPianCha.getText().toString().trim());
            }
            mNSheJiQD = (byte) sp_SheiJiGJQD.getSelectedItemPosition();//设计钢筋强度
            m_strJZTime = tv_JiaoZhu_Date.getText().toString().trim();//浇筑日期

            // The test is on the time loaded in initData, so a time part that existed originally
            // is appended again behind the edited date; the result is again longer than 10
            // characters, so later saves keep it.
            if (m_strTestTime.length() > 10) {
                m_strTestTime = tv_Test_Date.getText().toString().trim() + m_strTestTimeSFM;//检测日期后面可能有时间
            } else {
                m_strTestTime = tv_Test_Date.getText().toString().trim();//检测日期
            }
            // 定位
            if (m_tv_DingWei != null) {
                // All spaces are removed, not only those at the ends.
                mStrDingWei = m_tv_DingWei.getText().toString().trim().replace(" ", "");//定位
            }

            if (mStrDingWei.contains("'")) {//定位不能包含'
                alertDialog(Act_LouBan_Proj.this, "定位信息不能包含字符：'");
                return false;
            }
            // The limit is in GBK bytes, where each Chinese character takes 2 bytes, so about 100
            // Chinese characters fit; an UnsupportedEncodingException would be caught below.
            if (mStrDingWei.getBytes("GBK").length > 200) {
                alertDialog(Act_LouBan_Proj.this, "定位信息过长，请重新输入");
                return false;
            }

            // An empty or "---" view stores -1.0, which initDingWeiInfo later shows as "---".
            if (m_tv_jingdu != null && !(m_tv_jingdu.getText().toString().equals("") || m_tv_jingdu.getText().toString().equals("---"))) {
                mDJingDu = Double.valueOf(m_tv_jingdu.getText().toString().trim());//经度
            } else {
                mDJingDu = -1.0;
            }
            if (m_tv_weidu != null && !(m_tv_weidu.getText().toString().trim().equals("") || m_tv_weidu.getText().toString().trim().equals("---"))) {
                mDWeiDu = Double.valueOf(m_tv_weidu.getText().toString().trim());//纬度
            } else {
                mDWeiDu = -1.0;
            }

            if (m_et_Note != null) {
                mStrNote = m_et_Note.getText().toString().trim();//备注
            }
            if (mStrNote.contains("'")) {//备注不能包含'
                alertDialog(Act_LouBan_Proj.this, "备注信息不能包含字符：'");
                return false;
            }
            if (mStrNote.getBytes("GBK").length > 200) {
                alertDialog(Act_LouBan_Proj.this, "备注信息过长，请重新输入");
                return false;
            }

            return true;

        } catch (Exception e) {
            // Any exception, for example a NumberFormatException from non-numeric thickness or
            // tolerance text, makes save do nothing, and no dialog is shown.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存测量数据到对象
     */
    private void saveData(boolean isLbTest) {
        //项目储存
        if (mLouBanGJInfo == null)
            return;
        // Copies every validated field into the shared entity, so the in-memory entity is updated
        // on both save paths.
        mLouBanGJInfo.setNSheJiHD(mNSheJiHD);//设计厚度

        mLouBanGJInfo.setNGJType(mNLeiXing);//钢筋类型

        mLouBanGJInfo.setBCeLiangJiaoDu(mBCeLiangJiaoDu);//测量角度

        mLouBanGJInfo.setStrWeiTuoNO(mWeiTuoNum);//委托编号
        mLouBanGJInfo.setNSheJiQD(mNSheJiQD);//设计钢筋强度
        mLouBanGJInfo.setNZhengPianCha(nZhengPianCha);//正偏差
        mLouBanGJInfo.setNFuPianCha(nFuPianCha);//负偏差
        mLouBanGJInfo.setStrJZTime(m_strJZTime);//浇筑日期
        mLouBanGJInfo.setStrTestTime(m_strTestTime);//检测时间

        mLouBanGJInfo.setStrDingWeiAddr(mStrDingWei);//定位
        mLouBanGJInfo.setDJingDu(mDJingDu);//经度
        mLouBanGJInfo.setDWeiDu(mDWeiDu);//纬度
        mLouBanGJInfo.setStrProjNote(mStrNote);//备注

        // When false, the whole entity is written through DaoUtils; when true, only the project,
        // reinforcement and design fields go into JSON under "lbShiShiBeanData", and the dates,
        // location and note are left out.
        if (!isLbTest) {
            DaoUtils.getSingleTon().updateLBGjInfo(mLouBanGJInfo);
        } else {//是浇筑过来的检测
            Bean_TestSaveInfo mTestSaveInfo = new Bean_TestSaveInfo();
            mTestSaveInfo.setStrProjName(mLouBanGJInfo.getStrProjName());
            mTestSaveInfo.setStrGjName(mLouBanGJInfo.getStrGjName());
            mTestSaveInfo.setStrWeiTuoNO(mLouBanGJInfo.getStrWeiTuoNO());//委托编号
            mTestSaveInfo.setnSheJiHD(mLouBanGJInfo.getNSheJiHD());//设计厚度
            mTestSaveInfo.setnGJType(mLouBanGJInfo.getNGJType());//钢筋类型
            mTestSaveInfo.setnZhengPianCha(mLouBanGJInfo.getNZhengPianCha());
            mTestSaveInfo.setnFuPianCha(mLouBanGJInfo.getNFuPianCha());
            mTestSaveInfo.setbCeLiangJiaoDu(mLouBanGJInfo.getBCeLiangJiaoDu());//测量角度
            mTestSaveInfo.setnSheJiQD(mLouBanGJInfo.getNSheJiQD());//设计钢筋强度
            String strSave = new Gson().toJson(mTestSaveInfo);
            Util_Sp.putStringToSp("lbShiShiBeanData", strSave);
        }

    }

    @Override
    @OnClick({R.id.iv_CeLiangJiaoDu, R.id.iv_dingwei, R.id.bt_JiaoZhu_Date, R.id.bt_Test_Date})
    public void onClick(View v) {
        // The 0 and 1 passed to the presenter match the nStyle values that updateTvShiGongDate
        // tells apart for pour date and test date.
        switch (v.getId()) {
            case R.id.bt_JiaoZhu_Date:
                mPresenter.setFinishTime(v, 0);
                break;
            case R.id.bt_Test_Date:
                mPresenter.setFinishTime(v, 1);
                break;
            case R.id.iv_CeLiangJiaoDu://测量角度切换
                // The toggle only changes the field and the icon; it reaches the entity at the
                // next save.
                if (mBCeLiangJiaoDu == 0) {
                    mBCeLiangJiaoDu = 1;
                } else {
                    mBCeLiangJiaoDu = 0;
                }
                setCeLiangJiaoDuText();
                break;
            case R.id.iv_dingwei://定位
                Intent intent = new Intent(this, Act_DingWei.class);
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing Act_DingWei instance forward
                // instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Changing the reinforcement type overwrites any edited tolerances with the values from
        // setZFPianCha for the new type.
        switch (parent.getId()) {
            case R.id.sp_GJType://钢筋类型
                mNLeiXing = (byte) sp_GJType.getSelectedItemPosition();
                m_GJTypeAdapter.setSelection(mNLeiXing);
                setZFPianCha(mNLeiXing);

                break;
            case R.id.sp_SheiJiGJQD://设计钢筋强度
                mNSheJiQD = (byte) sp_SheiJiGJQD.getSelectedItemPosition();
                m_SheJiQDAdapter.setSelection(mNSheJiQD);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Dates are compared by removing "-" and parsing the remaining digits as one integer, so for
     * fixed-width year-month-day strings a later date gives a larger number. The "年-月-日"
     * placeholder skips the check, and a rejected date leaves the label unchanged.
     */
    public void updateTvShiGongDate(String strTime, int nStyle) {
        if (nStyle == 0) {
            //浇筑时间
            String strTest = tv_Test_Date.getText().toString().trim();//检测时间
            if (strTime != null && strTime.length() > 0 && strTest != null && strTest.length() > 0) {//检测时间不为空
                if (!strTest.equals("年-月-日")) {
                    if (Integer.valueOf(strTime.replace("-", "")) > Integer.valueOf(strTest.replace("-", ""))) {//浇筑日期大于检测日期
                        alertDialog(Act_LouBan_Proj.this, "浇筑时间不得大于检测时间");
                        return;
                    }
                }
            }
            tv_JiaoZhu_Date.setText(strTime);//浇筑日期
        } else if (nStyle == 1) {
            //检测时间
            String strJiaoZhu = tv_JiaoZhu_Date.getText().toString().trim();//浇筑时间
            if (strTime != null && strTime.length() > 0 && strJiaoZhu != null && strJiaoZhu.length() > 0) {//浇筑时间不为空
                if (!strJiaoZhu.equals("年-月-日")) {
                    if (Integer.valueOf(strTime.replace("-", "")) < Integer.valueOf(strJiaoZhu.replace("-", ""))) {//检测时间小于浇筑日期
                        alertDialog(Act_LouBan_Proj.this, "检测时间不得小于浇筑时间");
                        return;
                    }
                }
            }
            tv_Test_Date.setText(strTime);//检测时间
        }
    }

    //设置正负偏差
    private void setZFPianCha(int mNLeiXing) {
        // true asks for the positive tolerance and false for the negative one; the cast to int
        // drops any fractional part.
        tv_ZhengPianCha.setText("" + (int) Utils_Data.getLouBanNPData(true, mNLeiXing));
        tv_FuPianCha.setText("" + (int) Utils_Data.getLouBanNPData(false, mNLeiXing));
    }

    @Override
    protected int getLayoutId() {
        // The layout that the view binder's resource ids are looked up in.
        return R.layout.act_louban_proj;
    }

}
