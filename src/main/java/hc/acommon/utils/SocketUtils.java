/*
 * Wraps one blocking TCP connection that reports errors through return values rather than
 * exceptions. On any failure it logs the error, closes the socket and sets it to null, and every
 * later call then returns false or -1 at once. Host and port pass through the ClasNetConfig
 * override, and both the connect and the read have 10-second timeouts.
 */
package hc.acommon.utils;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import hc.acommon.uploadsocket.ClasNetConfig;
import java.net.Socket;

/**
 * 一条 TCP 连接：创建时连接服务器，writeData 发送，readResult 读取应答，用完后 close 关闭。
 * 需在子线程中使用。
 */
public class SocketUtils {

    private static final String TAG = "SocketUtils";
    /** 连接超时（毫秒） */
    private static final int CONNECT_TIMEOUT = 10000;
    /** 读应答超时（毫秒） */
    private static final int READ_TIMEOUT = 10000;

    private Socket mSocket;

    public SocketUtils(String strIP, int nPort) {
        try {
            mSocket = new Socket();
            mSocket.connect(new InetSocketAddress(ClasNetConfig.getHost(strIP), ClasNetConfig.getPort(nPort)), CONNECT_TIMEOUT);
            // The read timeout makes readResult give up after 10 s of silence instead of blocking
            // forever.
            mSocket.setSoTimeout(READ_TIMEOUT);
        } catch (IOException e) {
            Log.e(TAG, "连接失败 " + strIP + ":" + nPort, e);
            close();
        }
    }

    /** 发送数据，成功返回 true */
    public boolean writeData(byte[] data) {
        if (mSocket == null) {
            return false;
        }
        try {
            OutputStream os = mSocket.getOutputStream();
            os.write(data);
            os.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "发送失败", e);
            close();
            return false;
        }
    }

    /**
     * 读一次应答到 recvBuf，返回读到的字节数；未连接、超时或连接已断开时返回 -1。
     */
    public int readResult(byte[] recvBuf) {
        if (mSocket == null) {
            return -1;
        }
        try {
            InputStream is = mSocket.getInputStream();
            // Returns whatever a single read delivers, which may be only part of a reply. A normal
            // end of stream also returns -1, and in that case the socket stays open.
            return is.read(recvBuf);
        } catch (IOException e) {
            Log.e(TAG, "接收失败", e);
            close();
            return -1;
        }
    }

    public void close() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mSocket = null;
        }
    }
}
