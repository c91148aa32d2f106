package hc.gangjin;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

import hc.R;
import hc.acommon.AppRun;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.db.DaoUtils;
import hc.gangjin.activity.ActGangJin;
import hc.gangjin.bean.GangJinGJInfo;
import hc.stub.instrument.StandInBleInstrument;
import hc.stub.instrument.StandInInstrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // the JGJ record (22) saved last: its 9 points in groups of three are 3 bars
        assertEquals(3, saved.get(saved.size() - 1).getNGangJingNumber());

        // a grid scan of a foundation, design cover 150: covers above 127 mm shown and saved as
        // measured, X at 100/150/220 mm covers 140/150/160, Y at 50/130 mm covers 130/150
        byte[] deep = GangJinRulesTest.gy71(17, 0, 150, 5, new byte[]{0, 100, 1, (byte) 140,
                0, (byte) 150, 1, (byte) 150, 0, (byte) 220, 1, (byte) 160, 0, 50, 0, (byte) 130,
                0, (byte) 130, 0, (byte) 150});
        System.arraycopy("GJ17D".getBytes(), 0, deep, 27, 5);
        gy71.sendLiveFile("/HD/GJ17D", "240506120300", deep);
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "GJ17D".equals(text(page, R.id.tvGJNum));
            }
        });
        assertEquals("150/140mm", text(page, R.id.tv_GJinGjInfoHDXY));
        page.findViewById(R.id.btnSave).performClick();
        GangJinApp.idle();
        saved = DaoUtils.getSingleTon().queryGJGouJianInfo();
        GangJinGJInfo grid = saved.get(saved.size() - 1);
        assertEquals("GJ17D", grid.getStrGjNo());
        assertEquals(150, grid.getNHouDuAvgX());
        assertEquals(160, grid.getNXHouDuMax());
        assertEquals(140, grid.getNXHouDuMin());
        assertEquals(150, grid.getNYHouDuMax());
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

    /**
     * On BLE: the instrument's INFO reply comes in two notifications (its number runs into the
     * second); after it AUTOSEND goes on and a record sent live is shown.
     */
    @Test
    public void bleInfoInTwoNotificationsThenLiveRecordIsShown() throws Exception {
        StandInBleInstrument gy = new StandInBleInstrument("GY71-0002", "00:11:22:33:44:99")
                .answer("HC+INFO?", "+INFO:V2.0,V1.0,GY71,2024,GY7".getBytes(), "10002\r\n".getBytes())
                .answer("HC+AUTOSEND=ON", "+AUTOSEND:OK\r\n".getBytes());
        AppRun.grantedPhone();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gy.advertise(-50);
        gy.powerOn();
        try {
            ActivityController<ActGangJin> c = Robolectric.buildActivity(ActGangJin.class, AppRun.openPart("钢筋检测")).setup();
            GangJinApp.idle();
            final View page = c.get().findViewById(R.id.fragment_container);
            page.findViewById(R.id.btnGY1).performClick(); // BLE
            GangJinApp.idle();
            page.findViewById(R.id.ll_Function).performClick();
            Act_BlueTooth bt = Robolectric.buildActivity(Act_BlueTooth.class,
                    shadowOf(c.get()).getNextStartedActivity()).setup().get();
            c.pause();
            GangJinApp.idle();
            RecyclerView found = bt.findViewById(R.id.listBle);
            RecyclerView.ViewHolder row = found.getAdapter().onCreateViewHolder(new FrameLayout(bt), 0);
            found.getAdapter().onBindViewHolder(row, 0);
            row.itemView.findViewById(R.id.ll_btItem).performClick();
            GangJinApp.idle();
            assertEquals(2, BleBlueService.getInstance().getConnectStatus());
            c.resume();
            GangJinApp.idle();

            gy.notifyApp(plusFrame(GangJinApp.gy71Thickness("GJ031", 25, 23, 28, 25)));
            GangJinApp.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return "GJ031".equals(text(page, R.id.tvGJNum));
                }
            });
        } finally {
            BleBlueService.getInstance().cleartBleConn();
            BleBlueService.getInstance().ble_connectBeans.clear();
        }
    }

    /** A live frame as the instrument sends it over BLE: "+UPFILE:", the record, "END\r\n". */
    private static byte[] plusFrame(byte[] record) {
        byte[] head = "+UPFILE:".getBytes();
        byte[] end = "END\r\n".getBytes();
        byte[] b = new byte[head.length + record.length + end.length];
        System.arraycopy(head, 0, b, 0, head.length);
        System.arraycopy(record, 0, b, head.length, record.length);
        System.arraycopy(end, 0, b, head.length + record.length, end.length);
        return b;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** A long live scan comes whole: its second packet opens with 0x2C 'K', not the "OK" end. */
    @Test
    public void liveLongScanKeepsEveryPacket() throws Exception {
        // as in a new process: the reader of an earlier test ended, live sending off
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof Bt_ReadDataThread) {
                t.join(10000);
            }
        }
        final java.lang.reflect.Field on = Bt_ReadDataThread.class.getDeclaredField("bStartSEn");
        on.setAccessible(true);
        on.setBoolean(null, false);
        ActGangJin act = GangJinApp.openFromStart();
        final View page = act.findViewById(R.id.fragment_container);
        BlueServiceManager.bindService.connect(gy71.nameAndMac());
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return gy71.isLiveOn() && on.getBoolean(null);
            }
        });
        gy71.sendLiveFile("/HD/GJ009", "240506120000", GangJinMeterTest.longScan());
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "GJ009".equals(text(page, R.id.tvGJNum));
            }
        });
        page.findViewById(R.id.btnSave).performClick();
        GangJinApp.idle();
        List<GangJinGJInfo> saved = DaoUtils.getSingleTon().queryGJGouJianInfo();
        assertEquals(1, saved.size());
        assertEquals(250 * 4, saved.get(0).getBTestData().length);
    }
}
