/*
 * Holds one floor-slab member record and fills it from a raw byte block through Parse. Parse reads
 * a packed header of text, single-byte and 4-byte fields at fixed offsets. It rewrites the test
 * time as "20YY-MM-DD hh:mm" and copies the per-point data that starts at offset 256, capped to
 * what the block really holds. The device type comes from the bound Bluetooth service rather than
 * from the bytes. getInstance hands out one lazily created shared object, the public constructors
 * make independent ones, and callers set the fields Parse leaves alone through the accessors.
 */
package hc.louban.bean;

import android.util.Log;

import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.utils.Util_BytesTransUtil;

import java.util.ArrayList;
import java.util.List;

public class LouBanGJInfo {// 楼板硬盘文件 结构体

    private Long lGjId = 0L;// 工捷ID
    private String strWeiTuoNO = "";// 委托编号
    private String strProjName = "";// 项目名称
    private String strXiangMuName = "";// 项目详细名称
    private String strDingWeiAddr = "";// 定位地址
    //定位地址可修改
    private Double dJingDu = -1d;// 经度
    /**
     * Latitude, like the longitude above, starts at -1 and keeps that value until a caller sets
     * it, because Parse never writes either one.
     */
    private Double dWeiDu = -1d;// 纬度
    private String strProjNote = "";// 项目说明
    private String strDeviceType = "";// 设备类型
    private String strDevNo = "";// 设备号
    private String strGjName = "";// 工捷名
    private String strZhouXianNo = "";// 轴线号
    private String strLouCeng = "";// 楼层
    private String strLouHao = "";// 楼号
    private String strDanYuanHao = "";// 单元号
    private String strJZTime = "";// 建造时间
    private String strTestTime = "";// 测试时间
    private String strUpdateTime = "";// 修改时间

    //图片字符串
    private String strPicAdress1 = "";

    private String strPicAdress2 = "";

    private String strImgCreateTime = "";



    /**
     * Public and also exposed through getBSelect and setBSelect, so code can change it either way
     * without going through the setter.
     */
    public boolean bSelect = false;
    private int nUpLoadStatu = 0;
    /**
     * Parse never fills this list or the standard deviation below, so they hold only what callers
     * store; the getter returns the list object itself, not a copy.
     */
    private List<Integer> nHouDuList = new ArrayList<Integer>();// 敲击厚度排队后的值
    private float fHouDuBZC = 0;// 敲击厚度标准差
    /**
     * Parse replaces this with the 5 bytes at offset 72, and the two 8-byte arrays below with
     * offsets 90 and 98, so these starting arrays only last until the first Parse.
     */
    byte[] bArrTeZhengMa = new byte[5];
    byte[] bArrSoftVersionNumber = new byte[8];
    byte[] bArrHardVersionNumber = new byte[8];
    /**
     * These two-character pieces of the raw test time survive between Parse calls: if a later
     * block's time string is 9 characters or fewer, they are not reset, so the formatted time
     * reuses the previous record's parts, or empty strings on a fresh object.
     */
    private String strYear = "";
    private String strMonth = "";
    private String strDay = "";
    private String strHour = "";
    private String strMinute = "";
    private int nGJType;// 工捷类型
    private int nCeDianNum;// 测点个数
    private byte bCeLiangJiaoDu;// 测量角度单位
    private int nSheJiHD;// 设计厚度
    private int nMaxHD;// 最大厚度
    private int nMinHD;// 最小厚度
    private int nAvgHD;// 平均厚度
    private int nSheJiQD;// 设计强度
    private int nZhengPianCha;// 正偏差
    private int nFuPianCha;// 负偏差
    private int nGouJianHeGeFlag;// 构建合格标志
    private int nCeDianHeGeCount;// 测点合格数量
    private float fCeDianHeGeLv;// 测点合格率
    /**
     * Raw per-point bytes, four per point, copied by Parse from offset 256; Parse leaves an empty
     * array when the block is shorter than 256 bytes.
     */
    private byte[] bArrTestData;// 测量数据

    /**
     * Shared object behind getInstance; the public constructors still allow any number of other
     * instances.
     */
    private static LouBanGJInfo instance;

