/*
 * Builds byte command frames for a device link and recognises received replies, all through one
 * lazily created shared instance. There are two frame styles. Binary frames start with HCA, then a
 * four-byte length, a command pair and a checksum that getCRC fills in last. Text frames start
 * with HC+ and either end with CR LF or have no terminator. The chargeBT methods test a received
 * byte list for a keyword at fixed offsets, or look for the END marker at its tail. Each builder
 * returns a new array, while the keyword arrays are public fields shared by every caller.
 */
package hc.acommon.bean;

import android.util.Log;

import hc.acommon.utils.Util_BytesTransUtil;

import java.util.ArrayList;

/**
 * 蓝牙通信命令的组装与判断
 */
public class Bean_Bt_SocketInfo
{
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static Bean_Bt_SocketInfo _this=null;
	
	public static Bean_Bt_SocketInfo getInstance()
	{
		if(_this==null)
		{
			_this=new Bean_Bt_SocketInfo();
		}
		return _this;
	}
	
	// 读取
	public byte[] bArrRD = { 0x52, 0x44 };
	// 写入
	public byte[] bArrWR = { 0x57, 0x52 };
	// 文件名
	public byte[] bArrFN = { 0x46, 0x4E };
	// 数据
	public byte[] bArrDT = { 0x44, 0x54 };
	// 下载
	public byte[] bArrUD={(byte) 'U',(byte) 'D'};		//下载
	//上传
	public byte[] bArrUG={(byte) 'U',(byte) 'G'};		//预备上传
	// ok
	public byte[] bArrOk = { 0x4F, 0x4B };
	// US
	public byte[] bArrUS = {(byte)'U',(byte)'S'};
	// UN
	public byte[] bArrUN = {(byte)'U',(byte)'N'};
	// UL
	public byte[] bArrUL = {(byte)'U',(byte)'L'};
	// info
	public byte[] bArrInfo = { 0x49, 0x4E, 0x46, 0x4F };// INFO
	//AUTOSEND
	public byte[] bArrAUTOSEND = {0x41, 0x55, 0x54, 0x4F, 0x53, 0x45, 0x4E, 0x44};//AUTOSEND
	//UPFILE
	public byte[] bArrUPFILE = { 0x55, 0x50, 0x46, 0x49, 0x4C, 0x45 };// UPFILE
	//DIR
	public byte[] bArrDIR = { 0x44, 0x49, 0x52 };// DIR
	//RDFILE
	public byte[] bArrRDFILE = { 0x52, 0x44, 0x46, 0x49, 0x4C, 0x45 }; // RDFILE
	//END
	public byte[] bArrEND = {0x0A,0x0D,0x44,0x4E,0x45};		//END
	
	/**
	 * 使能通道命令
	 * @param status
	 * @return
	 */
	public byte []initSEnCommand(byte status){
		// The frame is always 13 bytes, so the length is fixed. The four bytes from getBytes are
		// copied in reverse order into positions 3 to 6, as in every HCA builder here.
		byte []dataLength=Util_BytesTransUtil.getInstance().getBytes(13);
		byte []buf=new byte[13];
		buf[0]='H';
		buf[1]='C';
		buf[2]='A';
		
		buf[3]=dataLength[3];
		buf[4]=dataLength[2];
		buf[5]=dataLength[1];
		buf[6]=dataLength[0];
		
		buf[7]=0x41;  //A
		//保留字段
		buf[8]=0x00;
		//CRC初始赋值为0
		buf[9]=0x00;
		// The WR keyword plus the single status byte make up the whole payload.
		buf[10]=bArrWR[0];
		buf[11]=bArrWR[1];
		buf[12]=status;

		// The checksum is taken only after every other byte is set, because it sums them. getCRC
		// skips index 9, so the zero placed there does not change the result.
		buf[9] = getCRC(buf);
		
		String str="";
		for(int i=0;i<buf.length;i++){
			str+=buf[i]+" ";
		}
		return buf;
	}

