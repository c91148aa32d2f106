/*
 * Plain holder of a task's title, code and name, all null initially.
 */
package hc.acommon.bean;

/**
 * 任务信息
 * 
 *
 */
public class Bean_SanHeRenWuInfo {
	public String title;
	public String renWuCode;
	public String name;
}
