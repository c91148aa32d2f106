/*
 * Builds the upload form of a LouBanGJInfo record. It has the same text, flag and 4-byte numeric
 * fields as Bean_LBFileData, but in a 500-byte header where the device number and test time start
 * at 305 and 334, the two single bytes sit at 358 and 359, and the device code is one byte. A
 * shared instance from getInstance produces a fresh array on each getGjData call.
 */
package hc.louban.bean;

import hc.acommon.utils.Util_BytesTransUtil;

import java.io.UnsupportedEncodingException;

public class Bean_LBUploadData {
    private static Bean_LBUploadData mInstance;
    /**
     * Replaced by every getGjData call, so it holds only the latest result.
     */
    private byte[] strGjByteData=null;
    public static Bean_LBUploadData getInstance(){
        if (mInstance==null) mInstance=new Bean_LBUploadData();
        return mInstance;
    }

    /**
     * Raw test data starts at 500, so a record with 20 test bytes yields a 520-byte array, and
     * null test data yields exactly 500 bytes.
     */
    public byte[] getGjData(LouBanGJInfo mbean){
        try{
            int testLen=0;
            if (mbean.getBArrTestData()!=null){
                testLen=mbean.getBArrTestData().length;
            }
            // Zero-filled on creation, so bytes 401–499 and the unused ends of the text fields
            // remain 0.
            strGjByteData=new byte[500+testLen];
            // Text must encode within its slot: 100 bytes each for the first three fields, 29 for
            // the device number (305–333) and 24 for the test time (334–357).
            System.arraycopy(mbean.getStrProjName().getBytes("GBK"),0,strGjByteData,0,mbean.getStrProjName().getBytes("GBK").length);
            System.arraycopy(mbean.getStrGjName().getBytes("GBK"),0,strGjByteData,100,mbean.getStrGjName().getBytes("GBK").length);
            System.arraycopy(mbean.getStrZhouXianNo().getBytes("GBK"),0,strGjByteData,200,mbean.getStrZhouXianNo().getBytes("GBK").length);
            System.arraycopy(mbean.getStrDevNo().getBytes("GBK"),0,strGjByteData,305,mbean.getStrDevNo().getBytes("GBK").length);
            System.arraycopy(mbean.getStrTestTime().getBytes("GBK"),0,strGjByteData,334,mbean.getStrTestTime().getBytes("GBK").length);
            strGjByteData[358]=mbean.getBCeLiangJiaoDu();
            strGjByteData[359]=(byte) mbean.getNGouJianHeGeFlag();
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mbean.getNMaxHD()),0,strGjByteData,360,4);
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mbean.getNMinHD()),0,strGjByteData,364,4);
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mbean.getNAvgHD()),0,strGjByteData,368,4);
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mbean.getNCeDianHeGeCount()),0,strGjByteData,372,4);
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mbean.getFCeDianHeGeLv()),0,strGjByteData,376,4);
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mbean.getNCeDianNum()),0,strGjByteData,380,4);
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mbean.getNZhengPianCha()),0,strGjByteData,384,4);
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mbean.getNFuPianCha()),0,strGjByteData,388,4);
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mbean.getNGJType()),0,strGjByteData,392,4);
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(mbean.getNSheJiHD()),0,strGjByteData,396,4);
            // Unlike the file layout, the device code here is a single byte: 9 for "HD91", 7 for
            // anything else.
            if ("HD91".equals(mbean.getStrDeviceType())) strGjByteData[400]=9;
            else  strGjByteData[400]=7;
            if (testLen>0) System.arraycopy(mbean.getBArrTestData(),0,strGjByteData,500,testLen);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return strGjByteData;
    }
}
