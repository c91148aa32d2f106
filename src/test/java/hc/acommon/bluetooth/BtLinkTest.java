/*
 * Tests the classic Bluetooth path between the app's screens and a paired, powered
 * StandInInstrument whose root lists one project, HT1. setUp hands BlueService's binder to
 * Robolectric so that BlueServiceManager.bindService is live. tearDown closes the socket and
 * resets BlueService's static flag and address and the manager's binding, because those statics
 * outlive each test. The tests connect from Act_BlueTooth's bonded list and wait for the flag to
 * reach 2 and the instrument to receive INFO. They then check the project list in Act_DLBTData,
 * select-all, and reconnection after a dropped link. A separate test checks the search with only
 * network location enabled.
 */
package hc.acommon.bluetooth;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import hc.R;
import hc.acommon.AppRun;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.activity.Act_DLBTData;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;
import hc.acommon.utils.Util_Sp;
import hc.stub.instrument.StandInInstrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static hc.acommon.AppRun.waitFor;

/**
 * The classic Bluetooth link from the app's screens to a stand-in rebound hammer.
 */
@RunWith(RobolectricTestRunner.class)
public class BtLinkTest {
    private Application app;
    private StandInInstrument hammer;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        app = RuntimeEnvironment.getApplication();
        // Row 1's index from APPS_INFO is set as the selected app before any screen reads it.
        Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[1][0]);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        hammer = new StandInInstrument("HT225-0001", "00:11:22:33:44:55")
                .dir("/", StandInInstrument.entry("HT1", "240101120000", 1));
        // Pairing before powering on puts the instrument in the bonded list, which
        // connectFromBlueToothScreen expects to hold exactly one row.
        hammer.pair();
        hammer.powerOn();

        // The system binds BlueService as Act_Start asks.
        BlueService service = Robolectric.setupService(BlueService.class);
        // Registering this service's binder for BlueService's component makes Robolectric hand
        // that binder to bindService instead of starting a service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BlueService.class), service.onBind(null));
        BlueServiceManager.bindService(app);
        // Idling the main looper lets the binding complete before any test body runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // bindService stays null if binding never completed, so the socket is closed only on a
        // live binding.
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.closeSocket();
        }
        hammer.powerOff();
        // A flag of 0 and an empty address are the disconnected state that the next test starts
        // from.
        BlueService.mbBTSocketConnflag = 0;
        BlueService.strCurrBtAddr = "";
        BlueServiceManager.bindService = null;
    }

    @Test
    public void chosenDeviceConnectsAndItsFirstFrameReachesTheListeningScreen() throws Exception {
        final ListView bonded = connectFromBlueToothScreen();
        // The chosen device's name and MAC are saved under StrBTAdr_HT, and its bonded row shows
        // the paired status text.
        assertEquals(hammer.nameAndMac(), Util_Sp.getSpString("StrBTAdr_HT"));
        assertEquals("配对成功√", status(bonded));

        Act_DLBTData reader = Robolectric.buildActivity(Act_DLBTData.class).setup().get();
        final ListView projects = reader.findViewById(R.id.lv_ProJ);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return projects.getAdapter() != null && projects.getAdapter().getCount() == 1;
            }
        });
        // Receiving "/?" shows that the listing request went over the link, not just that the list
        // appeared.
        assertTrue(hammer.received("/?"));
        View row = projects.getAdapter().getView(0, null, projects);
        assertEquals("HT1", ((TextView) row.findViewById(R.id.tv_proName)).getText().toString());
    }

    @Test
    public void selectAllClearsProjectsTickedOneByOne() throws Exception {
        // Project HT1 is given one component, GJ1, so the reader has something to tick.
        hammer.dir("/HT1/", StandInInstrument.entry("GJ1", "240101120000", 600));
        connectFromBlueToothScreen();
        final Act_DLBTData reader = Robolectric.buildActivity(Act_DLBTData.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return reader.findViewById(R.id.bt_download).isEnabled();
            }
        });
        ListView projects = reader.findViewById(R.id.lv_ProJ);
        // The single project is ticked through its checkbox row; select-all is then tapped, which
        // with everything ticked must clear the ticks, so the download tap reports that nothing is
        // chosen.
        projects.getAdapter().getView(0, null, projects).findViewById(R.id.ll_gj_checkboxID).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // This id comes from hc.platform.R, not from hc.R.
        reader.findViewById(hc.platform.R.id.ll_proj_allSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reader.findViewById(R.id.bt_download).performClick();
        assertEquals("请勾选所需下载构件。", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_message_value)).getText().toString());
    }

    @Test
    public void lostLinkIsShownAndSavedDeviceReconnectsWhenBluetoothIsOn() throws Exception {
        ListView bonded = connectFromBlueToothScreen();

        // BTReceiver ignores a drop within 10 s of connecting: the link has been up longer.
        BlueServiceManager.bindService.currTime -= 11000;
        hammer.dropLink(app);
        shadowOf(Looper.getMainLooper()).idle();
        // After the drop, the flag is 0 and the bonded row's status text is empty.
        assertEquals(0, BlueService.mbBTSocketConnflag);
        assertEquals("", status(bonded));

        Thread.sleep(500); // the old reader thread ends
        // Powering on alone is not relied on; the STATE_ON broadcast is what the test expects to
        // make the app reconnect to the saved device.
        hammer.powerOn();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return BlueService.mbBTSocketConnflag == 2 && hammer.received("INFO");
            }
        });
        // The reconnected address must be the one saved before the drop.
        assertEquals(hammer.nameAndMac(), BlueService.strCurrBtAddr);
    }

    /** Opens Act_BlueTooth, taps the paired hammer, and waits until it has answered "INFO". */
    private ListView connectFromBlueToothScreen() throws Exception {
        Act_BlueTooth screen = Robolectric.buildActivity(Act_BlueTooth.class).setup().get();
        ListView bonded = screen.findViewById(R.id.lv_BTBond);
        assertEquals(1, bonded.getAdapter().getCount());
        // performItemClick with a freshly built row view at position 0 runs the list's item click
        // listener as a tap would.
        bonded.performItemClick(bonded.getAdapter().getView(0, null, bonded), 0, 0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return BlueService.mbBTSocketConnflag == 2 && hammer.received("INFO");
            }
        });
        return bonded;
    }

    /**
     * Builds a fresh view for row 0 on each call, so the text reflects the adapter's current
     * state.
     */
    private static String status(ListView list) {
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(R.id.tv_btStatu)).getText().toString();
    }

    @Test
    public void networkLocationAloneLetsTheScreenSearch() {
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Act_BlueTooth screen = Robolectric.buildActivity(Act_BlueTooth.class).setup().get();
        // Discovery is stopped first, so that isDiscovering being true afterwards can only come
        // from the refresh tap.
        BlueServiceManager.bindService.stopScan();
        screen.findViewById(R.id.tv_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog asked = ShadowDialog.getLatestDialog();
        // No dialog at all, or one that is not showing, both count as the screen not stopping to
        // ask.
        assertTrue(asked == null || !asked.isShowing());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    }
}
