/*
 * Static predicates that sort a parameter bean into groups by its (getGuiFANType, getGuiFAN) pair.
 * Each method returns true only when the pair is one of its fixed literal pairs, and a pair listed
 * nowhere, such as (1, 5), gives false from all of them. The methods keep no state, and the bean
 * must be non-null because its getters are called directly. isMaoGan's fifteen pairs are exactly
 * the eight of isMaoGanDuoXunHuan plus the seven of isMaoGanDanXunHuan, which share none. Beyond
 * that, only isZiPingHengOrShuiPing overlaps other groups: its (1, 6) is shared with
 * isShuiPingDuoXunHuan and its (1, 7) is the sole pair of isZiPingHeng.
 */
package hc.jingzai.math;

import hc.jingzai.bean.Bean_Collect_ParSetInfo;

public class Cal_GuiFan {
	
	
	/**
	 * Type 1 with code 6 or 25; the type is tested in every clause, so the same code under another
	 * type, e.g. (0, 6), gives false.
	 */
	public static boolean isShuiPingDuoXunHuan(Bean_Collect_ParSetInfo bean) {
		if((bean.getGuiFANType() == 1 && bean.getGuiFAN() == 6)||
			(bean.getGuiFANType() == 1 && bean.getGuiFAN() == 25)) {
			return true;
		}
		return false;
	}
	
	public static boolean isZiPingHeng(Bean_Collect_ParSetInfo bean) {
		if((bean.getGuiFANType() == 1 && bean.getGuiFAN() == 7)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Accepts (1, 6) and (1, 7) but not (1, 25), so a (1, 25) bean passes isShuiPingDuoXunHuan yet
	 * fails here.
	 */
	public static boolean isZiPingHengOrShuiPing(Bean_Collect_ParSetInfo bean) {
		if((bean.getGuiFANType() == 1 && bean.getGuiFAN() == 6)||
			(bean.getGuiFANType() == 1 && bean.getGuiFAN() == 7)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Codes 4, 5 and 9 to 13 under type 0, codes 8, 9 and 17 to 20 under type 1, and codes 1 and 2
	 * under type 4; a pair added or removed here has to be mirrored in one of the two methods
	 * below to keep this set their union.
	 */
	public static boolean isMaoGan(Bean_Collect_ParSetInfo bean) {
		if((bean.getGuiFANType()==0 && bean.getGuiFAN() == 4)||
			(bean.getGuiFANType()==0 && bean.getGuiFAN() == 5)||
			(bean.getGuiFANType()==0 && bean.getGuiFAN() == 9)||
			(bean.getGuiFANType()==0 && bean.getGuiFAN() ==10)||
			(bean.getGuiFANType()==0 && bean.getGuiFAN() == 11)||
			(bean.getGuiFANType()==0 && bean.getGuiFAN() ==12)||
			(bean.getGuiFANType()==0 && bean.getGuiFAN() ==13)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 8)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 9)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 17)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 18)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 19)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 20)||
			(bean.getGuiFANType()==4 && bean.getGuiFAN() == 1)||
			(bean.getGuiFANType()==4 && bean.getGuiFAN() == 2)
			) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * The eight-pair subset of isMaoGan; every other isMaoGan pair belongs to isMaoGanDanXunHuan.
	 */
	public static boolean isMaoGanDuoXunHuan(Bean_Collect_ParSetInfo bean) {
		if((bean.getGuiFANType()==0 && bean.getGuiFAN() == 4)||
			(bean.getGuiFANType()==0 && bean.getGuiFAN() ==9)||
			(bean.getGuiFANType()==0 && bean.getGuiFAN() == 11)||
			(bean.getGuiFANType()==0 && bean.getGuiFAN() ==12)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 8)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 19)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 20)||
			(bean.getGuiFANType()==4 && bean.getGuiFAN() == 1)
			) {
			return true;
		}
		return false;
	}
	
	/**
	 * The remaining seven isMaoGan pairs, none of them shared with isMaoGanDuoXunHuan.
	 */
	public static boolean isMaoGanDanXunHuan(Bean_Collect_ParSetInfo bean) {
		if((bean.getGuiFANType()==0 && bean.getGuiFAN() == 5)||
			(bean.getGuiFANType()==0 && bean.getGuiFAN() ==10)||
			(bean.getGuiFANType()==0 && bean.getGuiFAN() ==13)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 9)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 17)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 18)||
			(bean.getGuiFANType()==4 && bean.getGuiFAN() == 2)
			) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Matches pairs under types 0, 1, 2, 3 and 5; no type 4 or 6 pair is accepted here.
	 */
	public static boolean isQsOrPs (Bean_Collect_ParSetInfo bean) {
		if ((bean.getGuiFANType()==0 &&  bean.getGuiFAN() == 0)||
			(bean.getGuiFANType()==0 &&  bean.getGuiFAN() == 3)||
			(bean.getGuiFANType()==1 &&  bean.getGuiFAN() == 0)||
			(bean.getGuiFANType()==1 &&  bean.getGuiFAN() == 1)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN()==10)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN()==11)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN()==12)||
			(bean.getGuiFANType()==2 &&  bean.getGuiFAN() == 0)||
			(bean.getGuiFANType()==2 &&  bean.getGuiFAN() == 1)||
			(bean.getGuiFANType()==3 &&  bean.getGuiFAN() == 0)||
			(bean.getGuiFANType()==3 &&  bean.getGuiFAN() == 1)||
			(bean.getGuiFANType()==5 && bean.getGuiFAN()==4)||	
			(bean.getGuiFANType()==5 && bean.getGuiFAN()==5)){
			return true;
		}
		return false;
	}
	
	/**
	 * Type 1 codes 2, 16 and 21 to 24, plus (2, 2) and (5, 6); the neighbouring (2, 0) and (2, 1)
	 * belong to isQsOrPs instead.
	 */
	public static boolean isUSQuxian (Bean_Collect_ParSetInfo bean) {
		if ((bean.getGuiFANType()==1 &&  bean.getGuiFAN() == 2)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 16)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 21)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 22)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 23)||
			(bean.getGuiFANType()==1 && bean.getGuiFAN() == 24)||
			(bean.getGuiFANType()==2 && bean.getGuiFAN() == 2)||
			(bean.getGuiFANType()==5 && bean.getGuiFAN() == 6)){
			return true;
		}
		return false;
	}
	
	/**
	 * The only predicate here that accepts a type 6 pair, namely (6, 2).
	 */
	public static boolean isDiJiGuiFan(Bean_Collect_ParSetInfo bean) {
		if((bean.getGuiFANType() == 0 && bean.getGuiFAN()==1)||  
			(bean.getGuiFANType() == 1 && bean.getGuiFAN()==3)||  
			(bean.getGuiFANType() == 1 && bean.getGuiFAN()==4)||  
			(bean.getGuiFANType() == 1 && bean.getGuiFAN()==13)||  
			(bean.getGuiFANType() == 1 && bean.getGuiFAN()==14)||  
			(bean.getGuiFANType() == 5 && bean.getGuiFAN()==2)||  
			(bean.getGuiFANType() == 5 && bean.getGuiFAN()==3)||  
			(bean.getGuiFANType() == 6 && bean.getGuiFAN()==2)){  
			
			return true;
		}
		return false;
	}
	
	
}
