/*
 * Holds a list of ShiYanShiList entries, each with three private String fields reached through
 * accessors whose names differ from the field names.
 */
package hc.huitan.bean;

import java.util.List;

// 试验室列表信息
public class Bean_XJSZHTShiYanShiList {
    /**
     * Null until setResult is called.
     */
    private List<ShiYanShiList> result;

    public List<ShiYanShiList> getResult() {
        return result;
    }

    public void setResult(List<ShiYanShiList> result) {
        this.result = result;
    }

    /**
     * Not static, so each instance is tied to an enclosing Bean_XJSZHTShiYanShiList and must be
     * created with outer.new ShiYanShiList().
     */
    public class ShiYanShiList{
        private String 试验室编码;
        private String 试验室名称;
        private String 密码;

        public String getShiYanNum() {
            return 试验室编码;
        }

        public void setShiYanNum(String shiYanNum) {
            this. 试验室编码 = shiYanNum;
        }

        public String getShiYanName() {
            return 试验室名称;
        }

        public void setShiYanName(String shiYanName) {
            this. 试验室名称 = shiYanName;
        }

        public String getPwd() {
            return 密码;
        }

        public void setPwd(String pwd) {
            this. 密码 = pwd;
        }
    }
}
