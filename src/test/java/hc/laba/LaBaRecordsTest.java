/*
 * Robolectric tests that drive the pull-off screens over records already in the database. seed and
 * seedCurve parse LaBaJobsTest's old record, renumber it and save it through LaBaDaoUtils, then
 * each test goes through Act_LaBa's components tab, the detail screen, the settings tab or the
 * upload dialog. Network endpoints are either a Stub_CompanyServer over an in-memory H2 database
 * or a JDK HttpServer, both found by the app through the ClasNetConfig.SERVER_SETTING system
 * property. tearDown resets that property and shuts down whichever server the test started. Work
 * that finishes off the main thread is awaited with waitFor, which drains the main looper between
 * polls.
 */
package hc.laba;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import javax.xml.parsers.DocumentBuilderFactory;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import hc.R;
import hc.acommon.base.Base_Application;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_ShareChoice;
import hc.acommon.dialog.Dlg_TwoMess;
import hc.acommon.path.DataPath;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_Sp;
import hc.laba.activity.Act_LaBa;
import hc.laba.activity.Act_LaBaAnalyze;
import hc.laba.activity.Act_LaBaServiceSet;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.db.LaBaDaoUtils;
import hc.laba.dialog.Dlg_LaBaUploadProgress;
import hc.laba.upload.Upload_LaBaToHC;
import hc.stub.server.Stub_CompanyServer;

import static hc.laba.LaBaJobsTest.idle;
import static hc.laba.LaBaJobsTest.startLaBa;
import static hc.laba.LaBaJobsTest.stored;
import static hc.laba.LaBaJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static hc.laba.LaBaJobsTest.waitFor;

/**
 * The pull-off part's jobs on stored records, from Act_LaBa as the app opens it: the components
 * tab (job 3), one record's detail (job 4), the settings tab (job 5) and the upload dialog (job 6).
 */
@RunWith(RobolectricTestRunner.class)
public class LaBaRecordsTest {

    /**
     * Company-server stub, started only by the upload tests; tearDown closes it when it is
     * non-null.
     */
    private Stub_CompanyServer server;
    /**
     * HTTP server for the SOAP and JSON platform tests; tearDown stops it when it is non-null.
     */
    private HttpServer soap;

    @Before
    public void setUp() throws Exception {
        // Grants the phone's permissions before each test, as LaBaJobsTest does.
        LaBaJobsTest.phone();
    }

    @After
    public void tearDown() throws Exception {
        // Resetting here keeps a later test from inheriting this test's port, which is closed once
        // the server below is shut down.
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
        if (server != null) {
            server.close();
        }
        if (soap != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
            soap.stop(0);
        }
    }

    /** Stores records as the live test saves them: the old frame's record (12.50 kN, curve 1,5,9, shown). */
    private static void seed(String... dataNos) {
        // Each number gets its own fresh copy of the old record, so the byte edit below never
        // carries over from one row to the next.
        for (String no : dataNos) {
            byte[] r = LaBaJobsTest.oldRecord();
            // Set before parse, because parse reads the flag from these bytes.
            r[34] = 1;   // curve display on
            LaBaGJInfo info = new LaBaGJInfo();
            info.parse(r);
            info.setStrDataNo(no);
            // Rows go straight into the database, so no screen is involved; the components tab
            // shows them the next time it is opened.
            LaBaDaoUtils.getSingleTon().saveLaBaData(info);
        }
    }

    private static void click(View v) {
        // Draining the main looper lets handlers posted by the click run before the caller
        // asserts.
        v.performClick();
        idle();
    }

    private static Dialog latest(Class<?> type) throws Exception {
        // Dialogs raised by background work appear only after the looper runs, so this polls until
        // the newest dialog has the wanted type and is showing; a timeout fails the test.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static ListView components(Act_LaBa act) {
        // Taps the components tab first so the list is filled before it is returned.
        click(act.findViewById(R.id.ll_GouJian));
        return act.findViewById(R.id.lv_GouJian);
    }

