/*
 * Sends the selected rebound-test records to a server, one worker thread per batch, over short
 * socket connections. run takes the address from the ServerInfo, then UpLoadGJ walks the list. For
 * each selected record it sends two site pictures through sendHCPic, split into packets of up to
 * 800 bytes, then one data frame from sendHCData whose body is built by initHCSendData. Both frame
 * types put big-endian lengths from getBytes in the header and end in an additive checksum, and
 * the server's reply must contain "Hello". An accepted record is marked as uploaded in the
 * database and reported through the callback, while the static stop flag set by closeUploadThread
 * is polled between steps.
 */
package hc.huitan.upload;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.util.Log;

import hc.acommon.bean.ServerInfo;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetOp;
import hc.acommon.utils.SocketUtils;
import hc.acommon.utils.Util_BytesTransUtil;
import hc.huitan.bean.Bean_HuiTanInfo;
import hc.huitan.bean.Bean_HuiTanTanHuaInfo;
import hc.huitan.bean.HuiTanGJInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 上传线程：在单独的线程中上传数据
 */
public class Thread_UploadHTToLY extends Thread {

    /**
     * Shared by all instances; run clears it on start, so a stop requested before a thread starts
     * is lost once that thread begins.
     */
    private static volatile boolean bUploadThreadFinish = false;
    /**
     * Overwritten by run with the ServerInfo values before any connection is made.
     */
    public String m_strIP = "203.0.113.10";
    public int m_nPort = 2234;

    private Context m_Context;
    private DaoUtils m_HtDaoUtils;
    private final ServerInfo m_ServerInfo;
    /**
     * Replaced by a fresh connection for every frame and every retry, and closed after each reply
     * is read.
     */
    private SocketUtils m_SocketUtils;
    private UploadCallBack mUploadCallBackListener;
    /**
     * Records to send; only those with bSelect set are uploaded, in list order.
     */
    private ArrayList<HuiTanGJInfo> m_UpLoadDatalist;

    //这个是已经封装好的上传对象
    public Thread_UploadHTToLY(Context context, ArrayList<HuiTanGJInfo> uploadDatalist, ServerInfo serverInfo) {
        this.m_Context = context;
        this.m_UpLoadDatalist = uploadDatalist;
        this.m_ServerInfo = serverInfo;
        // Used only to store the uploaded status after a record's data frame is accepted.
        this.m_HtDaoUtils = DaoUtils.getSingleTon();
    }

    /**
     * Optional; when it is null, results are simply not reported.
     */
    public void setUploadCallBack(UploadCallBack uploadCallBack) {
        this.mUploadCallBackListener = uploadCallBack;
    }

