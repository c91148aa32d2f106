/*
 * Stand-in for the company's (海创) server, which the app reaches through
 * hc.acommon.uploadsocket.ClasNetOp and hc.acommon.server_net (Manager_Db, Manager_NetTime).
 * It speaks the same frames on a TCP port of this machine ("HCA" + 7-character command,
 * 4-byte big-endian frame length, 17-character device id, 1-character type, 4-character version,
 * checksum byte, data; GBK; see ClasNetOp), runs the SQL it is sent on an embedded H2 database
 * whose schema hc_data holds the tables the app's SQL names, binds the uploaded bytes to the "?",
 * returns query rows, and serves files for GETFILE from a folder.
 *
 * Start: mvn -q exec:java -Dexec.mainClass=hc.stub.server.Stub_CompanyServer [-Dexec.args="port folder"]
 * (port 2234 and folder stubs/server by default).
 */
package hc.stub.server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

public class Stub_CompanyServer {

    private static final int HEAD_LENGTH = 37;
    private static final String AUTO_ID = "id BIGINT AUTO_INCREMENT PRIMARY KEY, ";

    /** The hc_data tables, with the columns the app's SQL writes or reads by position. */
    private static final String[] TABLES = {
            "hc_platform_ht (" + AUTO_ID + "strWeiTuoNo VARCHAR, strProjName VARCHAR, strGJNo VARCHAR, "
                    + "strGJName VARCHAR, strDevNo VARCHAR, strTestTime VARCHAR, strUpLoadTime VARCHAR, "
                    + "strProjAddr VARCHAR, strWeiTuoTime VARCHAR, strLocation VARCHAR, strProjNote VARCHAR, "
                    + "nDataType INT, bGJData BLOB)",
            "hc_platform_gy (" + AUTO_ID + "strWeiTuoNo VARCHAR, strProjName VARCHAR, strGJNo VARCHAR, "
                    + "strGJName VARCHAR, strDevNo VARCHAR, strDevType VARCHAR, strTestTime VARCHAR, "
                    + "strUpLoadTime VARCHAR, strProjAddr VARCHAR, strWeiTuoTime VARCHAR, strLocation VARCHAR, "
                    + "strProjNote VARCHAR, bGJData BLOB)",
            "hc_platform_lb (" + AUTO_ID + "strWeiTuoNo VARCHAR, strProjName VARCHAR, strXiangMuName VARCHAR, "
                    + "strZhouXianNo VARCHAR, strGJName VARCHAR, strDevNo VARCHAR, strTestTime VARCHAR, "
                    + "strUpLoadTime VARCHAR, strLocation VARCHAR, strProjNote VARCHAR, nDataType INT, bGJData BLOB)",
            "hc_platform_laba (" + AUTO_ID + "strDataNo VARCHAR, strDevNo VARCHAR, bMeasureMode INT, "
                    + "strTestTime VARCHAR, strUpLoadTime VARCHAR, nDataType INT, bGJData BLOB)",
            "hc_promain (pid INT AUTO_INCREMENT PRIMARY KEY, serialnumber VARCHAR, protype INT, create_time VARCHAR)",
            "hc_dt5x (" + AUTO_ID + "pid INT, binStream BLOB)",
            // Read by position in Thread_HCGetNetData.setData(). DevNo is CHAR, which in H2's MySQL
            // mode ignores trailing spaces as MySQL does.
            "hc_jingzai (" + AUTO_ID + "ProjectName VARCHAR, PileName VARCHAR, DevNo CHAR(64), isEnd VARCHAR, "
                    + "SerialNumber VARCHAR, MaxHeZai VARCHAR, DataNum VARCHAR, TestType VARCHAR, "
                    + "JsonPileInfo CLOB, JsonCGQ CLOB, JsonZhuJiInfo CLOB, TestTime VARCHAR)",
            // Read by position in Thread_HCGetNetData.setShiShiData().
            "hc_jz_ss (" + AUTO_ID + "DevNo VARCHAR, type INT, testStatus INT, cHz DOUBLE, cYq DOUBLE, "
                    + "wy1 DOUBLE, wy2 DOUBLE, wy3 DOUBLE, wy4 DOUBLE, wy5 DOUBLE, wy6 DOUBLE, wy7 DOUBLE, wy8 DOUBLE, "
                    + "wyAvg DOUBLE, info VARCHAR, cJiBie INT, bjCount INT, bjHz DOUBLE, upTime VARCHAR, "
                    + "collTime VARCHAR, startTimes BIGINT, jsonPileInfo CLOB, jsonCGQ CLOB, jsonZhuJiInfo CLOB, "
                    + "shangZhuangShangBa DOUBLE, isShowTestLog INT)",
            // Read by position in Thread_HCGetNetData.setCollectData().
            "hc_jz_ss_data (" + AUTO_ID + "startTimes BIGINT, jiaZaiOrXieZai INT, curHeZai DOUBLE, curYaQiang DOUBLE, "
                    + "wy1 DOUBLE, wy2 DOUBLE, wy3 DOUBLE, wy4 DOUBLE, wy5 DOUBLE, wy6 DOUBLE, wy7 DOUBLE, wy8 DOUBLE, "
                    + "wyAvg DOUBLE, benJiHeZai DOUBLE, benJiHeZaiNidx INT, collectIntervalNidx INT, "
                    + "recordTime BIGINT, collectInterval INT, shangZhuangShangBa DOUBLE)",
            "hc_jz_ss_log (" + AUTO_ID + "startTimes BIGINT, title VARCHAR, time VARCHAR, message VARCHAR, "
                    + "humanIntervention VARCHAR)",
            "hc_jz_ss_err (" + AUTO_ID + "startTimes BIGINT, erroId INT, erroInfo VARCHAR, erroTime VARCHAR)",
    };

