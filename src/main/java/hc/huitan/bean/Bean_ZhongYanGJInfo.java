/*
 * Holds one test record for serialization: sample, test code, machine and time strings, plus a
 * nested TestPro with summary values and a list of TestData rows. The top-level fields are private
 * with accessors and keep their capitalized names. The nested classes expose public fields named
 * in Chinese, so any serializer that uses field names emits those names as keys.
 */
package hc.huitan.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_ZhongYanGJInfo {

    private String SampleNo;
    private String TestCode;
    private String MachineID;
    private String MachineName;
    private String StartTime;
    private String StopTime;
    /**
     * Starts as an empty TestPro, so getExperimentalData returns an object unless a caller stores
     * null.
     */
    private TestPro ExperimentalData = new TestPro();

    public String getSampleNo() {
        return SampleNo;
    }

    public void setSampleNo(String SampleNo) {
        this.SampleNo = SampleNo;
    }

    public String getTestCode() {
        return TestCode;
    }

    public void setTestCode(String TestCode) {
        this.TestCode = TestCode;
    }

    public String getMachineID() {
        return MachineID;
    }

    public void setMachineID(String MachineID) {
        this.MachineID = MachineID;
    }

    public String getMachineName() {
        return MachineName;
    }

    public void setMachineName(String MachineName) {
        this.MachineName = MachineName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getStopTime() {
        return StopTime;
    }

    public void setStopTime(String StopTime) {
        this.StopTime = StopTime;
    }

    public TestPro getExperimentalData() {
        return ExperimentalData;
    }

    public void setExperimentalData(TestPro ExperimentalData) {
        this.ExperimentalData = ExperimentalData;
    }

    /**
     * Summary values for one tested item, all as strings; its rows go in data.
     */
    public static class TestPro {

        public String 委托编号;
        public String 工程名称;
        public String 测试角度;
        public String 构件名称;
        public String 混凝土类型;
        public String 测强曲线;
        public String 保护层厚度标准值;
        public String 强度换算值平均值;
        public String 强度换算值最小值;
        public String 强度换算值标准差;
        public String 构件强度推定值;
        public String 检测部位;
        public String 楼层;
        public String 测试面型;
        public String 率定值;
        public String 测区数;
        public String 设计强度等级;
        /**
         * Starts empty; callers add one TestData per row.
         */
        public List<TestData> data = new ArrayList<>();
    }

    /**
     * One row of readings, every value kept as a string.
     */
    public static class TestData {

        public String 序号;
        public String 回弹值;
        public String 平均;
        public String 碳化;
        public String 强度换算值;
        /**
         * 角修 and 面修 default to the empty string, while the other row fields start as null.
         */
        public String 角修 = "";
        public String 面修 = "";

    }
}
