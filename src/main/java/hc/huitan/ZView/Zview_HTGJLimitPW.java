/*
 * A side popup that collects list filters: a time range (today, week or month presets, or dates
 * picked by hand), an upload status, and selections in three grids whose items live in lists on
 * the Bean_HuiTanGJLimit singleton. The constructor inflates the layout, binds views, then loads
 * the saved state from that singleton. Date fields open a DatePickerDialog whose result flows
 * through mDateSetListener into updateTvShiGongDate, which checks it against the other field
 * before storing it. Callers attach their own back, yes and reset listeners, read the choices
 * through the getters, and call setReset to clear everything.
 */
package hc.huitan.ZView;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import hc.huitan.adapter.Adt_Zview_HTGJLimitPWType;
import hc.huitan.adapter.Adt_Zview_HTGJlimitPW;
import hc.huitan.bean.Bean_HuiTanGJLimit;

import java.util.Calendar;
import java.util.Date;

/**
 * One instance serves as click listener for the date and radio controls and as item listener for
 * all three grids, and tells them apart by view id.
 */
public class Zview_HTGJLimitPW extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Context mContext;
	private View mView;
	private LinearLayout m_ll_back;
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
	private RadioGroup m_rg_upLoad;
	private RadioButton m_rb_UploadGJ_Yes;
	private RadioButton m_rb_UploadGJ_No;
	private View mContentView;

	/**
	 * Which field the next picked date goes to: 0 for start, 1 for end; set in onClick before the
	 * picker opens.
	 */
	private int mDataType;
	private DatePickerDialog m_DatePickerDialog;

	// DEF value
	public int m_nUpLoadStatus = 0;
	/**
	 * -1 means no preset; 0 is today, 1 week and 2 month.
	 */
	private int m_nSelTimeType = 0-1;
	/**
	 * Empty means unset; a set value is a date followed by a time, and only its first 10
	 * characters are shown.
	 */
	private String m_strStartTime = "";
	private String m_strEndTime = "";
	private String m_strToday = "";
	private Adt_Zview_HTGJLimitPWType mGJTypeAdapter;
	private Adt_Zview_HTGJlimitPW mDevNumAdapter;
	private Adt_Zview_HTGJlimitPW mDevNameAdapter;
	private GridView m_gv_GJType;
	private GridView m_gv_DevNum;
	private GridView m_gv_DevName;

	/**
	 * initView must run before initData, because initData fills the grids and radio buttons that
	 * initView looks up.
	 */
	public Zview_HTGJLimitPW(final Context context) {
		mContext = context;
		LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContentView = mLayoutInflater.inflate(R.layout.zview_htgj_limitpw, null);
		this.setContentView(mContentView);
		// Fixed width from a dimension resource and full height, so the panel spans the screen top
		// to bottom.
		this.setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.xhdpi_347dp));
		this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		initView(mContentView);
		initData(false);
		// A non-null background is what lets outside touches dismiss the window on older platform
		// versions.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(false);
		this.setOutsideTouchable(true);
	}

	@Override
	public View getContentView() {
		return super.getContentView();
	}

	/**
	 * Only the date and radio controls get this as listener here; the grids get theirs in
	 * initData, and the yes, reset and back controls get theirs from the caller.
	 */
	private void initView(View mContentView) {
		m_ll_back = (LinearLayout) mContentView.findViewById(R.id.ll_back);
		m_bt_yes = (Button) mContentView.findViewById(R.id.bt_yes);
		m_bt_reset = (Button) mContentView.findViewById(R.id.bt_reset);
		m_tv_start_time = (TextView) mContentView.findViewById(R.id.tv_start_time);
		m_bt_start_time = (Button) mContentView.findViewById(R.id.bt_start_time);
		m_tv_end_time = (TextView) mContentView.findViewById(R.id.tv_end_time);
		m_bt_end_time = (Button) mContentView.findViewById(R.id.bt_end_time);
		m_rg_time = (RadioGroup) mContentView.findViewById(R.id.rg_time);
		m_rb_today = (RadioButton) mContentView.findViewById(R.id.rb_today);
		m_rb_week = (RadioButton) mContentView.findViewById(R.id.rb_week);
		m_rb_month = (RadioButton) mContentView.findViewById(R.id.rb_month);
		m_tv_start_time.setOnClickListener(this);
		m_bt_start_time.setOnClickListener(this);
		m_tv_end_time.setOnClickListener(this);
		m_bt_end_time.setOnClickListener(this);
		m_rb_today.setOnClickListener(this);
		m_rb_week.setOnClickListener(this);
		m_rb_month.setOnClickListener(this);
		m_rg_upLoad = (RadioGroup) mContentView.findViewById(R.id.rg_upLoad);
		m_rb_UploadGJ_Yes = (RadioButton) mContentView.findViewById(R.id.rb_UploadGJ_Yes);
		m_rb_UploadGJ_No = (RadioButton) mContentView.findViewById(R.id.rb_UploadGJ_No);
		m_rb_UploadGJ_Yes.setOnClickListener(this);
		m_rb_UploadGJ_No.setOnClickListener(this);
		m_gv_GJType = (GridView) mContentView.findViewById(R.id.gv_GJType);
		m_gv_DevNum = (GridView) mContentView.findViewById(R.id.gv_DevNum);
		m_gv_DevName = (GridView) mContentView.findViewById(R.id.gv_DevName);
	}

	/**
	 * Both paths pass the singleton's two device lists to the DAO queries and build fresh adapters
	 * over the singleton's lists; only then does bReset choose between clearing or restoring
	 * state.
	 */
	private void initData(boolean bReset) {
		DaoUtils.getSingleTon().queryHTGJDevNo(Bean_HuiTanGJLimit.getInstance().devNumInfoList);
		DaoUtils.getSingleTon().queryHTGJDevName(Bean_HuiTanGJLimit.getInstance().devNameInfoList);
		mGJTypeAdapter = new Adt_Zview_HTGJLimitPWType(mContext, Bean_HuiTanGJLimit.getInstance().gjTypeList);
		mDevNumAdapter = new Adt_Zview_HTGJlimitPW(mContext, Bean_HuiTanGJLimit.getInstance().devNumInfoList);
		mDevNameAdapter = new Adt_Zview_HTGJlimitPW(mContext, Bean_HuiTanGJLimit.getInstance().devNameInfoList);
		m_gv_DevNum.setAdapter(mDevNumAdapter);
		m_gv_DevNum.setOnItemClickListener(this);
		m_gv_DevName.setAdapter(mDevNameAdapter);
		m_gv_DevName.setOnItemClickListener(this);
		m_gv_GJType.setAdapter(mGJTypeAdapter);
		m_gv_GJType.setOnItemClickListener(this);
		if (bReset)
		{
			// Only the local copies are cleared; the singleton's saved time and status fields are
			// left as they were.
			m_strStartTime = "";
			m_strEndTime = "";
			m_nSelTimeType = 0-1;
			m_nUpLoadStatus = 0; // show all;
			for (int i = 0; i < Bean_HuiTanGJLimit.getInstance().gjTypeList.size(); i++)
			{
				Bean_HuiTanGJLimit.getInstance().gjTypeList.get(i).bSelect = false;
			}
			int i = 0;
			for (i = 0; i < Bean_HuiTanGJLimit.getInstance().devNumInfoList.size(); i++)
			{
				Bean_HuiTanGJLimit.getInstance().devNumInfoList.get(i).bSelect = false;
			}

			for (i = 0; i < Bean_HuiTanGJLimit.getInstance().devNameInfoList.size(); i++)
			{
				Bean_HuiTanGJLimit.getInstance().devNameInfoList.get(i).bSelect = false;
			}
		}
		else
		{
			// Restores the last saved filter, so reopening the panel shows the earlier choice.
			m_strStartTime = Bean_HuiTanGJLimit.getInstance().strStartTime;
			m_strEndTime = Bean_HuiTanGJLimit.getInstance().strEndTime;
			m_nSelTimeType = Bean_HuiTanGJLimit.getInstance().nSelTimeType;
			m_nUpLoadStatus = Bean_HuiTanGJLimit.getInstance().nUpLoadStatus;
		}

		// Clearing first means a type of -1 leaves every preset unchecked; a saved 1, for example,
		// checks only the week button.
		m_rg_time.clearCheck();
		if (m_nSelTimeType == 0)
			m_rb_today.setChecked(true);
		else if (m_nSelTimeType == 1)
			m_rb_week.setChecked(true);
		else if (m_nSelTimeType == 2)
			m_rb_month.setChecked(true);

		setStartTimeTv();
		setEndTimeTv();

		// A status of 0 leaves both upload buttons unchecked.
		m_rg_upLoad.clearCheck();
		if (m_nUpLoadStatus == 1)
			m_rb_UploadGJ_No.setChecked(true);
		else if (m_nUpLoadStatus == 2)
			m_rb_UploadGJ_Yes.setChecked(true);
	}

	public int getnGJType() {
		return 0;
	};

	public int getnUpLoadStatus() {
		return m_nUpLoadStatus;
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
	 * The popup does not dismiss itself on these controls; the caller's listener decides what
	 * happens.
	 */
	public void setBackOnClickListener(android.view.View.OnClickListener l) {
		m_ll_back.setOnClickListener(l);
	}

	public void setYesOnClickListener(android.view.View.OnClickListener l) {
		m_bt_yes.setOnClickListener(l);
	}

	public void setResetOnClickListener(android.view.View.OnClickListener l) {
		m_bt_reset.setOnClickListener(l);
	}

	/**
	 * Runs the view lookup again, then initData(true), which clears every grid item's bSelect flag
	 * and the local time and status fields, and rebuilds all three adapters.
	 */
	public void setReset() {
		initView(mContentView);
		initData(true);
	}

	// begin of date & time
	private static Date getStartTime() {
		Calendar todayStart = Calendar.getInstance();
		todayStart.set(Calendar.HOUR_OF_DAY, 0);
		todayStart.set(Calendar.MINUTE, 0);
		todayStart.set(Calendar.SECOND, 0);
		todayStart.set(Calendar.MILLISECOND, 0);
		return todayStart.getTime();
	}

	/**
	 * Today at 23:59:59, with the millisecond field set to 59.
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
	 * End is today at 23:59:59 and start is the shifted day at 00:00:00. A week back from day 15
	 * of a month starts on day 8. Calendar.add carries a shift past the start of a month or year
	 * into the one before, and a month step keeps the day within the shorter month.
	 */
	private void monthInner(int field, int delta) {
		Calendar todayEnd = Calendar.getInstance();
		todayEnd.set(Calendar.HOUR_OF_DAY, 23);
		todayEnd.set(Calendar.MINUTE, 59);
		todayEnd.set(Calendar.SECOND, 59);
		todayEnd.set(Calendar.MILLISECOND, 59);
		// m_strToday and the end string both hold the end of today.
		m_strToday = Util_DateFormat.getInstance().dateFormat1(todayEnd.getTime());
		m_strEndTime = m_strToday;

		// step back from today and take the start of that day;
		todayEnd.add(field, delta);
		todayEnd.set(Calendar.HOUR_OF_DAY, 0);
		todayEnd.set(Calendar.MINUTE, 0);
		todayEnd.set(Calendar.SECOND, 0);
		todayEnd.set(Calendar.MILLISECOND, 0);
		m_strStartTime = Util_DateFormat.getInstance().dateFormat1(todayEnd.getTime());
	}

	/**
	 * A string of 10 characters or fewer, including an empty one, clears the text, so an unset
	 * start shows blank.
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

	// end of date & time

	public void setFinishTime(View view) {
		Date nowdate = new Date();
		Util_DateFormat format = Util_DateFormat.getInstance();
		String arry[] = format.dateFormat3(nowdate).split("-");
		m_DatePickerDialog = new DatePickerDialog(mContext, mDateSetListener, Integer.valueOf(arry[0]), Integer.valueOf(arry[1]) - 1, Integer.valueOf(arry[2]));
		// Not cancelable, so back presses and outside taps do not close it.
		m_DatePickerDialog.setCancelable(false);
		m_DatePickerDialog.show();
	}

	/**
	 * Builds a zero-padded year-month-day string from the picker's own values rather than the
	 * callback arguments.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			String mon = "";
			String day = "";
			String strYear = String.valueOf(view.getYear());
			int month = view.getMonth();
			int dat = view.getDayOfMonth();
			// The picker's month is zero-based; month index 2 with day 5 becomes "03" and "05".
			month = month + 1;
			// The four branches cover each mix of one- and two-digit month and day, padding with a
			// leading zero only when the value is below 10.
			if (month / 10 == 0 && dat / 10 == 0) {
				mon = "0" + month;
				day = "0" + dat;
				mon = strYear + "-" + mon + "-" + day;
			} else if (month / 10 == 0 && dat / 10 > 0) {
				mon = "0" + month;
				day = "" + dat;
				mon = strYear + "-" + mon + "-" + day;
			} else if (month / 10 > 0 && dat / 10 == 0) {
				mon = "" + month;
				day = "0" + dat;
				mon = strYear + "-" + mon + "-" + day;
			} else {
				mon = month + "";
				day = dat + "";
				mon = strYear + "-" + mon + "-" + day;
			}
			updateTvShiGongDate(mon);

		}
	};

	/**
	 * The check compares the picked date with the displayed text of the other field; both are
	 * zero-padded, so once the dashes are removed they become eight-digit numbers whose order
	 * matches calendar order.
	 */
	public void updateTvShiGongDate(String date) {
		if (mDataType == 0) {
			String endTime = m_tv_end_time.getText().toString().trim();
			// The check is skipped while the end field is empty or shows the placeholder text, so
			// any start date is accepted then.
			if (date != null && date.length() > 0 && endTime != null && endTime.length() > 0 && !endTime.equals("年-月-日")) {

				if (Integer.valueOf(date.replace("-", "")) > Integer.valueOf(endTime.replace("-", ""))) {
					((Base_Activity)mContext).alertDialog(mContext, "开始时间不得大于结束时间");
					return;
				}
			}
			// A start date covers its whole day from midnight, and the preset radio is cleared
			// because a hand-picked date no longer matches any preset.
			m_strStartTime = date + " 00:00:00";
			setStartTimeTv();
			m_rg_time.clearCheck();
			m_nSelTimeType = 0-1;
		} else if (mDataType == 1) {
			String startTime = m_tv_start_time.getText().toString().trim();
			if (date != null && date.length() > 0 && startTime != null && startTime.length() > 0 && !startTime.equals("年-月-日")) {
				if (Integer.valueOf(date.replace("-", "")) < Integer.valueOf(startTime.replace("-", ""))) {
					((Base_Activity)mContext).alertDialog(mContext, "结束时间不得小于开始时间");
					return;
				}
			}
			// An end date runs to the last second of its day, so a range with the same start and
			// end day covers that full day.
			m_strEndTime = date + " 23:59:59";
			setEndTimeTv();
			m_rg_time.clearCheck();
			m_nSelTimeType = 0-1;
		}
	}

	@Override
	public void onClick(View v) {
		boolean bReset = false;
		switch (v.getId()) {
			case R.id.bt_end_time:
				// Only the end-field clicks set these tags; mDataType is what decides which field
				// receives the picked date.
				m_tv_end_time.setTag(true);
				m_tv_start_time.setTag(false);
				mDataType = 1;
				setFinishTime(v);
				break;
			case R.id.bt_start_time:
				mDataType = 0;
				setFinishTime(v);
				break;
			case R.id.tv_end_time:
				m_tv_end_time.setTag(true);
				m_tv_start_time.setTag(false);
				mDataType = 1;
				setFinishTime(v);
				break;
			case R.id.tv_start_time:
				mDataType = 0;
				setFinishTime(v);
				break;
			// Tapping the active preset again turns it off: bReset makes resetTime run after the
			// switch, which unchecks the group and clears both dates.
			case R.id.rb_today: {
				if (m_nSelTimeType == 0)
				{ // if reselect,elect off;
					bReset = true;
				}
				else
				{
					m_nSelTimeType = 0;
					// Today's range runs from midnight to 23:59:59.
					m_strStartTime = Util_DateFormat.getInstance().dateFormat1(getStartTime());
					m_strEndTime = Util_DateFormat.getInstance().dateFormat1(getEndTime());
					setStartTimeTv();
					setEndTimeTv();
				}
				break;
			}
			case R.id.rb_week: {
				if (m_nSelTimeType == 1)
					bReset = true;
				else
				{
					m_nSelTimeType = 1;
					// Seven days back from today, starting at that day's midnight.
					monthInner(Calendar.DAY_OF_YEAR, -7);
					setStartTimeTv();
					setEndTimeTv();
				}
				break;
			}
			case R.id.rb_month: {
				if (m_nSelTimeType == 2)
					bReset = true;
				else
				{
					m_nSelTimeType = 2;
					// One calendar month back, so the range length follows the month's length.
					monthInner(Calendar.MONTH, -1);
					setStartTimeTv();
					setEndTimeTv();
				}
				break;
			}
			// Each upload button toggles: tapping the active one sets the status back to 0 and
			// unchecks the group. These cases return at once, so the time reset below never runs
			// for them.
			case R.id.rb_UploadGJ_Yes:
			{ // if reselect,elect all;
				if (m_nUpLoadStatus == 2)
				{ // reset select;
					m_rb_UploadGJ_Yes.setChecked(false);
					m_nUpLoadStatus = 0;
					m_rg_upLoad.clearCheck();
				}
				else
				{
					m_nUpLoadStatus = 2;
					m_rb_UploadGJ_Yes.setChecked(true);
				}
				return;
			}

			case R.id.rb_UploadGJ_No:
			{
				if (m_nUpLoadStatus == 1)
				{ // reset select;
					m_rb_UploadGJ_No.setChecked(false);
					m_nUpLoadStatus = 0;
					m_rg_upLoad.clearCheck();
				}
				else
				{
					m_nUpLoadStatus = 1;
					m_rb_UploadGJ_No.setChecked(true);
				}
				return;
			}
		}

		if (bReset)
			resetTime();
	}

	/**
	 * Returns the time filter to its unset state: no preset, empty strings and blank fields.
	 */
	private void resetTime() {
		m_nSelTimeType = 0-1;
		m_rg_time.clearCheck();
		m_strStartTime = "";
		m_strEndTime = "";
		setStartTimeTv();
		setEndTimeTv();
	}

	@Override
	public void onItemClick(AdapterView<?> view, View view1, int position, long id) {
		switch (view.getId()) {
			case R.id.gv_GJType:
				mGJTypeAdapter.updateSelect(position);
				break;
			case R.id.gv_DevNum:
				mDevNumAdapter.updateSelect(position);
				break;
			case R.id.gv_DevName:
				mDevNameAdapter.updateSelect(position);
				break;
		}
	}
}
