/*
 * Starts a Stub_CompanyServer on a free port over a temporary folder before each test and points
 * ClasNetConfig.SERVER_SETTING at it, so the downloads the app makes read files the test wrote
 * under that folder. Helpers write the served files (a GBK UpdateInfo.txt and patterned byte
 * payloads), drive the Mine tab's update row and poll the main looper until the app starts an
 * activity. The tests then check the dialog texts, the started intent, and that the saved bytes
 * match the served ones byte for byte.
 */
package hc.acommon.uploadsocket;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import hc.R;
import hc.acommon.AppRun;
import hc.acommon.activity.Act_PDF;
import hc.acommon.activity.Act_Platform;
import hc.acommon.base.Base_Application;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.dialog.Dlg_Download;
import hc.acommon.dialog.Dlg_VersionAlert;
import hc.acommon.fragment.Frag_Mine;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_Permissions;
import hc.stub.server.Stub_CompanyServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Downloads against the stand-in server: Act_Platform's silent update check, the Mine tab's update
 * check (UpdateInfo.txt, then
 * Dlg_VersionAlert and the APK) and a rule's PDF (Dlg_Download type 11, then Act_PDF).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {

    /**
     * Root folder the server serves from; JUnit deletes it after each test, so every test writes
     * its own files.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private Stub_CompanyServer mServer;
    private Activity mActivity;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        // The port argument is 0 and the real port is read back through getPort(); the in-memory
        // H2 database is named after this class, so it is kept apart from the databases of other
        // test classes.
        mServer = new Stub_CompanyServer(0, mFolder.getRoot(), "jdbc:h2:mem:" + getClass().getSimpleName()).start();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + mServer.getPort());
        mActivity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() throws Exception {
        // Restored before the server closes, so later tests are not aimed at a closed port.
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
        mServer.close();
    }

    /**
     * Writes size bytes to path under the served folder and returns them for comparison; byte i is
     * (byte)(i * 7), so values wrap, e.g. i = 37 gives 259, stored as 3.
     */
    private byte[] serve(String path, int size) throws Exception {
        File file = new File(mFolder.getRoot(), path);
        // Creates any missing parent folders; the result is ignored, so a folder that already
        // exists is fine.
        file.getParentFile().mkdirs();
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = (byte) (i * 7);
        }
        Files.write(file.toPath(), data);
        return data;
    }

    /** Runs the main looper until the app starts an activity (the download finished). */
    private Intent nextStartedActivity() throws Exception {
        // At most 200 rounds with 50 ms sleeps, about ten seconds, before returning null; each
        // round idles the looper first so work posted back to the main thread runs.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(mActivity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The Mine tab shown, and its 软件更新 row tapped. */
    private static void tapUpdateOnMineTab() {
        // A plain FragmentActivity hosts the fragment; commitNow runs the transaction at once, so
        // getView() is not null on the next lines.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Frag_Mine mine = new Frag_Mine();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.getView().findViewById(R.id.ll_SoftWareUpdate).performClick();
    }

    private void serveUpdateInfo(String version) throws Exception {
        File info = new File(mFolder.getRoot(), "UpdateFile/PhoneUpdate/HCPLATFORM/UpdateInfo.txt");
        info.getParentFile().mkdirs();
        // Version, APK file name and a date separated by slashes on the first line, the release
        // note on the second, each line CRLF-ended and GBK-encoded; for "9.9.9" the alert shows
        // "V9.9.9新版本上线" and the note "新功能".
        Files.write(info.toPath(), (version + "/HCPlatform.apk/2024-06-01\r\n新功能\r\n").getBytes("GBK"));
    }

    @Test
    public void platformStart_silentUpdateCheck_marksNewVersion() throws Exception {
        serveUpdateInfo("9.9.9");
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission in Util_Permissions.permissions before Act_Platform starts.
        shadowOf(app).grantPermissions(Util_Permissions.permissions);
        // Act_Platform binds the Bluetooth service, as a phone would give it
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BlueService.class),
                Robolectric.setupService(BlueService.class).onBind(new Intent()));

        Robolectric.setupActivity(Act_Platform.class);

        // The flag is set off the test thread, so it is polled: up to 200 sleeps of 25 ms, about
        // five seconds, stopping as soon as isHaveNewVer is true.
        for (int i = 0; i < 200 && !Base_Application.getInstance().isHaveNewVer; i++) {
            Thread.sleep(25);
        }
        assertTrue(Base_Application.getInstance().isHaveNewVer);
    }

    @Test
    public void mineTab_updateCheck_readsUpdateInfo_andDownloadsApk() throws Exception {
        serveUpdateInfo("9.9.9");
        byte[] apk = serve("UpdateFile/PhoneUpdate/HCPLATFORM/HCPlatform.apk", 50000);
        tapUpdateOnMineTab();

        Dialog alert = ShadowDialog.getLatestDialog();
        // String.valueOf(alert) as the message shows which dialog, or null, came up instead.
        assertTrue(String.valueOf(alert), alert instanceof Dlg_VersionAlert);
        assertEquals("V9.9.9新版本上线", ((TextView) alert.findViewById(R.id.tv_VersionCode)).getText().toString());
        assertEquals("新功能", ((TextView) alert.findViewById(R.id.tv_VersionContent)).getText().toString());
        alert.findViewById(R.id.bt_Update_Yes).performClick();

        Intent install = nextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file saved under DataPath.UPDATE_PATH must equal all 50000 served bytes, so a
        // truncated or reordered download fails here.
        assertArrayEquals(apk, Files.readAllBytes(new File(DataPath.UPDATE_PATH, "HCPlatform.apk").toPath()));
    }

    @Test
    public void mineTab_updateCheck_doesNotOfferAnOlderVersion() throws Exception {
        serveUpdateInfo("0.9.5");
        tapUpdateOnMineTab();

        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof Dlg_VersionAlert);
    }

    @Test
    public void mineTab_updateCheck_offersNewerVersionWithFewerParts() throws Exception {
        // "1.1" has fewer dot-separated parts than the other versions served here and must still
        // produce the alert.
        serveUpdateInfo("1.1");
        tapUpdateOnMineTab();

        assertTrue(ShadowDialog.getLatestDialog() instanceof Dlg_VersionAlert);
    }

    @Test
    public void ruleDownload_savesPdf_andOpensActPdf() throws Exception {
        // The name holds Chinese characters, so both the request and the saved file name must
        // carry them unchanged.
        String name = "JGJT110-2017建筑工程饰面砖粘结强度检验标准.pdf";
        byte[] pdf = serve("UpdateFile/PC/Guide/PDF/" + name, 3000);
        // The file is served under UpdateFile/PC/Guide/PDF, where this test expects a
        // DOWNLOAD_RULE dialog to fetch it.
        Dlg_Download dialog = new Dlg_Download(mActivity, name, Dlg_Download.DOWNLOAD_RULE);
        // Showing the dialog is all it takes; no button is tapped before the download result is
        // awaited.
        dialog.show();

        Intent open = nextStartedActivity();
        assertNotNull(open);
        assertEquals(Act_PDF.class.getName(), open.getComponent().getClassName());
        // Act_PDF gets the full saved path in strPDFName: DataPath.RULE_PATH, a slash, then the
        // name.
        assertEquals(DataPath.RULE_PATH + "/" + name, open.getStringExtra("strPDFName"));
        assertArrayEquals(pdf, Files.readAllBytes(new File(DataPath.RULE_PATH, name).toPath()));
    }
}
