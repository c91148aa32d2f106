/*
 * Runs one Bluetooth reader thread that talks to a remote device over a single shared socket,
 * using request and reply packets. Each packet has a 17-byte header: bytes 3–6 hold the big-endian
 * total length and byte 13 holds a checksum. On start the thread asks for device info. It then
 * loops about every 20 ms and acts on a volatile mode code set from outside: list root
 * directories, list each directory's files, download selected files, or stream single-point data
 * once auto-upload is enabled. Every write first drains pending input, and results go to the
 * listener of BlueServiceManager.bindService.
 */
package hc.huitan.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import hc.acommon.bean.Bean_Bt_SocketGJInfo;
import hc.acommon.bean.Bean_Bt_SocketInfo;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bean.Bean_Sort;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Com;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_Log;
import hc.acommon.utils.Util_ThreadSleep;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Socket, streams, mode and flags are all static, so building a second instance replaces the
 * socket used by every instance and by the static helpers. The mode and run flag are volatile
 * because other threads write them while run polls them.
 */
public class BT_ReadHTDataThread extends Thread {
		/***************************************************************************/
		/******************************* 全 局 变 量 *******************************/
		/***************************************************************************/
		/** 关闭 | 打开该线程的线程 */
		private static volatile boolean m_bStartReadThread;
		
		/** 蓝牙连接对象 */
		private static BluetoothSocket mBluetoothSocket;
		
		/** 读取远程设备输入流  */
		private static InputStream mInputStream;
		
		/** 写入到远程设备输出流  */
		private static OutputStream mOutputStream;
		
		/** 上下文对象 */
		@SuppressWarnings("unused")
		private Context mContext;
		
		/** 设备根目录名称 */
		private static String mStrRootPath = "/";
		
		/** 特征码：这里是对该线程读取数据时的一个拆分，不需要一次性所有写在 一起，需要就拆分出来，加一个case 控制就可以*/
		private static volatile byte mbTeZhengCode = -1;

		/** 标记是否正在打开 自动单点 命令 */
		private static boolean bStartSEn;

		
		/***************************************************************************/
		/******************************* 构 造 函 数 *******************************/
		/***************************************************************************/
		/**
		 * 构造函数
		 * 
		 * @param context  上下文对象
		 * @param mBluetoothSocket 蓝牙连接对象
		 */
		public BT_ReadHTDataThread(Context context, BluetoothSocket mBluetoothSocket) {
			this.mContext = context;
			// Kept in a static field read by ReadData, writeData and clearCacheData; the streams
			// are fetched from it on each use rather than here.
			BT_ReadHTDataThread.mBluetoothSocket = mBluetoothSocket;
		}
		
		
		/***************************************************************************/
		/******************************* 功 能 函 数 *******************************/
		/***************************************************************************/
		/**
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 *  功能 : 设置读取数据时的类型，通过特征码来判断
		 *  参数 : nTeZhengCode 0:读根目录 1：读文件目录  2: 读数据
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 */
		public static void setnTeZhengCode(byte nTeZhengCode) {
			// Takes effect at the next pass of the main loop. The directory and file readers also
			// recheck the mode inside their loops (against the literal values 1 and 2), so
			// changing it stops them early.
			mbTeZhengCode = nTeZhengCode;
		}
		
		
		/**
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 *  功能 : 所有要读取蓝牙上发回来的数据都必须 属于该线程，控制编码时也是一样
		 *       这样这样就不会乱，然后给每个对应的数据都相应的特征码，区分处理数据
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 */
		@Override
		public void run() {
			try {
				// Errors from the read loop end the thread. Auto-upload is switched off first if it
				// is still on, and the listener is told.
				m_bStartReadThread = true;
			// Returns only once closeThread clears the flag or an exception escapes; a failed
			// device-info request does not end it.
			readBTData();
			} catch (Exception exception) {
				exception.printStackTrace();
				if (bStartSEn){
					// Argument 0 sends the disable command; endAutoSEn also clears bStartSEn and
					// reports false to the listener.
					endAutoSEn((byte) 0);
				}
			}
		}
		
		/**
		 * 用来关闭线程 或着停止传数据
		 */
		public void closeThread(){
			// Only clears the flag. Loops notice at their next check, and a pending ReadData may
			// still wait up to about 3 s (600 polls of 5 ms) before returning.
			m_bStartReadThread = false;
		}

		/**
		 * * * * * * * * * * * * * * * * * * 功 能 函 数 * * * * * * * * * * * * * * * * * * * * 
		 */

