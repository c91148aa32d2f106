/*
 * Holds strUploadStatu and strGJNum as strings, both empty by default.
 */
package hc.huitan.bean;

public class Bean_ZJJG_Info {

    public String strUploadStatu = "";

    public String strGJNum = "";
}
