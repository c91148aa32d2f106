/*
 * Checks for an app update: a background thread downloads a version file from the server while the
 * calling thread waits on this presenter's monitor for up to 30 seconds, woken by the download
 * callbacks. After the wait, readVersionInfo parses the saved file into mVersionInfoList. The
 * first entry is compared with the installed version to show either a toast or the update dialog.
 * The success flag is written by the callback thread and read by the waiting thread.
 */
package hc.acommon.presenter;

import android.util.Log;

import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Presenter;
import hc.acommon.bean.Bean_SoftManager;
import hc.acommon.fragment.Frag_Mine;
import hc.acommon.path.DataPath;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadsocket.interfaceNetOpListener;
import hc.acommon.utils.Util_Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Per_Frag_Mine extends Base_Presenter<Frag_Mine>
{
    /**
     * Filled by readVersionInfo; with a well-formed file it holds three trimmed header fields
     * followed by the remaining notes text, four entries in all.
     */
    List<String> mVersionInfoList = new ArrayList<String>();
    /**
     * Set by the download callbacks just before they notify, and read once setVersionWait returns;
     * if the 30 second wait times out with no callback it stays false.
     */
    boolean m_bDownLoadSucess = false;
    public void updateSoftWave()
    {
        try
        {
            final ClasNetConfig con = new ClasNetConfig();
            getView().showProgress();
            new Thread()
            {
                @Override
                public void run()
                {
                    m_bDownLoadSucess=false;
                    con.strServerPath = "UpdateFile\\PhoneUpdate\\HCPLATFORM\\UpdateInfo.txt";
                    con.strClientFilePath = DataPath.UPDATE_PATH+"/UpdateInfo.txt";
                    ClasNetOp.DownLoadFile(con, new interfaceNetOpListener()
                    {
                        @Override
                        public void onSuccess()
                        {
                            m_bDownLoadSucess=true;
                            notifyVersionWait();
                        }

                        @Override
                        public void onFailure(String error)
                        {
                            m_bDownLoadSucess=false;
                            notifyVersionWait();
                        }

                        @Override
                        public void onLoading(long count, long current)
                        {

                        }
                    });
                };
            }.start();
            ClasNetOp.m_bRun=false;
            //等待下载线程通知，最长30秒
            setVersionWait();
            if (m_bDownLoadSucess) {
                readVersionInfo();
                getView().closeProgress();
                // There are more than three entries only when the first line had at least three
                // '/'-separated fields; otherwise the list holds just the notes text and failure
                // is reported.
                if (mVersionInfoList.size() > 3) {
                    // Versions are compared part by part as numbers, e.g. "1.1" is newer than
                    // "1.0.9".
                    if (Bean_SoftManager.compareVersion(mVersionInfoList.get(0),
                            Bean_SoftManager.getVersion(getView().getContext())) <= 0) {
                        Util_Toast.showToast(getView().getContext(), "已是最新版本");
                    } else {
                        getView().showVersionDialog(getView().getContext(), mVersionInfoList);
                    }
                } else {
                    getView().closeProgress();
                    ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(), "获取版本信息失败");
                }
            }else{
                getView().closeProgress();
                ((Base_Activity) getView().getActivity()).alertDialog(getView().getContext(), "获取版本信息失败");
            }
        }
        catch (Exception e)
        {
            Log.e("Alder错误日志","报错信息"+e.getMessage());
        }
    }
    /**
     * Reads the saved file as GBK. Example: a first line "2.1/a/b" followed by two note lines
     * gives ["2.1", "a", "b", "note1\r\nnote2"]. Any exception is swallowed, leaving the list as
     * far as it got.
     */
    public void readVersionInfo()
    {
        String strSaveFilePath = DataPath.UPDATE_PATH+"/UpdateInfo.txt";
        mVersionInfoList.clear();
        try (BufferedReader oBufReader = new BufferedReader(new InputStreamReader(new FileInputStream(strSaveFilePath),"gbk")))
        {
            String aInfo = "";
            aInfo=oBufReader.readLine();
            String[] arrInfo=null;
            if(aInfo!=null)
            {
                arrInfo=aInfo.split("/");
            }
            else
            {
                // A missing first line yields only two fields, so no header entries are added and
                // the caller reports failure.
                arrInfo="test/test".split("/");
            }
            if(arrInfo.length>=3)
            {
                mVersionInfoList.add(arrInfo[0].trim());
                mVersionInfoList.add(arrInfo[1].trim());
                mVersionInfoList.add(arrInfo[2].trim());
            }
            String strAllInfo = "";
            while( (aInfo=oBufReader.readLine()) != null )
            {
                strAllInfo+= aInfo+"\r\n";
            }
            strAllInfo=strAllInfo.trim();
            mVersionInfoList.add(strAllInfo);
        }
        catch (Exception e)
        {

        }
    }
    /**
     * Wakes the thread blocked in setVersionWait; notify must be called while holding the same
     * monitor, hence the synchronized block.
     */
    public void notifyVersionWait()
    {
        synchronized(this)
        {
            notify();
        }
    }
    private void setVersionWait()
    {
        synchronized(this)
        {
            try
            {
                // Returns on notify, after 30000 ms, or on interrupt, which is only printed, so
                // the caller always continues to check the flag.
                wait(30000);
            } catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }
}
