/*
 * Drives Dlg_SaoMa end to end in Robolectric on a bare activity, with a listener that stores the
 * decoded text. The test sizes the dialog's preview surface and reads the camera from
 * CameraManager. It then builds a preview frame carrying a QR code and pushes it through the
 * shadow camera. Finally it pumps the main looper until the text arrives and checks that the
 * dialog has dismissed itself.
 */
package hc.acommon;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.fenletro.app.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import hc.R;
import hc.acommon.dialog.Dlg_SaoMa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * QR scan: a camera frame showing a QR code is decoded and its text handed to the caller, and the
 * dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SaoMaTest {

    @Before
    public void freshProcess() throws Exception {
        AppRun.freshProcess();
    }

    @Test
    public void scannedCodeReachesCaller() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Dlg_SaoMa dlg = new Dlg_SaoMa(host);
        AtomicReference<String> got = new AtomicReference<>();
        dlg.setOnResultListener(got::set);
        dlg.show();
        SurfaceView preview = dlg.findViewById(R.id.sfv_saoMa_preview);
        // The camera is read from CameraManager only after this call, so the test relies on
        // surfaceChanged, with width 480 and height 640, having opened it.
        dlg.surfaceChanged(preview.getHolder(), 0, 480, 640);

        // CameraManager keeps its Camera in a private field named camera; reflection reads it so
        // the frame goes to that exact instance and matches its preview size.
        Field f = CameraManager.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(CameraManager.get());
        Camera.Size size = camera.getParameters().getPreviewSize();

        // An NV21 frame whose luminance shows the code in black on white.
        BitMatrix code = new QRCodeWriter().encode("HC-13712345678", BarcodeFormat.QR_CODE,
                size.width, size.height);
        // NV21 holds a full-size luminance plane followed by chroma at half that size, hence
        // width*height*3/2 bytes; for a 640x480 preview that is 307200 luma bytes in a 460800-byte
        // frame. Only the luma plane is written, and the chroma bytes stay zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);

        // The result does not arrive at once, so the loop sleeps 20 ms and drains the main looper
        // up to 100 times (about 2 s), stopping as soon as the listener has fired.
        for (int i = 0; i < 100 && got.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("HC-13712345678", got.get());
        assertFalse(dlg.isShowing());
    }
}
