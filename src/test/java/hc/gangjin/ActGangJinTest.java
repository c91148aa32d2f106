package hc.gangjin;

import android.content.ComponentName;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import hc.R;
import hc.acommon.bean.Bean_Para;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_Sp;
import hc.gangjin.activity.ActGangJin;
import hc.gangjin.fragment.Frag_GJGouJian;
import hc.gangjin.fragment.Frag_GJSetting;
import hc.gangjin.fragment.Frag_GJTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ActGangJin, as the Apps grid's 钢筋检测 opens it: the four tabs, the live test page first, a tab
 * click showing its page, and the upload server list seeded with 海创服务器.
 */
@RunWith(RobolectricTestRunner.class)
public class ActGangJinTest {

    @Before
    public void freshDatabase() throws Exception {
        Field f = DaoUtils.class.getDeclaredField("greenDaoUtils");
        f.setAccessible(true);
        f.set(null, null);
        new File(DataPath.DB_PATH).mkdirs();
        DaoUtils.getSingleTon().getDb(RuntimeEnvironment.getApplication());
        Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[2][0]);
        // The system binds BlueService as the app's start asks.
        BlueService service = Robolectric.setupService(BlueService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BlueService.class), service.onBind(null));
        BlueServiceManager.bindService(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(ActGangJin act) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchThePages() {
        ActGangJin act = Robolectric.buildActivity(ActGangJin.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CommonTabLayout tab = act.findViewById(R.id.mTab);
        assertEquals(4, tab.getChildCount());
        assertEquals("历史", ((TextView) tab.getChildAt(2)).getText().toString());
        assertTrue(shown(act) instanceof Frag_GJTest);

        tab.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tab.getCurrentTab());
        assertTrue(shown(act) instanceof Frag_GJGouJian);

        tab.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(act) instanceof Frag_GJSetting);
        assertTrue(Util_Sp.getSpString("gangJinService").startsWith(Const_Para.STR_SERVER_TYPE[0]));
    }
}
