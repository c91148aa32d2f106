package hc.louban;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.sql.ResultSet;

import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.louban.activity.Act_LBAnalyze;
import hc.louban.activity.Act_LBSetPRule;
import hc.louban.activity.Act_LouBan_Proj;
import hc.louban.bean.Bean_LoadGJInfo;
import hc.louban.dialog.Dlg_LBGJPiChuLi;
import hc.louban.fragment.Frag_LBGouJian;
import hc.stub.instrument.StandInInstrument;
import hc.stub.server.Stub_CompanyServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.Charset;

import hc.R;
import hc.acommon.AppRun;
import hc.acommon.activity.Act_Platform;
import hc.acommon.activity.Act_Start;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.db.DaoSession;
import hc.acommon.db.DaoUtils;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Sp;
import hc.louban.activity.Act_LouBan;
import hc.louban.bean.LouBanGJInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static hc.acommon.AppRun.waitFor;

/**
 * The slab-thickness part's jobs from the app's start: Act_Start, the Apps grid, 楼板测厚, Act_LouBan, with
 * the stand-in instrument on the classic link.
 */
@RunWith(RobolectricTestRunner.class)
public class LouBanJobsTest {
    private static final Charset GBK = Charset.forName("GBK");

    @Before
    public void setUp() throws Exception {
        AppRun.grantedPhone();
    }

    /** Act_Start → Act_Platform → the 楼板测厚 tile → Act_LouBan, on the classic link. */
    private Act_LouBan startLouBan() {
        Intent open = AppRun.openPart("楼板测厚");
        assertEquals(Act_LouBan.class.getName(), AppRun.screen(open));
        Act_LouBan act = Robolectric.buildActivity(Act_LouBan.class, open).setup().get();
        idle();
        return act;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }

    /**
     * Job 1 from a fresh install: the test screen that opens takes the design thickness typed in its
     * project parameters; each reading the instrument sends is counted; max/min/avg and the pass
     * rate follow.
     */
    @Test
    public void liveTestCountsReadingsAndRatesThemAgainstTolerance() throws Exception {
        instrument = new StandInInstrument("HD851-0001", "00:11:22:33:44:66");
        instrument.pair();
        instrument.powerOn();
        Act_LouBan act = startLouBan();
        View root = act.getWindow().getDecorView();
        BlueServiceManager.bindService.connect(instrument.nameAndMac());   // as Act_BlueTooth does on a tap
        // live sending switched on, and what came before it cleared from the link (Bt_ReadDataThread)
        Field on = Bt_ReadDataThread.class.getDeclaredField("bStartSEn");
        on.setAccessible(true);
        waitFor(() -> instrument.isLiveOn() && on.getBoolean(null));
        assertTrue(act.findViewById(R.id.tv_ProjMore).isShown());
        click(act.findViewById(R.id.tv_ProjMore));
        Intent toProj = shadowOf(act).getNextStartedActivity();
        Act_LouBan_Proj proj = Robolectric.buildActivity(Act_LouBan_Proj.class, toProj).setup().get();
        ((TextView) proj.findViewById(R.id.et_SheJiHD)).setText("120");
        click(proj.findViewById(R.id.bt_Function));   // the title's save
        click(proj.findViewById(R.id.bt_Back));
        shadowOf(act).receiveResult(toProj, shadowOf(proj).getResultCode(), null);
        idle();
        assertEquals("120", text(root, R.id.tv_SheJiHD));
        for (int hd : new int[]{115, 130, 131, 114}) {   // +10/-5 of a new component: 115 and 130 pass
            instrument.sendPoint(new byte[]{0, 0, (byte) (hd >> 8), (byte) hd});
        }
        waitFor(() -> "4".equals(text(root, R.id.tv_CeDianNum)));
        assertEquals("131", text(root, R.id.tv_HDMax));
        assertEquals("114", text(root, R.id.tv_HDMin));
        assertEquals("122", text(root, R.id.tv_HDAvg));   // 490 / 4 = 122.5: a half goes to the even 122
        assertEquals("50.0", text(root, R.id.tv_CeDianHeGeLv1));
    }

