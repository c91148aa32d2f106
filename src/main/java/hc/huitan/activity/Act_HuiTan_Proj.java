/*
 * Edits a project's number, name, address, date, location and note, which are kept in the shared
 * HuiTanGJInfo instance. onCreate builds the title bar, copies values from the intent and
 * HuiTanGJInfo into fields, then from the fields into the views. onResume re-reads the location
 * each time the screen comes back, so a change made to HuiTanGJInfo while another screen was in
 * front is shown. Saving runs getTextInfo, which reads and checks each view into the fields; only
 * if that succeeds does saveDataToDB copy the fields into HuiTanGJInfo and the database.
 */
package hc.huitan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_DingWei;
import hc.acommon.base.Base_Activity;
import hc.acommon.db.DaoUtils;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTActResultCode;
import hc.huitan.presenter.Per_Act_HuiTan_Proj;

public class Act_HuiTan_Proj extends Base_Activity<Act_HuiTan_Proj, Per_Act_HuiTan_Proj> implements View.OnClickListener {

    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;
    @BindView(R.id.et_proNumber)
    EditText m_et_proNumber;
    @BindView(R.id.et_proName)
    EditText m_et_proName;
    @BindView(R.id.et_ProjAddr)
    EditText m_et_ProjAddr;
    @BindView(R.id.tv_WeiTuo_Date)
    TextView m_tv_WeiTuo_Date;
    @BindView(R.id.tv_DingWei)
    TextView m_tv_DingWei;
    @BindView(R.id.tv_jingdu)
    TextView m_tv_jingdu;
    @BindView(R.id.tv_weidu)
    TextView m_tv_weidu;
    @BindView(R.id.iv_dingwei)
    ImageView m_iv_dingwei;
    @BindView(R.id.et_Note)
    EditText m_et_Note;
    @BindView(R.id.tv_NoteMaxLimit)
    TextView m_tv_NoteMaxLimit;

    /**
     * These are working copies of the form values: getTextInfo overwrites them from the views, and
     * saveDataToDB writes them out.
     */
    private String mStrWeiTuoNO = "";//项目编号
    private String mStrProjName = "";
    private String mStrProjAddr = "";
    private String mStrWeiTuoDate = "";
    private String mStrNote = "";
    /**
     * A negative value means no coordinate. It is shown as an empty label, and getTextInfo reads
     * an empty label back as -1.
     */
    private Double mDJingDu = -1.0;
    private Double mDWeiDu = -1.0;
    private String mStrDingWei="";
    /**
     * This is the note's character limit, shown in the counter and enforced by the text watcher.
     * 100 Chinese characters take 200 GBK bytes, exactly the byte limit getTextInfo allows for the
     * note.
     */
    private int nNoteMax = 100;
    @Override
    protected Per_Act_HuiTan_Proj createPresenter() {
        return new Per_Act_HuiTan_Proj();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_huitan_proj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitle();
        // initData must run before initView, which copies the fields it fills into the views.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and again whenever the activity returns to the front, for
        // example after the locate screen started from onClick closes.
        initDingWeiInfo();
    }

    //更改定位信息
    private void initDingWeiInfo(){
        mStrDingWei = HuiTanGJInfo.getInstance().getStrAddr();
        mDJingDu = HuiTanGJInfo.getInstance().getDJingDu();
        mDWeiDu = HuiTanGJInfo.getInstance().getDWeiDu();

        if (m_tv_DingWei != null) {
            m_tv_DingWei.setText(""+ mStrDingWei);
        }
        if (m_tv_jingdu != null) {
            // A coordinate below zero counts as unset and leaves the label blank instead of
            // showing -1.0.
            if (mDJingDu >= 0) {
                m_tv_jingdu.setText(""+mDJingDu);
            }else {
                m_tv_jingdu.setText(""+"");
            }
        }
        if (m_tv_weidu != null) {
            if (mDWeiDu >= 0) {
                m_tv_weidu.setText(""+mDWeiDu);
            }else {
                m_tv_weidu.setText(""+"");
            }
        }
    }

