/*
 * Manages two lists for a settings fragment. One is a user-edited list of service entries, saved
 * as a single comma-joined shared-preference string under "huiTanService". The other is a fixed
 * list of device model rows. initData loads both and pushes them to the view. actionDel and
 * setResultData change the service list, rewrite the preference and refresh the view. recoverData
 * scans a backup folder on a worker thread, parses each ".HT" file into the HuiTanGJInfo
 * singleton, stores it through DaoUtils, and reports the result to the main thread through the
 * handler.
 */
package hc.huitan.presenter;

import android.os.Handler;
import android.os.Message;

import hc.acommon.base.Base_Presenter;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_File;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;
import hc.acommon.utils.Util_Toast;
import hc.huitan.bean.Bean_HuiTanGJInfoOp;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.fragment.Frag_HTSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Per_Frag_HTSetting extends Base_Presenter<Frag_HTSetting> {
    /**
     * Stays null until initData runs, so actionDel and setResultData must only be called after
     * initData.
     */
    private List<String> htSerData;
    private List<String> htDevData = new ArrayList<>();

    /**
     * The list is cleared and the stored entries are loaded again on each call.
     */
    public void initData() {
        // The list object is reused across calls, so the view keeps the same reference it was
        // given before.
        if (htSerData == null) {
            htSerData = new ArrayList<>();
        }
        htSerData.clear();
        String strsAll = Util_Sp.getSpString("huiTanService");
        // An empty preference leaves the list empty. The single-item branch gives the same result
        // split would.
        if (!strsAll.equals( "" )) {
            if (strsAll.contains( "," )) {
                String[] strsTmp = strsAll.split( "," );
                for(int i=0; i<strsTmp.length; i++){
                    // Entries are kept as stored. An entry that itself contained a comma comes
                    // back as separate items.
                    htSerData.add( strsTmp[i] );
                }
            } else {
                htSerData.add( strsAll );
            }
        }
        getView().setListData( htSerData );

        if (htDevData == null) {
            htDevData = new ArrayList<>();
        }
        htDevData.clear();
        // Each row is one display string holding several comma-separated model names, and it is
        // never split here.
        htDevData.add( "HT-225S,HT-225T,HT-225SC" );
        htDevData.add( "HT-225K,HT-225TW,HT-225KC" );
        htDevData.add( "HT-450K,HT-550K,HT-20K" );
        htDevData.add( "HT-20KC,HT-75K,HT-75KC" );
        htDevData.add( "HT-225J,HT-225JC,HT-450J" );
        htDevData.add( "HT-550J" );

        getView().showDevList(htDevData);
    }

    /**
     * The position must be a valid index into htSerData, or remove throws.
     */
    public void actionDel(int position) {
        htSerData.remove( position );
        String strsAll = "";
        // The list is joined with a trailing comma that is then stripped. For example, ["a","b"]
        // gives "a,b," and then "a,b". An empty list stores "".
        for(int i=0; i<htSerData.size(); i++){
            strsAll += htSerData.get( i ) + ",";
        }
        if(strsAll.endsWith( "," )){
            strsAll = strsAll.substring( 0, strsAll.length()-1 );
        }
        Util_Sp.putStringToSp( "huiTanService", strsAll );
        getView().setListData( htSerData );
    }

    public void setResultData(String values) {
        // A null value is ignored, and an exact duplicate returns before anything is added or
        // saved.
        if(values == null) return;
        for (int i = 0; i < htSerData.size(); i++) {
            if(values.equals( htSerData.get( i ) )){
                return;
            }
        }
        htSerData.add( values );
        String strsAll = "";
        for (int i = 0; i < htSerData.size(); i++) {
            strsAll += htSerData.get( i ) + ",";
        }
        if(strsAll.endsWith( "," )){
            strsAll = strsAll.substring( 0, strsAll.length()-1 );
        }
        Util_Sp.putStringToSp( "huiTanService", strsAll );
        getView().setListData( htSerData );
    }


    // 恢复数据备份
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage( msg );
            // 1323 is the only code handled. recoverData sends it on every exit, so loading always
            // stops and the message text is shown.
            if (msg.what == 1323) {
                getView().stopLoading();
                Util_Toast.showToast( getView().getContext(), (String) msg.obj );
            }
        }
    };


    /**
     * The folder scan, file reads and database inserts run on a new thread. Only the result
     * message goes back through the handler.
     */
    public void recoverData() {
        new Thread( new Runnable() {
            @Override
            public void run() {
                File fileDirFolder;
                // The backup root is expected to hold one level of subfolders, each holding the
                // data files.
                String strDir = DataPath.SHARE_FOLDER_PATH + "/" + Const_Para.APPS_INFO[1][1] + "/";
                fileDirFolder = new File( strDir );
                if (!fileDirFolder.exists()) {
                    android.os.Message msg = new android.os.Message();
                    msg.what = 1323;
                    msg.obj = "未发现文件";
                    handler.sendMessage( msg );
                    return;
                }

                // listFiles returns null when the path is not a readable directory. That case is
                // handled the same as an empty folder.
                File[] fileFolders = fileDirFolder.listFiles();
                if (fileFolders == null || fileFolders.length == 0) {
                    android.os.Message msg = new android.os.Message();
                    msg.what = 1323;
                    msg.obj = "未发现文件";
                    handler.sendMessage( msg );
                    return;
                }
                for (File fileFolderEach : fileFolders) {
                    // Plain files at the root level return null here and are skipped.
                    File[] fileEachs = fileFolderEach.listFiles();
                    if (fileEachs == null || fileEachs.length == 0) {
                        continue;
                    }
                    for (File eachFile : fileEachs) {
                        // Only names ending in ".HT", case-sensitive, are restored.
                        if (!eachFile.getName().endsWith( ".HT" )) {
                            continue;
                        }
                        String strProjName = "";
                        // The project name comes from a companion file with the same path and
                        // ".my" in place of ".HT". Without that file the name stays empty.
                        File fileMyName = new File( eachFile.getAbsolutePath().replace( ".HT", ".my" ) );
                        if (fileMyName.exists()) {
                            byte[] bytesMy = Util_File.getInstance().readFileToByteArray( fileMyName );
                            strProjName = Util_BytesTransUtil.getInstance().getString( bytesMy );
                        }
                        byte[] buffer = Util_File.getInstance().readFileToByteArray( eachFile );
                        // A null read is skipped silently.
                        if (buffer != null) {
                            // 恢复数据到内存中
                            Bean_HuiTanGJInfoOp.getInstance().Parse( buffer );

                            // The version number picks the device name. 50, 450 and 550 map to
                            // indexes 0, 1 and 2, while 75 maps to 4 and 20 maps to 3. Any other
                            // version keeps the name set by Parse.
                            short nHTVer = HuiTanGJInfo.getInstance().getNVervisons();
                            if(nHTVer == 50){
                                HuiTanGJInfo.getInstance().setStrDeviceName( Const_HTTestPara.judgeDevType[0] );
                            }else if(nHTVer == 450){
                                HuiTanGJInfo.getInstance().setStrDeviceName( Const_HTTestPara.judgeDevType[1] );
                            }else if(nHTVer == 550){
                                HuiTanGJInfo.getInstance().setStrDeviceName( Const_HTTestPara.judgeDevType[2] );
                            }else if(nHTVer == 75){
                                HuiTanGJInfo.getInstance().setStrDeviceName( Const_HTTestPara.judgeDevType[4] );
                            }else if(nHTVer == 20){
                                HuiTanGJInfo.getInstance().setStrDeviceName( Const_HTTestPara.judgeDevType[3] );
                            }
                            HuiTanGJInfo.getInstance().setStrProjName( strProjName );
                            // 添加到数据库
                            DaoUtils.getSingleTon().setHtDataInfo(HuiTanGJInfo.getInstance());
                            // Pauses briefly between records before the next file is parsed.
                            Util_ThreadSleep.getInstance().SetSleepTime( 10 );
                        }
                    }
                }
                // Success is reported once the scan ends, even if no ".HT" file was found or
                // restored.
                android.os.Message msg = new android.os.Message();
                msg.what = 1323;
                msg.obj = "恢复成功";
                handler.sendMessage( msg );

            }
        } ).start();
    }
}
