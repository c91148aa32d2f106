/*
 * Checks the instrument registry screens against a new, opened database. register fills the
 * number, the code and the user name, clicks register, runs the main looper and returns the text
 * of the newest dialog after dismissing it, so several attempts can run on one activity. The first
 * test checks that two refusals store nothing. The second seeds one instrument of each of the
 * first two types, checks the grouping and the add request in Act_DeviceManage, and checks that
 * editing one instrument to the other's number is refused.
 */
package hc.acommon;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import hc.R;
import hc.acommon.activity.Act_DeviceManage;
import hc.acommon.activity.Act_DeviceRegist;
import hc.acommon.bean.DeviceInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Instrument registry: Act_DeviceRegist checks the 11-digit number and the registration code and
 * refuses a wrong one without saving; Act_DeviceManage lists the instruments by type.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistTest {

    @Before
    public void freshDatabase() throws Exception {
        // freshDatabase deletes the database file and clears DaoUtils' singleton; getDb then opens
        // a new, empty database before any activity queries it.
        AppRun.freshDatabase();
        DaoUtils.getSingleTon().getDb(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads whichever dialog was shown last. A click that shows no new dialog would therefore
     * return the previous message, or fail if no dialog has ever been shown.
     */
    private static String register(Act_DeviceRegist act, String number, String code) {
        ((EditText) act.findViewById(R.id.et_DeviceNum)).setText(number);
        ((EditText) act.findViewById(R.id.et_RegistCode)).setText(code);
        ((EditText) act.findViewById(hc.platform.R.id.et_UserName)).setText("张三");
        act.findViewById(R.id.bt_Regist).performClick();
        // ButterKnife's click listener takes the next click only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        String message = ((TextView) alert.findViewById(R.id.tv_message_value)).getText().toString();
        // Dismissing the dialog leaves the screen ready for the next attempt on the same activity.
        alert.dismiss();
        return message;
    }

    @Test
    public void registrationRefusesBadNumberOrCode() {
        Act_DeviceRegist act = Robolectric.buildActivity(Act_DeviceRegist.class).setup().get();

        // "1371234567" has 10 digits, so the length check refuses it. The 11-digit number in the
        // next call passes that check and is refused on the code instead.
        assertEquals("仪器编号长度为11位", register(act, "1371234567", "12345678"));
        assertEquals("云注册码输入错误，请重新输入", register(act, "13712345678", "12345678"));

        // No row for the number shows that neither refusal saved anything, and the screen stays
        // open for another try.
        assertFalse(DaoUtils.getSingleTon().searchDeviceInfo("13712345678"));
        assertFalse(act.isFinishing());
    }

    @Test
    public void managerListsByTypeAndEditRefusesATakenNumber() {
        // A null id lets the database assign one. The two instruments take the first column of
        // DEVICE_TYPE rows 0 and 1, so they fall into different groups.
        DeviceInfo first = new DeviceInfo(null, Const_Para.DEVICE_TYPE[0][0], "13712345678", "X", "张三", "");
        DeviceInfo second = new DeviceInfo(null, Const_Para.DEVICE_TYPE[1][0], "20112345678", "X", "李四", "");
        DaoUtils.getSingleTon().insertDeviceInfo(first);
        DaoUtils.getSingleTon().insertDeviceInfo(second);

        Act_DeviceManage manage = Robolectric.buildActivity(Act_DeviceManage.class).setup().get();
        ExpandableListAdapter groups = ((ExpandableListView) manage.findViewById(R.id.expandableListView))
                .getExpandableListAdapter();
        // There is one group per DEVICE_TYPE row even when a group is empty: group 2 has no
        // children but is still counted.
        assertEquals(Const_Para.DEVICE_TYPE.length, groups.getGroupCount());
        assertEquals(1, groups.getChildrenCount(0));
        assertEquals(1, groups.getChildrenCount(1));
        assertEquals(0, groups.getChildrenCount(2));
        // Groups follow the order of DEVICE_TYPE, so child 0 of group 1 is the second instrument.
        assertEquals("李四", ((DeviceInfo) groups.getChild(1, 0)).getStrUserName());

        manage.findViewById(R.id.bt_Function).performClick();
        ShadowActivity.IntentForResult add = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(Act_DeviceRegist.class.getName(), add.intent.getComponent().getClassName());
        // Act_DeviceManage starts the registration screen for a result with request code 5.
        assertEquals(5, add.requestCode);

        // Editing the rebar instrument to the rebound one's number is refused.
        Intent edit = new Intent().putExtra("JZDeviceInfo", (DeviceInfo) groups.getChild(1, 0));
        // A DeviceInfo under the JZDeviceInfo extra opens Act_DeviceRegist in edit mode: bt_Save
        // is shown and the number field is filled from the extra.
        Act_DeviceRegist act = Robolectric.buildActivity(Act_DeviceRegist.class, edit).setup().get();
        assertEquals(View.VISIBLE, act.findViewById(R.id.bt_Save).getVisibility());
        assertEquals("20112345678", ((EditText) act.findViewById(R.id.et_DeviceNum)).getText().toString());
        ((EditText) act.findViewById(R.id.et_DeviceNum)).setText("13712345678");
        // Saving checks the new number against the stored instruments. It matches the first one,
        // so the save is refused and the screen stays open.
        act.findViewById(R.id.bt_Save).performClick();
        assertEquals("本仪器编号已注册", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_message_value)).getText().toString());
        assertFalse(act.isFinishing());
    }
}
