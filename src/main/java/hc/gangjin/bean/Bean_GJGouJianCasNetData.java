/*
 * Builds one byte array from the header fields of a GangJinGJInfo, two image files and the test
 * data. Both images are read through Util_File, and each image length and the test-data length are
 * rounded up to a multiple of four. A 464-byte header is written first: bytes 0-251 follow the
 * offsets of Bean_GJFileData.getGjDatas, then come a 200-byte note, the two padded image lengths
 * and the count of images present. The point image, the second image and the test data then follow
 * back to back, each in its padded slot. Access goes through a lazily created singleton, and each
 * call allocates a new array.
 */
package hc.gangjin.bean;

import hc.acommon.utils.Util_BytesTransUtil;
import hc.acommon.utils.Util_File;

import java.io.UnsupportedEncodingException;

public class Bean_GJGouJianCasNetData {
    /**
     * Reassigned on each call to the array being built and returned.
     */
    private byte[] strGjByteData = null;

    private static Bean_GJGouJianCasNetData mInstance;

    public static Bean_GJGouJianCasNetData getInstance() {
        if (mInstance == null)
            mInstance = new Bean_GJGouJianCasNetData();
        return mInstance;
    }

    /**
     * @param gangJinGJInfo：钢筋基本信息
     */
    public byte[] getGjData(String pointImagePath,String grapImagePath, GangJinGJInfo gangJinGJInfo) {

        // All work sits in one try; if GBK is unsupported the catch is reached at the
        // device-number copy, so only the data type and version are set and every later byte,
        // including images and data, stays zero.
        try {
            byte[] vBytes;

            byte[] pointImageBytes = Util_File.getInstance().imageToByteArray(pointImagePath);
            byte[] grapImageBytes = Util_File.getInstance().imageToByteArray(grapImagePath);

            // A null image counts as length 0 and is then left out of the output.
            int ptlen=0;
            if (pointImageBytes!=null){
                ptlen = pointImageBytes.length;
            }

            // Rounds up to a multiple of four, e.g. 998 becomes 1000; the second image and the
            // test data are padded the same way.
            if (ptlen%4!=0) {
                ptlen=ptlen+(4-ptlen%4);
            }

            int graplen=0;
            if (grapImageBytes!=null){
                graplen = grapImageBytes.length;
            }

            if (graplen%4!=0) {
                graplen=graplen+(4-graplen%4);
            }



            // The test data has no null check, unlike the images, so a null array throws
            // NullPointerException, which the catch does not handle.
            byte[] bGjData = gangJinGJInfo.getBTestData();
            int knum=bGjData.length;
            if (knum%4!=0) {
                knum=knum+(4-knum%4);
            }



            // 464-byte header, then both images and the test data
            strGjByteData = new byte[464+ptlen+graplen+knum];

            // Size example: images of 998 and 0 bytes with 10 data bytes give 464 + 1000 + 0 + 12
            // = 1476. Byte 1 is never written.
            strGjByteData[0] =gangJinGJInfo.getNDataType();
            vBytes = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNVervisons());
            System.arraycopy(vBytes,0,strGjByteData,2,2);
            System.arraycopy(gangJinGJInfo.getStrDevNo().getBytes("GBK"), 0, strGjByteData,
                    4, gangJinGJInfo.getStrDevNo().getBytes("GBK").length);
            System.arraycopy(gangJinGJInfo.getStrGjNo().getBytes("GBK"), 0, strGjByteData,
                    16, gangJinGJInfo.getStrGjNo().getBytes("GBK").length);
            System.arraycopy(gangJinGJInfo.getStrGjName().getBytes("GBK"), 0, strGjByteData,
                    64, gangJinGJInfo.getStrGjName().getBytes("GBK").length);
            System.arraycopy(gangJinGJInfo.getStrUpdateTime().getBytes("GBK"), 0, strGjByteData,
                    164, gangJinGJInfo.getStrUpdateTime().getBytes("GBK").length);
            // Offsets at 208-211 are written only for version 102 and stay zero otherwise.
            if(gangJinGJInfo.getNVervisons()==102) {
                byte[] bxPoint = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getX_OFFSET());
                System.arraycopy(bxPoint, 0, strGjByteData, 208, 2);
                byte[] byPoint = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getY_OFFSET());
                System.arraycopy(byPoint, 0, strGjByteData, 210, 2);
            }
            strGjByteData[212] =gangJinGJInfo.getNGJType();
            strGjByteData[213] =gangJinGJInfo.getNDeviationP();
            strGjByteData[214] =gangJinGJInfo.getNDeviationN();
            strGjByteData[215] =gangJinGJInfo.getNZhiJing1();
            strGjByteData[216] =gangJinGJInfo.getNZhiJing2();
            byte[] ball = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNXShejiGap());
            System.arraycopy(ball, 0, strGjByteData, 220, 2);
            byte[] bxShejiGapy = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNYShejiGap());
            System.arraycopy(bxShejiGapy, 0, strGjByteData, 222, 2);
            byte[] bshejiHoudu = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNXShejiHouDu());
            System.arraycopy(bshejiHoudu, 0, strGjByteData, 224, 2);
            byte[] bshejiHoudu2 = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNYShejiHouDu());
            System.arraycopy(bshejiHoudu2, 0, strGjByteData, 226, 2);
            byte[] bpinghouduX = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNHouDuAvgX());
            System.arraycopy(bpinghouduX, 0, strGjByteData, 228, 2);
            byte[] bxhouduMin = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNXHouDuMin());
            System.arraycopy(bxhouduMin, 0, strGjByteData, 230, 2);
            byte[] bxhouduMax = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNXHouDuMax());
            System.arraycopy(bxhouduMax, 0, strGjByteData, 232, 2);
            byte[] bpinghouduY = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNHouDuAvgY());
            System.arraycopy(bpinghouduY, 0, strGjByteData, 234, 2);
            byte[] byhouduMin = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNYHouDuMin());
            System.arraycopy(byhouduMin, 0, strGjByteData, 236, 2);
            byte[] byhouduMax = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNYHouDuMax());
            System.arraycopy(byhouduMax, 0, strGjByteData, 238, 2);

            // The saved point count is written as given, not halved as in
            // Bean_GJFileData.getGjDatas, and bytes 217-219 stay zero because this layout has no
            // data-length field.
            byte[] bcundianshu = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNSaveDotCnt());
            System.arraycopy(bcundianshu, 0, strGjByteData, 240, 2);
            byte[] bhegehoudu = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNHeGeHouDuCnt());
            System.arraycopy(bhegehoudu, 0, strGjByteData, 242, 2);
            byte[] bgjgeshu = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getNGangJingNumber());
            System.arraycopy(bgjgeshu, 0, strGjByteData, 244, 2);
            strGjByteData[246] =gangJinGJInfo.getNBildingNo();
            strGjByteData[247] =gangJinGJInfo.getNFloor();
            byte[] bzhijing3 = Util_BytesTransUtil.getInstance().getBytes(gangJinGJInfo.getIZhiJing3());
            System.arraycopy(bzhijing3, 0, strGjByteData, 248, 4);
            // The note at 252 has 200 bytes before the image-length fields at 452.
            System.arraycopy(gangJinGJInfo.getStrNote().getBytes("GBK"), 0, strGjByteData,
                    252, gangJinGJInfo.getStrNote().getBytes("GBK").length);
            // Both stored lengths are the padded ones, matching the space each image block takes
            // in the array.
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(ptlen),0,strGjByteData,452,4);
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(graplen),0,strGjByteData,456,4);
            // filelen is a one-based cursor: starting at 465 with the -1 in each copy puts the
            // first block at offset 464, right after the header.
            int filelen = 465;
            // number of images present
            int count=0;
            // The count is 0, 1 or 2 and is based on padded length, which is zero only for a
            // missing or empty image.
            if (ptlen!=0){
                count+=1;
            }
            if (graplen!=0){
                count+=1;
            }
            System.arraycopy(Util_BytesTransUtil.getInstance().getBytes(count),0,strGjByteData,456+4,4);
            if (ptlen!=0){
                // Example: a 998-byte point image fills 464-1461, bytes 1462-1463 stay zero, and
                // filelen moves to 1465, so the next block starts at 1464.
                System.arraycopy(pointImageBytes, 0, strGjByteData, filelen-1, pointImageBytes.length);
                filelen = filelen+ptlen;
            }
            if (graplen!=0){
                System.arraycopy(grapImageBytes, 0, strGjByteData, filelen-1, grapImageBytes.length);
                filelen = filelen+graplen;
            }
            // The test data lands after whichever images were written, and starts at 464 when
            // there are none.
            System.arraycopy(bGjData, 0, strGjByteData, filelen-1, bGjData.length);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return strGjByteData;
    }

}
