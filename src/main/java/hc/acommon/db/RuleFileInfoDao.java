/*
 * Maps RuleFileInfo objects to rows of the RULE_FILE_INFO table through the greenDAO AbstractDao
 * base class: createTable and dropTable manage the schema, bindValues copies an entity's fields
 * into an insert or update statement, and readKey and readEntity rebuild keys and entities from
 * cursor rows. The id, type and date columns keep the same position everywhere: Properties
 * ordinals 0 to 2, table columns 0 to 2, bind indexes 1 to 3 and cursor offsets offset+0 to
 * offset+2. After an insert, updateKeyAfterInsert writes the generated row id back into the
 * entity.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.acommon.bean.RuleFileInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RULE_FILE_INFO".
*/
public class RuleFileInfoDao extends AbstractDao<RuleFileInfo, Long> {

    public static final String TABLENAME = "RULE_FILE_INFO";

    /**
     * Properties of entity RuleFileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position. It must match the column order in
         * createTable and the cursor offsets in readEntity. The true flag marks this column as the
         * primary key, stored in "_id".
         */
        public final static Property LRuleFileId = new Property(0, Long.class, "lRuleFileId", true, "_id");
        public final static Property StrRuleFileType = new Property(1, String.class, "strRuleFileType", false, "STR_RULE_FILE_TYPE");
        public final static Property StrRuleFileDate = new Property(2, String.class, "strRuleFileDate", false, "STR_RULE_FILE_DATE");
    }


    public RuleFileInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RuleFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "RULE_FILE_INFO" (...).
        // Without it, creating a table that already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RULE_FILE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lRuleFileId
                "\"STR_RULE_FILE_TYPE\" TEXT," + // 1: strRuleFileType
                "\"STR_RULE_FILE_DATE\" TEXT);"); // 2: strRuleFileDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RULE_FILE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RuleFileInfo entity) {
        // Statements can be reused between rows, so old bindings are cleared first. A field that
        // is null is then left unbound and stored as NULL. A null id lets AUTOINCREMENT pick the
        // key.
        stmt.clearBindings();
 
        Long lRuleFileId = entity.getLRuleFileId();
        if (lRuleFileId != null) {
            // Bind indexes start at 1, so each one is the Property ordinal plus one: the id goes
            // to 1, the type to 2 and the date to 3.
            stmt.bindLong(1, lRuleFileId);
        }
 
        String strRuleFileType = entity.getStrRuleFileType();
        if (strRuleFileType != null) {
            stmt.bindString(2, strRuleFileType);
        }
 
        String strRuleFileDate = entity.getStrRuleFileDate();
        if (strRuleFileDate != null) {
            stmt.bindString(3, strRuleFileDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RuleFileInfo entity) {
        // This is the same binding as the DatabaseStatement overload, written for Android's own
        // SQLiteStatement. The two overloads must stay identical.
        stmt.clearBindings();
 
        Long lRuleFileId = entity.getLRuleFileId();
        if (lRuleFileId != null) {
            stmt.bindLong(1, lRuleFileId);
        }
 
        String strRuleFileType = entity.getStrRuleFileType();
        if (strRuleFileType != null) {
            stmt.bindString(2, strRuleFileType);
        }
 
        String strRuleFileDate = entity.getStrRuleFileDate();
        if (strRuleFileDate != null) {
            stmt.bindString(3, strRuleFileDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is the key. The offset lets this entity's columns start later in a wider
        // cursor. A NULL column gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RuleFileInfo readEntity(Cursor cursor, int offset) {
        // The arguments must follow the RuleFileInfo constructor's parameter order.
        RuleFileInfo entity = new RuleFileInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lRuleFileId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strRuleFileType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // strRuleFileDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RuleFileInfo entity, int offset) {
        // This refills an existing object instead of building a new one. It fits with
        // isEntityUpdateable returning true.
        entity.setLRuleFileId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrRuleFileType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrRuleFileDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RuleFileInfo entity, long rowId) {
        // This stores the id that SQLite assigned, so that a later getKey or hasKey sees it.
        entity.setLRuleFileId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RuleFileInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getLRuleFileId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RuleFileInfo entity) {
        // Unlike getKey, this calls a method on the entity directly, so the entity must not be
        // null.
        return entity.getLRuleFileId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
