/*
 * Holds two fixed lookup tables keyed by their first column and converts a pair of readings into a
 * strength value for the liaoning rule set. calcQD does not read either embedded table. It has
 * Math_HTCalculate load the liaoning.rule asset, then passes the table held by the shared
 * Bean_HuiTanReadTb to Math_HTCalculate.calcfQD. One lazily created instance is shared through
 * getInstance.
 */
package hc.huitan.math;

import hc.huitan.bean.Bean_HuiTanReadTb;

public class LiaoNingGF {
	private static LiaoNingGF mInstance;
	
	public static LiaoNingGF getInstance() {
		if(mInstance == null) {
			mInstance = new LiaoNingGF();
		}
		return mInstance;
	}
	
	/**
	 * Row 0 is a header whose entries from index 2 on are the column keys 1 to 8. Each later row
	 * starts with a key from 20 to 50 in steps of 1, then holds negative values at indices 1-4, 0
	 * at index 5 and positive values at indices 6-9.
	 */
	public float[][] fATB = {
		 { 0F,  0F, 		   1F, 	2F, 3F, 4F, 5F, 6F, 7F, 8F    },
         { 20F, -6F, 		 -5F, -4F, -3F, 0F, 2.5F, 3F, 3.5F, 4F  },
         { 21F, -5.9F,   -4.9F, -4F, -3F, 0F, 2.5F, 3F, 3.5F, 4F  },
         { 22F, -5.8F,   -4.8F, -3.9F, -2.9F, 0F, 2.4F, 2.9F, 3.4F, 3.9F },
         { 23F, -5.7F,   -4.7F, -3.9F, -2.9F, 0F, 2.4F, 2.9F, 3.4F, 3.9F },
         { 24F, -5.6F,   -4.6F, -3.8F, -2.8F, 0F, 2.3F, 2.8F, 3.3F, 3.8F },
         { 25F, -5.5F,   -4.5F, -3.8F, -2.8F, 0F, 2.3F, 2.8F, 3.3F, 3.8F },
         { 26F, -5.4F,   -4.4F, -3.7F, -2.7F, 0F, 2.2F, 2.7F, 3.2F, 3.7F },
         { 27F, -5.3F,   -4.3F, -3.7F, -2.7F, 0F, 2.2F, 2.7F, 3.2F, 3.7F },
         { 28F, -5.2F,   -4.2F, -3.6F, -2.6F, 0F, 2.1F, 2.6F, 3.1F, 3.6F },
         { 29F, -5.1F,   -4.1F, -3.6F, -2.6F, 0F, 2.1F, 2.6F, 3.1F, 3.6F },
         { 30F, -5.0F,   -4.0F, -3.5F, -2.5F, 0F, 2F,    2.5F, 3F, 3.5F  },
        { 31F, -4.9F,   -4F,   -3.5F,   -2.5F, 0,   2,  2.5F,  3,    3.5F },
         { 32F, -4.8F,   -3.9F, -3.4F, -2.4F, 0F, 1.9F, 2.4F, 2.9F, 3.4F },
         { 33F, -4.7F,   -3.9F, -3.4F, -2.4F, 0F, 1.9F, 2.4F, 2.9F, 3.4F },
         { 34F, -4.6F,   -3.8F, -3.3F, -2.3F, 0F, 1.8F, 2.3F, 2.8F, 3.3F },
         { 35F, -4.5F,   -3.8F, -3.3F, -2.3F, 0F, 1.8F, 2.3F, 2.8F, 3.3F },
         { 36F, -4.4F,   -3.7F, -3.2F, -2.2F, 0F, 1.7F, 2.2F, 2.7F, 3.2F },
         { 37F, -4.3F,   -3.7F, -3.2F, -2.2F, 0F, 1.7F, 2.2F, 2.7F, 3.2F },
         { 38F, -4.2F,   -3.6F, -3.1F, -2.1F, 0F, 1.6F, 2.1F, 2.6F, 3.1F },
         { 39F, -4.1F,   -3.6F, -3.1F, -2.1F, 0F, 1.6F, 2.1F, 2.6F, 3.1F },
         { 40F, -4F,     -3.5F, -3F,   -2F,   0F, 1.5F, 2F,   2.5F, 3F   },
         { 41F, -4F,     -3.5F, -3F,   -2F,   0F, 1.5F, 2F,   2.5F, 3F   },
         { 42F, -3.9F,   -3.4F, -2.9F, -1.9F, 0F, 1.4F, 1.9F, 2.4F, 2.9F },
         { 43F, -3.9F,   -3.4F, -2.9F, -1.9F, 0F, 1.4F, 1.9F, 2.4F, 2.9F },
         { 44F, -3.8F,   -3.3F, -2.8F, -1.8F, 0F, 1.3F, 1.8F, 2.3F, 2.8F },
         { 45F, -3.8F,   -3.3F, -2.8F, -1.8F, 0F, 1.3F, 1.8F, 2.3F, 2.8F },
         { 46F, -3.7F,   -3.2F, -2.7F, -1.7F, 0F, 1.2F, 1.7F, 2.2F, 2.7F },
         { 47F, -3.7F,   -3.2F, -2.7F, -1.7F, 0F, 1.2F, 1.7F, 2.2F, 2.7F },
         { 48F, -3.6F,   -3.1F, -2.6F, -1.6F, 0F, 1.1F, 1.6F, 2.1F, 2.6F },
         { 49F, -3.6F,   -3.1F, -2.6F, -1.6F, 0F, 1.1F, 1.6F, 2.1F, 2.6F },
         { 50F, -3.5F,   -3F,   -2.5F,   -1.5F, 0, 1,  1.5F,  2F,   2.5F }
	};
	
    /**
     * Same layout as fATB on a coarser grid: header keys 1 and 2, row keys 20 to 50 in steps of 5,
     * and index 1 is 0 in every row.
     */
    public float[][] fFTB = {{0, 0, 1, 2}, 
    					   {20, 0, 2.5f, -3}, 
    					   {25, 0, 2, -2.5f},
    					   {30, 0, 1.5f, -2}, 
    					   {35, 0, 1, -1.5f},
    					   {40, 0, 0.5f, -1}, 
    					   {45, 0, 0, -0.5f},
    					   {50, 0, 0, -0.0f}};
    
	/**
	 * 计算强度，fBT 大于6时按6计算
	 */
	public float calcQD(float fATime, float fBT, byte bFengCeng) {
		// -1000 is the failure value, returned unchanged when fBT is negative.
		float fQD = -1000.0F;
		if(fBT < 0) {
			return fQD;
		}
		if(fBT > 6) {
			fBT = 6;
		}
		// Loading has to come first because the next line takes the table straight from the shared
		// Bean_HuiTanReadTb. MakeRuleToArr.readQDTb also overwrites that table, so it may hold
		// another rule file's data.
		Math_HTCalculate.getInstance().readQDTb("liaoning.rule");
		float[][] fABB = Bean_HuiTanReadTb.getInstance().fArrQDTB;
		fQD = Math_HTCalculate.getInstance().calcfQD(fATime, fBT, fABB, bFengCeng);
		return fQD;
	}
	
}
