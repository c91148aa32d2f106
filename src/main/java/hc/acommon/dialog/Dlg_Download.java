/*
 * Shows a full-screen progress dialog that downloads one file, either an APK or a PDF, and then
 * installs or opens it. onCreate builds the views, creates MyHandler and starts UpdateApkThread,
 * which hands a path config to ClasNetOp.DownLoadFile. The download listener stores byte counts in
 * mTotal and mCurrent and posts message codes to MyHandler, where all view updates happen. When
 * the computed percentage reaches 100, the handler launches the installer or the PDF activity,
 * clears ClasNetOp.m_bRun and dismisses the dialog. Back and Cancel clear the same static flag to
 * stop the transfer.
 */
package hc.acommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import hc.R;
import hc.acommon.activity.Act_PDF;
import hc.acommon.path.DataPath;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadsocket.interfaceNetOpListener;

import java.io.File;
import java.lang.ref.WeakReference;

public class Dlg_Download extends Dialog implements View.OnClickListener {

    private MyHandler mHandler;
    /**
     * Total and current byte counts from the latest onLoading call; MyHandler reads them to work
     * out the percentage.
     */
    private long mTotal;
    private long mCurrent;

    /**
     * Download type codes; each selects the server folder, the local folder, the status texts and
     * what happens on completion.
     */
    public static final int DOWNLOAD_APK = 10;
    public static final int DOWNLOAD_RULE = 11;


    private Button m_bt_Cancel = null;
    private Context mContext = null;
    private String m_strDownloadName = "";
    /**
     * Stays -1 when the theme constructor is used, so no type branch matches.
     */
    private int m_nDownloadType = -1; //10:apk 11:rule
    private UpdateApkThread mUpdateApkThread;
    private TextView m_tv_Progress;
    private TextView m_tv_ProgressResult;
    private ImageView m_iv_Progress;

    /**
     * Passes the int to Dialog as a theme id; the download name stays empty and the type stays -1.
     */
    public Dlg_Download(Context context, int text) {
        super(context, text);
        mContext = context;
    }

    public Dlg_Download(Context applicationContext, String downloadName,int downloadType) {
        super(applicationContext);
        mContext = applicationContext;
        m_strDownloadName = downloadName;
        m_nDownloadType = downloadType;
    }

