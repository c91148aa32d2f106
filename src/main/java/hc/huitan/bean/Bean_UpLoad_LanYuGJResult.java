/*
 * Reply holder with two public String fields, both null until assigned.
 */
package hc.huitan.bean;

public class Bean_UpLoad_LanYuGJResult {
    public String msg;
    public String result;
}