    /** The names of the entries of the zip that the share wrote (the one file in its folder). */
    private static String zipEntries() throws Exception {
        File[] zips = new File(DataPath.SHARE_RARDIR_PATH).listFiles();
        // Returns "" when the folder is missing, holds other than exactly one file, or the file is
        // still empty; the caller's waitFor then retries.
        if (zips == null || zips.length != 1 || zips[0].length() == 0) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        try (ZipFile zip = new ZipFile(zips[0])) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                names.append(e.nextElement().getName()).append(';');
            }
        } catch (java.io.IOException stillWriting) {
            return "";
        }
        // Each name is followed by ';', e.g. "0021_20240501092000.dl;0022_20240501092000.dl;".
        return names.toString();
    }

    private static Intent next(Act_LaBa act, Class<?> screen) throws Exception {
        // The lambda cannot assign a local variable, so the matched intent is kept in a
        // one-element array.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so intents for other screens
            // are dropped while polling.
            Intent i = shadowOf(act).getNextStartedActivity();
            if (i != null && i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Job 3: list, select all, save as, share as .dl and as text, delete by a long press, open one. */
    @Test
    public void componentsListSelectSaveAsShareDeleteAndOpen() throws Exception {
        // Opens Act_LaBa on BLE, marked as connected, with device number L0001.
        Act_LaBa act = startLaBa("HCL-8");
        seed("0021", "0022");
        ListView list = components(act);
        assertEquals(2, list.getAdapter().getCount());
        View root = act.getWindow().getDecorView();
        // The message reads "N个构件", and gains "，已选择M个" once rows are ticked.
        assertEquals("2个构件", text(root, R.id.tvLaBaMessage));
        click(act.findViewById(R.id.cb_lbGouJ_selAll));
        assertEquals("2个构件，已选择2个", text(root, R.id.tvLaBaMessage));

        // 另存 asks for confirmation first; the archive is written only after the yes button.
        click(act.findViewById(R.id.bt_saveJar));
        click(latest(Dlg_TwoMess.class).findViewById(R.id.bt_twoMess_yes));
        waitFor(() -> new File(DataPath.SHARE_PATH, "0022.HIDE").exists());

        click(act.findViewById(R.id.bt_share));
        Dialog share = latest(Dlg_ShareChoice.class);
        click(share.findViewById(R.id.ll_shareCh_HC));
        click(share.findViewById(R.id.bt_shareCh_yes));
        // The .dl entries are named number_14 digits, and the pattern accepts either order of the
        // two records.
        waitFor(() -> zipEntries().matches("(0021_\\d{14}\\.dl;0022_\\d{14}\\.dl;|0022_\\d{14}\\.dl;0021_\\d{14}\\.dl;)"));
        click(act.findViewById(R.id.bt_share));
        share = latest(Dlg_ShareChoice.class);
        click(share.findViewById(R.id.ll_shareCh_Txt));
        click(share.findViewById(R.id.bt_shareCh_yes));
        // The text share writes one folder per record holding a file named after the device number
        // that startLaBa set.
        waitFor(() -> zipEntries().contains("0021/L0001.txt;"));

        // Select all is still on from before, so this tap clears the selection.
        click(act.findViewById(R.id.cb_lbGouJ_selAll));   // none selected again
        // The listener is called directly with a null view; position 0 holds 0022 because the rows
        // run last first.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);   // rows run by number, last first
        click(latest(Dlg_Alert.class).findViewById(R.id.bt_yes));
        assertNull(stored("0022"));
        assertNotNull(stored("0021"));
        assertEquals(1, list.getAdapter().getCount());

        // A freshly made row view is passed in; the click opens Act_LaBaAnalyze and loads the
        // chosen record into the LaBaGJInfo singleton.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        next(act, Act_LaBaAnalyze.class);
        assertEquals("0021", LaBaGJInfo.getInstance().getStrDataNo());
    }

    /**
     * Job 4 with job 6's company server: the detail of one record and its curve as stored, its
     * upload to 海创服务器 (a row in hc_platform_laba, the record marked uploaded), then its deletion.
     */
    @Test
    public void detailShowsRecordAndCurveUploadsToCompanyServerAndDeletes() throws Exception {
        // Port 0 lets the stub pick a free port, which is then placed into the server setting.
        server = new Stub_CompanyServer(0, new File(DataPath.DB_PATH), "jdbc:h2:mem:LaBaRecordsTest").start();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + server.getPort());
        Act_LaBa act = startLaBa("HCL-8");
        seed("0031");
        ListView list = components(act);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The intent captured by next is turned into a real activity, since Robolectric only
        // records the start.
        Act_LaBaAnalyze an = Robolectric.buildActivity(Act_LaBaAnalyze.class, next(act, Act_LaBaAnalyze.class)).setup().get();
        View root = an.getWindow().getDecorView();
        assertEquals("0031", text(root, R.id.tv_DataNo));
        assertEquals("12.50kN", text(root, R.id.tv_MeasureVal));
        assertEquals("2024-05-01  09:20", text(root, R.id.tv_TestTime));
        assertEquals("L0001", text(root, R.id.tv_DevNo));
        assertEquals(View.VISIBLE, an.findViewById(R.id.laBaAnalyzeView).getVisibility());
        byte[] curve = LaBaGJInfo.getInstance().getBArrSaveTestNum();
        // Three 4-byte samples (1, 5, 9) give 12 bytes, and the sample at offset 4 is 5.
        assertEquals(12, curve.length);
        assertEquals(5, Util_BytesTransUtil.getInstance().getInt(Util_BytesTransUtil.getInstance().GetPartByte(curve, 4, 4)));

        click(an.findViewById(R.id.bt_Upload));
        Dialog up = latest(Dlg_LaBaUploadProgress.class);
        // The default server entry is the one stored in the settings at first start.
        assertEquals("海创服务器", ((Spinner) up.findViewById(R.id.sp_LB_ServerSet)).getSelectedItem().toString());
        click(up.findViewById(R.id.bt_upload));
        // Upload status 2 marks the record as uploaded, as the later tests also check.
        waitFor(() -> stored("0031").getNUpLoadStatu() == 2);
        waitFor(() -> "上传成功，2s后关闭".equals(text(up.getWindow().getDecorView(), R.id.tv_uploadStatu)));
        // The uploaded row is read back from the stub's H2 database by its data number.
        ResultSet rs = server.getConnection().createStatement()
                .executeQuery("SELECT strDevNo, nDataType FROM hc_data.hc_platform_laba WHERE strDataNo = '0031'");
        assertTrue(rs.next());
        assertEquals("L0001", rs.getString(1));
        assertEquals(2, rs.getInt(2));   // file version 3

        click(an.findViewById(R.id.bt_Del));
        click(latest(Dlg_Alert.class).findViewById(R.id.bt_yes));
        assertNull(stored("0031"));
        // Deleting ends the detail screen with result code 3 and the extra "del", for the screen
        // that opened it.
        assertEquals(3, shadowOf(an).getResultCode());
        assertEquals("del", shadowOf(an).getResultIntent().getStringExtra("strHTAnalyzeResultVal"));
    }

    /** Job 6's company server through Upload_LaBaToHC: the caller's callback hears each record's outcome. */
    @Test
    public void companyServerUploadReportsEachRecordToTheCallback() throws Exception {
        server = new Stub_CompanyServer(0, new File(DataPath.DB_PATH), "jdbc:h2:mem:LaBaRecordsTest").start();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + server.getPort());
        startLaBa("HCL-8");
        seed("0035");
        LaBaGJInfo record = stored("0035");
        // Marked selected, as ticking it in the components tab would do.
        record.bSelect = true;
        List<Boolean> results = new CopyOnWriteArrayList<>();
        // Server index 0 is the company server; the callback adds one Boolean per record.
        Upload_LaBaToHC.getInstance().UpLoadGJ(0, results::add, new ArrayList<>(Collections.singletonList(record)));
        // Checked without waiting, so these asserts rely on UpLoadGJ having finished its upload by
        // the time it returns.
        assertEquals(2, stored("0035").getNUpLoadStatu());
        assertEquals(Collections.singletonList(true), results);
    }

    /** Upload_LaBaToHC: a record whose data row the server refuses stays not uploaded though its picture goes up. */
    @Test
    public void companyServerRefusingTheDataRowLeavesTheRecordNotUploaded() throws Exception {
        server = new Stub_CompanyServer(0, new File(DataPath.DB_PATH), "jdbc:h2:mem:LaBaRefusedDataRow").start();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + server.getPort());
        // The constraint rejects the data row (nDataType 2), while the picture upload has no such
        // check.
        server.getConnection().createStatement()
                .execute("ALTER TABLE hc_data.hc_platform_laba ADD CHECK (nDataType <> 2)");   // the record's data row
        startLaBa("HCL-8");
        seed("0036");
        LaBaGJInfo record = stored("0036");
        File picture = new File(DataPath.DB_PATH, "0036.jpg");
        // Three bytes are enough for the picture upload to run.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        record.setStrPicAdress1(picture.getPath());
        record.bSelect = true;
        List<Boolean> results = new CopyOnWriteArrayList<>();
        Upload_LaBaToHC.getInstance().UpLoadGJ(0, results::add, new ArrayList<>(Collections.singletonList(record)));
        // Status 1 means not uploaded, and the callback gets false even though the picture went
        // up.
        assertEquals(1, stored("0036").getNUpLoadStatu());
        assertEquals(Collections.singletonList(false), results);
    }

    /** Job 5: voice and vibration, the transport switch, and a server added through Act_LaBaServiceSet. */
    @Test
    public void settingsVoiceTransportAndServerList() throws Exception {
        Act_LaBa act = startLaBa("HCL-8");   // on BLE
        click(act.findViewById(R.id.ll_Setting));
        boolean voice = act.getVoiceValue();
        click(act.findViewById(R.id.cb_htSet_voice));
        // Each checkbox tap flips the stored preference relative to the value shown before it.
        assertEquals(!voice, Util_Sp.getSpBoolean("voiceKey"));
        boolean shake = act.getZhenDong();
        click(act.findViewById(R.id.cb_htSet_zhenDong));
        assertEquals(!shake, Util_Sp.getSpBoolean("zhenDongKey"));
        click(act.findViewById(R.id.btnLaBa));
        // The pull-off button stores labaType true and btnMG1 stores false; this is the same
        // switch that toBle uses.
        assertTrue(Util_Sp.getSpBoolean("labaType"));
        click(act.findViewById(R.id.btnMG1));
        assertEquals(false, Util_Sp.getSpBoolean("labaType"));

        ListView servers = act.findViewById(R.id.lv_Server);
        assertEquals(1, servers.getAdapter().getCount());   // 海创服务器, seeded at the first start
        click(act.findViewById(R.id.ll_Server));
        Intent open = next(act, Act_LaBaServiceSet.class);
        Act_LaBaServiceSet set = Robolectric.buildActivity(Act_LaBaServiceSet.class, open).setup().get();
        Spinner sp = set.findViewById(R.id.sp_HTSer_ServerSet);
        // Picks the JSON platform entry by its label, so the test does not depend on the spinner's
        // order.
        sp.setSelection(position(sp.getAdapter(), "开化205质检"));
        idle();
        click(set.findViewById(R.id.bt_HTSer_Save));
        // The settings screen hands back -1112; receiveResult passes that result to Act_LaBa by
        // hand, because Robolectric does not route it on its own.
        assertEquals(-1112, shadowOf(set).getResultCode());
        shadowOf(act).receiveResult(open, -1112, shadowOf(set).getResultIntent());
        idle();
        assertEquals(2, servers.getAdapter().getCount());
        // The server list is stored as names joined by commas, default entry first.
        assertEquals("海创服务器,开化205质检", Util_Sp.getSpString("labaService"));
    }

    private static int position(SpinnerAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are compared through String.valueOf, so any item type matches by its text; the
            // first match wins.
            if (name.equals(String.valueOf(adapter.getItem(i)))) {
                return i;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Job 6: 三和(济源) and 开化205质检 reach their network call at the address setting; none answers there. */
    @Test
    public void uploadToSanHeAndKaiHuaReportsFailure() throws Exception {
        int closed;
        // Binding port 0 gets a free port and closing it leaves nothing listening there, so every
        // connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + closed);
        Act_LaBa act = startLaBa("HCL-8");
        seed("0041");
        // Writes the server list straight into the preference instead of going through
        // Act_LaBaServiceSet.
        Util_Sp.putStringToSp("labaService", "海创服务器,三和(济源),开化205质检");
        // A record's part is kept under sanheJCBW- followed by its data number.
        Util_Sp.putStringToSp("sanheJCBW-0041", "一层梁");
        components(act);
        click(act.findViewById(R.id.cb_lbGouJ_selAll));
        click(act.findViewById(R.id.bt_Upload));
        Dialog up = latest(Dlg_LaBaUploadProgress.class);
        Spinner sp = up.findViewById(R.id.sp_LB_ServerSet);
        assertEquals(3, sp.getAdapter().getCount());
        ClasNetConfig.IP = "";   // the 海创服务器 upload would set it
        for (String name : new String[]{"三和(济源)", "开化205质检"}) {
            sp.setSelection(position(sp.getAdapter(), name));
            idle();
            // Checked on both passes, although only the SOAP platform needs the task-code row.
            assertEquals(View.VISIBLE, up.findViewById(R.id.ll_RenWuCode).getVisibility());   // shown for 三和(济源)
            click(up.findViewById(R.id.bt_upload));
            waitFor(() -> "上传失败".equals(text(up.getWindow().getDecorView(), R.id.tv_uploadStatu)));
            Util_Sp.putStringToSp("sanheJCBW-0041", "");   // 三和(济源) would now stop before its call
        }
        assertEquals(1, stored("0041").getNUpLoadStatu());
        // IP stays empty, which shows that neither of these two uploads goes through the
        // company-server path.
        assertEquals("", ClasNetConfig.IP);
    }

    /**
     * Job 6 in the 三和 build: a live reading saved with its part (检测部位), 三和(济源) added in the
     * settings, the upload reaches the platform's SOAP service with jc_data declared GB2312.
     */
    @Test
    public void uploadToSanHeSendsTheRecordAsGb2312Xml() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        soap = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        soap.createContext("/jcdataservice/jcDataService", ex -> {
            // The \A delimiter makes next() return the whole request body as one token.
            String body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            requests.add(body);
            byte[] reply = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<v:Body><r><return>" + (body.contains("check_login") ? "key1" : "上传成功") + "</return></r></v:Body></v:Envelope>").getBytes("UTF-8");
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        soap.setExecutor(Executors.newCachedThreadPool());   // the company socket is pointed here too and stalls its exchange
        soap.start();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + soap.getAddress().getPort());
        // The 三和 build flag is set before Act_LaBa opens, so the screen comes up with its part
        // field.
        Base_Application.getInstance().isSanHeJiYuan = true;
        Act_LaBa act = startLaBa("HCL-8");
        // Leaves record 0012 on the test screen, ready to be saved together with the part typed
        // next.
        LaBaJobsTest.liveOldRecord(act);
        ((EditText) act.findViewById(R.id.tv_sanheDataNo)).setText("一层梁");
        click(act.findViewById(R.id.bt_lbTest_save));

        click(act.findViewById(R.id.ll_Setting));
        click(act.findViewById(R.id.ll_Server));
        Intent open = next(act, Act_LaBaServiceSet.class);
        Act_LaBaServiceSet set = Robolectric.buildActivity(Act_LaBaServiceSet.class, open).setup().get();
        Spinner sp = set.findViewById(R.id.sp_HTSer_ServerSet);
        sp.setSelection(position(sp.getAdapter(), "三和(济源)"));
        idle();
        // The settings screen gets every field filled with "x", so its save goes through.
        for (int id : new int[]{R.id.et_sanhe_Com, R.id.et_sanhe_user, R.id.et_sanhe_passWord, R.id.et_sanhe_devCode, R.id.et_sanhe_devLight}) {
            ((EditText) set.findViewById(id)).setText("x");
        }
        click(set.findViewById(R.id.bt_HTSer_Save));
        shadowOf(act).receiveResult(open, -1112, shadowOf(set).getResultIntent());
        idle();

        components(act);
        click(act.findViewById(R.id.cb_lbGouJ_selAll));
        click(act.findViewById(R.id.bt_Upload));
        Dialog up = latest(Dlg_LaBaUploadProgress.class);
        sp = up.findViewById(R.id.sp_LB_ServerSet);
        sp.setSelection(position(sp.getAdapter(), "三和(济源)"));
        idle();
        click(up.findViewById(R.id.bt_upload));
        waitFor(() -> stored("0012").getNUpLoadStatu() == 2);
        // jc_data carries a whole XML document as text; it is pulled out of the SOAP envelope and
        // then checked as a string.
        String jcData = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(requests.get(1).getBytes("UTF-8")))
                .getElementsByTagName("jc_data").item(0).getTextContent();
        assertTrue(jcData, jcData.startsWith("<?xml version='1.0' encoding='GB2312'?>"));
        assertTrue(jcData, jcData.contains("<gj_name>一层梁</gj_name>\n<czl>12.50</czl>"));
    }

    /** Stores a record as seed does, with that curve (samples in the instrument's units). */
    private static void seedCurve(String no, int a, int b, int c) {
        byte[] r = LaBaJobsTest.oldRecord();
        // The three curve ints are the last 12 bytes of the old record, after its 256-byte block;
        // e.g. 1, 9, 2 replaces 1, 5, 9.
        int at = r.length - 12;
        for (int v : new int[]{a, b, c}) {
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(v), 0, r, at, 4);
            at += 4;
        }
        // Byte 34 is left as oldRecord built it, unlike in seed.
        LaBaGJInfo info = new LaBaGJInfo();
        info.parse(r);
        info.setStrDataNo(no);
        LaBaDaoUtils.getSingleTon().saveLaBaData(info);
    }

    /** A stand-in for the platforms at the address setting: each request's body kept, a fixed reply. */
    private HttpServer platform(String path, List<String> bodies, java.util.function.Function<String, String> reply) throws Exception {
        // Assigned to the field so tearDown stops it.
        soap = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        soap.createContext(path, ex -> {
            String body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            bodies.add(body);
            // The reply is chosen per request body, so a login call and a data call can get
            // different answers.
            byte[] out = reply.apply(body).getBytes("UTF-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        // A thread pool lets each exchange run on its own thread, so one request that stalls does
        // not block the others.
        soap.setExecutor(Executors.newCachedThreadPool());
        soap.start();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + soap.getAddress().getPort());
        return soap;
    }

    /** Components → select all → 上传 → that server → 上传. */
    private static void uploadAll(Act_LaBa act, String server) throws Exception {
        components(act);
        click(act.findViewById(R.id.cb_lbGouJ_selAll));
        click(act.findViewById(R.id.bt_Upload));
        Dialog up = latest(Dlg_LaBaUploadProgress.class);
        Spinner sp = up.findViewById(R.id.sp_LB_ServerSet);
        sp.setSelection(position(sp.getAdapter(), server));
        idle();
        click(up.findViewById(R.id.bt_upload));
    }

    /** Job 6, two records to 开化205质检: each goes up with the maximum of its own curve. */
    @Test
    public void uploadToKaiHuaSendsEachRecordsOwnMaximum() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        // Every request gets {"code":0}, the reply these two uploads finish on with status 2.
        platform("/serv/api/Pub/pull_instrument", bodies, body -> "{\"code\":0}");
        Act_LaBa act = startLaBa("HCL-8");
        seedCurve("0051", 1, 9, 2);
        seedCurve("0052", 1, 3, 2);
        Util_Sp.putStringToSp("labaService", "海创服务器,开化205质检");
        uploadAll(act, "开化205质检");
        waitFor(() -> stored("0051").getNUpLoadStatu() == 2 && stored("0052").getNUpLoadStatu() == 2);
        assertEquals(2, bodies.size());
        for (String b : bodies) {
            // Curve 1,9,2 should give a max of 9.0 and curve 1,3,2 a max of 3.0; each body is
            // matched by the number it contains.
            assertTrue(b, b.contains(b.contains("\"0051\"") ? "\"max\":\"9.0\"" : "\"max\":\"3.0\""));
        }
    }

    /** Job 6, two records to 三和(济源): the second's <f> is the maximum of its own curve. */
    @Test
    public void uploadToSanHeSendsEachRecordsOwnMaximum() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        platform("/jcdataservice/jcDataService", bodies, body -> "<?xml version=\"1.0\" encoding=\"UTF-8\"?><v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<v:Body><r><return>" + (body.contains("check_login") ? "key1" : "上传成功") + "</return></r></v:Body></v:Envelope>");
        Act_LaBa act = startLaBa("HCL-8");
        seedCurve("0053", 1, 3, 2);
        seedCurve("0054", 1, 9, 2);   // listed, and sent, first
        Util_Sp.putStringToSp("labaService", "海创服务器,三和(济源)");
        Util_Sp.putStringToSp("sanheJCBW-0053", "梁53");
        Util_Sp.putStringToSp("sanheJCBW-0054", "梁54");
        uploadAll(act, "三和(济源)");
        waitFor(() -> stored("0053").getNUpLoadStatu() == 2 && stored("0054").getNUpLoadStatu() == 2);
        StringBuilder sent = new StringBuilder();
        // Body 0 is the login, and bodies 1 and 2 are the two data calls.
        for (String b : bodies.subList(1, 3)) {
            sent.append(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(b.getBytes("UTF-8")))
                    .getElementsByTagName("jc_data").item(0).getTextContent());
        }
        assertTrue(sent.toString(), sent.toString().contains("<gj_name>梁53</gj_name>\n<czl>12.50</czl>\n<f>3.0</f>"));
        assertTrue(sent.toString(), sent.toString().contains("<gj_name>梁54</gj_name>\n<czl>12.50</czl>\n<f>9.0</f>"));
    }

    /** Job 3: 另存 says 保存成功 only once the archive of the selected records is written. */
    @Test
    public void saveAsReportsSavedWithTheArchiveWritten() throws Exception {
        Act_LaBa act = startLaBa("HCL-8");
        seed("0061");
        components(act);
        click(act.findViewById(R.id.cb_lbGouJ_selAll));
        click(act.findViewById(R.id.bt_saveJar));
        click(latest(Dlg_TwoMess.class).findViewById(R.id.bt_twoMess_yes));
        // The toast is awaited before the folder is read, so the archive is checked only once it
        // is reported as saved.
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The .rar file is opened as a zip archive, which is how it is read back here.
        File[] rars = new File(DataPath.SHARE_FOLDER_PATH).listFiles((dir, name) -> name.endsWith(".rar"));
        assertEquals(1, rars.length);
        try (ZipFile zip = new ZipFile(rars[0])) {
            assertNotNull(zip.getEntry("0061.HIDE"));
        }
    }

    /** Job 4: the back key leaves a record's detail. */
    @Test
    public void detailLeftByTheBackKey() throws Exception {
        Act_LaBa act = startLaBa("HCL-8");
        seed("0051");
        ListView list = components(act);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Act_LaBaAnalyze an = Robolectric.buildActivity(Act_LaBaAnalyze.class, next(act, Act_LaBaAnalyze.class)).setup().get();
        // Both a down and an up event are sent, as a real key press would send them.
        an.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        an.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(an.isFinishing());
    }

    /** Job 6: 三和(济源) chosen while a record has no part (检测部位): upload and the server choice still take taps. */
    @Test
    public void uploadToSanHeWithoutPartLeavesTheDialogUsable() throws Exception {
        Act_LaBa act = startLaBa("HCL-8");
        // No sanheJCBW-0061 preference is stored, so the record has no part when the SOAP platform
        // entry is chosen.
        seed("0061");
        Util_Sp.putStringToSp("labaService", "海创服务器,三和(济源)");
        uploadAll(act, "三和(济源)");
        Dialog up = latest(Dlg_LaBaUploadProgress.class);
        assertTrue(up.findViewById(R.id.bt_upload).isEnabled());
        assertTrue(up.findViewById(R.id.sp_LB_ServerSet).isEnabled());
    }
}
