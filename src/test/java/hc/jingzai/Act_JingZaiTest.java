/*
 * Drives the pile static-load screen under Robolectric against a local server backed by an
 * in-memory H2 database, whose address reaches the app through the hc.server system property. Each
 * test writes rows straight into the server's hc_jz_ss table (live collector readings) or
 * hc_jingzai table (finished piles) over JDBC, often registers device JZ001 in the local database
 * and preferences, then builds Act_JingZai and clicks through its tabs and dialogs. The live tab
 * reads on a background thread kept under the name "zhuangDate", and the history tab loads its
 * pages asynchronously. Several helpers therefore loop with short sleeps and main-looper idles
 * instead of asserting once. tearDown winds down the activity, that thread and the server in turn.
 */
package hc.jingzai;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Date;

import hc.R;
import hc.acommon.AppRun;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_Sp;
import hc.jingzai.Thread.ThreadManager;
import hc.jingzai.activity.Act_JZTestHRecord;
import hc.jingzai.activity.Act_JZTestRecords;
import hc.jingzai.activity.Act_JingZai;
import hc.jingzai.bean.Bean_Calcul_HuiZhong;
import hc.jingzai.bean.Bean_Collect_CGQSet;
import hc.jingzai.bean.Bean_Collect_DataInfo;
import hc.jingzai.bean.Bean_Collect_ErroLog;
import hc.jingzai.bean.Bean_Collect_TestLog;
import hc.jingzai.bean.Bean_Collect_ParSetInfo;
import hc.jingzai.bean.Bean_PileData;
import hc.jingzai.bean.JZDeviceInfo;
import hc.jingzai.bean.JZPileInfo;
import hc.jingzai.db.JZDaoUtils;
import hc.jingzai.fragment.Frag_JZSShiData;
import hc.stub.server.Stub_CompanyServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/**
 * Real time (Act_JingZai → Frag_JZSZhuang → Frag_JZSShiData): the collector's row in hc_jz_ss
 * on the stand-in company server is polled and shown, and stale rows change the status; history
 * (Frag_JZPiles) and settings (Frag_JZSetting).
 */
@RunWith(RobolectricTestRunner.class)
public class Act_JingZaiTest {

