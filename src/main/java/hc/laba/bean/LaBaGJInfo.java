/*
 * Holds one test record decoded from a device data frame, which is later given location, pictures
 * and upload state. parseLaBaData picks one of two fixed byte layouts. parse or parseMT60 then
 * writes the decoded values into the fields of the instance it is called on, often the shared one
 * from getInstance. Both parsers take the device number from Bean_RemoteDevInfo, build strTestTime
 * from the frame's clock bytes, and end by resetting the location, picture and upload fields. A
 * freshly parsed record therefore reads as not uploaded and unselected. Fields a layout does not
 * carry keep whatever value the instance held before.
 */
package hc.laba.bean;

import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Sp;
import hc.laba.constant.Const_LaBaPara;

public class LaBaGJInfo {
    /**
     * Shared record, created on the first getInstance call; setInstance can replace it, and
     * getInstance then returns the replacement.
     */
    private static LaBaGJInfo instance;
    private
    Long lGjId = 0L;       //ID
    private short sFileVersion;          //文件版本号
    private String strDataNo = "";     //设备编号
    private String strTestTime = "";   //测试时间
    /**
     * Sized 12 to match the 12-byte version slice both parsers take, though each parse replaces
     * the array rather than filling it.
     */
    private byte[] bArrSoftVersion = new byte[12];    //软件版本号
    /**
     * Filled by parse from a 4-byte int at offset 24; parseMT60 does not write it.
     */
    private int nBlockSize = 0;        //块体积
    /**
     * Filled by parseMT60 from 8 bytes of text at offset 52; parse does not write it.
     */
    private String nBlockSizeStr = "";    //块体积
    /**
     * An int read from the frame by parse; parseMT60 derives it as 0 or 1 from nUnit60.
     */
    private int nUnit = 0;             //单位
    private String nUnit60 = "";             //单位
    private byte bMeasureMode = 0;     //测量模式
    private byte bFengZhiFlag = 0;     //峰值保持
    /**
     * parse writes only one of these two bytes per frame, chosen by file version; the other keeps
     * its earlier value.
     */
    private byte ucCurveDisp;    //曲线显示
    private byte uiQuXianKaiGuan;    //曲线开关
    private int nXiaoShu = 0;          //小数点位数
    private String strSetHeZai = "";   //设定荷载
    private int nBaoYaTime = 0;        //保压时间
    private String strKNValue = "";    //kN值
    private String strMPaValue = "";   //MPa值
    private int nBaoYaPer = 0;         //保压达标率
    private int nSaveProNum = 0;       //保存样品数
    private int nQuXianTime = 0;       //曲线时间
    private String strDevNo = "";

    public String getStrDevNo() {
        return strDevNo;
    }

    public void setStrDevNo(String strDevNo) {
        this.strDevNo = strDevNo;
    }

    /**
     * Bytes from offset 256 to the end of the frame, in both layouts.
     */
    private byte[] bArrSaveTestNum;  //试块编号
    private String strPicAdress1 = "";   //图片1地址
    private String strPicAdress2 = "";   //图片2地址
    private String strAddr = "";         //测试地址
    /**
     * Both parsers reset both coordinates to -1.0.
     */
    private Double dJingDu = -1.0;       // 经度
    private Double dWeiDu = -1.0;        // 纬度
    private String strUpdateTime = "";   //上传服务器时间
    private int nUpLoadStatu = 1;     //上传状态 1 未上传 2已上传服务器 3 已上传本地服务器
    /**
     * Public, and also reachable through getBSelect and setBSelect; both parsers clear it.
     */
    public boolean bSelect = false;   //是否选择
    /**
     * Clock fields copied from the frame; seconds and weekday are kept here but do not appear in
     * strTestTime.
     */
    public short sYear = 0;
    public byte bMonth = 0;
    public byte bDay = 0;
    public byte bWeek = 0;
    public byte bHour = 0;
    public byte bMinute = 0;
    public byte bSecond = 0;

    public LaBaGJInfo() {

    }

