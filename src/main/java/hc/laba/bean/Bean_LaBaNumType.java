/*
 * Holds one name, a type code and a selection flag.
 */
package hc.laba.bean;

public class Bean_LaBaNumType {
    public String strName = "";
    public int nType = -1;
    public boolean bSelect = false;
}
