/*
 * Drives a barcode scan for Dlg_SaoMa as a loop between two threads. init sets the zxing hints,
 * starts a worker HandlerThread, starts the camera preview and asks CameraManager for one preview
 * frame addressed to the worker's handler. The worker decodes that frame and answers this
 * main-thread handler with DECODE_SUCCEEDED or DECODE_FAILED: a failure requests the next frame,
 * and a success clears running and passes the Result to the dialog. Auto focus runs its own loop
 * through AUTO_FOCUS messages. CameraManager.init must have run before init, and openDriver too,
 * or no frame is ever delivered; quitSynchronously ends both loops.
 */
package com.fenletro.app.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.fenletro.app.zxing.camera.CameraManager;
import com.fenletro.app.zxing.view.ViewfinderDialogResultPointCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

import hc.acommon.dialog.Dlg_SaoMa;

/**
 * Runs the scan of Dlg_SaoMa: starts the preview, decodes preview frames one at a time on a worker
 * thread with zxing, and hands the first decoded code to Dlg_SaoMa.handleDecode on the main
 * thread. A frame without a code asks for the next one.
 */
public final class CaptureDialogHandler extends Handler {

    /**
     * Message codes: DECODE goes to the worker thread's handler, and the other three come back to
     * this handler on the main thread.
     */
    public static final int DECODE = 1;
    public static final int DECODE_SUCCEEDED = 2;
    public static final int DECODE_FAILED = 3;
    public static final int AUTO_FOCUS = 4;

    private Dlg_SaoMa dialog;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Used only on the decode thread once init has set its hints, and one frame at a time.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * False before init, after the first successful decode and after quitSynchronously; while it
     * is false handleMessage drops every message, which stops both the frame loop and the focus
     * loop.
     */
    private boolean running;

    /**
     * Bound to the main looper, so handleMessage and the dialog callback run on the UI thread
     * whichever thread creates the handler.
     */
    public CaptureDialogHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * @param decodeFormats null reads QR and the common 1D/2D codes
     * @param characterSet  null lets zxing guess the text's encoding
     */
    public void init(Dlg_SaoMa dialog, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.dialog = dialog;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // An empty Vector falls back to the default format set, just as null does.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE,
                    BarcodeFormat.DATA_MATRIX, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                    BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A));
        } else {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // The callback lets zxing report candidate points during a decode so the viewfinder can
        // draw them; without a viewfinder the hint is left out.
        if (dialog.getViewfinderView() != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                    new ViewfinderDialogResultPointCallback(dialog.getViewfinderView()));
        }
        reader.setHints(hints);

        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // Built on the new thread's looper, so decode runs there and not on the main thread.
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        running = true;
        // The preview has to be running before restartPreviewAndDecode, because CameraManager
        // ignores frame and focus requests while it is not previewing.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    /** On the decode thread: one frame, answered to the main thread. */
    void decode(byte[] data, int width, int height) {
        // A null frame is treated like a frame without a code and leads to a request for the next
        // frame.
        Result result = null;
        if (data != null) {
            // The whole frame is the crop (left 0, top 0, full width and height) and it is not
            // mirrored; for example, a 640x480 NV21 frame gives a 640x480 luminance source taken
            // from its first 640*480 bytes.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    0, 0, width, height, false);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException re) {
                // no code in this frame
            } finally {
                // Runs after every attempt, found or not, so state kept by decodeWithState does
                // not carry over into the next frame.
                reader.reset();
            }
        }
        if (result != null) {
            // Sent from the decode thread to this handler, so the result is handled on the main
            // thread.
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            sendEmptyMessage(DECODE_FAILED);
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Drops replies that were already queued when the scan ended, for example a delayed
        // AUTO_FOCUS arriving after a success.
        if (!running) {
            return;
        }
        switch (message.what) {
            case AUTO_FOCUS:
                CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                break;
            case DECODE_SUCCEEDED:
                // Cleared before the result is handed over, so any AUTO_FOCUS still queued is
                // ignored and the dialog gets one result.
                running = false;
                dialog.handleDecode((Result) message.obj, null);
                break;
            case DECODE_FAILED:
                // The next frame is requested only after the last one has been decoded, so at most
                // one frame is in flight.
                CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                break;
            default:
                break;
        }
    }

    private void restartPreviewAndDecode() {
        // Starts both loops: one frame goes to the decode thread, and one focus request comes back
        // as AUTO_FOCUS after CameraManager's delay.
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        dialog.drawViewfinder();
    }

    public void quitSynchronously() {
        running = false;
        // Stopping the preview also drops the handlers that CameraManager holds for a pending
        // frame or focus reply, so a callback that fires later finds no handler.
        CameraManager.get().stopPreview();
        if (decodeThread != null) {
            // quit discards any DECODE messages still waiting on the worker, and join then waits
            // at most 500 ms for a decode already in progress.
            decodeThread.quit();
            try {
                decodeThread.join(500L);
            } catch (InterruptedException e) {
                // continue
            }
        }
        // Removes replies that were posted before the thread stopped, including a result from a
        // decode that finished during the join.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(AUTO_FOCUS);
    }
}
