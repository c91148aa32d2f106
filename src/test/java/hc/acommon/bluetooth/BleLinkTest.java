package hc.acommon.bluetooth;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hc.R;
import hc.acommon.AppRun;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.base.Base_Application;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;
import hc.acommon.utils.Util_Sp;
import hc.stub.instrument.StandInBleInstrument;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The BLE link from Act_BlueTooth to a stand-in rebound hammer.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLinkTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        app = RuntimeEnvironment.getApplication();
        Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[1][0]);
        Util_Sp.putBooleanToSp("huitanType", false);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        BleBlueService.getInstance().cleartBleConn();
        BleBlueService.getInstance().ble_connectBeans.clear();
    }

    @Test
    public void foundDeviceConnectsAndItsNotificationsReachTheListener() {
        StandInBleInstrument hammer = new StandInBleInstrument("HT225J-0001", "00:11:22:33:44:66");
        hammer.advertise(-50);
        hammer.powerOn();

        Act_BlueTooth screen = Robolectric.buildActivity(Act_BlueTooth.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = screen.findViewById(R.id.listBle);
        assertEquals(1, found.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = found.getAdapter().onCreateViewHolder(new FrameLayout(screen), 0);
        found.getAdapter().onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ll_btItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, BleBlueService.getInstance().getConnectStatus());
        RecyclerView bound = screen.findViewById(R.id.listBleBound);
        assertEquals(1, bound.getAdapter().getItemCount());

        final List<byte[]> received = new ArrayList<>();
        Base_Application.getInstance().setBleConnectListener(new Base_Application.BleConnectListener() {
            public void initBleByteData(byte[] b) {
                received.add(b);
            }

            public void connectChanaged(BleRssiDevice dev) {
            }

            public void connectFailed(BleRssiDevice dev, int code) {
            }

            public void onServicesDiscovered(BleRssiDevice dev) {
            }
        });
        hammer.notifyApp(new byte[]{0x2b, 'I', 'N', 'F', 'O'});
        Base_Application.getInstance().write(new byte[]{'H', 'C', '+'});
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0x2b, 'I', 'N', 'F', 'O'}, received.get(0));
        assertArrayEquals(new byte[]{'H', 'C', '+'}, hammer.writes().get(0));
    }
}
