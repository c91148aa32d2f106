/*
 * Holds an upload response: a message, a success flag and a data record carrying a single jy_lsh
 * string.
 */
package hc.gangjin.bean;

public class Bean_UpLoad_YunGJResult {
    /**
     * msg :
     * data : {"jy_lsh":"20200819164627000001"}
     * success : true
     */


    public String msg;
    public DataBean data;
    public boolean success;

    public static class DataBean {
        /**
         * jy_lsh : 20200819164627000001
         */

        public String jy_lsh;
    }
}
