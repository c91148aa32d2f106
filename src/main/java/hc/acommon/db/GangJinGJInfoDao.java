/*
 * Maps GangJinGJInfo objects to rows of the GANG_JIN_GJINFO SQLite table through greenDAO's
 * AbstractDao, keyed by the auto-incremented _id column. The nested Properties class gives each
 * field a column name and an ordinal from 0 to 64. createTable declares the columns in that same
 * order, the two bindValues methods write each field to statement parameter ordinal+1, and the two
 * readEntity methods read it from cursor column offset+ordinal. Writing goes from the entity's
 * getters into a prepared statement. Reading goes from a cursor back through the constructor or
 * the setters, and after an insert updateKeyAfterInsert stores the new row id on the entity.
 * Adding, removing or reordering a field means changing all of these places together.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.gangjin.bean.GangJinGJInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long rather than long so a new entity can hold a null id; bindValues leaves a
 * null id unbound and SQLite then fills it from AUTOINCREMENT.
 */
public class GangJinGJInfoDao extends AbstractDao<GangJinGJInfo, Long> {

    /**
     * createTable and dropTable spell the table name out as their own string literals rather than
     * using this constant, so renaming the table means changing those strings too.
     */
    public static final String TABLENAME = "GANG_JIN_GJINFO";

    /**
     * Properties of entity GangJinGJInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Ordinal 0 is the only one flagged as the key, and it maps to SQLite's _id
         * column.
         */
        public final static Property LGjId = new Property(0, Long.class, "lGjId", true, "_id");
        /**
         * lProjId is a nullable Long, so a record can be stored with no L_PROJ_ID value, and
         * readEntity returns null for such a cell rather than 0.
         */
        public final static Property LProjId = new Property(1, Long.class, "lProjId", false, "L_PROJ_ID");
        /**
         * Byte-typed properties live in INTEGER NOT NULL columns and are read back with getShort
         * followed by a cast to byte, so values round-trip unchanged only within -128 to 127.
         */
        public final static Property NDataType = new Property(2, byte.class, "nDataType", false, "N_DATA_TYPE");
        public final static Property StrGjNo = new Property(3, String.class, "strGjNo", false, "STR_GJ_NO");
        public final static Property StrGjName = new Property(4, String.class, "strGjName", false, "STR_GJ_NAME");
        public final static Property StrWTNo = new Property(5, String.class, "strWTNo", false, "STR_WTNO");
        public final static Property ProName = new Property(6, String.class, "proName", false, "PRO_NAME");
        public final static Property NZhiJing1 = new Property(7, byte.class, "nZhiJing1", false, "N_ZHI_JING1");
        public final static Property NZhiJing2 = new Property(8, byte.class, "nZhiJing2", false, "N_ZHI_JING2");
        /**
         * Short properties are bound through bindLong and read back through getShort. A cell
         * holding 40000, which no short setter could have written, would come back as 40000 -
         * 65536 = -25536.
         */
        public final static Property NXShejiHouDu = new Property(9, short.class, "nXShejiHouDu", false, "N_XSHEJI_HOU_DU");
        public final static Property NYShejiHouDu = new Property(10, short.class, "nYShejiHouDu", false, "N_YSHEJI_HOU_DU");
        /**
         * Unlike nZhiJing1 and nZhiJing2, which are bytes, iZhiJing3 is an int and is read with
         * getInt, so it keeps its full 32-bit range.
         */
        public final static Property IZhiJing3 = new Property(11, int.class, "iZhiJing3", false, "I_ZHI_JING3");

        public final static Property NXShejiGap = new Property(12, short.class, "nXShejiGap", false, "N_XSHEJI_GAP");
        public final static Property NYShejiGap = new Property(13, short.class, "nYShejiGap", false, "N_YSHEJI_GAP");

        /**
         * The X group, the Y group and the overall group each hold an average, a minimum and a
         * maximum as shorts in consecutive ordinals 14 to 22. bindValues and readEntity follow the
         * same grouping.
         */
        public final static Property NHouDuAvgX = new Property(14, short.class, "nHouDuAvgX", false, "N_HOU_DU_AVG_X");
        public final static Property NXHouDuMin = new Property(15, short.class, "nXHouDuMin", false, "N_XHOU_DU_MIN");
        public final static Property NXHouDuMax = new Property(16, short.class, "nXHouDuMax", false, "N_XHOU_DU_MAX");

        public final static Property NHouDuAvgY = new Property(17, short.class, "nHouDuAvgY", false, "N_HOU_DU_AVG_Y");
        public final static Property NYHouDuMin = new Property(18, short.class, "nYHouDuMin", false, "N_YHOU_DU_MIN");
        public final static Property NYHouDuMax = new Property(19, short.class, "nYHouDuMax", false, "N_YHOU_DU_MAX");

        /**
         * The overall triple is stored as given, separate from the X and Y triples; this class
         * does not compute it from them.
         */
        public final static Property NHouDuAvg = new Property(20, short.class, "nHouDuAvg", false, "N_HOU_DU_AVG");
        public final static Property NHouDuMin = new Property(21, short.class, "nHouDuMin", false, "N_HOU_DU_MIN");
        public final static Property NHouDuMax = new Property(22, short.class, "nHouDuMax", false, "N_HOU_DU_MAX");

