/*
 * Keeps one shared list of summary entries for rebar test results, returned as the same instance
 * to every caller. rctListAdd reads thickness values and positions from the
 * Bean_GangJinDataAnalyze singleton and device settings from the GangJinGJInfo singleton. It turns
 * them into X and Y summary strings and appends one mDataContent. Entries accumulate across calls
 * until rctListClear empties the list.
 */
package hc.gangjin.bean;

import hc.gangjin.constant.Const_GangJin_TestPara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class Bean_SKY_GJUploadData {
    /**
     * 单例对象
     */
    private static Bean_SKY_GJUploadData mInstance = null;
    /**
     * getRctList returns this list itself, so changes made by callers show up here and the
     * reverse.
     */
    private List<mDataContent> mRctList = new LinkedList<mDataContent>();


    /**
     * Scratch state for unpacking raw data in rctListAdd. It stays on the instance after the call,
     * holding the last unpacked data.
     */
    private byte[] mAllbData = null;
    private int mnDataLength = 0;
    private short[] msData = null;
    private ArrayList<short[]> mXListData = new ArrayList<>();
    private ArrayList<short[]> mYListData = new ArrayList<>();


    public static Bean_SKY_GJUploadData getInstance() {
        if (mInstance == null) {
            mInstance = new Bean_SKY_GJUploadData();
        }
        return mInstance;
    }

    public void rctListClear() {
        mRctList.clear();
    }

    public List<mDataContent> getRctList() {
        return mRctList;
    }

    public void rctListAdd() {
        int defaultDiameterInt = 0;
        int defaultDiameterInt2 = 0;
        short[] sArrHouDuValX = Bean_GangJinDataAnalyze.getInstance().sArrHouDuValX;
        short[] sArrHouDuValY = Bean_GangJinDataAnalyze.getInstance().sArrHouDuValY;
        short[] sArrHouDuPosX = Bean_GangJinDataAnalyze.getInstance().sArrHouDuPosX;
        short[] sArrHouDuPosY = Bean_GangJinDataAnalyze.getInstance().sArrHouDuPosY;
        int nUseHDValX = sArrHouDuValX != null ? 0 + sArrHouDuValX.length : 0;
        int nUseHDValY = sArrHouDuValY != null ? 0 + sArrHouDuValY.length : 0;
        String strJianYaoXinXi = "";
        String strNumber = "";
        String strDianShu = "";
        String strToaChu = "";
        String strYe2 = "";
        String strYe3 = "";

//        列X
        String strXiangDeng = "X:";
        String strShuLiang = "X:";
        String strHouDu = "X:";
        String strWeiZhi = "X:";
        String strHouDu0 = "X:";

//        (根据设备型号和数据类型)初始化X、Y的直径
        byte nSheJiType = GangJinGJInfo.getInstance().getNDataType();
        if (GangJinGJInfo.getInstance().getStrDeviceType().equals("GY31")
                || GangJinGJInfo.getInstance().getStrDeviceType().equals("GY21")) {
            defaultDiameterInt = Const_GangJin_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing1()];
            defaultDiameterInt2 = Const_GangJin_TestPara.GJ_SHEJI_ZHIJING_INT[GangJinGJInfo.getInstance().getNZhiJing2()];
        } else if (GangJinGJInfo.getInstance().getStrDeviceType().contains("GY71")) {
            // Data types 23 and 27 set only the X diameter, from getIZhiJing3, so the Y diameter
            // stays 0 for them.
            if (nSheJiType == 23 || nSheJiType == 27) {
                defaultDiameterInt = GangJinGJInfo.getInstance().getIZhiJing3();
            } else {
                defaultDiameterInt = GangJinGJInfo.getInstance().getNZhiJing1();
                defaultDiameterInt2 = GangJinGJInfo.getInstance().getNZhiJing2();
            }

        }


//            空数据处理
        if (sArrHouDuValX == null) {
                /*将列X的信息添加处理*/
            strNumber = strXiangDeng;
            strDianShu = strShuLiang;
            strToaChu = strHouDu;
            strYe2 = strWeiZhi;
            strYe3 = strHouDu0;
        } else {
                /*将列X的信息添加处理*/
            strNumber = strXiangDeng + defaultDiameterInt;
            // Take a diameter of 12, values {30, 32} and positions {100, 200}. This gives "X:12",
            // "X:2", "X:30, 32", "X:100, 200" and "X:12" again. Arrays.toString separates items
            // with a comma and a space, and only the brackets are stripped.
            strDianShu = strShuLiang + nUseHDValX;
            strToaChu = strHouDu + Arrays.toString(sArrHouDuValX).replace("[", "").replace("]", "");
            strYe2 = strWeiZhi + Arrays.toString(sArrHouDuPosX).replace("[", "").replace("]", "");
            strYe3 = strHouDu0 + defaultDiameterInt;
        }
        //        列Y
        String strXiangDeng2 = "Y:";
        String strShuLiang2 = "Y:";
        String strHouDu2 = "Y:";
        String strWeiZhi2 = "Y:";
        String strHouDu02 = "Y:";
        // Y parts are always appended after a "|", so a missing Y array still yields, for example,
        // "X:12|Y:".
        if (sArrHouDuValY == null) {
                /*将列Y的信息添加处理*/
            strNumber = strNumber + "|" + strXiangDeng2;
            strDianShu = strDianShu + "|" + strShuLiang2;
            strToaChu = strToaChu + "|" + strHouDu2;
            strYe2 = strYe2 + "|" + strWeiZhi2;
            strYe3 = strYe3 + "|" + strHouDu02;
        } else {
                /*将列Y的信息添加处理*/
            strNumber = strNumber + "|" + strXiangDeng2 + defaultDiameterInt2;
            strDianShu = strDianShu + "|" + strShuLiang2 + nUseHDValY;
            strToaChu = strToaChu + "|" + strHouDu2 + Arrays.toString(sArrHouDuValY).replace("[", "").replace("]", "");
            strYe2 = strYe2 + "|" + strWeiZhi2 + Arrays.toString(sArrHouDuPosY).replace("[", "").replace("]", "");
            strYe3 = strYe3 + "|" + strHouDu02 + defaultDiameterInt2;
        }
        strJianYaoXinXi = strNumber;

        // Data type 22 replaces the point count and thickness strings with values from the raw
        // test bytes, dropping their Y parts. The diameter and position strings keep both axes.
        if (GangJinGJInfo.getInstance().getNDataType() == 22) {
            // 原始测试数据每3个字节为一组
            mnDataLength = 3;
            // Expects a non-null byte array. Its bytes are grouped in threes, and a trailing group
            // of fewer than three is never added, so 7 bytes give 2 groups.
            mAllbData = GangJinGJInfo.getInstance().getBTestData();
            mXListData.clear();
            for (int i = 0; i < mAllbData.length; i++) {
                if (i % mnDataLength == 0)
                    msData = new short[mnDataLength];
                // The byte is widened with its sign, so 0xC8 is stored as -56. The & 0xFF below
                // turns it back into 200.
                msData[i % mnDataLength] = mAllbData[i];
                if (i % mnDataLength == mnDataLength - 1)
                    mXListData.add(msData);
            }
            //        点数
            strDianShu = "X:" + mXListData.size();
            //        厚度汇总
            String strHouDu00 = "X:";
            for (int i = 0; i < mXListData.size(); i++) {
                short[] value = mXListData.get(i);
                // Only the first two bytes of each group are listed, joined with commas and no
                // spaces. Groups {10,20,30} and {40,50,60} give "X:10,20,40,50".
                strHouDu00 = strHouDu00 + (value[0] & 0xFF) + "," + (value[1] & 0xFF) + ",";
            }
            //        去掉末尾","
            strToaChu = strHouDu00.endsWith(",") ? strHouDu00.substring(0, strHouDu00.length() - 1) : strHouDu00;
        }

        mDataContent dataContent = new mDataContent();
        dataContent.defDiameter = strJianYaoXinXi;
        dataContent.testPointQty = strDianShu;
        dataContent.pointThick = strToaChu;
        dataContent.distanceVal = strYe2;
        dataContent.diameterVal = strYe3;
        mRctList.add(dataContent);

    }

    /**
     * The fields are private with no accessors, so only code inside Bean_SKY_GJUploadData can read
     * them directly.
     */
    public class mDataContent {
        //        设计直径
        private String defDiameter;
        //        测点数量
        private String testPointQty;
        //        厚度汇总
        private String pointThick;
        //        位置汇总
        private String distanceVal;
        //        测点直径汇总
        private String diameterVal;
    }
}
