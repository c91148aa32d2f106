/*
 * Holds a reply that carries a code, a message, a success flag, a timestamp and a list of
 * RenWuInfo entries, all as public fields with no logic.
 */
package hc.huitan.bean;

import java.util.List;

public class Bean_RuiCang_HTRenWuResult {
    public int                code;
    public String             message;
    /**
     * Null until assigned; nothing here creates an empty list, so callers must check it before
     * iterating.
     */
    public List<RenWuInfo>    result;
    public boolean            success;
    public long               timestamp;

    public static class RenWuInfo{
        public String component;
        public String createBy;
        public String createTime;
        public String departid;
        public String departname;
        public long   id;
        public String issend;
        public String projectname;

        public String sgbwguid;
        public String sgbwname;
        public int    status;
        public String sysOrgCode;
        public String updateTime;
        public String uuid;
        public String zldate;
        public String shebeibianhao;
        public String sytypeid;
        public String shebeichangjia;


    }
}
