/*
 * Keeps one shared set of track filter choices: start and end time text, a time type, an upload
 * status, and the device number list with its selection flags. The first getInstance fills the
 * list from LaBaDaoUtils, and resetData clears every choice but keeps the loaded entries.
 */
package hc.laba.bean;

import hc.laba.db.LaBaDaoUtils;

import java.util.ArrayList;
import java.util.List;

public class Bean_LaBaGJLimit {
    private static Bean_LaBaGJLimit instance;

    public String strStartTime = "";
    public String strEndTime = "";
    public int nSelTimeType = -1;
    public List<Bean_LaBaNumType> devNumInfoList = new ArrayList<>();
    public int nUpLoadStatus = 0;

    public static Bean_LaBaGJLimit getInstance(){
        if(instance == null){
            instance = new Bean_LaBaGJLimit();
            // These inner calls return the instance just assigned, so the loading runs only once.
            getInstance().devNumInfoList.clear();
            LaBaDaoUtils.getSingleTon().queryLaBaGJDevNo(getInstance().devNumInfoList);
        }
        return instance;
    }

    public void resetData(){
        strStartTime = "";
        strEndTime = "";
        nSelTimeType = -1;
        nUpLoadStatus = 0;
        for(int i = 0; i < devNumInfoList.size(); i++){
            devNumInfoList.get(i).bSelect = false;
        }
    }

}
