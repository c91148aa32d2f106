/*
 * Maps JZServerInfo objects to rows of the SQLite table JZSERVER_INFO through greenDAO's
 * AbstractDao with a Long key. createTable and dropTable manage the schema. The bindValues methods
 * write an entity into a prepared statement. readKey and the readEntity methods build or refill
 * entities from a cursor. updateKeyAfterInsert copies the generated row id back into the entity.
 * The six columns share one order across the Properties ordinals, the CREATE TABLE text, the bind
 * indices (ordinal plus one) and the cursor offsets, so any column change must be applied to all
 * of them together.
 */
package hc.acommon.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import hc.jingzai.bean.JZServerInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class JZServerInfoDao extends AbstractDao<JZServerInfo, Long> {

    public static final String TABLENAME = "JZSERVER_INFO";

    /**
     * Properties of entity JZServerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set maps lServerId to "_id", so each ordinal here
         * equals the cursor offset that readEntity adds and is one less than the bind index.
         */
        public final static Property LServerId = new Property(0, Long.class, "lServerId", true, "_id");
        public final static Property StrServerLoc = new Property(1, String.class, "strServerLoc", false, "STR_SERVER_LOC");
        public final static Property StrServerName = new Property(2, String.class, "strServerName", false, "STR_SERVER_NAME");
        public final static Property StrIp = new Property(3, String.class, "strIp", false, "STR_IP");
        public final static Property NPort = new Property(4, int.class, "nPort", false, "N_PORT");
        public final static Property BSelect = new Property(5, boolean.class, "bSelect", false, "B_SELECT");
    }


    public JZServerInfoDao(DaoConfig config) {
        super(config);
    }
    
    public JZServerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // N_PORT and B_SELECT are NOT NULL because their entity fields are primitives that always
        // bind a value; a NULL _id on insert lets SQLite assign the AUTOINCREMENT key.
        db.execSQL("CREATE TABLE " + constraint + "\"JZSERVER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: lServerId
                "\"STR_SERVER_LOC\" TEXT," + // 1: strServerLoc
                "\"STR_SERVER_NAME\" TEXT," + // 2: strServerName
                "\"STR_IP\" TEXT," + // 3: strIp
                "\"N_PORT\" INTEGER NOT NULL ," + // 4: nPort
                "\"B_SELECT\" INTEGER NOT NULL );"); // 5: bSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JZSERVER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JZServerInfo entity) {
        // Null fields are skipped below, so clearing first makes them bind as SQL NULL instead of
        // keeping a value left from an earlier use of the same statement.
        stmt.clearBindings();
 
        Long lServerId = entity.getLServerId();
        if (lServerId != null) {
            stmt.bindLong(1, lServerId);
        }
 
        String strServerLoc = entity.getStrServerLoc();
        if (strServerLoc != null) {
            stmt.bindString(2, strServerLoc);
        }
 
        String strServerName = entity.getStrServerName();
        if (strServerName != null) {
            stmt.bindString(3, strServerName);
        }
 
        String strIp = entity.getStrIp();
        if (strIp != null) {
            stmt.bindString(4, strIp);
        }
        stmt.bindLong(5, entity.getNPort());
        // The boolean is stored as the integer 1 or 0, which readEntity turns back by testing for
        // non-zero.
        stmt.bindLong(6, entity.getBSelect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JZServerInfo entity) {
        // Same binding as the DatabaseStatement version, for callers holding a raw Android
        // SQLiteStatement.
        stmt.clearBindings();
 
        Long lServerId = entity.getLServerId();
        if (lServerId != null) {
            stmt.bindLong(1, lServerId);
        }
 
        String strServerLoc = entity.getStrServerLoc();
        if (strServerLoc != null) {
            stmt.bindString(2, strServerLoc);
        }
 
        String strServerName = entity.getStrServerName();
        if (strServerName != null) {
            stmt.bindString(3, strServerName);
        }
 
        String strIp = entity.getStrIp();
        if (strIp != null) {
            stmt.bindString(4, strIp);
        }
        stmt.bindLong(5, entity.getNPort());
        stmt.bindLong(6, entity.getBSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key rather than 0, which getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public JZServerInfo readEntity(Cursor cursor, int offset) {
        // The offset lets the entity start at any cursor column, as in joined queries: with offset
        // 3, _id is read from column 3 and B_SELECT from column 8.
        JZServerInfo entity = new JZServerInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // lServerId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strServerLoc
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // strServerName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // strIp
            cursor.getInt(offset + 4), // nPort
            cursor.getShort(offset + 5) != 0 // bSelect
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JZServerInfo entity, int offset) {
        // Refills an existing instance in place, overwriting all six fields, including setting
        // nulls where columns are NULL.
        entity.setLServerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrServerLoc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStrServerName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrIp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNPort(cursor.getInt(offset + 4));
        entity.setBSelect(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(JZServerInfo entity, long rowId) {
        // Stores the row id SQLite generated, so later updates or deletes of this instance address
        // the same row.
        entity.setLServerId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(JZServerInfo entity) {
        if(entity != null) {
            return entity.getLServerId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(JZServerInfo entity) {
        // Only a null id counts as missing, so an id of 0 is treated as an existing key.
        return entity.getLServerId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
