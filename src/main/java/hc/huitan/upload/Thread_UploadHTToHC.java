/*
 * Uploads the selected HuiTanGJInfo records on a background thread. UpLoadGJ walks the list and
 * calls uploadGJOp for each selected record. uploadGJOp sends the record's data and then up to two
 * pictures, each through uploadData, which builds an INSERT statement and hands it to ClasNetOp.
 * Each network call's outcome reaches the loop through the shared field m_bUploadResult, which the
 * listener callbacks set. Because bUploadThreadFinish is static, closeUploadThread on any instance
 * stops every running upload.
 */
package hc.huitan.upload;

import android.content.Context;
import android.util.Log;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadsocket.interfaceNetOpListener;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_File;
import hc.huitan.bean.Bean_HTUploadData;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.ArrayList;
import java.util.Date;

public class Thread_UploadHTToHC extends Thread {

	private Context m_Context;
	private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
	private DaoUtils m_HtDaoUtils;
	private boolean m_bUploadResult = false;
	/**
	 * Static and volatile, so a stop request made from another thread, or through another
	 * instance, is seen by the upload loop.
	 */
	private static volatile boolean bUploadThreadFinish=false;
	private String mStrInsertSQL="";
	private String mStrUpLoadGJTime;
	private final ServerInfo m_ServerInfo;
	private ClasNetConfig mNetcfg;
	private UploadCallBack mUploadCallBackListener;

	public Thread_UploadHTToHC(Context m_Context,ArrayList<HuiTanGJInfo> UpLoadDatalist,ServerInfo serverinfo) {
		this.m_Context = m_Context;
		this.m_UpLoadDatalist = UpLoadDatalist;
		this.m_ServerInfo = serverinfo;
		m_HtDaoUtils = DaoUtils.getSingleTon();
	}
	
	public void setUploadCallBack(UploadCallBack mUploadCallBack){
		this.mUploadCallBackListener=mUploadCallBack;
	}
	
	/**
	 * Besides raising the stop flag, this clears ClasNetOp.m_bRun, a static flag shared with the
	 * network layer.
	 */
	public void closeUploadThread(){
	    bUploadThreadFinish=true;
	    ClasNetOp.m_bRun=false;
        }

	@Override
	public void run() {

		super.run();
		try{
		    // The flag is reset when the thread starts, so a closeUploadThread call made before
		    // start() has no effect.
		    bUploadThreadFinish=false;
		    UpLoadGJ();
		  }catch(Exception e){
		      e.printStackTrace();
		      // Any exception thrown during the upload is reported as a single false result.
		      if(mUploadCallBackListener!=null)
		      mUploadCallBackListener.uploadResult(false);
		  }
	}
	
	private void UpLoadGJ(){
            
            m_bUploadResult = false;
            
            int nSize = m_UpLoadDatalist.size();
            
            // With an empty list the loop never runs and the callback is never called.
            if(nSize == 0){
                m_bUploadResult = false;
            }
            for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
                
                HuiTanGJInfo gjdata = m_UpLoadDatalist.get(i);
                if (!gjdata.bSelect){
                    continue;
                }
                
                    if (bUploadThreadFinish) {
                            break;
                    }
                    
                    //开始传输数据
                    uploadGJOp(gjdata);
                    
                    //上传过程中，如果停止了，则要将，这个状态赋值回来
                    if(bUploadThreadFinish){
                        gjdata.bSelect=true;
                        break;
                    }

                
                // m_bUploadResult holds whatever the listener last set during uploadGJOp; a failed
                // or skipped picture upload fails the whole record.
                if(m_bUploadResult == false){
                    if (mUploadCallBackListener != null){
                        mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                    // The first failure stops the batch, so later selected records are not tried.
                    break;
                }else{
                    // Only a fully uploaded record is marked with status 2 and written back
                    // through DaoUtils; the callback then fires once for each such record.
                    gjdata.setNUpLoadStatu(2);
                    m_HtDaoUtils.updateHTGjInfo(gjdata); //更新

                    
                    if (mUploadCallBackListener != null){
                        mUploadCallBackListener.uploadResult(m_bUploadResult);
                    }
                }
            }
        }

