/*
 * Drives the rebar tool's settings tab end to end under Robolectric: the voice switch, the
 * password-guarded data edit, and adding a server through Act_GJServiceSet. Each step reads its
 * outcome back from the screen and also from shared preferences or the database, so a change that
 * reaches only one of them fails here.
 */
package hc.gangjin;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import hc.R;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_Sp;
import hc.gangjin.activity.ActGangJin;
import hc.gangjin.activity.Act_GJServiceSet;
import hc.gangjin.fragment.Frag_GJSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** 设置 (Frag_GJSetting): alarm voice, the data-edit password, a server added through Act_GJServiceSet. */
@RunWith(RobolectricTestRunner.class)
public class GangJinSettingsTest {

    @Before
    public void setUp() throws Exception {
        GangJinApp.fresh();
    }

    @Test
    public void voicePasswordAndServerList() {
        ActGangJin act = GangJinApp.start();
        Frag_GJSetting page = GangJinApp.tab(act, 3);

        CheckBox voice = page.getView().findViewById(R.id.cb_gjSet_voice);
        // The click flips the switch from its default. The preference is read with a default of
        // true, so the assertion passes only if false was actually stored under voiceKey.
        voice.performClick();
        assertFalse(act.getVoiceValue());
        assertFalse(Util_Sp.getSpBoolean("voiceKey", true));

        // The row opens a password dialog; once the password is accepted, the row's label must
        // read 修改数据.
        page.getView().findViewById(R.id.ll_GjSettingGS).performClick();
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.et_InputPwd)).setText("009817");
        GangJinApp.clickInDialog(R.id.bt_Yes);
        assertEquals("修改数据", ((TextView) page.getView().findViewById(R.id.tv_GjSettingGS)).getText().toString());

        page.getView().findViewById(R.id.ll_HTSet_server).performClick();
        // The server row starts its screen through the application, so the intent is taken from
        // the application's shadow and the screen is built from it by hand.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<Act_GJServiceSet> c = Robolectric.buildActivity(Act_GJServiceSet.class, open).setup();
        Act_GJServiceSet set = c.get();
        Spinner servers = set.findViewById(R.id.sp_HTSer_ServerSet);
        int pos = java.util.Arrays.asList(set.getMstrArrServerName()).indexOf(Const_Para.STR_SERVER_TYPE[5]);
        servers.setSelection(pos);
        // The position is looked up by name in the screen's own name array; idle then runs the
        // selection's posted work before the login block is read.
        GangJinApp.idle();
        View nb = set.findViewById(R.id.ll_HTSer_serversetZBL);
        ((EditText) nb.findViewById(R.id.et_UserName)).setText("nb01");
        ((EditText) nb.findViewById(R.id.et_password)).setText("pw01");
        set.findViewById(R.id.bt_HTSer_Save).performClick();
        assertEquals(-1112, shadowOf(set).getResultCode());
        assertEquals("nb01", DaoUtils.getSingleTon().querySelServerInfo().getStrUserName());
        assertEquals("pw01", DaoUtils.getSingleTon().querySelServerInfo().getStrPwd());
        // Robolectric does not pass results between activities that were built separately, so the
        // code and intent are handed to the main screen here; only then does it update its server
        // list.
        shadowOf(act).receiveResult(open, -1112, shadowOf(set).getResultIntent());
        GangJinApp.idle();

        // The stored list is the server names joined by a comma, the default first; the label
        // shows their count, so two entries read 服务器（2）.
        assertEquals(Const_Para.STR_SERVER_TYPE[0] + "," + Const_Para.STR_SERVER_TYPE[5], Util_Sp.getSpString("gangJinService"));
        assertEquals("服务器（2）", ((TextView) page.getView().findViewById(R.id.tv_HTSet_server)).getText().toString());
    }
}