    private StandInInstrument instrument;
    private Stub_CompanyServer server;

    @After
    public void tearDown() throws Exception {
        if (instrument != null) {
            if (BlueServiceManager.bindService != null) {
                BlueServiceManager.bindService.closeSocket();
            }
            instrument.powerOff();
        }
        if (server != null) {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            server.close();
        }
    }

    /** A record as the instrument stores it (LouBanGJInfo.Parse layout), tested 2024-05-01 10:20. */
    static byte[] record(String proj, String gj, int design, int zheng, int fu, int... points) {
        byte[] b = new byte[256 + points.length * 4];
        put(b, 0, proj.getBytes(GBK));
        put(b, 15, gj.getBytes(GBK));
        put(b, 77, "HD-0001".getBytes(GBK));
        put(b, 106, "2405011020".getBytes(GBK));
        int max = 0, min = 10000, sum = 0, pass = 0;
        for (int i = 0; i < points.length; i++) {
            put(b, 256 + i * 4, Util_BytesTransUtil.getInstance().getBytes(points[i]));
            max = Math.max(max, points[i]);
            min = Math.min(min, points[i]);
            sum += points[i];
            pass += points[i] >= design - fu && points[i] <= design + zheng ? 1 : 0;
        }
        int[] ints = {1, max, min, sum / points.length, pass, 0, points.length, zheng, fu, 0, design};
        for (int i = 0; i < ints.length; i++) {
            put(b, 120 + i * 4, Util_BytesTransUtil.getInstance().getBytes(ints[i]));
        }
        return b;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes the next tap only then). */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void put(byte[] b, int at, byte[] v) {
        System.arraycopy(v, 0, b, at, v.length);
    }

    /** Stores the records as the app saves a component read from the instrument. */
    private static void seed(byte[]... records) {
        for (byte[] r : records) {
            LouBanGJInfo info = new LouBanGJInfo();
            info.Parse(r);
            DaoUtils.getSingleTon().setLBDataInfo(info);
        }
    }

    /** The stored component of that name (null when none). */
    private static LouBanGJInfo stored(String gjName) throws Exception {
        Field f = DaoUtils.class.getDeclaredField("mDaoSession");
        f.setAccessible(true);
        DaoSession s = (DaoSession) f.get(DaoUtils.getSingleTon());
        s.clear();
        for (LouBanGJInfo row : s.getLouBanGJInfoDao().loadAll()) {
            if (gjName.equals(row.getStrGjName())) {
                return row;
            }
        }
        return null;
    }

