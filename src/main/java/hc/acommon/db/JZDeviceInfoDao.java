/*
 * Maps JZDeviceInfo objects to rows of the five-column JZDEVICE_INFO table for greenDAO. It has
 * the same layout as the DEVICE_INFO table but no update-time column. The statement binders write
 * fields by position, the cursor readers read them back by the same positions, and after an insert
 * the generated row id is copied into the entity. The CREATE TABLE order, bind indexes, cursor
 * offsets and Properties ordinals must all line up for any change to the columns.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.jingzai.bean.JZDeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JZDEVICE_INFO".
*/
public class JZDeviceInfoDao extends AbstractDao<JZDeviceInfo, Long> {

    public static final String TABLENAME = "JZDEVICE_INFO";

    public JZDeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public JZDeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix, added when ifNotExists is true, makes creation a no-op on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The AUTOINCREMENT key on the rowid alias _id means ids from deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"JZDEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lDeviceId
                "\"STR_DEVICE_NAME\" TEXT," + // 1: strDeviceName
                "\"STR_DEVICE_NUM\" TEXT," + // 2: strDeviceNum
                "\"STR_REGIST_CODE\" TEXT," + // 3: strRegistCode
                "\"STR_USER_NAME\" TEXT);"); // 4: strUserName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JZDEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JZDeviceInfo entity) {
        // Clearing first matters because the statement is reused. Without it, a null field skipped
        // below would keep the value bound for the entity before.
        stmt.clearBindings();
 
        // Each bind index is the column offset plus one. strUserName, column 4, is the last one
        // and binds at 5. A null id is left unbound, so SQLite generates it on insert.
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JZDeviceInfo entity) {
        // This overload must bind the same indexes as the DatabaseStatement overload above.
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first of this entity's columns, which start at offset within
        // the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public JZDeviceInfo readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a Java null through the isNull check, which getLong and
        // getString alone would not give.
        JZDeviceInfo entity = new JZDeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lDeviceId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strDeviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strDeviceNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strRegistCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // strUserName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JZDeviceInfo entity, int offset) {
        // Refills an existing instance in place; every field is replaced, and NULL columns set a
        // field to null.
        entity.setLDeviceId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrDeviceNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrRegistCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStrUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(JZDeviceInfo entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into the entity so that later updates and
        // deletes can find its row.
        entity.setLDeviceId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(JZDeviceInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getLDeviceId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(JZDeviceInfo entity) {
        // This dereferences the entity directly, so a null argument throws NullPointerException.
        // An entity with a null id has not been stored yet.
        return entity.getLDeviceId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity JZDeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must match the cursor offsets used above; only LDeviceId is flagged as
         * the primary key, and it maps to _id.
         */
        public final static Property LDeviceId = new Property(0, Long.class, "lDeviceId", true, "_id");
        public final static Property StrDeviceName = new Property(1, String.class, "strDeviceName", false, "STR_DEVICE_NAME");
        public final static Property StrDeviceNum = new Property(2, String.class, "strDeviceNum", false, "STR_DEVICE_NUM");
        public final static Property StrRegistCode = new Property(3, String.class, "strRegistCode", false, "STR_REGIST_CODE");
        public final static Property StrUserName = new Property(4, String.class, "strUserName", false, "STR_USER_NAME");
    }
    
}
