/*
 * Runs one SQL statement on the server at Bean_Info's host and port. The statement, its blob
 * parameter and the frame header's device fields all come from the configuration, and the work is
 * handed to ClasNetOp.exchange as an EXECSQL frame.
 */
package hc.acommon.server_net;

import hc.acommon.uploadsocket.ClasNetOp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 在海创服务器（Bean_Info的地址）上执行SQL，帧格式见ClasNetOp。
 */
public class Manager_Db {

	/**
	 * 执行configuration.strSQL（其中的?取configuration.arrBlob），阻塞到结束，返回前通过listener报告结果
	 */
	public static void execSQL(Bean_SQLConfiguration configuration, OnNetWorkListener listener) {
		try {
			// The reply data goes into a buffer that is thrown away, and no progress listener is
			// passed, so the caller only learns whether the call succeeded and, if not, the
			// failure message.
			ClasNetOp.exchange(Bean_Info.IP, Bean_Info.Port, ClasNetOp.CMD_EXECSQL, configuration,
					ClasNetOp.sqlPayload(configuration.strSQL, configuration.arrBlob), new ByteArrayOutputStream(), null);
		} catch (IOException e) {
			listener.onFailure(e.getMessage());
			return;
		}
		listener.onSuccess();
	}
}