	/**
	 * 获取设备信息INFO
	 * 
	 * @return
	 */
	public byte []initDevCommand(String path){
		
		byte []dataBuf=Util_BytesTransUtil.getInstance().getbytes(path);

		// The length counts the whole frame, header included: a 5-byte path gives 13 + 5 = 18.
		byte []dataLength=Util_BytesTransUtil.getInstance().getBytes(13+dataBuf.length);
		byte []buf=new byte[13+dataBuf.length];
		buf[0]='H';
		buf[1]='C';
		buf[2]='A';
		buf[3]=dataLength[3];
		buf[4]=dataLength[2];
		buf[5]=dataLength[1];
		buf[6]=dataLength[0];
		buf[7]=0x41;  //A
		//保留字段
		buf[8]=0x00;
		//CRC初始赋值为0
		buf[9]=0x00;
		// The payload starts with the RD keyword, and the path bytes follow from index 12.
		buf[10]=bArrRD[0];
		buf[11]=bArrRD[1];

		for(int i=0;i<dataBuf.length;i++){
			buf[12+i]=dataBuf[i];
		}

		buf[9] = getCRC(buf);
		
		String str="";
		for(int i=0;i<buf.length;i++){
			str+=buf[i]+" ";
		}
		Log.e("Robin\u84DD\u7259\u6307\u4EE4", "\u53D1\u9001："+str);
		return buf;
	}
	
	/**
	 * Text-style variant: HC+ followed by the raw path bytes, with no length field, checksum or
	 * line ending. The frame is 3 + path length bytes.
	 */
	public byte []initDevCommandNB(String path)
	{
		byte[] dataBuf = Util_BytesTransUtil.getInstance().getbytes(path);
		byte[] buf = new byte[dataBuf.length + 3];
		buf[0] = 'H';
		buf[1] = 'C';
		buf[2] = '+';
		for (int i = 0; i < dataBuf.length; i++)
		{
			buf[3 + i] = dataBuf[i];
		}

		String str = "";
		for (int i = 0; i < buf.length; i++)
		{
			str += buf[i] + " ";
		}
		Log.e("Robin蓝牙新协议", "INFO信息：" + str);
		return buf;
	}
	// 状态查询指令
	public byte[] BtGetSlaverStatus()
	{
		// Returns a new fixed ten-byte frame on each call. The last byte is set after the literal,
		// and getCRC is not applied.
		byte rsp[] = {(byte)0xAA,0x01,(byte)0x80,0x07,(byte)0xFF,(byte)0xFF,(byte)0xFF,(byte)0xFF,(byte)0xC4,0x00};
		rsp[9] = (byte)0x55;
		return rsp;
	}

	/**
	 * 十六进制字符串转字节数组
	 * 
	 * @param hex
	 * @return
	 */
	public static byte[] hexStr2Bytes(String hex)
	{
		// Null gives null and an empty string gives an empty array. Otherwise each pair of
		// characters is parsed as one base-16 byte, so "0AFF" gives {10, -1} after the narrowing
		// cast. An odd final character is dropped, and a non-hex pair throws
		// NumberFormatException.
		if (hex == null)
		{
			return null;
		}
		if (hex.length() == 0)
		{
			return new byte[0];
		}
		byte[] buf = new byte[hex.length() / 2];
		for (int i = 0; i < buf.length; i++)
		{
			int start = i * 2;
			buf[i] = (byte) Integer.parseInt(hex.substring(start, start + 2), 16);
		}
		return buf;
	}

	/**
	 * 初始化发送路径命令
	 * 
	 * @return
	 */
	public byte []initPathCommand(byte emuCmd,byte recvCmd,String path){

		byte []dataBuf=Util_BytesTransUtil.getInstance().getbytes(path);

		// Layout: HCA, length at 3-6, 'A', emuCmd at 8, checksum at 9, RD at 10-11, recvCmd at 12,
		// then the path from 13. That is why the size is 13 plus the path length.
		byte []dataLength=Util_BytesTransUtil.getInstance().getBytes(13+dataBuf.length);
		byte []buf=new byte[13+dataBuf.length];
		buf[0]='H';
		buf[1]='C';
		buf[2]='A';
		buf[3]=dataLength[3];
		buf[4]=dataLength[2];
		buf[5]=dataLength[1];
		buf[6]=dataLength[0];
		buf[7]=0x41; //A
		buf[8]=emuCmd;
		//CRC初始赋值为0
		buf[9]=0x00;
		//命令
		buf[10]=bArrRD[0];
		buf[11]=bArrRD[1];
		buf[12]=recvCmd;
		for(int i=0;i<dataBuf.length;i++){
			buf[12+1+i]=dataBuf[i];
		}
		buf[9] = getCRC(buf);
		
		
		String str="";
		for(int i=0;i<buf.length;i++){
			str+=buf[i]+" ";
		}
		Log.e("Robin蓝牙指令---3", new String(buf)+"-----"+str);
		return buf;
	}


