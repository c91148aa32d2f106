/*
 * Holds a single non-final static flag, false until some code sets it.
 */
package hc.huitan.constant;

public class Const_HTFeiBiao {
	public static boolean isXinJiang=false;
}
