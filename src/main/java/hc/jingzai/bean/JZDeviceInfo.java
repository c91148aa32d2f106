/*
 * Serializable record describing one device by id, name, number, registration code and user name,
 * built either empty or with all five values at once.
 */
package hc.jingzai.bean;

import java.io.Serializable;

public class JZDeviceInfo  implements Serializable{
    /**
     * A boxed Long, so it is null after the no-argument constructor, and unboxing getLDeviceId to
     * long then throws NullPointerException; the strings start as empty strings.
     */
    private Long   lDeviceId ;
    private String strDeviceName = "";
    private String strDeviceNum = "";
    private String strRegistCode = "";
    private String strUserName = "";

    public JZDeviceInfo() {
    }

    /**
     * Stores the arguments as given, so any nulls passed here replace the empty-string defaults.
     */
    public JZDeviceInfo(Long lDeviceId, String strDeviceName, String strDeviceNum, String strRegistCode, String strUserName) {
        this.lDeviceId = lDeviceId;
        this.strDeviceName = strDeviceName;
        this.strDeviceNum = strDeviceNum;
        this.strRegistCode = strRegistCode;
        this.strUserName = strUserName;
    }

    public String getStrUserName() {
        return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public String getStrRegistCode() {
        return strRegistCode;
    }

    public void setStrRegistCode(String strRegistCode) {
        this.strRegistCode = strRegistCode;
    }

    public String getStrDeviceNum() {
        return strDeviceNum;
    }

    public void setStrDeviceNum(String strDeviceNum) {
        this.strDeviceNum = strDeviceNum;
    }

    public String getStrDeviceName() {
        return strDeviceName;
    }

    public void setStrDeviceName(String strDeviceName) {
        this.strDeviceName = strDeviceName;
    }

    public Long getLDeviceId() {
        return lDeviceId;
    }

    public void setLDeviceId(Long lDeviceId) {
        this.lDeviceId = lDeviceId;
    }
}
