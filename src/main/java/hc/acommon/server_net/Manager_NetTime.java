/*
 * Asks a server for its time over a socket and returns it as "20yy-MM-dd HH:mm:ss", or an empty
 * string on failure. getNetTime keeps the configuration that initGetTimeSend reads, then repeats
 * netTimeVisit, which fills a static buffer and result shared by all calls.
 */
package hc.acommon.server_net;

public class Manager_NetTime {
	private static String mStrNetTime = "";// 网络时间
	private static Bean_SQLConfiguration mConfiguration;
	private static boolean m_bRun = true;
	static byte[] m_ArrRead = new byte[1024];

	/**
	 * 获取网络时间
	 */
	public static String getNetTime(Bean_SQLConfiguration configuration) {
		mConfiguration = configuration;
		m_bRun = true;
		int iCount = 0;
		// Stops after three empty results or once a visit yields a string; returns "" if none did.
		while (iCount < 3 && m_bRun) {
			netTimeVisit();
			if (mStrNetTime.equals("")) {
				iCount++;
				continue;
			}
			m_bRun = false;
		}
		return mStrNetTime;
	}

	/**
	 * 网络访问
	 */
	private static void netTimeVisit() {
		int EmptyCount = 0;
		int iReadCount = 0;
		byte[] ArrBak;
		int iCount = 0;
		Utl_Socket mUtl_Socket = new Utl_Socket(Bean_Info.IP, Bean_Info.Port);
		try {
			mUtl_Socket.writeData(initGetTimeSend());
			Thread.sleep(50);
			// Polls every 50 ms and appends whatever is available; 60 empty polls in a row, about
			// three seconds of silence, end the reply.
			for (;;) {
				if (EmptyCount == 60) {
					break;
				}
				if (!m_bRun) {
					break;
				}
				iCount = mUtl_Socket.m_InputStream.available();
				if (iCount == 0) {
					EmptyCount++;
					Thread.sleep(50);
					continue;
				} else {
					EmptyCount = 0;
					iReadCount += mUtl_Socket.readResult(m_ArrRead,
							iReadCount, iCount);
				}
			}
			mUtl_Socket.closeSocket();
			if (iReadCount == 0) {
				mStrNetTime = "";
				return;
			}
			if (iReadCount == 5) {
				ArrBak = new byte[5];
				System.arraycopy(m_ArrRead, 0, ArrBak, 0, 5);
				String strBak = new String(ArrBak);
				if (strBak.equals("NULL ")) {
					mStrNetTime = "";
					return;
				}
			}
			// Each byte holds two decimal digits, tens in the high nibble: 0x23 gives 2*10+3 = 23.
			// Bytes 11 down to 5 give year, month, day, hour, minute and second.
			mStrNetTime = String.format(
					"20%02d-%02d-%02d %02d:%02d:%02d",
					(m_ArrRead[11] >> 4) * 10 + (m_ArrRead[11] & 0x0f),
					(m_ArrRead[9] >> 4) * 10 + (m_ArrRead[9] & 0x0f),
					(m_ArrRead[8] >> 4) * 10 + (m_ArrRead[8] & 0x0f),
					(m_ArrRead[7] >> 4) * 10 + (m_ArrRead[7] & 0x0f),
					(m_ArrRead[6] >> 4) * 10 + (m_ArrRead[6] & 0x0f),
					(m_ArrRead[5] >> 4) * 10 + (m_ArrRead[5] & 0x0f));
		} catch (Exception e) {
			mUtl_Socket.closeSocket();
			mStrNetTime = "";
			e.printStackTrace();
		}
	}

	/**
	 * 初始化获取网络时间协议
	 */
	private static byte[] initGetTimeSend() {
		byte[] ArrSend = null;
		try {
			ArrSend = ("HCAGETTIME" + "XXXX" + mConfiguration.strDevID
					+ mConfiguration.strDevType + mConfiguration.strDevVer
					+ "X").getBytes("gbk");
			byte[] ArrBak = Utl_Byte.getBytes(ArrSend.length);
			// The length replaces the XXXX placeholder in bytes 10-13 in the reverse order of
			// getBytes, highest byte first.
			ArrSend[10] = ArrBak[3];
			ArrSend[11] = ArrBak[2];
			ArrSend[12] = ArrBak[1];
			ArrSend[13] = ArrBak[0];
			// Cleared first so the old character does not enter the checksum, which is then half
			// of the byte sum plus the length.
			ArrSend[36] = (byte) 0;
			int iSum = 0;
			for (int i = 0; i < ArrSend.length; i++) {
				iSum += ArrSend[i] & 0xFF;
			}
			ArrSend[36] = (byte) ((iSum + ArrSend.length) / 2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ArrSend;
	}

}
