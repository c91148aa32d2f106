/*
 * Tests ClasNetOp and Manager_Db against a Stub_CompanyServer backed by an in-memory H2 database
 * named after this class, with its files under a temporary folder. Each test starts the server on
 * a free port and points ClasNetConfig.SERVER_SETTING at it. The listener's events are checked
 * right after each call returns. The upload and query tests then read the rows through the
 * server's own JDBC connection. The failure tests expect exactly one failure event, from a refused
 * statement or from a port with nothing listening.
 */
package hc.acommon.uploadsocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.ServerSocket;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import hc.acommon.AppRun;
import hc.acommon.server_net.Bean_SQLConfiguration;
import hc.acommon.server_net.Manager_Db;
import hc.acommon.server_net.OnNetWorkListener;
import hc.stub.server.Stub_CompanyServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The company server link against the stand-in server, which each test starts on a free port;
 * the address setting points the app's fixed address (203.0.113.10:2234) at it. The link needs no
 * part of the app's start, so a plain Application runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClasNetOpTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private Stub_CompanyServer mServer;

    /** What the listener was told, in order: "success", "failure:<msg>". */
    private final List<String> mEvents = new ArrayList<>();

    private final interfaceNetOpListener mListener = new interfaceNetOpListener() {
        @Override
        public void onSuccess() {
            mEvents.add("success");
        }

        @Override
        public void onLoading(long count, long current) {
        }

        @Override
        public void onFailure(String strInfo) {
            mEvents.add("failure:" + strInfo);
        }
    };

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        // Port 0 asks for a free port, and the H2 database name is built from the class's simple
        // name.
        mServer = new Stub_CompanyServer(0, mFolder.getRoot(), "jdbc:h2:mem:" + getClass().getSimpleName()).start();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + mServer.getPort());
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
        mServer.close();
    }

    @Test
    public void upLoadFile2Db_landsRowWithBytes() throws Exception {
        ClasNetConfig cfg = new ClasNetConfig();
        // IP and Port are static fields set to the code's fixed address; the setting redirects
        // that address to the server.
        ClasNetConfig.IP = "203.0.113.10";
        ClasNetConfig.Port = 2234;
        // The bytes include a zero and 0xFF, so the round trip covers a zero byte and a byte with
        // the sign bit set.
        cfg.bData = new byte[]{1, 2, 0, (byte) 0xFF, 5};
        // The statement's single ? is bound to cfg.bData; nDataType is sent as the text '45' and
        // read back as the int 45.
        ClasNetOp.UpLoadFile2Db(cfg, "INSERT INTO hc_data.hc_platform_ht (strWeiTuoNo,strProjName,strGJNo,"
                + "nDataType,bGJData) VALUES ( 'WT-1','工程甲','GJ-1','45',?)", mListener);

        assertEquals("[success]", mEvents.toString());
        // m_bRun must be false once the upload has returned.
        assertFalse(ClasNetOp.m_bRun);
        Statement st = mServer.getConnection().createStatement();
        ResultSet rs = st.executeQuery("SELECT strProjName, nDataType, bGJData FROM hc_data.hc_platform_ht");
        assertTrue(rs.next());
        assertEquals("工程甲", rs.getString(1));
        assertEquals(45, rs.getInt(2));
        assertArrayEquals(cfg.bData, rs.getBytes(3));
        assertFalse(rs.next());
    }

    @Test
    public void querySQL_returnsRowsAsText_andManagerDbExecutes() throws Exception {
        Statement st = mServer.getConnection().createStatement();
        // Two rows share startTimes 1700000000000 and the third has 5, so the query must return
        // only the first two.
        st.execute("INSERT INTO hc_jz_ss_log (startTimes,title,time,message,humanIntervention) VALUES "
                + "(1700000000000,'加载','10:00','第一级','否'), (1700000000000,'卸载','11:00','第二级','是'), "
                + "(5,'其它','12:00','x','否')");

        ClasNetOp.querySQL(new ClasNetConfig(), "SELECT * FROM hc_jz_ss_log WHERE startTimes = '1700000000000'"
                + " And id >'0';", mListener);

        assertEquals("[success]", mEvents.toString());
        assertEquals(2, ClasNetOp.mQueryResults.size());
        // Index 1 is the second matching row. Its six columns come back as GBK-encoded bytes: id
        // 2, then startTimes, then the title.
        List<byte[]> row = ClasNetOp.mQueryResults.get(1).mResult;
        assertEquals(6, row.size());
        assertEquals("2", new String(row.get(0), "GBK"));
        assertEquals("1700000000000", new String(row.get(1), "GBK"));
        assertEquals("卸载", new String(row.get(2), "GBK"));

        // Thread_HCGetNetData.deleteInfo's path: Manager_Db on Bean_Info's address
        st.execute("INSERT INTO hc_jingzai (ProjectName,PileName,DevNo,isEnd) VALUES ('P','Z1','D1','0')");
        final List<String> result = new ArrayList<>();
        Bean_SQLConfiguration sql = new Bean_SQLConfiguration();
        // Manager_Db takes its SQL from Bean_SQLConfiguration; a count of 0 afterwards shows that
        // the delete ran on the same database.
        sql.strSQL = "delete from hc_data.hc_jingzai where ProjectName = 'P' and PileName = 'Z1' and DevNo = 'D1'";
        Manager_Db.execSQL(sql, new OnNetWorkListener() {
            @Override
            public void onLoading(long current, long max) {
            }

            @Override
            public void onFailure(String failure) {
                result.add("failure:" + failure);
            }

            @Override
            public void onSuccess() {
                result.add("success");
            }
        });
        assertEquals("[success]", result.toString());
        ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM hc_jingzai");
        rs.next();
        assertEquals(0, rs.getInt(1));
    }

    @Test
    public void refusedSql_reportsFailure() throws Exception {
        ClasNetConfig cfg = new ClasNetConfig();
        cfg.bData = new byte[]{1};
        ClasNetOp.UpLoadFile2Db(cfg, "INSERT INTO hc_data.hc_no_such_table (bGJData) VALUES (?)", mListener);

        assertEquals(1, mEvents.size());
        // H2 upper-cases an unquoted table name, so the failure text is matched on
        // HC_NO_SUCH_TABLE; m_bRun must still end up false.
        assertTrue(mEvents.get(0), mEvents.get(0).startsWith("failure:") && mEvents.get(0).contains("HC_NO_SUCH_TABLE"));
        assertFalse(ClasNetOp.m_bRun);
    }

    @Test
    public void serverDown_reportsFailure_andLeavesNoFile() throws Exception {
        // Binding a ServerSocket to port 0 and closing it yields a port that was free a moment
        // ago, so the connection is expected to be refused.
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + port);
        // The target file under client/ does not exist beforehand, and it must still not exist
        // after the failed download.
        File target = new File(mFolder.getRoot(), "client/UpdateInfo.txt");
        ClasNetConfig cfg = new ClasNetConfig();
        cfg.strServerPath = "UpdateFile\\PhoneUpdate\\HCPLATFORM\\UpdateInfo.txt";
        cfg.strClientFilePath = target.getPath();

        ClasNetOp.DownLoadFile(cfg, mListener);

        assertEquals(1, mEvents.size());
        assertTrue(mEvents.get(0), mEvents.get(0).startsWith("failure:"));
        assertFalse(target.exists());
    }
}
