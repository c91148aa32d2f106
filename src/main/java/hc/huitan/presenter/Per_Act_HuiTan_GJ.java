/*
 * Opens a date picker set to today and passes the chosen date, as a zero-padded yyyy-MM-dd string,
 * to the activity's updateTvShiGongDate.
 */
package hc.huitan.presenter;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_DateFormat;
import hc.huitan.activity.Act_HuiTan_GJ;

import java.util.Date;

public class Per_Act_HuiTan_GJ extends Base_Presenter<Act_HuiTan_GJ> {

    private DatePickerDialog m_DatePickerDialog;
    /**
     * Reads year, month and day from the DatePicker itself rather than from the callback
     * arguments. Both carry the same selection.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        // 更新日期
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String strY = String.valueOf(view.getYear());// 得到年份
            int nM = view.getMonth();
            String strM = "";
            String strD = "";
            int nDay = view.getDayOfMonth();
            // DatePicker months are zero-based, so one is added first. A value below 10 gives 0 on
            // integer division and gets a leading zero. For example, index 8 becomes "09".
            if ((nM + 1) / 10 == 0) {
                strM = "0" + (nM + 1);
            } else {
                strM = (nM + 1) + "";
            }
            // The same padding applies to the day. Day 5 becomes "05" and day 12 stays "12".
            if (nDay / 10 == 0) {
                strD = "0" + nDay;
            } else {
                strD = nDay + "";
            }
            String strTime = strY + "-" + strM + "-" + strD;
            getView().updateTvShiGongDate(strTime);
        }

    };
    public void setFinishTime(View view) {
        // dateFormat3 must yield numeric year-month-day parts split by "-", or the indexing and
        // Integer.valueOf below throw. The month is reduced by one to match the picker's
        // zero-based months.
        String strDate = Util_DateFormat.getInstance().dateFormat3(new Date());
        String[] strsDate = strDate.split( "-" );
        m_DatePickerDialog = new DatePickerDialog(getView(), mDateSetListener,
                Integer.valueOf(strsDate[0]), Integer.valueOf(strsDate[1])-1, Integer.valueOf(strsDate[2]));
        // Back and outside touches are disabled, so only the dialog's buttons close it.
        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();
    }
}
