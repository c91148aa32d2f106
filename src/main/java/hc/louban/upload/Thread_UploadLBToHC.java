/*
 * Uploads the selected records of a list on a background thread, one record after another. For
 * each record it sends the record bytes and then up to two images, each as an INSERT through
 * ClasNetOp.UpLoadFile2Db, and then reads the success flag that the listener callbacks set. A
 * record that uploads gets status 2 in the database and is reported to the callback as true. The
 * first failure is reported as false and ends the run, and closeUploadThread stops the run between
 * steps.
 */
package hc.louban.upload;

import android.content.Context;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadsocket.interfaceNetOpListener;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_File;
import hc.huitan.upload.UploadCallBack;
import hc.louban.bean.Bean_LBUploadData;
import hc.louban.bean.LouBanGJInfo;

import java.util.ArrayList;
import java.util.Date;

public class Thread_UploadLBToHC extends Thread {
	/**
	 * Rebuilt for each record in uploadGJOp. Its bData is replaced before each uploadData call, so
	 * each assignment must come before its call.
	 */
	private ClasNetConfig mNetcfg;
	/**
	 * Each upload has its own flag, so a new run does not clear the stop of one closed before it.
	 */
	private volatile boolean bUploadThreadFinish = false;
	private Context m_Context;

	private DaoUtils m_HtDaoUtils;
	private ArrayList<LouBanGJInfo> m_UpLoadDatalist; 
	
	private String mStrUpLoadGJTime;
	private final ServerInfo m_ServerInfo;
	/**
	 * Set by the listener in uploadData and reset at the start of UpLoadGJ. Each check reads it
	 * right after the upload call that sets it.
	 */
	private boolean m_bUploadResult=true;
	private UploadCallBack mUploadCallBackListener;

	public Thread_UploadLBToHC(Context context,
			ArrayList<LouBanGJInfo> HtUpLoadDatalist,
			ServerInfo ServerInfo) {
		this.m_Context = context;
		this.m_UpLoadDatalist = HtUpLoadDatalist;
		this.m_ServerInfo = ServerInfo;
		m_HtDaoUtils = DaoUtils.getSingleTon();
	}

	public void setUploadCallBack(UploadCallBack UploadCallBackListener) {
		this.mUploadCallBackListener = UploadCallBackListener;
	}

	/**
	 * Also clears the static ClasNetOp.m_bRun, which every ClasNetOp user shares, not only this
	 * thread.
	 */
	public void closeUploadThread() {
		bUploadThreadFinish = true;
		ClasNetOp.m_bRun=false;
	}

