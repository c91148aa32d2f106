/*
 * Lists the servers the user can register and lets them filter the list and pick one. On creation
 * it fills one shared list from the DAO, with one query per row of Const_JZPara.mStrLocation, and
 * hands that list to the adapter. A search click refills the same list with only the matching rows
 * and pushes it to the adapter again. Tapping add on a row opens a registration dialog, which
 * either just closes or closes and also finishes the activity; the back controls finish it
 * directly.
 */
package hc.jingzai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.base.Base_Activity;
import hc.jingzai.adapter.Adt_Act_JZServerRegist_Server;
import hc.jingzai.bean.JZServerInfo;
import hc.jingzai.constant.Const_JZPara;
import hc.jingzai.db.JZDaoUtils;
import hc.jingzai.dialog.Dlg_ServerRegist;
import hc.jingzai.presenter.Per_Act_JZServerRegist;

import java.util.ArrayList;
import java.util.List;

/*************************************************************************
 * 功能说明： 服务器注册界面
 ************************************************************************/
public class Act_JZServerRegist extends Base_Activity<Act_JZServerRegist, Per_Act_JZServerRegist> implements View.OnClickListener {
    @BindView(R.id.lv_Server)
    ListView lv_Server;
    @BindView(R.id.et_titleSearch)
    EditText et_titleSearch;

    //要注册的服务器列表
    private List<JZServerInfo> mJZServerInfoList = new ArrayList<JZServerInfo>();
    /**
     * Created once in initServerInfo and then kept, so later refreshes go through setDevData with
     * the same list instance.
     */
    private Adt_Act_JZServerRegist_Server mAct_JZServerRegist_Server;
    Dlg_ServerRegist mDlg_ServerRegist = null;

    //------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // lv_Server is dereferenced inside this call, so the views must already be bound when it
        // runs.
        initServerInfo();
    }

    @Override
    protected Per_Act_JZServerRegist createPresenter() {
        return new Per_Act_JZServerRegist();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_jzserver_regist;
    }

    /**
     * 获取服务器信息
     */
    private void initServerInfo() {
        //清空
        mJZServerInfoList.clear();
        //遍历地区所有服务器添加至注册列表中
        for (int i = 0; i < Const_JZPara.mStrLocation.length; i++) {
            // Each row of mStrLocation supplies two strings, passed as the second and third
            // arguments together with the shared list.
            JZDaoUtils.getSingleTon().queryJZServerInfoByLoc(mJZServerInfoList,
                    Const_JZPara.mStrLocation[i][0],
                    Const_JZPara.mStrLocation[i][1]);

        }
        if (mAct_JZServerRegist_Server == null) {
            mAct_JZServerRegist_Server = new Adt_Act_JZServerRegist_Server(this, mJZServerInfoList, new Adt_Act_JZServerRegist_Server.OnAddClickListener() {
                @Override
                public void onAddClick(JZServerInfo mJZServerInfo) {
                    showRegistServerDlg(mJZServerInfo);
                }
            });
            lv_Server.setAdapter(mAct_JZServerRegist_Server);
        } else {
            mAct_JZServerRegist_Server.setDevData(mJZServerInfoList);
        }

    }

    public void showRegistServerDlg(JZServerInfo mJZServerInfo) {
        // A dialog is only built when none is on screen, so a second add tap while one is open is
        // ignored.
        if (mDlg_ServerRegist == null || !mDlg_ServerRegist.isShowing()) {
            mDlg_ServerRegist = new Dlg_ServerRegist(this, mJZServerInfo, new Dlg_ServerRegist.OnCloseListener() {
                @Override
                public void onClick(boolean bJump) {
                    if (bJump) {
                        mDlg_ServerRegist.dismiss();
                        finish();
                    } else {
                        mDlg_ServerRegist.dismiss();
                    }
                }
            });
            mDlg_ServerRegist.setCanceledOnTouchOutside(false);
            mDlg_ServerRegist.show();
        }
    }

    /**
     * 搜索服务器信息
     */
    private void searchServerInfo() {
        //清空
        mJZServerInfoList.clear();

        // An empty search text matches every row, since String.contains of an empty string is
        // true, so the result then equals the full list from initServerInfo.
        String strSeach = et_titleSearch.getText().toString();
        //遍历地区所有服务器添加至注册列表中
        for (int i = 0; i < Const_JZPara.mStrLocation.length; i++) {
            //判断地区或类型中是否包含搜索字符串
            if (Const_JZPara.mStrLocation[i][0].contains(strSeach)
                    || Const_JZPara.mStrLocation[i][1].contains(strSeach)
                    || Const_JZPara.STR_JZ_SERVER_TYPE[i][0].contains(strSeach)) {
                // Reached when the search text occurs in either location string or in column 0 of
                // STR_JZ_SERVER_TYPE at the same index i, so that array needs at least as many
                // rows as mStrLocation or the loop throws.
                JZDaoUtils.getSingleTon().queryJZServerInfoByLoc(mJZServerInfoList,
                        Const_JZPara.mStrLocation[i][0],
                        Const_JZPara.mStrLocation[i][1]);
            }
        }
        //刷新
        mAct_JZServerRegist_Server.setDevData(mJZServerInfoList);
    }

    //------------------------------------------------------------------------------------------------
    @OnClick({R.id.bt_SearchBack, R.id.tv_SearchBack, R.id.tv_search})
    @Override
    public void onClick(View view) {
        // Both back ids finish the screen; the search id reruns the filter on the current search
        // text.
        switch (view.getId()) {
            case R.id.bt_SearchBack:
            case R.id.tv_SearchBack:
                this.finish();
                break;
            case R.id.tv_search:
                searchServerInfo();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
