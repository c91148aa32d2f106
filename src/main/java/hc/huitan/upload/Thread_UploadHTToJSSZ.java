/*
 * Runs on its own thread to upload the selected HuiTanGJInfo records to the server named by
 * ServerInfo. run clears the stop flag and calls UpLoadGJ, which walks the list and passes each
 * selected record to sendJSData. sendJSData builds a pipe-delimited record and sends it through a
 * SuperUpLoad pointed at the server's IP and port. A successful record gets status 2 and is saved
 * through DaoUtils. The callback is told each result, and the loop stops at the first failure.
 */
package hc.huitan.upload;

import android.content.Context;
import android.util.Log;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.huitan.bean.Bean_HuiTanPiChuLi;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import java.util.ArrayList;

import txsoft.jshtsdk.SuperUpLoad;

/**
 * 
* @ClassName: Thread_UploadHTToJSSZ 
* @Decription: 上传回弹构件数据
 */
public class Thread_UploadHTToJSSZ extends Thread {
	private Context m_Context;
	private UploadCallBack mUploadCallBackListener;
	/**
	 * Static, so calling closeUploadThread on any instance stops every running instance; run sets
	 * it back to false, so a thread started after a close still uploads.
	 */
	private static volatile boolean bUploadThreadFinish = false;
	private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
	private  DaoUtils m_HtDaoUtils;
	private final ServerInfo m_ServerInfo;
	SuperUpLoad upLoad=new SuperUpLoad();

	public Thread_UploadHTToJSSZ(Context context,
			ArrayList<HuiTanGJInfo> UpLoadDatalist,ServerInfo serverInfo) {
		this.m_Context = context;
		this.m_UpLoadDatalist = UpLoadDatalist;
		m_ServerInfo=serverInfo;
		upLoad.setServer(serverInfo.getStrIp(), serverInfo.getNPort());
		m_HtDaoUtils=DaoUtils.getSingleTon();
	}

	public void setUploadCallBack(UploadCallBack uploadCallBackListener) {
		this.mUploadCallBackListener = uploadCallBackListener;
	}

	public void closeUploadThread() {
		bUploadThreadFinish = true;
		ClasNetOp.m_bRun = false;
	}

	@Override
	public void run() {
		super.run();
		try {
			
			// Any exception thrown from here down, including a bad table index in sendJSData,
			// reaches the catch and is reported as a failed upload.
			bUploadThreadFinish=false;
			UpLoadGJ();
		} catch (Exception e) {
			e.printStackTrace();
			if (mUploadCallBackListener != null) {
				mUploadCallBackListener.uploadResult(false);
			}

		}
	}

	private void UpLoadGJ() {
		// The first list entry's id, selected or not, is the base for the sequence numbers that
		// sendJSData writes.
		Long lInitId=0L;
		if(m_UpLoadDatalist !=null && m_UpLoadDatalist.size()>0)
			 lInitId=m_UpLoadDatalist.get(0).getLGjId();
		// A null list passes the guard above but throws here, and run reports that as false.
		for (int i = 0; i < m_UpLoadDatalist.size(); i++) {
			HuiTanGJInfo gjInfo = m_UpLoadDatalist.get(i);
			if (gjInfo.bSelect) {
				if(bUploadThreadFinish)
					continue;
				boolean b=sendJSData(gjInfo,lInitId);
				// If the thread was stopped while a send was in progress, that send's result is
				// neither saved nor reported.
				if(!bUploadThreadFinish){
					gjInfo.bSelect = true;
					if(b){
						gjInfo.setNUpLoadStatu(2);
						m_HtDaoUtils.updateHTGjInfo(gjInfo);
						if(mUploadCallBackListener!=null)
						   mUploadCallBackListener.uploadResult(b);
					}else{
						if (mUploadCallBackListener != null)
							mUploadCallBackListener.uploadResult(b);
						// Any selected records after the first failed one are not attempted.
						break;
					}
				}
			}
		}
	}

