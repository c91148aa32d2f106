/*
 * Runs the rebound hammer module's jobs end to end under Robolectric, each starting from the
 * intent the app's tile opens. Live readings are fed as BLE frames through initBleByteData, and
 * files are read from a simulated classic hammer; components are then saved, listed, exported,
 * restored, configured and uploaded to many servers. Child screens are built from the intents
 * their parent starts, and their results are handed back with receiveResult. Stored rows are read
 * straight from the greenDAO session by storedComponents. Uploads reach local servers through the
 * ClasNetConfig.SERVER_SETTING system property, which each such test restores in a finally block.
 */
package hc.huitan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.io.IOException;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import hc.acommon.bean.Bean_RemoteDevInfo;
import hc.acommon.bean.ServerInfo;
import okio.Okio;

import hc.R;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.db.DaoSession;
import hc.acommon.db.DaoUtils;
import hc.acommon.path.DataPath;
import hc.acommon.AppRun;
import hc.acommon.constant.Const_Para;
import hc.huitan.activity.Act_HuiTan_SeniorSet;
import android.net.Uri;
import hc.acommon.utils.Util_Sp;
import hc.huitan.activity.Act_HuiTan;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.HuiTanGJInfo;
import hc.huitan.activity.Act_HuiTan_TanHua;
import hc.huitan.activity.Act_HuiTan_HouDu;
import hc.huitan.bean.Bean_HuiTanPiChuLi;
import hc.huitan.fragment.Frag_HTGouJian;
import hc.huitan.fragment.Frag_HTSetting;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.stub.instrument.HcaFrame;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.stub.server.Stub_CompanyServer;
import hc.huitan.activity.Act_HTServiceSet;
import hc.huitan.activity.Act_HuiTanAnalyze;
import hc.huitan.activity.Act_HuiTan_GJ;
import hc.huitan.activity.Act_HuiTan_TestPara;
import android.widget.Spinner;
import java.sql.ResultSet;
import java.sql.Statement;
import org.junit.rules.TemporaryFolder;
import hc.stub.instrument.Payload;
import hc.stub.instrument.StandInInstrument;
import android.support.v7.widget.RecyclerView;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;
import static hc.acommon.AppRun.waitFor;

/**
 * The rebound hammer's jobs, each from the app's start: Act_Start, the Apps grid, 回弹测强,
 * Act_HuiTan.
 */
