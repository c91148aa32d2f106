/*
 * Uploads the selected HuiTanGJInfo records to a server one at a time on a background thread. For
 * each selected item, UpLoadGJ builds a JSON string with getHTGjData. upLoadData passes that
 * string to Util_NetWorks.uploadHTKaiHua and then blocks in setWait until the observer calls
 * notifyWait or 20 seconds pass. A reply with code 0 marks the item as uploaded (status 2) in the
 * database. An error or any other reply sets the static finish flag, which ends the loop;
 * closeUploadThread also sets it. Each item's result goes to the optional UploadCallBack.
 */
package hc.huitan.upload;

import android.content.Context;

import com.google.gson.Gson;

import hc.acommon.bean.Bean_UploadDataResult;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadhttp.Util_NetWorks;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_Format;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.Bean_UploadHtKaihua;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.constant.Const_HTTestPara;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class Thread_UploadHTToKaiHua extends Thread{
	private Context mContext;
	/**
	 * Static, so it is shared by every instance. One failed upload or one closeUploadThread call
	 * stops any running upload thread, and each run clears it again at start.
	 */
	private static volatile boolean bUploadThreadFinish;
	private ServerInfo m_ServerInfo=null;
	private DaoUtils m_HtDaoUtils;
	private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;
	private UploadCallBack mUploadCallBackListener;
	private boolean m_bUploadResult=false;//上传数据结果，true----成功
	/**
	 * Reply flag for the current item. upLoadData resets it, and notifyWait sets it under the
	 * monitor.
	 */
	private boolean m_bReplied=false;

	/**
	 * The listener's uploadResult is called from the observer callbacks as well as from the
	 * UpLoadGJ loop.
	 */
	public void setUploadCallBack(UploadCallBack callBack) {
		mUploadCallBackListener = callBack;
	}

	public Thread_UploadHTToKaiHua(Context context,ServerInfo info,ArrayList<HuiTanGJInfo> upLoadDatalist){
		super();
		mContext=context;
		m_ServerInfo=info;
		m_UpLoadDatalist= upLoadDatalist;
		m_HtDaoUtils = DaoUtils.getSingleTon();
	}

	@Override
	public void run() {
		super.run();
		// Cleared first so that a flag left by an earlier failure or close does not skip every
		// item.
		bUploadThreadFinish=false;
		UpLoadGJ();
	}

	/***
	 * 上传选中的构件
	 */
	private void UpLoadGJ() {
		int num=m_UpLoadDatalist.size();
		for(int i=0;i<num;i++) {
			HuiTanGJInfo tmpInfo = m_UpLoadDatalist.get(i);

			if(!tmpInfo.bSelect){
				continue;
			}
			// Once the flag is set, every remaining item is skipped.
			if (bUploadThreadFinish) //已结束，跳过
			{
				continue;
			}
			upLoadData(tmpInfo);
			// After a failure the observer has already reported false, so returning here avoids a
			// second callback for the same item.
			if (bUploadThreadFinish) //退出线程
			{
				return;
			}
			tmpInfo.bSelect = true;
			// Only a reply with code 0 sets this. A 20-second timeout with no reply leaves it
			// false without setting the finish flag, so the loop still goes on to the next item.
			if (m_bUploadResult) {
				tmpInfo.setNUpLoadStatu(2);
				m_HtDaoUtils.updateHTGjInfo(tmpInfo);
			}
			if (null != mUploadCallBackListener)
				mUploadCallBackListener.uploadResult(m_bUploadResult);

		}

	}

	/**
	 * Can be called from another thread. The loop sees the volatile flag before the next item, but
	 * an upload already waiting in setWait still waits for its reply or the timeout.
	 */
	public void closeUploadThread(){

		bUploadThreadFinish = true;
		ClasNetOp.m_bRun=false;
	}

	/**构件数据转成JSON后上传到服务器，并等待上传结果
	 */
	private void upLoadData(HuiTanGJInfo uploadData){
		if(bUploadThreadFinish) //退出线程
		{
			return;
		}

		// Reset per item because the same two fields carry the outcome of every upload in turn.
		m_bUploadResult=false;
		m_bReplied=false;
		Util_NetWorks.uploadHTKaiHua(getHTGjData(uploadData), new Observer<Bean_UploadDataResult>() {
					@Override
					public void onComplete() {

					}
					// Any transport error stops the whole batch, not just this item.
					@Override
					public void onError(Throwable e) {
						m_bUploadResult=false;
						bUploadThreadFinish = true;
						if (null != mUploadCallBackListener)
							mUploadCallBackListener.uploadResult(false);
						notifyWait();
					}
					@Override
					public void onSubscribe(Disposable d) {
					}
					@Override
					public void onNext(Bean_UploadDataResult value) {
						if (null != value) {
							// Code 0 is the only reply counted as success; a null reply is treated
							// like a failure.
							if (0 == value.getCode()) {
								m_bUploadResult = true;
							}else{
								m_bUploadResult = false;
								bUploadThreadFinish = true;
								if (null != mUploadCallBackListener)
									mUploadCallBackListener.uploadResult(false);
							}
						}else{
							m_bUploadResult=false;
							bUploadThreadFinish = true;
							if (null != mUploadCallBackListener)
								mUploadCallBackListener.uploadResult(false);
						}
						notifyWait();
					}
				});

		// Blocks until notifyWait runs or for at most 20 seconds.
		setWait();//等待结果


	}

	/**
	 * Maps the record onto a Bean_UploadHtKaihua. The device name decides which constant tables
	 * give the position, angle, level and curve texts. One 21-field detail row is added per
	 * measuring area, and the bean is serialised with Gson.
	 */
	private String getHTGjData(HuiTanGJInfo upLoadData) {

		Bean_UploadHtKaihua uploadData = new Bean_UploadHtKaihua();
		//上传的检测结果处理
		uploadData.setInstrument_number(upLoadData.getStrDevNo());
		uploadData.setEntrust_number(upLoadData.getStrWeiTuoNO());
		uploadData.setItem_name(upLoadData.getStrGjName());
		byte bLeiXing = upLoadData.getBLeiXing();
		String strDeviceName = upLoadData.getStrDeviceName();
		// A check position is sent only for device types 0 to 2; all other devices send an empty
		// string.
		if (strDeviceName.contains(Const_HTTestPara.judgeDevType[0]) || strDeviceName.contains(Const_HTTestPara.judgeDevType[1]) ||
			strDeviceName.contains(Const_HTTestPara.judgeDevType[2]))
			uploadData.setCheck_position(Const_HTTestPara.HT_GJTYPE[bLeiXing]);
		else
			uploadData.setCheck_position("");
		if (0 == upLoadData.getBBengSong()) {
			uploadData.setType("否");
		} else {
			uploadData.setType("是");
		}
		uploadData.setFloor(upLoadData.getStrFloor());
		String strTestTime = upLoadData.getStrTestTime();
		if (strTestTime.isEmpty())
			strTestTime = "";
		// Dates shorter than 12 characters get a midnight time, so a 10-character date becomes 19
		// characters. An empty test time also gets the suffix, unlike the building time below.
		if (strTestTime.length() < 12)
			strTestTime += " 00:00:00";
		String strJianZhuTime = upLoadData.getStrJZTime();
		if (strJianZhuTime.isEmpty())
			strJianZhuTime = "";
		// The building time is padded only when it is non-empty.
		if (!strJianZhuTime.isEmpty()) {
			if (strJianZhuTime.length() < 12)
				strJianZhuTime += " 00:00:00";
		}
		uploadData.setCheck_time(strTestTime);
		uploadData.setDate_time(strJianZhuTime);
		uploadData.setValue("" + upLoadData.getBLvDing());
		uploadData.setProject_name(upLoadData.getStrProjName());
		uploadData.setItem_number(upLoadData.getStrGjNo());
		// Only device type 0 with curve 19 or 32 uses the HT_JIAODU_GUIZHOU angle table.
		if (strDeviceName.contains(Const_HTTestPara.judgeDevType[0])) {
			if (upLoadData.getBQuXian() == 19 || upLoadData.getBQuXian() == 32)
				uploadData.setAngle(Const_HTTestPara.HT_JIAODU_GUIZHOU[upLoadData.getBJiaoDu()]);
			else
				uploadData.setAngle(Const_HTTestPara.HT_JIAODU[upLoadData.getBJiaoDu()]);
		} else
			uploadData.setAngle(Const_HTTestPara.HT_JIAODU[upLoadData.getBJiaoDu()]);
		uploadData.setSide(Const_HTTestPara.HT_CEMIAN[upLoadData.getBCeMian()]);
		byte bQuXian = upLoadData.getBQuXian();
		// The level and curve tables are chosen by device type. A name matching none of types 0 to
		// 4 leaves both unset.
		if (strDeviceName.contains(Const_HTTestPara.judgeDevType[0])) {
			uploadData.setLevel(Const_HTTestPara.HT_QD_LEVEL[upLoadData.getBSheJiQiangDu()]);
			uploadData.setCurve(Const_HTTestPara.HT_GY_QUXIAN[bQuXian]);
		} else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[1]) ||
				strDeviceName.contains(Const_HTTestPara.judgeDevType[2])) {
			uploadData.setLevel(Const_HTTestPara.HT_GQD_LEVEL[upLoadData.getBSheJiQiangDu()]);
			if (strDeviceName.contains(Const_HTTestPara.judgeDevType[1]))
				uploadData.setCurve(Const_HTTestPara.HT_GY_QUXIAN_450[bQuXian]);
			else
				uploadData.setCurve(Const_HTTestPara.HT_GY_QUXIAN_550[bQuXian]);
		} else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[3])) {
			 
			uploadData.setLevel(Const_HTTestPara.HT_SHAJIANG_LEVEL[upLoadData.getBSheJiQiangDu()]);
			uploadData.setCurve(Const_HTTestPara.HT_GY_QUXIAN_75[bQuXian]);
		} else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[4])) {
			uploadData.setCurve(Const_HTTestPara.HT_GY_QUXIAN_20[bQuXian]);
			if (0 == bLeiXing)
				uploadData.setLevel(Const_HTTestPara.HT_SHAOZHUAN_LEVEL[upLoadData.getBSheJiQiangDu()]);
			else
				uploadData.setLevel(Const_HTTestPara.HT_DUOZHUAN_LEVEL[upLoadData.getBSheJiQiangDu()]);

		}

		uploadData.setArea("" + upLoadData.getBValidCeQu());
		// -1 and -1000 are sentinel values for "no value" and are sent as "0".
		uploadData.setCarbon_average( upLoadData.getFTanHuaAvg()==-1?"0":upLoadData.getFTanHuaAvg()+"");
		uploadData.setLevel_min( upLoadData.getFQDMin()==-1000?"0":upLoadData.getFQDMin()+"");
		uploadData.setLevel_difference(upLoadData.getFQDBiaoCha()==-1000?"0":upLoadData.getFQDBiaoCha()+"");
		uploadData.setLevel_avg(upLoadData.getFQDPingJun()==-1000?"0":upLoadData.getFQDPingJun()+"");
		// These singletons are loaded with this item's rebound and carbonation bytes and then read
		// back as per-area lists, so the lists reflect whatever was parsed last.
		HuiTanGJInfo.getInstance().setBValidCeQu(upLoadData.getBValidCeQu());
		Bean_HuiTanInfo.getInstance().paseHuiTanData(upLoadData.getBArrHuiTanData());
		List<Bean_HuiTanInfo> htDataList = Bean_HuiTanInfo.getInstance().getHTDataList();
		HuiTanGJInfo.getInstance().setBArrTanHuaData(upLoadData.getBArrTanHuaData());
		Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(upLoadData.getBPaseTanHua4());
		List<Bean_HuiTanTanHuaInfo> taHuaDataList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
		// The rebound list sets the row count. A shorter or null carbonation list gives "0" for
		// the missing areas.
		int nTRcount = htDataList.size();
		uploadData.getDetail().clear();
		for (int i=0; i<nTRcount; i++) {
			// With 16 rebound values the row has 21 fields: area label, 16 values, min/max,
			// carbonation average, area strength and rebound average.
			String[] strArray = new String[21];
			StringBuffer strBuffer = new StringBuffer();
			// Only columns 0 (value) and 1 (original index) are used, and bArray must hold at most
			// 16 entries.
			byte bSort[][] = new byte[16][16];
			strBuffer.append((i+1) + "区,");
			byte bArray[] = htDataList.get(i).bArrHuiTan;
			int nValid = 0;
			for (int j=0; j<bArray.length; j++) {
				if(bArray[j] == -1)
					strBuffer.append("0" + ",");
				else
					strBuffer.append(bArray[j] + ",");
				bSort[j][0] = bArray[j];
				bSort[j][1] = (byte)j;
				if (bArray[j] >= 0)
					++nValid;
			}

			// After the ascending sort, with all 16 rows filled, negative entries sit at the
			// front. Example: 14 valid values and two -1s put the -1s in rows 0 and 1, the minimum
			// in row 16-14=2 and the maximum in row 15.
			bubbleSort(bSort);
			if (0 == nValid)
				strBuffer.append("0/" + "0" + ",");
			else {
				if (1 == nValid) {
					strBuffer.append((int)bSort[bSort.length - 1][0] + "/" + (int)bSort[bSort.length - 1][0] + ",");
				}
				else {
					strBuffer.append((int)bSort[bSort.length - nValid][0] + "/" + (int)bSort[bSort.length - 1][0] + ",");
				}
			}
			// Curves 19 and 32 format the average with df2, other curves with df1; a negative
			// average is sent as "0".
			if (null != taHuaDataList && taHuaDataList.size() > i) {
				if (taHuaDataList.get(i).fTanHuaAvg >= 0) {
					// This checks upLoadData's curve. Curves 19 and 32
					// give two decimal places instead of one.
					if (19 == upLoadData.getBQuXian() || 32 == upLoadData.getBQuXian())
						strBuffer.append(Util_Format.df2.format(taHuaDataList.get(i).fTanHuaAvg) + ",");
					else
						strBuffer.append(Util_Format.df1.format(taHuaDataList.get(i).fTanHuaAvg) + ",");
				}
				else {
					strBuffer.append("0" + ",");
				}
			}
			else
				strBuffer.append("0" + ",");
			strBuffer.append(htDataList.get(i).fCeQuQiangDu + ",");
			if (htDataList.get(i).fHTAvg >= 0)
				strBuffer.append("" + Util_Format.df1.format(htDataList.get(i).fHTAvg));
			else
				strBuffer.append("0");
			// Copies the comma-separated fields into the fixed 21-slot array. If the row has fewer
			// fields, the unused slots stay null.
			String[] split = strBuffer.toString().split(",");
			for (int j=0; j<split.length; j ++) {
				strArray[j] = strBuffer.toString().split(",")[j];
			}
			strBuffer.delete(0, strBuffer.length());
			uploadData.getDetail().add(strArray);

		}
		Gson gson = new Gson();
		String jsonStr = gson.toJson(uploadData);
		return jsonStr;
	}


	/** 冒泡排序
	 * @param array
	 */
	public static void bubbleSort(byte[][] array) {
		// Sorts rows in ascending order by column 0 and swaps column 1 along with it. Only
		// strictly greater pairs swap, so equal values keep their order.
		for (int i = 0; i < array.length - 1; i++) {
			for (int j = 0; j < array.length - 1 - i; j++) {
				if (array[j][0] > array[j + 1][0]) {//如果前面的字符比后面的字符大，交换数据
					byte tmp = array[j][0];
					array[j][0] = array[j + 1][0];
					array[j + 1][0] = tmp;
					tmp = array[j][1];
					array[j][1] = array[j + 1][1];
					array[j + 1][1] = tmp;
				}
			}
		}
	}

	//通知结束
	private void notifyWait()
	{
		// Runs from the observer. Setting m_bReplied before notify lets setWait skip waiting if
		// the reply arrives before the wait begins.
		synchronized(this)
		{
			/*
			 * notify()/wait()调用时必须注意，在调用这俩方法前必须获得锁，否则会抛出IllegalMonitorStateException异常
			 *
				注意，当调用某一个对象notify()方法后，会从对象的monitor中删除原来等待的线程。
				比如由于T先调用对象um1的wait()方法，所以T是某个对象um1的monitor的消费者了，
				但在um1.notify()方法调用后，会从um1的monitor删除T，所以T就不是消费者了，T也就不会再被通知。

				但是如果对象um1先调用um1.notify()方法后发生在线程T调用um1.wait()之后，那么T会被永远的等下去，因为不会再有其它线程同步um1并调用um1.notify()了。
			 *
			 *
			 * */
			m_bReplied=true;
			notify();
			/**
			 *notify
			 * 生成针对此对象的监视器上等待的单一线程的通知。原样执行，wait() 和 notify()是java multi-Thread's三大“法宝”，
			 * notify会唤醒一个一个等待在该共享变量上的线程，具体唤醒哪个，这个取决于虚拟机实现，存在不公平的问题
			 * */
		}
	}
	private void setWait()
	{
		// Skips waiting if a failure or close has already set the flag, for example when onError
		// ran before this point.
		if (!bUploadThreadFinish)
		{
			synchronized(this)
			{
				// A single timed wait, not a loop. A timeout, spurious wakeup or interrupt returns
				// with the item's result still false.
				try
				{
					/**1、正确wait方法使用
					synchronized(obj) {

						while(条件不满足) {

							   obj.wait();
						 }
					   // 执行doSomething

					}



					wait方法会释放线程，必须在存在条件变量下才有意义释放。

					如果在P1的实例方法加上了synchronized，那么P1的实例方法的wait方法等同于this.wait
					加上参数，等同于使用当前this的条件变量的wait方法，
					与对应的异步通知 notify，notifyall方法，必须持有同样的条件变量
					必须在如下场景下使用
					this.wait（条件变量）---》
						正确唤醒
						 this.notifyall（条件变量）
					错误唤醒
					 this.notifyall（条件变量1）*/
					if (!m_bReplied)
						wait(20*1000);
				}
				catch (InterruptedException e)
				{
					// 通常这里可以不关注
					//关注和完善也是可以的，多数情况没有特殊要求的情况下，程序已经运行到final了，该业务被执行了
					e.printStackTrace();

				}

			}
		}
	}

}
