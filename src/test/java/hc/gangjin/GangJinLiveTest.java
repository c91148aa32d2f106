package hc.gangjin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import hc.R;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.db.DaoUtils;
import hc.gangjin.activity.ActGangJin;
import hc.gangjin.bean.GangJinGJInfo;
import hc.stub.instrument.StandInInstrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 实时 (Frag_GJTest), the part opened from the Apps grid on a fresh install: a grid scan the
 * instrument sends live is shown, judged and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class GangJinLiveTest {
    private StandInInstrument gy71;

    @Before
    public void pairedInstrument() throws Exception {
        gy71 = new StandInInstrument("GY71-0001", "00:11:22:33:44:55");
        gy71.pair();
        gy71.powerOn();
    }

    @After
    public void tearDown() {
        GangJinApp.unlink(gy71);
    }

    @Test
    public void liveGridScanIsShownJudgedAndSaved() throws Exception {
        ActGangJin act = GangJinApp.openFromStart();
        final View page = act.findViewById(R.id.fragment_container);
        assertTrue(page.findViewById(R.id.btnGY1).isShown()); // no link yet: the link type to choose
        BlueServiceManager.bindService.connect(gy71.nameAndMac());
        // live sending switched on, and what came before it cleared from the link (Bt_ReadDataThread)
        final java.lang.reflect.Field on = Bt_ReadDataThread.class.getDeclaredField("bStartSEn");
        on.setAccessible(true);
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return gy71.isLiveOn() && on.getBoolean(null);
            }
        });
        // grid scan (17), design cover 25, tolerance +5/-5 (other): records position(2) axis cover;
        // X at 100/150/220 mm covers 22/31/26, Y at 50/130 mm covers 18/25
        byte[] points = {0, 100, 1, 22, 0, (byte) 150, 1, 31, 0, (byte) 220, 1, 26,
                0, 50, 0, 18, 0, (byte) 130, 0, 25};
        gy71.sendLiveFile("/HD/GJ001", "240506120000", GangJinRulesTest.gy71(17, 0, 25, 5, points));
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "5".equals(text(page, R.id.tv_GJinGjInfoWGJSL));
            }
        });
        assertTrue(gy71.received("/HD/GJ001"));
        assertEquals("网格检测", text(page, R.id.tv_GJinGjInfoCstyle));
        assertEquals("60%", text(page, R.id.tv_GJinGjInfoWHGL)); // 22, 26, 25 within 20..30
        assertEquals("60 / 80 mm", text(page, R.id.tv_GJinGjInfoJJXY));
        assertEquals("26/22mm", text(page, R.id.tv_GJinGjInfoHDXY));
        assertEquals("31/25mm", text(page, R.id.tv_GJinGjInfoZDHDXY));
        assertEquals("22/18mm", text(page, R.id.tv_GJinGjInfoZXHDXY));
        View graph = page.findViewById(R.id.zView_GJinGjInfoShow);
        graph.layout(0, 0, 720, 500);
        graph.draw(new Canvas(Bitmap.createBitmap(720, 500, Bitmap.Config.ARGB_8888)));

        page.findViewById(R.id.btnSave).performClick();
        GangJinApp.idle();
        List<GangJinGJInfo> saved = DaoUtils.getSingleTon().queryGJGouJianInfo();
        assertEquals(1, saved.size());
        assertEquals("GJ001", saved.get(0).getStrGjNo());
        assertEquals(17, saved.get(0).getNDataType());
        assertEquals(3, saved.get(0).getNHeGeHouDuCnt());
        assertEquals(5, saved.get(0).getNGangJingNumber());
        assertEquals(31, saved.get(0).getNXHouDuMax());
        assertEquals(points.length, saved.get(0).getBTestData().length);

        // a thickness record next: its own covers 23/28/25 give its max and min, not the grid's 31/22
        gy71.sendLiveFile("/HD/GJ002", "240506120100", GangJinApp.gy71Thickness("GJ002", 25, 23, 28, 25));
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "GJ002".equals(text(page, R.id.tvGJNum));
            }
        });
        page.findViewById(R.id.btnSave).performClick();
        GangJinApp.idle();
        saved = DaoUtils.getSingleTon().queryGJGouJianInfo();
        assertEquals(28, saved.get(1).getNXHouDuMax());
        assertEquals(23, saved.get(1).getNXHouDuMin());

        // for 18, 19 and 22 too: record B after record A of its type gets B's own 36/24, not A's 45/15
        for (int type : new int[]{18, 19, 22}) {
            for (final String no : new String[]{"GJ" + type + "A", "GJ" + type + "B"}) {
                int[] covers = no.endsWith("A") ? new int[]{15, 30, 45} : new int[]{24, 30, 36};
                gy71.sendLiveFile("/HD/" + no, "2405061202" + type, record(type, no, covers));
                GangJinApp.waitFor(new Callable<Boolean>() {
                    public Boolean call() {
                        return no.equals(text(page, R.id.tvGJNum));
                    }
                });
            }
            page.findViewById(R.id.btnSave).performClick();
            GangJinApp.idle();
            saved = DaoUtils.getSingleTon().queryGJGouJianInfo();
            assertEquals("type " + type, 36, saved.get(saved.size() - 1).getNXHouDuMax());
            assertEquals("type " + type, 24, saved.get(saved.size() - 1).getNXHouDuMin());
        }
    }

    /** A GY71 record, design 30: per cover one 4-byte point (18, cover byte 3), one 2-byte point
     *  (19, amplitude byte 0), or a group of three 3-byte points (22, byte 2 of the first). */
    private static byte[] record(int type, String gjNo, int... covers) {
        int size = type == 18 ? 4 : type == 19 ? 2 : 9;
        byte[] points = new byte[covers.length * size];
        for (int i = 0; i < covers.length; i++) {
            points[i * size + (type == 18 ? 3 : type == 19 ? 0 : 2)] = (byte) covers[i];
        }
        byte[] b = GangJinRulesTest.gy71(type, 1, 30, points.length / Math.min(size, 3), points);
        System.arraycopy(gjNo.getBytes(), 0, b, 27, gjNo.length());
        return b;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
