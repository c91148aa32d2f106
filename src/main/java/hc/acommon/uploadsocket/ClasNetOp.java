/*
 * Performs blocking request/response exchanges with the server over a new socket for each call:
 * downloading a file, executing SQL with one binary parameter, or running a query. Each public
 * operation builds a payload and passes it to exchange. exchange frames the payload with
 * makeFrame, sends it, checks the reply header and streams the reply data into a sink. The
 * operation then reports success or the failure message to its listener. The static m_bRun flag is
 * shared by all callers, and the polling reads check it for cancellation.
 */
package hc.acommon.uploadsocket;

import hc.acommon.server_net.Bean_SQLConfiguration;
import hc.acommon.server_net.Utl_Socket;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * 与海创服务器的socket操作：下载文件、执行SQL（带一个二进制参数）、查询。
 * 每个操作都阻塞到结束，返回前通过interfaceNetOpListener报告结果。
 * <p>
 * 帧格式与Manager_NetTime的获取时间帧相同（GBK）：
 * "HCA" + 7个字符的命令 + 4字节整帧长度(高字节在前) + 17个字符的设备号 + 1个字符的设备类型
 * + 4个字符的版本号 + 1字节校验(校验位记0时全帧字节之和加帧长再除以2) + 数据。
 * 命令：GETFILE 数据为服务器上的文件路径；QUERYDB/EXECSQL 数据为服务器类型、库名、用户名、密码、
 * SQL语句和?对应的二进制数据。字段都是4字节长度(高字节在前，-1表示空)加内容。
 * 服务器以同样的帧应答，命令不变，数据首字节0表示成功、其余为结果（文件内容，查询为行数、列数和
 * 各格的字段，执行为影响的行数）；首字节非0表示失败，其余为失败原因。
 */
public class ClasNetOp {

    /**
     * 操作进行中为true；调用方置为false即取消正在进行的操作
     */
    public static volatile boolean m_bRun = false;
    /**
     * 最近一次querySQL的结果，一行一个QueryResult，每列为文本的字节
     */
    public static List<QueryResult> mQueryResults = new ArrayList<>();

    public static final String CMD_GETFILE = "GETFILE";
    public static final String CMD_QUERYDB = "QUERYDB";
    public static final String CMD_EXECSQL = "EXECSQL";
    /**
     * Header layout: 10 bytes for "HCA" plus the command, 4 for the length, then 17, 1 and 4
     * device bytes and 1 checksum byte. The checksum therefore sits at index 36 and the data
     * starts at 37.
     */
    public static final int HEAD_LENGTH = 37;

    private static final int READ_STEP = 500;       //每次等待应答的时间，期间检查是否取消
    /**
     * With 500 ms per wait, a read gives up after 60 consecutive timeouts without data.
     */
    private static final int READ_TIMEOUT = 30000;  //无应答超时

    /**
     * 下载服务器上的文件cfg.strServerPath到本地cfg.strClientFilePath
     */
    public static void DownLoadFile(ClasNetConfig cfg, interfaceNetOpListener listener) {
        File file = new File(cfg.strClientFilePath);
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            OutputStream out = new FileOutputStream(file);
            try {
                ByteArrayOutputStream payload = new ByteArrayOutputStream();
                putField(new DataOutputStream(payload), cfg.strServerPath.getBytes("GBK"));
                exchange(ClasNetConfig.IP, ClasNetConfig.Port, CMD_GETFILE, new Bean_SQLConfiguration(),
                        payload.toByteArray(), out, listener);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A failed or cancelled download would otherwise leave a partial file behind, so the
            // file is deleted before the failure is reported.
            file.delete();
            listener.onFailure(e.getMessage());
            return;
        }
        listener.onSuccess();
    }

    /**
     * 执行一条SQL（通常是INSERT），语句中的?取cfg.bData
     */
    public static void UpLoadFile2Db(ClasNetConfig cfg, String sql, interfaceNetOpListener listener) {
        try {
            exchange(ClasNetConfig.IP, ClasNetConfig.Port, CMD_EXECSQL, new Bean_SQLConfiguration(),
                    sqlPayload(sql, cfg.bData), new ByteArrayOutputStream(), listener);
        } catch (IOException e) {
            listener.onFailure(e.getMessage());
            return;
        }
        listener.onSuccess();
    }

