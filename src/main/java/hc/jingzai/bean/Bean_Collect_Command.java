/*
 * Holds the live command and status state of one collection run. It keeps eight-channel
 * displacement arrays, a status message with its colour and voice codes, pressure and level-load
 * values, per-level count and timing values, and a set of start, pause, collect, manual and
 * parameter-ready flags. Each field is private and is reached through a getter and usually a
 * setter, with no checks on values. The two arrays are exposed only through getters that return
 * the array itself, so callers change the contents in place. The status text is the one field with
 * logic: setReceiveInfo can either replace it or append to it.
 */
package hc.jingzai.bean;

import java.io.Serializable;

public class Bean_Collect_Command implements Serializable {
    /**
     * Fixed at eight slots, indices 0 to 7. It has no setter, so its getter hands out this same
     * array and every caller writes through that shared reference.
     */
    private double [] TiaoBiaoTDWeiYi = new double[8];
    /**
     * Same shape and sharing as the array above, with a separate array, so writes to one never
     * show in the other.
     */
    private double[] BeforeTiaoBiaoTDWeiYi = new double[8];
    /**
     * Initial status text, which getReceiveInfo returns until the first setReceiveInfo call
     * replaces it or appends to it.
     */
    private String ReceiveInfo = "正在初始化，请再次尝试";
    /**
     * Starts at -1 and changes only through setReceiveInfoVoice; setReceiveInfo does not touch it.
     */
    private int ReceiveInfoVoice = -1;
    private double jiaYaValue = 0;
    private double BenJiHeZai = 0;
    private int CurJiBie = 0;
    private int BenJiCollectNum = 0;                    //本级采集数量
    private long BenJiCollectTime = 0L;                 // 本级采集时间  毫秒为单位
    private long BenJiCollectStartTime = 0L;            // 本级开始采集时间  毫秒为单位
    private int CollectTimeJianGeNidx = 0;              //采集时间间隔
    /**
     * The text and short forms of the remaining time are independent fields, so setting one does
     * not update the other.
     */
    private String ResidueTime = "";                    //剩余时间
    private short nResidueTime = 0;               //剩余时间
    /**
     * The text form and the long form of the last read time are separate fields, read by
     * getLastReadTime and getLastReadTimeLong; callers must set both if both are used.
     */
    private String LastReadTime = "";
    private long nLastReadTime = 0L;
    private int YouBengStart = 0; // 油泵启动状态
    private long YouBengStartTime = 0L; // 油泵启动时间

    //启动流程
    private int JiaZaiOrXieZai = 3;                     // 1加载  2卸载也就是升压卸压  3停止
    private int XieZaiCmd = 0;                          //0无 1卸载点点头命令 2卸载点点头+卸载命令
    private boolean isStart = false;               //开始搞，停止搞
    private boolean isPause = false;               //暂停搞
    private boolean isCanCollect = false;               //能采集数据吗

    private boolean isCollectParSet = false;          //采集参数获取完毕了吗
    private boolean isHandCollect = false;              //手动采集
    private boolean isHandAddNext = false;              //手动加载，进入下级
    private boolean isTiaoWeiYi = false;                //调位移


    /**
     * Written by setReceiveInfo on every call, so a message update always overwrites any colour
     * set earlier through setReceiveInfoColor.
     */
    private int ReceiveInfoColor=0;
    private int CurXunHuan = 1;                         // 第几循环

    /**
     * Kept as a short, so callers narrowing a larger count must keep it within -32768 to 32767.
     */
    public short getnResidueTime()
    {
        return nResidueTime;
    }
    public void setnResidueTime(short na)
    {
        nResidueTime = na;
    }

    /**
     * Returns the live array rather than a copy, so edits made by the caller change this bean's
     * state.
     */
    public double[] getBeforeTiaoBiaoTDWeiYi() {
        return BeforeTiaoBiaoTDWeiYi;
    }

    public boolean isTiaoWeiYi() {
        return isTiaoWeiYi;
    }

