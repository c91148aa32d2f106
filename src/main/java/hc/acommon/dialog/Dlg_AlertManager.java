/*
 * Keeps one shared Dlg_Alert, so at most one alert from this class is showing at a time. Each show
 * method builds and shows a new dialog only when none exists or the last one is no longer showing;
 * otherwise it drops the request. getInstance creates the single manager lazily.
 */
package hc.acommon.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 功能说明: 全局弹窗管理类
 */

public class Dlg_AlertManager {
    private static Dlg_AlertManager mInstance;

    /**
     * Creates the manager on the first call and returns the same one afterwards.
     */
    public static Dlg_AlertManager getInstance() {
        if (mInstance == null) {
            mInstance = new Dlg_AlertManager();
        }
        return mInstance;
    }

    private Dlg_Alert m_Dlg_Alert;

    //单一确认弹窗
    public void alertDialog(Context context, String message) {
        // A request made while an alert is showing is ignored; for example, two calls in a row
        // show only the first message.
        if (m_Dlg_Alert == null || !m_Dlg_Alert.isShowing()) {
            m_Dlg_Alert = new Dlg_Alert(context, message, false, new Dlg_Alert.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Dismisses the dialog held in the field. That is the one that was clicked,
                    // because no new dialog can be made while it is showing.
                    m_Dlg_Alert.dismiss();
                }
            });
            m_Dlg_Alert.setCanceledOnTouchOutside(false);
            m_Dlg_Alert.show();
        }
    }

    //双重选项弹窗
    public void alertYesOrNoDialog(Context context, String message, Dlg_Alert.OnCloseListener onCloseListener) {
        if (m_Dlg_Alert == null || !m_Dlg_Alert.isShowing()) {
            // true shows the cancel button, so the caller's listener hears true or false.
            m_Dlg_Alert = new Dlg_Alert(context, message, true, onCloseListener);
            m_Dlg_Alert.setCanceledOnTouchOutside(false);
            m_Dlg_Alert.show();
        }
    }

    //单一确认弹窗
    public void alertYesDialog(Context context, String message, Dlg_Alert.OnCloseListener onCloseListener) {
        if (m_Dlg_Alert == null || !m_Dlg_Alert.isShowing()) {
            m_Dlg_Alert = new Dlg_Alert(context, message, false, onCloseListener);
            m_Dlg_Alert.setCanceledOnTouchOutside(false);
            m_Dlg_Alert.show();
        }
    }

    //销毁弹窗
    public void alertDialogDissmiss() {
        // Dismisses the last alert made, whether or not it is still showing.
        if (m_Dlg_Alert != null) {
            m_Dlg_Alert.dismiss();
        }
    }
}