		/**
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 *  功能 : 读取蓝牙远程上反馈过来的相关信息
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 */
		public void readBTData() {
			// One buffer is reused for every packet. readDanBaoData zeroes and refills it, so
			// packet contents must be copied out before the next read, and any declared length
			// above 1024 is rejected.
			byte[] bArrOrigBag  = new byte[1024];	//存放当改包所有数据
			// Raw packets of the current listing or file, headers included; each reader clears it
			// before use.
			List<byte[]> mByteLsFileData  = new ArrayList<byte[]>();			// 存储该个文件所有数据包
			// Project list built by mode 0 and extended by mode 1. It persists across passes, so
			// mode 2 works on the last root listing, and the nIsSelect and bGjSel flags on its
			// entries decide what gets downloaded.
			List<Bean_Bt_SocketProjInfo> mLs_BtProjList = new ArrayList<Bean_Bt_SocketProjInfo>();
			
			// Sent once, before the loop; if every retry fails it returns without notifying the
			// listener.
			readDevNo("INFO", bArrOrigBag);
			
			// Paths are built as this prefix plus a name, so a root listing requests "/?" and a
			// project listing "/<name>/?".
			mStrRootPath = "/";
			// Modes 0, 1 and 2 run once and then fall back to -1 unless a new mode was set
			// meanwhile. Mode 4 stays until
			// setnTeZhengCode changes it, reading one packet about every 20 ms.
			while (m_bStartReadThread) {
				// In the stop and default cases this pause is the only work, so an idle thread
				// polls every 20 ms.
				Util_ThreadSleep.getInstance().SetSleepTime(20);
				switch (mbTeZhengCode) {
				case Bt_ReadDataThread.BT_GET_DATA_STOP:
					// Switching to the stop mode therefore also disables auto-upload on the device
					// if it was on.
					if (bStartSEn){
						endAutoSEn((byte) 0);
					}
					break;
				case Bt_ReadDataThread.BT_GET_ROOT_DIR_NAME:
					//根目录
					readRootDir(bArrOrigBag, mByteLsFileData, mLs_BtProjList);
					if (mbTeZhengCode == Bt_ReadDataThread.BT_GET_ROOT_DIR_NAME)
						mbTeZhengCode = Bt_ReadDataThread.BT_GET_DATA_STOP;
					break;
				case Bt_ReadDataThread.BT_GET_FILE_DIR_NAME:
					//文件目录
					readFileDir(bArrOrigBag, mByteLsFileData, mLs_BtProjList);
					if (mbTeZhengCode == Bt_ReadDataThread.BT_GET_FILE_DIR_NAME)
						mbTeZhengCode = Bt_ReadDataThread.BT_GET_DATA_STOP;
					break;
				case Bt_ReadDataThread.BT_GET_FILE_DATA:
					readFileData(bArrOrigBag, mByteLsFileData, mLs_BtProjList);
					if (mbTeZhengCode == Bt_ReadDataThread.BT_GET_FILE_DATA)
						mbTeZhengCode = Bt_ReadDataThread.BT_GET_DATA_STOP;
					break;
				case Bt_ReadDataThread.BT_GET_DANDIAN_DATA:
					// Repeats each pass: the first call enables auto-upload, and later calls read
					// one packet each.
					readDanDianData(bArrOrigBag);
					break;
				default:
					break;
				}// switch end
			}//  while END
			// Reached after closeThread; sends the disable command before the thread ends.
			if (bStartSEn){
				endAutoSEn((byte) 0);
			}
		}
		
		/**
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 *  功能 : 关闭单点使能（取消自动上传单点数据数据）
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 */
		public static void endAutoSEn(byte bArrEnable){
			// The command is sent without waiting for a reply. The flag is cleared even if the
			// write failed, because writeData swallows IOExceptions.
			writeData(Bean_Bt_SocketInfo.getInstance().initSEnCommand(bArrEnable));
			bStartSEn = false;
			
			// The listener always receives false from here.
			if (BlueServiceManager.bindService != null
					&& BlueServiceManager.bindService.getReadBTDataListener() != null)
				BlueServiceManager.bindService.getReadBTDataListener().readSEnStatus(bStartSEn);
		}
		
