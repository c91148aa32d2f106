/*
 * Maps RuleInfo objects to rows of the RULE_INFO table through the greenDAO AbstractDao base
 * class, in the same way as the sibling RuleFileInfo mapping. The six columns keep one order in
 * every place: Properties ordinals 0 to 5, table columns, bind indexes 1 to 6, and cursor offsets
 * offset+0 to offset+5. For example, strRulePath has ordinal 5, bind index 6 and cursor column
 * offset+5. RULE_INFO also has a STR_RULE_FILE_TYPE text column with the same name as one in
 * RULE_FILE_INFO, but the schema declares no foreign key between the two tables.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.acommon.bean.RuleInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RULE_INFO".
*/
public class RuleInfoDao extends AbstractDao<RuleInfo, Long> {

    public static final String TABLENAME = "RULE_INFO";

    /**
     * Properties of entity RuleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in "_id". Adding a column means adding a Property
         * with the next ordinal and updating createTable, both bindValues overloads and both
         * readEntity methods in the same order.
         */
        public final static Property LRuleId = new Property(0, Long.class, "lRuleId", true, "_id");
        public final static Property StrRuleFileType = new Property(1, String.class, "strRuleFileType", false, "STR_RULE_FILE_TYPE");
        public final static Property StrRuleName = new Property(2, String.class, "strRuleName", false, "STR_RULE_NAME");
        public final static Property StrRuleNum = new Property(3, String.class, "strRuleNum", false, "STR_RULE_NUM");
        /**
         * The Property name strRuleBiaoZhun turns into the column name STR_RULE_BIAO_ZHUN: words
         * are split at the capital letters and written in upper case.
         */
        public final static Property StrRuleBiaoZhun = new Property(4, String.class, "strRuleBiaoZhun", false, "STR_RULE_BIAO_ZHUN");
        public final static Property StrRulePath = new Property(5, String.class, "strRulePath", false, "STR_RULE_PATH");
    }


    public RuleInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RuleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets the call run safely on a database that already has the table. Passing
        // false makes execSQL fail if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except the key is nullable TEXT. This matches the null checks in bindValues
        // and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"RULE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lRuleId
                "\"STR_RULE_FILE_TYPE\" TEXT," + // 1: strRuleFileType
                "\"STR_RULE_NAME\" TEXT," + // 2: strRuleName
                "\"STR_RULE_NUM\" TEXT," + // 3: strRuleNum
                "\"STR_RULE_BIAO_ZHUN\" TEXT," + // 4: strRuleBiaoZhun
                "\"STR_RULE_PATH\" TEXT);"); // 5: strRulePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored. With false, execSQL fails on a missing
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RULE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RuleInfo entity) {
        // Statements are reused, so leftover bindings from the previous row are cleared first. Any
        // null field is then skipped and stored as NULL. A null lRuleId lets AUTOINCREMENT assign
        // the key.
        stmt.clearBindings();
 
        Long lRuleId = entity.getLRuleId();
        if (lRuleId != null) {
            stmt.bindLong(1, lRuleId);
        }
 
        String strRuleFileType = entity.getStrRuleFileType();
        if (strRuleFileType != null) {
            stmt.bindString(2, strRuleFileType);
        }
 
        String strRuleName = entity.getStrRuleName();
        if (strRuleName != null) {
            // Each bind index is the Property ordinal plus one, because SQLite parameters start at
            // 1. Here strRuleName, ordinal 2, binds to 3.
            stmt.bindString(3, strRuleName);
        }
 
        String strRuleNum = entity.getStrRuleNum();
        if (strRuleNum != null) {
            stmt.bindString(4, strRuleNum);
        }
 
        String strRuleBiaoZhun = entity.getStrRuleBiaoZhun();
        if (strRuleBiaoZhun != null) {
            stmt.bindString(5, strRuleBiaoZhun);
        }
 
        String strRulePath = entity.getStrRulePath();
        if (strRulePath != null) {
            stmt.bindString(6, strRulePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RuleInfo entity) {
        // This mirrors the DatabaseStatement overload for Android's SQLiteStatement. Any change to
        // one overload must be made to the other.
        stmt.clearBindings();
 
        Long lRuleId = entity.getLRuleId();
        if (lRuleId != null) {
            stmt.bindLong(1, lRuleId);
        }
 
        String strRuleFileType = entity.getStrRuleFileType();
        if (strRuleFileType != null) {
            stmt.bindString(2, strRuleFileType);
        }
 
        String strRuleName = entity.getStrRuleName();
        if (strRuleName != null) {
            stmt.bindString(3, strRuleName);
        }
 
        String strRuleNum = entity.getStrRuleNum();
        if (strRuleNum != null) {
            stmt.bindString(4, strRuleNum);
        }
 
        String strRuleBiaoZhun = entity.getStrRuleBiaoZhun();
        if (strRuleBiaoZhun != null) {
            stmt.bindString(5, strRuleBiaoZhun);
        }
 
        String strRulePath = entity.getStrRulePath();
        if (strRulePath != null) {
            stmt.bindString(6, strRulePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor. The offset lets this
        // entity's columns start later in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RuleInfo readEntity(Cursor cursor, int offset) {
        // The arguments go positionally into the RuleInfo constructor. Reordering either this list
        // or the constructor's parameters would silently swap the string fields.
        RuleInfo entity = new RuleInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lRuleId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strRuleFileType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strRuleName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strRuleNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // strRuleBiaoZhun
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // strRulePath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RuleInfo entity, int offset) {
        // This refills a loaded object in place. It depends on isEntityUpdateable returning true
        // and on RuleInfo having a setter for each field.
        entity.setLRuleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrRuleFileType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrRuleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrRuleNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStrRuleBiaoZhun(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStrRulePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RuleInfo entity, long rowId) {
        // This writes the row id that SQLite generated back into the entity, so that getKey
        // returns it afterwards.
        entity.setLRuleId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RuleInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getLRuleId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RuleInfo entity) {
        // This reads the id directly, so the entity must not be null. A key of 0 still counts as
        // having a key; only a null id does not.
        return entity.getLRuleId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the in-place readEntity overload to refresh existing RuleInfo
        // instances.
        return true;
    }
    
}
