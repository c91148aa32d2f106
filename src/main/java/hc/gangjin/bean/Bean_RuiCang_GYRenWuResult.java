/*
 * Holds a task query result: a success flag, an integer code, a message, a long timestamp and a
 * list of task records. Record fields are mostly Strings, except id (long) and status (int).
 */
package hc.gangjin.bean;

import java.util.List;

public class Bean_RuiCang_GYRenWuResult {

    public boolean success;
    public int code;
    public String message;
    public long timestamp;
    public List<RenWuInfo> result;

    public static class RenWuInfo {
        public long id;
        public String projectname;
        public String zldate;
        public String component;
        public String sgbwname;
        public String sgbwguid;
        public String departname;
        public String departid;
        public String sysOrgCode;
        public String updateTime;
        public String createTime;
        public String createBy;
        public String shebeichangjia;
        public String shebeibianhao;
        public int status;
        public String sytypeid;
        public String issend;
        public String uuid;
    }
}
