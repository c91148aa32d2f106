package hc.laba.utils;

import hc.acommon.utils.Util_BytesTransUtil;
import hc.laba.bean.Bean_LaBaUploadData;
import hc.laba.bean.LaBaGJInfo;

import java.io.IOException;
import java.io.RandomAccessFile;

public class Util_LaBaFile {
    static RandomAccessFile raf = null;
/**
 * Writes a fixed header followed by the record data starting at offset 100. Returns false on any
 * exception. raf is static, so all calls share it.
 */
public static boolean saveDataToPCType(LaBaGJInfo gjInfo,String pcPath ,String dataMode){
	
    try {
		// "rw" does not truncate an existing file, so it is emptied first: no old bytes remain in
		// the gaps or past the end of the new data.
		raf = new RandomAccessFile(pcPath, "rw");
		raf.setLength(0);
		
		String strFileLable = "HCLABA";
		byte[] bFileLable = Util_BytesTransUtil.getInstance().getbytes(strFileLable);
		raf.write(bFileLable); //0-5

		raf.seek(12);
		String strVersion = "V21.08"; //报告版本号
		byte[] bVersion = Util_BytesTransUtil.getInstance().getbytes(strVersion);
		raf.write(bVersion); //12-17


		raf.seek(32);
		String strGJData = "yuliu1"; //(32-99)保留区
		byte[] bGJData = Util_BytesTransUtil.getInstance().getbytes(strGJData);
		raf.write(bGJData);  //32-99

	
		// 数据从100开始写入
		byte[] Data;
		raf.seek(100);  
		
			Data = Bean_LaBaUploadData.getInstance().getGjDatas(gjInfo);
			raf.write(Data);
		raf.close();
	} catch (Exception e){e.printStackTrace();
		if (raf!=null){
			try {
				raf.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		return false;
	}

	return true;
}



}
