/*
 * Packs the fields of one GangJinGJInfo into a flat byte array, in one of two layouts. getGjData
 * writes a 60-byte header followed by the raw test data. getGjDatas writes a 252-byte header
 * followed by the test data, padded to a multiple of four. Numbers go through
 * Util_BytesTransUtil.getBytes, text is encoded as GBK at fixed offsets, and any byte that no
 * field covers stays zero. Both methods are reached through the lazily created singleton, and each
 * call allocates a fresh array, so a later call does not alter an array already returned.
 */
package hc.gangjin.bean;

import android.util.Log;

import hc.acommon.utils.Util_BytesTransUtil;

import java.io.UnsupportedEncodingException;

public class Bean_GJFileData {
    /**
     * Starts as null and is reassigned on every call of either method to the array being built,
     * which is also the value returned.
     */
    private byte[] strGjByteData = null;

    private static Bean_GJFileData mInstance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static Bean_GJFileData getInstance() {
        if (mInstance == null)
            mInstance = new Bean_GJFileData();
        return mInstance;
    }

    public byte[] getGjData(GangJinGJInfo gangJinGJInfo) {
        // A null test-data array counts as length 0 and gives a 60-byte result; otherwise the size
        // is 60 plus the data length, e.g. 100 data bytes give 160.
        int testLen = 0;
        if (gangJinGJInfo.getBTestData() != null)
            testLen = gangJinGJInfo.getBTestData().length;
        // 60-byte header followed by the test data
        strGjByteData = new byte[testLen + 60];
        byte[] vBytes, znBytes;
        //protocal version
        vBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNVervisons());
        // Copies the first two bytes of the converted version, so the helper must return at least
        // two bytes here and for every later two-byte slot.
        System.arraycopy(vBytes, 0, strGjByteData, 0, 2);  //2  0-1  protocal version

