/*
 * Turns the collected pile-test records held by the Bean_PileData singleton into grids, grouped
 * load steps and per-step summaries for display. getYuanShiList splits the record list into runs
 * of equal load, and the step, chart and multi-cycle builders work from those runs or from
 * getHuiZhongList. Each grid pairs a getXxxRowAndColumn sizing call with a per-cell text function
 * that the caller invokes once per cell. The time column of every grid is a running sum kept in a
 * static counter that is reset only at cell (0,0), so cells must be requested starting at (0,0)
 * with time rows in ascending order. getJiaZaiRowAndColumn also rebuilds JiaZaiList, which the
 * loading headers index by column.
 */
package hc.jingzai.math;

import android.util.Log;

import hc.acommon.utils.Util_Format;
import hc.jingzai.bean.Bean_Calcul_HuiZhong;
import hc.jingzai.bean.Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan;
import hc.jingzai.bean.Bean_Calcul_HuiZhong_TuChengMaoGanJiBen;
import hc.jingzai.bean.Bean_Calcul_XiangCe;
import hc.jingzai.bean.Bean_Calcul_YuanShi;
import hc.jingzai.bean.Bean_Collect_DataInfo;
import hc.jingzai.bean.Bean_PileData;
import hc.jingzai.bean.JZPileInfo;

import java.util.ArrayList;
import java.util.List;

public class Cal_TableListData {
    /**
     * Running time sum for the time column. CalJiaZaiData_ZingPingHeng, CalJiaZaiData,
     * CalJiaZaiData_ShuiPingXunHuan and CalXieZaiData_ZingPingHeng all share it, and each resets
     * it at cell (0,0).
     */
    private static int nJiaZaiTimes = 0;//加载累计时间
    /**
     * Running time sum used only by CalXieZaiData, which resets it at cell (0,0).
     */
    private static int nXieZaiTimes = 0;//卸载累计时间
    private static Bean_PileData beanPileData;

    public static void setBeanPileData(Bean_PileData beanPileData) {
        Cal_TableListData.beanPileData = beanPileData;
    }

