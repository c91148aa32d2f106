/*
 * Turns the raw byte buffer held by GangJinGJInfo into parallel per-point arrays (sArrHouDuVal,
 * sArrHouDuPos, nArrXinHao, fArrSheJiZhiJing) for an X direction and, in one format, a Y
 * direction. analyzeGJData reads the data type byte and hands the bytes to one parser; each parser
 * nulls the result arrays, regroups the bytes into fixed-size short arrays in listDataX or
 * listDataY, then fills the arrays from those groups. Results sit in public fields of the single
 * shared instance and are replaced on each call, so readers must call analyzeGJData first. Each
 * byte is sign-extended when widened to short.
 */
package hc.gangjin.bean;

import android.support.annotation.NonNull;

import hc.gangjin.constant.Const_GangJin_TestPara;

import java.util.ArrayList;
import java.util.List;

public class Bean_GangJinDataAnalyze {
	private static Bean_GangJinDataAnalyze mInstance = null;
	List<short[]> listDataX = new ArrayList<>();
	List<short[]> listDataY = new ArrayList<>();

	public short[] msData = null;

	public short[] sArrHouDuValX = null;
	public short[] sArrHouDuPosX = null;
	public int[] nArrXinHaoX = null;
	public short[] nArrXinHaoValX = null;
	public float[] fArrSheJiZhiJingX = null;

	public short[] sArrHouDuValY = null;
	public short[] sArrHouDuPosY = null;
	public int[] nArrXinHaoY = null;
	public short[] nArrXinHaoValY = null;
	public float[] fArrSheJiZhiJingY = null;

	/**
	 * Created on the first call; every later call returns the same object with its current
	 * results.
	 */
	public static Bean_GangJinDataAnalyze getInstance() {
		if (mInstance == null) {
			mInstance = new Bean_GangJinDataAnalyze();
		}
		return mInstance;
	}