    /**
     * Creates the object on the first call and returns that same object on every later call, so
     * all callers see each other's changes to its fields.
     */
    public static LouBanGJInfo getInstance() {
        if (instance == null) {
            instance = new LouBanGJInfo();
        }
        return instance;
    }

    public LouBanGJInfo() {
    }

    /**
     * Copies each argument straight into its field. The byte array is stored as a reference, so
     * later writes to the caller's array show up here. The thickness list, its standard deviation,
     * the version arrays and the date parts keep their defaults.
     */
    public LouBanGJInfo(Long lGjId, String strWeiTuoNO, String strProjName,
                        String strXiangMuName, String strDingWeiAddr, Double dJingDu,
                        Double dWeiDu, String strProjNote, String strDeviceType,
                        String strDevNo, String strGjName, String strZhouXianNo,
                        int nGJType, int nCeDianNum, byte bCeLiangJiaoDu,
                        String strLouCeng, int nSheJiHD, int nMaxHD, int nMinHD,
                        int nAvgHD, String strLouHao, int nSheJiQD,
                        String strDanYuanHao, int nZhengPianCha, int nFuPianCha,
                        int nGouJianHeGeFlag, int nCeDianHeGeCount,
                        float fCeDianHeGeLv, String strJZTime, String strTestTime,
                        String strUpdateTime, String strPicAdress1,
                        String strPicAdress2,
                        String strImgCreateTime, boolean bSelect, int nUpLoadStatu, byte[] bArrTestData) {
        super();
        this.lGjId = lGjId;
        this.strWeiTuoNO = strWeiTuoNO;
        this.strProjName = strProjName;
        this.strXiangMuName = strXiangMuName;
        this.strDingWeiAddr = strDingWeiAddr;
        this.dJingDu = dJingDu;
        this.dWeiDu = dWeiDu;
        this.strProjNote = strProjNote;
        this.strDeviceType = strDeviceType;
        this.strDevNo = strDevNo;
        this.strGjName = strGjName;
        this.strZhouXianNo = strZhouXianNo;
        this.nGJType = nGJType;
        this.nCeDianNum = nCeDianNum;
        this.bCeLiangJiaoDu = bCeLiangJiaoDu;
        this.strLouCeng = strLouCeng;
        this.nSheJiHD = nSheJiHD;
        this.nMaxHD = nMaxHD;
        this.nMinHD = nMinHD;
        this.nAvgHD = nAvgHD;
        this.strLouHao = strLouHao;
        this.nSheJiQD = nSheJiQD;
        this.strDanYuanHao = strDanYuanHao;
        this.nZhengPianCha = nZhengPianCha;
        this.nFuPianCha = nFuPianCha;
        this.nGouJianHeGeFlag = nGouJianHeGeFlag;
        this.nCeDianHeGeCount = nCeDianHeGeCount;
        this.fCeDianHeGeLv = fCeDianHeGeLv;
        this.strJZTime = strJZTime;
        this.strTestTime = strTestTime;
        this.strUpdateTime = strUpdateTime;
        this.strPicAdress1 = strPicAdress1;
        this.strPicAdress2 = strPicAdress2;
        this.strImgCreateTime = strImgCreateTime;
        this.bSelect = bSelect;
        this.nUpLoadStatu = nUpLoadStatu;
        this.bArrTestData = bArrTestData;
    }

