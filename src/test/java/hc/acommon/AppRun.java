package hc.acommon;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import butterknife.internal.DebouncingOnClickListener;
import hc.acommon.activity.Act_Platform;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.db.DaoUtils;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_Permissions;

import static org.robolectric.Shadows.shadowOf;

/** The phone as the app's start leaves it, for the tests of the main screen's jobs. */
final class AppRun {

    private AppRun() {
    }

    /**
     * A new, empty database file (DaoUtils keeps its database and DataPath its folder for the
     * process), and ButterKnife's click gate open: it is static, and a test that ends between a
     * click and the main looper's next run leaves it shut for the next test.
     */
    static void freshDatabase() throws Exception {
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.set(null, true);
        Field f = DaoUtils.class.getDeclaredField("greenDaoUtils");
        f.setAccessible(true);
        f.set(null, null);
        new File(DataPath.DB_PATH).mkdirs();
        new File(DataPath.DB_PATH_NAME).delete();
        new File(DataPath.DB_PATH_NAME + "-journal").delete();
    }

    /** Permissions granted and BlueService answering the binds, as after Act_Start. */
    static void grantedPhone() throws Exception {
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

    static String screen(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
