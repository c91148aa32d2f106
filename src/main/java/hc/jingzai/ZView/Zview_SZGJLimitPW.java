/*
 * A filter popup where the user picks a date range (a today, week or month preset, or start and
 * end dates from a picker), one of three status options, and entries in two grids. On creation and
 * on reset, `initData` builds both grid adapters on lists held by `Bean_JZGJLimit`. Without a
 * reset it restores the saved range and status from that singleton. A reset clears local state and
 * the `bSelect` flags on those shared lists. The popup does not dismiss itself or save anything:
 * the caller attaches back, yes and reset listeners and reads the choices through the getters.
 * Each radio option acts as a toggle, so clicking the one already chosen clears that filter.
 */
package hc.jingzai.ZView;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import hc.acommon.utils.Util_DateFormat;
import hc.jingzai.adapter.Adt_Zview_JZGJlimitPW;
import hc.jingzai.bean.Bean_JZGJLimit;
import hc.jingzai.bean.Bean_JZSYType;
import hc.jingzai.db.JZDaoUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

// 筛选条件弹窗：时间范围、状态、类型与设备编号
public class Zview_SZGJLimitPW extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {


    private View mView;
    /**
     * Status filter: -1 means none, 0 the Ok button, 1 Stop and 2 Ing. The same mapping is used by
     * `initData` and `onClick`.
     */
    public int m_nSYStatus = -1;
    /**
     * Active date preset: -1 means none, 0 today, 1 week, 2 month. Picking a date by hand sets it
     * back to -1.
     */
    private int m_nSelTimeType = -1;
    private Context mContext;
    private LinearLayout 	m_ll_back;
    private Button m_bt_yes;
    private Button m_bt_reset;
    private TextView m_tv_start_time;
    private Button m_bt_start_time;
    private TextView m_tv_end_time;
    private Button m_bt_end_time;
    private RadioGroup m_rg_time;
    private RadioButton m_rb_today;
    private RadioButton m_rb_week;
    private RadioButton m_rb_month;
    private RadioGroup m_rg_SYStatus;
    private RadioButton m_rb_SYStatu_Ing;
    private RadioButton m_rb_SYStatu_Stop;
    private RadioButton m_rb_SYStatu_Ok;
    private GridView m_gv_SZType;
    private GridView m_gv_DevNum;
    private Adt_Zview_JZGJlimitPW mSYTypeAdapter;
    private Adt_Zview_JZGJlimitPW mDevNumAdapter;
    /**
     * Full start and end texts; an empty string means no bound. The text views show only their
     * first ten characters.
     */
    private String m_strStartTime = "";
    private String m_strEndTime = "";
    private String m_strToday = "";
    private DatePickerDialog m_DatePickerDialog;
    /**
     * Which bound the date picker edits: 0 for start, 1 for end. `onClick` sets it before the
     * dialog opens, and `updateTvShiGongDate` reads it when a date comes back.
     */
    private int mDataType;
    private View mContentView;

