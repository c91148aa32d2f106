package hc.huitan.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One test zone (测区) of a rebound component, and the shared parser of a component's stored
 * rebound bytes (HuiTanGJInfo.bArrHuiTanData) into a list of zones.
 * Stored layout, 24 bytes a zone: 16 readings (signed bytes, -1 = not taken), the zone average in
 * tenths (short, little-endian), the zone strength in tenths (short, little-endian; 10000 = none),
 * 4 bytes reserved.
 */
public class Bean_HuiTanInfo {
    public static final int ZONE_LEN = 24;
    public static final int HT_NUM = 16;

    public byte[] bArrHuiTan = new byte[HT_NUM];      //回弹值
    public String[] Time = new String[HT_NUM];        //每个回弹值的测试时间
    public float fHTAvg = -1f;                        //测区回弹平均值
    public float fCeQuQiangDu = -1000f;               //测区强度
    public String ceQuQiangDuS = "";                  //测区强度显示文字

    private List<Bean_HuiTanInfo> htDataList = new ArrayList<Bean_HuiTanInfo>();

    private static Bean_HuiTanInfo mInstance;

    public static Bean_HuiTanInfo getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_HuiTanInfo();
        }
        return mInstance;
    }

    public Bean_HuiTanInfo() {
        for (int i = 0; i < HT_NUM; i++) {
            bArrHuiTan[i] = -1;
        }
    }

    /**
     * Parses the stored bytes into the shared zone list: as many zones as
     * HuiTanGJInfo.getBValidCeQu() gives and the bytes hold.
     */
    public void paseHuiTanData(byte[] bArrData) {
        htDataList.clear();
        if (bArrData == null) {
            return;
        }
        int nZone = Math.min(bArrData.length / ZONE_LEN, HuiTanGJInfo.getInstance().getBValidCeQu());
        for (int i = 0; i < nZone; i++) {
            int nOff = i * ZONE_LEN;
            Bean_HuiTanInfo info = new Bean_HuiTanInfo();
            System.arraycopy(bArrData, nOff, info.bArrHuiTan, 0, HT_NUM);
            short sAvg = getShort(bArrData, nOff + HT_NUM);
            short sQD = getShort(bArrData, nOff + HT_NUM + 2);
            info.fHTAvg = sAvg < 0 ? -1f : sAvg / 10f;
            info.fCeQuQiangDu = (sQD < 0 || sQD >= 10000) ? -1000f : sQD / 10f;
            htDataList.add(info);
        }
    }

    public List<Bean_HuiTanInfo> getHTDataList() {
        return htDataList;
    }

    /**
     * The shared zone list as stored bytes, the reverse of paseHuiTanData.
     */
    public byte[] getHuiTanByteArr() {
        byte[] bArr = new byte[htDataList.size() * ZONE_LEN];
        for (int i = 0; i < htDataList.size(); i++) {
            Bean_HuiTanInfo info = htDataList.get(i);
            int nOff = i * ZONE_LEN;
            System.arraycopy(info.bArrHuiTan, 0, bArr, nOff, HT_NUM);
            putShort(bArr, nOff + HT_NUM, info.fHTAvg < 0 ? -1 : (short) Math.round(info.fHTAvg * 10));
            putShort(bArr, nOff + HT_NUM + 2, (info.fCeQuQiangDu < 0 || info.fCeQuQiangDu >= 1000)
                    ? 10000 : (short) Math.round(info.fCeQuQiangDu * 10));
        }
        return bArr;
    }

    static short getShort(byte[] b, int off) {
        return (short) ((b[off] & 0xff) | (b[off + 1] << 8));
    }

    static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }
}
