/*
 * Exercises Act_Platform's tabs and the screens they start. Each test begins from AppRun.platform:
 * a fresh process and database, permissions granted, and Act_Platform set up with the main looper
 * run so the seeded apps, rules and servers are in place. Started activities are read from the
 * shadow with AppRun.nextScreen and, where the test goes further, built by hand from that intent;
 * results travel back through receiveResult. Grid launches are timed with AppRun.wait because
 * Act_Platform starts a part only after a delay. The server tests check the validation dialogs and
 * the single selected ServerInfo row.
 */
package hc.acommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hc.R;
import hc.acommon.activity.Act_AllApps;
import hc.acommon.activity.Act_PDF;
import hc.acommon.activity.Act_Platform;
import hc.acommon.activity.Act_RulesName;
import hc.acommon.activity.Act_ServerSet;
import hc.acommon.activity.Act_WeiXinFocus;
import hc.acommon.base.Base_Application;
import hc.acommon.bean.AppInfo;
import hc.acommon.bean.RuleFileInfo;
import hc.acommon.bean.RuleInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.dialog.Dlg_AboutUs;
import hc.acommon.dialog.Dlg_ClearCache;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_Sp;
import hc.diyingbian.activity.Act_DYBUpload;
import hc.gangjin.activity.ActGangJin;
import hc.huitan.activity.Act_HuiTan;
import hc.jingzai.activity.Act_JingZai;
import hc.laba.activity.Act_LaBa;
import hc.louban.activity.Act_LouBan;

