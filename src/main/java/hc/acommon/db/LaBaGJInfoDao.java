/*
 * Maps LaBaGJInfo objects to rows of the SQLite table LA_BA_GJINFO through greenDAO's AbstractDao,
 * using a nullable Long id as the primary key. On a write, the entity goes through bindValues into
 * a prepared statement whose placeholders 1 to 31 follow the column order. On a read, readEntity
 * takes the same 31 columns from a cursor, starting at an offset the caller gives. Column position
 * ties Properties, createTable, both bindValues methods and both readEntity methods together, so
 * adding, removing or reordering a column means changing all six in step. After an insert the base
 * class calls updateKeyAfterInsert, which gives the entity the id SQLite assigned.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.laba.bean.LaBaGJInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LA_BA_GJINFO".
*/
public class LaBaGJInfoDao extends AbstractDao<LaBaGJInfo, Long> {

    /**
     * createTable and dropTable quote this table name as a literal instead of using the constant,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "LA_BA_GJINFO";

    /**
     * Properties of entity LaBaGJInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's ordinal. It must equal the column's position in
         * createTable, its placeholder number minus one in bindValues, and its cursor offset in
         * readEntity. Only this property is flagged as primary key, and it maps to "_id" rather
         * than to a name built from the field.
         */
        public final static Property LGjId = new Property(0, Long.class, "lGjId", true, "_id");
        /**
         * A primitive type, such as short here, marks a column declared NOT NULL that readEntity
         * reads without a null check; boxed and reference types mark nullable columns.
         */
        public final static Property SFileVersion = new Property(1, short.class, "sFileVersion", false, "S_FILE_VERSION");
        public final static Property StrDataNo = new Property(2, String.class, "strDataNo", false, "STR_DATA_NO");
        public final static Property StrTestTime = new Property(3, String.class, "strTestTime", false, "STR_TEST_TIME");
        /**
         * Byte-array properties live in BLOB columns, are written with bindBlob and are read back
         * with getBlob.
         */
        public final static Property BArrSoftVersion = new Property(4, byte[].class, "bArrSoftVersion", false, "B_ARR_SOFT_VERSION");
        public final static Property NBlockSize = new Property(5, int.class, "nBlockSize", false, "N_BLOCK_SIZE");
        public final static Property NBlockSizeStr = new Property(6, String.class, "nBlockSizeStr", false, "N_BLOCK_SIZE_STR");
        public final static Property NUnit = new Property(7, int.class, "nUnit", false, "N_UNIT");
        public final static Property NUnit60 = new Property(8, String.class, "nUnit60", false, "N_UNIT60");
        /**
         * The four byte-typed properties from index 9 to index 12 are kept in INTEGER columns, and
         * readEntity narrows them back with a cast.
         */
        public final static Property BMeasureMode = new Property(9, byte.class, "bMeasureMode", false, "B_MEASURE_MODE");
        public final static Property BFengZhiFlag = new Property(10, byte.class, "bFengZhiFlag", false, "B_FENG_ZHI_FLAG");
        public final static Property UcCurveDisp = new Property(11, byte.class, "ucCurveDisp", false, "UC_CURVE_DISP");
        public final static Property UiQuXianKaiGuan = new Property(12, byte.class, "uiQuXianKaiGuan", false, "UI_QU_XIAN_KAI_GUAN");
        public final static Property NXiaoShu = new Property(13, int.class, "nXiaoShu", false, "N_XIAO_SHU");
        public final static Property StrSetHeZai = new Property(14, String.class, "strSetHeZai", false, "STR_SET_HE_ZAI");
        public final static Property NBaoYaTime = new Property(15, int.class, "nBaoYaTime", false, "N_BAO_YA_TIME");
        public final static Property StrKNValue = new Property(16, String.class, "strKNValue", false, "STR_KNVALUE");
        public final static Property StrMPaValue = new Property(17, String.class, "strMPaValue", false, "STR_MPA_VALUE");
        public final static Property NBaoYaPer = new Property(18, int.class, "nBaoYaPer", false, "N_BAO_YA_PER");
        public final static Property NSaveProNum = new Property(19, int.class, "nSaveProNum", false, "N_SAVE_PRO_NUM");
        public final static Property NQuXianTime = new Property(20, int.class, "nQuXianTime", false, "N_QU_XIAN_TIME");
        public final static Property StrDevNo = new Property(21, String.class, "strDevNo", false, "STR_DEV_NO");
        public final static Property BArrSaveTestNum = new Property(22, byte[].class, "bArrSaveTestNum", false, "B_ARR_SAVE_TEST_NUM");
        public final static Property StrPicAdress1 = new Property(23, String.class, "strPicAdress1", false, "STR_PIC_ADRESS1");
        public final static Property StrPicAdress2 = new Property(24, String.class, "strPicAdress2", false, "STR_PIC_ADRESS2");
        public final static Property StrAddr = new Property(25, String.class, "strAddr", false, "STR_ADDR");
        /**
         * The two Double properties are the only REAL columns and, being boxed, are the only
         * numeric fields that may be null.
         */
        public final static Property DJingDu = new Property(26, Double.class, "dJingDu", false, "D_JING_DU");
        public final static Property DWeiDu = new Property(27, Double.class, "dWeiDu", false, "D_WEI_DU");
        public final static Property StrUpdateTime = new Property(28, String.class, "strUpdateTime", false, "STR_UPDATE_TIME");
        public final static Property NUpLoadStatu = new Property(29, int.class, "nUpLoadStatu", false, "N_UP_LOAD_STATU");
        /**
         * The boolean is stored as the INTEGER 1 or 0 and is read back as true for any non-zero
         * value.
         */
        public final static Property BSelect = new Property(30, boolean.class, "bSelect", false, "B_SELECT");
    };


    /**
     * Passes the table configuration to the base class without a DaoSession.
     */
    public LaBaGJInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to the base class, so the DAO can reach the session that owns it.
     */
    public LaBaGJInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS and does
        // nothing if the table is present; when it is false, SQLite raises an error if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive properties carry NOT NULL, which matches readEntity reading them
        // unchecked. When the id is left NULL, AUTOINCREMENT on _id makes SQLite choose an id
        // larger than any used before in this table, so ids of deleted rows are not handed out
        // again.
        db.execSQL("CREATE TABLE " + constraint + "\"LA_BA_GJINFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lGjId
                "\"S_FILE_VERSION\" INTEGER NOT NULL ," + // 1: sFileVersion
                "\"STR_DATA_NO\" TEXT," + // 2: strDataNo
                "\"STR_TEST_TIME\" TEXT," + // 3: strTestTime
                "\"B_ARR_SOFT_VERSION\" BLOB," + // 4: bArrSoftVersion
                "\"N_BLOCK_SIZE\" INTEGER NOT NULL ," + // 5: nBlockSize
                "\"N_BLOCK_SIZE_STR\" TEXT," + // 6: nBlockSizeStr
                "\"N_UNIT\" INTEGER NOT NULL ," + // 7: nUnit
                "\"N_UNIT60\" TEXT," + // 8: nUnit60
                "\"B_MEASURE_MODE\" INTEGER NOT NULL ," + // 9: bMeasureMode
                "\"B_FENG_ZHI_FLAG\" INTEGER NOT NULL ," + // 10: bFengZhiFlag
                "\"UC_CURVE_DISP\" INTEGER NOT NULL ," + // 11: ucCurveDisp
                "\"UI_QU_XIAN_KAI_GUAN\" INTEGER NOT NULL ," + // 12: uiQuXianKaiGuan
                "\"N_XIAO_SHU\" INTEGER NOT NULL ," + // 13: nXiaoShu
                "\"STR_SET_HE_ZAI\" TEXT," + // 14: strSetHeZai
                "\"N_BAO_YA_TIME\" INTEGER NOT NULL ," + // 15: nBaoYaTime
                "\"STR_KNVALUE\" TEXT," + // 16: strKNValue
                "\"STR_MPA_VALUE\" TEXT," + // 17: strMPaValue
                "\"N_BAO_YA_PER\" INTEGER NOT NULL ," + // 18: nBaoYaPer
                "\"N_SAVE_PRO_NUM\" INTEGER NOT NULL ," + // 19: nSaveProNum
                "\"N_QU_XIAN_TIME\" INTEGER NOT NULL ," + // 20: nQuXianTime
                "\"STR_DEV_NO\" TEXT," + // 21: strDevNo
                "\"B_ARR_SAVE_TEST_NUM\" BLOB," + // 22: bArrSaveTestNum
                "\"STR_PIC_ADRESS1\" TEXT," + // 23: strPicAdress1
                "\"STR_PIC_ADRESS2\" TEXT," + // 24: strPicAdress2
                "\"STR_ADDR\" TEXT," + // 25: strAddr
                "\"D_JING_DU\" REAL," + // 26: dJingDu
                "\"D_WEI_DU\" REAL," + // 27: dWeiDu
                "\"STR_UPDATE_TIME\" TEXT," + // 28: strUpdateTime
                "\"N_UP_LOAD_STATU\" INTEGER NOT NULL ," + // 29: nUpLoadStatu
                "\"B_SELECT\" INTEGER NOT NULL );"); // 30: bSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist raises an error; when it is
        // true, the drop is skipped silently. Either way every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LA_BA_GJINFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LaBaGJInfo entity) {
        // Clearing comes first because greenDAO reuses prepared statements. A nullable field that
        // is skipped below must end up NULL, not keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves placeholder 1 unbound, and so NULL, which lets the AUTOINCREMENT key
        // pick the id on insert; a non-null id is written as given.
        Long lGjId = entity.getLGjId();
        if (lGjId != null) {
            stmt.bindLong(1, lGjId);
        }
        // The short widens to long for binding, so 3 is bound as 3L. Every primitive field is
        // bound without a check because its column is NOT NULL.
        stmt.bindLong(2, entity.getSFileVersion());
 
        String strDataNo = entity.getStrDataNo();
        if (strDataNo != null) {
            stmt.bindString(3, strDataNo);
        }
 
        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(4, strTestTime);
        }
 
        // Each nullable reference follows one pattern: it is read through the getter once and
        // bound only when non-null. Otherwise it stays NULL because of the clearBindings call
        // above.
        byte[] bArrSoftVersion = entity.getBArrSoftVersion();
        if (bArrSoftVersion != null) {
            stmt.bindBlob(5, bArrSoftVersion);
        }
        stmt.bindLong(6, entity.getNBlockSize());
 
        String nBlockSizeStr = entity.getNBlockSizeStr();
        if (nBlockSizeStr != null) {
            stmt.bindString(7, nBlockSizeStr);
        }
        stmt.bindLong(8, entity.getNUnit());
 
        String nUnit60 = entity.getNUnit60();
        if (nUnit60 != null) {
            stmt.bindString(9, nUnit60);
        }
        // A byte is sign-extended to long, so -1 is stored as -1, and readEntity's short-then-byte
        // cast returns the same -1.
        stmt.bindLong(10, entity.getBMeasureMode());
        stmt.bindLong(11, entity.getBFengZhiFlag());
        stmt.bindLong(12, entity.getUcCurveDisp());
        stmt.bindLong(13, entity.getUiQuXianKaiGuan());
        stmt.bindLong(14, entity.getNXiaoShu());
 
        String strSetHeZai = entity.getStrSetHeZai();
        if (strSetHeZai != null) {
            stmt.bindString(15, strSetHeZai);
        }
        stmt.bindLong(16, entity.getNBaoYaTime());
 
        String strKNValue = entity.getStrKNValue();
        if (strKNValue != null) {
            stmt.bindString(17, strKNValue);
        }
 
        String strMPaValue = entity.getStrMPaValue();
        if (strMPaValue != null) {
            stmt.bindString(18, strMPaValue);
        }
        stmt.bindLong(19, entity.getNBaoYaPer());
        stmt.bindLong(20, entity.getNSaveProNum());
        stmt.bindLong(21, entity.getNQuXianTime());
 
        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(22, strDevNo);
        }
 
        byte[] bArrSaveTestNum = entity.getBArrSaveTestNum();
        if (bArrSaveTestNum != null) {
            stmt.bindBlob(23, bArrSaveTestNum);
        }
 
        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(24, strPicAdress1);
        }
 
        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(25, strPicAdress2);
        }
 
        String strAddr = entity.getStrAddr();
        if (strAddr != null) {
            stmt.bindString(26, strAddr);
        }
 
        // The Double is unboxed into bindDouble only after the null check, because unboxing a null
        // would throw.
        Double dJingDu = entity.getDJingDu();
        if (dJingDu != null) {
            stmt.bindDouble(27, dJingDu);
        }
 
        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(28, dWeiDu);
        }
 
        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(29, strUpdateTime);
        }
        stmt.bindLong(30, entity.getNUpLoadStatu());
        // true becomes 1 and false becomes 0, since SQLite has no boolean column type.
        stmt.bindLong(31, entity.getBSelect() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LaBaGJInfo entity) {
        // Binds the same values as the DatabaseStatement overload, but to Android's
        // SQLiteStatement. The two overloads must stay identical position by position, or rows
        // written through one path would read back differently.
        stmt.clearBindings();
 
        Long lGjId = entity.getLGjId();
        if (lGjId != null) {
            stmt.bindLong(1, lGjId);
        }
        stmt.bindLong(2, entity.getSFileVersion());
 
        String strDataNo = entity.getStrDataNo();
        if (strDataNo != null) {
            stmt.bindString(3, strDataNo);
        }
 
        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(4, strTestTime);
        }
 
        byte[] bArrSoftVersion = entity.getBArrSoftVersion();
        if (bArrSoftVersion != null) {
            stmt.bindBlob(5, bArrSoftVersion);
        }
        stmt.bindLong(6, entity.getNBlockSize());
 
        String nBlockSizeStr = entity.getNBlockSizeStr();
        if (nBlockSizeStr != null) {
            stmt.bindString(7, nBlockSizeStr);
        }
        stmt.bindLong(8, entity.getNUnit());
 
        String nUnit60 = entity.getNUnit60();
        if (nUnit60 != null) {
            stmt.bindString(9, nUnit60);
        }
        stmt.bindLong(10, entity.getBMeasureMode());
        stmt.bindLong(11, entity.getBFengZhiFlag());
        stmt.bindLong(12, entity.getUcCurveDisp());
        stmt.bindLong(13, entity.getUiQuXianKaiGuan());
        stmt.bindLong(14, entity.getNXiaoShu());
 
        String strSetHeZai = entity.getStrSetHeZai();
        if (strSetHeZai != null) {
            stmt.bindString(15, strSetHeZai);
        }
        stmt.bindLong(16, entity.getNBaoYaTime());
 
        String strKNValue = entity.getStrKNValue();
        if (strKNValue != null) {
            stmt.bindString(17, strKNValue);
        }
 
        String strMPaValue = entity.getStrMPaValue();
        if (strMPaValue != null) {
            stmt.bindString(18, strMPaValue);
        }
        stmt.bindLong(19, entity.getNBaoYaPer());
        stmt.bindLong(20, entity.getNSaveProNum());
        stmt.bindLong(21, entity.getNQuXianTime());
 
        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(22, strDevNo);
        }
 
        byte[] bArrSaveTestNum = entity.getBArrSaveTestNum();
        if (bArrSaveTestNum != null) {
            stmt.bindBlob(23, bArrSaveTestNum);
        }
 
        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(24, strPicAdress1);
        }
 
        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(25, strPicAdress2);
        }
 
        String strAddr = entity.getStrAddr();
        if (strAddr != null) {
            stmt.bindString(26, strAddr);
        }
 
        Double dJingDu = entity.getDJingDu();
        if (dJingDu != null) {
            stmt.bindDouble(27, dJingDu);
        }
 
        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(28, dWeiDu);
        }
 
        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(29, strUpdateTime);
        }
        stmt.bindLong(30, entity.getNUpLoadStatu());
        stmt.bindLong(31, entity.getBSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's slice, read at the offset itself. A NULL there
        // gives null instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LaBaGJInfo readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+30 into a new entity; the offset lets a cursor carry
        // other columns before this entity's, as in a join. Nullable columns are tested with
        // isNull so that NULL stays null instead of becoming 0, while NOT NULL columns skip the
        // test. Byte columns are read as short and then cast, so a stored 200 would come back as
        // -56, but any value written from a byte round-trips exactly.
        LaBaGJInfo entity = new LaBaGJInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lGjId
            cursor.getShort(offset + 1), // sFileVersion
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strDataNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strTestTime
            cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4), // bArrSoftVersion
            cursor.getInt(offset + 5), // nBlockSize
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nBlockSizeStr
            cursor.getInt(offset + 7), // nUnit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nUnit60
            (byte) cursor.getShort(offset + 9), // bMeasureMode
            (byte) cursor.getShort(offset + 10), // bFengZhiFlag
            (byte) cursor.getShort(offset + 11), // ucCurveDisp
            (byte) cursor.getShort(offset + 12), // uiQuXianKaiGuan
            cursor.getInt(offset + 13), // nXiaoShu
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // strSetHeZai
            cursor.getInt(offset + 15), // nBaoYaTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // strKNValue
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // strMPaValue
            cursor.getInt(offset + 18), // nBaoYaPer
            cursor.getInt(offset + 19), // nSaveProNum
            cursor.getInt(offset + 20), // nQuXianTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // strDevNo
            cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22), // bArrSaveTestNum
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // strPicAdress1
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // strPicAdress2
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // strAddr
            cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26), // dJingDu
            cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27), // dWeiDu
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // strUpdateTime
            cursor.getInt(offset + 29), // nUpLoadStatu
            cursor.getShort(offset + 30) != 0 // bSelect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LaBaGJInfo entity, int offset) {
        // Fills an existing entity in place instead of building a new one, using the same offsets
        // and null rules as the overload above. Every field, the id included, is overwritten.
        entity.setLGjId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSFileVersion(cursor.getShort(offset + 1));
        entity.setStrDataNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrTestTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBArrSoftVersion(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
        entity.setNBlockSize(cursor.getInt(offset + 5));
        entity.setNBlockSizeStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNUnit(cursor.getInt(offset + 7));
        entity.setNUnit60(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The short-then-byte narrowing matches the constructor path above, so both readEntity
        // overloads yield the same byte for the same stored value.
        entity.setBMeasureMode((byte) cursor.getShort(offset + 9));
        entity.setBFengZhiFlag((byte) cursor.getShort(offset + 10));
        entity.setUcCurveDisp((byte) cursor.getShort(offset + 11));
        entity.setUiQuXianKaiGuan((byte) cursor.getShort(offset + 12));
        entity.setNXiaoShu(cursor.getInt(offset + 13));
        entity.setStrSetHeZai(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNBaoYaTime(cursor.getInt(offset + 15));
        entity.setStrKNValue(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStrMPaValue(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNBaoYaPer(cursor.getInt(offset + 18));
        entity.setNSaveProNum(cursor.getInt(offset + 19));
        entity.setNQuXianTime(cursor.getInt(offset + 20));
        entity.setStrDevNo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBArrSaveTestNum(cursor.isNull(offset + 22) ? null : cursor.getBlob(offset + 22));
        entity.setStrPicAdress1(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStrPicAdress2(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStrAddr(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDJingDu(cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26));
        entity.setDWeiDu(cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27));
        entity.setStrUpdateTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setNUpLoadStatu(cursor.getInt(offset + 29));
        // Any non-zero stored value reads as true, so 2 gives true.
        entity.setBSelect(cursor.getShort(offset + 30) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LaBaGJInfo entity, long rowId) {
        // Receives SQLite's row id after an insert. Because _id is an INTEGER PRIMARY KEY, the row
        // id and _id are the same value, so storing it on the entity makes later updates and
        // deletes address the inserted row.
        entity.setLGjId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LaBaGJInfo entity) {
        // A null entity gives null rather than an exception, and so does a non-null entity whose
        // id is still unset.
        if(entity != null) {
            return entity.getLGjId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LaBaGJInfo entity) {
        // Expects a non-null entity; an entity whose id is null counts as not yet stored.
        return entity.getLGjId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be changed in place,
        // which updateKeyAfterInsert relies on when it sets the new id.
        return true;
    }
    
}
