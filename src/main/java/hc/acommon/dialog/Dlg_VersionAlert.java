/*
 * A full-screen update dialog with no title. onCreate configures the window, sets the content and
 * calls InitView, which fills the version and description texts and routes both buttons to this
 * dialog's onClick. Confirming opens a Dlg_Download for the package URL and then dismisses this
 * dialog. Cancelling only dismisses it, and a first back press cancels it.
 */
package hc.acommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import hc.R;

import java.util.List;

/**
 * Update prompt driven by mVersionInfoList. Entry 0 is the version shown, entry 1 the package URL
 * handed to the download dialog, entry 3 the description. Both constructors take the list, which
 * needs at least four entries.
 */
public class Dlg_VersionAlert extends Dialog implements View.OnClickListener {
    private List<String> mVersionInfoList;
    private TextView m_tv_VersionCode = null;
    private TextView m_tv_VersionContent = null;
    private Button m_bt_UpdateCancel = null;
    private Button m_bt_UpdateYes = null;
    private String mStrVersionCode;
    private Context mContext = null;
    private Dlg_Download mDlg_Download;
    public Dlg_VersionAlert(Context context,int theme,List<String> VersionInfoList) {
        super(context, theme);
        mContext = context;
        mVersionInfoList = VersionInfoList;
    }
    public Dlg_VersionAlert(Context context,List<String> VersionInfoList) {
        super(context);
        mContext = context;
        mVersionInfoList = VersionInfoList;
    }

    protected void onCreate(Bundle savedInstanceState) {
        // On Android, requestWindowFeature must come before setContentView, or the platform
        // throws. That is why the window is configured before the layout is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(R.layout.dlg_version_alert);

        super.onCreate(savedInstanceState);

        InitView();
    }

    private void InitView() {
        m_tv_VersionCode = (TextView)findViewById(R.id.tv_VersionCode);
        if(m_tv_VersionCode != null) {
            // For an entry of "2.1" the text becomes "V2.1" followed by the fixed suffix. A list
            // shorter than four entries throws IndexOutOfBoundsException here or on the get(3)
            // call below.
            m_tv_VersionCode.setText("V"+ mVersionInfoList.get(0) +"新版本上线");
        }

        m_tv_VersionContent = (TextView)findViewById(R.id.tv_VersionContent);
        if(m_tv_VersionContent != null) {
            // Concatenating with "" turns a null entry into the text "null" rather than passing
            // null to setText.
            m_tv_VersionContent.setText("" + mVersionInfoList.get(3));
        }

        m_bt_UpdateCancel = (Button)findViewById(R.id.bt_Update_Cancel);
        // Unlike the text views, the buttons are used without a null check, so the layout must
        // contain both of them.
        m_bt_UpdateCancel.setOnClickListener(this);

        m_bt_UpdateYes = (Button)findViewById(R.id.bt_Update_Yes);
        m_bt_UpdateYes.setOnClickListener(this);
    }


    /**
     * Only a first, non-repeated back press cancels the dialog. Both branches return false, so the
     * key event is never reported as handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            cancel();
            return false;
        }
        else {
            return false;
        }
    }


    public void downloadDialog(Context Dlgcontext,String UpdatePackUrl) {
        // A new download dialog is created only when none exists or the previous one is no longer
        // showing. Repeated calls therefore never stack two visible download dialogs.
        if (mDlg_Download == null || !mDlg_Download.isShowing()) {
            mDlg_Download = new Dlg_Download(Dlgcontext, UpdatePackUrl,10);
            mDlg_Download.setCanceledOnTouchOutside(false);
            mDlg_Download.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_Update_Yes:
                // The download dialog is shown with this dialog's context before this dialog is
                // dismissed. Entry 1 of the list supplies the package URL.
                downloadDialog(getContext(),mVersionInfoList.get(1));
                dismiss();
                break;
            case R.id.bt_Update_Cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

}
