package hc.laba;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;

import hc.R;
import hc.acommon.AppRun;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.bean.Bean_Bt_SocketGJInfo;
import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.db.DaoSession;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.laba.activity.Act_LaBa;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.fragment.Frag_LaBaGouJian;
import hc.stub.instrument.HcaFrame;
import hc.stub.instrument.StandInBleInstrument;
import hc.stub.instrument.StandInInstrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pull-off part's jobs from the app's start: Act_Start, the Apps grid, 拉拔检测, Act_LaBa, with
 * the instrument on the classic and on the BLE link; and the parsing of both frame kinds and of
 * the curve.
 */
@RunWith(RobolectricTestRunner.class)
public class LaBaJobsTest {
    private static final Charset GBK = Charset.forName("GBK");

    private StandInInstrument instrument;

    @Before
    public void setUp() throws Exception {
        phone();
    }

    @After
    public void tearDown() {
        if (instrument != null) {
            if (BlueServiceManager.bindService != null) {
                BlueServiceManager.bindService.closeSocket();
            }
            instrument.powerOff();
        }
        BleBlueService.getInstance().cleartBleConn();
        BleBlueService.getInstance().ble_connectBeans.clear();
    }

    /** A fresh install of the app on the phone: permissions granted, BlueService answering the binds. */
    static void phone() throws Exception {
        AppRun.grantedPhone();
    }

    /** Act_Start → Act_Platform → the 拉拔检测 tile → Act_LaBa, as it opens (classic Bluetooth until set otherwise). */
    static ActivityController<Act_LaBa> openLaBa() {
        Intent open = AppRun.openPart("拉拔检测");
        assertEquals(Act_LaBa.class.getName(), AppRun.screen(open));
        ActivityController<Act_LaBa> c = Robolectric.buildActivity(Act_LaBa.class, open).setup();
        idle();
        return c;
    }

    /** 设置 → the BLE button, back to 试验: the user's switch to BLE. */
    private static void toBle(Act_LaBa act) {
        click(act.findViewById(R.id.ll_Setting));
        click(act.findViewById(R.id.btnMG1));
        click(act.findViewById(R.id.ll_Test));
    }

    /** Act_LaBa switched to BLE, on the BLE link to the named instrument. */
    static Act_LaBa startLaBa(String devName) {
        Act_LaBa act = openLaBa().get();
        toBle(act);
        BleBlueService.getInstance().currentBleName = devName;
        BleBlueService.getInstance().setConnectStatus(2);
        Bean_RemoteDevInfo.getInstance().strDevNo = "L0001";
        return act;
    }

    /**
     * Act_LaBa switched to BLE and linked to the instrument on the Bluetooth screen (its title
     * bar's button), then back on Act_LaBa, which asks the instrument's INFO and turns AUTOSEND on.
     */
    private static Act_LaBa startLaBaBle(StandInBleInstrument meter) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        meter.answer("HC+INFO?\r\n", "+INFO:V2.0,V1.0,MT60,2024,MD600203\r\n".getBytes(GBK))
                .answer("HC+AUTOSEND=ON\r\n", "+AUTOSEND:OK\r\n".getBytes(GBK));
        meter.advertise(-50);
        meter.powerOn();
        ActivityController<Act_LaBa> c = openLaBa();
        toBle(c.get());
        current(c.get()).getView().findViewById(R.id.bt_Function).performClick();
        Act_BlueTooth bt = Robolectric.buildActivity(Act_BlueTooth.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
        c.pause();
        idle();
        RecyclerView found = bt.findViewById(R.id.listBle);
        RecyclerView.ViewHolder row = found.getAdapter().onCreateViewHolder(new FrameLayout(bt), 0);
        found.getAdapter().onBindViewHolder(row, 0);
        click(row.itemView.findViewById(R.id.ll_btItem));
        assertEquals(2, BleBlueService.getInstance().getConnectStatus());
        c.resume();
        waitFor(() -> BleBlueService.getInstance().mbTeZhengCode == BleBlueService.getInstance().BT_GET_SHISHI_FILE_DATA);
        return c.get();
    }

