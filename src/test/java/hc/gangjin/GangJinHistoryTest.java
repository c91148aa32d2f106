/*
 * Saves two rebar records through GangJinApp before the test, then opens ActGangJin on its tab at
 * index 2 and works Frag_GJGouJian through select-all, save-as, share and delete. Each action
 * whose result comes later is followed by GangJinApp.waitFor, which idles the main looper and
 * polls a condition, so the checks on files, started intents, the database and the message text
 * wait for it.
 */
package hc.gangjin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import hc.R;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.path.DataPath;
import hc.gangjin.activity.ActGangJin;
import hc.gangjin.fragment.Frag_GJGouJian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 历史 (Frag_GJGouJian): the saved records listed, selected, saved as files, shared, deleted. */
@RunWith(RobolectricTestRunner.class)
public class GangJinHistoryTest {

    @Before
    public void twoRecords() throws Exception {
        // The database and bound service must exist before saveRecord writes to them.
        GangJinApp.fresh();
        // GJ-01 with covers 20 and 30 and GJ-02 with cover 24, both with design cover 25; the list
        // starts at two items.
        GangJinApp.saveRecord(GangJinApp.gy71Thickness("GJ-01", 25, 20, 30));
        GangJinApp.saveRecord(GangJinApp.gy71Thickness("GJ-02", 25, 24));
    }

    @Test
    public void listSelectSaveAsShareDelete() throws Exception {
        final ActGangJin act = GangJinApp.start();
        // tab() returns the one fragment that is not hidden after the tap.
        Frag_GJGouJian page = GangJinApp.tab(act, 2);
        RecyclerView list = page.getView().findViewById(R.id.rlv_GJinGjList);
        final TextView message = page.getView().findViewById(R.id.tvGYgjMessage);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2个构件", message.getText().toString());

        // Select-all marks both rows, and the message adds the selected count.
        page.getView().findViewById(R.id.ll_gyGouJ_selAll).performClick();
        assertEquals("2个构件，已选择2个", message.getText().toString());

        // 另存: the selected records as .bin files under Share/钢筋检测/HD
        final File saved = new File(DataPath.SHARE_FOLDER_PATH + "/" + Const_Para.APPS_INFO[2][1] + "/HD");
        page.getView().findViewById(R.id.btnSave).performClick();
        // Saving starts only after the two-message dialog's confirm button.
        GangJinApp.clickInDialog(R.id.bt_twoMess_yes);
        // Done when the folder holds two entries, one per selected record.
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return saved.list() != null && saved.list().length == 2;
            }
        });

        // 分享 as text: an archive handed to the system's share chooser
        page.getView().findViewById(R.id.btnShare).performClick();
        // Picking text sharing and then confirming are two taps on the dialog shown last.
        GangJinApp.clickInDialog(R.id.ll_shareCh_Txt);
        GangJinApp.clickInDialog(R.id.bt_shareCh_yes);
        final Intent[] started = new Intent[1];
        // Polls the application's started activities each round until one appears.
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        // 删除 after confirming
        page.getView().findViewById(R.id.btnDel).performClick();
        GangJinApp.clickInDialog(R.id.bt_yes);
        // Done only when the database is empty and the message reads 0个构件, so the view has caught
        // up with the delete.
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return DaoUtils.getSingleTon().queryGJGouJianInfo().isEmpty()
                        && message.getText().toString().equals("0个构件");
            }
        });
        assertTrue(list.getAdapter().getItemCount() == 0);
    }
}