    public void Parse(byte[] data) {// 解析工捷数据

        // The device type is taken from the bound Bluetooth service when there is one, and set to
        // empty otherwise, so parsing the same bytes can give different results depending on
        // connection state.
        if (BlueServiceManager.bindService != null) {
            setStrDeviceType(BlueServiceManager.bindService.getDevName());
        } else {
            setStrDeviceType("");
        }

        // Each read takes a start offset and a byte count, and each field begins where the last
        // one ends (0+15, 15+15, 30+42, 72+5, and so on), so the header is packed: resizing one
        // field moves every later one.
        setStrProjName(Util_BytesTransUtil.getInstance().getString(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 0, 15)));
        setStrGjName(Util_BytesTransUtil.getInstance().getString(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 15, 15)));
        // If either text appears anywhere in the name, the last four characters are dropped. For
        // example "A1.bin" becomes "A1". The match is not limited to the end of the name, but the
        // cut always is.
        if (this.getStrGjName().contains(".bix") || this.getStrGjName().contains(".bin")){
            String Result = this.getStrGjName().substring(0, this.getStrGjName().length() - 4);
            setStrGjName(Result);
        }
        setStrZhouXianNo(Util_BytesTransUtil.getInstance().getString(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 30, 42)));
        bArrTeZhengMa = Util_BytesTransUtil.getInstance().GetPartByte(data, 72,
                5);
        setStrDevNo(Util_BytesTransUtil.getInstance().getString(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 77, 13)));
        bArrSoftVersionNumber = Util_BytesTransUtil.getInstance()
                .GetPartByte(data, 90, 8);
        bArrHardVersionNumber = Util_BytesTransUtil.getInstance()
                .GetPartByte(data, 98, 8);
        setStrTestTime(Util_BytesTransUtil.getInstance().getString(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 106, 12)));
        Log.e("Alex楼板", "测试时间：" + strTestTime);
        // The time must be longer than 9 characters to supply all five two-character parts; a
        // shorter value skips the split and leaves the previous parts in place.
        if (strTestTime.length() > 9) {
            strYear = strTestTime.substring(0, 2);
            strMonth = strTestTime.substring(2, 4);
            strDay = strTestTime.substring(4, 6);
            strHour = strTestTime.substring(6, 8);
            strMinute = strTestTime.substring(8, 10);
        }
        // Written straight to the field after the setter call above, so a raw "YYMMDDhhmm" string
        // ends up as "20YY-MM-DD hh:mm" and getStrTestTime returns only that formatted form.
        strTestTime = "20" + strYear + "-" + strMonth + "-" + strDay + " "
                + strHour + ":" + strMinute;
        Log.e("Alex楼板", "测试时间2：" + strTestTime);
        // The angle unit is the single byte at offset 118. Byte 119 is not read, and from offset
        // 120 the header holds 4-byte numbers, one every 4 bytes, up to offset 164.
        setBCeLiangJiaoDu(Util_BytesTransUtil.getInstance().GetPartByte(data,
                118, 1)[0]);
        setNGouJianHeGeFlag(Util_BytesTransUtil.getInstance().getInt(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 120, 4)));
        setNMaxHD(Util_BytesTransUtil.getInstance().getInt(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 124, 4)));
        setNMinHD(Util_BytesTransUtil.getInstance().getInt(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 128, 4)));
        setNAvgHD(Util_BytesTransUtil.getInstance().getInt(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 132, 4)));
        setNCeDianHeGeCount(Util_BytesTransUtil.getInstance().getInt(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 136, 4)));
        // The pass rate is read from its four bytes as a float, while its neighbours are read as
        // ints.
        setFCeDianHeGeLv(Util_BytesTransUtil.getInstance().getFloat(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 140, 4)));
        // Assigned directly rather than through the setter, because the value is clamped against
        // the block length below before it is used.
        nCeDianNum = Util_BytesTransUtil.getInstance().getInt(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 144, 4));
        setNZhengPianCha(Util_BytesTransUtil.getInstance().getInt(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 148, 4)));
        setNFuPianCha(Util_BytesTransUtil.getInstance().getInt(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 152, 4)));
        nGJType = Util_BytesTransUtil.getInstance().getInt(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 156, 4));// 工捷类型
        nSheJiHD = Util_BytesTransUtil.getInstance().getInt(
                Util_BytesTransUtil.getInstance().GetPartByte(data, 160, 4));
        // Caps the point count to the whole 4-byte points after offset 256. For example, a
        // 300-byte block allows (300-256)/4 = 11 points, so a header count of 20 becomes 11 and 44
        // bytes are copied. A block shorter than 256 bytes gives a negative quotient, which max
        // turns into 0.
        int nMaxCeDianNum = Math.max(0, (data.length - 256) / 4);
        if (nCeDianNum < 0) {
            nCeDianNum = 0;
        } else if (nCeDianNum > nMaxCeDianNum) {
            nCeDianNum = nMaxCeDianNum;
        }
        // With fewer than 256 bytes there is no data area at all, so an empty array is stored
        // instead of reading past the header.
        if (data.length >= 256) {
            bArrTestData = Util_BytesTransUtil.getInstance().GetPartByte(data, 256,
                    nCeDianNum * 4);
        } else {
            bArrTestData = new byte[0];
        }
    }

    /**
     * Returns the stored array itself, so changing it changes this record's data.
     */
    public byte[] getBArrTestData() {
        return bArrTestData;
    }

    public void setBArrTestData(byte[] bArrTestData) {
        this.bArrTestData = bArrTestData;
    }

    public int getNUpLoadStatu() {
        return nUpLoadStatu;
    }

    public void setNUpLoadStatu(int nUpLoadStatu) {
        this.nUpLoadStatu = nUpLoadStatu;
    }

    public boolean getBSelect() {
        return bSelect;
    }

    public void setBSelect(boolean bSelect) {
        this.bSelect = bSelect;
    }

    public String getStrImgCreateTime() {
        return strImgCreateTime;
    }

    public void setStrImgCreateTime(String strImgCreateTime) {
        this.strImgCreateTime = strImgCreateTime;
    }

    public String getStrPicAdress2() {
        return strPicAdress2;
    }

    public void setStrPicAdress2(String strPicAdress2) {
        this.strPicAdress2 = strPicAdress2;
    }

    public String getStrPicAdress1() {
        return strPicAdress1;
    }

    public void setStrPicAdress1(String strPicAdress1) {
        this.strPicAdress1 = strPicAdress1;
    }

    public String getStrUpdateTime() {
        return strUpdateTime;
    }

    public void setStrUpdateTime(String strUpdateTime) {
        this.strUpdateTime = strUpdateTime;
    }

    /**
     * After Parse this is the formatted time, not the raw bytes; before any Parse it is whatever
     * the constructor or setter stored.
     */
    public String getStrTestTime() {
        return strTestTime;
    }

    public void setStrTestTime(String strTestTime) {
        this.strTestTime = strTestTime;
    }

    public String getStrJZTime() {
        return strJZTime;
    }

    public void setStrJZTime(String strJZTime) {
        this.strJZTime = strJZTime;
    }

    public float getFCeDianHeGeLv() {
        return fCeDianHeGeLv;
    }

    public void setFCeDianHeGeLv(float fCeDianHeGeLv) {
        this.fCeDianHeGeLv = fCeDianHeGeLv;
    }

    public int getNCeDianHeGeCount() {
        return nCeDianHeGeCount;
    }

    public void setNCeDianHeGeCount(int nCeDianHeGeCount) {
        this.nCeDianHeGeCount = nCeDianHeGeCount;
    }

    public int getNGouJianHeGeFlag() {
        return nGouJianHeGeFlag;
    }

    public void setNGouJianHeGeFlag(int nGouJianHeGeFlag) {
        this.nGouJianHeGeFlag = nGouJianHeGeFlag;
    }

    public int getNFuPianCha() {
        return nFuPianCha;
    }

    public void setNFuPianCha(int nFuPianCha) {
        this.nFuPianCha = nFuPianCha;
    }

    public int getNZhengPianCha() {
        return nZhengPianCha;
    }

    public void setNZhengPianCha(int nZhengPianCha) {
        this.nZhengPianCha = nZhengPianCha;
    }

    public String getStrDanYuanHao() {
        return strDanYuanHao;
    }

    public void setStrDanYuanHao(String strDanYuanHao) {
        this.strDanYuanHao = strDanYuanHao;
    }

    public int getNSheJiQD() {
        return nSheJiQD;
    }

    public void setNSheJiQD(int nSheJiQD) {
        this.nSheJiQD = nSheJiQD;
    }

    public String getStrLouHao() {
        return strLouHao;
    }

    public void setStrLouHao(String strLouHao) {
        this.strLouHao = strLouHao;
    }

    public int getNAvgHD() {
        return nAvgHD;
    }

    public void setNAvgHD(int nAvgHD) {
        this.nAvgHD = nAvgHD;
    }

    public int getNMinHD() {
        return nMinHD;
    }

    public void setNMinHD(int nMinHD) {
        this.nMinHD = nMinHD;
    }

    public int getNMaxHD() {
        return nMaxHD;
    }

    public void setNMaxHD(int nMaxHD) {
        this.nMaxHD = nMaxHD;
    }

    public int getNSheJiHD() {
        return nSheJiHD;
    }

    public void setNSheJiHD(int nSheJiHD) {
        this.nSheJiHD = nSheJiHD;
    }

    public String getStrLouCeng() {
        return strLouCeng;
    }

    public void setStrLouCeng(String strLouCeng) {
        this.strLouCeng = strLouCeng;
    }

    public byte getBCeLiangJiaoDu() {
        return bCeLiangJiaoDu;
    }

    public void setBCeLiangJiaoDu(byte bCeLiangJiaoDu) {
        this.bCeLiangJiaoDu = bCeLiangJiaoDu;
    }

    /**
     * After Parse this is the clamped count, so it matches the length of bArrTestData divided by
     * four.
     */
    public int getNCeDianNum() {
        return nCeDianNum;
    }

    /**
     * Unlike Parse, the setter does not check the value against bArrTestData, so the two can drift
     * apart.
     */
    public void setNCeDianNum(int nCeDianNum) {
        this.nCeDianNum = nCeDianNum;
    }

    public int getNGJType() {
        return nGJType;
    }

    public void setNGJType(int nGJType) {
        this.nGJType = nGJType;
    }

    public String getStrZhouXianNo() {
        return strZhouXianNo;
    }

    public void setStrZhouXianNo(String strZhouXianNo) {
        this.strZhouXianNo = strZhouXianNo;
    }

    public String getStrGjName() {
        return strGjName;
    }

    public void setStrGjName(String strGjName) {
        this.strGjName = strGjName;
    }

    public String getStrDevNo() {
        return strDevNo;
    }

    public void setStrDevNo(String strDevNo) {
        this.strDevNo = strDevNo;
    }

    public String getStrDeviceType() {
        return strDeviceType;
    }

    public void setStrDeviceType(String strDeviceType) {
        this.strDeviceType = strDeviceType;
    }

    public String getStrProjNote() {
        return strProjNote;
    }

    public void setStrProjNote(String strProjNote) {
        this.strProjNote = strProjNote;
    }

    public Double getDWeiDu() {
        return dWeiDu;
    }

    public void setDWeiDu(Double dWeiDu) {
        this.dWeiDu = dWeiDu;
    }

    public Double getDJingDu() {
        return dJingDu;
    }

    public void setDJingDu(Double dJingDu) {
        this.dJingDu = dJingDu;
    }

    public String getStrDingWeiAddr() {
        return strDingWeiAddr;
    }

    public void setStrDingWeiAddr(String strDingWeiAddr) {
        this.strDingWeiAddr = strDingWeiAddr;
    }

    public String getStrXiangMuName() {
        return strXiangMuName;
    }

    public void setStrXiangMuName(String strXiangMuName) {
        this.strXiangMuName = strXiangMuName;
    }

    public String getStrProjName() {
        return strProjName;
    }

    public void setStrProjName(String strProjName) {
        this.strProjName = strProjName;
    }

    public String getStrWeiTuoNO() {
        return strWeiTuoNO;
    }

    public void setStrWeiTuoNO(String strWeiTuoNO) {
        this.strWeiTuoNO = strWeiTuoNO;
    }

    public Long getLGjId() {
        return lGjId;
    }

    /**
     * The identifier is a boxed Long, so the setter accepts null, unlike the 0 default.
     */
    public void setLGjId(Long lGjId) {
        this.lGjId = lGjId;
    }

    /**
     * Hands out the live list, so adding to it changes this record directly.
     */
    public List<Integer> getnHouDuList() {
        return nHouDuList;
    }

    public void setnHouDuList(List<Integer> nHouDuList) {
        this.nHouDuList = nHouDuList;
    }

    /**
     * Only a stored value; nothing here works it out from nHouDuList.
     */
    public float getfHouDuBZC() {
        return fHouDuBZC;
    }

    public void setfHouDuBZC(float fHouDuBZC) {
        this.fHouDuBZC = fHouDuBZC;
    }

}
