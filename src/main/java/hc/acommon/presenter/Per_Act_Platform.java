/*
 * Prepares the database when Act_Platform starts. It opens the database and reseeds the app table
 * when its row count differs from APPS_INFO. It seeds the rule file table when empty and makes the
 * server table hold exactly the names in STR_DB_SERVER_TYPE with their fixed values.
 */
package hc.acommon.presenter;

import hc.acommon.activity.Act_Platform;
import hc.acommon.base.Base_Presenter;
import hc.acommon.bean.AppInfo;
import hc.acommon.bean.RuleFileInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Per_Act_Platform extends Base_Presenter<Act_Platform>
{
    public void initDb()
    {
        DaoUtils.getSingleTon().getDb(getView());
        /**
     * APPS_INFO表初始化
     */
        List<AppInfo> appInfos = DaoUtils.getSingleTon().queryAllAppInfo();
        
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
        
        // tmpHashMap is a snapshot taken before any change, so rows inserted in the loop are not
        // in it. chkHashMap collects the constant names for the cleanup pass below.
        HashMap<String, String> tmpHashMap = DaoUtils.getSingleTon().queryServerMap();
        HashMap<String,String> chkHashMap = new HashMap<String,String>();
        
        /*校准Server_info表的固定值*/
        for (int i = 0; i < Const_Para.STR_DB_SERVER_TYPE.length; i++)
        {
          chkHashMap.put(Const_Para.STR_DB_SERVER_TYPE[i][0], Const_Para.STR_DB_SERVER_TYPE[i][1]);
        	String ret = tmpHashMap.get(Const_Para.STR_DB_SERVER_TYPE[i][0]);
        	if (ret == null)
          {
        		DaoUtils.getSingleTon().insertServerInfo(Const_Para.STR_DB_SERVER_TYPE[i][0], Const_Para.STR_DB_SERVER_TYPE[i][1]);
        	} else
        	{
        		// An existing name keeps its row and is only updated when the stored value
        		// differs.
        		if (!ret.equals(Const_Para.STR_DB_SERVER_TYPE[i][1]))
            {
        			DaoUtils.getSingleTon().updateServerInfo(Const_Para.STR_DB_SERVER_TYPE[i][0], Const_Para.STR_DB_SERVER_TYPE[i][1]);
        		}
        	}
        }
        /*删除Server_info表里不在固定值中的记录*/
        DaoUtils.getSingleTon().delServerInfo("aaa服务器");
        // Deletes any stored name missing from the constant table. A row whose name
        // STR_DB_SERVER_TYPE does not list is removed, while listed names stay.
        Iterator it = tmpHashMap.entrySet().iterator();
        while (it.hasNext())
        {
        	Map.Entry entry =  (Map.Entry)it.next();
        	Object obj = chkHashMap.get(entry.getKey());
        	if (obj == null)
          DaoUtils.getSingleTon().delServerInfo((String)entry.getKey());
        }
    }
}
