package com.fenletro.app.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera into the scan dialog's SurfaceView and hands single preview frames (NV21)
 * to a decoding Handler. One instance for the process: init, then get.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private final boolean portrait;
    private Camera camera;
    private boolean previewing;
    private int previewWidth;
    private int previewHeight;
    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    /**
     * @param portrait true turns the preview 90 degrees for a phone held upright
     */
    public static void init(Context context, boolean portrait) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext(), portrait);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context, boolean portrait) {
        this.context = context;
        this.portrait = portrait;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            if (portrait) {
                camera.setDisplayOrientation(90);
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
        }
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what, with arg1/arg2 the frame's width and
     * height and obj its bytes.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    Handler h = previewHandler;
                    if (h != null) {
                        h.obtainMessage(previewMessage, previewWidth, previewHeight, data).sendToTarget();
                        previewHandler = null;
                    }
                }
            });
        }
    }

    /**
     * When the focus has settled, handler gets message what (so the caller can ask again).
     */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = what;
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera cam) {
                        Handler h = autoFocusHandler;
                        if (h != null) {
                            h.sendEmptyMessageDelayed(autoFocusMessage, 1500L);
                            autoFocusHandler = null;
                        }
                    }
                });
            } catch (RuntimeException e) {
                // A camera without auto focus keeps its fixed focus.
            }
        }
    }
}