	/**
	 * 根据构件数据拼接上传数据格式并上传
	 */
	private boolean sendJSData(HuiTanGJInfo gjInfo,Long lInitID) {
		StringBuffer jsData = new StringBuffer();

		 String strJiaoDu;
		 // A value of 19 or 32 switches to the alternate angle table, and the same angle index is
		 // used for either table.
		 if(gjInfo.getBQuXian()==19 ||gjInfo.getBQuXian()==32 )//贵州使用单独的角度表
			 strJiaoDu=Const_HTTestPara.HT_JIAODU_GUIZHOU[gjInfo.getBJiaoDu()];
		 else
			 strJiaoDu=Const_HTTestPara.HT_JIAODU[gjInfo.getBJiaoDu()];
			 
		jsData.append("HTGJ|");
		jsData.append(gjInfo.getStrWeiTuoNO()+"|");
		// Sequence number relative to the first entry, counted from 1; base id 105 and this id 107
		// give 3.
		jsData.append((gjInfo.getLGjId()-lInitID+1)+"|");
		jsData.append("DGJ32/TJ193-2015|");
		int ChuLiFlag = Bean_HuiTanPiChuLi.getInstance().nChuLiFlag;
		jsData.append(Const_HTTestPara.ArrAssessmentMode[ChuLiFlag] + "检测|");
		jsData.append(gjInfo.getStrGjName() +"|");
		jsData.append(gjInfo.getBValidCeQu() + "|");
		jsData.append(Const_HTTestPara.HT_QD_LEVEL[gjInfo.getBSheJiQiangDu()]+"|");
		jsData.append(strJiaoDu+ "|");
		jsData.append(Const_HTTestPara.HT_CEMIAN[gjInfo.getBCeMian()] + "|");
		jsData.append(Const_HTTestPara.HT_SHIDU[gjInfo.getBShiDu()] + "、" + Const_HTTestPara.HT_QINGJIEDU[gjInfo.getBQingJieDu()] + "|");
		jsData.append((gjInfo.getBBengSong() == 0 ? "否|": "是|"));
		jsData.append(gjInfo.getStrJZTime() + "|");
		jsData.append(gjInfo.getFQDPingJun() + "|");//平均强度
		jsData.append(gjInfo.getFQDBiaoCha() + "|");//标准差
		jsData.append(gjInfo.getFQDMin() + "|");//最小值
		jsData.append(gjInfo.getFQDTsDing()+ "|");//推定值
		// When the batch flag is 0, this field and the four batch statistics below are written as
		// 0.
		jsData.append((ChuLiFlag==0?0:Bean_HuiTanPiChuLi.getInstance().nGJNum)+"|");//构件数
		jsData.append(gjInfo.getStrProjName() + "|");//工程名称
		jsData.append((ChuLiFlag==0?0:Bean_HuiTanPiChuLi.getInstance().dQDAvg)+ "|");//平均强度 无即0
		jsData.append((ChuLiFlag==0?0:Bean_HuiTanPiChuLi.getInstance().dQDSD)+ "|");//标准偏差 无即0
		jsData.append((ChuLiFlag==0?0:Bean_HuiTanPiChuLi.getInstance().dQDMin)+ "|");//最小值  无即0
		jsData.append((ChuLiFlag==0?0:Bean_HuiTanPiChuLi.getInstance().dQDTuiDing)+"|");//推定值  无即0
		jsData.append(gjInfo.getFTanHuaAvg() + "|");//混凝土碳化深度
		jsData.append("null|");
		jsData.append("null|");
		jsData.append(gjInfo.getDJingDu() + "|");
		jsData.append(gjInfo.getDWeiDu() + "|");
		jsData.append( "|");//空字段
		jsData.append(gjInfo.getStrTestTime() + "|");
		// Keeps only the last 10 characters; a 12-character device number loses its first 2.
		jsData.append(((gjInfo.getStrDevNo().length()>10)?(gjInfo.getStrDevNo().substring(gjInfo.getStrDevNo().length()-10)):gjInfo.getStrDevNo() )+"|");//仪器编号后10位
		jsData.append("0|");
		// Marks the end of the record after the last field separator.
		jsData.append("$%D^");

		Log.i("main", jsData.toString());
		boolean blr=upLoad.isUploadData(m_ServerInfo.getStrDanWeiNO(), jsData.toString(),
				m_ServerInfo.getStrCheckCode());
		Log.i("main", blr+ "/");
		return blr;
	}
	
	

}
