/*
 * Opens the app's database through the generated DevOpenHelper. On a schema version change it
 * passes the thirteen DAO classes to MigrationHelper.migrate and does not call the superclass
 * upgrade.
 */
package hc.acommon.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class Db_DevOpenHelper extends DaoMaster.DevOpenHelper {

	/**
	 * A null cursor factory means SQLite's default cursors are used.
	 */
	public Db_DevOpenHelper(Context context, String name) {
		super(context, name, null);
	}

	public Db_DevOpenHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		MigrationHelper.migrate(db, 
				AppInfoDao.class,
				DeviceInfoDao.class,
				GangJinGJInfoDao.class,
				HuiTanGJInfoDao.class,
				LouBanGJInfoDao.class,
				RuleFileInfoDao.class,
				RuleInfoDao.class,
				ServerInfoDao.class,
				JZServerInfoDao.class,
				JZDeviceInfoDao.class,
				JZPileInfoDao.class,
				LaBaServerInfoDao.class,
				LaBaGJInfoDao.class);
	}

}
