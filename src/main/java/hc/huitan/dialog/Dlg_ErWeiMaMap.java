/*
 * Shows a full-screen dialog with no title bar that holds a QR code image. onCreate sets the
 * window flags, inflates the layout, binds iv_erWeiMaImage, builds a 300 by 300 bitmap from a
 * fixed text and hands it to Glide. onDetachedFromWindow releases the binding, which clears the
 * view field.
 */
package hc.huitan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import hc.R;
import hc.acommon.utils.EncodingUtils;

public class Dlg_ErWeiMaMap extends Dialog {


    @BindView(R.id.iv_erWeiMaImage)
    ImageView iv_erWeiMaImage;
    private Context mContext;

    private Unbinder mBind;

    public Dlg_ErWeiMaMap(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去除标题栏

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dlg_erweima_map);
        super.onCreate(savedInstanceState);

        mBind = ButterKnife.bind(this);
        Bitmap bitmap=EncodingUtils.createQRCode("回弹 \n 检测信息\n 检测信息\n 检测信息",300,300, null);
        Glide.with(mContext).load(bitmap).into(iv_erWeiMaImage);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check and reset stop a second detach from calling unbind again, which would
        // throw.
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }

    }
}
