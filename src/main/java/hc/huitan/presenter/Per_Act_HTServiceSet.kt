/*
 * Lists servers whose type contains "HT" for a settings spinner: initData loads every ServerInfo
 * through DaoUtils, keeps the matching names and passes them with the selected position to the
 * view. initView, switchView and save map a chosen name back to its index in the full list before
 * calling the view, so initData must run first.
 */
package hc.huitan.presenter

import android.content.Intent
import hc.acommon.base.Base_Presenter
import hc.acommon.bean.ServerInfo
import hc.acommon.db.DaoUtils
import hc.huitan.activity.Act_HTServiceSet

class Per_Act_HTServiceSet : Base_Presenter<Act_HTServiceSet>() {
    /**
     * Full database list; indexes handed to the view refer to it, not to the name array.
     */
    private var mServerInfoList: List<ServerInfo>? = null
    var mstrArrServerName:Array<String>? = null
    private var jumpData: String? = ""
    /**
     * Chosen server name, taken from the bselect flag in initData; initView and save look entries
     * up by it.
     */
    var choiceSer:String = ""
    private val mDevTestTypeList: MutableList<String> = ArrayList()


    fun initData(intent: Intent) {
        jumpData = "HT"
        if (jumpData == null) {
            jumpData = ""
        }
        //从数据库锁定获取数据
        mServerInfoList = DaoUtils.getSingleTon().queryServerInfo()
        var intiCount = 0
        if (mServerInfoList != null) {
            //1从所有服务中获取所有的汇探
            val arrServerName: MutableList<String> = ArrayList()
            val nServerCount = mServerInfoList!!.size
            for (i in 0 until nServerCount) {
                val strServerType = mServerInfoList!![i].strServerType
                // Substring match, so any type containing "HT" passes; if several matches have
                // bselect set, the last one becomes choiceSer.
                if (strServerType.contains(jumpData!!)) {
                    arrServerName.add(mServerInfoList!![i].strServerName)
                    if ( mServerInfoList!![i].bselect) {
                        choiceSer = mServerInfoList!![i].strServerName
                    }
                }
            }
            //2 生成名称数组并定位当前选中的服务
            mstrArrServerName= arrServerName.toTypedArray()
            // Example: types [XX, HT, HT] named [A, B, C] with B selected give names [B, C] and
            // position 0; with no match the position stays 0.
            for (tempI in arrServerName.indices) {
                if (choiceSer == arrServerName[tempI]) {
                    intiCount = tempI
                }
            }
        }
        view.initSpinner(mstrArrServerName!!, intiCount)
    }

    fun initView(){
        var intiCount = 0
        for (tempI in mstrArrServerName!!.indices) {
            if (mstrArrServerName!![tempI]==choiceSer) {
                intiCount = tempI
                break
            }
        }
        // The entry shown by the spinner is looked up; entry 0 of the full list is used only if no entry is listed.
        var serverInfoIndex = 0
        for (i in mServerInfoList!!.indices) {
            if (mServerInfoList!![i].strServerName == mstrArrServerName!!.getOrElse(intiCount) { choiceSer }) {
                serverInfoIndex = i
                break
            }
        }
        val serverInfoTemp = mServerInfoList!![serverInfoIndex]
        DaoUtils.getSingleTon().queryServerType(serverInfoTemp, mDevTestTypeList)
        view.initLayout(mDevTestTypeList, intiCount, serverInfoTemp)
    }

    fun switchView(position:Int){
        //切换时根据所选ServerName找到具体的ServerInfo对象
        var serverInfoIndex = position
        // If the name at this spinner position is absent from the full list, the position itself
        // is used as the full-list index.
        for (i in mServerInfoList!!.indices) {
            if (mServerInfoList!![i].strServerName == mstrArrServerName!![position]) {
                serverInfoIndex = i
                break
            }
        }
        val serverInfoTemp = mServerInfoList!![serverInfoIndex]
        DaoUtils.getSingleTon().queryServerType(serverInfoTemp, mDevTestTypeList)
        view.initLayout(mDevTestTypeList, position, serverInfoTemp)
    }

    fun save(){
        var serverInfoIndex = 0
        for (i in mServerInfoList!!.indices) {
            if (mServerInfoList!![i].strServerName == choiceSer) {
                serverInfoIndex = i
                break
            }
        }
        view.save(mServerInfoList!!, serverInfoIndex)
    }

}