    /**
     * Stores every argument as given, so the byte arrays are shared with the caller rather than
     * copied; the clock fields sYear to bSecond are not parameters and stay 0.
     */
    public LaBaGJInfo(Long lGjId, short sFileVersion, String strDataNo,
            String strTestTime, byte[] bArrSoftVersion, int nBlockSize,
            String nBlockSizeStr, int nUnit, String nUnit60, byte bMeasureMode,
            byte bFengZhiFlag, byte ucCurveDisp, byte uiQuXianKaiGuan, int nXiaoShu,
            String strSetHeZai, int nBaoYaTime, String strKNValue,
            String strMPaValue, int nBaoYaPer, int nSaveProNum, int nQuXianTime,
            String strDevNo, byte[] bArrSaveTestNum, String strPicAdress1,
            String strPicAdress2, String strAddr, Double dJingDu, Double dWeiDu,
            String strUpdateTime, int nUpLoadStatu, boolean bSelect) {
        this.lGjId = lGjId;
        this.sFileVersion = sFileVersion;
        this.strDataNo = strDataNo;
        this.strTestTime = strTestTime;
        this.bArrSoftVersion = bArrSoftVersion;
        this.nBlockSize = nBlockSize;
        this.nBlockSizeStr = nBlockSizeStr;
        this.nUnit = nUnit;
        this.nUnit60 = nUnit60;
        this.bMeasureMode = bMeasureMode;
        this.bFengZhiFlag = bFengZhiFlag;
        this.ucCurveDisp = ucCurveDisp;
        this.uiQuXianKaiGuan = uiQuXianKaiGuan;
        this.nXiaoShu = nXiaoShu;
        this.strSetHeZai = strSetHeZai;
        this.nBaoYaTime = nBaoYaTime;
        this.strKNValue = strKNValue;
        this.strMPaValue = strMPaValue;
        this.nBaoYaPer = nBaoYaPer;
        this.nSaveProNum = nSaveProNum;
        this.nQuXianTime = nQuXianTime;
        this.strDevNo = strDevNo;
        this.bArrSaveTestNum = bArrSaveTestNum;
        this.strPicAdress1 = strPicAdress1;
        this.strPicAdress2 = strPicAdress2;
        this.strAddr = strAddr;
        this.dJingDu = dJingDu;
        this.dWeiDu = dWeiDu;
        this.strUpdateTime = strUpdateTime;
        this.nUpLoadStatu = nUpLoadStatu;
        this.bSelect = bSelect;
    }
    /**
     * Returns the shared record, creating an empty one with default field values on first use.
     */
    public static LaBaGJInfo getInstance() {
        if (instance == null) {
            instance = new LaBaGJInfo();
        }
        return instance;
    }

    /**
     * Although an instance method, it replaces the static shared record for all callers; passing
     * null makes the next getInstance create a fresh empty one.
     */
    public void setInstance(LaBaGJInfo instance) {
        LaBaGJInfo.instance = instance;
    }

    /**
     * When the saved preference labaType is true, every frame goes to parse regardless of device.
     * Otherwise a frame is decoded only while BleBlueService reports connect status 2: a device
     * name containing neither MD nor HCD10S selects parse, and one containing either selects
     * parseMT60. In any other status the frame is ignored and all fields keep their previous
     * values.
     */
    public void parseLaBaData(byte[] laBaData) {
        if (Util_Sp.getSpBoolean("labaType")) {
            parse(laBaData);
        } else {
            if (BleBlueService.getInstance().getConnectStatus() == 2) {
                if (BleBlueService.getInstance().getDevName().contains("MD") == false && BleBlueService.getInstance().getDevName().contains("HCD10S") == false) {
                    parse(laBaData);
                } else {
                    parseMT60(laBaData);
                }
            }
        }
    }

