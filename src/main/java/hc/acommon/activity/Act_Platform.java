/*
 * Main screen with four bottom tabs, each shown as a fragment in one container. onCreate and
 * onResume both call checkPermision, which either requests the permission set or runs init; the
 * permission callback runs init once all are granted. init shows the apps tab, sets up the
 * database, networking and Bluetooth service binding, and downloads an update info file in the
 * background whose header is compared with the installed version. Tab clicks set the radio buttons
 * and label colors and swap fragments by hiding the current one; back lets the web tab go back
 * first, otherwise two presses within two seconds quit.
 */
package hc.acommon.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.Bean_SoftManager;
import hc.acommon.bluetooth.BTReceiver;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.fragment.Frag_Apps;
import hc.acommon.fragment.Frag_Mine;
import hc.acommon.fragment.Frag_Rules;
import hc.acommon.fragment.Frag_WebSite;
import hc.acommon.path.DataPath;
import hc.acommon.presenter.Per_Act_Platform;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.uploadsocket.NetManager;
import hc.acommon.uploadsocket.interfaceNetOpListener;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_Permissions;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class Act_Platform extends Base_Activity<Act_Platform,Per_Act_Platform>  {

    /**
     * Each tab has a container, a radio button and a label; all three are click targets for the
     * same tab, and setRbCheck updates the button and the label.
     */
    @BindView(R.id.ll_Apps)
    LinearLayout m_ll_Apps;
    @BindView(R.id.ll_HCWebSite)
    LinearLayout m_ll_HCWebSite;
    @BindView(R.id.ll_Rules)
    LinearLayout m_ll_Rules;
    @BindView(R.id.ll_Mine)
    LinearLayout m_ll_Mine;
    @BindView(R.id.rb_Apps)
    RadioButton m_rb_Apps;
    @BindView(R.id.rb_HCWebSite)
    RadioButton m_rb_HCWebSite;
    @BindView(R.id.rb_Rules)
    RadioButton m_rb_Rules;
    @BindView(R.id.rb_Mine)
    RadioButton m_rb_Mine;
    @BindView(R.id.tv_Apps)
    TextView m_tv_Apps;
    @BindView(R.id.tv_HCWebSite)
    TextView m_tv_HCWebSite;
    @BindView(R.id.tv_Rules)
    TextView m_tv_Rules;
    @BindView(R.id.tv_Mine)
    TextView m_tv_Mine;

    /**
     * Each tab fragment is created on first use and then reused, so its instance and state survive
     * tab switches.
     */
    private Fragment mAppsFragment;
    private Fragment mWebSiteFragment;
    private Fragment mRulesFragment;
    private Fragment mMineFragment;
    /**
     * The fragment currently visible in the container; addOrShowFragment hides it before showing
     * another. It stays null until initView adds the apps tab.
     */
    private Fragment currentFragment;
    /**
     * Time in milliseconds of the back press that showed the exit hint; 0 means none yet, so the
     * first press always shows the hint.
     */
    private long firstTime = 0;

    private BTReceiver btReceiver;

    /**
     * Supplies the presenter used as mPresenter, whose initDb runs in init.
     */
    @Override
    protected Per_Act_Platform createPresenter() {
        return new Per_Act_Platform();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Util_Display.getInstance(this);
        // Called here and again in onResume, so while no permission request is needed init runs on
        // each of these calls.
        checkPermision();

        btReceiver = new BTReceiver(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_platform;
    }

    private void checkPermision(){
        // A true result leads to a permission request and defers init to
        // onRequestPermissionsResult; otherwise init runs at once.
        if (Util_Permissions.checkMorePermission(Util_Permissions.permissions,this)){
            Util_Permissions.requestOneOrMorePermissions(Util_Permissions.permissions,Util_Permissions.REQUEST_MORE_PERMISSIONS_RESULT_CODE,Act_Platform.this);
        }else {
            init();
        }
    }

    private void init(){
        // initView goes first so currentFragment is set before a tab click can reach
        // addOrShowFragment.
        initView();
        mPresenter.initDb();
        NetManager.getInstance().init(this.getApplicationContext());
        BlueServiceManager.bindService(this);
        updateSoftWave();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only request code 1 is handled; any other code is ignored.
            case 1:
                // 所有权限都已授予时才初始化
                for (int i =0;i<Util_Permissions.permissions.length;i++) {
                    // The loop stops at the first permission still missing, so init runs only when
                    // the last index is reached with all granted. For three permissions all
                    // granted, i reaches 2 and init runs; if the second is denied the loop breaks
                    // at i = 1. An empty permission list never runs init here.
                    if (ActivityCompat.checkSelfPermission(this, Util_Permissions.permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        break;
                    }else {
                        if (i == Util_Permissions.permissions.length - 1){
                            init();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initView(){
        // The isAdded check keeps a repeated init from adding the apps fragment twice, and
        // currentFragment is set only when it is actually added.
        if (mAppsFragment == null){
            mAppsFragment = new Frag_Apps();
        }

        if (!mAppsFragment.isAdded()){
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container,mAppsFragment)
                    .commit();
            currentFragment = mAppsFragment;
        }
    }

    private void addOrShowFragment(Fragment fragment){
        // Selecting the tab already shown does nothing.
        if (currentFragment == fragment){
            return;
        }
        // A fragment is added on its first visit and only shown afterwards, so each tab keeps its
        // instance and views; in both branches the current fragment, which initView must have set,
        // is hidden in the same transaction.
        if (!fragment.isAdded()) {    // 先判断是否被add过
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment).add(R.id.fragment_container, fragment)
                    .commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment).show(fragment)
                    .commit(); // 隐藏当前的fragment，显示下一个
        }
        // Updated right after commit, which runs asynchronously, so this field can briefly lead
        // the fragment manager's state.
        currentFragment = fragment;
    }

    /**
     * Each show method creates its fragment on the first call and passes it to addOrShowFragment;
     * the tab button state is set by onClick, not here.
     */
    public void showAppsFrag(){
        if (mAppsFragment == null){
            mAppsFragment = new Frag_Apps();
        }
        addOrShowFragment(mAppsFragment);
    }

    public void showWebSiteFrag(){
        if (mWebSiteFragment == null){
            mWebSiteFragment = new Frag_WebSite();
        }
        addOrShowFragment(mWebSiteFragment);
    }

    public void showRulesFrag(){
        if (mRulesFragment == null){
            mRulesFragment = new Frag_Rules();
        }
        addOrShowFragment(mRulesFragment);
    }

    public void showMineFrag(){
        if (mMineFragment == null){
            mMineFragment = new Frag_Mine();
        }
        addOrShowFragment(mMineFragment);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press is handled; repeats and the up event go to the
        // default dispatch.
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN&&event.getRepeatCount()==0){
            // Before init, currentFragment and all four fragments are null, so this branch matches
            // and back leads to exit.
            if (currentFragment == mAppsFragment ||currentFragment == mRulesFragment || currentFragment == mMineFragment){
                // The mine tab's progress display is closed before the exit check.
                if (currentFragment == mMineFragment){
                    ((Frag_Mine)mMineFragment).closeProgress();
                }
                exit();
            }else if (currentFragment == mWebSiteFragment){
                // back returns true when the web tab consumed the key, and the exit check is then
                // skipped.
                boolean backFlag = ((Frag_WebSite)mWebSiteFragment).back();
                if (backFlag){
                    return true;
                }
                exit();
            }
            // Every handled back press is consumed, so the default back behavior never finishes
            // the activity.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void exit(){
        // Two presses within 2000 ms quit: a press at 10000 ms records firstTime, one at 11500 ms
        // gives 1500 < 2000 and ends the process, while one at 12500 ms shows the hint again and
        // restarts the window.
        if ((System.currentTimeMillis() - firstTime) < 2000) {
            finish();
            // System.exit ends the whole process after finish, not only this activity.
            System.exit(0);
        } else {
            showToast("再按一次退出程序");
            firstTime = System.currentTimeMillis();
        }
    }

    @OnClick({R.id.ll_Apps, R.id.rb_Apps, R.id.tv_Apps,
            R.id.ll_HCWebSite,R.id.rb_HCWebSite,R.id.tv_HCWebSite,
            R.id.ll_Rules,R.id.rb_Rules,R.id.tv_Rules,
            R.id.ll_Mine,R.id.rb_Mine,R.id.tv_Mine})
    public void onClick(View v) {
        // The container, radio button and label of a tab all map to the same index: 0 apps, 1 web
        // site, 2 rules, 3 mine.
        if (v.getId() == R.id.ll_Apps || v.getId() == R.id.rb_Apps || v.getId() == R.id.tv_Apps){
            setRbCheck(0);
            showAppsFrag();
        }else if (v.getId() == R.id.ll_HCWebSite || v.getId() == R.id.rb_HCWebSite || v.getId() == R.id.tv_HCWebSite){
            setRbCheck(1);
            showWebSiteFrag();
        }else if (v.getId() == R.id.ll_Rules || v.getId() == R.id.rb_Rules || v.getId() == R.id.tv_Rules){
            setRbCheck(2);
            showRulesFrag();
        }else if (v.getId() == R.id.ll_Mine || v.getId() == R.id.rb_Mine || v.getId() == R.id.tv_Mine){
            setRbCheck(3);
            showMineFrag();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-checks on every resume, so permissions granted while the screen was paused lead to
        // init here.
        checkPermision();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with bindService in init.
        BlueServiceManager.unBind(this);
    }

    /**
     * Exactly one radio button is checked and its label gets color_FFC700, while the other three
     * get color_FFFFFF. Values outside 0 to 3 change nothing.
     */
    private void setRbCheck(int p) {
        switch (p) {
            case 0:
                m_rb_Apps.setChecked(true);
                m_tv_Apps.setTextColor(getResources().getColor(R.color.color_FFC700));
                m_rb_HCWebSite.setChecked(false);
                m_tv_HCWebSite.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Rules.setChecked(false);
                m_tv_Rules.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Mine.setChecked(false);
                m_tv_Mine.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 1:
                m_rb_Apps.setChecked(false);
                m_tv_Apps.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_HCWebSite.setChecked(true);
                m_tv_HCWebSite.setTextColor(getResources().getColor(R.color.color_FFC700));
                m_rb_Rules.setChecked(false);
                m_tv_Rules.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Mine.setChecked(false);
                m_tv_Mine.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 2:
                m_rb_Apps.setChecked(false);
                m_tv_Apps.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_HCWebSite.setChecked(false);
                m_tv_HCWebSite.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Rules.setChecked(true);
                m_tv_Rules.setTextColor(getResources().getColor(R.color.color_FFC700));
                m_rb_Mine.setChecked(false);
                m_tv_Mine.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 3:
                m_rb_Apps.setChecked(false);
                m_tv_Apps.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_HCWebSite.setChecked(false);
                m_tv_HCWebSite.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Rules.setChecked(false);
                m_tv_Rules.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                m_rb_Mine.setChecked(true);
                m_tv_Mine.setTextColor(getResources().getColor(R.color.color_FFC700));
                break;
        }
    }


    /**
     * 更新包装信息下载
     */

    public void updateSoftWave() {
        // Created on the calling thread and filled in by the worker thread just before the
        // download starts.
        ClasNetConfig con = new ClasNetConfig();
        Thread t = new Thread() {
            @Override
            public void run() {
                // Relative server path with backslash separators, and the local copy under the
                // update directory that readVersionInfo reads back.
                con.strServerPath = "UpdateFile\\PhoneUpdate\\HCPLATFORM\\UpdateInfo.txt";
                con.strClientFilePath = DataPath.UPDATE_PATH + "/UpdateInfo.txt";
                // On success the callback parses the downloaded file; failures and progress are
                // ignored, leaving the new-version flag unchanged.
                ClasNetOp.DownLoadFile(con,
                        new interfaceNetOpListener() {
                            @Override
                            public void onSuccess() {
                                // 解析版本号
                                readVersionInfo();
                            }

                            @Override
                            public void onFailure(String strError) {
                            }

                            @Override
                            public void onLoading(long total, long current) {
                            }
                        });
            }
        };
        t.start();
        ClasNetOp.m_bRun = false;
    }

    public void readVersionInfo() {
        // Same local path the download writes to.
        String strPath = DataPath.UPDATE_PATH + "/UpdateInfo.txt";
        List<String> mList = new ArrayList<>();

        // Read as GBK text. The first line is a header of slash-separated fields, the first being
        // the version; the remaining lines are kept as one block.
        try (BufferedReader bfr = new BufferedReader(new InputStreamReader(
                    new FileInputStream(strPath), "gbk"))) {
            StringBuffer sb = new StringBuffer();
            String[] var = null;
            String strInfo = bfr.readLine();
            if (strInfo != null) {
                var = strInfo.split("/");
            } else {
                // An empty file becomes a two-field header, which fails the three-field check
                // below, so no version entry is added.
                strInfo = "test" + "/" + "test";
                var = strInfo.split("/");
            }
            // Only the first three fields are taken; a header like 2.1/a/b/c keeps 2.1, a and b.
            if (var.length >= 3) {
                mList.add(var[0].trim());    // 版本号
                mList.add(var[1].trim());
                mList.add(var[2].trim());
            }
            // 一行一行读取数据
            while ((strInfo = bfr.readLine()) != null) {
                sb.append(strInfo + "\r\n");
            }
            // Lines after the header are joined with CRLF and trimmed into one entry, which is
            // added even when the header was short.
            mList.add(sb.toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A size above 3 means the header had its three fields plus the text block, for example
        // [2.1, a, b, notes]; a short header leaves only the block, and the check is skipped.
        if (mList.size() > 3) {
            // Versions are compared part by part as numbers. For example, "2.1" is newer than
            // installed "2.0.9", so the flag is set.
            if (Bean_SoftManager.compareVersion(mList.get(0), Bean_SoftManager.getVersion(this)) > 0) {
                // The flag is only set to true here, never cleared.
                AppDatPara.isHaveNewVer = true;
            }
        }
    }
}
