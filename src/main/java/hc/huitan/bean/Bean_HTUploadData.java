/*
 * Builds the byte record for one member from a HuiTanGJInfo. The record is a fixed 256-byte header
 * of identity strings, single-byte settings and four scaled statistics, followed by the rebound
 * data, then the carbonation data, then an optional 20-byte coordinate block. For version 0 the
 * carbonation bytes are first regenerated through the shared HuiTanGJInfo and
 * Bean_HuiTanTanHuaInfo instances, so getGjData changes their state as a side effect. The result
 * is held in a field of the single instance and returned, so each call replaces the array from the
 * previous one.
 */
package hc.huitan.bean;

import hc.acommon.utils.Util_BytesTransUtil;
import hc.huitan.constant.Const_HTTestPara;

import java.io.UnsupportedEncodingException;

/**
 * 类描述： 上传信息实体类
 */
public class Bean_HTUploadData {
    private static Bean_HTUploadData mInstance = null;

    public static Bean_HTUploadData getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_HTUploadData();
        }
        return mInstance;
    }

    // 存储构件字节流
    private byte[] strGjByteData = null;

    /**
     * Layout: bytes 0–1 version, 4 device number, 16 member number, 64 member name, 164–175 one
     * byte each, 176 floor, 200 pour time, 224 test time, 247 one byte, 248–255 four shorts, and
     * 256 onward the variable data. Each string must fit before the next offset, for example the
     * device number in 12 GBK bytes.
     */
    public byte[] getGjData(HuiTanGJInfo mGjInfo) {

        try {
            int nLen = 0;
            int nTanhuaDataLen = 0;// 碳化数据长度
            byte[] bArrTanhuaTemp = null;

            if (mGjInfo.getBArrHuiTanData() != null)
                nLen = mGjInfo.getBArrHuiTanData().length;
            if (mGjInfo.getBArrTanHuaData() != null)
                nTanhuaDataLen = mGjInfo.getBArrTanHuaData().length;

            // Default source for the carbonation bytes; it is kept unless the version 0 conversion
            // below replaces it.
            bArrTanhuaTemp = mGjInfo.getBArrTanHuaData();

            // 兼容4号仪器碳化深度数据
            if (mGjInfo.getNVervisons() == 0) {
                // The conversion calls below take no member argument, so the carbonation data and
                // valid-area count are placed in the shared HuiTanGJInfo instance first.
                HuiTanGJInfo.getInstance().setBArrTanHuaData(
                        mGjInfo.getBArrTanHuaData());
                if (mGjInfo.getBPaseTanHua4() == false) {
                    HuiTanGJInfo.getInstance().setBValidCeQu(
                            mGjInfo.getBValidCeQu());
                    Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(false);
                    // 获取4号碳化数据字节流
                    bArrTanhuaTemp = Bean_HuiTanTanHuaInfo.getInstance()
                            .getTanHuaByteArr(true);
                    // The length kept is that of the converted array, and that many bytes are
                    // later copied from it.
                    nTanhuaDataLen = bArrTanhuaTemp.length;
                } else {
                    // When getBPaseTanHua4 is true, conversion runs only if the length disagrees
                    // with ten bytes per valid area. With 10 valid areas, 100 bytes are used as
                    // is, while 90 bytes trigger conversion.
                    if (mGjInfo.getBValidCeQu() * 10 != nTanhuaDataLen) {
                        HuiTanGJInfo.getInstance().setBValidCeQu(
                                mGjInfo.getBValidCeQu());
                        Bean_HuiTanTanHuaInfo.getInstance()
                                .paseTanHuaData(true);
                        // 获取4号碳化数据字节流
                        bArrTanhuaTemp = Bean_HuiTanTanHuaInfo.getInstance()
                                .getTanHuaByteArr(true);
                        nTanhuaDataLen = bArrTanhuaTemp.length;
                    }
                }
            } else {
                bArrTanhuaTemp = mGjInfo.getBArrTanHuaData();
            }

            // The coordinate block is added only when neither coordinate is -1; otherwise the
            // array is 20 bytes shorter and no coordinates are written. For example, 50 rebound
            // and 30 carbonation bytes give 356 or 336 bytes.
            if (mGjInfo.getDJingDu() != -1 && mGjInfo.getDWeiDu() != -1)// 有用到坐标
                strGjByteData = new byte[256 + nLen + nTanhuaDataLen + 20];
            else
                strGjByteData = new byte[256 + nLen + nTanhuaDataLen];

            // Only the first two bytes of the converted version number are copied; bytes 2–3 stay
            // zero.
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(
                    mGjInfo.getNVervisons()), 0, strGjByteData, 0, 2);// 版本号
            System.arraycopy(mGjInfo.getStrDevNo().getBytes("GBK"), 0,
                    strGjByteData, 4, mGjInfo.getStrDevNo().getBytes("GBK").length);// 设备编号
            System.arraycopy(mGjInfo.getStrGjNo().getBytes("GBK"), 0,
                    strGjByteData, 16, mGjInfo.getStrGjNo().getBytes("GBK").length);// 构件编号
            System.arraycopy(mGjInfo.getStrGjName().getBytes("GBK"), 0,
                    strGjByteData, 64, mGjInfo.getStrGjName().getBytes("GBK").length);// 构件名
            strGjByteData[164] = mGjInfo.getBLeiXing();// 类型，属性
            // 指定型号或不采集曲线时翻转类型
            if (mGjInfo.getStrDeviceName().contains(
                    Const_HTTestPara.judgeDevType[3])
                    || mGjInfo.getBQuXian() == 0) {
                // Any value other than 1, including 0 and 2, becomes 1, and 1 becomes 0.
                if (strGjByteData[164] == 1)
                    strGjByteData[164] = 0;
                else
                    strGjByteData[164] = 1;
            }
            strGjByteData[165] = mGjInfo.getBSheJiQiangDu();// 设计强度
            strGjByteData[166] = mGjInfo.getBBengSong();// 泵送
            strGjByteData[167] = mGjInfo.getBValidCeQu();// 有效测区
            strGjByteData[168] = mGjInfo.getBQuXian();// 曲线
            strGjByteData[169] = mGjInfo.getBFangFa();// 方法
            strGjByteData[170] = mGjInfo.getBJiaoDu();// 角度
            strGjByteData[171] = mGjInfo.getBShiDu();// 湿度
            strGjByteData[172] = mGjInfo.getBMoType();
            strGjByteData[173] = mGjInfo.getBQingJieDu();// 清洁度
            strGjByteData[174] = mGjInfo.getBCeMian();// 测面模式
            strGjByteData[175] = mGjInfo.getBLvDing();
            System.arraycopy(mGjInfo.getStrFloor().getBytes("GBK"), 0,
                    strGjByteData, 176,
                    mGjInfo.getStrFloor().getBytes("GBK").length);// 楼层
            System.arraycopy(mGjInfo.getStrJZTime().getBytes("GBK"), 0,
                    strGjByteData, 200, mGjInfo.getStrJZTime().getBytes("GBK").length);// 浇筑时间
            System.arraycopy(mGjInfo.getStrTestTime().getBytes("GBK"), 0,
                    strGjByteData, 224,
                    mGjInfo.getStrTestTime().getBytes("GBK").length);// 测试时间
            strGjByteData[247] = mGjInfo.getBeforeLvDing();
            // Each statistic is multiplied by 100 and cast to short, dropping the fraction: 32.456
            // gives 3245. A short holds values up to 327.67.
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(
                    (short) (mGjInfo.getFQDMin() * 100)), 0, strGjByteData,
                    248, 2);// 测值最小值
            System.arraycopy(
                    Util_BytesTransUtil.getInstance().getBytes(
                            (short) (mGjInfo.getFQDPingJun() * 100)), 0,
                    strGjByteData, 250, 2);// 测值平均值
            System.arraycopy(
                    Util_BytesTransUtil.getInstance().getBytes(
                            (short) (mGjInfo.getFQDTsDing() * 100)), 0,
                    strGjByteData, 252, 2);// 测值推定值
            System.arraycopy(
                    Util_BytesTransUtil.getInstance().getBytes(
                            (short) (mGjInfo.getFQDBiaoCha() * 100)), 0,
                    strGjByteData, 254, 2);// 测值标准差
            // Rebound bytes go straight after the header at 256 and carbonation bytes follow them,
            // so the carbonation offset depends on nLen.
            if (nLen > 0)
                System.arraycopy(mGjInfo.getBArrHuiTanData(), 0, strGjByteData,
                        256, nLen);
            if (nTanhuaDataLen > 0)
                System.arraycopy(bArrTanhuaTemp, 0, strGjByteData, 256 + nLen,
                        nTanhuaDataLen);
            if (mGjInfo.getDJingDu() != -1 && mGjInfo.getDWeiDu() != -1) {
                int nTemp = 256 + nLen + nTanhuaDataLen;
                // Latitude is written first, then longitude ten bytes later, each as its decimal
                // text cut to at most 10 bytes, so "34.123456789" is stored as "34.1234567".
                // Shorter text leaves the remaining bytes zero.
                System.arraycopy(mGjInfo.getDWeiDu().toString()
                        .getBytes("GBK"), 0, strGjByteData, nTemp, Math.min(10, mGjInfo
                        .getDWeiDu().toString().getBytes("GBK").length));
                System.arraycopy(mGjInfo.getDJingDu().toString()
                        .getBytes("GBK"), 0, strGjByteData, nTemp + 10, Math.min(10, mGjInfo
                        .getDJingDu().toString().getBytes("GBK").length));
            }
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure the stack trace is printed and the method still returns
            // strGjByteData, which may be only partly filled.
            e.printStackTrace();
        }
        return strGjByteData;
    }
}
