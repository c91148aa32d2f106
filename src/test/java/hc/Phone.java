package hc;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone that the tests and the start run on (robolectric.properties names these shadows):
 * its card is mounted and its MediaPlayer plays the app's sounds. Robolectric's defaults are an
 * unmounted card, where DataPath waits for ever, and no playable media, where
 * MediaPlayer.create gives null.
 */
public class Phone {

    @Implements(Environment.class)
    public static class Card extends ShadowEnvironment {
        @Implementation
        protected static String getExternalStorageState() {
            return Environment.MEDIA_MOUNTED;
        }
    }

    @Implements(android.media.MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Override
        public void doSetDataSource(DataSource dataSource) {
            if (getMediaInfo(dataSource) == null) {
                addMediaInfo(dataSource, new MediaInfo(100, 0));
            }
            super.doSetDataSource(dataSource);
        }
    }
}
