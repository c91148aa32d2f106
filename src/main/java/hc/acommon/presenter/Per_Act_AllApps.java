/*
 * Keeps two in-memory lists of app entries, split by their selected flag in the database: the
 * user's own section and the more section. Edit calls move entries between the lists and refresh
 * the view. editYes writes both lists back, and startActivity opens the screen matching a name
 * from the user's list.
 */
package hc.acommon.presenter;

import android.content.Intent;

import hc.acommon.activity.Act_AllApps;
import hc.acommon.base.Base_Presenter;
import hc.acommon.bean.AppInfo;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_DateFormat;
import hc.diyingbian.activity.Act_DYBUpload;
import hc.gangjin.activity.ActGangJin;
import hc.huitan.activity.Act_HuiTan;
import hc.jingzai.activity.Act_JingZai;

import java.util.Date;
import java.util.List;

public class Per_Act_AllApps extends Base_Presenter<Act_AllApps>
{
	private List<AppInfo> mMyAppsInfoList;
	private List<AppInfo> mMoreAppsInfoList;

	/**
	 * The old lists are cleared before being replaced, so any list the view still holds from an
	 * earlier call becomes empty. updateAppsList is called before initView, both with the fresh
	 * lists.
	 */
	public void initData()
	{
		if (null != mMyAppsInfoList)
		{
			mMyAppsInfoList.clear();
		}
		if (null != mMoreAppsInfoList)
		{
			mMoreAppsInfoList.clear();
		}

		// 在我的应用
		mMyAppsInfoList = DaoUtils.getSingleTon().querySelAppsInfo(true);
		// 更多应用
		mMoreAppsInfoList = DaoUtils.getSingleTon().querySelAppsInfo(false);

		getView().updateAppsList(mMyAppsInfoList, mMoreAppsInfoList);

		getView().initView(mMyAppsInfoList, mMoreAppsInfoList);
	}

	/**
	 * Moves the entry at nIndex to the end of the more list and clears its flag. Nothing is stored
	 * until editYes runs.
	 */
	public void editMyApps(int nIndex)
	{
		if (null != mMyAppsInfoList && mMyAppsInfoList.size() > nIndex)
		{
			if (null != mMoreAppsInfoList)
			{
				mMyAppsInfoList.get(nIndex).setBAppSel(false);
				mMoreAppsInfoList.add(mMyAppsInfoList.get(nIndex));
				mMyAppsInfoList.remove(nIndex);
				getView().updateAppsList(mMyAppsInfoList, mMoreAppsInfoList);
			}
		}
	}

	/**
	 * Matches the tapped entry's name against column 1 of APPS_INFO rows 0, 1, 2, 5 and 6. A name
	 * that matches none of them does nothing.
	 */
	public void startActivity(int nIndex)
	{
		if (null != mMyAppsInfoList && mMyAppsInfoList.size() > nIndex)
		{
			if (null != mMoreAppsInfoList)
			{
				String appName = mMyAppsInfoList.get(nIndex).getStrAppName();
				// 打开 Act_DYBUpload
				if (appName.equals(Const_Para.APPS_INFO[0][1]))
				{
					// Column 0 of the matched row is parsed to an int and stored in the static
					// Bean_Para.nSelAppIndex before the screen starts.
					Bean_Para.nSelAppIndex = Integer
							.valueOf(Const_Para.APPS_INFO[0][0]);
					Intent intentReport = new Intent(getView(),
							Act_DYBUpload.class);
					// REORDER_TO_FRONT brings an existing instance of the activity forward instead
					// of stacking a new one.
					intentReport.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					getView().startActivity(intentReport);
				}
				// 打开 Act_HuiTan
				else if (appName.equals(Const_Para.APPS_INFO[1][1]))
				{
					Bean_Para.nSelAppIndex = Integer
							.valueOf(Const_Para.APPS_INFO[1][0]);
					Intent intentReport = new Intent(getView(),
							Act_HuiTan.class);
					intentReport.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					getView().startActivity(intentReport);
				}
				// 点击钢筋检测
				else if (appName.equals(Const_Para.APPS_INFO[2][1]))
				{
					Bean_Para.nSelAppIndex = Integer
							.valueOf(Const_Para.APPS_INFO[2][0]);
					Intent intentReport = new Intent(getView(),
							ActGangJin.class);
					intentReport.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					getView().startActivity(intentReport);
				}
				// 提示开启手机热点
				else if(appName.equals(Const_Para.APPS_INFO[5][1])){
					getView().showDialog("请开启手机热点！\n超声波数据上传需要连接手机热点！");
				}
				// 打开 Act_JingZai
				else if (appName.equals(Const_Para.APPS_INFO[6][1]))
				{
					Bean_Para.nSelAppIndex = Integer
							.valueOf(Const_Para.APPS_INFO[6][0]);
					Intent intentReport = new Intent(getView(),
							Act_JingZai.class);
					intentReport.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					getView().startActivity(intentReport);
				}
			}
		}
	}

	/**
	 * Reverse of editMyApps: the entry is marked selected and appended to the user's list, again
	 * only in memory.
	 */
	public void editMoreApps(int nIndex)
	{
		if (null != mMoreAppsInfoList && mMoreAppsInfoList.size() > nIndex)
		{
			mMoreAppsInfoList.get(nIndex).setBAppSel(true);
			mMyAppsInfoList.add(mMoreAppsInfoList.get(nIndex));
			mMoreAppsInfoList.remove(nIndex);
			getView().updateAppsList(mMyAppsInfoList, mMoreAppsInfoList);
		}
	}

	/**
	 * Persists the current split. Every entry in the user's list is saved as selected and every
	 * entry in the more list as not selected, each stamped with the time of this call via
	 * dateFormat2.
	 */
	public void editYes()
	{
		if (null != mMyAppsInfoList)
		{
			for (AppInfo appInfo : mMyAppsInfoList)
			{
				appInfo.setBAppSel(true);
				Date date = new Date();
				appInfo.setStrAppAddTime(Util_DateFormat.getInstance()
						.dateFormat2(date));
				DaoUtils.getSingleTon().updateAppInfo(appInfo);
			}
		}
		if (null != mMoreAppsInfoList)
		{
			for (AppInfo appInfo : mMoreAppsInfoList)
			{
				appInfo.setBAppSel(false);
				Date date = new Date();
				appInfo.setStrAppAddTime(Util_DateFormat.getInstance()
						.dateFormat2(date));
				DaoUtils.getSingleTon().updateAppInfo(appInfo);
			}
		}
	}

}
