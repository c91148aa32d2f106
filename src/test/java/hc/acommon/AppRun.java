package hc.acommon;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import android.support.v4.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import hc.R;
import hc.acommon.activity.Act_Platform;
import hc.acommon.activity.Act_Start;
import hc.acommon.bean.AppInfo;
import hc.acommon.base.Base_Application;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.db.DaoUtils;
import hc.acommon.path.DataPath;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.Util_Button;
import hc.acommon.utils.Util_Permissions;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone as the app's start leaves it, for the tests of hc/acommon. The tests of all parts run
 * one after another in the same JVM, so each test first clears what the app keeps in static
 * state across them (freshProcess).
 */
public final class AppRun {

    private AppRun() {
    }

    /**
     * What an earlier test (of any part) leaves in the process, as a fresh start of the app has it:
     * <ul>
     * <li>ButterKnife's click gate open and Util_Button's tap times gone: both are static, and
     * each test's clock starts again, so an earlier test's tap or a click whose re-enable never ran
     * makes the next test's first click be ignored;</li>
     * <li>a new EventBus: activities of earlier tests are never destroyed and stay subscribed
     * (Act_HuiTan, for one, reconnects the saved instrument on 1003/1014);</li>
     * <li>the phone's card where DataPath fixed its folders at the process's first test (each
     * test gets its own card otherwise), and FileProvider's cached roots read afresh from it;</li>
     * <li>Bluetooth idle (BlueService's static link state, no bound service, the static flag of
     * the reader threads cleared and earlier readers ended) and no socket operation running.</li>
     * </ul>
     */
    public static void freshProcess() throws Exception {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(Util_Button.class, "mInstance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        // DataPath reads the app's settings as it loads, which a plain Application has not.
        if (RuntimeEnvironment.getApplication() instanceof Base_Application) {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(DataPath.ExtSD_PATH));
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        }

        BlueService.mbBTSocketConnflag = 0;
        BlueService.strCurrBtAddr = "";
        BlueServiceManager.bindService = null;
        setStatic(Bt_ReadDataThread.class, "m_bStartReadThread", false);
        Bt_ReadDataThread.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);
        long end = System.currentTimeMillis() + 1000;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof Bt_ReadDataThread) {
                t.join(Math.max(1, end - System.currentTimeMillis()));
            }
        }
        ClasNetOp.m_bRun = false;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The process as after a start (freshProcess), with a new, empty database file. */
    static void freshDatabase() throws Exception {
        freshProcess();
        setStatic(DaoUtils.class, "greenDaoUtils", null);
        new File(DataPath.DB_PATH).mkdirs();
        new File(DataPath.DB_PATH_NAME).delete();
        new File(DataPath.DB_PATH_NAME + "-journal").delete();
    }

    /** Permissions granted and BlueService answering the binds, as after Act_Start. */
    public static void grantedPhone() throws Exception {
        freshDatabase();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Util_Permissions.permissions);
        BlueService service = Robolectric.setupService(BlueService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BlueService.class), service.onBind(null));
    }

    /** Act_Platform opened by the start, its database seeded. */
    static ActivityController<Act_Platform> platform() throws Exception {
        grantedPhone();
        ActivityController<Act_Platform> c = Robolectric.buildActivity(Act_Platform.class).setup();
        idle();
        return c;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the link and the app's savers work on own threads). */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        org.junit.Assert.fail("timed out");
    }

    static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next screen the activity started, past the permission dialog Robolectric records. */
    static Intent nextScreen(ShadowActivity shadow) {
        Intent next = shadow.getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadow.getNextStartedActivity();
        }
        return next;
    }

    /**
     * The app from its start to a part, as a user gets there: Act_Start with its permissions
     * granted, Act_Platform, a tap on the part's tile of the Apps grid. Gives the screen that
     * Act_Platform opens a second later.
     */
    public static Intent openPart(String tile) {
        Act_Start start = Robolectric.buildActivity(Act_Start.class).setup().get();
        int[] granted = new int[Util_Permissions.permissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        start.onRequestPermissionsResult(1, Util_Permissions.permissions, granted);
        Act_Platform platform = Robolectric.buildActivity(Act_Platform.class, nextScreen(shadowOf(start))).setup().get();
        idle();
        GridView grid = platform.findViewById(R.id.gv_AppsInfo);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (tile.equals(((AppInfo) grid.getAdapter().getItem(i)).getStrAppName())) {
                grid.performItemClick(null, i, i);
            }
        }
        wait(1100);
        return nextScreen(shadowOf(platform));
    }

    public static String screen(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
