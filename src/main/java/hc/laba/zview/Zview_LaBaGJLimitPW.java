/*
 * Builds a filter popup that collects three things: a date range, an upload-status choice and a
 * multi-select grid of device numbers. The date range comes either from three presets (today, the
 * last seven days, the last month) or from a date picker. On construction it loads device numbers
 * into the shared Bean_LaBaGJLimit list and restores the range, preset and upload status stored in
 * that singleton. setReset clears them instead. The caller attaches its own back, confirm and
 * reset listeners and reads the chosen values through the getters.
 */
package hc.laba.zview;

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
import hc.laba.adapter.Adt_Zview_LaBaGJlimitPW;
import hc.laba.bean.Bean_LaBaGJLimit;
import hc.laba.db.LaBaDaoUtils;

import java.util.Calendar;
import java.util.Date;

public class Zview_LaBaGJLimitPW extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Context mContext;
	private View mContentView;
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
	private RadioButton m_rb_UploadGJ_No;
	private RadioButton m_rb_UploadGJ_Yes;
	private GridView m_gv_DevNum;

	/**
	 * 0 means no upload filter, 1 is set by the "No" button and 2 by the "Yes" button; clicking
	 * the already chosen button again returns it to 0.
	 */
	public int m_nUpLoadStatus = 0;
	private Adt_Zview_LaBaGJlimitPW mDevNumAdapter;

	/**
	 * -1 means no preset is active; 0 is today, 1 is the last week and 2 is the last month. Any
	 * date picked by hand sets it back to -1.
	 */
	private int m_nSelTimeType = -1;
	/**
	 * Start and end are full date-time strings (date plus " 00:00:00" or " 23:59:59"); an empty
	 * string means that bound is unset.
	 */
	private String m_strStartTime = "";
	private String m_strEndTime = "";
	private String m_strToday = "";
	private DatePickerDialog m_DatePickerDialog;
	private View mView;
	// 0: the picked date is the start date, 1: the picked date is the end date
	private int mDataType;

	/**
	 * initView must run before initData, because initData fills and checks the views that initView
	 * looks up.
	 */
	public Zview_LaBaGJLimitPW(Context context) {
		super();
		mContext = context;
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContentView = layoutInflater.inflate(R.layout.zview_labagj_limitpw, null);
		setContentView(mContentView);
		setWidth(context.getResources().getDimensionPixelSize(R.dimen.xhdpi_347dp));
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		initView(mContentView);
		initData(false);
		// The popup is given a background drawable together with outside-touchable, the
		// combination PopupWindow uses to dismiss on a touch outside it; not being focusable
		// leaves key focus with the activity.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(false);
		setOutsideTouchable(true);
	}

	@Override
	public View getContentView() {
		return super.getContentView();
	}

	/**
	 * setReset calls this again, so it must stay free of side effects beyond lookups and listener
	 * registration; registering the same listener twice just replaces it.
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

		// The text and its button open the same picker, so either can be tapped.
		m_tv_start_time.setOnClickListener(this);
		m_bt_start_time.setOnClickListener(this);
		
		m_tv_end_time.setOnClickListener(this);
		m_bt_end_time.setOnClickListener(this);
		
		m_rb_today.setOnClickListener(this);
		m_rb_week.setOnClickListener(this);
		m_rb_month.setOnClickListener(this);

		m_rg_upLoad = (RadioGroup) view.findViewById(R.id.rg_upLoad);
		m_rb_UploadGJ_Yes = (RadioButton) view.findViewById(R.id.rb_UploadGJ_Yes);
		m_rb_UploadGJ_No = (RadioButton) view.findViewById(R.id.rb_UploadGJ_No);
		m_rb_UploadGJ_Yes.setOnClickListener(this);
		m_rb_UploadGJ_No.setOnClickListener(this);

		m_gv_DevNum = (GridView) view.findViewById(R.id.gv_DevNum);
	}

	/**
	 * Each call re-queries device numbers into the shared list and wraps it in a fresh adapter.
	 * With isReset the range, preset, upload status and every device selection are cleared;
	 * otherwise the values saved in the singleton are restored.
	 */
	private void initData(boolean isReset) {
		LaBaDaoUtils.getSingleTon().queryLaBaGJDevNo(Bean_LaBaGJLimit.getInstance().devNumInfoList);
		mDevNumAdapter = new Adt_Zview_LaBaGJlimitPW(mContext, Bean_LaBaGJLimit.getInstance().devNumInfoList);
		m_gv_DevNum.setAdapter(mDevNumAdapter);
		m_gv_DevNum.setOnItemClickListener(this);

		if (isReset) {
			m_strStartTime = "";
			m_strEndTime = "";
			m_nSelTimeType = -1;
			m_nUpLoadStatus = 0;
			for (int i = 0; i < Bean_LaBaGJLimit.getInstance().devNumInfoList.size(); i++) {
				Bean_LaBaGJLimit.getInstance().devNumInfoList.get(i).bSelect = false;
			}
		} else {
			m_strStartTime = Bean_LaBaGJLimit.getInstance().strStartTime;
			m_strEndTime = Bean_LaBaGJLimit.getInstance().strEndTime;
			m_nSelTimeType = Bean_LaBaGJLimit.getInstance().nSelTimeType;
			m_nUpLoadStatus = Bean_LaBaGJLimit.getInstance().nUpLoadStatus;
		}

		// Clearing first keeps an earlier check from surviving a restore or reset; a preset value
		// other than 0, 1 or 2 leaves nothing checked.
		m_rg_time.clearCheck();
		if (m_nSelTimeType == 0) {
			m_rb_today.setChecked(true);
		} else if (m_nSelTimeType == 1) {
			m_rb_week.setChecked(true);
		} else if (m_nSelTimeType == 2) {
			m_rb_month.setChecked(true);
		}

		setStartTimeTv();
		setEndTimeTv();
		
		// Same restore rule as the time group; status 0 leaves both upload buttons unchecked.
		m_rg_upLoad.clearCheck();
		if (m_nUpLoadStatus == 1) {
			m_rb_UploadGJ_No.setChecked(true);
		} else if (m_nUpLoadStatus == 2) {
			m_rb_UploadGJ_Yes.setChecked(true);
		}
	}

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
	public void setBackOnClickListener(View.OnClickListener listener) {
		m_ll_back.setOnClickListener(listener);
	}

	public void setYesOnClickListener(View.OnClickListener listener) {
		m_bt_yes.setOnClickListener(listener);
	}

	public void setResetOnClickListener(View.OnClickListener listener) {
		m_bt_reset.setOnClickListener(listener);
	}

	public void setReset() {
		initView(mContentView);
		initData(true);
	}

	/**
	 * Today at 00:00:00.000, used by the "today" preset as the start bound.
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
	 * Today at the last second of the day, used by the "today" preset as the end bound.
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
	 * End becomes today at 23:59:59, and start is today shifted by `hour` units of field nType, at
	 * midnight. With DAY_OF_YEAR and -7, the 10th gives a start of the 3rd at 00:00:00. Calendar.add
	 * rolls a negative day into the previous year.
	 */
	private void monthInner(int nType, int hour) {
		// The end string is formatted before add() moves the calendar, so the end stays today
		// while only the start shifts back.
		Calendar todayStart = Calendar.getInstance();
		todayStart.set(Calendar.HOUR_OF_DAY, 23);
		todayStart.set(Calendar.MINUTE, 59);
		todayStart.set(Calendar.SECOND, 59);
		todayStart.set(Calendar.MILLISECOND, 59);
		m_strToday = Util_DateFormat.getInstance().dateFormat1(todayStart.getTime());
		m_strEndTime = m_strToday;

		todayStart.add(nType, hour);
		todayStart.set(Calendar.HOUR_OF_DAY, 0);
		todayStart.set(Calendar.MINUTE, 0);
		todayStart.set(Calendar.SECOND, 0);
		todayStart.set(Calendar.MILLISECOND, 0);
		m_strStartTime = Util_DateFormat.getInstance().dateFormat1(todayStart.getTime());

	}

	private void setStartTimeTv() {
		// Only the first ten characters, the date part, are shown; a string of ten or fewer
		// characters shows as blank.
		if (!m_strStartTime.equals("") && m_strStartTime.length() > 10) {
			m_tv_start_time.setText(m_strStartTime.substring(0, 10));
		} else {
			m_tv_start_time.setText("");
		}
	}

	private void setEndTimeTv() {
		if (!m_strEndTime.equals("") && m_strEndTime.length() > 10) {
			m_tv_end_time.setText(m_strEndTime.substring(0, 10));
		} else {
			m_tv_end_time.setText("");
		}
	}

	/**
	 * Opens a picker preset to today. The year-month-day parts come from splitting dateFormat3 on
	 * "-", and one is subtracted from the month because DatePickerDialog months are zero-based.
	 * The view argument is not used.
	 */
	public void setFinishTime(View v) {
		String time_str = Util_DateFormat.getInstance().dateFormat3(new Date());
		String[] time_date = time_str.split("-");
		DatePickerDialog.OnDateSetListener onDateSetListener = mDateSetListener;
		m_DatePickerDialog = new DatePickerDialog(mContext,
				onDateSetListener, Integer.valueOf(time_date[0]), Integer.valueOf(time_date[1]) - 1,
				Integer.valueOf(time_date[2]));
		// The dialog is not cancelable, so it closes only through its own buttons.
		m_DatePickerDialog.setCancelable(false);
		m_DatePickerDialog.show();
	}

	/**
	 * Reads the date back from the DatePicker and turns the zero-based month into one-based. It
	 * pads a single-digit month or day with "0": month 3 and day 7 become "-03-07".
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			String str = String.valueOf(view.getYear());
			int month = view.getMonth();
			int day = view.getDayOfMonth();
			month = month + 1;
			String finishdate_format = null;
			if (month / 10 == 0) {
				if (day / 10 == 0) {
					finishdate_format = str + "-0" + month + "-0" + day;
				} else {
					finishdate_format = str + "-0" + month + "-" + day;
				}
			} else {
				if (day / 10 == 0) {
					finishdate_format = str + "-" + month + "-0" + day;
				} else {
					finishdate_format = str + "-" + month + "-" + day;
				}
			}
			updateTvShiGongDate(finishdate_format);
		}
	};

	/**
	 * Dates are compared as eight-digit integers after removing the dashes, so zero padding keeps
	 * the numeric order equal to date order. A start later than the shown end, or an end earlier
	 * than the shown start, raises an alert and changes nothing; equal dates pass. An empty or
	 * placeholder bound skips the check.
	 */
	public void updateTvShiGongDate(String tempText) {
		if (mDataType == 0) {
			String end_time = m_tv_end_time.getText().toString().trim();
			if (tempText != null && tempText.length() > 0) {
				if (end_time != null && end_time.length() > 0 && !end_time.equals("年-月-日")) {
					Integer temp = Integer.valueOf(tempText.replace("-", ""));
					Integer time_shigong = Integer.valueOf(end_time.replace("-", ""));
					if (temp > time_shigong) {
						((Base_Activity) mContext).alertDialog(mContext, "开始时间不得大于结束时间");
						return;
					}
				}
			}
			// A hand-picked date overrides any preset, so the preset radio is cleared and the
			// preset type returns to -1.
			m_strStartTime = tempText + " 00:00:00";
			setStartTimeTv();
			m_rg_time.clearCheck();
			m_nSelTimeType = -1;
		} else if (mDataType == 1) {
			String start_time = m_tv_start_time.getText().toString().trim();
			if (tempText != null && tempText.length() > 0) {
				if (start_time != null && start_time.length() > 0 && !start_time.equals("年-月-日")) {
					Integer temp = Integer.valueOf(tempText.replace("-", ""));
					Integer time_kaigong = Integer.valueOf(start_time.replace("-", ""));
					if (temp < time_kaigong) {
						((Base_Activity) mContext).alertDialog(mContext, "结束时间不得小于开始时间");
						return;
					}
				}

			}
			m_strEndTime = tempText + " 23:59:59";
			setEndTimeTv();
			m_rg_time.clearCheck();
			m_nSelTimeType = -1;
		}
	}

	/**
	 * Clears the preset and both bounds, which also blanks both date texts.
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
	 * Radio buttons here act as toggles: clicking the active preset or upload button again clears
	 * it, instead of keeping it checked as a RadioGroup normally would.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bt_end_time:
			case R.id.tv_end_time: {
				m_tv_end_time.setTag(true);
				m_tv_start_time.setTag(false);
				mDataType = 1;
				setFinishTime(view);
			} break;
			case R.id.bt_start_time:
			case R.id.tv_start_time: {
				mDataType = 0;
				setFinishTime(view);
			} break;
			case R.id.rb_UploadGJ_No: {
				if (m_nUpLoadStatus == 1) {
					// The button is unchecked and the group cleared explicitly, because a
					// RadioGroup alone would keep a clicked button checked.
					m_rb_UploadGJ_No.setChecked(false);
					m_nUpLoadStatus = 0;
					m_rg_upLoad.clearCheck();
				} else {
					m_nUpLoadStatus = 1;
					m_rb_UploadGJ_No.setChecked(true);
				}
			} break;
			case R.id.rb_UploadGJ_Yes: {
				if (m_nUpLoadStatus == 2) {
					m_rb_UploadGJ_Yes.setChecked(false);
					m_nUpLoadStatus = 0;
					m_rg_upLoad.clearCheck();
				} else {
					m_nUpLoadStatus = 2;
					m_rb_UploadGJ_Yes.setChecked(true);
				}
			} break;
			case R.id.rb_today: {
				// A second click on the active "today" preset clears the whole range.
				if (m_nSelTimeType == 0) {
					resetTime();
				} else {
					m_nSelTimeType = 0;
					m_strStartTime = Util_DateFormat.getInstance().dateFormat1(getStartTime());
					m_strEndTime = Util_DateFormat.getInstance().dateFormat1(getEndTime());
					setStartTimeTv();
					setEndTimeTv();
				}
			} break;
			case R.id.rb_week: {
				if (m_nSelTimeType == 1) {
					resetTime();
				} else {
					m_nSelTimeType = 1;
					// Moves the start back seven days by day of year, so a start early in January
					// falls in the previous year.
					monthInner(Calendar.DAY_OF_YEAR, -7);
					setStartTimeTv();
					setEndTimeTv();
				}
			} break;
			case R.id.rb_month: {
				if (m_nSelTimeType == 2) {
					resetTime();
				} else {
					m_nSelTimeType = 2;
					// Moves the start back one month. Calendar clamps the day, so the 31st
					// stepping back into a 30-day month lands on the 30th.
					monthInner(Calendar.MONTH, -1);
					setStartTimeTv();
					setEndTimeTv();
				}
			} break;
		}
	}

	/**
	 * Only the device grid is handled; the adapter's updateSelect toggles the selection at that
	 * position.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
		int id = parent.getId();
		if (id == R.id.gv_DevNum) {
			mDevNumAdapter.updateSelect(position);
		}
	}
}
