package hc.huitan.bean;

import java.util.List;

/**
 * Component properties read from the address in a scanned QR code: key/value pairs such as "柱编号".
 */
public class Bean_ErWeiMaInfo_SCBJ {
    private List<PropertiesBean> properties;

    public List<PropertiesBean> getProperties() {
        return properties;
    }

    public void setProperties(List<PropertiesBean> properties) {
        this.properties = properties;
    }

    public static class PropertiesBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