    private static Dialog latest(final Class<?> type) throws Exception {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Shares the selected components as the given choice; returns once the share chooser opens. */
    private static void share(Act_LouBan act, int choice) throws Exception {
        click(act.findViewById(R.id.bt_lbGouJ_share));
        Dialog share = latest(hc.acommon.dialog.Dlg_ShareChoice.class);
        click(share.findViewById(choice));
        click(share.findViewById(R.id.bt_shareCh_yes));
        waitFor(() -> {   // the chooser opens once the archive is written
            Intent next = shadowOf(act).getNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        });
    }

    private static Frag_LBGouJian components(Act_LouBan act) {
        click(act.findViewById(R.id.ll_GouJian));
        idle();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof Frag_LBGouJian && !f.isHidden()) {
                return (Frag_LBGouJian) f;
            }
        }
        throw new AssertionError("no components tab");
    }

    /** Job 2: the project and component lists are read from the instrument; a selected component is saved. */
    @Test
    public void meterReadsProjectListFromInstrument() throws Exception {
        instrument = new StandInInstrument("HD851-0001", "00:11:22:33:44:66")
                .dir("/HD851/", StandInInstrument.entry("P1", "240501102000", 1))   // the model's folder
                .dir("/HD851/P1/", StandInInstrument.entry("B1", "240501102000", 268))
                .file("/HD851/P1/B1", record("P1", "B1", 120, 8, 5, 118, 125, 130));
        instrument.pair();
        instrument.powerOn();
        Act_LouBan act = startLouBan();
        BlueServiceManager.bindService.connect(instrument.nameAndMac());   // as Act_BlueTooth does on a tap
        waitFor(() -> BlueService.mbBTSocketConnflag == 2);
        click(act.findViewById(R.id.ll_Meter));
        idle();
        click(act.findViewById(R.id.bt_lbMeter_readMeter));
        final RecyclerView projects = act.findViewById(R.id.rcv_lbMeter_ProList);
        waitFor(() -> projects.getAdapter().getItemCount() == 1 && instrument.received("/HD851/P1/?"));
        final RecyclerView components = act.findViewById(R.id.rcv_lbMeter_Gjlist);
        waitFor(() -> components.getAdapter().getItemCount() == 1);
        components.measure(0, 0);
        components.layout(0, 0, 480, 800);
        click(components.getChildAt(0).findViewById(R.id.ll_btGj_item));
        click(act.findViewById(R.id.bt_lbMeter_save));
        waitFor(() -> stored("B1") != null);
        assertEquals(3, stored("B1").getNCeDianNum());
    }

    /**
     * Job 3: the components tab filters by project, totals the selected ones, saves them as files,
     * shares them as text, deletes them, and opens one component's statistics in Act_LBAnalyze.
     */
    @Test
    public void componentsFilterTotalsSaveAsShareDeleteAndAnalyze() throws Exception {
        Act_LouBan act = startLouBan();
        seed(record("P1", "B1", 120, 8, 5, 118, 125, 130), record("P2", "B2", 100, 10, 5, 100, 104));
        Frag_LBGouJian frag = components(act);
        ListView list = act.findViewById(R.id.lv_GouJian);
        assertEquals(2, list.getAdapter().getCount());
        Spinner projects = act.findViewById(R.id.sp_ProjName);
        projects.setSelection(2);
        idle();
        assertEquals(1, list.getAdapter().getCount());
        projects.setSelection(0);
        idle();
        assertEquals(2, list.getAdapter().getCount());

        click(act.findViewById(R.id.cb_lbGouJ_selAll));
        assertEquals("2个构件，已选择 2 个", text(act.getWindow().getDecorView(), R.id.tvLBgjMessage));
        click(act.findViewById(R.id.bt_lbGouJ_PChuLi));
        Dialog totals = latest(hc.acommon.dialog.Dlg_PiChuLi.class);
        assertEquals("2", text(totals.getWindow().getDecorView(), R.id.tv_piChuLi_gjNum));
        assertEquals("130mm", text(totals.getWindow().getDecorView(), R.id.tv_piChuLi_maxHD));
        assertEquals("100mm", text(totals.getWindow().getDecorView(), R.id.tv_piChuLi_minHD));
        assertEquals("115mm", text(totals.getWindow().getDecorView(), R.id.tv_piChuLi_avgHD));   // 577 / 5
        totals.dismiss();

        click(act.findViewById(R.id.bt_lbGouJ_otherSave));
        click(latest(hc.acommon.dialog.Dlg_TwoMess.class).findViewById(R.id.bt_twoMess_yes));
        final File saved = new File(DataPath.SHARE_FOLDER_PATH + "/楼板测厚/P1/B1.lbs");
        waitFor(saved::exists);

        // share needs one project: the second row alone, as text
        frag.mPresenter.m_ListGJ.get(0).setBSelect(false);
        share(act, R.id.ll_shareCh_Txt);
        final File zips = new File(DataPath.SHARE_RARDIR_PATH);
        assertEquals("[P2/, P2/B2.txt]", java.util.Collections.list(new java.util.zip.ZipFile(zips.listFiles()[0]).entries()).toString());

        click(act.findViewById(R.id.bt_lbGouJ_del));
        click(latest(hc.acommon.dialog.Dlg_Alert.class).findViewById(R.id.bt_yes));
        waitFor(() -> stored("B2") == null);
        assertNotNull(stored("B1"));
        waitFor(() -> list.getAdapter().getCount() == 1);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> {
            Intent next = shadowOf(act).getNextStartedActivity();
            return next != null && next.getComponent() != null && Act_LBAnalyze.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** The PC-file share of one of two components: the file's count (at 496) is the records it holds. */
    @Test
    public void pcFileShareCountsTheSelectedComponentsOnly() throws Exception {
        Act_LouBan act = startLouBan();
        seed(record("P1", "B1", 120, 8, 5, 118, 125, 130), record("P1", "B2", 100, 10, 5, 100, 104));
        components(act);
        ListView list = act.findViewById(R.id.lv_GouJian);
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.gj_checkboxID));
        share(act, R.id.ll_shareCh_HC);
        File[] files = new File(DataPath.SHARE_CARSH_PATH).listFiles();
        assertEquals(1, files.length);
        byte[] file = java.nio.file.Files.readAllBytes(files[0].toPath());
        byte[] count = java.util.Arrays.copyOfRange(file, 496, 500);
        assertEquals(1, Util_BytesTransUtil.getInstance().getInt(count));
    }

    /** Job 4 and the statistics: average, SD, exceed rates and pass rate of a component; a save. */
    @Test
    public void analysisShowsStatisticsAndSavesTheComponent() throws Exception {
        startLouBan();
        // design 120, +8/-5: 114 under, 130 over, 115, 120 and 128 pass (the limits included)
        seed(record("P1", "B1", 120, 8, 5, 114, 115, 120, 128, 130));
        final boolean[] loaded = {false};
        new Dlg_LBGJPiChuLi(RuntimeEnvironment.getApplication(), false, stored("B1"), () -> loaded[0] = true).loadData();
        waitFor(() -> loaded[0]);
        Act_LBAnalyze an = Robolectric.buildActivity(Act_LBAnalyze.class).setup().get();
        View root = an.getWindow().getDecorView();
        assertEquals("5", text(root, R.id.tv_CeDianAllNum));
        assertEquals("3", text(root, R.id.tv_HeGeDianNum));
        assertEquals("121", text(root, R.id.tv_HDAvg));          // 607 / 5
        assertEquals("60.0", text(root, R.id.tv_CeDianHeGeLv2));
        assertEquals("20.0", text(root, R.id.tv_ZPCChaoBiaoLv));
        assertEquals("20.0", text(root, R.id.tv_FPCChaoBiaoLv));
        assertEquals("7.35", text(root, R.id.tv_HDBZC));          // sample SD about the mean 121: sqrt(216 / 4)
        ((TextView) an.findViewById(R.id.et_GJName)).setText("B1-改");
        click(an.findViewById(R.id.iv_Save));
        assertNotNull(stored("B1-改"));
    }

    /** The component page opened with no component loaded shows its empty form. */
    @Test
    public void componentPageWithNoLoadedComponentOpens() throws Exception {
        startLouBan();
        Bean_LoadGJInfo.getInstance().listAllGJ.clear();   // as in a fresh process
        hc.louban.activity.Act_LouBan_GJ gj = Robolectric.buildActivity(hc.louban.activity.Act_LouBan_GJ.class).setup().get();
        assertEquals("20", text(gj.getWindow().getDecorView(), R.id.et_SheJiHD));
    }

    /** Job 5: a tolerance rule set in Act_LBSetPRule is what the project parameters offer for that type. */
    @Test
    public void toleranceRuleFeedsProjectParameters() throws Exception {
        startLouBan();
        Act_LBSetPRule rules = Robolectric.buildActivity(Act_LBSetPRule.class).setup().get();
        RecyclerView rows = rules.findViewById(R.id.rv_GJPRuleCon);
        assertEquals(12, rows.getAdapter().getItemCount());
        rules.mPresenter.setChoicePosition(2);      // 现浇墙, positive deviation
        rules.mPresenter.buttomOk(8);
        click(rules.findViewById(R.id.tv_GJPRuleButtomOk));
        click(rules.findViewById(R.id.bt_Back));    // the title's back saves the rules

        seed(record("P1", "B1", 120, 8, 5, 118));
        Bean_LoadGJInfo.getInstance().listAllGJ.clear();
        Bean_LoadGJInfo.getInstance().listAllGJ.add(stored("B1"));
        Act_LouBan_Proj proj = Robolectric.buildActivity(Act_LouBan_Proj.class,
                new Intent().putExtra("bIsLBTest", false)).setup().get();
        Spinner type = proj.findViewById(R.id.sp_GJType);
        type.setSelection(4);    // 现浇墙 in the instrument's type list
        idle();
        assertEquals("8", text(proj.getWindow().getDecorView(), R.id.tv_ZhengPianCha));
        assertEquals("5", text(proj.getWindow().getDecorView(), R.id.tv_FuPianCha));
    }

    /** Job 6: settings (transport, voice) and the upload of a component to 海创服务器. */
    @Test
    public void settingsAndUploadToCompanyServer() throws Exception {
        server = new Stub_CompanyServer(0, new File(DataPath.DB_PATH), "jdbc:h2:mem:LouBanJobsTest").start();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + server.getPort());
        Act_LouBan act = startLouBan();
        click(act.findViewById(R.id.ll_Setting));
        idle();
        boolean voice = act.getVoiceValue();
        click(act.findViewById(R.id.cb_lbSet_voice));
        assertEquals(!voice, Util_Sp.getSpBoolean("voiceKey"));
        seed(record("P1", "B1", 120, 8, 5, 118, 125));
        Frag_LBGouJian frag = components(act);
        click(act.findViewById(R.id.cb_lbGouJ_selAll));
        click(act.findViewById(R.id.bt_lbGouJ_upLoad));
        idle();
        Dialog up = latest(hc.louban.dialog.Dlg_LBUploadPrgress.class);
        up.onWindowFocusChanged(true);
        click(up.findViewById(R.id.bt_upload));
        waitFor(() -> stored("B1").getNUpLoadStatu() == 2);
        ResultSet rs = server.getConnection().createStatement()
                .executeQuery("SELECT strProjName, nDataType FROM hc_data.hc_platform_lb WHERE strGJName = 'B1'");
        assertTrue(rs.next());
        assertEquals("P1", rs.getString(1));
        assertEquals(7, rs.getInt(2));
    }

    /** BLE notifications need not end where a frame ends: each one here carries the tail of a reading and the head of the next. */
    @Test
    public void bleReadingsStraddlingNotificationsAllArrive() throws Exception {
        Intent open = AppRun.openPart("楼板测厚");
        Util_Sp.putBooleanToSp("loutanType", false);   // the BLE link
        Act_LouBan act = Robolectric.buildActivity(Act_LouBan.class, open).setup().get();
        idle();
        hc.acommon.bluetooth.BleBlueService ble = hc.acommon.bluetooth.BleBlueService.getInstance();
        ble.mbTeZhengCode = ble.BT_GET_DANDIAN_DATA;
        int size = hc.stub.instrument.HcaFrame.frame(0, "DT", 0, new byte[4]).length;
        byte[] all = new byte[4 * size];
        for (int i = 0; i < 4; i++) {
            System.arraycopy(hc.stub.instrument.HcaFrame.frame(0, "DT", 0, new byte[]{0, 0, 0, (byte) (118 + i)}), 0, all, i * size, size);
        }
        for (int from = 0, to = size + 5; from < all.length; from = to, to = Math.min(to + size, all.length)) {
            act.initBleByteData(java.util.Arrays.copyOfRange(all, from, to));
            idle();
        }
        assertEquals("4", text(act.getWindow().getDecorView(), R.id.tv_CeDianNum));
    }

    /** A thickness edited in Act_LBAnalyze: the names typed before it stay, and the axis number is saved. */
    @Test
    public void analysisThicknessEditKeepsTypedNamesAndSavesTheAxis() throws Exception {
        startLouBan();
        seed(record("P1", "B1", 120, 8, 5, 118, 125, 130));
        final boolean[] loaded = {false};
        new Dlg_LBGJPiChuLi(RuntimeEnvironment.getApplication(), false, stored("B1"), () -> loaded[0] = true).loadData();
        waitFor(() -> loaded[0]);
        Act_LBAnalyze an = Robolectric.buildActivity(Act_LBAnalyze.class).setup().get();
        View root = an.getWindow().getDecorView();
        ((TextView) an.findViewById(R.id.et_GJName)).setText("B1-改");
        ((TextView) an.findViewById(R.id.et_ZhouXianNumber)).setText("A-3");
        hc.acommon.base.Base_Application.getInstance().isCanLBChangData = true;   // as Frag_LBSetting's unlock sets it
        RecyclerView rows = an.findViewById(R.id.rc_anaylze_GJData);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        click(rows.getChildAt(0).findViewById(R.id.tv_lbData1));
        hc.acommon.dialog.Dlg_Comm_Keyboard keys = (hc.acommon.dialog.Dlg_Comm_Keyboard) latest(hc.acommon.dialog.Dlg_Comm_Keyboard.class);
        ((TextView) keys.findViewById(R.id.et_keyInput)).setText("140");
        keys.onKey(android.inputmethodservice.Keyboard.KEYCODE_DONE, null);
        waitFor(() -> "140".equals(text(root, R.id.tv_HDMax)));   // recalculated
        assertEquals("B1-改", text(root, R.id.et_GJName));
        click(an.findViewById(R.id.iv_Save));
        assertEquals("A-3", stored("B1-改").getStrZhouXianNo());
    }

    /** A component stored without readings (a bare 256-byte record) in the batch totals and the text share. */
    @Test
    public void componentWithoutReadingsGoesToBatchAndTextShare() throws Exception {
        Act_LouBan act = startLouBan();
        seed(java.util.Arrays.copyOf(record("P1", "B0", 120, 8, 5, 118), 256));
        components(act);
        click(act.findViewById(R.id.cb_lbGouJ_selAll));
        click(act.findViewById(R.id.bt_lbGouJ_PChuLi));
        Dialog totals = latest(hc.acommon.dialog.Dlg_PiChuLi.class);
        assertEquals("1", text(totals.getWindow().getDecorView(), R.id.tv_piChuLi_gjNum));
        totals.dismiss();
        share(act, R.id.ll_shareCh_Txt);
        File zip = new File(DataPath.SHARE_RARDIR_PATH).listFiles()[0];
        assertEquals("[P1/, P1/B0.txt]", java.util.Collections.list(new java.util.zip.ZipFile(zip).entries()).toString());
    }

    /** The back key on the upload dialog of Act_LBAnalyze is a cancel: the analysis stays open. */
    @Test
    public void backKeyOnUploadDialogKeepsTheAnalysisOpen() throws Exception {
        startLouBan();
        seed(record("P1", "B1", 120, 8, 5, 118, 125));
        final boolean[] loaded = {false};
        new Dlg_LBGJPiChuLi(RuntimeEnvironment.getApplication(), false, stored("B1"), () -> loaded[0] = true).loadData();
        waitFor(() -> loaded[0]);
        Act_LBAnalyze an = Robolectric.buildActivity(Act_LBAnalyze.class).setup().get();
        click(an.findViewById(R.id.bt_Upload));
        Dialog up = latest(hc.louban.dialog.Dlg_LBUploadPrgress.class);
        up.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(up.isShowing());
        assertFalse(an.isFinishing());
    }
}
