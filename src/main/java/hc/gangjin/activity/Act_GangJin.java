/*
 * Hosts two fragments, Frag_GJGouJian and Frag_GJSetting, in fragment_container under a two-tab
 * bottom bar. Each tab is made of a layout, a radio button and a text view. onCreate starts
 * location, prepares the bound Bluetooth service and sets BlueService.mbConnBTAgain, which
 * onDestroy clears along with isCanGJChangData. Tabs switch by hiding and showing fragments, so
 * both stay alive, and currentFragment tracks the visible one. The back key goes to the GouJian
 * fragment while it is visible and finishes the activity otherwise.
 */
package hc.gangjin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Application;
import hc.acommon.bean.Bean_Para;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.constant.Const_Para;
import hc.acommon.utils.Util_BaiDuMap;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.fragment.Frag_GJGouJian;
import hc.gangjin.fragment.Frag_GJSetting;
import hc.gangjin.presenter.Per_Act_GangJin;

public class Act_GangJin extends Base_Activity<Act_GangJin, Per_Act_GangJin> {


    @BindView(R.id.ll_GouJian)
    LinearLayout             m_ll_GouJian;
    @BindView(R.id.ll_Setting)
    LinearLayout             m_ll_Setting;
    @BindView(R.id.rb_GouJian)
    RadioButton              m_rb_GouJian;
    @BindView(R.id.rb_Setting)
    RadioButton              m_rb_Setting;
    @BindView(R.id.tv_GouJian)
    TextView                 m_tv_GouJian;
    @BindView(R.id.tv_Setting)
    TextView      m_tv_Setting;
    @BindView(R.id.rg_goujianButtomV)
    RadioGroup    rg_goujianButtomV;


    /**
     * The two tab fragments, each created when it is first needed or taken from a restored
     * fragment.
     */
    private Fragment mFrag_GouJian, mSettingFragment;
    /**
     * The fragment that addOrShowFragment hides on the next switch.
     */
    private Fragment currentFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.act_gangjin;
    }

    @Override
    protected Per_Act_GangJin createPresenter() {
        return new Per_Act_GangJin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util_BaiDuMap.getInstance().initLocation(getApplicationContext(), null);
        Util_BaiDuMap.getInstance().startLocation();
        if (BlueServiceManager.bindService != null) {
            // The socket is closed only when a device name longer than 2 characters is present and
            // does not contain the selected app's APPS_INFO entry.
            if (BlueServiceManager.bindService.getBTName().length() > 2 && !BlueServiceManager.bindService.getBTName().contains(Const_Para.APPS_INFO[Bean_Para.nSelAppIndex][2])) {
                BlueServiceManager.bindService.closeSocket();
            }
            // Scanning starts whether or not the socket was closed.
            BlueServiceManager.bindService.startScan();
        }
        BlueService.mbConnBTAgain = true;
        initView();
    }


    private void initView() {
        // After recreation the fragment manager already holds restored fragments. They are reused
        // here so no duplicates are added, and the visible one becomes current with its tab
        // checked.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof Frag_GJGouJian) { mFrag_GouJian = f; }
            else if (f instanceof Frag_GJSetting) { mSettingFragment = f; }
            else { continue; }
            if (!f.isHidden()) { currentFragment = f; setRbCheck(f == mFrag_GouJian ? 0 : 1); }
        }
        if (mFrag_GouJian == null) { mFrag_GouJian = new Frag_GJGouJian(); }
        // On a fresh start nothing is added yet, so GouJian is added and tab 0 is selected.
        if (!mFrag_GouJian.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFrag_GouJian).commit();
            currentFragment = mFrag_GouJian;
            setRbCheck(0);
        }
    }

    @Override
    protected void onResume() {
        GangJinGJInfo.getInstance(true);
        super.onResume();
    }

    private void addOrShowFragment(Fragment show) {
        // Returning early avoids an empty transaction, and it keeps hide(currentFragment) from
        // hiding the very fragment that is to be shown.
        if (currentFragment == show) { return; }
        if (!show.isAdded()) {
            // Hide and add happen in one transaction, so the old fragment keeps its state while
            // hidden.
            getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.fragment_container, show).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(show).commit();
        }
        currentFragment = show;
    }

    public void showGouJianFrag() {
        if (mFrag_GouJian == null) { mFrag_GouJian = new Frag_GJGouJian(); }
        addOrShowFragment(mFrag_GouJian);
    }

    public void showSettingFrag() {
        if (mSettingFragment == null) { mSettingFragment = new Frag_GJSetting(); }
        // This first ensures GouJian is added. If Settings is current, this call hides Settings
        // and shows GouJian, and the next call swaps back; the net result is Settings visible and
        // GouJian hidden.
        addOrShowFragment(mFrag_GouJian);
        addOrShowFragment(mSettingFragment);
    }

    /*物理按键*/
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            // Only the first ACTION_DOWN is handled, so holding the key does not repeat back().
            // Other back events fall through to super.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                if (currentFragment == mFrag_GouJian && mFrag_GouJian != null) {
                    ((Frag_GJGouJian) mFrag_GouJian).back();
                } else {finish();}
                // The event is consumed in both branches, so the default back handling never runs
                // as well.
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.ll_GouJian, R.id.rb_GouJian, R.id.tv_GouJian, R.id.ll_Setting, R.id.rb_Setting, R.id.tv_Setting})
    public void onClick(View view) {
        // The three views of a tab share one action: check the tab, then show its fragment.
        if (view.getId() == R.id.ll_GouJian || view.getId() == R.id.rb_GouJian || view.getId() == R.id.tv_GouJian) {
            setRbCheck(0);
            showGouJianFrag();
        } else if (view.getId() == R.id.ll_Setting || view.getId() == R.id.rb_Setting || view.getId() == R.id.tv_Setting) {
            setRbCheck(1);
            showSettingFrag();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flags that onCreate and other screens set for this activity's lifetime.
        BlueService.mbConnBTAgain = false;
        Base_Application.getInstance().isCanGJChangData = false;
    }

    /**
     * Index 0 checks GouJian and colors its text color_FFC700; index 1 does the same for Settings.
     * Any other value changes nothing.
     */
    public void setRbCheck(int nIndex) {
        switch (nIndex) {
            case 0:
                m_rb_GouJian.setChecked(true);
                m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFC700));
                m_rb_Setting.setChecked(false);
                m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 1:
                m_rb_GouJian.setChecked(false);
                m_tv_GouJian.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Setting.setChecked(true);
                m_tv_Setting.setTextColor(getResources().getColor(R.color.color_FFC700));
                break;
        }
    }

    /**
     * Lets the fragments hide or restore the whole tab bar.
     */
    public void hideOrNotButtomView(boolean bHide) {
        if (bHide) {
            rg_goujianButtomV.setVisibility(View.GONE);
        } else {
            rg_goujianButtomV.setVisibility(View.VISIBLE);
        }
    }
}
