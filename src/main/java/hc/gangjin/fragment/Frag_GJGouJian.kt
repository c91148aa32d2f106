/*
 * Shows a list of GangJinGJInfo records in a RecyclerView and hands every user action to the
 * presenter Per_Frag_GYGouJian. The presenter calls back refreshDataList, setAdtFragGJHuiTanData
 * and setCbAllSelect to push list data and selection state into the views. Row clicks arrive from
 * the adapter as an action code plus a row index, and the bottom buttons start share, upload,
 * delete and save-elsewhere operations. Long operations open a shared loading dialog, which
 * successOtherSave or dataRarSucc closes on the UI thread.
 */
package hc.gangjin.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import hc.R
import hc.acommon.ZView.ZView_Act_Title1
import hc.acommon.activity.Act_Picture
import hc.acommon.base.Base_Fragment
import hc.acommon.constant.Const_Para
import hc.acommon.dialog.Dlg_Alert
import hc.acommon.dialog.Dlg_Loading
import hc.acommon.dialog.Dlg_TwoMess
import hc.acommon.utils.Util_Share
import hc.gangjin.activity.Act_GJGouJianInfo
import hc.gangjin.adapter.Adt_Frag_GJGouJian
import hc.gangjin.bean.GangJinGJInfo
import hc.gangjin.dialog.Dlg_GJUpLoadPrgress
import hc.gangjin.presenter.Per_Frag_GYGouJian

import java.io.File

/**
 * Implements the upload progress dialog's close listener, so closing that dialog leads to the
 * override of onClick(confirm) near the end of the class.
 */