        /**
         * nSaveDotCnt and nHeGeHouDuCnt are single shorts. The per-channel counts at ordinals 57
         * to 62 are stored separately, and nothing here derives one from the other.
         */
        public final static Property NSaveDotCnt = new Property(23, short.class, "nSaveDotCnt", false, "N_SAVE_DOT_CNT");

        public final static Property NHeGeHouDuCnt = new Property(24, short.class, "nHeGeHouDuCnt", false, "N_HE_GE_HOU_DU_CNT");

        /**
         * nDataLenth and nGangJingNumber are int columns read with getInt. nDataLenth is stored as
         * the entity holds it, not computed from the size of the B_TEST_DATA blob.
         */
        public final static Property NDataLenth = new Property(25, int.class, "nDataLenth", false, "N_DATA_LENTH");
        public final static Property NGangJingNumber = new Property(26, int.class, "nGangJingNumber", false, "N_GANG_JING_NUMBER");
        public final static Property NGJType = new Property(27, byte.class, "nGJType", false, "N_GJTYPE");
        /**
         * bTestData is the only BLOB column and is nullable. A null array leaves its parameter
         * unbound, and a NULL cell reads back as null.
         */
        public final static Property BTestData = new Property(28, byte[].class, "bTestData", false, "B_TEST_DATA");
        public final static Property StrPicAdress1 = new Property(29, String.class, "strPicAdress1", false, "STR_PIC_ADRESS1");
        public final static Property StrPicAdress2 = new Property(30, String.class, "strPicAdress2", false, "STR_PIC_ADRESS2");
        public final static Property NDeviationP = new Property(31, byte.class, "nDeviationP", false, "N_DEVIATION_P");
        public final static Property NDeviationN = new Property(32, byte.class, "nDeviationN", false, "N_DEVIATION_N");
        /**
         * The field name X_OFFSET becomes the column X__OFFSET, with a doubled underscore, and
         * Y_OFFSET becomes Y__OFFSET. Raw SQL against this table must use the doubled form.
         */
        public final static Property X_OFFSET = new Property(33, short.class, "X_OFFSET", false, "X__OFFSET");
        public final static Property Y_OFFSET = new Property(34, short.class, "Y_OFFSET", false, "Y__OFFSET");
        public final static Property StrUpdateTime = new Property(35, String.class, "strUpdateTime", false, "STR_UPDATE_TIME");
        public final static Property StrTestTime = new Property(36, String.class, "strTestTime", false, "STR_TEST_TIME");
        public final static Property StrImgCreateTime = new Property(37, String.class, "strImgCreateTime", false, "STR_IMG_CREATE_TIME");
        public final static Property StrDeviceType = new Property(38, String.class, "strDeviceType", false, "STR_DEVICE_TYPE");
        public final static Property StrDevNo = new Property(39, String.class, "strDevNo", false, "STR_DEV_NO");
        public final static Property NVervisons = new Property(40, short.class, "nVervisons", false, "N_VERVISONS");
        public final static Property NBildingNo = new Property(41, byte.class, "nBildingNo", false, "N_BILDING_NO");
        public final static Property NFloor = new Property(42, byte.class, "nFloor", false, "N_FLOOR");
        public final static Property StrNote = new Property(43, String.class, "strNote", false, "STR_NOTE");
        public final static Property StrAddr = new Property(44, String.class, "strAddr", false, "STR_ADDR");
        /**
         * These two nullable Doubles are stored as REAL. Unlike the primitive columns they may be
         * NULL, and bindValues binds them only when they are present.
         */
        public final static Property DJingDu = new Property(45, Double.class, "dJingDu", false, "D_JING_DU");
        public final static Property DWeiDu = new Property(46, Double.class, "dWeiDu", false, "D_WEI_DU");
        public final static Property NUpLoadStatu = new Property(47, int.class, "nUpLoadStatu", false, "N_UP_LOAD_STATU");
        /**
         * bSelect is a boolean kept as INTEGER 1 or 0, and any non-zero value is read back as
         * true.
         */
        public final static Property BSelect = new Property(48, boolean.class, "bSelect", false, "B_SELECT");

