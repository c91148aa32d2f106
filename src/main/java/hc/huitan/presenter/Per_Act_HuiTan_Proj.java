/*
 * Offers a date picker that starts on today's date and sends the picked day to the activity's
 * updateTvShiGongDate as a padded yyyy-MM-dd string.
 */
package hc.huitan.presenter;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import hc.acommon.base.Base_Presenter;
import hc.acommon.utils.Util_DateFormat;
import hc.huitan.activity.Act_HuiTan_Proj;

import java.util.Date;

public class Per_Act_HuiTan_Proj extends Base_Presenter<Act_HuiTan_Proj> {
    private DatePickerDialog m_DatePickerDialog;
    /**
     * The date is taken from the DatePicker's getters, which hold the same values the callback
     * parameters carry.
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
            // The month goes from zero-based to one-based. Values 1 to 9 divide to 0 and are
            // prefixed with "0", so index 0 gives "01" and index 10 gives "11".
            if ((nM + 1) / 10 == 0) {
                strM = "0" + (nM + 1);
            } else {
                strM = (nM + 1) + "";
            }
            // Days below 10 get the same leading zero, for example 7 becomes "07".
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
        // The current date string is split on "-", and parts 0, 1 and 2 are read as year, month
        // and day. A format without three numeric parts makes this throw.
        String strDate = Util_DateFormat.getInstance().dateFormat3(new Date());
        String[] strsDate = strDate.split( "-" );
        m_DatePickerDialog = new DatePickerDialog(getView(), mDateSetListener,
                Integer.valueOf(strsDate[0]), Integer.valueOf(strsDate[1])-1, Integer.valueOf(strsDate[2]));
        // Outside touches and the back key do not dismiss the dialog.
        m_DatePickerDialog.setCancelable(false);
        m_DatePickerDialog.show();
    }
}