        // Only the two string copies are inside the try, so if GBK is unsupported both text fields
        // stay zero and the rest of the header is still filled. The device number starts at 2 and
        // seconds at 14, leaving 12 bytes. The name starts at 27 and the next written byte is 36,
        // leaving 9 bytes. Each string is copied at its full encoded length.
        try {
            //devno: strDevNo
            System.arraycopy(gangJinGJInfo.getStrDevNo().getBytes("GBK"), 0, strGjByteData,
                    2, gangJinGJInfo.getStrDevNo().getBytes("GBK").length);  //设备号
            //gangjinname: strGjName
            System.arraycopy(gangJinGJInfo.getStrGjName().getBytes("GBK"), 0, strGjByteData,
                    27, gangJinGJInfo.getStrGjName().getBytes("GBK").length);  //钢筋名称

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //秒：nSec
        znBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNSec());
        System.arraycopy(znBytes, 0, strGjByteData, 14, 2);  //2  14-15  秒
        //分：nMin
        znBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNMin());
        System.arraycopy(znBytes, 0, strGjByteData, 16, 2);  //2  16-17  分
        //时：nHour
        znBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNHour());
        System.arraycopy(znBytes, 0, strGjByteData, 18, 2);  //2  18-19  时
        //日：nDay
        znBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNDay());
        System.arraycopy(znBytes, 0, strGjByteData, 20, 2);  //2  20-21  日
        //月：nMonth
        znBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNMonth());
        System.arraycopy(znBytes, 0, strGjByteData, 22, 2);  //2  22-23  月
        //年：nYear
        znBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNYear());
        System.arraycopy(znBytes, 0, strGjByteData, 24, 2);  //2  24-25  年
        strGjByteData[26] = gangJinGJInfo.getNDataType();  //1  26  数据类型
        strGjByteData[36] = gangJinGJInfo.getNZhiJing1();  //1  36  直径判定值1
        strGjByteData[37] = gangJinGJInfo.getNZhiJing2();  //1  37  直径判定值2
        // Gap and thickness values are narrowed with a cast that keeps only their low 8 bits, e.g.
        // 300 is stored as 44.
        strGjByteData[38] = (byte) gangJinGJInfo.getNXShejiGap();  //1  38  设计间距X
        strGjByteData[39] = (byte) gangJinGJInfo.getNYShejiGap();  //1  39  设计间距Y
        znBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getIZhiJing3());
        // The diameter value gets a four-byte slot, unlike the two-byte fields, so its conversion
        // must yield at least four bytes.
        System.arraycopy(znBytes, 0, strGjByteData, 40, 4);  //4  40-43  直径数值
        strGjByteData[44] = (byte) gangJinGJInfo.getNXShejiHouDu();  //1  44  设计厚度
        strGjByteData[45] = (byte) gangJinGJInfo.getNHouDuAvg();  //1  45  平均厚度
        strGjByteData[46] = (byte) gangJinGJInfo.getNHouDuMin();  //1  46  最小厚度
        strGjByteData[47] = (byte) gangJinGJInfo.getNHouDuMax();	//1  47  最大厚度
        znBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNSaveDotCnt());
        System.arraycopy(znBytes, 0, strGjByteData, 48, 2);  //2  48-49 测点数
        znBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNHeGeHouDuCnt());
        System.arraycopy(znBytes, 0, strGjByteData, 50, 2);  //2  50-51  合格厚度个数
        znBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNDataLenth());
        // The data length comes from the info object and not from testLen, so the two agree only
        // if the caller keeps them equal.
        System.arraycopy(znBytes, 0, strGjByteData, 52, 4);  //4  52-55 数据长度
        znBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNGangJingNumber());
        System.arraycopy(znBytes, 0, strGjByteData, 56, 2);  //2  56-57  钢筋根数
        // Byte 59 is never written and stays zero.
        strGjByteData[58] = gangJinGJInfo.getNGJType();   //1  58
        // The test data starts right after the header at offset 60 and runs to the end of the
        // array.
        if (gangJinGJInfo.getBTestData() != null) {
            System.arraycopy(gangJinGJInfo.getBTestData(), 0, strGjByteData, 60, testLen);  //钢筋数据
        }
        String strGjData = "";
        strGjData += strGjByteData[59] + ",";
        return strGjByteData;
    }

    /**
     * Unlike getGjData, this method reads the test data without a null check, so a null array
     * throws NullPointerException, which the catch below does not handle.
     */
    public byte[] getGjDatas(GangJinGJInfo gangJinGJInfo) {
        try {
            byte[] vBytes, znBytes;
            byte[] bGjData = gangJinGJInfo.getBTestData();
            int knum=bGjData.length;
            Log.e("Orin数组长度1", knum + "长度");
            // pad the data length up to a multiple of 4
            if (knum%4!=0) {
                knum=knum+(4-knum%4);
            }
            // With 10 data bytes the result is 252 + 12 = 264 bytes.
            strGjByteData = new byte[knum+252];
            // Byte 1 is never written; the version follows at 2-3.
            strGjByteData[0] =gangJinGJInfo.getNDataType();
            vBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNVervisons());
            System.arraycopy(vBytes,0,strGjByteData,2,2);
            // Text fields start at 4, 16, 64 and 164, which leaves room for 12, 48, 100 and 44 GBK
            // bytes before the next field.
            System.arraycopy(gangJinGJInfo.getStrDevNo().getBytes("GBK"), 0, strGjByteData,
                    4, gangJinGJInfo.getStrDevNo().getBytes("GBK").length);
            System.arraycopy(gangJinGJInfo.getStrGjNo().getBytes("GBK"), 0, strGjByteData,
                    16, gangJinGJInfo.getStrGjNo().getBytes("GBK").length);
            System.arraycopy(gangJinGJInfo.getStrGjName().getBytes("GBK"), 0, strGjByteData,
                    64, gangJinGJInfo.getStrGjName().getBytes("GBK").length);
            System.arraycopy(gangJinGJInfo.getStrUpdateTime().getBytes("GBK"), 0, strGjByteData,
                    164, gangJinGJInfo.getStrUpdateTime().getBytes("GBK").length);
            // The X and Y offsets at 208-211 are written only for version 102; for any other
            // version these four bytes stay zero.
            if(gangJinGJInfo.getNVervisons()==102) {
                byte[] bxPoint = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getX_OFFSET());
                System.arraycopy(bxPoint, 0, strGjByteData, 208, 2);
                byte[] byPoint = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getY_OFFSET());
                System.arraycopy(byPoint, 0, strGjByteData, 210, 2);
            }
            // Byte 217 is never written and stays zero.
            strGjByteData[212] =gangJinGJInfo.getNGJType();
            strGjByteData[213] =gangJinGJInfo.getNDeviationP();
            strGjByteData[214] =gangJinGJInfo.getNDeviationN();
            strGjByteData[215] =gangJinGJInfo.getNZhiJing1();
            strGjByteData[216] =gangJinGJInfo.getNZhiJing2();
            // Stores the padded length, not the raw one, and only the first two bytes of its
            // conversion, so the length has to fit in that two-byte slot.
            byte[] bzhichanglength = Util_BytesTransUtil.getInstance().getBytes(knum);
            System.arraycopy(bzhichanglength, 0, strGjByteData, 218, 2);
            Log.e("Orin数组长度", knum + "长度" + gangJinGJInfo.getStrGjName());
            byte[] ball = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNXShejiGap());
            System.arraycopy(ball, 0, strGjByteData, 220, 2);
            byte[] bxShejiGapy = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNYShejiGap());
            System.arraycopy(bxShejiGapy, 0, strGjByteData, 222, 2);
            byte[] bshejiHoudu = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNXShejiHouDu());
            System.arraycopy(bshejiHoudu, 0, strGjByteData, 224, 2);
            byte[] bshejiHoudu2 = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNYShejiHouDu());
            System.arraycopy(bshejiHoudu2, 0, strGjByteData, 226, 2);
            byte[] bpinghouduX = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNHouDuAvgX());
            System.arraycopy(bpinghouduX, 0, strGjByteData, 228, 2);
            byte[] bxhouduMin = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNXHouDuMin());
            System.arraycopy(bxhouduMin, 0, strGjByteData, 230, 2);
            byte[] bxhouduMax = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNXHouDuMax());
            System.arraycopy(bxhouduMax, 0, strGjByteData, 232, 2);
            byte[] bpinghouduY = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNHouDuAvgY());
            System.arraycopy(bpinghouduY, 0, strGjByteData, 234, 2);
            byte[] byhouduMin = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNYHouDuMin());
            System.arraycopy(byhouduMin, 0, strGjByteData, 236, 2);
            byte[] byhouduMax = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNYHouDuMax());
            System.arraycopy(byhouduMax, 0, strGjByteData, 238, 2);
            Log.e("Orin钢筋", "存储点数" + (int) gangJinGJInfo.getNSaveDotCnt() + "钢筋根数：" + gangJinGJInfo.getNGangJingNumber());
            // Stores half of the saved point count using integer division, e.g. 201 gives 100;
            // getGjData and Bean_GJGouJianCasNetData write the count unhalved.
            byte[] bcundianshu = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNSaveDotCnt()/2);
            System.arraycopy(bcundianshu, 0, strGjByteData, 240, 2);
            byte[] bhegehoudu = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNHeGeHouDuCnt());
            System.arraycopy(bhegehoudu, 0, strGjByteData, 242, 2);
            byte[] bgjgeshu = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNGangJingNumber());
            System.arraycopy(bgjgeshu, 0, strGjByteData, 244, 2);
            strGjByteData[246] =gangJinGJInfo.getNBildingNo();
            strGjByteData[247] =gangJinGJInfo.getNFloor();
            byte[] bzhijing3 = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getIZhiJing3());
            System.arraycopy(bzhijing3, 0, strGjByteData, 248, 4);
            // Copies the raw length, so up to three padding bytes at the end stay zero.
            System.arraycopy(bGjData, 0, strGjByteData, 252, bGjData.length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strGjByteData;
    }

}
