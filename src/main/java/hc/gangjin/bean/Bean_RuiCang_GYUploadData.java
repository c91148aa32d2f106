/*
 * Holds one upload record of test settings in public fields, with per-point rows in trGangjinbhcS.
 * That list starts empty, so rows can be added directly. type is an int, and most other values are
 * Strings.
 */
package hc.gangjin.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_RuiCang_GYUploadData {

    public long id;
    public String code;
    public String testid;
    public String targettype;
    public int type;
    public String zonecount;
    public String passrate;
    public String sgbw;
    public String point;
    public String shebeiNo;
    public String place;
    public String checklocation;
    public String testerid;
    public String checktime;
    public String masterdiameter;
    public String masterspacing;
    public String designthickness;
    public String subdiameter;
    public String subspacing;
    public String zdesignthickness;
    public String projectname;


    public static class ceQuInfo {
        public String id;
        public String testid;
        public String thickness;
        public String distance;
        public String strthickness;
        public String strdistance;
        public String beforedistance;
        /**
         * An int here, unlike the String flagpassrate in Bean_JiaoJun_GYUploadData.CBListBean, so
         * text values must be converted before storing.
         */
        public int flagpassrate;
        public String designthickness;
        public String masterspacing;
        public String signals;
        public String direction;
    }

    public List<ceQuInfo> trGangjinbhcS = new ArrayList<>();
}