    /**
     * 蓝牙新方式解析
     */
    public void parse(byte[] laBaData) {
        String val = "";
        for (int i = 0; i < laBaData.length; i++) {
            val = val + ((int) laBaData[i]) + "----" + i + "\r\n";

        }
        // Any exception, such as indexing past the end of a short frame, is caught with nothing
        // reported; fields already assigned keep their new values and the rest keep their old
        // ones.
        try {
            // The device number comes from the shared remote device info, not from the frame.
            strDevNo = Bean_RemoteDevInfo.getInstance().strDevNo;
            // Layout: version in bytes 0-1, bytes 2-3 not read, then the clock from byte 4 in the
            // order second, minute, hour, weekday, day, month, with the year in bytes 10-11.
            sFileVersion = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 0, 2));
            bSecond = laBaData[4];
            bMinute = laBaData[5];
            bHour = laBaData[6];
            bWeek = laBaData[7];
            bDay = laBaData[8];
            bMonth = laBaData[9];
            sYear = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 10, 2));
            // Month, day, hour and minute are zero-padded by formatDate while the year is printed
            // as is; month 3, day 9, hour 8, minute 5 give -03-09  08:05 after the year, with two
            // spaces before the time.
            strTestTime = sYear + "-" + formatDate(bMonth) + "-" + formatDate(bDay) + "  " +
                    formatDate(bHour) + ":" + formatDate(bMinute);
            bArrSoftVersion = Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 12, 12);
            // Block size and unit are 4-byte ints at 24 and 28, decoded with whatever byte order
            // Util_BytesTransUtil.getInt uses.
            nBlockSize = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 24, 4));
            nUnit = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 28, 4));
            bMeasureMode = laBaData[32];
            bFengZhiFlag = laBaData[33];
            // The version is the one just read at offset 0 of this frame.
            if (sFileVersion == Const_LaBaPara.STR_FILE_VERSION[0]) {
                // Only this version stores byte 34 as the curve switch; any other version stores
                // it as the curve display flag. Byte 35 is never read.
                uiQuXianKaiGuan = laBaData[34];
            } else {
                ucCurveDisp = laBaData[34];
            }
            // From byte 36 the frame alternates 4-byte ints and 12-byte text fields up to byte 91;
            // bytes 92 to 255 are not read.
            nXiaoShu = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 36, 4));
            strSetHeZai = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 40, 12));
            nBaoYaTime = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 52, 4));
            strKNValue = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 56, 12));
            strMPaValue = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 68, 12));
            nBaoYaPer = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 80, 4));
            nSaveProNum = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 84, 4));
            nQuXianTime = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 88, 4));
            // Everything from byte 256 to the end becomes the specimen number array; a 300-byte
            // frame gives 44 bytes.
            bArrSaveTestNum = Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 256, laBaData.length - 256);
            // Resets the record to no pictures, address or coordinates, not uploaded and
            // unselected; lGjId is not reset.
            strPicAdress1 = "";
            strPicAdress2 = "";
            strAddr = "";
            dJingDu = -1.0;
            dWeiDu = -1.0;
            strUpdateTime = "";
            nUpLoadStatu = 1;  //上传状态 1 未上传 2已上传服务器 3 已上传本地服务器
            bSelect = false;
        } catch (Exception ex) {

        }

    }

    /**
     * MT60转码
     */
    public void parseMT60(byte[] laBaData) {
        String val = "";
        for (int i = 0; i < laBaData.length; i++) {
            val = val + ((int) laBaData[i]) + "----" + i + "\r\n";

        }
        try {
            // Exceptions are handled as in parse, so a failure part way leaves a mix of new and
            // old field values.
            strDevNo = Bean_RemoteDevInfo.getInstance().strDevNo;
            // MT60 layout: 8-byte data number text, version in bytes 8-9, curve display at byte
            // 11, and the clock from 12 to 17 in the same order as parse, with the year in bytes
            // 18-19.
            strDataNo = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 0, 8));
            sFileVersion = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 8, 2));
            byte pro = laBaData[10]; //大小压模式
            ucCurveDisp = laBaData[11];
            bSecond = laBaData[12];
            bMinute = laBaData[13];
            bHour = laBaData[14];
            bWeek = laBaData[15];
            bDay = laBaData[16];
            bMonth = laBaData[17];
            sYear = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 18, 2));
            strTestTime = sYear + "-" + formatDate(bMonth) + "-" + formatDate(bDay)
                    + "  " + formatDate(bHour) + ":" + formatDate(bMinute);
            bArrSoftVersion = Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 20, 12);
            // Values arrive as text in this layout: 8 bytes each for kN and MPa, 4 for the unit, 8
            // for block size and set load; the int nBlockSize therefore keeps its previous value.
            strKNValue = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 32, 8));
            strMPaValue = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 40, 8));
            nUnit60 = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 48, 4));
            // nUnit becomes 0 when the unit text contains the first STR_MEASURE_UNIT entry and 1
            // for anything else, including empty text.
            if (nUnit60.contains(Const_LaBaPara.STR_MEASURE_UNIT[0])) {
                nUnit = 0;
            } else {
                nUnit = 1;
            }
            nBlockSizeStr = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 52, 8));
            strSetHeZai = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 60, 8));
            int n = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 68, 4));
            // Measure mode and peak hold sit at bytes 72 and 73, followed by a 4-byte hold time
            // from 74 and 6 bytes of rate text from 78.
            bMeasureMode = laBaData[72];
            bFengZhiFlag = laBaData[73];
            nBaoYaTime = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 74, 4));
            String baoYaPer = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 78, 6));
            // Empty or blank text keeps the previous rate. Padding is trimmed and a decimal rate
            // such as "95.0" keeps its whole part. Text that is not a number throws here. The
            // catch then skips every field below, including the resets.
            if (!baoYaPer.trim().isEmpty()) {
                nBaoYaPer = (int) Double.parseDouble(baoYaPer.trim());
            }
            // Saved count and curve time use the same offsets, 84 and 88, as in parse; nXiaoShu
            // and uiQuXianKaiGuan are not written by this layout.
            nSaveProNum = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 84, 4));
            nQuXianTime = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 88, 4));
            String str = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 92, 8));
            bArrSaveTestNum = Util_BytesTransUtil.getInstance().GetPartByte(laBaData, 256, laBaData.length - 256);
            // Same reset as in parse, reached only if the rate text above parsed or was blank.
            strPicAdress1 = "";
            strPicAdress2 = "";
            strAddr = "";
            dJingDu = -1.0;
            dWeiDu = -1.0;
            strUpdateTime = "";
            nUpLoadStatu = 1;  //上传状态 1 未上传 2已上传服务器 3 已上传本地服务器
            bSelect = false;
        } catch (Exception ex) {

        }
    }

    /**
     * 日期数据格式化
     * @param date 日月年时分秒
     */
    public String formatDate(int date) {
        // Pads to at least two digits, so 7 gives 07 and 12 stays 12; a byte above 127 arrives
        // negative, so 0xFF prints as -1.
        return String.format("%02d", date);
    }

    /**
     * Reads the same public bSelect field.
     */
    public boolean getBSelect() {
        return this.bSelect;
    }

    public void setBSelect(boolean bSelect) {
        this.bSelect = bSelect;
    }

    public int getNUpLoadStatu() {
        return this.nUpLoadStatu;
    }

    public void setNUpLoadStatu(int nUpLoadStatu) {
        this.nUpLoadStatu = nUpLoadStatu;
    }

    public String getStrUpdateTime() {
        return this.strUpdateTime;
    }

    public void setStrUpdateTime(String strUpdateTime) {
        this.strUpdateTime = strUpdateTime;
    }

    public Double getDWeiDu() {
        return this.dWeiDu;
    }

    public void setDWeiDu(Double dWeiDu) {
        this.dWeiDu = dWeiDu;
    }

    public Double getDJingDu() {
        return this.dJingDu;
    }

    public void setDJingDu(Double dJingDu) {
        this.dJingDu = dJingDu;
    }

    public String getStrAddr() {
        return this.strAddr;
    }

    public void setStrAddr(String strAddr) {
        this.strAddr = strAddr;
    }

    public String getStrPicAdress2() {
        return this.strPicAdress2;
    }

    public void setStrPicAdress2(String strPicAdress2) {
        this.strPicAdress2 = strPicAdress2;
    }

    public String getStrPicAdress1() {
        return this.strPicAdress1;
    }

    public void setStrPicAdress1(String strPicAdress1) {
        this.strPicAdress1 = strPicAdress1;
    }

    /**
     * Returns the stored array itself, so changes by the caller show up in the record.
     */
    public byte[] getBArrSaveTestNum() {
        return this.bArrSaveTestNum;
    }

    public void setBArrSaveTestNum(byte[] bArrSaveTestNum) {
        this.bArrSaveTestNum = bArrSaveTestNum;
    }

    public int getNQuXianTime() {
        return this.nQuXianTime;
    }

    public void setNQuXianTime(int nQuXianTime) {
        this.nQuXianTime = nQuXianTime;
    }

    public int getNSaveProNum() {
        return this.nSaveProNum;
    }

    public void setNSaveProNum(int nSaveProNum) {
        this.nSaveProNum = nSaveProNum;
    }

    /**
     * After parseMT60 this is the whole-number part of the rate text, or the previous value if
     * that text was blank.
     */
    public int getNBaoYaPer() {
        return this.nBaoYaPer;
    }

    public void setNBaoYaPer(int nBaoYaPer) {
        this.nBaoYaPer = nBaoYaPer;
    }

    public String getStrMPaValue() {
        return this.strMPaValue;
    }

    public void setStrMPaValue(String strMPaValue) {
        this.strMPaValue = strMPaValue;
    }

    public String getStrKNValue() {
        return this.strKNValue;
    }

    public void setStrKNValue(String strKNValue) {
        this.strKNValue = strKNValue;
    }

    public int getNBaoYaTime() {
        return this.nBaoYaTime;
    }

    public void setNBaoYaTime(int nBaoYaTime) {
        this.nBaoYaTime = nBaoYaTime;
    }

    public String getStrSetHeZai() {
        return this.strSetHeZai;
    }

    public void setStrSetHeZai(String strSetHeZai) {
        this.strSetHeZai = strSetHeZai;
    }

    public int getNXiaoShu() {
        return this.nXiaoShu;
    }

    public void setNXiaoShu(int nXiaoShu) {
        this.nXiaoShu = nXiaoShu;
    }

    public byte getBMeasureMode() {
        return this.bMeasureMode;
    }

    public void setBMeasureMode(byte bMeasureMode) {
        this.bMeasureMode = bMeasureMode;
    }

    /**
     * 0 or 1 after parseMT60; after parse, whatever int the frame held at offset 28.
     */
    public int getNUnit() {
        return this.nUnit;
    }

    public void setNUnit(int nUnit) {
        this.nUnit = nUnit;
    }

    public int getNBlockSize() {
        return this.nBlockSize;
    }

    public void setNBlockSize(int nBlockSize) {
        this.nBlockSize = nBlockSize;
    }

    public byte[] getBArrSoftVersion() {
        return this.bArrSoftVersion;
    }

    public void setBArrSoftVersion(byte[] bArrSoftVersion) {
        this.bArrSoftVersion = bArrSoftVersion;
    }

    public String getStrTestTime() {
        return this.strTestTime;
    }

    public void setStrTestTime(String strTestTime) {
        this.strTestTime = strTestTime;
    }

    public String getStrDataNo() {
        return this.strDataNo;
    }

    public void setStrDataNo(String strDataNo) {
        this.strDataNo = strDataNo;
    }

    /**
     * Set by both parsers; parse also uses it to choose where byte 34 goes.
     */
    public short getSFileVersion() {
        return this.sFileVersion;
    }

    public void setSFileVersion(short sFileVersion) {
        this.sFileVersion = sFileVersion;
    }

    /**
     * Neither parser touches the id; a fresh instance holds 0 until it is set.
     */
    public Long getLGjId() {
        return this.lGjId;
    }

    public void setLGjId(Long lGjId) {
        this.lGjId = lGjId;
    }

    public byte getBFengZhiFlag() {
        return this.bFengZhiFlag;
    }

    public void setBFengZhiFlag(byte bFengZhiFlag) {
        this.bFengZhiFlag = bFengZhiFlag;
    }

    public byte getUcCurveDisp() {
        return this.ucCurveDisp;
    }

    public void setUcCurveDisp(byte ucCurveDisp) {
        this.ucCurveDisp = ucCurveDisp;
    }

    /**
     * Written only by parse, and only for frames whose version equals the first STR_FILE_VERSION
     * entry.
     */
    public byte getUiQuXianKaiGuan() {
        return this.uiQuXianKaiGuan;
    }

    public void setUiQuXianKaiGuan(byte uiQuXianKaiGuan) {
        this.uiQuXianKaiGuan = uiQuXianKaiGuan;
    }


    /**
     * Raw unit text from parseMT60; parse leaves it unchanged.
     */
    public String getNUnit60() {
        return this.nUnit60;
    }

    public void setNUnit60(String nUnit60) {
        this.nUnit60 = nUnit60;
    }

    /**
     * Block size as text from parseMT60; parse leaves it unchanged and fills nBlockSize instead.
     */
    public String getNBlockSizeStr() {
        return this.nBlockSizeStr;
    }

    public void setNBlockSizeStr(String nBlockSizeStr) {
        this.nBlockSizeStr = nBlockSizeStr;
    }
}
