/*
 * Web service entry whose webserviceAxis2 ignores both arguments and returns an empty string.
 */
package hc.acommon.uploadwebservice;

import java.util.LinkedHashMap;

public class SayHiService {

    /**
     * webservice调用，目前始终返回空字符串
     */
    public String webserviceAxis2(String name, LinkedHashMap params) {

        return "";
    }
}