class Frag_GJGouJian : Base_Fragment<Frag_GJGouJian, Per_Frag_GYGouJian>(),
    Dlg_GJUpLoadPrgress.OnCloseHTUploadDlgListener {
    /**
     * Only stored and returned through setFlagMaterToThere and getFlagMaterToThere; nothing else
     * in this class reads it.
     */
    var isMeterToThere = false
    /**
     * Mirrors the select-all state last pushed by the presenter through setCbAllSelect; select-all
     * clicks send its negation, so toggling works only if the presenter reports back after each
     * change.
     */
    private var m_bSelectAll = false
    override fun createPresenter(): Per_Frag_GYGouJian {
        return Per_Frag_GYGouJian()
    }

    /**
     * Index of the last clicked row, kept so updateGJInfo can tell the presenter which record to
     * update after a detail screen returns.
     */
    private var mPosition = 0
    private var mAdt_frag_gjGouJian: Adt_Frag_GJGouJian? = null
    private var mDlg_UploadPrgress: Dlg_GJUpLoadPrgress? = null
    /**
     * Created lazily on first showLoading and reused afterwards.
     */
    private var loading: Dlg_Loading? = null

    //进入实时文件
    private var mbIsReadShiShiFile = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_gjgoujian, container, false)
    }

    /**
     * initView must run before initListener, because initListener dereferences the adapter with !!
     * and the adapter is created in initView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitle()
        initView()
        initListener()
        btnClick()
        mPresenter.refreshListData()
    }

    private fun initTitle() {
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_Act_Title2).setBackVisible(true)
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_Act_Title2).setTvText(getStr(R.string.str_back))
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_Act_Title2).setTitle("钢筋检测")
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_Act_Title2).setBackVisible(true)
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_Act_Title2).setFunctionVisible(false, 0, "", 0F, 0F)
        view!!.findViewById<ZView_Act_Title1>(R.id.zview_Act_Title2).setBackListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                back()
            }
        })
    }

    fun initView() {
        // The adapter is built only once, so calling initView again keeps the same adapter and its
        // data.
        if (mAdt_frag_gjGouJian == null) {
            mAdt_frag_gjGouJian = Adt_Frag_GJGouJian(activity)
        }
        /**
         * setNestedScrollingEnable
         * 控制它是否支持（开启）嵌套滚动效果
         */
        view!!.findViewById<RecyclerView>(R.id.rlv_GJinGjList)!!.setNestedScrollingEnabled(false)
        view!!.findViewById<RecyclerView>(R.id.rlv_GJinGjList)!!.layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.rlv_GJinGjList)!!.adapter = mAdt_frag_gjGouJian
    }

    /**
     * Also runs after first creation, so the list and the upload-server state are refreshed each
     * time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.refreshListData()
        mPresenter.updateUploadServer()
    }

    /**
     * Needs initView to have run first; otherwise the adapter is null and !! throws.
     */
    fun refreshDataList(data: List<GangJinGJInfo>) {
        mAdt_frag_gjGouJian!!.setData(data)
    }

    /**
     * A null list is ignored. A nonzero meterToTherePosition, say 5, makes the list scroll to row
     * 5 and is then reset to 0, so a later refresh does not scroll again; 0 means no target.
     */
    fun setAdtFragGJHuiTanData(listGJ: List<GangJinGJInfo>?) {
        if (listGJ != null) {
            mAdt_frag_gjGouJian!!.setData(listGJ)
            if (mPresenter.meterToTherePosition != 0) {
                //自动滚动到指定位置
                view!!.findViewById<RecyclerView>(R.id.rlv_GJinGjList).smoothScrollToPosition(mPresenter.meterToTherePosition)
                //防重复
                mPresenter.meterToTherePosition = 0
            }
        }
    }

    fun setFlagMaterToThere(flag: Boolean) {
        isMeterToThere = flag
    }

    fun getFlagMaterToThere(): Boolean {
        return isMeterToThere
    }

    /**
     * Fragments switched with show/hide do not get onResume, so the list is refreshed here when
     * the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mPresenter.refreshListData()
        }
    }

    private fun initListener() {
        // Action codes: 1 opens the detail activity, 2 opens the picture activity with type 200, 3
        // toggles selection and 4 deletes the row. Any other code does nothing, though
        // updateAllGJCheckBox still runs first for every code.
        mAdt_frag_gjGouJian!!.setOnCliclStyle(object : Adt_Frag_GJGouJian.OnCliclStyle {
            override fun onClick(position: Int, gjPosition: Int) {
                mPresenter.updateAllGJCheckBox()
                mPosition = gjPosition
                when (position) {
                    1 -> {
                        // The presenter is given the row before the activity starts; codes 1 and 2
                        // both use request code 3.
                        mPresenter.setInfoData(gjPosition)
                        val intent = Intent(activity, Act_GJGouJianInfo::class.java)
                        startActivityForResult(intent, 3)
                    }
                    2 -> {
                        mPresenter.setInfoData(gjPosition)
                        val intent = Intent(activity, Act_Picture::class.java)
                        intent.putExtra("type", 200)
                        startActivityForResult(intent, 3)
                    }
                    3 ->                         //选择
                        mPresenter.choiceItem(gjPosition)
                    4 -> onDelOneGj(gjPosition)
                    else -> {
                    }
                }
            }
        })
    }

    private fun btnClick() {
        //上传
        view!!.findViewById<ImageView>(R.id.iv_GJinGjUpLoad).setOnClickListener {
        }
        //删除
        view!!.findViewById<ImageView>(R.id.iv_GJinGjDelete).setOnClickListener {
        }
        //全选
        view!!.findViewById<LinearLayout>(R.id.ll_GouJianTitle).setOnClickListener(object :View.OnClickListener{
            // The title row and the select-all row both send the inverted m_bSelectAll, so they
            // act as one toggle.
            override fun onClick(p0: View?) {
                mPresenter.allSelectOp(!m_bSelectAll)
            }

        })
        view!!.findViewById<LinearLayout>(R.id.ll_gyGouJ_selAll).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                mPresenter.allSelectOp(!m_bSelectAll)
            }

        })
        view!!.findViewById<Button>(R.id.btnShare).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                mPresenter.showShare()
            }
        })
        view!!.findViewById<Button>(R.id.btnUpload).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                mPresenter.uploadGJOp()
            }
        })
        view!!.findViewById<Button>(R.id.btnDel).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                mPresenter.delGJOp(true)
            }
        })
        view!!.findViewById<Button>(R.id.btnSave).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                showOtherSave()
            }

        })
    }

    /**
     * With nothing selected, an alert is shown and nothing else happens. Otherwise a confirm
     * dialog shows the target path taken from Const_Para.APPS_INFO[2][1]. On confirm the loading
     * dialog opens and otherSave gets the selection count; the dialog is dismissed in both cases.
     * The loading dialog stays open until successOtherSave runs.
     */
    private fun showOtherSave() {
        val selectNum = mPresenter.getSelectGJNum()
        if (selectNum == 0) {
            Dlg_Alert(
                activity, getStr(R.string.str_noChoiceFiel),
                false, Dlg_Alert.OnCloseListener { dialog, _ -> dialog.dismiss() }).show()
            return
        }
        val mess = Dlg_TwoMess(activity!!)
        mess.show()
        mess.setValue2(getStr(R.string.str_OtherPath) + Const_Para.APPS_INFO[2][1])
        mess.setListener(object : Dlg_TwoMess.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                if (confirm) {
                    showLoading(getStr(R.string.str_saving))
                    mPresenter.otherSave(selectNum)
                }
                dialog.dismiss()
            }
        })
    }

    private fun showShare() {
        val selectNum: Int = mPresenter.getSelectGJNum()
        if (selectNum == 0) {
            Dlg_Alert(
                activity,
                getStr(R.string.str_noChoiceFiel), false,
                Dlg_Alert.OnCloseListener { dialog, _ -> dialog.dismiss() }).show()
            return
        }
        mPresenter.showShare()
    }

    /**
     * 其他方式保存成功
     */
    fun successOtherSave() {
        // runOnUiThread lets this be called from a worker thread; activity!! throws if the
        // fragment is no longer attached.
        activity!!.runOnUiThread(object : Runnable {
            override fun run() {
                stopLoading()
                showToast(getString(R.string.str_saveSucc))
            }
        })
    }

    fun dataRarSucc(rarFile: File) {
        // Closes the loading dialog first, then opens the share flow for the produced archive
        // file.
        activity!!.runOnUiThread(object : Runnable {
            override fun run() {
                stopLoading()
                Util_Share.getInstance().allShare(context, rarFile)
            }
        })
    }

    /**
     * A null message leaves the dialog's earlier text in place; touching outside never closes it.
     */
    fun showLoading(mess: String?) {
        if (loading == null) {
            loading = Dlg_Loading(activity!!)
        }
        loading!!.setCanceledOnTouchOutside(false)
        loading!!.show()
        if (mess != null) {
            loading!!.setMess(mess)
        }
    }

    private fun stopLoading() {
        // Does nothing if the loading dialog was never created.
        loading?.dismiss()
    }

    private fun refreshShiShiFile() {
        // The flag is cleared after the refresh, so one set flag causes only one refresh.
        if (mbIsReadShiShiFile) {
            mPresenter.refreshListData()
            mbIsReadShiShiFile = false
        }
    }

    fun updateGJInfo() {
        mPresenter.updateGJInfo(mPosition)
    }

    private fun onDelOneGj(choiceNum: Int) {
        // Ignores an index at or past the end of the presenter's list; for example, with 3 records
        // index 3 is dropped.
        if (mAdt_frag_gjGouJian != null && choiceNum < mPresenter.m_ListGJ.size) {
            mPresenter.delGJOpByLongClick(choiceNum)
        }
    }

    override fun onClick(confirm: Boolean) {
        // Runs on every close of the upload progress dialog; the confirm value is not checked.
        mPresenter.updateUpload()
    }

    /**
     * Stores the state pushed by the presenter and swaps the checkbox background. The header text
     * counts records and selections: 10 records with 3 selected shows "10个构件，已选择3个", and with 0
     * selected it shows "10个构件".
     */
    fun setCbAllSelect(bCbAllSelect: Boolean) {
        //检查是否为全选状态
        m_bSelectAll = bCbAllSelect
        if (m_bSelectAll) {
            val checkBox = view!!.findViewById<CheckBox>(R.id.cb_lbGouJ_selAll)
            checkBox?.setBackgroundResource(R.mipmap.checkbox_all_true)
        } else {
            val checkBox = view!!.findViewById<CheckBox>(R.id.cb_lbGouJ_selAll)
            checkBox?.setBackgroundResource(R.mipmap.checkbox_false)
        }
        //刷新标题
        if (mPresenter.selectNum <= 0) {
            view!!.findViewById<TextView>(R.id.tvGYgjMessage)
                .setText(mPresenter.m_ListGJ.size.toString() + "个构件")
        } else {
            view!!.findViewById<TextView>(R.id.tvGYgjMessage).setText(mPresenter.m_ListGJ.size.toString() + "个构件，"
                    + "已选择" + mPresenter.selectNum + "个")
        }
    }

    fun back() {
        // Any pending real-time file refresh runs before the host activity finishes.
        refreshShiShiFile()
        activity!!.finish()
    }

    companion object {
        //用来创建Fragment对象,内部数据通过Bundle来传递
        fun getInstance(): Frag_GJGouJian {
            // The arguments Bundle starts empty.
            val fragment = Frag_GJGouJian()
            val args = Bundle() //用Bundle来传递数据
            fragment.arguments = args
            return fragment
        }
    }
}
