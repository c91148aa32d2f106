/*
 * Holds one upload record as public fields plus a list of ceQuInfo entries. The constructor makes
 * that list empty, so entries can be added straight away. No values are computed here, and the
 * float statistics and the show strings are set independently of each other.
 */
package hc.huitan.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_RuiCang_HTUploadData{

    public long id;
    public String code;
    public String strength;//"强度等级"
    public int    pouringsurface;//":"浇灌侧面"
    public float carbonizedepth;//":"碳化深度"
    public String detectionangle;//":"测区角度"
    public String ispumping;//":"是否泵送"
    public String detectionstandard;//":"测区技术标准"
    public String pouringdate;//":"浇灌日期"
    public float testingmin;
    public float testingaverage;
    public float standarddeviation;
    public float estimatedvalue;
    public String showmin;
    public String showaverage;
    public String showstandarddev;
    public String showestimatedval;
    public String sgbw;//":"施工部位"
    public String testerpeople;//":"试验人"
    public String testid;//":"试验编号"
    /**
     * A float here, unlike the int counter in the other upload bean, so a count of 10 is stored as
     * 10.0f.
     */
    public float  testingcount;
    public String point;//":"点数"
    public String checktime;//":"测试时间"
    public String detectionsurface;//":"测试面"
    public String checklocation;//":"检测地点"
    public String place;//":"地点"
    public List<ceQuInfo> trHnthtS;

    public String shebeiNo;
    public String projectname;



    public Bean_RuiCang_HTUploadData(){
        trHnthtS=new ArrayList<>();
    }


    /**
     * Static nested; its no-argument constructor sets nothing, so the strings stay null and the
     * numbers stay zero.
     */
    public static class ceQuInfo{
        public long   id;
        public String testid;//":"试验编号"
        public String number;
        public float  carbonize;//"碳化深度"
        public float  calangle;
        public String strcar;
        /**
         * carbonization and flagcarbonization are floats rather than booleans or text, so callers
         * encode any yes or no as a number.
         */
        public float  carbonization;
        public float  calsurface;
        public float  average;//":"回弹值"
        public int    ispumping;//":"是否泵送"
        public int    surface;
        public int    pouringsurface;//":"浇灌侧面"
        public String standardid;//":"回弹标准"
        public float  flagcarbonization;//":"是否测量碳化深度"

        public ceQuInfo(){

        }
    }
}
