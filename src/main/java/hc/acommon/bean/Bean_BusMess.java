package hc.acommon.bean;

/**
 * 
 *此类是事件总线时的传递的消息体
 */

public class Bean_BusMess {
	/**
	 * The what value decides whether datai or datas carries the payload.
	 */
	public int what;	//种类
	public int datai;	//int时传递的信息
	public String datas;	//String时传递的信息
}