	private void uploadGJOp(HuiTanGJInfo gjdata){
	    
		//***********************上传工况信息********************
	    mNetcfg = new ClasNetConfig();
	    // These are static fields, so every ClasNetConfig user sees the new address.
	    ClasNetConfig.IP ="203.0.113.10";
	    ClasNetConfig.Port = 2234;
	    
	    Date mDate1 = new Date();
    	// One timestamp is taken per record and shared by its data insert and both picture
    	// inserts.
    	mStrUpLoadGJTime = Util_DateFormat.getInstance().dateFormat1(mDate1);
	    
	    String strLocation = "("+gjdata.getDJingDu()+","+ gjdata.getDWeiDu()+")";
	    mNetcfg.bData = Bean_HTUploadData.getInstance().getGjData(gjdata);
	    
	    // Indices are tested in the order 1, 2, 4, 3, so the first match wins. For example, a name
	    // containing both judgeDevType[4] and judgeDevType[3] gets type 75, not 20.
	    if(gjdata.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[1])){
	        uploadData(gjdata, strLocation, 45);
	    }else if(gjdata.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[2])){
	        uploadData(gjdata, strLocation, 55);
	    }else if(gjdata.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[4])){
	        uploadData(gjdata, strLocation, 75);
	    }else if(gjdata.getStrDeviceName().contains(Const_HTTestPara.judgeDevType[3])){
	        uploadData(gjdata, strLocation, 20);
	    }else{//其它
	        uploadData(gjdata, strLocation, 2);
	    }
	    
	    //***********************上传工况图片********************
	    if(!m_bUploadResult){
	        return;
	    }
	    if(!(gjdata.getStrPicAdress1() == null) && !gjdata.getStrPicAdress1().equals("")){
	        byte[] bData = Util_File.getInstance().imageToByteArray(gjdata.getStrPicAdress1());
	        mNetcfg.bData = bData;
	        uploadData(gjdata, strLocation, 3);
	    }
	    
	    if(!m_bUploadResult){
	        return;
	    }
	    if(!(gjdata.getStrPicAdress2() == null) && !gjdata.getStrPicAdress2().equals("")){
	        byte[] bData = Util_File.getInstance().imageToByteArray(gjdata.getStrPicAdress2());
	        mNetcfg.bData = bData;
	        uploadData(gjdata, strLocation, 3);
	    }
	}

	// Escapes a value for use inside a single-quoted SQL string literal
	private static String escapeSql(String value) {
	    // Backslashes are doubled first, then quotes, so O'Brien becomes O''Brien and a\b becomes
	    // a\\b; a null value throws.
	    return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	private void uploadData(HuiTanGJInfo gjdata, String strLocation, int nDataType) {
	    
	    // Text fields are trimmed and escaped, while the upload time and location are inserted as
	    // they are and nDataType is quoted as a string. The bGJData column gets a ? placeholder,
	    // and the payload is passed separately in mNetcfg.bData.
	    mStrInsertSQL = "INSERT INTO hc_data.hc_platform_ht "
                    + "(strWeiTuoNo,strProjName,strGJNo,strGJName,strDevNo,strTestTime,strUpLoadTime,"
                    + "strProjAddr,strWeiTuoTime,strLocation,strProjNote,nDataType,bGJData) " + "VALUES ( '"
                    + escapeSql(gjdata.getStrWeiTuoNO().trim()) + "','" + escapeSql(gjdata.getStrProjName().trim())+ "','"+escapeSql(gjdata.getStrGjNo().trim()) 
                    + "','" + escapeSql(gjdata.getStrGjName().trim())+"','"+escapeSql(gjdata.getStrDevNo().trim())+"','"+escapeSql(gjdata.getStrTestTime().trim())
                    + "','" + mStrUpLoadGJTime + "','"+escapeSql(gjdata.getStrProjAddr().trim())+"','" + escapeSql(gjdata.getStrWeiTuoDate().trim())
                    + "','" + strLocation + "','" + escapeSql(gjdata.getStrProjNote().trim()) + "','"+nDataType+"',?)";
            
            Log.i("fei","语句："+mStrInsertSQL);
            ClasNetOp.UpLoadFile2Db(mNetcfg, mStrInsertSQL, new interfaceNetOpListener() {
                
                @Override
                public void onSuccess() {
                    m_bUploadResult = true;
                }
                
                // Progress is ignored.
                @Override
                public void onLoading(long count, long current) {
                }
                
                @Override
                public void onFailure(String msg) {
                    // Failure only clears the flag; the calling loop reports it and stops the
                    // batch.
                    m_bUploadResult = false;
                    Log.i("Sunny-HcDataPlatform","HC onFailure======" + msg);
                }
            });
	}

}
