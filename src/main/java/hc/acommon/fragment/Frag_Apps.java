/*
 * After the layout is inflated, onActivityCreated sets up the banner and fills the grid with the
 * app records returned by DaoUtils.querySelAppsInfo(true). When a grid item is tapped, its app
 * name is matched against the second column of Const_Para.APPS_INFO. The matching row's first
 * column is stored in Bean_Para.nSelAppIndex, and the app's activity is started one second later.
 * The "more" view opens Act_AllApps with request code 0; when a result with code 0 comes back, the
 * list is reloaded and pushed into the adapter.
 */
package hc.acommon.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.IconHintView;

import hc.R;
import hc.acommon.activity.Act_AllApps;
import hc.acommon.adapter.Adt_Act_Platform;
import hc.acommon.adapter.Adt_Frag_Apps;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Fragment;
import hc.acommon.bean.AppInfo;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.presenter.Per_Frag_Apps;
import hc.acommon.utils.Util_Button;
import hc.diyingbian.activity.Act_DYBUpload;
import hc.gangjin.activity.ActGangJin;
import hc.huitan.activity.Act_HuiTan;
import hc.jingzai.activity.Act_JingZai;
import hc.laba.activity.Act_LaBa;
import hc.louban.activity.Act_LouBan;

import java.util.List;

/**
 * Shows a rolling banner and a grid of selected apps. Tapping a grid item opens that app's
 * activity after a one-second delay, unless the fragment has left its activity by then.
 */
@SuppressLint("ValidFragment")
public class Frag_Apps  extends Base_Fragment<Frag_Apps, Per_Frag_Apps> implements AdapterView.OnItemClickListener {
    @BindView(R.id.roll_view_pager)
    RollPagerView mRollViewPager;
    private Adt_Frag_Apps mFragAppsAdapter;
    @BindView(R.id.gv_AppsInfo)
    GridView m_gv_AppsInfo;//应用图标
    @BindView(R.id.tv_More)
    TextView tv_More;//更多按钮
    /**
     * onItemClick uses the grid position as an index into this list, so the list must stay in step
     * with the data the adapter shows.
     */
    private List<AppInfo> mAppsInfoList;

