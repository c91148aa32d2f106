/*
 * Lazily created shared instance that provides decimal rounding through Carry.
 */
package hc.jingzai.math;

public class Math_JZCalculate {
	
	
	private  static Math_JZCalculate mInstance;
	
	public static Math_JZCalculate getInstance() {
		if(mInstance==null) {
			mInstance = new Math_JZCalculate();
		}
		return mInstance;
	}

	
	   // Rounds value to newScale decimals; exact halves go to the even neighbour
	   public double Carry(double value , int newScale){
		   long temp, temp2;
	       // Scales to two extra digits, with ±0.05 absorbing float error. At scale 2, 2.345 gives
	       // 23450, remainder 50 and quotient 234, which is even, so the result is 2.34; 2.355
	       // rounds up to 2.36.
	       temp2 = (long)(Math.pow(10,newScale+2)*value + (value<0?-0.05:0.05));
	       temp = Math.abs(temp2%100);
	       if(temp == 50 && (temp2/100)%2==0){
	    	   temp2 = (temp2+(temp2<0?50:-50))/100;
	       }
	       else{
	    	   temp2 = (temp2+(temp2>=0?50:-50))/100;
	       }
		   return temp2/Math.pow(10,newScale);
	   }
	
	
	
}