    /**
     * The flag is static, so closing stops every upload thread of this class. It is checked
     * between records, after the data frame, and before a picture packet is sent again.
     */
    public void closeUploadThread(){
        bUploadThreadFinish = true;
        ClasNetOp.m_bRun = false;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Cleared here so that a stop left over from an earlier upload does not end this one
            // at once.
            bUploadThreadFinish = false;
            m_strIP = m_ServerInfo.getStrIp();
            m_nPort = m_ServerInfo.getNPort();

            // Any exception escaping the upload, such as a NumberFormatException from a malformed
            // device number, is reported as one failure through the callback.
            UpLoadGJ();
        } catch (Exception e) {
            e.printStackTrace();
            if (mUploadCallBackListener != null) {
                mUploadCallBackListener.uploadResult(false);
            }
        }
    }

    /**
     * 上传选中的数据到服务器
     */
    private void UpLoadGJ() {
        // Stops at the first rejected data frame, so later records stay unsent and get no
        // callback.
        for(int i=0;i<m_UpLoadDatalist.size();i++){
            HuiTanGJInfo htDataInfo = m_UpLoadDatalist.get(i);
            if (!htDataInfo.bSelect) {//未选择的数据
                continue;
            }

            //用户强制中断了
            if (bUploadThreadFinish) {
                break;
            }

            //用户选择这个数据，进行上传中.........
            boolean bRslt = true;

            //第一步传输两个现场上下拍的照片
            sendHCPic(htDataInfo, htDataInfo.getStrPicAdress1(), (byte) 0x03);
            sendHCPic(htDataInfo, htDataInfo.getStrPicAdress2(), (byte) 0x03);

            //第二步传输机构、仪器和试验的基本数据
            bRslt = sendHCData(htDataInfo, (byte) 0x01);

            //用户强制中断了
            if (bUploadThreadFinish) {
                break;
            }

            htDataInfo.bSelect = true;

            // Status 2 is written to the record and saved, then the callback is told once for this
            // record.
            if (bRslt) {//上传成功：更新数据库的上传状态
                htDataInfo.setNUpLoadStatu(2);
                m_HtDaoUtils.updateHTGjInfo(htDataInfo);
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(true);
                }
            } else {
                if (mUploadCallBackListener != null) {
                    mUploadCallBackListener.uploadResult(false);
                }
                break;
            }
        }//for_end
    }

    /**
     * Reads the whole file into memory, then sends it in slices of up to 800 bytes, each in its
     * own frame on its own connection after a one-second pause. Returns false for an empty path, a
     * read error or a stop. Otherwise it returns true, even when a reply lacks "Hello" and the
     * remaining packets are skipped.
     */
    private boolean sendHCPic(HuiTanGJInfo gjInfo, String strFileName, byte bImageType) {
        byte[] recvBuf = new byte[1024];
        if (strFileName == null || strFileName == "" || strFileName.length() == 0) return false;
        /**
         * 第一步：
         * 读取图片
         */
        File mFile = new File(strFileName);
        int nImageLen = 0;
        byte[] imageFilebyte = null;
        try (FileInputStream fis = new FileInputStream(mFile)) {
            imageFilebyte = new byte[fis.available()];
            fis.read(imageFilebyte);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        nImageLen = imageFilebyte.length;
        int nPackSize = 800;
        // Example: 2000 bytes gives 2000/800+1 = 3 packets of 800, 800 and 400 bytes. An exact
        // multiple such as 1600 also gives 3, and the last one carries no image bytes.
        int nPackCount = nImageLen / nPackSize + 1;
        int nPackIndex = 0;
        //获取系统时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String strSysTime = dateFormat.format(curDate);
        byte[] strTime = strSysTime.getBytes();
        while (nPackIndex < nPackCount) {
            m_SocketUtils = new SocketUtils(m_strIP, m_nPort);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            /************************************************************************************************
             * 第二步：组包发送
             * 设置报头
             */
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            byte[] realData;
            // Takes a full 800-byte slice while more than 800 bytes remain from this packet's
            // start; otherwise it takes the tail up to the end of the file.
            if (nImageLen - nPackIndex * nPackSize > nPackSize) {
                realData = Arrays.copyOfRange(imageFilebyte, nPackIndex * nPackSize, nPackIndex * nPackSize + nPackSize);
            } else {
                realData = Arrays.copyOfRange(imageFilebyte, nPackIndex * nPackSize, imageFilebyte.length);
            }

            // Frame layout: 124 header bytes, then the slice, then one checksum byte at the end.
            byte[] SendBaoData = new byte[realData.length + 125];
            SendBaoData[0] = 72;//头
            SendBaoData[1] = 67;
            SendBaoData[2] = 0x14;//报文类型
            // getBytes returns the low byte first, so writing index 1 and then index 0 puts the
            // high byte first. For example, a 925-byte frame (800+125) is 0x039D, sent as 0x03
            // then 0x9D.
            byte[] bLen = getBytes((short) SendBaoData.length);//报文长度：2个字节 -- 高位在前
            //帧有效数据
            SendBaoData[3] = bLen[1];
            SendBaoData[4] = bLen[0];
            //通信编号："HT225TC"
            SendBaoData[5] = 72;
            SendBaoData[6] = 84;
            SendBaoData[7] = 50;
            SendBaoData[8] = 50;
            SendBaoData[9] = 53;
            SendBaoData[10] = 84;
            SendBaoData[11] = 67;
            //仪器编号:11个字节
            String strDevNo = gjInfo.getStrDevNo();
            char ch;
            // The device number is cut or zero-padded to 11 bytes. Each char is narrowed to a
            // byte, so only single-byte characters keep their value.
            for (int i = 0; i < 11; i++) {
                if (i < strDevNo.length()) {
                    ch = strDevNo.charAt(i);
                    SendBaoData[i + 12] = (byte) ch;
                } else {
                    SendBaoData[i + 12] = (byte) 0;
                }
            }
            //照片类型：1个字节
            SendBaoData[23] = bImageType;//01：试验照片 02：养护照片  03：现场照片  其他：备用
            //构件名称或编号20字节
            byte[] bGjNo = null;
            try {
                if (gjInfo.getStrGjName().isEmpty()) {//空：使用构件编号
                    bGjNo = gjInfo.getStrGjNo().getBytes("GBK");
                } else {
                    bGjNo = gjInfo.getStrGjName().getBytes("GBK");
                }
            } catch (UnsupportedEncodingException exception) {
                exception.printStackTrace();
            }
            // Copies up to 20 GBK bytes of the name or number as they are and zero-pads the rest.
            for (int i = 0; i < 20; i++) {
                if (i < bGjNo.length) {
                    SendBaoData[24 + i] = bGjNo[i];
                } else {
                    SendBaoData[24 + i] = (byte) 0;
                }
            }
            //委托编号50个字节
            byte[] bWeiTuoNo = null;
            try {
                bWeiTuoNo = gjInfo.getStrWeiTuoNO().getBytes("GBK");
            } catch (UnsupportedEncodingException exception) {
                exception.printStackTrace();
            }
            for (int i = 0; i < 50; i++) {
                if (i < bWeiTuoNo.length) {
                    SendBaoData[44 + i] = bWeiTuoNo[i];
                } else {
                    SendBaoData[44 + i] = (byte) 0;
                }
            }
            //文件类型一直：HCHC：4个字节
            SendBaoData[94] = 72;//H
            SendBaoData[95] = 67;//C
            SendBaoData[96] = 72;//H
            SendBaoData[97] = 67;//C
            // HC12345678 获取编号5678
            String strGqNo = strDevNo.substring(strDevNo.length() - 4);
            //仪器编号：4个字节 用仪器编号后4位
            SendBaoData[98] = (byte) strGqNo.charAt(0);
            SendBaoData[99] = (byte) strGqNo.charAt(1);
            SendBaoData[100] = (byte) strGqNo.charAt(2);
            SendBaoData[101] = (byte) strGqNo.charAt(3);
            //文件形成时间：102-115 为14个字节  --时间格式：20210423140929
            for (int i = 0; i < 14; i++) {
                SendBaoData[102 + i] = strTime[i];
            }
            //文件数据长度(4个字节 高字节在前 低字节在后)
            int nZiJiLen = imageFilebyte.length;
            byte[] bFileDataLen = null;
            bFileDataLen = Util_BytesTransUtil.getInstance().getBytes(nZiJiLen);
            SendBaoData[116] = bFileDataLen[3];
            SendBaoData[117] = bFileDataLen[2];
            SendBaoData[118] = bFileDataLen[1];
            SendBaoData[119] = bFileDataLen[0];
            //图片分包序号2个字节 高字节在前 低字节在后
            nPackIndex++;
            byte[] bPackIndex = getBytes((short) nPackIndex);
            SendBaoData[120] = bPackIndex[1];
            SendBaoData[121] = bPackIndex[0];
            //图片总包数2个字节 高字节在前 低字节在后
            byte[] bPackCount = getBytes((short) nPackCount);
            SendBaoData[122] = bPackCount[1];
            SendBaoData[123] = bPackCount[0];
            System.arraycopy(realData, 0, SendBaoData, 124, realData.length);//拷贝数据
            //最后一个字节为校验和
            int num = 0;
            for (int i = 0; i < SendBaoData.length - 1; i++) {
                num += SendBaoData[i];
            }
            SendBaoData[SendBaoData.length - 1] = (byte) num;

            boolean bHaveInfo = true;
            int nResult = 0;
            // Only a reply of positive length or a stop ends this loop. Otherwise the same frame is
            // resent on a new connection after one second, with no retry limit.
            while (bHaveInfo) {//接收到有效的信息
                // Write, read and close all use the same connection. When no reply comes, a new
                // connection is made before the next write.
                m_SocketUtils.writeData(SendBaoData);
                nResult = m_SocketUtils.readResult(recvBuf);
                m_SocketUtils.close();
                if (nResult > 0) {
                    bHaveInfo = false;
                } else {
                    Log.i("main", "-1");
                    //用户强制中断了
                    if (bUploadThreadFinish) {
                        return false;
                    }
                    //接收不到东西，则重新连接一次
                    m_SocketUtils = new SocketUtils(m_strIP, m_nPort);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    bHaveInfo = true;
                }
            }
            // nResult is positive here, so only the bytes actually read are decoded, with the
            // platform charset.
            String str = new String(recvBuf, 0, nResult);        //将获取的字节数组转化为字符串获取返回信息

            //判断服务器返回告知上传结果，失败则停止发送后续分包
            if (!str.contains("Hello")) {
                break;
            }
        }
        return true;
    }

    /**
     * Sends one frame holding the record's measurement body from initHCSendData, on a single
     * connection with no retry. Returns true only when a reply is read and contains "Hello". A
     * negative read or any other reply returns false, which makes UpLoadGJ stop.
     */
    private boolean sendHCData(HuiTanGJInfo htDataInfo, byte bRptType) {
        byte[] recvBuf = new byte[1024];
        byte[] bDataRead = initHCSendData(htDataInfo);
        //获取系统时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String strSysTime = dateFormat.format(curDate);
        byte[] strTime = strSysTime.getBytes();
        m_SocketUtils = new SocketUtils(m_strIP, m_nPort);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        /************************************************************************************************
         * 第二步：组包发送
         * 设置报头
         */
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Layout: 102 header bytes, then the body, then zeros up to the last byte, which holds the
        // checksum. The array uses the same +125 as picture frames, so 23 zero bytes follow the
        // body.
        byte[] SendBaoData = new byte[bDataRead.length + 125];
        SendBaoData[0] = 72;//头
        SendBaoData[1] = 67;
        Log.e("Alex回弹", "长度" + SendBaoData[3] + "---" + SendBaoData[4]);
        SendBaoData[2] = 0x14;//报文类型
        byte[] bLen = getBytes((short) SendBaoData.length);//报文长度：2个字节 -- 高位在前
        //帧有效数据
        SendBaoData[3] = bLen[1];
        SendBaoData[4] = bLen[0];
        //通信编号："HT225TC"
        SendBaoData[5] = 72;//H
        SendBaoData[6] = 84;//T
        SendBaoData[7] = 50;
        SendBaoData[8] = 50;
        SendBaoData[9] = 53;
        SendBaoData[10] = 84;
        SendBaoData[11] = 67;//C
        //仪器编号:11个字节
        String strDevNo = htDataInfo.getStrDevNo();
        char ch;
        for (int i = 0; i < 11; i++) {
            if (i < strDevNo.length()) {
                ch = strDevNo.charAt(i);
                SendBaoData[i + 12] = (byte) ch;
            } else {
                SendBaoData[i + 12] = (byte) 0;
            }
        }
        //报文数据类型：1个字节
        SendBaoData[23] = bRptType;
        //构件名称或编号20字节
        byte[] bGjNo = null;
        try {
            if (htDataInfo.getStrGjName().isEmpty()) {//空：使用构件编号
                bGjNo = htDataInfo.getStrGjNo().getBytes("GBK");
                Log.e("Alex回弹Nova", "构件名" + htDataInfo.getStrGjNo());
            } else {
                bGjNo = htDataInfo.getStrGjName().getBytes("GBK");
                Log.e("Alex回弹Nova", "构件名-" + htDataInfo.getStrGjName());
            }
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();
        }
        //上面字符串汉字问题：避免截断半个汉字
        if (bGjNo.length > 19) {

            //统计前20个字节中汉字字节的个数
            int count = 0;
            for (int i = 0; i < 20; i++) {
                if (bGjNo[i] < 0) {
                    count++;
                }
            }

            if (bGjNo[19] < 0 && count % 2 == 0) {
                bGjNo[18] = (byte)0;
            }

            else{
                bGjNo[19] = (byte) 0;
            }
        }
        for (int i = 0; i < 20; i++) {
            if (i < bGjNo.length) {
                SendBaoData[24 + i] = bGjNo[i];
            } else {
                SendBaoData[24 + i] = (byte) 0;
            }
        }
        //委托编号50个字节
        byte[] bWeiTuoNo = null;
        try {
            bWeiTuoNo = htDataInfo.getStrWeiTuoNO().getBytes("GBK");
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();
        }
        for (int i = 0; i < 50; i++) {
            if (i < bWeiTuoNo.length) {
                SendBaoData[44 + i] = bWeiTuoNo[i];
            } else {
                SendBaoData[44 + i] = (byte) 0;
            }
        }
        Log.e("Alex回弹Nova", "位置" + 54 + "开始发送HCHC");
        //文件类型：4个字节
        SendBaoData[94] = 0x48;//H
        SendBaoData[95] = 0x43;//C
        SendBaoData[96] = 0x48;//H
        SendBaoData[97] = 0x43;//C
        // HC12345678 获取编号5678
        String strGqNo = strDevNo.substring(strDevNo.length() - 4);
        //仪器编号：4个字节
        Log.e("Alex回弹Nova", "位置" + 98 + "开始发送仪器编号");
        SendBaoData[98] = (byte) strGqNo.charAt(0);
        SendBaoData[99] = (byte) strGqNo.charAt(1);
        SendBaoData[100] = (byte) strGqNo.charAt(2);
        SendBaoData[101] = (byte) strGqNo.charAt(3);
        Log.e("Alex回弹Nova", "位置" + 102 + "开始发送仪器回弹数据");
        // The body starts right after the four device digits, at byte 102; the picture frame's
        // time, length and packet fields have no counterpart here.
        System.arraycopy(bDataRead, 0, SendBaoData, 102, bDataRead.length);//拷贝数据

        //最后一个字节为校验和
        int num = 0;
        for (int i = 0; i < SendBaoData.length - 1; i++) {
            num += SendBaoData[i];
        }
        Log.e("Alex回弹Nova", "位置" + (SendBaoData.length - 1) + "开始发送最后一个字节");
        SendBaoData[SendBaoData.length - 1] = (byte) num;

        m_SocketUtils.writeData(SendBaoData);
        int nResult = m_SocketUtils.readResult(recvBuf);
        m_SocketUtils.close();
        if (nResult < 0) {
            return false;
        } else {
            String str = new String(recvBuf, 0, nResult);        //将获取的字节数组转化为字符串获取返回信息
            //判断服务器返回告知上传结果
            if (str.contains("Hello")) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds the body as 68 fixed bytes plus 32 bytes per test zone. It holds the device model and
     * serial, component fields, dates, carbonation values from byte 36, and each zone's 16 rebound
     * bytes. Example: 10 zones give 4 + 12*32 = 388 bytes. Bytes not set stay zero.
     */
    public byte[] initHCSendData(HuiTanGJInfo mInfo) {
        // 总的数据：4 + (测区数 + 2) * 32
        byte[] sendData = new byte[4 + (mInfo.getBCeQuNum() + 2) * 32];

        //测试日期 数据库类型字符串
        short nYear, nMon, MDay;

        //仪器生产编号
        //1.仪器型号 2个字节
        byte[] ret = getBytes(Short.valueOf(mInfo.getStrDevNo().substring(3, 7)));
        sendData[0] = ret[1];
        sendData[1] = ret[0];

        //2.GP段 3.SQ段 2个字节
        short GPSQ = (short) ((mInfo.getStrDevNo().charAt(2) - 50) * 10000 + Integer.valueOf(mInfo.getStrDevNo().substring(7)));
        ret = getBytes(GPSQ);
        sendData[2] = ret[1];
        sendData[3] = ret[0];

        //4.BT段 8个字节
        byte[] pBT;
        try {
            // For example, id 42 becomes GJ000042, exactly 8 bytes at 28-35. Ids of seven or more
            // digits are cut to their first 8 bytes.
            pBT = String.format("GJ%06d", mInfo.getLGjId()).getBytes("GBK");
            if (pBT.length > 8) {//大于8只取前8个字节
                System.arraycopy(pBT, 0, sendData, 28, 8);
            } else {
                System.arraycopy(pBT, 0, sendData, 28, pBT.length);//拷贝数据
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reads year, month and day from positions 2-3, 5-6 and 8-9 and packs each as BCD. For
        // example, year 21 becomes (2<<4)+1 = 0x21. Strings of 10 or fewer characters leave bytes
        // 25-27 zero.
        if (mInfo.getStrTestTime().length() > 10) {//有数据
            nYear = Short.valueOf(mInfo.getStrTestTime().substring(2, 4));
            sendData[25] = (byte) ((nYear / 10 << 4) + nYear % 10);

            nMon = Short.valueOf(mInfo.getStrTestTime().substring(5, 7));
            sendData[26] = (byte) ((nMon / 10 << 4) + nMon % 10);

            MDay = Short.valueOf(mInfo.getStrTestTime().substring(8, 10));
            sendData[27] = (byte) ((MDay / 10 << 4) + MDay % 10);
        }


        //仪器试验标定日期
        if (mInfo.getStrJZTime().length() > 10) {
            nYear = Short.valueOf(mInfo.getStrJZTime().substring(2, 4));
            sendData[91] = (byte) ((nYear / 10 << 4) + nYear % 10);

            nMon = Short.valueOf(mInfo.getStrJZTime().substring(5, 7));
            sendData[92] = (byte) ((nMon / 10 << 4) + nMon % 10);

            MDay = Short.valueOf(mInfo.getStrJZTime().substring(8, 10));
            sendData[93] = (byte) ((MDay / 10 << 4) + MDay % 10);
        }

        //环境参数
        sendData[94] = mInfo.getBShiDu();
        sendData[95] = mInfo.getBQingJieDu();

        //构件信息
        sendData[6] = mInfo.getBCeQuNum();
        sendData[53] = mInfo.getBSheJiQiangDu();
        // Only the lowest bit is kept, at byte 10.
        byte byteVal = (byte) (mInfo.getBBengSong() & 0xFF);
        sendData[10] = (byte) (byteVal & 0x01);//是否分布泵送
        sendData[12] = mInfo.getBJiaoDu();
        sendData[14] = mInfo.getBCeMian();
        //曲线测强参数
        switch (mInfo.getBQuXian()) {
            case 0x0A://A
                sendData[16] = 0x0C;//对应于上传标准的值
                break;

            case 0x0B://B
                sendData[16] = 0x0D;
                break;

            case 0x0C://C
                sendData[16] = 0x0E;
                break;

            case 0x0D://D
                sendData[16] = 0x0F;
                break;

            case 0x0E://E
                sendData[16] = 0x10;
                break;

            case 0x0F://F
                sendData[16] = 0x11;
                break;

            case 0x10://G
                sendData[16] = 0x12;
                break;

            default:
                sendData[16] = mInfo.getBQuXian();
                break;
        }

        //=========拼接碳化数据
        HuiTanGJInfo.getInstance().setBArrTanHuaData(mInfo.getBArrTanHuaData());
        Bean_HuiTanTanHuaInfo.getInstance().paseTanHuaData(mInfo.getBPaseTanHua4());//把原始数据解析到Bean层级
        List<Bean_HuiTanTanHuaInfo> m_TanHuaInfoList = Bean_HuiTanTanHuaInfo.getInstance().getTaHuaDataList();
        List<byte[]> byRltList = new ArrayList<byte[]>();
        for (int i = 0; i < m_TanHuaInfoList.size(); i++) {
            float f = m_TanHuaInfoList.get(i).fTanHuaAvg;
            // Values below -0.0001 are written as 88. Others are multiplied by 10 and truncated,
            // so 2.35 becomes 23 at byte 36+i, and averages above 12.7 wrap in the byte cast.
            if (f < -0.0001) {
                sendData[36 + i] = 88;
            } else {
                //  值是小数
                float a = f * 10;
                sendData[36 + i] = (byte) a;
                Log.e("Alex回弹Nova", "索引" + (36 + i) + "碳化值--" + a);
            }
        }

        //回弹值
        HuiTanGJInfo.getInstance().setBValidCeQu(mInfo.getBValidCeQu());
        Bean_HuiTanInfo.getInstance().paseHuiTanData(mInfo.getBArrHuiTanData());
        List<Bean_HuiTanInfo> m_HTInfoList = Bean_HuiTanInfo.getInstance().getHTDataList();

        // nIndex is advanced before each copy, so zone i lands at 68 + 32*i, starting with 68 for
        // the first zone.
        int nIndex = 36;
        Log.e("Alex回弹Nova", "开始位置-" + (nIndex + 32));
        for (int i = 0; i < m_HTInfoList.size(); i++) {
            nIndex += 32;
            byte[] bDestHT = m_HTInfoList.get(i).bArrHuiTan;
            System.arraycopy(bDestHT, 0, sendData, nIndex, 16);//拷贝数据
        }
        return sendData;
    }

    /**
     * Splits into little-endian order: buf[0] is the low byte and buf[1] the high. For example,
     * 0x1234 gives {0x34, 0x12}. Callers write index 1 first to send it big-endian.
     */
    public byte[] getBytes(short s) {
        byte[] buf = new byte[2];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) (s & 0x00ff);
            s >>= 8;
        }
        return buf;
    }
}