        //钢筋检测时间(年，月，日 时分秒)
        public final static Property NSec = new Property(49, short.class, "nSec", false, "N_SEC");
        /**
         * The time parts are separate shorts in NOT NULL columns. They are stored independently of
         * the STR_*_TIME text columns, and nothing here checks that they form a valid time.
         */
        public final static Property NMin = new Property(50, short.class, "nMin", false, "N_MIN");
        public final static Property NHour = new Property(51, short.class, "nHour", false, "N_HOUR");
        public final static Property NDay = new Property(52, short.class, "nDay", false, "N_DAY");
        public final static Property NMonth = new Property(53, short.class, "nMonth", false, "N_MONTH");
        public final static Property NYear = new Property(54, short.class, "nYear", false, "N_YEAR");
        /**
         * wrkCondition and ucRebarType are bytes, so they follow the same getShort-then-cast read
         * path as the other byte fields.
         */
        public final static Property WrkCondition = new Property(55, byte.class, "wrkCondition", false, "WRK_CONDITION");
        public final static Property UcRebarType = new Property(56, byte.class, "ucRebarType", false, "UC_REBAR_TYPE");
        /**
         * Three per-channel save counts at ordinals 57 to 59 are followed by three per-channel
         * counts at 60 to 62; all six are shorts in NOT NULL columns.
         */
        public final static Property ISaveDotCntCh1 = new Property(57, short.class, "iSaveDotCntCh1", false, "I_SAVE_DOT_CNT_CH1");
        public final static Property ISaveDotCntCh2 = new Property(58, short.class, "iSaveDotCntCh2", false, "I_SAVE_DOT_CNT_CH2");
        public final static Property ISaveDotCntCh3 = new Property(59, short.class, "iSaveDotCntCh3", false, "I_SAVE_DOT_CNT_CH3");

