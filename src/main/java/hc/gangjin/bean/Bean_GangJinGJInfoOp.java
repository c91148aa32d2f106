/*
 * Decodes a rebar measurement record received as bytes from a connected Bluetooth device and
 * copies the decoded values into the shared GangJinGJInfo record. Parse reads the connected device
 * name from the classic or the BLE service, chosen by a stored preference. It then hands the bytes
 * to the GY71, GY21, GY31 or GY91 parser by substring match, and each parser reads fields at fixed
 * byte offsets into this singleton's private fields. setGJData then pushes all of those fields to
 * GangJinGJInfo, so any field a parser does not assign keeps the value from an earlier call.
 * Lookup tables in Const_GangJin_TestPara translate indexes into diameters, spacings and tolerance
 * pairs.
 */
package hc.gangjin.bean;

import android.util.Log;

import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Sp;
import hc.gangjin.constant.Const_GangJin_TestPara;

/**
 * Holds one decoded record at a time in its fields; the single instance is reused for every Parse
 * call, so each parse overwrites earlier values only where it assigns them.
 */
public class Bean_GangJinGJInfoOp {


    private static Bean_GangJinGJInfoOp mInstance;

    /**
     * Created on the first call and returned on every later call, so all callers read and write
     * the same parsed fields.
     */
    public static Bean_GangJinGJInfoOp getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_GangJinGJInfoOp();
        }
        return mInstance;
    }

    /**
     * Dispatch depends on the connected device name, not on anything in the bytes. A null array,
     * or a name matching no model, skips parsing, but setGJData still runs and republishes the
     * current field values. Names are tested in the order GY71, GY21, GY31, GY91, so a name
     * containing more than one of these goes to the first match.
     */
    public void Parse(byte b_data[]) {
        if(null != b_data) {
            // 1，设定钢筋记录参数
            String sGJ = "";
            // true selects the classic Bluetooth service and false the BLE service as the source
            // of the device name.
            boolean gangjinType = Util_Sp.getSpBoolean("gangjinType");
            if (gangjinType){//经典
                // If no classic service is bound, sGJ stays empty and no parser matches.
                if (BlueServiceManager.bindService != null){
                    sGJ = BlueServiceManager.bindService.getBTName();// 经典蓝牙方式设备名
                }
            } else {//BLE
                // The BLE name is read only when the connection status is 2; any other status
                // leaves sGJ empty.
                if (BleBlueService.getInstance().getConnectStatus() == 2){
                    sGJ = BleBlueService.getInstance().getDevName();// BLE蓝牙方式设备名
                }
            }
            // Guards against a null name from either service before contains() is called on it.
            if (sGJ != null) {
                Log.i("kai", "当前仪器名称" + sGJ);
                if (sGJ.contains("GY71")) {
                    parseGY71(b_data);
                } else if (sGJ.contains("GY21")) {
                    parseGY21(b_data);
                }else if (sGJ.contains("GY31")) {
                    parseGY31(b_data);
                }else if (sGJ.contains("GY91")) {
                    parseGY91(b_data);
                }
            }
        }

        //设置更新到 钢筋数据中
        setGJData();
    }

    /**
     * 更新数据
     */
    private void setGJData(){
        // Copies every decoded field into the GangJinGJInfo singleton in one pass, with no
        // per-model branch. Values the active parser did not set, such as X_OFFSET after a GY71
        // record whose version is not 102, go out unchanged from the last time they were assigned.
        GangJinGJInfo.getInstance().setNDataType(nDataType);          // 数据类型
        GangJinGJInfo.getInstance().setStrGjNo(strGjNo);                // 构件编号(字符串)
        GangJinGJInfo.getInstance().setStrGjName(strGjName);            // 构件名称(字符串)
        GangJinGJInfo.getInstance().setNZhiJing1(nZhiJing1);            // 直径1
        GangJinGJInfo.getInstance().setNZhiJing2(nZhiJing2);            // 直径2
        GangJinGJInfo.getInstance().setIZhiJing3(iZhiJing3);           // 设计直径3
        GangJinGJInfo.getInstance().setNXShejiHouDu(nXShejiHouDu);          // X设计厚度
        GangJinGJInfo.getInstance().setNYShejiHouDu(nYShejiHouDu);          // Y设计厚度
        GangJinGJInfo.getInstance().setNXShejiGap(nXShejiGap);          // X设计间距
        GangJinGJInfo.getInstance().setNYShejiGap(nYShejiGap);          // Y设计间距
        GangJinGJInfo.getInstance().setNHouDuAvg(nHouDuAvg);           // 平均厚度
        GangJinGJInfo.getInstance().setNHouDuMin(nHouDuMin);           // 最小厚度
        GangJinGJInfo.getInstance().setNHouDuMax(nHouDuMax);           // 最大厚度
        GangJinGJInfo.getInstance().setNSaveDotCnt(nSaveDotCnt);         // 保存点个数
        GangJinGJInfo.getInstance().setNHeGeHouDuCnt(nHeGeHouDuCnt);       // 合格厚度点个数
        GangJinGJInfo.getInstance().setNDataLenth(nDataLenth);          // 数据长度
        GangJinGJInfo.getInstance().setNGangJingNumber(nGangJingNumber);      // 钢筋根数
        GangJinGJInfo.getInstance().setNGJType(nGJType);             // 构件类型：0-梁、1-板、2-柱、3-墙、4-基坑/挡土墙/边坡、5-连梁、6-桥(桥面、墩柱）、7-隧道/涵洞/地铁 、8-楼梯/井盖/雨水府、9-其他
        GangJinGJInfo.getInstance().setBTestData(bTestData);            // 测试数据
        GangJinGJInfo.getInstance().setStrPicAdress1(strPicAdress1);    // 图片地址1
        GangJinGJInfo.getInstance().setStrPicAdress2(strPicAdress2);    // 图片地址2
        GangJinGJInfo.getInstance().setNDeviationP(nDeviationP);        // 判定标准+
        GangJinGJInfo.getInstance().setNDeviationN(nDeviationN);        // 判定标准-
        GangJinGJInfo.getInstance().setX_OFFSET(X_OFFSET);      // X轴的偏移量默认为零
        GangJinGJInfo.getInstance().setY_OFFSET(Y_OFFSET);      // Y轴的偏移量默认为零
        GangJinGJInfo.getInstance().setStrUpdateTime(strUpdateTime);    // 数据库更新时间
        GangJinGJInfo.getInstance().setStrTestTime(strTestTime);        // 测试时间
        GangJinGJInfo.getInstance().setStrImgCreateTime(strImgCreateTime);  // 图片生成时间,默认为""
        GangJinGJInfo.getInstance().setStrDeviceType(strDeviceType);    // 测试仪器型号
        GangJinGJInfo.getInstance().setStrDevNo(strDevNo);          // 设备编号(仪器ID)
        GangJinGJInfo.getInstance().setNVervisons(nVervisons);        // 该文件存储标准
        GangJinGJInfo.getInstance().setNBildingNo(nBildingNo);          // 楼栋号，0-99的整数
        GangJinGJInfo.getInstance().setNFloor(nFloor);               // 楼层，0-100的整数
        GangJinGJInfo.getInstance().setStrNote(strNote);                // 备注信息
        //保存上传状态
        GangJinGJInfo.getInstance().setNUpLoadStatu(nUpLoadStatu);      // 0-未上传 1-正在上传 2-已经上传

        //此时由于读取钢筋生成不用勾选 默认都是false
        GangJinGJInfo.getInstance().setBSelect(false);

        // The per-channel counts are assigned only by parseGY91; after any other model they carry
        // their last values.
        GangJinGJInfo.getInstance().setISaveDotCntCh1(iSaveDotCntCh1);
        GangJinGJInfo.getInstance().setISaveDotCntCh2(iSaveDotCntCh2);
        GangJinGJInfo.getInstance().setISaveDotCntCh3(iSaveDotCntCh3);

        GangJinGJInfo.getInstance().setIHeGeDotCntCh1(iHeGeDotCntCh1);
        GangJinGJInfo.getInstance().setIHeGeDotCntCh2(iHeGeDotCntCh2);
        GangJinGJInfo.getInstance().setIHeGeDotCntCh3(iHeGeDotCntCh3);

        // ucJGJNumber and ucBlockAreaNum likewise come only from bytes 80 and 81 in parseGY91.
        GangJinGJInfo.getInstance().setUcJGJNumber(ucJGJNumber);		    // 分组数量
        GangJinGJInfo.getInstance().setUcBlockAreaNum(ucBlockAreaNum);		// 盲区点个数

    }

    /**
     * 钢筋扫wifi
     * @param b_data 按固定偏移解析的原始数据
     */
    private void parseGY21(byte[] b_data) {
        // GY21 records carry a 256-byte header followed by the test data. Anything shorter returns
        // without touching the fields, though Parse still publishes them.
        if (b_data.length < 256) {
            return;
        }
        strDevNo = Bean_RemoteDevInfo.getInstance().strDevNo;//连接设备的编号

        // No time is read from this header, so a non-empty test time already in the shared record
        // is reused; otherwise strTestTime keeps its previous value.
        if (!GangJinGJInfo.getInstance().getStrTestTime().isEmpty()) {
            strTestTime = GangJinGJInfo.getInstance().getStrTestTime();
        }

        // The one-byte field at offset 11 holds the standard version.
        nVervisons = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 11, 1));//标准
        strDeviceType = "GY21";// 仪器型号
        strDevNo = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 12, 12));//设备编号
        strGjNo = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 24, 11));//项目编号
        strGjName = "";
        // The raw data-type byte is remapped: 1 becomes 22 and every other value becomes 16, so
        // the later checks compare against 22.
        nDataType = b_data[35];
        if(nDataType == 1){
            nDataType = 22;
        }else {
            nDataType = 16;
        }
        // Member-type byte 1 maps to 0, 0 maps to 2 and everything else to 9, so the direct
        // GJ_DEVIATION index below only ever uses those three rows.
        nGJType = b_data[36];
        if(nGJType == 1){
            nGJType = 0;//梁
        }else if(nGJType == 0){
            nGJType = 2;//柱
        }else{
            nGJType = 9;//其他
        }
        // Java bytes are signed, so a stored 200 (0xC8) reads back as -56 here and in the next
        // four fields.
        nZhiJing1 = b_data[37];//直径1
        nXShejiHouDu = b_data[38];//设计保护层厚度
        nHouDuAvg = b_data[39];//平均厚度
        nHouDuMax = b_data[40];//最大厚度
        nHouDuMin = b_data[41];//最小厚度
        // The counts at 44 and 46 are two-byte values and the length at 48 is a four-byte value,
        // all decoded by Util_BytesTransUtil.
        nSaveDotCnt = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 44, 2));//扫描点个数
        nHeGeHouDuCnt = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 46, 2));//合格点个数
        nDataLenth = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 48, 4));//长度
        nGangJingNumber = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 52, 4));//钢筋根数

        //没有根数 按点数取整即可
        if(nDataType == 22){
            // For type 22 each bar takes three points, so 30 saved points give 10 bars; for type
            // 16 each point counts as one bar. In either case the count read from bytes 52..55 is
            // replaced.
            nGangJingNumber = nSaveDotCnt / 3;//应该前3个根据数据构建相关参数
        }else{
            //加密数据等同条数
            nGangJingNumber = nSaveDotCnt;
        }

        // 判定标准
        nDeviationP = Const_GangJin_TestPara.GJ_DEVIATION[nGJType][0];
        nDeviationN = Const_GangJin_TestPara.GJ_DEVIATION[nGJType][1];
        // Everything from offset 256 to the end is kept as the raw test data.
        bTestData = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 256, b_data.length - 256);

        // 缺少的参数
        strUpdateTime = ""; ;
        // Fields this header does not supply are reset to empty, 0 or -1 on each parse, and the
        // upload status is set to 1.
        strImgCreateTime = "";
        nHouDuAvgX =0;
        nHouDuAvgY =0;
        strPicAdress1 = "";
        strPicAdress2 = "";
        nXHouDuMin = 0;
        nYHouDuMin = 0;
        nXHouDuMax = 0 ;
        nYHouDuMax = 0;
        nXShejiGap = -1;
        nYShejiGap = -1;
        nYShejiHouDu = -1;
        strLocaInfo = "";
        nUpLoadStatu = 1;
    }

    /**
     * Reads the 28-byte header laid out in the struct below (offsets 0..27) and keeps the rest as
     * test data; shorter input returns without changes. The version is fixed at 0, and the device
     * number comes from the remote-device info rather than from the bytes.
     */
    private void parseGY31(byte[] b_data) {
        // ---------------------------------结构体类型
        // ------------------------------
        // typedef struct _GY21_GJ_FILE_SAVE{
        // byte btDataType; //数据类型：0 代表无配筋的剖面，1代表有配筋的剖面，2代表平面
        // byte bItemNo[9]; //构件编号
        // byte ucZhiJing1; //钢筋直径(mm)
        // byte ucZhiJing2; //直径2(mm)
        // byte ucXShejiHouDu; //设计厚度(mm)
        // byte ucHouDuAvg; //实测平均厚度(mm)
        // byte ucHouDuMin; //实测最小厚度(mm)
        // byte ucHouDuMax; //实测最大厚度(mm)
        // WORD nSaveDotCnt; //保存点个数
        // WORD nHeGeHouDuCnt; //合格厚度个数
        // long dwDataLenth; //数据长度
        // unsign wGangJingNumber; //钢筋根数
        // byte ucModeType;  //类型标识（0.小车拉动  1.2D圆盘  2.3D圆盘   0XFF表示是老版没有标识  GY31， 圆盘 2D）
        // byte reservedXX[3];  //预留
        // } GY21_GJ_FILE_SAVE,*LPGY21_GJ_FILE_SAVE;
        if (b_data.length < 28) {
            return;
        }
        nVervisons = 0;
        strDevNo = Bean_RemoteDevInfo.getInstance().strDevNo;//连接设备的编号

        // Unlike GY21, the data type is stored raw, so the type-22 branches below apply only when
        // the device itself sends 22.
        nDataType = b_data[0];
        strDeviceType = "GY31";// 仪器型号
        strGjNo = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 1, 9));//构件编号
        strGjName = "";// 项目名称
        nZhiJing1 = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 10, 1)[0];
        nZhiJing2 = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 11, 1)[0];
        nXShejiHouDu = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 12, 1)[0];
        nHouDuAvg = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 13, 1)[0];
        nHouDuMin = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 14, 1)[0];
        nHouDuMax = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 15, 1)[0];
        nSaveDotCnt = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance()
                .GetPartByte(b_data, 16, 2));
        nHeGeHouDuCnt = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance()
                .GetPartByte(b_data, 18, 2));

        nDataLenth = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance()
                .GetPartByte(b_data, 20, 4));
        // The bar count is a two-byte value here, but it is replaced right after by the
        // point-based count.
        nGangJingNumber = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance()
                .GetPartByte(b_data,24, 2));

        //没有根数 按点数取整即可
        if(nDataType == 22){
            nGangJingNumber = nSaveDotCnt / 3;//应该前3个根据数据构建相关参数
        }else{
            //加密数据等同条数
            nGangJingNumber = nSaveDotCnt;
        }

        // Only type 22 reads a member type, from byte 26; all other types use 9. Values other than
        // 0 and 1 pass through unmapped, and setDeviation ignores any that fall outside
        // GJ_DEVIATION, leaving the previous tolerance pair.
        if(nDataType == 22){
            nGJType = b_data[26];
            if(nGJType == 1){
                nGJType = 0;//梁
            }else if(nGJType == 0){
                nGJType = 2;//柱
            }
        }else{
            nGJType = 9;//其他类型
        }

        // 判定标准
        setDeviation(nGJType);
        // The test data starts right after the 28-byte header.
        bTestData = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 28, b_data.length - 28);

        // 缺少的参数
        strUpdateTime = ""; ;
        // Unsupplied fields get the same reset as in parseGY21.
        strImgCreateTime = "";
        nHouDuAvgX =0;
        nHouDuAvgY =0;
        strPicAdress1 = "";
        strPicAdress2 = "";
        nXHouDuMin = 0;
        nYHouDuMin = 0;
        nXHouDuMax = 0 ;
        nYHouDuMax = 0;
        nXShejiGap = -1;
        nYShejiGap = -1;
        nYShejiHouDu = -1;
        strLocaInfo = "";
        nUpLoadStatu = 1;
    }

    /**
     * GY91 headers are at least 82 bytes. This path assigns neither strDevNo, the picture and
     * update-time fields, the upload status nor the tolerance pair, so setGJData republishes
     * whatever those held before.
     */
    private void parseGY91(byte[] b_data) {
        if (b_data.length < 82) {
            return;
        }
        strDeviceType = "GY91";// 仪器型号

        // The two-byte version sits at 0, followed by the 12 raw device-number bytes at 2 and a
        // 32-byte member number at 14, which also serves as the member name.
        nVervisons = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 0, 2));//版本号
        Log.e(TAG, "版本: " + nVervisons );
        bDevNo = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 2, 12);//设备编号
        Log.e(TAG, "设备编号: " + bDevNo );
        strGjNo = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 14, 32));
        Log.e(TAG, "构件编号: " + strGjNo );
        strGjName = strGjNo;

        // Offsets 47..50 are single bytes holding data type, working condition, member type and
        // rebar type; the member type is taken as sent, with no remapping.
        nDataType = b_data[47];
        Log.e(TAG, "检测类型: " + nDataType );
        wrkCondition = b_data[48];
        Log.e(TAG, "检测工况: " + wrkCondition );
        nGJType = b_data[49];
        Log.e(TAG, "构件类型: " + nGJType );
        ucRebarType = b_data[50];
        Log.e(TAG, "钢筋类型: " + ucRebarType );

        // The time parts are one byte each from 51 to 55, and the year is two bytes at 56.
        nSec = b_data[51];
        nMin = b_data[52];
        nHour = b_data[53];
        nDay = b_data[54];
        nMonth = b_data[55];
        // The year is appended to the literal "20" without padding, while the other parts are
        // padded to two digits (month 3 becomes "03"); so only a two-digit year value yields a
        // four-digit year.
        nYear = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 56, 2));

        //日期转换
        strTestTime = "20" + nYear + "-" + formatDate(nMonth) + "-" + formatDate(nDay) + " " + formatDate(nHour) + ":" + formatDate(nMin) + ":" + formatDate(nSec);
        Log.e(TAG, "检测时间: " + strTestTime );

        // The diameter and design-spacing pairs sit at 58/59 and 60/61 and are taken as signed raw
        // bytes, with no lookup table as in parseGY71.
        nZhiJing1 = b_data[58];
        Log.e(TAG, "直径: " + nZhiJing1 );
        nXShejiGap = b_data[59];
        Log.e(TAG, "间距: " + ucJianju1 );

        nZhiJing2 = b_data[60];
        Log.e(TAG, "直径2: " + nZhiJing2 );
        nYShejiGap = b_data[61];
        Log.e(TAG, "间距2: " + ucJianju2 );

        nXShejiHouDu = b_data[62];
        Log.e(TAG, "设计厚度: " + nXShejiHouDu );
        nHouDuAvg = b_data[63];
        Log.e(TAG, "平均厚度: " + nHouDuAvg );
        nHouDuMin = b_data[64];
        Log.e(TAG, "最小厚度: " + nHouDuMin );
        nHouDuMax = b_data[65];
        Log.e(TAG, "最大厚度: " + nHouDuMax );

        // Bytes 66..67 are read only for the log and are not stored.
        short car_sum_pos_s = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 66, 2));
        Log.e(TAG, "小车位置: " + car_sum_pos_s );

        // Three two-byte saved-point counts sit at 68, 70 and 72, and three qualified-point counts
        // at 74, 76 and 78.
        iSaveDotCntCh1 = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 68, 2));
        Log.e(TAG, "测点个数: " + iSaveDotCntCh1 );
        iSaveDotCntCh2 = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 70, 2));
        Log.e(TAG, "测点个数2: " + iSaveDotCntCh2 );
        iSaveDotCntCh3 = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 72, 2));
        Log.e(TAG, "测点个数3: " + iSaveDotCntCh3 );

        iHeGeDotCntCh1 = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 74, 2));
        iHeGeDotCntCh2 = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 76, 2));
        iHeGeDotCntCh3 = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 78, 2));


        ucJGJNumber = b_data[80];
        ucBlockAreaNum = b_data[81];

        // 将剖面数据转换Data，用于图片下载
        if ((nDataType == 0 || nDataType == 2) && b_data.length >= 128){
            // Test data from offset 128 is copied only for data types 0 and 2, and only when the
            // input reaches 128 bytes; otherwise bTestData keeps the previous record's data.
            bTestData = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 128, b_data.length - 128);
            Log.e(TAG, "长度：" + (b_data.length -128));
        }
    }

    /**
     * 按固定偏移解析：版本、设备编号、时间、数据类型、构件编号、直径/间距、厚度、点数、偏移量及测试数据
     * @param b_data 原始数据
     */
    private void parseGY71(byte[] b_data) {
        // The header is 60 bytes, or 64 when the version at offset 0 is 102. The length is checked
        // in two steps because the version must be read before the larger minimum is known.
        if (b_data.length < 60) {
            return;
        }
        nVervisons = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 0, 2));//标准
        if (nVervisons == 102 && b_data.length < 64) {
            return;
        }
        Log.e("Alex","蓝牙版本:" + nVervisons);

        // The 12-byte device number is trimmed to its valid bytes. GetvalidByte gives a start and
        // an end index into those bytes, and the range from start up to but not including end is
        // copied and turned into strDevNo.
        bDevNo = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 2, 12);
        //获取有效位的起始位和尾部位
        valid = Util_BytesTransUtil.getInstance().GetvalidByte(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 2, 12));
        //获取有效的设备id数组
        bValProjName = new byte[valid[1] - valid[0]];
        //数组复制
        System.arraycopy(bDevNo,valid[0],bValProjName,0,bValProjName.length);
        strDevNo = Util_BytesTransUtil.getInstance().getString(bValProjName);
        // 仪器型号
        strDeviceType = "GY71T";


        // Each time part is a two-byte value in 14..25, in the order second, minute, hour, day,
        // month, year.
        nSec = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 14, 2));
        nMin = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 16, 2));
        nHour = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 18, 2));
        nDay = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 20, 2));
        nMonth = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 22, 2));
        nYear = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 24, 2));
        //日期转换
        strTestTime = "20" + nYear + "-" + formatDate(nMonth) + "-" + formatDate(nDay) + " " + formatDate(nHour) + ":" + formatDate(nMin) + ":" + formatDate(nSec);

        // Only data type 22 reads a member type, from byte 58, mapping 1 to 0 and 0 to 2 and
        // passing other values through; all other types use 9.
        nDataType = b_data[26];
        if(nDataType == 22){
            nGJType = b_data[58];
            if(nGJType == 1){
                nGJType = 0;//梁
            }else if(nGJType == 0){
                nGJType = 2;//柱
            }
        }else{
            nGJType = 9;//其他类型
        }


        // Nine bytes at 27 give the member number, which is also used as the name.
        strGjNo = Util_BytesTransUtil.getInstance().getString(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 27, 9));
        strGjName = strGjNo;// 项目名称


        nZhiJing1 = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 36, 1)[0];

        // For types 16, 19, 20 and 22, bytes 37..39 are indexes, not values. Diameter 2 is looked
        // up in GJ_GUJINZHIJING (index 0..13 and within the table), the X spacing in
        // GJ_ZHIJINJIANJU and the Y spacing in GJ_GUJINJIANJU. An out-of-range index yields 0 for
        // the diameter and -1 for a spacing; byte 0xFF reads as -1 and so fails the >= 0 test.
        if (nDataType == 16 || nDataType == 19 || nDataType == 20
                || nDataType == 22) {
            // 无筋距的钢筋保护层厚度，无格构梁数据
            byte zhiJing2Idx = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 37, 1)[0];
            byte xGapIdx = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 38, 1)[0];
            byte yGapIdx = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 39, 1)[0];
            if (zhiJing2Idx >= 0 && zhiJing2Idx <= 13 && zhiJing2Idx < Const_GangJin_TestPara.GJ_GUJINZHIJING.length) {
                nZhiJing2 = Const_GangJin_TestPara.GJ_GUJINZHIJING[zhiJing2Idx];
            } else {
                nZhiJing2 = 0;
            }
            nXShejiGap = (xGapIdx >= 0 && xGapIdx < Const_GangJin_TestPara.GJ_ZHIJINJIANJU.length)
                    ? Const_GangJin_TestPara.GJ_ZHIJINJIANJU[xGapIdx] : -1;
            nYShejiGap = (yGapIdx >= 0 && yGapIdx < Const_GangJin_TestPara.GJ_GUJINJIANJU.length)
                    ? Const_GangJin_TestPara.GJ_GUJINJIANJU[yGapIdx] : -1;
        } else if (nDataType == 17) {
            //有筋距的创建文件方式
            nZhiJing2 = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 37, 1)[0];
            // Type 17 keeps diameter 2 raw but looks up both spacings, the Y one included, in
            // GJ_ZHIJINJIANJU, with -1 for an out-of-range index.
            byte xGapIdx = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 38, 1)[0];
            byte yGapIdx = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 39, 1)[0];
            nXShejiGap = (xGapIdx >= 0 && xGapIdx < Const_GangJin_TestPara.GJ_ZHIJINJIANJU.length)
                    ? Const_GangJin_TestPara.GJ_ZHIJINJIANJU[xGapIdx] : -1;
            nYShejiGap = (yGapIdx >= 0 && yGapIdx < Const_GangJin_TestPara.GJ_ZHIJINJIANJU.length)
                    ? Const_GangJin_TestPara.GJ_ZHIJINJIANJU[yGapIdx] : -1;
        } else {
            // 相同直径的钢筋保护层厚度
            nZhiJing2 = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 37, 1)[0];
            // Any other type stores the three bytes as plain signed values.
            nXShejiGap = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 38, 1)[0];
            nYShejiGap = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 39, 1)[0];
        }

        // Diameter 3 is a four-byte value at 40..43.
        iZhiJing3 = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 40, 4));


        // Only the design thickness is masked with 0xff, so 200 stays 200 instead of -56; the
        // three measured thicknesses after it keep Java's signed byte value.
        nXShejiHouDu = (short) (Util_BytesTransUtil.getInstance().GetPartByte(b_data, 44, 1)[0] & 0xff);
        nHouDuAvg = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 45, 1)[0];
        nHouDuMin = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 46, 1)[0];
        nHouDuMax = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 47, 1)[0];
        nSaveDotCnt = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 48, 2));
        nHeGeHouDuCnt = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 50, 2));
        nDataLenth = Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 52, 4));//长度
        // The header's bar count survives here only for type 19, and type 19 is replaced again by
        // the point count below. Type 22 divides the points by three, and all other types take the
        // point count.
        nGangJingNumber = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 56, 2));//钢筋根数

        if(nDataType == 22){
            nGangJingNumber = nSaveDotCnt / 3;//应该前3个根据数据构建相关参数
        }else if(nDataType != 19){
            nGangJingNumber = nSaveDotCnt;//剖面加密
        }

        // 判定标准
        setDeviation(nGJType);

        // Version 102 places the X and Y offsets at 60 and 62 and the test data at 64. Other
        // versions start the test data at 60 and leave X_OFFSET and Y_OFFSET unchanged.
        if (nVervisons == 102){ // 102 版本带 X/Y 偏移量
            X_OFFSET = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 60, 2));
            Y_OFFSET = Util_BytesTransUtil.getInstance().getShort(Util_BytesTransUtil.getInstance().GetPartByte(b_data, 62, 2));
            Log.e("AlexJGJ", "X_" + X_OFFSET + "Y_" + Y_OFFSET);
            bTestData = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 64, b_data.length - 64);
        }else{
            bTestData = Util_BytesTransUtil.getInstance().GetPartByte(b_data, 60, b_data.length - 60);
        }


        //这里计算加密过后的点数，剖面圆弧也统计个数
        if((nDataType<=32 && nDataType >= 27) || nDataType == 19){
            // For types 27..32 and 19, the bar count is recomputed from the test data read as
            // two-byte pairs, and a pair counts only if its first byte is positive as a signed
            // value. Bytes [5,0, 0,3, -2,1] give 1. A trailing odd byte is never counted, because
            // a pair is only checked at its second byte.
            short[] temp = new short[2];
            int totalCount = 0;
            for (int i = 0; i < bTestData.length; i++) {
                if (i % 2 == 0) {
                    temp = new short[2];
                }
                // temp has length 2, so i % 2 selects the slot, and a new array starts on each
                // even index.
                temp[i % temp.length] = bTestData[i];
                if (i % temp.length == temp.length - 1) {
                    //每两字节一组，首值大于0才计数
                    if(temp[0] > 0){
                        totalCount++;
                    }
                }
            }
            nGangJingNumber = totalCount;//总点数
        }

        // 缺少的参数
        strUpdateTime = "";;;
        // Unsupplied fields are reset as in the other parsers, except the spacings, which were set
        // above.
        strImgCreateTime = "";
        nHouDuAvgX =0;
        nHouDuAvgY =0;
        strPicAdress1 = "";
        strPicAdress2 = "";
        nXHouDuMin = 0;
        nYHouDuMin = 0;
        nXHouDuMax = 0 ;
        nYHouDuMax = 0;
        nYShejiHouDu = -1;
        strLocaInfo = "";
        nUpLoadStatu = 1;

    }

    // 按构件类型设定判定标准
    private void setDeviation(byte gjType) {
        // An out-of-range type leaves nDeviationP and nDeviationN as they were, which is the 8/5
        // default until some record sets them. Column 0 of a row is the plus tolerance and column
        // 1 the minus.
        if (gjType >= 0 && gjType < Const_GangJin_TestPara.GJ_DEVIATION.length) {
            nDeviationP = Const_GangJin_TestPara.GJ_DEVIATION[gjType][0];
            nDeviationN = Const_GangJin_TestPara.GJ_DEVIATION[gjType][1];
        }
    }

    //日期转换
    public String formatDate(int i) {
        // Pads to at least two digits: 5 gives "05", 12 stays "12", and 123 is not cut.
        return String.format("%02d", i);
    }

    /**
     * 每两位字符后添加空格，前8位中的空格换成"/"，其余部分的空格换成":"
     */
    public static String getFileAddSpace(String str) {
        // Puts a space after every pair of characters, then joins the first three pairs with
        // slashes and the rest with colons, dropping the trailing space. For example,
        // "ABCDEFGHIJKL" becomes "AB CD EF GH IJ KL ". The first 8 characters give "AB/CD/EF" and
        // characters 9 up to the last give "GH:IJ:KL", for a result of "AB/CD/EF GH:IJ:KL". Input
        // shorter than seven characters makes substring throw StringIndexOutOfBoundsException.
        str = str.replaceAll("(.{2})","$1 ");
        String  str1 = str.substring(0, 8);
        String  str2 = str.substring(9, str.length() -1);
        // In a replaceAll replacement string a backslash escapes the next character, so "\\/" and
        // "\\:" insert a plain slash and a plain colon.
        str1 = str1.replaceAll(" ","\\/");
        str2 = str2.replaceAll(" ","\\:");
        return  str1 + " " + str2;
    }

    String s2 = "";

    /**
     * Stores the given string in s2 as is.
     */
    public void setUploadData(String upload) {
        s2 = upload;
    }


    /**
     * Log tag used by the Log.e calls in parseGY91.
     */
    private String TAG = "Alex钢筋-数据解析";
    //设备（仪器）编号
    private byte[] bDevNo;
    /**
     * Holds the trimmed device-number bytes copied in parseGY71.
     */
    private byte[] bValProjName;
    /**
     * Holds two entries from GetvalidByte: a start index and an exclusive end index into bDevNo.
     */
    private int[] valid;        //有效位初始位置和终止位置

    //钢筋数据库ID
    private int nGjId = 0;
    //1，构件编号
    private String strGjNo = "";
    //2，构件名称
    private String strGjName = "";

    //数据类型
    private byte nDataType = 0;

    //构件类型：0-梁、1-板、2-柱、3-墙、4-基坑/挡土墙/边坡、5-连梁、6-桥(桥面、墩柱）、7-隧道/涵洞/地铁 、8-楼梯/井盖/雨水府、9-其他
    private byte nGJType = 0;

    //4，直径1
    private byte nZhiJing1 = 0;
    //5，直径2
    private byte nZhiJing2 = 0;

    //6，直径三
    private int iZhiJing3;

    //7，设计间距
    private byte ucJianju1;
    private byte ucJianju2;

    //8，平均厚度
    private short nHouDuAvg = 0;

    //9，横向平均厚度
    private short nHouDuAvgX = 0;

    //10，纵向平均厚度
    private short nHouDuAvgY = 0;

    //11，最小厚度
    private short nHouDuMin = 0;

    //12，最大厚度
    private short nHouDuMax = 0;

    //13，保存点个数
    private short nSaveDotCnt = 0;

    //14，合格厚度点个数
    private short nHeGeHouDuCnt = 0;

    //15，数据长度
    private int nDataLenth = 0;

    //16，钢筋根数
    private int nGangJingNumber = 0;

    //18，钢筋测试数据
    private byte[] bTestData;

    //19
    private byte[] bPre = new byte[1];

    //获取设备时间日期
    private short nSec = 0;
    private short nMin = 0;
    private short nHour = 0;
    private short nDay = 0;
    private short nMonth = 0;
    private short nYear = 0;

    /**
     * These per-channel counts are filled only by parseGY91.
     */
    private short iSaveDotCntCh1;   //测点个数1
    private short iHeGeDotCntCh1;   //合格点个数1
    private short iSaveDotCntCh2;   //测点个数2
    private short iHeGeDotCntCh2;   //合格点个数2
    private byte ucJGJNumber;		    // 分组数量
    private byte ucBlockAreaNum;		// 盲区点个数
    private short iSaveDotCntCh3;   //测点个数3
    private short iHeGeDotCntCh3;   //合格点个数3


    //附加参数

    //82，检测工况
    private byte wrkCondition = 0;
    //83，钢筋类型
    private byte ucRebarType = 0;

    //33，更新时间
    private String strUpdateTime = "";

    //34，测试时间
    private String strTestTime = "";

    //35，图片生成时间
    private String strImgCreateTime = "";

    //36，类型
    private String strDeviceType = "";

    //37，编号
    private String strDevNo = "";

    //38，本文件标准版本
    private short nVervisons = 0;
    //38，扫面图片URL1 如果多图情况时以分号（‘;’）进行分割；
    private String strPicAdress1 = "";
    //39，扫面图片URL2
    private String strPicAdress2 = "";

    //40，横断面扫描点内最小厚度或 X 方向最小厚度,分值方式
    private short nXHouDuMin = 0;
    //41，纵断面扫描点内最小厚度或 Y 方向最小厚度,分值方式
    private short nYHouDuMin = 0;
    //42，横断面扫描点内最大厚度或 X 方向最大厚度,分值方式
    private short nXHouDuMax = 0;
    //43，纵断面扫描点内最大厚度或 Y 方向最大厚度,分值方式
    private short nYHouDuMax = 0;
    //44，X 方向设计间距，mm
    private short nXShejiGap = -1;
    //45，Y 方向设计间距，mm
    private short nYShejiGap = -1;
    //46，X 方向设计厚度
    private short nXShejiHouDu = -1;
    //47，Y 方向设计厚度
    private short nYShejiHouDu = -1;
    //48，横向偏移值
    private short X_OFFSET = 0;
    //49，纵向偏移值
    private short Y_OFFSET = 0;
    //50，检测地址
    private String strLocaInfo = "";
    //51，判定方法 default = 标准判定法（8,5）
    private byte nDeviationP = 8;
    //52，判定方法 default = 标准判定法（8,5）
    private byte nDeviationN = 5;
    // 53，楼栋号，0-99的整数
    private byte nBildingNo = 0;
    // 54，楼层，0-100的整数
    private byte nFloor = 0;
    // 55，备注
    private String strNote = "";
    // 56，0-未上传 1-正在上传 2-已经上传
    private int nUpLoadStatu = 1;
}
