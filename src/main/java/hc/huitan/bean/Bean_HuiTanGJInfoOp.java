/*
 * Converts a tester's component record between a raw byte packet and the shared HuiTanGJInfo
 * singleton, and builds two fixed-size export records from a HuiTanGJInfo. Parse checks the packet
 * length and takes the device name from BlueServiceManager's bound service or from BleBlueService,
 * according to a stored preference. It then decodes the header, strength results, per-area
 * carbonation and rebound blocks and optional coordinates, and SetGjInfo scales those values and
 * copies them onto HuiTanGJInfo.getInstance(). getBeanArrByte turns a HuiTanGJInfo back into the
 * packet layout, undoing the curve remap with getDevQuXian. getPCTypeByteArr and getPCTypeByteArrs
 * write 4044- and 72684-byte records, re-parsing the rebound and carbonation bytes through the
 * Bean_HuiTanInfo and Bean_HuiTanTanHuaInfo singletons, while substrings from
 * Const_HTTestPara.judgeDevType choose versions, curve numbering and rating offsets throughout.
 */
package hc.huitan.bean;

import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Str;
import hc.huitan.constant.Const_HTTestPara;
import hc.huitan.math.Math_HTCalculate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds the fields of the last parsed packet in a lazily created singleton; Parse overwrites or
 * resets its packet fields on each complete packet, so the next record does not inherit the
 * previous one's values.
 */
public class Bean_HuiTanGJInfoOp {
    private  static  Bean_HuiTanGJInfoOp instance=null;
    public  static  Bean_HuiTanGJInfoOp getInstance() {
        if(instance==null) {
            instance=new Bean_HuiTanGJInfoOp();
        }
        return(instance);
    }
    private String[] strArrDeviceName;
    private String    strDeviceName="";                 	//设备型号
    private String strDevNo="" ;              //设备唯一的ID号
    private  short   nVervisons=0;                 	   //通讯协议版本
    /**
     * Raw 21-byte delegate-number field kept as bytes; SetGjInfo turns it into text except for
     * HT225T devices.
     */
    private byte[] bArrWeiTuoNo=new byte[21];             	//委托编号
    private String strGjNo="";              			       //构件编号
    private String strGjName="";                        //构件名称
    private byte   bYXCeQuNum;      	//有效测区
    /**
     * Count of stored measuring areas; Parse uses it to size the carbonation and rebound blocks
     * and to find where the coordinates start.
     */
    private byte 	bValidCeQu=10;      	//有效测区
    /**
     * Curve index after Parse's remap from device numbering to app numbering; getDevQuXian maps it
     * back when a packet is rebuilt.
     */
    private byte 	bQuXian;                          //曲线
    private byte   bFangXiang=0;                           //构件方向
    private byte   bJiaoDu=3;                               //构件角度
    private byte   bShiDu=0;                                 //构件湿度
    private byte   bMoType=0;                                //模具型号
    private  byte  bQingJieDu=0;                             //模具清洁度

    private short 	nSec=0;                                 //测试时间
    private short 	nMin=0;
    private short    nHour=0;
    private short    nDay=0;
    private short 	nMonth=0;
    private  short   nYear=0;
    private String strTestTime="";
    /**
     * Calibration date text built from the BCD bytes 79–81; it stays null until the first complete
     * packet is parsed.
     */
    private String strJZTime;
    private  byte	bLeiXing=0;	                        //类型
    private byte	bSheJiQiangDu=3;                        //设计强度
    private byte 	bCeQuNum;
    private byte    bCeMian;
    private byte  bBengSong;
    private byte  bFangFa; //检测方法
    private String strPicAdress1="";                   //构件头像的的文件名称
    private String strPicAdress2="";               //存储的图片路径
    private String strImgCreateTime="";              //图片创建时间
    private String strUpdateTime="";                     //更新时间
   private String strBildingNo="";
    private String strFloor="";
    private String strNote="";                                   //备注
    private  int nUpLoadStatu=1;                             //上传状态
    public  boolean bSelect=false;                              //是否被选中
    public  boolean bTiChuData=false;
    public  boolean bCreateContinue=false;                       //是否从新检测
    /**
     * True when the packet's version uses 10-byte carbonation records per area instead of 8.
     */
    public  boolean bPaseTanHua4=false;
    public  String latitude="";                                  //纬度
    public  String longitude="";
    private  short sGJno;                                  //构件编号

    /**
     * These four strength fields hold the raw shorts as sent; SetGjInfo divides them and treats
     * 10000 or more as a no-value marker for minimum, average and deviation.
     */
    private  short sQDMin;                                  //抗压强度最小值(MPa)
    private short sQDPingJun;                                 //抗压强度平均值(MPa)
    private  short sQDTsDing;                               //抗压强度推定值(MPa)
    private  short sQDBiaoCha;                                //抗压强度标准差(MPa)
    private  short sTanHuaMaxCQ;                               //最大碳化测区
    private  short sTanHuaMinCQ;
    private  float fTanHuaChaZhi;                                //碳化深度(最大碳化深度与最小碳化深度的差值)
    private  float fTanHuaAvg;                               //碳化平均深度
    /**
     * Rebound block, 24 bytes per valid area, taken from the packet right after the carbonation
     * block.
     */
    private byte[] bArrHuiTanData;
    /**
     * Carbonation block, 10 or 8 bytes per area depending on bPaseTanHua4.
     */
    private byte[] bArrTanHuaData;   //存储的碳化值

