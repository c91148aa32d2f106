/*
 * Wraps one blocking TCP connection that is opened in the constructor, with host and port first
 * passed through ClasNetConfig's address override. A failed connect is not thrown; its message is
 * stored and the streams stay null. Every later setReadTimeout, writeData or readResult then
 * raises an IOException carrying that stored message.
 */
package hc.acommon.server_net;

import hc.acommon.uploadsocket.ClasNetConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 与海创服务器的一条TCP连接。构造时即连接（地址按地址设置换成本机），
 * 连接失败不抛出，之后的writeData/readResult抛出IOException。
 */
public class Utl_Socket {
	private static final int CONNECT_TIMEOUT = 5000;

	public InputStream m_InputStream;
	private OutputStream m_OutputStream;
	private Socket m_Socket;
	private String m_strError = "";

	public Utl_Socket(String ip, int port) {
		try {
			m_Socket = new Socket();
			// The connect attempt gives up after CONNECT_TIMEOUT milliseconds.
			m_Socket.connect(new InetSocketAddress(ClasNetConfig.getHost(ip), ClasNetConfig.getPort(port)), CONNECT_TIMEOUT);
			m_InputStream = m_Socket.getInputStream();
			m_OutputStream = m_Socket.getOutputStream();
		} catch (Exception e) {
			m_strError = "连接服务器失败：" + e.getMessage();
			closeSocket();
		}
	}

	/**
	 * 读等待的超时（毫秒），超时后readResult抛出SocketTimeoutException
	 */
	public void setReadTimeout(int nMillis) throws IOException {
		checkConnected();
		m_Socket.setSoTimeout(nMillis);
	}

	public void writeData(byte[] data) throws IOException {
		checkConnected();
		m_OutputStream.write(data);
		m_OutputStream.flush();
	}

	/**
	 * 最多读count个字节到buffer的offset处，返回读到的字节数，连接已关闭时返回-1
	 */
	public int readResult(byte[] buffer, int offset, int count) throws IOException {
		checkConnected();
		// Blocks until data arrives, the stream ends, or the timeout set by setReadTimeout
		// expires.
		return m_InputStream.read(buffer, offset, count);
	}

	public void closeSocket() {
		try {
			if (m_Socket != null) {
				m_Socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void checkConnected() throws IOException {
		// The input stream is assigned only after a successful connect, so a null stream marks a
		// failed connection.
		if (m_InputStream == null) {
			throw new IOException(m_strError);
		}
	}
}
