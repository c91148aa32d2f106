/*
 * Robolectric tests that drive the 仪器 tab (Frag_GJMeter) against the instrument object `gy71`,
 * which serves a directory tree and record files over the Bluetooth path. setUp builds the tree,
 * then pairs and powers the instrument. readFileList starts ActGangJin and connects by name and
 * MAC. It waits for the link, presses 读取 and polls the list adapter until the expected file count
 * shows. Each test then selects all files and presses download, polling DaoUtils until the rebar
 * table holds one row per file.
 */
package hc.gangjin;

import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import hc.R;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.db.DaoUtils;
import hc.gangjin.activity.ActGangJin;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.fragment.Frag_GJMeter;
import hc.stub.instrument.StandInInstrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 仪表 (Frag_GJMeter): the instrument's folders read, a record downloaded and saved to the rebar table. */
@RunWith(RobolectricTestRunner.class)
public class GangJinMeterTest {
    /**
     * Shared by setUp, both tests and tearDown; a test can replace a directory listing before
     * calling readFileList, as the long-record test does.
     */
    private StandInInstrument gy71;

    @Before
    public void pairedInstrument() throws Exception {
        // Each `file` must match an entry of its `dir` listing; the long-record test passes the
        // record's own length as the entry size so the two agree.
        gy71 = new StandInInstrument("GY71-0001", "00:11:22:33:44:55")
                .dir("/", StandInInstrument.entry("HD", "240506000000", 1))
                .dir("/HD/", StandInInstrument.entry("GJ007", "240506000000", 72),
                        StandInInstrument.entry("GJ008", "240506000000", 72))
                .file("/HD/GJ007", GangJinApp.gy71Thickness("GJ007", 25, 22, 26, 28))
                .file("/HD/GJ008", GangJinApp.gy71Thickness("GJ008", 25, 22, 26, 28));
        gy71.pair();
        gy71.powerOn();
        GangJinApp.fresh();
    }

    @After
    public void tearDown() {
        // Unlinks the instrument built for this test, so the next test starts from its own freshly
        // paired one.
        GangJinApp.unlink(gy71);
    }

    @Test
    public void readListsTheFilesAndDownloadSavesThem() throws Exception {
        // Two is the number of entries setUp put under /HD/.
        Frag_GJMeter meter = readFileList(2);
        ListView files = meter.getView().findViewById(R.id.lv_gj);
        // The file list came from the instrument's answer to the /HD/ directory query, not from
        // earlier state.
        assertTrue(gy71.received("/HD/?"));

        files.getChildAt(0).findViewById(R.id.ll_gj_checkboxID).performClick(); // one file ticked, then 全选
        // A file ticked before 全选 must not end up deselected; the wait below needs both rows
        // saved.
        meter.getView().findViewById(R.id.ll_proj_allSelect).performClick();
        meter.getView().findViewById(R.id.btnDownload).performClick();
        // The download and save finish off the click's call stack, so the table is polled rather
        // than read at once.
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return DaoUtils.getSingleTon().queryGJGouJianInfo().size() == 2;
            }
        });
        List<GangJinGJInfo> saved = DaoUtils.getSingleTon().queryGJGouJianInfo();
        assertEquals("GJ007", saved.get(0).getStrGjNo());
        // gy71Thickness("GJ007", 25, 22, 26, 28) has design 25 and the three covers 22, 26 and 28,
        // hence three bars.
        assertEquals(3, saved.get(0).getNGangJingNumber());
    }

    /** A long scan comes whole: its second packet opens with 0x2C 'K', not the instrument's "OK" end. */
    @Test
    public void downloadKeepsEveryPacketOfALongRecord() throws Exception {
        byte[] record = longScan();
        // Replaces the /HD/ listing made in setUp, so the read below waits for one file, not
        // three.
        gy71.dir("/HD/", StandInInstrument.entry("GJ009", "240506000000", record.length))
                .file("/HD/GJ009", record);
        Frag_GJMeter meter = readFileList(1);
        meter.getView().findViewById(R.id.ll_proj_allSelect).performClick();
        meter.getView().findViewById(R.id.btnDownload).performClick();
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return DaoUtils.getSingleTon().queryGJGouJianInfo().size() == 1;
            }
        });
        GangJinGJInfo saved = DaoUtils.getSingleTon().queryGJGouJianInfo().get(0);
        assertEquals("GJ009", saved.getStrGjNo());
        // 250 points of 4 bytes each give 1000 bytes of test data, which only holds if every
        // packet was kept.
        assertEquals(250 * 4, saved.getBTestData().length);
    }

    /** The rebar part opened, the instrument chosen as on Act_BlueTooth, 读取 on the 仪器 tab until count files show. */
    private Frag_GJMeter readFileList(final int count) throws Exception {
        ActGangJin act = GangJinApp.start();
        BlueServiceManager.bindService.connect(gy71.nameAndMac());
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The connection flag must reach 2 and the instrument must have received its INFO
                // query before the tab is used.
                return BlueService.mbBTSocketConnflag == 2 && gy71.received("INFO");
            }
        });
        Frag_GJMeter meter = GangJinApp.tab(act, 1);
        meter.getView().findViewById(R.id.btnRead).performClick();
        final ListView files = meter.getView().findViewById(R.id.lv_gj);
        GangJinApp.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter stays null until the first read answers, so both checks are needed.
                return files.getAdapter() != null && files.getAdapter().getCount() == count;
            }
        });
        return meter;
    }

    /**
     * GJ009: 250 bars 100 mm apart from 39 mm (position big-endian, then 0, cover 25), 1060 bytes
     * in three packets; the 114th bar (11339 mm = 0x2C4B) opens the second packet.
     */
    static byte[] longScan() {
        // Four bytes per bar: position high and low byte, a zero byte, then the cover; for i = 0
        // the position 39 gives bytes 0x00 and 0x27.
        byte[] points = new byte[250 * 4];
        for (int i = 0; i < 250; i++) {
            int position = 39 + 100 * i;
            points[i * 4] = (byte) (position >> 8);
            points[i * 4 + 1] = (byte) position;
            points[i * 4 + 3] = 25;
        }
        byte[] record = GangJinRulesTest.gy71(16, 1, 25, 250, points);
        // gy71 writes "GJ001" at offset 27; overwriting those 5 bytes makes the record's number
        // match the file name GJ009.
        System.arraycopy("GJ009".getBytes(), 0, record, 27, 5);
        return record;
    }
}