	/**
	 * 初始化其他数据时的返回值命令
	 * 
	 * @return
	 */
	public byte[] initReturnCommand(byte readOrWrite, byte[] cmd,byte from,String reason) {
		// Same layout as initPathCommand, but with the caller's readOrWrite at 8 and the first two
		// bytes of cmd at 10-11, so cmd needs at least two. from goes at 12 and the reason text
		// from 13.
		byte[] reasonBuf=Util_BytesTransUtil.getInstance().getbytes(reason);
		byte[] dataLength=Util_BytesTransUtil.getInstance().getBytes(13+reasonBuf.length);
		byte[] buf = new byte[13+reasonBuf.length];
		buf[0] = 'H';
		buf[1] = 'C';
		buf[2] = 'A';
		buf[3] = dataLength[3];
		buf[4] = dataLength[2];
		buf[5] = dataLength[1];
		buf[6] = dataLength[0];
		buf[7] = 'A';
		buf[8] = readOrWrite;
		// CRC初始赋值为0
		buf[9] = 0x00;
		buf[10] = cmd[0];
		buf[11] = cmd[1];
		buf[12]=from;
		for(int i=0;i<reasonBuf.length;i++){
			buf[13+i]=reasonBuf[i];
		}
		
		buf[9] = getCRC(buf);

		Log.i("fei","发送的CRC："+buf[9]);
		return buf;
	}

	// 校验：除第9位外所有字节（无符号）之和加上长度，再除以2
	public byte getCRC(byte []buf){
		int sum=0;
		for(int i=0;i<buf.length;i++){
			if(i!=9){
				// Negative bytes count as their value plus 256, so -1 adds 255.
				if(buf[i]<0){
					sum+=(buf[i]+256);
				}else{
					sum+=buf[i];
				}
			}
		}
		sum+=buf.length;
		// Worked case: if the bytes other than index 9 add up to 1000 in a 13-byte frame, (1000 +
		// 13) / 2 = 506. The byte cast keeps 506 mod 256 = 250, which reads back as -6.
		return (byte)(sum/2);
	}
	
	

	/**
	 * 开启关闭使能
	 * 
	 * @param status
	 * @return
	 */
	public byte[] initSEnBle(String status) {
		byte[] dataBuf = Util_BytesTransUtil.getInstance().getbytes(status);
		// Frame is HC+AUTOSEND= (12 bytes), then the status text, then CR LF, giving 14 + status
		// length bytes.
		byte[] buf = new byte[14 + dataBuf.length];
		buf[0] = 'H';
		buf[1] = 'C';
		buf[2] = '+';
		buf[3] = 'A';
		buf[4] = 'U';
		buf[5] = 'T';
		buf[6] = 'O';
		buf[7] = 'S';
		buf[8] = 'E';
		buf[9] = 'N';
		buf[10] = 'D';
		buf[11] = '=';
		for (int i = 0; i < dataBuf.length; i++) {
			buf[i + 12] = dataBuf[i];
		}
		buf[buf.length - 2] = '\r';
		buf[buf.length - 1] = '\n';
		String str = "";
		for (int i = 0; i < buf.length; i++) {
			str += buf[i] + " ";
		}
		Log.e("Robin钢筋", "开启使能:" + str);
		return buf;
	}

	/**
	 * 获取文件目录列表路径
	 * 
	 * @return
	 */
	public byte[] initDirPath(String path) {
		byte[] dataBuf = Util_BytesTransUtil.getInstance().getbytes(path);
		// HC+DIR= takes 7 bytes and CR LF 2 more, so a 4-byte path gives a 13-byte frame.
		byte[] buf = new byte[7 + 2 + dataBuf.length];
		buf[0] = 'H';
		buf[1] = 'C';
		buf[2] = '+';
		buf[3] = 'D';
		buf[4] = 'I';
		buf[5] = 'R';
		buf[6] = '=';
		for (int i = 0; i < dataBuf.length; i++) {
			buf[i + 7] = dataBuf[i];
		}
		buf[buf.length - 2] = '\r';
		buf[buf.length - 1] = '\n';
		String str = "";
		for (int i = 0; i < buf.length; i++) {
			str += buf[i] + " ";
		}
		Log.e("Robin蓝牙指令-----获取文件列表：", new String(buf) + "-----" + str);
		return buf;
	}

