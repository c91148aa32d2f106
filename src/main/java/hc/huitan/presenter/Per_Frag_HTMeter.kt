/*
 * Keeps the project list for the HT meter fragment and turns user actions into view updates.
 * refreshListData takes the list from the caller, the selection methods toggle or count flags on
 * its projects and components, and the view is redrawn with the first project. Saving runs as
 * startSave, then setProName, then one savingData call per received data block. Each block is
 * parsed into shared singletons, stored through DaoUtils, queued in the activity's upload map and
 * reported as a percentage.
 */
package hc.huitan.presenter

import hc.acommon.base.Base_Presenter
import hc.acommon.bean.Bean_Bt_SocketProjInfo
import hc.acommon.db.DaoUtils
import hc.acommon.utils.Util_Str
import hc.huitan.activity.Act_HuiTan
import hc.huitan.bean.Bean_HuiTanGJInfoOp
import hc.huitan.bean.HuiTanGJInfo
import hc.huitan.fragment.Frag_HTMeter

class Per_Frag_HTMeter : Base_Presenter<Frag_HTMeter>() {
    private var proListData: MutableList<Bean_Bt_SocketProjInfo>?  = null
    /**
     * Cached "all selected" state; choiceGjItem recomputes it and setProAllChoice flips it.
     */
    private var isProAllChoice = false
    var saveType = 0
    
    private var proName:String = ""
    
    fun initData() {
        if (proListData == null) {
            proListData = ArrayList()
        }
        proListData!!.clear()
        if (proListData!!.isNotEmpty()) {
            view.refreshListShow(proListData!![0])
        }
    }

    fun choiceGjItem(){
        // Only the first project's nIsSelect is checked, and only 2 counts as all selected.
        isProAllChoice = isAllProChoice()
        view.setProAllChoiceView(isProAllChoice)
    }

    private fun isAllProChoice(): Boolean {
        if (proListData!!.size <= 0) {
            return false
        }
        return proListData!![0].nIsSelect == 2
    }

    fun setClearData() {
        if (proListData!!.size > 0) {
            proListData!![0].mstrArrFileGJ.clear()
            if (proListData!!.isNotEmpty()) {
                view.refreshListShowNoStop(proListData!![0])
            }
        }
    }

    fun refreshListData(
            proListData: MutableList<Bean_Bt_SocketProjInfo>?,
            nGJIndex: Int
    ) {
        // Keeps the caller's list reference, so later selection changes are made on that same
        // list.
        this.proListData = proListData
        if (this.proListData == null) {
            this.proListData = ArrayList()
        }
        if (this.proListData!!.isNotEmpty()) {
            val bean = this.proListData!![0]
            view.refreshListShow(bean)
            //根据首个构件编号是否为空决定列表标题的显示
            if (bean != null) {
                if (bean.mstrArrFileGJ != null) {
                    if (bean.mstrArrFileGJ.size > 0) {
                        if (bean.mstrArrFileGJ[0] != null) {
                            // Title visibility follows whether the first component of the first
                            // project has an empty GJNo.
                            view.showDataListTitle(Util_Str.isEmpty(bean.mstrArrFileGJ[0].GJNo))
                        }
                    }
                }
            }
        }
    }

    fun setProAllChoice() {
        if (proListData == null) {
            return
        }
        if (proListData!!.size == 0) {
            return
        }
        // Flips every project and every component in one pass, setting nIsSelect to 0 or 2 and
        // bGjSel to match.
        if (isProAllChoice) {
            for (i in proListData!!.indices) {
                proListData!![i].nIsSelect = 0
                for (j in proListData!![i].mstrArrFileGJ.indices) {
                    proListData!![i].mstrArrFileGJ[j].bGjSel = false
                }
            }
            isProAllChoice = false
        } else {
            for (i in proListData!!.indices) {
                proListData!![i].nIsSelect = 2
                for (j in proListData!![i].mstrArrFileGJ.indices) {
                    proListData!![i].mstrArrFileGJ[j].bGjSel = true
                }
            }
            isProAllChoice = true
        }
        // Only the first project is redrawn.
        view.refreshListShow(proListData!![0])
        view.setProAllChoiceView(isProAllChoice)
    }

    val proNum: Int
        get() = if (proListData == null) {
            0
        } else proListData!!.size

    fun getSelectGJNum():Int{
        var nSel = 0
        // Counts only the first project's components. A missing or empty list counts as zero.
        if (proListData == null || proListData!!.isEmpty()) {
            return 0
        }
        for (j in proListData!![0].mstrArrFileGJ.indices) {
            if (proListData!![0].mstrArrFileGJ[j].bGjSel) {
                nSel++
            }
        }
        return nSel
    }

    fun setProName(proName: String) {
        this.proName = proName
    }

    private var saveAllNum = 0
    private var saveNum = 0
    /**
     * Call before the blocks arrive; saveAllNum is the expected block count that progress is
     * measured against.
     */
    fun startSave(saveAllNum: Int) {
        this.saveAllNum = saveAllNum
        saveNum = 0
    }

    fun savingData(bArrFileData: ByteArray?){
        // Null or empty blocks are ignored and do not advance the progress.
        if (bArrFileData != null && bArrFileData.isNotEmpty()) {
            saveNum+=1
            // Example: the third block of 8 gives 3 / 8 * 100 = 37.5, truncated to 37.
            val progress = (saveNum.toFloat() / saveAllNum.toFloat() * 100).toInt()
            Bean_HuiTanGJInfoOp.getInstance().Parse(bArrFileData)
            // Stamps the project name from setProName onto the shared HuiTanGJInfo before it is
            // stored.
            HuiTanGJInfo.getInstance().setStrProjName(proName)
            //保存汇探数据
            DaoUtils.getSingleTon()
                    .setHtDataInfo(HuiTanGJInfo.getInstance())
            //-------设置等待上传的汇探数据
            val map = (view.activity as Act_HuiTan?)!!.setOrGetUpLoadMap(null)
            // Key is the device number, the integer text of sgJno, then the component number;
            // blocks with the same three values share one entry.
            map[HuiTanGJInfo.getInstance()
                    .strDevNo + HuiTanGJInfo.getInstance()
                    .sgJno.toInt().toString() + HuiTanGJInfo.getInstance()
                    .strGjNo] = ""
            view.showSavePress(progress)
        }
    }
}