    //初始化标题栏相关信息
    private void initTitle(){
        //标题栏
        m_zview_Act_Title.setTitle("工程信息");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setTvText("　　");
        // The function button on the right of the title bar is the save action; its click runs
        // save below.
        m_zview_Act_Title.setFunctionVisible(true, R.drawable.btn_save_bg, "",
                getResources().getDimension(R.dimen.xhdpi_27dp),getResources().getDimension(R.dimen.xhdpi_27dp));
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

    private void save(){
        // When validation fails nothing is stored and no toast appears. getTextInfo has already
        // shown a dialog, except when it caught an exception.
        if (getTextInfo()) {
            saveDataToDB();
            showToast("保存成功");
        }
    }


    private void back(){
        // Back returns this fixed result code whether or not save was pressed, and unsaved edits
        // are discarded.
        setResult(Const_HTActResultCode.ACT_GJ_ANALYZE_PROJ_MORE);
        finish();
    }

    //完成基本初始化操作
    private void initData(){
        // The number and name come from the launching intent, while the address, date and note
        // come from HuiTanGJInfo.
        mStrWeiTuoNO = getIntent().getStringExtra("mStrWeiTuoNO");
        mStrProjName = getIntent().getStringExtra("mStrProjName");
        // trim is called directly on these getters' results, so HuiTanGJInfo must return non-null
        // strings here.
        mStrProjAddr = HuiTanGJInfo.getInstance().getStrProjAddr().trim();
        mStrWeiTuoDate = HuiTanGJInfo.getInstance().getStrWeiTuoDate().trim();
        mStrNote = HuiTanGJInfo.getInstance().getStrProjNote().trim();
    }

    private void initView(){

        if (m_et_proNumber != null) {
            m_et_proNumber.setText(""+ mStrWeiTuoNO);
        }
        if (m_et_proName != null) {
            m_et_proName.setText("" + mStrProjName);
        }
        if (m_et_ProjAddr != null) {
            m_et_ProjAddr.setText("" + mStrProjAddr);
        }
        if (m_tv_WeiTuo_Date != null) {
            m_tv_WeiTuo_Date.setText("" + mStrWeiTuoDate);
        }
        if (m_et_Note != null) {
            m_et_Note.setText(""+ mStrNote);//项目备注

            //设置备注输入限制提示
            setEtNoteInputLinster();
        }
        // The counter starts from the loaded note's length; for example, a 12-character note shows
        // 12/100.
        if (mStrNote == null) {
            m_tv_NoteMaxLimit.setText("0/"+nNoteMax);
        }else {
            m_tv_NoteMaxLimit.setText(""+mStrNote.length()+"/"+nNoteMax);
        }
    }

    //设置备注输入限制
    private void setEtNoteInputLinster(){
        m_et_Note.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is updated before any trimming, so it can briefly read 101/100. The
                // setText below fires this watcher again and refreshes it to the shortened length.
                int num = s.length();
                m_tv_NoteMaxLimit.setText(""+num + "/"+nNoteMax);
                selectionStart = m_et_Note.getSelectionStart();
                selectionEnd = m_et_Note.getSelectionEnd();
                if (text.length() > nNoteMax) {
                    showToast("超出可输入最大范围");
                    // This removes the character just before the cursor plus any selected text.
                    // With the cursor at the end of a 101-character note, delete(100, 101) drops
                    // the last character typed.
                    s.delete(selectionStart - 1 ,selectionEnd);
                    int tempSelection = selectionEnd;
                    m_et_Note.setText(s);
                    m_et_Note.setSelection(tempSelection);
                }
            }
        });
    }

    //获取文本值
    private boolean getTextInfo(){
        // Each field is read back from its view, then its length is checked in GBK bytes, where an
        // ASCII character counts 1 and a Chinese character 2. The first failing check shows a
        // dialog and returns false, and later fields are left unread.
        try {
            if (m_et_proNumber != null) {
                // trim drops leading and trailing whitespace and replace removes inner spaces, so
                // "A 12 " becomes "A12".
                mStrWeiTuoNO = m_et_proNumber.getText().toString().trim().replace(" ","");
            }
            if (mStrWeiTuoNO.contains("'")) {
                alertDialog(this,"委托编号不能包含字符：'");
                return false;
            }
            // 20 GBK bytes allows, for example, 20 ASCII characters or 10 Chinese characters.
            if ((mStrWeiTuoNO.getBytes("GBK").length) > 20) {
                alertDialog(this,"委托编号过长，请重新输入");
                return false;
            }

            if (m_et_proName != null) {
                mStrProjName = m_et_proName.getText().toString().trim().replace(" ","");
            }
            // A name containing any of these nine characters is rejected before the 50-byte length
            // check is reached.
            if (   !mStrProjName.contains("\\")
                && !mStrProjName.contains("/")
                && !mStrProjName.contains(":")
                && !mStrProjName.contains("*")
                && !mStrProjName.contains("?")
                && !mStrProjName.contains("\"")
                && !mStrProjName.contains("<")
                && !mStrProjName.contains(">")
                && !mStrProjName.contains("|")) {

                if ((mStrProjName.getBytes("GBK").length) > 50) {
                    alertDialog(this,"工程名过长，请重新输入");
                    return false;
                }
            }else {
                alertDialog(this,"工程名不能包含下列任何字符：\n \\ / : * ? \" < > | '");
                return false;
            }

            if (m_et_ProjAddr != null) {
                mStrProjAddr = m_et_ProjAddr.getText().toString().trim().replace(" ","");
            }
            if ((mStrProjAddr.getBytes("GBK").length) > 50) {
                alertDialog(this,"工程地址过长，请重新输入");
                return false;
            }

            if (m_tv_WeiTuo_Date != null) {
                // If the label still shows the prompt text, no date has been chosen, so an empty
                // date is stored.
                if (m_tv_WeiTuo_Date.getText().toString().trim().equals("点击获取日期")) {
                    mStrWeiTuoDate = "";
                }else {
                    mStrWeiTuoDate = m_tv_WeiTuo_Date.getText().toString().trim();
                }
            }
            if ((mStrWeiTuoDate.getBytes("GBK").length) > 24) {
                alertDialog(this,"委托时间过长，请重新输入");
                return false;
            }

            if (m_tv_DingWei != null) {
                mStrDingWei = m_tv_DingWei.getText().toString().trim().replace(" ","");
            }
            if ((mStrDingWei.getBytes("GBK").length) > 200) {
                alertDialog(this,"定位信息过长，请重新输入");
                return false;
            }

            // An empty label, as initDingWeiInfo writes for negative values, maps back to -1. A
            // label that is not a number throws NumberFormatException, which is caught below.
            if (m_tv_jingdu != null && !(m_tv_jingdu.getText().toString().equals(""))) {
                mDJingDu = Double.valueOf(m_tv_jingdu.getText().toString().trim());
            }else {
                mDJingDu = -1d;
            }

            if (m_tv_weidu != null && !(m_tv_weidu.getText().toString().trim().equals(""))) {
                mDWeiDu = Double.valueOf(m_tv_weidu.getText().toString().trim());
            }else {
                mDWeiDu = -1d;
            }

            if (m_et_Note != null) {
                mStrNote = m_et_Note.getText().toString().trim();//这里不去空格
            }
            if (mStrNote.contains("'")) {
                alertDialog(this,"备注信息不能包含字符：'");
                return false;
            }
            if ((mStrNote.getBytes("GBK").length) > 200) {
                alertDialog(this,"备注信息过长，请重新输入");
                return false;
            }

        } catch (Exception e) {
            // Exceptions such as UnsupportedEncodingException from getBytes or
            // NumberFormatException from Double.valueOf end validation with false and no dialog.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    //保存数据库
    private boolean saveDataToDB() {
        // The shared instance is updated field by field and then passed whole to DaoUtils, so the
        // stored record matches the in-memory state.
        HuiTanGJInfo.getInstance().setStrWeiTuoNO(mStrWeiTuoNO);
        HuiTanGJInfo.getInstance().setStrProjName(mStrProjName);
        HuiTanGJInfo.getInstance().setStrProjAddr(mStrProjAddr);
        HuiTanGJInfo.getInstance().setStrWeiTuoDate(mStrWeiTuoDate);
        HuiTanGJInfo.getInstance().setStrAddr(mStrDingWei);
        HuiTanGJInfo.getInstance().setDJingDu(mDJingDu);
        HuiTanGJInfo.getInstance().setDWeiDu(mDWeiDu);
        HuiTanGJInfo.getInstance().setStrProjNote(mStrNote);
        //保存至数据库
        DaoUtils.getSingleTon().updateHTGjInfo(HuiTanGJInfo.getInstance());
        // This always returns true, and save does not look at the result.
        return true;
    }


    @OnClick({R.id.bt_WeiTuo_Date, R.id.iv_dingwei})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dingwei://定位
                Intent intent = new Intent(this, Act_DingWei.class);
                // REORDER_TO_FRONT brings an Act_DingWei instance already in the task forward
                // instead of creating another. onResume then reloads the location when this screen
                // returns.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.bt_WeiTuo_Date://时间设置
                // Date selection is handed to the presenter. updateTvShiGongDate below writes a
                // date into the same label, which getTextInfo later reads back.
                mPresenter.setFinishTime(view);
                break;
        }
    }

    public void updateTvShiGongDate(String mStrDate) {
        m_tv_WeiTuo_Date.setText(mStrDate);
    }
}
