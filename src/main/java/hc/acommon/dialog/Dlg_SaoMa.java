/*
 * Scans a barcode with the camera, hands the text to an OnResultListener, then closes the dialog.
 * initView initialises CameraManager and registers for preview surface callbacks. The first
 * surfaceChanged opens the camera and creates a CaptureDialogHandler initialised with this dialog.
 * A decoded Result comes in through handleDecode, and the public accessors expose the viewfinder
 * overlay and the handler. dismiss and surfaceDestroyed both stop the handler before closing the
 * camera driver, so the camera is released whichever of them runs.
 */
package hc.acommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.fenletro.app.zxing.camera.CameraManager;
import com.fenletro.app.zxing.decoding.CaptureDialogHandler;
import com.fenletro.app.zxing.view.ViewfinderDialogView;

import hc.R;
import hc.acommon.base.Base_Dlg;
import hc.acommon.utils.Util_Toast;

import java.io.IOException;
import java.util.Vector;

public class Dlg_SaoMa extends Base_Dlg implements SurfaceHolder.Callback {
    @BindView(R.id.bt_saoMa_exit)       Button               bt_saoMa_exit;
    @BindView(R.id.sfv_saoMa_viewfinder)ViewfinderDialogView sfv_saoMa_viewfinder;

    /**
     * Created by initCamera and set back to null by dismiss or surfaceDestroyed. decodeFormats and
     * characterSet are passed to it while they are still null.
     */
    private CaptureDialogHandler handler;
    private OnResultListener     onResultListener;
    private boolean              hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String                characterSet;
    /**
     * A message with what 111 carries the scanned text in obj. It goes to the listener, if one is
     * set, and the dialog closes, the same outcome as a non-empty handleDecode.
     */
    private Handler               mH = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                if (onResultListener != null) {
                    onResultListener.onResult((String) msg.obj);
                }
                dismiss();
            }
        }
    };

    public Dlg_SaoMa(@NonNull Context context) {
        super(context);
    }

    public Dlg_SaoMa(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public Dlg_SaoMa(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void initView() {
        CameraManager.init(mContext, true);
        hasSurface = false;
        SurfaceView        surfaceView   = (SurfaceView) findViewById(R.id.sfv_saoMa_preview);
        SurfaceHolder      surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // surface已存在，直接初始化camera
            initCamera(surfaceHolder);
        } else {
            // 注册callback，等待surfaceChanged()来初始化camera
            surfaceHolder.addCallback(this);
            // Older platform versions need push buffers for a camera preview surface; newer ones
            // set this automatically.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
    }

    /**
     * If opening the driver throws, this returns without creating a handler, so no decoding runs
     * and getHandler stays null. The handler is created once and kept until dismiss or
     * surfaceDestroyed clears it.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // 打开Camera硬件设备
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            Util_Toast.showToast(mContext, "相机打开失败");
            return;
        } catch (RuntimeException e) {
            Util_Toast.showToast(mContext, "相机打开失败");
            return;
        }
        if (handler == null) {
            // 创建handler
            handler = new CaptureDialogHandler();
            handler.init(this, decodeFormats, characterSet);
        }
    }

    /**
     * 解析二维码的返回值
     *
     * @param rawResult 返回结果
     * @param barcode   mbitmap
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        String result = rawResult.getText();
        // An empty decode only shows a toast and leaves the dialog open. Any other text goes to
        // the listener, if set, and then the dialog closes.
        if (result.equals("")) {
            Util_Toast.showToast(mContext, "扫码失败");
        } else {
            if (onResultListener != null) {
                onResultListener.onResult(result);
            }
            dismiss();
        }
    }

    /**
     * 设置结果回调函数
     */
    public void setOnResultListener(OnResultListener onLoginListener) {
        // May be null. In that case a scan still closes the dialog but reports nothing.
        this.onResultListener = onLoginListener;
    }

    public ViewfinderDialogView getViewfinderView() {
        return sfv_saoMa_viewfinder;
    }

    public void drawViewfinder() {
        sfv_saoMa_viewfinder.drawViewfinder();

    }

    /**
     * Null until the camera opens, and null again after dismiss or surfaceDestroyed.
     */
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // surfaceChanged can be called more than once for a surface. The flag makes only the first
        // call open the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag lets a recreated surface open the camera again. The handler is stopped
        // before the driver is closed, in the same order as in dismiss.
        hasSurface = false;
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @OnClick(R.id.bt_saoMa_exit)
    public void onClick(View view) {
        if (view.getId() == R.id.bt_saoMa_exit) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Back, the exit button and a scan result all end up here, since Dialog.cancel dismisses.
        // So each of them stops decoding and closes the camera driver before the window goes.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        super.dismiss();
    }

    @Override
    protected int setLayout() {
        return R.layout.dlg_saoma;
    }

    /**
     * Receives the non-empty scanned text just before the dialog closes.
     */
    public interface OnResultListener {
        void onResult(String result);
    }


}
