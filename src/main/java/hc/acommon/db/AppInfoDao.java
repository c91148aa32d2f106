/*
 * Maps AppInfo objects to rows of the APP_INFO table. createTable and dropTable manage the schema,
 * bindValues writes an entity's four fields into a statement by position, and readEntity and
 * readKey turn cursor columns back into fields. One column order is shared by the Properties
 * ordinals, the CREATE TABLE text, the bind indexes and the cursor offsets. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.acommon.bean.AppInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_INFO".
 */
public class AppInfoDao extends AbstractDao<AppInfo, Long> {

    public static final String TABLENAME = "APP_INFO";

    /**
     * Properties of entity AppInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is bind index 1 and cursor offset+0, and each later property follows the same
         * shift. Reordering one list breaks the others.
         */
        public final static Property LAppId = new Property(0, Long.class, "lAppId", true, "_id");
        public final static Property StrAppName = new Property(1, String.class, "strAppName", false, "STR_APP_NAME");
        public final static Property StrAppAddTime = new Property(2, String.class, "strAppAddTime", false, "STR_APP_ADD_TIME");
        public final static Property BAppSel = new Property(3, boolean.class, "bAppSel", false, "B_APP_SEL");
    }


    public AppInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AppInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false this fails on an existing table. _id gets a row id when none is
        // bound, and B_APP_SEL is NOT NULL, so bindValues always binds it as 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lAppId
                "\"STR_APP_NAME\" TEXT," + // 1: strAppName
                "\"STR_APP_ADD_TIME\" TEXT," + // 2: strAppAddTime
                "\"B_APP_SEL\" INTEGER NOT NULL );"); // 3: bAppSel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInfo entity) {
        // Null fields are skipped below, so clearing first is what leaves them NULL. Without it, a
        // reused statement would keep the previous entity's value.
        stmt.clearBindings();
 
        Long lAppId = entity.getLAppId();
        if (lAppId != null) {
            stmt.bindLong(1, lAppId);
        }
 
        String strAppName = entity.getStrAppName();
        if (strAppName != null) {
            stmt.bindString(2, strAppName);
        }
 
        String strAppAddTime = entity.getStrAppAddTime();
        if (strAppAddTime != null) {
            stmt.bindString(3, strAppAddTime);
        }
        stmt.bindLong(4, entity.getBAppSel() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, on the Android statement type; the two
     * bodies must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInfo entity) {
        stmt.clearBindings();
 
        Long lAppId = entity.getLAppId();
        if (lAppId != null) {
            stmt.bindLong(1, lAppId);
        }
 
        String strAppName = entity.getStrAppName();
        if (strAppName != null) {
            stmt.bindString(2, strAppName);
        }
 
        String strAppAddTime = entity.getStrAppAddTime();
        if (strAppAddTime != null) {
            stmt.bindString(3, strAppAddTime);
        }
        stmt.bindLong(4, entity.getBAppSel() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read where the APP_INFO columns do not start at cursor
        // position 0. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppInfo readEntity(Cursor cursor, int offset) {
        // Reads columns in bind order. Any nonzero flag becomes true, and NULL text becomes null,
        // not an empty string.
        AppInfo entity = new AppInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lAppId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strAppName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strAppAddTime
            cursor.getShort(offset + 3) != 0 // bAppSel
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppInfo entity, int offset) {
        // Fills an existing entity in place, using the same offsets and conversions as the
        // constructor form.
        entity.setLAppId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrAppName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrAppAddTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBAppSel(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppInfo entity, long rowId) {
        // Stores the SQLite row id so that getKey and hasKey report it afterwards.
        entity.setLAppId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppInfo entity) {
        if(entity != null) {
            return entity.getLAppId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppInfo entity) {
        return entity.getLAppId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
