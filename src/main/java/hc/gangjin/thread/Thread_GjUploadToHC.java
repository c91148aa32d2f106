/*
 * Uploads the selected rebar component records to a database server on a background thread, one
 * SQL INSERT per record. run fills the static ClasNetConfig connection settings from the
 * ServerInfo, then UpLoadGJ walks the list and calls uploadGJOp for each selected item. uploadGJOp
 * builds the statement and hands it, with the item's binary data, to ClasNetOp.UpLoadFile2Db,
 * whose listener writes the outcome into m_bUploadResult. The loop reads that flag to decide
 * whether to mark the item as uploaded in the local database or to stop. Results are reported only
 * through the UploadCallBack, so set it before start.
 */
package hc.gangjin.thread;

import android.content.Context;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadsocket.interfaceNetOpListener;
import hc.acommon.utils.Util_DateFormat;
import hc.gangjin.bean.Bean_GJGouJianCasNetData;
import hc.gangjin.bean.GangJinGJInfo;
import hc.huitan.upload.UploadCallBack;

import java.util.List;

public class Thread_GjUploadToHC extends Thread {
	public Thread_GjUploadToHC(Context context, List<GangJinGJInfo> list,
			ServerInfo serverInfo) {
		this.m_Context = context;
		this.m_UpLoadDatalist = list;
		this.m_ServerInfo = serverInfo;
		m_DaoUtils = DaoUtils.getSingleTon();
	}

	private DaoUtils m_DaoUtils;
	private Context m_Context;
	private List<GangJinGJInfo> m_UpLoadDatalist;
	private UploadCallBack mUploadCallBackListener;
	private final ServerInfo m_ServerInfo;
	private ClasNetConfig mNetcfg;
	private String mStrUpLoadGJTime;
	/**
	 * Written by closeUploadThread from another thread and read by the upload loop, hence
	 * volatile; run resets it to false, so a close requested before run starts has no effect.
	 */
	private volatile boolean bUploadThreadFinish;
	/**
	 * Set by the upload listener and read by UpLoadGJ after each uploadGJOp call; it stays true
	 * unless the last upload reported failure.
	 */
	private boolean m_bUploadResult = true;