    public void setTiaoWeiYi(boolean tiaoWeiYi) {
        isTiaoWeiYi = tiaoWeiYi;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean isCollectParSet() {
        return isCollectParSet;
    }

    public void setCollectParSet(boolean collectParSet) {
        isCollectParSet = collectParSet;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public int getXieZaiCmd() {
        return XieZaiCmd;
    }

    public void setXieZaiCmd(int xieZaiCmd) {
        XieZaiCmd = xieZaiCmd;
    }

    public int getReceiveInfoColor() {
        return ReceiveInfoColor;
    }

    public void setReceiveInfoColor(int receiveInfoColor) {
        ReceiveInfoColor = receiveInfoColor;
    }

    public long getYouBengStartTime() {
        return YouBengStartTime;
    }

    public void setYouBengStartTime(long youBengStartTime) {
        YouBengStartTime = youBengStartTime;
    }

    public double[] getTiaoBiaoTDWeiYi() {
        return TiaoBiaoTDWeiYi;
    }

    public boolean isHandAddNext() {
        return isHandAddNext;
    }

    public void setHandAddNext(boolean handAddNext) {
        isHandAddNext = handAddNext;
    }

    public int getYouBengStart() {
        return YouBengStart;
    }

    public void setYouBengStart(int youBengStart) {
        YouBengStart = youBengStart;
    }

    public long getBenJiCollectStartTime() {
        return BenJiCollectStartTime;
    }

    public void setBenJiCollectStartTime(long benJiCollectStartTime) {
        BenJiCollectStartTime = benJiCollectStartTime;
    }

    public long getBenJiCollectTime() {
        return BenJiCollectTime;
    }

    public void setBenJiCollectTime(long benJiCollectTime) {
        BenJiCollectTime = benJiCollectTime;
    }

    public int getCollectTimeJianGeNidx() {
        return CollectTimeJianGeNidx;
    }

    public void setCollectTimeJianGeNidx(int collectTimeJianGeNidx) {
        CollectTimeJianGeNidx = collectTimeJianGeNidx;
    }

    public boolean isHandCollect() {
        return isHandCollect;
    }

    public void setHandCollect(boolean handCollect) {
        isHandCollect = handCollect;
    }

    public int getJiaZaiOrXieZai() {
        return JiaZaiOrXieZai;
    }

    public void setJiaZaiOrXieZai(int jiaZaiOrXieZai) {
        JiaZaiOrXieZai = jiaZaiOrXieZai;
    }

    /**
     * Reads the numeric last-read-time field, which is separate from the string returned by
     * getLastReadTime.
     */
    public long getLastReadTimeLong()
    {
        return nLastReadTime;
    }
    public void setLastReadTimeLong(long na)
    {
        nLastReadTime = na;
    }
    public boolean isStart() {
        return isStart;
    }

    public boolean isCanCollect() {
        return isCanCollect;
    }

    public void setCanCollect(boolean canCollect) {
        isCanCollect = canCollect;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public double getJiaYaValue() {
        return jiaYaValue;
    }

    public void setJiaYaValue(double jiaYaValue) {
        this.jiaYaValue = jiaYaValue;
    }

    public double getBenJiHeZai() {
        return BenJiHeZai;
    }

    public void setBenJiHeZai(double benJiHeZai) {
        BenJiHeZai = benJiHeZai;
    }

    public int getCurJiBie() {
        return CurJiBie;
    }

    public void setCurJiBie(int curJiBie) {
        CurJiBie = curJiBie;
    }

    public int getBenJiCollectNum() {
        return BenJiCollectNum;
    }

    public void setBenJiCollectNum(int benJiCollectNum) {
        BenJiCollectNum = benJiCollectNum;
    }

    public String getResidueTime() {
        return ResidueTime;
    }

    public void setResidueTime(String residueTime) {
        ResidueTime = residueTime;
    }

    public String getLastReadTime() {
        return LastReadTime;
    }

    public void setLastReadTime(String lastReadTime) {
        LastReadTime = lastReadTime;
    }

    public String getReceiveInfo() {
        return ReceiveInfo;
    }

    /**
     * The colour is set before the branch, so it changes on both paths. With isadd true the text
     * is concatenated: if the current text is "A" and receiveInfo is "B", the result is "AB", and
     * repeated calls keep growing it. With isadd false the text is replaced outright. A null
     * receiveInfo becomes the text "null" when appended, but is stored as null when replacing.
     */
    public void setReceiveInfo(String receiveInfo,boolean isadd, int ncolor) {
        ReceiveInfoColor=ncolor;
        if(isadd)
            ReceiveInfo += receiveInfo;
        else
        ReceiveInfo = receiveInfo;
    }

    /**
     * Returns the last code stored by setReceiveInfoVoice, or -1 if it was never set.
     */
    public int getReceiveInfoVoice() {
        return ReceiveInfoVoice;
    }

    public void setReceiveInfoVoice(int receiveInfoVoice) {
        ReceiveInfoVoice = receiveInfoVoice;
    }

}
