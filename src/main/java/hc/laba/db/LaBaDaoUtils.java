/*
 * Wraps a greenDAO DaoSession for pull-out test data. A lazily created shared instance receives
 * its session through initLaBaDb, which also seeds each missing server name from
 * Const_LaBaPara.STR_LABA_SERVER_TYPE. Each database method returns null, false or nothing while
 * no session is set, and otherwise clears the session's identity cache first so that entities are
 * read fresh from the database. Test records are LaBaGJInfo rows matched by data number plus
 * device number: saveLaBaData updates on that pair or inserts, and queryLaBalimitGJ filters by
 * upload status, time range and selected devices, then splits each test time into date fields.
 */
package hc.laba.db;

import android.database.Cursor;

import hc.acommon.bean.Bean_PicInfo;
import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoSession;
import hc.acommon.db.LaBaGJInfoDao;
import hc.acommon.db.LaBaServerInfoDao;
import hc.acommon.db.ServerInfoDao;
import hc.acommon.utils.Util_DateFormat;
import hc.laba.bean.Bean_LaBaNumType;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.bean.LaBaServerInfo;
import hc.laba.constant.Const_LaBaPara;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LaBaDaoUtils {
    /**
     * Set only by initLaBaDb; while it is null, the database methods return early.
     */
    private DaoSession mDaoSession;

    private static LaBaDaoUtils greenDaoUtils;

    /**
     * Creates the shared instance on the first call; that instance has no session until initLaBaDb
     * is called.
     */
    public static LaBaDaoUtils getSingleTon() {
        if (greenDaoUtils == null) {
            greenDaoUtils = new LaBaDaoUtils();
        }
        return greenDaoUtils;
    }

    /**
     * 初始化拉拔数据库建表
     */
    public void initLaBaDb(DaoSession mDaoSession) {
        // The session is stored before seeding because initLaBaServer reads and inserts through
        // it.
        this.mDaoSession = mDaoSession;
        initLaBaServer();
    }


    /**
     * 初始化拉拔服务器选择
     */
    public void initLaBaServer() {
        HashMap<String, Long> mapServerType = queryLaBaServerMap();
        for (int i = 0; i < Const_LaBaPara.STR_LABA_SERVER_TYPE.length; i++) {
            // Seeding goes by name, so a name that already maps to an id is skipped and repeated
            // starts add no second row for it.
            if (mapServerType.get(Const_LaBaPara.STR_LABA_SERVER_TYPE[i]) == null) {
                insertLaBaServerInfo(Const_LaBaPara.STR_LABA_SERVER_TYPE[i]);
            }
        }
    }

    /**
     * 查询拉拔服务器名称与ID的对应关系
     */
    public HashMap<String, Long> queryLaBaServerMap() {
        if (mDaoSession == null) {
            return null;
        }
        mDaoSession.clear();
        HashMap<String, Long> serverMap = new HashMap<>();
        // Columns are read by position, using each property's ordinal as the cursor index, which
        // relies on SELECT * returning columns in entity property order.
        Cursor cursor = mDaoSession.getDatabase().rawQuery("SELECT DISTINCT * FROM LA_BA_SERVER_INFO",
                null);
        try {
            if (cursor.moveToFirst()) {
                do {

                    // A later row with the same name overwrites an earlier one, so each name maps
                    // to the last id the cursor yields.
                    serverMap.put(cursor.getString(LaBaServerInfoDao.Properties.StrServerName
                                    .ordinal),
                            cursor.getLong(LaBaServerInfoDao.Properties.LServerId.ordinal));
                } while (cursor.moveToNext());
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return serverMap;
    }

    /**
     * 增加新服务器
     *
     * @param strName 服务器名称
     */
    public void insertLaBaServerInfo(String strName) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();

        // The null id lets greenDAO assign the key; the other fields start as empty strings and
        // zeros, and the final constructor argument is true.
        LaBaServerInfo serverInfo = new LaBaServerInfo(null, strName,
                "", 0,
                "", "",
                "", (byte) 0,
                true);
        mDaoSession.getLaBaServerInfoDao().insert(serverInfo);
    }

    /**
     * 查询所有服务器
     */
    public List<ServerInfo> queryLaBaServerInfo() {
        if (mDaoSession == null) {
            return null;
        }
        mDaoSession.clear();
        // Reads the general ServerInfo table, not the LA_BA_SERVER_INFO rows seeded above.
        return mDaoSession.getServerInfoDao().queryBuilder().list();
    }

    /**
     * 修改服务器的数据
     */
    public void updateLaBaServerInfo(ServerInfo serverInfo) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        mDaoSession.getServerInfoDao().update(serverInfo);
    }

    /**
     * 查询选中的服务器
     */
    public List<ServerInfo> querySelLaBaServerInfo() {
        if (mDaoSession == null) {
            return null;
        }
        mDaoSession.clear();
        QueryBuilder<ServerInfo> queryBuilderLaBaServerInfo = mDaoSession.getServerInfoDao().queryBuilder();
        // Keeps only the rows whose Bselect column is true.
        queryBuilderLaBaServerInfo.where(ServerInfoDao.Properties.Bselect.eq(true));
        return queryBuilderLaBaServerInfo.list();
    }

    /**
     * 拉拔查询蓝牙分别有多少种编号
     */
    public List<Bean_LaBaNumType> queryLaBaGJDevNo(List<Bean_LaBaNumType> listNumType) {
        if (mDaoSession == null) {
            return null;
        }
        mDaoSession.clear();
        // Collects the distinct device numbers of all test records, skipping empty ones.
        Cursor cursor = mDaoSession.getDatabase()
                .rawQuery("SELECT DISTINCT " + LaBaGJInfoDao.Properties.StrDevNo.columnName + " FROM LA_BA_GJINFO"
                                + " WHERE " + LaBaGJInfoDao.Properties.StrDevNo.columnName + " <> ''",
                        null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    // A linear search by name means existing entries keep their type and
                    // selection, and only unseen device numbers are appended.
                    boolean strName = false;
                    for (Bean_LaBaNumType temp : listNumType) {
                        if (temp.strName.equals(cursor.getString(0))) {
                            strName = true;
                            break;
                        }
                    }

                    if (!strName) {
                        Bean_LaBaNumType laBaNumType = new Bean_LaBaNumType();
                        laBaNumType.strName = cursor.getString(0);
                        // The type is the list position at the time of appending; for example, a
                        // list that holds 3 entries gives the new entry nType 3.
                        laBaNumType.nType = listNumType.size();
                        laBaNumType.bSelect = false;
                        listNumType.add(laBaNumType);
                    }
                } while (cursor.moveToNext());
            }

        } finally {
            cursor.close();
        }
        // Returns the same list the caller passed in, now extended.
        return listNumType;
    }

    /**
     * 数据库保存
     */
    public void saveLaBaData(LaBaGJInfo laBaGJInfo) {
        // Matching is on data number plus device number. A match donates its id so that update
        // overwrites that row in place; with no match, a new row is inserted.
        LaBaGJInfo temp = queryLaBaGJBySome(laBaGJInfo);
        if (temp != null) {
            if (mDaoSession == null) {
                return;
            }
            mDaoSession.clear();
            laBaGJInfo.setLGjId(temp.getLGjId());
            mDaoSession.getLaBaGJInfoDao().update(laBaGJInfo);
        } else {
            insertLaBaGJInfo(laBaGJInfo);
        }
    }

    /**
     * 拉拔查询拉拔协议得到的数据 根据数据编号和设备编号
     */
    public LaBaGJInfo queryLaBaGJBySome(LaBaGJInfo laBaGJInfo) {
        if (mDaoSession == null) {
            return null;
        }
        mDaoSession.clear();
        QueryBuilder<LaBaGJInfo> queryBuilderLaBaGJ = mDaoSession.getLaBaGJInfoDao().queryBuilder();
        // Appending "" turns a null number into the text "null", so such a field is matched
        // against that text rather than SQL NULL. The two where calls are combined with AND.
        queryBuilderLaBaGJ.where(LaBaGJInfoDao.Properties.StrDataNo.eq(laBaGJInfo.getStrDataNo() + ""));
        queryBuilderLaBaGJ.where(LaBaGJInfoDao.Properties.StrDevNo.eq(laBaGJInfo.getStrDevNo() + ""));
        // The query runs twice, once to size the array and once to fill it, and the first row of
        // any matches is returned.
        LaBaGJInfo[] strNutFieldDiameter = new LaBaGJInfo[queryBuilderLaBaGJ.list().size()];
        queryBuilderLaBaGJ.list().toArray(strNutFieldDiameter);
        List<LaBaGJInfo> listGJ = Arrays.asList(strNutFieldDiameter);
        if (listGJ.size() == 0) {
            return null;
        } else {
            return listGJ.get(0);
        }
    }

    /**
     * 拉拔查询拉拔协议得到的数据
     */
    public boolean queryValue(LaBaGJInfo laBaGJInfo) {
        if (mDaoSession == null) {
            return false;
        }
        // Returns true when at least one row has both the same kN text and the same MPa text as
        // the argument.
        boolean isContinue = true;
        mDaoSession.clear();
        QueryBuilder<LaBaGJInfo> queryBuilderLaBaGJ = mDaoSession.getLaBaGJInfoDao().queryBuilder();
        queryBuilderLaBaGJ.where(LaBaGJInfoDao.Properties.StrKNValue.eq(laBaGJInfo.getStrKNValue() + ""));
        queryBuilderLaBaGJ.where(LaBaGJInfoDao.Properties.StrMPaValue.eq(laBaGJInfo.getStrMPaValue() + ""));
        LaBaGJInfo[] strNutFieldDiameter = new LaBaGJInfo[queryBuilderLaBaGJ.list().size()];
        queryBuilderLaBaGJ.list().toArray(strNutFieldDiameter);
        List<LaBaGJInfo> listGJ = Arrays.asList(strNutFieldDiameter);
        if (listGJ.size() == 0) {
            isContinue = false;
        }
        return isContinue;
    }

    /**
     * 拉拔增加数据库数据
     */
    public void insertLaBaGJInfo(LaBaGJInfo laBaGJInfo) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();

        // Copies the record field by field with a null id, so greenDAO assigns a new key to the
        // copy and the caller's object is not the one inserted.
        LaBaGJInfo gjInfo = new LaBaGJInfo(null,
                laBaGJInfo.getSFileVersion(),
                laBaGJInfo.getStrDataNo(),
                laBaGJInfo.getStrTestTime(),
                laBaGJInfo.getBArrSoftVersion(),
                laBaGJInfo.getNBlockSize(),
                laBaGJInfo.getNBlockSizeStr(),
                laBaGJInfo.getNUnit(),
                laBaGJInfo.getNUnit60(),
                laBaGJInfo.getBMeasureMode(),
                laBaGJInfo.getBFengZhiFlag(),
                laBaGJInfo.getUcCurveDisp(),
                laBaGJInfo.getUiQuXianKaiGuan(),
                laBaGJInfo.getNXiaoShu(),
                laBaGJInfo.getStrSetHeZai(),
                laBaGJInfo.getNBaoYaTime(),
                laBaGJInfo.getStrKNValue(),
                laBaGJInfo.getStrMPaValue(),
                laBaGJInfo.getNBaoYaPer(),
                laBaGJInfo.getNSaveProNum(),
                laBaGJInfo.getNQuXianTime(),
                laBaGJInfo.getStrDevNo(),
                laBaGJInfo.getBArrSaveTestNum(),
                laBaGJInfo.getStrPicAdress1(),
                laBaGJInfo.getStrPicAdress2(),
                laBaGJInfo.getStrAddr(),
                laBaGJInfo.getDJingDu(),
                laBaGJInfo.getDWeiDu(),
                laBaGJInfo.getStrUpdateTime(),
                laBaGJInfo.getNUpLoadStatu(),
                laBaGJInfo.getBSelect());
        mDaoSession.getLaBaGJInfoDao().insert(gjInfo);
    }

    /**
     * 数据库筛选
     */
    public void queryLaBalimitGJ(List<LaBaGJInfo> listGJ, int nStatu, List<Bean_LaBaNumType> listLaBaNum, String strStartTim, String strEndTime) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        // The output list is emptied first, so afterwards it holds only this call's results.
        listGJ.clear();
        QueryBuilder<LaBaGJInfo> queryBuilderGaoCeNutJI = mDaoSession.getLaBaGJInfoDao().queryBuilder();

        // A status of 0 means no upload-status filter.
        if (nStatu != 0) {
            queryBuilderGaoCeNutJI.where(LaBaGJInfoDao.Properties.NUpLoadStatu.eq(nStatu));
        }

        // Both time strings must be non-null, and an empty one disables that bound. The bounds
        // compare stored time text as text, so they must use the same layout as StrTestTime, for
        // example yyyy-MM-dd HH:mm.
        if (!strStartTim.equals("")) {
            queryBuilderGaoCeNutJI.where(LaBaGJInfoDao.Properties.StrTestTime.ge(strStartTim));
        }

        if (!strEndTime.equals("")) {
            queryBuilderGaoCeNutJI.where(LaBaGJInfoDao.Properties.StrTestTime.le(strEndTime));
        }

        if (listLaBaNum != null) { //选择了设备种类
            // Device filtering applies only when at least one device is selected. Then each
            // unselected device number is excluded with notEq; with none selected, all devices
            // pass.
            if (checkSelect(listLaBaNum)) {
                for (int i = 0; i < listLaBaNum.size(); i++) {
                    if (!listLaBaNum.get(i).bSelect) {
                        queryBuilderGaoCeNutJI.where(LaBaGJInfoDao.Properties.StrDevNo.notEq(listLaBaNum.get(i).strName));
                    }
                }
            }
        }

        // Sorted by the text of the data number, highest first.
        List<LaBaGJInfo> listTemp = queryBuilderGaoCeNutJI.orderDesc(LaBaGJInfoDao.Properties.StrDataNo).list();

        if (listTemp != null & listTemp.size() > 0) {
            for (LaBaGJInfo temp : listTemp) {
                // Each test time is parsed as yyyy-MM-dd HH:mm. Text in another form leaves the
                // date fields as they were and only prints the stack trace.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = df.parse(temp.getStrTestTime());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    temp.sYear = (short) cal.get(Calendar.YEAR);
                    // Calendar months count from 0, so March gives 2 and is stored as 3. Seconds
                    // always come out as 0 because the pattern has no seconds field.
                    temp.bMonth = intToByte(cal.get(Calendar.MONTH) + 1);
                    temp.bDay = intToByte(cal.get(Calendar.DATE));
                    temp.bHour = intToByte(cal.get(Calendar.HOUR_OF_DAY));
                    temp.bMinute = intToByte(cal.get(Calendar.MINUTE));
                    temp.bSecond = intToByte(cal.get(Calendar.SECOND));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Every returned row starts unselected in memory.
                temp.setBSelect(false);
                listGJ.add(temp);
            }
        }
    }

    /**
     * Keeps only the low 8 bits. For example, 300 is 256 + 44 and becomes 44, while 200 becomes
     * -56 because byte is signed. Date fields up to 59 fit unchanged. Each call prints four trace
     * lines.
     */
    public static byte intToByte(int res) {
        System.out.println("int 是:" + res);
        //res=63, 即int类型res的二进制数据为: 00000000 00000000 00000000 00111111。
        System.out.println("int的二进制数据为:" + Integer.toBinaryString(res));
        byte b = (byte) (res & 0xFF);
        System.out.println("截取后8位的二进制数据为:" + Integer.toBinaryString(res & 0xFF));
        System.out.println("byte 是:" + b);
        return b;
    }

    /**
     * 判断是否有选中的设备Num
     */
    private boolean checkSelect(List<Bean_LaBaNumType> listLaBaNumType) {
        // Returns true as soon as one entry is selected; an empty list gives false.
        boolean bSelectNum = false;
        for (int i = 0; i < listLaBaNumType.size(); i++) {
            if (listLaBaNumType.get(i).bSelect) {
                bSelectNum = true;
                break;
            }
        }
        return bSelectNum;
    }

    /**
     * 拉拔查询拉拔协议得到的数据
     */
    public LaBaGJInfo queryLaBaGJById(LaBaGJInfo laBaGJInfo) {
        // Returns null without querying when there is no session or the record has no id.
        if (mDaoSession == null || laBaGJInfo.getLGjId() == null || laBaGJInfo.getLGjId().equals("null") || laBaGJInfo.getLGjId().equals("NULL")) {
            return null;
        }
        mDaoSession.clear();
        QueryBuilder<LaBaGJInfo> queryBuilderLaBaGJ = mDaoSession.getLaBaGJInfoDao().queryBuilder();
        queryBuilderLaBaGJ.where(LaBaGJInfoDao.Properties.LGjId.eq(laBaGJInfo.getLGjId()));
        LaBaGJInfo[] strNutFieldDiameter = new LaBaGJInfo[queryBuilderLaBaGJ.list().size()];
        queryBuilderLaBaGJ.list().toArray(strNutFieldDiameter);
        List<LaBaGJInfo> listGJ = Arrays.asList(strNutFieldDiameter);
        if (listGJ.size() == 0) {
            return null;
        } else {
            return listGJ.get(0);
        }
    }

    /**
     * 拉拔构件删除
     */
    public void deleteLaBaGJBySelect(LaBaGJInfo laBaGJInfo) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        // Deletes by the key of the passed entity.
        mDaoSession.getLaBaGJInfoDao().delete(laBaGJInfo);
    }

    /**
     * 拉拔数据库跟新数据
     */
    public void updateLaBaGjInfo(LaBaGJInfo laBaGJInfo) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        // bSelect is stored as false: it is cleared only for the write and then restored, so the
        // caller's in-memory selection survives. The update time is also stamped with the current
        // date.
        boolean bSelectTemp = laBaGJInfo.bSelect;
        laBaGJInfo.setBSelect(false);
        laBaGJInfo.setStrUpdateTime(Util_DateFormat.getInstance().dateFormat1(new Date()));
        mDaoSession.getLaBaGJInfoDao().update(laBaGJInfo);
        laBaGJInfo.setBSelect(bSelectTemp);
    }


    /**
     * 拉拔构件删除
     */
    public void deleteLaBaGJ(LaBaGJInfo laBaGJInfo) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        // A null record is ignored, although the session cache is still cleared.
        if (laBaGJInfo != null) {
            mDaoSession.getLaBaGJInfoDao().delete(laBaGJInfo);
        }
    }

    /**
     * 拉拔查询图片
     */
    public void queryLaBaGJPic(Long nGJ, List<Bean_PicInfo> listPic) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        listPic.clear();
        QueryBuilder<LaBaGJInfo> queryBuilderGaoCeNutJI = mDaoSession.getLaBaGJInfoDao().queryBuilder();
        queryBuilderGaoCeNutJI.where(LaBaGJInfoDao.Properties.LGjId.eq(nGJ));
        // Each list() call runs the query again. The first row for the id adds up to two entries,
        // one for each non-empty picture path, with path 1 before path 2.
        if (queryBuilderGaoCeNutJI.list().size() > 0) {
            if (queryBuilderGaoCeNutJI.list().get(0).getStrPicAdress1() != null && !queryBuilderGaoCeNutJI.list().get(0).getStrPicAdress1().equals("")) {
                Bean_PicInfo picInfoTemp = new Bean_PicInfo();
                picInfoTemp.strPicPath = queryBuilderGaoCeNutJI.list().get(0).getStrPicAdress1();
                picInfoTemp.bSelect = false;
                listPic.add(picInfoTemp);
            }

            if (queryBuilderGaoCeNutJI.list().get(0).getStrPicAdress2() != null && !queryBuilderGaoCeNutJI.list().get(0).getStrPicAdress2().equals("")) {
                Bean_PicInfo picInfoTemp = new Bean_PicInfo();
                picInfoTemp.strPicPath = queryBuilderGaoCeNutJI.list().get(0).getStrPicAdress2();
                picInfoTemp.bSelect = false;
                listPic.add(picInfoTemp);
            }
        }
    }
}