		/**
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 *  功能 : 启动能 （自动上传单点数据）
		 *  参数: bArrEnable:0关 1开 bOrigBag:存放包数据的容器
		 *  返回值：true---成功 false---失败
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 */
		private boolean startAutoSEn(byte bArrEnable, byte[] bOrigBag){
			
			// Sends the enable command and waits 1 s for the reply, then retries up to four more
			// times with 1 s waits each, so a failure takes at least about 5 s.
			writeData(Bean_Bt_SocketInfo.getInstance().initSEnCommand(bArrEnable));
			
			Util_ThreadSleep.getInstance().SetSleepTime(1000);
			
			byte[] btReturnPack = null;
			btReturnPack = readDanBaoData(bOrigBag);
			if(btReturnPack == null){
				int nTimes = 0;
				do {
					writeData(Bean_Bt_SocketInfo.getInstance().initSEnCommand(bArrEnable));
					
					Util_ThreadSleep.getInstance().SetSleepTime(1000);
					btReturnPack = readDanBaoData(bOrigBag);
					if (btReturnPack == null)
						nTimes++;
				} while (btReturnPack == null && nTimes<4 &&m_bStartReadThread);
				// Being stopped during retries counts as failure, and so do four failed retries.
				if(!m_bStartReadThread)
					return false;
			if(nTimes==4)
				return false;
			}else{
				Util_Com.showLog("fei", "开启使能  读取单包数据不为空");
			}
				// For connected addresses containing either substring, only the checksum and byte
				// 17 (against the second OK byte) are checked. Otherwise byte 16 must echo the
				// requested enable value and bytes 17–18 must equal both OK bytes.
				if (BlueService.strCurrBtAddr != null
						&& (BlueService.strCurrBtAddr.contains("225T") ||
						BlueService.strCurrBtAddr.contains("225SK"))) 
				{
					if (btReturnPack != null && btReturnPack.length>13 && btReturnPack[13] == getCRC(btReturnPack))
						if ( Bean_Bt_SocketInfo.getInstance().bArrOk[1] == btReturnPack[17])
							return true;
						else 
							return false;
					else 
						return false;
				} else 
				{
					if (btReturnPack != null && btReturnPack.length > 13 && btReturnPack[13] == getCRC(btReturnPack))
						if (bArrEnable == btReturnPack[16] && Bean_Bt_SocketInfo.getInstance().bArrOk[0] == btReturnPack[17]
							&& Bean_Bt_SocketInfo.getInstance().bArrOk[1] == btReturnPack[18]) {
							// Only an enable (1) counts as success. Stale input is drained after a
							// confirmed enable, before single-point packets are read.
							if(btReturnPack[16] == 1){
								clearCacheData();
								return true;
							}else{
								return false;
							}
						
					} else{
							return false;
						}
					else
						return false;
				}
		}
		
		/**
		 * 读取根目录文件名
		 * @param bOrigBag --  存放包数据的容器.
		 * @param mByteLsFileData -- 存储该个文件所有数据包.
		 * @param mLs_BtProjList -- 读取远程设备上的文件夹名显示的容器
		 */
		private void readRootDir(byte[] bOrigBag, List<byte[]> mByteLsFileData,  List<Bean_Bt_SocketProjInfo> mLs_BtProjList) {
			// Both lists are cleared so a fresh root listing replaces earlier projects together
			// with their file lists.
			mByteLsFileData.clear();
			mLs_BtProjList.clear();
			
			// A trailing "?" asks for a listing, as in readFileDir; readFileData sends bare file
			// paths.
			String strPath = mStrRootPath + "?";
			
			// 读根目录
			Util_Com.showLog("fei", "读取根目录");
			// The result is ignored, so the packets may be partial or empty. setFlieNameList
			// returns early on an empty list, and the listener then gets an empty list.
			getBaoDataInCRC(strPath, mbTeZhengCode, mByteLsFileData, bOrigBag);
			// Mode 0 keeps only entries whose name contains "HT"; the index -1 is not used in that
			// mode.
			setFlieNameList(mByteLsFileData, mLs_BtProjList, "/",0,-1);
			if (BlueServiceManager.bindService != null
					&& BlueServiceManager.bindService.getReadBTDataListener() != null){
				// Sorted in place by projOrderByTime before the listener sees it.
				if(mLs_BtProjList != null)
				Bean_Sort.projOrderByTime(mLs_BtProjList, true);
				BlueServiceManager.bindService.getReadBTDataListener().readBTRootDirName(mLs_BtProjList);
			}
				
		}

		/**
		 * 读取文件目录
		 * @param bOrigBag 存放包数据的容器
		 * @param mByteLsFileData 存储一个包数据
		 * @param mLs_BtProjList 存储项目信息
		 */
		private void readFileDir(byte[] bOrigBag, List<byte[]> mByteLsFileData,  List<Bean_Bt_SocketProjInfo> mLs_BtProjList) {
			mByteLsFileData.clear();
			// One listing request per project from the last root read. A stop or a mode change
			// ends the loop early, so the listener hears only about the projects finished so far.
			for (int i = 0; i < mLs_BtProjList.size() && m_bStartReadThread && mbTeZhengCode== 1; 
					i++) {
				mByteLsFileData.clear();
				String strPath = "";
				strPath = mStrRootPath + mLs_BtProjList.get(i).mProjFileName
						+ "/?";
				getBaoDataInCRC(strPath, mbTeZhengCode, mByteLsFileData, bOrigBag);
				// Entries are appended to project i's mstrArrFileGJ without clearing it first, so
				// the list keeps whatever earlier passes added.
				setFlieNameList(mByteLsFileData, mLs_BtProjList, mLs_BtProjList.get(i).mProjFilePath,1,i);
				if (BlueServiceManager.bindService != null
						&& BlueServiceManager.bindService.getReadBTDataListener() != null){
					if(mLs_BtProjList.get(i) != null &&mLs_BtProjList.get(i).mstrArrFileGJ != null)
					Bean_Sort.gjOrderByTime(mLs_BtProjList.get(i).mstrArrFileGJ, true);
					// Called once per project, passing that project's index.
					BlueServiceManager.bindService.getReadBTDataListener().readBTFileDirName(mLs_BtProjList, i);
				}
				
			}
		}

