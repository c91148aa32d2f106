/*
 * Checks that Per_Act_Start.initDb fills the app table from Const_Para.APPS_INFO and makes the
 * server table match Const_Para.STR_DB_SERVER_TYPE. It also checks that running initDb a second
 * time adds no rows to either table.
 */
package hc.acommon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.presenter.Per_Act_Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The start's seeding of APP_INFO and SERVER_INFO.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void freshDatabase() throws Exception {
        // The database is reset first and then opened again through the DaoUtils singleton, so the
        // test's own inserts land in a live, empty database.
        AppRun.freshDatabase();
        DaoUtils.getSingleTon().getDb(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startSeedsAppsAndMendsServers() {
        // Two rows are planted before the start: a name that STR_DB_SERVER_TYPE does not list, and
        // that table's first name given the type HT, which must end up with the type listed beside
        // it.
        DaoUtils.getSingleTon().insertServerInfo("aaa服务器", "HT");
        DaoUtils.getSingleTon().insertServerInfo(Const_Para.STR_DB_SERVER_TYPE[0][0], "HT");

        new Per_Act_Start().initDb();

        assertEquals(Const_Para.APPS_INFO.length, DaoUtils.getSingleTon().querySelAppsInfo(true).size());
        HashMap<String, String> servers = DaoUtils.getSingleTon().queryServerMap();
        assertEquals(Const_Para.STR_DB_SERVER_TYPE.length, servers.size());
        for (String[] row : Const_Para.STR_DB_SERVER_TYPE) {
            assertEquals(row[1], servers.get(row[0]));
        }
        // The unlisted name must be gone after initDb.
        assertNull(servers.get("aaa服务器"));

        // A second start adds nothing.
        new Per_Act_Start().initDb();
        assertEquals(Const_Para.APPS_INFO.length, DaoUtils.getSingleTon().queryAllAppInfo().size());
        assertEquals(Const_Para.STR_DB_SERVER_TYPE.length, DaoUtils.getSingleTon().queryServerInfo().size());
    }
}
