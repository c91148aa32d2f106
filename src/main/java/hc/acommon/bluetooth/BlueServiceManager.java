/*
 * Binds callers to BlueService through one static ServiceConnection and publishes the service in
 * the static bindService field, which isBtConnect reads. Binding completes asynchronously, so
 * bindService stays null until onServiceConnected first runs.
 */
package hc.acommon.bluetooth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public class BlueServiceManager {

	private static ServiceConnection conn;
	private static boolean flag;
	public static BlueService bindService;

	static {
		 conn = new ServiceConnection() {

			/**
			 * 当我们的activity与服务断开连接时调用
			 */
			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.i("fei", "蓝牙断开");
			}

			/**
			 * 当服务与我们的activity连接上之后调用(完成数据通信)
			 */
			@Override
			public void onServiceConnected(ComponentName name, IBinder binders) {
				// 将IBinder转换为服务的Binder并取得服务实例
				bindService = ((BlueService.MyBinder) binders).getService();
				flag = true;
			}
		};
	}
	
	public static void bindService(Context context){
		Intent intent = new Intent(context, BlueService.class);
		context.bindService(intent, conn, Context.BIND_AUTO_CREATE);	
	}
	
	public static void unBind(Context context){
		// flag turns true only in onServiceConnected, so unbinding does not depend on it.
		try {
			// unbindService throws IllegalArgumentException when conn is not bound from this
			// context; that case is logged and ignored.
			context.unbindService(conn);
		} catch (IllegalArgumentException e) {
			Log.i("fei", "service not bound from this context");
		}
		flag = false;
	}
}
