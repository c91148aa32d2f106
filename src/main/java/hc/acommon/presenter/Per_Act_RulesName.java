/*
 * Shows a download dialog for a named PDF. A new dialog is created only when no earlier one is
 * still showing, so repeated taps open just one.
 */
package hc.acommon.presenter;

import android.content.Context;

import hc.acommon.activity.Act_RulesName;
import hc.acommon.base.Base_Presenter;
import hc.acommon.dialog.Dlg_Download;

public class Per_Act_RulesName extends
		Base_Presenter<Act_RulesName>
{
	private Dlg_Download mDlg_Download;

	public void downloadDialog(Context ctx, String strPdfName)
	{
		if (mDlg_Download == null || !mDlg_Download.isShowing())
		{
			mDlg_Download = new Dlg_Download(ctx, strPdfName, 11);
			mDlg_Download.setCanceledOnTouchOutside(false);
			mDlg_Download.show();
		}
	}
}
