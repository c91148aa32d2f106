/*
 * Turns static-load test records into chart-ready curve data: point lists, a current point, axis
 * ranges, axis labels and a Y direction. Each public method returning Bean_Calcul_CurveData
 * creates a new bean, sets its data type and calls calCurveDataUnit. It then fills the points,
 * either itself or through a private builder, from the summary list, the raw list (both from
 * Cal_TableListData) or the collected records, and finally fixes the ranges. Point filling that
 * scans data first resets the ranges to X 0..0 and Y 100..0 so the values can widen them. Every
 * standard-dependent choice re-reads guiFANType and guiFAN from the shared Bean_PileData singleton
 * at call time.
 */
package hc.jingzai.math;

import hc.jingzai.bean.Bean_Calcul_CurveData;
import hc.jingzai.bean.Bean_Calcul_HuiZhong;
import hc.jingzai.bean.Bean_Calcul_YuanShi;
import hc.jingzai.bean.Bean_Collect_DataInfo;
import hc.jingzai.bean.Bean_PileData;
import hc.jingzai.constant.Const_JZPara;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Cal_QuXianData {

    /**
     * 计算得到曲线的X、Y数据(通用类型)
     */
    public static Bean_Calcul_CurveData CalQuXianData(int dataType) {
        // The steps run in a fixed order. calCurveDataUnit needs only the data type. calDataXS_LgX
        // resets and widens the ranges while it fills the lists. calCurveDataRange must come last
        // because it reads jiaZaiData and the widened ranges; called earlier, it would see
        // whatever the new bean starts with, and the reset inside calDataXS_LgX would then
        // overwrite its result.
        Bean_Calcul_CurveData curveData = new Bean_Calcul_CurveData();
        curveData.setDataType(dataType);
        calCurveDataUnit(curveData);
        calDataXS_LgX(curveData);
        calCurveDataRange(curveData);
        return curveData;
    }

    /**
     * 计算得到曲线的X、Y数据(X轴取对数)
     */
    public static Bean_Calcul_CurveData CalQuXianLgXData(int dataType) {
        // Builds the same lists and ranges as CalQuXianData, then rewrites the X values in place
        // before the final range step, so the X range and its minimum top of 1 both end up on the
        // converted scale. The Y values and the Y range are left as calDataXS_LgX produced them.
        Bean_Calcul_CurveData curveData = new Bean_Calcul_CurveData();
        curveData.setDataType(dataType);
        calCurveDataUnit(curveData);
        calDataXS_LgX(curveData);
        // dataCurrent[0] is the commanded load set by calDataXS_LgX. The rule used here and in the
        // loops keeps any value at or below 1 unchanged and takes log10 of the rest. For example,
        // 0.5 stays 0.5, 100 becomes 2 and 1000 becomes 3.
        curveData.getDataCurrent()[0] = curveData.getDataCurrent()[0] <= 1 ? curveData.getDataCurrent()[0] : Math.log10(curveData.getDataCurrent()[0]);
        // Only the top of the X range moves in practice: calDataXS_LgX leaves the bottom at 0, and
        // the at-or-below-1 rule keeps 0. A top of 2000 becomes about 3.301.
        curveData.getxAxisRange()[0] = curveData.getxAxisRange()[0] <= 1 ? curveData.getxAxisRange()[0] : Math.log10(curveData.getxAxisRange()[0]);
        curveData.getxAxisRange()[1] = curveData.getxAxisRange()[1] <= 1 ? curveData.getxAxisRange()[1] : Math.log10(curveData.getxAxisRange()[1]);
        // calDataXS_LgX adds each loading array to both jiaZaiData and xValues, so this loop also
        // rewrites X in those xValues entries. The unloading arrays in xieZaiData are converted the
        // same way.
        for (int iAll = 0; iAll < curveData.getJiaZaiData().size(); iAll++) {
            curveData.getJiaZaiData().get(iAll)[0] = curveData.getJiaZaiData().get(iAll)[0] <= 1 ? curveData.getJiaZaiData().get(iAll)[0] : Math.log10(curveData.getJiaZaiData().get(iAll)[0]);
        }
        for (int iAll = 0; iAll < curveData.getXieZaiData().size(); iAll++) {
            // calDataXS_LgX puts each point array into exactly one of jiaZaiData or xieZaiData, so
            // no X is converted twice even though some of the same arrays also sit in xValues. An
            // unloading array kept out of xValues because of a near-equal X is still converted
            // here.
            curveData.getXieZaiData().get(iAll)[0] = curveData.getXieZaiData().get(iAll)[0] <= 1 ? curveData.getXieZaiData().get(iAll)[0] : Math.log10(curveData.getXieZaiData().get(iAll)[0]);
        }
        //计算Y轴的范围
        calCurveDataRange(curveData);
        return curveData;
    }

    /**
     * 计算得到曲线的X、Y数据(s~lgt)
     */
    public static Bean_Calcul_CurveData CalQuXianLgtData(int dataType) {
        // Builds a settlement-versus-log-time curve straight from the raw collected records of the
        // Bean_PileData singleton rather than from the summary list. Only records whose
        // jiaZaiOrXieZai is 3 become points. The lists are local and are stored on the bean only
        // after the loop, and calCurveDataRange runs last on the filled ranges.
        Bean_Calcul_CurveData curveData = new Bean_Calcul_CurveData();
        curveData.setDataType(dataType);
        calCurveDataUnit(curveData);
        List<double[]> jiaZaiData = new ArrayList<double[]>();
        List<double[]> xValues = new ArrayList<double[]>();
        // dataCurrent is one array overwritten on every accepted record, so after the loop it
        // holds the projection made from the last such record. It stays all zero when no record
        // has flag 3.
        double[] dataCurrent = new double[3];
        curveData.getxAxisRange()[1] = 0;
        curveData.getxAxisRange()[0] = 0;
        curveData.getyAxisRange()[1] = 0;
        // Sentinel start: the Y bottom is 100 and the Y top is 0, so the first value lowers the
        // bottom and raises the top. If every Y value exceeds 100, the bottom stays 100. With no
        // points, calCurveDataRange replaces all of these with its defaults.
        curveData.getyAxisRange()[0] = 100;
        // hezaiTemp and lastTime track elapsed time within one load step. lastTime restarts from 0
        // whenever benJiHeZai differs from the previous record's load, then grows by one interval
        // per record. Starting hezaiTemp at 0 means a first step with load 0 causes no restart,
        // which changes nothing because lastTime is already 0.
        double hezaiTemp = 0;
        int lastTime = 0;
        for (int i = 0; i < Bean_PileData.getInstance().getCollectDataList().size(); i++) {
            Bean_Collect_DataInfo collectDataInfo = Bean_PileData.getInstance().getCollectDataList().get(i);
            if (collectDataInfo.getJiaZaiOrXieZai() == 3) {
                if (hezaiTemp != collectDataInfo.getBenJiHeZai()) {
                    hezaiTemp = collectDataInfo.getBenJiHeZai();
                    lastTime = 0;
                }
                // The interval comes from jiaZaiTimeList, indexed by collectIntervalNidx, with any
                // index of 12 or more clamped to 11, so at most the first 12 entries are read. For
                // example, intervals of 1, 1 and 2 from successive records give lastTime 1, 2 and
                // 4 within one step.
                lastTime = lastTime + Bean_PileData.getInstance().getCollectParSet_Formal().getJiaZaiTimeList()[collectDataInfo.getCollectIntervalNidx() < 12 ? collectDataInfo.getCollectIntervalNidx() : 11];
                double[] data = new double[5];
                // X mapping of the int lastTime: 0 gives 0, exactly 1 (the only int in that middle
                // range) gives 0.1, and larger values give log10, e.g. 2 gives about 0.301 and 10
                // gives 1. Without the 0.1 branch, log10(1) would put a lastTime of 1 on the same
                // X as a lastTime of 0.
                if (lastTime == 0) {
                    data[0] = 0;
                } else if (lastTime > 0 && lastTime <= 1) {
                    data[0] = 0.1;
                } else {
                    data[0] = Math.log10(lastTime);
                }
                // Point layout: [0] is the plotted X, [1] the average displacement, [2] the raw
                // elapsed time, [3] the step load and [4] shangZhuangShangBa. The last value also
                // feeds the Y range below.
                data[1] = collectDataInfo.getWeiYiAvg();
                data[2] = lastTime;
                data[3] = collectDataInfo.getBenJiHeZai();
                data[4] = collectDataInfo.getShangZhuangShangBa();
                // Projects the next sample. lastTimeT adds the interval at index + 1 (also clamped
                // to 11) and is paired with the displacement currently being received. The result
                // goes through the same 0 / 0.1 / log10 mapping, so the current-data point sits
                // one interval ahead of the recorded one.
                int lastTimeT = lastTime + Bean_PileData.getInstance().getCollectParSet_Formal().getJiaZaiTimeList()[(collectDataInfo.getCollectIntervalNidx() + 1) < 12 ? (collectDataInfo.getCollectIntervalNidx() + 1) : 11];
                if (lastTimeT == 0) {
                    dataCurrent[0] = 0;
                } else if (lastTimeT > 0 && lastTimeT <= 1) {
                    dataCurrent[0] = 0.1;
                } else {
                    dataCurrent[0] = Math.log10(lastTimeT);
                }
                dataCurrent[1] = Bean_PileData.getInstance().getCurrentReceiveData().getWeiYiAvg();
                dataCurrent[2] = lastTimeT;
                jiaZaiData.add(data);
                // xValues grows only when the new X is strictly greater than its last entry, so it
                // stays strictly increasing even after lastTime restarts at a new load step.
                // Points of a later step are skipped until they pass the largest X seen so far.
                // Copies are stored, which matters for dataCurrent because it is overwritten on
                // the next record.
                if (xValues.size() == 0 || xValues.get(xValues.size() - 1)[0] < data[0]) {
                    xValues.add(new double[]{data[0], data[1], data[2]});
                }
                // Compared after data may have been added, so the projection is kept only when it
                // lies beyond the list's last X, which is data[0] whenever data was just appended.
                if (xValues.size() == 0 || xValues.get(xValues.size() - 1)[0] < dataCurrent[0]) {
                    xValues.add(new double[]{dataCurrent[0], dataCurrent[1], dataCurrent[2]});
                }
                // The X bottom stays at 0 from the reset; only the top follows both the recorded
                // and the projected X.
                if (curveData.getxAxisRange()[1] <= data[0]) {
                    curveData.getxAxisRange()[1] = data[0];
                }
                if (curveData.getxAxisRange()[1] <= dataCurrent[0]) {
                    curveData.getxAxisRange()[1] = dataCurrent[0];
                }
                // The Y range covers both the average displacement in [1] and shangZhuangShangBa
                // in [4].
                if (curveData.getyAxisRange()[1] <= data[1]) {
                    curveData.getyAxisRange()[1] = data[1];
                }
                if (curveData.getyAxisRange()[0] >= data[1]) {
                    curveData.getyAxisRange()[0] = data[1];
                }
                if (curveData.getyAxisRange()[1] <= data[4]) {
                    curveData.getyAxisRange()[1] = data[4];
                }
                if (curveData.getyAxisRange()[0] >= data[4]) {
                    curveData.getyAxisRange()[0] = data[4];
                }
            }
        }
        curveData.setJiaZaiData(jiaZaiData);
        curveData.setXValues(xValues);
        curveData.setDataCurrent(dataCurrent);
        //计算Y轴的范围
        calCurveDataRange(curveData);
        return curveData;
    }

    /**
     * 计算得到曲线的X、Y数据(改正后的荷载~位移)
     */
    public static Bean_Calcul_CurveData CalDXQsData() {
        // Corrected load-displacement curve: calQuXianDataDXQs transforms each summary row with
        // the pile parameters before the generic range step. The data type is fixed to QuXian_DXQs
        // and is the only input calCurveDataUnit has besides the singleton.
        Bean_Calcul_CurveData curveData = new Bean_Calcul_CurveData();
        curveData.setDataType(Const_JZPara.QuXian_DXQs);
        calCurveDataUnit(curveData);
        calQuXianDataDXQs(curveData);
        calCurveDataRange(curveData);
        return curveData;
    }

    /**
     * 静载循环加卸载曲线
     */
    public static Bean_Calcul_CurveData CalFsData() {
        // Cycle curve: calQuXianDataFs puts every summary row, loading or unloading, into
        // jiaZaiData in table order, so a line through the list passes through the rows in the
        // order the table holds them. The generic range step then applies.
        Bean_Calcul_CurveData curveData = new Bean_Calcul_CurveData();
        curveData.setDataType(Const_JZPara.QuXian_Fs);
        calCurveDataUnit(curveData);
        calQuXianDataFs(curveData);
        calCurveDataRange(curveData);
        return curveData;
    }

    /**
     * 静载荷载~残余沉降曲线
     */
    public static Bean_Calcul_CurveData CalHY0HData() {
        // Builds each point from one raw-table group, using the group's last loading row
        // (jiaZaiOrXieZai 3). The first point stores the raw displacement as Y. Each later point
        // stores the change in displacement divided by the change in load since the previous
        // point.
        Bean_Calcul_CurveData curveData = new Bean_Calcul_CurveData();
        curveData.setDataType(Const_JZPara.QuXian_H_Y0_H);
        calCurveDataUnit(curveData);
        // Set after calCurveDataUnit, which would otherwise overwrite it with the
        // standard-dependent direction, so this curve uses -1 for every standard.
        curveData.setOrientation(-1);
        List<double[]> jiaZaiData = new ArrayList<double[]>();
        List<double[]> xValues = new ArrayList<double[]>();
        curveData.getxAxisRange()[1] = 0;
        curveData.getxAxisRange()[0] = 0;
        curveData.getyAxisRange()[1] = 0;
        curveData.getyAxisRange()[0] = 100;
        List<Bean_Calcul_YuanShi> yuanShiList = Cal_TableListData.getYuanShiList();
        // yTemp carries the previous point's displacement so each slope uses the change since that
        // point; the previous point's data[0] supplies the load change.
        double yTemp = 0;
        for (int i = 0; i < yuanShiList.size(); i++) {
            // Scanning j downward and breaking on the first match picks the last flag-3 row of the
            // group. A group with no flag-3 row adds no point and leaves yTemp unchanged, so the
            // next slope spans back to the last group that had one.
            for (int j = yuanShiList.get(i).getList().size() - 1; j >= 0; j--) {
                if (yuanShiList.get(i).getList().get(j).getJiaZaiOrXieZai() == 3) {
                    double[] data = new double[3];
                    if (jiaZaiData.size() == 0) {
                        data[0] = yuanShiList.get(i).getList().get(j).getBenJiHeZai();
                        data[1] = yuanShiList.get(i).getList().get(j).getWeiYiAvg();
                        data[2] = yuanShiList.get(i).getList().get(j).getBenJiHeZai();
                        yTemp = yuanShiList.get(i).getList().get(j).getWeiYiAvg();
                    } else {
                        int ii = jiaZaiData.size() - 1;
                        data[0] = yuanShiList.get(i).getList().get(j).getBenJiHeZai();
                        // Slope to the previous point: previous load 100 with displacement 2.0 and
                        // current load 150 with displacement 3.0 give (3.0 - 2.0) / (150 - 100) =
                        // 0.02. Equal loads make the divisor 0, which in double arithmetic yields
                        // an infinite or NaN Y rather than an exception.
                        data[1] = (yuanShiList.get(i).getList().get(j).getWeiYiAvg() - yTemp) / (data[0] - jiaZaiData.get(ii)[0]);
                        data[2] = yuanShiList.get(i).getList().get(j).getBenJiHeZai();
                        yTemp = yuanShiList.get(i).getList().get(j).getWeiYiAvg();
                    }
                    // The same array goes into both xValues and jiaZaiData, so an edit to an entry
                    // through one list shows in the other.
                    xValues.add(data);
                    jiaZaiData.add(data);
                    if (curveData.getxAxisRange()[1] <= data[0]) {
                        curveData.getxAxisRange()[1] = data[0];
                    }
                    if (curveData.getyAxisRange()[1] <= data[1]) {
                        curveData.getyAxisRange()[1] = data[1];
                    }
                    if (curveData.getyAxisRange()[0] >= data[1]) {
                        curveData.getyAxisRange()[0] = data[1];
                    }
                    break;
                }
            }
        }
        curveData.setJiaZaiData(jiaZaiData);
        curveData.setXValues(xValues);
        //计算Y轴的范围
        calCurveDataRange(curveData);
        return curveData;
    }

    /**
     * 静载荷载~稳定时间曲线
     */
    public static Bean_Calcul_CurveData CalHtY0Data() {
        // Load-time-displacement curve: calQuXianDataHtY0 fills the points, then this method
        // applies its own padding instead of calCurveDataRange. As a result, the 10-unit minimum Y
        // span used by the other curves does not apply here.
        Bean_Calcul_CurveData curveData = new Bean_Calcul_CurveData();
        curveData.setDataType(Const_JZPara.QuXian_H_t_Y0);
        calCurveDataUnit(curveData);
        calQuXianDataHtY0(curveData);
        // Forced to 1 after calCurveDataUnit has set the standard-dependent value.
        curveData.setOrientation(1);
        // With no points, the ranges would still hold the reset sentinels (X 0..0, Y 100..0), so
        // fixed defaults replace them before padding.
        if (curveData.getJiaZaiData().size() == 0) {
            curveData.getxAxisRange()[0] = 0;
            curveData.getxAxisRange()[1] = 500;
            curveData.getyAxisRange()[0] = 0;
            curveData.getyAxisRange()[1] = 1;
        }
        if (curveData.getxAxisRange()[1] < 1) {
            curveData.getxAxisRange()[1] = 1;
        }
        //计算Y轴的范围
        double dis = (curveData.getyAxisRange()[1] - curveData.getyAxisRange()[0]) / 5;
        double padding = (curveData.getyAxisRange()[1] - curveData.getyAxisRange()[0]) / 7;
        double maxb = dis < 0.5 ? 0.5 : dis;
        curveData.getyAxisRange()[0] -= padding;
        curveData.getyAxisRange()[1] += maxb;

        return curveData;
    }

    /**
     * 应变~下沉量曲线
     */
    public static Bean_Calcul_CurveData CalSePSpData() {
        // Cycle-level curve: calDataSePSp makes one point per cycle, with two displacement values
        // as X candidates and the cycle's peak load as Y. The X range is then made symmetric
        // around 0 instead of passing through calCurveDataRange.
        Bean_Calcul_CurveData curveData = new Bean_Calcul_CurveData();
        curveData.setDataType(Const_JZPara.QuXian_Se_P_Sp);
        calCurveDataUnit(curveData);
        calDataSePSp(curveData);
        // calDataSePSp returns before touching the lists or ranges when there are fewer than two
        // summary rows. This test on an empty jiaZaiData is what supplies usable defaults in that
        // case.
        if (curveData.getJiaZaiData().size() == 0) {
            curveData.getxAxisRange()[0] = -5;
            curveData.getxAxisRange()[1] = 5;
            curveData.getyAxisRange()[0] = 0;
            curveData.getyAxisRange()[1] = 500;
        }
        if (curveData.getxAxisRange()[1] < 1) {
            curveData.getxAxisRange()[1] = 1;
        }
        // Symmetric X range: the end with the larger magnitude sets both ends, scaled by 1.2. For
        // example, -2..4 becomes -4.8..4.8 and -6..3 becomes -7.2..7.2. On a tie such as the -5..5
        // default, the else branch uses the bottom and gives -6..6.
        if (Math.abs(curveData.getxAxisRange()[1]) > Math.abs(curveData.getxAxisRange()[0])) {
            curveData.getxAxisRange()[0] = -Math.abs(curveData.getxAxisRange()[1]) * 1.2;
            curveData.getxAxisRange()[1] = Math.abs(curveData.getxAxisRange()[1]) * 1.2;
        } else {
            curveData.getxAxisRange()[1] = Math.abs(curveData.getxAxisRange()[0]) * 1.2;
            curveData.getxAxisRange()[0] = -Math.abs(curveData.getxAxisRange()[0]) * 1.2;
        }
        return curveData;
    }

    private static void calDataSePSp(Bean_Calcul_CurveData curveData) {
        // At least two summary rows are needed because row 1's leiJiWeiYi is the baseline
        // subtracted from every point's first value.
        List<Bean_Calcul_HuiZhong> huiZhongList = Cal_TableListData.getHuiZhongList();
        if (huiZhongList.size() < 2) {
            return;
        }
        List<double[]> jiaZaiData = new ArrayList<double[]>();
        List<double[]> xValues = new ArrayList<double[]>();
        curveData.getxAxisRange()[1] = 0;
        curveData.getxAxisRange()[0] = 0;
        curveData.getyAxisRange()[1] = 0;
        curveData.getyAxisRange()[0] = 100;
        double benJiWeiYi = huiZhongList.get(1).getLeiJiWeiYi();
        // Cycles are numbered from 1 up to xunHuanCiShu and matched against nCurXunHuan; rows with
        // other cycle numbers are ignored. With xunHuanCiShu 0 or less, the loop does not run and
        // the lists end empty.
        for (int i = 1; i <= Bean_PileData.getInstance().getCollectParSet_Formal().getXunHuanCiShu(); i++) {
            double leiJiWeiYi = 0;
            double weiYiXShu = 0;
            // hezai starts at -100, so the first row of the cycle with a load above -100 becomes
            // the peak candidate, and the strict > keeps the earliest row among equal peak loads.
            // leiJiWeiYi, by contrast, ends as the value of the cycle's last row in table order.
            double hezai = -100;
            for (int j = 0; j < huiZhongList.size(); j++) {
                Bean_Calcul_HuiZhong huiZhongData = huiZhongList.get(j);
                if (huiZhongData.getnCurXunHuan() == i) {
                    if (huiZhongData.getHeZai() > hezai) {
                        hezai = huiZhongData.getHeZai();
                        weiYiXShu = huiZhongData.getLeiJiWeiYi();
                    }
                    leiJiWeiYi = huiZhongData.getLeiJiWeiYi();
                }
            }
            double[] data = new double[3];
            // A cycle becomes a point only if its peak load is above 0. For example, baseline 1.0
            // and cycle rows (load 100, 3.0), (200, 5.0), (0, 4.2) give peak 200 at 5.0 and a last
            // value of 4.2, so the point is [3.2, -0.8, 200].
            if (hezai > 0) {
                data[0] = leiJiWeiYi - benJiWeiYi;
                data[1] = leiJiWeiYi - weiYiXShu;
                data[2] = hezai;
                jiaZaiData.add(data);
                xValues.add(data);
            }
            // These range checks sit outside the if, so a cycle without a point still feeds its
            // all-zero data array into them. That keeps 0 inside both ranges and pulls the Y
            // bottom from its start of 100 down to 0. X tracks both ends because either
            // displacement value can be below 0.
            if (curveData.getxAxisRange()[0] >= data[0]) {
                curveData.getxAxisRange()[0] = data[0];
            }
            if (curveData.getxAxisRange()[0] >= data[1]) {
                curveData.getxAxisRange()[0] = data[1];
            }
            if (curveData.getxAxisRange()[1] <= data[0]) {
                curveData.getxAxisRange()[1] = data[0];
            }
            if (curveData.getxAxisRange()[1] <= data[1]) {
                curveData.getxAxisRange()[1] = data[1];
            }
            if (curveData.getyAxisRange()[1] <= data[2]) {
                curveData.getyAxisRange()[1] = data[2];
            }
            if (curveData.getyAxisRange()[0] >= data[2]) {
                curveData.getyAxisRange()[0] = data[2];
            }
        }
        curveData.setJiaZaiData(jiaZaiData);
        curveData.setXValues(xValues);
    }

    //加卸载~对数曲线
    private static void calDataXS_LgX(Bean_Calcul_CurveData curveData) {
        // One point per summary row: [0] and [2] hold the load, [1] holds leiJiWeiYi and [3] holds
        // leiJiShangBa. Rows with flag 3 go to jiaZaiData and xValues. Rows with flag 4 go to
        // xieZaiData, and to xValues only when no X already there lies within 1 of theirs. Rows
        // with any other flag join no list but still widen the ranges.
        List<Bean_Calcul_HuiZhong> huiZhongList = Cal_TableListData.getHuiZhongList();
        List<double[]> jiaZaiData = new ArrayList<double[]>();
        List<double[]> xieZaiData = new ArrayList<double[]>();
        List<double[]> xValues = new ArrayList<double[]>();
        double[] dataCurrent = new double[3];
        curveData.getxAxisRange()[1] = 0;
        curveData.getxAxisRange()[0] = 0;
        curveData.getyAxisRange()[1] = 0;
        curveData.getyAxisRange()[0] = 100;
        for (int i = 0; i < huiZhongList.size(); i++) {
            double[] data = new double[4];
            Bean_Calcul_HuiZhong huiZhongData = huiZhongList.get(i);
            data[0] = huiZhongData.getHeZai();
            data[1] = huiZhongData.getLeiJiWeiYi();
            data[2] = huiZhongData.getHeZai();
            data[3] = huiZhongData.getLeiJiShangBa();
            if (huiZhongData.getJiaZaiOrXieZai() == 3) {
                jiaZaiData.add(data);
                xValues.add(data);
            } else if (huiZhongData.getJiaZaiOrXieZai() == 4) {
                //去除同值
                boolean isAdd = true;
                for (int j = 0; j < xValues.size(); j++) {
                    // Example: with 200 already in xValues, an unloading row at 200.4 stays out of
                    // xValues but a row at 150 is added. The scan covers the whole list, including
                    // earlier unloading entries.
                    if (Math.abs(xValues.get(j)[0] - data[0]) < 1) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    xValues.add(data);
                }
                xieZaiData.add(data);
            }
            // Only the X top follows the data; the bottom stays 0 from the reset. The Y range
            // covers both [1] and [3].
            if (curveData.getxAxisRange()[1] <= data[0]) {
                curveData.getxAxisRange()[1] = data[0];
            }

            if (curveData.getyAxisRange()[1] <= data[1]) {
                curveData.getyAxisRange()[1] = data[1];
            }
            if (curveData.getyAxisRange()[1] <= data[3]) {
                curveData.getyAxisRange()[1] = data[3];
            }

            if (curveData.getyAxisRange()[0] >= data[1]) {
                curveData.getyAxisRange()[0] = data[1];
            }
            if (curveData.getyAxisRange()[0] >= data[3]) {
                curveData.getyAxisRange()[0] = data[3];
            }
        }
        // dataCurrent pairs the load from the command set with the displacement currently
        // received, independent of the table rows.
        dataCurrent[0] = Bean_PileData.getInstance().getCollectCommandSet().getBenJiHeZai();
        dataCurrent[1] = Bean_PileData.getInstance().getCurrentReceiveData().getWeiYiAvg();
        dataCurrent[2] = Bean_PileData.getInstance().getCollectCommandSet().getBenJiHeZai();
        dataCurrent[0] = dataCurrent[0];
        dataCurrent[2] = dataCurrent[2];
        // The lists are built locally and attached at the end, replacing whatever lists the bean
        // held. CalQuXianLgXData depends on these being the same array objects as the ones in
        // xValues when it converts X in place.
        curveData.setJiaZaiData(jiaZaiData);
        curveData.setXValues(xValues);
        curveData.setXieZaiData(xieZaiData);
        curveData.setDataCurrent(dataCurrent);
    }

    private static void calQuXianDataDXQs(Bean_Calcul_CurveData curveData) {
        // Same list rules as calDataXS_LgX, but load and displacement are corrected first, using
        // w, r1, lu, ep and ap read once from the formal parameter set.
        List<Bean_Calcul_HuiZhong> huiZhongList = Cal_TableListData.getHuiZhongList();
        //改正后数据
        List<double[]> jiaZaiData = new ArrayList<double[]>();
        List<double[]> xieZaiData = new ArrayList<double[]>();
        List<double[]> xValues = new ArrayList<double[]>();
        double[] dataCurrent = new double[3];
        curveData.getxAxisRange()[1] = 0;
        curveData.getxAxisRange()[0] = 0;
        curveData.getyAxisRange()[1] = 0;
        curveData.getyAxisRange()[0] = 100;
        double w = Bean_PileData.getInstance().getCollectParSet_Formal().getW();
        double r1 = Bean_PileData.getInstance().getCollectParSet_Formal().getR1();
        double lu = Bean_PileData.getInstance().getCollectParSet_Formal().getLu();
        double ep = Bean_PileData.getInstance().getCollectParSet_Formal().getEp();
        double ap = Bean_PileData.getInstance().getCollectParSet_Formal().getAp();
        for (int i = 0; i < huiZhongList.size(); i++) {
            double[] data = new double[4];
            Bean_Calcul_HuiZhong huiZhongData = huiZhongList.get(i);
            // With Q as heZai and s as leiJiWeiYi: X = (Q - w) / r1 + Q and Y = s + ((Q - w) / r1
            // + 2Q) * lu / (2 * ep * ap). For example, Q 1000, w 200, r1 4, lu 10, ep 2 and ap 5
            // give X = 200 + 1000 = 1200 and Y = s + 2200 * 10 / 20 = s + 1100. A zero r1 or ep *
            // ap gives infinite or NaN doubles, not an exception.
            data[0] = (huiZhongData.getHeZai() - w) / r1 + huiZhongData.getHeZai();
            data[1] = huiZhongData.getLeiJiWeiYi() + ((huiZhongData.getHeZai() - w) / r1 + huiZhongData.getHeZai() * 2) * lu / (2 * ep * ap);
            // data[3] is not assigned and stays 0 from new double[4], so the range checks on it
            // keep 0 within the Y range.
            data[2] = data[0];
            if (huiZhongData.getJiaZaiOrXieZai() == 3) {
                jiaZaiData.add(data);
                xValues.add(data);
            } else if (huiZhongData.getJiaZaiOrXieZai() == 4) {
                //去除同值
                boolean isAdd = true;
                for (int j = 0; j < xValues.size(); j++) {
                    if (Math.abs(xValues.get(j)[0] - data[0]) < 1) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    xValues.add(data);
                }
                xieZaiData.add(data);
            }
            if (curveData.getxAxisRange()[1] <= data[0]) {
                curveData.getxAxisRange()[1] = data[0];
            }

            if (curveData.getyAxisRange()[1] <= data[1]) {
                curveData.getyAxisRange()[1] = data[1];
            }
            if (curveData.getyAxisRange()[1] <= data[3]) {
                curveData.getyAxisRange()[1] = data[3];
            }

            if (curveData.getyAxisRange()[0] >= data[1]) {
                curveData.getyAxisRange()[0] = data[1];
            }
            if (curveData.getyAxisRange()[0] >= data[3]) {
                curveData.getyAxisRange()[0] = data[3];
            }
        }
        // The current point applies the same correction to the commanded load and to the
        // displacement being received, so it lines up with the corrected table points.
        dataCurrent[0] = (Bean_PileData.getInstance().getCollectCommandSet().getBenJiHeZai() - w) / r1 + Bean_PileData.getInstance().getCollectCommandSet().getBenJiHeZai();
        dataCurrent[1] = Bean_PileData.getInstance().getCurrentReceiveData().getWeiYiAvg() +
                ((Bean_PileData.getInstance().getCollectCommandSet().getBenJiHeZai() - w) / r1 + Bean_PileData.getInstance().getCollectCommandSet().getBenJiHeZai() * 2) * lu / (ep * 2 * ap);
        dataCurrent[2] = dataCurrent[0];
        curveData.setJiaZaiData(jiaZaiData);
        curveData.setXValues(xValues);
        curveData.setXieZaiData(xieZaiData);
        curveData.setDataCurrent(dataCurrent);
    }

    private static void calQuXianDataFs(Bean_Calcul_CurveData curveData) {
        // Every summary row becomes a point in jiaZaiData, whatever its flag, in table order.
        // xValues receives a row only when no X already there lies within 1 of its load, so
        // repeated loads in later cycles add no new X entries.
        List<Bean_Calcul_HuiZhong> huiZhongList = Cal_TableListData.getHuiZhongList();
        List<double[]> jiaZaiData = new ArrayList<double[]>();
        List<double[]> xValues = new ArrayList<double[]>();
        double[] dataCurrent = new double[3];
        curveData.getxAxisRange()[1] = 0;
        curveData.getxAxisRange()[0] = 0;
        curveData.getyAxisRange()[1] = 0;
        curveData.getyAxisRange()[0] = 100;
        for (int i = 0; i < huiZhongList.size(); i++) {
            Bean_Calcul_HuiZhong huiZhongData = huiZhongList.get(i);
            double[] data = new double[3];
            data[0] = huiZhongData.getHeZai();
            data[1] = huiZhongData.getLeiJiWeiYi();
            data[2] = huiZhongData.getHeZai();
            //去除同值
            boolean isAdd = true;
            for (int j = 0; j < xValues.size(); j++) {
                if (Math.abs(xValues.get(j)[0] - data[0]) < 1) {
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                xValues.add(data);
            }
            jiaZaiData.add(data);
            if (curveData.getxAxisRange()[1] <= data[0]) {
                curveData.getxAxisRange()[1] = data[0];
            }

            if (curveData.getyAxisRange()[1] <= data[1]) {
                curveData.getyAxisRange()[1] = data[1];
            }

            if (curveData.getyAxisRange()[0] >= data[1]) {
                curveData.getyAxisRange()[0] = data[1];
            }
        }
        // The current point is the commanded load and the received displacement, uncorrected, as
        // in calDataXS_LgX.
        dataCurrent[0] = Bean_PileData.getInstance().getCollectCommandSet().getBenJiHeZai();
        dataCurrent[1] = Bean_PileData.getInstance().getCurrentReceiveData().getWeiYiAvg();
        dataCurrent[2] = Bean_PileData.getInstance().getCollectCommandSet().getBenJiHeZai();
        dataCurrent[0] = dataCurrent[0];
        dataCurrent[2] = dataCurrent[2];
        curveData.setJiaZaiData(jiaZaiData);
        curveData.setXValues(xValues);
        curveData.setDataCurrent(dataCurrent);
    }

    //荷载~时间~位移曲线
    private static void calQuXianDataHtY0(Bean_Calcul_CurveData curveData) {
        // X here is accumulated time rather than load. Each raw value advances a running total by
        // a per-position interval from dtList, so the groups lie end to end on one time axis.
        // xValues holds one marker per group, at a multiple of dtAll, paired with that group's
        // load.
        List<double[]> jiaZaiData = new ArrayList<double[]>();
        List<double[]> xValues = new ArrayList<double[]>();
        curveData.getxAxisRange()[1] = 0;
        curveData.getxAxisRange()[0] = 0;
        curveData.getyAxisRange()[1] = 0;
        curveData.getyAxisRange()[0] = 100;
        List<Bean_Calcul_YuanShi> yuanShiList = Cal_TableListData.getYuanShiList();
        // max is the length of the longest row list over all groups, so the inner loop below
        // visits every position that any group has; shorter groups skip the positions they lack.
        int max = 0;
        for (int i = 0; i < yuanShiList.size(); i++) {
            if (max < yuanShiList.get(i).getList().size()) {
                max = yuanShiList.get(i).getList().size();
            }
        }
        // dtList has 2 * xunHuanCiShu + 1 entries. Entry 0 stays 0, and each later entry is
        // xieHeWeiCiTime if the previous one equals jiaHeWeiCiTime, otherwise jiaHeWeiCiTime. For
        // example, jia 10, xie 5 and 2 cycles give [0, 10, 5, 10, 5] and dtAll 30; with jia 0, the
        // run starts with xie instead.
        int[] dtList = new int[Bean_PileData.getInstance().getCollectParSet_Formal().getXunHuanCiShu() * 2 + 1];
        int dtAll = 0;
        for (int i = 1; i < dtList.length; i++) {
            dtList[i] = dtList[i - 1] == Bean_PileData.getInstance().getCollectParSet_Formal().getJiaHeWeiCiTime() ?
                    Bean_PileData.getInstance().getCollectParSet_Formal().getXieHeWeiCiTime() : Bean_PileData.getInstance().getCollectParSet_Formal().getJiaHeWeiCiTime();
            dtAll += dtList[i];
        }
        int dt = 0;
        // Starting at 1 skips group 0, and dt is not reset between groups, so time keeps running
        // across them.
        for (int i = 1; i < yuanShiList.size(); i++) {
            for (int j = 0; j < max; j++) {
                String str = "";
                if (i < yuanShiList.size() && j < yuanShiList.get(i).getList().size()) {
                    // Formatting with Locale.US and parsing the result back rounds the
                    // displacement to two decimals. The US locale keeps a dot as the decimal
                    // separator, which Double.valueOf needs.
                    str = String.format(Locale.US, "%.2f", yuanShiList.get(i).getList().get(j).getWeiYiAvg());
                }
                // A value is plotted only at positions that have a dtList entry. A group with more
                // than 2 * xunHuanCiShu + 1 rows loses its tail. The interval added is the one at
                // the row's position j, so position 0 adds 0 and shares the X of the previous
                // group's last point.
                if (str.length() > 0 && j < dtList.length) {
                    double yData = Double.valueOf(str);
                    dt += dtList[j];
                    double[] data = new double[3];
                    data[0] = dt;
                    data[1] = yData;
                    data[2] = yuanShiList.get(i).getHeZai();
                    jiaZaiData.add(data);
                    if (curveData.getyAxisRange()[1] <= data[1]) {
                        curveData.getyAxisRange()[1] = data[1];
                    }

                    if (curveData.getyAxisRange()[0] >= data[1]) {
                        curveData.getyAxisRange()[0] = data[1];
                    }
                }
            }
            // jiaZaiData is the cumulative list, so once any earlier group has produced a point,
            // every later group gets a marker even if it added none. The X top becomes dtAll * i +
            // dtAll / 2 with integer division; for example, dtAll 30 and i 2 give 60 + 15 = 75.
            // The plotted dt values themselves do not widen the X range.
            if (jiaZaiData.size() > 0 && i < yuanShiList.size()) {
                if (curveData.getxAxisRange()[1] <= dtAll * i) {
                    curveData.getxAxisRange()[1] = dtAll * i + dtAll / 2;
                }
                xValues.add(new double[]{dtAll * i, yuanShiList.get(i).getHeZai()});
            }
        }
        curveData.setJiaZaiData(jiaZaiData);
        curveData.setXValues(xValues);
    }


    /**
     * 计算X、Y轴的范围
     */
    private static void calCurveDataRange(Bean_Calcul_CurveData curveData) {
        //如果没有数据
        if (curveData.getJiaZaiData().size() == 0) {
            // Fixed defaults for an empty curve; the span rule below then lifts this Y top from 1
            // to 10.
            curveData.getxAxisRange()[0] = 0;
            curveData.getxAxisRange()[1] = 500;
            curveData.getyAxisRange()[0] = 0;
            curveData.getyAxisRange()[1] = 1;
        }
        // The X bottom is left as is; only the top is lifted to at least 1, so a curve whose loads
        // are all 0 gets X 0..1.
        if (curveData.getxAxisRange()[1] < 1) {
            curveData.getxAxisRange()[1] = 1;
        }
        // Only the top moves, to 10 or to 10 above the bottom, whichever is higher. For example
        // 0..3.2 becomes 0..10.
        if (curveData.getyAxisRange()[1] - curveData.getyAxisRange()[0] < 10) {
            curveData.getyAxisRange()[1] = Math.max(10, curveData.getyAxisRange()[0] + 10);
        }

    }

    private static void calCurveDataUnit(Bean_Calcul_CurveData curveData) {
        // Orientation and unit type are read from the singleton parameter set here. CalHY0HData
        // and CalHtY0Data overwrite the orientation after this call.
        int orientation = getQuXianOrientation();
        int quXianType = getQuXianUnitNidx();
        String xUnit = "";
        String yUnit = "";
        // Only the Xs and lgX types depend on the unit type; the others use fixed labels. A data
        // type matching no case leaves both labels as empty strings.
        switch (curveData.getDataType()) {
            case Const_JZPara.QuXian_Xs:
            case Const_JZPara.QuXian_lgX:
                if (quXianType == Const_JZPara.QuXian_UnitQs) {
                    xUnit = "Q(kN)";
                    yUnit = "s(mm)";
                }
                if (quXianType == Const_JZPara.QuXian_UnitFs) {
                    xUnit = "s(mm)";
                    yUnit = "Q(kN)";
                }
                if (quXianType == Const_JZPara.QuXian_UnitUs) {
                    xUnit = "U(kN)";
                    yUnit = "δ(mm)";
                }
                if (quXianType == Const_JZPara.QuXian_UnitPs) {
                    xUnit = "P(kPa)";
                    yUnit = "s(mm)";
                }
                break;
            case Const_JZPara.QuXian_Fs:
            case Const_JZPara.QuXian_Se_P_Sp:
                xUnit = "s(mm)";
                yUnit = "Q(kN)";
                break;
            case Const_JZPara.QuXian_H_t_Y0:
                xUnit = "H(kN)";
                yUnit = "s(mm)";
                break;
            case Const_JZPara.QuXian_Xs_2:
            case Const_JZPara.QuXian_lgX_2:
                xUnit = "Q(kN)";
                yUnit = "s(mm)";
                break;
            case Const_JZPara.QuXian_lgT:
            case Const_JZPara.QuXian_lgT_2:
                xUnit = "t(min)";
                yUnit = "s(mm)";
                break;
            case Const_JZPara.QuXian_H_Y0_H:
                xUnit = "H(kN)";
                yUnit = "△Y0/△H(mm/kN)";
                break;
        }
        curveData.setUnitX(xUnit);
        curveData.setUnitY(yUnit);
        //Y轴显示方向(1正，-1反)
        curveData.setOrientation(orientation);
    }

    //曲线图中y轴方向
    private static int getQuXianOrientation() {
        //桩基检测
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 4) {
            // Lookup by (guiFANType, guiFAN): the listed pairs return -1 and any other pair
            // returns 1. Every test re-reads the singleton, so the answer reflects the parameter
            // set at the moment of the call.
            return -1;//-F~s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 5) {
            return -1;//F~-s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 9) {
            return -1;//-F~s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 10) {
            return -1;//F~-s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 11) {
            return -1;//-F~s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 12) {
            return -1;//-F~s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 13) {
            return -1;//F~-s
        }
        //地基检测
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            return -1;//s~-Q
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 6) {
            return -1;//Q~-s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 7) {
            return -1;//Q~-s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 8) {
            return -1;//-P~s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 9) {
            return -1;//-Q~s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 16) {
            return -1;//s~-Q
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 17) {
            return -1;//-P~s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 18) {
            return -1;//-Q~s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 19) {
            return -1;//P~-s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 20) {
            return -1;//-Q~s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 21) {
            return -1;//-s~Q
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 22) {
            return -1;//s~-Q
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 23) {
            return -1;//s~-Q
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 24) {
            return -1;//Q~s
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 25) {
            return -1;//s~-Q
        }
        //膨胀试验
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 2 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            return -1;//s~-Q
        }
        //土岩蠕变试验
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            return -1;//蠕变~s坐标
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            return -1;//F~-s
        }
        //DB静载
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 5 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 6) {
            return -1;//Q~-S
        }
        // Default for all pairs not listed above, including unknown guiFANType values.
        return 1;
    }

    /**
     * 计算曲线单位类型(1荷载kN 2压强kPa 3 U~δ 4位移为X轴)
     */
    public static int getQuXianUnitNidx() {
        // Maps (guiFANType, guiFAN) to a unit constant. Listed pairs give QuXian_UnitQs,
        // QuXian_UnitFs or QuXian_UnitUs, except guiFANType 4 with guiFAN 0 and testType 3 or 4,
        // which gives QuXian_UnitPs. Any unlisted pair also falls to QuXian_UnitPs, which makes
        // CalHeZaiOrYaQiang divide by area and makes both title methods choose the kPa wording.
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 3) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 4) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 5) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 9) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 10) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 11) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 12) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 13) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            return Const_JZPara.QuXian_UnitUs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 6) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 7) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 8) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 9) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 10) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 11) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 12) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 16) {
            return Const_JZPara.QuXian_UnitUs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 17) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 18) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 19) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 20) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 21) {
            return Const_JZPara.QuXian_UnitUs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 22) {
            return Const_JZPara.QuXian_UnitUs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 23) {
            return Const_JZPara.QuXian_UnitUs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 24) {
            return Const_JZPara.QuXian_UnitUs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 25) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 2 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 2 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 2 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            return Const_JZPara.QuXian_UnitUs;
        }
        ///荷载~深厚比曲线
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 3 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 3 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            return Const_JZPara.QuXian_UnitQs;
        }
        //土岩蠕变试验
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            // This pair alone depends on testType: 3 or 4 selects the pressure unit, and any other
            // value selects the load unit.
            if (Bean_PileData.getInstance().getCollectParSet_Formal().getTestType() == 3 || Bean_PileData.getInstance().getCollectParSet_Formal().getTestType() == 4) {
                return Const_JZPara.QuXian_UnitPs;
            }
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            return Const_JZPara.QuXian_UnitFs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            return Const_JZPara.QuXian_UnitFs;
        }
        //DB静载
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 5 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 4) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 5 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 5) {
            return Const_JZPara.QuXian_UnitQs;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 5 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 6) {
            return Const_JZPara.QuXian_UnitUs;
        }
        return Const_JZPara.QuXian_UnitPs;
    }

    /**
     * 根据标准返回X轴单位
     */
    public static String getQuXianUnitString() {
        // Returns kPa exactly where getQuXianUnitNidx returns QuXian_UnitPs. The pair table is the
        // same: every listed pair gives kN except guiFANType 4 with guiFAN 0 and testType 3 or 4,
        // and unlisted pairs fall to kPa. A pair added to one table needs the same entry here to
        // keep the two in step.
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 3) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 4) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 5) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 9) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 10) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 11) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 12) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 13) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 6) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 7) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 8) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 9) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 10) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 11) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 12) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 16) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 17) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 18) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 19) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 20) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 21) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 22) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 23) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 24) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 25) {
            return "kN";
        }

        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 2 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 2 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 2 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            return "kN";
        }
        ///荷载~深厚比曲线
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 3 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 3 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            return "kN";
        }
        //土岩蠕变试验
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            if (Bean_PileData.getInstance().getCollectParSet_Formal().getTestType() == 3 || Bean_PileData.getInstance().getCollectParSet_Formal().getTestType() == 4) {
                return "kPa";
            }
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            return "kN";
        }
        //DB静载
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 5 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 4) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 5 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 5) {
            return "kN";
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 5 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 6) {
            return "kN";
        }
        return "kPa";
    }

    /*计算曲线标题*/
    public static String[] getQuXianTitleArr() {
        // Same pair table again: ARR_PS is returned exactly where getQuXianUnitNidx gives
        // QuXian_UnitPs, that is, guiFANType 4 with guiFAN 0 and testType 3 or 4, or any unlisted
        // pair. The array returned is the Const_JZPara field itself, so a caller writing into it
        // changes it for every later call.
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            //Q-s
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 3) {
            //Q-s
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 4) {
            //F~s
            return Const_JZPara.ARR_FS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 5) {
            //F~-s
            return Const_JZPara.ARR_F_S;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 9) {
            //F~s
            return Const_JZPara.ARR_FS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 10) {
            //F~-s
            return Const_JZPara.ARR_F_S;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 11) {
            //F~s
            return Const_JZPara.ARR_FS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 12) {
            //F~s
            return Const_JZPara.ARR_FS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 0 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 13) {
            //F~-s
            return Const_JZPara.ARR_F_S;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            //Q-s
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            //Q-s
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            //U~s
            return Const_JZPara.ARR_US;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 6) {
            //H~△Y0
            return Const_JZPara.ARR_HTY0;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 7) {
            //Q~s
            return Const_JZPara.ARR_Q_S;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 8) {
            //F~s
            return Const_JZPara.ARR_FS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 9) {
            //F~-s
            return Const_JZPara.ARR_F_S;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 10) {
            //Q~-s
            return Const_JZPara.ARR_Q_S;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 11) {
            //Q-s
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 12) {
            //Q-s
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 16) {
            //s~-Q
            return Const_JZPara.ARR_US;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 17) {
            //-P~s
            return Const_JZPara.ARR_F_S;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 18) {
            //-Q~s
            return Const_JZPara.ARR_F_S;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 19) {
            //F~s
            return Const_JZPara.ARR_FS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 20) {
            //F~s
            return Const_JZPara.ARR_FS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 21) {
            //-s~Q
            return Const_JZPara.ARR_US;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 22) {
            //s~-Q
            return Const_JZPara.ARR_US;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 23) {
            //s~-Q
            return Const_JZPara.ARR_US;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 24) {
            //Q~s
            return Const_JZPara.ARR_US;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 1 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 25) {
            //s~-Q
            return Const_JZPara.ARR_US;
        }

        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 2 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            //P~s
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 2 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            //P~s
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 2 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            //s~-Q
            return Const_JZPara.ARR_US;
        }
        ///荷载~深厚比曲线
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 3 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            //P~s
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 3 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            //P~s
            return Const_JZPara.ARR_QS;
        }
        //土岩蠕变试验
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 0) {
            //P~s
            if (Bean_PileData.getInstance().getCollectParSet_Formal().getTestType() == 3 || Bean_PileData.getInstance().getCollectParSet_Formal().getTestType() == 4) {
                // testType 3 or 4 chooses the pressure titles, matching the kPa unit chosen for
                // this pair.
                return Const_JZPara.ARR_PS;
            }
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 1) {
            //S~tm~
            return Const_JZPara.ARR_FS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 4 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 2) {
            //S~-Q
            return Const_JZPara.ARR_F_S;
        }
        //DB静载
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 5 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 4) {
            //Q~s
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 5 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 5) {
            //Q~s
            return Const_JZPara.ARR_QS;
        }
        if (Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFANType() == 5 && Bean_PileData.getInstance().getCollectParSet_Formal().getGuiFAN() == 6) {
            //s~-Q
            return Const_JZPara.ARR_US;
        }
        return Const_JZPara.ARR_PS;
    }

    /**
     * 根据全部数据计算轴力或压强显示值
     */
    public static double CalHeZaiOrYaQiang(double heZai, double area) {
        // Returns the load unchanged for the Qs, Fs and Us unit types and the load divided by area
        // for Ps; for example, 500 over area 0.25 gives 2000. An area of 0 under Ps yields an
        // infinite or NaN double. getQuXianUnitNidx is called up to four times, and each call
        // reads the parameter set again.
        double resultF = 0;
        double resultP = 0;
        if (getQuXianUnitNidx() == Const_JZPara.QuXian_UnitQs) {
            resultF = heZai;
        }
        if (getQuXianUnitNidx() == Const_JZPara.QuXian_UnitFs) {
            resultF = heZai;
        }
        if (getQuXianUnitNidx() == Const_JZPara.QuXian_UnitPs) {
            resultP = heZai / area;
            resultF = resultP;
        } else if (getQuXianUnitNidx() == Const_JZPara.QuXian_UnitUs) {
            resultF = heZai;
        }
        return resultF;
    }

    /**
     * 根据全部数据计算汇总数据标题
     */
    public static String CalHuiZhongTitleUnit() {
        // The kN load heading for Qs, Us and Fs and the kPa pressure heading for Ps. The empty
        // start value is returned only if neither test matches.
        String result = "";
        if (getQuXianUnitNidx() == Const_JZPara.QuXian_UnitQs || getQuXianUnitNidx() == Const_JZPara.QuXian_UnitUs || getQuXianUnitNidx() == Const_JZPara.QuXian_UnitFs) {
            result = "荷载(kN)";
        } else if (getQuXianUnitNidx() == Const_JZPara.QuXian_UnitPs) {
            result = "压强(kPa)";
        }
        return result;
    }

    /**
     * 根据全部数据计算轴力或压强原始数据标题
     */
    public static String CalYuanShiTitleUnit(int type) {
        // Same unit split as CalHuiZhongTitleUnit. Within it, a type equal to 理论 picks the 理论
        // title, and any other int, 实测 included, picks the 实测 one.
        String result = "";
        if (getQuXianUnitNidx() == Const_JZPara.QuXian_UnitQs || getQuXianUnitNidx() == Const_JZPara.QuXian_UnitUs || getQuXianUnitNidx() == Const_JZPara.QuXian_UnitFs) {
            if (type == 理论) {
                result = "理论荷载(kN)";
            } else {
                result = "实测荷载(kN)";
            }
        } else if (getQuXianUnitNidx() == Const_JZPara.QuXian_UnitPs) {
            if (type == 理论) {
                result = "理论压强(kPa)";
            } else {
                result = "实测压强(kPa)";
            }
        }
        return result;
    }

    /**
     * Codes for the type argument of CalYuanShiTitleUnit; only 理论 is compared there, so 实测 acts as
     * the fallback value.
     */
    public static final int 理论 = 1;
    public static final int 实测 = 2;
}
