/*
 * Drives Act_DYBUpload with a StandInInstrument over the app's Bluetooth service: each relay test
 * pairs and powers it, opens the 低应变 part, connects, then sends HcaFrame frames and waits until
 * the host has received the expected answer. A JDK HttpServer on a free port records each request
 * in requests and answers every /low call with a SOAP envelope returning 0; the WHYH test adds a
 * /whyh/ context that hands out a ticket. Checks cover the activity's list rows, the upload
 * counter, the recorded requests, a row stored by a Stub_CompanyServer, and the maps
 * Bean_GDSH_DYBUploadPaseData builds.
 */
package hc.diyingbian;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import hc.R;
import hc.acommon.AppRun;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.path.DataPath;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.diyingbian.activity.Act_DYBUpload;
import hc.diyingbian.bean.Bean_GDSH_DYBUploadData;
import hc.diyingbian.bean.Bean_GDSH_DYBUploadMethod;
import hc.diyingbian.bean.Bean_GDSH_DYBUploadPaseData;
import hc.diyingbian.bean.Bean_GDSH_DYBUploadStart;
import hc.diyingbian.bean.Bean_ZJJG_DYBUploadStart;
import hc.stub.instrument.HcaFrame;
import hc.stub.instrument.StandInInstrument;
import hc.stub.server.Stub_CompanyServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static hc.acommon.AppRun.waitFor;

/**
 * The low-strain relay to the GDSH platform: the host's start and data frames come over Bluetooth,
 * go out as SOAP calls, the host is answered "2", and Act_DYBUpload's list shows the pile's progress.
 */
@RunWith(RobolectricTestRunner.class)
public class Act_DYBUploadTest {

    /**
     * One server for all contexts, started in platform() and stopped in stop(), so each test gets
     * a new port.
     */
    private HttpServer soap;
    /**
     * Request bodies, or path plus Authorization header, in arrival order: index 0 is the first
     * call the relay made.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Built from the server's port, so it is valid only after platform() ran; message() and the
     * WHYH test read it.
     */
    private String url;

