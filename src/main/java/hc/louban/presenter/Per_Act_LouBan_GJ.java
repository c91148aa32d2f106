/*
 * Opens a non-cancelable date picker set to today and passes the picked date to the view as
 * year-MM-dd, with the month and day zero-padded; no type value is carried.
 */
package hc.louban.presenter;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_DateFormat;
import hc.louban.activity.Act_LouBan_GJ;

import java.util.Date;

public class Per_Act_LouBan_GJ extends Base_Presenter<Act_LouBan_GJ> {
    private DatePickerDialog m_DatePickerDialog;
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        // The callback ignores its int arguments and reads the year, month and day back from the
        // picker itself.
        public void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3) {
            String year = String.valueOf(paramDatePicker.getYear());
            int nMonth = paramDatePicker.getMonth();
            int nDay = paramDatePicker.getDayOfMonth();
            // The 0-based month is incremented, and a single digit gets a leading zero; for
            // example, month index 10 and day 5 give year-11-05.
            String strDate = ((nMonth + 1) / 10 == 0)
                    ? ((nDay / 10 == 0 ) ?(year + "-0" + (nMonth + 1) + "-0" + nDay) :(year + "-0" + (nMonth + 1) + "-" + nDay))
                    : (nDay / 10 == 0 ? (year + "-" + (nMonth + 1) + "-0" + nDay) : (year + "-" + (nMonth + 1) + "-" + nDay));
            getView().updateTvShiGongDate(strDate);
        }
    };
    public void setFinishTime(View paramView){
        Date localDate = new Date();
        Util_DateFormat localDateFormat = Util_DateFormat.getInstance();
        String[] arrayOfString = localDateFormat.dateFormat3(localDate).split("-");
        // Today's date string is split on dashes, and its 1-based month is lowered by one for the
        // dialog.
        this.m_DatePickerDialog = new DatePickerDialog(this.getView(), this.mDateSetListener, Integer.valueOf(arrayOfString[0]).intValue(), Integer.valueOf(arrayOfString[1]).intValue() - 1, Integer.valueOf(arrayOfString[2]).intValue());
        this.m_DatePickerDialog.setCancelable(false);
        this.m_DatePickerDialog.show();
    }
}
