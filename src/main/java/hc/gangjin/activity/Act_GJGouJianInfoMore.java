/*
 * Screen for viewing and editing the details of the component record held by the shared
 * GangJinGJInfo instance. initView copies the record into the widgets and also keeps a snapshot of
 * the initial values. The listeners then limit the remark length, clamp the deviations and reset
 * them when the type changes. The title back arrow and the back key both call chargeSave, which
 * compares the widgets with the snapshot: if anything differs, onSave writes the widgets back into
 * the instance, updates the database and closes the screen, and otherwise the screen just closes.
 * onResume reloads the location from the instance so that changes made by the location screen are
 * shown.
 */
package hc.gangjin.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_DingWei;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Utils_Data;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.constant.Const_GangJin_TestPara;
import hc.gangjin.presenter.Per_Act_GJGouJianInfoMore;
import hc.gangjin.thread.Thread_GJUploadShenShan;
import hc.platform.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Act_GJGouJianInfoMore extends
        Base_Activity<Act_GJGouJianInfoMore, Per_Act_GJGouJianInfoMore> {


    @BindView(R.id.zview_GJMoreTitle1)
    ZView_Act_Title1 zview_GJMoreTitle1;
    @BindView(R.id.et_infoMoreWTNum)
    EditText et_infoMoreWTNum;
    @BindView(R.id.et_infoMoreProName)
    EditText et_infoMoreProName;
    @BindView(R.id.sp_infoMoreGJName)
    Spinner sp_infoMoreGJName;
    @BindView(R.id.tv_infoMoreCheckDate)
    TextView tv_infoMoreCheckDate;
    @BindView(hc.R.id.iv_infoMoreCheckDate)
    ImageView iv_infoMoreCheckDate;
    @BindView(R.id.et_infoMoreAllowZ)
    EditText et_infoMoreAllowZ;
    @BindView(R.id.et_infoMoreLc)
    EditText et_infoMoreLc;
    @BindView(R.id.et_infoMoreAllowF)
    EditText et_infoMoreAllowF;
    @BindView(R.id.et_infoMoreLh)
    EditText et_infoMoreLh;
    @BindView(hc.R.id.ll_infoMoreLocation)
    LinearLayout ll_infoMoreLocation;
    @BindView(R.id.tv_infoMoreLocation)
    TextView tv_infoMoreLocation;
    @BindView(R.id.tv_infoMoreLocationJ)
    TextView tv_infoMoreLocationJ;
    @BindView(R.id.tv_infoMoreLocationW)
    TextView tv_infoMoreLocationW;
    @BindView(R.id.tv_infoMoreDevNo)
    TextView tv_infoMoreDevNo;
    @BindView(R.id.et_infoMoreBeiZhu)
    EditText et_infoMoreBeiZhu;
    @BindView(R.id.tv_infoMoreBeiZhuNum)
    TextView tv_infoMoreBeiZhuNum;

    private Thread_GJUploadShenShan mThreadGjUploadShenshan;
    private List<GangJinGJInfo> m_ListGJ = new ArrayList<>();
    private List<ServerInfo> mServerInfoList;
    private static final int HANDLER_UPLOAD_PRGRESS = 0;
    private static final int HANDLER_UPLOAD_SUCESS = 1;
    private static final int HANDLER_UPLOAD_FAIL = 2;

    @Override
    protected Per_Act_GJGouJianInfoMore createPresenter() {
        return new Per_Act_GJGouJianInfoMore();
    }

    @Override
    protected int getLayoutId() {
        return hc.R.layout.act_gjgoujianinfomore;
    }

    /**
     * initListener runs after initView, so the texts set while filling the form do not pass
     * through the clamping and length watchers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
        initListener();
    }

    /**
     * The title bar shows a back arrow and no function button. Pressing the arrow does the same
     * thing as the hardware back key in onKeyDown.
     */
    private void initTitle() {
        zview_GJMoreTitle1.setTitle("构件信息");
        zview_GJMoreTitle1.setBackVisible(true);
        zview_GJMoreTitle1.setFunctionVisible(false, 0, "", 0, 0);

        zview_GJMoreTitle1.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chargeSave()) {
                    //保存数据
                    onSave();
                } else {
                    back();
                }
            }
        });
    }

    /**
     * Fills the widgets from the shared record and then takes the snapshot that chargeSave
     * compares against.
     */
    private void initView() {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                hc.R.layout.item_gjinfomore_spinner, Const_GangJin_TestPara.GJ_TYPE);
        spinnerAdapter.setDropDownViewResource(hc.R.layout.item_gjinfomore_spinnerlist);
        sp_infoMoreGJName.setAdapter(spinnerAdapter);

        et_infoMoreProName.setText(GangJinGJInfo.getInstance().getProName());
        et_infoMoreWTNum.setText(GangJinGJInfo.getInstance().getStrWTNo());
        //构件名称
        mGJType = GangJinGJInfo.getInstance().getNGJType();
        // The selection is set before initListener attaches the item-selected listener.
        sp_infoMoreGJName.setSelection(mGJType, true);
        //检测日期
        String strTestTime = GangJinGJInfo.getInstance().getStrTestTime();
        // Only the date part of the stored test time is shown, with slashes turned into dashes;
        // for example, "a/b/c 10:00:00" becomes "a-b-c". mData keeps this normalised text, so
        // chargeSave compares like with like.
        if (strTestTime.contains(" ")) {
            strTestTime = strTestTime.split(" ")[0];
        }
        strTestTime = strTestTime.replace("/", "-");
        mData = strTestTime;

        tv_infoMoreCheckDate.setText(mData);

        //正偏差
        byte nDeviationP = GangJinGJInfo.getInstance().getNDeviationP();
        //超出 0~10 时取默认值
        if (nDeviationP < 0 || nDeviationP > 10) {
            // A stored deviation outside 0..10, for example -1 or 12, is shown as the default for
            // the current type instead.
            et_infoMoreAllowZ.setText("" + Utils_Data.getGangJinNPData(true, mGJType));
        } else {
            et_infoMoreAllowZ.setText("" + nDeviationP);
        }

        //楼层
        byte nFloor = GangJinGJInfo.getInstance().getNFloor();
        et_infoMoreLc.setText("" + nFloor);

        //负偏差
        byte nDeviationN = GangJinGJInfo.getInstance().getNDeviationN();
        //超出 0~10 时取默认值
        if (nDeviationN < 0 || nDeviationN > 10) {
            et_infoMoreAllowF.setText("" + Utils_Data.getGangJinNPData(false, mGJType));
        } else {
            et_infoMoreAllowF.setText("" + nDeviationN);
        }

        //楼号
        byte nBildingNo = GangJinGJInfo.getInstance().getNBildingNo();
        et_infoMoreLh.setText("" + nBildingNo);

        //位置
        String address = GangJinGJInfo.getInstance().getStrAddr();
        tv_infoMoreLocation.setText(address);

        tv_infoMoreLocationJ.setText("经度：" + GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度：" + GangJinGJInfo.getInstance().getDWeiDu());

        //设备编码
        tv_infoMoreDevNo.setText(GangJinGJInfo.getInstance().getStrDevNo());

        //备注
        et_infoMoreBeiZhu.setText(GangJinGJInfo.getInstance().getStrNote());

        // The snapshot is taken from the record, except the two deviations, which are read back
        // from their widgets so that a substituted default counts as the initial value and not as
        // an edit.
        mProName = GangJinGJInfo.getInstance().getProName();
        mNum = GangJinGJInfo.getInstance().getStrWTNo();
        mLCNum = GangJinGJInfo.getInstance().getNFloor() + "";
        mLHNum = GangJinGJInfo.getInstance().getNBildingNo() + "";
        mAddress = GangJinGJInfo.getInstance().getStrAddr();
        mMarke = GangJinGJInfo.getInstance().getStrNote();
        mAllowZ = et_infoMoreAllowZ.getText().toString();
        mAllowF = et_infoMoreAllowF.getText().toString();


    }

    /**
     * Attaches the remark length limit, the reset of deviations on type change, and the 0..10
     * clamp on both deviation fields.
     */
    private void initListener() {
        et_infoMoreBeiZhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remark is limited to 100 characters. Past the limit, the text is cut to its
                // first 100 characters and setText runs this watcher again. For example, 101
                // characters become 100.
                String string = et_infoMoreBeiZhu.getText().toString();
                if (string != null) {
                    int length = string.length();
                    if (length <= 100) {
                        // The counter is only updated on this branch; after a cut, the second pass
                        // started by setText updates it to "100/100".
                        tv_infoMoreBeiZhuNum.setText(length + "/100");
                    } else {
                        string = string.substring(0, 100);
                        et_infoMoreBeiZhu.setText(string);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        sp_infoMoreGJName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A newly selected type replaces both deviations with that type's defaults, which
                // discards any values typed before.
                int data = Utils_Data.getGangJinNPData(true, position);
                et_infoMoreAllowZ.setText(data + "");

                data = Utils_Data.getGangJinNPData(false, position);
                et_infoMoreAllowF.setText(data + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        et_infoMoreAllowZ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text is left as is, so the field can be cleared while typing; onSave later
                // uses the type default when it finds it empty.
                String string = et_infoMoreAllowZ.getText().toString();

                if (string == null || string.equals("")) {
                    return;
                }

                if (Utils_Data.isNumeric(string)) {
                    int parseInt = Integer.parseInt(string);
                    // A number out of range is replaced by the nearest bound, for example "15"
                    // becomes "10". The setText call runs this watcher again, which then finds the
                    // value in range and stops.
                    if (parseInt > 10) {
                        et_infoMoreAllowZ.setText("10");
                        return;
                    }
                    if (parseInt < 0) {
                        et_infoMoreAllowZ.setText("0");
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_infoMoreAllowF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same clamp as the positive deviation: empty text is skipped and values are
                // limited to 0..10.
                String string = et_infoMoreAllowF.getText().toString();

                if (string == null || string.equals("")) {
                    return;
                }

                if (Utils_Data.isNumeric(string)) {
                    int parseInt = Integer.parseInt(string);
                    if (parseInt > 10) {
                        et_infoMoreAllowF.setText("10");
                        return;
                    }
                    if (parseInt < 0) {
                        et_infoMoreAllowF.setText("0");
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    protected void onResume() {
        // The address and coordinates are read from the shared instance again on every resume, so
        // any change made to it while another screen was in front appears here.
        super.onResume();

        tv_infoMoreLocation.setText(GangJinGJInfo.getInstance().getStrAddr());

        tv_infoMoreLocationJ.setText("经度：" + GangJinGJInfo.getInstance().getDJingDu());
        tv_infoMoreLocationW.setText("纬度：" + GangJinGJInfo.getInstance().getDWeiDu());
    }

    @OnClick({R.id.tv_infoMoreCheckDate, hc.R.id.iv_infoMoreCheckDate, R.id.btnLocation})
    public void onClick(View view) {
        // The date text and the calendar icon both open the picker; the location button opens
        // Act_DingWei.
        switch (view.getId()) {
            case R.id.tv_infoMoreCheckDate:
            case hc.R.id.iv_infoMoreCheckDate:
                showDataPicker();
                break;
            case R.id.btnLocation:
                Intent intent = new Intent(this, Act_DingWei.class);
                intent.putExtra("type", 200);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示时间选择器
     */
    public void showDataPicker() {
        // The picker opens at today's date, not at the date shown in the field. The year, month
        // and day are read by index from the "-"-separated text that dateFormat3 returns.
        Date date = new Date();
        Util_DateFormat instance = Util_DateFormat.getInstance();
        String format = instance.dateFormat3(date);

        String[] strings = format.split("-");
        int year = Integer.valueOf(strings[0]);
        // One is subtracted because DatePickerDialog counts months from 0.
        int month = Integer.valueOf(strings[1]) - 1;
        int day = Integer.valueOf(strings[2]);
        DatePickerDialog dp = new DatePickerDialog(this, mDateSetListener, year, month, day);
        dp.setCancelable(false);
        dp.show();
    }

    /**
     * 时间选择
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        // The date is read from the picker widget, not from the callback arguments. Month and day
        // are padded to two digits, so month index 2 and day 5 give "-03-05" and index 10 with day
        // 12 gives "-11-12".
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String s = String.valueOf(view.getYear());
            int monthOfYear1 = view.getMonth();
            int dayOfMonth1 = view.getDayOfMonth();
            String s1 = "";
            if ((monthOfYear1 + 1) / 10 == 0) {
                if (dayOfMonth1 / 10 == 0) {
                    s1 = s + "-0" + (monthOfYear1 + 1) + "-0" + dayOfMonth1;
                } else {
                    s1 = s + "-0" + (monthOfYear1 + 1) + "-" + dayOfMonth1;
                }
            } else {
                if (dayOfMonth1 / 10 == 0) {
                    s1 = s + "-" + (monthOfYear1 + 1) + "-0" + dayOfMonth1;
                } else {
                    s1 = s + "-" + (monthOfYear1 + 1) + "-" + dayOfMonth1;
                }
            }

            tv_infoMoreCheckDate.setText(s1);
        }
    };

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reacts only to the success and failure codes: success calls initBianmaList and
            // failure shows a toast, while any other code is ignored.
            switch (msg.what) {
                case HANDLER_UPLOAD_SUCESS:
                    initBianmaList();
                    break;
                case HANDLER_UPLOAD_FAIL:
                    showToast("获取梁编码失败");
                    break;
            }
        }
    };

    private void initBianmaList() {
    }

    /**
     * Snapshot of the values shown when the screen opened. It is filled by initView and only read
     * by chargeSave.
     */
    private String mProName;
    private String mNum;
    private byte mGJType;
    private String mLHNum;
    private String mLCNum;
    private String mData;
    private String mAddress;
    private String mMarke;
    private String mAllowZ;
    private String mAllowF;
    /**
     * Copies every widget back into the shared record, stores the record with updateGjGouJian,
     * shows a toast and finishes the screen.
     */
    private void onSave() {
        String startTime_Sync = GangJinGJInfo.getInstance().getStrTestTime();
        String strTime = "";
        // The time of day from the stored test time is kept and joined to the picked date; for
        // example, a stored "X 08:30:00" keeps "08:30:00". Without a space, "00:00:00" is used.
        if (startTime_Sync.contains(" ")) {
            strTime = startTime_Sync.split(" ")[1];
        } else {
            strTime = "00:00:00";
        }

        String dateCheck = tv_infoMoreCheckDate.getText().toString();

        GangJinGJInfo.getInstance().setStrWTNo(et_infoMoreWTNum.getText().toString());
        GangJinGJInfo.getInstance().setProName(et_infoMoreProName.getText().toString());

        byte selectedItemPosition = (byte) sp_infoMoreGJName.getSelectedItemPosition();
        GangJinGJInfo.getInstance().setNGJType(selectedItemPosition);
        GangJinGJInfo.getInstance().setStrTestTime(dateCheck + " " + strTime);

        String strNum = et_infoMoreAllowZ.getText().toString();
        byte nDeviationP = 0;
        // An empty positive deviation field falls back to the default for the selected type.
        if (strNum == null || strNum.equals("")) {
            nDeviationP = Utils_Data.getGangJinNPData(true, selectedItemPosition);
        } else {
            // The cast keeps only the low 8 bits of the parsed int; the 0..10 clamp keeps the
            // deviations in range, but floor and building numbers over 127 change sign, for
            // example 200 is stored as -56.
            nDeviationP = (byte) Integer.parseInt(strNum);
        }
        GangJinGJInfo.getInstance().setNDeviationP(nDeviationP);

        strNum = et_infoMoreLc.getText().toString();
        byte nFloor = 0;
        // An empty floor field, and likewise an empty building field below, is stored as 0.
        if (strNum == null || strNum.equals("")) {
            nFloor = 0;
        } else {
            nFloor = (byte) Integer.parseInt(strNum);
        }
        GangJinGJInfo.getInstance().setNFloor(nFloor);

        strNum = et_infoMoreAllowF.getText().toString();
        byte nDeviationN = 0;
        if (strNum == null || strNum.equals("")) {
            nDeviationN = Utils_Data.getGangJinNPData(false, selectedItemPosition);
        } else {
            nDeviationN = (byte) Integer.parseInt(strNum);
        }
        GangJinGJInfo.getInstance().setNDeviationN(nDeviationN);

        strNum = et_infoMoreLh.getText().toString();
        byte nBildingNo = 0;
        if (strNum == null || strNum.equals("")) {
            nBildingNo = 0;
        } else {
            nBildingNo = (byte) Integer.parseInt(strNum);
        }
        GangJinGJInfo.getInstance().setNBildingNo(nBildingNo);

        GangJinGJInfo.getInstance().setStrAddr(tv_infoMoreLocation.getText().toString());

        // The coordinates are recovered by removing the label that initView and onResume put in
        // front of the number, then parsing what is left as a double.
        String strJingdu = tv_infoMoreLocationJ.getText().toString().replace("经度：", "");

        GangJinGJInfo.getInstance().setDJingDu(Double.parseDouble(strJingdu));

        String strWeidu = tv_infoMoreLocationW.getText().toString().replace("纬度：", "");
        GangJinGJInfo.getInstance().setDWeiDu(Double.parseDouble(strWeidu));

        GangJinGJInfo.getInstance().setStrDevNo(tv_infoMoreDevNo.getText().toString());
        GangJinGJInfo.getInstance().setStrNote(et_infoMoreBeiZhu.getText().toString());

        DaoUtils.getSingleTon().updateGjGouJian(GangJinGJInfo.getInstance());
        showToast("保存成功");
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here in the same way as the title back arrow, and any other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (chargeSave()) {
                //保存
                onSave();
            } else {
                back();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean chargeSave() {
        // Returns true when any compared widget differs from its snapshot. Longitude, latitude and
        // device number are not compared, and a change of type alone also differs in the two
        // deviation fields, because selecting a type resets them.
        if (!et_infoMoreProName.getText().toString().equals(mProName) ||
                !et_infoMoreWTNum.getText().toString().equals(mNum) ||
                mGJType != ((byte) sp_infoMoreGJName.getSelectedItemPosition()) ||
                !et_infoMoreLc.getText().toString().equals(mLCNum) ||
                !et_infoMoreLh.getText().toString().equals(mLHNum) ||
                !tv_infoMoreCheckDate.getText().toString().equals(mData) ||
                !tv_infoMoreLocation.getText().toString().equals(mAddress) ||
                !et_infoMoreBeiZhu.getText().toString().equals(mMarke) ||
                !et_infoMoreAllowZ.getText().toString().equals(mAllowZ) ||
                !et_infoMoreAllowF.getText().toString().equals(mAllowF)) {
            return true;
        }
        return false;
    }

    private void back() {
        this.finish();
    }
}