        public final static Property IHeGeDotCntCh1 = new Property(60, short.class, "iHeGeDotCntCh1", false, "I_HE_GE_DOT_CNT_CH1");
        public final static Property IHeGeDotCntCh2 = new Property(61, short.class, "iHeGeDotCntCh2", false, "I_HE_GE_DOT_CNT_CH2");
        public final static Property IHeGeDotCntCh3 = new Property(62, short.class, "iHeGeDotCntCh3", false, "I_HE_GE_DOT_CNT_CH3");
        /**
         * The last two properties, ordinals 63 and 64, end the column list. bindValues binds them
         * at parameters 64 and 65, and readEntity reads them from offset+63 and offset+64.
         */
        public final static Property UcJGJNumber = new Property(63, byte.class, "ucJGJNumber", false, "UC_JGJNUMBER");
        public final static Property UcBlockAreaNum = new Property(64, byte.class, "ucBlockAreaNum", false, "UC_BLOCK_AREA_NUM");
    }

    /**
     * This constructor takes no session; the base class gets the table name, the column list and
     * its statements from config.
     */
    public GangJinGJInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * This variant also passes the session, which the base class keeps alongside the config.
     */
    public GangJinGJInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS is added so the call does nothing when the table
        // already exists. With false, a second call fails with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in ordinal order. Only _id, L_PROJ_ID, the TEXT columns, B_TEST_DATA and
        // the two REAL columns lack NOT NULL, which matches the reference-typed properties.
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the rowid, so an insert with _id unbound
        // gets a new id that SQLite does not reuse from deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"GANG_JIN_GJINFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lGjId
                "\"L_PROJ_ID\" INTEGER," + // 1: lProjId
                "\"N_DATA_TYPE\" INTEGER NOT NULL ," + // 2: nDataType
                "\"STR_GJ_NO\" TEXT," + // 3: strGjNo
                "\"STR_GJ_NAME\" TEXT," + // 4: strGjName
                "\"STR_WTNO\" TEXT," + // 5: strWTNo
                "\"PRO_NAME\" TEXT," + // 6: proName
                "\"N_ZHI_JING1\" INTEGER NOT NULL ," + // 7: nZhiJing1
                "\"N_ZHI_JING2\" INTEGER NOT NULL ," + // 8: nZhiJing2
                "\"N_XSHEJI_HOU_DU\" INTEGER NOT NULL ," + // 9: nXShejiHouDu
                "\"N_YSHEJI_HOU_DU\" INTEGER NOT NULL ," + // 10: nYShejiHouDu
                "\"I_ZHI_JING3\" INTEGER NOT NULL ," + // 11: iZhiJing3
                "\"N_XSHEJI_GAP\" INTEGER NOT NULL ," + // 12: nXShejiGap
                "\"N_YSHEJI_GAP\" INTEGER NOT NULL ," + // 13: nYShejiGap
                "\"N_HOU_DU_AVG_X\" INTEGER NOT NULL ," + // 14: nHouDuAvgX
                "\"N_XHOU_DU_MIN\" INTEGER NOT NULL ," + // 15: nXHouDuMin
                "\"N_XHOU_DU_MAX\" INTEGER NOT NULL ," + // 16: nXHouDuMax
                "\"N_HOU_DU_AVG_Y\" INTEGER NOT NULL ," + // 17: nHouDuAvgY
                "\"N_YHOU_DU_MIN\" INTEGER NOT NULL ," + // 18: nYHouDuMin
                "\"N_YHOU_DU_MAX\" INTEGER NOT NULL ," + // 19: nYHouDuMax
                "\"N_HOU_DU_AVG\" INTEGER NOT NULL ," + // 20: nHouDuAvg
                "\"N_HOU_DU_MIN\" INTEGER NOT NULL ," + // 21: nHouDuMin
                "\"N_HOU_DU_MAX\" INTEGER NOT NULL ," + // 22: nHouDuMax
                "\"N_SAVE_DOT_CNT\" INTEGER NOT NULL ," + // 23: nSaveDotCnt
                "\"N_HE_GE_HOU_DU_CNT\" INTEGER NOT NULL ," + // 24: nHeGeHouDuCnt
                "\"N_DATA_LENTH\" INTEGER NOT NULL ," + // 25: nDataLenth
                "\"N_GANG_JING_NUMBER\" INTEGER NOT NULL ," + // 26: nGangJingNumber
                "\"N_GJTYPE\" INTEGER NOT NULL ," + // 27: nGJType
                "\"B_TEST_DATA\" BLOB," + // 28: bTestData
                "\"STR_PIC_ADRESS1\" TEXT," + // 29: strPicAdress1
                "\"STR_PIC_ADRESS2\" TEXT," + // 30: strPicAdress2
                "\"N_DEVIATION_P\" INTEGER NOT NULL ," + // 31: nDeviationP
                "\"N_DEVIATION_N\" INTEGER NOT NULL ," + // 32: nDeviationN
                "\"X__OFFSET\" INTEGER NOT NULL ," + // 33: X_OFFSET
                "\"Y__OFFSET\" INTEGER NOT NULL ," + // 34: Y_OFFSET
                "\"STR_UPDATE_TIME\" TEXT," + // 35: strUpdateTime
                "\"STR_TEST_TIME\" TEXT," + // 36: strTestTime
                "\"STR_IMG_CREATE_TIME\" TEXT," + // 37: strImgCreateTime
                "\"STR_DEVICE_TYPE\" TEXT," + // 38: strDeviceType
                "\"STR_DEV_NO\" TEXT," + // 39: strDevNo
                "\"N_VERVISONS\" INTEGER NOT NULL ," + // 40: nVervisons
                "\"N_BILDING_NO\" INTEGER NOT NULL ," + // 41: nBildingNo
                "\"N_FLOOR\" INTEGER NOT NULL ," + // 42: nFloor
                "\"STR_NOTE\" TEXT," + // 43: strNote
                "\"STR_ADDR\" TEXT," + // 44: strAddr
                "\"D_JING_DU\" REAL," + // 45: dJingDu
                "\"D_WEI_DU\" REAL," + // 46: dWeiDu
                "\"N_UP_LOAD_STATU\" INTEGER NOT NULL ," + // 47: nUpLoadStatu
                "\"B_SELECT\" INTEGER NOT NULL ," + // 48: bSelect
                "\"N_SEC\" INTEGER NOT NULL ," + // 49: nSec
                "\"N_MIN\" INTEGER NOT NULL ," + // 50: nMin
                "\"N_HOUR\" INTEGER NOT NULL ," + // 51: nHour
                "\"N_DAY\" INTEGER NOT NULL ," + // 52: nDay
                "\"N_MONTH\" INTEGER NOT NULL ," + // 53: nMonth
                "\"N_YEAR\" INTEGER NOT NULL ," + // 54: nYear
                "\"WRK_CONDITION\" INTEGER NOT NULL ," + // 55: wrkCondition
                "\"UC_REBAR_TYPE\" INTEGER NOT NULL ," + // 56: ucRebarType
                "\"I_SAVE_DOT_CNT_CH1\" INTEGER NOT NULL ," + // 57: iSaveDotCntCh1
                "\"I_SAVE_DOT_CNT_CH2\" INTEGER NOT NULL ," + // 58: iSaveDotCntCh2
                "\"I_SAVE_DOT_CNT_CH3\" INTEGER NOT NULL ," + // 59: iSaveDotCntCh3
                "\"I_HE_GE_DOT_CNT_CH1\" INTEGER NOT NULL ," + // 60: iHeGeDotCntCh1
                "\"I_HE_GE_DOT_CNT_CH2\" INTEGER NOT NULL ," + // 61: iHeGeDotCntCh2
                "\"I_HE_GE_DOT_CNT_CH3\" INTEGER NOT NULL ," + // 62: iHeGeDotCntCh3
                "\"UC_JGJNUMBER\" INTEGER NOT NULL ," + // 63: ucJGJNumber
                "\"UC_BLOCK_AREA_NUM\" INTEGER NOT NULL );"); // 64: ucBlockAreaNum
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added so dropping a missing table does not throw.
        // Dropping the table discards every stored record.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GANG_JIN_GJINFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement the base class has prepared for this table, using the greenDAO Database
     * wrapper. The SQLiteStatement overload below must bind exactly the same values at the same
     * indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GangJinGJInfo entity) {
        // Statements are reused, so clearing first is needed: without it, a field that is null now
        // would keep the value bound for the previous entity. After clearing, every unbound
        // parameter is NULL.
        stmt.clearBindings();

        Long lGjId = entity.getLGjId();
        // When the id is null, parameter 1 stays NULL and SQLite assigns the next AUTOINCREMENT
        // value. When the id is set, the row is written with that id; for example, an id of 7
        // gives a row whose _id is 7.
        if (lGjId != null) {
            stmt.bindLong(1, lGjId);
        }

        Long lProjId = entity.getLProjId();
        if (lProjId != null) {
            stmt.bindLong(2, lProjId);
        }
        // Primitive fields are bound unconditionally. A byte or short widens to long with its
        // sign, so an nDataType of -3 is stored as -3.
        stmt.bindLong(3, entity.getNDataType());

        // String, Long, Double and byte[] fields are bound only when non-null, which relies on
        // clearBindings above to leave the rest as NULL.
        String strGjNo = entity.getStrGjNo();
        if (strGjNo != null) {
            stmt.bindString(4, strGjNo);
        }

        String strGjName = entity.getStrGjName();
        if (strGjName != null) {
            stmt.bindString(5, strGjName);
        }

        String strWTNo = entity.getStrWTNo();
        if (strWTNo != null) {
            stmt.bindString(6, strWTNo);
        }
        // pro_name
        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(7, pro_name);
        }

        // The parameter index is always the ordinal plus one; for example, nZhiJing1 has ordinal 7
        // and goes to parameter 8.
        stmt.bindLong(8, entity.getNZhiJing1());
        stmt.bindLong(9, entity.getNZhiJing2());
        stmt.bindLong(10, entity.getNXShejiHouDu());
        stmt.bindLong(11, entity.getNYShejiHouDu());
        stmt.bindLong(12, entity.getIZhiJing3());

        stmt.bindLong(13, entity.getNXShejiGap());
        stmt.bindLong(14, entity.getNYShejiGap());

        stmt.bindLong(15, entity.getNHouDuAvgX());
        stmt.bindLong(16, entity.getNXHouDuMin());
        stmt.bindLong(17, entity.getNXHouDuMax());

        stmt.bindLong(18, entity.getNHouDuAvgY());
        stmt.bindLong(19, entity.getNYHouDuMin());
        stmt.bindLong(20, entity.getNYHouDuMax());

        stmt.bindLong(21, entity.getNHouDuAvg());
        stmt.bindLong(22, entity.getNHouDuMin());
        stmt.bindLong(23, entity.getNHouDuMax());
        stmt.bindLong(24, entity.getNSaveDotCnt());

        stmt.bindLong(25, entity.getNHeGeHouDuCnt());
        stmt.bindLong(26, entity.getNDataLenth());
        stmt.bindLong(27, entity.getNGangJingNumber());
        stmt.bindLong(28, entity.getNGJType());

        // A null array leaves B_TEST_DATA as NULL, and a non-null array is written whole as the
        // blob.
        byte[] bTestData = entity.getBTestData();
        if (bTestData != null) {
            stmt.bindBlob(29, bTestData);
        }

        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(30, strPicAdress1);
        }

        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(31, strPicAdress2);
        }

        stmt.bindLong(32, entity.getNDeviationP());
        stmt.bindLong(33, entity.getNDeviationN());
        // X_OFFSET and Y_OFFSET go to parameters 34 and 35, which are the X__OFFSET and Y__OFFSET
        // columns.
        stmt.bindLong(34, entity.getX_OFFSET());
        stmt.bindLong(35, entity.getY_OFFSET());

        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(36, strUpdateTime);
        }

        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(37, strTestTime);
        }

        String strImgCreateTime = entity.getStrImgCreateTime();
        if (strImgCreateTime != null) {
            stmt.bindString(38, strImgCreateTime);
        }

        String strDeviceType = entity.getStrDeviceType();
        if (strDeviceType != null) {
            stmt.bindString(39, strDeviceType);
        }

        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(40, strDevNo);
        }
        stmt.bindLong(41, entity.getNVervisons());
        stmt.bindLong(42, entity.getNBildingNo());
        stmt.bindLong(43, entity.getNFloor());

        String strNote = entity.getStrNote();
        if (strNote != null) {
            stmt.bindString(44, strNote);
        }

        String strAddr = entity.getStrAddr();
        if (strAddr != null) {
            stmt.bindString(45, strAddr);
        }

        // Double fields are nullable, and bindDouble unboxes them only after the null check, so a
        // null value never reaches the unboxing.
        Double dJingDu = entity.getDJingDu();
        if (dJingDu != null) {
            stmt.bindDouble(46, dJingDu);
        }

        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(47, dWeiDu);
        }

        stmt.bindLong(48, entity.getNUpLoadStatu());
        // The boolean is encoded as 1 or 0, which readEntity decodes with != 0.
        stmt.bindLong(49, entity.getBSelect() ? 1L : 0L);

        // The six time parts go to parameters 50 to 55, from nSec to nYear, matching their
        // ordinals 49 to 54.
        stmt.bindLong(50, entity.getNSec());
        stmt.bindLong(51, entity.getNMin());
        stmt.bindLong(52, entity.getNHour());
        stmt.bindLong(53, entity.getNDay());
        stmt.bindLong(54, entity.getNMonth());
        stmt.bindLong(55, entity.getNYear());
        stmt.bindLong(56, entity.getWrkCondition());
        stmt.bindLong(57, entity.getUcRebarType());
        stmt.bindLong(58, entity.getISaveDotCntCh1());
        stmt.bindLong(59, entity.getISaveDotCntCh2());
        stmt.bindLong(60, entity.getISaveDotCntCh3());
        stmt.bindLong(61, entity.getIHeGeDotCntCh1());
        stmt.bindLong(62, entity.getIHeGeDotCntCh2());
        stmt.bindLong(63, entity.getIHeGeDotCntCh3());
        stmt.bindLong(64, entity.getUcJGJNumber());
        // Parameter 65 is the last placeholder; there is one placeholder per column, 65 in all.
        stmt.bindLong(65, entity.getUcBlockAreaNum());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. The base class may call either one, so the two must stay identical in index
     * and order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GangJinGJInfo entity) {
        // As in the other overload, clearing resets every parameter to NULL before the non-null
        // fields are bound.
        stmt.clearBindings();

        Long lGjId = entity.getLGjId();
        if (lGjId != null) {
            stmt.bindLong(1, lGjId);
        }

        Long lProjId = entity.getLProjId();
        if (lProjId != null) {
            stmt.bindLong(2, lProjId);
        }
        stmt.bindLong(3, entity.getNDataType());

        String strGjNo = entity.getStrGjNo();
        if (strGjNo != null) {
            stmt.bindString(4, strGjNo);
        }

        String strGjName = entity.getStrGjName();
        if (strGjName != null) {
            stmt.bindString(5, strGjName);
        }

        String strWTNo = entity.getStrWTNo();
        if (strWTNo != null) {
            stmt.bindString(6, strWTNo);
        }
        // pro_name
        String pro_name = entity.getProName();
        if (pro_name != null) {
            stmt.bindString(7, pro_name);
        }

        stmt.bindLong(8, entity.getNZhiJing1());
        stmt.bindLong(9, entity.getNZhiJing2());
        stmt.bindLong(10, entity.getNXShejiHouDu());
        stmt.bindLong(11, entity.getNYShejiHouDu());
        stmt.bindLong(12, entity.getIZhiJing3());

        stmt.bindLong(13, entity.getNXShejiGap());
        stmt.bindLong(14, entity.getNYShejiGap());

        stmt.bindLong(15, entity.getNHouDuAvgX());
        stmt.bindLong(16, entity.getNXHouDuMin());
        stmt.bindLong(17, entity.getNXHouDuMax());

        stmt.bindLong(18, entity.getNHouDuAvgY());
        stmt.bindLong(19, entity.getNYHouDuMin());
        stmt.bindLong(20, entity.getNYHouDuMax());

        stmt.bindLong(21, entity.getNHouDuAvg());
        stmt.bindLong(22, entity.getNHouDuMin());
        stmt.bindLong(23, entity.getNHouDuMax());
        stmt.bindLong(24, entity.getNSaveDotCnt());

        stmt.bindLong(25, entity.getNHeGeHouDuCnt());
        stmt.bindLong(26, entity.getNDataLenth());
        stmt.bindLong(27, entity.getNGangJingNumber());
        stmt.bindLong(28, entity.getNGJType());

        byte[] bTestData = entity.getBTestData();
        if (bTestData != null) {
            stmt.bindBlob(29, bTestData);
        }

        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(30, strPicAdress1);
        }

        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(31, strPicAdress2);
        }

        stmt.bindLong(32, entity.getNDeviationP());
        stmt.bindLong(33, entity.getNDeviationN());
        stmt.bindLong(34, entity.getX_OFFSET());
        stmt.bindLong(35, entity.getY_OFFSET());

        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(36, strUpdateTime);
        }

        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(37, strTestTime);
        }

        String strImgCreateTime = entity.getStrImgCreateTime();
        if (strImgCreateTime != null) {
            stmt.bindString(38, strImgCreateTime);
        }

        String strDeviceType = entity.getStrDeviceType();
        if (strDeviceType != null) {
            stmt.bindString(39, strDeviceType);
        }

        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(40, strDevNo);
        }
        stmt.bindLong(41, entity.getNVervisons());
        stmt.bindLong(42, entity.getNBildingNo());
        stmt.bindLong(43, entity.getNFloor());

        String strNote = entity.getStrNote();
        if (strNote != null) {
            stmt.bindString(44, strNote);
        }

        String strAddr = entity.getStrAddr();
        if (strAddr != null) {
            stmt.bindString(45, strAddr);
        }

        Double dJingDu = entity.getDJingDu();
        if (dJingDu != null) {
            stmt.bindDouble(46, dJingDu);
        }

        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(47, dWeiDu);
        }

        stmt.bindLong(48, entity.getNUpLoadStatu());
        // Uses the same 1/0 encoding for bSelect as the other overload.
        stmt.bindLong(49, entity.getBSelect() ? 1L : 0L);

        stmt.bindLong(50, entity.getNSec());
        stmt.bindLong(51, entity.getNMin());
        stmt.bindLong(52, entity.getNHour());
        stmt.bindLong(53, entity.getNDay());
        stmt.bindLong(54, entity.getNMonth());
        stmt.bindLong(55, entity.getNYear());

        stmt.bindLong(56, entity.getWrkCondition());
        stmt.bindLong(57, entity.getUcRebarType());
        stmt.bindLong(58, entity.getISaveDotCntCh1());
        stmt.bindLong(59, entity.getISaveDotCntCh2());
        stmt.bindLong(60, entity.getISaveDotCntCh3());

        stmt.bindLong(61, entity.getIHeGeDotCntCh1());
        stmt.bindLong(62, entity.getIHeGeDotCntCh2());
        stmt.bindLong(63, entity.getIHeGeDotCntCh3());
        stmt.bindLong(64, entity.getUcJGJNumber());
        stmt.bindLong(65, entity.getUcBlockAreaNum());
    }

    /**
     * Reads the key from the first column of this entity's part of the cursor. It returns null
     * when the cell is NULL, so callers can tell a missing id from 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public GangJinGJInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the 65-argument constructor in ordinal order. Each argument
        // reads cursor column offset+ordinal, so offset lets this entity's columns start after
        // other columns in the same row. Nullable columns are checked with isNull first, because
        // the primitive getters cannot return null.
        GangJinGJInfo entity = new GangJinGJInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lGjId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // lProjId
                (byte) cursor.getShort(offset + 2), // nDataType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strGjNo
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // strGjName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // strWTNo
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // proName

                // 钢筋直径1，2
                (byte) cursor.getShort(offset + 7), // nZhiJing1
                (byte) cursor.getShort(offset + 8), // nZhiJing2
                // 设计 厚度
                cursor.getShort(offset + 9), // nXShejiHouDu
                cursor.getShort(offset + 10), // nYShejiHouDu
                // 另一个钢筋直径
                cursor.getInt(offset + 11), // iZhiJing3

                cursor.getShort(offset + 12), // nXShejiGap
                cursor.getShort(offset + 13), // nYShejiGap

                cursor.getShort(offset + 14), // nHouDuAvgX
                cursor.getShort(offset + 15), // nXHouDuMin
                cursor.getShort(offset + 16), // nXHouDuMax

                cursor.getShort(offset + 17), // nHouDuAvgY
                cursor.getShort(offset + 18), // nYHouDuMin
                cursor.getShort(offset + 19), // nYHouDuMax

                cursor.getShort(offset + 20), // nHouDuAvg
                cursor.getShort(offset + 21), // nHouDuMin
                cursor.getShort(offset + 22), // nHouDuMax
                cursor.getShort(offset + 23), // nSaveDotCnt

                cursor.getShort(offset + 24), // nHeGeHouDuCnt
                cursor.getInt(offset + 25), // nDataLenth
                cursor.getInt(offset + 26), // nGangJingNumber
                (byte) cursor.getShort(offset + 27), // nGJType
                cursor.isNull(offset + 28) ? null : cursor.getBlob(offset + 28), // bTestData
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // strPicAdress1
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // strPicAdress2

                (byte) cursor.getShort(offset + 31), // nDeviationP
                (byte) cursor.getShort(offset + 32), // nDeviationN
                cursor.getShort(offset + 33), // X_OFFSET
                cursor.getShort(offset + 34), // Y_OFFSET
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // strUpdateTime
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // strTestTime
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // strImgCreateTime
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // strDeviceType
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // strDevNo
                cursor.getShort(offset + 40), // nVervisons
                (byte) cursor.getShort(offset + 41), // nBildingNo
                (byte) cursor.getShort(offset + 42), // nFloor

                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // strNote
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // strAddr

                cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45), // dJingDu
                cursor.isNull(offset + 46) ? null : cursor.getDouble(offset + 46), // dWeiDu
                (int) cursor.getInt(offset + 47), // nUpLoadStatu

                (boolean) (cursor.getShort(offset + 48) != 0), // bSelect
                (short) cursor.getShort(offset + 49), // nSec
                (short) cursor.getShort(offset + 50), // nMin
                (short) cursor.getShort(offset + 51), // nHour
                (short) cursor.getShort(offset + 52), // nDay
                (short) cursor.getShort(offset + 53), // nMonth
                (short) cursor.getShort(offset + 54), // nYear
                (byte) cursor.getShort(offset + 55), // wrkCondition
                (byte) cursor.getShort(offset + 56), // ucRebarType
                (short) cursor.getShort(offset + 57), // iSaveDotCntCh1
                (short) cursor.getShort(offset + 58), // iSaveDotCntCh2
                (short) cursor.getShort(offset + 59), // iSaveDotCntCh3
                (short) cursor.getShort(offset + 60), // iHeGeDotCntCh1
                (short) cursor.getShort(offset + 61), // iHeGeDotCntCh2
                (short) cursor.getShort(offset + 62), // iHeGeDotCntCh3
                (byte) cursor.getShort(offset + 63), // ucJGJNumber
                (byte) cursor.getShort(offset + 64) // ucBlockAreaNum
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, GangJinGJInfo entity, int offset) {
        // Refills an existing entity from the same columns instead of constructing a new one. The
        // offsets and casts must match the constructor path above so that both paths produce
        // identical field values.
        entity.setLGjId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLProjId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Byte fields are read as shorts and then narrowed. A stored 130 would become 130 - 256 =
        // -126, while any value written from a byte (-128 to 127) reads back unchanged.
        entity.setNDataType((byte) cursor.getShort(offset + 2));
        entity.setStrGjNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStrGjName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStrWTNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));

        entity.setProName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));

        entity.setNZhiJing1((byte) cursor.getShort(offset + 7));
        entity.setNZhiJing2((byte) cursor.getShort(offset + 8));
        entity.setNXShejiHouDu(cursor.getShort(offset + 9));
        entity.setNYShejiHouDu(cursor.getShort(offset + 10));
        // Reads with getInt, as the constructor path does, because this field is an int.
        entity.setIZhiJing3(cursor.getInt(offset + 11));

        entity.setNXShejiGap(cursor.getShort(offset + 12));
        entity.setNYShejiGap(cursor.getShort(offset + 13));

        entity.setNHouDuAvgX(cursor.getShort(offset + 14));
        entity.setNXHouDuMin(cursor.getShort(offset + 15));
        entity.setNXHouDuMax(cursor.getShort(offset + 16));
        entity.setNHouDuAvgY(cursor.getShort(offset + 17));
        entity.setNYHouDuMin(cursor.getShort(offset + 18));
        entity.setNYHouDuMax(cursor.getShort(offset + 19));

        entity.setNHouDuAvg(cursor.getShort(offset + 20));
        entity.setNHouDuMin(cursor.getShort(offset + 21));
        entity.setNHouDuMax(cursor.getShort(offset + 22));
        entity.setNSaveDotCnt(cursor.getShort(offset + 23));

        entity.setNHeGeHouDuCnt(cursor.getShort(offset + 24));
        entity.setNDataLenth(cursor.getInt(offset + 25));
        entity.setNGangJingNumber(cursor.getInt(offset + 26));
        entity.setNGJType((byte) cursor.getShort(offset + 27));
        // A NULL B_TEST_DATA cell sets the field to null, so an entity refilled from a row without
        // data loses any array it held before.
        entity.setBTestData(cursor.isNull(offset + 28) ? null : cursor.getBlob(offset + 28));
        entity.setStrPicAdress1(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStrPicAdress2(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setNDeviationP((byte) cursor.getShort(offset + 31));
        entity.setNDeviationN((byte) cursor.getShort(offset + 32));
        // Offsets 33 and 34 are the X__OFFSET and Y__OFFSET columns, which feed the X_OFFSET and
        // Y_OFFSET setters.
        entity.setX_OFFSET(cursor.getShort(offset + 33));
        entity.setY_OFFSET(cursor.getShort(offset + 34));
        entity.setStrUpdateTime(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setStrTestTime(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setStrImgCreateTime(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));

        entity.setStrDeviceType(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));

        entity.setStrDevNo(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setNVervisons(cursor.getShort(offset + 40));
        entity.setNBildingNo((byte) cursor.getShort(offset + 41));
        entity.setNFloor((byte) cursor.getShort(offset + 42));

        entity.setStrNote(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setStrAddr(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));

        // As with every nullable column here, a NULL cell overwrites the field with null rather
        // than leaving its earlier value.
        entity.setDJingDu(cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45));
        entity.setDWeiDu(cursor.isNull(offset + 46) ? null : cursor.getDouble(offset + 46));
        entity.setNUpLoadStatu(cursor.getInt(offset + 47));

        // Any non-zero value becomes true, not only 1.
        entity.setBSelect(cursor.getShort(offset + 48) != 0);
        entity.setNSec(cursor.getShort(offset + 49));
        entity.setNMin(cursor.getShort(offset + 50));
        entity.setNHour(cursor.getShort(offset + 51));
        entity.setNDay(cursor.getShort(offset + 52));
        entity.setNMonth(cursor.getShort(offset + 53));
        entity.setNYear(cursor.getShort(offset + 54));
        entity.setWrkCondition((byte) cursor.getShort(offset + 55));
        entity.setUcRebarType((byte) cursor.getShort(offset + 56));
        entity.setISaveDotCntCh1(cursor.getShort(offset + 57));
        entity.setISaveDotCntCh2(cursor.getShort(offset + 58));
        entity.setISaveDotCntCh3(cursor.getShort(offset + 59));

        entity.setIHeGeDotCntCh1(cursor.getShort(offset + 60));
        entity.setIHeGeDotCntCh2(cursor.getShort(offset + 61));
        entity.setIHeGeDotCntCh3(cursor.getShort(offset + 62));
        entity.setUcJGJNumber((byte) cursor.getShort(offset + 63));
        // This is the last column, so the cursor must hold at least offset+65 columns for the
        // entity to be read.
        entity.setUcBlockAreaNum((byte) cursor.getShort(offset + 64));

    }

    /**
     * The base class calls this after an insert with the row id SQLite returned. Copying that id
     * into lGjId lets later updates, deletes and hasKey checks find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(GangJinGJInfo entity, long rowId) {
        // For an entity inserted with a null id this is the AUTOINCREMENT value; for one whose id
        // was already set it is that same id.
        entity.setLGjId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one that has not yet been given an id, so the
     * base class treats both as having no key.
     */
    @Override
    public Long getKey(GangJinGJInfo entity) {
        if (entity != null) {
            return entity.getLGjId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GangJinGJInfo entity) {
        // Returns true only once an id is present, whether the caller set it, readEntity read it
        // from a row, or updateKeyAfterInsert stored it.
        return entity.getLGjId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated in place.
        return true;
    }

}
