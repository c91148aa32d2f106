/*
 * Keeps one greenDAO session over the app's SQLite database and gives the screens one place to
 * read and write app entries, standards documents, devices, servers and the measurement records of
 * three test types (HuiTanGJInfo, GangJinGJInfo and LouBanGJInfo). getDb must run first: it opens
 * the database, builds the session and hands the same session to JZDaoUtils and LaBaDaoUtils.
 * Before that, methods that check mDaoSession return null, false, an empty result or nothing, and
 * methods that do not check it need the session to exist. Methods clear the session before they
 * query or write, so results come from the tables and not from entities cached by earlier calls.
 * Records are saved by a find-then-insert-or-update path keyed on a few business fields, and the
 * list filters add QueryBuilder conditions that are combined with AND.
 */
package hc.acommon.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hc.acommon.bean.AppInfo;
import hc.acommon.bean.Bean_PicInfo;
import hc.acommon.bean.DeviceInfo;
import hc.acommon.bean.RuleFileInfo;
import hc.acommon.bean.RuleInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.path.DataPath;
import hc.acommon.utils.Util_DateFormat;
import hc.gangjin.bean.Bean_GangJinNumType;
import hc.gangjin.bean.GangJinGJInfo;
import hc.huitan.bean.Bean_HuiTanGJType;
import hc.huitan.bean.HuiTanGJInfo;
import hc.jingzai.db.JZDaoUtils;
import hc.laba.db.LaBaDaoUtils;
import hc.louban.bean.LouBanGJInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoUtils {
	/**
	 * The one shared instance, created by getSingleTon on its first call and returned unchanged
	 * after that, so every caller works with the same session, database and project-name list.
	 */
	private static DaoUtils greenDaoUtils=null;  
    
    /**
     * mDaoMaster, mDaoSession and db stay null until the first getDb call; the null checks on
     * mDaoSession throughout this class rely on that.
     */
    private DaoMaster mDaoMaster;  
    private DaoSession mDaoSession;  
    private SQLiteDatabase db;
    //Helper对象   
    private Db_DevOpenHelper mHelper;
    
    /**
     * Filled and returned by getAllProList; the same list object is returned every time and
     * cleared at the start of each call, so a caller that keeps the reference sees its contents
     * replaced by the next call.
     */
    private List<String> huiTanProList = new ArrayList<>();

    public static DaoUtils getSingleTon(){  
        if(greenDaoUtils ==null)  
        {  
            greenDaoUtils =new DaoUtils();  
        }  
        return greenDaoUtils;  
    }
    
    /**
     * Private so that getSingleTon is the only way to get an instance.
     */
    private DaoUtils() {}
    
    //初始化数据库及会话
    private void initGreenDao(Context ctx){  
        //获取DaoMaster类    
        mHelper = new Db_DevOpenHelper(ctx.getApplicationContext(), DataPath.DB_PATH_NAME);  
        // The helper is built with the application context rather than ctx itself, so the
        // long-lived singleton holds no reference to a short-lived caller such as an activity.
        // This writable connection is the one DaoMaster wraps, and the raw SQL run later through
        // mDaoSession.getDatabase() goes to the same database.
        db=mHelper.getWritableDatabase();  
        mDaoMaster=new DaoMaster(db);  
        //获取DaoSession
        mDaoSession=mDaoMaster.newSession();  
    } 
    
    /**
     * Initializes on the first call only; later calls return the cached db and ignore ctx. Until
     * this has run, the query and write methods below have no session to work with.
     */
    public SQLiteDatabase getDb(Context ctx){  
    	if(db==null){
	    	initGreenDao(ctx);
	    	// initGreenDao must come first because it creates the mDaoSession handed to the JZ and
	    	// LaBa helpers, so all three classes share one session and one connection.
	    	JZDaoUtils.getSingleTon().initJZDb(mDaoSession);
	    	LaBaDaoUtils.getSingleTon().initLaBaDb(mDaoSession);
    	}
        return db;
    }

    /**
     *@desc: 获取所有APP列表
     */
    public List<AppInfo> queryAllAppInfo(){
    	// Returns null, not an empty list, when getDb has not run, so callers can tell an
    	// uninitialized store from an empty table.
    	if(mDaoSession==null)
    		return null;
    	// Clearing the identity scope drops entities cached by earlier queries, so the objects
    	// returned are rebuilt from the current rows, including changes made by raw SQL or by the
    	// helpers sharing this session.
    	mDaoSession.clear();
    	return mDaoSession.getAppInfoDao().queryBuilder().list();
    }
    
    /**
     *@desc: 获取所有需要显示的APP列表
     */
    public List<AppInfo> querySelAppsInfo(boolean bAppSel){
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	QueryBuilder<AppInfo> querybuilder =mDaoSession.getAppInfoDao().queryBuilder();
    	// Keeps only rows whose flag equals bAppSel, ordered ascending by the stored add-time
    	// text; this is chronological only because the text produced by Util_DateFormat is
    	// compared as a string.
    	querybuilder.where(AppInfoDao.Properties.BAppSel.eq(bAppSel)).orderAsc(AppInfoDao.Properties.StrAppAddTime);
    	
    	return querybuilder.list();
    }
    
    /**
     *@desc: 初始化APP列表，默认添加所有APP，显示所有APP
     */
    public void initAppInfo(List<AppInfo> appList){	
    	if(mDaoSession==null)
    		return;
    	
    	mDaoSession.clear();    	
    	// Each APPS_INFO row's name at index 1 is looked up in appList by name; only names not
    	// found there get a new row. Passing the current table, for example from queryAllAppInfo,
    	// makes repeated calls add just the missing apps, while an empty list adds every one of
    	// them. Existing rows are never changed or removed here.
    	for(int i=0;i<Const_Para.APPS_INFO.length;i++){
    		boolean exist=false;
    		for (AppInfo appInfo : appList) {
    			if(Const_Para.APPS_INFO[i][1].equals(appInfo.getStrAppName())){
    				exist = true;
    				break;
    			}
			}
    		
    		if(!exist){
    			// A null id lets greenDAO assign the row id; the add time is now, formatted by
    			// dateFormat2, and the last flag is set to true.
    			AppInfo appInfo=new AppInfo(null, Const_Para.APPS_INFO[i][1],
	    				Util_DateFormat.getInstance().dateFormat2(new Date()),true);
    			mDaoSession.getAppInfoDao().insert(appInfo);
    		}
    	}
    }
    
    /**
     *@desc: 更新APP
     */
    public void updateAppInfo(AppInfo appInfo){	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// update writes every column of appInfo to the row with the same primary key, so the
    	// object must carry a key from an earlier query or insert.
    	mDaoSession.getAppInfoDao().update(appInfo);
    }
    
    /**
     * @desc: 获取所有规程文件名
     */
    public List<RuleFileInfo> queryAllRuleFileInfo() {		
		if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	// Returns every category row; null when getDb has not run.
    	return mDaoSession.getRuleFileInfoDao().queryBuilder().list();
	}
    
    /**
     * @desc: 初始规程文件名
     */
    public void initRuleFileInfo() {		
    	// Seeds both tables: first the category names into RuleFileInfo, each stamped with now via
    	// dateFormat1, then the documents into RuleInfo. Nothing checks for rows already present,
    	// so each call adds the whole set again.
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	mDaoSession.getRuleFileInfoDao().insert(
    			new RuleFileInfo(null, "钢筋检测",
    					Util_DateFormat.getInstance().dateFormat1(new Date())));
    	mDaoSession.getRuleFileInfoDao().insert(
    			new RuleFileInfo(null, "拉拔检测",
    					Util_DateFormat.getInstance().dateFormat1(new Date())));
    	mDaoSession.getRuleFileInfoDao().insert(
    			new RuleFileInfo(null, "强度检测",
    					Util_DateFormat.getInstance().dateFormat1(new Date())));
    	mDaoSession.getRuleFileInfoDao().insert(
    			new RuleFileInfo(null, "缺陷检测",
    					Util_DateFormat.getInstance().dateFormat1(new Date())));
    	mDaoSession.getRuleFileInfoDao().insert(
    			new RuleFileInfo(null, "粘接拉拔",
    					Util_DateFormat.getInstance().dateFormat1(new Date())));
    	mDaoSession.getRuleFileInfoDao().insert(
    			new RuleFileInfo(null, "地基基础检测",
    					Util_DateFormat.getInstance().dateFormat1(new Date())));
    	mDaoSession.getRuleFileInfoDao().insert(
    			new RuleFileInfo(null, "大体积混凝土测温",
    					Util_DateFormat.getInstance().dateFormat1(new Date())));
    	
    	// The second argument of each RuleInfo is one of the category names inserted above;
    	// queryAllRuleInfo matches on that exact text, so an entry whose category text differs by
    	// one character appears under no category. The last argument is the document's PDF file
    	// name.
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "钢筋检测",
    					"混凝土结构工程施工质量验收规范",
    					"GB 50204-2015", "国家标准", "GB 50204-2015混凝土结构工程施工质量验收规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "钢筋检测",
    					"钢筋保护层、楼板厚度测量仪校准规范",
    					"JJF 1224-2009", "国家标准", "JJF 1224-2009钢筋保护层、楼板厚度测量仪校准规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "钢筋检测",
    					"混凝土中钢筋检测技术规程",
    					"JGJ/T 152-2008", "行业标准", "JGJ T 152-2008混凝土中钢筋检测技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "钢筋检测",
    					"（北京）钢筋保护层厚度和钢筋直径检测技术规程",
    					"DB11/T 365-2016", "地方标准", "DB11 T 365-2016（北京）钢筋保护层厚度和钢筋直径检测技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "拉拔检测",
    					"建筑地基基础设计规范",
    					"GB 50007-2011", "国家标准", "GB 50007-2011建筑地基基础设计规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "拉拔检测",
    					"岩土锚杆与喷射混凝土支护工程技术规范",
    					"GB 50086-2015", "国家标准", "GB 50086-2015岩土锚杆与喷射混凝土支护工程技术规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "拉拔检测",
    					"建筑边坡工程技术规范",
    					"GB 50330-2013", "国家标准", "GB 50330-2013建筑边坡工程技术规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "拉拔检测",
    					"砌体结构工程施工质量验收规范",
    					"GB 50203-2011", "国家标准", "GB 50203-2011砌体结构工程施工质量验收规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "拉拔检测",
    					"建筑基坑支护技术规程",
    					"JGJ 120-2012", "行业标准", "JGJ 120-2012建筑基坑支护技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "拉拔检测",
    					"混凝土结构后锚固技术规程",
    					"JGJ 145-2013", "行业标准", "JGJ 145-2013混凝土结构后锚固技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "拉拔检测",
    					"基坑土钉支护技术规程",
    					"CECS 96:97", "协会标准", "CECS96-97基坑土钉支护技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "拉拔检测",
    					"（广东）混凝土后锚固件抗拔和抗剪性能检测技术规程",
    					"DBJ/T15-35-2004", "地方标准", "DBJT15-35-2004 广东混凝土后锚固件抗拔和抗剪性能检测技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "拉拔检测",
    					"建筑工程饰面砖粘结强度检验标准",
    					"JGJT110-2017", "行业标准", "JGJT110-2017建筑工程饰面砖粘结强度检验标准.pdf"));
    	
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"混凝土结构现场检测技术标准",
    					"GB/T 50784-2013", "国家标准", "GB T 50784-2013混凝土结构现场检测技术标准.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"建筑结构检测技术标准",
    					"GB/T 50344-2004", "国家标准", "GB T 50344-2004建筑结构检测技术标准.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"高强混凝土强度检测技术规程",
    					"JGJ/T 294-2013", "行业标准", "JGJ T 294-2013高强混凝土强度检测技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"贯入法检测砌筑砂浆抗压强度技术规程",
    					"JGJ/T 136-2017", "行业标准", "JGJ T 136-2017贯入法检测砌筑砂浆抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"铁路工程结构混凝土强度检测规程",
    					"TB10426-2019", "行业标准", "TB10426-2019铁路工程结构混凝土强度检测规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"水运工程混凝土结构实体检测技术规程",
    					"JTS 239-2015", "行业标准", "JTS 239-2015水运工程混凝土结构实体检测技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"钻芯法检测混凝土强度技术规程",
    					"JGJ/T 384-2016", "行业标准", "JGJ T 384-2016钻芯法检测混凝土强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"后锚固法检测混凝土抗压强度技术规程",
    					"JGJ/T 208-2010", "行业标准", "JGJ T 208-2010后锚固法检测混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"拉脱法检测混凝土抗压强度技术规程",
    					"JGJ/T 378-2016", "行业标准", "JGJ T 378-2016拉脱法检测混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"钻芯法检测混凝土强度技术规程",
    					"CECS 03：2007", "协会标准", "CECS 03：2007钻芯法检测混凝土强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"拔出法检测混凝土强度技术规程",
    					"CECS 69：2011", "协会标准", "CECS 69：2011拔出法检测混凝土强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"超声回弹综合法检测混凝土强度技术规程",
    					"CECS 02：2005", "协会标准", "CECS 02：2005超声回弹综合法检测混凝土强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（北京）回弹法、超声回弹综合法检测泵送混凝土抗压强度技术规程",
    					"DB11/T 1446-2017", "地方标准", "DB11T1446-2017北京回弹法超声回弹综合法检测泵送混凝土技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（山东）超声回弹综合法检测混凝土抗压强度技术规程",
    					"DB37/T 2361-2013", "地方标准", "DB37T2361-2013山东超声回弹综合法检测混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（山东）钻芯法检测混凝土抗压强度技术规程",
    					"DB37/T 2368-2013", "地方标准", "DB37 T 2368-2013（山东）钻芯法检测混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（江苏）超声回弹综合法检测混凝土抗压强度技术规程",
    					"DGJ32/TJ 144-2012", "地方标准", "DGJ32TJ144-2012江苏超声回弹综合法检测混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（河北）回弹法检测混凝土抗压强度技术规程",
    					"DB13(J)/T 240-2017", "地方标准", "DB13(J) T 240-2017（河北）回弹法检测混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（陕西）混凝土超声回弹综合法测强曲线标准",
    					"DB61/T 1084-2017", "地方标准", "DB61 T 1084-2017（陕西）混凝土超声回弹综合法测强曲线标准.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（上海）结构混凝土抗压强度检测技术规程",
    					"DG/TJ 08-2020-2007", "地方标准", "DG TJ 08-2020-2007（上海）结构混凝土抗压强度检测技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（贵州）回弹法检测山砂混凝土抗压强度技术规程",
    					"DBJ 52/T017-2014", "地方标准", "DBJ 52 T017-2014（贵州）回弹法检测山砂混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（辽宁）回弹法检测泵送混凝土抗压强度技术规程",
    					"DB21/T1559-2007", "地方标准", "DB21 T1559-2007（辽宁）回弹法检测泵送混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（浙江）回弹法检测泵送混凝土抗压强度技术规程",
    					"DB33/T1049-2016", "地方标准", "DB33 T1049-2016（浙江）回弹法检测泵送混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（福建）回弹法检测泵送混凝土抗压强度技术规程",
    					"DBJ/T13-71-2015", "地方标准", "DBJ T13-71-2015（福建）回弹法检测泵送混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（江苏）超声回弹综合法检测混凝土抗压强度技术规程",
    					"DGJ32 TJ 144-2012", "地方标准", "DGJ32TJ144-2012江苏超声回弹综合法检测混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（江苏）回弹法检测泵送混凝土抗压强度技术规程",
    					"DGJ32/TJ 193-2015", "地方标准", "DGJ32 TJ 193-2015（江苏）回弹法检测泵送混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（甘肃庆阳）回弹法预拌混凝土抗压强度验收技术规程",
    					"DB62/T25-3080-2014", "地方标准", "DB62T25-3080-2014甘肃庆阳回弹法预拌混凝土抗压强度验收技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（山东）回弹法检测混凝土抗压强度技术规程",
    					"DB37/T 2366-2013", "地方标准", "DB37 T 2366-2013（山东）回弹法检测混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（宁夏）回弹法检测泵送混凝土抗压强度技术规程",
    					"DB64/T697-2011", "地方标准", "DB64 T697-2011（宁夏）回弹法检测泵送混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（四川）公路工程超声回弹综合法检测结构混凝土强度技术规程",
    					"DB51/T1996-2015", "地方标准", "DB51T1996-2015四川公路工程超声回弹综合法检测规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（云南昆明）超声回弹综合法检测混凝土强度技术规程",
    					"DBJ 53-T53-2013", "地方标准", "DBJ53-T53-2013云南昆明超声回弹综合法检测混凝土强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（四川）回弹法检测高强混凝土抗压强度技术规程",
    					"DBJ51/T018-2013", "地方标准", "DBJ51 T018-2013（四川）回弹法检测高强混凝土抗压强度技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "强度检测",
    					"（河南）回弹法检测商品混凝土抗压强度技术规程",
    					"DBJ41/T056-2004", "地方标准", "DBJ41 T056-2004（河南）回弹法检测商品混凝土抗压强度技术规程.pdf"));
    	
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "缺陷检测",
    					"超声波检测混凝土缺陷技术规程",
    					"CECS 21：2000", "协会标准", "CECS 21：2000超声波检测混凝土缺陷技术规程.pdf"));

    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"蒸压泡沫混凝土砖和砌块",
    					"GB/T 29062-2012", "国家标准", "GBT29062-2012蒸压泡沫混凝土砖和砌块.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"色漆和清漆拉开法附着力试验",
    					"GB/T 5210-2006", "国家标准", "GB T 5210-2006色漆和清漆拉开法附着力试验.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"建筑节能工程施工质量验收规范",
    					"GB 50411-2007", "国家标准", "GB 50411-2007建筑节能工程施工验收规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"建筑结构加固工程施工质量验收规范",
    					"GB 50550-2010", "国家标准", "GB 50550-2010建筑结构加固工程施工质量验收规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"混凝土结构加固设计规范",
    					"GB 50367-2006", "国家标准", "GB 50367-2006混凝土结构加固设计规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"模塑聚苯板薄抹灰外墙外保温系统材料",
    					"GB/T 29906-2013", "国家标准", "GB29906-2013模塑聚苯板薄抹灰外墙外保温系统材料.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"外墙饰面砖工程施工及验收规程",
    					"JGJ 126-2015", "行业标准", "JGJ 126-2015外墙饰面砖工程施工及验收规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"外墙保温用锚栓",
    					"JG/T 366-2012", "行业标准", "JG T 366-2012外墙保温用锚栓.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"膨胀聚苯板薄抹灰外墙外保温系统",
    					"JG149-2003", "行业标准", "JGJ 149-2003膨胀聚苯板薄抹灰外墙外保温系统.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"外墙外保温工程技术规程",
    					"JGJ144-2019", "行业标准", "JGJ144-2019《外墙外保温工程技术规程》.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"胶粉聚苯颗粒外墙外保温系统材料",
    					"JG/T 158-2013", "行业标准", "JG T 158-2013胶粉聚苯颗粒外墙外保温系统材料.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"保温装饰板外墙外保温系统材料",
    					"JG/T 287-2013", "行业标准", "JG T 287-2013保温装饰板外墙外保温系统材料.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "粘接拉拔",
    					"碳纤维片材加固混凝土结构技术规程",
    					"CECS 146-2003", "协会标准", "CECS 146-2003碳纤维片材加固修复混凝土结构技术规程.pdf"));
    	
    	// A document may be listed under more than one category; each insert creates an
    	// independent row, so editing one copy leaves the others as they are.
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"建筑地基基础设计规范",
    					"GB 50007-2011", "国家标准", "GB 50007-2011建筑地基基础设计规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"建筑地基检测技术规范",
    					"JGJ 340-2015", "行业标准", "JGJ 340-2015建筑地基检测技术规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"建筑基桩检测技术规范",
    					"JGJ 106-2014", "行业标准", "JGJ 106-2014建筑基桩检测技术规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"建筑地基处理技术规范",
    					"JGJ 79-2012", "行业标准", "JGJ 79-2012建筑地基处理技术规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"铁路工程基桩检测技术规程",
    					"TB 10218-2008", "行业标准", "TB 10218-2008铁路工程基桩检测技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"公路桥涵施工技术规范",
    					"JTG/T F50-2011", "行业标准", "JTG T F50-2011公路桥涵施工技术规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"建筑桩基技术规范",
    					"JGJ 94-2008", "行业标准", "JGJ94-2008建筑桩基技术规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"（湖北）建筑地基基础技术规范",
    					"DB42 242-2014", "地方标准", "DB42242-2014湖北建筑地基基础技术规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"（浙江）基桩完整性检测技术规程",
    					"DB33/T 1127-2016", "地方标准", "DB33 T 1127-2016（浙江）基桩完整性检测技术规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"（广东）建筑地基基础检测规范",
    					"DBJ15 60-2008", "地方标准", "DBJ15 60-2008（广东）建筑地基基础检测规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"（上海）建筑基桩检测技术规程",
    					"DGJ08 218-2003", "地方标准", "DGJ08 218-2003（上海）建筑基桩检测技术规程.PDF"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"（江苏）建筑地基基础检测规程",
    					"DGJ32/TJ142-2012", "地方标准", "DGJ32TJ142-2012江苏建筑地基基础检测规程.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"（深圳）建筑基桩检测规程",
    					"SJG 09-2015", "地方标准", "SJG09-2015深圳建筑基桩检测规.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "地基基础检测",
    					"（浙江）基桩钢筋笼长度磁测井法探测技术规程",
    					"DB33/T 1094-2013", "地方标准", "DB33 T 1094-2013（浙江）基桩钢筋笼长度磁测井法探测技术规程.pdf"));

    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "大体积混凝土测温",
    					"大体积混凝土温度测控技术规范",
    					"GB/T 51028-2015", "国家标准", "GB T 51028-2015大体积混凝土温度测控技术规范.pdf"));
    	mDaoSession.getRuleInfoDao().insert(
    			new RuleInfo(null, "大体积混凝土测温",
    					"大体积混凝土施工规范",
    					"GB50496-2009", "国家标准", "GB50496-2009大体积混凝土施工规范.pdf"));
    }
    
    /**
     * 查找类型规程信息列表
     */
    public List<RuleInfo> queryAllRuleInfo(String strRuleFileType) {
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	QueryBuilder<RuleInfo> querybuilder =mDaoSession.getRuleInfoDao().queryBuilder();
    	// Exact text match on the category, so an unknown category gives an empty list while a
    	// missing session gives null.
    	querybuilder.where(RuleInfoDao.Properties.StrRuleFileType.eq(strRuleFileType));
		return querybuilder.list();
	}
    
    /**
     * 插入规程信息
     */
    public void insertRuleInfoInfo(RuleInfo ruleInfo) {
    	if(mDaoSession==null)
    		return;
    	
    	mDaoSession.clear();
    	// With a null id in ruleInfo greenDAO assigns a new row id; the caller supplies all other
    	// fields.
    	mDaoSession.getRuleInfoDao().insert(ruleInfo);
	}
    
    /**
     * 更新规程信息
     */
    public void updateRuleInfoInfo(RuleInfo ruleInfo) {
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// Writes all columns by primary key, so ruleInfo must come from a query or earlier insert.
    	mDaoSession.getRuleInfoDao().update(ruleInfo);
	}
    
    /**
     * 按设备名查找设备信息，按更新时间倒序
     */
    public List<DeviceInfo> queryDeviceInfo(String strDeviceName) {
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	QueryBuilder<DeviceInfo> querybuilder =mDaoSession.getDeviceInfoDao().queryBuilder();
    	// Newest first by the update-time text, so index 0 of the result is the most recently
    	// updated record with that device name.
    	querybuilder.where(DeviceInfoDao.Properties.StrDeviceName.eq(strDeviceName)).
    	orderDesc(DeviceInfoDao.Properties.StrUpdateTime);
		return querybuilder.list();
	}
    
    /**
     * 查找最近更新的设备名
     */
    public String queryLastDeviceName(){
    	if(mDaoSession==null)
    		return "";
    	mDaoSession.clear();
    	QueryBuilder<DeviceInfo> querybuilder =mDaoSession.getDeviceInfoDao().queryBuilder();
    	// Index 0 of this ordering is the device updated last. Each list() call runs the query
    	// again, so a non-empty table costs two queries here; no session or no rows gives "".
    	querybuilder.orderDesc(DeviceInfoDao.Properties.StrUpdateTime);
    	
    	if(querybuilder.list().size()==0)
    		return "";
    	else
    		return querybuilder.list().get(0).getStrDeviceName();
    }
    
    /**
     * 查找是否存在设备编号
     */
    public boolean searchDeviceInfo(String strDeviceNum){
    	if(mDaoSession==null)
    		return false;
    	mDaoSession.clear();
    	QueryBuilder<DeviceInfo> querybuilder =mDaoSession.getDeviceInfoDao().queryBuilder();
    	// True when any device row has this number, whatever its name; a missing session gives
    	// false.
    	querybuilder.where(DeviceInfoDao.Properties.StrDeviceNum.eq(strDeviceNum));
    	
    	int count=querybuilder.list().size();
    	return count>0?true:false;
    }
    
    /**
     * 查找除指定设备外是否存在设备编号
     */
    public boolean searchDeviceInfo(Long lDeviceId,String strDeviceNum){
    	if(mDaoSession==null)
    		return false;
    	mDaoSession.clear();
    	QueryBuilder<DeviceInfo> querybuilder =mDaoSession.getDeviceInfoDao().queryBuilder();
    	// The device's own row is excluded by id, so keeping a number while editing is not
    	// reported. Example: rows {5:"A", 7:"B"}; (5,"A") gives false, (5,"B") gives true because
    	// row 7 holds "B".
    	querybuilder.where(DeviceInfoDao.Properties.LDeviceId.notEq(lDeviceId),
    			DeviceInfoDao.Properties.StrDeviceNum.eq(strDeviceNum));
    	
    	int count=querybuilder.list().size();
    	return count>0?true:false;
    }
    
    /**
     * 插入设备信息
     */
    public void insertDeviceInfo(DeviceInfo deviceInfo) {
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// The device is written as given; its id decides whether a new key is assigned (null) or
    	// the given one is used.
    	mDaoSession.getDeviceInfoDao().insert(deviceInfo);
	}
    
    /**
     *@desc: 更新设备信息
     */
    public void updateDeviceInfo(DeviceInfo deviceInfo){	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// Overwrites every column of the row with this key.
    	mDaoSession.getDeviceInfoDao().update(deviceInfo);
    }
    
    /**
     *@desc: 删除设备信息
     */
    public void delDeviceInfo(DeviceInfo deviceInfo){	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// Removes the row by the entity's key; other fields of deviceInfo are not compared.
    	mDaoSession.getDeviceInfoDao().delete(deviceInfo);
    }
    
    /**
     *@desc: 按服务器名删除服务器信息
     */
	public void delServerInfo(String strServerName){		
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	try{
	    	// Deletes every row whose server name equals strServerName, passed as a bound argument
	    	// so the name is not spliced into the SQL text; the column name comes from the
	    	// generated property. Errors are printed and swallowed, so the caller cannot tell
	    	// whether anything was removed.
	    	mDaoSession.getDatabase().execSQL("delete from SERVER_INFO where "+
				ServerInfoDao.Properties.StrServerName.columnName+" = ?", new Object[]{strServerName});
	    	
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     *@desc: 获取服务器名与服务器类型的对应表
     */
    public HashMap<String, String> queryServerMap(){
    	if(mDaoSession==null)
    		return null;
    	
    	mDaoSession.clear();
    	HashMap<String, String> serverMap=new HashMap<>();
    	
    	// Columns are read by Property.ordinal, which relies on SELECT * returning the table's
    	// columns in property order. If two rows share a server name, the later put replaces the
    	// earlier type in the map.
    	Cursor c = mDaoSession.getDatabase().rawQuery("SELECT DISTINCT * FROM SERVER_INFO", null);
    	try {
	    	if (c.moveToFirst()) {
	    		do {
	    			serverMap.put(c.getString(ServerInfoDao.Properties.StrServerName
	    					.ordinal), c.getString(ServerInfoDao.Properties.StrServerType
    						.ordinal));
	    		}while(c.moveToNext());
	    	}
    	}finally {
            // Closing in finally releases the cursor even when a read throws.
            c.close();
        }
    	return serverMap;
    }
    
    /**
     * 查找服务器设备信息
     */
    public List<ServerInfo> queryServerInfo() {
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	// Every server row in the order the table returns them; null without a session.
    	return mDaoSession.getServerInfoDao().queryBuilder().list();
	}
    
    /**
     * 查找类型包含APPS_INFO[1]的服务器信息
     */
    public List<ServerInfo> queryHTServerInfo() {
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	// StrServerType can hold several codes separated by commas (see queryServerType), so this
    	// is a substring match: any row whose type text contains APPS_INFO[1][2] anywhere is
    	// returned.
    	QueryBuilder<ServerInfo> querybuilder =mDaoSession.getServerInfoDao().queryBuilder();
    			querybuilder.where(ServerInfoDao.Properties.StrServerType.like(
    					"%"+Const_Para.APPS_INFO[1][2]+"%"));
    	return querybuilder.list();
	}
    
    /**
     *@desc: 插入服务器信息
     */
    public void insertServerInfo(String strServerName, String strServerType){	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
		// Only name and type come from the caller; the id is assigned by greenDAO and the
		// remaining fields start as empty text, 0 or false.
		mDaoSession.getServerInfoDao().insert(
				new ServerInfo(null, strServerName, strServerType,
						"", 0, "", "", 0, "", "", "",false, ""));
    }
    
    /**
     *@desc: 更新服务器信息
     */
    public void updateServerInfo(String strServerName, String strServerType){	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	
    	QueryBuilder<ServerInfo> querybuilder =mDaoSession.getServerInfoDao().queryBuilder();
    	// Only the first row with this name is changed; with no match nothing is written and no
    	// row is created.
    	querybuilder.where(ServerInfoDao.Properties.StrServerName.eq(strServerName));
    	List<ServerInfo> serverInfoList=querybuilder.list();
    	
    	if(serverInfoList.size()>0){
    		serverInfoList.get(0).setStrServerType(strServerType);
    		mDaoSession.getServerInfoDao().update(serverInfoList.get(0));
    	}
    }
    
    /**
     *@desc: 更新服务器信息
     */
    public void updateServerInfo(ServerInfo serverInfo){	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// Overwrites every column of the row with serverInfo's key.
    	mDaoSession.getServerInfoDao().update(serverInfo);
    }
    
    /**
     *@desc: 获取服务器类型列表
     */
    public List<String> queryServerType(ServerInfo serverInfo,List<String> limitIdList){	
    	// The caller's list is cleared first and reused as the result, so it comes back empty when
    	// there is no session or no server with that name.
    	limitIdList.clear();
    	
    	if(mDaoSession==null)
    		return limitIdList;
    	mDaoSession.clear();
    	
    	QueryBuilder<ServerInfo> querybuilder =mDaoSession.getServerInfoDao().queryBuilder();
    	querybuilder.where(ServerInfoDao.Properties.StrServerName
    			.eq(serverInfo.getStrServerName()));
    	
    	if(querybuilder.list() != null && querybuilder.list().size()>0){
	    	// Only the first server with the name counts. Its type text is split on commas, e.g.
	    	// "a,b,c" gives entries "a", "b" and "c"; null or empty text adds nothing.
	    	String limits = querybuilder.list().get(0).getStrServerType();
	    	if(limits!=null && limits.length()>0){
	    		String[] limitArray = limits.split(",");
	    		if(limitArray != null)
	    			for (int i = 0; i < limitArray.length; i++)
	    				limitIdList.add(limitArray[i]);
	    	}
    	}
    	return limitIdList;
    }
    
    /**
     *@desc: 读取类型包含APPS_INFO[2]的服务器列表
     */
    public List<ServerInfo> queryGJServerInfo(){
    	// No session check here, so getDb must have run before this is called. Same substring
    	// match as queryHTServerInfo, but on APPS_INFO[2][2].
    	mDaoSession.clear();
 	   	QueryBuilder<ServerInfo> querybuilder =mDaoSession.getServerInfoDao().queryBuilder();
 	   	querybuilder.where(ServerInfoDao.Properties.StrServerType.like(
 			   "%"+Const_Para.APPS_INFO[2][2]+"%"));
 	   
 	   	return querybuilder.list();
    }
    
    /**
     *@desc: 获取当前选中的服务器
     */
    public ServerInfo querySelServerInfo(){
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	// Returns the first server whose select flag is true, in the order the table returns rows;
    	// null when none is selected or without a session.
    	List<ServerInfo> serverInfoList= mDaoSession.getServerInfoDao().queryBuilder().list();
    	
    	for(ServerInfo serverInfo:serverInfoList ){
    		if(serverInfo.getBselect())
    			return serverInfo;
    	}
    	
    	return null;
    }
    
    /**
     *@desc: 查找满足条件的构件数据
     */
    public void queryHTlimitGJ(List<HuiTanGJInfo> list, int nUpLoadStatue,
			List<Bean_HuiTanGJType> tempLeiXingList,
			List<Bean_HuiTanGJType> tempDevNoList,
			List<Bean_HuiTanGJType> tempDevNameList,
			String strStartTime, String strEndTime, String strProjName) {

    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// Every where call below is combined with AND. Matches are appended to list without
    	// clearing it first, newest test time first. Upload status 0 means any status; other
    	// values must match exactly. The project filter is skipped for "" and "全部", the first
    	// entry queryLBProjName returns. Start and end times are compared as text, inclusive at
    	// both ends, and "" leaves that end open. The three strings must be non-null because
    	// equals is called on them.
    	QueryBuilder<HuiTanGJInfo> querybuilderPro =mDaoSession.getHuiTanGJInfoDao().queryBuilder();
    	
		//上传状态检索
		if (nUpLoadStatue!=0) {
			querybuilderPro.where(HuiTanGJInfoDao.
					Properties.NUpLoadStatu.eq(nUpLoadStatue));
    	}
		
		//项目名检索
        if(!strProjName.equals("") && !strProjName.equals("全部"))
        	querybuilderPro.where(HuiTanGJInfoDao.
        			Properties.StrProjName.eq(strProjName));
        
		//时间开始检索
        if(!strStartTime.equals(""))
        	querybuilderPro.where(HuiTanGJInfoDao.
        			Properties.StrTestTime.ge(strStartTime));
        
		//时间截止检索
        if(!strEndTime.equals(""))
        	querybuilderPro.where(HuiTanGJInfoDao.
        			Properties.StrTestTime.le(strEndTime));
        
        //类型检索
    	if(tempLeiXingList != null && checkSelect(tempLeiXingList))
       		for (int i = 0; i < tempLeiXingList.size(); i++) {
       			// The type, device-number and device-name filters act only when at least one entry
       			// in that list is selected; then each unselected entry becomes a notEq condition.
       			// Example: types 1 (selected), 2 and 3 (unselected) give BLeiXing != 2 AND
       			// BLeiXing != 3. With nothing selected the list adds no condition and every value
       			// passes.
       			if (!tempLeiXingList.get(i).bSelect)
       				querybuilderPro.where(HuiTanGJInfoDao.
       						Properties.BLeiXing.notEq(tempLeiXingList.get(i).nType));
       		}
       			
    	//设备序号检索
    	if(tempDevNoList != null && checkSelect(tempDevNoList))
	   		for (int i = 0; i < tempDevNoList.size(); i++) {
	   			// Same rule for device numbers; a number missing from tempDevNoList is never
	   			// excluded, so rows with it still appear.
	   			if (!tempDevNoList.get(i).bSelect)
	   				querybuilderPro.where(HuiTanGJInfoDao.
	   						Properties.StrDevNo.notEq(tempDevNoList.get(i).strName));
	   		}
    	
    	//设备名检索
    	if(tempDevNameList != null && checkSelect(tempDevNameList))
	   		for (int i = 0; i < tempDevNameList.size(); i++) {
	   			// Same rule for device names, compared against strName.
	   			if (!tempDevNameList.get(i).bSelect)
	   				querybuilderPro.where(HuiTanGJInfoDao.
	   						Properties.StrDeviceName.notEq(tempDevNameList.get(i).strName));
	   		}
    	
    	List<HuiTanGJInfo> resultList=querybuilderPro.
    			orderDesc(HuiTanGJInfoDao.Properties.StrTestTime).list();
    	boolean bList = resultList!=null;
		boolean bCount = resultList.size()>0;
    	
		if(bList&bCount){
			for (HuiTanGJInfo huiTanGJInfo : resultList) {
				list.add(huiTanGJInfo);				
			}
		}
    }
    
    /**
     * @desc: 检查是否选择，一个选择就返回true，否则返回false
     */
    private boolean checkSelect(List<Bean_HuiTanGJType> tempHuiTanGJType){
    	// True as soon as one entry is selected; an empty list gives false, which the callers read
    	// as no filter.
    	boolean bReturn=false;
    	
    	for (int i = 0; i < tempHuiTanGJType.size(); i++) {
			if(tempHuiTanGJType.get(i).bSelect){
				bReturn=true;
				break;
			}
		}
    	
    	return bReturn;
    }
    
    /**
     *@desc: 获取所有项目名
     */
    public List<String> getAllProList(boolean bAdd){    	
    	// Distinct project names across every HuiTanGJInfo row, in the order SQLite returns them;
    	// "全部" is not added here.
    	String SQL = "SELECT DISTINCT "+
    			HuiTanGJInfoDao.Properties.StrProjName.columnName+
				" FROM HUI_TAN_GJINFO";
    	if(mDaoSession==null){
    		// Without a session the shared list is cleared and returned, so callers get an empty
    		// list rather than null.
    		huiTanProList.clear();
    		return huiTanProList;
    	}
    	
    	huiTanProList.clear();
    	mDaoSession.clear();
    	
    	Cursor c = mDaoSession.getDatabase().rawQuery(SQL, null);
    	try {
	    	if (c.moveToFirst()) {
	    		do {
	    			huiTanProList.add(c.getString(0));
	    		}while(c.moveToNext());
	    	}
    	}
    	finally {
            // The finally block closes the cursor whether or not the loop completes.
            c.close();
        }

		return huiTanProList;
    }
    
    /**
     *@desc: 按构件ID查找已存在的构件ID，不存在返回-1
     */
    public Long queryHTSameGJId(HuiTanGJInfo huiTanGJInfo) {
    	// Returns the stored id itself, so the result either equals the argument's id or is -1L
    	// for no session, a null id or no row with that id.
    	if(mDaoSession==null || huiTanGJInfo.getLGjId()==null)
    		return -1L;
    	if(huiTanGJInfo.getLGjId() == null ||
    			huiTanGJInfo.getLGjId().equals("null") ||
    			huiTanGJInfo.getLGjId().equals("NULL"))
    		return -1L;
    	
    	mDaoSession.clear();
    	QueryBuilder<HuiTanGJInfo> querybuilder =mDaoSession.getHuiTanGJInfoDao().queryBuilder();
    	querybuilder.where(HuiTanGJInfoDao.
    			Properties.LGjId.eq(huiTanGJInfo.getLGjId()));
    	// Each list() call runs the query again; the size check and the get are two separate
    	// queries.
    	if(querybuilder.list().size()==0)
    		return -1L;
    	
    	return querybuilder.list().get(0).getLGjId();
	}
    
    /**
     *@desc: 按构件ID查找构件信息
     */
    public HuiTanGJInfo queryHTGJById(HuiTanGJInfo huiTanGJInfo) {
    	// Looks up by the argument's id only; null covers no session, a null id and no stored row.
    	if(mDaoSession==null)
    		return null;
    	if(huiTanGJInfo.getLGjId() == null ||
    			huiTanGJInfo.getLGjId().equals("null") ||
    			huiTanGJInfo.getLGjId().equals("NULL"))
    		return null;
    	
    	mDaoSession.clear();
    	QueryBuilder<HuiTanGJInfo> querybuilder =mDaoSession.getHuiTanGJInfoDao().queryBuilder();
    	querybuilder.where(HuiTanGJInfoDao.
    			Properties.LGjId.eq(huiTanGJInfo.getLGjId()));
    	if(querybuilder.list().size()==0)
    		return null;
    	
    	return querybuilder.list().get(0);
	}
    
    /**
     *@desc: 获取构件的设备序号，追加到列表中不存在的项
     */
    public List<Bean_HuiTanGJType> queryHTGJDevNo(List<Bean_HuiTanGJType> tempDevNoList){
    	if(mDaoSession==null)
    		return null;
    	
    	mDaoSession.clear();
    	// Distinct device numbers, leaving out empty text. Each number not already in
    	// tempDevNoList is appended unselected with nType equal to the list size at that moment,
    	// so a list of 2 gains entries with nType 2, 3 and so on. Existing entries and their
    	// selection stay as they were; the caller's list is both changed and returned.
    	String SQL = "SELECT DISTINCT " + HuiTanGJInfoDao.Properties.StrDevNo.columnName + " FROM HUI_TAN_GJINFO"
				+ " WHERE " + HuiTanGJInfoDao.Properties.StrDevNo.columnName + " <> ''";

    	Cursor c = mDaoSession.getDatabase().rawQuery(SQL, null);
    	try {
	    	if (c.moveToFirst()) {
	    		do {
	    			boolean exist = false;
	    			
	    			for (Bean_HuiTanGJType huiTanGJType : tempDevNoList) {
	    				String strDeviceName=c.getString(0);
						if(huiTanGJType.strName.equals(strDeviceName)){
							exist=true;
							break;
						}		
					}
	    			
	    			if(!exist){
		    			Bean_HuiTanGJType tempHuiTanGJType=new Bean_HuiTanGJType();
		    			tempHuiTanGJType.strName=c.getString(0);
		    			tempHuiTanGJType.nType=tempDevNoList.size();
		    			tempHuiTanGJType.bSelect=false;
		    			tempDevNoList.add(tempHuiTanGJType);	    				
	    			}
		    			
	    		}while(c.moveToNext());
	    		
	    		// Returning here still runs the finally block, so the cursor is closed on both
	    		// exit paths.
	    		return tempDevNoList;
	    	}
    	}
    	finally {
            c.close();
        }
    	return tempDevNoList;
    }
    
    /**
     *@desc: 获取构件的设备名，追加到列表中不存在的项
     */
    public List<Bean_HuiTanGJType> queryHTGJDevName(List<Bean_HuiTanGJType> tempDevNameList){
    	if(mDaoSession==null)
    		return null;
    	
    	mDaoSession.clear();
    	// Same merge as queryHTGJDevNo, over distinct non-empty device names; names already in
    	// tempDevNameList keep their nType and selection.
    	String SQL = "SELECT DISTINCT " + HuiTanGJInfoDao.Properties.StrDeviceName.columnName + " FROM HUI_TAN_GJINFO"
				+ " WHERE " + HuiTanGJInfoDao.Properties.StrDeviceName.columnName + " <> ''";
    	
    	Cursor c = mDaoSession.getDatabase().rawQuery(SQL, null);
    	try {
	    	if (c.moveToFirst()) {
	    		do {
	    			boolean exist = false;
	    			
	    			for (Bean_HuiTanGJType huiTanGJType : tempDevNameList) {
	    				String strDeviceName=c.getString(0);
						if(huiTanGJType.strName.equals(strDeviceName)){
							exist=true;
							break;
						}		
					}
	    			
	    			if(!exist){		    				 
		    			Bean_HuiTanGJType tempHuiTanGJType=new Bean_HuiTanGJType();
		    			tempHuiTanGJType.strName=c.getString(0);
		    			tempHuiTanGJType.nType=tempDevNameList.size();
		    			tempHuiTanGJType.bSelect=false;
		    			tempDevNameList.add(tempHuiTanGJType);
	    			}
	    		}while(c.moveToNext());
	    		
	    		return tempDevNameList;
	    	}
    	}
    	finally {
            c.close();
        }
    	
    	return tempDevNameList;
    }
    
    /**
     * 保存构件数据，已存在则更新，否则插入
     */
    public void setHtDataInfo(HuiTanGJInfo huiTanGjInfo) {			
    	//相同构件是否已经存在
    	HuiTanGJInfo queryHuiTanGJInfo=queryHTGJBySome(huiTanGjInfo);
    	
    	// A stored record with the same device number, component number, project name and test
    	// time counts as the same record: the incoming object then takes its id and overwrites the
    	// whole row, keeping the incoming upload status. Otherwise InsertHTGjInfo adds a new row
    	// with upload status 1. Without a session the lookup returns null and InsertHTGjInfo
    	// returns -1 without writing.
    	if(queryHuiTanGJInfo==null){
    		InsertHTGjInfo(huiTanGjInfo);
    	}else if(mDaoSession != null){
    		mDaoSession.clear();
    		huiTanGjInfo.setLGjId(queryHuiTanGJInfo.getLGjId());
	    	mDaoSession.getHuiTanGJInfoDao().update(huiTanGjInfo);
    	}   	
    }
    
    /**
     * 按设备号+sGjNo+构件号查找构件信息
     */
    public HuiTanGJInfo queryHTGJBySome(String devNo,String sGjNo,String gjNo) {		
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	
    	// The three equalities are combined with AND; when several rows match, the first one
    	// returned is used.
    	QueryBuilder<HuiTanGJInfo> querybuilderGJ =mDaoSession.getHuiTanGJInfoDao().queryBuilder();
    	querybuilderGJ.where(HuiTanGJInfoDao.Properties.StrDevNo.eq(devNo));
    	querybuilderGJ.where(HuiTanGJInfoDao.Properties.SGJno.eq(sGjNo));
    	querybuilderGJ.where(HuiTanGJInfoDao.Properties.StrGjNo.eq(gjNo));
    	
    	if(querybuilderGJ.list().size()==0)
    		return null;
		return querybuilderGJ.list().get(0);
	}
    
    /**
     * 按设备号+构件号+项目名+测试时间查找构件信息
     */
    public HuiTanGJInfo queryHTGJBySome(HuiTanGJInfo huiTanGjInfo) {		
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	
    	// This four-field key is what setHtDataInfo and updateHTGjInfo use to decide whether a
    	// record already exists.
    	QueryBuilder<HuiTanGJInfo> querybuilderGJ =mDaoSession.getHuiTanGJInfoDao().queryBuilder();
    	querybuilderGJ.where(HuiTanGJInfoDao.Properties.StrDevNo.eq(huiTanGjInfo.getStrDevNo()));
    	querybuilderGJ.where(HuiTanGJInfoDao.Properties.StrGjNo.eq(huiTanGjInfo.getStrGjNo()));
    	querybuilderGJ.where(HuiTanGJInfoDao.Properties.StrProjName.eq(huiTanGjInfo.getStrProjName()));
    	querybuilderGJ.where(HuiTanGJInfoDao.Properties.StrTestTime.eq(huiTanGjInfo.getStrTestTime()));
    	
    	if(querybuilderGJ.list().size()==0)
    		return null;
		return querybuilderGJ.list().get(0);
	}
    
    /**
     *@desc: 写入构件信息，上传状态置为1
     */
    public long InsertHTGjInfo(HuiTanGJInfo huiTanGJInfo){
    	if(mDaoSession==null)
    		return -1;
    	mDaoSession.clear();
    	// A fresh entity is built with a null id so the insert always creates a new row and never
    	// reuses the caller's id; the caller's object is left unchanged.
    	HuiTanGJInfo htGangJinGouJianInfo=new HuiTanGJInfo(null,
    			huiTanGJInfo.getStrWeiTuoNO(),
    			huiTanGJInfo.getStrProjName(),
    			huiTanGJInfo.getStrProjAddr(),
    			huiTanGJInfo.getStrWeiTuoDate(),
    			huiTanGJInfo.getStrProjNote(),
    			huiTanGJInfo.getStrAddr(),
    			huiTanGJInfo.getDJingDu(),
    			huiTanGJInfo.getDWeiDu(),
    			huiTanGJInfo.getStrDeviceName(),
    			huiTanGJInfo.getStrDevNo(),
    			huiTanGJInfo.getNVervisons(),
    			huiTanGJInfo.getStrGjNo(),
    			huiTanGJInfo.getStrGjName(),
    			huiTanGJInfo.getBYXCeQuNum(),
    			huiTanGJInfo.getBValidCeQu(),
    			huiTanGJInfo.getBQuXian(),
    			huiTanGJInfo.getBCeQuNum(),
    			huiTanGJInfo.getBBengSong(),
    			huiTanGJInfo.getBFangXiang(),
    			huiTanGJInfo.getBJiaoDu(),
    			huiTanGJInfo.getBShiDu(),
    			huiTanGJInfo.getBMoType(),
    			huiTanGJInfo.getBQingJieDu(),
    			huiTanGJInfo.getBCeMian(),
    			huiTanGJInfo.getBFangFa(),
    			huiTanGJInfo.getStrUpdateTime(),
    			huiTanGJInfo.getStrTestTime(),
    			huiTanGJInfo.getStrJZTime(),
    			huiTanGJInfo.getBLeiXing(),
    			huiTanGJInfo.getSGJno(),
    			huiTanGJInfo.getBSheJiQiangDu(),
    			huiTanGJInfo.getFQDMin(),
    			huiTanGJInfo.getFQDPingJun(),
    			huiTanGJInfo.getFQDTsDing(),
    			huiTanGJInfo.getFQDBiaoCha(),
    			huiTanGJInfo.getFTanHuaAvg(),
    			huiTanGJInfo.getBArrTanHuaData(),
    			huiTanGJInfo.getBArrHuiTanData(),
    			huiTanGJInfo.getBArrHuiTanXJData(),
    			huiTanGJInfo.getHuiTanArrDataType(),
    			huiTanGJInfo.getStrPicAdress1(),
    			huiTanGJInfo.getStrPicAdress2(),
    			huiTanGJInfo.getStrImgCreateTime(),
    			huiTanGJInfo.getStrBildingNo(),
    			huiTanGJInfo.getStrFloor(),
    			huiTanGJInfo.getBLvDing(),
    			huiTanGJInfo.getBeforeLvDing(),
    			1,
    			false,
    			huiTanGJInfo.getBTiChuData(),
    			huiTanGJInfo.getBCreateContinue(),
    			huiTanGJInfo.getBPaseTanHua4()
    			);
    	// Returns the new row id from greenDAO's insert, or -1 when there is no session.
    	return mDaoSession.getHuiTanGJInfoDao().insert(htGangJinGouJianInfo);
    }
    
    /**
     * 更新构件信息
     */
    public void updateHTGjInfo(HuiTanGJInfo huiTanGjInfo) {	
    	if(huiTanGjInfo==null)
    		return;

    	// A null id becomes 0 so the test below can run. For an id of 0 or less, the method goes
    	// on only if a record with the same device number, component number, project name and test
    	// time exists, and otherwise returns without writing.
    	if(huiTanGjInfo.getLGjId()==null){
    		huiTanGjInfo.setLGjId(0l);
		}
    	if(huiTanGjInfo.getLGjId()<=0){    	
    		//按设备号、构件号、项目名、测试时间确定构件是否已经存在
    		if(queryHTGJBySome(huiTanGjInfo)==null)
    			return;
    	}	
    	if(mDaoSession==null)
    		return;
    	
    	mDaoSession.clear();
    	// The select flag is written as false and then put back on the caller's object, so stored
    	// rows never carry it while the object in memory keeps its value. The update time is set
    	// to now via dateFormat1 and stays on the object.
    	boolean bSelect = huiTanGjInfo.getBSelect();
    	huiTanGjInfo.setBSelect(false);
    	huiTanGjInfo.setStrUpdateTime(Util_DateFormat.getInstance().dateFormat1(new Date()));
    	mDaoSession.getHuiTanGJInfoDao().update(huiTanGjInfo);     
    	huiTanGjInfo.setBSelect(bSelect);
	}
    
    /**
     * 删除构件信息
     */
    public void deleteHTGJ(HuiTanGJInfo deleteHTGJInfo) {	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// A null record is ignored; delete removes by the entity's key.
    	if(deleteHTGJInfo != null)
    		mDaoSession.getHuiTanGJInfoDao().delete(deleteHTGJInfo);
	}
    
    /**
     * 删除选中的构件信息
     */
    public void deleteHTGJBySelect(HuiTanGJInfo deleteHTGJInfo) {	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// Deletes only when bSelect is set, so a caller can pass every record of a list and only
    	// the marked ones are removed.
    	if(deleteHTGJInfo.bSelect)
    		mDaoSession.getHuiTanGJInfoDao().delete(deleteHTGJInfo);
	}
    
    /**
     *@desc: 按构件ID查找构件图片列表
     */
    public void queryHTGJPic(Long nGjId, List<Bean_PicInfo> pathList){
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// The list is cleared, then filled with up to two entries from the record with this id,
    	// picture 1 before picture 2, skipping null or empty paths; each entry starts unselected.
    	// No matching record leaves the list empty.
    	pathList.clear();
    	QueryBuilder<HuiTanGJInfo> querybuilderLBGJ =mDaoSession.getHuiTanGJInfoDao().queryBuilder();
    	querybuilderLBGJ.where(HuiTanGJInfoDao.Properties.LGjId.eq(nGjId));
    	if(querybuilderLBGJ.list().size()>0){
    		if(querybuilderLBGJ.list().get(0).getStrPicAdress1() != null && 
    				!querybuilderLBGJ.list().get(0).getStrPicAdress1().equals("")){
    			Bean_PicInfo picInfo = new Bean_PicInfo();
    			picInfo.strPicPath = querybuilderLBGJ.list().get(0).getStrPicAdress1();
	    		picInfo.bSelect = false;
	    		pathList.add(picInfo);
    		}
    		if(querybuilderLBGJ.list().get(0).getStrPicAdress2() != null && 
    				!querybuilderLBGJ.list().get(0).getStrPicAdress2().equals("")){
    			Bean_PicInfo picInfo = new Bean_PicInfo();
    			picInfo.strPicPath = querybuilderLBGJ.list().get(0).getStrPicAdress2();
	    		picInfo.bSelect = false;
	    		pathList.add(picInfo);
    		}				
    	}
    }
    
    /**
     *@desc: 将构件的图片追加到图片列表
     */
    public void queryHTGJPic(HuiTanGJInfo huiTanGJInfo, List<Bean_PicInfo> pathList){    	
    	// Unlike the id overload, this reads only the given object, does not touch the database
    	// and appends without clearing, so pictures of several records can be gathered into one
    	// list.
    	if(huiTanGJInfo.getStrPicAdress1() != null && 
    			!huiTanGJInfo.getStrPicAdress1().equals("")){
	    	Bean_PicInfo picInfo = new Bean_PicInfo();
	    	picInfo.strPicPath = huiTanGJInfo.getStrPicAdress1();
	    	picInfo.bSelect = false;
	    	pathList.add(picInfo);
    	}
    	if(huiTanGJInfo.getStrPicAdress2() != null && 
    			!huiTanGJInfo.getStrPicAdress2().equals("")){
	    	Bean_PicInfo picInfo = new Bean_PicInfo();
	    	picInfo.strPicPath = huiTanGJInfo.getStrPicAdress2();
	    	picInfo.bSelect = false;
	    	pathList.add(picInfo);
    	}
    }    
    
    /**
     *@desc: 写入钢筋结构信息，已存在则更新
     */
    public void saveGangJinData(GangJinGJInfo gangJinGJInfo){
    	//相同构件是否已经存在
    	GangJinGJInfo queryGangJinGJInfo=queryGJBySome(gangJinGJInfo);
    	
    	// Same find-then-insert-or-update path as setHtDataInfo, keyed on component number, device
    	// number and test time; a found record gives its id to the incoming object before the
    	// whole row is overwritten.
    	if(queryGangJinGJInfo==null){
    		InsertGJGouJianInfo(gangJinGJInfo);
    	}else if(mDaoSession != null){
    		mDaoSession.clear();
    		gangJinGJInfo.setLGjId(queryGangJinGJInfo.getLGjId());
	    	mDaoSession.getGangJinGJInfoDao().update(gangJinGJInfo);
    	}    		    	
    }
    
    /**
     *@desc: 写入钢筋结构信息
     */
    public void InsertGJGouJianInfo(GangJinGJInfo gangJinGJInfo){
    	// No session check here, so getDb must have run. All fields are copied into a new entity
    	// with a null id, so a new row id is assigned; unlike InsertHTGjInfo, the caller's upload
    	// status and select flag are kept.
    	mDaoSession.clear();
    	GangJinGJInfo newGangJinGJInfo=new GangJinGJInfo(null,
    			gangJinGJInfo.getLProjId(),
    			gangJinGJInfo.getNDataType(),
    			gangJinGJInfo.getStrGjNo(),
    			gangJinGJInfo.getStrGjName(),
    			gangJinGJInfo.getStrWTNo(),
    			gangJinGJInfo.getProName(),
    			gangJinGJInfo.getNZhiJing1(),
    			gangJinGJInfo.getNZhiJing2(),
    			gangJinGJInfo.getNXShejiHouDu(),
    			gangJinGJInfo.getNYShejiHouDu(),
    			gangJinGJInfo.getIZhiJing3(),	    			
    			gangJinGJInfo.getNXShejiGap(),
    			gangJinGJInfo.getNYShejiGap(),
    			gangJinGJInfo.getNHouDuAvgX(),
    			gangJinGJInfo.getNXHouDuMin(),
    			gangJinGJInfo.getNXHouDuMax(),
    			gangJinGJInfo.getNHouDuAvgY(),
    			gangJinGJInfo.getNYHouDuMin(),
    			gangJinGJInfo.getNYHouDuMax(),
    			gangJinGJInfo.getNHouDuAvg(),
    			gangJinGJInfo.getNHouDuMin(),
    			gangJinGJInfo.getNHouDuMax(),
    			gangJinGJInfo.getNSaveDotCnt(),
    			gangJinGJInfo.getNHeGeHouDuCnt(),
    			gangJinGJInfo.getNDataLenth(),
    			gangJinGJInfo.getNGangJingNumber(),
    			gangJinGJInfo.getNGJType(),
    			gangJinGJInfo.getBTestData(),
    			gangJinGJInfo.getStrPicAdress1(),
    			gangJinGJInfo.getStrPicAdress2(),
    			gangJinGJInfo.getNDeviationP(),
    			gangJinGJInfo.getNDeviationN(),
    			gangJinGJInfo.getX_OFFSET(),
    			gangJinGJInfo.getY_OFFSET(),
    			gangJinGJInfo.getStrUpdateTime(),
    			gangJinGJInfo.getStrTestTime(),
    			gangJinGJInfo.getStrImgCreateTime(),
    			gangJinGJInfo.getStrDeviceType(),
    			gangJinGJInfo.getStrDevNo(),
    			gangJinGJInfo.getNVervisons(),
    			gangJinGJInfo.getNBildingNo(),
    			gangJinGJInfo.getNFloor(),
    			gangJinGJInfo.getStrNote(),
    			gangJinGJInfo.getStrAddr(),
    			gangJinGJInfo.getDJingDu(),
    			gangJinGJInfo.getDWeiDu(),
    			gangJinGJInfo.getNUpLoadStatu(),
    			gangJinGJInfo.getBSelect(),
    			gangJinGJInfo.getNSec(),
    			gangJinGJInfo.getNMin(),
    			gangJinGJInfo.getNHour(),
    			gangJinGJInfo.getNDay(),
    			gangJinGJInfo.getNMonth(),
    			gangJinGJInfo.getNYear(),
    			gangJinGJInfo.getWrkCondition(),
    			gangJinGJInfo.getUcRebarType(),
    			gangJinGJInfo.getISaveDotCntCh1(),
    			gangJinGJInfo.getISaveDotCntCh2(),
    			gangJinGJInfo.getISaveDotCntCh3(),
    			gangJinGJInfo.getIHeGeDotCntCh1(),
    			gangJinGJInfo.getIHeGeDotCntCh2(),
    			gangJinGJInfo.getIHeGeDotCntCh3(),
    			gangJinGJInfo.getUcJGJNumber(),
    			gangJinGJInfo.getUcBlockAreaNum()
    			);
    	mDaoSession.getGangJinGJInfoDao().insert(newGangJinGJInfo);
    }
    
    /**
     *@desc: 查找钢筋结构信息
     */
    public List<GangJinGJInfo> queryGJGouJianInfo(){
    	// No session check; returns every rebar record in table order.
    	mDaoSession.clear();
    	return mDaoSession.getGangJinGJInfoDao().queryBuilder().list();
    }
    
    /**
     *@desc: 删除钢筋结构信息
     */
    public void deleteGJGouJian(GangJinGJInfo deleteGJGJInfo){
    	// No session check; a null record is ignored and others are removed by key.
    	mDaoSession.clear();
    	if(deleteGJGJInfo != null)
    		mDaoSession.getGangJinGJInfoDao().delete(deleteGJGJInfo);
    }
    
	/**
     * 更新钢筋结构信息
     */
    public void updateGjGouJian(GangJinGJInfo gangJinGJInfo) {			
    	// No session check; overwrites the row with the record's key.
    	mDaoSession.clear();
    	mDaoSession.getGangJinGJInfoDao().update(gangJinGJInfo);
	}
    
    /**
     * 按构件号、设备编号、测试时间查找钢筋结构信息
     */
    public GangJinGJInfo queryGJBySome(GangJinGJInfo gangJinGJInfo) {		
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	QueryBuilder<GangJinGJInfo> querybuilderGou =mDaoSession.getGangJinGJInfoDao().queryBuilder();
    	// Concatenating with "" turns a null field into the text "null", so each eq gets a
    	// non-null string; a record with a null field therefore matches only rows that store the
    	// text "null".
    	querybuilderGou.where(GangJinGJInfoDao.Properties.StrGjNo.eq(""+gangJinGJInfo.getStrGjNo()));
    	querybuilderGou.where(GangJinGJInfoDao.Properties.StrDevNo.eq(""+gangJinGJInfo.getStrDevNo()));
    	querybuilderGou.where(GangJinGJInfoDao.Properties.StrTestTime.eq(""+gangJinGJInfo.getStrTestTime()));
    	
    	if(querybuilderGou.list().size()==0)
    		return null;
		return querybuilderGou.list().get(0);
	}
    
    /**
     *@desc: 获取钢筋设备序号，追加到列表中不存在的项
     */
    public List<Bean_GangJinNumType> queryGJDevNo(List<Bean_GangJinNumType> tempDevNoList){     
    	if(mDaoSession==null)
    		return null;
    	
    	mDaoSession.clear();
    	// Distinct non-empty device numbers from the rebar table, merged into tempDevNoList with
    	// the same rule as queryHTGJDevNo: new numbers are appended unselected with nType equal to
    	// the list size at that moment.
    	String SQL = "SELECT DISTINCT " + GangJinGJInfoDao.Properties.StrDevNo.columnName + 
    			" FROM GANG_JIN_GJINFO WHERE " + 
    			GangJinGJInfoDao.Properties.StrDevNo.columnName + " <> ''";
    	Cursor c = mDaoSession.getDatabase().rawQuery(SQL, null);
    	
    	try {
	    	if (c.moveToFirst()) {
	    		do {
	    			boolean exist = false;
	    			
	    			for (Bean_GangJinNumType huiTanGJType : tempDevNoList) {
	    				String strDeviceName=c.getString(0);
						if(huiTanGJType.strName.equals(strDeviceName)){
							exist=true;
							break;
						}		
					}
	    			
	    			if(!exist){
	    				Bean_GangJinNumType tempGangJinNumType=new Bean_GangJinNumType();
	    				tempGangJinNumType.strName=c.getString(0);
	    				tempGangJinNumType.nType=tempDevNoList.size();
	    				tempGangJinNumType.bSelect=false;
		    			tempDevNoList.add(tempGangJinNumType);	    				
	    			}
		    			
	    		}while(c.moveToNext());
	    		
	    		return tempDevNoList;
	    	}
    	}
    	finally {
            c.close();
        }
    	
    	return tempDevNoList;
    }
    
    /**
     *@desc: 查找满足条件的钢筋结构数据
     */
    public void querylimitGJ(List<GangJinGJInfo> list, int nUpLoadStatue,
			List<Bean_GangJinNumType> tempDevNoList, String strStartTime,
			String strEndTime) {
    	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// Unlike queryHTlimitGJ, list is cleared first, so afterwards it holds only this query's
    	// rows. Upload status 0 means any; "" start or end time leaves that end open; both time
    	// strings must be non-null.
    	list.clear();
    	
    	QueryBuilder<GangJinGJInfo> querybuilderProp =mDaoSession.getGangJinGJInfoDao().queryBuilder();
    	
		//上传状态检索
		if (nUpLoadStatue!=0) {
			querybuilderProp.where(GangJinGJInfoDao.
					Properties.NUpLoadStatu.eq(nUpLoadStatue));
    	}
		        
		//时间开始检索
        if(!strStartTime.equals(""))
			querybuilderProp.where(GangJinGJInfoDao.
        			Properties.StrTestTime.ge(strStartTime));
        //时间截止检索
        if(!strEndTime.equals(""))
			querybuilderProp.where(GangJinGJInfoDao.
        			Properties.StrTestTime.le(strEndTime));
        
    	//设备序号检索
    	if(tempDevNoList != null && checkSelectGJ(tempDevNoList))
	   		for (int i = 0; i < tempDevNoList.size(); i++) {
	   			// Active only when some device number is selected; each unselected number is then
	   			// excluded, and numbers missing from the list still pass.
	   			if (!tempDevNoList.get(i).bSelect)
	   				querybuilderProp.where(GangJinGJInfoDao.
	   						Properties.StrDevNo.notEq(tempDevNoList.get(i).strName));
	   		}

    	// Sorted by component number as text, descending, so "9" comes before "10".
    	List<GangJinGJInfo> resultList=querybuilderProp.
    			orderDesc(GangJinGJInfoDao.Properties.StrGjNo).list();
    	
    	boolean bList = resultList!=null;
		boolean bCount = resultList.size()>0;
    	
		if(bList&bCount){
			for (GangJinGJInfo gangJinGJInfo : resultList) {
				// Every result is handed back unselected, whatever flag it was stored with.
				gangJinGJInfo.setBSelect(false);
				list.add(gangJinGJInfo);				
			}
		}
		
	}
    
    /**
     * @desc: 检查是否选择，一个选择就返回true，否则返回false
     */
    private boolean checkSelectGJ(List<Bean_GangJinNumType> gangJinNumTypeList){
    	// Same test as checkSelect for the rebar list type; an empty list gives false.
    	boolean bReturn=false;
    	
    	for (int i = 0; i < gangJinNumTypeList.size(); i++) {
			if(gangJinNumTypeList.get(i).bSelect){
				bReturn=true;
				break;
			}
		}
    	
    	return bReturn;
    }
    
    /**
     *@desc: 查找钢筋结构图片列表
     */
    public void queryGJGouJianPic(Long nGjId, List<Bean_PicInfo> pathList){
    	// No session check here. Clears pathList, then adds the record's non-empty picture paths,
    	// picture 1 first, each unselected.
    	mDaoSession.clear();
    	pathList.clear();
    	QueryBuilder<GangJinGJInfo> querybuilderGJ =mDaoSession.getGangJinGJInfoDao().queryBuilder();
    	querybuilderGJ.where(GangJinGJInfoDao.Properties.LGjId.eq(nGjId));
    	if(querybuilderGJ.list().size()>0){
    		if(querybuilderGJ.list().get(0).getStrPicAdress1() != null && 
    				!querybuilderGJ.list().get(0).getStrPicAdress1().equals("")){
    			Bean_PicInfo picInfo = new Bean_PicInfo();
    			picInfo.strPicPath = querybuilderGJ.list().get(0).getStrPicAdress1();
	    		picInfo.bSelect = false;
	    		pathList.add(picInfo);
    		}
    		if(querybuilderGJ.list().get(0).getStrPicAdress2() != null && 
    				!querybuilderGJ.list().get(0).getStrPicAdress2().equals("")){
    			Bean_PicInfo picInfo = new Bean_PicInfo();
    			picInfo.strPicPath = querybuilderGJ.list().get(0).getStrPicAdress2();
	    		picInfo.bSelect = false;
	    		pathList.add(picInfo);
    		}				
    	}
    } 
    
    /**
     * 保存楼板质量数据，已存在则更新
     */
    public void setLBDataInfo(LouBanGJInfo louBanGJInfo) {			
    	//相同构件是否已经存在
    	LouBanGJInfo queryLouBanGJInfo=queryLBGJBySome(louBanGJInfo);
    	
    	// Same find-then-insert-or-update path, keyed on device number, project name and component
    	// name; on a match the incoming object takes the stored id and overwrites the row.
    	if(queryLouBanGJInfo==null){
    		InsertLBGouJianInfo(louBanGJInfo);
    	}else if(mDaoSession != null){
    		mDaoSession.clear();
    		louBanGJInfo.setLGjId(queryLouBanGJInfo.getLGjId());
	    	mDaoSession.getLouBanGJInfoDao().update(louBanGJInfo);
    	}    		    	
    }
       
    /**
     * 按设备编号、项目名、构件名查找楼板质量信息
     */
    public LouBanGJInfo queryLBGJBySome(String devNo,String projName,String gjName) {		
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	QueryBuilder<LouBanGJInfo> querybuilderGou =mDaoSession.getLouBanGJInfoDao().queryBuilder();
    	// Values are passed as given, unlike the overload below, which turns null fields into the
    	// text "null" before comparing.
    	querybuilderGou.where(LouBanGJInfoDao.Properties.StrDevNo.eq(devNo));
    	querybuilderGou.where(LouBanGJInfoDao.Properties.StrProjName.eq(projName));
    	querybuilderGou.where(LouBanGJInfoDao.Properties.StrGjName.eq(gjName));
    	
    	if(querybuilderGou.list().size()==0)
    		return null;
		return querybuilderGou.list().get(0);
	}
    
    /**
     * 按设备编号、项目名、构件名查找楼板质量信息
     */
    public LouBanGJInfo queryLBGJBySome(LouBanGJInfo louBanGJInfo) {		
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	QueryBuilder<LouBanGJInfo> querybuilderGou =mDaoSession.getLouBanGJInfoDao().queryBuilder();
    	querybuilderGou.where(LouBanGJInfoDao.Properties.StrDevNo.eq(""+louBanGJInfo.getStrDevNo()));
    	querybuilderGou.where(LouBanGJInfoDao.Properties.StrProjName.eq(""+louBanGJInfo.getStrProjName()));
    	querybuilderGou.where(LouBanGJInfoDao.Properties.StrGjName.eq(""+louBanGJInfo.getStrGjName()));
    	
    	if(querybuilderGou.list().size()==0)
    		return null;
		return querybuilderGou.list().get(0);
	}
    
    /**
     * 写入楼板质量基本信息
     */
    public void InsertLBGouJianInfo(LouBanGJInfo mLouBanGJInfo) {		
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// The caller's object is copied into a fresh entity with a null id, so a new row id is
    	// assigned and the caller's id is left unchanged.
    	LouBanGJInfo newLouBanGJInfo = new LouBanGJInfo(null,
    			 mLouBanGJInfo.getStrWeiTuoNO(),
    			 mLouBanGJInfo.getStrProjName(),
    			 mLouBanGJInfo.getStrXiangMuName(),
    			 mLouBanGJInfo.getStrDingWeiAddr(),
    			 mLouBanGJInfo.getDJingDu(),
    			 mLouBanGJInfo.getDWeiDu(),
    			 mLouBanGJInfo.getStrProjNote(),
    			 mLouBanGJInfo.getStrDeviceType(),
    			 mLouBanGJInfo.getStrDevNo(),
    			 mLouBanGJInfo.getStrGjName(),
    			 mLouBanGJInfo.getStrZhouXianNo(),
    			 mLouBanGJInfo.getNGJType(),
    			 mLouBanGJInfo.getNCeDianNum(),
    			 mLouBanGJInfo.getBCeLiangJiaoDu(),
    			 mLouBanGJInfo.getStrLouCeng(),
    			 mLouBanGJInfo.getNSheJiHD(),
    			 mLouBanGJInfo.getNMaxHD(),
    			 mLouBanGJInfo.getNMinHD(),
    			 mLouBanGJInfo.getNAvgHD(),
    			 mLouBanGJInfo.getStrLouHao(),
    			 mLouBanGJInfo.getNSheJiQD(),
    			 mLouBanGJInfo.getStrDanYuanHao(),
    			 mLouBanGJInfo.getNZhengPianCha(),
    			 mLouBanGJInfo.getNFuPianCha(),
    			 mLouBanGJInfo.getNGouJianHeGeFlag(),
    			 mLouBanGJInfo.getNCeDianHeGeCount(),
    			 mLouBanGJInfo.getFCeDianHeGeLv(),
    			 mLouBanGJInfo.getStrJZTime(),
    			 mLouBanGJInfo.getStrTestTime(),
    			 mLouBanGJInfo.getStrUpdateTime(),
    			 mLouBanGJInfo.getStrPicAdress1(),
    			 mLouBanGJInfo.getStrPicAdress2(),
    			 mLouBanGJInfo.getStrImgCreateTime(),
    			 mLouBanGJInfo.getBSelect(),  
    			 1,
    			 mLouBanGJInfo.getBArrTestData()
    			 );
    	mDaoSession.getLouBanGJInfoDao().insert(newLouBanGJInfo);
    }
    
    /**
     *@desc: 获取楼板质量项目名列表，首项为"全部"
     */
    public String[] queryLBProjName(){
    	// Starts as the one-entry result used when there is no session, so callers always get at
    	// least "全部".
    	String[] arrProjName={"全部"};
    	
    	if(mDaoSession==null)
    		return arrProjName;
    	mDaoSession.clear();
    	int i=0;
    	List<String> projNameList=new ArrayList<>();
    	Cursor c = mDaoSession.getDatabase().rawQuery("SELECT DISTINCT " + 
    			LouBanGJInfoDao.Properties.StrProjName.columnName + 
    			" FROM LOU_BAN_GJINFO", null);
    	try {
	    	if (c.moveToFirst()) {
	    		do {
	    			projNameList.add(c.getString(0));
	    		}while(c.moveToNext());
	    	}
    	}
    	finally {
            c.close();
        }
    	
    	// "全部" always sits at index 0, followed by the distinct names in query order: names "A"
    	// and "B" give {"全部","A","B"}, and an empty table gives {"全部"}. queryLBlimitGJ treats "全部"
    	// as no project filter.
    	arrProjName=new String[projNameList.size()+1];
    	arrProjName[0]="全部";
    	
    	for (i = 0; i < projNameList.size(); i++) {
			arrProjName[i+1]=projNameList.get(i);
		}
    	
    	return arrProjName;
    }
    
    /**
     *@desc: 查找满足条件的楼板质量
     */
    public void queryLBlimitGJ(List<LouBanGJInfo> list, String strProjName,
			int nUpLoadStatue, int nGJType, String strStartTime,
			String strEndTime, String strDevNo) {
    	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// Filters combine with AND: "全部" skips the project filter, upload status 0 and component
    	// type -1 accept any value, and "" for a time or device number leaves that condition out.
    	// All string arguments must be non-null. Matches are appended to list without clearing it,
    	// newest test time first.
    	QueryBuilder<LouBanGJInfo> querybuilderPro =mDaoSession.getLouBanGJInfoDao().queryBuilder();
    	
    	//项目名检索
		if(!strProjName.equals("全部"))
			querybuilderPro.where(LouBanGJInfoDao.Properties.StrProjName.eq(strProjName));
		//上传状态检索
		if(nUpLoadStatue!=0)
			querybuilderPro.where(LouBanGJInfoDao.Properties.NUpLoadStatu.eq(nUpLoadStatue));
		//构件类型检索
		if(nGJType!=-1)
			querybuilderPro.where(LouBanGJInfoDao.Properties.NGJType.eq(nGJType));
		//时间开始检索
		if(!strStartTime.equals(""))
			querybuilderPro.where(LouBanGJInfoDao.Properties.StrTestTime.ge(strStartTime));
		//时间截止检索
		if(!strEndTime.equals(""))
			querybuilderPro.where(LouBanGJInfoDao.Properties.StrTestTime.le(strEndTime));
		//设备序号检索
		if(!strDevNo.equals(""))
			querybuilderPro.where(LouBanGJInfoDao.Properties.StrDevNo.eq(strDevNo));
        
    	List<LouBanGJInfo> resultList=querybuilderPro.
    			orderDesc(LouBanGJInfoDao.Properties.StrTestTime).list();
    	boolean bList = resultList!=null;
		boolean bCount = resultList.size()>0;
    	
		if(bList&bCount){
			for (LouBanGJInfo louBanGJInfo : resultList) {
				list.add(louBanGJInfo);				
			}
		}
    }
    
    /**
     * 删除构件
     */
    public void deleteLBGJBySelect(LouBanGJInfo mLouBanGJInfo) {	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// Deletes by key unconditionally; unlike deleteHTGJBySelect, bSelect is not consulted.
    	mDaoSession.getLouBanGJInfoDao().delete(mLouBanGJInfo);
	}
    
    /**
     *@desc: 判断项目名是否存在
     */
    public boolean queryProjNameExist(String strProjName){
    	if(mDaoSession==null)
    		return false;
    	mDaoSession.clear();  
	   	QueryBuilder<LouBanGJInfo> querybuilder =mDaoSession.getLouBanGJInfoDao().queryBuilder();
	   	querybuilder.where(LouBanGJInfoDao.Properties.StrProjName.eq(strProjName));
	   	// True when any LouBanGJInfo row has this project name; the other record tables are not
	   	// searched.
	   	boolean count = querybuilder.list().size()!=0;
    	return count;
    }
    
    /**
     * 查找楼板质量构件信息
     */
    public List<LouBanGJInfo> queryLBGjInfo(LouBanGJInfo louBanGJInfo){
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
    	QueryBuilder<LouBanGJInfo> querybuilder =mDaoSession.getLouBanGJInfoDao().queryBuilder();
    	// Returns the rows with this id as a list; null without a session.
    	querybuilder.where(LouBanGJInfoDao.Properties.LGjId.eq(louBanGJInfo.getLGjId()));   	
    	return querybuilder.list();
    }
    
    /**
     * 更新构件
     */
    public void updateLBGjInfo(LouBanGJInfo gjInfo){
    	// For an id of 0 or less, the stored row found by device number, project name and
    	// component name supplies the id; with no match nothing is written. Afterwards the select
    	// flag is stored as false and restored on the object, and the update time is set to now,
    	// as in updateHTGjInfo.
    	if(gjInfo.getLGjId()<=0){
    		LouBanGJInfo queryLBGjInfo=queryLBGJBySome(gjInfo);
        	if(queryLBGjInfo==null)
        		return;
        	else
        		gjInfo.setLGjId(queryLBGjInfo.getLGjId());
    	}
    	boolean bSelect = gjInfo.bSelect;
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	gjInfo.setBSelect(false);
    	gjInfo.setStrUpdateTime(Util_DateFormat.getInstance().dateFormat1(new Date()));
    	mDaoSession.getLouBanGJInfoDao().update(gjInfo);
    	gjInfo.bSelect = bSelect;
    }
    
    /**
     * 插入构件
     */
    public void insertLBGjInfo(LouBanGJInfo gjInfo){
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// Clearing the id makes greenDAO assign a new one, so an object read from the table is
    	// stored as a separate copy; it is saved unselected with a fresh update time.
    	gjInfo.setLGjId(null);
    	gjInfo.setBSelect(false);
    	gjInfo.setStrUpdateTime(Util_DateFormat.getInstance().dateFormat1(new Date()));
    	mDaoSession.getLouBanGJInfoDao().insert(gjInfo);
    }
    
    /**
     *@desc: 查找类型包含APPS_INFO[3]的服务器列表
     */
    public List<ServerInfo> queryLBServerInfo(){
    	if(mDaoSession==null)
    		return null;
    	mDaoSession.clear();
	   	QueryBuilder<ServerInfo> querybuilder =mDaoSession.getServerInfoDao().queryBuilder();
	   	// Substring match on APPS_INFO[3][2] against the comma-separated type text, like
	   	// queryHTServerInfo.
	   	querybuilder.where(ServerInfoDao.Properties.StrServerType.like(
	   			"%"+Const_Para.APPS_INFO[3][2]+"%"));
	   	return querybuilder.list();
    }
    
    /**
     *@desc: 查找楼板质量图片列表
     */
    public void queryLBGJPic(Long nGjId, List<Bean_PicInfo> pathList){    	
    	if(mDaoSession==null)
    		return;
    	// Clears pathList, then adds up to two non-empty picture paths from the record with this
    	// id, picture 1 first, each unselected.
    	mDaoSession.clear();
    	pathList.clear();
    	QueryBuilder<LouBanGJInfo> querybuilderLBGJ =mDaoSession.getLouBanGJInfoDao().queryBuilder();
    	querybuilderLBGJ.where(LouBanGJInfoDao.Properties.LGjId.eq(nGjId));
    	if(querybuilderLBGJ.list().size()>0){
    		if(querybuilderLBGJ.list().get(0).getStrPicAdress1() != null && 
    				!querybuilderLBGJ.list().get(0).getStrPicAdress1().equals("")){
    			Bean_PicInfo picInfo = new Bean_PicInfo();
    			picInfo.strPicPath = querybuilderLBGJ.list().get(0).getStrPicAdress1();
	    		picInfo.bSelect = false;
	    		pathList.add(picInfo);
    		}
    		if(querybuilderLBGJ.list().get(0).getStrPicAdress2() != null && 
    				!querybuilderLBGJ.list().get(0).getStrPicAdress2().equals("")){
    			Bean_PicInfo picInfo = new Bean_PicInfo();
    			picInfo.strPicPath = querybuilderLBGJ.list().get(0).getStrPicAdress2();
	    		picInfo.bSelect = false;
	    		pathList.add(picInfo);
    		}				
    	}
    }
    
    /**
     *@desc: 按构件ID查找楼板质量信息
     */
    public LouBanGJInfo queryLBGJById(LouBanGJInfo huiTanGJInfo) {
    	if(mDaoSession==null)
    		return null;
    	// Looks up by the argument's id; null covers no session, a null id and no stored row.
    	if(huiTanGJInfo.getLGjId() == null ||
    			huiTanGJInfo.getLGjId().equals("null") ||
    			huiTanGJInfo.getLGjId().equals("NULL"))
    		return null;
    	
    	mDaoSession.clear();
    	QueryBuilder<LouBanGJInfo> querybuilder =mDaoSession.getLouBanGJInfoDao().queryBuilder();
    	querybuilder.where(LouBanGJInfoDao.
    			Properties.LGjId.eq(huiTanGJInfo.getLGjId()));
    	if(querybuilder.list().size()==0)
    		return null;
    	
    	return querybuilder.list().get(0);
	}
    
    /**
     * 删除楼板质量信息
     */
    public void deleteLBGJ(LouBanGJInfo deleteLBInfo) {	
    	if(mDaoSession==null)
    		return;
    	mDaoSession.clear();
    	// A null record is ignored; others are removed by key.
    	if(deleteLBInfo != null)
    		mDaoSession.getLouBanGJInfoDao().delete(deleteLBInfo);
	}
    
    /**
     *@desc: 获取楼板质量设备序号
     */
    public List<String> queryLBGJDevNo(){
    	if(mDaoSession==null)
    		return null;
    	
    	mDaoSession.clear();
    	List<String> strDevNoList=new ArrayList<>();
    	
    	// Builds a new list each call, unlike the merging methods: distinct device numbers from
    	// LouBanGJInfo rows, leaving out empty text.
    	String SQL = "SELECT DISTINCT " + LouBanGJInfoDao.Properties.StrDevNo.columnName + 
    			" FROM LOU_BAN_GJINFO WHERE " + 
    			LouBanGJInfoDao.Properties.StrDevNo.columnName + " <> ''";
    	Cursor c = mDaoSession.getDatabase().rawQuery(SQL, null);
    	
    	try {
	    	if (c.moveToFirst()) {
	    		do {
	    			strDevNoList.add(c.getString(0));	    				
	    		}while(c.moveToNext());
	    	}
    	}finally {
            c.close();
        }
    	return strDevNoList;
    }
}
