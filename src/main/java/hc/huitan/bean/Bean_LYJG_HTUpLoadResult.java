/*
 * Reply holder with public fields and no accessors; the two ints default to 0 and the strings to
 * null.
 */
package hc.huitan.bean;

public class Bean_LYJG_HTUpLoadResult {
    public String data;
    public String description;
    public String message;
    public int    result;
    public int    status;
}
