/*
 * Wraps a greenDAO DaoSession for the static-load device, server and pile tables, reached through
 * one shared instance from getSingleTon. initJZDb must run first: until it stores the session, the
 * table methods return early with null, false or no effect. Each table method clears the session's
 * identity cache before touching the database, so reads build fresh entities instead of returning
 * cached objects. Several query methods fill a list the caller passes in instead of returning a
 * new one. On init, the server table is seeded from Const_JZPara.
 */
package hc.jingzai.db;

import android.database.Cursor;
import android.util.Log;

import hc.acommon.db.DaoSession;
import hc.acommon.db.JZDeviceInfoDao;
import hc.acommon.db.JZPileInfoDao;
import hc.acommon.db.JZServerInfoDao;
import hc.jingzai.bean.Bean_JZSYType;
import hc.jingzai.bean.JZDeviceInfo;
import hc.jingzai.bean.JZPileInfo;
import hc.jingzai.bean.JZServerInfo;
import hc.jingzai.constant.Const_JZPara;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class JZDaoUtils {

    /**
     * Shared instance, created on the first getSingleTon call.
     */
    private static JZDaoUtils greenDaoUtils;
    /**
     * Set by initJZDb; while it is null, the table methods do nothing.
     */
    private DaoSession mDaoSession;

    public static JZDaoUtils getSingleTon() {
        if (greenDaoUtils == null) {
            greenDaoUtils = new JZDaoUtils();
        }
        return greenDaoUtils;
    }

    /**
     * The session must be stored before initJZServer runs, because the server seeding queries and
     * inserts through it.
     */
    public void initJZDb(DaoSession DaoSession) {
        mDaoSession = DaoSession;
        initJZServer();
    }

    //以下是操作JZDeviceInfo表的方法
    public void insertJZDevInfo(JZDeviceInfo info) {
        if (mDaoSession == null) {
            return;
        }
        // Clearing the identity scope drops cached entities so this write, and later reads, work
        // against database state rather than stale session objects.
        mDaoSession.clear();
        mDaoSession.getJZDeviceInfoDao().insert(info);
    }

    public void updateJZDevInfo(JZDeviceInfo info) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        mDaoSession.getJZDeviceInfoDao().update(info);
    }

    /**
     * Returns null, not an empty list, when the table is empty, so callers must null-check. Each
     * builder.list() call runs the query again.
     */
    public List<JZDeviceInfo> queryJZDevInfo() {
        if (mDaoSession == null) {
            return null;
        }
        mDaoSession.clear();
        QueryBuilder<JZDeviceInfo> builder = mDaoSession.getJZDeviceInfoDao().queryBuilder();
        if (builder.list().size() > 0) {
            return builder.list();
        } else {
            return null;
        }
    }

    /**
     * True when at least one device row has StrDeviceNum equal to devNum; duplicate rows also
     * count.
     */
    public boolean isExistJZDevInfo(String devNum) {
        if (mDaoSession == null) {
            return false;
        }
        mDaoSession.clear();
        QueryBuilder<JZDeviceInfo> builder = mDaoSession.getJZDeviceInfoDao().queryBuilder();
        builder.where(JZDeviceInfoDao.Properties.StrDeviceNum.eq(devNum));
        if (builder.list().size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    //查询设备编号,把尚未在列表中的编号加入列表
    public void queryJZDevNo(List<Bean_JZSYType> arrDevNo) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        // DISTINCT collapses repeated device numbers and <> '' skips empty ones. In SQLite a NULL
        // fails the <> test as well, so NULL numbers are skipped too.
        String QUERY_DISTINCT = "SELECT DISTINCT " + JZDeviceInfoDao.Properties.StrDeviceNum.columnName + " FROM " +
                "JZDEVICE_INFO WHERE " + JZDeviceInfoDao.Properties.StrDeviceNum.columnName + " <> ''";
        Cursor cursor = mDaoSession.getDatabase().rawQuery(QUERY_DISTINCT, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Linear scan by name, so a number already in the list, for example one added
                    // by an earlier call, is not added twice.
                    boolean flag = false;
                    for (Bean_JZSYType sy : arrDevNo) {
                        String str = cursor.getString(0);
                        if (sy.strName.equals(str)) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        Bean_JZSYType bean = new Bean_JZSYType();
                        bean.strName = cursor.getString(0);
                        // nType is the index the bean is about to occupy: with three entries
                        // already present, the new bean gets 3 and lands at index 3.
                        bean.nType = arrDevNo.size();
                        bean.bSelect = false;
                        arrDevNo.add(bean);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
    }

    public void delJZDevInfo(JZDeviceInfo info) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        mDaoSession.getJZDeviceInfoDao().delete(info);
    }
    //以上是操作JZDeviceInfo表的方法


    //以下是操作JZServer表的方法
    private void initJZServer() {
        // Each STR_JZ_SERVER_TYPE row is a name/location pair. A row is inserted only when its
        // name is not yet a key in the table, so repeated init calls do not add duplicate seeds.
        HashMap<String, Long> mapServerId = queryJZServerMap();
        for (int i = 0; i < Const_JZPara.STR_JZ_SERVER_TYPE.length; i++) {
            if (mapServerId.get(Const_JZPara.STR_JZ_SERVER_TYPE[i][0]) == null) {
                insertJZServerInfo(Const_JZPara.STR_JZ_SERVER_TYPE[i][0], Const_JZPara.STR_JZ_SERVER_TYPE[i][1]);
            }
        }
    }

    /**
     * Maps server name to id for every row; if two rows share a name, the last one read wins.
     * Columns are read by Property.ordinal, which relies on SELECT * returning columns in the
     * entity's property order.
     */
    public HashMap<String, Long> queryJZServerMap() {
        if (mDaoSession == null) {
            return null;
        }
        mDaoSession.clear();
        HashMap<String, Long> map = new HashMap<>();
        String QUERY_DISTINCT = "SELECT DISTINCT * FROM JZSERVER_INFO";
        Cursor cursor = mDaoSession.getDatabase().rawQuery(QUERY_DISTINCT, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    map.put(cursor.getString(JZServerInfoDao.Properties.StrServerName.ordinal), cursor.getLong(JZServerInfoDao.Properties.LServerId.ordinal));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return map;
    }

    /**
     * Sets BSelect on rows whose id equals serverId and clears it on all others, writing every row
     * back. A null serverId therefore deselects all rows.
     */
    public void updateJZServer(Long serverId) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        List<JZServerInfo> arrInfo = mDaoSession.getJZServerInfoDao().queryBuilder().list();
        for (int i = 0; i < arrInfo.size(); i++) {
            if (serverId != null && serverId.equals(arrInfo.get(i).getLServerId())) {
                arrInfo.get(i).setBSelect(true);
            } else {
                arrInfo.get(i).setBSelect(false);
            }
            mDaoSession.getJZServerInfoDao().update(arrInfo.get(i));
        }
    }

    /**
     * Filters StrServerLoc with LIKE on strServerType, so % or _ inside it act as wildcards. With
     * no match, arrInfo is left untouched; otherwise a header entry named strServerType with the
     * given location is appended ahead of the matching rows.
     */
    public void queryJZServerInfoByLoc(List<JZServerInfo> arrInfo, String strServerType, String location) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        QueryBuilder<JZServerInfo> builder = mDaoSession.getJZServerInfoDao().queryBuilder();
        builder.where(JZServerInfoDao.Properties.StrServerLoc.like(strServerType));
        if (builder.list().size() == 0) {
            return;
        }
        JZServerInfo tmpInfo = new JZServerInfo();
        // String concatenation turns a null argument into the text "null" rather than storing
        // null.
        tmpInfo.setStrServerName("" + strServerType);
        tmpInfo.setStrServerLoc("" + location);
        arrInfo.add(tmpInfo);
        for (JZServerInfo info : builder.list()) {
            arrInfo.add(info);
        }
    }

    /**
     * Returns the first row, in query order, whose BSelect is set, or null when none is selected.
     */
    public JZServerInfo querySelJZServerInfo() {
        if (mDaoSession == null) {
            return null;
        }
        mDaoSession.clear();
        List<JZServerInfo> arrInfo = mDaoSession.getJZServerInfoDao().queryBuilder().list();
        for (JZServerInfo info : arrInfo) {
            if (info.getBSelect()) {
                return info;
            }
        }
        return null;
    }

    public void insertJZServerInfo(String strServerName, String strServerLoc) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        // Argument order follows the JZServerInfo constructor, where the location comes before the
        // name, the reverse of this method's parameters.
        JZServerInfo info = new JZServerInfo(null, strServerLoc, strServerName, "", 0, false);
        mDaoSession.getJZServerInfoDao().insert(info);
    }
    //以上是操作JZServer表的方法


    //以下是操作JZPileInfo表的方法
    public List<JZPileInfo> queryPileInfo() {
        if (mDaoSession == null) {
            return null;
        }
        mDaoSession.clear();
        QueryBuilder<JZPileInfo> builder = mDaoSession.getJZPileInfoDao().queryBuilder();
        // greenDAO's list() returns an empty list rather than null, so unlike queryJZDevInfo an
        // empty table yields an empty list here.
        if (builder.list() != null) {
            return builder.list();
        } else {
            return null;
        }
    }

    /**
     * Refills pileInfos with pile rows, newest TestTime first. When any device in arrDevNo is
     * selected, each unselected device is excluded by a DevNo <> condition, and greenDAO ANDs
     * these conditions together. For example, A selected and B not gives WHERE DevNo <> 'B'. With
     * nothing selected, or arrDevNo null, every row is returned.
     */
    public void queryPileInfoByLimit(ArrayList<JZPileInfo> pileInfos, List<Bean_JZSYType> arrDevNo) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        // Cleared only after the session check, so a call without a session leaves the caller's
        // list as it was.
        pileInfos.clear();
        QueryBuilder<JZPileInfo> builder = mDaoSession.getJZPileInfoDao().queryBuilder();
        if (arrDevNo != null) {
            if (checkSelect(arrDevNo)) {
                for (int i = 0; i < arrDevNo.size(); i++) {
                    if (!arrDevNo.get(i).bSelect) {
                        builder.where(JZPileInfoDao.Properties.DevNo.notEq(arrDevNo.get(i).strName));
                    }
                }
            }
        }
        List<JZPileInfo> arrInfo = builder.orderDesc(JZPileInfoDao.Properties.TestTime).list();
        if ((arrInfo != null) & (arrInfo.size() > 0)) {
            for (JZPileInfo info : arrInfo) {
                pileInfos.add(info);
            }
        }
    }

    /**
     * True when any entry is selected; an empty list gives false.
     */
    private boolean checkSelect(List<Bean_JZSYType> arrDevNo) {
        for (int i = 0; i < arrDevNo.size(); i++) {
            if (arrDevNo.get(i).bSelect) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the last row the query yields for strDevNo, or null when there is none. No ORDER BY
     * is set, so "last" follows the database's default row order.
     */
    public JZPileInfo queryPileInfo(String strDevNo, int nItemNo) {//nItemNo现在暂时没用到
        Log.e("设备名", strDevNo);
        if (mDaoSession == null) {
            return null;
        }
        mDaoSession.clear();
        QueryBuilder<JZPileInfo> builder = mDaoSession.getJZPileInfoDao().queryBuilder();
        builder.where(JZPileInfoDao.Properties.DevNo.eq(strDevNo));
        if (builder.list() != null) {
            if (builder.list().size() != 0) {
                return builder.list().get(builder.list().size() - 1);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Upserts by pile name, device number, project name and serial number, comparing against every
     * stored row in memory. A match copies the stored id into info and updates that row; otherwise
     * a new row is inserted. The table size is then logged.
     */
    public void insertPileInfo(JZPileInfo info) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        boolean blIsExist = false;
        List<JZPileInfo> arrPileInfo = mDaoSession.getJZPileInfoDao().queryBuilder().list();
        for (JZPileInfo tmpInfo : arrPileInfo) {
            if ((tmpInfo.getPileName().equals(info.getPileName())) && (tmpInfo.getDevNo().equals(info.getDevNo())) && (tmpInfo.getProjectName().equals(info.getProjectName())) && (tmpInfo.getSerialNumber().equals(info.getSerialNumber()))) {
                blIsExist = true;
                info.setId(tmpInfo.getId());
                break;
            }
        }
        if (!blIsExist) {
            // Clearing the id stops a caller-supplied id from making insertOrReplace overwrite an
            // unrelated row.
            info.setId(null);
            mDaoSession.getJZPileInfoDao().insertOrReplace(info);
        } else {
            mDaoSession.getJZPileInfoDao().update(info);
        }
        Log.e("Mira静载", "数据库长度：" + mDaoSession.getJZPileInfoDao().queryBuilder().list().size());
    }

    /**
     * Deletes only this device's rows whose TestStatus is 0; rows with any other status are kept.
     * Each deletion goes through delPileInfo, which clears the session again.
     */
    public void deletePileInfo(String strDevNo) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        List<JZPileInfo> arrPileInfo = mDaoSession.getJZPileInfoDao().queryBuilder().list();
        for (JZPileInfo info : arrPileInfo) {
            if ((info.getDevNo().equals(strDevNo)) && (info.getTestStatus() == 0)) {
                delPileInfo(info);
            }
        }
    }

    /**
     * greenDAO deletes by the entity's key, so info must carry the id of a stored row.
     */
    public void delPileInfo(JZPileInfo info) {
        if (mDaoSession == null) {
            return;
        }
        mDaoSession.clear();
        mDaoSession.getJZPileInfoDao().delete(info);
    }
    //以上是操作JZPileInfo表的方法
}
