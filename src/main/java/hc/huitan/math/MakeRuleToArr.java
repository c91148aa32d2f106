/*
 * Parses a binary rule table from the app's assets into the shared Bean_HuiTanReadTb and can dump
 * it as Java source text. readQDTb resets the bean, reads a fixed header and then rows of floats,
 * and records which rows hold the start and stop keys. make calls it for guizhou_feibeng.rule and
 * writes the array, plus those bean fields, as field declarations to a text file under PATH_SD.
 */
package hc.huitan.math;

import android.os.Environment;

import hc.acommon.base.Base_Application;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_File;
import hc.huitan.bean.Bean_HuiTanReadTb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

public class MakeRuleToArr {
	public static final String PATH_SD = Environment.getExternalStorageDirectory().getPath()+"/HC-PlatForm/";
	
	public static void make() {
		float[][] fATB = readQDTb("guizhou_feibeng"+".rule");
		if (fATB == null) {
			return;
		}
		File file = new File(PATH_SD+"guizhou_feibeng.txt");
		// An existing output file is left untouched, so make writes at most once until that file
		// is removed.
		if (!file.exists()) {
			try {
				file.getParentFile().mkdirs();

				file.createNewFile();
				FileOutputStream fos = new FileOutputStream(file);
				try {
				String str = "public float[][] "+"guizhou_feibeng"+" = {\n";
				// fATB is the whole 256 x 18 array allocated by readQDTb, so every row and column
				// is written, including the zero-filled ones past the parsed data.
				for(int i = 0; i < fATB.length; i++) {
					str += "{";
					for(int j = 0; j < fATB[i].length; j++) {
						if(j != (fATB[i].length-1)) {
							str += fATB[i][j]+"f, ";
						}else {
							str += fATB[i][j]+"f";
						}
					}
					if(i != (fATB.length-1)) {
						str += "},\n";
					}else {
						str += "}";
					}
				}
				str += "}; \npublic int nQDLieCnt = "+Bean_HuiTanReadTb.getInstance().nQDLieCnt+";\n"+
							"public float fQDStart = "+Bean_HuiTanReadTb.getInstance().fQDStart+"f;\n"+
							"public int nQDStartIndex = "+Bean_HuiTanReadTb.getInstance().nQDStartIndex+";\n"+
							"public float fQDStop = "+Bean_HuiTanReadTb.getInstance().fQDStop+"f;\n"+
							"public int nQDStopIndex = "+Bean_HuiTanReadTb.getInstance().nQDStopIndex+";";
				fos.write(str.getBytes());
				fos.flush();
				} finally {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static float[][] readQDTb(String fileName) {
		try {
			Bean_HuiTanReadTb.getInstance().nQDLieCnt = 0;
			Bean_HuiTanReadTb.getInstance().nQDHangCnt = 0;
			Bean_HuiTanReadTb.getInstance().fQDStart = 0.0f;
			Bean_HuiTanReadTb.getInstance().fQDStop = 0.0f;
			// Fixed 256 x 18 storage. A row count above 255 or more than 18 columns throws out of
			// bounds inside the loop, and the catch turns that into a null return.
			Bean_HuiTanReadTb.getInstance().fArrQDTB = (float[][]) Array.newInstance(float.class, new int[] {256, 18}); 
			
			InputStream is = Base_Application.getInstance().getResources().getAssets().open(fileName);
			try {
			is.skip(110); //跳过文件头
			
			byte[] buffer = Util_File.readFile(is, 1);
			// The column count is one signed byte, so a stored value above 127 becomes negative
			// and the inner loop then reads nothing.
			Bean_HuiTanReadTb.getInstance().nQDLieCnt = buffer[0]; 
			is.skip(3);
			
			buffer = Util_File.readFile(is, 4);
			Bean_HuiTanReadTb.getInstance().nQDHangCnt = Util_BytesTransUtil.getInstance().getInt(buffer);
			
			buffer = Util_File.readFile(is, 4);
			Bean_HuiTanReadTb.getInstance().fQDStart = Util_BytesTransUtil.getInstance().getFloat(buffer);
			
			buffer = Util_File.readFile(is, 4);
			Bean_HuiTanReadTb.getInstance().fQDStop = Util_BytesTransUtil.getInstance().getFloat(buffer);
			
			Bean_HuiTanReadTb.getInstance().nQDStartIndex = 0;
			Bean_HuiTanReadTb.getInstance().nQDStopIndex = 0;

			// The bound is inclusive, so nQDHangCnt + 1 rows are read: a count of 30 reads rows 0
			// to 30.
			for(int i = 0; i <= Bean_HuiTanReadTb.getInstance().nQDHangCnt; i++) {
				for(int j = 0; j < Bean_HuiTanReadTb.getInstance().nQDLieCnt; j++) {
					float fTemp = Util_BytesTransUtil.getInstance().getFloat(Util_File.readFile(is, 4));
					Bean_HuiTanReadTb.getInstance().fArrQDTB[i][j] = fTemp;
				}
				
				// Exact float match on the first column. If a key appears in several rows the last
				// match wins, and if it never appears the index stays 0.
				if(Bean_HuiTanReadTb.getInstance().fArrQDTB[i][0] == Bean_HuiTanReadTb.getInstance().fQDStart) {
					Bean_HuiTanReadTb.getInstance().nQDStartIndex = i;
				}
				
				if(Bean_HuiTanReadTb.getInstance().fArrQDTB[i][0] == Bean_HuiTanReadTb.getInstance().fQDStop) {
					Bean_HuiTanReadTb.getInstance().nQDStopIndex = i;
				}
			}
			
			return Bean_HuiTanReadTb.getInstance().fArrQDTB;
			} finally {
				is.close();
			}
		} catch (Exception e) {
			// Any failure, including a missing asset, yields null, and the bean keeps whatever
			// fields were set before the failure.
			e.printStackTrace();
		}
		
		return null;
	}
}
