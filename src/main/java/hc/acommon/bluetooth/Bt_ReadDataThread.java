/*
 * Runs a Bluetooth reading thread that exchanges framed packets with an instrument and passes
 * decoded results to the listener exposed by BlueServiceManager.bindService. Each packet starts
 * with a fixed three-byte tag. It carries its big-endian total length in bytes 3..6, a main code
 * in byte 12, a getCRC checksum in byte 13, a two-byte sub-command in 14..15 and a payload from
 * byte 17. A multi-packet reply ends with a packet whose bytes 17..18 equal bArrOk. Other threads
 * choose the work by setting the static request code, and readBTData dispatches on it every 200 ms
 * pass. A root directory read fills the project list that directory and file-data reads walk;
 * every send first discards pending input.
 */
package hc.acommon.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import hc.acommon.bean.Bean_Bt_SocketGJInfo;
import hc.acommon.bean.Bean_Bt_SocketInfo;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.bean.Bean_Para;
import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bean.Bean_Sort;
import hc.acommon.constant.Const_Para;
import hc.acommon.path.DataPath;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_BaiDuMap;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Com;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_ThreadSleep;
import hc.diyingbian.bean.Bean_GDSH_DYBUploadMethod;
import hc.diyingbian.bean.Bean_GDYF_DYBUploadMethod;
import hc.diyingbian.bean.Bean_WHYH_DYBUploadMethod;
import hc.diyingbian.bean.Bean_ZJJG_DYBUploadMethod;
import hc.gangjin.bean.GangJinGJInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取蓝牙数据线程
 * **/
public class Bt_ReadDataThread extends Thread 
{
	/**
	 * Static stream handles are fetched again from the socket on every read and write.
	 */
	private static InputStream mInputStream;
	private static OutputStream mOutputStream;
	/**
	 * Static, so the latest constructed instance replaces the socket used by every static helper
	 * such as writeData and endAutoSEn.
	 */
	private static BluetoothSocket mBluetoothSocket;
	private Context mContext;
	
	/**
	 * Prefix of every directory request; readBTData sets it once per run from the selected app
	 * and, for one app, from the device name.
	 */
	private static String mStrRootPath = "/";
	/**
	 * File name of the record announced during streaming; readShiShiData sets it and delivers the
	 * following data under it.
	 */
	static String mStrFileName = "";
	/**特征码**/
	public static final byte BT_GET_ROOT_DIR_NAME = 0;
	public static final byte BT_GET_FILE_DIR_NAME = 1;
	public static final byte BT_GET_FILE_DATA = 2;
	public static final byte BT_GET_SHISHI_FILE_DATA = 3;
	public static final byte BT_GET_DANDIAN_DATA = 4;
	public static final byte BT_GET_DIYINGBIAN_DATA = 5;
	public static final byte BT_UPLOAD_ZJJG_DATA = 6;
	/**特征码为 -1 时线程空闲，并结束连续采集**/
	public static final byte BT_GET_DATA_STOP = -1;
	/**
	 * Request code written by other threads through setnTeZhengCode; volatile so the loop sees
	 * changes between passes, and the reading methods check it again to abandon work once it
	 * changes.
	 */
	private static volatile byte mbTeZhengCode = -1;
	
	/**
	 * Keeps the loop and every retry loop running; once closeThread clears it, pending reads
	 * return null and the run ends.
	 */
	private static volatile boolean m_bStartReadThread;
	
	/**boolean 连续采集 **/
	static boolean bStartSEn = false;
	/**
	 * 实时上传连传序号
	 * **/
	byte bBaoIndex = 0;
	/**
	 * 主功能
	 * 0x00
	 * **/
	public static final byte UPLOAD_TEZHENGCODE_GDSH = 0;
	/**
	 * 主功能
	 * 0x01
	 * **/
	public static final byte UPLOAD_TEZHENGCODE_ZJJG = 1;
	/**
	 * 主功能
	 * 0x02：武汉沿河
	 * **/
	public static final byte UPLOAD_TEZHENGCODE_WHYH = 2;
	/**
	 * 主功能
	 * 0x03
	 * **/
	public static final byte UPLOAD_TEZHENGCODE_GDYF = 3;
	/**
	 * 子功能
	 * ***/
	byte[] bArrCMD = new byte[2]; 
	
	/**
	 * Static, so other code can switch the work without a thread reference; the loop resets a
	 * one-shot code to STOP only if it is still unchanged when its step finishes.
	 */
	public static void setnTeZhengCode (byte bTeZhengCode)
	{
		mbTeZhengCode = bTeZhengCode;
	}
	
	/**
	 * The socket goes into a static field, so it is shared with the static helpers and must be
	 * connected before start().
	 */
	public Bt_ReadDataThread (Context conTxt,BluetoothSocket btSocket)
	{
		mContext = conTxt;
		mBluetoothSocket = btSocket;
	}
	
	/**
	 * Only clears the flag; the thread ends once the current read finishes or gives up, which can
	 * take a full read timeout.
	 */
	public void closeThread()
	{
		m_bStartReadThread = false;
	}
	
	@Override
	public void run()
	{
		// Whether readBTData returns or throws, ClasNetOp.m_bRun is cleared so the network side
		// stops together with this thread.
		try 
		{ 
			m_bStartReadThread = true;
			readBTData();
			ClasNetOp.m_bRun = false;
		}
		catch (Exception e) 
		{
			Log.e("fei", "读取线程异常", e);
			ClasNetOp.m_bRun = false;
		}
	}