		/**
		 * 读取文件数据
		 * @param bOrigBag 存放包数据的容器
		 * @param mByteLsFileData 存储一个包数据
		 * @param mLs_BtProjList 存储项目信息
		 */
		private void readFileData(byte[] bOrigBag, List<byte[]> mByteLsFileData, List<Bean_Bt_SocketProjInfo> mLs_BtProjList) {
			mByteLsFileData.clear();
			// Downloads each file with bGjSel set inside projects whose nIsSelect is nonzero. j
			// advances at the end of the body or on failure, never in the for header.
			for (int i = 0; m_bStartReadThread && mbTeZhengCode == 2
					&& i < mLs_BtProjList.size(); i++) {
				if (mLs_BtProjList.get(i).nIsSelect != 0) {
					for (int j = 0; m_bStartReadThread && mbTeZhengCode== 2
							&& j < mLs_BtProjList.get(i).mstrArrFileGJ.size();) {
						if(mLs_BtProjList.get(i).mstrArrFileGJ.get(j).bGjSel){
							mByteLsFileData.clear();
							// True means the transfer was abandoned (retries used up, 500-packet
							// cap hit, or a checksum that could not be repaired), and such files
							// are skipped without notice. A first reply carrying the OK bytes
							// returns false with no packets, so an empty array is delivered.
							boolean bFailed = getBaoDataInCRC(
									mLs_BtProjList.get(i).mstrArrFileGJ.get(j).strGjFilePath,
									mbTeZhengCode, mByteLsFileData, bOrigBag);
							if (bFailed) {
								j++;
								continue;
							}
							Util_Log.i("fei", "读完一个文件2222222222222");
							// Payload is each packet minus its 17-byte header. For example,
							// packets of 1024 and 300 bytes give 1007 + 283 = 1290 bytes, copied
							// in arrival order.
							int len = 0;
							for (byte[] bArrFileData : mByteLsFileData) {
								len = len + bArrFileData.length - 17;
							}
							byte[] bFileData = new byte[len];
							int copyIndex = 0;
							for (byte[] bArrShort : mByteLsFileData) {
								System.arraycopy(bArrShort, 17, bFileData,
										copyIndex, bArrShort.length - 17);
								copyIndex += bArrShort.length - 17;
							}
							// The file's strGjNo is passed with the bytes so the listener can
							// match data to the entry.
							if (BlueServiceManager.bindService != null
									&& BlueServiceManager.bindService
											.getReadBTDataListener() != null)
								BlueServiceManager.bindService
										.getReadBTDataListener().readBTFileData(
												mLs_BtProjList.get(i).mstrArrFileGJ
														.get(j).strGjNo,
												bFileData);
						}
						j++;
					}
				}
			}
		}
		
		/**
		 * 读单点数据
		 */
		private void readDanDianData(byte[] bOrigBag){
			// Enabling is retried on every pass until it succeeds, and each failure costs several
			// seconds because of the retries in startAutoSEn.
			if(!bStartSEn)
				bStartSEn = startAutoSEn((byte) 1,bOrigBag);
			if(!bStartSEn){
				Log.i("fei", "开启实时上传使能失败");
				return;
			}
				
			// Reported on every pass, not only when the state changes.
			if (BlueServiceManager.bindService != null
					&& BlueServiceManager.bindService.getReadBTDataListener() != null)
				BlueServiceManager.bindService.getReadBTDataListener().readSEnStatus(bStartSEn);
			
			byte[] btReturnPack;
			// One packet per pass; null after the ReadData timeout just skips the rest of this
			// pass.
			btReturnPack = readDanBaoData(bOrigBag);

			// Accepted only with a valid checksum and type bytes 14–15 equal to bArrDT, so other
			// replies arriving in this mode are dropped.
			if (btReturnPack != null && btReturnPack.length > 17
					&& getCRC(btReturnPack) == btReturnPack[13]
					&& btReturnPack[14] == Bean_Bt_SocketInfo.getInstance().bArrDT[0]
					&& (btReturnPack[15] == Bean_Bt_SocketInfo.getInstance().bArrDT[1])) {
				// Bytes 3–6 give the length big-endian. For example, 00 00 00 2A is 42, which
				// leaves 25 payload bytes starting at offset 17.
				int nLenth = (btReturnPack[6] & 0xff) | (btReturnPack[5] & 0xff) << 8
						| (btReturnPack[4] & 0xff) << 16
						| (btReturnPack[3] & 0xff) << 24;
				byte[] btRealData = new byte[nLenth - 17];
				System.arraycopy(btReturnPack, 17, btRealData, 0, btRealData.length);

				if (BlueServiceManager.bindService != null
						&& BlueServiceManager.bindService.getReadBTDataListener() != null)
					BlueServiceManager.bindService.getReadBTDataListener()
							.readBTDanDianData(btRealData);
			}
			
		}
		
		