	@Override
	public void run() {
		super.run();
		// 连接服务器 上传
		try {
			// Any exception, such as a NullPointerException from trim() on a missing text field,
			// ends the whole upload here and sends no callback.
			UpLoadGJ();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void UpLoadGJ() {
		m_bUploadResult=true;
		if (m_UpLoadDatalist.size() == 0) {
			m_bUploadResult=true;
		}

		for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
			LouBanGJInfo LBUploadgjinfo = m_UpLoadDatalist.get(i);
			// Skips unselected records; once stopped, no further record starts.
			if (LBUploadgjinfo.bSelect && !bUploadThreadFinish) {
				this.uploadGJOp(LBUploadgjinfo);
				// A record stopped during its upload is neither marked nor reported, whatever its
				// result.
				if (!bUploadThreadFinish) {
					LBUploadgjinfo.bSelect = true;// 扫尾为真
					// A failure ends the whole list, so later selected records are not tried.
					if(m_bUploadResult==false){
						if (null != mUploadCallBackListener) {
							mUploadCallBackListener.uploadResult(m_bUploadResult);
						}
						return;
					}
					// Status 2 is written only after every part of this record has uploaded.
					LBUploadgjinfo.setNUpLoadStatu(2);
					m_HtDaoUtils.updateLBGjInfo(LBUploadgjinfo);
					LBUploadgjinfo.setBSelect(true);
					if (null != mUploadCallBackListener) {
						mUploadCallBackListener.uploadResult(m_bUploadResult);
					}
				}
			}
		}

	}

	private void uploadGJOp(LouBanGJInfo LBUploadgjinfo) {
		mNetcfg = new ClasNetConfig();
		mStrUpLoadGJTime = Util_DateFormat.getInstance().dateFormat1(
				new Date());

		String strLocation = "(" + LBUploadgjinfo.getDJingDu() + ","
				+ LBUploadgjinfo.getDWeiDu() + ")";

		mNetcfg.bData = Bean_LBUploadData.getInstance().getGjData(
				LBUploadgjinfo);

		// Record bytes go with nDataType 9 for HD91 devices and 7 otherwise; images use 3.
		if ("HD91".equals(LBUploadgjinfo.getStrDeviceType())) {
			uploadData(LBUploadgjinfo, strLocation, 9);
		} else {
			uploadData(LBUploadgjinfo, strLocation, 7);
		}
		if (!m_bUploadResult) {
			return;
		}
		// An image is sent only for a non-null, non-empty path, and only after the previous step
		// succeeded.
		if (!(LBUploadgjinfo.getStrPicAdress1() == null)
				&& !LBUploadgjinfo.getStrPicAdress1().equals("")) {
			mNetcfg.bData = Util_File.getInstance().imageToByteArray(
					LBUploadgjinfo.getStrPicAdress1());
			uploadData(LBUploadgjinfo, strLocation, 3);
		}

		if (!m_bUploadResult) {
			return;
		}
		if (!(LBUploadgjinfo.getStrPicAdress2() == null)
				&& !LBUploadgjinfo.getStrPicAdress2().equals("")) {
			mNetcfg.bData = Util_File.getInstance().imageToByteArray(
					LBUploadgjinfo.getStrPicAdress2());
			uploadData(LBUploadgjinfo, strLocation, 3);
		}
	}

	/** 转义SQL字符串中的反斜杠和单引号 */
	private static String escapeSql(String str) {
		// Doubles each backslash and single quote, e.g. it's becomes it''s and a\b becomes a\\b.
		return str.replace("\\", "\\\\").replace("'", "''");
	}

	private void uploadData(LouBanGJInfo LBUploadgjinfo, String strLocation,
			int nDataType) {

		// Text fields are trimmed and escaped, while the upload time and location go in as built.
		// nDataType is quoted like the text values. bGJData is left as the ? placeholder, and the
		// bytes are passed in mNetcfg.
		String sql_temp = "INSERT INTO hc_data.hc_platform_lb (strWeiTuoNo,strProjName,strXiangMuName,"
				+ "strZhouXianNo,strGJName,strDevNo,strTestTime,strUpLoadTime,strLocation,strProjNote,nDataType,bGJData)"
				+ " VALUES ( "
				+ "'"
				+ escapeSql(LBUploadgjinfo.getStrWeiTuoNO().trim())
				+ "',"
				+ "'"
				+ escapeSql(LBUploadgjinfo.getStrProjName().trim())
				+ "',"
				+ "'"
				+ escapeSql(LBUploadgjinfo.getStrXiangMuName().trim())
				+ "',"
				+ "'"
				+ escapeSql(LBUploadgjinfo.getStrZhouXianNo().trim())
				+ "',"
				+ "'"
				+ escapeSql(LBUploadgjinfo.getStrGjName().trim())
				+ "',"
				+ "'"
				+ escapeSql(LBUploadgjinfo.getStrDevNo().trim())
				+ "',"
				+ "'"
				+ escapeSql(LBUploadgjinfo.getStrTestTime().trim())
				+ "',"
				+ "'"
				+ mStrUpLoadGJTime
				+ "',"
				+ "'"
				+ strLocation
				+ "',"
				+ "'"
				+ escapeSql(LBUploadgjinfo.getStrProjNote().trim())
				+ "',"
				+ "'"
				+ nDataType + "',?" + ")";

		ClasNetOp.UpLoadFile2Db(mNetcfg, sql_temp,
				new interfaceNetOpListener() {
					@Override
					public void onSuccess() {
						m_bUploadResult=true;
					}

					@Override
					public void onFailure(String string) {
						m_bUploadResult=false;
					}

					@Override
					public void onLoading(long arg0, long arg1) {

					}
				});
	}
}
