package hc.acommon;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import hc.acommon.base.Base_Application;

/**
 * The app's own Base_Application, run whole, on a phone with a mounted card whose MediaPlayer
 * plays the tick of res/raw (Robolectric's defaults are an unmounted card and no playable media).
 */
public class TestApp extends Base_Application {
    @Override
    public void onCreate() {
        // DataPath waits for a mounted card before it makes its folders.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource ds) -> new ShadowMediaPlayer.MediaInfo(100, 0));
        super.onCreate();
    }
}
