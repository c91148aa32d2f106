/*
 * Holds one pile test record and its per-channel sample data, as Gson builds it from the JSON
 * string given to dybUploadDataToWHYH. That method parses the string to check it and to hand this
 * object to the read listener, but it sends the original string, not a re-serialized copy of this
 * object. Gson matches JSON keys to these fields by their exact names, so the capitalized field
 * names are part of the data format.
 */
package hc.diyingbian.bean;

import java.util.List;

public class Bean_WHYH_DYBUploadData {

    /**
     * Field names must match the JSON keys letter for letter, leading capital included, so
     * renaming a field stops its key from being read. Keys missing from the JSON leave Strings
     * null and numbers zero.
     */
    private String BaseInfoId;
    private String PileNo;
    private String TestTime;
    private String ShangGangZheng;
    private String MachineId;
    /**
     * Numeric fields are primitives, so a missing key and an explicit 0 read the same. A
     * non-numeric JSON value makes fromJson throw, and dybUploadDataToWHYH catches that and
     * returns "3".
     */
    private float PileLength;
    private String PileDiameter;
    private float PileVelocity;
    private String ConcreteStrength;
    private String SerialNo;
    private int GpsIsValid;
    private double GpsLongitude;
    private double GpsLatitude;
    /**
     * One entry per channel. It is null when the JSON has no Channels key, so check it before
     * iterating.
     */
    private List<ChannelsBean> Channels;

    public String getBaseInfoId() {
        return BaseInfoId;
    }

    public void setBaseInfoId(String BaseInfoId) {
        this.BaseInfoId = BaseInfoId;
    }

    public String getPileNo() {
        return PileNo;
    }

    public void setPileNo(String pileNo) {
        PileNo = pileNo;
    }

    public String getTestTime() {
        return TestTime;
    }

    public void setTestTime(String testTime) {
        TestTime = testTime;
    }

    public float getPileLength() {
        return PileLength;
    }

    public void setPileLength(float pileLength) {
        PileLength = pileLength;
    }

    public String getPileDiameter() {
        return PileDiameter;
    }

    public void setPileDiameter(String pileDiameter) {
        PileDiameter = pileDiameter;
    }

    public float getPileVelocity() {
        return PileVelocity;
    }

    public void setPileVelocity(float pileVelocity) {
        PileVelocity = pileVelocity;
    }

    public String getConcreteStrength() {
        return ConcreteStrength;
    }

    public void setConcreteStrength(String concreteStrength) {
        ConcreteStrength = concreteStrength;
    }

    public String getShangGangZheng() {
        return ShangGangZheng;
    }

    public void setShangGangZheng(String shangGangZheng) {
        ShangGangZheng = shangGangZheng;
    }

    public String getMachineId() {
        return MachineId;
    }

    public void setMachineId(String machineId) {
        MachineId = machineId;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public int getGpsIsValid() {
        return GpsIsValid;
    }

    public void setGpsIsValid(int gpsIsValid) {
        GpsIsValid = gpsIsValid;
    }

    public double getGpsLongitude() {
        return GpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        GpsLongitude = gpsLongitude;
    }

    public double getGpsLatitude() {
        return GpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        GpsLatitude = gpsLatitude;
    }

    public List<ChannelsBean> getChannels() {
        return Channels;
    }

    public void setChannels(List<ChannelsBean> channels) {
        Channels = channels;
    }

    /**
     * Static nested class, so Gson can create channel entries without an enclosing
     * Bean_WHYH_DYBUploadData instance. Its fields follow the same exact-name key rule.
     */
    public static class ChannelsBean {
        /**
         * Each channel has its own BaseInfoId key, read separately from the outer record's field
         * of the same name. Nothing here checks that the two agree.
         */
        private String BaseInfoId;
        private int SignalType;
        private float SampleInterval;
        private int SampleGain;
        private int SampleLength;
        private float SensorSensitive;
        private int FilterFrequency;
        private int DataVersion;
        private String SampleTime;
        /**
         * The sample values arrive as one String in whatever form the sender used. This class
         * neither decodes it nor checks it against SampleLength.
         */
        private String ChannelData;

        public String getBaseInfoId() {
            return BaseInfoId;
        }

        public void setBaseInfoId(String BaseInfoId) {
            this.BaseInfoId = BaseInfoId;
        }

        public int getSignalType() {
            return SignalType;
        }

        public void setSignalType(int SignalType) {
            this.SignalType = SignalType;
        }

        public float getSampleInterval() {
            return SampleInterval;
        }

        public void setSampleInterval(float SampleInterval) {
            this.SampleInterval = SampleInterval;
        }

        public int getSampleGain() {
            return SampleGain;
        }

        public void setSampleGain(int SampleGain) {
            this.SampleGain = SampleGain;
        }

        public int getSampleLength() {
            return SampleLength;
        }

        public void setSampleLength(int SampleLength) {
            this.SampleLength = SampleLength;
        }

        public float getSensorSensitive() {
            return SensorSensitive;
        }

        public void setSensorSensitive(float SensorSensitive) {
            this.SensorSensitive = SensorSensitive;
        }

        public int getFilterFrequency() {
            return FilterFrequency;
        }

        public void setFilterFrequency(int FilterFrequency) {
            this.FilterFrequency = FilterFrequency;
        }

        public String getSampleTime() {
            return SampleTime;
        }

        public void setSampleTime(String SampleTime) {
            this.SampleTime = SampleTime;
        }

        public int getDataVersion() {
            return DataVersion;
        }

        public void setDataVersion(int dataVersion) {
            DataVersion = dataVersion;
        }

        public String getChannelData() {
            return ChannelData;
        }

        public void setChannelData(String ChannelData) {
            this.ChannelData = ChannelData;
        }
    }
}
