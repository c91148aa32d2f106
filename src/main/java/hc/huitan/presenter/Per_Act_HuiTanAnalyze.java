/*
 * Chooses which option list a drop-down shows on the analysis screen, based on the device name
 * stored in the HuiTanGJInfo singleton and a caller-supplied type code. Each show method picks an
 * array from Const_HTTestPara and hands it to showDownSpinner. showDownSpinner finds the current
 * text's position and asks the activity to show a styled ListView. isSameDevType compares two
 * record numbers by the first device-type marker found in the stored one.
 */
package hc.huitan.presenter;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import hc.acommon.base.Base_Presenter;
import hc.huitan.activity.Act_HuiTanAnalyze;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

public class Per_Act_HuiTanAnalyze extends Base_Presenter<Act_HuiTanAnalyze> {
    /**
     * The device name comes from the singleton, so it must be set before this is called. Only
     * devices matching judgeDevType[0] with type 19 or 32 get the GUIZHOU angle list. Every other
     * case gets HT_JIAODU.
     */
    public void showJiaoDu(String currentText, View view, TextView tvText, int type) {
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[0])) {
            if (type != 19
                    && type != 32) {
                showDownSpinner(Const_HTTestPara.HT_JIAODU, currentText, view, tvText);
            } else {
                showDownSpinner(Const_HTTestPara.HT_JIAODU_GUIZHOU, currentText, view, tvText);
            }
        } else {
            showDownSpinner(Const_HTTestPara.HT_JIAODU, currentText, view, tvText);
        }
    }


    /**
     * judgeDevType[4] is tested before judgeDevType[3], so a name containing both markers gets the
     * brick list. Types 0 and 3 share the same list. Any other type, or a name matching neither
     * marker, shows no drop-down at all.
     */
    public void showGjType(String currentText, View view, TextView tvText, int type) {
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            showDownSpinner(Const_HTTestPara.HT_ZHUAN_TYPE, currentText, view, tvText);
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            if (type == 0) {
                showDownSpinner(Const_HTTestPara.HT_SJ_TY_TYPE, currentText, view, tvText);
            } else if (type == 2) {
                showDownSpinner(Const_HTTestPara.HT_SJ_SD_TYPE, currentText, view, tvText);
            } else if (type == 1) {
                showDownSpinner(Const_HTTestPara.HT_SJ_ZJ_TYPE, currentText, view, tvText);
            } else if (type == 3) {
                showDownSpinner(Const_HTTestPara.HT_SJ_TY_TYPE, currentText, view, tvText);
            }
        }
    }

    // 设置强度等级
    public void showQingDu(String currentText, View view, TextView tvText, int type) {
        // For judgeDevType[4] devices the type picks between two level lists, and other types show
        // nothing. judgeDevType[3] devices always get one list, whatever the type.
        if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])) {
            if (type == 0) {
                showDownSpinner(Const_HTTestPara.HT_SHAOZHUAN_LEVEL, currentText, view, tvText);
            } else if (type == 1) {
                showDownSpinner(Const_HTTestPara.HT_DUOZHUAN_LEVEL, currentText, view, tvText);
            }
        } else if (HuiTanGJInfo.getInstance().getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])) {
            showDownSpinner(Const_HTTestPara.HT_SHAJIANG_LEVEL, currentText, view, tvText);
        }
    }


    public void showDownSpinner(String[] datas, String currentText, View view, TextView tvText) {
        // Stays -1 when currentText is not in the array, so the list opens with nothing selected.
        // The first exact match wins, for example "C30" in {"C20","C30"} gives 1.
        int selectPosition = -1;
        for (int i = 0; i < datas.length; i++) {
            if (datas[i].equals(currentText)) {
                selectPosition = i;
                break;
            }
        }
        // The activity is used as the Context, so the activity returned by getView() must still be
        // attached.
        ListView listView = new ListView(getView());
        // Setting the divider to null first and then the height to 5 leaves a blank 5-pixel gap
        // between rows instead of a drawn line.
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDividerHeight(5);
        listView.setBackgroundColor(Color.WHITE);
        getView().showDownProList(tvText, view, listView, datas, selectPosition);
    }


    /**
     * 是否为同等级的回弹仪
     */
    public boolean isSameDevType(String stringGjNoInDb, String strNewGjNo) {
        String strType = "";
        // The checks run in array order and the first hit wins. If one marker string contains
        // another, the earlier index decides the type.
        if (stringGjNoInDb.contains(Const_HTTestPara.judgeDevType[0])) {
            strType = Const_HTTestPara.judgeDevType[0];
        } else if (stringGjNoInDb.contains(Const_HTTestPara.judgeDevType[1])) {
            strType = Const_HTTestPara.judgeDevType[1];
        } else if (stringGjNoInDb.contains(Const_HTTestPara.judgeDevType[2])) {
            strType = Const_HTTestPara.judgeDevType[2];
        } else if (stringGjNoInDb.contains(Const_HTTestPara.judgeDevType[0])) {
            strType = Const_HTTestPara.judgeDevType[0];
        } else if (stringGjNoInDb.contains(Const_HTTestPara.judgeDevType[3])) {
            strType = Const_HTTestPara.judgeDevType[3];
        } else if (stringGjNoInDb.contains(Const_HTTestPara.judgeDevType[4])) {
            strType = Const_HTTestPara.judgeDevType[4];
        }
        // A stored number with no known marker never counts as the same type, even if both strings
        // are equal.
        if (strType.equals("")) {
            return false;
        }
        if (strNewGjNo.contains(strType)) {
            return true;
        }
        return false;
    }
}