		/**
		 * 读取远程设备名
		 * @param strData 发送数据包命令
		 * @param bOrigBag .存放包数据的容器
		 */
		public void readDevNo(String strData, byte[] bOrigBag) {
			// 在此发送设备信息的指令，用来确定什么设备
			writeData(Bean_Bt_SocketInfo.getInstance().initDevCommand(strData));

			byte[] btReturnPack;
			// No pause between retries here apart from ReadData's own waiting: one first try plus
			// up to four retries.
			btReturnPack = readDanBaoData(bOrigBag);

			if (btReturnPack == null) {
				int nTimes = 0;
				do {
					writeData(Bean_Bt_SocketInfo.getInstance().initDevCommand(strData));
					btReturnPack = readDanBaoData(bOrigBag);
					if (btReturnPack == null)
						nTimes++;
				} while (btReturnPack == null && nTimes<4&& m_bStartReadThread);
				if(!m_bStartReadThread)
					return;
			if(nTimes==4)
				return;
			}
			// crc 校验
			if (btReturnPack.length > 13 && btReturnPack[13] == getCRC(btReturnPack)) {
				// 拼装数据
				byte[] btRealData = new byte[btReturnPack.length - 16];
				// Device info starts at offset 16, one byte earlier than the other payloads, and
				// runs to the end of the packet.
				System.arraycopy(btReturnPack, 16, btRealData, 0, btRealData.length);
				
				// Comma-separated fields. Fixed-length prefixes of 3, 5 and 3 characters are
				// stripped from the first three before they are trimmed.
				String[] strArrData = Util_BytesTransUtil.getInstance().getString(btRealData).split(",");
				// Fewer than three fields leaves the stored info unchanged, but the listener is
				// still notified.
				if (strArrData != null && strArrData.length > 2 ) {
					Bean_RemoteDevInfo.getInstance().strDevNo = strArrData[0].substring(3).trim();
					Bean_RemoteDevInfo.getInstance().strSoft = strArrData[1].substring(5).trim();
					Bean_RemoteDevInfo.getInstance().strHD = strArrData[2].substring(3).trim();
				}

				if (BlueServiceManager.bindService != null
						&& BlueServiceManager.bindService.getReadBTDataListener() != null)
					BlueServiceManager.bindService.getReadBTDataListener().readBTDeviceNO();
			}
		}

		/**
		 * 读取一个完整包的数据
		 * @param btReturnPack 存放一个个完整包数据的容器
		 */
		public byte[] readDanBaoData(byte[] btReturnPack) {
			// 存储读取数据的容器，置为 0
			for (int i = 0; i < 1024; i++) {
				// Zeroing assumes a buffer of at least 1024 bytes.
				btReturnPack[i] = 0;
			}
			
			// Reads in two phases: exactly the 17-byte header first, then the rest up to the
			// declared length. Either phase may need several ReadData calls, since a read can
			// return fewer bytes than asked.
			int nshouduan = 17;			//一个包数据的包头
			int nReadCountByte;			//每次读取到的字节数
			int nAllCountByte = 0;	//当一个包完整读取到的字节数
			byte[] bBagData;				//存放一个包的所有数据
			
			//每次从流之中读取数据
			do {
				// Asks only for the bytes still missing, so bytes of a following packet are not
				// pulled into this one.
				nReadCountByte = ReadData(btReturnPack, nAllCountByte, nshouduan
						- nAllCountByte);

				if (nReadCountByte != -1) {
					nAllCountByte += nReadCountByte;
				}
			} while (nAllCountByte<nshouduan && nReadCountByte != -1 && m_bStartReadThread);
			if(!m_bStartReadThread)
				return null;
			// -1 means timeout, closed socket or IO error, and any header bytes already read are
			// dropped.
			if(nReadCountByte == -1)
				return null;
			// Three fixed marker bytes must open the packet. Otherwise null is returned, and the
			// remaining bytes stay in the stream until the next write drains them.
			if (btReturnPack[0] == 72 && btReturnPack[1] == 67
					&& btReturnPack[2] == 65) {
				// The length counts the header too. For example, 00 00 01 00 means 256 bytes, so
				// 239 more are read.
				int nLenth =(btReturnPack[6] & 0xff) | (btReturnPack[5] & 0xff) << 8
						| (btReturnPack[4] & 0xff) << 16
						| (btReturnPack[3] & 0xff) << 24;
				
				// Rejects lengths too short to hold a header or longer than the buffer.
				if (nLenth < nshouduan || nLenth > btReturnPack.length)
					return null;
				
				// Phase one never reads past 17 bytes, so this branch is skipped only for a
				// header-only packet of exactly 17 bytes.
				if (nAllCountByte < nLenth) {
					do {
						nReadCountByte = ReadData(btReturnPack, nAllCountByte, nLenth
								- nAllCountByte);
						if (nReadCountByte != -1)
							nAllCountByte += nReadCountByte;
						
					} while (nAllCountByte < nLenth && nReadCountByte != -1 && m_bStartReadThread);
					if(!m_bStartReadThread)
						return null;
					if(nReadCountByte == -1){
						return null;
					}
					Util_Log.i("fei", "读取一包1111111");
					// A copy of exact length is returned, so callers can keep it after the shared
					// buffer is reused.
					bBagData = new byte[nLenth];
					System.arraycopy(btReturnPack, 0, bBagData, 0, nLenth);
					return bBagData;
				} else {
					Util_Log.i("fei", "读取一包2222222");
					bBagData = new byte[nLenth];
					System.arraycopy(btReturnPack, 0, bBagData, 0, nLenth);
					return bBagData;
				}
			}
			return null;
		}

