/*
 * Opens a non-cancelable date picker set to today and sends the picked date to the view as
 * zero-padded year-MM-dd, together with the type given when the picker was opened.
 */
package hc.louban.presenter;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_DateFormat;
import hc.louban.activity.Act_LouBan_Proj;

import java.util.Date;

public class Per_Act_LB_Proj extends Base_Presenter<Act_LouBan_Proj> {
    /**
     * Stored by setFinishTime so the callback can pass it back to the view; it is -1 until the
     * first call.
     */
    private int type = -1;
    private DatePickerDialog m_DatePickerDialog;
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3) {
            String year = String.valueOf(paramDatePicker.getYear());
            int nMonth = paramDatePicker.getMonth();
            int nDay = paramDatePicker.getDayOfMonth();
            // DatePicker months start at 0, so one is added, and a single-digit month or day gets
            // a leading zero; for example, month index 2 and day 7 become year-03-07.
            String strDate = ((nMonth + 1) / 10 == 0)
                    ? ((nDay / 10 == 0 ) ?(year + "-0" + (nMonth + 1) + "-0" + nDay) :(year + "-0" + (nMonth + 1) + "-" + nDay))
                    : (nDay / 10 == 0 ? (year + "-" + (nMonth + 1) + "-0" + nDay) : (year + "-" + (nMonth + 1) + "-" + nDay));
            getView().updateTvShiGongDate(strDate, type);
        }
    };
    public void setFinishTime(View paramView,int type){
        this.type = type;
        Date localDate = new Date();
        Util_DateFormat localDateFormat = Util_DateFormat.getInstance();
        String[] arrayOfString = localDateFormat.dateFormat3(localDate).split("-");
        // Splits today's formatted date into three dash-separated numbers with a 1-based month, so
        // one is subtracted for the dialog.
        this.m_DatePickerDialog = new DatePickerDialog(this.getView(), this.mDateSetListener, Integer.valueOf(arrayOfString[0]).intValue(), Integer.valueOf(arrayOfString[1]).intValue() - 1, Integer.valueOf(arrayOfString[2]).intValue());
        this.m_DatePickerDialog.setCancelable(false);
        this.m_DatePickerDialog.show();
    }
}
