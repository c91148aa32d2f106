/*
 * Packs one LouBanGJInfo record into a fixed-layout byte array: GBK text fields at set offsets,
 * two single bytes, ten 4-byte numeric fields, a device code, and any raw test data appended at
 * the end. A single shared instance comes from getInstance, and getGjData is called once per
 * record. Each call allocates a new array, stores it in the instance field and returns it, so an
 * array returned earlier is not overwritten by later calls.
 */
package hc.louban.bean;

import hc.acommon.utils.Util_BytesTransUtil;

import java.io.UnsupportedEncodingException;

public class Bean_LBFileData {
    private static Bean_LBFileData mInstance;
    /**
     * Holds the array built by the latest getGjData call; it is replaced, not reused.
     */
    private byte[] strGjByteData=null;
    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static Bean_LBFileData getInstance(){
        if (mInstance==null) mInstance=new Bean_LBFileData();
        return mInstance;
    }

    /**
     * Layout: text at 0, 100, 200, 300 and 332; bytes at 356 and 357; ten 4-byte values from 360
     * to 396; a 4-byte device code at 400; test data from 404.
     */
    public byte[] getGjData(LouBanGJInfo mbean){
        try{
            // Null test data counts as length 0, so the array is exactly 404 bytes; with 50 bytes
            // of test data it is 454 bytes and they occupy 404–453.
            int testLen=0;
            if (mbean.getBArrTestData()!=null){
                testLen=mbean.getBArrTestData().length;
            }
            // A new Java array is zero-filled, so the unused tail of each text field and bytes
            // 358–359 stay 0.
            strGjByteData=new byte[404+testLen];
            // Each text field copies its full GBK encoding, so it must fit before the next offset:
            // 100 bytes for the first three fields, 32 for the device number and 24 for the test
            // time.
            System.arraycopy(mbean.getStrProjName().getBytes("GBK"),0,strGjByteData,0,mbean.getStrProjName().getBytes("GBK").length);
            System.arraycopy(mbean.getStrGjName().getBytes("GBK"),0,strGjByteData,100,mbean.getStrGjName().getBytes("GBK").length);
            System.arraycopy(mbean.getStrZhouXianNo().getBytes("GBK"),0,strGjByteData,200,mbean.getStrZhouXianNo().getBytes("GBK").length);
            System.arraycopy(mbean.getStrDevNo().getBytes("GBK"),0,strGjByteData,300,mbean.getStrDevNo().getBytes("GBK").length);
            System.arraycopy(mbean.getStrTestTime().getBytes("GBK"),0,strGjByteData,332,mbean.getStrTestTime().getBytes("GBK").length);
            strGjByteData[356]=mbean.getBCeLiangJiaoDu();
            strGjByteData[357]=(byte) mbean.getNGouJianHeGeFlag();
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
            // Writes 9 for device type "HD91" and 7 for any other value, including null.
            if ("HD91".equals(mbean.getStrDeviceType())) System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(9),0,strGjByteData,400,4);
            else System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(7),0,strGjByteData,400,4);
            if (testLen>0) System.arraycopy(mbean.getBArrTestData(),0,strGjByteData,404,testLen);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return strGjByteData;
    }
}