import static hc.acommon.constant.Const_Para.APPS_INFO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's jobs, from Act_Platform as the start opens it: launching the parts, arranging
 * my apps, the rules library, the web site tab, the Mine tab and the upload server settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    /**
     * The controller is kept so that tests can recreate, pause and resume the same activity
     * instance.
     */
    private ActivityController<Act_Platform> controller;
    private Act_Platform platform;
    private ShadowActivity shadow;

    @Before
    public void openPlatform() throws Exception {
        controller = AppRun.platform();
        platform = controller.get();
        shadow = shadowOf(platform);
        // Drains any start left over from setup, so that each test's first nextScreen sees only
        // what the test itself caused.
        AppRun.nextScreen(shadow);
    }

    /**
     * The main looper runs after the click, so work posted by the click handler is done before the
     * next check.
     */
    private void tap(int id) {
        platform.findViewById(id).performClick();
        AppRun.idle();
    }

    /**
     * Reads the text of the app's message dialog layout; a dialog without tv_message_value fails
     * with a NullPointerException.
     */
    private static String message(Dialog alert) {
        return ((TextView) alert.findViewById(R.id.tv_message_value)).getText().toString();
    }

    @Test
    public void tappedAppOpensItsPartAfterOneSecond() {
        // Maps each tile name (column 1 of APPS_INFO) to the activity it should open. Row 5 is
        // left out because it shows a dialog instead. Each hit is removed from the map, so a tile
        // that opens twice or an unexpected name makes the test fail.
        Map<String, Class<? extends Activity>> parts = new HashMap<>();
        parts.put(APPS_INFO[0][1], Act_DYBUpload.class);
        parts.put(APPS_INFO[1][1], Act_HuiTan.class);
        parts.put(APPS_INFO[2][1], ActGangJin.class);
        parts.put(APPS_INFO[3][1], Act_LouBan.class);
        parts.put(APPS_INFO[4][1], Act_LaBa.class);
        parts.put(APPS_INFO[6][1], Act_JingZai.class);

        GridView grid = platform.findViewById(R.id.gv_AppsInfo);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            String name = ((AppInfo) grid.getAdapter().getItem(i)).getStrAppName();
            grid.performItemClick(null, i, i);
            // The first wait shows nothing has started by 900 ms; the second, at 1200 ms in total,
            // shows the part has started. The launch delay therefore lies between the two. The
            // tile name is the failure message.
            AppRun.wait(900);
            assertNull(name, AppRun.nextScreen(shadow));
            AppRun.wait(300);
            Intent next = AppRun.nextScreen(shadow);
            if (APPS_INFO[5][1].equals(name)) {
                // The ultrasonic row asks for the hotspot instead.
                assertNull(next);
                Dialog alert = ShadowDialog.getLatestDialog();
                assertTrue(message(alert).startsWith("请开启手机热点"));
                alert.dismiss();
            } else {
                // remove returns null for a name that is not in the map, and the
                // NullPointerException that follows fails the test.
                assertEquals(name, parts.remove(name).getName(), AppRun.screen(next));
            }
        }
        // An empty map shows that every mapped part was reached from the grid.
        assertTrue(parts.isEmpty());
    }

    @Test
    public void screenRecreatedWithinTheSecondAfterATapDoesNotCrash() {
        GridView grid = platform.findViewById(R.id.gv_AppsInfo);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (APPS_INFO[1][1].equals(((AppInfo) grid.getAdapter().getItem(i)).getStrAppName())) {
                grid.performItemClick(null, i, i);
            }
        }
        // Recreating within the delay destroys the instance that posted the launch. After 1100 ms
        // no screen may have started from it, and nothing may crash.
        controller.recreate();
        AppRun.wait(1100);
        assertNull(AppRun.nextScreen(shadow));
    }

    @Test
    public void appMovedToMoreIsSavedAndLeavesTheGrid() {
        tap(R.id.tv_More);
        Intent toAll = AppRun.nextScreen(shadow);
        assertEquals(Act_AllApps.class.getName(), AppRun.screen(toAll));
        Act_AllApps all = Robolectric.buildActivity(Act_AllApps.class, toAll).setup().get();

        // The first selected app is expected at position 0 of gv_MyApps, which is the item the
        // edit below moves.
        String moved = DaoUtils.getSingleTon().querySelAppsInfo(true).get(0).getStrAppName();
        // Edit mode is entered, item 0 is tapped, and tv_EditYes saves the change; the looper runs
        // after each so that the edit state and the saving take effect.
        all.findViewById(R.id.tv_Edit).performClick();
        AppRun.idle();
        ((GridView) all.findViewById(R.id.gv_MyApps)).performItemClick(null, 0, 0);
        all.findViewById(R.id.tv_EditYes).performClick();
        AppRun.idle();
        // querySelAppsInfo(false) holds the apps under "more". Exactly one entry shows the grid
        // started with every app selected and only the tapped one moved.
        List<AppInfo> more = DaoUtils.getSingleTon().querySelAppsInfo(false);
        assertEquals(1, more.size());
        assertEquals(moved, more.get(0).getStrAppName());

        // Back finishes Act_AllApps. Its result is handed to Act_Platform by hand, and the grid
        // then holds every APPS_INFO row but the moved one.
        all.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(all.isFinishing());
        shadow.receiveResult(toAll, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        GridView grid = platform.findViewById(R.id.gv_AppsInfo);
        assertEquals(APPS_INFO.length - 1, grid.getAdapter().getCount());

        // A tap on a "more" app brings it back at once.
        ((GridView) all.findViewById(R.id.gv_MoreApps)).performItemClick(null, 0, 0);
        // The moved app leaves "more" again with no edit mode or confirm step.
        assertEquals(0, DaoUtils.getSingleTon().querySelAppsInfo(false).size());
    }

    @Test
    public void ruleOnTheDeviceOpensInThePdfViewer() throws Exception {
        // The rules tab lists rule types. The type of item 0 must reach Act_RulesName as the
        // StrRuleFileType extra.
        tap(R.id.rb_Rules);
        ListView types = platform.findViewById(R.id.lv_RuleFile);
        String type = ((RuleFileInfo) types.getAdapter().getItem(0)).getStrRuleFileType();
        types.performItemClick(null, 0, 0);
        Intent toNames = AppRun.nextScreen(shadow);
        assertEquals(Act_RulesName.class.getName(), AppRun.screen(toNames));
        assertEquals(type, toNames.getStringExtra("StrRuleFileType"));

        Act_RulesName names = Robolectric.buildActivity(Act_RulesName.class, toNames).setup().get();
        // An empty file is created at RULE_PATH plus the first rule's path, so that this rule is
        // present on the device when its name is tapped.
        RuleInfo rule = DaoUtils.getSingleTon().queryAllRuleInfo(type).get(0);
        File pdf = new File(DataPath.RULE_PATH, rule.getStrRulePath());
        pdf.getParentFile().mkdirs();
        pdf.createNewFile();
        ((ListView) names.findViewById(R.id.lv_RuleName)).performItemClick(null, 0, 0);
        Intent toPdf = AppRun.nextScreen(shadowOf(names));
        assertEquals(Act_PDF.class.getName(), AppRun.screen(toPdf));
        // The PDF viewer receives the rule's full file path under strPDFName.
        assertEquals(pdf.getPath(), toPdf.getStringExtra("strPDFName"));

        Act_PDF viewer = Robolectric.buildActivity(Act_PDF.class, toPdf).setup().get();
        // The viewer loads the bundled pdf.js page with the file parameter set to the Base64 of
        // the path's UTF-8 bytes; the MIME decoder also accepts line breaks in the encoded text.
        String url = shadowOf((WebView) viewer.findViewById(R.id.wb_pdf)).getLastLoadedUrl();
        String prefix = "file:///android_asset/pdfjs/web/viewer.html?file=";
        assertTrue(url, url.startsWith(prefix));
        assertEquals(pdf.getPath(), new String(
                Base64.getMimeDecoder().decode(url.substring(prefix.length())), "UTF-8"));
        // the page it loads and pdf.js (npm's pdfjs-dist, packed by the build) ship with the app
        for (String asset : new String[]{"pdfjs/web/viewer.html", "pdfjs/build/pdf.min.js", "pdfjs/build/pdf.worker.min.js"}) {
            // open throws an IOException for a missing asset, so each of the three files must be
            // packed into the app.
            viewer.getAssets().open(asset).close();
        }
    }

    @Test
    public void webSiteTabLoadsTheSite() {
        // The web site tab loads a fixed address into its WebView, compared here exactly.
        tap(R.id.rb_HCWebSite);
        WebView web = platform.findViewById(R.id.webView);
        assertEquals("https://m.company-site.example/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void mineTabAboutClearCacheAndSaveQrCode() throws Exception {
        tap(R.id.rb_Mine);
        tap(R.id.ll_AboutUs);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about instanceof Dlg_AboutUs && about.isShowing());
        about.dismiss();

        // A file under RULE_PATH is part of what clearing the cache must delete.
        File cached = new File(DataPath.RULE_PATH, "缓存.pdf");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        tap(R.id.tv_ClearCache);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存？", message(ask));
        // Confirming starts the clearing and shows Dlg_ClearCache. The deletion runs off the main
        // thread, so the test polls up to 100 times 10 ms for the file to go, then waits 50 ms and
        // runs the looper so that the result text gets posted.
        ask.findViewById(R.id.bt_yes).performClick();
        Dialog clear = ShadowDialog.getLatestDialog();
        assertTrue(clear instanceof Dlg_ClearCache);
        for (int i = 0; i < 100 && cached.exists(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        AppRun.idle();
        assertFalse(cached.exists());
        assertEquals("清除完成", ((TextView) clear.findViewById(R.id.tv_clearResult)).getText().toString());
        clear.dismiss();

        tap(R.id.ll_WeiXinFocus);
        Intent toQr = AppRun.nextScreen(shadow);
        assertEquals(Act_WeiXinFocus.class.getName(), AppRun.screen(toQr));
        Activity qr = Robolectric.buildActivity(Act_WeiXinFocus.class, toQr).setup().get();
        // The file is deleted first, so a non-zero length after the click proves this save wrote
        // it.
        File saved = new File(DataPath.ExtSD_PATH + "/DCIM/hcErWeiCode.jpg");
        saved.getParentFile().mkdirs();
        saved.delete();
        qr.findViewById(R.id.bt_SaveErWeiCode).performClick();
        assertTrue(saved.length() > 0);
    }

    @Test
    public void mineTitlePasswordSwitchesAutoConnect() {
        tap(R.id.rb_Mine);
        TextView title = platform.findViewById(hc.platform.R.id.tv_title);
        // Auto-connect starts on, so that the password switching it off can be seen.
        Base_Application.getInstance().isCanAutoConnectBt = true;

        title.performLongClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.et_InputPwd)).setText("123456");
        // A password that matches neither value leaves the dialog open and the flag unchanged.
        pwd.findViewById(R.id.bt_Yes).performClick();
        assertTrue(pwd.isShowing());
        assertTrue(Base_Application.getInstance().isCanAutoConnectBt);

        ((EditText) pwd.findViewById(R.id.et_InputPwd)).setText("006232");
        // This password closes the dialog, turns auto-connect off both in memory and in Util_Sp,
        // and adds a suffix to the title; the one below turns it back on and restores the plain
        // title.
        pwd.findViewById(R.id.bt_Yes).performClick();
        assertFalse(pwd.isShowing());
        assertFalse(Base_Application.getInstance().isCanAutoConnectBt);
        assertFalse(Util_Sp.getSpBoolean("isCanAutoConnectBt"));
        assertEquals("我的(生产版本)", title.getText().toString());

        title.performLongClick();
        pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.et_InputPwd)).setText("006231");
        pwd.findViewById(R.id.bt_Yes).performClick();
        assertTrue(Base_Application.getInstance().isCanAutoConnectBt);
        assertEquals("我的", title.getText().toString());
    }

    @Test
    public void serverSettingsAreCheckedAndSaved() {
        tap(R.id.rb_Mine);
        tap(R.id.ll_ServerSet);
        Intent toSet = AppRun.nextScreen(shadow);
        assertEquals(Act_ServerSet.class.getName(), AppRun.screen(toSet));
        Act_ServerSet set = Robolectric.buildActivity(Act_ServerSet.class, toSet).setup().get();
        ((Spinner) set.findViewById(R.id.sp_ServerSet)).setSelection(1);
        AppRun.idle();

        View panel = set.findViewById(R.id.ll_serverset_hc);
        set.findViewById(R.id.bt_Save).performClick();
        AppRun.idle();
        assertEquals("IP地址不能为空", message(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(set.isFinishing());

        ((EditText) panel.findViewById(hc.platform.R.id.et_IpAdress)).setText("127.0.0.1");
        ((EditText) panel.findViewById(hc.platform.R.id.et_portNum)).setText("1433");
        ((EditText) panel.findViewById(hc.platform.R.id.et_DBName)).setText("HCDB");
        ((EditText) panel.findViewById(hc.platform.R.id.et_UserName)).setText("sa");
        ((EditText) panel.findViewById(hc.platform.R.id.et_password)).setText("pw");
        // With every field filled the save finishes the screen and sets result code -111.
        set.findViewById(R.id.bt_Save).performClick();
        assertTrue(set.isFinishing());
        assertEquals(-111, shadowOf(set).getResultCode());

        // The loop requires exactly one selected server: assertNull fails on a second selected
        // row, and a missing one makes the name check below fail.
        ServerInfo saved = null;
        for (ServerInfo s : DaoUtils.getSingleTon().queryServerInfo()) {
            if (s.getBselect()) {
                assertNull(saved);
                saved = s;
            }
        }
        assertEquals("蓝宇服务器", saved.getStrServerName());
        assertEquals("127.0.0.1", saved.getStrIp());
        // The port text is stored as a number, read back here as an int.
        assertEquals(1433, (int) saved.getNPort());
        assertEquals("HCDB", saved.getStrDbName());

        // Pause and resume make the Mine tab show the newly selected server's name.
        controller.pause().resume();
        assertEquals("蓝宇服务器",
                ((TextView) platform.findViewById(R.id.tv_ServerName)).getText().toString());
    }

    @Test
    public void yiDongTesterIsShownAgain() {
        tap(R.id.rb_Mine);
        tap(R.id.ll_ServerSet);
        Intent toSet = AppRun.nextScreen(shadow);
        Act_ServerSet set = Robolectric.buildActivity(Act_ServerSet.class, toSet).setup().get();
        ((Spinner) set.findViewById(R.id.sp_ServerSet)).setSelection(15);
        AppRun.idle();
        ((EditText) set.findViewById(hc.platform.R.id.et_yiDong_tester)).setText("张三");
        set.findViewById(R.id.bt_Save).performClick();

        set = Robolectric.buildActivity(Act_ServerSet.class, toSet).setup().get();
        assertEquals("张三",
                ((EditText) set.findViewById(hc.platform.R.id.et_yiDong_tester)).getText().toString());
    }

    @Test
    public void portOutOfIntRangeIsReportedAndCanBeCorrected() {
        tap(R.id.rb_Mine);
        tap(R.id.ll_ServerSet);
        Intent toSet = AppRun.nextScreen(shadow);
        Act_ServerSet set = Robolectric.buildActivity(Act_ServerSet.class, toSet).setup().get();
        ((Spinner) set.findViewById(R.id.sp_ServerSet)).setSelection(1);
        AppRun.idle();

        View panel = set.findViewById(R.id.ll_serverset_hc);
        ((EditText) panel.findViewById(hc.platform.R.id.et_IpAdress)).setText("127.0.0.1");
        ((EditText) panel.findViewById(hc.platform.R.id.et_portNum)).setText("3000000000");
        ((EditText) panel.findViewById(hc.platform.R.id.et_DBName)).setText("HCDB");
        ((EditText) panel.findViewById(hc.platform.R.id.et_UserName)).setText("sa");
        ((EditText) panel.findViewById(hc.platform.R.id.et_password)).setText("pw");
        set.findViewById(R.id.bt_Save).performClick();
        AppRun.idle();
        assertEquals("端口号格式不正确", message(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(set.isFinishing());

        ((EditText) panel.findViewById(hc.platform.R.id.et_portNum)).setText("1433");
        // Once the port is corrected to 1433, the same screen saves and finishes, and the stored
        // port is the corrected one.
        set.findViewById(R.id.bt_Save).performClick();
        assertTrue(set.isFinishing());
        ServerInfo saved = null;
        for (ServerInfo s : DaoUtils.getSingleTon().queryServerInfo()) {
            if (s.getBselect()) {
                saved = s;
            }
        }
        assertEquals(1433, (int) saved.getNPort());
    }

    @Test
    public void openingEachRuleTypeKeepsOnePullTestRow() {
        tap(R.id.rb_Rules);
        ListView types = platform.findViewById(R.id.lv_RuleFile);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            types.performItemClick(null, i, i);
            Robolectric.buildActivity(Act_RulesName.class, AppRun.nextScreen(shadow)).setup();
        }
        int rows = 0;
        for (RuleInfo rule : DaoUtils.getSingleTon().queryAllRuleInfo("拉拔检测")) {
            if (rule.getStrRulePath().equals("JGJT110-2017建筑工程饰面砖粘结强度检验标准.pdf")) {
                rows++;
            }
        }
        assertEquals(1, rows);
    }
}
