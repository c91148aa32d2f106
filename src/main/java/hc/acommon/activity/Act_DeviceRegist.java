/*
 * Runs device registration or editing of an existing device, chosen by whether the launching
 * intent carries a "JZDeviceInfo" extra. onCreate reads that extra into mDeviceInfo, then sets the
 * title bar and button visibility for the chosen mode. The visible button passes the three field
 * texts and mDeviceInfo to the presenter's registOrSaveDev. In edit mode the title's function text
 * calls delDevice. Back, from the title bar or the hardware key, simply finishes the activity.
 */
package hc.acommon.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.DeviceInfo;
import hc.acommon.presenter.Per_Act_DeviceRegist;

public class Act_DeviceRegist extends Base_Activity<Act_DeviceRegist, Per_Act_DeviceRegist> implements View.OnClickListener{
    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;
    @BindView(R.id.et_DeviceNum)
    EditText m_et_DeviceNum;
    @BindView(R.id.et_RegistCode)
    EditText m_et_RegistCode;
    @BindView(hc.platform.R.id.et_UserName)
    EditText m_et_UserName;
    @BindView(R.id.bt_Regist)
    Button m_bt_Regist;
    @BindView(R.id.bt_Save)
    Button m_bt_Save;
    /**
     * Set once in onCreate and not reassigned in this class, so the mode stays fixed for the
     * activity's life.
     */
    private DeviceInfo mDeviceInfo;//是否是编辑状态，不为null即表示是编辑状态

    @Override
    protected Per_Act_DeviceRegist createPresenter() {
        return new Per_Act_DeviceRegist();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result selects register mode; the key must match the one the launching screen
        // used when it put the extra.
        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("JZDeviceInfo");
        if (mDeviceInfo == null) {
            initRegistTitle();
            initView(false);
        } else {
            initEditTitle();
            initView(true);
        }

    }

    private void initRegistTitle() {
        m_zview_Act_Title.setTitle("仪器注册");
        m_zview_Act_Title.setTvText("　　");
        m_zview_Act_Title.setBackVisible(true);
        // The function area is hidden in register mode, so delete can only be reached through
        // initEditTitle.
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

    private void initEditTitle() {
        m_zview_Act_Title.setTitle("编辑");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setFunctionVisible(true, 0, "删除", 0, 0);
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

        m_zview_Act_Title.setTvFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the record as it was loaded, not the edited field texts, so the deletion
                // targets the original device.
                mPresenter.delDevice(mDeviceInfo);
            }
        });
    }

    private void initView(boolean bEditDev) {
        if (bEditDev) {
            // Concatenating with "" turns the getter's value into a String, so a null reference
            // shows up as the text "null".
            m_et_DeviceNum.setText(mDeviceInfo.getStrDeviceNum() + "");
            m_et_RegistCode.setText(mDeviceInfo.getStrRegistCode() + "");
            m_et_UserName.setText(mDeviceInfo.getStrUserName() + "");
            // Only one of the two buttons is visible per mode, so in practice onClick sends true
            // from register mode and false from edit mode.
            m_bt_Regist.setVisibility(View.GONE);
            m_bt_Save.setVisibility(View.VISIBLE);
        } else {
            m_bt_Regist.setVisibility(View.VISIBLE);
            m_bt_Save.setVisibility(View.GONE);
        }
    }


    /**
     * 拦截按键事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent dispatchKeyEvent) {
        // Only the first ACTION_DOWN of a back press calls back(). The event still goes on to
        // super afterwards, so the default back handling runs as well.
        if (dispatchKeyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                && dispatchKeyEvent.getAction() == KeyEvent.ACTION_DOWN // 按键按下
                && dispatchKeyEvent.getRepeatCount() == 0// 是短按。
        ) {
            back();
        }


        return super.dispatchKeyEvent(dispatchKeyEvent);
    }


    /**
     * 退出方法
     */
    private void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_deviceregist;
    }


    @Override
    @OnClick({R.id.bt_Regist, R.id.bt_Save})
    public void onClick(View v) {
        // Both cases pass mDeviceInfo, which is null in register mode and the loaded record in
        // edit mode, together with the current texts of the three fields.
        switch (v.getId()) {
            case R.id.bt_Regist:
                mPresenter.registOrSaveDev(true, mDeviceInfo, m_et_DeviceNum.getText().toString(),
                        m_et_RegistCode.getText().toString(), m_et_UserName.getText().toString());
                break;
            case R.id.bt_Save:
                mPresenter.registOrSaveDev(false, mDeviceInfo, m_et_DeviceNum.getText().toString(),
                        m_et_RegistCode.getText().toString(), m_et_UserName.getText().toString());
                break;
        }
    }

}