	/**
	 * Types matching no branch here, such as 21 or 31, and types 23 to 26 from a device whose type
	 * string lacks GY71, leave every result from the previous call untouched.
	 */
	public void analyzeGJData() {
		byte[] bTestData = GangJinGJInfo.getInstance().getBTestData();
		byte bType = GangJinGJInfo.getInstance().getNDataType();
		// 按数据类型选择解析方式
		if (bType == 16 || bType == 20) {
			// Types 16, 18 and 20 share one 4-byte format; msData is passed by value, so the
			// parser's new arrays never reach the field and msData keeps its old value.
			analyzeHDAndPM(bTestData, listDataX, listDataY, msData);
		} else if (bType == 17) {
			analyzeWG(bTestData);
		} else if (bType == 18) {
			analyzeHDAndPM(bTestData, listDataX, listDataY, msData);
		} else if (bType == 19
				|| bType == 27
				|| bType == 28
				|| bType == 29
				|| bType == 30
				|| bType == 32) {
			// 波形数据
			analyzeBX(bTestData);
		} else if (bType == 22) {
			// 井字格
			analyzeJGJ(bTestData);
		} else if (bType >= 23 && bType <= 26) {
			if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
				analyzeDZ(bTestData, listDataX, listDataY, msData, bType);
			}
		}
	}

	private void analyzeJGJ(byte bTestData[]) {
		listDataX.clear();
		listDataY.clear();
		msData = null;
		sArrHouDuValX = null;
		sArrHouDuPosX = null;
		nArrXinHaoX = null;
		nArrXinHaoValX = null;
		fArrSheJiZhiJingX = null;

		sArrHouDuValY = null;
		sArrHouDuPosY = null;
		nArrXinHaoY = null;
		nArrXinHaoValY = null;
		fArrSheJiZhiJingY = null;

		// Bytes are grouped in threes; a trailing group of one or two bytes is never added.
		for (int i = 0; i < bTestData.length; i++) {
			if ((i % 3) == 0) {
				msData = new short[3];
			}
			msData[(i % msData.length)] = ((short) bTestData[i]);
			if ((i % msData.length) == msData.length - 1) {
				listDataX.add(msData);
			}
		}

		// Three groups make one point, so groups beyond a multiple of three are ignored: 10 groups
		// give 3 points.
		sArrHouDuValX = new short[listDataX.size() / 3];
		sArrHouDuPosX = new short[listDataX.size() / 3];
		nArrXinHaoX = new int[listDataX.size() / 3];
		fArrSheJiZhiJingX = new float[listDataX.size() / 3];

		// 每三组取非零值的平均
		for (short i = 0; i < sArrHouDuValX.length; i++) {
			int n = 0;
			float m = 0;
			if (listDataX.get(i * 3)[2] != 0) {
				n += listDataX.get(i * 3)[2];
				m++;
			}
			if (listDataX.get(i * 3 + 1)[2] != 0) {
				n += listDataX.get(i * 3 + 1)[2];
				m++;
			}
			if (listDataX.get(i * 3 + 2)[2] != 0) {
				n += listDataX.get(i * 3 + 2)[2];
				m++;
			}
			// Averages only nonzero third bytes: 10, 0 and 14 give 24 / 2 = 12. If all three are
			// zero, 0 / 0f is NaN and Math.round(NaN) yields 0.
			sArrHouDuValX[i] = (short) Math.round(n / m);
			nArrXinHaoX[i] = sArrHouDuValX[i];
			// Position in this format is just the point index.
			sArrHouDuPosX[i] = i;
			
			// GY31 and GY21 must match exactly and take the diameter from the lookup table indexed
			// by getNZhiJing1; any type containing GY71 takes getNZhiJing1 directly; any other
			// device leaves 0.
			if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
					|| GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
				fArrSheJiZhiJingX[i] = Const_GangJin_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing1()];
			} else if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
				fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
			}
		}
	}

	private void analyzeBX(byte[] bTestData) {
		listDataX.clear();
		listDataY.clear();
		msData = null;
		sArrHouDuValX = null;
		sArrHouDuPosX = null;
		nArrXinHaoX = null;
		nArrXinHaoValX = null;
		fArrSheJiZhiJingX = null;

		sArrHouDuValY = null;
		sArrHouDuPosY = null;
		nArrXinHaoY = null;
		nArrXinHaoValY = null;
		fArrSheJiZhiJingY = null;

		// One signal entry per byte pair; with an odd length the last byte gets no entry.
		nArrXinHaoX = new int[bTestData.length / 2];
		nArrXinHaoValX = new short[bTestData.length / 2];

		// 重组
		for (int i = 0; i < bTestData.length; i++) {
			if ((i % 2) == 0) {
				msData = new short[2];
			} else {
				// The second byte of each pair is the signal, and nArrXinHaoValX records i + 1,
				// the number of bytes read so far.
				nArrXinHaoX[i / 2] = bTestData[i];
				nArrXinHaoValX[i / 2] = (short) (i + 1);
			}
			msData[(i % msData.length)] = ((short) bTestData[i]);
			if ((i % msData.length) == msData.length - 1) {
				// Only pairs with a positive first byte become points, their second slot replaced
				// by the byte count: bytes 5, 40, 0, 38 give one point, value 5 at position 2,
				// while the signals are 40 and 38.
				if (msData[0] > 0) {
					msData[1] = (short) (i + 1);
					listDataX.add(msData);
				}
			}
		}

		sArrHouDuValX = new short[listDataX.size()];
		sArrHouDuPosX = new short[listDataX.size()];
		fArrSheJiZhiJingX = new float[listDataX.size()];

		for (int i = 0; i < sArrHouDuValX.length; i++) {
			sArrHouDuValX[i] = listDataX.get(i)[0];
			sArrHouDuPosX[i] = listDataX.get(i)[1];
			
			if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
					|| GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
				fArrSheJiZhiJingX[i] = Const_GangJin_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing1()];
			} else if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
				fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
			}
		}

	}

	private void analyzeWG(byte[] bTestData) {
		listDataX.clear();
		listDataY.clear();
		msData = null;
		sArrHouDuValX = null;
		sArrHouDuPosX = null;
		nArrXinHaoX = null;
		nArrXinHaoValX = null;
		fArrSheJiZhiJingX = null;

		sArrHouDuValY = null;
		sArrHouDuPosY = null;
		nArrXinHaoY = null;
		nArrXinHaoValY = null;
		fArrSheJiZhiJingY = null;

		for (int i = 0; i < bTestData.length; i++) {
			if ((i % 4) == 0) {
				msData = new short[4];
			}
			msData[(i % msData.length)] = ((short) bTestData[i]);
			if ((i % msData.length) == msData.length - 1) {
				// The third byte picks the direction: exactly 1 goes to X, any other value to Y.
				if (msData[2] == 1) {
					listDataX.add(msData);
				} else {
					listDataY.add(msData);
				}
			}
		}

		// An empty direction leaves its arrays null rather than zero-length.
		if (listDataX.size() > 0) {
			sArrHouDuValX = new short[listDataX.size()];
			sArrHouDuPosX = new short[listDataX.size()];
			nArrXinHaoX = new int[listDataX.size()];
			fArrSheJiZhiJingX = new float[listDataX.size()];
			for (short i = 0; i < sArrHouDuValX.length; i++) {
				sArrHouDuValX[i] = listDataX.get(i)[3];
				nArrXinHaoX[i] = sArrHouDuValX[i];
				// Rebuilds a 16-bit big-endian position from the first two bytes; the masks undo
				// sign extension, so 0x01 and 0x2C give 300, and the short cast makes positions
				// above 32767 negative.
				sArrHouDuPosX[i] = (short) ((((int) listDataX.get(i)[0] << 8) & 0xff00) + (listDataX.get(i)[1] & 0xff));
				
				if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
						|| GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
					fArrSheJiZhiJingX[i] = Const_GangJin_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing1()];
				} else if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
					fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
				}
			}
		}
		if (listDataY.size() > 0) {
			sArrHouDuValY = new short[listDataY.size()];
			sArrHouDuPosY = new short[listDataY.size()];
			nArrXinHaoY = new int[listDataY.size()];
			fArrSheJiZhiJingY = new float[listDataY.size()];
			for (short i = 0; i < sArrHouDuValY.length; i++) {
				sArrHouDuValY[i] = listDataY.get(i)[3];
				nArrXinHaoY[i] = sArrHouDuValY[i];
				sArrHouDuPosY[i] = (short) ((((int) listDataY.get(i)[0] << 8) & 0xff00) + (listDataY.get(i)[1] & 0xff));
				
				if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
						|| GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
					// Y points use getNZhiJing2 where X points use getNZhiJing1.
					fArrSheJiZhiJingY[i] = Const_GangJin_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing2()];
				} else if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
					fArrSheJiZhiJingY[i] = GangJinGJInfo.getInstance().getNZhiJing2();
				}
			}
		}
	}
	
	@NonNull
	private void analyzeHDAndPM(byte[] bTestData, List<short[]> listDataX, List<short[]> listDataY, short[] tempData) {
		// 默认所有数据均处理为X的数据
		listDataX.clear();
		listDataY.clear();
		sArrHouDuValX = null;
		sArrHouDuPosX = null;
		nArrXinHaoX = null;
		nArrXinHaoValX = null;
		fArrSheJiZhiJingX = null;

		sArrHouDuValY = null;
		sArrHouDuPosY = null;
		nArrXinHaoY = null;
		nArrXinHaoValY = null;
		fArrSheJiZhiJingY = null;

		// 重组
		for (int i = 0; i < bTestData.length; i++) {
			if ((i % 4) == 0) {
				tempData = new short[4];
			}
			tempData[(i % tempData.length)] = ((short) bTestData[i]);
			if ((i % tempData.length) == tempData.length - 1) {
				listDataX.add(tempData);
			}
		}

		// Unlike analyzeWG, an empty buffer yields zero-length X arrays here, not null.
		sArrHouDuValX = new short[listDataX.size()];
		sArrHouDuPosX = new short[listDataX.size()];
		nArrXinHaoX = new int[listDataX.size()];
		fArrSheJiZhiJingX = new float[listDataX.size()];

		for (short i = 0; i < sArrHouDuValX.length; i++) {
			sArrHouDuValX[i] = listDataX.get(i)[3];
			nArrXinHaoX[i] = sArrHouDuValX[i];
			sArrHouDuPosX[i] = (short) ((((int) listDataX.get(i)[0] << 8) & 0xff00) + (listDataX.get(i)[1] & 0xff));
			
			if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
					|| GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
				fArrSheJiZhiJingX[i] = Const_GangJin_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing1()];
			} else if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
				fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
			}
		}


	}
	@NonNull
	private void analyzeDZ(byte[] bTestData, List<short[]> listDataX, List<short[]> listDataY,
						   short[] tempData, int nDataType) {
		// 默认所有数据均处理为X的数据
		listDataX.clear();
		listDataY.clear();
		sArrHouDuValX = null;
		sArrHouDuPosX = null;
		nArrXinHaoX = null;
		nArrXinHaoValX = null;
		fArrSheJiZhiJingX = null;

		sArrHouDuValY = null;
		sArrHouDuPosY = null;
		nArrXinHaoY = null;
		nArrXinHaoValY = null;
		fArrSheJiZhiJingY = null;

		// 重组
		for (int i = 0; i < bTestData.length; i++) {
			if ((i % 4) == 0) {
				tempData = new short[4];
			}
			tempData[(i % tempData.length)] = ((short) bTestData[i]);
			if ((i % tempData.length) == tempData.length - 1) {
				listDataX.add(tempData);
			}
		}

		sArrHouDuValX = new short[listDataX.size()];
		sArrHouDuPosX = new short[listDataX.size()];
		nArrXinHaoX = new int[listDataX.size()];
		fArrSheJiZhiJingX = new float[listDataX.size()];

		for (short i = 0; i < sArrHouDuValX.length; i++) {
			sArrHouDuValX[i] = listDataX.get(i)[3];
			nArrXinHaoX[i] = sArrHouDuValX[i];
			sArrHouDuPosX[i] = (short) ((((int) listDataX.get(i)[0] << 8) & 0xff00) + (listDataX.get(i)[1] & 0xff));

				// Of the types analyzeGJData sends here (23 to 26), 23 takes getIZhiJing3 and the
				// rest take getNZhiJing1; the device type is not checked again.
				if (nDataType == 23
					||nDataType == 27) {
					fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getIZhiJing3();
				} else {
					fArrSheJiZhiJingX[i] = GangJinGJInfo.getInstance().getNZhiJing1();
				}
		}

	}
}