		/**
		 * * * * * * * * * * * * * * * * * * 功 能 函 数* * * * * * * * * * * * * * * * * * * *
		 */

		/**
		 * 从远程蓝牙上读取到的数据
		 */
		public static int ReadData(byte[] btBuf, int offset, int length) {

			// Every failure returns -1, so callers treat timeout, disconnect and error alike.
			if (mBluetoothSocket == null || !mBluetoothSocket.isConnected()) {
				return -1;
			}

			try {
				mInputStream = mBluetoothSocket.getInputStream();
				int ilen = 0;
				//当输入流之中没有数据时进入循环，数据超时控制
				while (mInputStream.available() == 0 && ilen<600) {
						Util_ThreadSleep.getInstance().SetSleepTime(5);
						ilen++;
				}
				if(ilen>=600)
					return -1;
				if (mInputStream != null) {
					Util_Log.i("fei", "输入流长度1111： " + mInputStream.available());
					// May return fewer bytes than length asked for; callers loop to make up the
					// rest.
					int nAllCountByte = mInputStream.read(btBuf, offset, length);
					Util_Log.i("fei", "输入流长度2222： " + mInputStream.available());
					if (nAllCountByte > 0) {
						Util_Log.i("fei", "读取一次");
						return nAllCountByte;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return -1;
		}
		
		/**
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 *  功能 : 往远程蓝牙上写数据
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 */
		public static void writeData(byte[] btSendInfo) {
			// Drains unread input first, so this command's reply is not preceded by stale bytes
			// from an earlier exchange.
			clearCacheData();
			if(mBluetoothSocket == null){
				return;
			}
			try {
				mOutputStream = mBluetoothSocket.getOutputStream();
			
				if (mOutputStream == null)
					return;

				// IO errors are printed and swallowed, so callers only see a failure when no reply
				// arrives.
				mOutputStream.write(btSendInfo);
				mOutputStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/**
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 *  功能 : 获取CRC 的校验码  
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 */
		public static byte getCRC(byte[] btCRC) {
			// Adds every byte as an unsigned value except byte 13, adds the array length, then
			// halves and truncates to a byte. For example, a 17-byte packet summing to 300 gives
			// (300 + 17) / 2 = 158, stored as -98.
			int nCrc = 0;
			for (int i = 0; i < btCRC.length; i++) {
				if (i == 13)
					continue;
				if (btCRC[i] < 0) {
					nCrc += btCRC[i] + 256;
				} else {
					nCrc = nCrc + btCRC[i];
				}
			}
			nCrc = nCrc + btCRC.length;
			nCrc = nCrc / 2;
			return (byte) nCrc;
		}

		/**
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 *  功能 : 清空数据缓存区的数据
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 */
		private static void clearCacheData() {
			// Drains only what available() reports at this moment; bytes arriving afterwards stay
			// in the stream.
			int len = 0;
			try {
				if(mBluetoothSocket != null)
				len = mBluetoothSocket.getInputStream().available();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (len > 0 && mBluetoothSocket != null) {
				byte[] bClear = new byte[len];
				ReadData(bClear, 0, len);
			}
		}

		/**
		 * 功能 : 以CRC  的校验码的方式读取远程设备上的文件夹及文件名
		 * 
		 * @param strFileName -- 远程蓝牙上的文件路径名
		 * @param nTeZhengCode -- 特征码
		 * @param mByteLsFileData -- 返回所有包的数据
		 * @param btReturnPack -- 存放一个包数据的容器
		 */
		private boolean getBaoDataInCRC(String strFileName, byte nTeZhengCode,
				List<byte[]> mByteLsFileData, byte[] btReturnPack) {

			// 发送读取指定驱动文件夹目录的命令
			writeData(Bean_Bt_SocketInfo.getInstance().initPathCommand(nTeZhengCode,(byte) 0,
					strFileName));

			// Returns true when the file is abandoned. Returns false when it completes, when the
			// first reply is not data (OK bytes at 17–18, or 18 bytes or fewer), or when the
			// thread is stopped.
			Util_Log.i("fei", "读文件指令  ："+  strFileName);
			
			byte[] btReadBaoData = readDanBaoData(btReturnPack);

			if (btReadBaoData == null) {
				int nTimes = 0;
				do {
					// A retry restarts the whole transfer from the first packet, so anything
					// collected is dropped.
					mByteLsFileData.clear();
					writeData(Bean_Bt_SocketInfo.getInstance().initPathCommand(nTeZhengCode,(byte) 0,
							 strFileName));
					//读取第一个数据包
					btReadBaoData = readDanBaoData(btReturnPack);
					if (btReadBaoData == null) {
						nTimes++;
					}
				} while (btReadBaoData == null && nTimes<4 && m_bStartReadThread);
				if(!m_bStartReadThread)
					return false;
			if(nTimes==4)
				return true;
			}
			// A reply carrying the OK pair at bytes 17–18 marks the end; any other packet longer
			// than 18 bytes is data and is kept.
			if (btReadBaoData.length > 18
					&& (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != btReadBaoData[17]
					|| Bean_Bt_SocketInfo.getInstance().bArrOk[1] != btReadBaoData[18]))
			{
				mByteLsFileData.add(btReadBaoData);

				int nCRC = 1; // 初始化为1就是第一次读取

				byte[] btReadBaoData1;

				// Reads until the OK reply, a stop, or nCRC reaching 500, which with the first
				// packet is 500 reads. The OK reply itself is not stored.
				do {
					btReadBaoData1 = readDanBaoData(btReturnPack);
					if (btReadBaoData1 == null) {
						int nTimes = 0;
						do {
							// A timeout mid-file also clears the list and resends the path
							// command, so the next reply starts the file over.
							mByteLsFileData.clear();
							writeData(Bean_Bt_SocketInfo.getInstance()
									.initPathCommand(nTeZhengCode,(byte) 0, strFileName));
							btReadBaoData1 = readDanBaoData(btReturnPack);
							if (btReadBaoData1 == null) {
								nTimes++;
							}
						} while (btReadBaoData1 == null && nTimes<4 && m_bStartReadThread);
						if(!m_bStartReadThread)
							return false;
					if(nTimes==4)
						return true;
					}
					if (btReadBaoData1.length > 18
							&& (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != btReadBaoData1[17] 
							|| Bean_Bt_SocketInfo.getInstance().bArrOk[1] != btReadBaoData1[18]))
						mByteLsFileData.add(btReadBaoData1);
					nCRC++;
				} while (btReadBaoData1.length > 18
						&& (Bean_Bt_SocketInfo.getInstance().bArrOk[0] != btReadBaoData1[17]
						|| Bean_Bt_SocketInfo.getInstance().bArrOk[1] != btReadBaoData1[18]) 
						&& nCRC < 500
						&& m_bStartReadThread);
				//判断是否意外退出，退得方式不对，会有数据异常
				if(!m_bStartReadThread)
					return false;
				if(nCRC==500)
					return true;
				// Once the whole file is in, packets with bad checksums are fetched again; true
				// from there means the repair failed.
				if (getnCRCNum(strFileName, nTeZhengCode, mByteLsFileData,btReturnPack)) 
					return true;
				//用于测试 
				Util_Log.i("fei", "读取一个文件");
			} else {
				// 过程中出错，从循环中跳出
				return false;
			}
			return false;

		}
		
		
		/**
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 *  功能 : 返回指定位置不对的CRC校验码改包数据
		 *  参数 : strFileName 文件路径 ，nTeZhengCode 文件识别码 mByteLsFileData 存储所有包数据的容器
		 *  		 btSendReturn 存储一个包数据的容器
		 *  返回值：true : 处理异常   false : 不处理异常
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 */
		private boolean getnCRCNum(String strFileName, byte nTeZhengCode,
				List<byte[]> mByteLsFileData, byte[] btSendReturn) {
			byte[] btReadBaoData;
			
			// Each packet whose checksum fails is re-requested by its 1-based position i + 1
			// through the same path command.
			for (int i = 0; i < mByteLsFileData.size();i++) 
			{
				
				if(!m_bStartReadThread)
					return false;
				
				if (mByteLsFileData.get(i).length > 13 && mByteLsFileData.get(i)[13] != getCRC(mByteLsFileData.get(i))) {
					// A second bad reply for the same packet gives up on the whole file.
					int nChongciGZ = 0;

					do {
						// 重新请求第 i+1 个数据包
						writeData(Bean_Bt_SocketInfo.getInstance().initPathCommand(
								nTeZhengCode,(byte) (i + 1), strFileName));
						btReadBaoData = readDanBaoData(btSendReturn);

						//如果返回包为空，则继续发送
						if (btReadBaoData == null) {
							// Three retries on no reply here, against four elsewhere; running out
							// abandons the file.
							int nTimes = 0;
							do {
								writeData(Bean_Bt_SocketInfo.getInstance()
										.initPathCommand(nTeZhengCode,(byte) (i + 1),
												strFileName));
								btReadBaoData = readDanBaoData(btSendReturn);
								if (btReadBaoData == null) {
									nTimes++;
								}
							} while (btReadBaoData == null && nTimes<3 && m_bStartReadThread);
							if(!m_bStartReadThread)
								return false;
						if(nTimes==3)
							return true;
						}

						if (btReadBaoData.length > 13
								&& btReadBaoData[13] != getCRC(btReadBaoData)) {
							nChongciGZ++;
						}
					} while (btReadBaoData.length > 13
							&& btReadBaoData[13] != getCRC(btReadBaoData)
							&& nChongciGZ < 2 && m_bStartReadThread);
					if(!m_bStartReadThread)
						return false;

					// 第2次还是不对，退出方法
					if (nChongciGZ == 2) {
						return true;
					} else {
						// The good copy replaces the bad packet in place, keeping packet order for
						// reassembly.
						mByteLsFileData.set(i, btReadBaoData);
					}
				}
			}
			return false;
		}

		/**
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 *  功能 : 封装数据数据，供其他方法调用 
		 *  参数 : mByteLstDeal 需要所有包的数据 strPath 指定需要哪个文件夹下的文件名
		 *  		 nTeZhengCode 指定读取的文件是 根目录 还是 文件目录
		 * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
		 */
		public void setFlieNameList(List<byte[]> mByteLstDeal,List<Bean_Bt_SocketProjInfo> mLs_BtProjList, String strPath,int nTeZhengCode,int nIndex) {
			// Empty input leaves the project list untouched.
			if (mByteLstDeal == null || mByteLstDeal.size() == 0) {
				return;
			}
			byte[] bArrShort;
			
			for (byte[] mByteAllData : mByteLstDeal) {
				if(!m_bStartReadThread)
					return ;
				// Each payload after the 17-byte header is decoded to text and split on "|" into
				// entries of colon-separated fields.
				bArrShort = new byte[mByteAllData.length - 17];
				System.arraycopy(mByteAllData, 17, bArrShort, 0,
						bArrShort.length);
				String[] strArrProj = Util_BytesTransUtil.getInstance().getString(bArrShort).split("\\|");
				switch(nTeZhengCode){
				case 0:
					// Rechecks the live mode, so a mode change during parsing returns with a
					// partial list.
					if (mbTeZhengCode== 0) {
						for (String strProj : strArrProj) {
							String[] strArrFileName = strProj.split(":");
							// Fields 1 and 2 are stored as time and size strings exactly as
							// received.
							if (strArrFileName[0].contains("HT")) {
								Bean_Bt_SocketProjInfo mBtProject = new Bean_Bt_SocketProjInfo();
								mBtProject.mProjFileName = strArrFileName[0];
								Util_Log.i("fei", "根目录" + strArrFileName[0]);
								mBtProject.mProjFilePath = mStrRootPath + strArrFileName[0];
								mBtProject.mProjFileTime = strArrFileName[1];
								mBtProject.mProjFileSize = strArrFileName[2];
								
								mLs_BtProjList.add(mBtProject);
							}
						}
					}else{
						return;
					}
					break;
				case 1:
						// Rechecks the live mode for the same reason as the root case.
						if (mbTeZhengCode == 1 ) {
							for (String strProj : strArrProj) {
								Bean_Bt_SocketGJInfo mBtGJInfo = new Bean_Bt_SocketGJInfo();
								Util_Log.i("fei", "文件目录" + strProj);
								String[] strArrFileName = strProj.split(":");
								mBtGJInfo.strGjNo = strArrFileName[0];
								mBtGJInfo.strGjFilePath = strPath
										+ "/" + strArrFileName[0];
								mBtGJInfo.strGjFileTime = Util_DateFormat
										.getFileAddSpace(strArrFileName[1]);
								mBtGJInfo.strGjFileSize = strArrFileName[2];
								// Fields after the third are optional; when present, fields 3 to 6
								// are read as four extra values.
								if (strArrFileName.length > 3) {
									mBtGJInfo.GJNo = strArrFileName[3];
									mBtGJInfo.TestDate = strArrFileName[4];
									mBtGJInfo.ceQu = strArrFileName[5];
									mBtGJInfo.qiangD = strArrFileName[6];
								}
								// nIndex must point at the project being listed; the -1 from
								// readRootDir never gets here because it uses mode 0.
								mLs_BtProjList.get(nIndex).mstrArrFileGJ
										.add(mBtGJInfo);
							}
						} else {
							return;
						}
					break;
				}
			}
			
		}

}