    /** The one file the file list of 仪器文件 shows (that of the folder read last). */
    private static String shownFile(Act_LaBa act) {
        ListView files = act.findViewById(R.id.lv_labaBT_Gj);
        return files.getAdapter().getCount() == 1 ? ((Bean_Bt_SocketGJInfo) files.getAdapter().getItem(0)).strGjNo : null;
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }

    /** The stored LA_BA_GJINFO row of that data number (null when none). */
    static LaBaGJInfo stored(String dataNo) throws Exception {
        Field f = DaoUtils.class.getDeclaredField("mDaoSession");
        f.setAccessible(true);
        DaoSession s = (DaoSession) f.get(DaoUtils.getSingleTon());
        s.clear();
        for (LaBaGJInfo row : s.getLaBaGJInfoDao().loadAll()) {
            if (dataNo.equals(row.getStrDataNo())) {
                return row;
            }
        }
        return null;
    }

    private static Fragment current(Act_LaBa act) throws Exception {
        Field f = Act_LaBa.class.getDeclaredField("currentFragment");
        f.setAccessible(true);
        return (Fragment) f.get(act);
    }

    private static void put(byte[] b, int at, byte[] v) {
        System.arraycopy(v, 0, b, at, v.length);
    }

    private static byte[] ints(int... v) {
        byte[] b = new byte[v.length * 4];
        for (int i = 0; i < v.length; i++) {
            put(b, i * 4, Util_BytesTransUtil.getInstance().getBytes(v[i]));
        }
        return b;
    }

    /** A record as the old "HCA" instrument sends it (LaBaGJInfo.parse layout): kN 12.50, curve 1,5,9. */
    static byte[] oldRecord() {
        byte[] b = new byte[256];
        put(b, 0, Util_BytesTransUtil.getInstance().getBytes((short) 3));
        b[5] = 20; b[6] = 9; b[8] = 1; b[9] = 5;
        put(b, 10, Util_BytesTransUtil.getInstance().getBytes((short) 2024));
        put(b, 56, "12.50".getBytes(GBK));
        put(b, 68, "1.25".getBytes(GBK));
        put(b, 84, Util_BytesTransUtil.getInstance().getBytes(3));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(b, 0, b.length);
        byte[] curve = ints(1, 5, 9);
        out.write(curve, 0, curve.length);
        return out.toByteArray();
    }

    /** A record of the '+' framed (MT60) instrument: number LB000012, MPa 2.30, curve 7,8. */
    static byte[] mt60Record() {
        return mt60Record("LB000012");
    }

    /** As mt60Record, with that number. */
    private static byte[] mt60Record(String dataNo) {
        byte[] b = new byte[256];
        put(b, 0, dataNo.getBytes(GBK));
        put(b, 8, Util_BytesTransUtil.getInstance().getBytes((short) 200));
        b[16] = 2; b[17] = 6;
        put(b, 18, Util_BytesTransUtil.getInstance().getBytes((short) 2024));
        put(b, 32, "23.00".getBytes(GBK));
        put(b, 40, "2.30".getBytes(GBK));
        put(b, 48, "MPa".getBytes(GBK));
        put(b, 52, "100x100".getBytes(GBK));
        put(b, 78, "000095".getBytes(GBK));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(b, 0, b.length);
        byte[] curve = ints(7, 8);
        out.write(curve, 0, curve.length);
        return out.toByteArray();
    }

