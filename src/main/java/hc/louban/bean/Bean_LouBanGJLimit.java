/*
 * Keeps one shared set of query filters as public fields: time range, time selection type, type,
 * upload status and device number. resetData restores exactly the initial values, with -1 for the
 * two selectors and 0 for upload status.
 */
package hc.louban.bean;

public class Bean_LouBanGJLimit {
    private static Bean_LouBanGJLimit instance;
    public String strStartTime="";//startTime
    public String strEndTime="";//endTime
    public int nSelTimeType=-1;//timeDurationType
    public int nGJType=-1;
    public int nUpLoadStatus=0;
    public String strDevNo="";
    public static Bean_LouBanGJLimit getInstance(){
        if (instance==null) instance=new Bean_LouBanGJLimit();
        return instance;
    }
    public void resetData(){
        strStartTime="";//startTime
        strEndTime="";//endTime
        nSelTimeType=-1;//timeDurationType
        nGJType=-1;
        nUpLoadStatus=0;
        strDevNo="";
    }
}
