/*
 * Checks Util_NetWorks against a JDK HttpServer on a free loopback port, with
 * ClasNetConfig.SERVER_SETTING set as a system property to that host and port. The server answers
 * every request with the same JSON body and records its path; a path containing "missing" gets
 * status 404. One test sends a callback request and then an Observer request, and expects the
 * parsed name, then the raw body, then both paths. The other test expects a 404 to reach onFailed.
 */
package hc.acommon.uploadhttp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import hc.acommon.AppRun;
import hc.acommon.uploadsocket.ClasNetConfig;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The HTTP plumbing: requests to Util_NetWorks's fixed addresses reach an HTTP server on this
 * machine through the address setting; GsonObjectCallback parses into T on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Util_NetWorksTest {

    private HttpServer mServer;
    /**
     * mPaths holds paths in the order the server saw them; mResults holds, in arrival order, a
     * parsed name, a raw body, or a failure or error text.
     */
    private final List<String> mPaths = new ArrayList<>();
    private final List<Object> mResults = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        // Port 0 lets the system choose a free port, and backlog 0 takes the system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                mPaths.add(path);
                byte[] body = "{\"name\":\"构件1\",\"count\":3}".getBytes("UTF-8");
                // The body length is sent ahead, so the response is not chunked; a path containing
                // "missing" still gets the JSON body, but with status 404.
                exchange.sendResponseHeaders(path.contains("missing") ? 404 : 200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        mServer.start();
        // The setting carries host:port, and the test expects requests aimed at the code's fixed
        // addresses to arrive here instead.
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1:" + mServer.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.setProperty(ClasNetConfig.SERVER_SETTING, "127.0.0.1"); // back to what surefire sets
        mServer.stop(0);
    }

    /**
     * Polls up to 200 times at 25 ms (about 5 s), draining the main looper each round because
     * results are delivered there. It returns as soon as count results exist, and on timeout it
     * simply returns, leaving the failure to the assertions.
     */
    private void waitForResults(int count) throws InterruptedException {
        for (int i = 0; i < 200 && mResults.size() < count; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * onUi keeps only the name field of the parsed map; onFailed keeps the exception message,
     * prefixed so a test can match its start.
     */
    private GsonObjectCallback<Map<String, Object>> callback() {
        return new GsonObjectCallback<Map<String, Object>>() {
            @Override
            public void onUi(Map<String, Object> entity) {
                mResults.add(entity.get("name"));
            }

            @Override
            public void onFailed(Call call, Exception e) {
                mResults.add("failed: " + e.getMessage());
            }
        };
    }

    @Test
    public void fixedAddresses_reachThisMachine() throws Exception {
        // Only the path of this URL should reach the server, and the first result must be the name
        // taken from the JSON body.
        Util_NetWorks.doDErWeiMaList("http://203.0.113.26:8088/api/v1/model-service/entities/ABC/properties", callback());
        // Waiting for the first result before sending the second request fixes the order of both
        // results and paths.
        waitForResults(1);
        Util_NetWorks.getGDYFCheckList("{}", new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                mResults.add(s);
            }

            @Override
            public void onError(Throwable e) {
                mResults.add("error: " + e);
            }

            @Override
            public void onComplete() {
            }
        });
        waitForResults(2);

        assertEquals("构件1", mResults.get(0));
        assertEquals("{\"name\":\"构件1\",\"count\":3}", mResults.get(1));
        // The second path is not passed by the test; getGDYFCheckList supplies it, and the body
        // "{}" is the only argument given.
        assertEquals("[/api/v1/model-service/entities/ABC/properties, /jzqy-interface/xcjc/data/downPlanData]",
                mPaths.toString());
    }

    @Test
    public void httpError_callsOnFailed() throws Exception {
        Util_NetWorks.doDErWeiMaList("http://203.0.113.26:8088/missing", callback());
        waitForResults(1);

        assertEquals(1, mResults.size());
        // The failure text must begin with "HTTP 404"; the text itself is the assertion message,
        // so a mismatch shows what arrived.
        assertTrue(String.valueOf(mResults.get(0)), String.valueOf(mResults.get(0)).startsWith("failed: HTTP 404"));
    }
}
