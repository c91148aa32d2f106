/*
 * Shows a popup filter panel for a list of records, with a date range, one of twelve type codes,
 * an upload status and a device number. The constructor inflates the layout, binds the views
 * through initView, then calls initData(false), which loads device numbers from DaoUtils into the
 * grid and restores the previous choices from the Bean_LouBanGJLimit singleton. Clicks are routed
 * to onClick and onItemClick, which update the private fields and the checked state of the
 * buttons. The host supplies the back, confirm and reset handlers and reads the choices through
 * the getters; setReset rebuilds everything with empty defaults.
 */
package hc.louban.ZView;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_DateFormat;
import hc.louban.adapter.Adt_Zview_LBGJlimitPW;
import hc.louban.bean.Bean_LouBanGJLimit;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener for every date view and radio button and as the item listener for
 * the device grid, so all filter state changes pass through onClick or onItemClick.
 */
public class Zview_LBGJLimitPW extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View mContentView;
    private Context mContext;
    private LinearLayout m_ll_back;
    private Button m_bt_yes;
    private Button m_bt_reset;

    // 时间范围
    private int m_nSelTimeType = -1; // 0今日，1近一周，2近一月，
    /**
     * An empty string means no bound; otherwise it holds the date followed by a time, and only its
     * first ten characters are shown.
     */
    private String m_strStartTime = "";
    private String m_strEndTime = "";

    private TextView m_tv_start_time;
    private Button m_bt_start_time;

    private TextView m_tv_end_time;
    private Button m_bt_end_time;

    private RadioGroup m_rg_time;
    private RadioButton m_rb_today;
    private RadioButton m_rb_week;
    private RadioButton m_rb_month;

    // 类型（四组单选共用一个选中值）
    private int m_nGJType = -1; // 0现浇板，1预制板，2现浇梁，3预制梁，4现浇墙，5预制墙，6现浇柱，7预制柱，8预制桁架，9悬挑板，10检定，11其他
    private RadioGroup m_rg_gjType1;
    private RadioGroup m_rg_gjType2;
    private RadioGroup m_rg_gjType3;
    private RadioGroup m_rg_gjType4;

    private RadioButton m_rb_YuZhiLiang;

    private RadioButton m_rb_YuZhiZhu;

    private RadioButton m_rb_YuZhiQiang;

    private RadioButton m_rb_YuZhiBan;

    private RadioButton m_rb_XianJiaoLiang;

    private RadioButton m_rb_XianJiaoZhu;

    private RadioButton m_rb_XianJiaoQiang;

    private RadioButton m_rb_XianJiaoBan;

    private RadioButton m_rb_YuZhiHangJia;

    private RadioButton m_rb_XuanTiaoBan;

    private RadioButton m_rb_JianDing;

    private RadioButton m_rb_other;

    // 上传状态
    private int m_nUpLoadStatus = 0; // 0全部，1未上传，2已上传
    private RadioGroup m_rg_upLoad;
    private RadioButton m_rb_UploadGJ_Yes;
    private RadioButton m_rb_UploadGJ_No;

    private GridView m_gv_DevNum;
    private List<String> mDevNumInfoList; // 设备编号list
    /**
     * An empty string means no device is selected.
     */
    private String m_StrDevNo = "";
    private Adt_Zview_LBGJlimitPW mDevNumAdapter;

    /**
     * initView must run before initData, because initData checks buttons and sets the grid adapter
     * on the views that initView looks up. The background drawable is set so that, together with
     * setOutsideTouchable(true), a touch outside the window can dismiss it.
     */
    public Zview_LBGJLimitPW(Context mContext) {
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.zview_lbgj_limitpw, null);
        // 设置视图
        this.setContentView(mContentView);
        // 设置弹出窗体的宽
        int width = this.mContext.getResources().getDimensionPixelSize(R.dimen.xhdpi_347dp);
        // The width comes from a fixed dimension resource, and the height fills the parent.
        this.setWidth(width);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        initView(mContentView);
        initData(false);

        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(false);
        // 设置窗体外部区域可触摸
        this.setOutsideTouchable(true);
    }

    @Override
    public View getContentView() {
        return super.getContentView();
    }

    /**
     * Every radio button gets an OnClickListener instead of a group change listener, so a click on
     * a button that is already checked still reaches onClick; the toggle-off logic for ranges,
     * types and upload status depends on this.
     */
    private void initView(View view) {
        m_ll_back = (LinearLayout) view.findViewById(R.id.ll_back);
        m_bt_yes = (Button) view.findViewById(R.id.bt_yes);
        m_bt_reset = (Button) view.findViewById(R.id.bt_reset);

        m_tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        m_bt_start_time = (Button) view.findViewById(R.id.bt_start_time);
        m_tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        m_bt_end_time = (Button) view.findViewById(R.id.bt_end_time);

        m_rg_time = (RadioGroup) view.findViewById(R.id.rg_time);
        m_rb_today = (RadioButton) view.findViewById(R.id.rb_today);
        m_rb_week = (RadioButton) view.findViewById(R.id.rb_week);
        m_rb_month = (RadioButton) view.findViewById(R.id.rb_month);

        m_tv_start_time.setOnClickListener(this);
        m_bt_start_time.setOnClickListener(this);
        m_tv_end_time.setOnClickListener(this);
        m_bt_end_time.setOnClickListener(this);
        m_rb_today.setOnClickListener(this);
        m_rb_week.setOnClickListener(this);
        m_rb_month.setOnClickListener(this);

        m_rg_gjType1 = (RadioGroup) view.findViewById(R.id.rg_gjType1);
        m_rg_gjType2 = (RadioGroup) view.findViewById(R.id.rg_gjType2);
        m_rg_gjType3 = (RadioGroup) view.findViewById(R.id.rg_gjType3);
        m_rg_gjType4 = (RadioGroup) view.findViewById(R.id.rg_gjType4);

        m_rb_YuZhiLiang = (RadioButton) view.findViewById(R.id.rb_YuZhiLiang);
        m_rb_YuZhiZhu = (RadioButton) view.findViewById(R.id.rb_YuZhiZhu);
        m_rb_YuZhiQiang = (RadioButton) view.findViewById(R.id.rb_YuZhiQiang);
        m_rb_YuZhiBan = (RadioButton) view.findViewById(R.id.rb_YuZhiBan);

        m_rb_XianJiaoLiang = (RadioButton) view.findViewById(R.id.rb_XianJiaoLiang);
        m_rb_XianJiaoZhu = (RadioButton) view.findViewById(R.id.rb_XianJiaoZhu);
        m_rb_XianJiaoQiang = (RadioButton) view.findViewById(R.id.rb_XianJiaoQiang);
        m_rb_XianJiaoBan = (RadioButton) view.findViewById(R.id.rb_XianJiaoBan);

        m_rb_YuZhiHangJia = (RadioButton) view.findViewById(R.id.rb_YuZhiHangJia);
        m_rb_XuanTiaoBan = (RadioButton) view.findViewById(R.id.rb_XuanTiaoBan);
        m_rb_JianDing = (RadioButton) view.findViewById(R.id.rb_JianDing);
        m_rb_other = (RadioButton) view.findViewById(R.id.rb_other);

        m_rb_YuZhiLiang.setOnClickListener(this);
        m_rb_YuZhiZhu.setOnClickListener(this);
        m_rb_YuZhiQiang.setOnClickListener(this);
        m_rb_YuZhiBan.setOnClickListener(this);

        m_rb_XianJiaoLiang.setOnClickListener(this);
        m_rb_XianJiaoZhu.setOnClickListener(this);
        m_rb_XianJiaoQiang.setOnClickListener(this);
        m_rb_XianJiaoBan.setOnClickListener(this);

        m_rb_YuZhiHangJia.setOnClickListener(this);
        m_rb_XuanTiaoBan.setOnClickListener(this);
        m_rb_JianDing.setOnClickListener(this);
        m_rb_other.setOnClickListener(this);

        m_rg_upLoad = (RadioGroup) view.findViewById(R.id.rg_upLoad);
        m_rb_UploadGJ_Yes = (RadioButton) view.findViewById(R.id.rb_UploadGJ_Yes);
        m_rb_UploadGJ_No = (RadioButton) view.findViewById(R.id.rb_UploadGJ_No);

        m_rb_UploadGJ_Yes.setOnClickListener(this);
        m_rb_UploadGJ_No.setOnClickListener(this);

        m_gv_DevNum = (GridView) view.findViewById(R.id.gv_DevNum);
    }

    /**
     * With b true, every filter is set to its empty default; with b false, each is copied from the
     * shared Bean_LouBanGJLimit instance. Each call queries the device numbers again and builds a
     * new adapter for the grid.
     */
    private void initData(boolean b) {
        mDevNumInfoList = DaoUtils.getSingleTon().queryLBGJDevNo();
        mDevNumAdapter = new Adt_Zview_LBGJlimitPW(mContext, mDevNumInfoList);
        this.m_gv_DevNum.setAdapter(mDevNumAdapter);
        this.m_gv_DevNum.setOnItemClickListener(this);

        if (b) // 重置
        {
            m_strStartTime = "";
            m_strEndTime = "";
            m_nSelTimeType = -1;

            m_nGJType = -1;
            m_nUpLoadStatus = 0;
            m_StrDevNo = "";
        } else {
            m_strStartTime = Bean_LouBanGJLimit.getInstance().strStartTime;
            m_strEndTime = Bean_LouBanGJLimit.getInstance().strEndTime;
            m_nSelTimeType = Bean_LouBanGJLimit.getInstance().nSelTimeType;

            m_nGJType = Bean_LouBanGJLimit.getInstance().nGJType;
            m_nUpLoadStatus = Bean_LouBanGJLimit.getInstance().nUpLoadStatus;
            m_StrDevNo = Bean_LouBanGJLimit.getInstance().strDevNo;
        }

        // Each group is cleared before the stored value is applied, so a -1 or an out-of-range
        // value leaves nothing checked. setChecked does not fire the click listeners, so restoring
        // the buttons here does not toggle the fields.
        m_rg_time.clearCheck();
        if (m_nSelTimeType == 0) // 今日
            m_rb_today.setChecked(true);
        else if (m_nSelTimeType == 1) // 近一周
            m_rb_week.setChecked(true);
        else if (m_nSelTimeType == 2) // 近一月
            m_rb_month.setChecked(true);
        setStartTimeTv();
        setEndTimeTv();

        m_rg_upLoad.clearCheck();
        m_rg_gjType1.clearCheck();
        m_rg_gjType2.clearCheck();
        m_rg_gjType3.clearCheck();
        m_rg_gjType4.clearCheck();

        if (m_nUpLoadStatus == 1)// 未上传
            m_rb_UploadGJ_No.setChecked(true);
        else if (m_nUpLoadStatus == 2) // 已上传
            m_rb_UploadGJ_Yes.setChecked(true);

        if (m_nGJType == 0)// 现浇板
            m_rb_XianJiaoBan.setChecked(true);
        else if (m_nGJType == 1) // 预制板
            m_rb_YuZhiBan.setChecked(true);
        else if (m_nGJType == 2) // 现浇梁
            m_rb_XianJiaoLiang.setChecked(true);
        else if (m_nGJType == 3) // 预制梁
            m_rb_YuZhiLiang.setChecked(true);
        else if (m_nGJType == 4) // 现浇墙
            m_rb_XianJiaoQiang.setChecked(true);
        else if (m_nGJType == 5) // 预制墙
            m_rb_YuZhiQiang.setChecked(true);
        else if (m_nGJType == 6) // 现浇柱
            m_rb_XianJiaoZhu.setChecked(true);
        else if (m_nGJType == 7) // 预制柱
            m_rb_YuZhiZhu.setChecked(true);
        else if (m_nGJType == 8) // 预制桁架
            m_rb_YuZhiHangJia.setChecked(true);
        else if (m_nGJType == 9) // 悬挑板
            m_rb_XuanTiaoBan.setChecked(true);
        else if (m_nGJType == 10) // 检定
            m_rb_JianDing.setChecked(true);
        else if (m_nGJType == 11) // 其他
            m_rb_other.setChecked(true);

        // The adapter is given the selected device number; an empty string matches no entry.
        mDevNumAdapter.setStrDevNO(m_StrDevNo);
    }

    /**
     * These getters return the current working values; the host reads them, typically when its
     * confirm handler runs, because nothing in this class writes them back to Bean_LouBanGJLimit.
     */
    public int getnUpLoadStatus() {
        return m_nUpLoadStatus;
    }

    public String getStrDevNo() {
        return m_StrDevNo;
    }

    public int getnGJType() {
        return m_nGJType;
    }

    public String getStrStartTime() {
        return m_strStartTime;
    }

    public String getStrEndTime() {
        return m_strEndTime;
    }

    public int getnSelTimeType() {
        return m_nSelTimeType;
    }

    /**
     * The popup never dismisses itself; closing and applying the filter are left to the listeners
     * the host passes in.
     */
    public void setBackOnClickListener(View.OnClickListener l) {
        m_ll_back.setOnClickListener(l);
    }

    public void setYesOnClickListener(View.OnClickListener l) {
        m_bt_yes.setOnClickListener(l);
    }

    public void setResetOnClickListener(View.OnClickListener l) {
        m_bt_reset.setOnClickListener(l);
    }

    /**
     * initView looks up the same views again and re-attaches this class as their listener, then
     * initData(true) clears every field and check and reloads the device grid.
     */
    public void setReset() {
        this.initView(mContentView);
        this.initData(true);
    }

    // m_nGJType 0现浇板，1预制板，2现浇梁，3预制梁，4现浇墙，5预制墙，6现浇柱，7预制柱，8预制桁架，9悬挑板，10检定，11其他
    private void setGJType(int ntype) {
        // 如果再次点击，则取消选中
        if (this.m_nGJType == ntype) {
            this.m_nGJType = -1;
            m_rg_gjType1.clearCheck();
            m_rg_gjType2.clearCheck();
            m_rg_gjType3.clearCheck();
            m_rg_gjType4.clearCheck();
            return;
        }
        m_nGJType = ntype;
        if (this.m_nGJType <= 2) {
            // group2,3,4清除
            m_rg_gjType2.clearCheck();
            m_rg_gjType3.clearCheck();
            m_rg_gjType4.clearCheck();
            return;
        }
        if (this.m_nGJType <= 5) {
            // group1,3,4清除
            m_rg_gjType1.clearCheck();
            m_rg_gjType3.clearCheck();
            m_rg_gjType4.clearCheck();
            return;
        }
        if (this.m_nGJType <= 8) {
            // group1,2,4清除
            m_rg_gjType1.clearCheck();
            m_rg_gjType2.clearCheck();
            m_rg_gjType4.clearCheck();
            return;
        }
        if (this.m_nGJType <= 11) {
            // group1,2,3清除
            m_rg_gjType1.clearCheck();
            m_rg_gjType2.clearCheck();
            m_rg_gjType3.clearCheck();
            return;
        }
    }

    /**
     * Returns midnight at the start of the current day in the device's default time zone.
     */
    private static Date getStartTime() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTime();
    }

    /**
     * Returns the current day at 23:59:59, with the millisecond field set to 59.
     */
    private static Date getEndTime() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 59);
        return todayEnd.getTime();
    }

    /**
     * Holds the formatted end of the current day; only monthInner writes it.
     */
    private String m_strToday = "";

    /**
     * Sets the end to today and the start to today shifted by add units of the Calendar field
     * type, at midnight. Calendar.add rolls the shift over the larger fields: seven days back
     * from the third day of the year lands in the previous year, and one month back from March 31
     * gives the last day of February.
     */
    private void monthInner(int type, int add) {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 59);
        // The end string is formatted before add runs, so it always stays today. The same Calendar
        // is then shifted back and set to midnight for the start. For example, DAY_OF_YEAR with -7
        // on the 10th of a month gives a start on the 3rd at 00:00:00 and an end on the 10th at
        // 23:59:59.
        this.m_strToday = Util_DateFormat.getInstance().dateFormat1(todayEnd.getTime());
        m_strEndTime = m_strToday;
        todayEnd.add(type, add);
        todayEnd.set(Calendar.HOUR_OF_DAY, 0);
        todayEnd.set(Calendar.MINUTE, 0);
        todayEnd.set(Calendar.SECOND, 0);
        todayEnd.set(Calendar.MILLISECOND, 0);
        m_strStartTime = Util_DateFormat.getInstance().dateFormat1(todayEnd.getTime());
    }

    private void setStartTimeTv() {
        // Any string of ten or fewer characters shows as empty, so only values that carry a time
        // part after the date appear in the text view.
        if (m_strStartTime.equals("") || m_strStartTime.length() <= 10) {
            m_tv_start_time.setText("");
        } else {
            m_tv_start_time.setText(m_strStartTime.substring(0, 10));
        }
    }

    private void setEndTimeTv() {
        if (m_strEndTime.equals("") || m_strEndTime.length() <= 10) {
            m_tv_end_time.setText("");
        } else {
            m_tv_end_time.setText(m_strEndTime.substring(0, 10));
        }
    }

    // 当前选择的日期：0开始日期，1结束日期
    private int mDataType;

    /**
     * The picker opens on today's date. dateFormat3 is split on '-' into year, month and day, and
     * the month is reduced by one because DatePickerDialog counts months from zero.
     * setCancelable(false) stops the back key and outside touches from closing the dialog, so only
     * its own buttons close it.
     */
    public void setFinishTime(View view) {
        String local = Util_DateFormat.getInstance().dateFormat3(new Date());
        String[] time = local.split("-");

        m_DatePickerDialog = new DatePickerDialog(mContext, mDateSetListener, Integer.valueOf(time[0]),
                Integer.valueOf(time[1]) - 1, Integer.valueOf(time[2]));

        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();
    }

    private DatePickerDialog m_DatePickerDialog;

    /**
     * Reads the date from the picker rather than the callback arguments, adds one to the
     * zero-based month, and pads single digits: month 3 and day 5 become "03" and "05". This gives
     * a fixed-width yyyy-MM-dd string that updateTvShiGongDate can compare as a number.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            String month;
            String day;
            int count = datePicker.getMonth() + 1;
            int dayCount = datePicker.getDayOfMonth();
            String year1 = String.valueOf(datePicker.getYear());
            month = String.valueOf(count);
            if (count / 10 == 0) {
                month = "0" + month;
            }
            day = String.valueOf(dayCount);
            if (dayCount / 10 == 0) {
                day = "0" + day;
            }
            updateTvShiGongDate(year1 + "-" + month + "-" + day);
        }
    };

    /**
     * The new date is checked against the text shown for the other bound, not against the stored
     * string, and an empty text skips the check. If the order is wrong, an alert is shown through
     * the host activity, which must be a Base_Activity for the cast to work, and nothing changes.
     * If the date is accepted, the start gets 00:00:00 or the end gets 23:59:59, and the
     * quick-range selection is cleared because the range is now custom.
     */
    public void updateTvShiGongDate(String date) {
        if (mDataType == 0) { // 开始日期

            String endTime = m_tv_end_time.getText().toString().trim();
            if (date != null && date.length() > 0 && endTime != null && endTime.length() > 0
                    && !endTime.equals("年-月-日")) {
                // Removing the dashes turns yyyy-MM-dd into yyyyMMdd, for example a month of 03
                // and day of 05 gives yyyy0305. Since both strings have fixed width, comparing the
                // integers orders the dates correctly.
                Integer intStart = Integer.valueOf(date.replace("-", ""));

                Integer intEnd = Integer.valueOf(endTime.replace("-", ""));

                if (intStart > intEnd) {
                    ((Base_Activity) mContext).alertDialog(mContext, "开始时间不得大于结束时间");
                    return;
                }
            }

            m_strStartTime = date + " 00:00:00";
            setStartTimeTv();
            m_rg_time.clearCheck();
            m_nSelTimeType = -1;
        } else if (mDataType == 1) {// 结束日期
            String startday = m_tv_start_time.getText().toString().trim();
            if (date != null && date.length() > 0 && startday != null && startday.length() > 0
                    && !startday.equals("年-月-日")) {
                Integer intStart = Integer.valueOf(date.replace("-", ""));

                Integer intEnd = Integer.valueOf(startday.replace("-", ""));

                if (intStart < intEnd) {
                    ((Base_Activity) mContext).alertDialog(mContext, "结束时间不得小于开始时间");
                    return;
                }
            }
            m_strEndTime = date + " 23:59:59";
            setEndTimeTv();
            m_rg_time.clearCheck();
            m_nSelTimeType = -1;
        }
    }

    /**
     * Called when the active quick range is clicked again; it removes both bounds and the radio
     * check.
     */
    private void resetTime() {
        m_nSelTimeType = -1;
        m_rg_time.clearCheck();
        m_strStartTime = "";
        m_strEndTime = "";
        setStartTimeTv();
        setEndTimeTv();
    }

    /**
     * Each quick-range button toggles: clicking the active one calls resetTime, and clicking any
     * other one computes a new range and replaces any dates picked by hand.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time: // 开始时间
            case R.id.bt_start_time:
                mDataType = 0;
                setFinishTime(view);
                break;
            case R.id.tv_end_time: // 结束时间
            case R.id.bt_end_time:
                m_tv_end_time.setTag(true);
                m_tv_start_time.setTag(false);
                mDataType = 1;
                setFinishTime(view);
                break;
            case R.id.rb_today: // 今日
                if (m_nSelTimeType == 0) {
                    resetTime();
                } else {
                    m_nSelTimeType = 0;
                    // Today's range runs from midnight to 23:59:59 of the current day.
                    m_strStartTime = Util_DateFormat.getInstance().dateFormat1(getStartTime());
                    m_strEndTime = Util_DateFormat.getInstance().dateFormat1(getEndTime());
                    setStartTimeTv();
                    setEndTimeTv();
                }
                break;
            case R.id.rb_week: // 近一周
                if (m_nSelTimeType == 1) {
                    resetTime();
                } else {
                    m_nSelTimeType = 1;
                    // Moves back seven days from today, so the range covers eight dates, with
                    // today included.
                    monthInner(Calendar.DAY_OF_YEAR, -7);
                    setStartTimeTv();
                    setEndTimeTv();
                }
                break;
            case R.id.rb_month: // 近一月
                if (m_nSelTimeType == 2) {
                    resetTime();
                } else {
                    m_nSelTimeType = 2;
                    // Calendar.add on MONTH keeps the day of the month where it can, so a range
                    // started on the 15th runs from the 15th of the previous month.
                    monthInner(Calendar.MONTH, -1);
                    setStartTimeTv();
                    setEndTimeTv();
                }
                break;

            // Each button maps to a fixed code from the m_nGJType comment; the codes do not follow
            // the order of the buttons, so a new button needs both a case here and a matching
            // branch in initData.
            case R.id.rb_YuZhiLiang: // 预制梁
                setGJType(3);
                break;
            case R.id.rb_YuZhiZhu: // 预制柱
                setGJType(7);
                break;
            case R.id.rb_YuZhiQiang: // 预制墙
                setGJType(5);
                break;
            case R.id.rb_YuZhiBan: // 预制板
                setGJType(1);
                break;
            case R.id.rb_XianJiaoLiang: // 现浇梁
                setGJType(2);
                break;
            case R.id.rb_XianJiaoZhu: // 现浇柱
                setGJType(6);
                break;
            case R.id.rb_XianJiaoQiang: // 现浇墙
                setGJType(4);
                break;
            case R.id.rb_XianJiaoBan: // 现浇板
                setGJType(0);
                break;
            case R.id.rb_YuZhiHangJia: // 预制桁架
                setGJType(8);
                break;
            case R.id.rb_XuanTiaoBan: // 悬挑板
                setGJType(9);
                break;
            case R.id.rb_JianDing: // 检定
                setGJType(10);
                break;
            case R.id.rb_other: // 其他
                setGJType(11);
                break;

            case R.id.rb_UploadGJ_Yes: // 已上传
                // Clicking the checked status clears the group and resets the field to 0 (no
                // filter). Clicking the other status makes the group switch the check to it, and
                // the field is updated to match.
                if (m_nUpLoadStatus == 2) {
                    m_rb_UploadGJ_Yes.setChecked(false);
                    m_nUpLoadStatus = 0;
                    m_rg_upLoad.clearCheck();
                } else {
                    m_nUpLoadStatus = 2;
                    m_rb_UploadGJ_Yes.setChecked(true);
                }
                break;
            case R.id.rb_UploadGJ_No: // 未上传
                if (m_nUpLoadStatus == 1) {
                    m_rb_UploadGJ_No.setChecked(false);
                    m_nUpLoadStatus = 0;
                    m_rg_upLoad.clearCheck();
                } else {
                    m_nUpLoadStatus = 1;
                    m_rb_UploadGJ_No.setChecked(true);
                }
                break;
        }
    }

    /**
     * The size check ignores a position beyond the loaded list or a null list. Clicking the
     * selected device deselects it, and clicking another one replaces the selection. Either way
     * the adapter is given the new value so it can mark the selected cell.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (mDevNumInfoList != null && mDevNumInfoList.size() > position) {
            if (m_StrDevNo.equals(mDevNumInfoList.get(position))) {
                m_StrDevNo = "";
                mDevNumAdapter.setStrDevNO(m_StrDevNo);
            } else {
                m_StrDevNo = mDevNumInfoList.get(position);
                mDevNumAdapter.setStrDevNO(m_StrDevNo);
            }
        }
    }
}
