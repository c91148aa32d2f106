/*
 * Describes one server endpoint, with id, location, name, IP text, port and a selection flag, plus
 * a lazily created shared instance built the same way as the pile bean; unlike that bean it is not
 * Serializable.
 */
package hc.jingzai.bean;

/**
 * 静载服务器bean
 */

public class JZServerInfo {
    private static JZServerInfo instance;
    public static synchronized JZServerInfo getInstance() {
        if (instance == null) {
            instance = new JZServerInfo();
        }
        return instance;
    }

    /**
     * Defaults mark an unset entry: id -1, empty strings, port -1, which lies outside the TCP
     * range 0-65535, and not selected; the no-argument constructor keeps them.
     */
    private Long lServerId = -1l;
    private String strServerLoc = "";
    private String strServerName = "";
    private String strIp = "";
    private int nPort = -1;
    private boolean bSelect = false;

    /**
     * Overwrites every default, including with null for the Long id or any string.
     */
    public JZServerInfo(Long lServerId, String strServerLoc, String strServerName, String strIp, int nPort, boolean bSelect) {
        this.lServerId = lServerId;
        this.strServerLoc = strServerLoc;
        this.strServerName = strServerName;
        this.strIp = strIp;
        this.nPort = nPort;
        this.bSelect = bSelect;
    }
    public JZServerInfo() {
    }

    public boolean getBSelect() { return bSelect; }

    public void setBSelect(boolean bSelect) { this.bSelect = bSelect; }

    public int getNPort() { return nPort; }

    public void setNPort(int nPort) { this.nPort = nPort; }

    public String getStrIp() { return strIp; }

    public void setStrIp(String strIp) { this.strIp = strIp; }

    public String getStrServerName() { return strServerName; }

    public void setStrServerName(String strServerName) { this.strServerName = strServerName; }

    public Long getLServerId() { return lServerId; }

    public void setLServerId(Long lServerId) { this.lServerId = lServerId; }

    public String getStrServerLoc() { return strServerLoc; }

    public void setStrServerLoc(String strServerLoc) { this.strServerLoc = strServerLoc; }

}
