/*
 * Shows a page with a code image to scan and lets the user save that image to the device's picture
 * folder. onCreate sets up the title bar; its two back controls and the back key all finish the
 * activity. The save button reaches onClick, which calls saveErWeiCode. That method writes the
 * bundled drawable as a JPEG under DataPath.ExtSD_PATH/DCIM, registers it with the media store and
 * reports the result with a toast.
 */
package hc.acommon.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.base.Base_Activity;
import hc.acommon.path.DataPath;
import hc.acommon.presenter.Per_Act_WeiXinFocus;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 扫描微信二维码，关注公众平台
 */

public class Act_WeiXinFocus extends
        Base_Activity<Act_WeiXinFocus, Per_Act_WeiXinFocus> implements
        View.OnClickListener {
    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;
    @BindView(R.id.bt_SaveErWeiCode)
    Button m_bt_SaveErWeiCode;

    @Override
    protected Per_Act_WeiXinFocus createPresenter() {
        return new Per_Act_WeiXinFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    /**
     * TODO: 表头
     */
    private void initTitle() {
        m_zview_Act_Title.setTitle("微信公众平台");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setFunctionVisible(false, 0, "", 0, 0);

        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Only the first key-down of a back press closes the page; repeats and key-up
                // events just pass on to the default handling.
                if (event.getRepeatCount() == 0) {
                    back();
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 返回上层页面
     */
    private void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_weixinfocus;
    }

    /**
     * 保存二维码
     */
    private void saveErWeiCode() {
        Drawable drawable = getResources().getDrawable(R.mipmap.iv_erweima);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        try {
            String fileName = DataPath.ExtSD_PATH + File.separator + "DCIM"
                    + File.separator + "hcErWeiCode.jpg";
            File file = new File(fileName);
            // Any earlier copy is deleted first, so each save replaces the same hcErWeiCode.jpg
            // instead of adding another file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 40 on the 0 to 100 JPEG scale gives a small file at the cost of detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
            // Adds the image to the media store. The broadcast then asks the scanner to look at
            // the saved file.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), "", "");
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
            // Flushing and closing happen after the media calls, in this order. An exception from
            // any earlier step jumps straight to the catch.
            fos.flush();
            fos.close();
            showToast("已保存");
        } catch (Exception e) {
            // Any failure is logged and reported to the user. The "已保存" toast appears only when
            // every step above succeeds.
            e.printStackTrace();
            showToast("保存失败");
        }
    }

    @OnClick(R.id.bt_SaveErWeiCode)
    @Override
    public void onClick(View v) {
        // Only the save button id is handled; any other view id falls through to the empty
        // default.
        switch (v.getId()) {
            case R.id.bt_SaveErWeiCode:
                saveErWeiCode();
                break;
            default:
                break;
        }
    }
}
