/*
 * Lists the stored servers for every configured location, and closes on the back controls or the
 * back key. onCreate runs initServerInfo, which empties mJZServerInfoList and then appends the
 * servers found through JZDaoUtils for each location pair in Const_JZPara.mStrLocation. On the
 * first call it builds the list adapter; on later calls it passes the refreshed list to the
 * existing adapter.
 */
package hc.acommon.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.adapter.Adt_Act_ServerSelect;
import hc.acommon.base.Base_Activity;
import hc.acommon.presenter.Per_Frag_ServerSelect;
import hc.jingzai.bean.JZServerInfo;
import hc.jingzai.constant.Const_JZPara;
import hc.jingzai.db.JZDaoUtils;

import java.util.ArrayList;
import java.util.List;

public class Act_ServerSearch extends
		Base_Activity<Act_ServerSearch, Per_Frag_ServerSelect> implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	@BindView(R.id.lv_ServerInfo)
	ListView lv_ServerInfo;
	@BindView(R.id.et_titleSearch)
	EditText et_titleSearch;
	@BindView(R.id.tv_search)
	TextView tv_search;
	/** 首页服务器数据库信息 */
	private List<JZServerInfo> mJZServerInfoList = new ArrayList<JZServerInfo>();
	/** 服务器列表适配器 */
	private Adt_Act_ServerSelect mAdt_Act_ServerSelect;

	@Override
	protected Per_Frag_ServerSelect createPresenter() {
		return new Per_Frag_ServerSelect();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initServerInfo();
	}

	/** 服务器列表 */
	private void initServerInfo() {
		mJZServerInfoList.clear();
		for (int i = 0; i < Const_JZPara.mStrLocation.length; i++) {
			// The query appends into the list passed in, so servers of all locations accumulate in
			// location order. The clear above keeps a repeated call from duplicating them. Each
			// location row supplies its first two entries as the query arguments.
			JZDaoUtils.getSingleTon().queryJZServerInfoByLoc(mJZServerInfoList,
					Const_JZPara.mStrLocation[i][0],
					Const_JZPara.mStrLocation[i][1]);
		}
		if (mAdt_Act_ServerSelect == null) {
			mAdt_Act_ServerSelect = new Adt_Act_ServerSelect(this,
					mJZServerInfoList, 0);// 服务器列表适配器
			lv_ServerInfo.setAdapter(mAdt_Act_ServerSelect);
		} else
			mAdt_Act_ServerSelect.setData(mJZServerInfoList);// 更新数据
	}

	@Override
	protected void onStart() {
		super.onStart();
	}


	@SuppressLint("RestrictedApi")
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Only the first key-down of a back press finishes the activity; held-key repeats
                // and the key-up are ignored. The event still goes on to the default handling.
                if (event.getRepeatCount() == 0) {
					back();
                }
            }
        }

		return super.dispatchKeyEvent(event);
	}


	/** TODO: 返回上一页 */
	private void back() {
		finish();
	}

	@OnClick({ R.id.bt_Back, R.id.tv_Back })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_Back:
		case R.id.tv_Back:
			back();
			break;
		default:
			break;
		}
	}


	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_serversearch;
	}
}