    /**
     * Message codes for MyHandler, also passed to setProgressView as view states.
     */
    public static final int HANDLE_SUCCESS = 0;
    public static final int HANDLE_FAIL = 2;
    public static final int HANDLE_LOADING = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dlg_version_progress);
        super.onCreate(savedInstanceState);
        // Created before updateApk starts the thread, because the download callbacks post through
        // mHandler.
        mHandler = new MyHandler(mContext);

        InitView();

        updateApk();
        // With mCurrent still 0 this message falls through the handler's guard, so the view stays
        // at the 0% set by updateApk.
        mHandler.sendEmptyMessage(HANDLE_LOADING);

    }


    private void InitView() {
        m_tv_Progress = (TextView) findViewById(R.id.tv_Progress);
        m_iv_Progress = (ImageView) findViewById(R.id.iv_Progress);
        m_tv_ProgressResult = (TextView) findViewById(R.id.tv_ProgressResult);

        m_bt_Cancel = (Button) findViewById(R.id.bt_Cancel);
        m_bt_Cancel.setOnClickListener(this);

     }


    /**
     * Negative values switch to the fail view and show 0%; zero or more shows the loading view
     * with the percentage.
     */
    private void setProgress(int nProgress) {
        if (nProgress >= 0) {
            setProgressView(HANDLE_LOADING);

            m_tv_Progress.setText(nProgress + "%");
        } else {
            m_tv_Progress.setText("0%");
            setProgressView(HANDLE_FAIL);
        }
    }


    /**
     * 更新apk
     */
    private void updateApk() {
        setProgress(0);
        // Starts a new thread only when none is running, so calling this again during a download
        // does not start a second transfer.
        if (mUpdateApkThread == null || !mUpdateApkThread.isAlive()) {
            mUpdateApkThread = new UpdateApkThread();
            mUpdateApkThread.start();
        }
    }

    /**
     * Inner class, so handleMessage reads the dialog's fields and calls its methods directly on
     * the thread whose looper it was created on.
     */
    class MyHandler extends Handler {
        WeakReference weakReference;

        public MyHandler(Context context) {
            weakReference = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case HANDLE_SUCCESS:
                    setProgressView(HANDLE_SUCCESS);
                     break;
                case HANDLE_LOADING:
                    // Skips the update until both counts are positive, which also avoids dividing
                    // by zero when the total is not known yet.
                    if (mCurrent > 0 && mTotal > 0) {
                        // Example: current 512000 of total 1024000 gives 0.5 * 100 = 50; the int
                        // cast truncates, so 99.9 shows as 99.
                        int progress = (int) ((((float) mCurrent) / ((float) mTotal)) * 100);

                        if (progress < 0) {
                            progress = 0;
                        }
                        if (progress > 100) {
                            progress = 100;
                        }
                        setProgress(progress);

                        // Completion is driven by reaching 100% here, not by HANDLE_SUCCESS, which
                        // only changes the icon and text.
                        if (progress == 100) {
                            if (m_nDownloadType == DOWNLOAD_APK) {
                                installApk();
                            }else  if (m_nDownloadType == DOWNLOAD_RULE) {
                                readPDF();
                            }
                            ClasNetOp.m_bRun = false;
                            dismiss();
                        }
                    }
                    break;
                case HANDLE_FAIL:
                    setProgressView(HANDLE_FAIL);
                    break;
                default:
                    break;
            }

        }
    }

    private void setProgressView(int type) {
        if (type == HANDLE_LOADING) {
            m_iv_Progress.setVisibility(View.GONE);
            m_tv_Progress.setVisibility(View.VISIBLE);
            if (m_nDownloadType == DOWNLOAD_APK) {
                m_tv_ProgressResult.setText("升级中，请稍等……");
            }else  if (m_nDownloadType == DOWNLOAD_RULE) {
                m_tv_ProgressResult.setText("加载中，请稍后……");
            }
        } else if (type == HANDLE_SUCCESS) {
            m_iv_Progress.setVisibility(View.VISIBLE);
            m_tv_Progress.setVisibility(View.GONE);
            m_iv_Progress.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_download_success));

            if (m_nDownloadType == DOWNLOAD_APK) {
                m_tv_ProgressResult.setText("升级成功");
            }else  if (m_nDownloadType == DOWNLOAD_RULE) {
                m_tv_ProgressResult.setText("加载成功");
            }

        } else if (type == HANDLE_FAIL) {
            m_iv_Progress.setVisibility(View.VISIBLE);
            m_tv_Progress.setVisibility(View.GONE);
            m_iv_Progress.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_download_fail));
            if (m_nDownloadType == DOWNLOAD_APK) {
                m_tv_ProgressResult.setText("升级失败");
            }else  if (m_nDownloadType == DOWNLOAD_RULE) {
                m_tv_ProgressResult.setText("加载失败");
            }
        }
    }

    public class UpdateApkThread extends Thread {

        @Override
        public void run() {
            super.run();

            ClasNetConfig config = new ClasNetConfig();
            if(m_nDownloadType == DOWNLOAD_APK) {
                // Server paths use backslash separators, while the local path joins the data
                // folder and name with "/".
                config.strServerPath = "UpdateFile\\PhoneUpdate\\HCPLATFORM\\" + m_strDownloadName;
                config.strClientFilePath = DataPath.UPDATE_PATH +"/"+m_strDownloadName;
            }else if(m_nDownloadType == DOWNLOAD_RULE){
                config.strServerPath = "UpdateFile\\PC\\Guide\\PDF\\" + m_strDownloadName;
                config.strClientFilePath = DataPath.RULE_PATH +"/"+m_strDownloadName;
            }

            // The listener does no view work itself; it records values and posts message codes so
            // MyHandler updates the UI.
            ClasNetOp.DownLoadFile(config, new interfaceNetOpListener() {
                @Override
                public void onSuccess() {
                    mHandler.sendEmptyMessage(HANDLE_SUCCESS);
                }
                @Override
                public void onLoading(long total, long current) {
                    Log.i("fei", "正在下载： 总长度：" + total + "    现在长度：" + current);
                    // Both counts are written before the message is posted so that the handler
                    // sees them when it runs.
                    mTotal = total;
                    mCurrent = current;
                    mHandler.sendEmptyMessage(HANDLE_LOADING);
                }
                @Override
                public void onFailure(String errorMsg) {
                    Log.i("fei", "更新失败：" + errorMsg);
                     mHandler.sendEmptyMessage(HANDLE_FAIL);
                }

            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first press stops the download and cancels; held-key repeats are
                // ignored, and the method returns false in every case.
                if (event.getRepeatCount() == 0) {
                    ClasNetOp.m_bRun = false;
                    cancel();
                    return false;
                }
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_Cancel:
                //停止更新
                ClasNetOp.m_bRun = false;
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Drops queued progress messages so none can touch the views or start the install after the
     * dialog has left the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(HANDLE_SUCCESS);
        mHandler.removeMessages(HANDLE_FAIL);
        mHandler.removeMessages(HANDLE_LOADING);
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File downfile = new File(DataPath.UPDATE_PATH + "/" + m_strDownloadName);
        if (Build.VERSION.SDK_INT >= 24){  //判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(mContext, "hc.platform.FileProvider", downfile);

            // setFlags replaces the flags set earlier, which is why the next line adds the read
            // grant again.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }else{
            intent.setDataAndType(Uri.fromFile(downfile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        mContext.startActivity(intent);
    }

    /**
     * Passes the full local path of the downloaded PDF to Act_PDF under the extra key
     * "strPDFName".
     */
    private void readPDF() {
        Intent pdfIntent = new Intent(mContext, Act_PDF.class);
        pdfIntent.putExtra("strPDFName", DataPath.RULE_PATH + "/" + m_strDownloadName);
        mContext.startActivity(pdfIntent);
    }
}
