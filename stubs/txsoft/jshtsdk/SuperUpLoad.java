package txsoft.jshtsdk;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import hc.acommon.uploadsocket.ClasNetConfig;

/**
 * Stand-in for the Jiangsu provincial station's upload SDK (txsoft.jshtsdk.SuperUpLoad), which is
 * on no package registry. It posts what it is given (unit number, record text, check code) as a
 * form to http://ip:port/ of the server the caller sets (host and port as the address setting,
 * ClasNetConfig, replaces them), and reports whether the server answered
 * HTTP 200.
 */
public class SuperUpLoad {
    private String strUrl;

    public void setServer(String strIp, int nPort) {
        strUrl = "http://" + ClasNetConfig.getHost(strIp) + ":" + ClasNetConfig.getPort(nPort) + "/";
    }

    public boolean isUploadData(String strDanWeiNo, String strData, String strCheckCode) {
        if (strUrl == null) {
            return false;
        }
        HttpURLConnection conn = null;
        try {
            String strBody = "danweino=" + URLEncoder.encode(String.valueOf(strDanWeiNo), "UTF-8")
                    + "&data=" + URLEncoder.encode(String.valueOf(strData), "UTF-8")
                    + "&checkcode=" + URLEncoder.encode(String.valueOf(strCheckCode), "UTF-8");
            conn = (HttpURLConnection) new URL(strUrl).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write(strBody.getBytes("UTF-8"));
            os.close();
            return conn.getResponseCode() == 200;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
