/*
 * Keeps one process-wide mutable float, shared through a static field and starting at zero.
 */
package hc.gangjin.bean;

public class Bean_GangJinAnalyzePara {
	public static float fMaxBxSignal = 0;
}
