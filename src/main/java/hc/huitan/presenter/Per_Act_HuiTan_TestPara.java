/*
 * Shows a date picker opened on today and passes the chosen day, formatted as zero-padded
 * yyyy-MM-dd, to the activity's updateTvShiGongDate.
 */
package hc.huitan.presenter;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_DateFormat;
import hc.huitan.activity.Act_HuiTan_TestPara;

import java.util.Date;

public class Per_Act_HuiTan_TestPara extends Base_Presenter<Act_HuiTan_TestPara> {
    private DatePickerDialog m_DatePickerDialog;
    /**
     * Year, month and day are read back from the DatePicker widget instead of the callback
     * arguments, which hold the same selection.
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
            // One is added to the zero-based month. Anything under 10 is padded, so index 2 yields
            // "03".
            if ((nM + 1) / 10 == 0) {
                strM = "0" + (nM + 1);
            } else {
                strM = (nM + 1) + "";
            }
            // Single-digit days are padded as well, so 9 gives "09".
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
        // This relies on dateFormat3 producing at least three numeric "-"-separated parts in year,
        // month, day order. Otherwise the array access or Integer.valueOf throws.
        String strDate = Util_DateFormat.getInstance().dateFormat3(new Date());
        String[] strsDate = strDate.split( "-" );
        // The parsed month is reduced by one because DatePickerDialog counts months from zero.
        m_DatePickerDialog = new DatePickerDialog(getView(), mDateSetListener,
                Integer.valueOf(strsDate[0]), Integer.valueOf(strsDate[1])-1, Integer.valueOf(strsDate[2]));
        // With cancelable off, the dialog closes only through its own buttons.
        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();
    }
}