	public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
		this.mUploadCallBackListener = uploadCallBackListener;
	}

	// 外部调用关闭上传钢筋线程
	public void closeUploadThread() {
		bUploadThreadFinish = true;
		// Also clears the static run flag on ClasNetOp, which is shared by all code using that
		// class, not only this thread.
		ClasNetOp.m_bRun = false;
	}

	@Override
	public void run() {
		super.run();
		try {
			bUploadThreadFinish = false;

			// The connection target lives in static ClasNetConfig fields, so these assignments
			// apply to any other user of ClasNetConfig; the instance mNetcfg is used here for its
			// bData payload.
			mNetcfg = new ClasNetConfig();
			ClasNetConfig.IP = "203.0.113.10";
			ClasNetConfig.Port = 2234;
			ClasNetConfig.nServerType = 0;
			ClasNetConfig.strDbName = m_ServerInfo.getStrDbName().trim();
			ClasNetConfig.strUserName = m_ServerInfo.getStrUserName().trim();
			ClasNetConfig.strPwd = m_ServerInfo.getStrPwd();

			UpLoadGJ();
		} catch (Exception ee) {
			ee.printStackTrace();
			if (null != mUploadCallBackListener) {
				mUploadCallBackListener.uploadResult(false);
			}
		}

	}

	// 上传钢筋
	private void UpLoadGJ() {
		m_bUploadResult = true;
		if (m_UpLoadDatalist.size() == 0)
			m_bUploadResult = true;

		// Reports true once per uploaded item and false once on the first failure, leaving the
		// remaining items unsent; an empty list, or one with nothing selected, produces no
		// callback at all.
		for (int k = 0; k < m_UpLoadDatalist.size(); k++) {
			GangJinGJInfo ptitem = m_UpLoadDatalist.get(k);
			if (ptitem.bSelect == false)
				continue;

			// 线程中止
			if (bUploadThreadFinish == true)
				return;

			uploadGJOp(ptitem);

			// 线程中止
			if (bUploadThreadFinish == true)
				return;

			// 上传失败跳出循环上传
			ptitem.bSelect = true;
			// The item stays selected when its upload failed, so a retry picks it up again.
			if (!m_bUploadResult) {
				if (null != mUploadCallBackListener) {
					mUploadCallBackListener.uploadResult(m_bUploadResult);
				}
				break;
			}

			// Deselect and set status 2 before saving, so the stored row records the item as
			// uploaded and a later pass skips it.
			ptitem.bSelect = false;
			// 更新上传状态
			ptitem.setNUpLoadStatu(2);
			m_DaoUtils.updateGjGouJian(ptitem);

			if (null != mUploadCallBackListener) {
				mUploadCallBackListener.uploadResult(m_bUploadResult);
			}
		}
	}

	// 转义SQL字符串值中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its quoted SQL literal, e.g. O'Neil
		// becomes O''Neil; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	// 上传钢筋
	private void uploadGJOp(GangJinGJInfo ptitem) {
		// One timestamp per item, written unescaped as strUpLoadTime.
		mStrUpLoadGJTime = Util_DateFormat.getInstance().dateFormat1(
				new java.util.Date());
		mNetcfg.bData = Bean_GJGouJianCasNetData.getInstance().getGjData(
				ptitem.getStrPicAdress1().trim(),
				ptitem.getStrPicAdress2().trim(), ptitem);
		// 当前地理坐标（经度，纬度）
		String strLocation = "(" + ptitem.getDJingDu()
				+ "," + ptitem.getDWeiDu() + ")";

		// 有二进制数据时多上传一个字段
		String tmpsql = "";
		// Both statements carry the same twelve values, with strWeiTuoTime always empty and
		// strLocation built as (longitude,latitude), e.g. (120.5,30.2); when getGjData returns
		// bytes, a thirteenth column bGJData is added with a ? placeholder, paired with those
		// bytes in mNetcfg.bData.
		if (mNetcfg.bData == null)
			tmpsql = "INSERT INTO hc_data.hc_platform_gy "
					+ "(strWeiTuoNo,strProjName,strGJNo,strGJName,strDevNo,strDevType,"
					+ "strTestTime,strUpLoadTime,strProjAddr,strWeiTuoTime,strLocation,strProjNote)"
					+ " VALUES ( "
					+ "'"
					+ escapeSql(ptitem.getStrWTNo().trim())
					+ "','"
					+ escapeSql(ptitem.getProName().trim())
					+ "','" // 委托单编号
					+ escapeSql(ptitem.getStrGjNo().trim())
					+ "','"
					+ escapeSql(ptitem.getStrGjName().trim())
					+ "','" // 编号
					+ escapeSql(ptitem.getStrDevNo().trim())
					+ "','"
					+ escapeSql(ptitem.getStrDeviceType())
					+ "','" // 仪器编号
					+ escapeSql(ptitem.getStrTestTime().trim())
					+ "','"
					+ mStrUpLoadGJTime
					+ "','"// 试验时间//上传时间
					+ escapeSql(ptitem.getStrAddr().trim())
					+ "','"
					+ ""
					+ "','" // 施工部位//委托时间
					+ strLocation
					+ "'," // 地理位置
					+ "'"
					+ escapeSql(ptitem.getStrNote().trim()) + "')"; // 备注
		else
			tmpsql = "INSERT INTO hc_data.hc_platform_gy "
					+ "(strWeiTuoNo,strProjName,strGJNo,strGJName,strDevNo,strDevType,"
					+ "strTestTime,strUpLoadTime,strProjAddr,strWeiTuoTime,strLocation,strProjNote,bGJData)"
					+ " VALUES ( "
					+ "'"
					+ escapeSql(ptitem.getStrWTNo().trim())
					+ "','"
					+ escapeSql(ptitem.getProName().trim())
					+ "','" // 委托单编号
					+ escapeSql(ptitem.getStrGjNo().trim())
					+ "','"
					+ escapeSql(ptitem.getStrGjName().trim())
					+ "','" // 编号
					+ escapeSql(ptitem.getStrDevNo().trim())
					+ "','"
					+ escapeSql(ptitem.getStrDeviceType())
					+ "','" // 仪器编号
					+ escapeSql(ptitem.getStrTestTime().trim())
					+ "','"
					+ mStrUpLoadGJTime
					+ "','"// 试验时间//上传时间
					+ escapeSql(ptitem.getStrAddr().trim())
					+ "','"
					+ ""
					+ "','" // 施工部位//委托时间
					+ strLocation
					+ "'," // 地理位置
					+ "'"
					+ escapeSql(ptitem.getStrNote().trim()) + "',?)"; // 备注
		// 上传文件到数据库
		ClasNetOp.UpLoadFile2Db(mNetcfg, tmpsql, new interfaceNetOpListener() {
			@Override
			public void onSuccess() {
				// The listener only records the outcome; UpLoadGJ reads m_bUploadResult after this
				// method returns.
				m_bUploadResult = true;
			}

			@Override
			public void onLoading(long arg0, long arg1) {
			}

			@Override
			public void onFailure(String arg0) {
				m_bUploadResult = false;
			}
		});
	}
}
