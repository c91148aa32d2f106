/*
 * Groups a response message, success flag and token with a nested user record. Four record fields
 * are typed Object, leaving their real type to the caller.
 */
package hc.gangjin.bean;

public class Bean_GangJinYunUser {

    public DataBean data;
    public String msg;
    public boolean success;
    public String token;

    public static class DataBean {

        public boolean isSuperadmin;
        public String name;
        public String loginname;
        public String orgTid;
        public String tid;
        public Object expiresAt;
        public Object token;
        public String userEnum;
        public Object position;
        public Object issuedAt;
    }
}