	public void readBTData()
	{
		// This single 1,024,000-byte buffer is reused by every read, so readDanBaoData rejects
		// declared lengths beyond it; returned packets are copies that callers may keep.
		byte[] bArrData = new byte[1024000];
		// Both lists live across passes: the mArrProj filled by a root directory read is what the
		// later directory and file-data requests walk.
		List<byte[]> barrList = new ArrayList<byte[]>();
		List<Bean_Bt_SocketProjInfo> mArrProj = new ArrayList<Bean_Bt_SocketProjInfo>();
		// Device number and version are requested once per run, only for apps 1 to 4 of the
		// APPS_INFO table.
		if(Bean_Para.nSelAppIndex == Integer.valueOf( Const_Para.APPS_INFO[1][0]).intValue()
				|| Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0]).intValue()
				|| Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0]).intValue()
				|| Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0]).intValue())
		{
			readDevNo("INFO", bArrData);
		}
		
		if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
			mStrRootPath = "/";
		}else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
			// For app 3 the root depends on the first five characters of the device name with '-'
			// turned into 'X'. A name of five characters or fewer, or no match, leaves the
			// previous root in place.
			if (BlueServiceManager.bindService != null) {
				if (BlueServiceManager.bindService.getBTName().length()>5) {
					String strName = BlueServiceManager.bindService.getBTName()
							.substring(0, 5).replace("-", "X");
					if (strName.contains("HD851")) {
						mStrRootPath = "/HD851/";
					}else if (strName.contains("HD91")) {
						mStrRootPath = "/HD91/";
					}
				}
			}
		}else {
			mStrRootPath = "/";
		}
		
		// Codes 0 to 2 run once and then fall back to STOP. Codes 3 to 5 run again on every pass
		// until another thread changes the code; any other code only sleeps.
		while (m_bStartReadThread)
		{
			Util_ThreadSleep.getInstance().SetSleepTime(200);
			
			// Stopping while streaming sends the end command once, because endAutoSEn clears
			// bStartSEn.
			if (mbTeZhengCode == BT_GET_DATA_STOP) 
			{
				if(bStartSEn)
				{
					endAutoSEn((byte) 0x00);
				}
			}else if (mbTeZhengCode == BT_GET_ROOT_DIR_NAME) 
			{
				readRootDir(bArrData,barrList,mArrProj);
				// The code is compared again before the reset, so a new request set by another
				// thread during the read is not overwritten.
				if (mbTeZhengCode == BT_GET_ROOT_DIR_NAME)
					mbTeZhengCode = BT_GET_DATA_STOP;
			}else if (mbTeZhengCode == BT_GET_FILE_DIR_NAME) {
				readFileDir(bArrData,barrList,mArrProj);
				if (mbTeZhengCode == BT_GET_FILE_DIR_NAME)
					mbTeZhengCode = BT_GET_DATA_STOP;
			}else if (mbTeZhengCode == BT_GET_FILE_DATA) {
				readFileData(bArrData,barrList,mArrProj);
				if (mbTeZhengCode == BT_GET_FILE_DATA)
					mbTeZhengCode = BT_GET_DATA_STOP;
			}else if (mbTeZhengCode == BT_GET_SHISHI_FILE_DATA) {
				readShiShiData(bArrData,barrList);
			}else if (mbTeZhengCode == BT_GET_DANDIAN_DATA) {
				readDanDianData(bArrData);
			}else if(mbTeZhengCode == BT_GET_DIYINGBIAN_DATA){
				readDYBData(bArrData);
			}
			Log.i("fei", "特征码  ："+mbTeZhengCode+"状态 ：  "+m_bStartReadThread);
		}
		Log.i("fei", "状态 ：  "+m_bStartReadThread);
		// Leaving the loop while streaming is on also turns streaming off on the instrument.
		if(bStartSEn)
		{
			endAutoSEn((byte) 0x00);
		}
	}
	
	/**
	 * 读取仪器配置参数
	 * **/
	public void readDevSetInfo(String strTag, byte[] bArrData)
	{
		// Only sends the configuration request; no reply is read here, so any answer stays in the
		// stream until the next writeData discards it.
		writeData(Bean_Bt_SocketInfo.getInstance().initDevCommand(strTag));
	}
	
	/**
	 * 读取设备信息 :编号和软件版本
	 * **/
	public void readDevNo(String strTag, byte[] bArrData)
	{
		// Sends the INFO request and resends it up to four more times while no packet arrives. On
		// giving up or on stop, nothing is stored and the listener is not called.
		writeData(Bean_Bt_SocketInfo.getInstance().initDevCommand(strTag));
		byte[] bArrBaoData = readDanBaoData(bArrData);
		if (bArrBaoData == null) {
			int i = 0;
			do {
				writeData(Bean_Bt_SocketInfo.getInstance().initDevCommand(strTag));
				bArrBaoData = readDanBaoData(bArrData);
				if (bArrBaoData == null) {
					i++;
				}
			} while (bArrBaoData == null && i<4 && m_bStartReadThread);
			if (!m_bStartReadThread) {
				return;
			}
			if (i == 4) {
				return;
			}
		}

		// Here the payload is taken from byte 16, decoded to text and split on commas, and at
		// least three fields are needed. The fields lose fixed prefixes of 3, 5 and 3 characters
		// and are trimmed, e.g. a first field "abc 12" gives "12".
		if (bArrBaoData.length>13) {
			byte b = getCRC(bArrBaoData);
			if (bArrBaoData[13]==b) {
				byte[] bArrContent = new byte[bArrBaoData.length-16];
				Log.i("fei", "数组长度："+bArrContent.length);
				System.arraycopy(bArrBaoData, 16, bArrContent, 0, bArrContent.length);
				
				String strReturn = Util_BytesTransUtil.getInstance().getString(bArrContent);
				String[] strArrReturn = strReturn.split(",");
				if (strArrReturn != null
						&& strArrReturn.length > 2) {
					for (int i = 0; i < strArrReturn.length; i++) {
						Log.i("fei", "配置参数："+strArrReturn[i]);
					}
					Bean_RemoteDevInfo.getInstance().strDevNo = strArrReturn[0]
							.substring(3,strArrReturn[0].length()).trim();
					Bean_RemoteDevInfo.getInstance().strSoft = strArrReturn[1]
							.substring(5).trim();
					Bean_RemoteDevInfo.getInstance().strHD = strArrReturn[2]
							.substring(3).trim();
				}
				// 读取到设备编号
				if (BlueServiceManager.bindService != null && BlueServiceManager.bindService.getReadBTDataListener() != null) {
					// The listener is told as soon as the checksum matches, even when fewer than
					// three fields were stored.
					BlueServiceManager.bindService.getReadBTDataListener().readBTDeviceNO();
				}
			}
		}
	}
	
	/**
	 * 开启连续采集
	 * **/
	private boolean startAutoSEn(byte bFlag, byte[] bArrData)
	{
		// Sends the enable command with bFlag and waits 1000 ms before reading, resending up to
		// four more times; the result is true only when the instrument acknowledges.
		writeData(Bean_Bt_SocketInfo.getInstance().initSEnCommand(bFlag));
		
		Util_ThreadSleep.getInstance().SetSleepTime(1000);
		
		byte[] bArrBaoData = readDanBaoData(bArrData);
		
		if (bArrBaoData == null) {
			int i = 0;
			do {
				writeData(Bean_Bt_SocketInfo.getInstance().initSEnCommand(bFlag));
				Util_ThreadSleep.getInstance().SetSleepTime(1000);
				
				bArrBaoData = readDanBaoData(bArrData);
				if (bArrBaoData == null) {
					i++;
				}
			
			} while (bArrBaoData == null && i<4 && m_bStartReadThread);
			if (!m_bStartReadThread) {
				return false;
			}
			if (i == 4) {
				return false;
			}
		}else {
			Util_Com.showLog("fei", "开启使能  读取单包数据不为空");
		}
		
		// For devices whose address contains either tag, a valid checksum and byte 17 equal to
		// bArrOk[1] are enough.
		if (BlueService.strCurrBtAddr != null
				&& (BlueService.strCurrBtAddr.contains("225T")||BlueService.strCurrBtAddr.contains("225SK"))) 
		{
			if(bArrBaoData == null || bArrBaoData.length <= 13
					|| bArrBaoData[13] != getCRC(bArrBaoData))
			{
				Log.e("Sunny蓝牙", "结果6");
				return false;
			}
			
			if (Bean_Bt_SocketInfo.getInstance().bArrOk[1] == bArrBaoData[17]) 
			{
				Log.e("Sunny蓝牙", "结果4");
				return true;
			}
			Log.e("Sunny蓝牙", "结果5");
			return false;
		}
		
		if(bArrBaoData == null || bArrBaoData.length <= 13
				|| bArrBaoData[13] != getCRC(bArrBaoData))
		{
			Log.e("Sunny蓝牙", "结果10");
			return false;
		}
		
		// Other devices must echo the flag in byte 16 followed by both bArrOk bytes, and success
		// also needs that flag to be 0x01. Leftover input is then discarded so the streamed
		// packets start clean.
		if(bFlag == bArrBaoData[16] // 使能
				&& Bean_Bt_SocketInfo.getInstance().bArrOk[0] == bArrBaoData[17] // 命令头
				&& Bean_Bt_SocketInfo.getInstance().bArrOk[1] == bArrBaoData[18])
		{
			if (bArrBaoData[16] != 0x01) {
				Log.e("Sunny蓝牙", "结果7");
				return false;
			}
			clearCacheData();
			Log.e("Sunny蓝牙", "结果8");
			return true;
		}
		
		Log.e("Sunny蓝牙", "结果9");
		return false;
	}
	
	/**
	 * 结束连续采集
	 * **/
	public static void endAutoSEn(byte bFlag)
	{
		// Static, so the loop and outside callers can stop streaming; the flag and listener status
		// change without waiting for any reply.
		writeData(Bean_Bt_SocketInfo.getInstance().initSEnCommand(bFlag));
		
		bStartSEn = false;
		
		if (BlueServiceManager.bindService!=null && BlueServiceManager.bindService.getReadBTDataListener()!=null) 
		{
			BlueServiceManager.bindService.getReadBTDataListener().readSEnStatus(bStartSEn);
		}
	}
	
	
	/**
	 * 读取根目录名称
	 * **/
	private void readRootDir(byte[]bArrData, List<byte[]> barrList, List<Bean_Bt_SocketProjInfo> mArrProj)
	{		
		// Both lists are cleared, so a root read replaces all projects and their file lists; the
		// request is the root path followed by "?".
		barrList.clear();
		mArrProj.clear();
		
		String strPath = mStrRootPath+"?";
		Util_Com.showLog("fei", "读取根目录"+strPath);
		getBaoDataInCRC(strPath, mbTeZhengCode, barrList, bArrData);
		// Type 0 builds each project path from mStrRootPath rather than from this path argument.
		setFlieNameList(barrList, mArrProj,"/" ,0, -1);
		
		if(BlueServiceManager.bindService != null && BlueServiceManager.bindService.getReadBTDataListener() != null)
		{
			if (mArrProj!=null) {
				Bean_Sort.projOrderByTime(mArrProj, true);
			}
			BlueServiceManager.bindService.getReadBTDataListener().readBTRootDirName(mArrProj);
		}
	}
	
	/**
	 * 读取分类目录名称
	 * **/
	private void readFileDir(byte[]bArrData,List<byte[]> barrList, List<Bean_Bt_SocketProjInfo> mArrProj)
	{	
		// Requests each project's directory as root + name + "/?" and appends its files to that
		// project. The listener is notified per project with its index, so results appear as they
		// arrive. It stops early when the request code changes and returns without notifying when
		// the thread stops.
		barrList.clear();
		Log.e("Sunny读取根目录", mArrProj.size()+"");
		for (int i = 0; i < mArrProj.size(); i++) 
		{
			if (!m_bStartReadThread) {
				return;
			}
			if (mbTeZhengCode != BT_GET_FILE_DIR_NAME) {
				break;
			}
			barrList.clear();
			String strPath = mStrRootPath+mArrProj.get(i).mProjFileName+"/"+"?";
			Log.e("Sunny读取", mStrRootPath+"--"+mArrProj.get(i).mProjFileName+"---------"+strPath);
			getBaoDataInCRC(strPath, mbTeZhengCode, barrList, bArrData);
			setFlieNameList(barrList, mArrProj,mArrProj.get(i).mProjFilePath,1, i);

			if(BlueServiceManager.bindService != null && BlueServiceManager.bindService.getReadBTDataListener() != null)
			{
				if (mArrProj.get(i) != null && mArrProj.get(i).mstrArrFileGJ != null) {
					Bean_Sort.gjOrderByTime( mArrProj.get(i).mstrArrFileGJ, true);
				}
				BlueServiceManager.bindService.getReadBTDataListener().readBTFileDirName(mArrProj,i);
			}
		}
	}
	
	/**
	 * 读取文件内数据
	 * **/
	private void readFileData(byte[]bArrData,List<byte[]> barrList, List<Bean_Bt_SocketProjInfo> mArrProj)
	{	
		// Walks only projects with nIsSelect non-zero and files with bGjSel set, so these must be
		// marked before this code is requested.
		barrList.clear();

		for (int i = 0; i < mArrProj.size(); i++) 
		{
			if (!m_bStartReadThread) {
				return;
			}
			if (mbTeZhengCode != BT_GET_FILE_DATA) {
				break;
			}
			if (mArrProj.get(i).nIsSelect == 0) {
				continue;
			}
			for (int j = 0; j < mArrProj.get(i).mstrArrFileGJ.size(); j++) 
			{
				if (!m_bStartReadThread) {
					return;
				}
				if (mbTeZhengCode != BT_GET_FILE_DATA) {
					break;
				}
				if (!mArrProj.get(i).mstrArrFileGJ.get(j).bGjSel) {
					continue;
				}

				barrList.clear();
				// getBaoDataInCRC returns true on failure, so that file is skipped without a
				// listener call. A false result also covers an immediate acknowledgement, which
				// delivers an empty array.
				if (getBaoDataInCRC(mArrProj.get(i).mstrArrFileGJ.get(j).strGjFilePath, mbTeZhengCode, barrList, bArrData)) {
					continue;
				}

				//读取到的数据包
				int nSum = 0;
				// Joins the payloads after each 17-byte header, e.g. packets of 117 and 60 bytes
				// give 100 + 43 = 143 bytes, delivered under the file's strGjNo.
				for(byte[] bArr:barrList)
				{
					nSum += bArr.length-17;
				}
				byte[] bArrHexData = new byte[nSum];
				int nSum2 = 0;
				for(byte[] bArr:barrList)
				{
					System.arraycopy(bArr, 17, bArrHexData, nSum2, bArr.length-17);
					nSum2 += bArr.length-17;
				}
				
				if(BlueServiceManager.bindService != null && BlueServiceManager.bindService.getReadBTDataListener() != null)
				{
					BlueServiceManager.bindService.getReadBTDataListener().readBTFileData(mArrProj.get(i).mstrArrFileGJ.get(j).strGjNo,bArrHexData);
				}
			}
		}
	}
	
	/**
	 * 连续采集(实时上传)
	 * **/
	private void readShiShiData(byte[]bArrData,List<byte[]> barrList)
	{
		// Turns streaming on once with flag 0x01; while that fails the method returns and the loop
		// tries again on the next pass. Each pass then reports the status and handles one incoming
		// packet.
		if(!bStartSEn)
		{
			bStartSEn = startAutoSEn((byte) 0x01,bArrData);
		}
		if(!bStartSEn)
		{
			return;
		}
		if (BlueServiceManager.bindService!=null && BlueServiceManager.bindService.getReadBTDataListener()!=null) 
		{
			BlueServiceManager.bindService.getReadBTDataListener().readSEnStatus(bStartSEn);
		}
		
		byte[] bArr = readDanBaoData(bArrData);
		if(bArr != null && bArr.length>17 && getCRC(bArr) == bArr[13])
		{
			// An announcement packet carries "path:time", and the third '/' field becomes the file
			// name, e.g. "/P/F" splits into "", "P", "F" and gives "F". After 1500 ms the whole
			// path is sent back as a request with code 0 and index 0.
			if(bArr[14] == Bean_Bt_SocketInfo.getInstance().bArrFN[0] 
					&& bArr[15] == Bean_Bt_SocketInfo.getInstance().bArrFN[1])
			{
				String dd = "";
				
				for (int i = 0; i < bArr.length; i++) {
					dd += bArr[i]+", ";
				}

				Log.e("SunnyB---", new String(bArr)+"---"+dd);
				
				byte[] bArrHexData = new byte[bArr.length-17];
				System.arraycopy(bArr, 17, bArrHexData, 0, bArr.length-17);
				
				String strOrder = Util_BytesTransUtil.getInstance().getString(bArrHexData);
				String[] strOrderArr = strOrder.split(":");
				if (strOrderArr != null) {
					if (strOrderArr.length>0) {
						String strFileName = strOrderArr[0];
						
						String[] fileNameArr = strFileName.split("/");
						if (fileNameArr.length>2) {
							mStrFileName = fileNameArr[2];
						}
						
						
						Util_ThreadSleep.getInstance().SetSleepTime(1500);
						Log.e("SunnyB---", strOrder+"----"+strFileName+"---");
						writeData(Bean_Bt_SocketInfo.getInstance().initPathCommand((byte)0, (byte)0x00, strFileName));
					}
					// The time field is formatted by Util_DateFormat.getFileAddSpace; without one,
					// the stored test time is cleared.
					if (strOrderArr.length>1) {
						String strTime = strOrderArr[1];
						GangJinGJInfo.getInstance().setStrTestTime(Util_DateFormat.getFileAddSpace(strTime));
					}else {
						GangJinGJInfo.getInstance().setStrTestTime("");
					}
				}
				
			}else if(bArr[14] == Bean_Bt_SocketInfo.getInstance().bArrRD[0] 
					&& bArr[15] == Bean_Bt_SocketInfo.getInstance().bArrRD[1]
					&& bArr.length>18)
			{
				// A data packet starts a run that goes on until a packet carries both bArrOk
				// bytes. An acknowledgement as the first packet ends handling with nothing
				// delivered.
				if(Bean_Bt_SocketInfo.getInstance().bArrOk[0] != bArr[17] 
						|| Bean_Bt_SocketInfo.getInstance().bArrOk[1] != bArr[18])
				{
					barrList.clear();
					barrList.add(bArr);
				}else {
					return;
				}
				
				// Reads up to 499 further packets, retrying a missing one up to four more times;
				// reaching either limit, or a stop, drops the run.
				int i = 1;
				boolean bSucess = false;
				do {
					bArr = readDanBaoData(bArrData);
					
					if (bArr == null) {
						int j = 0;
						do {
							bArr = readDanBaoData(bArrData);
							if (bArr == null) {
								j++;
							}
						} while (bArr == null && j<4 && m_bStartReadThread);
						if (!m_bStartReadThread) {
							return;
						}
						if (j == 4) {
							return;
						}
					}
					
					// Only the last packet's checksum decides bSucess, so a run is delivered when
					// its final packet, normally the acknowledgement, checks out. A packet of 18
					// bytes or fewer also ends the loop, leaving the run undelivered.
					if(bArr.length>18 && getCRC(bArr) == bArr[13])
					{
						if(Bean_Bt_SocketInfo.getInstance().bArrOk[0] != bArr[17]
								|| Bean_Bt_SocketInfo.getInstance().bArrOk[1] != bArr[18])
						{
							barrList.add(bArr);
						}
						bSucess =  true;
					}else {
						bSucess = false;
					}
					i++;
					
				}while(bArr.length>18 && (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != bArr[17]
						|| Bean_Bt_SocketInfo.getInstance().bArrOk[1] != bArr[18]) && i<500 && m_bStartReadThread); 
				if (!m_bStartReadThread) {
					return;
				}
				if (i == 500) {
					return;
				}
				
				// Payloads are joined from offset 17 the same way as in readFileData and sent
				// under mStrFileName from the latest announcement.
				int nSum = 0;
				for(byte[] bArrData2:barrList)
				{
					nSum += bArrData2.length-17;
				}
				byte[] bArrHexData = new byte[nSum];
				
				int nSum2 = 0;
				for(byte[] bArrData2:barrList)
				{
					System.arraycopy(bArrData2, 17, bArrHexData, nSum2, bArrData2.length-17);
					nSum2 += bArrData2.length-17;
				}
							
				if(bSucess && BlueServiceManager.bindService != null && BlueServiceManager.bindService.getReadBTDataListener() != null)
				{
					Log.e("SunnyB---", mStrFileName+"----"+new String(bArr)+"---");
					BlueServiceManager.bindService.getReadBTDataListener().readBTFileData(mStrFileName, bArrHexData);
				}
			}
		}
	}
	
	/**
	 * 读取单点测试数据
	 * **/
	private void readDanDianData(byte[]bArrData)
	{
		// Uses the same enable step as streaming; each pass reads one packet and acts only on a
		// checked packet whose sub-command equals bArrDT.
		if(!bStartSEn)
		{
			bStartSEn = startAutoSEn((byte) 0x01,bArrData);
			
			Log.i("Sunny蓝牙", "开启实时上传使能"+bStartSEn);
		}
		
		if(!bStartSEn)
		{
			Log.i("Sunny蓝牙", "开启实时上传使能失败");
			return;
		}
		
		if (BlueServiceManager.bindService!=null && BlueServiceManager.bindService.getReadBTDataListener()!=null) 
		{
			BlueServiceManager.bindService.getReadBTDataListener().readSEnStatus(bStartSEn);
		}
		
		byte[] bArr = readDanBaoData(bArrData);
		if(bArr != null && bArr.length>17 && getCRC(bArr) == bArr[13])
		{
			if(bArr[14] == Bean_Bt_SocketInfo.getInstance().bArrDT[0] 
					&& bArr[15] == Bean_Bt_SocketInfo.getInstance().bArrDT[1])
			{
				// Payload length comes from the header, e.g. bytes 3..6 of 00 00 00 28 give 40 and
				// a 23-byte payload copied from offset 17.
				int bLen = 0;
				
				bLen |= (bArr[3]&0xff) << 24;
				bLen |= (bArr[4]&0xff) << 16;
				bLen |= (bArr[5]&0xff) << 8;
				bLen |= (bArr[6]&0xff);
				
				byte[] bArrHexData = new byte[bLen-17];
				
				System.arraycopy(bArr, 17, bArrHexData, 0, bArrHexData.length);
				
				if (BlueServiceManager.bindService!=null && BlueServiceManager.bindService.getReadBTDataListener()!=null) 
				{
					BlueServiceManager.bindService.getReadBTDataListener().readBTDanDianData(bArrHexData);
				}
			}
		}
	}
	//处理交互命令并回复
	private void readDYBData(byte[]bArrData)
	{
		// Handles and answers one request from the instrument per pass. The main code, sub-command
		// and sequence byte go into fields, so every reply echoes them, including those sent from
		// the helper methods.
		byte[] bArrCELiang = readDanBaoData(bArrData);
		if (bArrCELiang == null) {
			Log.i("fei", "数据为空");
		}else {
			Log.i("fei", "数据长度："+bArrCELiang.length);
		}
		
		if(bArrCELiang == null || bArrCELiang.length <= 16)
		{
			return;
		}
		
		byte bMainCode = bArrCELiang[12];	//主功能
		bArrCMD[0] = bArrCELiang[14];	//子功能高位
		bArrCMD[1] = bArrCELiang[15];	//子功能低位
		
		bBaoIndex = bArrCELiang[16];		//连传序号
		
		Log.i("fei", "接收的第13为："+bArrCELiang[13]);
		// A packet with a bad checksum is answered with "3" and dropped.
		if (getCRC(bArrCELiang) != bArrCELiang[13]) 	// 校验失败
		{
			Log.i("fei", "校验错误");
			// 回复错误码
			writeData(Bean_Bt_SocketInfo.getInstance().initReturnCommand(
					bMainCode, bArrCMD, bBaoIndex, "3"));
			return;
		}
		
		String strResult = "";
		
		if (Bean_Bt_SocketInfo.getInstance().bArrUD[0] == bArrCELiang[14]
				&& Bean_Bt_SocketInfo.getInstance().bArrUD[1] == bArrCELiang[15]) //数据 上传 单片机 --> 手机
		{
			// For an upload, the string helpers join text payloads, while the
			// UPLOAD_TEZHENGCODE_ZJJG path passes byte 17 as a flag plus the raw bytes after it.
			// Each handler's result string becomes the reply; an empty joined string for
			// UPLOAD_TEZHENGCODE_GDSH ends without a reply.
			if (bMainCode == UPLOAD_TEZHENGCODE_GDSH)
			{
				String strDiYingBianResult = getDYBBaoDataString(bArrCELiang, bArrData, UPLOAD_TEZHENGCODE_GDSH);
				if(strDiYingBianResult == null || strDiYingBianResult.length() == 0)
				{
					return;
				}
				
				if (BlueServiceManager.bindService!=null && BlueServiceManager.bindService.getReadBTDataListener()!=null) 
				{
					strResult = Bean_GDSH_DYBUploadMethod.getInstance().dybUploadDataToGDSH(
							BlueServiceManager.bindService.getReadBTDataListener(), strDiYingBianResult);
				}
			}else if (bMainCode == UPLOAD_TEZHENGCODE_ZJJG)
			{
				byte bFlag = bArrCELiang[17];
				if (BlueServiceManager.bindService!=null && BlueServiceManager.bindService.getReadBTDataListener()!=null) 
				{
					strResult = Bean_ZJJG_DYBUploadMethod.getInstance().dybUploadDataToHC(
							BlueServiceManager.bindService.getReadBTDataListener(), bFlag,
							getDYBBaoDataByte(bArrCELiang, bArrData, UPLOAD_TEZHENGCODE_ZJJG));
				}
			}else if(bMainCode == UPLOAD_TEZHENGCODE_WHYH)//武汉沿河
			{
				String strDiYingBianResult = getDYBBaoDataString(bArrCELiang, bArrData, UPLOAD_TEZHENGCODE_WHYH);
				Log.i("**********************", "武汉沿河上传数据 = "+strDiYingBianResult);
				if (BlueServiceManager.bindService!=null && BlueServiceManager.bindService.getReadBTDataListener()!=null) 
				{
					strResult = Bean_WHYH_DYBUploadMethod.getInstance().dybUploadDataToWHYH(
							BlueServiceManager.bindService.getReadBTDataListener(), strDiYingBianResult);
				}
			}else if(bMainCode == UPLOAD_TEZHENGCODE_GDYF)
			{
				String strDiYingBianResult = getStringData(bArrCELiang);
				Log.i("fei", "接收的数据："+strDiYingBianResult);
				strResult = Bean_GDYF_DYBUploadMethod.getInstance().UpLoadData(
						BlueServiceManager.bindService.getReadBTDataListener(), strDiYingBianResult);
			}
			
			// The reply carries the handler result, which stays "" when no listener is bound or
			// when the main code matches none of the four.
			writeData(Bean_Bt_SocketInfo.getInstance().initReturnCommand(bMainCode,bArrCMD, bBaoIndex,strResult));
		}
		else if (Bean_Bt_SocketInfo.getInstance().bArrUS[0] == bArrCELiang[14]
				&& Bean_Bt_SocketInfo.getInstance().bArrUS[1] == bArrCELiang[15]) //开始 上传
		{
			// Start of upload: the first packet's text goes to the handler for its main code; an
			// empty payload ends without any reply.
			String strDiYingBianResult = getStringData(bArrCELiang);
			if(strDiYingBianResult == null || strDiYingBianResult.length() == 0)
			{
				return;
			}
			
			if (bMainCode == UPLOAD_TEZHENGCODE_GDSH) 
			{
				if (BlueServiceManager.bindService!=null && BlueServiceManager.bindService.getReadBTDataListener()!=null) 
				{
					strResult = Bean_GDSH_DYBUploadMethod.getInstance().dybSendStartToGDSH(
							BlueServiceManager.bindService.getReadBTDataListener(),strDiYingBianResult); 
				}
			}else if (bMainCode == UPLOAD_TEZHENGCODE_ZJJG) 
			{
				if (BlueServiceManager.bindService!=null && BlueServiceManager.bindService.getReadBTDataListener()!=null) 
				{
					strResult = Bean_ZJJG_DYBUploadMethod.getInstance().dybSendStartToZJJG(
							BlueServiceManager.bindService.getReadBTDataListener(),strDiYingBianResult);
				}
			}else if(bMainCode == UPLOAD_TEZHENGCODE_WHYH)
			{
				Log.i("fei", "武汉沿河开始上传命令 = "+strDiYingBianResult);
				if (BlueServiceManager.bindService!=null && BlueServiceManager.bindService.getReadBTDataListener()!=null) 
				{
					strResult = Bean_WHYH_DYBUploadMethod.getInstance().dybSendStartToWHYH(
							BlueServiceManager.bindService.getReadBTDataListener(), strDiYingBianResult);
				}
			}else if(bMainCode == UPLOAD_TEZHENGCODE_GDYF)
			{
				Log.i("fei", "接收的数据："+strDiYingBianResult);
				strResult = Bean_GDYF_DYBUploadMethod.getInstance().UpLoadMess(
						BlueServiceManager.bindService.getReadBTDataListener(), strDiYingBianResult);
			}
			
			// 回复连传序号
			writeData(Bean_Bt_SocketInfo.getInstance().initReturnCommand(
					bMainCode, bArrCMD, bBaoIndex, strResult));
		}
		else if (Bean_Bt_SocketInfo.getInstance().bArrUN[0] == bArrCELiang[14]
				&& Bean_Bt_SocketInfo.getInstance().bArrUN[1] == bArrCELiang[15]) //结束 上传
		{
			// End of upload always goes to the UPLOAD_TEZHENGCODE_GDSH handler, whatever the main
			// code is.
			String strDiYingBianResult = getStringData(bArrCELiang);
			
			if(strDiYingBianResult == null || strDiYingBianResult.length() == 0)
			{
				return;
			}
			
			strResult = Bean_GDSH_DYBUploadMethod.getInstance().dybSendEndToGDSH(strDiYingBianResult); 
			
			writeData(Bean_Bt_SocketInfo.getInstance().initReturnCommand(bMainCode,bArrCMD, bBaoIndex,strResult));
		}
		else if (Bean_Bt_SocketInfo.getInstance().bArrUL[0] == bArrCELiang[14]
				&& Bean_Bt_SocketInfo.getInstance().bArrUL[1] == bArrCELiang[15]) //获取位置信息
		{
			// getLocation gives longitude first and latitude second; a negative value in either
			// yields an empty reply instead of "LNG=...,LAT=...".
			Double dLon = Util_BaiDuMap.getInstance().getLocation().get(0);
			Double dLat = Util_BaiDuMap.getInstance().getLocation().get(1);
			
			if (dLon >= 0 && dLat >= 0) 
			{
				strResult = "LNG="+dLon+","+"LAT="+dLat;
				writeData(Bean_Bt_SocketInfo.getInstance().initReturnCommand(bMainCode,bArrCMD, bBaoIndex,strResult));
			}else {
				writeData(Bean_Bt_SocketInfo.getInstance().initReturnCommand(bMainCode,bArrCMD, bBaoIndex,""));
			}
		}else if(Bean_Bt_SocketInfo.getInstance().bArrUG[0] == bArrCELiang[14]
				&& Bean_Bt_SocketInfo.getInstance().bArrUG[1] == bArrCELiang[15]){
			// This sub-command is answered only for UPLOAD_TEZHENGCODE_GDYF, with sequence 0
			// instead of the received one.
			if (bMainCode == UPLOAD_TEZHENGCODE_GDYF) 
			{
				String strDiYingBianResult = getStringData(bArrCELiang);
				if(strDiYingBianResult == null || strDiYingBianResult.length() == 0)
				{
					Log.i("fei", "接收到的包为0");
					return;
				}
				Log.i("fei", "接收的数据："+strDiYingBianResult);
				strResult = Bean_GDYF_DYBUploadMethod.getInstance().getCheckList(strDiYingBianResult);
				writeData(Bean_Bt_SocketInfo.getInstance().initReturnCommand(bMainCode,bArrCMD, (byte)0x0000,strResult));
			}
		}
	}
	
	/**
	 * 单包数据读取 CRC 重发
	 * 由主干函数控制状态 停止返回 false
	 * **/
	private boolean getBaoDataInCRC(String strOrder, byte bFlag, List<byte[]> barrList, byte[]bArrData)
	{	
		// Sends a path request and collects the reply packets into barrList, repairing
		// bad-checksum packets through getnCRCNum. Returns true on failure: no reply after four
		// resends, 499 extra packets, or a failed repair. Returns false on success or stop, or
		// when the first packet is an acknowledgement or 18 bytes or shorter, which leaves the
		// list empty.
		writeData(Bean_Bt_SocketInfo.getInstance().initPathCommand(bFlag, (byte)0x00, strOrder));
		Log.e("Sunny读取1", bFlag+"----0------"+strOrder);
		byte[] bArr = readDanBaoData(bArrData);
		Log.e("Sunny数据", bArr == null ? "null" : new String(bArr));

		if (bArr == null) {
			int i = 0;
			do {
				barrList.clear();
				writeData(Bean_Bt_SocketInfo.getInstance().initPathCommand(bFlag, (byte)0x00, strOrder));
				bArr = readDanBaoData(bArrData);
				Log.e("Sunny数据---1", bArr == null ? "null" : new String(bArr));
				if (bArr == null) {
					i++;
				}
			} while (bArr == null && i<4 && m_bStartReadThread);

			if (!m_bStartReadThread) {
				return false;
			}
			if (i == 4) {
				return true;
			}
		}
		
		if(bArr.length>18 && (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != bArr[17] || Bean_Bt_SocketInfo.getInstance().bArrOk[1] != bArr[18]))
		{
			barrList.add(bArr);
		}else {
			return false;
		}
		
		int i = 1;
		do {
			bArr = readDanBaoData(bArrData);
			Log.e("Sunny数据----2", bArr == null ? "null" : new String(bArr));
			// A missing packet mid-run restarts the whole transfer: the list is cleared and the
			// request resent, while the packet counter keeps counting.
			if (bArr == null) {
				int j = 0;
				do {
					barrList.clear();
					writeData(Bean_Bt_SocketInfo.getInstance().initPathCommand(bFlag, (byte)0x00, strOrder));
					bArr = readDanBaoData(bArrData);
					Log.e("Sunny数据----3", bArr == null ? "null" : new String(bArr));

					if (bArr == null) {
						j++;
					}
				} while (bArr == null && j<4 && m_bStartReadThread);
				
				if (!m_bStartReadThread) {
					return false;
				}
				if (j == 4) {
					return true;
				}
			}
			if(bArr.length>18 && (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != bArr[17] || Bean_Bt_SocketInfo.getInstance().bArrOk[1] != bArr[18]))
			{
				barrList.add(bArr);
			}
			i++;
		}while(bArr.length>18 && (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != bArr[17]
				|| Bean_Bt_SocketInfo.getInstance().bArrOk[1] != bArr[18]) && i<500 && m_bStartReadThread);
		
		if (!m_bStartReadThread) {
			return false;
		}
		if (i == 500) {
			return true;
		}
		// Checksums are checked only after the whole run has arrived, so a bad packet is fetched
		// again by its index instead of repeating the transfer.
		if(getnCRCNum(strOrder, bFlag, barrList, bArrData))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Joins the text payloads of a multi-packet upload that starts with the already read packet
	 * bAyBytes. Each packet's checksum is checked again; a mismatch is answered with "3" and
	 * returns null. More packets are read only while available() reports input, so the run ends at
	 * an acknowledgement, a packet of 18 bytes or fewer, or a gap in the stream. A first packet
	 * that is an acknowledgement or too short returns null.
	 */
	private String getDYBBaoDataString(byte[]bAyBytes,byte[]bArrData, byte ndyb)
	{
		StringBuffer buffer = new StringBuffer();
		byte[] bArr = bAyBytes;
		if(bArr.length>18 && (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != bArr[17] 
				|| Bean_Bt_SocketInfo.getInstance().bArrOk[1] != bArr[18]))
		{
			// 再次校验 
			if (bArr[13]!=getCRC(bArr)) 
			{
				writeData(Bean_Bt_SocketInfo.getInstance().initReturnCommand(ndyb, bArrCMD, (byte)0x0000, "3"));
				return null;
			}
			
			String strByte = getStringData(bArr);
			buffer.append(strByte);
		}else {
			return null;
		}
		
		int nSum = 0;
		int i = 1;
		do {
			bArr = readDanBaoData(bArrData);
			if (bArr == null) {
				int j = 0;
				do {
					bArr = readDanBaoData(bArrData);
					if (bArr == null) {
						j++;
					}
				} while (bArr == null && j<4 && m_bStartReadThread);

				if (!m_bStartReadThread) {
					return null;
				}
				if (j == 4) {
					return null;
				}
			}
			// 再次校验 
			if (bArr[13]!=getCRC(bArr)) 
			{
				writeData(Bean_Bt_SocketInfo.getInstance().initReturnCommand(ndyb, bArrCMD, (byte)0x0000, "3"));
				return null;
			}
			nSum += bArr.length;	
			Log.i("****************", "nSum = "+nSum);
			if(bArr.length>18 && (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != bArr[17] || Bean_Bt_SocketInfo.getInstance().bArrOk[1] != bArr[18])  )
			{
				String str = getStringData(bArr);
				buffer.append(str);
			}else {
				break;
			}
			i++;
		}while (available() != 0);
		
		if (!m_bStartReadThread) {
			return null;
		}
		if (i == 500) {
			return null;
		}
		
		String strByte = buffer.toString();

		return strByte;
	}
	
	/**
	 * Works like getDYBBaoDataString but keeps raw bytes. The first packet's payload starts at
	 * offset 18, because byte 17 is read separately as the flag, and later payloads start at 17;
	 * e.g. packets of 50 and 40 bytes give 32 + 23 = 55 bytes. Reading stops at an acknowledgement
	 * or short packet; a failing checksum, a missing packet, a stop or 499 extra packets give
	 * null.
	 */
	private byte[] getDYBBaoDataByte(byte[]bAyBytes,byte[]bArrData, byte ndyb)
	{
		List<byte[]> barrList = new ArrayList<byte[]>();
		int nSum = 0;
		byte[] bArr = bAyBytes;
		if(bArr.length>18 && (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != bArr[17] 
				|| Bean_Bt_SocketInfo.getInstance().bArrOk[1] != bArr[18]))
		{
			// 再次校验 
			if (bArr[13]!=getCRC(bArr)) 
			{
				writeData(Bean_Bt_SocketInfo.getInstance().initReturnCommand(ndyb, bArrCMD, (byte)0x0000, "3"));
				return null;
			}
			if (bArr.length>17) {
				barrList.add(bArr);//去掉前17个字节
				
				nSum += bArr.length-18;
			}
			
		}else {
			return null;
		}
		
		int i = 1;
		do {
			bArr = readDanBaoData(bArrData);
			if (bArr == null) {
				int j = 0;
				do {
					bArr = readDanBaoData(bArrData);
					if (bArr == null) {
						j++;
					}
				} while (bArr == null && j<4 && m_bStartReadThread);

				if (!m_bStartReadThread) {
					return null;
				}
				if (j == 4) {
					return null;
				}
			}
			// 再次校验 
			if (bArr[13]!=getCRC(bArr)) 
			{
				writeData(Bean_Bt_SocketInfo.getInstance().initReturnCommand(ndyb, bArrCMD, (byte)0x0000, "3"));
				return null;
			}
			if(bArr.length>18 && (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != bArr[17] 
					|| Bean_Bt_SocketInfo.getInstance().bArrOk[1] != bArr[18])  )
			{
				barrList.add(bArr);
				nSum += bArr.length-17;
			}else {
				break;
			}
			i++;
		}while(bArr.length>18 && (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != bArr[17]
				|| Bean_Bt_SocketInfo.getInstance().bArrOk[1] != bArr[18]) && i<500 && m_bStartReadThread);
		
		if (!m_bStartReadThread) {
			return null;
		}
		
		if (i == 500) {
			return null;
		}
		
		//合并
		
		byte[] bArrHexData = new byte[nSum];
		int nSum2 = 0;
		for(int j=0;j<barrList.size();j++)
		{
			if(barrList.get(j) != null)
			{
			if (j == 0) {
				System.arraycopy(barrList.get(j), 18, bArrHexData, nSum2, barrList.get(j).length-18);
				nSum2 += barrList.get(j).length-18;
			}else {
					System.arraycopy(barrList.get(j), 17, bArrHexData, nSum2, barrList.get(j).length-17);
				nSum2 += barrList.get(j).length-17;
			}
		}
		}

		return bArrHexData;
	}
	
	/**
	 * 单包数据接收 (返回null即为 未接收到数据)
	 * **/
	public byte[] readDanBaoData(byte[] bAyBytes)
	{
		// 注意在此使用前 先对byte[] bytes 清空成0 填充，读取函数是从头部 往后 添加覆盖 实际数据后部为脏数据 发送时请考虑校验剔除脏数据位
		byte[] bytes = bAyBytes;			
		
		// Only the first 1024 bytes of the shared buffer are zeroed; the packet is copied out by
		// its length, so stale data past it is never returned.
		for (int i = 0; i < 1024; i++) {
			bytes[i] = 0;
		}
		
		int nRcvLen = 0;
		int nReadLen;
		do
		{
			// Reads until the 17-byte header is complete; any -1 from ReadData, such as a timeout,
			// returns null.
			nReadLen = ReadData(bytes, nRcvLen, 17-nRcvLen);
			if (nReadLen != -1)
			{
				nRcvLen += nReadLen;
			}
		} while (nRcvLen < 17 && nReadLen != -1 && m_bStartReadThread);
		
		if (!m_bStartReadThread) {
			return null;
		} 
		
		if(nReadLen == -1)
		{
			return null;
		}
		
		// 单包完整性校验 包头 长度
		
		if (bytes[0] != 'H' || bytes[1] != 'C' || bytes[2] != 'A') {
			return null;
		}
		
		// Input without the fixed tag has been rejected just above. The total length is big-endian
		// in bytes 3..6, e.g. 00 00 01 00 gives 256, and must fit the buffer.
		int nLen = (bytes[6]&0xff)|((bytes[5]&0xff)<<8)|((bytes[4]&0xff)<<16)|((bytes[3]&0xff)<<24);
		if (nLen < 0 || nLen > bytes.length)
		{
			return null;
		}
		// The rest of the packet is read the same way. A declared length of 17 or less skips this
		// step and copies just that many bytes.
		if (nRcvLen < nLen)
		{
			do
			{
				nReadLen = ReadData(bytes, nRcvLen, nLen-nRcvLen);
				if (nReadLen != -1)
				{
					nRcvLen += nReadLen;
				}
			} while (nRcvLen < nLen && nReadLen != -1 && m_bStartReadThread);
			
			if (!m_bStartReadThread) {
				return null;
			} 
			
			if(nReadLen == -1)
			{
				return null;
			}
		}
		
		byte[] bArrBaoData = new byte[nLen];
		System.arraycopy(bytes, 0, bArrBaoData, 0, nLen);
		
		return bArrBaoData;
	}

	/**
	 * 单包数据读取 CRC 重发
	 * ****/
	private boolean getnCRCNum(String strOrder, byte bFlag,List<byte[]> barrList, byte[]bArrData)
	{
		// Fetches again each packet whose checksum fails, sending the same request with
		// (byte)(i+1), a one-based index, instead of 0. Up to three resends cover a missing reply,
		// and a second bad checksum gives up. True means failure; false means success or stop.
		// Packets of 13 bytes or fewer are skipped, and a repaired packet replaces its entry in
		// place.
		byte[] bArr ;
		for (int i = 0; i < barrList.size(); i++) {
			if (!m_bStartReadThread) {
				return false;
			}
			if (barrList.get(i).length <= 13 || barrList.get(i)[13] == getCRC(barrList.get(i))) {
				continue;
			}
			int j = 0;
			do {
				writeData(Bean_Bt_SocketInfo.getInstance().initPathCommand(bFlag, (byte)(i+1), strOrder));
				bArr = readDanBaoData(bArrData);
				if (bArr == null) {
					int k = 0;
					do {
						writeData(Bean_Bt_SocketInfo.getInstance().initPathCommand(bFlag, (byte)(i+1), strOrder));
						bArr = readDanBaoData(bArrData);
						if (bArr == null) {
							k++;
						}
					} while (bArr == null && k<3 && m_bStartReadThread);
					if (!m_bStartReadThread) {
						return false;
					}
					if (k == 3) {
						return true;
					}
				}
				
				if(bArr.length>13 && bArr[13] != getCRC(bArr))
				{
					j++;
				}
			} while (bArr.length>13 && bArr[13] != getCRC(bArr) && j<2 && m_bStartReadThread);
			
			if (!m_bStartReadThread) {
				return false;
			}
			if(j == 2)
			{
				return true;
			}
			barrList.set(i, bArr);
		}
		return false;
	}
	
	/**
	 * 赋值项目路径 文件名称数据
	 * **/
	public void setFlieNameList(List<byte[]> mBytesArrList, List<Bean_Bt_SocketProjInfo> mArrProj,String strPathStr,int nLeiXing,int nTemp)
	{
		// Decodes each packet's payload after byte 17 as text and splits it into entries on '|'
		// and fields on ':' in the order name:time:size. Type 0 turns accepted entries into
		// projects, and type 1 appends file records to project nTemp. Both stop as soon as the
		// request code no longer matches their type.
		if(mBytesArrList == null || mBytesArrList.size() == 0)
		{
			return;
		}
		for (byte[] bArrBaoData : mBytesArrList) 
		{
			if (!m_bStartReadThread) {
				return;
			}
			byte[] bArrNameData = new byte[bArrBaoData.length-17];
			System.arraycopy(bArrBaoData, 17, bArrNameData, 0, bArrNameData.length);
			
			// 对项目名字|分割
			String strHexName = Util_BytesTransUtil.getInstance().getString(bArrNameData);
			
			//-----------------------------调试数据显示功能--------------------------//
			String ss = "";
			for (int i = 0; i < bArrNameData.length; i++) {
				ss += bArrNameData[i]+", ";
			}
			Log.i("fei", "全部名称："+strHexName);
			//----------------------------调试数据显示功能--------------------------//
			
			String[] strNameArr = strHexName.split("\\|");
			if (nLeiXing == 0)
			{
				if(mbTeZhengCode == BT_GET_ROOT_DIR_NAME)
				{
					for (String str:strNameArr) {
						Log.e("Sunny", "全部名称---1"+str);
						// 添加文件名
						String[] strArr = str.split(":");
						//加过滤
						if(checkPathExist(strArr))
						{
							// Only entries accepted by checkPathExist become projects, with path
							// mStrRootPath plus the name, e.g. root "/" and name "P1" give "/P1".
							Bean_Bt_SocketProjInfo projTemp = new Bean_Bt_SocketProjInfo();
							projTemp.mProjFileName = strArr[0];
							projTemp.mProjFilePath = mStrRootPath+strArr[0];
							projTemp.mProjFileTime = strArr[1];
							projTemp.mProjFileSize = strArr[2];
							mArrProj.add(projTemp);
							Log.e("Sunny名字", projTemp.mProjFilePath);
						}	
					}
				}else {
					break;
				}
			}else if(nLeiXing == 1){
				if(mbTeZhengCode == BT_GET_FILE_DIR_NAME)
				{
					for (String str:strNameArr) 
					{
						Log.e("Sunny", "全部名称---2"+str);
						// Every file entry is taken, with path equal to the project path plus "/"
						// plus the name. When there are more than three fields, fields 3 to 6 fill
						// the extra record fields.
						Bean_Bt_SocketGJInfo gjTemp = new Bean_Bt_SocketGJInfo();
						String[] strArr = str.split(":");
						gjTemp.strGjNo = strArr[0];
						gjTemp.strGjFilePath = strPathStr+"/"+strArr[0];
						gjTemp.strGjFileTime = Util_DateFormat.getFileAddSpace(strArr[1]);
						gjTemp.strGjFileSize = strArr[2];
						if (strArr.length > 3) {
							gjTemp.GJNo = strArr[3];
							gjTemp.TestDate = strArr[4];
							gjTemp.ceQu = strArr[5];
							gjTemp.qiangD = strArr[6];
						}
						Log.e("Sunny名字2", gjTemp.strGjFilePath);
						mArrProj.get(nTemp).mstrArrFileGJ.add(gjTemp);
					}
				}else {
					break;
				}
			}
		}
	}

	/**
	 * 检查项目名称
	 *
	 * **/
	private static boolean checkPathExist(String[] strArrN)
	{

		// Filters root entries by the selected app: app 1 keeps names containing "HT", app 2 a
		// fixed set of names plus any containing "GY", app 3 everything, and app 4 all but
		// DataPath.FILE_FORMAT[0]. For any other app, nothing is kept.
		if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
			if (strArrN[0].contains("HT")) {
				return true;
			}		       
		} else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
			if (strArrN[0].equals("HD")||strArrN[0].equals("BX")||strArrN[0].equals("WG")||strArrN[0].equals("JGJ")||strArrN[0].equals("DZ")||strArrN[0].contains("GY")) {
				return true;
			}
		}else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
			return true;	
		}else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
			if (!strArrN[0].equals(DataPath.FILE_FORMAT[0])) {
				return true;
			}	
		}

		return false;
	}
	
	/**
	 * Returns the payload after the 17-byte header as text; a packet shorter than 17 bytes throws
	 * NegativeArraySizeException when the array is created.
	 */
	private String getStringData(byte[] bAyBytes)
	{
		byte[] bArr = bAyBytes;
		
		byte[] bArrBaoData = new byte[bArr.length-17];
		System.arraycopy(bArr, 17, bArrBaoData, 0, bArrBaoData.length);
		String strData = Util_BytesTransUtil.getInstance().getString(bArrBaoData);				
		
		return strData;
	}
	
	/**
	 * 清除缓存数据
	 * **/
	private static void clearCacheData()
	{
		// Samples available() three times with SetSleepTime(100) between checks, then reads and
		// discards the summed count so stale replies do not reach the next read. A failing check
		// is only logged.
		int nSum = 0;
		for (int i = 0; i < 3; i++) 
		{
			if (mBluetoothSocket != null) 
			{
				try 
				{
					nSum += mBluetoothSocket.getInputStream().available();
				} 
				catch (IOException e)
				{
					e.printStackTrace();
				}	
			}
			Util_ThreadSleep.getInstance().SetSleepTime(100);
		}
		
		if (nSum > 0 && mBluetoothSocket != null) 
		{
			ReadData(new byte[nSum], 0, nSum);
		}
	}
	
	//监听读取数据
	public int available() {
		// Checks pending input up to three times with 30 ms sleeps and returns the first non-zero
		// count, or 0 when none arrives or the stream throws.
		int available = 0;
		for (int ii = 0; ii < 3; ii++) {
			try {
				available = mBluetoothSocket.getInputStream().available();
				if (available != 0) {
					break;
				} else {
					Thread.sleep(30);
				}
			} catch (Exception e) {
				break;
			}
		}
		return available;
	}
	
	/**
	 * Polls available() up to 100 times with SetSleepTime(30) between polls, then reads at most
	 * nNeedLen bytes at offset nRevLen. Returns the count read, or -1 when the socket is missing
	 * or not connected, nothing arrives, the read returns no bytes, or an IOException occurs.
	 */
	public static int ReadData(byte[] bytes,int nRevLen,int nNeedLen)
	{
		if(mBluetoothSocket == null || !mBluetoothSocket.isConnected())
		{
			return -1;
		}
		try 
		{
			//获取输入流对象
			mInputStream = mBluetoothSocket.getInputStream();
			int nNum = 0;
			while (mInputStream.available()==0 && nNum < 100) 
			{
				nNum++;
				Util_ThreadSleep.getInstance().SetSleepTime(30);
			}
			if (nNum >= 100) 
			{
				return -1;
			}
			if (mInputStream != null) 
			{
				int available = mInputStream.read(bytes,nRevLen,nNeedLen);
				if (available > 0) 
				{
					return available;
				}
			}
		} 
		catch (IOException e)
		{
		}
		return -1;
	}
	
	/**
	 * Pending input is dropped first, so the next read sees only the reply to this command. A
	 * missing socket sends nothing, and a failed write is only logged.
	 */
	public static void writeData(byte[] bArray)
	{
		clearCacheData();
		
		if (mBluetoothSocket == null) {
			return;
		}
		try 
		{
			mOutputStream = mBluetoothSocket.getOutputStream();
			if (mOutputStream != null)
			{
				mOutputStream.write(bArray);
				mOutputStream.flush();
			}
			Util_Com.showLog("fei", "发送成功 : "+bArray.length);
		} 
		catch (IOException e)
		{
			Util_Com.showLog("fei", "发送失败");
		}
	}
	
	/**
	 * Sums every byte except index 13 as unsigned, adds the array length and keeps the low eight
	 * bits of half the sum. For example, 20 bytes summing to 300 give (300 + 20) / 2 = 160,
	 * returned as (byte)160 = -96; callers compare the result with byte 13.
	 */
	public static byte getCRC(byte[] b)
	{
		int nSum = 0;
		
		for (int i = 0; i < b.length; i++) {
				if (i==13) {
					continue;
				}
				if (b[i] < 0) {
					nSum += b[i] + 256;
				}else {
					nSum += b[i];
				}
			}
		nSum += b.length;
		
		byte bb = (byte)(nSum/2);
		Log.i("fei", "校验码："+bb);
		return (byte)(nSum/2);
	}
	
	/**
	 * Logs the bytes as two-digit lowercase hex, each followed by a space, e.g. {10, -1} gives "0a
	 * ff "; a null array logs nothing.
	 */
	private void logCommand(byte[] bytesArrVal,String str)
	{
		if(bytesArrVal == null)
		{
			return;
		}
		String strInfo = "";
		for (int i = 0; i < bytesArrVal.length; i++) 
		{
			 String s = String.format("%02x ", bytesArrVal[i]);
			 strInfo += s;
		}
		Log.i("Sunny-HcDataPlatform", str+"="+strInfo);
	}
}