    /** A '+' frame: 8 header bytes, the payload, "END" CR LF. */
    private static byte[] plusFrame(String head, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] h = head.getBytes(GBK);
        out.write(h, 0, h.length);
        out.write(payload, 0, payload.length);
        byte[] end = "END\r\n".getBytes(GBK);
        out.write(end, 0, end.length);
        return out.toByteArray();
    }

    /**
     * A fresh install on classic Bluetooth (the app's default): 仪器文件 → 读取 lists the files of
     * every folder of the instrument, 下载 saves them.
     */
    @Test
    public void instrumentFilesOverClassicBluetoothListEveryFolderAndDownload() throws Exception {
        instrument = new StandInInstrument("HC-LB-0001", "00:11:22:33:44:77")
                .info("L0002", "V1.0", "V1.0")
                .dir("/", StandInInstrument.entry("LABA", "240501102000", 1), StandInInstrument.entry("LABB", "240502102000", 1))
                .dir("/LABA/", StandInInstrument.entry("0012.LBY", "240501102000", 300))
                .dir("/LABB/", StandInInstrument.entry("0013.LBY", "240502102000", 300))
                .file("/LABA/0012.LBY", oldRecord())
                .file("/LABB/0013.LBY", oldRecord());
        instrument.pair();
        instrument.powerOn();
        Act_LaBa act = openLaBa().get();
        assertFalse(act.findViewById(R.id.bt_lbTest_save).isShown());   // no instrument linked: no values, no 新建/保存/上传
        BlueServiceManager.bindService.connect(instrument.nameAndMac());   // as Act_BlueTooth does on a tap
        waitFor(() -> BlueService.mbBTSocketConnflag == 2);
        click(act.findViewById(R.id.ll_BTData));
        click(act.findViewById(R.id.bt_labaBT_read));
        // the folders newest first: LABA's files are read last, then the other tabs take taps again
        waitFor(() -> "0012.LBY".equals(shownFile(act)) && act.findViewById(R.id.ll_Test).isEnabled());
        Thread.sleep(300);   // the user looks at the list
        click(act.findViewById(R.id.cb_labaBT_allSelect));
        click(act.findViewById(R.id.bt_labaBT_download));
        waitFor(() -> stored("0013") != null && stored("0012") != null);
        assertEquals("12.50", stored("0013").getStrKNValue());
        View root = act.getWindow().getDecorView();   // 构件 opens with the downloaded records ticked
        waitFor(() -> "2个构件，已选择2个".equals(text(root, R.id.tvLaBaMessage)));
        ListView list = act.findViewById(R.id.lv_GouJian);
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.ll_checkbox));
        click(act.findViewById(R.id.bt_Del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        assertEquals("1个构件", text(root, R.id.tvLaBaMessage));   // the one left is not ticked again
    }

    /** The old instrument's live reading on the test screen: record 0012 (oldRecord). */
    static void liveOldRecord(Act_LaBa act) {
        BleBlueService ble = BleBlueService.getInstance();
        ble.mbTeZhengCode = ble.BT_GET_SHISHI_FILE_DATA;
        act.initBleByteData(HcaFrame.frame(0, "FN", 0, "/LABA/0012.LBY:1".getBytes(GBK)));
        act.initBleByteData(HcaFrame.frame(0, "RD", 1, oldRecord()));
        act.initBleByteData(HcaFrame.ok("RD", 2));
        idle();
    }

    @Test
    public void liveTestOldFrameShowsValueAndCurveAndSaves() throws Exception {
        Act_LaBa act = startLaBa("HCL-8");
        liveOldRecord(act);
        View root = act.getWindow().getDecorView();
        assertEquals("0012", text(root, R.id.tv_DataNo));
        assertEquals("12.50kN", text(root, R.id.tv_MeasureVal));
        assertEquals("2024-05-01  09:20", text(root, R.id.tv_TestTime));
        byte[] curve = LaBaGJInfo.getInstance().getBArrSaveTestNum();
        assertEquals(9, Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(curve, 8, 4)));
        act.findViewById(R.id.bt_lbTest_save).performClick();
        idle();
        LaBaGJInfo row = stored("0012");
        assertEquals("L0001", row.getStrDevNo());
        assertEquals("12.50", row.getStrKNValue());
    }

    @Test
    public void plusFrameParsesMt60LayoutAndCurve() throws Exception {
        startLaBa("MD60-01");
        LaBaGJInfo info = new LaBaGJInfo();
        info.parseLaBaData(mt60Record());
        assertEquals("LB000012", info.getStrDataNo());
        assertEquals(200, info.getSFileVersion());
        assertEquals(1, info.getNUnit());
        assertEquals("2.30", info.getStrMPaValue());
        assertEquals("100x100", info.getNBlockSizeStr());
        assertEquals(95, info.getNBaoYaPer());
        assertEquals("2024-06-02  00:00", info.getStrTestTime());
        byte[] curve = info.getBArrSaveTestNum();
        assertEquals(8, curve.length);
        assertEquals(8, Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(curve, 4, 4)));
    }

    /**
     * On BLE: 仪器文件 → 读取 asks for each root folder by its name and lists its files, 下载 saves
     * the selected ones and opens the components tab.
     */
    @Test
    public void instrumentFilesListDownloadSaveAndSelectInComponents() throws Exception {
        StandInBleInstrument meter = new StandInBleInstrument("MD60-01", "00:11:22:33:44:88")
                .answer("HC+DIR=/\r\n", "+DIRLSTLABA,24/05/01,1\r\nLABB,24/05/02,1\r\nEND\r\n".getBytes(GBK))
                .answer("HC+DIR=/LABA\r\n", "+DIRLST0012.LBY,24/05/01 10:20,300\r\nEND\r\n".getBytes(GBK))
                .answer("HC+DIR=/LABB\r\n", "+DIRLST0013.LBY,24/05/02 10:20,300\r\nEND\r\n".getBytes(GBK))
                .answer("HC+RDFILE=/LABA/0012.LBY\r\n", plusFrame("+RDFILE:", mt60Record("LB000012")))
                .answer("HC+RDFILE=/LABB/0013.LBY\r\n", plusFrame("+RDFILE:", mt60Record("LB000013")));
        Act_LaBa act = startLaBaBle(meter);
        click(act.findViewById(R.id.ll_BTData));
        click(act.findViewById(R.id.bt_labaBT_read));
        waitFor(() -> "0013.LBY".equals(shownFile(act)));
        click(act.findViewById(R.id.cb_labaBT_allSelect));
        click(act.findViewById(R.id.bt_labaBT_download));
        waitFor(() -> stored("LB000013") != null && stored("LB000012") != null);
        assertEquals("2.30", stored("LB000013").getStrMPaValue());
        assertTrue(current(act) instanceof Frag_LaBaGouJian);
    }

    /**
     * BLE live test: the instrument's number as INFO gave it (without its line ending), and a
     * reading after an "+ERR" reply still shows.
     */
    @Test
    public void bleLiveReadingAfterErrShowsWithTheInstrumentsNumber() throws Exception {
        StandInBleInstrument meter = new StandInBleInstrument("MD60-01", "00:11:22:33:44:88");
        Act_LaBa act = startLaBaBle(meter);
        meter.notifyApp("+ERR:3\r\n".getBytes(GBK));
        meter.notifyApp(plusFrame("+UPFILE:", mt60Record("LB000021")));
        View root = act.getWindow().getDecorView();
        waitFor(() -> "LB000021".equals(text(root, R.id.tv_DataNo)));
        assertEquals("MD600203", ((TextView) root.findViewById(R.id.tv_DevNo)).getText().toString());
    }

    /** The old instrument's frames (as liveOldRecord) in 20-byte BLE chunks, each frame ending inside a chunk. */
    @Test
    public void liveTestOldFramesInBleChunksShowTheRecord() throws Exception {
        Act_LaBa act = startLaBa("HCL-8");
        BleBlueService ble = BleBlueService.getInstance();
        ble.mbTeZhengCode = ble.BT_GET_SHISHI_FILE_DATA;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] f : new byte[][]{HcaFrame.frame(0, "FN", 0, "/LABA/0012.LBY:1".getBytes(GBK)),
                HcaFrame.frame(0, "RD", 1, oldRecord()), HcaFrame.ok("RD", 2)}) {
            out.write(f, 0, f.length);
        }
        byte[] all = out.toByteArray();
        for (int i = 0; i < all.length; i += 20) {
            act.initBleByteData(java.util.Arrays.copyOfRange(all, i, Math.min(all.length, i + 20)));
        }
        idle();
        assertEquals("12.50kN", text(act.getWindow().getDecorView(), R.id.tv_MeasureVal));
    }

    /** On classic Bluetooth, leaving with 返回 leaves the service without the closed test screen as its listener. */
    @Test
    public void leavingTheTestScreenLeavesNoListenerBehind() throws Exception {
        ActivityController<Act_LaBa> c = openLaBa();
        Fragment test = current(c.get());
        assertEquals(test, BlueServiceManager.bindService.getReadBTDataListener());
        c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        assertNotSame(test, BlueServiceManager.bindService.getReadBTDataListener());
    }
}
