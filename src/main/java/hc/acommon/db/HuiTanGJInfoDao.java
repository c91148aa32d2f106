/*
 * Maps HuiTanGJInfo objects to rows of the HUI_TAN_GJINFO SQLite table for greenDAO. Properties
 * names the 53 fields with ordinal, Java type and column; createTable writes the matching schema;
 * the two bindValues methods copy an entity into a statement; and the two readEntity methods copy
 * a cursor row back. All of them share one column order, cursor offsets 0 to 52 and bind indexes 1
 * to 53, so adding, removing or moving a field means changing every one of them together. SQLite
 * assigns the _id key on insert, and updateKeyAfterInsert writes it back.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.huitan.bean.HuiTanGJInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HUI_TAN_GJINFO".
*/
public class HuiTanGJInfoDao extends AbstractDao<HuiTanGJInfo, Long> {

    /**
     * The unquoted table name; createTable and dropTable write the same name in double quotes.
     */
    public static final String TABLENAME = "HUI_TAN_GJINFO";

    /**
     * Properties of entity HuiTanGJInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is also the cursor offset used in readEntity and one less than the bind
         * index in bindValues; for example, strProjName has ordinal 2, is read at offset + 2 and
         * is bound at index 3. Only lGjId has the primary-key flag, which maps it to the _id
         * column.
         */
        public final static Property LGjId = new Property(0, Long.class, "lGjId", true, "_id");
        public final static Property StrWeiTuoNO = new Property(1, String.class, "strWeiTuoNO", false, "STR_WEI_TUO_NO");
        public final static Property StrProjName = new Property(2, String.class, "strProjName", false, "STR_PROJ_NAME");
        public final static Property StrProjAddr = new Property(3, String.class, "strProjAddr", false, "STR_PROJ_ADDR");
        public final static Property StrWeiTuoDate = new Property(4, String.class, "strWeiTuoDate", false, "STR_WEI_TUO_DATE");
        public final static Property StrProjNote = new Property(5, String.class, "strProjNote", false, "STR_PROJ_NOTE");
        public final static Property StrAddr = new Property(6, String.class, "strAddr", false, "STR_ADDR");
        /**
         * Double, like the Long key, is a wrapper type, so these two fields may be null and their
         * REAL columns allow NULL.
         */
        public final static Property DJingDu = new Property(7, Double.class, "dJingDu", false, "D_JING_DU");
        public final static Property DWeiDu = new Property(8, Double.class, "dWeiDu", false, "D_WEI_DU");
        public final static Property StrDeviceName = new Property(9, String.class, "strDeviceName", false, "STR_DEVICE_NAME");
        public final static Property StrDevNo = new Property(10, String.class, "strDevNo", false, "STR_DEV_NO");
        /**
         * A primitive short, so its column is INTEGER NOT NULL, it is bound every time and it is
         * read back with getShort with no null check.
         */
        public final static Property NVervisons = new Property(11, short.class, "nVervisons", false, "N_VERVISONS");
        public final static Property StrGjNo = new Property(12, String.class, "strGjNo", false, "STR_GJ_NO");
        public final static Property StrGjName = new Property(13, String.class, "strGjName", false, "STR_GJ_NAME");
        /**
         * The byte fields from here on are written with bindLong and read back with getShort cast
         * to byte, so every value from -128 to 127 comes back unchanged.
         */
        public final static Property BYXCeQuNum = new Property(14, byte.class, "bYXCeQuNum", false, "B_YXCE_QU_NUM");
        public final static Property BValidCeQu = new Property(15, byte.class, "bValidCeQu", false, "B_VALID_CE_QU");
        public final static Property BQuXian = new Property(16, byte.class, "bQuXian", false, "B_QU_XIAN");
        public final static Property BCeQuNum = new Property(17, byte.class, "bCeQuNum", false, "B_CE_QU_NUM");
        public final static Property BBengSong = new Property(18, byte.class, "bBengSong", false, "B_BENG_SONG");
        public final static Property BFangXiang = new Property(19, byte.class, "bFangXiang", false, "B_FANG_XIANG");
        public final static Property BJiaoDu = new Property(20, byte.class, "bJiaoDu", false, "B_JIAO_DU");
        public final static Property BShiDu = new Property(21, byte.class, "bShiDu", false, "B_SHI_DU");
        public final static Property BMoType = new Property(22, byte.class, "bMoType", false, "B_MO_TYPE");
        public final static Property BQingJieDu = new Property(23, byte.class, "bQingJieDu", false, "B_QING_JIE_DU");
        public final static Property BCeMian = new Property(24, byte.class, "bCeMian", false, "B_CE_MIAN");
        public final static Property BFangFa = new Property(25, byte.class, "bFangFa", false, "B_FANG_FA");
        public final static Property StrUpdateTime = new Property(26, String.class, "strUpdateTime", false, "STR_UPDATE_TIME");
        public final static Property StrTestTime = new Property(27, String.class, "strTestTime", false, "STR_TEST_TIME");
        public final static Property StrJZTime = new Property(28, String.class, "strJZTime", false, "STR_JZTIME");
        public final static Property BLeiXing = new Property(29, byte.class, "bLeiXing", false, "B_LEI_XING");
        /**
         * sGJno is a short like nVervisons, not a byte, so it is read with getShort and has no
         * cast.
         */
        public final static Property SGJno = new Property(30, short.class, "sGJno", false, "S_GJNO");
        public final static Property BSheJiQiangDu = new Property(31, byte.class, "bSheJiQiangDu", false, "B_SHE_JI_QIANG_DU");
        /**
         * The float fields sit in REAL NOT NULL columns; they are bound with bindDouble, which
         * widens exactly, and read back with getFloat.
         */
        public final static Property FQDMin = new Property(32, float.class, "fQDMin", false, "F_QDMIN");
        public final static Property FQDPingJun = new Property(33, float.class, "fQDPingJun", false, "F_QDPING_JUN");
        public final static Property FQDTsDing = new Property(34, float.class, "fQDTsDing", false, "F_QDTS_DING");
        public final static Property FQDBiaoCha = new Property(35, float.class, "fQDBiaoCha", false, "F_QDBIAO_CHA");
        public final static Property FTanHuaAvg = new Property(36, float.class, "fTanHuaAvg", false, "F_TAN_HUA_AVG");
        /**
         * The three byte[] fields map to nullable BLOB columns, and each array is bound and read
         * whole.
         */
        public final static Property BArrTanHuaData = new Property(37, byte[].class, "bArrTanHuaData", false, "B_ARR_TAN_HUA_DATA");
        public final static Property BArrHuiTanData = new Property(38, byte[].class, "bArrHuiTanData", false, "B_ARR_HUI_TAN_DATA");
        public final static Property BArrHuiTanXJData = new Property(39, byte[].class, "bArrHuiTanXJData", false, "B_ARR_HUI_TAN_XJDATA");
        /**
         * int fields are bound with bindLong and read back with getInt.
         */
        public final static Property HuiTanArrDataType = new Property(40, int.class, "huiTanArrDataType", false, "HUI_TAN_ARR_DATA_TYPE");
        public final static Property StrPicAdress1 = new Property(41, String.class, "strPicAdress1", false, "STR_PIC_ADRESS1");
        public final static Property StrPicAdress2 = new Property(42, String.class, "strPicAdress2", false, "STR_PIC_ADRESS2");
        public final static Property StrImgCreateTime = new Property(43, String.class, "strImgCreateTime", false, "STR_IMG_CREATE_TIME");
        public final static Property StrBildingNo = new Property(44, String.class, "strBildingNo", false, "STR_BILDING_NO");
        public final static Property StrFloor = new Property(45, String.class, "strFloor", false, "STR_FLOOR");
        public final static Property BLvDing = new Property(46, byte.class, "bLvDing", false, "B_LV_DING");
        public final static Property BeforeLvDing = new Property(47, byte.class, "beforeLvDing", false, "BEFORE_LV_DING");
        public final static Property NUpLoadStatu = new Property(48, int.class, "nUpLoadStatu", false, "N_UP_LOAD_STATU");
        /**
         * boolean fields are stored as INTEGER 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property BSelect = new Property(49, boolean.class, "bSelect", false, "B_SELECT");
        public final static Property BTiChuData = new Property(50, boolean.class, "bTiChuData", false, "B_TI_CHU_DATA");
        public final static Property BCreateContinue = new Property(51, boolean.class, "bCreateContinue", false, "B_CREATE_CONTINUE");
        /**
         * The last property, ordinal 52, which makes 53 columns in all; createTable, bindValues
         * and readEntity all end at this same field.
         */
        public final static Property BPaseTanHua4 = new Property(52, boolean.class, "bPaseTanHua4", false, "B_PASE_TAN_HUA4");
    }


    /**
     * Hands the config to AbstractDao unchanged, with no session attached.
     */
    public HuiTanGJInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, and it also passes the DaoSession on to AbstractDao.
     */
    public HuiTanGJInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches the Properties ordinals. Wrapper and reference fields (Long,
        // Double, String, byte[]) get nullable columns and primitive fields get NOT NULL, which
        // fits bindValues binding every primitive and skipping only null references. Because _id
        // is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite picks the id when none is bound and does
        // not reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"HUI_TAN_GJINFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"  + // 0: lGjId
                "\"STR_WEI_TUO_NO\" TEXT,"  + // 1: strWeiTuoNO
                "\"STR_PROJ_NAME\" TEXT,"  + // 2: strProjName
                "\"STR_PROJ_ADDR\" TEXT,"  + // 3: strProjAddr
                "\"STR_WEI_TUO_DATE\" TEXT,"  + // 4: strWeiTuoDate
                "\"STR_PROJ_NOTE\" TEXT,"  + // 5: strProjNote
                "\"STR_ADDR\" TEXT,"  + // 6: strAddr
                "\"D_JING_DU\" REAL,"  + // 7: dJingDu
                "\"D_WEI_DU\" REAL,"  + // 8: dWeiDu
                "\"STR_DEVICE_NAME\" TEXT,"  + // 9: strDeviceName
                "\"STR_DEV_NO\" TEXT,"  + // 10: strDevNo
                "\"N_VERVISONS\" INTEGER NOT NULL ,"  + // 11: nVervisons
                "\"STR_GJ_NO\" TEXT,"  + // 12: strGjNo
                "\"STR_GJ_NAME\" TEXT,"  + // 13: strGjName
                "\"B_YXCE_QU_NUM\" INTEGER NOT NULL ,"  + // 14: bYXCeQuNum
                "\"B_VALID_CE_QU\" INTEGER NOT NULL ,"  + // 15: bValidCeQu
                "\"B_QU_XIAN\" INTEGER NOT NULL ,"  + // 16: bQuXian
                "\"B_CE_QU_NUM\" INTEGER NOT NULL ,"  + // 17: bCeQuNum
                "\"B_BENG_SONG\" INTEGER NOT NULL ,"  + // 18: bBengSong
                "\"B_FANG_XIANG\" INTEGER NOT NULL ,"  + // 19: bFangXiang
                "\"B_JIAO_DU\" INTEGER NOT NULL ,"  + // 20: bJiaoDu
                "\"B_SHI_DU\" INTEGER NOT NULL ,"  + // 21: bShiDu
                "\"B_MO_TYPE\" INTEGER NOT NULL ,"  + // 22: bMoType
                "\"B_QING_JIE_DU\" INTEGER NOT NULL ,"  + // 23: bQingJieDu
                "\"B_CE_MIAN\" INTEGER NOT NULL ,"  + // 24: bCeMian
                "\"B_FANG_FA\" INTEGER NOT NULL ,"  + // 25: bFangFa
                "\"STR_UPDATE_TIME\" TEXT,"  + // 26: strUpdateTime
                "\"STR_TEST_TIME\" TEXT,"  + // 27: strTestTime
                "\"STR_JZTIME\" TEXT,"  + // 28: strJZTime
                "\"B_LEI_XING\" INTEGER NOT NULL ,"  + // 29: bLeiXing
                "\"S_GJNO\" INTEGER NOT NULL ,"  + // 30: sGJno
                "\"B_SHE_JI_QIANG_DU\" INTEGER NOT NULL ,"  + // 31: bSheJiQiangDu
                "\"F_QDMIN\" REAL NOT NULL ,"  + // 32: fQDMin
                "\"F_QDPING_JUN\" REAL NOT NULL ,"  + // 33: fQDPingJun
                "\"F_QDTS_DING\" REAL NOT NULL ,"  + // 34: fQDTsDing
                "\"F_QDBIAO_CHA\" REAL NOT NULL ,"  + // 35: fQDBiaoCha
                "\"F_TAN_HUA_AVG\" REAL NOT NULL ,"  + // 36: fTanHuaAvg
                "\"B_ARR_TAN_HUA_DATA\" BLOB,"  + // 37: bArrTanHuaData
                "\"B_ARR_HUI_TAN_DATA\" BLOB,"  + // 38: bArrHuiTanData
                "\"B_ARR_HUI_TAN_XJDATA\" BLOB,"  + // 39: bArrHuiTanXJData
                "\"HUI_TAN_ARR_DATA_TYPE\" INTEGER NOT NULL ,"  + // 40: huiTanArrDataType
                "\"STR_PIC_ADRESS1\" TEXT,"  + // 41: strPicAdress1
                "\"STR_PIC_ADRESS2\" TEXT,"  + // 42: strPicAdress2
                "\"STR_IMG_CREATE_TIME\" TEXT,"  + // 43: strImgCreateTime
                "\"STR_BILDING_NO\" TEXT,"  + // 44: strBildingNo
                "\"STR_FLOOR\" TEXT,"  + // 45: strFloor
                "\"B_LV_DING\" INTEGER NOT NULL ,"  + // 46: bLvDing
                "\"BEFORE_LV_DING\" INTEGER NOT NULL ,"  + // 47: beforeLvDing
                "\"N_UP_LOAD_STATU\" INTEGER NOT NULL ,"  + // 48: nUpLoadStatu
                "\"B_SELECT\" INTEGER NOT NULL ,"  + // 49: bSelect
                "\"B_TI_CHU_DATA\" INTEGER NOT NULL ,"  + // 50: bTiChuData
                "\"B_CREATE_CONTINUE\" INTEGER NOT NULL ,"  + // 51: bCreateContinue
                "\"B_PASE_TAN_HUA4\" INTEGER NOT NULL );"); // 52: bPaseTanHua4
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUI_TAN_GJINFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HuiTanGJInfo entity) {
        // Clearing comes first because greenDAO reuses prepared statements. Each null field below
        // is skipped rather than bound, and only this clear makes those parameters NULL instead of
        // leaving the previous entity's values in place.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 NULL, so an insert lets SQLite assign _id, which
        // updateKeyAfterInsert then copies back.
        Long lGjId = entity.getLGjId();
        if (lGjId != null) {
            stmt.bindLong(1, lGjId);
        }
 
        String strWeiTuoNO = entity.getStrWeiTuoNO();
        if (strWeiTuoNO != null) {
            // The bind index is the Property ordinal plus 1, since statement parameters count from
            // 1: strWeiTuoNO has ordinal 1 and binds at 2.
            stmt.bindString(2, strWeiTuoNO);
        }
 
        String strProjName = entity.getStrProjName();
        if (strProjName != null) {
            stmt.bindString(3, strProjName);
        }
 
        String strProjAddr = entity.getStrProjAddr();
        if (strProjAddr != null) {
            stmt.bindString(4, strProjAddr);
        }
 
        String strWeiTuoDate = entity.getStrWeiTuoDate();
        if (strWeiTuoDate != null) {
            stmt.bindString(5, strWeiTuoDate);
        }
 
        String strProjNote = entity.getStrProjNote();
        if (strProjNote != null) {
            stmt.bindString(6, strProjNote);
        }
 
        String strAddr = entity.getStrAddr();
        if (strAddr != null) {
            stmt.bindString(7, strAddr);
        }
 
        Double dJingDu = entity.getDJingDu();
        // A null Double stays NULL in its REAL column rather than becoming 0.
        if (dJingDu != null) {
            stmt.bindDouble(8, dJingDu);
        }
 
        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(9, dWeiDu);
        }
 
        String strDeviceName = entity.getStrDeviceName();
        if (strDeviceName != null) {
            stmt.bindString(10, strDeviceName);
        }
 
        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(11, strDevNo);
        }
        // Primitive values are bound with no null check, and the short widens to long.
        stmt.bindLong(12, entity.getNVervisons());
 
        String strGjNo = entity.getStrGjNo();
        if (strGjNo != null) {
            stmt.bindString(13, strGjNo);
        }
 
        String strGjName = entity.getStrGjName();
        if (strGjName != null) {
            stmt.bindString(14, strGjName);
        }
        // Indexes 15 to 26 hold the twelve byte fields with ordinals 14 to 25, in Properties
        // order.
        stmt.bindLong(15, entity.getBYXCeQuNum());
        stmt.bindLong(16, entity.getBValidCeQu());
        stmt.bindLong(17, entity.getBQuXian());
        stmt.bindLong(18, entity.getBCeQuNum());
        stmt.bindLong(19, entity.getBBengSong());
        stmt.bindLong(20, entity.getBFangXiang());
        stmt.bindLong(21, entity.getBJiaoDu());
        stmt.bindLong(22, entity.getBShiDu());
        stmt.bindLong(23, entity.getBMoType());
        stmt.bindLong(24, entity.getBQingJieDu());
        stmt.bindLong(25, entity.getBCeMian());
        stmt.bindLong(26, entity.getBFangFa());
 
        // strUpdateTime, strTestTime and strJZTime are bound as plain text, and nothing here
        // parses their contents.
        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(27, strUpdateTime);
        }
 
        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(28, strTestTime);
        }
 
        String strJZTime = entity.getStrJZTime();
        if (strJZTime != null) {
            stmt.bindString(29, strJZTime);
        }
        stmt.bindLong(30, entity.getBLeiXing());
        stmt.bindLong(31, entity.getSGJno());
        stmt.bindLong(32, entity.getBSheJiQiangDu());
        // Indexes 33 to 37 are the five float fields; widening float to double is exact, so
        // getFloat in readEntity returns the stored value.
        stmt.bindDouble(33, entity.getFQDMin());
        stmt.bindDouble(34, entity.getFQDPingJun());
        stmt.bindDouble(35, entity.getFQDTsDing());
        stmt.bindDouble(36, entity.getFQDBiaoCha());
        stmt.bindDouble(37, entity.getFTanHuaAvg());
 
        byte[] bArrTanHuaData = entity.getBArrTanHuaData();
        if (bArrTanHuaData != null) {
            // Blob arrays are bound as given, and a null array leaves the column NULL.
            stmt.bindBlob(38, bArrTanHuaData);
        }
 
        byte[] bArrHuiTanData = entity.getBArrHuiTanData();
        if (bArrHuiTanData != null) {
            stmt.bindBlob(39, bArrHuiTanData);
        }
 
        byte[] bArrHuiTanXJData = entity.getBArrHuiTanXJData();
        if (bArrHuiTanXJData != null) {
            stmt.bindBlob(40, bArrHuiTanXJData);
        }
        // huiTanArrDataType, ordinal 40, is bound at 41, between the blobs and the picture
        // strings.
        stmt.bindLong(41, entity.getHuiTanArrDataType());
 
        // The picture fields are bound as strings only; no file is read or checked here.
        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(42, strPicAdress1);
        }
 
        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(43, strPicAdress2);
        }
 
        String strImgCreateTime = entity.getStrImgCreateTime();
        if (strImgCreateTime != null) {
            stmt.bindString(44, strImgCreateTime);
        }
 
        String strBildingNo = entity.getStrBildingNo();
        if (strBildingNo != null) {
            stmt.bindString(45, strBildingNo);
        }
 
        String strFloor = entity.getStrFloor();
        if (strFloor != null) {
            stmt.bindString(46, strFloor);
        }
        // bLvDing and beforeLvDing are bytes and nUpLoadStatu is an int, and all three are bound
        // with no null check.
        stmt.bindLong(47, entity.getBLvDing());
        stmt.bindLong(48, entity.getBeforeLvDing());
        stmt.bindLong(49, entity.getNUpLoadStatu());
        // Booleans are bound as 1 or 0, the encoding that the != 0 test in readEntity reverses.
        stmt.bindLong(50, entity.getBSelect() ? 1L: 0L);
        stmt.bindLong(51, entity.getBTiChuData() ? 1L: 0L);
        stmt.bindLong(52, entity.getBCreateContinue() ? 1L: 0L);
        // Index 53 is the last parameter and must equal the number of columns that createTable
        // declares.
        stmt.bindLong(53, entity.getBPaseTanHua4() ? 1L: 0L);
    }

    /**
     * Makes the same bindings, index for index, for greenDAO paths that use Android's
     * SQLiteStatement directly instead of the Database wrapper; a change to either bindValues must
     * be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HuiTanGJInfo entity) {
        stmt.clearBindings();
 
        Long lGjId = entity.getLGjId();
        if (lGjId != null) {
            stmt.bindLong(1, lGjId);
        }
 
        String strWeiTuoNO = entity.getStrWeiTuoNO();
        if (strWeiTuoNO != null) {
            stmt.bindString(2, strWeiTuoNO);
        }
 
        String strProjName = entity.getStrProjName();
        if (strProjName != null) {
            stmt.bindString(3, strProjName);
        }
 
        String strProjAddr = entity.getStrProjAddr();
        if (strProjAddr != null) {
            stmt.bindString(4, strProjAddr);
        }
 
        String strWeiTuoDate = entity.getStrWeiTuoDate();
        if (strWeiTuoDate != null) {
            stmt.bindString(5, strWeiTuoDate);
        }
 
        String strProjNote = entity.getStrProjNote();
        if (strProjNote != null) {
            stmt.bindString(6, strProjNote);
        }
 
        String strAddr = entity.getStrAddr();
        if (strAddr != null) {
            stmt.bindString(7, strAddr);
        }
 
        Double dJingDu = entity.getDJingDu();
        if (dJingDu != null) {
            stmt.bindDouble(8, dJingDu);
        }
 
        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(9, dWeiDu);
        }
 
        String strDeviceName = entity.getStrDeviceName();
        if (strDeviceName != null) {
            stmt.bindString(10, strDeviceName);
        }
 
        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(11, strDevNo);
        }
        stmt.bindLong(12, entity.getNVervisons());
 
        String strGjNo = entity.getStrGjNo();
        if (strGjNo != null) {
            stmt.bindString(13, strGjNo);
        }
 
        String strGjName = entity.getStrGjName();
        if (strGjName != null) {
            stmt.bindString(14, strGjName);
        }
        // The byte block keeps the same indexes 15 to 26 as in the DatabaseStatement version.
        stmt.bindLong(15, entity.getBYXCeQuNum());
        stmt.bindLong(16, entity.getBValidCeQu());
        stmt.bindLong(17, entity.getBQuXian());
        stmt.bindLong(18, entity.getBCeQuNum());
        stmt.bindLong(19, entity.getBBengSong());
        stmt.bindLong(20, entity.getBFangXiang());
        stmt.bindLong(21, entity.getBJiaoDu());
        stmt.bindLong(22, entity.getBShiDu());
        stmt.bindLong(23, entity.getBMoType());
        stmt.bindLong(24, entity.getBQingJieDu());
        stmt.bindLong(25, entity.getBCeMian());
        stmt.bindLong(26, entity.getBFangFa());
 
        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(27, strUpdateTime);
        }
 
        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(28, strTestTime);
        }
 
        String strJZTime = entity.getStrJZTime();
        if (strJZTime != null) {
            stmt.bindString(29, strJZTime);
        }
        stmt.bindLong(30, entity.getBLeiXing());
        stmt.bindLong(31, entity.getSGJno());
        stmt.bindLong(32, entity.getBSheJiQiangDu());
        // The float block again binds at 33 to 37 with bindDouble.
        stmt.bindDouble(33, entity.getFQDMin());
        stmt.bindDouble(34, entity.getFQDPingJun());
        stmt.bindDouble(35, entity.getFQDTsDing());
        stmt.bindDouble(36, entity.getFQDBiaoCha());
        stmt.bindDouble(37, entity.getFTanHuaAvg());
 
        byte[] bArrTanHuaData = entity.getBArrTanHuaData();
        if (bArrTanHuaData != null) {
            stmt.bindBlob(38, bArrTanHuaData);
        }
 
        byte[] bArrHuiTanData = entity.getBArrHuiTanData();
        if (bArrHuiTanData != null) {
            stmt.bindBlob(39, bArrHuiTanData);
        }
 
        byte[] bArrHuiTanXJData = entity.getBArrHuiTanXJData();
        if (bArrHuiTanXJData != null) {
            stmt.bindBlob(40, bArrHuiTanXJData);
        }
        stmt.bindLong(41, entity.getHuiTanArrDataType());
 
        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(42, strPicAdress1);
        }
 
        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(43, strPicAdress2);
        }
 
        String strImgCreateTime = entity.getStrImgCreateTime();
        if (strImgCreateTime != null) {
            stmt.bindString(44, strImgCreateTime);
        }
 
        String strBildingNo = entity.getStrBildingNo();
        if (strBildingNo != null) {
            stmt.bindString(45, strBildingNo);
        }
 
        String strFloor = entity.getStrFloor();
        if (strFloor != null) {
            stmt.bindString(46, strFloor);
        }
        stmt.bindLong(47, entity.getBLvDing());
        stmt.bindLong(48, entity.getBeforeLvDing());
        stmt.bindLong(49, entity.getNUpLoadStatu());
        // The four booleans again take the last indexes, 50 to 53, as 1 or 0.
        stmt.bindLong(50, entity.getBSelect() ? 1L: 0L);
        stmt.bindLong(51, entity.getBTiChuData() ? 1L: 0L);
        stmt.bindLong(52, entity.getBCreateContinue() ? 1L: 0L);
        stmt.bindLong(53, entity.getBPaseTanHua4() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's 53 columns begin, so a query can put
        // them after other columns; the key is the first of them, and a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HuiTanGJInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, whose argument order must match
        // Properties. Each nullable column is checked with isNull first so that NULL becomes null
        // rather than a number; primitive columns are read without the check because createTable
        // declares them NOT NULL.
        HuiTanGJInfo entity = new HuiTanGJInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lGjId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strWeiTuoNO
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strProjName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strProjAddr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // strWeiTuoDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // strProjNote
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // strAddr
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // dJingDu
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // dWeiDu
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // strDeviceName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // strDevNo
            cursor.getShort(offset + 11), // nVervisons
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // strGjNo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // strGjName
            (byte) cursor.getShort(offset + 14), // bYXCeQuNum
            (byte) cursor.getShort(offset + 15), // bValidCeQu
            (byte) cursor.getShort(offset + 16), // bQuXian
            (byte) cursor.getShort(offset + 17), // bCeQuNum
            (byte) cursor.getShort(offset + 18), // bBengSong
            (byte) cursor.getShort(offset + 19), // bFangXiang
            (byte) cursor.getShort(offset + 20), // bJiaoDu
            (byte) cursor.getShort(offset + 21), // bShiDu
            (byte) cursor.getShort(offset + 22), // bMoType
            (byte) cursor.getShort(offset + 23), // bQingJieDu
            (byte) cursor.getShort(offset + 24), // bCeMian
            (byte) cursor.getShort(offset + 25), // bFangFa
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // strUpdateTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // strTestTime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // strJZTime
            (byte) cursor.getShort(offset + 29), // bLeiXing
            cursor.getShort(offset + 30), // sGJno
            (byte) cursor.getShort(offset + 31), // bSheJiQiangDu
            cursor.getFloat(offset + 32), // fQDMin
            cursor.getFloat(offset + 33), // fQDPingJun
            cursor.getFloat(offset + 34), // fQDTsDing
            cursor.getFloat(offset + 35), // fQDBiaoCha
            cursor.getFloat(offset + 36), // fTanHuaAvg
            cursor.isNull(offset + 37) ? null : cursor.getBlob(offset + 37), // bArrTanHuaData
            cursor.isNull(offset + 38) ? null : cursor.getBlob(offset + 38), // bArrHuiTanData
            cursor.isNull(offset + 39) ? null : cursor.getBlob(offset + 39), // bArrHuiTanXJData
            cursor.getInt(offset + 40), // huiTanArrDataType
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // strPicAdress1
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // strPicAdress2
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // strImgCreateTime
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // strBildingNo
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // strFloor
            (byte) cursor.getShort(offset + 46), // bLvDing
            (byte) cursor.getShort(offset + 47), // beforeLvDing
            cursor.getInt(offset + 48), // nUpLoadStatu
            cursor.getShort(offset + 49) != 0, // bSelect
            cursor.getShort(offset + 50) != 0, // bTiChuData
            cursor.getShort(offset + 51) != 0, // bCreateContinue
            cursor.getShort(offset + 52) != 0 // bPaseTanHua4
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HuiTanGJInfo entity, int offset) {
        // Refills an existing entity in place, with the same offsets and conversions as the
        // constructor form, so a caller can reload an object it already holds.
        entity.setLGjId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrWeiTuoNO(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrProjName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrProjAddr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStrWeiTuoDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStrProjNote(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStrAddr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDJingDu(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setDWeiDu(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setStrDeviceName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStrDevNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNVervisons(cursor.getShort(offset + 11));
        entity.setStrGjNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStrGjName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // The (byte) cast keeps the low 8 bits of the short, which for values written by
        // bindValues is the original byte.
        entity.setBYXCeQuNum((byte) cursor.getShort(offset + 14));
        entity.setBValidCeQu((byte) cursor.getShort(offset + 15));
        entity.setBQuXian((byte) cursor.getShort(offset + 16));
        entity.setBCeQuNum((byte) cursor.getShort(offset + 17));
        entity.setBBengSong((byte) cursor.getShort(offset + 18));
        entity.setBFangXiang((byte) cursor.getShort(offset + 19));
        entity.setBJiaoDu((byte) cursor.getShort(offset + 20));
        entity.setBShiDu((byte) cursor.getShort(offset + 21));
        entity.setBMoType((byte) cursor.getShort(offset + 22));
        entity.setBQingJieDu((byte) cursor.getShort(offset + 23));
        entity.setBCeMian((byte) cursor.getShort(offset + 24));
        entity.setBFangFa((byte) cursor.getShort(offset + 25));
        entity.setStrUpdateTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setStrTestTime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setStrJZTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBLeiXing((byte) cursor.getShort(offset + 29));
        // sGJno is a short and needs no cast, unlike the byte fields around it.
        entity.setSGJno(cursor.getShort(offset + 30));
        entity.setBSheJiQiangDu((byte) cursor.getShort(offset + 31));
        entity.setFQDMin(cursor.getFloat(offset + 32));
        entity.setFQDPingJun(cursor.getFloat(offset + 33));
        entity.setFQDTsDing(cursor.getFloat(offset + 34));
        entity.setFQDBiaoCha(cursor.getFloat(offset + 35));
        entity.setFTanHuaAvg(cursor.getFloat(offset + 36));
        // A NULL blob sets the field to null, replacing any array the entity held before.
        entity.setBArrTanHuaData(cursor.isNull(offset + 37) ? null : cursor.getBlob(offset + 37));
        entity.setBArrHuiTanData(cursor.isNull(offset + 38) ? null : cursor.getBlob(offset + 38));
        entity.setBArrHuiTanXJData(cursor.isNull(offset + 39) ? null : cursor.getBlob(offset + 39));
        // huiTanArrDataType is read at offset + 40, the position that bindValues bound at index
        // 41.
        entity.setHuiTanArrDataType(cursor.getInt(offset + 40));
        entity.setStrPicAdress1(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setStrPicAdress2(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setStrImgCreateTime(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setStrBildingNo(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setStrFloor(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setBLvDing((byte) cursor.getShort(offset + 46));
        entity.setBeforeLvDing((byte) cursor.getShort(offset + 47));
        entity.setNUpLoadStatu(cursor.getInt(offset + 48));
        // Any nonzero value means true, so the 1 written by bindValues reads back as true and 0 as
        // false.
        entity.setBSelect(cursor.getShort(offset + 49) != 0);
        entity.setBTiChuData(cursor.getShort(offset + 50) != 0);
        entity.setBCreateContinue(cursor.getShort(offset + 51) != 0);
        // The last column, offset + 52; every column of the row is read, so no field of the entity
        // keeps its old value.
        entity.setBPaseTanHua4(cursor.getShort(offset + 52) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HuiTanGJInfo entity, long rowId) {
        // Runs after an insert with the row id that SQLite assigned. Storing it in lGjId lets
        // later updates and deletes of the same object find its row, and the id is also returned
        // as the key.
        entity.setLGjId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HuiTanGJInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getLGjId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HuiTanGJInfo entity) {
        // An entity without an lGjId counts as not yet stored, and greenDAO's save uses this to
        // choose insert over update.
        return entity.getLGjId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true allows update calls for this entity, which find the row through its _id key.
        return true;
    }
    
}
