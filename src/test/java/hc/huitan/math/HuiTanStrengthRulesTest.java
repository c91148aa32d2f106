package hc.huitan.math;

import static org.junit.Assert.assertEquals;

import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.HuiTanGJInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The strength rules the rebound jobs rest on: the national curve (JGJ/T 23-2011), the angle and
 * face corrections, carbonation averaging and the component estimate.
 */
@RunWith(RobolectricTestRunner.class)
public class HuiTanStrengthRulesTest {
    private static final byte QUANGUO = 8;

    @Before
    public void setUp() {
        HuiTanGJInfo.getInstance().setStrDeviceName("HT225");
    }

    @Test
    public void nationalCurve() {
        // non-pumped f = 0.025 R^2.0108 10^(-0.0358 d), pumped f = 0.034488 R^1.94 10^(-0.0173 d)
        assertEquals(23.3f, QuanGuoGF.getInstance().calcQD(30f, 0f, QUANGUO, (byte) 0), 0.001f);
        assertEquals(25.3f, QuanGuoGF.getInstance().calcQD(30f, 0f, QUANGUO, (byte) 1), 0.001f);
        assertEquals(35.3f, QuanGuoGF.getInstance().calcQD(40f, 2f, QUANGUO, (byte) 0), 0.001f);
        // depths past 6 mm count as 6; a negative depth has no strength
        assertEquals(QuanGuoGF.getInstance().calcQD(30f, 6f, QUANGUO, (byte) 0),
                QuanGuoGF.getInstance().calcQD(30f, 8f, QUANGUO, (byte) 0), 0f);
        assertEquals(14.2f, QuanGuoGF.getInstance().calcQD(30f, 6f, QUANGUO, (byte) 0), 0.001f);
        assertEquals(-1000f, QuanGuoGF.getInstance().calcQD(30f, -1f, QUANGUO, (byte) 0), 0f);
        // through the 225 dispatcher: horizontal (index 4), side face (index 0)
        assertEquals(23.3f, Math_HTCalculate.getInstance().getfQD(30f, 0f, QUANGUO, (byte) 0,
                (byte) 4, (byte) 0, (byte) 0), 0.001f);
    }

    @Test
    public void zoneStrengthRoundsToTheNearestTenth() {
        // 16 readings 30…45 average 37.5 (the 3 highest and 3 lowest dropped); pumped, carbonation
        // 1.5: 0.034488 · 37.5^1.94 · 10^(-0.0173 · 1.5) = 36.757, shown as 36.8
        byte[] readings = new byte[16];
        for (int i = 0; i < 16; i++) {
            readings[i] = (byte) (30 + i);
        }
        float rm = Math_HTCalculate.getInstance().caluHTAvgValue(readings);
        assertEquals(37.5f, rm, 0.001f);
        assertEquals(36.8f, Math_HTCalculate.getInstance().getfQD(rm, 1.5f, QUANGUO, (byte) 0,
                (byte) 4, (byte) 1, (byte) 0), 0.001f);
    }

    @Test
    public void angleAndFaceCorrections() {
        Math_HTCalculate_225S m = Math_HTCalculate_225S.getInstance();
        // straight up (+90°) and straight down (-90°) at Rmα 30: -5.0 and +3.5
        assertEquals(-5.0f, m.getfAngleXZ(30f, 0f, (short) 0, QUANGUO, (byte) 0), 0.001f);
        assertEquals(3.5f, m.getfAngleXZ(30f, 0f, (short) 8, QUANGUO, (byte) 0), 0.001f);
        assertEquals(0f, m.getfAngleXZ(30f, 0f, (short) 4, QUANGUO, (byte) 0), 0.001f);
        // top face +1.5 and bottom face -2.0 at Rm 30; nothing past 50 on the top face
        assertEquals(1.5, m.getdFacetXZ(30f, 0, (short) 1, QUANGUO, (byte) 0), 0.001);
        assertEquals(-2.0, m.getdFacetXZ(30f, 0, (short) 2, QUANGUO, (byte) 0), 0.001);
        assertEquals(0.0, m.getdFacetXZ(55f, 0, (short) 1, QUANGUO, (byte) 0), 0.001);
        // the representative value applies the angle correction, then the face correction:
        // 30 tested upward (+90°) -> 25.0, on the bottom face at 25 -> -2.5 -> 22.5
        assertEquals(22.5f, Math_HTCalculate.getInstance().calcHTDaiBiaoVal(30f, QUANGUO, (byte) 0,
                (byte) 2, (byte) 0), 0.001f);
    }

    @Test
    public void carbonationAveraging() {
        Math_HTCalculate_225S m = Math_HTCalculate_225S.getInstance();
        // three readings count (the fourth slot is left out), negatives are unmeasured
        assertEquals(1.5f, m.calcTanHuaAvg(new float[]{1.0f, 1.5f, 2.0f, 5f}, QUANGUO), 0.001f);
        assertEquals(1.0f, m.calcTanHuaAvg(new float[]{0.5f, -1f, 1.5f, -1f}, QUANGUO), 0.001f);
        assertEquals(-1f, m.calcTanHuaAvg(new float[]{-1f, -1f, -1f, -1f}, QUANGUO), 0f);
        // to 0.5 mm, a tie goes to the even half: 0.75 -> 1.0, 1.25 -> 1.0
        assertEquals(1.0f, m.tanHuaAvgXiuYue(0.75f, QUANGUO), 0.001f);
        assertEquals(1.0f, m.tanHuaAvgXiuYue(1.25f, QUANGUO), 0.001f);
        // Guizhou (19) counts all four readings and rounds to 0.25 mm
        assertEquals(1.25f, m.calcTanHuaAvg(new float[]{1.0f, 1.5f, 1.0f, 1.5f}, (byte) 19), 0.001f);
    }

    @Test
    public void componentEstimate() {
        float[] qd = {30.1f, 32.4f, 28.7f, 35.0f, 31.2f, 29.8f, 33.3f, 30.6f, 34.1f, 27.9f};
        List<Bean_HuiTanInfo> list = new ArrayList<>();
        for (float f : qd) {
            Bean_HuiTanInfo info = new Bean_HuiTanInfo();
            info.fCeQuQiangDu = f;
            list.add(info);
        }
        // ten zones: mean 31.3, SD 2.34, estimate = mean - 1.645 SD = 27.5
        Math_HTCalculate_225S.getInstance().calcTuiDingQD(list, QUANGUO);
        assertEquals(31.3f, HuiTanGJInfo.getInstance().getFQDPingJun(), 0.001f);
        assertEquals(27.9f, HuiTanGJInfo.getInstance().getFQDMin(), 0.001f);
        assertEquals(2.34f, HuiTanGJInfo.getInstance().getFQDBiaoCha(), 0.001f);
        assertEquals(27.5f, HuiTanGJInfo.getInstance().getFQDTsDing(), 0.001f);
        // fewer than ten zones: the least zone strength is the estimate
        Math_HTCalculate_225S.getInstance().calcTuiDingQD(list.subList(0, 9), QUANGUO);
        assertEquals(28.7f, HuiTanGJInfo.getInstance().getFQDTsDing(), 0.001f);
        // a zone below 10 MPa: no mean, the least strength stands as the estimate
        list.get(0).fCeQuQiangDu = 8.5f;
        Math_HTCalculate_225S.getInstance().calcTuiDingQD(list, QUANGUO);
        assertEquals(-1000f, HuiTanGJInfo.getInstance().getFQDPingJun(), 0f);
        assertEquals(8.5f, HuiTanGJInfo.getInstance().getFQDTsDing(), 0.001f);
    }
}
