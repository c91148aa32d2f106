/*
 * Screen showing two grids of apps, "my apps" and "more apps", with loading and editing delegated
 * to a Per_Act_AllApps presenter. onCreate sets up the title bar and calls mPresenter.initData.
 * initView builds both grid adapters from two lists, and updateAppsList later replaces their data.
 * An edit mode is switched by the edit and confirm buttons. It swaps which button shows, reveals
 * the move hint, enables long touch on the my-apps grid and puts its adapter into editing. Whether
 * the edit button is visible is what tells a tap on a my-apps cell to launch the app or to edit
 * it.
 */
package hc.acommon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;

import hc.R;
import hc.acommon.ZView.ZViewGridView;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.adapter.Adt_Act_AllApps_MoreApp;
import hc.acommon.adapter.Adt_Act_AllApps_MyApp;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.AppInfo;
import hc.acommon.presenter.Per_Act_AllApps;

import java.util.List;

/**
 * 所有应用
 */
public class Act_AllApps extends Base_Activity<Act_AllApps, Per_Act_AllApps> implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;

    @BindView(R.id.tv_Edit)
    TextView m_tv_Edit;
    @BindView(R.id.tv_EditYes)
    TextView m_tv_EditYes;

    @BindView(R.id.tv_MoveAlert)
    TextView m_tv_MoveAlert;
    @BindView(R.id.tv_clickAlert)
    TextView m_tv_clickAlert;
    //我的应用
    @BindView(R.id.gv_MyApps)
    ZViewGridView m_gv_MyApps;
    /**
     * Null until initView runs; updateAppsList checks for that, setEditEnable does not.
     */
    private Adt_Act_AllApps_MyApp  mMyAppsAdapter; //我的应用的adapter

    //更多服务
    @BindView(R.id.gv_MoreApps)
    GridView m_gv_MoreApps;
    private Adt_Act_AllApps_MoreApp mMoreAppsAdapter; //更多服务的adapter
    @Override
    protected Per_Act_AllApps createPresenter() {
        return new Per_Act_AllApps();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        mPresenter.initData();
    }

    private void initTitle() {
        //title初始化
        m_zview_Act_Title.setTitle("所有应用");// 标题文字
        m_zview_Act_Title.setBackVisible(true);
        // Hides the title's function button, so only the back controls are active.
        m_zview_Act_Title.setFunctionVisible(false,0, "",0,0);
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            public void onClick(View paramView) {
                back();
            }
        });
        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            public void onClick(View paramView) {
                back();
            }
        });
    }

    /**
     * Leaves the screen in non-edit mode; setEditEnable uses mMyAppsAdapter, so it is only called
     * after the adapter is built here.
     */
    public void initView(List<AppInfo> myApps,List<AppInfo> moreApps) {
        //我的服务-初始化
        mMyAppsAdapter = new Adt_Act_AllApps_MyApp(BMapManager.getContext(), myApps);
        m_gv_MyApps.setAdapter(mMyAppsAdapter);
        m_gv_MyApps.setOnItemClickListener(this);
        //更多服务-初始化
        mMoreAppsAdapter = new Adt_Act_AllApps_MoreApp(BMapManager.getContext(), moreApps);
        m_gv_MoreApps.setAdapter(mMoreAppsAdapter);
        m_gv_MoreApps.setOnItemClickListener(this);
        setClickAddAlertVisible(moreApps);
        setEditEnable(false);
    }
    public void updateAppsList(List<AppInfo> myApps,List<AppInfo> moreApps){
        // A null list, or an adapter not yet built by initView, skips that grid; the "click +"
        // hint is only recomputed when a more-apps list is given.
        if (myApps!=null && mMyAppsAdapter != null) {
            mMyAppsAdapter.setData(myApps);
        }
        if (moreApps!=null && mMoreAppsAdapter != null) {
            setClickAddAlertVisible(moreApps);
            mMoreAppsAdapter.setData(moreApps);
        }
    }

    /**
     * 更多服务是否提示点+号
     * @param moreApps 更多服务
     */
    private void setClickAddAlertVisible(List<AppInfo> moreApps) {
        // An empty list gives INVISIBLE, which hides the hint but keeps its layout space.
        if (moreApps.size() > 0) {
            m_tv_clickAlert.setVisibility(View.VISIBLE);
        } else {
            m_tv_clickAlert.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置编辑状态
     * @param enable 是否处于编辑状态
     */
    private void setEditEnable(boolean enable) {
        // The edit and confirm buttons use GONE so one takes the other's place, while the move
        // hint uses INVISIBLE so the grids below do not shift.
        if (enable) {
            m_tv_Edit.setVisibility(View.GONE);
            m_tv_EditYes.setVisibility(View.VISIBLE);
            m_tv_MoveAlert.setVisibility(View.VISIBLE);
        } else {
            m_tv_Edit.setVisibility(View.VISIBLE);
            m_tv_EditYes.setVisibility(View.GONE);
            m_tv_MoveAlert.setVisibility(View.INVISIBLE);
        }
       //我的应用，设置编辑状态
        m_gv_MyApps.setLongTouchEnable(enable);
        mMyAppsAdapter.setEditEnable(enable);
    }

    private void back() {
        // Reports RESULT_CANCELED with an empty intent to whatever started this screen.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:// 返回监听
                // Only the first down press of back calls back(); repeats and the up event do
                // nothing here, and the event still goes on to super.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    back();
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    public void showDialog(String msg){
        alertDialog(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            // A tap on a more-apps cell calls editMoreApps then editYes at once, whether or not
            // edit mode is on.
            case R.id.gv_MoreApps: //更多应用
                mPresenter.editMoreApps(position);
                mPresenter.editYes();
                break;
            case R.id.gv_MyApps: //我的应用
                // A visible edit button means edit mode is off, so the tap launches the app;
                // otherwise it edits the my-apps entry at that position.
                if (m_tv_Edit.getVisibility() == View.VISIBLE) {
                    mPresenter.startActivity(position);
                } else {
                    mPresenter.editMyApps(position);//编辑状态
                }
                break;
        }
    }

    /**
     * bt_Back is routed here too but matches no case, so tapping it has no effect through this
     * method.
     */
    @Override
    @OnClick({R.id.bt_Back,R.id.tv_Edit,R.id.tv_EditYes})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_Edit:
                setEditEnable(true);
                break;
            case R.id.tv_EditYes:
                // Edit mode is turned off in the view before the presenter's editYes runs.
                setEditEnable(false);
                mPresenter.editYes();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_allapps;
    }
}
