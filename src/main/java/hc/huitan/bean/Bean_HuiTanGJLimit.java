/*
 * Keeps one shared set of filter choices for exporting uploaded data: five fixed member types,
 * device numbers and device names, each with a selection flag, plus a time range, a time type and
 * an upload status. The first getInstance call builds the member-type list from bArrGJName and
 * passes both device lists to DaoUtils queries. Later calls return the same object without
 * querying again. resetData clears the choices but keeps the entries.
 */
package hc.huitan.bean;

import hc.acommon.db.DaoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 导出全部的 上传数据的 选择信息
 */
public class Bean_HuiTanGJLimit {

    /**
     * 各个构件
     */
    public static List<Bean_HuiTanGJType> gjTypeList = new ArrayList<Bean_HuiTanGJType>();
    /**
     * Each name's index becomes its nType, so 墙 gets 2 and 其他 gets 4.
     */
    public static String[] bArrGJName = new String[]{
            "梁", "柱", "墙", "板", "其他"
    };

    private static Bean_HuiTanGJLimit instance = null;

    public static Bean_HuiTanGJLimit getInstance() {
        if (instance == null) {
            instance = new Bean_HuiTanGJLimit();
            // instance is already set here, so this call returns at once and its result is unused.
            getInstance();
            Bean_HuiTanGJLimit.gjTypeList.clear();
            for (int i = 0; i < Bean_HuiTanGJLimit.bArrGJName.length; i++) {
                Bean_HuiTanGJType info = new Bean_HuiTanGJType();
                info.strName = Bean_HuiTanGJLimit.bArrGJName[i];
                info.nType = i;
                info.bSelect = false;
                getInstance();
                Bean_HuiTanGJLimit.gjTypeList.add(info);
            }
            // instance must be assigned before these lists are used; they are cleared first so the
            // queries start from empty lists.
            instance.devNumInfoList.clear();
            instance.devNameInfoList.clear();
            DaoUtils.getSingleTon().queryHTGJDevNo(instance.devNumInfoList);
            DaoUtils.getSingleTon().queryHTGJDevName(instance.devNameInfoList);
        }
        return instance;
    }

    /***************************** 时间信息 *********************************/
    public String strStartTime = ""; // 上传开始时间
    public String strEndTime = ""; // 上传结束时间
    public int nSelTimeType = -1; // 时间选择类型
    /***************************** 编号信息 *********************************/
    public List<Bean_HuiTanGJType> devNumInfoList = new ArrayList<Bean_HuiTanGJType>();
    /*************************** 仪器名称 *********************************/
    public List<Bean_HuiTanGJType> devNameInfoList = new ArrayList<Bean_HuiTanGJType>();
    /******************************* 上传状态 *********************************/
    public int nUpLoadStatus = 0;

    /**
     * 重置数据
     */
    public void resetData() {
        strStartTime = "";
        strEndTime = "";
        nSelTimeType = -1;
        nUpLoadStatus = 0;
        // Only the selection flags are cleared; list entries, including the device lists filled by
        // the queries, stay in place.
        for (int i = 0; i < gjTypeList.size(); i++) {
            gjTypeList.get(i).bSelect = false;
        }
        for (int i = 0; i < devNumInfoList.size(); i++) {
            devNumInfoList.get(i).bSelect = false;
        }
        for (int i = 0; i < devNameInfoList.size(); i++) {
            devNameInfoList.get(i).bSelect = false;
        }
    }

}
