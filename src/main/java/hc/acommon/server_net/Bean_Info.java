/*
 * Default host and port that Manager_Db's SQL requests connect to; both fields can be changed.
 */
package hc.acommon.server_net;

/**
 * 海创服务器地址（Manager_NetTime、Manager_Db使用）。
 * 打开socket时由地址设置（ClasNetConfig.SERVER_SETTING）换成本机。
 */
public class Bean_Info {
	public static String IP = "203.0.113.10";
	public static int Port = 2234;
}
