/*
 * Pairs a picture path, empty by default, with an unselected flag.
 */
package hc.acommon.bean;

/**
 * 图片信息
 */

public class Bean_PicInfo {
	public String strPicPath = "";
	/**
	 * 是否选择
	 */
	public boolean bSelect = false;

}