@RunWith(RobolectricTestRunner.class)
public class HuiTanJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.grantedPhone();
        // a fresh process: no component in the test screen's memory
        reset(HuiTanGJInfo.class, "instance");
        reset(Bean_HuiTanInfo.class, "mInstance");
        reset(Bean_HuiTanTanHuaInfo.class, "mInstance");
    }

    /**
     * Sets a static field to null through reflection, whatever its access. The name must match a
     * field declared by that exact class, or getDeclaredField throws and setUp fails.
     */
    private static void reset(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Act_Start → Act_Platform → the 回弹测强 tile → Act_HuiTan, on the BLE link. */
    private Act_HuiTan startHuiTan() {
        return startHuiTan(false);
    }

    /** As above; classic: as a fresh install opens it, on the classic link. */
    private Act_HuiTan startHuiTan(boolean classic) {
        // openPart gives the intent the platform's tile would start, and the assertion pins that
        // it still targets Act_HuiTan before the screen is built from it.
        Intent open = AppRun.openPart("回弹测强");
        assertEquals(Act_HuiTan.class.getName(), AppRun.screen(open));
        if (!classic) {
            // With huitanType false and a BLE name and address stored, the screen opens on the BLE
            // link with an HT225 named. The classic path skips this, so no BLE hammer is stored.
            Util_Sp.putBooleanToSp("huitanType", false);
            // the BLE hammer last used, as Act_HuiTan reads it back
            BleBlueService.getInstance().currentBleName = "HT225-0001";
            BleBlueService.getInstance().currentBleAddress = "00:11:22:33:44:66";
            BleBlueService.getInstance().setSpBleArress();
        }
        // setup() runs create, start and resume; idle then runs whatever those posted to the main
        // looper, so the returned screen is ready for input.
        Act_HuiTan act = Robolectric.buildActivity(Act_HuiTan.class, open).setup().get();
        idle();
        return act;
    }

    private static void idle() {
        // Runs every task now queued on the main looper. Clicks, dialogs and BLE frames post
        // follow-up work that later assertions depend on, which is why so many steps below are
        // followed by this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment current(Act_HuiTan act) throws Exception {
        // The screen keeps its visible tab in a private field, read here so tests can check which
        // fragment a tab switch landed on.
        Field f = Act_HuiTan.class.getDeclaredField("currentFragment");
        f.setAccessible(true);
        return (Fragment) f.get(act);
    }

    private static String text(Activity a, int id) {
        // Trimmed so that padding around a label's text does not affect the comparisons.
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    private static List<HuiTanGJInfo> storedComponents() throws Exception {
        Field f = DaoUtils.class.getDeclaredField("mDaoSession");
        f.setAccessible(true);
        // The session is taken from DaoUtils' private field. clear() empties its entity cache, so
        // loadAll returns the rows as stored now rather than objects cached by an earlier read
        // that the app may have changed since.
        DaoSession s = (DaoSession) f.get(DaoUtils.getSingleTon());
        s.clear();
        return s.getHuiTanGJInfoDao().loadAll();
    }

    /** A single-point ("DT") frame as the hammer notifies it over BLE. */
    private static byte[] point(int reading) {
        // The reading is the frame's only payload byte, so it must fit in a byte; 30 is sent as
        // 0x1E.
        return HcaFrame.frame(0, "DT", 0, new byte[]{(byte) reading});
    }

    /** A version-50 component file of the HT225: zones of 16 readings of 30 with these strengths. */
    private static byte[] htFile(String gjNo, float... strengths) {
        // The bytes are laid out as a 104-byte header, then 10 bytes per zone, then one 24-byte
        // block per zone holding 16 one-byte readings and two shorts, the second being the
        // strength in tenths. Five zones give 104 + 34 * 5 = 274 bytes, the size listed for GJ5 in
        // the simulated hammer's directory.
        int n = strengths.length;
        Payload p = new Payload(104 + 34 * n).putShort(0, 50, true).text(23, 18, gjNo)
                .put(64, n).put(65, n).put(68, n).putShort(86, 200).putShort(88, 240).putShort(90, 188);
        for (int i = 0; i < n; i++) {
            // Zone i's block starts after the header and the 10-byte entries; with five zones,
            // zone 0 starts at 104 + 50 = 154 and zone 1 at 178.
            int off = 104 + 10 * n + 24 * i;
            for (int j = 0; j < 16; j++) {
                p.put(off + j, 30);
            }
            // A strength of 22 is stored as Math.round(22 * 10) = 220.
            p.putShort(off + 16, 300).putShort(off + 18, Math.round(strengths[i] * 10));
        }
        return p.bytes();
    }

    /**
     * Reads one file from a simulated classic hammer, saves it under a new project, then
     * batch-evaluates it; the five zone strengths 20 to 28 built by htFile come back as a mean of
     * 24.0.
     */
    @Test
    public void instrumentTestsSaveUnderNewProjectAndBatchEvaluate() throws Exception {
        // The simulated hammer lists one folder, HT1, at its root and one 274-byte entry, GJ5,
        // inside it, and serves the bytes from htFile for that path.
        final StandInInstrument hammer = new StandInInstrument("HT225-0001", "00:11:22:33:44:55")
                .dir("/", StandInInstrument.entry("HT1", "240101120000", 1))
                .dir("/HT1/", StandInInstrument.entry("GJ5", "240101120000", 274))
                .file("/HT1/GJ5", htFile("GJ5", 20, 22, 24, 26, 28));
        // The hammer is paired and switched on before the screen starts and before the connect is
        // requested.
        hammer.pair();
        hammer.powerOn();
        try {
            Act_HuiTan act = startHuiTan(true);
            BlueServiceManager.bindService.connect(hammer.nameAndMac());   // as Act_BlueTooth does on a tap
            // The connection counts as ready when the classic socket flag is 2 and the hammer has
            // received an INFO command, so the app's first exchange is finished before the file
            // list is requested.
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return BlueService.mbBTSocketConnflag == 2 && hammer.received("INFO");
                }
            });
            act.findViewById(R.id.rb_htMeter).performClick();
            idle();
            // Reading the meter requests the hammer's file list; the wait ends when the list holds
            // the single entry GJ5.
            act.findViewById(R.id.bt_htMeter_readMeter).performClick();
            final RecyclerView files = act.findViewById(R.id.rcv_htMeter_Gjlist);
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return files.getAdapter().getItemCount() == 1;
                }
            });
            idle();   // the entry's time (yyMMddHHmmss) as the list shows it
            assertEquals("2024-01-01 12:00", ((TextView) files.getChildAt(0).findViewById(R.id.tv_itemHtBt_CheckDate)).getText().toString());
            // All files are ticked and saved. The save asks for a project name, here 新工程, and the
            // stored row must carry it.
            act.findViewById(R.id.ll_htMeter_allChoice).performClick();
            act.findViewById(R.id.bt_htMeter_save).performClick();
            idle();
            Dialog named = ShadowDialog.getLatestDialog();
            ((EditText) named.findViewById(R.id.et_htCreatePro_proName)).setText("新工程");
            named.findViewById(R.id.bt_Ok).performClick();
            waitFor(new Callable<Boolean>() {
                public Boolean call() throws Exception {
                    return storedComponents().size() == 1;
                }
            });
            HuiTanGJInfo row = storedComponents().get(0);
            assertEquals("GJ5", row.getStrGjNo().trim());
            assertEquals("新工程", row.getStrProjName());

            // 批处理 of the 5 zones: mean 24.0, SD 3.16, estimate 24.0 - 1.645 * 3.16 = 18.8
            act.findViewById(R.id.rb_GouJian).performClick();
            idle();
            // The batch job runs on the components tab over every ticked component; the dialog's
            // component count changing to 1 marks its figures as filled in.
            act.findViewById(R.id.ll_htGouJ_selAll).performClick();
            idle();
            act.findViewById(R.id.bt_htGouJ_PChuLi).performClick();
            final Dialog batch = ShadowDialog.getLatestDialog();
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return ((TextView) batch.findViewById(R.id.tv_gjNum)).getText().toString().equals("1");
                }
            });
            assertEquals("24.0", ((TextView) batch.findViewById(R.id.tv_QDAvg)).getText().toString());
            assertEquals("18.8", ((TextView) batch.findViewById(R.id.tv_QDTuiDingLimitVal)).getText().toString());
        } finally {
            // The classic link is closed whatever the test's outcome, and the static flag and
            // address are reset, because setUp resets only the three singleton fields.
            if (BlueServiceManager.bindService != null) {
                BlueServiceManager.bindService.closeSocket();
            }
            hammer.powerOff();
            BlueService.mbBTSocketConnflag = 0;
            BlueService.strCurrBtAddr = "";
        }
    }

    @Test
    public void clearEmptiesTheEnteredDepths() throws Exception {
        // The screen is opened by hand here instead of through startHuiTan because this test
        // stores an HT20 name in place of the HT225 one.
        Intent open = AppRun.openPart("回弹测强");
        Util_Sp.putBooleanToSp("huitanType", false);
        // the HT20 hammer last used: its depths are entered on the thickness screen
        BleBlueService.getInstance().currentBleName = "HT20-0001";
        BleBlueService.getInstance().currentBleAddress = "00:11:22:33:44:66";
        BleBlueService.getInstance().setSpBleArress();
        Act_HuiTan act = Robolectric.buildActivity(Act_HuiTan.class, open).setup().get();
        idle();
        ((EditText) act.findViewById(R.id.et_htTest_CeQuNum)).setText("1");
        act.findViewById(R.id.tv_htTest_tanHuaAvg).performClick();
        // For the HT20 this label opens Act_HuiTan_HouDu, whereas in the HT225 tests the same
        // label opens Act_HuiTan_TanHua.
        Intent toHouDu = shadowOf(act).getNextStartedActivityForResult().intent;
        Act_HuiTan_HouDu houDu = Robolectric.buildActivity(Act_HuiTan_HouDu.class, toHouDu).setup().get();
        for (int i = 0; i < 3; i++) {
            // Three taps of this key enter three depths whose average shows as 1.0; after 清空 the
            // average label falls back to ——.
            houDu.findViewById(R.id.htHouDu_100).performClick();
        }
        assertEquals("1.0", text(houDu, R.id.tv_htHouDu_avgHD));
        houDu.findViewById(R.id.htHouDu_clear).performClick();
        assertEquals("——", text(houDu, R.id.tv_htHouDu_avgHD));
    }

    /**
     * One zone of 16 identical readings is fed as single-point frames and then saved; the stored
     * row must carry the number and project typed in.
     */
    @Test
    public void liveTestFillsZonesAndSaves() throws Exception {
        Act_HuiTan act = startHuiTan();
        // The device name is set directly on the component singleton so the readings below are
        // handled under HT225 rules.
        HuiTanGJInfo.getInstance().setStrDeviceName("HT225");
        ((EditText) act.findViewById(R.id.et_htTest_proName)).setText("工程甲");
        ((EditText) act.findViewById(R.id.et_htTest_gjNo)).setText("GJ1");
        ((EditText) act.findViewById(R.id.et_htTest_CeQuNum)).setText("1");
        BleBlueService ble = BleBlueService.getInstance();
        // The service's expected reply kind is set to single-point data, the kind the DT frames
        // below carry, before any frame is fed.
        ble.mbTeZhengCode = ble.BT_GET_DANDIAN_DATA;
        // 16 frames fill exactly the one zone entered. idle after each frame lets the screen apply
        // that reading before the next one arrives.
        for (int i = 0; i < 16; i++) {
            act.initBleByteData(point(30));
            idle();
        }
        // 16 readings of 30: the zone average (3 highest and 3 lowest dropped); the HT225 takes
        // no strength before the zone's carbonation depth is entered
        assertEquals("30.0", text(act, R.id.tv_htTest_HTAvg));
        assertEquals("--", text(act, R.id.tv_htTest_minQiangD));
        act.findViewById(R.id.bt_htTest_save).performClick();
        idle();
        // The rows are read back from the database, not from the screen, so the save must have
        // reached storage.
        List<HuiTanGJInfo> rows = storedComponents();
        assertEquals(1, rows.size());
        assertEquals("GJ1", rows.get(0).getStrGjNo());
        assertEquals("工程甲", rows.get(0).getStrProjName());
    }

    /** Names the component and the zone count, then the hammer sends 16 readings a zone. */
    private static void testComponent(Act_HuiTan act, String gjNo, int zones, int reading) {
        HuiTanGJInfo.getInstance().setStrDeviceName("HT225");
        ((EditText) act.findViewById(R.id.et_htTest_proName)).setText("工程甲");
        ((EditText) act.findViewById(R.id.et_htTest_gjNo)).setText(gjNo);
        ((EditText) act.findViewById(R.id.et_htTest_CeQuNum)).setText(String.valueOf(zones));
        BleBlueService ble = BleBlueService.getInstance();
        ble.mbTeZhengCode = ble.BT_GET_DANDIAN_DATA;
        for (int i = 0; i < 16 * zones; i++) {
            act.initBleByteData(point(reading));
            idle();
        }
    }

    /** Opens the carbonation screen from the test screen, taps the given depth keys and confirms back. */
    private static void enterCarbonation(Act_HuiTan act, int... keys) {
        // Keys are tapped in the order given. Only the result code is handed back, with no result
        // intent, and the main looper is drained so the test screen shows the new average.
        act.findViewById(R.id.tv_htTest_tanHuaAvg).performClick();
        Intent toTanHua = shadowOf(act).getNextStartedActivityForResult().intent;
        Act_HuiTan_TanHua tanHua = Robolectric.buildActivity(Act_HuiTan_TanHua.class, toTanHua).setup().get();
        for (int key : keys) {
            tanHua.findViewById(key).performClick();
        }
        tanHua.findViewById(R.id.ll_Function).performClick();
        shadowOf(act).receiveResult(toTanHua, shadowOf(tanHua).getResultCode(), null);
        idle();
    }

    @Test
    public void carbonationDepthsEnterTheStrength() throws Exception {
        Act_HuiTan act = startHuiTan();
        testComponent(act, "GJ2", 1, 30);
        act.findViewById(R.id.tv_htTest_tanHuaAvg).performClick();
        Intent toTanHua = shadowOf(act).getNextStartedActivityForResult().intent;
        Act_HuiTan_TanHua tanHua = Robolectric.buildActivity(Act_HuiTan_TanHua.class, toTanHua).setup().get();
        // Three taps of this key enter three depths averaging 2.0, which then go into the strength
        // shown.
        for (int i = 0; i < 3; i++) {
            tanHua.findViewById(R.id.tanHua_200).performClick();
        }
        tanHua.findViewById(R.id.ll_Function).performClick();
        // Confirming finishes the carbonation screen, and its result is then delivered by hand.
        assertTrue(tanHua.isFinishing());
        shadowOf(act).receiveResult(toTanHua, shadowOf(tanHua).getResultCode(), null);
        idle();
        assertEquals("2.0", text(act, R.id.tv_htTest_tanHuaAvg));
        // R 30 at 2.0 mm on the national curve: 0.025 * 30^2.0108 * 10^(-0.0716) = 19.8 MPa
        assertEquals("19.8", text(act, R.id.tv_htTest_minQiangD));
    }

    @Test
    public void componentListFiltersAndDeletes() throws Exception {
        Act_HuiTan act = startHuiTan();
        testComponent(act, "GJ3", 1, 30);
        act.findViewById(R.id.bt_htTest_save).performClick();
        idle();
        act.findViewById(R.id.rb_GouJian).performClick();
        idle();
        // leaving the test screen asks first whether to keep the component
        Dialog ask = ShadowDialog.getLatestDialog();
        if (ask != null && ask.isShowing() && ask.findViewById(R.id.bt_yes) != null) {
            ask.findViewById(R.id.bt_yes).performClick();
            idle();
        }
        assertTrue(current(act) instanceof Frag_HTGouJian);
        ListView list = act.findViewById(R.id.lv_htGouJ_list);
        // One saved component gives one list row; after select-all and delete, both the table and
        // the list must be empty.
        assertEquals(1, list.getAdapter().getCount());
        act.findViewById(R.id.ll_htGouJ_selAll).performClick();
        idle(); // ButterKnife's click debounce re-arms on the next main-looper turn
        act.findViewById(R.id.bt_htGouJ_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        // The delete is given 300 ms before the main looper is drained and the counts are read.
        Thread.sleep(300);
        idle();
        assertEquals(0, storedComponents().size());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void testParametersGoWithTheSavedComponent() throws Exception {
        Act_HuiTan act = startHuiTan();
        testComponent(act, "GJ6", 1, 30);
        act.findViewById(R.id.tv_htTest_More).performClick();
        Intent toPara = shadowOf(act).getNextStartedActivityForResult().intent;
        Act_HuiTan_TestPara para = Robolectric.buildActivity(Act_HuiTan_TestPara.class, toPara).setup().get();
        ((EditText) para.findViewById(R.id.et_HTTestPara_gjName)).setText("一层梁");
        ((EditText) para.findViewById(R.id.et_htTestPara_LvDingQ)).setText("80");
        ((EditText) para.findViewById(R.id.et_htTestPara_LvDingH)).setText("80");
        para.findViewById(R.id.ll_Function).performClick();
        assertTrue(para.isFinishing());
        shadowOf(act).receiveResult(toPara, shadowOf(para).getResultCode(), null);
        idle();
        act.findViewById(R.id.bt_htTest_save).performClick();
        idle();
        // The name typed on the parameters screen is checked only after the component is saved, so
        // it must travel from that screen with the save.
        assertEquals("一层梁", storedComponents().get(0).getStrGjName());
    }

    /** Saves one tested component and opens the components list (构件). */
    private Frag_HTGouJian listWithOneComponent(Act_HuiTan act, String gjNo) throws Exception {
        // Saves one single-zone component with readings of 30 and switches to the components tab;
        // the cast fails if any other fragment is current afterwards.
        testComponent(act, gjNo, 1, 30);
        act.findViewById(R.id.bt_htTest_save).performClick();
        idle();
        act.findViewById(R.id.rb_GouJian).performClick();
        idle();
        return (Frag_HTGouJian) current(act);
    }

    @Test
    public void analyseRenamesTheComponentAndDetailsEditIt() throws Exception {
        Act_HuiTan act = startHuiTan();
        listWithOneComponent(act, "GJ7");
        ListView list = act.findViewById(R.id.lv_htGouJ_list);
        // The row view is built from the adapter and clicked as the list would click it; the click
        // starts Act_HuiTanAnalyze for a result.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent toAnalyze = shadowOf(act).getNextStartedActivityForResult().intent;
        Act_HuiTanAnalyze analyze = Robolectric.buildActivity(Act_HuiTanAnalyze.class, toAnalyze).setup().get();
        ((EditText) analyze.findViewById(R.id.et_htAnalyze_gjNumber)).setText("GJ8");
        // Saving on the analysis screen renames the stored row from GJ7 to GJ8.
        analyze.findViewById(R.id.iv_htAnalyze_Save).performClick();
        idle();
        assertEquals("GJ8", storedComponents().get(0).getStrGjNo());

        // The details screen is opened from the analysis screen, and its confirm must store the
        // new name 二层柱 on the same row.
        analyze.findViewById(R.id.tv_htAnalyze_ProjMore).performClick();
        Intent toDetails = shadowOf(analyze).getNextStartedActivityForResult().intent;
        Act_HuiTan_GJ details = Robolectric.buildActivity(Act_HuiTan_GJ.class, toDetails).setup().get();
        ((EditText) details.findViewById(R.id.et_htMore_gjName)).setText("二层柱");
        ((EditText) details.findViewById(R.id.et_htMore_LvDingQ)).setText("80");
        ((EditText) details.findViewById(R.id.et_htMore_LvDingH)).setText("80");
        details.findViewById(R.id.ll_Function).performClick();
        idle();
        assertEquals("二层柱", storedComponents().get(0).getStrGjName());
    }

    /**
     * Uploads one saved component to the local company server and waits for its number to appear
     * in the server's hc_platform_ht table.
     */
    @Test
    public void uploadToHaiChuangReachesTheCompanyServer() throws Exception {
        // A TemporaryFolder used outside a rule has to be created by hand; the in-memory database
        // is named after this class.
        TemporaryFolder root = new TemporaryFolder();
        root.create();
        Stub_CompanyServer server = new Stub_CompanyServer(0, root.getRoot(), "jdbc:h2:mem:HuiTanJobsTest").start();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + server.getPort());
        try {
            Act_HuiTan act = startHuiTan();
            listWithOneComponent(act, "GJ9");
            act.findViewById(R.id.ll_htGouJ_selAll).performClick();
            idle();
            act.findViewById(R.id.bt_htGouJ_upLoad).performClick();
            idle();
            Dialog upload = ShadowDialog.getLatestDialog();
            // The company server is the spinner's initial choice, so no selection is made before
            // the upload.
            assertEquals("海创服务器", ((Spinner) upload.findViewById(R.id.sp_ServerSet)).getSelectedItem().toString());
            upload.findViewById(R.id.bt_upload).performClick();
            final Statement st = server.getConnection().createStatement();
            waitFor(new Callable<Boolean>() {
                // Only the first row is checked, and its number is trimmed before the comparison.
                public Boolean call() throws Exception {
                    ResultSet rs = st.executeQuery("SELECT strGJNo FROM hc_data.hc_platform_ht");
                    return rs.next() && rs.getString(1).trim().equals("GJ9");
                }
            });
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            server.close();
        }
    }

    /** Another server's thread: 蓝宇Http posts to the address setting with the chosen server's check code. */
    @Test
    public void uploadToLanYuHttpSendsTheChosenServersCheckCode() throws Exception {
        final List<String> bodies = new java.util.concurrent.CopyOnWriteArrayList<>();
        HttpServer http = httpStandIn(bodies, "{\"msg\":\"上传数据成功\"}");
        try {
            Act_HuiTan act = startHuiTan();
            // The check code is set on the stored 蓝宇Http entry before the upload, so the body can
            // carry JYM7 only if the app reads that server's own record.
            for (ServerInfo info : DaoUtils.getSingleTon().queryHTServerInfo()) {
                if ("蓝宇Http".equals(info.getStrServerName())) {
                    info.setStrCheckCode("JYM7");
                    DaoUtils.getSingleTon().updateServerInfo(info);
                }
            }
            // This list puts 蓝宇Http second, the position the upload helper picks.
            Util_Sp.putStringToSp("huiTanService", "海创服务器,蓝宇Http");
            listWithOneComponent(act, "GJ6");
            uploadSelectedToTheSecondServer(act, "蓝宇Http");
            waitFor(new Callable<Boolean>() {
                public Boolean call() throws Exception {
                    return storedComponents().get(0).getNUpLoadStatu() == 2;
                }
            });
            // The match is on the exact text, including the space after the colon, and only the
            // first request body is checked.
            assertTrue(bodies.get(0), bodies.get(0).contains("\"jym\": \"JYM7\""));
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            http.stop(0);
        }
    }

    @Test
    public void realTimeUploadChoiceTurnsItOnForTheChosenServer() throws Exception {
        Act_HuiTan act = startHuiTan();
        Util_Sp.putStringToSp("huiTanService", "海创服务器,临沂监管");
        act.findViewById(R.id.ll_htTest_isShiShi).performClick();
        idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        // The dialog comes up with 临沂监管 selected, even though the company server comes first in
        // the stored list.
        assertEquals("临沂监管", ((Spinner) choice.findViewById(R.id.sp_shishi_ServerSet)).getSelectedItem().toString());
        choice.findViewById(R.id.bt_ChoiceShiShi_Ok).performClick();
        idle();
        assertTrue(Util_Sp.getSpBoolean("isHuiTanShiShi", false));
        assertEquals("临沂监管", Util_Sp.getSpString("HTSHISHIUPDATESER"));
    }

    @Test
    public void serverSetAddsTheChosenServerToTheUploadList() throws Exception {
        Act_HuiTan act = startHuiTan();
        act.findViewById(R.id.rb_Setting).performClick();
        idle();
        assertTrue(current(act) instanceof Frag_HTSetting);
        act.findViewById(R.id.ll_HTSet_server).performClick();
        Intent toSet = shadowOf(act).getNextStartedActivityForResult().intent;
        Act_HTServiceSet set = Robolectric.buildActivity(Act_HTServiceSet.class, toSet).setup().get();
        Spinner servers = set.findViewById(R.id.sp_HTSer_ServerSet);
        // The last item whose text matches is used; if nothing matches, pos stays -1.
        int pos = -1;
        for (int i = 0; i < servers.getAdapter().getCount(); i++) {
            if ("临沂监管".equals(servers.getAdapter().getItem(i).toString())) {
                pos = i;
            }
        }
        servers.setSelection(pos);
        idle();
        set.findViewById(R.id.bt_HTSer_Save).performClick();
        assertTrue(set.isFinishing());
        // The result code and intent are forwarded, and the stored server list must then include
        // 临沂监管.
        shadowOf(act).receiveResult(toSet, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        idle();
        assertTrue(Util_Sp.getSpString("huiTanService").contains("临沂监管"));
    }

    /**
     * One component goes through export, share and restore in turn; the export written first is
     * what the restore reads later.
     */
    @Test
    public void componentListExportsAndSharesAndSettingsRestoreTheExport() throws Exception {
        Act_HuiTan act = startHuiTan();
        listWithOneComponent(act, "GJ10");
        act.findViewById(R.id.ll_htGouJ_selAll).performClick();
        idle();
        // 其它存储: the component's .HT file and its project name (.my) under Share/回弹测强/HT
        act.findViewById(R.id.bt_htGouJ_otherSave).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_twoMess_yes).performClick();
        // The .my file is the one the test waits for; once it exists, the export is taken as
        // written.
        File export = new File(DataPath.SHARE_FOLDER_PATH + "/" + Const_Para.APPS_INFO[1][1] + "/HT/GJ10.my");
        waitFor(() -> export.exists());
        idle();
        // 分享 as an HC file (the first choice): the system's chooser gets the project's .HTY file
        act.findViewById(R.id.bt_htGouJ_share).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_shareCh_yes).performClick();
        Intent[] chooser = new Intent[1];
        waitFor(() -> {
            // Started intents are drained until a chooser appears; any other intents are discarded
            // along the way.
            for (Intent i = shadowOf(act).getNextStartedActivity(); i != null && chooser[0] == null;
                    i = shadowOf(act).getNextStartedActivity()) {
                chooser[0] = Intent.ACTION_CHOOSER.equals(i.getAction()) ? i : null;
            }
            return chooser[0] != null;
        });
        // The chooser wraps the actual share intent, whose stream extra is the Uri of the shared
        // file.
        Uri shared = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The name must be the project name, an underscore, fourteen digits and .HTY; the failure
        // message shows the actual name.
        assertTrue(shared.getLastPathSegment(), shared.getLastPathSegment().matches("工程甲_\\d{14}\\.HTY"));

        // 设置 → 数据恢复 brings the exported component back after it was deleted
        act.findViewById(R.id.bt_htGouJ_del).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        waitFor(() -> storedComponents().isEmpty());
        act.findViewById(R.id.rb_Setting).performClick();
        idle();
        act.findViewById(R.id.ll_Recover).performClick();
        waitFor(() -> storedComponents().size() == 1);
        assertEquals("GJ10", storedComponents().get(0).getStrGjNo().trim());
        assertEquals("工程甲", storedComponents().get(0).getStrProjName());
    }

    /** 其它存储 of a component whose two zones are 2.0 and 1.0 mm deep: the .HT file's 96 holds the mean, 98 the difference. */
    @Test
    public void otherSaveWritesTheCarbonationDifference() throws Exception {
        Act_HuiTan act = startHuiTan();
        testComponent(act, "GJ16", 2, 30);
        // Three taps of 2.0 and then three of 1.0 give the two zones depths of 2.0 and 1.0 mm.
        enterCarbonation(act, R.id.tanHua_200, R.id.tanHua_200, R.id.tanHua_200,
                R.id.tanHua_100, R.id.tanHua_100, R.id.tanHua_100);
        act.findViewById(R.id.bt_htTest_save).performClick();
        idle();
        act.findViewById(R.id.rb_GouJian).performClick();
        idle();
        act.findViewById(R.id.ll_htGouJ_selAll).performClick();
        idle();
        act.findViewById(R.id.bt_htGouJ_otherSave).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_twoMess_yes).performClick();
        String dir = DataPath.SHARE_FOLDER_PATH + "/" + Const_Para.APPS_INFO[1][1] + "/HT/";
        waitFor(() -> new File(dir + "GJ16.my").exists());
        byte[] ht = java.nio.file.Files.readAllBytes(new File(dir + "GJ16.HT").toPath());
        // the card stays for the class's later tests, whose 数据恢复 reads this folder
        new File(dir + "GJ16.HT").delete();
        new File(dir + "GJ16.my").delete();
        // in hundredths of a mm, high byte first as the file writes them
        assertEquals(150, (ht[96] & 0xff) << 8 | (ht[97] & 0xff));
        assertEquals(100, (ht[98] & 0xff) << 8 | (ht[99] & 0xff));
    }

    /** 蓝宇服务器: once the server has answered the record's data, the app closes its connection. */
    @Test
    public void uploadToLanYuClosesTheAnsweredConnection() throws Exception {
        final java.util.concurrent.atomic.AtomicBoolean closed = new java.util.concurrent.atomic.AtomicBoolean();
        // The server answers only frames whose bytes 5 to 11 read HT225TC and whose byte 23 is 1;
        // any other connection gets no reply and is closed.
        final java.net.ServerSocket lanYu = lanYuStandIn((s, head) -> {
            if ("HT225TC".equals(new String(head, 5, 7, "UTF-8")) && head[23] == 0x01) {
                s.getOutputStream().write("Hello".getBytes("UTF-8"));
                // A SocketTimeoutException from the read is an IOException and leaves closed
                // unset; only a read returning -1, meaning the app closed its side, sets it.
                s.setSoTimeout(3000);   // still open after 3 s: not closed
                while (s.getInputStream().read(head) != -1) {
                    // the rest of the frame, until the app closes
                }
                closed.set(true);
            }
        });
        try {
            // Set before the screen starts, so the component saved below carries this hammer
            // number.
            hc.acommon.bean.Bean_RemoteDevInfo.getInstance().strDevNo = "HT2250001";
            Act_HuiTan act = startHuiTan();
            Util_Sp.putStringToSp("huiTanService", "海创服务器,蓝宇服务器");
            listWithOneComponent(act, "GJ17");
            uploadSelectedToTheSecondServer(act, "蓝宇服务器");
            // Both waits are needed: the record must be marked uploaded, and the server must see
            // the app close the connection.
            waitFor(() -> storedComponents().get(0).getNUpLoadStatu() == 2);
            waitFor(() -> closed.get());
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            lanYu.close();
        }
    }

    /**
     * The switches are checked through stored preferences; the senior settings can be reached only
     * by getting past the password dialog.
     */
    @Test
    public void settingsKeepTheSwitchesAndGuardTheSeniorSet() throws Exception {
        Act_HuiTan act = startHuiTan();
        act.findViewById(R.id.rb_Setting).performClick();
        idle();
        // Both switches start on; because they are read with a default of true, false proves the
        // clicks stored off.
        act.findViewById(R.id.cb_htSet_voice).performClick();
        act.findViewById(R.id.cb_htSet_zhenDong).performClick();
        assertFalse(Util_Sp.getSpBoolean("voiceKey", true));
        assertFalse(Util_Sp.getSpBoolean("zhenDongKey", true));

        act.findViewById(R.id.ll_SeniorSet).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.et_InputPwd)).setText("123456");
        // A wrong password keeps the dialog open and shows a toast; the right one dismisses it and
        // starts Act_HuiTan_SeniorSet for a result.
        pwd.findViewById(R.id.bt_Yes).performClick();
        assertTrue(pwd.isShowing());
        assertEquals("输入密码错误", ShadowToast.getTextOfLatestToast());
        // the password Frag_HTSetting itself compares with
        ((EditText) pwd.findViewById(R.id.et_InputPwd)).setText("009817");
        pwd.findViewById(R.id.bt_Yes).performClick();
        assertFalse(pwd.isShowing());
        Intent toSenior = shadowOf(act).getNextStartedActivityForResult().intent;
        Act_HuiTan_SeniorSet senior = Robolectric.buildActivity(Act_HuiTan_SeniorSet.class, toSenior).setup().get();
        // 修改数据: the analysis screen may then edit readings, and the components list shows
        senior.findViewById(R.id.ll_ModifyData).performClick();
        assertTrue(senior.isFinishing());
        assertTrue(Util_Sp.getSpBoolean("bModifyData", false));
        // Once the result arrives, the screen must switch to the components tab.
        shadowOf(act).receiveResult(toSenior, shadowOf(senior).getResultCode(), null);
        idle();
        assertTrue(current(act) instanceof Frag_HTGouJian);
    }

    /** 新建 after a saved component: the next number keeps the digit run's width. */
    @Test
    public void newComponentNumbersFollowOnFromTheSavedOne() throws Exception {
        Act_HuiTan act = startHuiTan();
        // a date-and-time number, too long for an int
        testComponent(act, "GJ20240101120000", 1, 30);
        act.findViewById(R.id.bt_htTest_save).performClick();
        idle();
        act.findViewById(R.id.bt_htTest_New).performClick();
        idle();
        // The trailing digit run 20240101120000 is above the int limit of 2147483647 and must
        // still become 20240101120001.
        assertEquals("GJ20240101120001", text(act, R.id.et_htTest_gjNo));
        // twenty characters, the longest number, with a zero-padded run
        testComponent(act, "2024-0101-BEAM-00005", 1, 30);
        act.findViewById(R.id.bt_htTest_save).performClick();
        idle();
        act.findViewById(R.id.bt_htTest_New).performClick();
        idle();
        // Only the last digit run, 00005, is incremented, and its five-digit width is kept: 00006,
        // not 6.
        assertEquals("2024-0101-BEAM-00006", text(act, R.id.et_htTest_gjNo));
    }

    /** Only a real-time server is allowed: the upload dialog opens with nothing to upload to. */
    @Test
    public void uploadDialogOpensWithOnlyARealTimeServerAllowed() throws Exception {
        Act_HuiTan act = startHuiTan();
        listWithOneComponent(act, "GJ11");
        // Written after the list is built but before the upload dialog opens, so the dialog sees
        // only the real-time server.
        Util_Sp.putStringToSp("huiTanService", "临沂监管");
        act.findViewById(R.id.ll_htGouJ_selAll).performClick();
        idle();
        act.findViewById(R.id.bt_htGouJ_upLoad).performClick();
        idle();
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload.isShowing());
        assertEquals(0, ((Spinner) upload.findViewById(R.id.sp_ServerSet)).getAdapter().getCount());
        // With no server offered, the upload button is disabled, although the dialog still shows.
        assertFalse(upload.findViewById(R.id.bt_upload).isEnabled());
    }

    /** The hammer reports its number after the first reading: no reading of the zone is lost. */
    @Test
    public void hammerNumberArrivingMidZoneKeepsEveryReading() throws Exception {
        Bean_RemoteDevInfo.getInstance().strDevNo = "";   // not reported yet
        Act_HuiTan act = startHuiTan();
        HuiTanGJInfo.getInstance().setStrDeviceName("HT225");
        ((EditText) act.findViewById(R.id.et_htTest_proName)).setText("工程甲");
        ((EditText) act.findViewById(R.id.et_htTest_gjNo)).setText("GJ12");
        ((EditText) act.findViewById(R.id.et_htTest_CeQuNum)).setText("1");
        BleBlueService ble = BleBlueService.getInstance();
        ble.mbTeZhengCode = ble.BT_GET_DANDIAN_DATA;
        try {
            for (int i = 0; i < 16; i++) {
                // The hammer number arrives between the first and second readings, yet all 16
                // readings must still count.
                if (i == 1) {
                    Bean_RemoteDevInfo.getInstance().strDevNo = "HT2250001";
                }
                act.initBleByteData(point(30 + i));
                idle();
            }
        } finally {
            // Cleared again so later tests start with no hammer number.
            Bean_RemoteDevInfo.getInstance().strDevNo = "";
        }
        // 30…45: the 3 highest and 3 lowest dropped, 33…42 average 37.5
        assertEquals("37.5", text(act, R.id.tv_htTest_HTAvg));
    }

    /** BLE notifications need not end where a frame ends: each one here carries the tail of a frame and the head of the next. */
    @Test
    public void liveReadingsStraddlingNotificationsAllArrive() throws Exception {
        Act_HuiTan act = startHuiTan();
        HuiTanGJInfo.getInstance().setStrDeviceName("HT225");
        ((EditText) act.findViewById(R.id.et_htTest_proName)).setText("工程甲");
        ((EditText) act.findViewById(R.id.et_htTest_gjNo)).setText("GJ11");
        ((EditText) act.findViewById(R.id.et_htTest_CeQuNum)).setText("1");
        BleBlueService ble = BleBlueService.getInstance();
        ble.mbTeZhengCode = ble.BT_GET_DANDIAN_DATA;
        // size is the length of one frame, s; all holds 16 frames back to back.
        int size = point(30).length;
        byte[] all = new byte[16 * size];
        for (int i = 0; i < 16; i++) {
            System.arraycopy(point(30), 0, all, i * size, size);
        }
        // The first chunk is s + 5 bytes and each later chunk s bytes, so every chunk after the
        // first starts 5 bytes into a frame. The last chunk is cut at the array's end, making 16
        // chunks in all when s is over 5.
        for (int from = 0, to = size + 5; from < all.length; from = to, to = Math.min(to + size, all.length)) {
            act.initBleByteData(java.util.Arrays.copyOfRange(all, from, to));
            idle();
        }
        // All 16 readings of 30 must arrive, giving the same 30.0 that whole frames give.
        assertEquals("30.0", text(act, R.id.tv_htTest_HTAvg));
    }

    /** Carbonation depths entered, then the app left and resumed before saving: the depths stay. */
    @Test
    public void carbonationDepthsSurviveLeavingTheScreen() throws Exception {
        Act_HuiTan act = startHuiTan();
        testComponent(act, "GJ12", 1, 30);
        act.findViewById(R.id.tv_htTest_tanHuaAvg).performClick();
        Intent toTanHua = shadowOf(act).getNextStartedActivityForResult().intent;
        org.robolectric.android.controller.ActivityController<Act_HuiTan_TanHua> screen =
                Robolectric.buildActivity(Act_HuiTan_TanHua.class, toTanHua).setup();
        Act_HuiTan_TanHua tanHua = screen.get();
        for (int i = 0; i < 3; i++) {
            tanHua.findViewById(R.id.tanHua_200).performClick();
        }
        // The carbonation screen is paused, stopped, restarted and resumed without being
        // recreated, as happens when the user leaves the app and comes back.
        screen.pause().stop().restart().start().resume();
        tanHua.findViewById(R.id.ll_Function).performClick();
        shadowOf(act).receiveResult(toTanHua, shadowOf(tanHua).getResultCode(), null);
        idle();
        assertEquals("2.0", text(act, R.id.tv_htTest_tanHuaAvg));
    }

    /** From the components list: depths entered, 清空, then saved: no carbonation average is stored. */
    @Test
    public void clearedCarbonationDepthsSaveNoAverage() throws Exception {
        Act_HuiTan act = startHuiTan();
        listWithOneComponent(act, "GJ13");
        ListView list = act.findViewById(R.id.lv_htGouJ_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent toAnalyze = shadowOf(act).getNextStartedActivityForResult().intent;
        Act_HuiTanAnalyze analyze = Robolectric.buildActivity(Act_HuiTanAnalyze.class, toAnalyze).setup().get();
        // Here the depths are entered from the analysis screen, and the stored row is checked
        // right after confirming, with no save on the test screen.
        analyze.findViewById(R.id.tv_htAnalyze_tanHuaAvg).performClick();
        Intent toTanHua = shadowOf(analyze).getNextStartedActivityForResult().intent;
        Act_HuiTan_TanHua tanHua = Robolectric.buildActivity(Act_HuiTan_TanHua.class, toTanHua).setup().get();
        for (int i = 0; i < 3; i++) {
            tanHua.findViewById(R.id.tanHua_200).performClick();
        }
        tanHua.findViewById(R.id.tanHua_clear).performClick();
        tanHua.findViewById(R.id.ll_Function).performClick();
        assertTrue(tanHua.isFinishing());
        // Three depths of 2.0 are entered and then cleared; a stored average below zero is what
        // this test takes as no average.
        assertTrue(storedComponents().get(0).getFTanHuaAvg() < 0);
    }

    /** A calibration value beyond a byte (here 200) is refused with the range alert; the details stay open. */
    @Test
    public void detailsRefuseACalibrationValueOutOfRange() throws Exception {
        Act_HuiTan act = startHuiTan();
        listWithOneComponent(act, "GJ14");
        ListView list = act.findViewById(R.id.lv_htGouJ_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent toAnalyze = shadowOf(act).getNextStartedActivityForResult().intent;
        Act_HuiTanAnalyze analyze = Robolectric.buildActivity(Act_HuiTanAnalyze.class, toAnalyze).setup().get();
        analyze.findViewById(R.id.tv_htAnalyze_ProjMore).performClick();
        Intent toDetails = shadowOf(analyze).getNextStartedActivityForResult().intent;
        Act_HuiTan_GJ details = Robolectric.buildActivity(Act_HuiTan_GJ.class, toDetails).setup().get();
        ((EditText) details.findViewById(R.id.et_htMore_gjName)).setText("三层板");
        ((EditText) details.findViewById(R.id.et_htMore_LvDingQ)).setText("200");
        ((EditText) details.findViewById(R.id.et_htMore_LvDingH)).setText("80");
        details.findViewById(R.id.ll_Function).performClick();
        idle();
        // The screen stays open with the range alert showing, and the stored name must not change
        // to 三层板.
        assertFalse(details.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse("三层板".equals(storedComponents().get(0).getStrGjName()));
    }

    /** 开化205质检: a casting date picked on the test parameters goes up as a date and a time. */
    @Test
    public void uploadToKaiHuaSendsTheCastingDateWithItsTime() throws Exception {
        final List<String> bodies = new java.util.concurrent.CopyOnWriteArrayList<>();
        HttpServer http = httpStandIn(bodies, "{\"code\":0}");
        try {
            Act_HuiTan act = startHuiTan();
            Util_Sp.putStringToSp("huiTanService", "海创服务器,开化205质检");
            testComponent(act, "GJ11", 1, 30);
            act.findViewById(R.id.tv_htTest_More).performClick();
            Intent toPara = shadowOf(act).getNextStartedActivityForResult().intent;
            Act_HuiTan_TestPara para = Robolectric.buildActivity(Act_HuiTan_TestPara.class, toPara).setup().get();
            ((EditText) para.findViewById(R.id.et_htTestPara_LvDingQ)).setText("80");
            ((EditText) para.findViewById(R.id.et_htTestPara_LvDingH)).setText("80");
            para.findViewById(R.id.bt_htTestPara_JiaoZhuDate).performClick();
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            // Months are zero-based in DatePickerDialog, so (2024, 0, 1) is 1 January 2024, stored
            // as 2024-01-01.
            picker.updateDate(2024, 0, 1);
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            para.findViewById(R.id.ll_Function).performClick();
            assertTrue(para.isFinishing());
            shadowOf(act).receiveResult(toPara, shadowOf(para).getResultCode(), null);
            idle();
            act.findViewById(R.id.bt_htTest_save).performClick();
            idle();
            assertEquals("2024-01-01", storedComponents().get(0).getStrJZTime());
            act.findViewById(R.id.rb_GouJian).performClick();
            idle();
            uploadSelectedToTheSecondServer(act, "开化205质检");
            waitFor(new Callable<Boolean>() {
                public Boolean call() throws Exception {
                    return storedComponents().get(0).getNUpLoadStatu() == 2;
                }
            });
            // Only the date is stored; the upload body adds midnight, giving 2024-01-01 00:00:00.
            assertTrue(bodies.get(0), bodies.get(0).contains("\"date_time\":\"2024-01-01 00:00:00\""));
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            http.stop(0);
        }
    }

    /** 浙江数据实况云: a token request that fails (an answer that is no JSON) ends in 上传失败. */
    @Test
    public void uploadToZJShiKuangYReportsAFailedTokenRequest() throws Exception {
        // Every request, the token request included, gets the reply no json, which cannot be
        // parsed as a token.
        HttpServer http = httpStandIn(new java.util.concurrent.CopyOnWriteArrayList<String>(), "no json");
        try {
            Act_HuiTan act = startHuiTan();
            Util_Sp.putStringToSp("huiTanService", "海创服务器,浙江数据实况云");
            listWithOneComponent(act, "GJ13");
            final Dialog upload = uploadSelectedToTheSecondServer(act, "浙江数据实况云");
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return "上传失败".equals(((TextView) upload.findViewById(R.id.tv_uploadStatu)).getText().toString());
                }
            });
            // The status stays 0, so the component is still not uploaded.
            assertEquals(0, storedComponents().get(0).getNUpLoadStatu());
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            http.stop(0);
        }
    }

    /** 三和(乌鲁木齐) 获取任务: a task list whose entries have no $$ ends the wait with 未查询到数据. */
    @Test
    public void sanHeWlmqTaskListWithoutEntriesShowsNoData() throws Exception {
        // A SOAP envelope whose return holds escaped XML with a single plan_num, P1, and no $$
        // separator.
        HttpServer http = httpStandIn(new java.util.concurrent.CopyOnWriteArrayList<String>(),
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<v:Body><r><return>&lt;plan_num&gt;P1&lt;/plan_num&gt;</return></r></v:Body></v:Envelope>");
        try {
            Act_HuiTan act = startHuiTan();
            Util_Sp.putStringToSp("huiTanService", "海创服务器,三和(乌鲁木齐)");
            listWithOneComponent(act, "GJ14");
            act.findViewById(R.id.ll_htGouJ_selAll).performClick();
            idle();
            act.findViewById(R.id.bt_htGouJ_upLoad).performClick();
            idle();
            Dialog upload = ShadowDialog.getLatestDialog();
            ((Spinner) upload.findViewById(R.id.sp_ServerSet)).setSelection(1);
            idle();
            // The task button opens the task dialog that fetchTasks then drives.
            upload.findViewById(R.id.bt_RenWuCode).performClick();
            idle();
            Dialog tasks = fetchTasks();
            assertEquals("未查询到数据", ((TextView) tasks.findViewById(R.id.tv_SanHeWLMQ_noData)).getText().toString());
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            http.stop(0);
        }
    }

    /** 蓝宇服务器: a photo the server never answers is sent again and again until Cancel stops it. */
    @Test
    public void uploadToLanYuStopsResendingAPhotoOnCancel() throws Exception {
        final java.util.concurrent.atomic.AtomicInteger photoFrames = new java.util.concurrent.atomic.AtomicInteger();
        // Frames whose byte 23 is 3 are counted as photos and closed unanswered; any other frame
        // gets Hello.
        final java.net.ServerSocket lanYu = lanYuStandIn((s, head) -> {
            if (head[23] == 0x03) {
                photoFrames.incrementAndGet();   // a photo frame: closed with no answer
            } else {
                s.getOutputStream().write("Hello".getBytes("UTF-8"));
            }
        });
        try {
            // the number the hammer reports when it connects
            hc.acommon.bean.Bean_RemoteDevInfo.getInstance().strDevNo = "HT2250001";
            Act_HuiTan act = startHuiTan();
            Util_Sp.putStringToSp("huiTanService", "海创服务器,蓝宇服务器");
            listWithOneComponent(act, "GJ12");
            assertEquals("HT2250001", storedComponents().get(0).getStrDevNo());
            // the component's photo, taken from its row in the list
            ListView list = act.findViewById(R.id.lv_htGouJ_list);
            // The row's picture icon starts Act_Picture, which starts the camera for a result; the
            // camera intent is taken from Act_Picture's shadow.
            list.getAdapter().getView(0, null, list).findViewById(R.id.iv_htGjItem_picture).performClick();
            Intent toPicture = shadowOf(act).getNextStartedActivityForResult().intent;
            org.robolectric.android.controller.ActivityController<hc.acommon.activity.Act_Picture> c =
                    Robolectric.buildActivity(hc.acommon.activity.Act_Picture.class, toPicture).setup();
            Intent camera = shadowOf(c.get()).getNextStartedActivityForResult().intent;
            // The image is written to the file the picture screen is expected to read the camera's
            // photo from; a non-empty stored file afterwards shows it was picked up.
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(
                    new File(android.os.Environment.getExternalStorageDirectory(), "image.jpg"))) {
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Pausing, delivering the result and resuming mirrors a return from the camera app.
            c.pause();
            shadowOf(c.get()).receiveResult(camera, -1, null);
            c.resume();
            assertTrue(new File(storedComponents().get(0).getStrPicAdress1()).length() > 0);
            c.pause().stop().destroy();
            // back on the list, which reads the components again when shown
            act.findViewById(R.id.rb_Setting).performClick();
            idle();
            act.findViewById(R.id.rb_GouJian).performClick();
            idle();
            Dialog upload = uploadSelectedToTheSecondServer(act, "蓝宇服务器");
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return photoFrames.get() >= 2;   // sent again after no answer
                }
            });
            upload.findViewById(R.id.bt_Cancel).performClick();
            idle();
            // After Cancel, 4 s lets any frame already on its way arrive; the count must then not
            // grow over the next 4 s.
            Thread.sleep(4000);
            int afterCancel = photoFrames.get();
            Thread.sleep(4000);
            assertEquals(afterCancel, photoFrames.get());
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            lanYu.close();
        }
    }

    /** 蓝宇Http: a record whose data the server refuses stays not uploaded, though its photo is taken. */
    @Test
    public void uploadToLanYuHttpKeepsARefusedRecordNotUploaded() throws Exception {
        // not "上传数据成功": the data is refused; "上传图片成功": a photo is taken
        HttpServer http = httpStandIn(new java.util.concurrent.CopyOnWriteArrayList<String>(), "{\"msg\":\"上传图片成功\"}");
        try {
            Act_HuiTan act = startHuiTan();
            Util_Sp.putStringToSp("huiTanService", "海创服务器,蓝宇Http");
            listWithOneComponent(act, "GJ13");
            // withAPhoto attaches a stored picture, so the upload has a photo to send as well as
            // data.
            withAPhoto(act);
            waitFor(failed(uploadSelectedToTheSecondServer(act, "蓝宇Http")));
            // Any status other than 2 counts as not uploaded.
            assertTrue(storedComponents().get(0).getNUpLoadStatu() != 2);
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            http.stop(0);
        }
    }

    /** 蓝宇监管: once the server refuses the photo, the record's data is not sent after it. */
    @Test
    public void uploadToLanYuJianGuanSendsNoDataAfterARefusedPhoto() throws Exception {
        final List<String> bodies = new java.util.concurrent.CopyOnWriteArrayList<>();
        // status 1 refuses a photo; result 0 would take the data
        HttpServer http = httpStandIn(bodies, "{\"status\":1,\"description\":\"失败\",\"result\":0}");
        try {
            Act_HuiTan act = startHuiTan();
            Util_Sp.putStringToSp("huiTanService", "海创服务器,蓝宇监管");
            testComponent(act, "GJ14", 1, 30);
            // the record's data needs a carbonation depth
            enterCarbonation(act, R.id.tanHua_200);
            act.findViewById(R.id.bt_htTest_save).performClick();
            idle();
            withAPhoto(act);
            waitFor(failed(uploadSelectedToTheSecondServer(act, "蓝宇监管")));
            // The extra second gives any data request that follows the photo time to arrive before
            // the bodies are checked.
            Thread.sleep(1000);
            idle();
            // A body naming ht_data is taken as the data being sent, and none may appear.
            assertFalse(bodies.toString().contains("ht_data"));
            assertTrue(storedComponents().get(0).getNUpLoadStatu() != 2);
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            http.stop(0);
        }
    }

    /** 临沂监管: a login that cannot reach the server ends the upload as failed. */
    @Test
    public void uploadToLinYiFailsWhenTheLoginCannotConnect() throws Exception {
        // Nothing listens on port 1 on loopback, so the login's connection is refused.
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:1"); // nothing listens there
        try {
            Act_HuiTan act = startHuiTan();
            Util_Sp.putStringToSp("huiTanService", "海创服务器,临沂监管");
            // The real-time choice is made first so that the test screen's own upload button
            // targets 临沂监管.
            act.findViewById(R.id.ll_htTest_isShiShi).performClick(); // real-time upload to it
            idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_ChoiceShiShi_Ok).performClick();
            idle();
            testComponent(act, "GJ15", 1, 30);
            act.findViewById(R.id.bt_htTest_upLoad).performClick();
            idle();
            // The latest dialog after the upload tap is the one whose status must change to 上传失败.
            waitFor(failed(ShadowDialog.getLatestDialog()));
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
        }
    }

    /** The stored component gets a photo, and the list, shown again, reads it back. */
    private void withAPhoto(Act_HuiTan act) throws Exception {
        // A 40 by 30 JPEG is written to external storage, and its path is stored as the row's
        // first picture.
        File pic = new File(android.os.Environment.getExternalStorageDirectory(), "gj.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(pic)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        HuiTanGJInfo gj = storedComponents().get(0);
        gj.setStrPicAdress1(pic.getPath());
        DaoUtils.getSingleTon().updateHTGjInfo(gj);
        // Switching to settings and back makes the list read the components again, now with the
        // picture path.
        act.findViewById(R.id.rb_Setting).performClick();
        idle();
        act.findViewById(R.id.rb_GouJian).performClick();
        idle();
    }

    /**
     * Builds the wait condition: the upload dialog's status text reads 上传失败.
     */
    private static Callable<Boolean> failed(final Dialog upload) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return "上传失败".equals(((TextView) upload.findViewById(R.id.tv_uploadStatu)).getText().toString());
            }
        };
    }

    /** A local HTTP server, at the address setting, that keeps each request body and answers with reply. */
    /** How a 蓝宇服务器 stand-in answers one connection, given the frame's first 24 bytes. */
    private interface LanYuAnswer {
        /**
         * Called while the socket is still open; the socket is closed once answer returns or
         * throws.
         */
        void answer(java.net.Socket s, byte[] head) throws IOException;
    }

    /** A 蓝宇服务器 stand-in on this machine, which the app is pointed at; each connection is closed after its answer. */
    private static java.net.ServerSocket lanYuStandIn(final LanYuAnswer answer) throws IOException {
        // Bound to loopback on a free port, with a backlog of 50 pending connections.
        final java.net.ServerSocket lanYu = new java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            public void run() {
                // Serves one connection at a time on a single background thread; closing the
                // ServerSocket makes accept throw, after which the loop ends.
                while (!lanYu.isClosed()) {
                    try (java.net.Socket s = lanYu.accept()) {
                        byte[] head = new byte[24];
                        // readFully blocks until all 24 bytes arrive, or throws if the app closes
                        // the connection first.
                        new java.io.DataInputStream(s.getInputStream()).readFully(head);
                        answer.answer(s, head);
                    } catch (IOException e) {
                        // closed, or the app went away
                    }
                }
            }
        });
        // Starting the server also points the app at it, so every caller restores the setting in
        // its finally block.
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + lanYu.getLocalPort());
        return lanYu;
    }

    private static HttpServer httpStandIn(final List<String> bodies, String reply) throws IOException {
        // The reply is encoded once and sent unchanged to every request, with status 200 and its
        // byte length as the content length.
        final byte[] answer = reply.getBytes("UTF-8");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                bodies.add(new String(Okio.buffer(Okio.source(exchange.getRequestBody())).readByteArray(), "UTF-8"));
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            }
        });
        // the platform's update check also connects here and sends nothing
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        // As with the socket server, this changes the address setting, and the caller must restore
        // it.
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + http.getAddress().getPort());
        return http;
    }

    /** From the components list: every component ticked, uploaded to the second server of the upload dialog. */
    private static Dialog uploadSelectedToTheSecondServer(Act_HuiTan act, String server) {
        // Selects all, opens the upload dialog, picks position 1 and taps upload; the name check
        // fails early if the stored list did not put the wanted server second.
        act.findViewById(R.id.ll_htGouJ_selAll).performClick();
        idle();
        act.findViewById(R.id.bt_htGouJ_upLoad).performClick();
        idle();
        Dialog upload = ShadowDialog.getLatestDialog();
        Spinner servers = upload.findViewById(R.id.sp_ServerSet);
        servers.setSelection(1);
        idle();
        assertEquals(server, servers.getSelectedItem().toString());
        upload.findViewById(R.id.bt_upload).performClick();
        return upload;
    }

    /** The task dialog on screen asked for the server's tasks, and its answer waited for. */
    private static Dialog fetchTasks() throws Exception {
        final Dialog tasks = ShadowDialog.getLatestDialog();
        // The get-plan button fetches the tasks; the loading row turning GONE is taken as the
        // answer having been handled.
        tasks.findViewById(R.id.bt_SanHeWLMQ_getPlan).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return tasks.findViewById(R.id.ll_SanHeWLMQ_loading).getVisibility() == android.view.View.GONE;
            }
        });
        return tasks;
    }

    /** 三和服务器, real-time upload: the task the server lists can be picked. */
    @Test
    public void sanHeRealTimeTaskListOffersTheServersTask() throws Exception {
        // One ph_num entry, P1$$一号楼, escaped inside the SOAP return.
        HttpServer http = httpStandIn(new java.util.concurrent.CopyOnWriteArrayList<String>(),
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<v:Body><r><return>&lt;PhNumList&gt;&lt;ph_num&gt;P1$$一号楼&lt;/ph_num&gt;&lt;/PhNumList&gt;</return></r></v:Body></v:Envelope>");
        try {
            Act_HuiTan act = startHuiTan();
            Util_Sp.putStringToSp("huiTanService", "海创服务器,三和服务器");
            act.findViewById(R.id.ll_htTest_isShiShi).performClick();
            idle();
            Dialog choice = ShadowDialog.getLatestDialog();
            assertEquals("三和服务器", ((Spinner) choice.findViewById(R.id.sp_shishi_ServerSet)).getSelectedItem().toString());
            choice.findViewById(R.id.bt_ChoiceShiShi_Ok).performClick();
            idle();
            Dialog tasks = fetchTasks();
            tasks.findViewById(R.id.bt_SanHeWLMQ_Ok).performClick();
            idle();
            // The stored code is the part before $$, so P1$$一号楼 gives P1.
            assertEquals("P1", Util_Sp.getSpString("SHIYANCODE"));
            assertTrue(Util_Sp.getSpBoolean("isHuiTanShiShi", false));
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            http.stop(0);
        }
    }
}
