package hc.jingzai;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hc.jingzai.ZView.View_Curvejz;
import hc.jingzai.bean.Bean_Calcul_CurveData;
import hc.jingzai.bean.Bean_Calcul_HuiZhong;
import hc.jingzai.bean.Bean_Collect_DataInfo;
import hc.jingzai.bean.Bean_Collect_ParSetInfo;
import hc.jingzai.bean.Bean_PileData;
import hc.jingzai.constant.Const_JZPara;
import hc.jingzai.math.Cal_QuXianData;
import hc.jingzai.math.Cal_QuXianDatas;
import hc.jingzai.math.Cal_TableListData;
import hc.jingzai.math.Cal_TableListDatas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The summary table and the Q-s curves built from the collected records of a pile. */
@RunWith(RobolectricTestRunner.class)
public class JZCalcTest {

    @Before
    public void records() {
        Bean_PileData pile = new Bean_PileData();
        Bean_Collect_ParSetInfo par = new Bean_Collect_ParSetInfo();
        int[] times = new int[12];
        Arrays.fill(times, 5);
        par.setJiaZaiTimeList(times);
        pile.setCollectParSet_Formal(par);
        // two loading steps, 100 and 200, two readings each
        double[][] rows = {{100, 0.50}, {100, 0.80}, {200, 1.20}, {200, 1.50}};
        for (double[] row : rows) {
            Bean_Collect_DataInfo info = new Bean_Collect_DataInfo();
            info.setJiaZaiOrXieZai(3);
            info.setBenJiHeZai(row[0]);
            info.setWeiYiAvg(row[1]);
            pile.CollectDataList.add(info);
        }
        Bean_PileData.setInstance(pile);
    }

    @Test
    public void summaryTableHasOneRowPerStep() {
        List<Bean_Calcul_HuiZhong> list = Cal_TableListData.getHuiZhongList();
        assertEquals(2, list.size());
        assertEquals(100, list.get(0).getHeZai(), 1e-9);
        assertEquals(0.80, list.get(0).getLeiJiWeiYi(), 1e-9);
        assertEquals(5, list.get(0).getBenJiCollectTime());
        assertEquals(200, list.get(1).getHeZai(), 1e-9);
        assertEquals(0.70, list.get(1).getBenJiWeiYi(), 1e-9);
        assertEquals(1.50, list.get(1).getLeiJiWeiYi(), 1e-9);
        assertEquals(15, list.get(1).getLeiJiCollectTime());
    }

    @Test
    public void curvesTakeTheStepsAndLogOfLoad() {
        Bean_Calcul_CurveData qs = Cal_QuXianData.CalQuXianData(Cal_QuXianData.实测);
        assertEquals(2, qs.getJiaZaiData().size());
        assertEquals(200, qs.getJiaZaiData().get(1)[0], 1e-9);
        assertEquals(1.50, qs.getJiaZaiData().get(1)[1], 1e-9);
        Bean_Calcul_CurveData lg = Cal_QuXianData.CalQuXianLgXData(Cal_QuXianData.实测);
        assertEquals(2.0, lg.getJiaZaiData().get(0)[0], 1e-9);
        assertEquals(Math.log10(200), lg.getJiaZaiData().get(1)[0], 1e-9);
    }

    /** The first step is at 100 kN with no reading at 0: the loading tables, live and history, get one column per step. */
    @Test
    public void loadingTablesTakeAFirstStepAboveZero() {
        assertEquals(3, Cal_TableListData.getJiaZaiRowAndColumn()[1]);
        Cal_TableListDatas.setBeanPileData(Bean_PileData.getInstance());
        assertEquals(3, Cal_TableListDatas.getJiaZaiRowAndColumn()[1]);
        assertEquals(Arrays.asList(100.0, 200.0), Bean_PileData.getInstance().getCollectParSet_Formal().getJiaZaiList());
    }

    /** H-ΔY0/ΔH: the second step's ratio is its displacement increment over the load increment, (1.50-0.80)/100. */
    @Test
    public void residualCurveTakesTheIncrementOverTheLoadStep() {
        assertEquals(0.007, Cal_QuXianData.CalHY0HData().getJiaZaiData().get(1)[1], 1e-9);
        Cal_QuXianDatas.setBeanPileData(Bean_PileData.getInstance());
        Cal_TableListDatas.setBeanPileData(Bean_PileData.getInstance());
        assertEquals(0.007, Cal_QuXianDatas.CalHY0HData().getJiaZaiData().get(1)[1], 1e-9);
    }

