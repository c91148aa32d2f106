/*
 * Shows the rule documents of one file category, passed in the StrRuleFileType intent extra, and
 * opens the chosen one as a PDF. onCreate puts the category in the title bar and then calls
 * initData. initData loads the category's RuleInfo rows, rewrites two outdated entries in the
 * database, makes sure one specific rule row exists in the pull-test category, and hands the list
 * to the adapter. Tapping a row builds a path under DataPath.RULE_PATH. An existing file opens in
 * Act_PDF; otherwise the presenter is asked to offer a download.
 */
package hc.acommon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.adapter.Adt_Frag_RulesName;
import hc.acommon.base.Base_Activity;
import hc.acommon.bean.RuleInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.path.DataPath;
import hc.acommon.presenter.Per_Act_RulesName;

import java.io.File;
import java.util.List;

/**
 * 依据类型查找规范名称
 */

public class Act_RulesName extends
		Base_Activity<Act_RulesName, Per_Act_RulesName> implements
		AdapterView.OnItemClickListener {

	@BindView(R.id.lv_RuleName)
	ListView m_lv_RuleName;
	@BindView(R.id.zview_Act_Title)
	ZView_Act_Title1 m_zview_Act_Title;
	/** 规范列表信息 */
	private List<RuleInfo> mRuleInfoList;
	/** 设置需要阅读规范的名称 */
	String mStrPdfPath = "";

	@Override
	protected Per_Act_RulesName createPresenter() {
		return new Per_Act_RulesName();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String strRuleFileType = getIntent().getStringExtra("StrRuleFileType");
		initTitle(strRuleFileType);
		initData(strRuleFileType);
	}

	/**
	 * TODO: 初始化控件
	 *
	 * @param strRuleFileType 规范文件类别
	 */
	private void initTitle(String strRuleFileType) {
		m_zview_Act_Title.setTitle(strRuleFileType);
		m_zview_Act_Title.setBackVisible(true);
		m_zview_Act_Title.setFunctionVisible(false, 0, "", 0, 0);

		m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				back();
			}
		});

		m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				back();
			}
		});
	}

	/**
	 * TODO: 返回
	 */
	private void back() {
		finish();
	}

	/**
	 * TODO: 初始化数据
	 */
	private void initData(String strRuleFileType) {
		mRuleInfoList = DaoUtils.getSingleTon().queryAllRuleInfo(
				strRuleFileType);
		boolean bniscontain = false;
		// Each matched row is changed in place and written back. The adapter is built from this
		// same list below, so it shows the new name, number and path without a reload.
		for (RuleInfo info : mRuleInfoList) {
			if (info.getStrRulePath().equals("JGJ 144-2004外墙外保温工程技术规程.pdf"))
			{
				info.setStrRuleName("外墙外保温工程技术规程");
				info.setStrRuleNum("JGJ144-2019");
				info.setStrRuleBiaoZhun("行业标准");
				info.setStrRulePath("JGJ144-2019《外墙外保温工程技术规程》.pdf");
				DaoUtils.getSingleTon().updateRuleInfoInfo(info);
			}
			if (info.getStrRulePath()
					.equals("TB 10426-2004铁路工程结构混凝土强度检测规程.pdf"))
			{
				info.setStrRuleName("铁路工程结构混凝土强度检测规程");
				info.setStrRuleNum("TB10426-2019");
				info.setStrRuleBiaoZhun("行业标准");
				info.setStrRulePath("TB10426-2019铁路工程结构混凝土强度检测规程.pdf");

				DaoUtils.getSingleTon().updateRuleInfoInfo(info);
			}
			if (info.getStrRulePath().equals("JGJT110-2017建筑工程饰面砖粘结强度检验标准.pdf"))
			{
				bniscontain=true;
			}
		}
		// When the current category's rows lack this file, the pull-test category is searched too.
		// This keeps the row from being inserted again when the screen is opened for some other
		// category.
		if (bniscontain==false)
		{
			for (RuleInfo pullInfo : DaoUtils.getSingleTon().queryAllRuleInfo("拉拔检测")) {
				if (pullInfo.getStrRulePath().equals("JGJT110-2017建筑工程饰面砖粘结强度检验标准.pdf"))
				{
					bniscontain=true;
				}
			}
		}
		if (bniscontain==false)
		{
			// The new row is stored under the pull-test category with a null first field. It is
			// not added to mRuleInfoList, so it appears only when that category is loaded later.
			RuleInfo info=new RuleInfo(null,"拉拔检测","建筑工程饰面砖粘结强度检验标准","JGJT110-2017","行业标准","JGJT110-2017建筑工程饰面砖粘结强度检验标准.pdf");
			DaoUtils.getSingleTon().insertRuleInfoInfo(info);
		}
		Adt_Frag_RulesName adt_Frag_RulesNames = new Adt_Frag_RulesName(this,
				mRuleInfoList);
		m_lv_RuleName.setAdapter(adt_Frag_RulesNames);
		m_lv_RuleName.setOnItemClickListener(this);
	}

	/**
	 * TODO: 读取文件
	 */
	private void readPDF() {
		Intent intent = new Intent(Act_RulesName.this, Act_PDF.class);
		intent.putExtra("strPDFName", mStrPdfPath);
		startActivity(intent);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (event.getRepeatCount() == 0) {
					back();
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_rules_name;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or past the list size are ignored; with three rules, position 3 does
		// nothing.
		if (mRuleInfoList != null && mRuleInfoList.size() > position) {
			// readPDF reads this field rather than taking an argument, so the full path must be
			// set before it is called.
			mStrPdfPath = DataPath.RULE_PATH + "/"
					+ mRuleInfoList.get(position).getStrRulePath();

			File filePDF = new File(mStrPdfPath);
			if (filePDF.exists())
				// 如果存在，直接读取文件
				readPDF();
			else
				// 如果不存在，先下载文件
				mPresenter.downloadDialog(this, mRuleInfoList.get(position)
						.getStrRulePath());
		}

	}

}
