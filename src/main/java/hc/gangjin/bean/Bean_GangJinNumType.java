/*
 * Mutable device entry: a name, a type code starting at -1, and a selection flag that resetData
 * clears.
 */
package hc.gangjin.bean;

public class Bean_GangJinNumType {
    public String strName = "";
    public int nType = -1;
    public boolean bSelect = false;
}
