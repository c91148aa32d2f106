package hc.acommon;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import hc.R;
import hc.acommon.activity.Act_DeviceRegist;
import hc.acommon.db.DaoUtils;
import hc.acommon.path.DataPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Instrument registry: Act_DeviceRegist checks the 11-digit number and the registration code and
 * refuses a wrong one without saving.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRegistTest {

    @Before
    public void freshDatabase() throws Exception {
        Field f = DaoUtils.class.getDeclaredField("greenDaoUtils");
        f.setAccessible(true);
        f.set(null, null);
        new File(DataPath.DB_PATH).mkdirs();
        DaoUtils.getSingleTon().getDb(RuntimeEnvironment.getApplication());
    }

    private static String register(Act_DeviceRegist act, String number, String code) {
        ((EditText) act.findViewById(R.id.et_DeviceNum)).setText(number);
        ((EditText) act.findViewById(R.id.et_RegistCode)).setText(code);
        ((EditText) act.findViewById(hc.platform.R.id.et_UserName)).setText("张三");
        act.findViewById(R.id.bt_Regist).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        String message = ((TextView) alert.findViewById(R.id.tv_message_value)).getText().toString();
        alert.dismiss();
        return message;
    }

    @Test
    public void registrationRefusesBadNumberOrCode() {
        Act_DeviceRegist act = Robolectric.buildActivity(Act_DeviceRegist.class).setup().get();

        assertEquals("仪器编号长度为11位", register(act, "1371234567", "12345678"));
        assertEquals("云注册码输入错误，请重新输入", register(act, "13712345678", "12345678"));

        assertFalse(DaoUtils.getSingleTon().searchDeviceInfo("13712345678"));
        assertFalse(act.isFinishing());
    }
}