    public Zview_SZGJLimitPW(Context context) {
        this.mContext = context;
        mContentView = ((LayoutInflater)mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE)).inflate( R.layout.zview_szgj_limitpw, null);
        setContentView(mContentView);
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.xhdpi_347dp);//动态计算宽度
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//高度设置为铺满屏幕
        initView(mContentView);
        initData(false);
        // A background drawable is set together with `setOutsideTouchable(true)`, because
        // `PopupWindow` relies on a background to dismiss on outside touches on older platform
        // versions.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(false);
        setOutsideTouchable(true);
    }

    @Override
    public View getContentView() {
        return super.getContentView();
    }

    /**
     * Only finds views and registers this popup as the click listener for the date fields and
     * radio buttons. Grid item listeners are attached in `initData`, because the adapters are
     * created there.
     */
    private void initView(View rootView) {
        m_ll_back 		= (LinearLayout) rootView.findViewById(R.id.ll_back);
        m_bt_yes        = (Button)rootView.findViewById(R.id.bt_yes);
        m_bt_reset        = (Button)rootView.findViewById(R.id.bt_reset);
        m_tv_start_time = (TextView)rootView.findViewById(R.id.tv_start_time);
        m_bt_start_time = (Button)rootView.findViewById(R.id.bt_start_time);
        m_tv_end_time = (TextView)rootView.findViewById(R.id.tv_end_time);
        m_bt_end_time = (Button)rootView.findViewById(R.id.bt_end_time);
        m_rg_time = (RadioGroup)rootView.findViewById(R.id.rg_time);
        m_rb_today = (RadioButton)rootView.findViewById(R.id.rb_today);
        m_rb_week = (RadioButton)rootView.findViewById(R.id.rb_week);
        m_rb_month = (RadioButton)rootView.findViewById(R.id.rb_month);

        m_tv_start_time.setOnClickListener(this);
        m_bt_start_time.setOnClickListener(this);
        m_tv_end_time.setOnClickListener(this);
        m_bt_end_time.setOnClickListener(this);
        m_rb_today.setOnClickListener(this);
        m_rb_week.setOnClickListener(this);
        m_rb_month.setOnClickListener(this);

        m_rg_SYStatus = (RadioGroup)rootView.findViewById(R.id.rg_SYStatus);
        m_rb_SYStatu_Ing = (RadioButton)rootView.findViewById(R.id.rb_SYStatu_Ing);
        m_rb_SYStatu_Stop = (RadioButton)rootView.findViewById(R.id.rb_SYStatu_Stop);
        m_rb_SYStatu_Ok = (RadioButton)rootView.findViewById(R.id.rb_SYStatu_Ok);

        m_rb_SYStatu_Ing.setOnClickListener(this);
        m_rb_SYStatu_Stop.setOnClickListener(this);
        m_rb_SYStatu_Ok.setOnClickListener(this);

        m_gv_SZType = (GridView) rootView.findViewById(R.id.gv_SZType);
        m_gv_DevNum = (GridView) rootView.findViewById(R.id.gv_DevNum);
    }

    /**
     * 初始化数据
     */
    private void initData(boolean isReset) {

        // The shared device-number list goes to the DAO query before the grid adapter is built on
        // that same list object. The reset loop below then clears `bSelect` on the very objects
        // the grids display.
        JZDaoUtils.getSingleTon().queryJZDevNo(Bean_JZGJLimit.getInstance().devNumInfoList);
        List<Bean_JZSYType> szTypeList = Bean_JZGJLimit.szTypeList;
        mSYTypeAdapter = new Adt_Zview_JZGJlimitPW(mContext, szTypeList);
        mDevNumAdapter = new Adt_Zview_JZGJlimitPW(mContext, Bean_JZGJLimit.getInstance().devNumInfoList);
        m_gv_DevNum.setAdapter(mDevNumAdapter);
        m_gv_DevNum.setOnItemClickListener(this);
        m_gv_SZType.setAdapter(mSYTypeAdapter);
        m_gv_SZType.setOnItemClickListener(this);

        // A reset clears only this popup's fields and the shared selection flags. The range and
        // status stored in the singleton stay as they are until the caller saves new values.
        if (isReset) {
            m_strStartTime = "";
            m_strEndTime = "";
            m_nSelTimeType = -1;
            m_nSYStatus = -1;

            for (int i=0; i<Bean_JZGJLimit.szTypeList.size(); i++) {
                Bean_JZGJLimit.szTypeList.get(i).bSelect = false;
            }
            for (int i=0; i<Bean_JZGJLimit.getInstance().devNumInfoList.size(); i++) {
                Bean_JZGJLimit.getInstance().devNumInfoList.get(i).bSelect = false;
            }

        } else {
            m_strStartTime = Bean_JZGJLimit.getInstance().strStartTime;
            m_strEndTime = Bean_JZGJLimit.getInstance().strEndTime;
            m_nSelTimeType = Bean_JZGJLimit.getInstance().nSelTimeType;
            m_nSYStatus = Bean_JZGJLimit.getInstance().nTestStatus;
        }

        // Clearing first drops any stale check. A value outside 0 to 2 leaves no preset checked.
        m_rg_time.clearCheck();
        if (m_nSelTimeType == 0)
            m_rb_today.setChecked(true);
        else if (m_nSelTimeType == 1)
            m_rb_week.setChecked(true);
        else if (m_nSelTimeType == 2)
            m_rb_month.setChecked(true);

        setStartTimeTv();
        setEndTimeTv();

        m_rg_SYStatus.clearCheck();
        // 0 maps to Ok and 2 to Ing, the reverse of the button order in `initView`.
        if (m_nSYStatus == 0)
            m_rb_SYStatu_Ok.setChecked(true);
        else if (m_nSYStatus == 1)
            m_rb_SYStatu_Stop.setChecked(true);
        else if (m_nSYStatus == 2)
            m_rb_SYStatu_Ing.setChecked(true);
    }

    public int getnUpLoadStatus() {
        return m_nSYStatus;
    }

    public int getnGJType()
    {
        return 0;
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
     * The caller decides what back, yes and reset do, for example calling `setReset` and then
     * reading the getters.
     */
    public void setBackOnClickListener(View.OnClickListener listener) {
        m_ll_back.setOnClickListener(listener);
    }

    public void setYesOnClickListener(View.OnClickListener listener) {
        m_bt_yes.setOnClickListener(listener);
    }

    public void setResetOnClickListener(View.OnClickListener listener) {
        m_bt_reset.setOnClickListener(listener);
    }

    /**
     * 重置各种信息
     */
    public void setReset() {
        initView(mContentView);
        initData(true);
    }

    /**
     * Midnight at the start of the current day, used as the today preset's lower bound.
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
     * The last second of the current day, used as the today preset's upper bound.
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
     * The end is formatted from today's end-of-day before the calendar is shifted, so the end
     * stays today. The start is today moved by `nValue` units of `nFiled`. The week preset passes
     * `DAY_OF_YEAR`, -7 and the month preset `MONTH`, -1.
     */
    private void monthInner(int nFiled, int nValue) {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 59);
        m_strToday = Util_DateFormat.getInstance().dateFormat1(todayEnd.getTime());
        m_strEndTime = m_strToday;

        // Calendar.add rolls a negative amount back across month and year edges, and a month step
        // keeps the day within the shorter month.
        // For example, day 3 of the year minus 7 days lands in the previous year. The time fields
        // are then zeroed, so the start is midnight of that earlier day.
        todayEnd.add(nFiled, nValue);
        todayEnd.set(Calendar.HOUR_OF_DAY, 0);
        todayEnd.set(Calendar.MINUTE, 0);
        todayEnd.set(Calendar.SECOND, 0);
        todayEnd.set(Calendar.MILLISECOND, 0);
        m_strStartTime = Util_DateFormat.getInstance().dateFormat1(todayEnd.getTime());
    }

    /**
     * Picked dates are stored as "yyyy-MM-dd 00:00:00", so the first ten characters are the date.
     * Any text of ten characters or fewer shows as blank.
     */
    private void setStartTimeTv() {
        if (!m_strStartTime.equals("") && m_strStartTime.length() > 10)
            m_tv_start_time.setText(m_strStartTime.substring(0, 10));
        else
            m_tv_start_time.setText("");
    }

    private void setEndTimeTv() {
        if (!m_strEndTime.equals("") && m_strEndTime.length() > 10)
            m_tv_end_time.setText(m_strEndTime.substring(0, 10));
        else
            m_tv_end_time.setText("");
    }

    /**
     * The date is read back from the picker, and its zero-based month is raised by one. Month
     * index 4 becomes 5, and since 5/10 is 0 it is written as "-05". Days are padded the same way,
     * giving a yyyy-MM-dd string.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            String strYear = String.valueOf(datePicker.getYear());
            int nMonth = datePicker.getMonth();
            int nDay = datePicker.getDayOfMonth();
            nMonth +=1;
            String time = "";//选择的时间
            if(nMonth/10==0) {   //5月--》05月
                if (nDay / 10 == 0) time = strYear + "-0" + nMonth + "-0" + nDay;       //5日--》05日
                else time = strYear + "-0" + nMonth + "-" + nDay;
            }else{
                if (nDay / 10 == 0) time = strYear + "-" + nMonth + "-0" + nDay;//5日--》05日
                else time = strYear + "-" + nMonth + "-" + nDay;
            }
            //进行日期比较
            updateTvShiGongDate(time);
        }
    };

    /**
     * Opens the picker on today's date, so the formatted string must split on "-" into year, month
     * and day. The month is lowered by one because the dialog expects a zero-based month. Since
     * the dialog cannot be cancelled, it closes only through its own buttons.
     */
    public void setFinishTime(View view) {
        String str = Util_DateFormat.getInstance().dateFormat3(new Date());
        String[] sDate = str.split("-");
        m_DatePickerDialog = new DatePickerDialog(mContext, mDateSetListener, Integer.valueOf(sDate[0]), Integer.valueOf(sDate[1])-1, Integer.valueOf(sDate[2]));
        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();
    }

    // 更新开始或结束日期
    public void updateTvShiGongDate(String strDate){
        // A new start is checked against the end date shown on screen. Removing the dashes turns
        // yyyy-MM-dd into an eight-digit number whose order matches calendar order. A start later
        // than the end raises an alert and leaves all state unchanged.
        if(mDataType==0){//修改开始日期
            String endDate = m_tv_end_time.getText().toString().trim();
            // The check is skipped when the end view is empty or shows the placeholder text.
            // Showing the alert requires the context to be a `Base_Activity`, otherwise the cast
            // throws `ClassCastException`.
            if (strDate!=null&&strDate.length()>0&&endDate!=null&&endDate.length()>0&&!endDate.equals("年-月-日")){
                if (Integer.valueOf(strDate.replace("-", ""))>Integer.valueOf(endDate.replace("-", ""))) {
                    ((Base_Activity)mContext).alertDialog(mContext,"开始时间不得大于结束时间");
                    return;
                }
            }
            // A manual date replaces any preset, so the preset radio group is cleared and its type
            // reset to -1.
            m_strStartTime = strDate + " 00:00:00";
            setStartTimeTv();
            m_rg_time.clearCheck();
            m_nSelTimeType = -1;
        }else if(mDataType==1){//修改结束日期
            String startDate = m_tv_start_time.getText().toString().trim();
            // This mirrors the start check: an end date earlier than the start shown on screen is
            // rejected with an alert.
            if (strDate!=null&&strDate.length()>0&&startDate!=null&&startDate.length()>0&&!startDate.equals("年-月-日")){
                if (Integer.valueOf(strDate.replace("-", ""))<Integer.valueOf(startDate.replace("-", ""))) {
                    ((Base_Activity)mContext).alertDialog(mContext,"结束时间不得小于开始时间");
                    return;
                }
            }
            // The end bound covers the whole chosen day, up to its last second.
            m_strEndTime = strDate + " 23:59:59";
            setEndTimeTv();
            m_rg_time.clearCheck();
            m_nSelTimeType = -1;
        }
    }

    /**
     * Clears both bounds and the preset, leaving the range unfiltered.
     */
    private void resetTime() {
        m_nSelTimeType = -1;
        m_rg_time.clearCheck();
        m_strStartTime = "";
        m_strEndTime = "";
        setStartTimeTv();
        setEndTimeTv();
    }

    @Override
    public void onClick(View v) {
        // The start and end views and buttons share one path and differ only in `mDataType`.
        switch (v.getId()) {
            case R.id.tv_start_time:
            case R.id.bt_start_time:
                mDataType = 0;
                setFinishTime(v);
                break;
            case R.id.tv_end_time:
            case R.id.bt_end_time:
                m_tv_end_time.setTag(true);
                m_tv_start_time.setTag(false);
                mDataType = 1;
                setFinishTime(v);
                break;

            case R.id.rb_today:
                // Tapping the preset that is already active clears the range. Otherwise the preset
                // computes both bounds and refreshes the two views.
                if (m_nSelTimeType == 0) {
                    resetTime();
                } else {
                    m_nSelTimeType = 0;
                    m_strStartTime = Util_DateFormat.getInstance().dateFormat1(getStartTime());
                    m_strEndTime = Util_DateFormat.getInstance().dateFormat1(getEndTime());
                    setStartTimeTv();
                    setEndTimeTv();
                }
                break;
            case R.id.rb_week:
                if (m_nSelTimeType == 1) {
                    resetTime();
                } else {
                    m_nSelTimeType = 1;
                    // The range runs from midnight seven days ago to the end of today.
                    monthInner(Calendar.DAY_OF_YEAR, -7);
                    setStartTimeTv();
                    setEndTimeTv();
                }
                break;
            case R.id.rb_month:
                if (m_nSelTimeType == 2) {
                    resetTime();
                } else {
                    m_nSelTimeType = 2;
                    // The range runs from midnight on the same day one month back to the end of
                    // today.
                    monthInner(Calendar.MONTH, -1);
                    setStartTimeTv();
                    setEndTimeTv();
                }
                break;

            case R.id.rb_SYStatu_Ok:
                // Tapping the active status clears it. Otherwise the group is cleared before the
                // new button is checked, so only one stays checked.
                if (m_nSYStatus == 0) {
                    resetPileType();
                } else {
                    m_rg_SYStatus.clearCheck();
                    m_rb_SYStatu_Ok.setChecked(true);
                    m_nSYStatus = 0;
                }
                break;
            case R.id.rb_SYStatu_Stop:
                if (m_nSYStatus == 1) {
                    resetPileType();
                } else {
                    m_rg_SYStatus.clearCheck();
                    m_rb_SYStatu_Stop.setChecked(true);
                    m_nSYStatus = 1;
                }
                break;
            case R.id.rb_SYStatu_Ing:
                if (m_nSYStatus == 2) {
                    resetPileType();
                } else {
                    m_rg_SYStatus.clearCheck();
                    m_rb_SYStatu_Ing.setChecked(true);
                    m_nSYStatus = 2;
                }
                break;
        }
    }

    /**
     * Sets no status filter and unchecks all three status buttons.
     */
    private void resetPileType() {
        m_nSYStatus = -1;
        m_rg_SYStatus.clearCheck();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.gv_SZType:
                mSYTypeAdapter.updateSelect(position);
                break;
            case R.id.gv_DevNum:
                mDevNumAdapter.updateSelect(position);
                break;
        }
    }
}
