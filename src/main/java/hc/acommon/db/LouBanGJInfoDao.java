/*
 * Maps LouBanGJInfo objects to rows of the LOU_BAN_GJINFO SQLite table by filling in the hooks
 * that greenDAO's AbstractDao calls when it inserts, updates, queries and deletes. Each of the 37
 * fields has a fixed ordinal in Properties. That ordinal is the cursor column read (plus offset),
 * and the ordinal plus one is the parameter index bound on a statement; createTable declares the
 * columns in the same order. Writes go through either bindValues overload and reads through
 * readKey and the two readEntity methods, and after an insert updateKeyAfterInsert copies the new
 * row id into the entity. A column change must be made at the same position in Properties,
 * createTable, both bindValues bodies and both readEntity bodies.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.louban.bean.LouBanGJInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOU_BAN_GJINFO".
*/
public class LouBanGJInfoDao extends AbstractDao<LouBanGJInfo, Long> {

    /**
     * Table name without quotes; createTable and dropTable spell the same name inside double
     * quotes, so all three must change together.
     */
    public static final String TABLENAME = "LOU_BAN_GJINFO";

    /**
     * Properties of entity LouBanGJInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes this the entity key, stored in the column
         * named _id; its boxed Long type lets a null key stand for an entity that has no row id
         * yet.
         */
        public final static Property LGjId = new Property(0, Long.class, "lGjId", true, "_id");
        public final static Property StrWeiTuoNO = new Property(1, String.class, "strWeiTuoNO", false, "STR_WEI_TUO_NO");
        public final static Property StrProjName = new Property(2, String.class, "strProjName", false, "STR_PROJ_NAME");
        public final static Property StrXiangMuName = new Property(3, String.class, "strXiangMuName", false, "STR_XIANG_MU_NAME");
        public final static Property StrDingWeiAddr = new Property(4, String.class, "strDingWeiAddr", false, "STR_DING_WEI_ADDR");
        /**
         * A boxed Double, so this column and the next may hold NULL; the int, byte, float and
         * boolean properties map to NOT NULL columns instead.
         */
        public final static Property DJingDu = new Property(5, Double.class, "dJingDu", false, "D_JING_DU");
        public final static Property DWeiDu = new Property(6, Double.class, "dWeiDu", false, "D_WEI_DU");
        public final static Property StrProjNote = new Property(7, String.class, "strProjNote", false, "STR_PROJ_NOTE");
        public final static Property StrDeviceType = new Property(8, String.class, "strDeviceType", false, "STR_DEVICE_TYPE");
        public final static Property StrDevNo = new Property(9, String.class, "strDevNo", false, "STR_DEV_NO");
        public final static Property StrGjName = new Property(10, String.class, "strGjName", false, "STR_GJ_NAME");
        public final static Property StrZhouXianNo = new Property(11, String.class, "strZhouXianNo", false, "STR_ZHOU_XIAN_NO");
        public final static Property NGJType = new Property(12, int.class, "nGJType", false, "N_GJTYPE");
        public final static Property NCeDianNum = new Property(13, int.class, "nCeDianNum", false, "N_CE_DIAN_NUM");
        /**
         * A Java byte kept in an INTEGER column; bindValues widens it to long and readEntity
         * narrows it back.
         */
        public final static Property BCeLiangJiaoDu = new Property(14, byte.class, "bCeLiangJiaoDu", false, "B_CE_LIANG_JIAO_DU");
        public final static Property StrLouCeng = new Property(15, String.class, "strLouCeng", false, "STR_LOU_CENG");
        public final static Property NSheJiHD = new Property(16, int.class, "nSheJiHD", false, "N_SHE_JI_HD");
        public final static Property NMaxHD = new Property(17, int.class, "nMaxHD", false, "N_MAX_HD");
        public final static Property NMinHD = new Property(18, int.class, "nMinHD", false, "N_MIN_HD");
        public final static Property NAvgHD = new Property(19, int.class, "nAvgHD", false, "N_AVG_HD");
        public final static Property StrLouHao = new Property(20, String.class, "strLouHao", false, "STR_LOU_HAO");
        public final static Property NSheJiQD = new Property(21, int.class, "nSheJiQD", false, "N_SHE_JI_QD");
        public final static Property StrDanYuanHao = new Property(22, String.class, "strDanYuanHao", false, "STR_DAN_YUAN_HAO");
        public final static Property NZhengPianCha = new Property(23, int.class, "nZhengPianCha", false, "N_ZHENG_PIAN_CHA");
        public final static Property NFuPianCha = new Property(24, int.class, "nFuPianCha", false, "N_FU_PIAN_CHA");
        public final static Property NGouJianHeGeFlag = new Property(25, int.class, "nGouJianHeGeFlag", false, "N_GOU_JIAN_HE_GE_FLAG");
        public final static Property NCeDianHeGeCount = new Property(26, int.class, "nCeDianHeGeCount", false, "N_CE_DIAN_HE_GE_COUNT");
        /**
         * A float kept in a REAL column, written through bindDouble and read with getFloat, so it
         * comes back with float precision.
         */
        public final static Property FCeDianHeGeLv = new Property(27, float.class, "fCeDianHeGeLv", false, "F_CE_DIAN_HE_GE_LV");
        public final static Property StrJZTime = new Property(28, String.class, "strJZTime", false, "STR_JZTIME");
        public final static Property StrTestTime = new Property(29, String.class, "strTestTime", false, "STR_TEST_TIME");
        public final static Property StrUpdateTime = new Property(30, String.class, "strUpdateTime", false, "STR_UPDATE_TIME");
        public final static Property StrPicAdress1 = new Property(31, String.class, "strPicAdress1", false, "STR_PIC_ADRESS1");
        public final static Property StrPicAdress2 = new Property(32, String.class, "strPicAdress2", false, "STR_PIC_ADRESS2");
        public final static Property StrImgCreateTime = new Property(33, String.class, "strImgCreateTime", false, "STR_IMG_CREATE_TIME");
        /**
         * A boolean kept as INTEGER 1 or 0.
         */
        public final static Property BSelect = new Property(34, boolean.class, "bSelect", false, "B_SELECT");
        public final static Property NUpLoadStatu = new Property(35, int.class, "nUpLoadStatu", false, "N_UP_LOAD_STATU");
        /**
         * Raw bytes in a BLOB column, last in the row: its bind index is 37 and its cursor
         * position is offset + 36.
         */
        public final static Property BArrTestData = new Property(36, byte[].class, "bArrTestData", false, "B_ARR_TEST_DATA");
    }


    /**
     * Hands the table configuration to AbstractDao; this form passes no DaoSession.
     */
    public LouBanGJInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Form that also hands a DaoSession to AbstractDao along with the configuration.
     */
    public LouBanGJInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling
        // createTable(db, true) twice leaves the existing table and its rows untouched instead of
        // failing the second time.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Properties ordinal order, as the trailing comments show. Object-typed
        // fields get nullable TEXT, REAL or BLOB columns, while primitive fields get NOT NULL,
        // which readEntity relies on when it reads them without an isNull check. AUTOINCREMENT on
        // _id keeps SQLite from reusing the row id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"LOU_BAN_GJINFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lGjId
                "\"STR_WEI_TUO_NO\" TEXT," + // 1: strWeiTuoNO
                "\"STR_PROJ_NAME\" TEXT," + // 2: strProjName
                "\"STR_XIANG_MU_NAME\" TEXT," + // 3: strXiangMuName
                "\"STR_DING_WEI_ADDR\" TEXT," + // 4: strDingWeiAddr
                "\"D_JING_DU\" REAL," + // 5: dJingDu
                "\"D_WEI_DU\" REAL," + // 6: dWeiDu
                "\"STR_PROJ_NOTE\" TEXT," + // 7: strProjNote
                "\"STR_DEVICE_TYPE\" TEXT," + // 8: strDeviceType
                "\"STR_DEV_NO\" TEXT," + // 9: strDevNo
                "\"STR_GJ_NAME\" TEXT," + // 10: strGjName
                "\"STR_ZHOU_XIAN_NO\" TEXT," + // 11: strZhouXianNo
                "\"N_GJTYPE\" INTEGER NOT NULL ," + // 12: nGJType
                "\"N_CE_DIAN_NUM\" INTEGER NOT NULL ," + // 13: nCeDianNum
                "\"B_CE_LIANG_JIAO_DU\" INTEGER NOT NULL ," + // 14: bCeLiangJiaoDu
                "\"STR_LOU_CENG\" TEXT," + // 15: strLouCeng
                "\"N_SHE_JI_HD\" INTEGER NOT NULL ," + // 16: nSheJiHD
                "\"N_MAX_HD\" INTEGER NOT NULL ," + // 17: nMaxHD
                "\"N_MIN_HD\" INTEGER NOT NULL ," + // 18: nMinHD
                "\"N_AVG_HD\" INTEGER NOT NULL ," + // 19: nAvgHD
                "\"STR_LOU_HAO\" TEXT," + // 20: strLouHao
                "\"N_SHE_JI_QD\" INTEGER NOT NULL ," + // 21: nSheJiQD
                "\"STR_DAN_YUAN_HAO\" TEXT," + // 22: strDanYuanHao
                "\"N_ZHENG_PIAN_CHA\" INTEGER NOT NULL ," + // 23: nZhengPianCha
                "\"N_FU_PIAN_CHA\" INTEGER NOT NULL ," + // 24: nFuPianCha
                "\"N_GOU_JIAN_HE_GE_FLAG\" INTEGER NOT NULL ," + // 25: nGouJianHeGeFlag
                "\"N_CE_DIAN_HE_GE_COUNT\" INTEGER NOT NULL ," + // 26: nCeDianHeGeCount
                "\"F_CE_DIAN_HE_GE_LV\" REAL NOT NULL ," + // 27: fCeDianHeGeLv
                "\"STR_JZTIME\" TEXT," + // 28: strJZTime
                "\"STR_TEST_TIME\" TEXT," + // 29: strTestTime
                "\"STR_UPDATE_TIME\" TEXT," + // 30: strUpdateTime
                "\"STR_PIC_ADRESS1\" TEXT," + // 31: strPicAdress1
                "\"STR_PIC_ADRESS2\" TEXT," + // 32: strPicAdress2
                "\"STR_IMG_CREATE_TIME\" TEXT," + // 33: strImgCreateTime
                "\"B_SELECT\" INTEGER NOT NULL ," + // 34: bSelect
                "\"N_UP_LOAD_STATU\" INTEGER NOT NULL ," + // 35: nUpLoadStatu
                "\"B_ARR_TEST_DATA\" BLOB);"); // 36: bArrTestData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes the statement fail; with
        // true it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOU_BAN_GJINFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 37 of the statement from the entity in Properties order, each at its
     * ordinal plus one; the statement's placeholders must follow the createTable column order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LouBanGJInfo entity) {
        // Clearing first turns every parameter left unbound below into NULL. Without it, a reused
        // statement would keep the previous entity's value wherever this entity's field is null.
        stmt.clearBindings();
 
        // A null key is left unbound, so an insert writes NULL into _id and SQLite picks the next
        // row id, which updateKeyAfterInsert then stores back into the entity.
        Long lGjId = entity.getLGjId();
        if (lGjId != null) {
            stmt.bindLong(1, lGjId);
        }
 
        // Parameter indexes start at 1, so ordinal 1 binds at index 2, and so on up to ordinal 36
        // at index 37.
        String strWeiTuoNO = entity.getStrWeiTuoNO();
        if (strWeiTuoNO != null) {
            stmt.bindString(2, strWeiTuoNO);
        }
 
        String strProjName = entity.getStrProjName();
        if (strProjName != null) {
            stmt.bindString(3, strProjName);
        }
 
        String strXiangMuName = entity.getStrXiangMuName();
        if (strXiangMuName != null) {
            stmt.bindString(4, strXiangMuName);
        }
 
        String strDingWeiAddr = entity.getStrDingWeiAddr();
        if (strDingWeiAddr != null) {
            stmt.bindString(5, strDingWeiAddr);
        }
 
        // The Double is unboxed only after the null check, so a null value becomes SQL NULL
        // instead of throwing a NullPointerException on unboxing.
        Double dJingDu = entity.getDJingDu();
        if (dJingDu != null) {
            stmt.bindDouble(6, dJingDu);
        }
 
        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(7, dWeiDu);
        }
 
        String strProjNote = entity.getStrProjNote();
        if (strProjNote != null) {
            stmt.bindString(8, strProjNote);
        }
 
        String strDeviceType = entity.getStrDeviceType();
        if (strDeviceType != null) {
            stmt.bindString(9, strDeviceType);
        }
 
        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(10, strDevNo);
        }
 
        String strGjName = entity.getStrGjName();
        if (strGjName != null) {
            stmt.bindString(11, strGjName);
        }
 
        String strZhouXianNo = entity.getStrZhouXianNo();
        if (strZhouXianNo != null) {
            stmt.bindString(12, strZhouXianNo);
        }
        // Primitive fields need no null check and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(13, entity.getNGJType());
        stmt.bindLong(14, entity.getNCeDianNum());
        // The byte widens to long with its sign, so -3 binds as -3 and not as 253.
        stmt.bindLong(15, entity.getBCeLiangJiaoDu());
 
        String strLouCeng = entity.getStrLouCeng();
        if (strLouCeng != null) {
            stmt.bindString(16, strLouCeng);
        }
        stmt.bindLong(17, entity.getNSheJiHD());
        stmt.bindLong(18, entity.getNMaxHD());
        stmt.bindLong(19, entity.getNMinHD());
        stmt.bindLong(20, entity.getNAvgHD());
 
        String strLouHao = entity.getStrLouHao();
        if (strLouHao != null) {
            stmt.bindString(21, strLouHao);
        }
        stmt.bindLong(22, entity.getNSheJiQD());
 
        String strDanYuanHao = entity.getStrDanYuanHao();
        if (strDanYuanHao != null) {
            stmt.bindString(23, strDanYuanHao);
        }
        stmt.bindLong(24, entity.getNZhengPianCha());
        stmt.bindLong(25, entity.getNFuPianCha());
        stmt.bindLong(26, entity.getNGouJianHeGeFlag());
        stmt.bindLong(27, entity.getNCeDianHeGeCount());
        // The float widens to double, so 0.1f binds as 0.10000000149011612, the exact double value
        // of that float, and getFloat later rounds it back to 0.1f.
        stmt.bindDouble(28, entity.getFCeDianHeGeLv());
 
        String strJZTime = entity.getStrJZTime();
        if (strJZTime != null) {
            stmt.bindString(29, strJZTime);
        }
 
        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(30, strTestTime);
        }
 
        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(31, strUpdateTime);
        }
 
        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(32, strPicAdress1);
        }
 
        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(33, strPicAdress2);
        }
 
        String strImgCreateTime = entity.getStrImgCreateTime();
        if (strImgCreateTime != null) {
            stmt.bindString(34, strImgCreateTime);
        }
        // true binds as 1 and false as 0; readEntity treats any nonzero value as true.
        stmt.bindLong(35, entity.getBSelect() ? 1L: 0L);
        stmt.bindLong(36, entity.getNUpLoadStatu());
 
        byte[] bArrTestData = entity.getBArrTestData();
        if (bArrTestData != null) {
            // Index 37 is the last parameter; a null array leaves it unbound and the BLOB column
            // NULL.
            stmt.bindBlob(37, bArrTestData);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on Android's SQLiteStatement. The two
     * bodies must keep identical indexes and order, or rows written through one path would read
     * back shifted.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LouBanGJInfo entity) {
        // As in the other overload, clearing stops a null field from inheriting the previous
        // entity's binding.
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
 
        String strXiangMuName = entity.getStrXiangMuName();
        if (strXiangMuName != null) {
            stmt.bindString(4, strXiangMuName);
        }
 
        String strDingWeiAddr = entity.getStrDingWeiAddr();
        if (strDingWeiAddr != null) {
            stmt.bindString(5, strDingWeiAddr);
        }
 
        Double dJingDu = entity.getDJingDu();
        if (dJingDu != null) {
            stmt.bindDouble(6, dJingDu);
        }
 
        Double dWeiDu = entity.getDWeiDu();
        if (dWeiDu != null) {
            stmt.bindDouble(7, dWeiDu);
        }
 
        String strProjNote = entity.getStrProjNote();
        if (strProjNote != null) {
            stmt.bindString(8, strProjNote);
        }
 
        String strDeviceType = entity.getStrDeviceType();
        if (strDeviceType != null) {
            stmt.bindString(9, strDeviceType);
        }
 
        String strDevNo = entity.getStrDevNo();
        if (strDevNo != null) {
            stmt.bindString(10, strDevNo);
        }
 
        String strGjName = entity.getStrGjName();
        if (strGjName != null) {
            stmt.bindString(11, strGjName);
        }
 
        String strZhouXianNo = entity.getStrZhouXianNo();
        if (strZhouXianNo != null) {
            stmt.bindString(12, strZhouXianNo);
        }
        // Primitive fields are always bound here too, one per NOT NULL column.
        stmt.bindLong(13, entity.getNGJType());
        stmt.bindLong(14, entity.getNCeDianNum());
        stmt.bindLong(15, entity.getBCeLiangJiaoDu());
 
        String strLouCeng = entity.getStrLouCeng();
        if (strLouCeng != null) {
            stmt.bindString(16, strLouCeng);
        }
        stmt.bindLong(17, entity.getNSheJiHD());
        stmt.bindLong(18, entity.getNMaxHD());
        stmt.bindLong(19, entity.getNMinHD());
        stmt.bindLong(20, entity.getNAvgHD());
 
        String strLouHao = entity.getStrLouHao();
        if (strLouHao != null) {
            stmt.bindString(21, strLouHao);
        }
        stmt.bindLong(22, entity.getNSheJiQD());
 
        String strDanYuanHao = entity.getStrDanYuanHao();
        if (strDanYuanHao != null) {
            stmt.bindString(23, strDanYuanHao);
        }
        stmt.bindLong(24, entity.getNZhengPianCha());
        stmt.bindLong(25, entity.getNFuPianCha());
        stmt.bindLong(26, entity.getNGouJianHeGeFlag());
        stmt.bindLong(27, entity.getNCeDianHeGeCount());
        // The float is widened to double for bindDouble, as in the other overload.
        stmt.bindDouble(28, entity.getFCeDianHeGeLv());
 
        String strJZTime = entity.getStrJZTime();
        if (strJZTime != null) {
            stmt.bindString(29, strJZTime);
        }
 
        String strTestTime = entity.getStrTestTime();
        if (strTestTime != null) {
            stmt.bindString(30, strTestTime);
        }
 
        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(31, strUpdateTime);
        }
 
        String strPicAdress1 = entity.getStrPicAdress1();
        if (strPicAdress1 != null) {
            stmt.bindString(32, strPicAdress1);
        }
 
        String strPicAdress2 = entity.getStrPicAdress2();
        if (strPicAdress2 != null) {
            stmt.bindString(33, strPicAdress2);
        }
 
        String strImgCreateTime = entity.getStrImgCreateTime();
        if (strImgCreateTime != null) {
            stmt.bindString(34, strImgCreateTime);
        }
        // SQLiteStatement has no boolean binder, so the flag becomes 1L or 0L.
        stmt.bindLong(35, entity.getBSelect() ? 1L: 0L);
        stmt.bindLong(36, entity.getNUpLoadStatu());
 
        byte[] bArrTestData = entity.getBArrTestData();
        if (bArrTestData != null) {
            stmt.bindBlob(37, bArrTestData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 5 the key
        // comes from column 5 and the blob from column 41.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LouBanGJInfo readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the LouBanGJInfo constructor's parameter order.
        // Nullable columns are checked with isNull first, so NULL becomes a Java null instead of
        // whatever the getter returns for NULL. Primitive columns are read directly because
        // createTable made them NOT NULL. The byte column is read as a short and narrowed, and the
        // boolean is true for any nonzero value.
        LouBanGJInfo entity = new LouBanGJInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lGjId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strWeiTuoNO
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strProjName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strXiangMuName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // strDingWeiAddr
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // dJingDu
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // dWeiDu
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // strProjNote
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // strDeviceType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // strDevNo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // strGjName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // strZhouXianNo
            cursor.getInt(offset + 12), // nGJType
            cursor.getInt(offset + 13), // nCeDianNum
            (byte) cursor.getShort(offset + 14), // bCeLiangJiaoDu
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // strLouCeng
            cursor.getInt(offset + 16), // nSheJiHD
            cursor.getInt(offset + 17), // nMaxHD
            cursor.getInt(offset + 18), // nMinHD
            cursor.getInt(offset + 19), // nAvgHD
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // strLouHao
            cursor.getInt(offset + 21), // nSheJiQD
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // strDanYuanHao
            cursor.getInt(offset + 23), // nZhengPianCha
            cursor.getInt(offset + 24), // nFuPianCha
            cursor.getInt(offset + 25), // nGouJianHeGeFlag
            cursor.getInt(offset + 26), // nCeDianHeGeCount
            cursor.getFloat(offset + 27), // fCeDianHeGeLv
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // strJZTime
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // strTestTime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // strUpdateTime
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // strPicAdress1
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // strPicAdress2
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // strImgCreateTime
            cursor.getShort(offset + 34) != 0, // bSelect
            cursor.getInt(offset + 35), // nUpLoadStatu
            cursor.isNull(offset + 36) ? null : cursor.getBlob(offset + 36) // bArrTestData
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LouBanGJInfo entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, key included; the object
        // itself stays the same, so any code holding this reference sees the new values.
        entity.setLGjId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrWeiTuoNO(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrProjName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrXiangMuName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStrDingWeiAddr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDJingDu(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setDWeiDu(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setStrProjNote(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStrDeviceType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStrDevNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStrGjName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStrZhouXianNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNGJType(cursor.getInt(offset + 12));
        entity.setNCeDianNum(cursor.getInt(offset + 13));
        // The column holds a byte that was widened on write, so narrowing restores it; a stored
        // value outside -128..127 would wrap, for example 300 reads back as 44.
        entity.setBCeLiangJiaoDu((byte) cursor.getShort(offset + 14));
        entity.setStrLouCeng(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNSheJiHD(cursor.getInt(offset + 16));
        entity.setNMaxHD(cursor.getInt(offset + 17));
        entity.setNMinHD(cursor.getInt(offset + 18));
        entity.setNAvgHD(cursor.getInt(offset + 19));
        entity.setStrLouHao(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNSheJiQD(cursor.getInt(offset + 21));
        entity.setStrDanYuanHao(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNZhengPianCha(cursor.getInt(offset + 23));
        entity.setNFuPianCha(cursor.getInt(offset + 24));
        entity.setNGouJianHeGeFlag(cursor.getInt(offset + 25));
        entity.setNCeDianHeGeCount(cursor.getInt(offset + 26));
        // getFloat narrows the stored double back to the float that bindValues wrote.
        entity.setFCeDianHeGeLv(cursor.getFloat(offset + 27));
        entity.setStrJZTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStrTestTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStrUpdateTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStrPicAdress1(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setStrPicAdress2(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setStrImgCreateTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // Any nonzero stored value reads as true, so 2 or -1 behave like 1.
        entity.setBSelect(cursor.getShort(offset + 34) != 0);
        entity.setNUpLoadStatu(cursor.getInt(offset + 35));
        // A NULL blob stays null on the entity rather than becoming an empty array.
        entity.setBArrTestData(cursor.isNull(offset + 36) ? null : cursor.getBlob(offset + 36));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LouBanGJInfo entity, long rowId) {
        // The row id SQLite assigned becomes the key, so a later update, delete or refresh of this
        // same object addresses the new row. For example, an insert that gets row id 12 leaves
        // getLGjId() returning 12.
        entity.setLGjId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LouBanGJInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLGjId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LouBanGJInfo entity) {
        // Unlike getKey, this dereferences entity without a check, so the entity must not be null;
        // the result is true exactly when the key field is set.
        return entity.getLGjId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations for this entity type.
        return true;
    }
    
}
