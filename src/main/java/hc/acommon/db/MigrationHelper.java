/*
 * Rebuilds each listed DAO's table in its current schema while keeping existing rows, calling the
 * DAO classes' static dropTable and createTable methods by reflection. migrate works in phases
 * over all DAOs: every table is saved before any is dropped, and all are recreated before any is
 * restored. DaoConfig supplies each table's name and its current column list. A table that did not
 * exist beforehand is not copied or restored, so it ends up newly created and empty.
 */
package hc.acommon.db;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades the tables of the given DAOs and keeps their rows: each table is copied to a temporary
 * table, dropped and created again in its new form, and the columns that both forms share are
 * copied back.
 */
public class MigrationHelper {

    /**
     * Appended to each table name, so "USER" is saved as "USER_TEMP"; an existing table of that
     * name is dropped by copyToTemp.
     */
    private static final String TEMP_SUFFIX = "_TEMP";

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            copyToTemp(db, config);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // greenDAO's generated dropTable takes an ifExists flag and createTable an ifNotExists
            // flag.
            callStatic(daoClass, "dropTable", db, true);
            callStatic(daoClass, "createTable", db, false);
        }
        for (DaoConfig config : configs) {
            restoreFromTemp(db, config);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            // COUNT(*) yields one row, so the count decides whether the table exists.
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but the cursor still reports the column names.
        Cursor c = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(c.getColumnNames()));
        } finally {
            c.close();
        }
    }

    private static void copyToTemp(Database db, DaoConfig config) {
        String temp = config.tablename + TEMP_SUFFIX;
        db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
        if (tableExists(db, config.tablename)) {
            // SQLite's CREATE TABLE AS copies rows and column names but not keys or constraints.
            db.execSQL("CREATE TABLE \"" + temp + "\" AS SELECT * FROM \"" + config.tablename + "\"");
        }
    }

    private static void restoreFromTemp(Database db, DaoConfig config) {
        String temp = config.tablename + TEMP_SUFFIX;
        if (!tableExists(db, temp)) {
            return;
        }
        List<String> old = columns(db, temp);
        StringBuilder shared = new StringBuilder();
        // Keeps only new-schema columns present in the old table: old (_id, NAME) and new (_id,
        // NAME, AGE) give "_id","NAME", so AGE takes its default.
        for (String column : config.allColumns) {
            if (old.contains(column)) {
                if (shared.length() > 0) {
                    shared.append(',');
                }
                shared.append('"').append(column).append('"');
            }
        }
        // With no shared column the old rows are not copied, though the temp table is still
        // dropped.
        if (shared.length() > 0) {
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + shared + ") SELECT " + shared
                    + " FROM \"" + temp + "\"");
        }
        db.execSQL("DROP TABLE \"" + temp + "\"");
    }

    private static void callStatic(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (Exception e) {
            // Any reflection failure, including one thrown inside the DAO method, is rethrown
            // unchecked and named by class and method.
            throw new RuntimeException(daoClass.getSimpleName() + "." + method, e);
        }
    }
}
