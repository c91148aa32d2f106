/*
 * Keeps one shared holder for a loaded list of LouBanGJInfo records and the summary figures about
 * them, all as public fields that callers fill in; nothing here computes them. clearData empties
 * the list and resets the counts, rates and the two extreme values. It leaves fGJHeGeLv, nMaxHD,
 * nMinHD, nAvgHD, fHDBZC and nAllGJNum holding their last values.
 */
package hc.louban.bean;

import java.util.ArrayList;

public class Bean_LoadGJInfo {
    private static Bean_LoadGJInfo instance;
    public ArrayList<LouBanGJInfo> listAllGJ=new ArrayList<LouBanGJInfo>();
    public int nCeDianAllNum=0;//所有测点数量
    public int nCeDianHeGeCount=0;//合格测点数量
    public float fCeDianHeGeLv=0.0f;//测点合格率
    public float fGJHeGeLv=0.0f;//构件合格率
    public int nZPCChaoBianCount=0;//正偏差超标次数
    public int nFPCChaoBianCount=0;//负偏差超标次数
    public float fZPCChaoBianLV=0.0f;//正偏差超标率
    public float fFPCChaoBianLV=0.0f;//负偏差超标率

    public int nMaxHD=0;
    public int nMinHD=0;
    public int nAvgHD=0;
    public int nZPCMaxHD=0;
    public int nFPCMinHD=0;

    public float fHDBZC=0.0f;
    public int nAllGJNum=0;//所有构件数量

    /**
     * Creates the holder on first use; every caller then shares the same list and totals.
     */
    public static Bean_LoadGJInfo getInstance(){
        if (instance==null) instance=new Bean_LoadGJInfo();
        return instance;
    }

    public void clearData(){
        listAllGJ.clear();
        nCeDianAllNum=0;
        nCeDianHeGeCount=0;
        fCeDianHeGeLv=0.0f;
        nZPCChaoBianCount=0;
        nFPCChaoBianCount=0;
        fZPCChaoBianLV=0.0f;
        fFPCChaoBianLV=0.0f;
        nZPCMaxHD=0;
        nFPCMinHD=0;
    }
}