    //回中
    public static List<Bean_Calcul_HuiZhong> getHuiZhongList(){
        // Builds one summary per load step from consecutive records whose BenJiHeZai differ by
        // more than 0.1, with per-step and cumulative time, displacement (WeiYi) and ShangBa
        // values. A list with one record returns empty, because the loop starts at index 1 and the
        // last-record branch is never reached.
        List<Bean_Calcul_HuiZhong> listReturn = new ArrayList<>();
        if(Bean_PileData.getInstance().getCollectDataList().size()==0)
        {
            return listReturn;
        }
        // nBenJiCollectTime is the time of the step now open. dLeiJiWeiYi and dLeiJiShangBa hold
        // the cumulative values of the previous record when a boundary is checked. nCurXunHuan
        // counts the cycles, starting at 1.
        int nBenJiCollectTime = 0;
        double dLeiJiWeiYi=0;
        double dLeiJiShangBa=0;
        int nCurXunHuan=1;
        //从第二个数据开始，与前一个数据比较
        for(int i=1;i<Bean_PileData.getInstance().getCollectDataList().size();i++)
        {
            // Each pass compares record i with record i-1. A boundary closes the step that ended
            // at i-1, so that step's load and type come from record i-1.
            Bean_Collect_DataInfo collectDataInfo = Bean_PileData.getInstance().getCollectDataList().get(i);
            Bean_Collect_DataInfo collectDataInfoPre = Bean_PileData.getInstance().getCollectDataList().get(i-1);
            // The 0.1 tolerance keeps small load jitter from starting a new step. For example,
            // loads of 100.00 then 100.05 stay one step, and 100.00 then 100.20 split.
            if (Math.abs(collectDataInfo.getBenJiHeZai()-collectDataInfoPre.getBenJiHeZai()) >0.1){
                Bean_Calcul_HuiZhong beanCalculHuiZhong = new Bean_Calcul_HuiZhong();
                beanCalculHuiZhong.setHeZai(collectDataInfoPre.getBenJiHeZai());
                beanCalculHuiZhong.setBenJiCollectTime(nBenJiCollectTime);
                // The cumulative time chains onto the last summary. For example, step times of 15
                // then 30 give LeiJiCollectTime values of 15 and 45.
                beanCalculHuiZhong.setLeiJiCollectTime(nBenJiCollectTime+(listReturn.size()==0?0:listReturn.get(listReturn.size()-1).getLeiJiCollectTime()));
                // The per-step value is this step's cumulative value minus the previous summary's
                // cumulative value. For example, 1.50 - 1.20 gives 0.30. For the first summary it
                // is the cumulative value itself.
                double dBenJiWeiYi = listReturn.size()==0?dLeiJiWeiYi:dLeiJiWeiYi-listReturn.get(listReturn.size()-1).getLeiJiWeiYi();
                double dBenJiShangBa = listReturn.size()==0?dLeiJiShangBa:dLeiJiShangBa-listReturn.get(listReturn.size()-1).getLeiJiShangBa();
                // Per-step displacements under 0.009 in magnitude are stored as 0. ShangBa gets no
                // such threshold.
                beanCalculHuiZhong.setBenJiWeiYi(Math.abs(dBenJiWeiYi)<0.009?0:dBenJiWeiYi);
                beanCalculHuiZhong.setLeiJiWeiYi(dLeiJiWeiYi);
                beanCalculHuiZhong.setBenJiShangBa(dBenJiShangBa);
                beanCalculHuiZhong.setLeiJiShangBa(dLeiJiShangBa);
                // The stored cycle is the one in force before the increment below. A step counts
                // as starting a new cycle only when the record type goes from 4 to 3.
                beanCalculHuiZhong.setnCurXunHuan(nCurXunHuan);
                beanCalculHuiZhong.setJiaZaiOrXieZai(collectDataInfoPre.getJiaZaiOrXieZai());
                listReturn.add(beanCalculHuiZhong);
                nBenJiCollectTime = 0;
                //一轮加载完成
                if(collectDataInfo.getJiaZaiOrXieZai()==3&&collectDataInfoPre.getJiaZaiOrXieZai()==4)nCurXunHuan++;
                nBenJiCollectTime = 0;

            }
            // The cumulative values are taken from record i only after the boundary check, so a
            // step closed at i gets the values of record i-1. Each value is passed through
            // Util_Format.df2 and parsed back, so it carries that format's rounding.
            dLeiJiWeiYi=Double.valueOf(Util_Format.df2.format(collectDataInfo.getWeiYiAvg()));
            dLeiJiShangBa=Double.valueOf(Util_Format.df2.format(collectDataInfo.getShangZhuangShangBa()));
            // The index is capped at the last entry of the mode's time list (XieZaiTimeList for
            // unloading). Record 0's interval is never added, and the record that opens a step
            // adds its interval to the new step.
            int[] nTimeList = collectDataInfo.getJiaZaiOrXieZai()==4
                    ? Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList()
                    : Bean_PileData.getInstance().getCollectParSet_Formal().getJiaZaiTimeList();
            // For example, a time list {5,10,15} and an interval index of 7 select index 2, so 15
            // is added.
            int nJiaZaiTimesSelect=collectDataInfo.getCollectIntervalNidx()<nTimeList.length
                    ? collectDataInfo.getCollectIntervalNidx() : nTimeList.length-1;
            nBenJiCollectTime = nBenJiCollectTime + nTimeList[nJiaZaiTimesSelect];
            // On the last record the step still open is emitted, using record i's load and type
            // and the sums that include record i.
            if(i==Bean_PileData.getInstance().getCollectDataList().size()-1)
            {
                Bean_Calcul_HuiZhong beanCalculHuiZhong = new Bean_Calcul_HuiZhong();
                beanCalculHuiZhong.setHeZai(collectDataInfo.getBenJiHeZai());
                beanCalculHuiZhong.setBenJiCollectTime(nBenJiCollectTime);
                beanCalculHuiZhong.setLeiJiCollectTime(nBenJiCollectTime+(listReturn.size()==0?0:listReturn.get(listReturn.size()-1).getLeiJiCollectTime()));
                double dBenJiWeiYi = listReturn.size()==0?dLeiJiWeiYi:dLeiJiWeiYi-listReturn.get(listReturn.size()-1).getLeiJiWeiYi();
                double dBenJiShangBa = listReturn.size()==0?dLeiJiShangBa:dLeiJiShangBa-listReturn.get(listReturn.size()-1).getLeiJiShangBa();
                beanCalculHuiZhong.setBenJiWeiYi(Math.abs(dBenJiWeiYi)<0.009?0:dBenJiWeiYi);
                beanCalculHuiZhong.setLeiJiWeiYi(dLeiJiWeiYi);
                beanCalculHuiZhong.setBenJiShangBa(dBenJiShangBa);
                beanCalculHuiZhong.setLeiJiShangBa(dLeiJiShangBa);
                beanCalculHuiZhong.setnCurXunHuan(nCurXunHuan);
                beanCalculHuiZhong.setJiaZaiOrXieZai(collectDataInfo.getJiaZaiOrXieZai());
                listReturn.add(beanCalculHuiZhong);

            }
        }
        return listReturn;
    }
    public static int[] getJiaZaiRowAndColumns()
    {
        // Element 0 is one more than the largest CollectIntervalNidx+1 among type-3 records, and
        // element 1 is one more than the largest BenJiHeZaiNidx+1. For example, maximum indices 5
        // and 3 give {7,5}. With no type-3 records it returns {1,1}.
        int[] nReturn = new int[2];
        int nColumns =0;// 根据采集频率，此值为最大值
        int nRows = 0;// 根据荷载的种类不同，按最大值算
        //---获取列数
        for(int i=0;i<Bean_PileData.getInstance().getCollectDataList().size();i++) {
            Bean_Collect_DataInfo collectDataInfo = Bean_PileData.getInstance().getCollectDataList().get(i);
            if(collectDataInfo.getJiaZaiOrXieZai()==3&&nColumns<(collectDataInfo.getCollectIntervalNidx()+1))
            {
                nColumns = collectDataInfo.getCollectIntervalNidx()+1;
            }
            if(collectDataInfo.getJiaZaiOrXieZai()==3&&nRows<(collectDataInfo.getBenJiHeZaiNidx()+1))
            {
                nRows = collectDataInfo.getBenJiHeZaiNidx()+1;
            }
        }
        nReturn[0]=nColumns+1;
        nReturn[1]=nRows+1;
        return nReturn;
    }

