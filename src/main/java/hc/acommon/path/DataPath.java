/*
 * Defines the app's storage layout under a root folder on external storage and prepares it the
 * first time the class is used. The static block waits once if storage is not mounted. It then
 * wipes the root folder on the first run recorded in shared preferences and creates each missing
 * subfolder, with deleteDirWihtFile doing the recursive removal.
 */
package hc.acommon.path;

import android.os.Environment;

import hc.acommon.utils.Util_Sp;

import java.io.File;

public class DataPath
{

	public final static String NET_SOFT_UPDATE_PATH = "UpdateFile\\PhoneUpdate\\HCPLATFORM\\";
	public final static String RULE_UPDATE_PATH = "UpdateFile\\PC\\Guide\\PDF\\";

	/**
	 * Read once at class load, so later mount changes are not reflected in this path or any path
	 * derived from it.
	 */
	public final static String ExtSD_PATH = Environment
			.getExternalStorageDirectory().getPath();

	public final static String SYS_PATH = ExtSD_PATH + "/HC-PlatForm";

	/** 数据库 **/
	public final static String DB_PATH = SYS_PATH + "/DB";
	public final static String DB_PATH_NAME = DB_PATH + "/PlatForm.db";
	/** 软件更新 **/
	public final static String UPDATE_PATH = SYS_PATH + "/UPDATE";
	/** 图片 **/
	public static final String IMAGE_PATH = SYS_PATH + "/IMAGE";
	/** 规则 **/
	public static final String RULE_PATH = SYS_PATH + "/RULE";
	/** 数据共享文件夹 **/
	public static final String SHARE_FOLDER_PATH = SYS_PATH + "/Share";
	/** 共享文件夹下的Carch目录 **/
	public static final String SHARE_CARSH_PATH = SHARE_FOLDER_PATH + "/Carch";
	/** 共享文件Rar打开路径 **/
	public final static String SHARE_RARDIR_PATH = SHARE_FOLDER_PATH
			+ "/Share";
	/** 共享路径 **/
	public final static String SHARE_PATH = SHARE_FOLDER_PATH+"/蓝山拉拔数据";
	/** 共享Rar路径 **/
	public final static String SHARE_RAR_PATH = SYS_PATH
			+ "/Share/蓝山拉拔数据X.rar";
	/** 过滤文件名称 **/
	public final static String[] FILE_FORMAT = { "HIDE" };

	public DataPath()
	{
	}

	/**
	 * Runs once, when the class is first initialized. The short wait is not repeated, and the
	 * mount state is not checked again before the folders are created.
	 */
	static
	{
		/** 内存卡未挂载时短暂等待一次 **/
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
		{
			try
			{
				Thread.sleep(500L);
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		/** 首次运行时清空系统目录（内存卡挂载后才算完成） **/
		File sysPath = new File(SYS_PATH);
		String AppIsLife = Util_Sp.getSpString("AppIsLife");
		// An empty AppIsLife value marks a first run. Both the wipe and the flag are skipped while
		// storage is unmounted, so the wipe happens on the first start that finds storage mounted.
		if (AppIsLife.isEmpty() && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			deleteDirWihtFile(sysPath);
			Util_Sp.putStringToSp("AppIsLife", "1");
		}
		// 系统目录
		if (!sysPath.exists())
		{
			sysPath.mkdirs();
		}
		File DbDir = new File(DB_PATH);
		if (!DbDir.exists())
		{
			DbDir.mkdirs();
		}
		/** 软件更新目录 **/
		File UpdateApkDir = new File(UPDATE_PATH);
		if (!UpdateApkDir.exists())
		{
			UpdateApkDir.mkdirs();
		}
		/** 图片目录 **/
		File ImageDir = new File(IMAGE_PATH);
		if (!ImageDir.exists())
		{
			ImageDir.mkdirs();
		}
		File ruleDir = new File(RULE_PATH);
		if (!ruleDir.exists())
		{
			ruleDir.mkdirs();
		}
		// Creating the Carch folder also creates its Share parent, so SHARE_FOLDER_PATH needs no
		// separate mkdirs.
		File ShareDir = new File(SHARE_CARSH_PATH);
		if (!ShareDir.exists())
		{
			ShareDir.mkdirs();
		}
		File ShareRarDir = new File(SHARE_RARDIR_PATH);
		if (!ShareRarDir.exists())
		{
			ShareRarDir.mkdirs();
		}
	}

	/**
	 * 递归删除所有目录及文件
	 */
	public static void deleteDirWihtFile(File dir)
	{
		// Returns without deleting anything when given null, a missing path or a plain file.
		// Delete results are not checked, so a child that cannot be removed leaves its directory
		// in place.
		if (dir == null || !dir.exists() || !dir.isDirectory())
			return;
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File file : files)
		{
			if (file.isFile())
				file.delete(); // 删除所有文件
			else if (file.isDirectory())
				deleteDirWihtFile(file); // 递规的方式删除文件夹
		}
		dir.delete();// 删除目录本身
	}

}
