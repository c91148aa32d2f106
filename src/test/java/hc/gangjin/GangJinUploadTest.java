/*
 * Checks that a stored rebar thickness record uploads from the tab at index 2 to network targets
 * running inside the test JVM. setUp starts the company-server stub with its own in-memory H2
 * database, points ClasNetConfig.SERVER_SETTING at it and saves one record, GJ-A00001; tearDown
 * restores the setting and closes the server. One test swaps that target for a local HTTP server
 * so it can read the JSON body the app sends.
 */
package hc.gangjin;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.sql.ResultSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import hc.R;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.acommon.utils.Util_Sp;
import hc.gangjin.activity.ActGangJin;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.fragment.Frag_GJGouJian;
import hc.stub.server.Stub_CompanyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 上传 (Dlg_GJUpLoadPrgress) from 历史 to 海创服务器, here the stand-in company server. */
@RunWith(RobolectricTestRunner.class)
public class GangJinUploadTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the company-server
     * stub gets a fresh root every time.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Stub_CompanyServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed and the real port is read back with getPort. The nanoTime suffix gives
        // each test its own named in-memory H2 database, because H2 shares a named in-memory
        // database across connections in one JVM.
        server = new Stub_CompanyServer(0, folder.getRoot(), "jdbc:h2:mem:gj" + System.nanoTime()).start();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + server.getPort());
        GangJinApp.fresh();
        GangJinApp.saveRecord(GangJinApp.gy71Thickness("GJ-A00001", 25, 20, 30));
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
        server.close();
    }

    /**
     * Counts the server's rows for the record saved in setUp. The LIKE pattern has no wildcard, so
     * it matches only that exact number.
     */
    private int rowsOnServer() throws Exception {
        ResultSet rs = server.getConnection().createStatement()
                .executeQuery("SELECT COUNT(*) FROM hc_platform_gy WHERE strGJNo LIKE 'GJ-A00001'");
        rs.next();
        return rs.getInt(1);
    }

    @Test
    public void selectedRecordReachesTheCompanyServer() throws Exception {
        Frag_GJGouJian page = GangJinApp.tab(GangJinApp.start(), 2);
        page.getView().findViewById(R.id.ll_gyGouJ_selAll).performClick();
        page.getView().findViewById(R.id.btnUpload).performClick();
        GangJinApp.clickInDialog(R.id.bt_GJ_upload);
        // The upload counts as done when the first stored record's upload status reaches 2. Only
        // one record exists in this test, so index 0 is GJ-A00001.
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return DaoUtils.getSingleTon().queryGJGouJianInfo().get(0).getNUpLoadStatu() == 2;
            }
        });
        assertEquals(1, rowsOnServer());
    }

    @Test
    public void uploadTappedWithoutSerialNumberCanBeTappedAgain() throws Exception {
        ActGangJin act = GangJinApp.start();
        // 浙江监管 added to the rebar servers in 设置
        Util_Sp.putStringToSp("gangJinService", Const_Para.STR_SERVER_TYPE[0] + "," + Const_Para.STR_SERVER_TYPE[4]);
        Frag_GJGouJian page = GangJinApp.tab(act, 2);
        page.getView().findViewById(R.id.ll_gyGouJ_selAll).performClick();
        page.getView().findViewById(R.id.btnUpload).performClick();
        GangJinApp.idle();
        Dialog upload = ShadowDialog.getLatestDialog();
        ((Spinner) upload.findViewById(R.id.sp_GJ_ServerSet)).setSelection(1);
        GangJinApp.idle();
        assertEquals(View.VISIBLE, upload.findViewById(R.id.ll_GJ_LiuShuiNum).getVisibility());

        GangJinApp.clickInDialog(R.id.bt_GJ_upload); // the serial number not typed yet
        // The button must stay enabled after the refused tap, so the user can type the number and
        // tap again.
        assertTrue(upload.findViewById(R.id.bt_GJ_upload).isEnabled());
    }

    /** 义东物联网: 7 of 9 points passing is sent as the pass rate 78 (77.8 rounded), not 77. */
    @Test
    public void passRateSentToYiDongIsRounded() throws Exception {
        final List<String> bodies = new CopyOnWriteArrayList<>();
        // A plain HTTP server on a free loopback port receives the upload. Bodies go into a
        // copy-on-write list because the handler runs on pool threads while the test thread reads
        // the list.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                bodies.add(new String(okio.Okio.buffer(okio.Okio.source(exchange.getRequestBody())).readByteArray(), "UTF-8"));
                byte[] reply = "{\"code\":200,\"msg\":\"接收成功\"}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + http.getAddress().getPort());
        try {
            // a thickness scan of 9 points of which the instrument counted 7 within tolerance
            byte[] record = GangJinApp.gy71Thickness("GJ-B00001", 25, 20, 22, 24, 26, 28, 30, 29, 40, 10);
            // Byte 50 of the built record is set to the instrument's pass count. With 9 points, 7
            // / 9 = 0.778, which rounds to 78; truncating would give 77.
            record[50] = 7;
            GangJinApp.saveRecord(record);
            // The second name here is the one spinner position 1 selects, and the assertion just
            // after confirms it.
            Util_Sp.putStringToSp("gangJinService", "海创服务器,义东物联网");
            Frag_GJGouJian page = GangJinApp.tab(GangJinApp.start(), 2);
            page.getView().findViewById(R.id.ll_gyGouJ_selAll).performClick();
            page.getView().findViewById(R.id.btnUpload).performClick();
            GangJinApp.idle();
            Dialog upload = ShadowDialog.getLatestDialog();
            Spinner servers = upload.findViewById(R.id.sp_GJ_ServerSet);
            servers.setSelection(1);
            GangJinApp.idle();
            assertEquals("义东物联网", servers.getSelectedItem().toString());
            ((android.widget.EditText) upload.findViewById(R.id.et_RenWuCode)).setText("RW-01");
            GangJinApp.clickInDialog(R.id.bt_GJ_upload);
            GangJinApp.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // Two records are stored in this test, GJ-A00001 from setUp and GJ-B00001, so
                    // the wait finds the new one by its number rather than by position.
                    for (GangJinGJInfo info : DaoUtils.getSingleTon().queryGJGouJianInfo()) {
                        if (info.getStrGjNo().startsWith("GJ-B00001") && info.getNUpLoadStatu() == 2) {
                            return true;
                        }
                    }
                    return false;
                }
            });
            String sent = null;
            // Bodies that do not mention GJ-B00001 are skipped and the last matching one is kept;
            // the assertion's message lists every body received.
            for (String body : bodies) {
                if (body.contains("GJ-B00001")) {
                    sent = body;
                }
            }
            assertTrue(String.valueOf(bodies), sent != null && sent.contains("\"passRate\":\"78\""));
        } finally {
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            http.stop(0);
        }
    }
}
