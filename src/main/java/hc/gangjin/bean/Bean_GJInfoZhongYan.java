/*
 * Mutable String holders for one test record: the outer object keeps sample number, test code,
 * machine ID and name, start and stop times, and one GJDataInfo created along with it, so
 * getExperimentalData is non-null unless null is set. GJDataInfo and MessData are inner
 * (non-static) classes, so each instance must be built from an outer object, as in outer.new
 * GJDataInfo(). TestData, typeInfo and the NumList family are static and can be created alone.
 * GJDataInfo groups its rows as a list of TestData, and typeInfo groups readings as a list of
 * NumList subclasses. No value is parsed or checked; every field is stored and returned exactly as
 * given.
 */
package hc.gangjin.bean;

import java.util.ArrayList;
import java.util.List;

public class Bean_GJInfoZhongYan {
    public String getSampleNo() {
        return SampleNo;
    }

    public void setSampleNo(String sampleNo) {
        SampleNo = sampleNo;
    }

    public String getTestCode() {
        return TestCode;
    }

    public void setTestCode(String testCode) {
        TestCode = testCode;
    }

    public String getMachineID() {
        return MachineID;
    }

    public void setMachineID(String machineID) {
        MachineID = machineID;
    }

    public String getMachineName() {
        return MachineName;
    }

