/*
 * Holds a list of ShiYanTastList entries, each a group of seven private String fields with getter
 * and setter pairs. The accessor names differ from the field names, as with getTaskNum, which
 * reads 任务单号.
 */
package hc.huitan.bean;

import java.util.List;

public class Bean_XJSZHTShiYanTaskList {
    /**
     * Null on construction; nothing here creates the list.
     */
    private List<ShiYanTastList> result;

    public List<ShiYanTastList> getResult() {
        return result;
    }

    public void setResult(List<ShiYanTastList> result) {
        this.result = result;
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing Bean_XJSZHTShiYanTaskList
     * instance, as in outer.new ShiYanTastList().
     */
    public class ShiYanTastList{
        private String ID;
        private String 试验室编码;
        private String 任务单号;
        private String 工程名称;
        private String 工程部位;
        private String 检测时间;
        private String 检测内容;

        public String getID() {
            return ID;
        }
        /**
         * ID and 试验室编码 are assigned without this, which works because the parameter names differ
         * from the field names.
         */
        public void setID(String id) {
            ID = id;
        }
        public String getShiYanNum() {
            return 试验室编码;
        }
        public void setShiYanNum(String shiYanNum) {
            试验室编码 = shiYanNum;
        }
        public String getTaskNum() {
            return 任务单号;
        }
        public void setTaskNum(String taskNum) {
            this.任务单号 = taskNum;
        }
        public String getProName() {
            return 工程名称;
        }
        public void setProName(String  proName) {
            this.工程名称 = proName;
        }
        public String getProSeit() {
            return 工程部位;
        }
        public void setProSeit(String  proSeit) {
            this.工程部位 = proSeit;
        }
        public String getTestCon() {
            return 检测内容;
        }
        public void setTestCon(String testCon) {
            this.检测内容 = testCon;
        }

        public String getTestTime() {
            return 检测时间;
        }
        public void setTestTime(String testTime) {
            this.检测时间 = testTime;
        }
    }
}
