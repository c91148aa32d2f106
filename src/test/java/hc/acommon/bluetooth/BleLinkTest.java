/*
 * Exercises the BLE path of Act_BlueTooth against a StandInBleInstrument, with the BLE feature and
 * the GPS provider switched on. The first test scans, taps the found device and expects
 * BleBlueService to report status 2 and the device to move to the bound list. It then expects a
 * notification to reach Base_Application's listener and a write to reach the device. The second
 * test feeds QR frames through Dlg_SaoMa and expects a malformed code to be reported and a code
 * with version 2.0 to switch the screen to its classic lists. BleBlueService is a singleton, so
 * tearDown drops its link and its beans between tests.
 */
package hc.acommon.bluetooth;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenletro.app.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import hc.R;
import hc.acommon.AppRun;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.base.Base_Application;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;
import hc.acommon.dialog.Dlg_SaoMa;
import hc.acommon.utils.Util_Sp;
import hc.stub.instrument.StandInBleInstrument;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // The first field of each APPS_INFO row is an index held as text; row 1's index is set as
        // the selected app before any screen opens.
        Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[1][0]);
        // The stored huitanType flag is set to false so each run starts from the same preference.
        Util_Sp.putBooleanToSp("huitanType", false);
        // The package manager reports BLE support and GPS is enabled, the conditions under which
        // this test expects the screen to scan.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // BleBlueService's singleton outlives each test, so its connection and ble_connectBeans
        // are cleared here; otherwise the next test would start with this test's device.
        BleBlueService.getInstance().cleartBleConn();
        BleBlueService.getInstance().ble_connectBeans.clear();
    }

    @Test
    public void foundDeviceConnectsAndItsNotificationsReachTheListener() {
        // The device advertises at -50 dBm and is powered before the screen opens, so the screen's
        // first scan can find it.
        StandInBleInstrument hammer = new StandInBleInstrument("HT225J-0001", "00:11:22:33:44:66");
        hammer.advertise(-50);
        hammer.powerOn();

        Act_BlueTooth screen = Robolectric.buildActivity(Act_BlueTooth.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = screen.findViewById(R.id.listBle);
        assertEquals(1, found.getAdapter().getItemCount());
        // A holder is created and bound by hand on a throwaway FrameLayout parent, so that row 0's
        // ll_btItem view can be clicked without relying on the list's layout.
        RecyclerView.ViewHolder row = found.getAdapter().onCreateViewHolder(new FrameLayout(screen), 0);
        found.getAdapter().onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ll_btItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Status 2 after the click is what this test takes as connected; the device must also now
        // be the single row of the bound list.
        assertEquals(2, BleBlueService.getInstance().getConnectStatus());
        RecyclerView bound = screen.findViewById(R.id.listBleBound);
        assertEquals(1, bound.getAdapter().getItemCount());

        // Only initBleByteData records anything, in arrival order; the other callbacks are left
        // empty.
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
        // The notification and the write are both issued before one idle of the main looper, after
        // which the first notification received and the first write seen by the device must match
        // byte for byte.
        hammer.notifyApp(new byte[]{0x2b, 'I', 'N', 'F', 'O'});
        Base_Application.getInstance().write(new byte[]{'H', 'C', '+'});
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new byte[]{0x2b, 'I', 'N', 'F', 'O'}, received.get(0));
        assertArrayEquals(new byte[]{'H', 'C', '+'}, hammer.writes().get(0));
    }

    @Test
    public void scannedCodeOfAClassicDeviceSwitchesTheScreenToClassic() throws Exception {
        ActivityController<Act_BlueTooth> c = Robolectric.buildActivity(Act_BlueTooth.class).setup();
        Act_BlueTooth screen = c.get();
        shadowOf(Looper.getMainLooper()).idle();

        // A code whose third field is not a number is reported.
        scanCode(screen, "00:11:22:33:44:77;HT225-0002;V2");
        // The scan leaves a dialog with a bt_yes button; tapping it lets the screen act on the
        // code, whose fields are split by semicolons.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("数据不是标准的蓝牙设备",
                ((TextView) alert.findViewById(R.id.tv_message_value)).getText().toString());
        alert.dismiss();

        // Version 4.0 or less is a classic device: the screen shows the classic lists.
        scanCode(screen, "00:11:22:33:44:77;HT225-0002;2.0");
        // After confirming, the looper is idled so the switch of lists has been applied before the
        // visibilities are read.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lv_BT).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.listBle).getVisibility());
        // The controller drives the screen through pause, resume, pause, stop and destroy, so its
        // lifecycle callbacks run once more after the switch and the test ends with the screen
        // destroyed.
        c.pause().resume().pause().stop().destroy();
    }

    /** Taps the scan button and shows the camera a frame holding a QR code of the given text. */
    private static void scanCode(Act_BlueTooth screen, String text) throws Exception {
        // The scan button opens a Dlg_SaoMa, which is taken as the latest dialog.
        screen.findViewById(R.id.ll_bt_scan).performClick();
        Dlg_SaoMa dlg = (Dlg_SaoMa) ShadowDialog.getLatestDialog();
        SurfaceView preview = dlg.findViewById(R.id.sfv_saoMa_preview);
        // As in SaoMaTest, the surface must be sized before CameraManager's camera field is read.
        dlg.surfaceChanged(preview.getHolder(), 0, 480, 640);
        Field f = CameraManager.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // The QR code is drawn in the luminance plane as black on white; the chroma bytes are left
        // at zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Dismissal marks the code as taken, so the loop waits up to 100 rounds of 20 ms while the
        // dialog is still showing.
        for (int i = 0; i < 100 && dlg.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dlg.isShowing());
    }
}