    private final ServerSocket mServerSocket;
    private final File mRoot;
    private final Connection mConnection;

    /**
     * Listens on port (0: any free port) of 127.0.0.1, serves files from root, keeps the tables in
     * the H2 database at jdbcUrl (e.g. "jdbc:h2:mem:hc"). Call start() to accept clients.
     */
    public Stub_CompanyServer(int port, File root, String jdbcUrl) throws IOException, SQLException {
        mRoot = root.getCanonicalFile();
        // The driver itself, not DriverManager, so that it also loads under Robolectric's class loader.
        mConnection = new org.h2.Driver().connect(jdbcUrl + ";MODE=MySQL", new Properties());
        Statement statement = mConnection.createStatement();
        statement.execute("CREATE SCHEMA IF NOT EXISTS hc_data");
        statement.execute("SET SCHEMA hc_data");
        for (String table : TABLES) {
            statement.execute("CREATE TABLE IF NOT EXISTS " + table);
        }
        statement.close();
        mServerSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public int getPort() {
        return mServerSocket.getLocalPort();
    }

    /** The database connection (schema hc_data), e.g. to check uploaded rows or add rows to query. */
    public Connection getConnection() {
        return mConnection;
    }

    public Stub_CompanyServer start() {
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!mServerSocket.isClosed()) {
                    try {
                        final Socket client = mServerSocket.accept();
                        Thread worker = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(client);
                            }
                        });
                        worker.setDaemon(true);
                        worker.start();
                    } catch (IOException e) {
                        // closed
                    }
                }
            }
        }, "Stub_CompanyServer");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public void close() throws IOException, SQLException {
        mServerSocket.close();
        mConnection.close();
    }

    /** One request frame, one reply frame, then the connection closes. */
    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            byte[] head = readFully(in, 14);
            if (head[0] != 'H' || head[1] != 'C' || head[2] != 'A') {
                return;   // not a frame of this protocol (an HTTP call at this address): closed unanswered
            }
            int length = ((head[10] & 0xFF) << 24) | ((head[11] & 0xFF) << 16) | ((head[12] & 0xFF) << 8)
                    | (head[13] & 0xFF);
            byte[] frame = new byte[length];
            System.arraycopy(head, 0, frame, 0, 14);
            System.arraycopy(readFully(in, length - 14), 0, frame, 14, length - 14);
            String cmd = new String(frame, 0, 10, "GBK");
            if (cmd.equals("HCAGETTIME")) {
                out.write(timeReply());
            } else {
                out.write(reply(frame, handle(cmd.substring(3), frame)));
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                client.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The reply's data: status 0 and the result, or status 1 and the reason. */
    private byte[] handle(String cmd, byte[] frame) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(result);
        try {
            int expected = frame[36] & 0xFF;
            frame[36] = 0;
            long sum = 0;
            for (byte b : frame) {
                sum += b & 0xFF;
            }
            if ((byte) ((sum + frame.length) / 2) != (byte) expected) {
                throw new IOException("校验错误");
            }
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(frame, HEAD_LENGTH,
                    frame.length - HEAD_LENGTH));
            out.write(0);
            if (cmd.equals("GETFILE")) {
                out.write(readFile(new String(field(in), "GBK")));
            } else if (cmd.equals("QUERYDB") || cmd.equals("EXECSQL")) {
                in.readInt();   // server type, db name, user, password: the stand-in has one database
                field(in);
                field(in);
                field(in);
                String sql = new String(field(in), "GBK");
                byte[] blob = field(in);
                System.out.println("Stub_CompanyServer " + cmd + ": " + sql
                        + (blob == null ? "" : " [" + blob.length + " bytes]"));
                if (cmd.equals("QUERYDB")) {
                    query(sql, out);
                } else {
                    out.writeInt(exec(sql, blob));
                }
            } else {
                throw new IOException("未知命令" + cmd);
            }
        } catch (IOException | SQLException e) {
            System.out.println("Stub_CompanyServer " + cmd + " refused: " + e.getMessage());
            result.reset();
            result.write(1);
            result.write(String.valueOf(e.getMessage()).getBytes("GBK"));
        }
        return result.toByteArray();
    }

    private byte[] readFile(String serverPath) throws IOException {
        File file = new File(mRoot, serverPath.replace('\\', '/')).getCanonicalFile();
        if (!file.getPath().startsWith(mRoot.getPath() + File.separator) || !file.isFile()) {
            throw new IOException("文件不存在：" + serverPath);
        }
        return Files.readAllBytes(file.toPath());
    }

    private static String trimEnd(String sql) {
        sql = sql.trim();
        return sql.endsWith(";") ? sql.substring(0, sql.length() - 1) : sql;
    }

    private void query(String sql, DataOutputStream out) throws SQLException, IOException {
        synchronized (mConnection) {
            Statement statement = mConnection.createStatement();
            try {
                ResultSet rs = statement.executeQuery(trimEnd(sql));
                ResultSetMetaData meta = rs.getMetaData();
                int cols = meta.getColumnCount();
                List<byte[]> cells = new ArrayList<>();
                int rows = 0;
                while (rs.next()) {
                    rows++;
                    for (int i = 1; i <= cols; i++) {
                        int type = meta.getColumnType(i);
                        boolean binary = type == Types.BLOB || type == Types.BINARY || type == Types.VARBINARY
                                || type == Types.LONGVARBINARY;
                        String text = binary ? null : rs.getString(i);
                        cells.add(binary ? rs.getBytes(i) : text == null ? null : text.getBytes("GBK"));
                    }
                }
                out.writeInt(rows);
                out.writeInt(cols);
                for (byte[] cell : cells) {
                    out.writeInt(cell == null ? -1 : cell.length);
                    if (cell != null) {
                        out.write(cell);
                    }
                }
            } finally {
                statement.close();
            }
        }
    }

    private int exec(String sql, byte[] blob) throws SQLException {
        synchronized (mConnection) {
            PreparedStatement statement = mConnection.prepareStatement(trimEnd(sql));
            try {
                if (statement.getParameterMetaData().getParameterCount() > 0) {
                    statement.setBytes(1, blob);
                }
                return statement.executeUpdate();
            } finally {
                statement.close();
            }
        }
    }

    /** A reply frame: the request's command, device id, type and version, then data. */
    private static byte[] reply(byte[] request, byte[] data) {
        byte[] frame = new byte[HEAD_LENGTH + data.length];
        System.arraycopy(request, 0, frame, 0, HEAD_LENGTH);
        System.arraycopy(data, 0, frame, HEAD_LENGTH, data.length);
        int length = frame.length;
        frame[10] = (byte) (length >> 24);
        frame[11] = (byte) (length >> 16);
        frame[12] = (byte) (length >> 8);
        frame[13] = (byte) length;
        frame[36] = 0;
        long sum = 0;
        for (byte b : frame) {
            sum += b & 0xFF;
        }
        frame[36] = (byte) ((sum + length) / 2);
        return frame;
    }

    /** The time as Manager_NetTime reads it: BCD seconds..month at bytes 5-9, weekday, year-2000. */
    private static byte[] timeReply() throws IOException {
        Calendar c = Calendar.getInstance();
        int[] values = {c.get(Calendar.SECOND), c.get(Calendar.MINUTE), c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_WEEK) - 1,
                c.get(Calendar.YEAR) % 100};
        byte[] reply = new byte[12];
        System.arraycopy("HCATM".getBytes("GBK"), 0, reply, 0, 5);
        for (int i = 0; i < values.length; i++) {
            reply[5 + i] = (byte) ((values[i] / 10) << 4 | values[i] % 10);
        }
        return reply;
    }

    private static byte[] field(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            return null;
        }
        byte[] field = new byte[length];
        in.readFully(field);
        return field;
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] buffer = new byte[length];
        new DataInputStream(in).readFully(buffer);
        return buffer;
    }

    /** Args: [port (2234)] [folder served to GETFILE (stubs/server)] [H2 JDBC URL (jdbc:h2:mem:hc_data)]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 2234;
        File root = new File(args.length > 1 ? args[1] : "stubs/server");
        String url = args.length > 2 ? args[2] : "jdbc:h2:mem:hc_data";
        Stub_CompanyServer server = new Stub_CompanyServer(port, root, url).start();
        System.out.println("Stub_CompanyServer listening on 127.0.0.1:" + server.getPort() + ", files from "
                + root.getCanonicalPath() + ", database " + url);
        Thread.currentThread().join();
    }
}
