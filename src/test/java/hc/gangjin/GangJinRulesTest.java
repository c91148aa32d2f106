package hc.gangjin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.utils.Util_Sp;
import hc.gangjin.bean.Bean_GangJinGJInfoOp;
import hc.gangjin.bean.GangJinGJInfo;
import hc.gangjin.constant.Const_GangJin_TestPara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The rules the live test and the records rest on: a GY71 record taken apart per data type
 * (Bean_GangJinGJInfoOp.Parse) and the tolerance that decides a point's pass.
 */
@RunWith(RobolectricTestRunner.class)
public class GangJinRulesTest {

    @Before
    public void gy71OverBle() {
        Util_Sp.putBooleanToSp("gangjinType", false);
        BleBlueService.getInstance().currentBleName = "GY71-0001";
        BleBlueService.getInstance().setConnectStatus(2);
    }

    /** A GY71 record: 60 header bytes (version 101) then the given test data. */
    static byte[] gy71(int dataType, int gjType, int design, int saveDots, byte[] data) {
        byte[] b = new byte[60 + data.length];
        b[0] = 101;
        System.arraycopy("GY71-0001".getBytes(), 0, b, 2, 9);
        b[24] = 24;
        b[22] = 5;
        b[20] = 6;
        b[26] = (byte) dataType;
        System.arraycopy("GJ001".getBytes(), 0, b, 27, 5);
        b[44] = (byte) design;
        b[48] = (byte) saveDots;
        b[58] = (byte) gjType;
        System.arraycopy(data, 0, b, 60, data.length);
        return b;
    }

    @Test
    public void parseTakesEachDataTypeApart() {
        byte[] points = {0, 10, 0, 20, 0, 30, 0, 25};
        // thickness scan (16): every saved point is a bar, the tolerance of type "other" (9)
        Bean_GangJinGJInfoOp.getInstance().Parse(gy71(16, 1, 200, 2, points));
        GangJinGJInfo info = GangJinGJInfo.getInstance();
        assertEquals(16, info.getNDataType());
        assertEquals("GJ001", info.getStrGjNo());
        assertEquals(200, info.getNXShejiHouDu());
        assertEquals(2, info.getNGangJingNumber());
        assertEquals(9, info.getNGJType());
        assertEquals(Const_GangJin_TestPara.GJ_DEVIATION[9][0], info.getNDeviationP());
        assertArrayEquals(points, info.getBTestData());
        assertEquals("2024-05-06 00:00:00", info.getStrTestTime());

        // JGJ scan (22): the component type comes from byte 58, 1 = beam (0) with its tolerance
        Bean_GangJinGJInfoOp.getInstance().Parse(gy71(22, 1, 25, 6, points));
        assertEquals(0, GangJinGJInfo.getInstance().getNGJType());
        assertEquals(Const_GangJin_TestPara.GJ_DEVIATION[0][1], GangJinGJInfo.getInstance().getNDeviationN());

        // profile (19): bars are the two-byte pairs whose first byte is above 0
        Bean_GangJinGJInfoOp.getInstance().Parse(gy71(19, 0, 25, 4, new byte[]{5, 1, 0, 1, 7, 1, 0, 0}));
        assertEquals(2, GangJinGJInfo.getInstance().getNGangJingNumber());
    }
}
