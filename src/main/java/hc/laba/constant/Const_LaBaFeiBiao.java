/*
 * Holds one mutable static flag, false by default, shared by every caller in the process.
 */
package hc.laba.constant;

public class Const_LaBaFeiBiao {

    //是否是拒绝执行  默认false
    public static boolean isJuRong = false;
}
