/*
 * Screen listing instrument records grouped by type in an expandable list. Groups come from the
 * rows of Const_Para.DEVICE_TYPE. Each group's records are queried from DaoUtils by type name, and
 * mDeviceList is cleared and refilled rather than replaced before the adapter is notified. The
 * title's function button opens Act_DeviceRegist to add a record (request 5), and an item's edit
 * action opens it with that record (request 6). Deleting removes the record from the database and
 * reloads. After an add or edit returns, the groups are reloaded and only the group of the last
 * instrument operated on is left expanded.
 */
package hc.acommon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.adapter.Adt_Act_DeviceManage;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.Bean_DeviceType;
import hc.acommon.bean.DeviceInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.presenter.Per_Act_DeviceManage;

import java.util.ArrayList;
import java.util.List;

/**
 * 仪器管理
 */
public class Act_DeviceManage extends Base_Activity<Act_DeviceManage, Per_Act_DeviceManage> {
    @BindView(R.id.zview_Act_Title)
    ZView_Act_Title1 m_zview_Act_Title;

    @BindView(R.id.expandableListView)
    ExpandableListView m_expandableListView;

    private Adt_Act_DeviceManage myAdapter;

    /**
     * Never reassigned; this reference is the one passed to the adapter in initView.
     */
    public List<Bean_DeviceType> mDeviceList = new ArrayList<Bean_DeviceType>();

    @Override
    protected Per_Act_DeviceManage createPresenter() {
        return new Per_Act_DeviceManage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitle();

        // Data is loaded before initView, so myAdapter is still null and initDeviceData skips its
        // notify on this first pass.
        initDeviceData();
        initView();
    }

    private void initTitle() {
        // title初始化
        m_zview_Act_Title.setTitle("仪器管理");// 标题文字
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setFunctionVisible(true, R.mipmap.iv_device_add,"" ,getResources().getDimension(R.dimen.xhdpi_23dp),
                getResources().getDimension(R.dimen.xhdpi_24dp));// 功能按钮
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
        m_zview_Act_Title.setFunctionOnClick(new View.OnClickListener() {
            public void onClick(View paramView) {
                // 添加仪器
                startDeviceRegistActivity(5, null);
            }
        });
    }

    /**
     * Request 5 adds a new record and request 6 edits one; only request 6 puts the record in the
     * intent under "JZDeviceInfo".
     */
    private void startDeviceRegistActivity(int requestCode, DeviceInfo deviceInfo) {
        Intent intent = new Intent(Act_DeviceManage.this,Act_DeviceRegist.class);
        // 6: 编辑已有仪器
        if (requestCode == 6) {
            intent.putExtra("JZDeviceInfo", deviceInfo);
        }
        startActivityForResult(intent, requestCode);
    }

    private void initDeviceData() {
        if (mDeviceList != null) {
            mDeviceList.clear();
        }
        // Each DEVICE_TYPE row gives one group, named by its first column, so group i always
        // matches row i.
        for (int i = 0; i < Const_Para.DEVICE_TYPE.length; i++) {
            Bean_DeviceType bean_DeviceType = new Bean_DeviceType();
            bean_DeviceType.strDeviceName = Const_Para.DEVICE_TYPE[i][0];
            List<DeviceInfo> DeviceInfoList = DaoUtils.getSingleTon().queryDeviceInfo(Const_Para.DEVICE_TYPE[i][0]);
            // A null or empty query leaves DeviceInfoList unset and the count at 0, so the group
            // still shows, with no records.
            if (DeviceInfoList != null && DeviceInfoList.size() > 0) {
                bean_DeviceType.DeviceInfoList = DeviceInfoList;
                bean_DeviceType.nDeviceRecordNum = bean_DeviceType.DeviceInfoList.size();
            } else {
                bean_DeviceType.nDeviceRecordNum = 0;
            }
            mDeviceList.add(bean_DeviceType);
        }
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        myAdapter = new Adt_Act_DeviceManage(Act_DeviceManage.this, m_expandableListView, mDeviceList);
        m_expandableListView.setAdapter(myAdapter);
        m_expandableListView.setGroupIndicator(null);
        myAdapter.setOnClickDeleteListenter(new Adt_Act_DeviceManage.OnMyElvClickListenter() {
            @Override
            public void onDelete(View view, int groupPosition, int childPostion) {
                // Both positions are bounds-checked against the current list before the record is
                // looked up for deletion.
                if (mDeviceList != null && groupPosition < mDeviceList.size()
                        && mDeviceList.get(groupPosition).DeviceInfoList != null
                        && childPostion < mDeviceList.get(groupPosition).DeviceInfoList.size()) {
                    DaoUtils.getSingleTon().delDeviceInfo(mDeviceList.get(groupPosition).DeviceInfoList.get(childPostion));
                    // Rebuilds every group from the database, so the deleted record disappears
                    // from its group's count and rows.
                    initDeviceData();
                    showToast("删除成功");
                }
            }

            @Override
            public void onEdit(View view, int groupPosition, int childPostion) {
                if (mDeviceList != null && groupPosition < mDeviceList.size() && mDeviceList.get(groupPosition).DeviceInfoList != null
                        && childPostion < mDeviceList.get(groupPosition).DeviceInfoList.size()) {
                    startDeviceRegistActivity(6, mDeviceList.get(groupPosition).DeviceInfoList.get(childPostion));
                }
            }

            @Override
            public void onDropDown(int groupPosition) {
                // Toggles the group: a currently expanded group is collapsed, a collapsed one
                // expanded.
                boolean isVisiable = m_expandableListView.isGroupExpanded(groupPosition);
                expandListView(groupPosition, isVisiable);
            }


        });
    }

    /**
     * isVisiable means the group is expanded now; the adapter gets the new state, e.g. expanded
     * group 2 gives collapseGroup(2) and setExpandFlag(false, 2).
     */
    private void expandListView(int groupPosition, boolean isVisiable) {
        if (isVisiable) {
            m_expandableListView.collapseGroup(groupPosition);//收起
        } else {
            m_expandableListView.expandGroup(groupPosition);//展开
        }
        if (myAdapter != null) {
            myAdapter.setExpandFlag(!isVisiable, groupPosition);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:// 返回监听
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    back();
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    private void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepted pairs are (5,5) after an add and (6,6) or (6,7) after an edit; any other pair
        // leaves the list untouched.
        if ((requestCode == 5 && resultCode == 5)
                || (requestCode == 6 && resultCode == 6)
                || (requestCode == 6 && resultCode == 7)) {

            initDeviceData();
            // Result 7 reloads the data but keeps the current expand state.
            if (resultCode != 7) {
                String strLastDeviceName = DaoUtils.getSingleTon().queryLastDeviceName();// 返回用户最后一次操作的仪器名称
                // If the last name matches group 1, expandListView(1, false) expands it and every
                // other group is passed true and collapsed.
                for (int i = 0; i < mDeviceList.size(); i++) {
                    if (mDeviceList.get(i).strDeviceName.equals(strLastDeviceName)) {
                        expandListView(i, false);
                    } else {
                        expandListView(i, true);
                    }
                }
            }
        }
        // super runs for every result, whether or not the list was reloaded.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_devicemanage;
    }
}
