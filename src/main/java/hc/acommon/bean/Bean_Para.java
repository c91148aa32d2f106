/*
 * Holds one static selected app index shared process-wide, starting at -1.
 */
package hc.acommon.bean;

public class Bean_Para
{
	public static int nSelAppIndex=-1;
}
