/*
 * Maps LaBaServerInfo objects to rows of the LA_BA_SERVER_INFO SQLite table for greenDAO's
 * AbstractDao, keyed by a Long stored in the _id column. createTable and dropTable manage the
 * schema. On writes the base class calls bindValues to fill a prepared statement's nine
 * parameters, then updateKeyAfterInsert to copy the new row id into the entity. On reads it calls
 * readKey and readEntity with a cursor offset. The column order in Properties, the CREATE TABLE
 * text, the bind indexes 1 to 9 and the cursor offsets 0 to 8 must all agree, so any new column
 * has to be added to each of them in the same position.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.laba.bean.LaBaServerInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LaBaServerInfoDao extends AbstractDao<LaBaServerInfo, Long> {

    public static final String TABLENAME = "LA_BA_SERVER_INFO";

    /**
     * Properties of entity LaBaServerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index in bindValues; only LServerId is flagged as the primary key, and it maps to the
         * _id column.
         */
        public final static Property LServerId = new Property(0, Long.class, "lServerId", true, "_id");
        public final static Property StrServerName = new Property(1, String.class, "strServerName", false, "STR_SERVER_NAME");
        public final static Property StrIp = new Property(2, String.class, "strIp", false, "STR_IP");
        public final static Property NPort = new Property(3, int.class, "nPort", false, "N_PORT");
        public final static Property StrDbName = new Property(4, String.class, "strDbName", false, "STR_DB_NAME");
        public final static Property StrUserName = new Property(5, String.class, "strUserName", false, "STR_USER_NAME");
        public final static Property StrPwd = new Property(6, String.class, "strPwd", false, "STR_PWD");
        public final static Property BUploadStatus = new Property(7, byte.class, "bUploadStatus", false, "B_UPLOAD_STATUS");
        public final static Property Bselect = new Property(8, boolean.class, "bselect", false, "BSELECT");
    }


    public LaBaServerInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LaBaServerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive fields nPort, bUploadStatus and bselect get NOT NULL columns, while the
        // key and String fields may be NULL; bselect is kept as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"LA_BA_SERVER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lServerId
                "\"STR_SERVER_NAME\" TEXT," + // 1: strServerName
                "\"STR_IP\" TEXT," + // 2: strIp
                "\"N_PORT\" INTEGER NOT NULL ," + // 3: nPort
                "\"STR_DB_NAME\" TEXT," + // 4: strDbName
                "\"STR_USER_NAME\" TEXT," + // 5: strUserName
                "\"STR_PWD\" TEXT," + // 6: strPwd
                "\"B_UPLOAD_STATUS\" INTEGER NOT NULL ," + // 7: bUploadStatus
                "\"BSELECT\" INTEGER NOT NULL );"); // 8: bselect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LA_BA_SERVER_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LaBaServerInfo entity) {
        // The statement is reused, and a null field is skipped rather than bound, so without
        // clearing it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, that is NULL, so the AUTOINCREMENT key assigns a
        // fresh row id on insert.
        Long lServerId = entity.getLServerId();
        if (lServerId != null) {
            stmt.bindLong(1, lServerId);
        }
 
        String strServerName = entity.getStrServerName();
        if (strServerName != null) {
            stmt.bindString(2, strServerName);
        }
 
        String strIp = entity.getStrIp();
        if (strIp != null) {
            stmt.bindString(3, strIp);
        }
        stmt.bindLong(4, entity.getNPort());
 
        String strDbName = entity.getStrDbName();
        if (strDbName != null) {
            stmt.bindString(5, strDbName);
        }
 
        String strUserName = entity.getStrUserName();
        if (strUserName != null) {
            stmt.bindString(6, strUserName);
        }
 
        String strPwd = entity.getStrPwd();
        if (strPwd != null) {
            stmt.bindString(7, strPwd);
        }
        // The byte widens to a long, so a value such as -1 is stored as -1 and comes back through
        // the byte cast in readEntity.
        stmt.bindLong(8, entity.getBUploadStatus());
        // bselect is written as 1 for true and 0 for false.
        stmt.bindLong(9, entity.getBselect() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LaBaServerInfo entity) {
        // Same binding as the DatabaseStatement overload above, for the platform SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long lServerId = entity.getLServerId();
        if (lServerId != null) {
            stmt.bindLong(1, lServerId);
        }
 
        String strServerName = entity.getStrServerName();
        if (strServerName != null) {
            stmt.bindString(2, strServerName);
        }
 
        String strIp = entity.getStrIp();
        if (strIp != null) {
            stmt.bindString(3, strIp);
        }
        stmt.bindLong(4, entity.getNPort());
 
        String strDbName = entity.getStrDbName();
        if (strDbName != null) {
            stmt.bindString(5, strDbName);
        }
 
        String strUserName = entity.getStrUserName();
        if (strUserName != null) {
            stmt.bindString(6, strUserName);
        }
 
        String strPwd = entity.getStrPwd();
        if (strPwd != null) {
            stmt.bindString(7, strPwd);
        }
        stmt.bindLong(8, entity.getBUploadStatus());
        stmt.bindLong(9, entity.getBselect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when it holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LaBaServerInfo readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column, so offset + n reads the field with
        // Property ordinal n, which lets rows whose columns start later in the cursor be read too.
        LaBaServerInfo entity = new LaBaServerInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lServerId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strServerName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strIp
            cursor.getInt(offset + 3), // nPort
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // strDbName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // strUserName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // strPwd
            (byte) cursor.getShort(offset + 7), // bUploadStatus
            cursor.getShort(offset + 8) != 0 // bselect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LaBaServerInfo entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the constructing
        // readEntity above.
        entity.setLServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrServerName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrIp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNPort(cursor.getInt(offset + 3));
        entity.setStrDbName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStrUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStrPwd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBUploadStatus((byte) cursor.getShort(offset + 7));
        entity.setBselect(cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LaBaServerInfo entity, long rowId) {
        // Copies the id SQLite assigned into the entity so later updates and deletes can find the
        // row; for example, the first insert into an empty table gives rowId 1, and lServerId
        // becomes 1.
        entity.setLServerId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LaBaServerInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLServerId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LaBaServerInfo entity) {
        // True once the entity has an id, either set by the caller or copied in by
        // updateKeyAfterInsert.
        return entity.getLServerId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for these entities.
        return true;
    }
    
}
