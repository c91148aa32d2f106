/*
 * Maps JZPileInfo objects to and from rows of the JZPILE_INFO SQLite table for greenDAO's
 * AbstractDao, keyed by a Long stored in the "_id" column. createTable and dropTable manage the
 * schema, and Properties describes each column by ordinal, Java type, field name and column name
 * for query building. bindValues writes an entity into a prepared statement, while readKey and the
 * two readEntity methods rebuild it from a cursor row. All four places follow one column order, 0
 * to 30, so adding, removing or moving a column means changing the schema, the Properties
 * ordinals, both bind methods and both read methods together. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity so later updates and deletes can find
 * the row.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.jingzai.bean.JZPileInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JZPILE_INFO".
*/
public class JZPileInfoDao extends AbstractDao<JZPileInfo, Long> {

    /**
     * The same table name is also written out as a literal in createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "JZPILE_INFO";

    /**
     * Properties of entity JZPileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, which is both its cursor offset relative to
         * the entity's start and, plus one, its statement parameter index. The true flag marks
         * this as the primary key, and "_id" is the SQL column name, which differs from the field
         * name "id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProjectName = new Property(1, String.class, "ProjectName", false, "PROJECT_NAME");
        public final static Property PileName = new Property(2, String.class, "PileName", false, "PILE_NAME");
        public final static Property DevNo = new Property(3, String.class, "DevNo", false, "DEV_NO");
        /**
         * The field name here starts in lower case ("isEnd") while neighbouring properties start
         * in upper case, so queries must use the Property constant rather than a guessed spelling.
         */
        public final static Property IsEnd = new Property(4, String.class, "isEnd", false, "IS_END");
        public final static Property UploadTime = new Property(5, String.class, "UploadTime", false, "UPLOAD_TIME");
        public final static Property SerialNumber = new Property(6, String.class, "SerialNumber", false, "SERIAL_NUMBER");
        public final static Property MaxHeZai = new Property(7, String.class, "MaxHeZai", false, "MAX_HE_ZAI");
        public final static Property DataNum = new Property(8, String.class, "DataNum", false, "DATA_NUM");
        public final static Property TestType = new Property(9, String.class, "TestType", false, "TEST_TYPE");
        public final static Property TestTime = new Property(10, String.class, "TestTime", false, "TEST_TIME");
        /**
         * TestStatus is one of four primitive-typed properties, along with BSelect, State and
         * ShangZhuangShangBa. Each is declared NOT NULL in the schema and is bound and read
         * without a null check.
         */
        public final static Property TestStatus = new Property(11, int.class, "TestStatus", false, "TEST_STATUS");
        /**
         * A Java boolean is stored in an INTEGER column as 1 or 0 and turned back into a boolean
         * when read.
         */
        public final static Property BSelect = new Property(12, boolean.class, "bSelect", false, "B_SELECT");
        public final static Property JsonPileInfo = new Property(13, String.class, "jsonPileInfo", false, "JSON_PILE_INFO");
        public final static Property JsonZhuJiInfo = new Property(14, String.class, "jsonZhuJiInfo", false, "JSON_ZHU_JI_INFO");
        public final static Property JsonCGQ = new Property(15, String.class, "jsonCGQ", false, "JSON_CGQ");
        public final static Property Type = new Property(16, String.class, "type", false, "TYPE");
        public final static Property State = new Property(17, int.class, "state", false, "STATE");
        public final static Property CHz = new Property(18, String.class, "cHz", false, "C_HZ");
        public final static Property CYq = new Property(19, String.class, "cYq", false, "C_YQ");
        public final static Property Wy = new Property(20, String.class, "wy", false, "WY");
        public final static Property Info = new Property(21, String.class, "info", false, "INFO");
        public final static Property CJiBie = new Property(22, String.class, "cJiBie", false, "C_JI_BIE");
        public final static Property BjCount = new Property(23, String.class, "bjCount", false, "BJ_COUNT");
        public final static Property BjHz = new Property(24, String.class, "bjHz", false, "BJ_HZ");
        public final static Property UpTime = new Property(25, String.class, "upTime", false, "UP_TIME");
        public final static Property CollTime = new Property(26, String.class, "collTime", false, "COLL_TIME");
        public final static Property YuLiu1 = new Property(27, String.class, "yuLiu1", false, "YU_LIU1");
        public final static Property YuLiu2 = new Property(28, String.class, "yuLiu2", false, "YU_LIU2");
        /**
         * The only floating-point property, stored as REAL NOT NULL and written with bindDouble.
         */
        public final static Property ShangZhuangShangBa = new Property(29, double.class, "shangZhuangShangBa", false, "SHANG_ZHUANG_SHANG_BA");
        public final static Property IsShowTestLog = new Property(30, String.class, "isShowTestLog", false, "IS_SHOW_TEST_LOG");
    }


    /**
     * Builds the DAO from its table configuration alone, without a session.
     */
    public JZPileInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to the base class, so the DAO works inside that session.
     */
    public JZPileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes "CREATE TABLE IF NOT EXISTS ...", so
        // calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals shown in the trailing comments.
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert with no id gets a new,
        // never-reused row id. Only the four primitive-backed columns are NOT NULL; every TEXT
        // column accepts NULL to hold a null String.
        db.execSQL("CREATE TABLE " + constraint + "\"JZPILE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROJECT_NAME\" TEXT," + // 1: ProjectName
                "\"PILE_NAME\" TEXT," + // 2: PileName
                "\"DEV_NO\" TEXT," + // 3: DevNo
                "\"IS_END\" TEXT," + // 4: isEnd
                "\"UPLOAD_TIME\" TEXT," + // 5: UploadTime
                "\"SERIAL_NUMBER\" TEXT," + // 6: SerialNumber
                "\"MAX_HE_ZAI\" TEXT," + // 7: MaxHeZai
                "\"DATA_NUM\" TEXT," + // 8: DataNum
                "\"TEST_TYPE\" TEXT," + // 9: TestType
                "\"TEST_TIME\" TEXT," + // 10: TestTime
                "\"TEST_STATUS\" INTEGER NOT NULL ," + // 11: TestStatus
                "\"B_SELECT\" INTEGER NOT NULL ," + // 12: bSelect
                "\"JSON_PILE_INFO\" TEXT," + // 13: jsonPileInfo
                "\"JSON_ZHU_JI_INFO\" TEXT," + // 14: jsonZhuJiInfo
                "\"JSON_CGQ\" TEXT," + // 15: jsonCGQ
                "\"TYPE\" TEXT," + // 16: type
                "\"STATE\" INTEGER NOT NULL ," + // 17: state
                "\"C_HZ\" TEXT," + // 18: cHz
                "\"C_YQ\" TEXT," + // 19: cYq
                "\"WY\" TEXT," + // 20: wy
                "\"INFO\" TEXT," + // 21: info
                "\"C_JI_BIE\" TEXT," + // 22: cJiBie
                "\"BJ_COUNT\" TEXT," + // 23: bjCount
                "\"BJ_HZ\" TEXT," + // 24: bjHz
                "\"UP_TIME\" TEXT," + // 25: upTime
                "\"COLL_TIME\" TEXT," + // 26: collTime
                "\"YU_LIU1\" TEXT," + // 27: yuLiu1
                "\"YU_LIU2\" TEXT," + // 28: yuLiu2
                "\"SHANG_ZHUANG_SHANG_BA\" REAL NOT NULL ," + // 29: shangZhuangShangBa
                "\"IS_SHOW_TEST_LOG\" TEXT);"); // 30: isShowTestLog
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the SQL becomes DROP TABLE IF EXISTS "JZPILE_INFO", which succeeds
        // when the table is already absent; with false, dropping a missing table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JZPILE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's parameters from the entity. The parameter index is always the Property
     * ordinal plus one because SQL parameters are 1-based; for example, PileName has ordinal 2 and
     * is bound to parameter 3. The last index used is 31.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JZPileInfo entity) {
        // The statement is reused across entities, and a null field simply skips its bind. Without
        // clearing first, a null field would keep the previous entity's value at that index. After
        // clearing, every skipped parameter is NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT value on
        // insert; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ProjectName = entity.getProjectName();
        if (ProjectName != null) {
            stmt.bindString(2, ProjectName);
        }
 
        String PileName = entity.getPileName();
        if (PileName != null) {
            stmt.bindString(3, PileName);
        }
 
        String DevNo = entity.getDevNo();
        if (DevNo != null) {
            stmt.bindString(4, DevNo);
        }
 
        String isEnd = entity.getIsEnd();
        if (isEnd != null) {
            stmt.bindString(5, isEnd);
        }
 
        String UploadTime = entity.getUploadTime();
        if (UploadTime != null) {
            stmt.bindString(6, UploadTime);
        }
 
        String SerialNumber = entity.getSerialNumber();
        if (SerialNumber != null) {
            stmt.bindString(7, SerialNumber);
        }
 
        String MaxHeZai = entity.getMaxHeZai();
        if (MaxHeZai != null) {
            stmt.bindString(8, MaxHeZai);
        }
 
        String DataNum = entity.getDataNum();
        if (DataNum != null) {
            stmt.bindString(9, DataNum);
        }
 
        String TestType = entity.getTestType();
        if (TestType != null) {
            stmt.bindString(10, TestType);
        }
 
        String TestTime = entity.getTestTime();
        if (TestTime != null) {
            stmt.bindString(11, TestTime);
        }
        // TestStatus and the boolean below are primitives, so they are always bound, with no null
        // branch.
        stmt.bindLong(12, entity.getTestStatus());
        // true becomes 1 and false becomes 0; the read methods treat any non-zero value as true.
        stmt.bindLong(13, entity.getBSelect() ? 1L: 0L);
 
        String jsonPileInfo = entity.getJsonPileInfo();
        if (jsonPileInfo != null) {
            stmt.bindString(14, jsonPileInfo);
        }
 
        String jsonZhuJiInfo = entity.getJsonZhuJiInfo();
        if (jsonZhuJiInfo != null) {
            stmt.bindString(15, jsonZhuJiInfo);
        }
 
        String jsonCGQ = entity.getJsonCGQ();
        if (jsonCGQ != null) {
            stmt.bindString(16, jsonCGQ);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(17, type);
        }
        // State is a primitive int and is always bound; NULL can never reach this NOT NULL column.
        stmt.bindLong(18, entity.getState());
 
        String cHz = entity.getCHz();
        if (cHz != null) {
            stmt.bindString(19, cHz);
        }
 
        String cYq = entity.getCYq();
        if (cYq != null) {
            stmt.bindString(20, cYq);
        }
 
        String wy = entity.getWy();
        if (wy != null) {
            stmt.bindString(21, wy);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(22, info);
        }
 
        String cJiBie = entity.getCJiBie();
        if (cJiBie != null) {
            stmt.bindString(23, cJiBie);
        }
 
        String bjCount = entity.getBjCount();
        if (bjCount != null) {
            stmt.bindString(24, bjCount);
        }
 
        String bjHz = entity.getBjHz();
        if (bjHz != null) {
            stmt.bindString(25, bjHz);
        }
 
        String upTime = entity.getUpTime();
        if (upTime != null) {
            stmt.bindString(26, upTime);
        }
 
        String collTime = entity.getCollTime();
        if (collTime != null) {
            stmt.bindString(27, collTime);
        }
 
        String yuLiu1 = entity.getYuLiu1();
        if (yuLiu1 != null) {
            stmt.bindString(28, yuLiu1);
        }
 
        String yuLiu2 = entity.getYuLiu2();
        if (yuLiu2 != null) {
            stmt.bindString(29, yuLiu2);
        }
        // Always bound. Its NOT NULL REAL column means a row can never hold NULL here.
        stmt.bindDouble(30, entity.getShangZhuangShangBa());
 
        // Parameter 31 is the last one. It matches the 31st column, IS_SHOW_TEST_LOG, ordinal 30.
        String isShowTestLog = entity.getIsShowTestLog();
        if (isShowTestLog != null) {
            stmt.bindString(31, isShowTestLog);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement type.
     * The two bodies must stay identical in indexes and null handling, or rows written through one
     * path would differ from those written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JZPileInfo entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL, not keep a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ProjectName = entity.getProjectName();
        if (ProjectName != null) {
            stmt.bindString(2, ProjectName);
        }
 
        String PileName = entity.getPileName();
        if (PileName != null) {
            stmt.bindString(3, PileName);
        }
 
        String DevNo = entity.getDevNo();
        if (DevNo != null) {
            stmt.bindString(4, DevNo);
        }
 
        String isEnd = entity.getIsEnd();
        if (isEnd != null) {
            stmt.bindString(5, isEnd);
        }
 
        String UploadTime = entity.getUploadTime();
        if (UploadTime != null) {
            stmt.bindString(6, UploadTime);
        }
 
        String SerialNumber = entity.getSerialNumber();
        if (SerialNumber != null) {
            stmt.bindString(7, SerialNumber);
        }
 
        String MaxHeZai = entity.getMaxHeZai();
        if (MaxHeZai != null) {
            stmt.bindString(8, MaxHeZai);
        }
 
        String DataNum = entity.getDataNum();
        if (DataNum != null) {
            stmt.bindString(9, DataNum);
        }
 
        String TestType = entity.getTestType();
        if (TestType != null) {
            stmt.bindString(10, TestType);
        }
 
        String TestTime = entity.getTestTime();
        if (TestTime != null) {
            stmt.bindString(11, TestTime);
        }
        // Primitive columns are bound unconditionally here as well, at the same indexes 12 and 13
        // as in the other overload.
        stmt.bindLong(12, entity.getTestStatus());
        stmt.bindLong(13, entity.getBSelect() ? 1L: 0L);
 
        String jsonPileInfo = entity.getJsonPileInfo();
        if (jsonPileInfo != null) {
            stmt.bindString(14, jsonPileInfo);
        }
 
        String jsonZhuJiInfo = entity.getJsonZhuJiInfo();
        if (jsonZhuJiInfo != null) {
            stmt.bindString(15, jsonZhuJiInfo);
        }
 
        String jsonCGQ = entity.getJsonCGQ();
        if (jsonCGQ != null) {
            stmt.bindString(16, jsonCGQ);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(17, type);
        }
        // State goes to parameter 18, which is ordinal 17 plus one.
        stmt.bindLong(18, entity.getState());
 
        String cHz = entity.getCHz();
        if (cHz != null) {
            stmt.bindString(19, cHz);
        }
 
        String cYq = entity.getCYq();
        if (cYq != null) {
            stmt.bindString(20, cYq);
        }
 
        String wy = entity.getWy();
        if (wy != null) {
            stmt.bindString(21, wy);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(22, info);
        }
 
        String cJiBie = entity.getCJiBie();
        if (cJiBie != null) {
            stmt.bindString(23, cJiBie);
        }
 
        String bjCount = entity.getBjCount();
        if (bjCount != null) {
            stmt.bindString(24, bjCount);
        }
 
        String bjHz = entity.getBjHz();
        if (bjHz != null) {
            stmt.bindString(25, bjHz);
        }
 
        String upTime = entity.getUpTime();
        if (upTime != null) {
            stmt.bindString(26, upTime);
        }
 
        String collTime = entity.getCollTime();
        if (collTime != null) {
            stmt.bindString(27, collTime);
        }
 
        String yuLiu1 = entity.getYuLiu1();
        if (yuLiu1 != null) {
            stmt.bindString(28, yuLiu1);
        }
 
        String yuLiu2 = entity.getYuLiu2();
        if (yuLiu2 != null) {
            stmt.bindString(29, yuLiu2);
        }
        // Parameter 30 carries the double; it follows yuLiu2 at 29, as in the other overload.
        stmt.bindDouble(30, entity.getShangZhuangShangBa());
 
        String isShowTestLog = entity.getIsShowTestLog();
        if (isShowTestLog != null) {
            stmt.bindString(31, isShowTestLog);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor row, so the key is at offset
     * + 0; a NULL _id gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a new entity by passing all 31 column values to the JZPileInfo constructor in
     * ordinal order. The constructor's parameter order must therefore match the column order
     * exactly.
     */
    @Override
    public JZPileInfo readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull, so NULL becomes a Java null rather than an
        // empty string or 0. The four primitive columns are read directly, and the NOT NULL schema
        // is what keeps NULL out of them.
        JZPileInfo entity = new JZPileInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ProjectName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DevNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isEnd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // UploadTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SerialNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // MaxHeZai
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DataNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TestType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TestTime
            cursor.getInt(offset + 11), // TestStatus
            cursor.getShort(offset + 12) != 0, // bSelect
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // jsonPileInfo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // jsonZhuJiInfo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // jsonCGQ
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // type
            cursor.getInt(offset + 17), // state
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // cHz
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // cYq
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // wy
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // info
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // cJiBie
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // bjCount
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // bjHz
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // upTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // collTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // yuLiu1
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // yuLiu2
            cursor.getDouble(offset + 29), // shangZhuangShangBa
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // isShowTestLog
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row, using the same offsets as
     * the constructor-based read. Nullable columns that are NULL set the field to null, so no
     * earlier value survives.
     */
    @Override
    public void readEntity(Cursor cursor, JZPileInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProjectName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsEnd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUploadTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSerialNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMaxHeZai(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDataNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTestType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTestTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // TestStatus is read at offset + 11 with no null check, as in the constructor-based read.
        entity.setTestStatus(cursor.getInt(offset + 11));
        // Reads the stored 0 or 1 as a boolean: 0 gives false and any other value gives true.
        entity.setBSelect(cursor.getShort(offset + 12) != 0);
        entity.setJsonPileInfo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setJsonZhuJiInfo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setJsonCGQ(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setState(cursor.getInt(offset + 17));
        entity.setCHz(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCYq(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWy(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setInfo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCJiBie(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBjCount(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBjHz(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUpTime(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCollTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setYuLiu1(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setYuLiu2(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // The double comes from offset + 29, the REAL column, with no null check.
        entity.setShangZhuangShangBa(cursor.getDouble(offset + 29));
        // The last column, offset + 30, is read as a nullable string like the other TEXT columns.
        entity.setIsShowTestLog(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }
    
    /**
     * rowId is the id SQLite returned for the insert. Because "_id" is an INTEGER PRIMARY KEY, it
     * is the same value as the row's _id. The id is written back into the entity so that getKey
     * and hasKey see the new key, and it is also returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(JZPileInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(JZPileInfo entity) {
        // Null-safe: a null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True when the entity has an id, either set by the caller or filled in by
     * updateKeyAfterInsert after an insert. Unlike getKey, it calls getId with no null check, so
     * the entity must not be null.
     */
    @Override
    public boolean hasKey(JZPileInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Always reports true to AbstractDao, for every entity of this type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
