/*
 * Maps ServerInfo objects to rows of the SERVER_INFO SQLite table through the greenDAO base class.
 * Properties fixes a column order, ordinal 0 to 12, that createTable, both bindValues methods and
 * both readEntity methods all follow. A property of ordinal n is bound as statement parameter n+1
 * and read from cursor column offset+n. Writes go through bindValues and reads through readEntity.
 * After an insert, the base class passes the new row id to updateKeyAfterInsert, which stores it
 * in the entity. A column added or moved must be changed in Properties, createTable and every bind
 * and read method together.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.acommon.bean.ServerInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SERVER_INFO".
 */
public class ServerInfoDao extends AbstractDao<ServerInfo, Long> {

    /**
     * Table name without quotes; createTable and dropTable write it in double quotes in their SQL.
     */
    public static final String TABLENAME = "SERVER_INFO";

    /**
     * Properties of entity ServerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id. The true flag marks it as the key,
         * and the Long type allows null before the first insert.
         */
        public final static Property LServerId = new Property(0, Long.class, "lServerId", true, "_id");
        public final static Property StrServerName = new Property(1, String.class, "strServerName", false, "STR_SERVER_NAME");
        public final static Property StrServerType = new Property(2, String.class, "strServerType", false, "STR_SERVER_TYPE");
        public final static Property StrIp = new Property(3, String.class, "strIp", false, "STR_IP");
        /**
         * The int properties NPort and NUserID and the boolean Bselect map to NOT NULL columns, so
         * they are bound on every write and read without a null check.
         */
        public final static Property NPort = new Property(4, int.class, "nPort", false, "N_PORT");
        public final static Property StrDbName = new Property(5, String.class, "strDbName", false, "STR_DB_NAME");
        public final static Property StrUserName = new Property(6, String.class, "strUserName", false, "STR_USER_NAME");
        public final static Property NUserID = new Property(7, int.class, "nUserID", false, "N_USER_ID");
        public final static Property StrPwd = new Property(8, String.class, "strPwd", false, "STR_PWD");
        public final static Property StrDanWeiNO = new Property(9, String.class, "strDanWeiNO", false, "STR_DAN_WEI_NO");
        public final static Property StrCheckCode = new Property(10, String.class, "strCheckCode", false, "STR_CHECK_CODE");
        /**
         * Stored as INTEGER 1 or 0; bindValues and readEntity convert between that and the
         * boolean.
         */
        public final static Property Bselect = new Property(11, boolean.class, "bselect", false, "BSELECT");
        public final static Property StrToken = new Property(12, String.class, "strToken", false, "STR_TOKEN");
    };


    public ServerInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form lets the base class reach the owning DaoSession; both constructors only
     * pass their arguments upward.
     */
    public ServerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "SERVER_INFO", so
        // running it on an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because bindValues and readEntity
        // address columns by position. AUTOINCREMENT on _id lets SQLite assign the key when it is
        // left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lServerId
                "\"STR_SERVER_NAME\" TEXT," + // 1: strServerName
                "\"STR_SERVER_TYPE\" TEXT," + // 2: strServerType
                "\"STR_IP\" TEXT," + // 3: strIp
                "\"N_PORT\" INTEGER NOT NULL ," + // 4: nPort
                "\"STR_DB_NAME\" TEXT," + // 5: strDbName
                "\"STR_USER_NAME\" TEXT," + // 6: strUserName
                "\"N_USER_ID\" INTEGER NOT NULL ," + // 7: nUserID
                "\"STR_PWD\" TEXT," + // 8: strPwd
                "\"STR_DAN_WEI_NO\" TEXT," + // 9: strDanWeiNO
                "\"STR_CHECK_CODE\" TEXT," + // 10: strCheckCode
                "\"BSELECT\" INTEGER NOT NULL ," + // 11: bselect
                "\"STR_TOKEN\" TEXT);"); // 12: strToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVER_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ServerInfo entity) {
        // Clearing first matters because null fields below are skipped rather than bound. Any
        // parameter left unbound is NULL, so a reused statement cannot carry a value over from the
        // previous entity.
        stmt.clearBindings();
 
        Long lServerId = entity.getLServerId();
        if (lServerId != null) {
            // The parameter index is the ordinal plus one because SQLite parameters start at 1. A
            // null id leaves _id NULL, so SQLite assigns a new key on insert.
            stmt.bindLong(1, lServerId);
        }
 
        String strServerName = entity.getStrServerName();
        if (strServerName != null) {
            stmt.bindString(2, strServerName);
        }
 
        String strServerType = entity.getStrServerType();
        if (strServerType != null) {
            stmt.bindString(3, strServerType);
        }
 
        String strIp = entity.getStrIp();
        if (strIp != null) {
            stmt.bindString(4, strIp);
        }
        // Primitive fields are bound unconditionally: they have no null state, and their columns
        // are NOT NULL.
        stmt.bindLong(5, entity.getNPort());
 
        String strDbName = entity.getStrDbName();
        if (strDbName != null) {
            stmt.bindString(6, strDbName);
        }
 
        String strUserName = entity.getStrUserName();
        if (strUserName != null) {
            stmt.bindString(7, strUserName);
        }
        stmt.bindLong(8, entity.getNUserID());
 
        String strPwd = entity.getStrPwd();
        if (strPwd != null) {
            stmt.bindString(9, strPwd);
        }
 
        String strDanWeiNO = entity.getStrDanWeiNO();
        if (strDanWeiNO != null) {
            stmt.bindString(10, strDanWeiNO);
        }
 
        String strCheckCode = entity.getStrCheckCode();
        if (strCheckCode != null) {
            stmt.bindString(11, strCheckCode);
        }
        // The boolean becomes 1L or 0L; for example, true is stored as 1.
        stmt.bindLong(12, entity.getBselect() ? 1L: 0L);
 
        String strToken = entity.getStrToken();
        if (strToken != null) {
            stmt.bindString(13, strToken);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServerInfo entity) {
        // Same binding as the Database variant, here for the platform SQLiteStatement. The two
        // methods must keep the same indexes in the same order.
        stmt.clearBindings();
 
        Long lServerId = entity.getLServerId();
        if (lServerId != null) {
            stmt.bindLong(1, lServerId);
        }
 
        String strServerName = entity.getStrServerName();
        if (strServerName != null) {
            stmt.bindString(2, strServerName);
        }
 
        String strServerType = entity.getStrServerType();
        if (strServerType != null) {
            stmt.bindString(3, strServerType);
        }
 
        String strIp = entity.getStrIp();
        if (strIp != null) {
            stmt.bindString(4, strIp);
        }
        stmt.bindLong(5, entity.getNPort());
 
        String strDbName = entity.getStrDbName();
        if (strDbName != null) {
            stmt.bindString(6, strDbName);
        }
 
        String strUserName = entity.getStrUserName();
        if (strUserName != null) {
            stmt.bindString(7, strUserName);
        }
        stmt.bindLong(8, entity.getNUserID());
 
        String strPwd = entity.getStrPwd();
        if (strPwd != null) {
            stmt.bindString(9, strPwd);
        }
 
        String strDanWeiNO = entity.getStrDanWeiNO();
        if (strDanWeiNO != null) {
            stmt.bindString(10, strDanWeiNO);
        }
 
        String strCheckCode = entity.getStrCheckCode();
        if (strCheckCode != null) {
            stmt.bindString(11, strCheckCode);
        }
        stmt.bindLong(12, entity.getBselect() ? 1L: 0L);
 
        String strToken = entity.getStrToken();
        if (strToken != null) {
            stmt.bindString(13, strToken);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key, ordinal 0, is
        // read at offset + 0; SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ServerInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that SQL NULL becomes a Java null. Primitive
        // columns are read directly, matching their NOT NULL definitions.
        ServerInfo entity = new ServerInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lServerId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strServerName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strServerType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strIp
            cursor.getInt(offset + 4), // nPort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // strDbName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // strUserName
            cursor.getInt(offset + 7), // nUserID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // strPwd
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // strDanWeiNO
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // strCheckCode
            cursor.getShort(offset + 11) != 0, // bselect
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // strToken
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServerInfo entity, int offset) {
        // Overwrites every field of an existing object from the row, in the same column order as
        // the constructing readEntity, so the object can be refreshed in place instead of
        // replaced.
        entity.setLServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrServerName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrServerType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrIp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNPort(cursor.getInt(offset + 4));
        entity.setStrDbName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStrUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNUserID(cursor.getInt(offset + 7));
        entity.setStrPwd(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStrDanWeiNO(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStrCheckCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Same conversion as the constructing read: a stored 1 gives true and 0 gives false, and
        // any other non-zero value also reads as true.
        entity.setBselect(cursor.getShort(offset + 11) != 0);
        entity.setStrToken(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ServerInfo entity, long rowId) {
        // rowId is the id SQLite assigned. Writing it into the entity makes hasKey true
        // afterwards, so later updates and deletes can address the row.
        entity.setLServerId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ServerInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getLServerId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ServerInfo entity) {
        // A key counts as present only when the id is non-null; an entity that has not been
        // inserted yet has none.
        return entity.getLServerId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that ServerInfo objects may be modified, which the key write-back
        // after insert and the in-place readEntity depend on.
        return true;
    }
    
}
