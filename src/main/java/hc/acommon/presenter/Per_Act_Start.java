/*
 * Prepares the database on the start screen the same way as Per_Act_Platform.initDb. It opens the
 * database, reseeds the app table on a count mismatch, seeds rule files when empty, and inserts or
 * updates each fixed server entry.
 */
package hc.acommon.presenter;

import hc.acommon.activity.Act_Start;
import hc.acommon.base.Base_Presenter;
import hc.acommon.bean.AppInfo;
import hc.acommon.bean.RuleFileInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;

import java.util.HashMap;
import java.util.List;

public class Per_Act_Start extends Base_Presenter<Act_Start>
{
    public void initDb()
    {
        DaoUtils.getSingleTon().getDb(getView());
        /**
     * APPS_INFO表初始化
     */
        List<AppInfo> appInfos = DaoUtils.getSingleTon().queryAllAppInfo();
        
        // A count different from APPS_INFO.length, higher or lower, hands the current rows to
        // initAppInfo.
        if (appInfos.size() != Const_Para.APPS_INFO.length) {
        	DaoUtils.getSingleTon().initAppInfo(appInfos);
        }
        /**
         * RULE_FILE_INFO表初始化
         */
        List<RuleFileInfo> ruleFileInfos = DaoUtils.getSingleTon().queryAllRuleFileInfo();
        if (ruleFileInfos == null || ruleFileInfos.size() == 0) {
        	DaoUtils.getSingleTon().initRuleFileInfo();
        }
      
        HashMap<String, String> tmpHashMap = DaoUtils.getSingleTon().queryServerMap();
        //补全或更新服务器信息
        for (int i = 0; i < Const_Para.STR_DB_SERVER_TYPE.length; i++) {
        	String ret = tmpHashMap.get(Const_Para.STR_DB_SERVER_TYPE[i][0]);
        	if (ret == null) {
        		DaoUtils.getSingleTon().insertServerInfo(Const_Para.STR_DB_SERVER_TYPE[i][0], Const_Para.STR_DB_SERVER_TYPE[i][1]);
        	} else {
        		if (!ret.equals(Const_Para.STR_DB_SERVER_TYPE[i][1])) {
        			DaoUtils.getSingleTon().updateServerInfo(Const_Para.STR_DB_SERVER_TYPE[i][0], Const_Para.STR_DB_SERVER_TYPE[i][1]);
        		}
        	}
        }
        // Only this one name is removed. Unlike the platform screen, other stored names missing
        // from the constant table are left in place.
        DaoUtils.getSingleTon().delServerInfo("aaa服务器");
    }
}