    /**
     * Started afresh for every test in setUp and closed in tearDown; tests also reach its JDBC
     * connection to seed rows.
     */
    private Stub_CompanyServer server;
    /**
     * Null until a test builds an activity, which is why tearDown checks it before winding it
     * down.
     */
    private ActivityController<Act_JingZai> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, read back below with getPort. The nanoTime
        // suffix gives each test its own empty in-memory database, so rows from one test never
        // reach another.
        server = new Stub_CompanyServer(0, new File("stubs/server"), "jdbc:h2:mem:jz" + System.nanoTime()).start();
        // Set before any activity is built, so the app's first request already goes to this test's
        // server.
        System.setProperty("hc.server", "127.0.0.1:" + server.getPort());
        // a fresh install: no database yet, the app's start makes it
        AppRun.grantedPhone();
    }

    /** The device JZ001 registered, as the settings tab leaves it. */
    private void registered() {
        // Opening the database first makes it on a fresh install, before the device row is written
        // into it.
        DaoUtils.getSingleTon().getDb(RuntimeEnvironment.getApplication());
        JZDaoUtils.getSingleTon().insertJZDevInfo(new JZDeviceInfo(null, "静载", "JZ001", "", ""));
        // The same number goes into the devNum preference as well as the device table, matching
        // what registering through the settings tab leaves behind.
        Util_Sp.putStringToSp("devNum", "JZ001");
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ThreadManager.getInstance().stopThread("zhuangDate");
        server.close();
    }

    /**
     * Shorthand for the device that registered() stores.
     */
    private void collectorRow(int testStatus, long readAgoMs) throws Exception {
        collectorRow("JZ001", testStatus, readAgoMs);
    }

    /** A row as a collector writes it: status, load 150 kN, info "message;voice;colour", read at upTime. */
    private void collectorRow(String devNo, int testStatus, long readAgoMs) throws Exception {
        // An otherwise empty pile with its parameter and sensor objects filled in, serialised
        // below into the jsonPileInfo column.
        Bean_PileData pile = new Bean_PileData();
        pile.CollectParSet_Formal = new Bean_Collect_ParSetInfo();
        pile.CollectCQGSet = new Bean_Collect_CGQSet();
        // readAgoMs moves the read time into the past. For example, 3 * 3600 * 1000 stamps the row
        // three hours before now, and the live tab judges the row by that age. The pattern is
        // second-resolution local time, bound to both upTime and collTime.
        String upTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - readAgoMs));
        // Only DevNo, testStatus, the two times and the pile JSON vary, bound by position 1 to 5
        // below. The rest is fixed: load 150, displacements, and an info column that the live tab
        // splits at its semicolons.
        PreparedStatement st = server.getConnection().prepareStatement("INSERT INTO hc_jz_ss (DevNo, type, testStatus,"
                + " cHz, cYq, wy1, wy2, wy3, wy4, wy5, wy6, wy7, wy8, wyAvg, info, cJiBie, bjCount, bjHz, upTime,"
                + " collTime, startTimes, jsonPileInfo, jsonCGQ, jsonZhuJiInfo, shangZhuangShangBa, isShowTestLog)"
                + " VALUES (?, 3, ?, 150, 12.5, 1.1, 1.2, 1.3, 1.4, 0, 0, 0, 0, 1.25, '本级已稳定;1;-65536',"
                + " 2, 3, 150, ?, ?, 1700000000000, ?, '{}', '{}', 0, 0)");
        st.setString(1, devNo);
        st.setInt(2, testStatus);
        st.setString(3, upTime);
        st.setString(4, upTime);
        st.setString(5, new Gson().toJson(pile));
        // The row is committed before the activity is built, so the first read already finds it.
        st.executeUpdate();
        st.close();
    }

    /**
     * Tries up to 150 times at 50 ms, about 7.5 s, for tv_Warning to show the expected text. It
     * returns the last text seen, so a timeout fails the caller's assertEquals with the actual
     * message rather than hanging.
     */
    private String waitForWarning(String expected) throws Exception {
        TextView warning = null;
        for (int i = 0; i < 150; i++) {
            // Idling first lets UI updates that the reading thread posted reach the views before
            // the check.
            ShadowLooper.idleMainLooper();
            warning = controller.get().findViewById(R.id.tv_Warning);
            // The view can still be null before the live fragment is inflated, so it is looked up
            // again on every pass.
            if (warning != null && expected.contentEquals(warning.getText())) {
                break;
            }
            Thread.sleep(50);
        }
        // Null only if the warning view never appeared.
        return warning == null ? null : warning.getText().toString();
    }

    /** A new user: the 静载试验 tile, the instrument registered in the settings tab, its row shown live. */
    @Test
    public void realTimeShowsTheCollectorsRow() throws Exception {
        // The row exists before the activity starts, so the first read after registration finds
        // it: status 1, read just now.
        collectorRow("JZ012110001", 1, 0);
        // openPart turns the tile's label into the intent that tapping it sends, and screen
        // reports which activity that intent starts.
        Intent open = AppRun.openPart("静载试验");
        assertEquals(Act_JingZai.class.getName(), AppRun.screen(open));
        // setup carries the activity through create, start and resume, so its tabs exist before
        // the first click.
        controller = Robolectric.buildActivity(Act_JingZai.class, open).setup();
        ShadowLooper.idleMainLooper();
        controller.get().findViewById(R.id.ll_Setting).performClick();
        ShadowLooper.idleMainLooper();
        // After the settings click, fragment index 1 is taken as the settings tab; its add button
        // opens the registration dialog.
        controller.get().getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.iv_AddDev).performClick();
        android.app.Dialog regist = ShadowDialog.getLatestDialog();
        ((TextView) regist.findViewById(R.id.et_DeviceNum)).setText("JZ012110001");
        ((TextView) regist.findViewById(R.id.et_RegistCode)).setText("2B61820");
        regist.findViewById(R.id.bt_Regist).performClick();
        ShadowLooper.idleMainLooper();
        Thread.sleep(600); // the tab bar takes one switch per 500 ms
        // Switching to the live tab is what starts the reading of the registered device's row.
        controller.get().findViewById(R.id.ll_ShiZhuang).performClick();
        // the message part of the info column, shown for a running test (status 1)
        assertEquals("本级已稳定", waitForWarning("本级已稳定"));
        // The shared pile info now carries the number of the device just registered.
        assertEquals("JZ012110001", JZPileInfo.getInstance().getDevNo());
        TextView load = controller.get().findViewById(R.id.tv_CurHeZaiTitle);
        // Only the start is checked, so whatever units or decimals follow the 150 from the cHz
        // column do not matter.
        assertTrue(load.getText().toString(), load.getText().toString().startsWith("150"));

        // the alarm settings: switched off, repeat every 5; opened again, the switch is drawn off
        controller.get().findViewById(R.id.btnWarn).performClick();
        // The latest dialog is the alarm settings. btnSwitch turns the alarm off (it opens on),
        // btnMany chooses repeated ringing with the count typed next, and btnNext stores both
        // choices in preferences.
        android.app.Dialog alarm = ShadowDialog.getLatestDialog();
        alarm.findViewById(R.id.btnSwitch).performClick();
        alarm.findViewById(R.id.btnMany).performClick();
        ((TextView) alarm.findViewById(R.id.etTime)).setText("5");
        alarm.findViewById(R.id.btnNext).performClick();
        assertEquals(false, Util_Sp.getSpBoolean("warnSingle"));
        assertEquals("5", Util_Sp.getSpString("warnTime"));
        controller.get().findViewById(R.id.btnWarn).performClick();
        // Reopened, the dialog draws its switch from the stored setting, so the off image proves
        // the choice was kept.
        ImageView turn = ShadowDialog.getLatestDialog().findViewById(R.id.cbImg);
        assertEquals(R.mipmap.checkbox_off, shadowOf(turn.getDrawable()).getCreatedFromResId());

        // the curves and tables tab, its loading and unloading tables and their full screen lay
        // out with no loading or unloading data
        controller.get().findViewById(R.id.btnDraw).performClick();
        // Each idle lets the tab or table switch finish before the next view lookup.
        ShadowLooper.idleMainLooper();
        controller.get().findViewById(R.id.rb_JiaZaiTable).performClick();
        ShadowLooper.idleMainLooper();
        controller.get().findViewById(R.id.rb_XieZaiTable).performClick();
        ShadowLooper.idleMainLooper();
        controller.get().findViewById(R.id.iv_FangDa).performClick();
        // getNextStartedActivity hands back the intent the full-screen button fired, without
        // launching it. Its extra names the table shown last, the unloading one.
        Intent full = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Act_JZTestRecords.class.getName(), AppRun.screen(full));
        assertEquals("卸载详测表", full.getStringExtra("jz_testrecord_view_index"));
        // Built by hand from that intent. ll_Before then steps back one table, to the loading one.
        Act_JZTestRecords fullScreen = Robolectric.buildActivity(Act_JZTestRecords.class, full).setup().get();
        ShadowLooper.idleMainLooper();
        fullScreen.findViewById(R.id.ll_Before).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("加载详测表", ((TextView) fullScreen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void staleReadingsStopPollingAndChangeStatus() throws Exception {
        // Registered before the activity is built, so the live tab reads JZ001's row.
        registered();
        // status 2 last read 3 hours ago: communication fault (3), polling stops
        collectorRow(2, 3 * 3600 * 1000L);
        controller = Robolectric.buildActivity(Act_JingZai.class).setup();
        assertEquals("通信异常", waitForWarning("通信异常"));
        // Status 2 in the row has become 3 in the shared pile info.
        assertEquals(3, JZPileInfo.getInstance().getTestStatus());
        // An empty thread list shows that the reading thread stopped itself, with no help from
        // tearDown.
        assertTrue(ThreadManager.getInstance().getAllThread().isEmpty());
    }

    @Test
    public void readingsOlderThanADayMeanNoNewData() throws Exception {
        registered();
        // 26 hours is past a day, so this gives status 4 where the previous test's three hours
        // gave 3.
        collectorRow(2, 26 * 3600 * 1000L);
        controller = Robolectric.buildActivity(Act_JingZai.class).setup();
        assertEquals("未获取到新试验数据", waitForWarning("未获取到新试验数据"));
        assertEquals(4, JZPileInfo.getInstance().getTestStatus());
    }

    /** A finished pile of the device in hc_jingzai, its data rows {load kN, settlement mm}, each a loading step. */
    private void finishedPile(String devNo, String name, double[][] rows) throws Exception {
        // Defaults to a pile that has its end log entry.
        finishedPile(devNo, name, rows, true);
    }

    /** The same; withLog false: a pile whose test log was switched off, so it has no log entries. */
    private void finishedPile(String devNo, String name, double[][] rows, boolean withLog) throws Exception {
        Bean_PileData pile = new Bean_PileData();
        pile.CollectParSet_Formal = new Bean_Collect_ParSetInfo();
        // Twelve loading times of 5 each fill the step timing of the parameter set, and the pile
        // number is the listed name.
        pile.CollectParSet_Formal.setJiaZaiTimeList(new int[] {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5});
        pile.CollectParSet_Formal.setPileNo(name);
        pile.CollectCQGSet = new Bean_Collect_CGQSet();
        // Each row becomes one data entry with the flag value 3. Its load is the step load and its
        // settlement is the mean displacement, so the first row gives the first summary load
        // checked later.
        for (double[] row : rows) {
            Bean_Collect_DataInfo info = new Bean_Collect_DataInfo();
            info.setJiaZaiOrXieZai(3);
            info.setBenJiHeZai(row[0]);
            info.setWeiYiAvg(row[1]);
            pile.CollectDataList.add(info);
        }
        Bean_Collect_TestLog end = new Bean_Collect_TestLog();
        end.setTime("2024-05-01 10:30:00");
        // Without this entry the pile has no log, and the history then leaves its test time blank.
        if (withLog) pile.CollectLogList.add(end);
        // isEnd, MaxHeZai and DataNum are written as strings. The pile's steps live only in
        // JsonPileInfo, and each pile gets the same project name and serial number.
        PreparedStatement st = server.getConnection().prepareStatement("INSERT INTO hc_jingzai (ProjectName, PileName,"
                + " DevNo, isEnd, SerialNumber, MaxHeZai, DataNum, TestType, JsonPileInfo, JsonCGQ, JsonZhuJiInfo, TestTime)"
                + " VALUES ('一号楼', ?, ?, '0', 'S1', '3000', '0', '0', ?, '{}', '{}', '2024-05-01 08:00:00')");
        st.setString(1, name);
        st.setString(2, devNo);
        st.setString(3, new Gson().toJson(pile));
        st.executeUpdate();
        st.close();
    }

    /** The history tab opened and its first listing come. */
    private View historyTab() throws Exception {
        controller = Robolectric.buildActivity(Act_JingZai.class).setup();
        // Switching to history starts its first page load, and the idle lets the tab attach.
        controller.get().findViewById(R.id.ll_History).performClick();
        ShadowLooper.idleMainLooper();
        // the tab's own views: the live tab has the same ids
        View tab = controller.get().getSupportFragmentManager().getFragments().get(1).getView();
        SwipeRefreshLayout refresh = tab.findViewById(R.id.jzSwipeLayout);
        // The i == 0 term forces at least one wait, since refreshing may not have begun at the
        // first check. The loop then runs until the refresh ends or 150 passes, about 7.5 s, go
        // by.
        for (int i = 0; i < 150 && (i == 0 || refresh.isRefreshing()); i++) { // until the last page came
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return tab;
    }

    /** History: the device's finished piles come from hc_jingzai, open into info and curves, and are deleted. */
    @Test
    public void historyListsOpensAndDeletesPiles() throws Exception {
        registered();
        finishedPile("JZ001", "Z-11", new double[][] {{100, 0.5}, {200, 1.5}});
        finishedPile("JZ001", "Z-12", new double[][] {{150, 1.0}, {300, 2.4}});
        // pileNum names JZ001, so the history first lists only that device's piles.
        Util_Sp.putStringToSp("pileNum", "JZ001");
        View tab = historyTab();
        ListView list = tab.findViewById(R.id.lv_JZProJ);
        // Both finished piles of JZ001 are listed.
        assertEquals(2, list.getAdapter().getCount());

        double firstLoad = 0;
        for (int i : new int[] {1, 0}) { // each opened pile shows its own info and its own summary table
            // Opens the pile at list position i in its info view.
            shadowOf(list).performItemClick(i);
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, tab.findViewById(R.id.viewHistory).getVisibility());
            TextView pileNo = tab.findViewById(R.id.viewHistory).findViewById(R.id.tv_ZhuangNum);
            assertEquals(((JZPileInfo) list.getAdapter().getItem(i)).getPileName(), pileNo.getText().toString());
            tab.findViewById(R.id.btnDraw).performClick();
            ShadowLooper.idleMainLooper();
            // The expected load comes from the pile name rather than the list position, because
            // the list order is not assumed: Z-11's first step is 100 kN and Z-12's is 150 kN.
            firstLoad = "Z-11".equals(pileNo.getText().toString()) ? 100 : 150;
            assertEquals(firstLoad, firstSummaryLoad(tab), 0.001);
            // Only after the first pile does btnBack return to the list. The second stays open for
            // the full-screen check.
            if (i == 1) tab.findViewById(R.id.btnBack).performClick();
        }
        // Full screen of the last opened pile's tables. The new screen's title must match the view
        // named in the intent, and its summary must start with the same load.
        tab.findViewById(R.id.iv_FangDa).performClick();
        Intent full = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Act_JZTestHRecord.class.getName(), full.getComponent().getClassName());
        Act_JZTestHRecord fullScreen = Robolectric.buildActivity(Act_JZTestHRecord.class, full).setup().get();
        TextView fullTitle = fullScreen.findViewById(R.id.tv_title);
        assertEquals(full.getStringExtra("jz_testrecord_view_index"), fullTitle.getText().toString());
        assertEquals(firstLoad, firstSummaryLoad(fullScreen.getWindow().getDecorView()), 0.001);

        // Back to the list, then every pile is selected, deleted and the confirmation accepted.
        tab.findViewById(R.id.btnBack).performClick();
        tab.findViewById(R.id.btnSelectAll).performClick();
        tab.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertEquals(0, list.getAdapter().getCount()); // reloaded from the local database
        assertEquals(View.VISIBLE, tab.findViewById(R.id.viewEmpty).getVisibility());
    }

    /**
     * Reads row 0 of the summary table under any view that holds lv_hzb, so one check serves both
     * the tab and the full-screen activity.
     */
    private static double firstSummaryLoad(View screen) {
        return ((Bean_Calcul_HuiZhong) ((ListView) screen.findViewById(R.id.lv_hzb)).getAdapter().getItem(0)).getHeZai();
    }

    /** History of a second device: picking it lists its finished piles from their first page. */
    @Test
    public void historyListsASecondDevice() throws Exception {
        registered();
        // The second device goes only into the local table, while the preference still points at
        // JZ001.
        JZDaoUtils.getSingleTon().insertJZDevInfo(new JZDeviceInfo(null, "静载", "JZ002", "", ""));
        Util_Sp.putStringToSp("pileNum", "JZ001");
        finishedPile("JZ002", "Z-21", new double[][] {{100, 0.5}});
        finishedPile("JZ001", "Z-11", new double[][] {{100, 0.5}});
        View tab = historyTab();
        ListView list = tab.findViewById(R.id.lv_JZProJ);
        // Only JZ001's pile appears before a device is picked.
        assertEquals(1, list.getAdapter().getCount());

        // btnCheck opens the device list. Child 1 is expected to be JZ002, the device inserted
        // second.
        tab.findViewById(R.id.btnCheck).performClick();
        ListView devices = tab.findViewById(R.id.listDev);
        // populateItems makes the ListView create its child views, so getChildAt works without a
        // layout pass.
        shadowOf(devices).populateItems();
        devices.getChildAt(1).findViewById(R.id.tv_DevType).performClick();
        // Waits up to 5 s for the list to refill with JZ002's pile. The count check keeps
        // getItem(0) off an empty list.
        for (int i = 0; i < 100 && (list.getAdapter().getCount() == 0
                || !"JZ002".equals(((JZPileInfo) list.getAdapter().getItem(0)).getDevNo())); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Z-21", ((JZPileInfo) list.getAdapter().getItem(0)).getPileName());
    }

    /** Settings: a wrong code is refused, a device goes with its piles, the server chosen in the server list shows on return, a wrong manager password is refused. */
    @Test
    public void settingsRefuseWrongCodesAndDeleteADevice() throws Exception {
        registered();
        JZPileInfo pile = new JZPileInfo();
        pile.setDevNo("JZ001");
        pile.setPileName("Z-1");
        pile.setProjectName("一号楼");
        pile.setSerialNumber("S1");
        // A stored pile of JZ001 lets the test see that deleting the device also removes its
        // piles.
        JZDaoUtils.getSingleTon().insertPileInfo(pile);
        controller = Robolectric.buildActivity(Act_JingZai.class).setup();
        controller.get().findViewById(R.id.ll_Setting).performClick();
        ShadowLooper.idleMainLooper();
        View tab = controller.get().getSupportFragmentManager().getFragments().get(1).getView();

        tab.findViewById(R.id.iv_AddDev).performClick();
        android.app.Dialog regist = ShadowDialog.getLatestDialog();
        ((TextView) regist.findViewById(R.id.et_DeviceNum)).setText("JZ123456789");
        ((TextView) regist.findViewById(R.id.et_RegistCode)).setText("AB12345");
        // A device number with a code that does not fit it; the error dialog appears and the
        // device table still holds one row.
        regist.findViewById(R.id.bt_Regist).performClick();
        assertEquals("云注册码输入错误，请重新输入", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_value)).getText().toString());
        assertEquals(1, JZDaoUtils.getSingleTon().queryJZDevInfo().size());
        // Closed so that later getLatestDialog calls find the dialogs opened after it.
        regist.dismiss();

        ListView devices = tab.findViewById(R.id.lv_Dev);
        shadowOf(devices).populateItems();
        // The delete icon of the only device, then its confirmation.
        devices.getChildAt(0).findViewById(R.id.iv_DelDev).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        // The query may return null or an empty list once no rows remain, and both are accepted.
        assertTrue(JZDaoUtils.getSingleTon().queryJZDevInfo() == null || JZDaoUtils.getSingleTon().queryJZDevInfo().isEmpty());
        assertTrue(JZDaoUtils.getSingleTon().queryPileInfo().isEmpty());

        tab.findViewById(R.id.iv_Server).performClick();
        Intent servers = shadowOf(controller.get()).getNextStartedActivity();
        // The server list activity is built from the intent the server icon fired.
        ListView list = Robolectric.buildActivity(hc.jingzai.activity.Act_JZServerRegist.class, servers).setup().get().findViewById(R.id.lv_Server);
        assertTrue(list.getAdapter().getCount() > 0);
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) { // the server chosen (location rows have no add button)
            View add = list.getChildAt(i).findViewById(R.id.iv_AddDev);
            if (add.getVisibility() == View.VISIBLE) {
                add.performClick();
                break;
            }
        }
        // Confirming in the dialog stores the chosen server.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_Regist).performClick();
        // Pausing and resuming stands for returning from the server list, which refreshes the
        // shown server name.
        controller.pause().resume(); // back from the server list, the chosen server shows
        assertEquals("示例服务器", ((TextView) tab.findViewById(R.id.tv_ServerName)).getText().toString());

        // A long press on the device heading opens the manager password dialog. A wrong password
        // brings the error and leaves turnOff unset.
        tab.findViewById(R.id.tv_MyDev).performLongClick();
        android.app.Dialog manager = ShadowDialog.getLatestDialog();
        ((TextView) manager.findViewById(R.id.etPassword)).setText("0000");
        manager.findViewById(R.id.btnNext).performClick();
        assertEquals("密码错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_value)).getText().toString());
        assertEquals(false, Util_Sp.getSpBoolean("turnOff"));

        // opened again, the settings show the chosen server, and 修改 → 注册 keeps it
        controller.pause().stop().destroy();
        // A new activity must read the chosen server back from storage, not from the earlier
        // screen.
        controller = Robolectric.buildActivity(Act_JingZai.class).setup();
        ShadowLooper.idleMainLooper();
        controller.get().findViewById(R.id.ll_Setting).performClick();
        ShadowLooper.idleMainLooper();
        tab = controller.get().getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("示例服务器", ((TextView) tab.findViewById(R.id.tv_ServerName)).getText().toString());
        // Modify followed by register, with nothing changed, must keep the same server.
        tab.findViewById(R.id.iv_Modify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_Regist).performClick();
        assertEquals("示例服务器", ((TextView) tab.findViewById(R.id.tv_ServerName)).getText().toString());
    }

    /** Settings: a device deleted while an upload runs leaves the screen free and goes once the upload ends. */
    @Test
    public void deletingADeviceDuringAnUploadLeavesTheScreenFree() throws Exception {
        registered();
        controller = Robolectric.buildActivity(Act_JingZai.class).setup();
        // the live tab's one reading done (the collector has no row yet): the upload below is the only exchange
        assertEquals("设备号：JZ001 无数据,请检查注册仪器编号", waitForWarning("设备号：JZ001 无数据,请检查注册仪器编号"));
        controller.get().findViewById(R.id.ll_Setting).performClick();
        ShadowLooper.idleMainLooper();
        ListView devices = controller.get().getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_Dev);
        shadowOf(devices).populateItems();
        // Setting the flag by hand marks an upload as running. The thread below clears it after
        // two seconds, as an upload would on ending.
        ClasNetOp.m_bRun = true; // an upload under way, as ClasNetOp.exchange marks it; it ends 2 s later
        new Thread(() -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            ClasNetOp.m_bRun = false;
        }).start();
        devices.getChildAt(0).findViewById(R.id.iv_DelDev).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        // Checked right after the confirm click: had the click blocked until the upload ended, the
        // flag would already be false.
        assertTrue("the screen waited for the upload", ClasNetOp.m_bRun);
        // Waits up to 5 s for the deferred deletion. This query returns null once the device table
        // is empty.
        for (int i = 0; i < 100 && JZDaoUtils.getSingleTon().queryJZDevInfo() != null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(null, JZDaoUtils.getSingleTon().queryJZDevInfo()); // gone once the upload ended
    }

    /** History: a finished pile with data but no test log is listed, its test time left blank. */
    @Test
    public void historyListsAPileWithoutLog() throws Exception {
        registered();
        // withLog false gives a pile whose log list is empty.
        finishedPile("JZ001", "Z-31", new double[][] {{100, 0.5}}, false);
        Util_Sp.putStringToSp("pileNum", "JZ001");
        ListView list = historyTab().findViewById(R.id.lv_JZProJ);
        shadowOf(list).populateItems();
        assertEquals(1, list.getChildCount());
        assertEquals("Z-31", ((TextView) list.getChildAt(0).findViewById(R.id.tv_ZhuangNum)).getText().toString());
        // The status field that would carry the test time stays empty.
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_ShiYanStatu)).getText().toString());
    }

    /** Turned on the history tab, the screen shows only the live tab, not it over the history. */
    @Test
    public void turningTheScreenShowsOneTab() throws Exception {
        registered();
        historyTab();
        // recreate stands for turning the screen while the history tab is shown. Afterwards, the
        // fragments that are added and not hidden are counted.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        int shown = 0;
        for (android.support.v4.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) shown++;
        }
        assertEquals(1, shown);
        // nowFrag names the tab that is shown, the live one.
        assertEquals("SShiFrag", controller.get().nowFrag);
    }

    /** Alarm set to ring once: after it stopped by itself, the next alarm (settings confirmed again) rings. */
    @Test
    public void singleRingAlarmRingsAgainAfterItStoppedItself() throws Exception {
        registered();
        collectorRow(1, 0);
        controller = Robolectric.buildActivity(Act_JingZai.class).setup();
        assertEquals("本级已稳定", waitForWarning("本级已稳定"));
        // Stopping the reading thread leaves the bell changed only by the two refreshUI calls
        // below.
        ThreadManager.getInstance().stopThread("zhuangDate"); // the refreshes below are the test's own
        ShadowLooper.idleMainLooper();
        // An error entry stamped now gives the live refresh something to raise an alarm for.
        Bean_PileData.getInstance().CollectErroList.add(new Bean_Collect_ErroLog(1, "超载",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        Frag_JZSShiData live = null;
        // The live fragment is a child of a tab fragment, so the search goes one level into each
        // tab's child fragments.
        for (android.support.v4.app.Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment part : tab.getChildFragmentManager().getFragments()) {
                if (part instanceof Frag_JZSShiData) live = (Frag_JZSShiData) part;
            }
        }
        ImageView bell = controller.get().findViewById(R.id.btnWarn);
        // Two rounds: in the first, the single ring stops by itself; in the second, confirmed
        // again, the alarm must ring once more.
        for (int alarm = 0; alarm < 2; alarm++) {
            bell.performClick();
            android.app.Dialog settings = ShadowDialog.getLatestDialog(); // on by default
            settings.findViewById(R.id.btnSingle).performClick();
            settings.findViewById(R.id.btnNext).performClick();
            // The first refresh shows the ringing image, and the next one, after the single ring
            // has ended, shows the quiet image.
            live.refreshUI();
            assertEquals("alarm " + alarm, R.mipmap.ic_alarm03, shadowOf(bell.getDrawable()).getCreatedFromResId());
            live.refreshUI();
            assertEquals(R.mipmap.ic_alarm02, shadowOf(bell.getDrawable()).getCreatedFromResId());
        }
    }
}
