/*
 * Maps DeviceInfo objects to rows of the six-column DEVICE_INFO table and back for greenDAO. The
 * bindValues overloads copy an entity into an insert or update statement, the readEntity methods
 * copy a cursor row into an entity, and updateKeyAfterInsert writes the generated id back. Column
 * position is the contract they share: the CREATE TABLE order, each bind index minus one, each
 * cursor offset and each Properties ordinal must agree. A new column therefore has to go in the
 * same place in all of them.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.acommon.bean.DeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_INFO".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    public static final String TABLENAME = "DEVICE_INFO";

    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an alias of the SQLite rowid, and AUTOINCREMENT stops the ids of deleted rows
        // from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lDeviceId
                "\"STR_DEVICE_NAME\" TEXT," + // 1: strDeviceName
                "\"STR_DEVICE_NUM\" TEXT," + // 2: strDeviceNum
                "\"STR_REGIST_CODE\" TEXT," + // 3: strRegistCode
                "\"STR_USER_NAME\" TEXT," + // 4: strUserName
                "\"STR_UPDATE_TIME\" TEXT);"); // 5: strUpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // Statements are reused across entities, so the bindings are cleared first. A null field
        // is then left unbound and stored as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        // Bind indexes start at one while columns are counted from zero: column 0 (the id) binds
        // at 1 and column 5 (strUpdateTime) at 6. A null id leaves _id NULL on insert, and SQLite
        // then assigns the next id.
        Long lDeviceId = entity.getLDeviceId();
        if (lDeviceId != null) {
            stmt.bindLong(1, lDeviceId);
        }
 
        String strDeviceName = entity.getStrDeviceName();
        if (strDeviceName != null) {
            stmt.bindString(2, strDeviceName);
        }
 
        String strDeviceNum = entity.getStrDeviceNum();
        if (strDeviceNum != null) {
            stmt.bindString(3, strDeviceNum);
        }
 
        String strRegistCode = entity.getStrRegistCode();
        if (strRegistCode != null) {
            stmt.bindString(4, strRegistCode);
        }
 
        String strUserName = entity.getStrUserName();
        if (strUserName != null) {
            stmt.bindString(5, strUserName);
        }
 
        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(6, strUpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        // This overload binds the same values to a raw Android statement, and it must stay in step
        // with the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long lDeviceId = entity.getLDeviceId();
        if (lDeviceId != null) {
            stmt.bindLong(1, lDeviceId);
        }
 
        String strDeviceName = entity.getStrDeviceName();
        if (strDeviceName != null) {
            stmt.bindString(2, strDeviceName);
        }
 
        String strDeviceNum = entity.getStrDeviceNum();
        if (strDeviceNum != null) {
            stmt.bindString(3, strDeviceNum);
        }
 
        String strRegistCode = entity.getStrRegistCode();
        if (strRegistCode != null) {
            stmt.bindString(4, strRegistCode);
        }
 
        String strUserName = entity.getStrUserName();
        if (strUserName != null) {
            stmt.bindString(5, strUserName);
        }
 
        String strUpdateTime = entity.getStrUpdateTime();
        if (strUpdateTime != null) {
            stmt.bindString(6, strUpdateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which is past 0 when
        // other columns come first; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read, because getLong or getString
        // cannot report SQL NULL and getLong would give 0.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lDeviceId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strDeviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strDeviceNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strRegistCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // strUserName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // strUpdateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // Overwrites every field of an existing instance from the row, including setting fields to
        // null where the column is NULL.
        entity.setLDeviceId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrDeviceNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrRegistCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStrUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStrUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // Runs after an insert with the rowid that SQLite assigned, so the entity can be updated
        // or deleted by key afterwards. For example, the first insert into a table that has never
        // held rows sets lDeviceId to 1.
        entity.setLDeviceId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceInfo entity) {
        if(entity != null) {
            return entity.getLDeviceId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DeviceInfo entity) {
        // Unlike getKey, this throws NullPointerException for a null entity. A null id means the
        // entity has no row yet.
        return entity.getLDeviceId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. Each
         * ordinal must equal the column's cursor offset, and LDeviceId is the only key, stored in
         * _id.
         */
        public final static Property LDeviceId = new Property(0, Long.class, "lDeviceId", true, "_id");
        public final static Property StrDeviceName = new Property(1, String.class, "strDeviceName", false, "STR_DEVICE_NAME");
        public final static Property StrDeviceNum = new Property(2, String.class, "strDeviceNum", false, "STR_DEVICE_NUM");
        public final static Property StrRegistCode = new Property(3, String.class, "strRegistCode", false, "STR_REGIST_CODE");
        public final static Property StrUserName = new Property(4, String.class, "strUserName", false, "STR_USER_NAME");
        public final static Property StrUpdateTime = new Property(5, String.class, "strUpdateTime", false, "STR_UPDATE_TIME");
    }
    
}
