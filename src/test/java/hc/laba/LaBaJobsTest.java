package hc.laba;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.Charset;

import hc.R;
import hc.acommon.AppRun;
import hc.acommon.activity.Act_Platform;
import hc.acommon.activity.Act_Start;
import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.db.DaoSession;
import hc.acommon.db.DaoUtils;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Button;
import hc.acommon.utils.Util_Permissions;
import hc.acommon.utils.Util_Sp;
import hc.laba.activity.Act_LaBa;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.fragment.Frag_LaBaGouJian;
import hc.stub.instrument.HcaFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pull-off part's jobs from the app's start: Act_Start, the Apps grid, 拉拔检测, Act_LaBa, with
 * the instrument on the BLE link; and the parsing of both frame kinds and of the curve.
 */
@RunWith(RobolectricTestRunner.class)
public class LaBaJobsTest {
    private static final Charset GBK = Charset.forName("GBK");

    @Before
    public void setUp() throws Exception {
        phone();
    }

    /** A new run of the app on the phone: permissions granted, BlueService answering the binds. */
    static void phone() throws Exception {
        Field f = DaoUtils.class.getDeclaredField("greenDaoUtils");
        f.setAccessible(true);
        f.set(null, null);
        // a new run of the app: no click remembered from the last one
        Field click = Util_Button.class.getDeclaredField("mInstance");
        click.setAccessible(true);
        click.set(null, null);
        new File(DataPath.DB_PATH).mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Util_Permissions.permissions);
        // The system binds BlueService as Act_Start asks.
        BlueService service = Robolectric.setupService(BlueService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BlueService.class), service.onBind(null));
    }

    /** Act_Start → Act_Platform → the 拉拔检测 tile → Act_LaBa, on the BLE link to the named instrument. */
    static Act_LaBa startLaBa(String devName) {
        Intent open = AppRun.openPart("拉拔检测");
        assertEquals(Act_LaBa.class.getName(), AppRun.screen(open));
        Util_Sp.putBooleanToSp("labaType", false);
        Act_LaBa act = Robolectric.buildActivity(Act_LaBa.class, open).setup().get();
        idle();
        BleBlueService.getInstance().currentBleName = devName;
        BleBlueService.getInstance().setConnectStatus(2);
        Bean_RemoteDevInfo.getInstance().strDevNo = "L0001";
        return act;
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
        byte[] b = new byte[256];
        put(b, 0, "LB000012".getBytes(GBK));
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

    @Test
    public void liveTestOldFrameShowsValueAndCurveAndSaves() throws Exception {
        Act_LaBa act = startLaBa("HCL-8");
        BleBlueService ble = BleBlueService.getInstance();
        ble.mbTeZhengCode = ble.BT_GET_SHISHI_FILE_DATA;
        act.initBleByteData(HcaFrame.frame(0, "FN", 0, "/LABA/0012.LBY:1".getBytes(GBK)));
        act.initBleByteData(HcaFrame.frame(0, "RD", 1, oldRecord()));
        act.initBleByteData(HcaFrame.ok("RD", 2));
        idle();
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

    @Test
    public void instrumentFilesListDownloadSaveAndSelectInComponents() throws Exception {
        Act_LaBa act = startLaBa("MD60-01");
        act.findViewById(R.id.ll_BTData).performClick();
        idle();
        act.findViewById(R.id.bt_labaBT_read).performClick();
        BleBlueService ble = BleBlueService.getInstance();
        assertEquals(ble.BT_GET_ROOT_DIR_NAME, ble.mbTeZhengCode);
        act.initBleByteData("+DIRLSTLABA,24/05/01,1\r\nEND\r\n".getBytes(GBK));
        act.initBleByteData("+DIRLST0012.LBY,24/05/01 10:20,300\r\nEND\r\n".getBytes(GBK));
        idle();
        assertEquals(1, ((android.widget.ListView) act.findViewById(R.id.lv_labaBT_Gj)).getAdapter().getCount());
        act.findViewById(R.id.cb_labaBT_allSelect).performClick();
        act.findViewById(R.id.bt_labaBT_download).performClick();
        act.initBleByteData(plusFrame("+RDFILE:", mt60Record()));
        idle();
        assertEquals("2.30", stored("LB000012").getStrMPaValue());
        assertTrue(current(act) instanceof Frag_LaBaGouJian);
    }
}
