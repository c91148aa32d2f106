package hc.huitan.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Carbonation depths (碳化深度) of one test zone, and the shared parser of a component's stored
 * carbonation bytes (HuiTanGJInfo.bArrTanHuaData).
 * Stored layout per zone, values in hundredths of a mm (short, little-endian; negative = not
 * measured): with bPaseTanHua4 four readings and the average (10 bytes), otherwise three readings
 * and the average (8 bytes).
 */
public class Bean_HuiTanTanHuaInfo {
    public float[] fArrData = {-1f, -1f, -1f, -1f};   //碳化测量值
    public float fTanHuaAvg = -1f;                      //碳化平均值

    private List<Bean_HuiTanTanHuaInfo> taHuaDataList = new ArrayList<Bean_HuiTanTanHuaInfo>();

    private static Bean_HuiTanTanHuaInfo mInstance;

    public static Bean_HuiTanTanHuaInfo getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_HuiTanTanHuaInfo();
        }
        return mInstance;
    }

    private static int zoneLen(boolean bPaseTanHua4) {
        return bPaseTanHua4 ? 10 : 8;
    }

    /**
     * Parses the zones that HuiTanGJInfo.getBValidCeQu() gives (as far as the bytes hold).
     */
    public void paseTanHuaData(boolean bPaseTanHua4) {
        byte[] bArr = HuiTanGJInfo.getInstance().getBArrTanHuaData();
        int nZone = bArr == null ? 0 : bArr.length / zoneLen(bPaseTanHua4);
        pase(bArr, Math.min(nZone, HuiTanGJInfo.getInstance().getBValidCeQu()), bPaseTanHua4);
    }

    /**
     * Parses every zone the stored bytes hold.
     */
    public void paseAllTanHuaData(boolean bPaseTanHua4) {
        byte[] bArr = HuiTanGJInfo.getInstance().getBArrTanHuaData();
        pase(bArr, bArr == null ? 0 : bArr.length / zoneLen(bPaseTanHua4), bPaseTanHua4);
    }

    private void pase(byte[] bArr, int nZone, boolean bPaseTanHua4) {
        taHuaDataList.clear();
        int nLen = zoneLen(bPaseTanHua4);
        int nRead = bPaseTanHua4 ? 4 : 3;
        for (int i = 0; i < nZone; i++) {
            Bean_HuiTanTanHuaInfo info = new Bean_HuiTanTanHuaInfo();
            for (int j = 0; j < nRead; j++) {
                info.fArrData[j] = toVal(Bean_HuiTanInfo.getShort(bArr, i * nLen + j * 2));
            }
            info.fTanHuaAvg = toVal(Bean_HuiTanInfo.getShort(bArr, i * nLen + nRead * 2));
            taHuaDataList.add(info);
        }
    }

    private static float toVal(short s) {
        return s < 0 ? -1f : s / 100f;
    }

    public List<Bean_HuiTanTanHuaInfo> getTaHuaDataList() {
        return taHuaDataList;
    }

    /**
     * The first HuiTanGJInfo.getBValidCeQu() zones of the list as stored bytes; zones the list
     * lacks are written as not measured.
     */
    public byte[] getTanHuaByteArr(boolean bPaseTanHua4) {
        return toBytes(HuiTanGJInfo.getInstance().getBValidCeQu(), bPaseTanHua4);
    }

    /**
     * The whole list as stored bytes.
     */
    public byte[] getAllTanHuaByteArr(boolean bPaseTanHua4) {
        return toBytes(taHuaDataList.size(), bPaseTanHua4);
    }

    private byte[] toBytes(int nZone, boolean bPaseTanHua4) {
        int nLen = zoneLen(bPaseTanHua4);
        int nRead = bPaseTanHua4 ? 4 : 3;
        byte[] bArr = new byte[Math.max(nZone, 0) * nLen];
        for (int i = 0; i < nZone; i++) {
            Bean_HuiTanTanHuaInfo info = i < taHuaDataList.size() ? taHuaDataList.get(i) : new Bean_HuiTanTanHuaInfo();
            for (int j = 0; j < nRead; j++) {
                Bean_HuiTanInfo.putShort(bArr, i * nLen + j * 2, toShort(info.fArrData[j]));
            }
            Bean_HuiTanInfo.putShort(bArr, i * nLen + nRead * 2, toShort(info.fTanHuaAvg));
        }
        return bArr;
    }

    private static int toShort(float f) {
        return f < 0 ? -1 : Math.round(f * 100);
    }

    /**
     * The largest zone average of the stored data, -1 when no zone was measured.
     */
    public float getTanHuaMax(boolean bPaseTanHua4) {
        paseTanHuaData(bPaseTanHua4);
        float fMax = -1f;
        for (Bean_HuiTanTanHuaInfo info : taHuaDataList) {
            if (info.fTanHuaAvg > fMax) {
                fMax = info.fTanHuaAvg;
            }
        }
        return fMax;
    }
}
