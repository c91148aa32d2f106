package hc.acommon.zdbg;

import android.view.animation.Animation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import hc.R;
import hc.acommon.activity.Act_Start;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test
    public void dbg() throws Exception {
        ActivityController<Act_Start> c = Robolectric.buildActivity(Act_Start.class).create();
        Animation a = c.get().findViewById(R.id.iv_logo).getAnimation();
        System.out.println("DBG after create " + a + " " + (a == null ? "" : a.hasStarted() + " " + a.hasEnded()));
        c.start().postCreate(null).resume();
        a = c.get().findViewById(R.id.iv_logo).getAnimation();
        System.out.println("DBG after resume " + a);
        c.visible();
        a = c.get().findViewById(R.id.iv_logo).getAnimation();
        System.out.println("DBG after visible " + a);
        c.topActivityResumed(true);
        a = c.get().findViewById(R.id.iv_logo).getAnimation();
        System.out.println("DBG after top " + a);
    }
}
