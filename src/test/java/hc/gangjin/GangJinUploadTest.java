package hc.gangjin;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.ResultSet;
import java.util.concurrent.Callable;

import hc.R;
import hc.acommon.db.DaoUtils;
import hc.acommon.uploadsocket.ClasNetConfig;
import hc.gangjin.fragment.Frag_GJGouJian;
import hc.stub.server.Stub_CompanyServer;

import static org.junit.Assert.assertEquals;

/** 上传 (Dlg_GJUpLoadPrgress) from 历史 to 海创服务器, here the stand-in company server. */
@RunWith(RobolectricTestRunner.class)
public class GangJinUploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Stub_CompanyServer server;

    @Before
    public void setUp() throws Exception {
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
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return DaoUtils.getSingleTon().queryGJGouJianInfo().get(0).getNUpLoadStatu() == 2;
            }
        });
        assertEquals(1, rowsOnServer());
    }
}
