/*
 * Holds all the data for one pile test in a single Serializable object: id counters, the formal
 * parameter set, alarm and sensor settings, the pending command, the record just received, and the
 * lists of level data, test logs and error logs. getInstance lazily builds a default object, and
 * setInstance lets Bean_ParseData.parse swap in one decoded from JSON. The class has a no-argument
 * constructor, so Gson fills fields by name and keeps the field initializers for any key missing
 * from the JSON.
 */
package hc.jingzai.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Bean_PileData implements Serializable {
    /**
     * The three max ids are public, have no accessors and start at 0, so code reads and writes
     * them directly.
     */
    public long maxDataId;
    public long maxLogId;
    public long maxErrId;
    /**
     * Has no initializer, so it stays null until it is set or decoded, as does CollectCQGSet; the
     * alarm, command and current-data objects are created up front.
     */
    public Bean_Collect_ParSetInfo CollectParSet_Formal;

    //发送加载之前设置报警值
    public Bean_Collect_BaoJingInfo CollectBaoJingSet = new Bean_Collect_BaoJingInfo();
    public Bean_Collect_CGQSet CollectCQGSet;//传感器放大系数
    public Bean_Collect_Command CollectCommandSet = new Bean_Collect_Command(); //控制采集端命令
    public Bean_Collect_DataInfo CurrentReceiveData = new Bean_Collect_DataInfo();      //当前收到的试桩数据
    /**
     * The lists start empty rather than null, so callers can add records right away; passing null
     * to a setter would undo that.
     */
    public List<Bean_Collect_DataInfo> CollectDataList=new ArrayList<>();               //所有级次数据记录
    public List<Bean_Collect_TestLog> CollectLogList = new ArrayList<>();             //试验日志记录
    public List<Bean_Collect_ErroLog> CollectErroList = new ArrayList<>();             //错误日志记录
    /**
     * Static, so it is left out of both Java serialization and Gson output.
     */
    private static Bean_PileData instance; //init jingzai

    public static synchronized Bean_PileData getInstance(){
        if(instance == null){
            instance = new Bean_PileData();
        }
        return instance;
    }

    /**
     * Passing null makes the next getInstance call build a fresh default object.
     */
    public static void setInstance(Bean_PileData instance) {
        Bean_PileData.instance = instance;
    }

    public Bean_Collect_ParSetInfo getCollectParSet_Formal() {
        return CollectParSet_Formal;
    }

    public void setCollectParSet_Formal(Bean_Collect_ParSetInfo collectParSet_Formal) {
        CollectParSet_Formal = collectParSet_Formal;
    }

    public Bean_Collect_BaoJingInfo getCollectBaoJingSet() {
        return CollectBaoJingSet;
    }

    public void setCollectBaoJingSet(Bean_Collect_BaoJingInfo collectBaoJingSet) {
        CollectBaoJingSet = collectBaoJingSet;
    }

    public Bean_Collect_DataInfo getCurrentReceiveData() {
        return CurrentReceiveData;
    }

    public void setCurrentReceiveData(Bean_Collect_DataInfo currentReceiveData) {
        CurrentReceiveData = currentReceiveData;
    }

    public Bean_Collect_CGQSet getCollectCQGSet() {
        return CollectCQGSet;
    }

    public void setCollectCQGSet(Bean_Collect_CGQSet collectCQGSet) {
        CollectCQGSet = collectCQGSet;
    }

    public Bean_Collect_Command getCollectCommandSet() {
        return CollectCommandSet;
    }

    public void setCollectCommandSet(Bean_Collect_Command collectCommandSet) {
        CollectCommandSet = collectCommandSet;
    }

    public List<Bean_Collect_DataInfo> getCollectDataList() {
        return CollectDataList;
    }

    public void setCollectDataList(List<Bean_Collect_DataInfo> collectDataList) {
        CollectDataList = collectDataList;
    }

    public List<Bean_Collect_TestLog> getCollectLogList() {
        return CollectLogList;
    }

    public void setCollectLogList(List<Bean_Collect_TestLog> collectLogList) {
        CollectLogList = collectLogList;
    }

    public List<Bean_Collect_ErroLog> getCollectErroList() {
        return CollectErroList;
    }

    public void setCollectErroList(List<Bean_Collect_ErroLog> collectErroList) {
        CollectErroList = collectErroList;
    }
}
