/*
 * Shows the start screen with a sliding logo and asks for the permissions listed in
 * Util_Permissions. Only after they are granted does it set up the app and open Act_Platform. The
 * request made in onCreate returns through onRequestPermissionsResult under code 1, which calls
 * init. init prepares the database through the presenter, starts NetManager and binds the
 * Bluetooth service before starting the next activity.
 */
package hc.acommon.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.presenter.Per_Act_Start;
import hc.acommon.uploadsocket.NetManager;
import hc.acommon.utils.Util_Permissions;

/**
 * 初始化页面
 */

public class Act_Start extends Base_Activity<Act_Start, Per_Act_Start> {


    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @Override
    protected Per_Act_Start createPresenter() {
        return new Per_Act_Start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iv_logo.startAnimation(moveToViewLocation());
        ActivityCompat.requestPermissions(this, Util_Permissions.permissions, 1);
    }


    /**
     * 从底部移向本身位置
     */
    public static TranslateAnimation moveToViewLocation() {
        // Y moves from one view height below the final place to the final place, and X stays
        // still. For example, a 120-pixel logo starts 120 pixels lower and slides up over 500 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_start;
    }

    private void init() {
        mPresenter.initDb();
        NetManager.getInstance().init(getApplicationContext());
        // 绑定服务
        BlueServiceManager.bindService(this);
        startActivity(new Intent(this, Act_Platform.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first grant result is checked. When it is denied, or the array comes
                // back empty, init never runs and the app stays on this screen.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    init();
                }
                break;
            }
            default:
                break;
        }
    }


}