    /**
     * 查询，结果放在mQueryResults里
     */
    public static void querySQL(ClasNetConfig cfg, String sql, interfaceNetOpListener listener) {
        // Cleared before the request, so a failed query leaves an empty list instead of the
        // previous results.
        mQueryResults = new ArrayList<>();
        List<QueryResult> results = new ArrayList<>();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            exchange(ClasNetConfig.IP, ClasNetConfig.Port, CMD_QUERYDB, new Bean_SQLConfiguration(),
                    sqlPayload(sql, null), out, listener);
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(out.toByteArray()));
            // The reply data is a row count and a column count, each a 4-byte big-endian int,
            // followed by rows times cols length-prefixed cells in row order. Truncated data
            // raises EOFException, which takes the failure path.
            int nRows = in.readInt();
            int nCols = in.readInt();
            for (int i = 0; i < nRows; i++) {
                QueryResult row = new QueryResult();
                for (int j = 0; j < nCols; j++) {
                    byte[] cell = getField(in);
                    // A null cell (length -1) is stored as an empty array, so every row holds
                    // exactly nCols entries.
                    row.mResult.add(cell == null ? new byte[0] : cell);
                }
                results.add(row);
            }
        } catch (IOException e) {
            listener.onFailure(e.getMessage());
            return;
        }
        mQueryResults = results;
        listener.onSuccess();
    }

    /**
     * SQL命令的数据：服务器类型、库名、用户名、密码、语句、?对应的二进制数据
     */
    public static byte[] sqlPayload(String sql, byte[] blob) throws IOException {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(payload);
        // The field order must match what the server reads: the server type as a plain int, then
        // database, user, password, SQL and blob, each with a length prefix. A null string or blob
        // is sent as length -1.
        out.writeInt(ClasNetConfig.nServerType);
        putField(out, ClasNetConfig.strDbName == null ? null : ClasNetConfig.strDbName.getBytes("GBK"));
        putField(out, ClasNetConfig.strUserName == null ? null : ClasNetConfig.strUserName.getBytes("GBK"));
        putField(out, ClasNetConfig.strPwd == null ? null : ClasNetConfig.strPwd.getBytes("GBK"));
        putField(out, sql.getBytes("GBK"));
        putField(out, blob);
        return payload.toByteArray();
    }

    /**
     * 发一帧命令并读应答，成功时把应答结果写入sink（边读边写，每写一块报告一次进度），
     * 失败、取消或超时抛出IOException（信息为原因）
     */
    public static void exchange(String ip, int port, String cmd, Bean_SQLConfiguration dev, byte[] payload,
                                OutputStream sink, interfaceNetOpListener listener) throws IOException {
        // Set before connecting so that a cancel, which clears the flag, is seen by the polling
        // reads. The finally block clears it again whatever the outcome.
        m_bRun = true;
        Utl_Socket socket = new Utl_Socket(ip, port);
        try {
            socket.writeData(makeFrame(cmd, dev, payload));
            // The short socket timeout wakes each blocked read every 500 ms, so read can check for
            // cancellation and add up the total wait.
            socket.setReadTimeout(READ_STEP);
            byte[] head = new byte[HEAD_LENGTH + 1];
            readFully(socket, head, head.length);
            // The first 10 bytes of the reply must repeat "HCA" and the same command; anything
            // else is rejected.
            if (!new String(head, 0, 10, "GBK").equals("HCA" + cmd)) {
                throw new IOException("服务器应答有误");
            }
            // This is the big-endian frame length minus the 38 bytes already read, i.e. the number
            // of bytes still to come. A frame length of 138 leaves 100.
            long total = (((head[10] & 0xFFL) << 24) | ((head[11] & 0xFF) << 16) | ((head[12] & 0xFF) << 8)
                    | (head[13] & 0xFF)) - head.length;
            // A non-zero status byte means the remaining bytes are a GBK failure text, which
            // becomes the exception message.
            if (head[HEAD_LENGTH] != 0) {
                byte[] message = new byte[(int) total];
                readFully(socket, message, message.length);
                throw new IOException(new String(message, "GBK"));
            }
            byte[] buffer = new byte[8192];
            long current = 0;
            while (current < total) {
                // Never asks for more than the remaining count, so a reply is not read past its
                // own frame length.
                int n = read(socket, buffer, 0, (int) Math.min(buffer.length, total - current));
                sink.write(buffer, 0, n);
                current += n;
                if (listener != null) {
                    listener.onLoading(total, current);
                }
            }
        } finally {
            socket.closeSocket();
            m_bRun = false;
        }
    }

    private static byte[] makeFrame(String cmd, Bean_SQLConfiguration dev, byte[] payload) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(("HCA" + cmd).getBytes("GBK"));
        // Four zero bytes reserve the length field, which is filled in below once the full size is
        // known.
        out.write(new byte[4]);
        out.write(fixed(dev.strDevID, 17));
        out.write(fixed(dev.strDevType, 1));
        out.write(fixed(dev.strDevVer, 4));
        out.write(0);
        out.write(payload);
        byte[] frame = out.toByteArray();
        int nLength = frame.length;
        // The length is written big-endian before the sum is taken, so the checksum also covers
        // the length bytes. For example, 37 header bytes plus a 20-byte payload give 0,0,0,57. The
        // checksum byte is still zero at this point and adds nothing.
        frame[10] = (byte) (nLength >> 24);
        frame[11] = (byte) (nLength >> 16);
        frame[12] = (byte) (nLength >> 8);
        frame[13] = (byte) nLength;
        long nSum = 0;
        for (byte b : frame) {
            nSum += b & 0xFF;
        }
        // The bytes are summed as unsigned values, the frame length is added, the total is halved,
        // and only the low 8 bits are kept.
        frame[36] = (byte) ((nSum + nLength) / 2);
        return frame;
    }

    /**
     * 按GBK取字节，截断或以空格补足到nLength个字节
     */
    private static byte[] fixed(String str, int nLength) throws IOException {
        byte[] result = new byte[nLength];
        // Pads with spaces: "AB" with nLength 4 gives 'A','B',' ',' '. Longer text is cut off at
        // nLength bytes.
        java.util.Arrays.fill(result, (byte) ' ');
        byte[] bytes = str.getBytes("GBK");
        System.arraycopy(bytes, 0, result, 0, Math.min(bytes.length, nLength));
        return result;
    }

    private static void putField(DataOutputStream out, byte[] field) throws IOException {
        if (field == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(field.length);
        out.write(field);
    }

    private static byte[] getField(DataInputStream in) throws IOException {
        int nLength = in.readInt();
        // Any negative length reads back as null, which keeps it distinct from an empty field of
        // length 0. A stream that ends early makes readFully throw EOFException.
        if (nLength < 0) {
            return null;
        }
        byte[] field = new byte[nLength];
        in.readFully(field);
        return field;
    }

    private static void readFully(Utl_Socket socket, byte[] buffer, int nLength) throws IOException {
        int nRead = 0;
        while (nRead < nLength) {
            // Each call to read returns at least one byte or throws, so the loop ends after
            // nLength bytes or on an exception.
            nRead += read(socket, buffer, nRead, nLength - nRead);
        }
    }

    /**
     * 读一块应答；等待应答时检查m_bRun，被清除即取消（应答已到的不取消：更新检查启动下载后即清除m_bRun）
     */
    private static int read(Utl_Socket socket, byte[] buffer, int offset, int count) throws IOException {
        // nWait counts only the timeouts within this one call, so the 30-second limit applies to
        // each silent gap, not to the whole transfer.
        int nWait = 0;
        while (true) {
            try {
                int n = socket.readResult(buffer, offset, count);
                if (n < 0) {
                    throw new IOException("服务器断开了连接");
                }
                return n;
            } catch (SocketTimeoutException e) {
                if (!m_bRun) {
                    throw new IOException("已取消");
                }
                nWait += READ_STEP;
                if (nWait >= READ_TIMEOUT) {
                    throw new IOException("服务器无应答");
                }
            }
        }
    }
}
