/*
 * Holds shared-preference keys for the GJ query's start and end times.
 */
package hc.jingzai.constant;

/**
 * 静载本地储存常量类
 */
public class Const_JZSharedPreference {
    public static final String STR_QUERY_GJ_START_TIME = "queryGJStartTime";
    public static final String STR_QUERY_GJ_END_TIME = "queryGJEndTime";
}
