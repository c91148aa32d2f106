/*
 * Drives the rebound part's component jobs against a new database file. Each test starts from
 * AppRun.grantedPhone, opens the database, makes row 1 of APPS_INFO the selected app and inserts
 * the shared HuiTanGJInfo singleton, storing the new id back on it. The photo test answers the
 * camera intent itself: it writes a JPEG to image.jpg on external storage and returns RESULT_OK,
 * then checks the stored path and the watermark, and toggles one watermark row through
 * Act_PictureSet. The location test feeds a GPS fix through the shadow LocationManager and checks
 * that the confirm button writes longitude and latitude onto the stored row.
 */
package hc.acommon;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.FileOutputStream;

import hc.R;
import hc.acommon.activity.Act_DingWei;
import hc.acommon.activity.Act_Picture;
import hc.acommon.activity.Act_PictureSet;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.huitan.bean.HuiTanGJInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The current component's photos (Act_Picture with the watermark rows of Act_PictureSet) and its
 * location (Act_DingWei), on a rebound component kept in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentJobsTest {

    /**
     * The Robolectric application, used both to open the database and to reach the location
     * service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HuiTanGJInfo component;

    @Before
    public void reboundComponent() throws Exception {
        // getDb must come after this: freshDatabase inside grantedPhone deletes the database file
        // and clears DaoUtils' singleton, so a database opened earlier would point at a deleted
        // file.
        AppRun.grantedPhone();
        DaoUtils.getSingleTon().getDb(app);
        // The first column of APPS_INFO row 1 is parsed as the selected app index.
        // PlatformJobsTest maps that row's tile to Act_HuiTan, so the activities under test take
        // the rebound part as current.
        Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[1][0]);
        component = HuiTanGJInfo.getInstance();
        component.setStrProjName("测试工程");
        // Both picture addresses start empty, so the checks after one photo can show that only the
        // first slot was filled.
        component.setStrPicAdress1("");
        component.setStrPicAdress2("");
        // The id returned by the insert is kept on the singleton, so that queryHTGJById(component)
        // later finds this row.
        component.setLGjId(DaoUtils.getSingleTon().InsertHTGjInfo(component));
    }

    @Test
    public void photoIsTakenKeptAndMarked() throws Exception {
        ActivityController<Act_Picture> c = Robolectric.buildActivity(Act_Picture.class).setup();
        Act_Picture pic = c.get();
        // No photo yet: the camera opens at once, writing to the file the intent names.
        Intent camera = shadowOf(pic).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 40x30 bitmap is compressed at quality 90, which gives the file a non-zero length for
        // the check on the saved path.
        try (FileOutputStream out = new FileOutputStream(
                new File(android.os.Environment.getExternalStorageDirectory(), "image.jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The activity is paused around the result and resumed after it, as it is while the camera
        // is in front; -1 is Activity.RESULT_OK.
        c.pause();
        shadowOf(pic).receiveResult(camera, -1, null);
        c.resume();

        // The row is read back by the id set in @Before, so these checks look at what was written
        // to the database.
        HuiTanGJInfo saved = DaoUtils.getSingleTon().queryHTGJById(component);
        assertTrue(new File(saved.getStrPicAdress1()).length() > 0);
        // One photo fills only the first address; the second stays the empty string set in
        // @Before.
        assertEquals("", saved.getStrPicAdress2());
        View watermark = pic.findViewById(R.id.ll_ShuiYin_HT);
        assertEquals(View.VISIBLE, watermark.getVisibility());
        assertEquals("测试工程", ((android.widget.TextView) watermark.findViewById(R.id.tv_proName)).getText().toString());

        // Act_PictureSet turns the project-name row off; back on Act_Picture the row is hidden.
        pic.findViewById(hc.platform.R.id.tv_Function).performClick();
        Intent toSet = shadowOf(pic).getNextStartedActivity();
        assertEquals(Act_PictureSet.class.getName(), AppRun.screen(toSet));
        // Act_PictureSet is built from the intent Act_Picture started, so it gets whatever extras
        // that intent carries.
        ActivityController<Act_PictureSet> s = Robolectric.buildActivity(Act_PictureSet.class, toSet).setup();
        View row = s.get().findViewById(R.id.ll_ShuiYin_Set_HT).findViewById(R.id.ll_ProJName);
        // One click switches the project-name row off, and tv_Back finishes the settings screen.
        row.performClick();
        s.get().findViewById(hc.platform.R.id.tv_Back).performClick();
        assertTrue(s.get().isFinishing());
        // Pause and resume make Act_Picture apply the settings again. ll_GJNum staying visible
        // shows that only the tapped row changed.
        c.pause().resume();
        assertEquals(View.GONE, watermark.findViewById(R.id.ll_proName).getVisibility());
        assertEquals(View.VISIBLE, watermark.findViewById(R.id.ll_GJNum).getVisibility());
    }

    @Test
    public void phoneLocationIsSavedOnTheComponent() {
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // With GPS enabled on the shadow manager, simulateLocation delivers the fix to the
        // listeners Act_DingWei registered during setup.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Act_DingWei dingWei = Robolectric.buildActivity(Act_DingWei.class).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // 30.25 and 120.5 are exact binary fractions, so the stored doubles can be compared with a
        // 1e-9 tolerance.
        here.setLatitude(30.25);
        here.setLongitude(120.5);
        here.setTime(System.currentTimeMillis());
        gps.simulateLocation(here);
        // Running the main looper lets the delivered location reach the activity before the save
        // button is clicked.
        AppRun.idle();

        // bt_Function saves the current fix onto the component and finishes the screen.
        dingWei.findViewById(R.id.bt_Function).performClick();
        assertTrue(dingWei.isFinishing());
        HuiTanGJInfo saved = DaoUtils.getSingleTon().queryHTGJById(component);
        assertEquals(120.5, saved.getDJingDu(), 1e-9);
        assertEquals(30.25, saved.getDWeiDu(), 1e-9);
        assertFalse(saved.getDJingDu() == -1);
    }
}