    /** The Q-s curve view switched to the self-balanced Q-s curve, then made taller: its panels reach its bottom each time. */
    @Test
    public void curveViewPanelsFollowTheCurveTypeAndTheViewSize() {
        View_Curvejz view = new View_Curvejz(RuntimeEnvironment.getApplication());
        final List<Integer> bottoms = new ArrayList<>();
        Canvas screen = new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                bottoms.add((int) top + bitmap.getHeight());
            }
        };
        view.layout(0, 0, 1080, 1500);
        view.setCurveData(Cal_QuXianData.CalQuXianData(Const_JZPara.QuXian_Xs));
        view.draw(screen);
        // no top bar: the left ruler and the curve both span the view
        view.setCurveData(Cal_QuXianData.CalQuXianData(Const_JZPara.QuXian_Xs_2));
        bottoms.clear();
        view.draw(screen);
        assertEquals(Arrays.asList(1500, 1500), bottoms);
        view.layout(0, 0, 1080, 2000);
        bottoms.clear();
        view.draw(screen);
        assertEquals(Arrays.asList(2000, 2000), bottoms);
    }

    /** Draws the curve at phone size; the panels the view puts on screen, in drawing order, each with its top offset. */
    private static List<Object[]> panels(Bean_Calcul_CurveData data) {
        View_Curvejz view = new View_Curvejz(RuntimeEnvironment.getApplication());
        final List<Object[]> panels = new ArrayList<>();
        view.layout(0, 0, 1080, 1500);
        view.setCurveData(data);
        view.draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                panels.add(new Object[]{bitmap, (int) top});
            }
        });
        return panels;
    }

    private static boolean dark(Bitmap b, int x, int y) {
        if (x < 0 || y < 0 || x >= b.getWidth() || y >= b.getHeight())
            return false;
        int c = b.getPixel(x, y);
        return Color.alpha(c) > 128 && Color.red(c) < 100;
    }

    /** Centres of the tick marks met along one column (a vertical ruler) or one row (a horizontal ruler) of a panel. */
    private static List<Integer> ticks(Bitmap b, boolean vertical, int at) {
        List<Integer> centres = new ArrayList<>();
        int n = vertical ? b.getHeight() : b.getWidth();
        int start = -1;
        for (int i = 0; i <= n; i++) {
            boolean d = vertical ? dark(b, at, i) : dark(b, i, at);
            if (d && start < 0)
                start = i;
            if (!d && start >= 0) {
                centres.add((start + i - 1) / 2);
                start = -1;
            }
        }
        return centres;
    }

    /** Pixels, dark in one and not the other, between the labels of two ticks of a ruler, each band taken the same way about its tick. */
    private static int labelDifference(Bitmap b, boolean vertical, int tick1, int tick2) {
        int difference = 0;
        for (int along = vertical ? -36 : -50; along < (vertical ? 16 : 50); along++)
            for (int across = 0; across < (vertical ? b.getWidth() : b.getHeight()) - 12; across++)
                if (vertical ? dark(b, across, tick1 + along) != dark(b, across, tick2 + along)
                        : dark(b, tick1 + along, across) != dark(b, tick2 + along, across))
                    difference++;
        return difference;
    }

    /** A ruler of more than three ticks, met along one column or row of a panel, whose neighbouring ticks carry different labels. */
    private static void assertNeighbouringLabelsDiffer(Bitmap b, boolean vertical, int at) {
        List<Integer> ticks = ticks(b, vertical, at);
        assertTrue(ticks.size() > 3);
        for (int i = 1; i < ticks.size(); i++)
            assertTrue("labels at " + ticks.get(i - 1) + " and " + ticks.get(i), labelDifference(b, vertical, ticks.get(i - 1), ticks.get(i)) > 50);
    }

    /** Rows of a panel crossed by a dashed grey guide line, by centre. */
    private static List<Integer> guides(Bitmap b) {
        List<Integer> centres = new ArrayList<>();
        int start = -1;
        for (int y = 0; y <= b.getHeight(); y++) {
            int grey = 0;
            for (int x = 0; y < b.getHeight() && x < b.getWidth(); x++) {
                int c = b.getPixel(x, y);
                if (Color.alpha(c) > 128 && Math.abs(Color.red(c) - 0xC8) < 0x20 && Color.red(c) == Color.blue(c))
                    grey++;
            }
            if (grey > b.getWidth() / 5 && start < 0)
                start = y;
            if (grey <= b.getWidth() / 5 && start >= 0) {
                centres.add((start + y - 1) / 2);
                start = -1;
            }
        }
        return centres;
    }

    /** H-t-Y0 curve, s running down below the top bar: each dashed guide lies level with a tick of the s ruler. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void horizontalLoadCurveGuidesMeetTheRulerTicks() {
        List<Object[]> panels = panels(Cal_QuXianData.CalHtY0Data());
        Bitmap left = (Bitmap) panels.get(0)[0];
        List<Integer> ticks = ticks(left, true, left.getWidth() - 6);
        List<Integer> guides = guides((Bitmap) panels.get(2)[0]);
        assertTrue(guides.size() > 3);
        for (int guide : guides) {
            int y = guide + (Integer) panels.get(2)[1];
            boolean level = false;
            for (int tick : ticks)
                level |= Math.abs(tick - y) <= 3;
            assertTrue("guide at " + y + ", ticks at " + ticks, level);
        }
    }

    /** H-t-Y0 curve, whose s ruler steps by 0.2: neighbouring ticks carry different labels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void horizontalLoadCurveLabelsItsFractionalTicks() {
        Bitmap left = (Bitmap) panels(Cal_QuXianData.CalHtY0Data()).get(0)[0];
        assertNeighbouringLabelsDiffer(left, true, left.getWidth() - 6);
    }

    /** Self-balanced Q-s curve with an s range of 5, so its ruler steps by 0.5: neighbouring ticks carry different labels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void selfBalancedCurveLabelsItsFractionalTicks() {
        Bean_Calcul_CurveData data = Cal_QuXianData.CalQuXianData(Const_JZPara.QuXian_Xs_2);
        data.getyAxisRange()[1] = data.getyAxisRange()[0] + 5;
        Bitmap left = (Bitmap) panels(data).get(0)[0];
        assertNeighbouringLabelsDiffer(left, true, left.getWidth() - 6);
    }

    /** Se-P-Sp curve of one cycle with no residual settlement: its s range is -1.2..1.2, ticked by 0.5, and neighbouring ticks carry different labels. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settlementCurveLabelsItsFractionalTicks() {
        Bean_PileData.getInstance().getCollectParSet_Formal().setXunHuanCiShu(1);
        Bitmap top = (Bitmap) panels(Cal_QuXianData.CalSePSpData()).get(0)[0];
        assertNeighbouringLabelsDiffer(top, false, top.getHeight() - 8);
    }
}
