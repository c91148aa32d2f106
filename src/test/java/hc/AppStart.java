/*
 * Single Robolectric test that binds every manifest service, then follows the activity chain from
 * the launcher intent for up to ten rounds, answering each new permission request. It finally
 * prints visible texts, saves a bitmap of the last window and asserts which activity it ended on.
 * launch and printTexts are the helpers.
 */
package hc;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import hc.acommon.activity.Act_Platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a phone would (not a test: README's start command runs it
 * alone). Robolectric creates the manifest's Application; the launcher activity of the manifest
 * starts; the permissions it asks for are granted as a user would, the services it binds answer
 * with their own binders; each activity it starts is
 * started in turn. Then the texts on screen are printed and the screen is saved as target/start.png.
 * Fails unless the start reaches the main screen, Act_Platform.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone hosts the manifest's services: a bind reaches the service's own binder.
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.name);
            Intent bind = new Intent().setClassName(app, info.name);
            Service service = Robolectric.buildService(type, bind).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(launch);
        // Remembers the last answered request, because getLastRequestedPermission keeps returning
        // it; a stale one is treated as no request.
        ShadowActivity.PermissionsRequest answered = null;
        // Ten rounds bound the loop if the app keeps starting activities or asking again.
        for (int i = 0; i < 10; i++) {
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request == answered) {
                request = null;
            }
            if (request != null) {
                answered = request;
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // A fresh int array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so
                // every permission reads as granted.
                int[] granted = new int[request.requestedPermissions.length];
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            // Runs main-looper tasks due within two seconds, so delayed starts and posts take
            // effect before the check.
            ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadow.getNextStartedActivity();
            // Intents with no component are implicit, for other apps or the system; they are
            // printed and skipped.
            while (next != null && next.getComponent() == null) {
                System.out.println("== asks the system: " + next);
                next = shadow.getNextStartedActivity();
            }
            // With no new activity, the loop stops unless a permission was just answered, which
            // may start one on the next idle.
            if (next == null) {
                if (request == null) {
                    break;
                }
                continue;
            }
            activity = launch(next);
        }
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        printTexts(root);
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        // createBitmap rejects a zero width or height, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved as " + png.getAbsolutePath());
        assertEquals(Act_Platform.class, activity.getClass());
    }

    /**
     * Needs an explicit component. setup() drives the activity through create, start and resume.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A view that is GONE or INVISIBLE hides its whole subtree; the rest prints depth-first.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