    @Before
    public void platform() throws Exception {
        AppRun.grantedPhone();   // a new run of the app, BlueService answering as Act_Start asks

        // Port 0 lets the system choose a free port, read back through getAddress().
        soap = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        soap.createContext("/low", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads the whole body; read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
            requests.add(body.toString("UTF-8"));
            // Every /low call gets the same envelope with return 0, whatever was sent.
            byte[] reply = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope"
                    + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<ns:callResponse xmlns:ns=\"http://ws.inspection.example\"><return>0</return>"
                    + "</ns:callResponse></soap:Body></soap:Envelope>").getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "text/xml;charset=utf-8");
            // The length is given up front, so exactly reply.length bytes must follow.
            exchange.sendResponseHeaders(200, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
        });
        soap.start();
        // A fixed address, as the host gives it: the address setting points it at this machine.
        url = "http://203.0.113.30:" + soap.getAddress().getPort() + "/low";
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once.
        soap.stop(0);
        // Cleared so no later test reaches this test's bound service through the static field.
        BlueServiceManager.bindService = null;
    }

    /** A host message: every text field the relay reads, with the given values over them. */
    private JSONObject message(Class<?> type, Object... pairs) throws Exception {
        // Every String field declared by type gets "x", then the URL and namespace, then the pairs
        // override; e.g. message(X, "strAccount", "user1") gives strAccount "user1" and all other
        // string fields "x".
        JSONObject json = new JSONObject();
        for (java.lang.reflect.Field f : type.getDeclaredFields()) {
            // Only String fields get the default; int fields such as nCurChui are present only
            // when passed as pairs.
            if (f.getType() == String.class) {
                json.put(f.getName(), "x");
            }
        }
        // Aims the relay's SOAP calls at this server's /low context and namespace.
        json.put("strServerUrl", url).put("strNameSpace", "http://ws.inspection.example");
        // Pairs come as name, value, name, value; an odd count fails on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return json;
    }

    /**
     * Act_Start → Act_Platform → the 低应变 tile → Act_DYBUpload, which listens with feature code 5;
     * the powered host connected as Act_BlueTooth does on a tap.
     */
    private Act_DYBUpload openWith(StandInInstrument host) throws Exception {
        // The instrument must be paired and on before connect() below is called.
        host.pair();
        host.powerOn();
        Intent open = AppRun.openPart("低应变");
        // Fails early if the 低应变 tile opens a different screen.
        assertEquals(Act_DYBUpload.class.getName(), AppRun.screen(open));
        // setup() runs the activity through create, start and resume before the host connects.
        Act_DYBUpload act = Robolectric.buildActivity(Act_DYBUpload.class, open).setup().get();
        BlueServiceManager.bindService.connect(host.nameAndMac());
        // No frame is sent until BlueService reports connection state 2.
        waitFor(() -> BlueService.mbBTSocketConnflag == 2);
        return act;
    }

    private static void close(StandInInstrument host) {
        // The service may be null when a test failed before binding, so the close is guarded.
        if (BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.closeSocket();
        }
        host.powerOff();
        // These statics outlive a test, so they are reset by hand once the host is off.
        BlueService.mbBTSocketConnflag = 0;
        BlueService.strCurrBtAddr = "";
    }

    @Test
    public void hostFramesAreUploadedShownAndAnswered() throws Exception {
        final StandInInstrument host = new StandInInstrument("DT-0001", "00:11:22:33:44:66");
        try {
            Act_DYBUpload act = openWith(host);
            // Main code 0, command US, with the start message; the data frame is only sent after
            // the host has seen "US 2".
            host.sendFrame(HcaFrame.frame(0, "US", 1, HcaFrame.text(message(Bean_GDSH_DYBUploadStart.class,
                    "strProjName", "一号楼", "strShiZhuangNum", "P-7", "strAccount", "user1").toString())));
            waitFor(() -> answers(host).contains("US 2"));
            // Claims blow 1 of 1, which row 2 later shows as "第1/1锤".
            host.sendFrame(HcaFrame.frame(0, "UD", 2, HcaFrame.text(message(Bean_GDSH_DYBUploadData.class,
                    "nCurChui", 1, "nTotalChui", 1).toString())));
            // The UD frame is followed by an ok frame before the test waits for "UD 2".
            host.sendFrame(HcaFrame.ok("UD", 0));
            waitFor(() -> answers(host).contains("UD 2"));
            // Runs the list updates posted to the main thread before the views are read.
            ShadowLooper.idleMainLooper();

            ListView list = act.findViewById(R.id.lv_chuiInfo);
            // Three rows after one start and one data frame: row 1 shows the pile number P-7, row
            // 2 the blow and its result.
            assertEquals(3, list.getAdapter().getCount());
            assertEquals("P-7", act.mUploadDataList.get(1).strUploadStatu);
            assertEquals("第1/1锤", act.mUploadDataList.get(2).strTitle);
            assertEquals("上传成功", act.mUploadDataList.get(2).strUploadStatu);
            assertEquals("已上传：1   Error：0", ((TextView) act.findViewById(R.id.tv_UploadChuiNum)).getText().toString());
            // The first SOAP body is the start call carrying the account, the second the channel
            // data call; on failure the whole first body is printed.
            assertTrue(requests.get(0), requests.get(0).contains("sendLowStartMsg") && requests.get(0).contains("<account>user1</account>"));
            assertTrue(requests.get(1).contains("sendOnePasswayLowChannelMsg"));
        } finally {
            close(host);
        }
    }

    /** WHYH (main code 2): the start logs in over HTTP for a ticket, the data goes out with it. */
    @Test
    public void whyhFramesAreUploadedOverHttp() throws Exception {
        // Added on the same server, so the WHYH URL only swaps /low for /whyh/ on the same port; a
        // path ending in ticket gets ticket "tk", any other path code 0.
        soap.createContext("/whyh/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The header is null when a request sends no Authorization.
            requests.add(path + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] reply = (path.endsWith("ticket") ? "{\"ticket\":\"tk\"}" : "{\"code\":0}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        final StandInInstrument host = new StandInInstrument("DT-0001", "00:11:22:33:44:66");
        try {
            Act_DYBUpload act = openWith(host);
            // Main code 2 with only url and AppId in the start message.
            host.sendFrame(HcaFrame.frame(2, "US", 1, HcaFrame.text(new JSONObject()
                    .put("url", url.replace("/low", "/whyh/")).put("AppId", "a").toString())));
            waitFor(() -> answers(host).contains("US 2"));
            // Two empty channel objects, shown later as "共2锤".
            host.sendFrame(HcaFrame.frame(2, "UD", 2, HcaFrame.text(new JSONObject().put("PileNo", "P-9")
                    .put("Channels", new org.json.JSONArray("[{},{}]")).toString())));
            host.sendFrame(HcaFrame.ok("UD", 0));
            waitFor(() -> answers(host).contains("UD 2"));
            ShadowLooper.idleMainLooper();

            assertEquals("P-9", act.mUploadDataList.get(0).strUploadStatu);
            assertEquals("共2锤", act.mUploadDataList.get(1).strTitle);
            assertEquals("上传成功", act.mUploadDataList.get(1).strUploadStatu);
            // Exact order: a ticket call without Authorization, then the data call sending "Basic
            // tk", the ticket from the first reply.
            assertEquals("[/whyh/api/ticket null, /whyh/api/dydata Basic tk]", requests.toString());
        } finally {
            close(host);
        }
    }

    /** ZJJG (main code 1): the hammer record reaches the company server exactly as the host sent it. */
    @Test
    public void zjjgHammerRecordReachesTheCompanyServerAsSent() throws Exception {
        // Writes under DataPath.DB_PATH with an in-memory database named by System.nanoTime(), so
        // runs in one JVM do not share tables.
        Stub_CompanyServer server = new Stub_CompanyServer(0, new File(DataPath.DB_PATH), "jdbc:h2:mem:DYB" + System.nanoTime()).start();
        // Aims the app's company-server requests at this server; restored in the finally block.
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + server.getPort());
        final StandInInstrument host = new StandInInstrument("DT-0001", "00:11:22:33:44:66");
        try {
            openWith(host);
            // Main code 1 start; only strLiushuiNum is set beyond the default "x" fields.
            host.sendFrame(HcaFrame.frame(1, "US", 1, HcaFrame.text(message(Bean_ZJJG_DYBUploadStart.class, "strLiushuiNum", "LS-1").toString())));
            waitFor(() -> answers(host).contains("US 2"));
            host.sendFrame(HcaFrame.frame(1, "UD", 2, new byte[]{1, 10, 20, 30, 40, 50, 60}));   // 1 blow, six values
            host.sendFrame(HcaFrame.ok("UD", 0));
            waitFor(() -> answers(host).contains("UD 3"));   // the ZJJG platform is not at this address
            // The stored binStream must be the six values without the leading count byte 1.
            ResultSet rs = server.getConnection().createStatement().executeQuery("SELECT binStream FROM hc_data.hc_dt5x");
            assertTrue(rs.next());
            assertArrayEquals(new byte[]{10, 20, 30, 40, 50, 60}, rs.getBytes(1));
        } finally {
            close(host);
            System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
            server.close();
        }
    }

    /** The host's answers as "command text", e.g. "US 2". */
    private static List<String> answers(StandInInstrument host) {
        // Each received command as text, such as "UD 3"; rebuilt on every call so waitFor sees
        // answers as they arrive.
        List<String> texts = new ArrayList<>();
        for (HcaFrame.Command c : host.commands()) {
            texts.add(c.toString());
        }
        return texts;
    }

    @Test
    public void failedUploadAnswersThree() throws Exception {
        // No host is connected here; the upload method is called directly.
        Act_DYBUpload act = Robolectric.buildActivity(Act_DYBUpload.class, AppRun.openPart("低应变")).setup().get();
        // The server is stopped first, so the SOAP call cannot connect.
        soap.stop(0);
        String data = message(Bean_GDSH_DYBUploadData.class).toString();
        // The failed call returns "3", the same answer the host receives in the ZJJG test.
        assertEquals("3", Bean_GDSH_DYBUploadMethod.getInstance().dybUploadDataToGDSH(act, data));
        // The failure row is posted to the main thread, so the looper runs before row 0 is read.
        ShadowLooper.idleMainLooper();
        assertEquals("上传失败", act.mUploadDataList.get(0).strUploadStatu);
        // Text that is not JSON gives "3" as well.
        assertEquals("3", Bean_GDSH_DYBUploadMethod.getInstance().dybUploadDataToGDSH(act, "not json"));
    }

    @Test
    public void formMapsCarryTheServersCredentialsAndPayload() throws Exception {
        // Gson fills the bean from the JSON that message() builds, including the int fields passed
        // as pairs.
        Bean_GDSH_DYBUploadStart start = new com.google.gson.Gson().fromJson(message(Bean_GDSH_DYBUploadStart.class,
                "nIndexServer", 1, "strXMNum", "XM9", "strETPId", "E3", "nAllChuiNum", 4).toString(),
                Bean_GDSH_DYBUploadStart.class);
        HashMap<String, String> map = Bean_GDSH_DYBUploadPaseData.getInstance().getLowStartMap(start);
        assertEquals("XM9", map.get("xm_num"));
        assertEquals("E3", map.get("etp_id"));
        // With nIndexServer 1 the start map has no account key, while the first test's start call
        // carried one.
        assertFalse(map.containsKey("account"));
        // The count of blows goes inside the lowStartjson string under 总锤数.
        assertEquals(4, new JSONObject(map.get("lowStartjson")).getInt("总锤数"));

        Bean_GDSH_DYBUploadData data = new com.google.gson.Gson().fromJson(message(Bean_GDSH_DYBUploadData.class,
                "strPwd", "pw", "strValue", "1,2,3").toString(), Bean_GDSH_DYBUploadData.class);
        map = Bean_GDSH_DYBUploadPaseData.getInstance().getLowDataMap(data);
        assertEquals("pw", map.get("pwd"));
        // The password becomes pwd and strValue becomes 数值 inside the lowChanneljson string.
        assertEquals("1,2,3", new JSONObject(map.get("lowChanneljson")).getString("数值"));
    }
}