    @Override
    protected Per_Frag_Apps createPresenter() {
        return new Per_Frag_Apps();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_apps,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both calls dereference the bound view fields, so those fields must already be set when
        // onActivityCreated runs.
        initView();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void initView () {
        // The banner waits 3000 ms between pages and animates each page change over 500 ms.
        mRollViewPager.setPlayDelay(3000);
        mRollViewPager.setAnimationDurtion(500);
        mRollViewPager.setAdapter(new Adt_Act_Platform(mRollViewPager));
        // getDimension returns a pixel value as a float, and the cast truncates it to whole pixels
        // for the hint icon size.
        mRollViewPager.setHintView(new IconHintView(this.getContext(),
                R.mipmap.iv_rollview_sel,
                R.mipmap.iv_rollview_unsel,(int)getResources().getDimension(R.dimen.xhdpi_25dp)));
    }

    private void initData() {
        mAppsInfoList = DaoUtils.getSingleTon().querySelAppsInfo(true);
        mFragAppsAdapter = new Adt_Frag_Apps(this.getContext(), mAppsInfoList);
        m_gv_AppsInfo.setAdapter(mFragAppsAdapter);
        m_gv_AppsInfo.setOnItemClickListener(this);
    }

    /**
    @brief 事件回调
    @param parent： parent
    @param view：view
    @param position：位置
    @param id：id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap that comes too soon after the previous one is dropped, so no second timer is
        // started for the same app.
        if(Util_Button.getInstance().isFastDoubleClick()) {
            return;
        }
        // A null or empty list ignores the tap; otherwise the position is used as an index without
        // a bounds check.
        if(null != mAppsInfoList && mAppsInfoList.size() > 0) {
            //跳转
            String appName = mAppsInfoList.get(position).getStrAppName();
            if(appName.equals(Const_Para.APPS_INFO[0][1])) {//低应变
                // Integer.valueOf parses the first column of the row; a non-numeric value would
                // throw NumberFormatException.
                Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[0][0]);
                // onTick is empty, so this 1000 ms timer with 100 ms ticks only acts as a
                // one-second delay before the launch.
                CountDownTimer countDownTimer = new CountDownTimer(1000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // The fragment can be detached during the delay; getContext would then
                        // return null, so the launch is skipped.
                        if (!isAdded()) return;
                        Intent intent = new Intent(getContext(), Act_DYBUpload.class);
                        // REORDER_TO_FRONT brings an existing instance of the activity in the task
                        // to the front instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                };
                countDownTimer.start();
            }else if(appName.equals(Const_Para.APPS_INFO[1][1])) {//回弹
                Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[1][0]);
                CountDownTimer countDownTimer = new CountDownTimer(1000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (!isAdded()) return;
                        Intent intent = new Intent(getContext(), Act_HuiTan.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                };
                countDownTimer.start();
            }else if(appName.equals(Const_Para.APPS_INFO[2][1])) {//钢筋
                Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[2][0]);
                CountDownTimer countDownTimer = new CountDownTimer(1000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (!isAdded()) return;
                        // Unlike the other branches, no REORDER_TO_FRONT flag is added here.
                        startActivity(new Intent(getContext(), ActGangJin.class));
                    }
                };
                countDownTimer.start();
            }else if(appName.equals(Const_Para.APPS_INFO[3][1])) {//楼板
                Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[3][0]);
                CountDownTimer countDownTimer = new CountDownTimer(1000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (!isAdded()) return;
                        Intent intent = new Intent(getContext(), Act_LouBan.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                };
                countDownTimer.start();
            }else if(appName.equals(Const_Para.APPS_INFO[4][1])) {//拉拔
                Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[4][0]);
                CountDownTimer countDownTimer = new CountDownTimer(1000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (!isAdded()) return;
                        Intent intent = new Intent(getContext(), Act_LaBa.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                };
                countDownTimer.start();
            }else if(appName.equals(Const_Para.APPS_INFO[5][1])) {//声波
                //提示开启热点
                ((Base_Activity)getActivity()).alertDialog(getContext(), "请开启手机热点！\n超声波数据上传需要连接手机热点！");
            }else if(appName.equals(Const_Para.APPS_INFO[6][1])) {//静载
                Bean_Para.nSelAppIndex = Integer.valueOf(Const_Para.APPS_INFO[6][0]);
                CountDownTimer countDownTimer = new CountDownTimer(1000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (!isAdded()) return;
                        Intent intent = new Intent(getContext(), Act_JingZai.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                };
                countDownTimer.start();
            }
        }
    }
    /**
    @brief 界面数据更新
     */
    private void updateData() {
        if(null != mAppsInfoList) {
            // The old list is emptied before the field points to a freshly queried list.
            mAppsInfoList.clear();
        }
        mAppsInfoList = DaoUtils.getSingleTon().querySelAppsInfo(true);
        // If initData has not run yet, the adapter is null and only the field is replaced.
        if(null != mFragAppsAdapter) {
            mFragAppsAdapter.setData(mAppsInfoList);
        }
    }
    /**
    @brief 同步更新
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 equals Activity.RESULT_CANCELED. So returning from Act_AllApps with Back
        // and no result set (request 0, result 0) still reloads the grid.
        if (requestCode == 0 && resultCode == 0) {
            updateData();
        }
    }

    /**
     * 按钮事件
     */
    @OnClick({R.id.tv_More})
    public void onClick(View view) {
        // Only tv_More is handled. Its clicks arrive here through the binder's debouncing
        // listener.
        switch (view.getId()) {
            case R.id.tv_More://更多
                Intent intent = new Intent(this.getContext(), Act_AllApps.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Request code 0 is the value that onActivityResult checks before it reloads the
                // list.
                startActivityForResult(intent, 0);
                break;
        }
    }
}