    /**
     * Decodes one complete packet into this object's fields and then pushes them to HuiTanGJInfo
     * through SetGjInfo. A null or short packet returns at once, so the previous record stays in
     * place both here and on the shared HuiTanGJInfo. The device name is settled first because the
     * curve remap, the calibration-date clearing and SetGjInfo's scaling all branch on it.
     */
    public void Parse(byte[] bArrData)
    {
        if(!isPacketComplete(bArrData)){
            return;
        }
        // A missing preference counts as true and selects the name of BlueServiceManager's bound
        // service, which is empty when no service is bound; false selects BleBlueService's current
        // name.
        if(Util_Sp.getSpBoolean("huitanType")==null||  Util_Sp.getSpBoolean("huitanType")){
         if(BlueServiceManager.bindService!=null){
             this.strDeviceName=BlueServiceManager.bindService.getDevName();
         }else{
             this.strDeviceName="";
         }
        }else{
           this.strDeviceName= BleBlueService.getInstance().currentBleName;
        }

        // The device serial comes from the Bean_RemoteDevInfo singleton, trimmed, and not from
        // this packet.
        this.strDevNo=Bean_RemoteDevInfo.getInstance().strDevNo.trim();
         // Bytes 0–1 hold the protocol version, which later decides whether bytes 70–71 are read,
         // whether the type byte is flipped and whether carbonation records are 10 or 8 bytes
         // long.
         this.nVervisons=Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,0,2),true);
        // Bytes 2–22 hold the delegate number and the 41 bytes from 23 the component number; the
        // component name is not in the packet and is cleared.
        bArrWeiTuoNo=Util_BytesTransUtil.getInstance().GetPartByte(bArrData,2,21);
        strGjNo=Util_BytesTransUtil.getInstance().getStringWith0(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,23,41));
        strGjName="";
        // Bytes 64 and 65 are the two area counts; byte 65 is the one isPacketComplete checked,
        // and it sizes the data blocks.
        bYXCeQuNum=bArrData[64];
        bValidCeQu =bArrData[65];
        bQuXian=bArrData[66];
        // For the judgeDevType[0] family, device curve numbers are moved to the app's numbering.
        // For example, device 7 becomes 6, device 26 becomes 25, 34–37 become 37–40, and 29,
        // values up to 6 and any other unlisted values pass through unchanged.
        if(strDeviceName.contains(Const_HTTestPara.judgeDevType[0])){
            if(bQuXian>6&&bQuXian<=26){ //与回弹法区线对应
                bQuXian-=1;
            }else if(bQuXian==27){
                bQuXian=33;
            }else if(bQuXian==28){
                bQuXian=34;
            }else if(bQuXian==30){
                bQuXian=28;
            }else if(bQuXian==31){
                bQuXian=30;
            }else if(bQuXian==32){
                bQuXian=35;
            }else if(bQuXian==33){
                bQuXian=36;
            }else if(bQuXian>=34&&bQuXian<=37){
                bQuXian+=3;
            }

        }
        bSheJiQiangDu=bArrData[67];
        bCeQuNum=bArrData[68];
        bCeMian=bArrData[69];

        // Versions 20 and 75 do not carry bytes 70–71. For those versions bBengSong and bJiaoDu
        // are reset to their initial values, 0 and 3.
        if(!(nVervisons==20||nVervisons==75)) { //20版本没有那些参数
            bBengSong = bArrData[70];
            bJiaoDu = bArrData[71];//构件角度

        }else{
            bBengSong = 0;
            bJiaoDu = 3;
        }
        // This runs after the remap above, so it tests the app-side curve 19, which comes from
        // device curve 20. When the pump byte is 0 it becomes curve 32. getDevQuXian sends 32 back
        // as 20.
        if(strDeviceName.contains(Const_HTTestPara.judgeDevType[0])&&bQuXian==19){
            if(bBengSong==0){
                bQuXian=32;
            }
        }

        // Bytes 72–78 are the method and the test time; these time bytes are plain binary, unlike
        // the BCD calibration date that follows.
        bFangFa=bArrData[72];
        nYear = bArrData[73];
        nMonth = bArrData[74];
        nDay = bArrData[75];
        nHour = bArrData[76];
        nMin = bArrData[77];
        nSec = bArrData[78];

        // formatDate pads each part to two digits, so a month byte of 7 becomes "07"; the "20"
        // century prefix is fixed.
        strTestTime="20"+formatDate(nYear)+"-"+formatDate(nMonth)+"-"+formatDate(nDay) + " "+formatDate(nHour)+":"+formatDate(nMin)+":"+formatDate(nSec);
        // Bytes 79–81 are BCD: 0x12 gives 1*10 + 2 = 12. The n* time fields are reused here, so
        // after Parse they hold the calibration date, not the test time.
        nYear = (byte)((bArrData[79] >> 4) * 10 + (bArrData[79] & 0xf));
        nMonth = (byte)((bArrData[80] >> 4) * 10 + (bArrData[80] & 0xf));
        nDay = (byte)((bArrData[81] >> 4) * 10 + (bArrData[81] & 0xf));
         strJZTime="20"+formatDate(nYear)+"-"+formatDate(nMonth) + "-"+formatDate(nDay);

        // Names containing HT225T get empty calibration date text.
        if(strDeviceName.contains("HT225T")){
            strJZTime="";
        }
        // Byte 83 is the type. For version 20 or curve 0 it is stored inverted, so 1 becomes 0 and
        // every other value becomes 1; getBeanArrByte applies the same flip when writing.
        bLeiXing= bArrData[83];
        if(nVervisons==20||bQuXian==0){
            if(bLeiXing==1){
                bLeiXing=0;
            }else{
                bLeiXing=1;
            }
        }
        // Byte 84 is the component index, and bytes 86–93 hold the minimum, average, estimated and
        // standard-deviation strength as raw shorts that SetGjInfo scales.
        sGJno=bArrData[84];
        sQDMin=Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,86,2));

        sQDPingJun=Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,88,2));

        sQDTsDing=Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,90,2));

        sQDBiaoCha=Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,92,2));
        // Bytes 96–99 hold the carbonation average and difference in hundredths, so a raw 125
        // becomes 1.25; bytes 100–103 name the areas with the largest and smallest carbonation.
        fTanHuaAvg=Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,96,2))/100f;
        fTanHuaChaZhi=Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,98,2))/100f;
        sTanHuaMaxCQ=Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,100,2));
        sTanHuaMinCQ=Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,102,2));

        int nGpsIndex;
        // These five versions carry 10 bytes of carbonation per area and the rest carry 8. Both
        // carry 24 rebound bytes per area, so with 10 areas the blocks end at 104+100+240 = 444 or
        // at 104+80+240 = 424, which is where the optional coordinates begin.
        if(nVervisons==50||nVervisons==450||nVervisons==550||nVervisons==20||nVervisons==75){
            bPaseTanHua4=true;
            bArrTanHuaData=Util_BytesTransUtil.getInstance().GetPartByte(bArrData,104, 10 * bValidCeQu);
            bArrHuiTanData=Util_BytesTransUtil.getInstance().GetPartByte(bArrData,104 + 10 * bValidCeQu,24*  bValidCeQu);
            nGpsIndex=104 + 10 * bValidCeQu + 24 * bValidCeQu;
        }else{
            bPaseTanHua4=false;
            bArrTanHuaData=Util_BytesTransUtil.getInstance().GetPartByte(bArrData,104, 8 * bValidCeQu);
            bArrHuiTanData=Util_BytesTransUtil.getInstance().GetPartByte(bArrData,104 + 8 *  bValidCeQu,24*  bValidCeQu);
            nGpsIndex=104 + 8 * bValidCeQu + 24 * bValidCeQu;
        }
        // Coordinates are read only when at least 20 bytes follow the blocks: 10 bytes of latitude
        // text and then 10 of longitude. With a start of 444, a 464-byte packet qualifies.
        if(bArrData.length>nGpsIndex&&(bArrData.length-nGpsIndex>=20)){ //有经纬度
            latitude=Util_BytesTransUtil.getInstance().getStringWith0(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,nGpsIndex,10));
            longitude=Util_BytesTransUtil.getInstance().getStringWith0(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,nGpsIndex+10,10));

        }else{
            latitude="";
            longitude="";
        }
        // The packet does not carry these fields, so they are reset to defaults, because this
        // singleton still holds the previous record's values.
        strPicAdress1="";                   //构件头像的的文件名称
        strPicAdress2="";               //存储的图片路径
        strImgCreateTime="";              //图片创建时间
        strUpdateTime="";                     //更新时间
        strBildingNo="";
        strFloor="";
        strNote="";
        nUpLoadStatu=1;                             //上传状态
        bSelect=false;                              //是否被选中
        bTiChuData=false;
        bCreateContinue=false;
        bFangXiang=0;
        bShiDu=0;                                 //构件湿度
        bMoType=0;                                //模具型号
        bQingJieDu=0;

        // Must run after every field above is set, since it copies them onto the shared
        // HuiTanGJInfo.
        SetGjInfo();
    }

    /**
     * Zero-pads to at least two digits. Larger values and negatives keep their full text, so -3
     * gives "-3".
     */
    public String formatDate(int date){
        return  String.format("%02d", date);
    }

    /**
     * Accepts a packet only if it has the 104-byte header plus a full record for every area
     * counted in byte 65. Records are 34 bytes (10 carbonation + 24 rebound) for the five listed
     * versions and 32 otherwise. A negative count, which comes from a signed byte above 127, is
     * rejected. For example, version 50 with 10 areas needs 444 bytes.
     */
    private boolean isPacketComplete(byte[] bArrData){
        if(bArrData==null||bArrData.length<104){
            return false;
        }
        short nVer=Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(bArrData,0,2),true);
        int nCeQu=bArrData[65];
        if(nCeQu<0){
            return false;
        }
        int nStride=(nVer==50||nVer==450||nVer==550||nVer==20||nVer==75)?34:32;
        return bArrData.length>=104+nStride*nCeQu;
    }

    /**
     * Copies the parsed fields onto HuiTanGJInfo.getInstance(), scaling raw shorts into floats,
     * clearing project fields the packet lacks and deriving the two level ratings from the device
     * family. It reads this object's fields, so its results reflect whatever the last complete
     * Parse left.
     */
    public void SetGjInfo(){
        // Project data does not come from the device. The coordinates default to -1.0 and are
        // replaced at the end only when Parse found both strings.
        HuiTanGJInfo.getInstance().setStrWeiTuoNO("");
        HuiTanGJInfo.getInstance().setStrProjName("");
        HuiTanGJInfo.getInstance().setStrProjAddr("");
        HuiTanGJInfo.getInstance().setStrWeiTuoDate("");
        HuiTanGJInfo.getInstance().setStrProjNote("");
        HuiTanGJInfo.getInstance().setStrAddr("");
        HuiTanGJInfo.getInstance().setDJingDu(-1.0);
        HuiTanGJInfo.getInstance().setDWeiDu(-1.0);
        HuiTanGJInfo.getInstance().setStrDevNo(strDevNo);
        HuiTanGJInfo.getInstance().setStrDeviceName(strDeviceName);
        HuiTanGJInfo.getInstance().setNVervisons(nVervisons);
        // HT225T records carry no delegate number; other devices decode the raw 21 bytes,
        // replacing the empty value set above.
        if(strDeviceName.contains("HT225T")){
            HuiTanGJInfo.getInstance().setStrWeiTuoNO("");
        }else{
            HuiTanGJInfo.getInstance().setStrWeiTuoNO( Util_BytesTransUtil.getInstance().getStringWith0(bArrWeiTuoNo));
        }
        HuiTanGJInfo.getInstance().setStrGjNo(strGjNo);
       HuiTanGJInfo.getInstance().setStrGjName(strGjName);
        HuiTanGJInfo.getInstance().setBYXCeQuNum(bYXCeQuNum);
         HuiTanGJInfo.getInstance().setBValidCeQu(bValidCeQu);
         HuiTanGJInfo.getInstance().setBQuXian(bQuXian);
          HuiTanGJInfo.getInstance().setBCeQuNum(bCeQuNum);
         HuiTanGJInfo.getInstance().setBCeMian(bCeMian);
         HuiTanGJInfo.getInstance().setBBengSong(bBengSong);
         HuiTanGJInfo.getInstance().setBJiaoDu(bJiaoDu);
          HuiTanGJInfo.getInstance().setBFangFa(bFangFa);
         HuiTanGJInfo.getInstance().setStrUpdateTime(strUpdateTime);
         HuiTanGJInfo.getInstance().setStrTestTime(strTestTime);
         HuiTanGJInfo.getInstance().setStrJZTime(strJZTime);
         HuiTanGJInfo.getInstance().setBLeiXing(bLeiXing);
        HuiTanGJInfo.getInstance().setSGJno(sGJno);


        HuiTanGJInfo.getInstance().setBSheJiQiangDu(bSheJiQiangDu);


        // Raw values under 10000 are tenths of MPa, so 253 gives 25.3. A value of 10000 or more
        // becomes the -1000 marker, which getBeanArrByte writes back as 10000 because it is
        // negative.
        if(sQDMin<10000){
            HuiTanGJInfo.getInstance().setFQDMin(sQDMin/10f);
        }else{
            HuiTanGJInfo.getInstance().setFQDMin(-1000f);
        }
        if(sQDPingJun<10000){
                // judgeDevType[3] devices on curve 2 send the average in hundredths, so 2530 gives
                // 25.3; every other case uses tenths.
                if(strDeviceName.contains(Const_HTTestPara.judgeDevType[3])&&bQuXian==2){
                    HuiTanGJInfo.getInstance().setFQDPingJun(sQDPingJun/100f);
                }else{
                    HuiTanGJInfo.getInstance().setFQDPingJun(sQDPingJun/10f);
                }
        }else{
            HuiTanGJInfo.getInstance().setFQDPingJun(-1000f);
        }

        // Estimated strength of 100 or more is in tenths. Below 100, a value equal to the first
        // entry of getTuiDingQDJiZhi for this curve and type is stored as that entry minus 5, one
        // equal to the second entry as that entry plus 5, and anything else as tenths. Values of
        // 10000 or more are stored unscaled.
        if(sQDTsDing<10000){
            if(sQDTsDing>=100){
                HuiTanGJInfo.getInstance().setFQDTsDing(sQDTsDing/10f);
            }else{
                if(sQDTsDing==Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bLeiXing)[0]){
                    HuiTanGJInfo.getInstance().setFQDTsDing(sQDTsDing-5);
                }else if(sQDTsDing==Math_HTCalculate.getInstance().getTuiDingQDJiZhi(bQuXian,bLeiXing)[1]){
                    HuiTanGJInfo.getInstance().setFQDTsDing(sQDTsDing+5);
                }else{
                    HuiTanGJInfo.getInstance().setFQDTsDing(sQDTsDing/10f);
                }
            }

        }else{
            HuiTanGJInfo.getInstance().setFQDTsDing(sQDTsDing);
        }
        // Standard deviation is in hundredths, so 345 gives 3.45; 10000 or more gives -1000.
        if(sQDBiaoCha<10000){
            HuiTanGJInfo.getInstance().setFQDBiaoCha(sQDBiaoCha/100f);
        }else{
            HuiTanGJInfo.getInstance().setFQDBiaoCha(-1000f);
        }

        // Only the average carbonation depth is passed on here. The difference and extreme-area
        // values read in Parse are not set, and getBeanArrByte recomputes the difference from the
        // raw records.
        HuiTanGJInfo.getInstance().setFTanHuaAvg(fTanHuaAvg);
        HuiTanGJInfo.getInstance().setBArrTanHuaData(bArrTanHuaData);
        HuiTanGJInfo.getInstance().setBArrHuiTanData(bArrHuiTanData);
        HuiTanGJInfo.getInstance().setStrPicAdress1(strPicAdress1);
        HuiTanGJInfo.getInstance().setStrPicAdress2(strPicAdress2);
        HuiTanGJInfo.getInstance().setStrImgCreateTime(strImgCreateTime);
        HuiTanGJInfo.getInstance().setStrBildingNo(strBildingNo);
        HuiTanGJInfo.getInstance().setStrFloor(strFloor);
        HuiTanGJInfo.getInstance().setNUpLoadStatu(nUpLoadStatu);
        HuiTanGJInfo.getInstance().setBSelect(bSelect);
        HuiTanGJInfo.getInstance().setBTiChuData(bTiChuData);
        HuiTanGJInfo.getInstance().setBCreateContinue(bCreateContinue);
        HuiTanGJInfo.getInstance().setBPaseTanHua4(bPaseTanHua4);

        // Both ratings start at the midpoint of a per-family range: the default 78 and 82 give 80,
        // judgeDevType[1] gives 88, judgeDevType[2] gives 83 for either face, [0] gives 80, and
        // [4] and [3] give 74. The order of the checks decides which range wins when a name
        // contains more than one family string.
        int nMin = 78;
        int nMax = 82;
        if (strDeviceName.contains(Const_HTTestPara.judgeDevType[1])){
             nMin = 86;
             nMax = 90;
        }else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[2])){
             // Reads the face from the shared HuiTanGJInfo, which was set from bCeMian above.
             if ( HuiTanGJInfo.getInstance().getBCeMian()==0){
                 nMin = 82;
                 nMax = 84;
             }else{
                 nMin = 81;
                 nMax = 85;
             }
        }else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[0])){
            nMin = 78;
            nMax = 82;
        }else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[4])){
            nMin = 72;
            nMax = 76;
        }else if (strDeviceName.contains(Const_HTTestPara.judgeDevType[3])){
            nMin = 72;
            nMax = 76;
        }
        HuiTanGJInfo.getInstance().setBeforeLvDing((byte) ((nMax + nMin)/2));
        HuiTanGJInfo.getInstance().setBLvDing((byte) ((nMax + nMin)/2));
        // Both strings must be non-empty. Double.parseDouble throws NumberFormatException for text
        // that is not a number, and nothing here catches it.
        if(!latitude.isEmpty()&&!longitude.isEmpty()){
            HuiTanGJInfo.getInstance().setDWeiDu(Double.parseDouble(latitude));//纬度经度
            HuiTanGJInfo.getInstance().setDJingDu(Double.parseDouble(longitude));
        }

    }

    /**
     * Encodes a HuiTanGJInfo back into the packet layout that Parse reads: 104 header bytes plus
     * 34 or 32 bytes per valid area. Before using the version, it overwrites the argument's
     * version from its device name, so the object passed in is changed. Header bytes it does not
     * set stay zero.
     */
    public byte[] getBeanArrByte(HuiTanGJInfo huiTanGJInfo){
        byte[] bArr;
        String nameStr= huiTanGJInfo.getStrDeviceName();
        // Names of three or more characters map to a version by family, with judgeDevType[4]
        // tested before [3]. An unmatched name gets 100, which falls into the 32-byte branch, and
        // a shorter or null name keeps the version the object already had.
        if(nameStr!=null&&nameStr.length()>2){
            if(nameStr.contains(Const_HTTestPara.judgeDevType[0])){
                huiTanGJInfo.setNVervisons((short)50);
            }else if(nameStr.contains(Const_HTTestPara.judgeDevType[1])){
                huiTanGJInfo.setNVervisons((short)450);
            }else if(nameStr.contains(Const_HTTestPara.judgeDevType[2])){
                huiTanGJInfo.setNVervisons((short)550);
            }else if(nameStr.contains(Const_HTTestPara.judgeDevType[4])){
                huiTanGJInfo.setNVervisons((short)75);
            }else if(nameStr.contains(Const_HTTestPara.judgeDevType[3])){
                huiTanGJInfo.setNVervisons((short)20);
            }else{
                huiTanGJInfo.setNVervisons((short)100);
            }
        }
        if(huiTanGJInfo.getNVervisons()==50||
                huiTanGJInfo.getNVervisons()==450||
                huiTanGJInfo.getNVervisons()==550||
                huiTanGJInfo.getNVervisons()==75||
                huiTanGJInfo.getNVervisons()==20){
            // With 10 valid areas, this gives 444 bytes for the 34-byte versions and 424 for the
            // others.
            bArr =new byte[huiTanGJInfo.getBValidCeQu() *34+104];
        }else{
            bArr =new byte[huiTanGJInfo.getBValidCeQu() *32+104];
        }

        byte[] nVersion= Util_BytesTransUtil.getInstance().getBytes(huiTanGJInfo.getNVervisons(),true);
        System.arraycopy(nVersion, 0, bArr, 0,nVersion.length);

        // Text fields go to the offsets Parse reads them from: the delegate number at 2 and the
        // component number at 23.
        byte[] sWeiTuo=Util_BytesTransUtil.getInstance().getbytes(huiTanGJInfo.getStrWeiTuoNO());
        System.arraycopy(sWeiTuo, 0, bArr, 2,sWeiTuo.length);
        byte[] sGJName=Util_BytesTransUtil.getInstance().getbytes(huiTanGJInfo.getStrGjNo());
        System.arraycopy(sGJName, 0, bArr, 23,sGJName.length);

        bArr[64]=huiTanGJInfo.getBYXCeQuNum();
        bArr[65]=huiTanGJInfo.getBValidCeQu();
        // The curve mapping depends on the device name in the argument.
        bArr[66]=getDevQuXian(huiTanGJInfo.getBQuXian(), nameStr);
        bArr[67]=huiTanGJInfo.getBSheJiQiangDu();
        bArr[68]=huiTanGJInfo.getBCeQuNum();
        bArr[69]=huiTanGJInfo.getBCeMian();
        bArr[70]=huiTanGJInfo.getBBengSong();
        bArr[71]=huiTanGJInfo.getBJiaoDu();
        bArr[72]=huiTanGJInfo.getBFangFa();
        // The test time text must match yyyy-MM-dd HH:mm:ss. The year is written as two digits,
        // and the month is Calendar's zero-based month plus 1. A ParseException is logged and all
        // six bytes are zeroed.
        String dateStr=huiTanGJInfo.getStrTestTime();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
           Date date=  sdf1.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            bArr[73]=(byte)(calendar.get(Calendar.YEAR)%100);
            bArr[74]=(byte)(calendar.get(Calendar.MONTH)+1);
            bArr[75]=(byte)(calendar.get(Calendar.DATE));
            bArr[76]=(byte)(calendar.get(Calendar.HOUR_OF_DAY));
            bArr[77]=(byte)(calendar.get(Calendar.MINUTE));
            bArr[78]=(byte)(calendar.get(Calendar.SECOND));
        }catch (ParseException e){
            e.printStackTrace();
            bArr[73]=0;
            bArr[74]=0;
            bArr[75]=0;
            bArr[76]=0;
            bArr[77]=0;
            bArr[78]=0;
        }

        String dateStr1=huiTanGJInfo.getStrJZTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        try{
            Date date=  sdf2.parse(dateStr1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The calibration date is written as BCD: adding (n/10)*6 turns 12 into 18, which is
            // 0x12, the inverse of Parse's nibble decode.
            int nYear=(calendar.get(Calendar.YEAR)%100);
            bArr[79]=(byte)(nYear+(nYear/10)*6);
            int nMonth=(calendar.get(Calendar.MONTH)+1);
            bArr[80]=(byte)(nMonth+(nMonth/10)*6);
            int nDate=(calendar.get(Calendar.DATE));
            bArr[81]=(byte)(nDate+(nDate/10)*6);
        }catch (ParseException e){
            e.printStackTrace();
            bArr[79]=0;
            bArr[80]=0;
            bArr[81]=0;
        }

        // Same type flip as in Parse, under the same version-20-or-curve-0 rule, so types 0 and 1
        // round-trip.
        bArr[83]=huiTanGJInfo.getBLeiXing();
        if(huiTanGJInfo.getNVervisons()==20||huiTanGJInfo.getBQuXian()==0){
                if(bArr[83]==1){
                    bArr[83]=0;
                }else{
                    bArr[83]=1;
                }
        }
        bArr[84]=(byte)huiTanGJInfo.getSGJno(); //构件编号


        // A negative strength, such as the -1000 marker, is written as 10000; otherwise the value
        // is written in tenths, with the cast truncating the product.
        float fQDMin=huiTanGJInfo.getFQDMin();
        short nQdMin;
        if(fQDMin<0){
            nQdMin=10000;
        }else{
            nQdMin=(short) (fQDMin*10);
        }
        byte[] nQDMin= Util_BytesTransUtil.getInstance().getBytes(nQdMin,true);
        System.arraycopy(nQDMin, 0, bArr, 86,nQDMin.length);

        float fQdPaingJun=huiTanGJInfo.getFQDPingJun();
        short nQDPingJun;
        if(fQdPaingJun<0){
            nQDPingJun=10000;
        }else{
            nQDPingJun=(short) (fQdPaingJun*10);
        }
        byte[] nQDPingJun1= Util_BytesTransUtil.getInstance().getBytes(nQDPingJun,true);
        System.arraycopy(nQDPingJun1, 0, bArr, 88,nQDPingJun1.length);
        // An estimated strength strictly between the first and second entries of getTuiDingQDJiZhi
        // is written in tenths. Otherwise a negative value gives 10000, and any other value,
        // including one at or beyond those entries, is written as its truncated whole number.
        float fQDTsDing=huiTanGJInfo.getFQDTsDing();
        short sQdTsding;
        if(fQDTsDing>Math_HTCalculate.getInstance().getTuiDingQDJiZhi(huiTanGJInfo.getBQuXian(), huiTanGJInfo.getBLeiXing())[0]&&
                fQDTsDing<Math_HTCalculate.getInstance().getTuiDingQDJiZhi(huiTanGJInfo.getBQuXian(), huiTanGJInfo.getBLeiXing())[1]){
            sQdTsding=(short) (fQDTsDing*10);
        }else if(fQDTsDing<0){
            sQdTsding=10000;
        }else{
            sQdTsding=(short) fQDTsDing;
        }

        byte[] nQDTsDing= Util_BytesTransUtil.getInstance().getBytes(sQdTsding,true);
        System.arraycopy(nQDTsDing, 0, bArr, 90,nQDTsDing.length);
        // Standard deviation is written in hundredths, with a negative value as 10000; the average
        // carbonation depth follows at 96, also in hundredths.
        float fQDBiaoCha=huiTanGJInfo.getFQDBiaoCha();
        short nQdBiaoCha;
        if(fQDBiaoCha<0){
            nQdBiaoCha=10000;
        }else{
            nQdBiaoCha=(short)(fQDBiaoCha*100);
        }
        byte[] nQdBIAOCHA= Util_BytesTransUtil.getInstance().getBytes(nQdBiaoCha,true);
        System.arraycopy(nQdBIAOCHA, 0, bArr, 92,nQdBIAOCHA.length);

        short nTanHua=(short) (huiTanGJInfo.getFTanHuaAvg()*100);
        byte[] nshTh= Util_BytesTransUtil.getInstance().getBytes(nTanHua,true);
        System.arraycopy(nshTh, 0, bArr, 96,nshTh.length);

        // 碳化深度差值：各测区碳化平均值中最大与最小之差（百分之一毫米），未测的测区不计
        int nThLen=huiTanGJInfo.getBPaseTanHua4()?10:8;
        short nThMax=-1,nThMin=-1;
        byte[] bArrTh=huiTanGJInfo.getBArrTanHuaData();
        // Each area's record ends in a 2-byte value found nThLen-2 bytes into it: with 10-byte
        // records that is 8, 18, 28 and so on, and i+1 < length keeps both bytes inside the array.
        // Negative values are skipped; if none remain, both extremes stay -1 and the difference is
        // 0. For example, 150, 200 and -1 give 200 - 150 = 50.
        for(int i=nThLen-2;i+1<bArrTh.length;i+=nThLen){
            short sTh=Bean_HuiTanInfo.getShort(bArrTh,i);
            if(sTh>=0&&(nThMax<0||sTh>nThMax)) nThMax=sTh;
            if(sTh>=0&&(nThMin<0||sTh<nThMin)) nThMin=sTh;
        }
        short nChazhi=(short) (nThMax-nThMin);
        byte[] nChaZhi= Util_BytesTransUtil.getInstance().getBytes(nChazhi,true);
        System.arraycopy(nChaZhi, 0, bArr, 98,nChaZhi.length);

        // The blocks are copied at the stored arrays' own lengths: carbonation at 104, and rebound
        // after bCeQu records of 10 or 8 bytes. With no valid areas, both regions stay zero.
        byte bCeQu=huiTanGJInfo.getBValidCeQu();   //画面显示多少区就加载多少区
        if(bCeQu>0){
            if(huiTanGJInfo.getNVervisons()==50||
                    huiTanGJInfo.getNVervisons()==450||
                    huiTanGJInfo.getNVervisons()==550||
                    huiTanGJInfo.getNVervisons()==75||
                    huiTanGJInfo.getNVervisons()==20){

                System.arraycopy(huiTanGJInfo.getBArrTanHuaData(), 0, bArr, 104, huiTanGJInfo.getBArrTanHuaData().length);
                System.arraycopy(huiTanGJInfo.getBArrHuiTanData(), 0, bArr, 104 + bCeQu * 10, huiTanGJInfo.getBArrHuiTanData().length);
            }else{
                System.arraycopy(huiTanGJInfo.getBArrTanHuaData(), 0, bArr, 104, huiTanGJInfo.getBArrTanHuaData().length);
                System.arraycopy(huiTanGJInfo.getBArrHuiTanData(), 0, bArr, 104 + bCeQu * 8, huiTanGJInfo.getBArrHuiTanData().length);
            }
        }
        return bArr;
    }

    /**
     * Maps the curve using this object's last parsed device name.
     */
    private  byte  getDevQuXian(byte bQuXian){
        return  getDevQuXian(bQuXian, strDeviceName);
    }

    /**
     * Reverses Parse's remap for judgeDevType[0] names: 6–25 go back to 7–26, 32 goes to 20 (the
     * pump-off case), 33→27, 34→28, 28→30, 30→31, 35→32, 36→33, 37→34, and 38–40 go to 35–37. App
     * curves 26, 27 and 31 have no device source in Parse and are sent as 9. Other names get the
     * curve back unchanged.
     */
    private  byte  getDevQuXian(byte bQuXian, String strName){
        byte  bQx=bQuXian;
        if(strName!=null&&strName.contains(Const_HTTestPara.judgeDevType[0])){
            if(bQx>5&&bQx<=25){
                bQx+=1;
            }else if(bQx==32){
                bQx=20;
            }else if(bQx==33){
                bQx=27;
            }else if(bQx==34){
                bQx=28;
            }else if(bQx==28){
                bQx=30;
            }else if(bQx==30){
                bQx=31;
            }else if(bQx==35){
                bQx=32;
            }else if(bQx==36){
                bQx=33;
            }else if(bQx==37){
                bQx=34;
            }else if(bQx>=38&&bQx<=40){
                bQx-=3;
            }else if(bQx==26||bQx==27||bQx==31){
                bQx=9;
            }
        }
        return  bQx;
    }

    /**
     * Builds a fixed 4044-byte record for a PC program from a HuiTanGJInfo. Text fields sit at
     * fixed offsets, setting bytes run from 104 to 115, the model name and ratings fill 168–187,
     * the device number sits at 188 and the average carbonation at 228, followed by the per-area
     * rebound and carbonation tables. Bytes not written stay zero.
     */
    public  byte[] getPCTypeByteArr(HuiTanGJInfo huiTanGJInfo){
        int  nNameLen = 47; //检测报告表名
        int nObjNoLen=9;
        byte[] bArr=new byte[4044];
        String  strObjName;
        // The object name falls back to the component number when the name is empty. The name is
        // cut to 47 bytes and the component number at 47 to 9, so the two fields do not overlap.
        if( Util_Str.isEmpty(huiTanGJInfo.getStrGjName())){        //测区对象
            strObjName = huiTanGJInfo.getStrGjNo();
        }else{
            strObjName = huiTanGJInfo.getStrGjName();
        }
        byte[]  bArrProjName=Util_BytesTransUtil.getInstance().getbytes(strObjName);

        int nProjNameLen= bArrProjName==null?0:bArrProjName.length;
        if(nProjNameLen>nNameLen){
            nProjNameLen=nNameLen;
        }

        System.arraycopy(bArrProjName, 0, bArr, 0,nProjNameLen);

        byte  []bArrObjNo=Util_BytesTransUtil.getInstance().getbytes( huiTanGJInfo.getStrGjNo()); //构件编号

        int nObjectNoLen= bArrObjNo==null?0: bArrObjNo.length;
        if(nObjectNoLen>nObjNoLen){
            nObjectNoLen=nObjNoLen;
        }
        System.arraycopy(bArrObjNo, 0, bArr, 47,nObjectNoLen);

        byte  []bArrFangXiang=Util_BytesTransUtil.getInstance().getbytes("");//测面
        System.arraycopy(bArrFangXiang, 0, bArr, 56,  bArrFangXiang.length);

        byte   []bArrLei=new byte[1];
        bArrLei[0]= huiTanGJInfo.getBLeiXing();
        System.arraycopy(bArrLei, 0, bArr, 71,bArrLei.length);

        // The test time text is written as stored, starting at byte 80.
        byte[] bArrTestTime= Util_BytesTransUtil.getInstance().getbytes(huiTanGJInfo.getStrTestTime());
        System.arraycopy(bArrTestTime, 0, bArr, 80,bArrTestTime.length);
        String strDevName = huiTanGJInfo.getStrDeviceName();
        // The design strength label at 104 comes from a family-specific table indexed by the
        // stored level, and an index past the end of the table writes nothing. judgeDevType[4]
        // writes a label only on curve 0, choosing the table by type.
        if(strDevName.contains(Const_HTTestPara.judgeDevType[0])){ //设计强度
            if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_QD_LEVEL.length){
                byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_QD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                System.arraycopy(bSheJiQD, 0, bArr,104,bSheJiQD.length);
            }
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[1])){
            if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_GQD_LEVEL.length){
                byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_GQD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                System.arraycopy(bSheJiQD, 0, bArr,104,bSheJiQD.length);
            }
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[2])){
            if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_GQD_LEVEL.length){
                byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_GQD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                System.arraycopy(bSheJiQD, 0, bArr,104,bSheJiQD.length);
            }
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[3])){
            if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_SHAJIANG_LEVEL.length){
                byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_SHAJIANG_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                System.arraycopy(bSheJiQD, 0, bArr,104,bSheJiQD.length);
            }
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[4])&&huiTanGJInfo.getBQuXian()==0){
            if(huiTanGJInfo.getBLeiXing()==0){
                if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_SHAOZHUAN_LEVEL.length){
                    byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_SHAOZHUAN_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                    System.arraycopy(bSheJiQD, 0, bArr,104,bSheJiQD.length);
                }
            }else{
                if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_DUOZHUAN_LEVEL.length){
                    byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_DUOZHUAN_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                    System.arraycopy(bSheJiQD, 0, bArr,104,bSheJiQD.length);
                }
            }
        }
        bArr[108]= huiTanGJInfo.getBValidCeQu(); //有效测区
        bArr[110]= huiTanGJInfo.getBShiDu();
        // Cleanliness is inverted: 0 is written as 1 and any other value as 0.
        bArr[111]= huiTanGJInfo.getBQingJieDu()==0?(byte)1:(byte)0;
        bArr[112]= huiTanGJInfo.getBJiaoDu();//构件角度
        bArr[113]= huiTanGJInfo.getBCeMian();//测面
        // The curve number at 114 uses the PC numbering for each family; names that match no
        // family leave it 0.
        if(strDevName.contains(Const_HTTestPara.judgeDevType[0])){ //225q
            bArr[114]= getPC225QuXianNo(huiTanGJInfo.getBQuXian());  //与PC不一致
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[1])){  //不用特别处理
            bArr[114]=huiTanGJInfo.getBQuXian();
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[2])){
            bArr[114]=huiTanGJInfo.getBQuXian();
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[3])){
            bArr[114]= getPC20QuXianNo(huiTanGJInfo.getBQuXian(),huiTanGJInfo.getBLeiXing());
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[4])){
            bArr[114]= getPC75QuXianNo(huiTanGJInfo.getBQuXian(),huiTanGJInfo.getBLeiXing());
        }
        // For judgeDevType[0], curve 19 is the pump-on case and 32 the pump-off case from Parse,
        // so the pump byte is forced to match the curve.
        if(strDevName.contains(Const_HTTestPara.judgeDevType[0])){ //225q
            if(huiTanGJInfo.getBQuXian()==19){
                bArr[115]=1;
            }else if(huiTanGJInfo.getBQuXian()==32){
                bArr[115]=0;
            }else{
                bArr[115]= huiTanGJInfo.getBBengSong();
            }
        }else{
            bArr[115]= huiTanGJInfo.getBBengSong();
        }

        // The model text is the part before the first "-", so "HT225T-01" gives "HT225T"; a name
        // without "-" is written as "HT225".
        String strDeviceName=huiTanGJInfo.getStrDeviceName();
        if(strDeviceName.contains("-")){
            strDeviceName=strDeviceName.split("-")[0];
        }else{
            strDeviceName="HT225";
        }
        byte[] bArrDevName= Util_BytesTransUtil.getInstance().getbytes(strDeviceName);
        System.arraycopy(bArrDevName, 0, bArr,168,bArrDevName.length);
        // Ratings are written as offsets from a family base. While the ratings still hold
        // SetGjInfo's midpoints, this yields 0 for [0], 10 for [1], 0 for [2], [3] and [4], and 4
        // (80 - 76) for unmatched names.
        int nMin = 76;
        if (strDevName.contains(Const_HTTestPara.judgeDevType[0])){
            nMin = 80;
        }else if (strDevName.contains(Const_HTTestPara.judgeDevType[1])){
            nMin = 78;
        }else if (strDevName.contains(Const_HTTestPara.judgeDevType[2])){
            nMin = 83;
        }else if (strDevName.contains(Const_HTTestPara.judgeDevType[3])){
            nMin = 74;
        }else if (strDevName.contains(Const_HTTestPara.judgeDevType[4])){
            nMin = 74;
        }

        bArr[186]= (byte) (huiTanGJInfo.getBeforeLvDing()-  nMin); //检测前
        bArr[187]= (byte) (huiTanGJInfo.getBLvDing()- nMin); //检测后

        byte[] bArrDevNo= Util_BytesTransUtil.getInstance().getbytes(huiTanGJInfo.getStrDevNo());
        System.arraycopy(bArrDevNo, 0, bArr,188,bArrDevNo.length);

        // The average depth is written at 228 as the bytes from getBytes(float).
        byte[] bArrTanHuaAvg= Util_BytesTransUtil.getInstance().getBytes(huiTanGJInfo.getFTanHuaAvg());
        System.arraycopy(bArrTanHuaAvg, 0, bArr,228,bArrTanHuaAvg.length);

        // The shared HuiTanGJInfo gets this record's valid-area count and carbonation bytes before
        // the two parse calls, and the carbonation parse is given only the four-reading flag. The
        // resulting lists are copied, and each must hold at least getBValidCeQu() entries, or the
        // get calls below throw.
        HuiTanGJInfo.getInstance().setBValidCeQu(huiTanGJInfo.getBValidCeQu());
        Bean_HuiTanInfo.getInstance().paseHuiTanData(huiTanGJInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> bList=new ArrayList<Bean_HuiTanInfo>();
        bList.addAll(Bean_HuiTanInfo.getInstance().getHTDataList());

        HuiTanGJInfo.getInstance().setBArrTanHuaData(huiTanGJInfo.getBArrTanHuaData());
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(huiTanGJInfo.getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> bTanHuaList=new ArrayList<Bean_HuiTanTanHuaInfo>();
        bTanHuaList.addAll(Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList());

        // Rebound data takes 16 bytes per area from byte 252, so area 2 fills bytes 284–299.
        for (int i = 0; i < huiTanGJInfo.getBValidCeQu(); i++) {  //新回弹数据结构
            int index=i*16;
            for (int j = 0; j < 16; j++) {
                bArr[248+4+index+ j] = bList.get(i).bArrHuiTan[j];
            }
        }
        // Carbonation takes four readings per area from 1538 and one average per area from 1838.
        // Each value is divided by 0.25 and truncated to a byte, so 1.75 becomes 7.
        for (int i=0;i<huiTanGJInfo.getBValidCeQu();i++){  //碳化数据结构
            int index=i*4;
            for (int j = 0; j < 4; j++) {
                bArr[1538+index+ j] = (byte)(bTanHuaList.get(i).fArrData[j]/0.25);
            }
            bArr[1838+i]= (byte)(bTanHuaList.get(i).fTanHuaAvg/0.25);

        }

        return  bArr;

    }


    /**
     * Writes the same content as getPCTypeByteArr into a larger 72684-byte layout. It uses
     * 100-byte name and number fields, puts the calibration date text at 200, and adds longitude
     * and latitude floats at 846 and 850, which read -1.0 when SetGjInfo found no coordinates.
     */
    public  byte[] getPCTypeByteArrs(HuiTanGJInfo huiTanGJInfo){

        int  nNameLen = 100; //检测报告表名
        int nObjNoLen=100;
        byte[] bArr=new byte[72684];
        String  strObjName;
        if( Util_Str.isEmpty(huiTanGJInfo.getStrGjName())){        //测区对象
            strObjName = huiTanGJInfo.getStrGjNo();
        }else{
            strObjName = huiTanGJInfo.getStrGjName();
        }
        byte[]  bArrProjName=Util_BytesTransUtil.getInstance().getbytes(strObjName);

        int nProjNameLen= bArrProjName==null?0:bArrProjName.length;
        if(nProjNameLen>nNameLen){
            nProjNameLen=nNameLen;
        }

        System.arraycopy(bArrProjName, 0, bArr, 0,nProjNameLen);
        byte  []bArrObjNo=Util_BytesTransUtil.getInstance().getbytes( huiTanGJInfo.getStrGjNo()); //构件编号

        int nObjectNoLen= bArrObjNo==null?0: bArrObjNo.length;
        if(nObjectNoLen>nObjNoLen){
            nObjectNoLen=nObjNoLen;
        }
        // The component number starts right after the 100-byte name field.
        System.arraycopy(bArrObjNo, 0, bArr, nNameLen,nObjectNoLen);

        // The calibration date text goes at 200 and the type byte at 215.
        byte[]  bArrApprenticeName=Util_BytesTransUtil.getInstance().getbytes(huiTanGJInfo.getStrJZTime());
        System.arraycopy(bArrApprenticeName, 0, bArr, 200,bArrApprenticeName.length);
        byte[]   bArrConstructUnit =new byte[1];
        bArrConstructUnit[0]= huiTanGJInfo.getBLeiXing();
        System.arraycopy(bArrConstructUnit, 0, bArr, 215,bArrConstructUnit.length);
        byte[] bArrTestTime= Util_BytesTransUtil.getInstance().getbytes(huiTanGJInfo.getStrTestTime());
        System.arraycopy(bArrTestTime, 0, bArr, 300,bArrTestTime.length);

        String strDevName = huiTanGJInfo.getStrDeviceName();
        if(strDevName.contains(Const_HTTestPara.judgeDevType[0])){ //设计强度
            if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_QD_LEVEL.length){
                byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_QD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                System.arraycopy(bSheJiQD, 0, bArr,325,bSheJiQD.length);
            }
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[1])){
            if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_GQD_LEVEL.length){
                byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_GQD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                System.arraycopy(bSheJiQD, 0, bArr,325,bSheJiQD.length);
            }
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[2])){
            if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_GQD_LEVEL.length){
                byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_GQD_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                System.arraycopy(bSheJiQD, 0, bArr,325,bSheJiQD.length);
            }
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[3])){
            if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_SHAJIANG_LEVEL.length){
                byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_SHAJIANG_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                System.arraycopy(bSheJiQD, 0, bArr,325,bSheJiQD.length);
            }
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[4])&&huiTanGJInfo.getBQuXian()==0){
            if(huiTanGJInfo.getBLeiXing()==0){
                if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_SHAOZHUAN_LEVEL.length){
                    byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_SHAOZHUAN_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                    System.arraycopy(bSheJiQD, 0, bArr,325,bSheJiQD.length);
                }
            }else{
                if(huiTanGJInfo.getBSheJiQiangDu()<Const_HTTestPara.HT_DUOZHUAN_LEVEL.length){
                    byte[] bSheJiQD= Util_BytesTransUtil.getInstance().getbytes(Const_HTTestPara.HT_DUOZHUAN_LEVEL[huiTanGJInfo.getBSheJiQiangDu()]);
                    System.arraycopy(bSheJiQD, 0, bArr,325,bSheJiQD.length);
                }
            }
        }

        // Setting bytes 340–354 follow the same rules as bytes 108–115 in getPCTypeByteArr,
        // including the inverted cleanliness and the pump byte forced by curve 19 or 32.
        bArr[340]= huiTanGJInfo.getBValidCeQu(); //有效测区
        bArr[349]= huiTanGJInfo.getBShiDu();
        bArr[350]= huiTanGJInfo.getBQingJieDu()==0?(byte)1:(byte)0;
        bArr[351]= huiTanGJInfo.getBJiaoDu();//构件角度
        bArr[352]= huiTanGJInfo.getBCeMian();//测面
        if(strDevName.contains(Const_HTTestPara.judgeDevType[0])){ //225q
            bArr[353]= getPC225QuXianNo(huiTanGJInfo.getBQuXian());  //与PC不一致
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[1])){  //不用特别处理
            bArr[353]=huiTanGJInfo.getBQuXian();
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[2])){
            bArr[353]=huiTanGJInfo.getBQuXian();
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[3])){
            bArr[353]= getPC20QuXianNo(huiTanGJInfo.getBQuXian(),huiTanGJInfo.getBLeiXing());
        }else if(strDevName.contains(Const_HTTestPara.judgeDevType[4])){
            bArr[353]= getPC75QuXianNo(huiTanGJInfo.getBQuXian(),huiTanGJInfo.getBLeiXing());
        }
        if(strDevName.contains(Const_HTTestPara.judgeDevType[0])){ //225q
            if(huiTanGJInfo.getBQuXian()==19){
                bArr[354]=1;
            }else if(huiTanGJInfo.getBQuXian()==32){
                bArr[354]=0;
            }else{
                bArr[354]= huiTanGJInfo.getBBengSong();
            }
        }else{
            bArr[354]= huiTanGJInfo.getBBengSong();
        }
        // The model prefix at 454 and the ratings at 532–533 use the same rules and bases as in
        // getPCTypeByteArr.
        String strDeviceName=huiTanGJInfo.getStrDeviceName();
        if(strDeviceName.contains("-")){
            strDeviceName=strDeviceName.split("-")[0];
        }else{
            strDeviceName="HT225";
        }
        byte[] bArrDevName= Util_BytesTransUtil.getInstance().getbytes(strDeviceName);
        System.arraycopy(bArrDevName, 0, bArr,454,bArrDevName.length);
        int nMin = 76;
        if (strDevName.contains(Const_HTTestPara.judgeDevType[0])){
            nMin = 80;
        }else if (strDevName.contains(Const_HTTestPara.judgeDevType[1])){
            nMin = 78;
        }else if (strDevName.contains(Const_HTTestPara.judgeDevType[2])){
            nMin = 83;
        }else if (strDevName.contains(Const_HTTestPara.judgeDevType[3])){
            nMin = 74;
        }else if (strDevName.contains(Const_HTTestPara.judgeDevType[4])){
            nMin = 74;
        }
        bArr[532]= (byte) (huiTanGJInfo.getBeforeLvDing()-  nMin); //检测前
        bArr[533]= (byte) (huiTanGJInfo.getBLvDing()- nMin); //检测后

        byte[] bArrDevNo= Util_BytesTransUtil.getInstance().getbytes(huiTanGJInfo.getStrDevNo());
        System.arraycopy(bArrDevNo, 0, bArr,534,bArrDevNo.length);

        // Longitude and then latitude, each narrowed to float before conversion with
        // getBytes(float).
        float nJinDu=huiTanGJInfo.getDJingDu().floatValue();
        byte[] bArrJinDu= Util_BytesTransUtil.getInstance().getBytes(nJinDu);
        System.arraycopy(bArrJinDu, 0, bArr,846,bArrJinDu.length);

        float nWeiDu=huiTanGJInfo.getDWeiDu().floatValue();
        byte[] bArrWeiDu= Util_BytesTransUtil.getInstance().getBytes(nWeiDu);
        System.arraycopy(bArrWeiDu, 0, bArr,850,bArrWeiDu.length);

        byte[] bArrTanHuaAvg= Util_BytesTransUtil.getInstance().getBytes(huiTanGJInfo.getFTanHuaAvg());
        System.arraycopy(bArrTanHuaAvg, 0, bArr,854,bArrTanHuaAvg.length);


        // Same shared-state order and list-size requirement as in getPCTypeByteArr.
        HuiTanGJInfo.getInstance().setBValidCeQu(huiTanGJInfo.getBValidCeQu());
        Bean_HuiTanInfo.getInstance().paseHuiTanData(huiTanGJInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> bList=new ArrayList<Bean_HuiTanInfo>();
        bList.addAll(Bean_HuiTanInfo.getInstance().getHTDataList());

        HuiTanGJInfo.getInstance().setBArrTanHuaData(huiTanGJInfo.getBArrTanHuaData());
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(huiTanGJInfo.getBPaseTanHua4());
        List<Bean_HuiTanTanHuaInfo> bTanHuaList=new ArrayList<Bean_HuiTanTanHuaInfo>();
        bTanHuaList.addAll(Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList());

        // Rebound takes 16 bytes per area from 878; carbonation readings start at 26078 and the
        // per-area averages at 31678, each divided by 0.25.
        for(int i=0;i<huiTanGJInfo.getBValidCeQu();i++){  //新回弹数据结构
            int index=i*16;
            for(int j=0;j<16;j++){
                bArr[878+index+j] = bList.get(i).bArrHuiTan[j];
            }
        }
        for(int i=0;i<huiTanGJInfo.getBValidCeQu();i++){  //碳化数据结构
            int index=i*4;
            for(int j=0;j<4;j++){
                bArr[26078+index+j] = (byte) (bTanHuaList.get(i).fArrData[j]/0.25);
            }
            bArr[31678+ i] = (byte) (bTanHuaList.get(i).fTanHuaAvg/0.25);
        }

        return  bArr;
    }

    /**
     * Returns the four IEEE 754 bytes of f with the lowest byte first: the loop writes them
     * highest first, and the copy is then reversed in place. For example, 1.0f is 0x3F800000,
     * which gives 00 00 80 3F.
     */
    public static  byte[] float2byte(float f) {

        int intBits = Float.floatToIntBits(f);
        byte[] byte_src=new byte[4];

        for (int i = 0; i < 4; i++) {
            byte_src[i] =  (byte) (intBits >> (24 - i * 8));
        }

        byte[] byte_src2=new byte[byte_src.length];

        System.arraycopy(byte_src, 0, byte_src2, 0,byte_src2.length);

        // 高低位翻转
        int size = byte_src2.length;
        byte temp;
        for (int i = 0; i < size / 2; i++) {
            temp = byte_src2[i];
            byte_src2[i] = byte_src2[size - i - 1];
            byte_src2[size - i - 1] = temp;
        }
        return byte_src2;
    }
    /**
     * Maps curve and type to the PC curve number for judgeDevType[3]. Curve 0 gives 1 for type 0
     * and 0 otherwise; curve 1 gives 2–7 for types 0–5 and 8 for any other type; curve 2 gives 9
     * for type 0 and 10 otherwise; any other curve gives 0.
     */
    private  byte getPC20QuXianNo(byte quxian,byte leixing){
        if(quxian==0){
            if(leixing==0){
                return  (byte)1;
            }else{
                return  (byte)0;
            }
        }else if(quxian==1){
            if(leixing==0){
                return 2;
            }else if(leixing==1){
                return  3;
            }else if(leixing==2){
                return  4;
            }else if(leixing==3){
                return  5;
            }else if(leixing==4){
                return  6;
            }else if(leixing==5){
                return  7;
            }else{
                return  8;
            }
        }else if(quxian==2){
            if(leixing==0){
                return  9;
            }else{
                return  10;
            }
        }
        return (byte)0;
    }
    /**
     * Maps judgeDevType[0] app curves to PC numbers. Ranges shift by fixed amounts: up to 6 by +1,
     * 7–9 by +2, 10–12 by +7, 13–17 by +9, 26–30 by -14, and 33 and up by +2. Curves 18–25, 31 and
     * 32 are mapped one by one. For example, 11 gives 18, 19 gives 20 and 32 gives 31.
     */
    private  byte  getPC225QuXianNo(byte quxian){
        if(quxian<=6){
            return  (byte)(quxian+1);
        }else if(quxian<=9){
            return  (byte)(quxian+2);
        }else if(quxian<=12){
            return  (byte)(quxian+7);
        }else if(quxian<=17){
            return  (byte)(quxian+9);
        }else if(quxian==18){
            return  28;
        }else if(quxian==19){
            return  20;
        }else if(quxian==20){
            return  32;
        }else if(quxian==21){
            return  27;
        }else if(quxian==22){
            return  33;
        }else if(quxian==23){
            return  30;
        }else if(quxian==24){
            return  29;
        }else if(quxian==25){
            return  34;
        }else if(quxian<=30){
            return  (byte)(quxian-14);
        }else if(quxian==31){
            return  (byte)21;
        }else if(quxian==32){
            return  (byte)31;
        }else if(quxian>=33){
            return  (byte)(quxian+2);
        }else{
            return  (byte)10;
        }
    }
    /**
     * For judgeDevType[4], curve 0 sends the type byte itself as the curve number, and any other
     * curve sends 0.
     */
    private  byte getPC75QuXianNo(byte quxian,byte leixing){
       if(quxian==0){
           return  leixing;
       }else{
           return 0;
       }
    }


}
