/*
 * Holds the jack, leveling displacement and oil-pressure sensor lists in one process-wide object
 * that getInstance creates lazily on its first call. The lists are public and mutable, and the
 * getters return the stored lists themselves rather than copies. setInstance replaces the shared
 * object, so callers still holding the old reference keep seeing the old lists.
 */
package hc.jingzai.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 传感器体系
 * 
 * 
 */
public class Bean_CGQ {

	public List<Bean_CGQ_QJD> QianJingDingList = new ArrayList<>();// 千斤顶
	public List<Bean_CGQ_TiaoPingWeiYi> TiaoPingCGQList = new ArrayList<>();// 调平传感器
	public List<Bean_CGQ_YouYa> YouYaList = new ArrayList<>();// 油压传感器

	private static Bean_CGQ instance = null;

	/**
	 * Synchronized, so two threads making the first call together cannot build two instances;
	 * setInstance is not synchronized.
	 */
	public synchronized static Bean_CGQ getInstance() {
		if (instance == null) {
			instance = new Bean_CGQ();
		}
		return instance;
	}

	public static void setInstance(Bean_CGQ instance) {
		Bean_CGQ.instance = instance;
	}

	public List<Bean_CGQ_QJD> getQianJingDingList() {
		return QianJingDingList;
	}

	public void setQianJingDingList(
			List<Bean_CGQ_QJD> qianJingDingList) {
		QianJingDingList = qianJingDingList;
	}

	public List<Bean_CGQ_TiaoPingWeiYi> getTiaoPingCGQList() {
		return TiaoPingCGQList;
	}

	public void setTiaoPingCGQList(
			List<Bean_CGQ_TiaoPingWeiYi> tiaoPingCGQList) {
		TiaoPingCGQList = tiaoPingCGQList;
	}

	public List<Bean_CGQ_YouYa> getYouYaList() {
		return YouYaList;
	}

	public void setYouYaList(List<Bean_CGQ_YouYa> youYaList) {
		YouYaList = youYaList;
	}

}
