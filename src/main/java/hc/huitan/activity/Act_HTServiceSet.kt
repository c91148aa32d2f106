/*
 * The activity sets up the views and hands the data work to Per_Act_HTServiceSet. onCreate sets up
 * the title and the save button, then passes the intent to the presenter's initData before calling
 * initView. initSpinner and initLayout fill the server spinner and the test-type grid from the
 * lists passed in. Picking a spinner item stores its name in the presenter's choiceSer and calls
 * switchView with the position. save marks one server as selected, writes every entry back and
 * returns the chosen name.
 */
package hc.huitan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import hc.R
import hc.acommon.ZView.ZView_Act_Title1
import hc.acommon.ZView.ZView_SpinnerAdapter
import hc.acommon.adapter.Adt_ServerSet
import hc.acommon.base.Base_Activity
import hc.acommon.bean.ServerInfo
import hc.acommon.db.DaoUtils
import hc.huitan.constant.Const_HTTestPara
import hc.huitan.presenter.Per_Act_HTServiceSet

/***
 * 回弹服务器设置：列出类型含 "HT" 的服务器，保存所选，以 -1112 与 "HTzongJumpFen" 返回所选名称
 */
class Act_HTServiceSet : Base_Activity<Act_HTServiceSet, Per_Act_HTServiceSet>(), AdapterView.OnItemSelectedListener {

    private var m_SpAdapter: ZView_SpinnerAdapter? = null
    private var mTestTypeAdapter: Adt_ServerSet? = null
    private var m_ServerInfo: ServerInfo? = null

    override fun createPresenter(): Per_Act_HTServiceSet {
        return Per_Act_HTServiceSet()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_gyserviceset
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = findViewById<ZView_Act_Title1>(R.id.zview_HTSer_Title)!!
        title.setTitle("服务器设置")
        title.setBackVisible(true)
        title.setFunctionVisible(false, 0, "", 0f, 0f)
        title.setBtBackOnClick(View.OnClickListener { finish() })
        title.setTvBackOnClick(View.OnClickListener { finish() })
        // The button only calls the presenter's save.
        findViewById<View>(R.id.bt_HTSer_Save)!!.setOnClickListener { mPresenter.save() }
        mPresenter.initData(intent)
        mPresenter.initView()
    }

    fun initSpinner(mstrArrServerName: Array<String>, nPosition: Int) {
        m_SpAdapter = ZView_SpinnerAdapter(this, android.R.layout.simple_spinner_item, mstrArrServerName)
        val spinner = findViewById<Spinner>(R.id.sp_HTSer_ServerSet)!!
        spinner.adapter = m_SpAdapter
        spinner.setSelection(nPosition)
        spinner.onItemSelectedListener = this
    }

    /**
     * 显示所选服务器的检测类型；海创服务器的连接参数由统一的地址设置给出，此处只显示不编辑
     */
    fun initLayout(mDevTestTypeList: List<String>, nSelPos: Int, serverInfo: ServerInfo) {
        m_ServerInfo = serverInfo
        // The adapter is created once and reused, and later calls only replace its data.
        if (mTestTypeAdapter == null) {
            mTestTypeAdapter = Adt_ServerSet(this, mDevTestTypeList)
        }
        mTestTypeAdapter!!.setData(mDevTestTypeList)
        findViewById<GridView>(R.id.gv_HTSer_TestType)!!.adapter = mTestTypeAdapter
        // Does nothing when initSpinner has not yet created the spinner adapter.
        m_SpAdapter?.setSelection(nSelPos)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes the presenter's mstrArrServerName, and !! throws if that array is
        // null.
        mPresenter.choiceSer = mPresenter.mstrArrServerName!![position]
        mPresenter.switchView(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    fun save(mServerInfoList: List<ServerInfo>, nSelPos: Int) {
        // The name is the match key, so every entry with the same name as the chosen one is marked
        // selected.
        val strName = mServerInfoList[nSelPos].strServerName
        // 只有所选的一项标为选中，全部写回数据库
        for (info in mServerInfoList) {
            info.bselect = info.strServerName == strName
            DaoUtils.getSingleTon().updateServerInfo(info)
        }
        val intent = Intent()
        intent.putExtra("HTzongJumpFen", strName)
        setResult(Const_HTTestPara.HTServiceBack, intent)
        finish()
    }
}
