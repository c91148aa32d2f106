/*
 * Robolectric tests that open a saved record from the 历史 tab into Act_GJGouJianInfo and check its
 * statistics, graphs and the screens that edit its metadata and tolerance. Every test starts from
 * GangJinApp.fresh plus one GY71 thickness record. A test that saves a second record at the same
 * time opens row 1 to reach it. Activities started by a click are never launched by Robolectric.
 * nextStarted pops each intent and openFromHistory builds the detail screen from it. layer and
 * selectOnGraph read the graph view's private canvases by reflection and compare the red selection
 * mark with the point drawn for the same item.
 */
package hc.gangjin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import hc.R;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_Sp;
import hc.gangjin.activity.ActGJInfoMore;
import hc.gangjin.activity.ActGangJin;
import hc.gangjin.activity.Act_GJGouJianInfo;
import hc.gangjin.activity.Act_GJGouJianInfoMore;
import hc.gangjin.activity.Act_GJSetPRule;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.fragment.Frag_GJGouJian;
import hc.gangjin.fragment.Frag_GJSetting;
import hc.gangjin.zview.Zview_ClasGraphView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A record from 历史 opened in Act_GJGouJianInfo (statistics, pass rate) and its metadata edited in
 * ActGJInfoMore; the tolerance rules set in Act_GJSetPRule reaching the record's pass rate.
 */
@RunWith(RobolectricTestRunner.class)
public class GangJinRecordTest {

    /**
     * Design 25 with covers 20, 30, 31 and 19 gives four bars; the pass-rate tests below rest on
     * those four values.
     */
    @Before
    public void oneRecord() throws Exception {
        GangJinApp.fresh();
        // design cover 25, a plain thickness scan ("other", tolerance +5/-5): 20..30 passes
        GangJinApp.saveRecord(GangJinApp.gy71Thickness("GJ-A00001", 25, 20, 30, 31, 19));
    }

    /**
     * Each call consumes one started intent, so it must follow exactly the click that launched the
     * activity being built.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Row 0 is the setUp record unless a test saves an older one.
     */
    private static Act_GJGouJianInfo openFromHistory(ActGangJin act) {
        return openFromHistory(act, 0);
    }