    public static List<Bean_Calcul_YuanShi> getYuanShiList()
    {
        // Splits the records into runs of consecutive records whose load is within 0.1 of the
        // run's first load. Equal loads that are not next to each other form separate groups. For
        // example, loads 0,0,100,100,0 give groups [0,0], [100,100] and [0].
        List<Bean_Calcul_YuanShi> listReturn = new ArrayList<>();
        if(Bean_PileData.getInstance().getCollectDataList().size()==0)
        {
            return listReturn;
        }
        // The first group starts at load 0. If the first record's load differs from 0 by more than
        // 0.1, an empty group with HeZai 0 is added first.
        double dHeZai = 0;
        Bean_Calcul_YuanShi calculYuanShi = new Bean_Calcul_YuanShi();
        for(int i=0;i<Bean_PileData.getInstance().getCollectDataList().size();i++)
        {
            Bean_Collect_DataInfo collectDataInfo = Bean_PileData.getInstance().getCollectDataList().get(i);
            // The comparison is against the group's first load, not the previous record, so slow
            // drift over 0.1 within a run opens a new group.
            if(Math.abs(dHeZai - collectDataInfo.getBenJiHeZai())>0.1)//荷载不相等
            {
                calculYuanShi.setHeZai(dHeZai);
                listReturn.add(calculYuanShi);
                calculYuanShi = new Bean_Calcul_YuanShi();
                dHeZai = collectDataInfo.getBenJiHeZai();
            }
            calculYuanShi.getList().add(collectDataInfo);
            // The last group has no following boundary, so it is added here.
            if(i==Bean_PileData.getInstance().getCollectDataList().size()-1) {//循环到最后一个
                calculYuanShi.setHeZai(dHeZai);
                listReturn.add(calculYuanShi);
            }
        }
        return listReturn;
    }
    //得到行列值,最后一个维度上是得到数据最多的列的序列号
    public static int[] getJiaZaiRowAndColumn_ShuiPingXunHuan()
    {
        // Returns {longest group size + 1, group count + 1, index of the longest group}. The
        // strict < keeps the earliest group on ties, and no data gives {1,1,0}.
        int[] nReturn = new int[3];
//    得到原始级数据
        List<Bean_Calcul_YuanShi> listYuanShi = getYuanShiList();
        int nColumns=0;
        int nRows=0;
        int nMaxListIndex=0;
        //---获取行数,与最大的那一列相同
        for(int i=0;i<listYuanShi.size();i++)
        {
            if(nRows<listYuanShi.get(i).getList().size())
            {
                nRows = listYuanShi.get(i).getList().size();
                nMaxListIndex=i;
            }
        }
        //---获取列数
        nColumns = listYuanShi.size()+ 1;
        // Element 1 already includes the +1 added just above, so both dimensions reserve one
        // header row or column.
        nReturn[0] =nRows+1;
        nReturn[1]=nColumns;
        nReturn[2]=nMaxListIndex;
        return nReturn;
    }
    public static String CalJiaZaiData_ZingPingHeng(int nRow, int nColumn, int nUpOrDown) {

        // Grid with two header rows: row 0 has the load levels and row 1 the 下桩/上桩 label chosen by
        // nUpOrDown. Time and data start at row 2, so row r maps to interval index r-2 and column
        // c to load index c-1.
        String sData = "";
        if(nRow==0&&nColumn==0)
        {
            // The reset happens only at (0,0). Each call for a time cell adds once, so repeating a
            // time cell or skipping ahead changes every later time.
            nJiaZaiTimes = 0;
        }
        List<Bean_Calcul_YuanShi> listYuanShi = getYuanShiList();

        String sUnit = Cal_QuXianData.getQuXianUnitString();
        if (nRow == 0 && nColumn == 0) {
            sData = "时 间\r\n(min)";
        }
        else if (nRow == 1 && nColumn == 0) {
            //第二行首列不显示内容
        } else if (nRow == 0 && nColumn > 0) {
            // JiaZaiList must hold at least nColumn entries; getJiaZaiRowAndColumn rebuilds it.
            // Loads above 9999 are shown truncated to an integer, others through df2. Column 1 is
            // labelled level 0.
            if (Bean_PileData.getInstance().getCollectParSet_Formal()
                    .getJiaZaiList().get(nColumn - 1) > 9999) {
                sData = "第 " + (nColumn - 1) + " 级\r\n" + ((int) Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getJiaZaiList().get(nColumn - 1).doubleValue()) + "\r\n(" + sUnit + ")";
            } else {
                sData = "第 " + (nColumn - 1) + " 级\r\n" + Util_Format.df2.format(Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getJiaZaiList().get(nColumn - 1)) + "\r\n(" + sUnit + ")";

            }
        } else if (nRow == 1 && nColumn > 0) {
            sData = nUpOrDown == 0 ? "下桩" : "上桩";

        } else {
            if (nRow > 0 && nColumn == 0) {//时间
                // The time list index is nRow-2, capped at the last entry. For example, with
                // {5,10,15}, rows 2 to 5 show 5, 15, 30 and 45.
                int nJiaZaiTimesSelect=nRow-2<Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getJiaZaiTimeList().length ? nRow-2 :
                        Bean_PileData.getInstance().getCollectParSet_Formal()
                                .getJiaZaiTimeList().length-1;
                nJiaZaiTimes = nJiaZaiTimes + Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getJiaZaiTimeList()[nJiaZaiTimesSelect];
                sData = nJiaZaiTimes + "";
            } else {
                // Takes the first type-3 record at this load index and interval. It shows the pile
                // displacement (WeiYiAvg) when nUpOrDown is 0, otherwise ShangZhuangShangBa. With
                // no match the cell stays empty.
                for (int i = 0; i < Bean_PileData.getInstance().getCollectDataList().size(); i++) {
                    Bean_Collect_DataInfo collectDataInfo = Bean_PileData.getInstance().getCollectDataList().get(i);
                    if (collectDataInfo.getJiaZaiOrXieZai() == 3 &&
                            collectDataInfo.getBenJiHeZaiNidx() == (nColumn - 1)&&
                            collectDataInfo.getCollectIntervalNidx() == (nRow - 2)) {
                        sData = Util_Format.df2.format(nUpOrDown == 0 ? collectDataInfo.getWeiYiAvg() : collectDataInfo.getShangZhuangShangBa());
                        break;
                    }
                }


                // When loading is in progress, the cell for the current level and reading count
                // (from JZPileInfo) reads 待检测 even if a value was found. Integer.parseInt throws
                // NumberFormatException if those strings are not integers.
                if(Bean_PileData.getInstance().getCollectCommandSet().getJiaZaiOrXieZai()==3&&
                         Integer.parseInt(JZPileInfo.getInstance().getCJiBie())==nColumn-1&&
                         Integer.parseInt(JZPileInfo.getInstance().getBjCount())==nRow-2
                          )
                    sData="待检测";
            }
        }
        return sData;
    }
    //得到行列值
    public static int[] getJiaZaiRowAndColumn()
    {
        // Element 0 counts interval rows: one more than the larger of the largest type-3
        // CollectIntervalNidx+1 and the JiaZaiTimeList length. Element 1 is one more than the
        // number of loading groups. Element 2 is the load index of the last type-3 record plus 1.
        int[] nReturn = new int[3];
        int nColumns =0;// 根据采集频率，此值为最大值
        int nRows = 0;// 最后一个加载数据的荷载序号加一
        //---获取列数
        for(int i=0;i<Bean_PileData.getInstance().getCollectDataList().size();i++) {
            Bean_Collect_DataInfo collectDataInfo = Bean_PileData.getInstance().getCollectDataList().get(i);
            if(collectDataInfo.getJiaZaiOrXieZai()==3&&nColumns<(collectDataInfo.getCollectIntervalNidx()+1))
            {
                nColumns = collectDataInfo.getCollectIntervalNidx()+1;
            }
            // The index+1 > 0 test passes for any index of 0 or more, so nRows ends as the value
            // from the last matching record, not the maximum.
            if(collectDataInfo.getJiaZaiOrXieZai()==3&&(collectDataInfo.getBenJiHeZaiNidx()+1)>0)
            {
                nRows = collectDataInfo.getBenJiHeZaiNidx()+1;
            }

        }
        // The JiaZaiTimeList length sets a minimum number of time rows even before those intervals
        // have data.
        if(nColumns<Bean_PileData.getInstance().getCollectParSet_Formal().getJiaZaiTimeList().length)
        {
            nColumns = Bean_PileData.getInstance().getCollectParSet_Formal().getJiaZaiTimeList().length;
        }
        List<Bean_Calcul_YuanShi> listYuanShi =  getYuanShiList();
        // Side effect: JiaZaiList is rebuilt here from the first record of each group whose first
        // record is type 3. The header cells of the loading tables read this list, so this must
        // run before they are drawn. An empty group, such as the first group when the first
        // record's load is not within 0.1 of 0, is skipped.
        Bean_PileData.getInstance().getCollectParSet_Formal().getJiaZaiList().clear();
        int i=0;//加载级数
        for(Bean_Calcul_YuanShi cYuanShi:listYuanShi)
        {
            if(!cYuanShi.getList().isEmpty()&&cYuanShi.getList().get(0).getJiaZaiOrXieZai()==3) {
                i++;
                Bean_PileData.getInstance().getCollectParSet_Formal().getJiaZaiList().add(cYuanShi.getList().get(0).getBenJiHeZai());
            }
        }
        // For example, 8 time intervals and 5 loading groups give {9,6,...}, with rows indexed by
        // nRow and columns by nColumn in CalJiaZaiData.
        nReturn[0]=nColumns+1;
        nReturn[1]=i+1;
        nReturn[2]=nRows;
        return nReturn;
    }
    public static String CalJiaZaiData(int nRow, int nColumn) {
        // sUnit starts with a space and is then wrapped in parentheses, so the header unit reads
        // with a space after "(".
        String sUnit =  " " + Cal_QuXianData.getQuXianUnitString();
        String sData = "";
        if(nRow==0&&nColumn==0)
        {
            nJiaZaiTimes = 0;
        }
        if (nRow == 0 && nColumn == 0) {
            sData = "时 间\r\n(min)";
        } else if (nRow == 0 && nColumn > 0) {
            if (Bean_PileData.getInstance().getCollectParSet_Formal()
                    .getJiaZaiList().get(nColumn - 1) > 9999) {
                sData = "第 " + (nColumn - 1) + " 级\r\n" + ((int) Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getJiaZaiList().get(nColumn - 1).doubleValue()) + "\r\n(" + sUnit + ")";
            } else {
                sData = "第 " + (nColumn - 1) + " 级\r\n" + Util_Format.df2.format(Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getJiaZaiList().get(nColumn - 1)) + "\r\n(" + sUnit + ")";

            }
        } else if (nRow > 0 && nColumn == 0) {//时间
            // There is a single header row here, so the time index is nRow-1, capped at the last
            // entry of JiaZaiTimeList.
            int nJiaZaiTimesSelect=nRow-1<Bean_PileData.getInstance().getCollectParSet_Formal()
                    .getJiaZaiTimeList().length ? nRow-1 :
                    Bean_PileData.getInstance().getCollectParSet_Formal()
                            .getJiaZaiTimeList().length-1;
            nJiaZaiTimes = nJiaZaiTimes + Bean_PileData.getInstance().getCollectParSet_Formal()
                    .getJiaZaiTimeList()[nJiaZaiTimesSelect];
            sData = nJiaZaiTimes + "";
        } else {
            for (int i = 0; i < Bean_PileData.getInstance().getCollectDataList().size(); i++) {
                Bean_Collect_DataInfo collectDataInfo = Bean_PileData.getInstance().getCollectDataList().get(i);
                if (collectDataInfo.getJiaZaiOrXieZai() == 3 &&
                        collectDataInfo.getBenJiHeZaiNidx() == (nColumn - 1)&&
                        collectDataInfo.getCollectIntervalNidx() == (nRow - 1)) {
                    // The displacement is passed through Math_JZCalculate.Carry with 2, then
                    // formatted with df2 and suffixed " mm".
                    sData = Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(collectDataInfo.getWeiYiAvg(),2)) +" mm";
                    break;
                }
            }
            // The in-progress cell shows 待检测 under the same rule as the two-header grid, with the
            // row offset by 1 instead of 2.
            if(Bean_PileData.getInstance().getCollectCommandSet().getJiaZaiOrXieZai()==3&&
                    Integer.parseInt(JZPileInfo.getInstance().getCJiBie())==nColumn-1&&
                    Integer.parseInt(JZPileInfo.getInstance().getBjCount())==nRow-1
                    )
                sData="待检测";
        }
        return sData;
    }

    /*
     * 水平循环的格式化。和整体测试的不同之处在于，要根据色彩表分加，卸载的不同显示不同的色彩。
     */
    public  static String[] CalJiaZaiData_ShuiPingXunHuan(int nRow, int nColumn, int nUpOrDown)
    {
        // Returns {text, colour}. Columns are groups from getYuanShiList and rows are positions
        // inside a group. The colour is black for loading records and #FFC700 otherwise.
        String sData = "";
        String sColors = "#000000";
        if(nRow==0&&nColumn==0)
        {
            nJiaZaiTimes = 0;
        }
        String sUnit = Cal_QuXianData.getQuXianUnitString();
        List<Bean_Calcul_YuanShi> list = getYuanShiList();
        if (nRow == 0 && nColumn == 0) {
            sData = "时 间\r\n(min)";
        } else if (nRow == 0 && nColumn > 0) {
            if (Bean_PileData.getInstance().getCollectParSet_Formal()
                    .getJiaZaiList().get(nColumn - 1) > 9999) {
                sData = "第 " + (nColumn - 1) + " 级\r\n" + ((int) Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getJiaZaiList().get(nColumn - 1).doubleValue()) + "\r\n(" + sUnit + ")";
            } else {
                sData = "第 " + (nColumn - 1) + " 级\r\n" +String.format("%.2f", Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getJiaZaiList().get(nColumn - 1).doubleValue())+ "\r\n(" + sUnit + ")";

            }
        } else if (nRow > 0 && nColumn == 0) {//时间
            // Row 1 shows time 0 and adds nothing, so the counter starts summing from row 2.
            if(nRow==1) {
                sData ="0" ;
                sColors = "#000000";
            }
            else {
                // nUpOrDown is used as a group index. Row r adds JiaHeWeiCiTime or XieHeWeiCiTime
                // depending on the type of record r-1 in that group, so the group must have at
                // least nRow records.
                nJiaZaiTimes += list.get(nUpOrDown).getList().get(nRow-1).getJiaZaiOrXieZai()==3?
                        Bean_PileData.getInstance().getCollectParSet_Formal().getJiaHeWeiCiTime():Bean_PileData.getInstance().getCollectParSet_Formal().getXieHeWeiCiTime();
                for(Bean_Collect_DataInfo cBean:list.get(nUpOrDown).getList())
                {
                }
                sData =  nJiaZaiTimes  + (list.get(nUpOrDown).getList().get(nRow-1).getJiaZaiOrXieZai()==3?"↑":"↓")+ "";
                // The arrow follows the same record: ↑ for a loading record and ↓ otherwise.
                sColors = list.get(nUpOrDown).getList().get(nRow-1).getJiaZaiOrXieZai()==3?"#000000":"#FFC700";
            }
        } else {
            //通过荷载得到数据
            if(nColumn-1<list.size()&&nRow-1<list.get(nColumn-1).getList().size())
            {
                // The value cell is filled only when column nColumn-1 is a group and has a record
                // at row nRow-1, so shorter groups leave blank cells. %.2f follows the default
                // locale.
                sData = "" + String.format("%.2f",list.get(nColumn-1).getList().get(nRow-1).getWeiYiAvg()) ;
                // The colour comes from the record at this row in group nUpOrDown, not from the
                // displayed column's record.
                sColors = list.get(nUpOrDown).getList().get(nRow-1).getJiaZaiOrXieZai()==3?"#000000":"#FFC700";
            }

            // The in-progress check uses group and row positions as the level and reading count,
            // with the same offsets as the value lookup.
            if(Bean_PileData.getInstance().getCollectCommandSet().getJiaZaiOrXieZai()==3&&
                    Integer.parseInt(JZPileInfo.getInstance().getCJiBie())==nColumn-1&&
                    Integer.parseInt(JZPileInfo.getInstance().getBjCount())==nRow-1
                    )
                sData="待检测";
        }
        return new String[]{sData,sColors};
    }

    //得到卸载行列值
    public static int[] getXieZaiRowAndColumn()
    {
        // Element 0 is one more than the larger of the largest type-4 CollectIntervalNidx+1 and
        // the XieZaiTimeList length. Element 1 is one more than the XieZaiList size.
        int[] nReturn = new int[2];
        int nColumns =0;
        int nRows = 0;
        //---获取行
        for(int i=0;i<Bean_PileData.getInstance().getCollectDataList().size();i++){
            Bean_Collect_DataInfo collectDataInfo = Bean_PileData.getInstance().getCollectDataList().get(i);
            if(collectDataInfo.getJiaZaiOrXieZai()==4&&nColumns<(collectDataInfo.getCollectIntervalNidx()+1))
            {
                nColumns = collectDataInfo.getCollectIntervalNidx()+1;
            }
            if(collectDataInfo.getJiaZaiOrXieZai()==4&&nRows<(collectDataInfo.getBenJiHeZaiNidx()+1))
            {
                nRows = collectDataInfo.getBenJiHeZaiNidx()+1;
            }
        }
        if(nColumns<Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length)
        {
            nColumns = Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length;
        }
        // The row count returned comes from XieZaiList, replacing the value counted from records
        // in the loop.
        nRows = Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiList().size();
        nReturn[0]=nColumns+1;
        nReturn[1]=nRows+1;
        return nReturn;
    }
    public static String CalXieZaiData_ZingPingHeng(int nRow, int nColumn, int nUpOrDown)
    {
        // Unloading grid with the same two-header layout as the loading one. It shares
        // nJiaZaiTimes with the loading grids, so it depends on its own (0,0) call for the reset.
        String sData="";
        if(nRow==0&&nColumn==0)
        {
            nJiaZaiTimes = 0;
        }
        List<Bean_Calcul_YuanShi> listYuanShi = getYuanShiList();
        String sUnit = Cal_QuXianData.getQuXianUnitString();
        if(nRow==0&&nColumn==0)
        {
            sData = "时 间\r\n(min)";
        }
        else if(nRow==1&&nColumn==0)
        {
            //第二行首列不显示内容
        }else if(nRow==0&&nColumn>0)
        {
            if (Bean_PileData.getInstance().getCollectParSet_Formal()
                    .getXieZaiList().get(nColumn - 1) > 9999) {
                // The unloading headers number levels from 1 (column c reads level c), while the
                // unloading list is still indexed c-1.
                sData = "第 " + (nColumn) + " 级\r\n" + ((int) Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getXieZaiList().get(nColumn - 1).doubleValue()) + "\r\n(" + sUnit + ")";
            } else {
                sData = "第 " + (nColumn ) + " 级\r\n" + Util_Format.df2.format(Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getXieZaiList().get(nColumn - 1)) + "\r\n(" + sUnit + ")";

            }
        }
        else if(nRow==1&&nColumn>0)
        {
            sData = nUpOrDown==0?"下桩":"上桩";

        }
        else {
            if(nRow>0&&nColumn==0)
            {
                // Both branches add XieZaiTimeList[nRow-2] while it exists and the last entry
                // beyond it. For example, with {15,15,30}, rows 2 to 5 show 15, 30, 60 and 90.
                if(nRow-2<Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length)
                {
                    nJiaZaiTimes += Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList()[nRow-2];
                }
                else
                {
                    nJiaZaiTimes += ((nRow-2)<Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length)?
                            Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList()[nRow-2]:
                            ((nRow-2)==Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length)?
                                    Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList()[Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length-1]:
                                    Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList()[Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length-1]  ;
                }
                sData = nJiaZaiTimes + "";
            }
            else
            {
                // The break leaves only the inner loop, so a matching type-4 record in a later
                // group replaces an earlier one. The last match in group order is shown.
                for(int i=0;i<listYuanShi.size();i++)
                {
                    for(int j=0;j<listYuanShi.get(i).getList().size();j++) {
                        Bean_Collect_DataInfo collectDataInfo = listYuanShi.get(i).getList().get(j);
                        if (collectDataInfo.getJiaZaiOrXieZai() == 4 &&
                                collectDataInfo.getBenJiHeZaiNidx() == (nColumn - 1)&&
                                collectDataInfo.getCollectIntervalNidx() == (nRow - 2)) {
                            sData = Util_Format.df2.format(nUpOrDown == 0 ? collectDataInfo.getWeiYiAvg() : collectDataInfo.getShangZhuangShangBa())  ;
                            break;
                        }
                    }
                }
                // 待检测 marks the current unloading level and reading while the collect command is
                // unloading (4).
                if(Bean_PileData.getInstance().getCollectCommandSet().getJiaZaiOrXieZai()==4&&
                        Integer.parseInt(JZPileInfo.getInstance().getCJiBie())==nColumn-1&&
                        Integer.parseInt(JZPileInfo.getInstance().getBjCount())==nRow-2
                        )
                    sData="待检测";
            }
        }
        return sData;
    }
    //卸载
    public static String CalXieZaiData(int nRow, int nColumn)
    {
        // Single-header unloading grid with its own counter nXieZaiTimes, so it does not disturb
        // the loading time sum.
        String sUnit = " " + Cal_QuXianData.getQuXianUnitString();
        String sData="";
        if(nRow==0&&nColumn==0)
        {
            nXieZaiTimes = 0;
        }
        if(nRow==0&&nColumn==0)
        {
            sData = "时 间\r\n(min)";
        }else if(nRow==0&&nColumn>0)
        {
            if (Bean_PileData.getInstance().getCollectParSet_Formal()
                    .getXieZaiList().get(nColumn - 1) > 9999) {
                sData = "第 " + (nColumn - 1) + " 级\r\n" + ((int) Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getXieZaiList().get(nColumn - 1).doubleValue()) + "\r\n(" + sUnit + ")";
            } else {
                sData = "第 " + (nColumn - 1) + " 级\r\n" + Util_Format.df2.format(Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getXieZaiList().get(nColumn - 1)) + "\r\n(" + sUnit + ")";

            }
        }
        else if(nRow>0&&nColumn==0)
        {
            // The time index is nRow-1. Rows beyond the list keep adding its last entry.
            if(nRow-1<Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length)
            {
                nXieZaiTimes += Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList()[nRow-1];
            }
            else
            {
                nXieZaiTimes += ((nRow-1)<Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length)?
                        Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList()[nRow-1]:
                        ((nRow-1)==Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length)?
                                Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList()[Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length-1]:
                                Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList()[Bean_PileData.getInstance().getCollectParSet_Formal().getXieZaiTimeList().length-1]  ;
            }
            sData = nXieZaiTimes + "";
        }
        else
        {
            for(int i=0;i<Bean_PileData.getInstance().getCollectDataList().size();i++) {
                Bean_Collect_DataInfo collectDataInfo = Bean_PileData.getInstance().getCollectDataList().get(i);
                if (collectDataInfo.getJiaZaiOrXieZai() == 4 &&
                        collectDataInfo.getBenJiHeZaiNidx() == (nColumn-1)&&
                        collectDataInfo.getCollectIntervalNidx() == (nRow-1)) {
                    sData = Util_Format.df2.format(Math_JZCalculate.getInstance().Carry(collectDataInfo.getWeiYiAvg(),2)) +" mm";
                    break;
                }
            }
            if(Bean_PileData.getInstance().getCollectCommandSet().getJiaZaiOrXieZai()==4&&
                    Integer.parseInt(JZPileInfo.getInstance().getCJiBie())==nColumn-1&&
                    Integer.parseInt(JZPileInfo.getInstance().getBjCount())==nRow-1
                    )
                sData="待检测";
        }
        return sData;
    }
    //色彩图
    public static List<Bean_Calcul_XiangCe> getXiangCeRowAndColumn()
    {
        // Builds one chart series per run of equal load. Each point is (seconds since the step
        // began, WeiYiAvg).
        List<Bean_Calcul_XiangCe> listReturn = new ArrayList<>();
        Bean_Calcul_XiangCe xiangceTmp = new Bean_Calcul_XiangCe();
        // The start value of -100 makes the first record always open a group. The list therefore
        // begins with an empty series whenever there is data, and with no data the list is empty.
        double dHeZai = -100;
        int nJiaZaiLoopSeconds = 0;
        for(int i=0;i<Bean_PileData.getInstance().getCollectDataList().size();i++)
        {
            Bean_Collect_DataInfo collectDataInfo = Bean_PileData.getInstance().getCollectDataList().get(i);
            if(Math.abs(dHeZai-collectDataInfo.getBenJiHeZai())>0.1)//荷载不相等
            {
                listReturn.add(xiangceTmp);
                xiangceTmp = new Bean_Calcul_XiangCe();
                dHeZai = collectDataInfo.getBenJiHeZai();
                nJiaZaiLoopSeconds = 0;
            }
            double dWeiYi = collectDataInfo.getWeiYiAvg();
            // Loading records add JiaZaiTimeList time and unloading records add XieZaiTimeList
            // time, each with the index capped at the last entry. Records of other types add no
            // time. For example, {5,10} with indices 0,1,2 give 5, 15 and 25.
            if(collectDataInfo.getJiaZaiOrXieZai()==3)
            {
                int nJiaZaiTimesSelect=collectDataInfo.getCollectIntervalNidx()<Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getJiaZaiTimeList().length ? collectDataInfo.getCollectIntervalNidx() :
                        Bean_PileData.getInstance().getCollectParSet_Formal()
                                .getJiaZaiTimeList().length-1;
                nJiaZaiLoopSeconds = nJiaZaiLoopSeconds + Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getJiaZaiTimeList()[nJiaZaiTimesSelect];
            }
            if(collectDataInfo.getJiaZaiOrXieZai()==4)
            {
                int nJiaZaiTimesSelect=collectDataInfo.getCollectIntervalNidx()<Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getXieZaiTimeList().length ? collectDataInfo.getCollectIntervalNidx() :
                        Bean_PileData.getInstance().getCollectParSet_Formal()
                                .getXieZaiTimeList().length-1;
                nJiaZaiLoopSeconds = nJiaZaiLoopSeconds + Bean_PileData.getInstance().getCollectParSet_Formal()
                        .getXieZaiTimeList()[nJiaZaiTimesSelect];

            }
            // The series type and load are overwritten by each record, so they end up reflecting
            // the group's last record.
            xiangceTmp.setJiaZaiOrXieZai( collectDataInfo.getJiaZaiOrXieZai());
            xiangceTmp.setHeZai(collectDataInfo.getBenJiHeZai());
            xiangceTmp.addValue(nJiaZaiLoopSeconds,dWeiYi);
            if(i==Bean_PileData.getInstance().getCollectDataList().size()-1)
            {
                listReturn.add(xiangceTmp);
            }
        }
        return listReturn;
    }
    public static List<Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan> getHuiZhongList_ShuiPingDuoXunHuan(){
        // Skips group 0 and gives one entry per later load group. Loading records update the
        // latest time, count, ShangBa and WeiYi. Each unloading record then adds a row pairing
        // those latest loading values with its own values.
        List<Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan> listReturn = new ArrayList<>();
        List<Bean_Calcul_YuanShi> listYuanShi = Cal_TableListData.getYuanShiList();
        //循环第二级数据,不算初始列
        for(int i=1;i<listYuanShi.size();i++)
        {
            Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan beanReturn = new Bean_Calcul_HuiZhong_ShuiPingDuoXunHuan();
            beanReturn.setHeZai(listYuanShi.get(i).getHeZai());
            //取得荷载
            long lTime = 0;
            double dShangZhuangShangBa=0;
            double dWeiYi = 0;
            int nCollect = 0;
            //取得当前列所有数据
            for(int j=0;j<listYuanShi.get(i).getList().size();j++)
            {
               Bean_Collect_DataInfo cBean= listYuanShi.get(i).getList().get(j);
                // Only the last loading record before each unloading record is kept. If an
                // unloading record comes first, the loading values are all 0.
                if(cBean.getJiaZaiOrXieZai()==3)
                {
                    lTime = cBean.getRecordTime();
                    nCollect++;
                    dShangZhuangShangBa = cBean.getShangZhuangShangBa();
                    dWeiYi = cBean.getWeiYiAvg();
                }
                else if(cBean.getJiaZaiOrXieZai()==4)
                {
                    // dShangZhuangSum and dWeiYiSum are the unloading record's own readings, not
                    // sums.
                    double dShangZhuangSum = cBean.getShangZhuangShangBa();
                    double dWeiYiSum = cBean.getWeiYiAvg();
                        double dXieZaiXiaBiao =0d;
                        double dXieZaiXiaBa = 0d;
                        if(beanReturn.getList().size() > 0){
                            // Both differences subtract the previous row's xieZaiXiaBiao in this
                            // group. The first row of each group subtracts 0, because beanReturn
                            // is new for each group.
                            dXieZaiXiaBiao = dWeiYi - beanReturn.getList().get(beanReturn.getList().size()-1).xieZaiXiaBiao;
                            dXieZaiXiaBa = dWeiYiSum - beanReturn.getList().get(beanReturn.getList().size()-1).xieZaiXiaBiao;
                        }else {
                            dXieZaiXiaBiao = dWeiYi - 0;
                            dXieZaiXiaBa = dWeiYiSum - 0;
                        }
                        // The difference between ShangBa and pile displacement is divided by
                        // ShangXiaBiaoJu and converted to an angle in degrees. For example,
                        // (2.0-1.5)/500 = 0.001 gives about 0.0573°. A zero ShangXiaBiaoJu gives
                        // ±90°, or NaN when the difference is also 0.
                        double dSumDevResult = (dShangZhuangShangBa) - dWeiYi;
                        double dSumDetachedResult = dSumDevResult / Bean_PileData.getInstance()
                                .getCollectParSet_Formal().getShangXiaBiaoJu();
                        double dSumDetachRad = Math.toDegrees(Math.atan(dSumDetachedResult));
                        beanReturn.addValue(lTime,nCollect,dShangZhuangShangBa,dWeiYi,dShangZhuangSum,dWeiYiSum,dXieZaiXiaBiao,dXieZaiXiaBa,dSumDevResult,dSumDetachRad);
                }
            }
            // A group with no unloading records still adds an entry, with an empty list.
            listReturn.add(beanReturn);
        }
        return listReturn;
    }
    public static List<Bean_Calcul_HuiZhong_TuChengMaoGanJiBen> getHuiZhongList_TuChengMaoGanJiBen(){
        // Regroups the step summaries from getHuiZhongList into buckets. Entries 0 and 1 each get
        // their own bucket marked cycle 1, and later entries are grouped by consecutive equal
        // cycle numbers.
        List<Bean_Calcul_HuiZhong_TuChengMaoGanJiBen> listReturn = new ArrayList<>();
        //回中的数据
        List<Bean_Calcul_HuiZhong> listHuizhong = getHuiZhongList();
        // Fewer than two summaries gives an empty result. With exactly two, the loop does not run
        // and only the first two buckets are returned.
        if(listHuizhong.size() <= 1) return listReturn;
        //添加第一层属性数据
        Bean_Calcul_HuiZhong_TuChengMaoGanJiBen beanFirst = new Bean_Calcul_HuiZhong_TuChengMaoGanJiBen();
        beanFirst.setCurXunHuan(1);
        beanFirst.getList().add(listHuizhong.get(0));
        listReturn.add(beanFirst);
        //添加第二层加载数据
        Bean_Calcul_HuiZhong_TuChengMaoGanJiBen beanSecond = new Bean_Calcul_HuiZhong_TuChengMaoGanJiBen();
        beanSecond.setCurXunHuan(1);
        beanSecond.getList().add(listHuizhong.get(1));
        listReturn.add(beanSecond);
        //计算根据回中数据数据第几轮数据，
        Bean_Calcul_HuiZhong_TuChengMaoGanJiBen beanThird = new Bean_Calcul_HuiZhong_TuChengMaoGanJiBen();
        int nNumber = 1;
        // For example, entries 2 to 5 with cycles 1,1,2,2 give buckets [e0], [e1], [e2,e3] and
        // [e4,e5]. A bucket is added when the cycle changes, and the open one is added on the last
        // entry.
        for(int i=2;i<listHuizhong.size();i++){
           if(listHuizhong.get(i).getnCurXunHuan()==nNumber){
               beanThird.setCurXunHuan(nNumber);
               beanThird.getList().add(listHuizhong.get(i));
           }else{
               // If entry 2 is already past cycle 1, the still-empty first bucket is not added.
               if(!beanThird.getList().isEmpty()) listReturn.add(beanThird);
               beanThird = new Bean_Calcul_HuiZhong_TuChengMaoGanJiBen();
               nNumber = listHuizhong.get(i).getnCurXunHuan();
               beanThird.setCurXunHuan(nNumber);
               beanThird.getList().add(listHuizhong.get(i));
           }
           if(i == listHuizhong.size()-1) {
               listReturn.add(beanThird);
           }
        }
        // Logs the bucket count at error level under the TableListData tag.
        Log.e("TableListData","数据长度"+listReturn.size());
        return listReturn;


    }

}
