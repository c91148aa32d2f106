/*
 * Holds the connection settings for the socket server. Address, database type, name and
 * credentials are static and shared by every call, while each instance carries one operation's
 * server path, local path and binary parameter. The static helpers read the hc.server system
 * property on every call and use it to rewrite hard-coded hosts, ports and URLs.
 */
package hc.acommon.uploadsocket;

/**
 * 海创服务器连接配置。
 * IP、Port和登录信息是静态的，所有调用共用（调用方在每次上传前设置）；
 * 每次操作自己的文件路径和二进制数据放在实例里。
 */
public class ClasNetConfig {

    public static String IP = "203.0.113.10";   //服务器地址
    public static int Port = 2234;              //服务器端口
    public static int nServerType = 0;          //服务器数据库类型
    public static String strDbName = "hc_data"; //数据库名
    public static String strUserName = "";      //数据库用户名
    public static String strPwd = "";           //数据库密码

    public String strServerPath = "";           //要下载的文件在服务器上的路径(格式：文件夹\\文件名)
    public String strClientFilePath = "";       //本地存放路径
    public byte[] bData = null;                 //上传时SQL语句中?对应的二进制数据

    /**
     * 地址设置：系统属性 hc.server，格式 "主机[:端口]"，默认为空（本机的测试和启动命令设为 127.0.0.1）。
     * 代码里写定的地址（海创服务器的socket地址、Util_NetWorks的各个网址）在打开socket和发出HTTP请求时
     * 都换成这个主机；给了端口时端口也一起换掉。设为空字符串时按代码里写定的地址连接。
     */
    public static final String SERVER_SETTING = "hc.server";

    private static String getSetting() {
        return System.getProperty(SERVER_SETTING, "").trim();
    }

    /**
     * 按地址设置换掉主机
     */
    public static String getHost(String strHost) {
        String strSetting = getSetting();
        if (strSetting.isEmpty()) {
            return strHost;
        }
        // The last colon separates the port: a setting of box:9000 gives host box. Without a
        // colon, the whole setting is the host.
        int nIndex = strSetting.lastIndexOf(':');
        return nIndex < 0 ? strSetting : strSetting.substring(0, nIndex);
    }

    /**
     * 按地址设置换掉端口（设置里没有端口时不变）
     */
    public static int getPort(int nPort) {
        String strSetting = getSetting();
        int nIndex = strSetting.lastIndexOf(':');
        // An empty setting has no colon, so the port is left as it is. Text after the last colon
        // that is not a number makes parseInt throw NumberFormatException.
        return nIndex < 0 ? nPort : Integer.parseInt(strSetting.substring(nIndex + 1));
    }

    /**
     * 按地址设置换掉网址中的主机和端口，例如 http://203.0.113.10:8002/a 变为 http://127.0.0.1:8002/a
     */
    public static String getUrl(String strUrl) {
        java.net.URI uri = java.net.URI.create(strUrl);
        if (uri.getHost() == null || getSetting().isEmpty()) {
            return strUrl;
        }
        int nPort = getPort(uri.getPort());
        String strPort = nPort < 0 ? "" : ":" + nPort;
        String strRest = strUrl.substring(strUrl.indexOf("//") + 2);
        int nPath = strRest.indexOf('/');
        return uri.getScheme() + "://" + getHost(uri.getHost()) + strPort + (nPath < 0 ? "" : strRest.substring(nPath));
    }
}