    /** The record of a row of 历史 opened: rows go by test time, then by the order of saving. */
    private static Act_GJGouJianInfo openFromHistory(ActGangJin act, int row) {
        // Tab index 2 is the 历史 list.
        Frag_GJGouJian page = GangJinApp.tab(act, 2);
        RecyclerView list = page.getView().findViewById(R.id.rlv_GJinGjList);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
        // scrolled into view and layout is run first.
        list.scrollToPosition(row);
        GangJinApp.idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_itemGJGouJianCon).performClick();
        Act_GJGouJianInfo info = Robolectric.buildActivity(Act_GJGouJianInfo.class, nextStarted()).setup().get();
        // Lets work the detail screen posted during setup finish before the test reads its views.
        GangJinApp.idle();
        return info;
    }

    /** One of the graph's drawing layers, as the last draw left it. */
    private static ShadowCanvas layer(View graph, String name) throws Exception {
        // getDeclaredField sees only fields declared on the view's own class, so the named canvas
        // must be declared there and not inherited.
        java.lang.reflect.Field f = graph.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return shadowOf((Canvas) f.get(graph));
    }

    /**
     * Item {@code index} selected on the record's graph: {x, y} of the red mark drawn, then {x, y}
     * of the point drawn for that item (all items on screen).
     */
    private static float[] selectOnGraph(Act_GJGouJianInfo info, int index) throws Exception {
        Zview_ClasGraphView graph = info.findViewById(R.id.zView_GJinGjInfoShow);
        // The first draw lets the graph fill its layers. The histories are then cleared, so after
        // the second draw they hold only the frame with the selection.
        Canvas screen = new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888));
        graph.draw(screen);
        graph.setClickPosition(index);
        layer(graph, "mPointCanvas").resetCanvasHistory();
        layer(graph, "mRedPointCanvas").resetCanvasHistory();
        graph.draw(screen);
        ShadowCanvas marks = layer(graph, "mRedPointCanvas");
        // Exactly one circle on the red layer means one selection mark.
        assertEquals(1, marks.getCirclePaintHistoryCount());
        // The point canvas draws one circle per item in item order, so circle index equals item
        // index only when every item is on screen.
        ShadowCanvas.CirclePaintHistoryEvent point = layer(graph, "mPointCanvas").getDrawnCircle(index);
        return new float[]{marks.getDrawnCircle(0).centerX, marks.getDrawnCircle(0).centerY, point.centerX, point.centerY};
    }

    private static String passRate(Act_GJGouJianInfo info) {
        return ((TextView) info.findViewById(R.id.tv_GJinGjInfoHGL)).getText().toString();
    }

    @Test
    public void detailShowsTheRecordAndMoreSavesItsMetadata() {
        Act_GJGouJianInfo info = openFromHistory(GangJinApp.start());
        assertEquals("GJ-A00001", ((EditText) info.findViewById(R.id.tvGJNum)).getText().toString());
        assertEquals("25mm", ((TextView) info.findViewById(R.id.tv_GJinGjInfoSJHD)).getText().toString());
        assertEquals("4", ((TextView) info.findViewById(R.id.tv_GJinGjInfoGJSL)).getText().toString());
        // With tolerance ±5 around 25, covers 20 and 30 pass while 31 and 19 fail: 2 of 4, so 50%.
        assertEquals("50%", passRate(info));

        info.findViewById(R.id.btnMore).performClick();
        ActGJInfoMore more = Robolectric.buildActivity(ActGJInfoMore.class, nextStarted()).setup().get();
        GangJinApp.idle();
        ((EditText) more.findViewById(R.id.et_infoMoreProName)).setText("一号楼工程");
        more.findViewById(R.id.btnBack).performClick();
        // Leaving the metadata screen with a change asks for confirmation; bt_yes writes the
        // change to the rebar table.
        GangJinApp.clickInDialog(R.id.bt_yes);
        assertEquals("一号楼工程", DaoUtils.getSingleTon().queryGJGouJianInfo().get(0).getProName());
    }

    @Test
    public void ruleSetInSettingsDecidesThePassRate() {
        ActGangJin act = GangJinApp.start();
        // Tab index 3 is the settings page; ll_GjSettingGZ opens the tolerance rules.
        Frag_GJSetting settings = GangJinApp.tab(act, 3);
        settings.getView().findViewById(R.id.ll_GjSettingGZ).performClick();
        Act_GJSetPRule rules = Robolectric.buildActivity(Act_GJSetPRule.class, nextStarted()).setup().get();
        GangJinApp.idle();
        // "其他" (row 9): positive tolerance 5 -> 6
        RecyclerView rows = rules.findViewById(R.id.rv_GJPRuleCon);
        rows.scrollToPosition(9);
        GangJinApp.idle();
        rows.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.ll_GJSetRuleZ).performClick();
        GangJinApp.idle();
        ((com.contrarywind.view.WheelView) rules.findViewById(R.id.wlv_GJPRuleButtom)).setCurrentItem(6);
        rules.findViewById(R.id.tv_GJPRuleButtomOk).performClick();
        GangJinApp.idle();
        assertEquals("6", ((TextView) rows.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.tv_GJSetRuleZ)).getText().toString());
        // Leaving the rules screen stores the "其他" positive tolerance under the preference key
        // QTZ.
        rules.findViewById(R.id.bt_Back).performClick();
        assertEquals(6, Util_Sp.getSpInt("QTZ", 0));

        // the record's + tolerance cleared in its metadata: saving takes its type's rule, 20..31 passes
        Act_GJGouJianInfo info = openFromHistory(act);
        info.findViewById(R.id.btnMore).performClick();
        ActGJInfoMore more = Robolectric.buildActivity(ActGJInfoMore.class, nextStarted()).setup().get();
        GangJinApp.idle();
        ((EditText) more.findViewById(R.id.et_infoMoreAllowZ)).setText("");
        more.findViewById(R.id.btnBack).performClick();
        GangJinApp.clickInDialog(R.id.bt_yes);
        // The current record object now holds the rule's 6 instead of the cleared field.
        assertEquals(6, GangJinGJInfo.getInstance().getNDeviationP());

        info.finish();
        // With +6/-5 around 25 the band is 19 excluded to 31 included: 20, 30 and 31 pass and 19
        // fails, 3 of 4, so 75%.
        assertEquals("75%", passRate(openFromHistory(act)));
    }

    @Test
    public void gridScanWithDeepCoversShowsItsMeanCovers() {
        // a grid scan (17) of a foundation a day earlier, design cover 150: X covers 140/150/160,
        // Y covers 130/150
        byte[] points = {0, 100, 1, (byte) 140, 0, (byte) 150, 1, (byte) 150, 0, (byte) 220, 1, (byte) 160,
                0, 50, 0, (byte) 130, 0, (byte) 130, 0, (byte) 150};
        // Five points of 4 bytes make the 20 data bytes; the (byte) casts carry covers above 127,
        // which must be read unsigned for the means below.
        byte[] record = GangJinRulesTest.gy71(17, 0, 150, 5, points);
        // gy71 writes 6 here; 5 makes this record a day older than the setUp one, so it sorts to
        // row 0.
        record[20] = 5;
        GangJinApp.saveRecord(record);

        Act_GJGouJianInfo info = openFromHistory(GangJinApp.start());
        assertEquals("GJ001", ((EditText) info.findViewById(R.id.tvGJNum)).getText().toString());
        // The text is the X mean then the Y mean: (140+150+160)/3 = 150 and (130+150)/2 = 140.
        assertEquals("150/140mm", ((TextView) info.findViewById(R.id.tv_GJinGjInfoHDXY)).getText().toString());
    }

    /** A GY21 record of the instrument's type (1 a beam, 2 a cover scan), design 25, one point per position with its cover. */
    private static byte[] gy21(int type, int[] positions, int[] covers) {
        // A 256-byte header, then 4 bytes per point laid out as in GY71 data: position high byte,
        // low byte, a zero byte, cover; position 300 becomes 0x01, 0x2C.
        byte[] record = new byte[256 + positions.length * 4];
        System.arraycopy("GY21-0001".getBytes(), 0, record, 12, 9);
        System.arraycopy("GJ21".getBytes(), 0, record, 24, 4);
        record[36] = (byte) type;
        record[38] = 25;
        // The point count is a single byte.
        record[44] = (byte) positions.length;
        for (int i = 0; i < positions.length; i++) {
            record[256 + i * 4] = (byte) (positions[i] >> 8);
            record[256 + i * 4 + 1] = (byte) positions[i];
            record[256 + i * 4 + 3] = (byte) covers[i];
        }
        return record;
    }

    @Test
    public void gy21ThicknessGraphMarksTheSelectedPoint() throws Exception {
        // a GY21 cover scan (16), design 25: points at 100, 300 and 400 with covers 20, 26, 24
        GangJinApp.saveRecord(gy21(2, new int[]{100, 300, 400}, new int[]{20, 26, 24}), "GY21-0001");

        // Row 1 is this record, after the setUp one; item 1 is the point at 300.
        float[] markAndPoint = selectOnGraph(openFromHistory(GangJinApp.start(), 1), 1);
        // The mark must sit exactly on the point, so the allowed difference is zero.
        assertEquals(markAndPoint[2], markAndPoint[0], 0f);
        assertEquals(markAndPoint[3], markAndPoint[1], 0f);
    }

    @Test
    public void profileGraphMarksTheSelectedPoint() throws Exception {
        // a GY71 profile scan (18), design 25: points at 100, 150 and 200, all with cover 25
        byte[] points = {0, 100, 0, 25, 0, (byte) 150, 0, 25, 0, (byte) 200, 0, 25};
        GangJinApp.saveRecord(GangJinRulesTest.gy71(18, 0, 25, 3, points));

        // Item 0 is the first profile point, at 100.
        float[] markAndPoint = selectOnGraph(openFromHistory(GangJinApp.start(), 1), 0);
        assertEquals(markAndPoint[2], markAndPoint[0], 0f);
        assertEquals(markAndPoint[3], markAndPoint[1], 0f);
    }

    @Test
    public void recordEditScreenSavesAChangedTolerance() {
        // Opening the record first makes it the current record, which the edit screen is built
        // against without any intent.
        openFromHistory(GangJinApp.start());
        Act_GJGouJianInfoMore edit = Robolectric.buildActivity(Act_GJGouJianInfoMore.class).setup().get();
        GangJinApp.idle();
        ((EditText) edit.findViewById(R.id.et_infoMoreAllowZ)).setText("7");
        // Unlike ActGJInfoMore, this screen saves on back with no confirmation dialog, so no
        // dialog click is needed.
        edit.findViewById(R.id.btnBack).performClick();
        assertEquals(7, DaoUtils.getSingleTon().queryGJGouJianInfo().get(0).getNDeviationP());
    }

    @Test
    public void gy21RecordKeepsItsTypeThroughTheMoreScreen() {
        // a GY21 beam scan: the instrument's type 1 is stored as type 0 and shown as 现浇梁
        GangJinApp.saveRecord(gy21(1, new int[]{100}, new int[]{24}), "GY21-0001");

        Act_GJGouJianInfo info = openFromHistory(GangJinApp.start(), 1);
        info.findViewById(R.id.btnMore).performClick();
        ActGJInfoMore more = Robolectric.buildActivity(ActGJInfoMore.class, nextStarted()).setup().get();
        GangJinApp.idle();
        // Leaving without a change finishes the screen at once, with no dialog to answer.
        more.findViewById(R.id.btnBack).performClick();
        assertTrue(more.isFinishing());

        info.findViewById(R.id.btnMore).performClick();
        more = Robolectric.buildActivity(ActGJInfoMore.class, nextStarted()).setup().get();
        GangJinApp.idle();
        ((EditText) more.findViewById(R.id.et_infoMoreProName)).setText("二号楼工程");
        more.findViewById(R.id.btnBack).performClick();
        GangJinApp.clickInDialog(R.id.bt_yes);
        // Only the GY21 row is checked, since the setUp GY71 record is in the same table; the
        // stored type must survive a metadata save.
        for (GangJinGJInfo saved : DaoUtils.getSingleTon().queryGJGouJianInfo()) {
            if (saved.getStrDeviceType().equals("GY21")) {
                assertEquals("二号楼工程", saved.getProName());
                assertEquals(0, saved.getNGJType());
            }
        }
    }

    @Test
    public void gridGraphMarksTheSelectedBar() throws Exception {
        // a GY71 grid scan (17): X bars at 100 and 200, a Y bar at 150, all with cover 25
        byte[] points = {0, 100, 1, 25, 0, (byte) 200, 1, 25, 0, (byte) 150, 2, 25};
        GangJinApp.saveRecord(GangJinRulesTest.gy71(17, 0, 25, 3, points));
        Zview_ClasGraphView graph = openFromHistory(GangJinApp.start(), 1).findViewById(R.id.zView_GJinGjInfoShow);
        Canvas screen = new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888));
        graph.draw(screen);

        // X and Y bars alternate in the list: item 2 is the second X bar, the third line drawn
        graph.setClickPosition(2);
        layer(graph, "mPointCanvas").resetCanvasHistory();
        layer(graph, "mRedPointCanvas").resetCanvasHistory();
        graph.draw(screen);
        // X bars are compared by x and Y bars by y, the coordinate that places each line.
        assertEquals(layer(graph, "mPointCanvas").getDrawnLine(1).startX, layer(graph, "mRedPointCanvas").getDrawnLine(0).startX, 0f);

        // item 1 is the Y bar, drawn after the X bars
        graph.setClickPosition(1);
        layer(graph, "mPointCanvas").resetCanvasHistory();
        layer(graph, "mRedPointCanvas").resetCanvasHistory();
        graph.draw(screen);
        assertEquals(layer(graph, "mPointCanvas").getDrawnLine(2).startY, layer(graph, "mRedPointCanvas").getDrawnLine(0).startY, 0f);
    }

    @Test
    public void gy91StripGraphShowsTheBarsOfEachChannel() throws Exception {
        // a GY91 scan of type 0: in each of the three channels, bars at 100 and 200 with signals 50, 60
        byte[] record = new byte[128 + 18];
        System.arraycopy("GY91-0001".getBytes(), 0, record, 2, 9);
        System.arraycopy("GJ91".getBytes(), 0, record, 14, 4);
        // The loop below writes three identical 6-byte blocks at 128, 134 and 140, one per
        // channel: positions at offsets 0 and 2, signals at 4 and 5.
        record[54] = 6;
        record[55] = 5;
        record[56] = 24;
        record[68] = 2;
        record[70] = 2;
        record[72] = 2;
        for (int at = 128; at < record.length; at += 6) {
            record[at] = 100;
            record[at + 2] = (byte) 200;
            record[at + 4] = 50;
            record[at + 5] = 60;
        }
        GangJinApp.saveRecord(record, "GY91-0001");
        Act_GJGouJianInfo info = openFromHistory(GangJinApp.start(), 1);
        View graph = info.findViewById(R.id.zView_91GJinGjInfoShow);
        Canvas screen = new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888));

        // 显示 条形图, then 通道 中
        for (int[] choice : new int[][]{{R.id.tv_xianshi, 2}, {R.id.tv_tongdao, 1}}) {
            ((Spinner) info.findViewById(choice[0])).setSelection(choice[1]);
            GangJinApp.idle();
            // The first draw after a spinner change redraws the layers; clearing and drawing again
            // leaves only that frame's rectangles.
            graph.draw(screen);
            layer(graph, "mPointCanvas").resetCanvasHistory();
            graph.draw(screen);
            // Three channels of two bars give 6 rectangles, and the count stays 6 after the middle
            // channel is chosen.
            assertEquals(6, layer(graph, "mPointCanvas").getRectPaintHistoryCount());
        }
    }
}