    public void setMachineName(String machineName) {
        MachineName = machineName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getStopTime() {
        return StopTime;
    }

    public void setStopTime(String stopTime) {
        StopTime = stopTime;
    }

    public GJDataInfo getExperimentalData() {
        return ExperimentalData;
    }

    public void setExperimentalData(GJDataInfo experimentalData) {
        ExperimentalData = experimentalData;
    }

    private String SampleNo;
    private String TestCode;
    private String MachineID;
    private String MachineName;
    private String StartTime;
    private String StopTime;

    /**
     * Built at construction through the inner-class constructor, which binds this GJDataInfo to
     * this outer instance.
     */
    private GJDataInfo ExperimentalData = new GJDataInfo();

    /**
     * Accessor names here differ from the fields they touch: setTestData writes 检测依据及判定标准 and
     * setCount writes 人防单元, so go by the field each accessor uses.
     */
    public class MessData {
        private String 工程名称;
        private String 检测依据及判定标准;
        private String 人防单元;

        public String getProName() {
            return 工程名称;
        }

        public void setProName(String proName) {
            this.工程名称 = proName;
        }

        public String getTestData() {
            return 检测依据及判定标准;
        }

        public void setTestData(String testData) {
            this.检测依据及判定标准 = testData;
        }

        public String getCount() {
            return 人防单元;
        }

        public void setCount(String count) {
            this.人防单元 = count;
        }
    }

    /**
     * Header strings plus the TestData row list; 构件名称 is reached through getGJname and 钢筋配置
     * through getGYPeizhi.
     */
    public class GJDataInfo {
        private String 委托编号;
        private String 工程名称;
        private String 构件名称;
        private String 保护层厚度设计值;
        private String 梁箍筋直径;
        private String 钢筋配置;

        /**
         * Stays null until setData is called, so callers iterating getData must check for null
         * first.
         */
        private ArrayList<TestData> data;

        public String getGJname() {
            return 构件名称;
        }

        public void setGJname(String gJname) {
            this.构件名称 = gJname;
        }

        public String getProName() {
            return 工程名称;
        }

        public void setProName(String proName) {
            this.工程名称 = proName;
        }

        public String getWTNum() {
            return 委托编号;
        }

        public void setWTNum(String wTNum) {
            this.委托编号 = wTNum;
        }

        public String getHouDu() {
            return 保护层厚度设计值;
        }

        public void setHouDu(String houDu) {
            this.保护层厚度设计值 = houDu;
        }

        public String getGJZhijing() {
            return 梁箍筋直径;
        }

        public void setGJZhijing(String gJZhijing) {
            this.梁箍筋直径 = gJZhijing;
        }

        public String getGYPeizhi() {
            return 钢筋配置;
        }

        public void setGYPeizhi(String gYPeizhi) {
            this.钢筋配置 = gYPeizhi;
        }

        public ArrayList<TestData> getData() {
            return data;
        }

        /**
         * Stores the given list reference itself, so later changes to the caller's list show up
         * here.
         */
        public void setData(ArrayList<TestData> data) {
            this.data = data;
        }
    }

    /**
     * One row of five String cells; 测点均值 is stored as given and is not computed from 第1次 and 第2次
     * in this class.
     */
    public static class TestData {
        private String 序号;
        private String 轴线位置;
        private String 第1次;
        private String 第2次;
        private String 测点均值;

        public String getNum() {
            return 序号;
        }

        public void setNum(String testNum) {
            this.序号 = testNum;
        }

        public String getZhouXianAddress() {
            return 轴线位置;
        }

        public void setZhouXianAddress(String zhouXianAddress) {
            this.轴线位置 = zhouXianAddress;
        }

        public String getFirstNum() {
            return 第1次;
        }

        public void setFirstNum(String firstNum) {
            this.第1次 = firstNum;
        }

        public String getSecondNum() {
            return 第2次;
        }

        public void setSecondNum(String secondNum) {
            this.第2次 = secondNum;
        }

        public String getAvgNum() {
            return 测点均值;
        }

        public void setAvgNum(String avgNum) {
            this.测点均值 = avgNum;
        }
    }

    /**
     * Static row type whose readings list starts empty, so getNumList is non-null until setNumList
     * is given null.
     */
    public static class typeInfo {
        private String 序号;
        private String 构件名称;
        private String 轴线;
        private String 设计值;
        private List<NumList> 仪器读数 = new ArrayList<>();

        public List<NumList> getNumList() {
            return 仪器读数;
        }

        /**
         * Replaces the list reference; the initial empty list is dropped, not filled.
         */
        public void setNumList(List<NumList> orig) {
            this.仪器读数 = orig;
        }

        public String getGjName() {
            return 构件名称;
        }

        public void setGjName(String gjName) {
            this.构件名称 = gjName;
        }

        public String getZXian() {
            return 轴线;
        }

        public void setZXian(String zXian) {
            this.轴线 = zXian;
        }

        public String getCountNum() {
            return 序号;
        }

        public void setCountNum(String countNum) {
            this.序号 = countNum;
        }

        public String getDesign() {
            return 设计值;
        }

        public void setDesign(String design) {
            this.设计值 = design;
        }
    }

    /**
     * Empty base type that lets one List<NumList> mix rows of one, two or three readings; reading
     * a value needs a cast to the matching subclass.
     */
    public static class NumList {
    }

    public static class NumListOne extends NumList {
        private String 检测1;

        public String getNumIndexOne() {
            return 检测1;
        }

        public void setNumIndexOne(String index) {
            this.检测1 = index;
        }
    }

    public static class NumListTwo extends NumList {
        private String 检测1;
        private String 检测2;

        public String getNumIndexOne() {
            return 检测1;
        }

        public void setNumIndexOne(String index) {
            this.检测1 = index;
        }

        public String getNumIndexTwo() {
            return 检测2;
        }

        public void setNumIndexTwo(String index) {
            this.检测2 = index;
        }
    }

    /**
     * Each subclass declares its own 检测 fields, since NumList shares none; this one holds three.
     */
    public static class NumListThree extends NumList {
        private String 检测1;
        private String 检测2;
        private String 检测3;

        public String getNumIndexOne() {
            return 检测1;
        }

        public void setNumIndexOne(String index) {
            this.检测1 = index;
        }

        public String getNumIndexTwo() {
            return 检测2;
        }

        public void setNumIndexTwo(String index) {
            this.检测2 = index;
        }

        public String getNumIndexThree() {
            return 检测3;
        }

        public void setNumIndexThree(String index) {
            this.检测3 = index;
        }
    }
}
