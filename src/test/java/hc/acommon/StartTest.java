/*
 * Runs Act_Start in Robolectric on a phone prepared by AppRun.grantedPhone and follows the answer
 * to its permission request. On a grant, the test takes the intent Act_Start started and builds
 * Act_Platform from it. It then checks that the apps grid shows every row of Const_Para.APPS_INFO,
 * in order, by name. On a denial, no next screen is started and the app table query returns null.
 */
package hc.acommon;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import hc.R;
import hc.acommon.activity.Act_Platform;
import hc.acommon.activity.Act_Start;
import hc.acommon.bean.AppInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_Permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Act_Start asks for its permissions with code 1; on the grant it seeds the
 * database and opens Act_Platform, whose Apps tab lists the seeded apps.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void phoneAfterPermissions() throws Exception {
        AppRun.grantedPhone();
    }

    /**
     * Builds one result per entry of Util_Permissions.permissions, all holding the same value, so
     * the result array always matches the permission array in length.
     */
    private static int[] results(int value) {
        int[] r = new int[Util_Permissions.permissions.length];
        Arrays.fill(r, value);
        return r;
    }

    @Test
    public void grantedStartReachesPlatformWithSeededApps() {
        // Checked after create: once drawn, Robolectric ends the logo's animation at once.
        Act_Start start = Robolectric.buildActivity(Act_Start.class).create().get();
        ShadowActivity shadow = shadowOf(start);
        // Request code 1 is the same code passed to onRequestPermissionsResult below; the logo
        // must already be animating after create.
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertNotNull(start.findViewById(R.id.iv_logo).getAnimation());

        // Calling the callback directly stands for the user granting every permission at once.
        start.onRequestPermissionsResult(1, Util_Permissions.permissions,
                results(PackageManager.PERMISSION_GRANTED));
        Intent next = AppRun.nextScreen(shadow);
        assertEquals(Act_Platform.class.getName(), next.getComponent().getClassName());

        Act_Platform platform = Robolectric.buildActivity(Act_Platform.class, next).setup().get();
        // Idling the main looper lets the grid's adapter be filled before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = platform.findViewById(R.id.gv_AppsInfo);
        assertEquals(Const_Para.APPS_INFO.length, grid.getAdapter().getCount());
        for (int i = 0; i < Const_Para.APPS_INFO.length; i++) {
            assertEquals(Const_Para.APPS_INFO[i][1],
                    ((AppInfo) grid.getAdapter().getItem(i)).getStrAppName());
        }
    }

    @Test
    public void deniedPermissionKeepsStartFromInit() {
        Act_Start start = Robolectric.buildActivity(Act_Start.class).setup().get();
        // Every permission is answered as denied, with the same request code 1.
        start.onRequestPermissionsResult(1, Util_Permissions.permissions,
                results(PackageManager.PERMISSION_DENIED));
        // A denial must leave Act_Start without a next screen.
        assertNull(AppRun.nextScreen(shadowOf(start)));
        // init() never opened the database, so nothing was seeded.
        assertNull(DaoUtils.getSingleTon().queryAllAppInfo());
    }
}
