package hc.gangjin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import hc.R;
import hc.acommon.AppRun;
import hc.acommon.bean.Bean_Para;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_Sp;
import hc.gangjin.activity.ActGangJin;
import hc.gangjin.bean.Bean_GangJinGJInfoOp;
import hc.gangjin.bean.GangJinGJInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The rebar part as the app's start leaves it: a fresh database, 钢筋检测 chosen, BlueService bound. */
final class GangJinApp {
    private GangJinApp() {
    }

    /** A fresh install: what earlier tests leave gone, no database, BlueService answering its bind. */
    private static void newInstall() throws Exception {
        // what earlier test classes of this JVM leave (click gate, card, link state, readers), no database
        AppRun.grantedPhone();
    }

    /** The part as a new user opens it: Act_Start, the Apps grid's 钢筋检测 tile, the screen it opens. */
    static ActGangJin openFromStart() throws Exception {
        newInstall();
        Intent open = AppRun.openPart("钢筋检测");
        assertEquals(ActGangJin.class.getName(), AppRun.screen(open));
        ActGangJin act = Robolectric.buildActivity(ActGangJin.class, open).setup().get();
        idle();
        return act;
    }

    static void fresh() throws Exception {
        newInstall();
        DaoUtils.getSingleTon().getDb(RuntimeEnvironment.getApplication());
        // the server table as the app's start fills it (Per_Act_Start.initDb)
        java.util.HashMap<String, String> known = DaoUtils.getSingleTon().queryServerMap();
        for (String[] server : Const_Para.STR_DB_SERVER_TYPE) {
            if (known.get(server[0]) == null) {
                DaoUtils.getSingleTon().insertServerInfo(server[0], server[1]);
            }
        }
        Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[2][0]);
        BlueServiceManager.bindService(RuntimeEnvironment.getApplication());
        idle();
    }

    /**
     * A GY71 thickness record (type 16) as the instrument sends it: 60 header bytes, then the
     * points; gjNo fills the 9-byte number field.
     */
    static byte[] gy71Thickness(String gjNo, int design, int... thickness) {
        byte[] points = new byte[thickness.length * 4];
        for (int i = 0; i < thickness.length; i++) {
            points[i * 4 + 1] = (byte) (10 * i);
            points[i * 4 + 3] = (byte) thickness[i];
        }
        byte[] b = GangJinRulesTest.gy71(16, 1, design, thickness.length, points);
                System.arraycopy(gjNo.getBytes(), 0, b, 27, gjNo.length());
        return b;
    }

    /** The record parsed and saved as the meter page does it with a GY71 connected. */
    static void saveRecord(byte[] record) {
        saveRecord(record, "GY71-0001");
    }

    /** The record parsed and saved as the meter page does it with the named instrument connected. */
    static void saveRecord(byte[] record, String instrument) {
        Util_Sp.putBooleanToSp("gangjinType", true);
        BlueService.strCurrBtAddr = instrument + ";00:11:22:33:44:55";
        Bean_GangJinGJInfoOp.getInstance().Parse(record);
        DaoUtils.getSingleTon().saveGangJinData(GangJinGJInfo.getInstance());
        BlueService.strCurrBtAddr = "";
    }

    static ActGangJin start() {
        ActGangJin act = Robolectric.buildActivity(ActGangJin.class).setup().get();
        idle();
        return act;
    }

    /** Taps a tab and gives the page it shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(ActGangJin act, int index) {
        CommonTabLayout tab = act.findViewById(R.id.mTab);
        tab.getChildAt(index).performClick();
        idle();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return (T) f;
            }
        }
        return null;
    }

    /** Taps a button of the dialog shown last. */
    static void clickInDialog(int id) {
        idle(); // drawn before it is tapped: a tap on an undrawn view leaves ButterKnife's gate shut
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d.findViewById(id);
        v.performClick();
        idle();
    }

    /** Runs the main looper for a frame: screens and dialogs are drawn, as before a user's next tap. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds (the app works on its own threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** The link to the stand-in closed and the instrument off, as after a test that connected it. */
    static void unlink(hc.stub.instrument.StandInInstrument gy71) {
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.closeSocket();
        }
        gy71.powerOff();
        BlueService.mbBTSocketConnflag = 0;
        BlueService.strCurrBtAddr = "";
    }
}
