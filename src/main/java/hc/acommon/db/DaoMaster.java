/*
 * Ties the thirteen DAOs to one schema version. The constructor registers each DAO class so
 * sessions can build them, createAllTables and dropAllTables run each DAO's DDL, and the open
 * helpers call those on first create or on a version change. The DAO list appears three times, in
 * the create, drop and registration code, so a new entity must be added to all three.
 */
package hc.acommon.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 29): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers pass this number to the database. Raising it makes an existing file with a
     * lower version go through onUpgrade, which with DevOpenHelper drops every table and its data.
     */
    public static final int SCHEMA_VERSION = 29;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Passes ifNotExists to each createTable. With false, the first table that already exists
        // raises an SQL error and stops the remaining creates.
        AppInfoDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        RuleFileInfoDao.createTable(db, ifNotExists);
        RuleInfoDao.createTable(db, ifNotExists);
        ServerInfoDao.createTable(db, ifNotExists);
        GangJinGJInfoDao.createTable(db, ifNotExists);
        HuiTanGJInfoDao.createTable(db, ifNotExists);
        JZDeviceInfoDao.createTable(db, ifNotExists);
        JZPileInfoDao.createTable(db, ifNotExists);
        JZServerInfoDao.createTable(db, ifNotExists);
        LaBaGJInfoDao.createTable(db, ifNotExists);
        LaBaServerInfoDao.createTable(db, ifNotExists);
        LouBanGJInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppInfoDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        RuleFileInfoDao.dropTable(db, ifExists);
        RuleInfoDao.dropTable(db, ifExists);
        ServerInfoDao.dropTable(db, ifExists);
        GangJinGJInfoDao.dropTable(db, ifExists);
        HuiTanGJInfoDao.dropTable(db, ifExists);
        JZDeviceInfoDao.dropTable(db, ifExists);
        JZPileInfoDao.dropTable(db, ifExists);
        JZServerInfoDao.dropTable(db, ifExists);
        LaBaGJInfoDao.dropTable(db, ifExists);
        LaBaServerInfoDao.dropTable(db, ifExists);
        LouBanGJInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper and opens a writable database, which first runs onCreate
        // or the destructive onUpgrade if needed. The database is then wrapped in a fresh
        // DaoMaster.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase and delegates to the Database
        // constructor.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration puts each DAO's config into daoConfigMap, which every new session receives.
        registerDaoClass(AppInfoDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(RuleFileInfoDao.class);
        registerDaoClass(RuleInfoDao.class);
        registerDaoClass(ServerInfoDao.class);
        registerDaoClass(GangJinGJInfoDao.class);
        registerDaoClass(HuiTanGJInfoDao.class);
        registerDaoClass(JZDeviceInfoDao.class);
        registerDaoClass(JZPileInfoDao.class);
        registerDaoClass(JZServerInfoDao.class);
        registerDaoClass(LaBaGJInfoDao.class);
        registerDaoClass(LaBaServerInfoDao.class);
        registerDaoClass(LouBanGJInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses session-scoped identity, so within one session, loading the same key again returns
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only on a database that has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so that tables missing from the old version raise no error,
            // then recreates the current schema empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