	/**
	 * 初始化发送路径命令
	 * 
	 * @return
	 */
	public byte[] initPathCommand2(String path) {
		byte[] dataBuf = Util_BytesTransUtil.getInstance().getbytes(path);
		// HC+RDFILE= is 10 bytes and CR LF is 2, so the path starts at index 10 and ends just
		// before the line ending.
		byte[] buf = new byte[7 + 3 + 2 + dataBuf.length];
		buf[0] = 'H';
		buf[1] = 'C';
		buf[2] = '+';
		buf[3] = 'R';
		buf[4] = 'D';
		buf[5] = 'F';
		buf[6] = 'I';
		buf[7] = 'L';
		buf[8] = 'E';
		buf[9] = '=';
		for (int i = 0; i < dataBuf.length; i++) {
			buf[i + 10] = dataBuf[i];
		}
		buf[buf.length - 2] = '\r';
		buf[buf.length - 1] = '\n';
		String str = "";
		for (int i = 0; i < buf.length; i++) {
			str += buf[i] + " ";
		}
		Log.e("Robin蓝牙指令-----3", new String(buf) + "-----" + str);
		return buf;
	}
	
		/**
		 * Compares positions 1 to 4 with INFO and leaves position 0 unchecked. The list must hold
		 * more than four elements, and each Byte is unboxed, so the comparison is by value.
		 */
		public boolean chargeBTInfo(ArrayList<Byte> arrBuf)
		{
			boolean bIsBtInfo=false;
			//INFO判断
			if(arrBuf.size()>bArrInfo.length)
			{
				if(arrBuf.get(1) == bArrInfo[0])
				{
					if(arrBuf.get(2) == bArrInfo[1])
					{
						if(arrBuf.get(3) == bArrInfo[2])
						{
							if(arrBuf.get(4) == bArrInfo[3])
							{
								bIsBtInfo=true;
							}
						}
					}
				}
			}
			return bIsBtInfo;
		}
		/**
		 * Needs more than eight elements, yet compares only the first four AUTOSEND bytes, at
		 * positions 1 to 4.
		 */
		public boolean chargeBTAutoSend(ArrayList<Byte> arrBuf)
		{
			boolean bIsBTAutoSend=false;
			//AUTOSEND判断
			if(arrBuf.size()>bArrAUTOSEND.length)
			{
				if(arrBuf.get(1) == bArrAUTOSEND[0])
				{
					if(arrBuf.get(2) == bArrAUTOSEND[1])
					{
						if(arrBuf.get(3) == bArrAUTOSEND[2])
						{
							if(arrBuf.get(4) == bArrAUTOSEND[3])
							{
								bIsBTAutoSend=true;
							}
						}
					}
				}
			}
			return bIsBTAutoSend;
		}
		/**
		 * Needs more than six elements and matches all six UPFILE bytes at positions 1 to 6.
		 */
		public boolean chargeBTUpFile(ArrayList<Byte> arrBuf)
		{
			boolean bIsBTUpFile=false;
			//UPFILE判断
			if(arrBuf.size()>bArrUPFILE.length)
			{
				if(arrBuf.get(1) == bArrUPFILE[0])
				{
					if(arrBuf.get(2) == bArrUPFILE[1])
					{
						if(arrBuf.get(3) == bArrUPFILE[2])
						{
							if(arrBuf.get(4) == bArrUPFILE[3])
							{
								if(arrBuf.get(5) == bArrUPFILE[4])
								{
									if(arrBuf.get(6) == bArrUPFILE[5])
									{
										bIsBTUpFile=true;
									}
								}
							}
						}
					}
				}
			}
			return bIsBTUpFile;
		}
		public boolean chargeBTEnd(ArrayList<Byte> arrBuf)
		{
			boolean bIsBTEnd=false;
			//END判断
			if(arrBuf.size()>bArrUPFILE.length)
			{
				if(arrBuf.get(arrBuf.size()-1) == bArrEND[0])
				{
					if(arrBuf.get(arrBuf.size()-2) == bArrEND[1])
					{
						if(arrBuf.get(arrBuf.size()-3) == bArrEND[2])
						{
							if(arrBuf.get(arrBuf.size()-4) == bArrEND[3])
							{
								if(arrBuf.get(arrBuf.size()-5) == bArrEND[4])
								{
										bIsBTEnd=true;
								}
							}
						}
					}
				}
			}
			return bIsBTEnd;
		}
}
