/*
 * Reply holder with public fields only; code defaults to 0 and success to false.
 */
package hc.huitan.bean;

public class Bean_RuiCang_HTUpLoadResult {
    public int     code;
    public String  message;
    public boolean success;
    public long    timestamp;
}
