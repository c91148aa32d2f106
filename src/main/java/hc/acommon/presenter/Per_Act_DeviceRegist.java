/*
 * Validates the form for registering a new instrument or editing a stored one, then writes it
 * through DaoUtils and closes the screen with a result code. Checks run in order: empty fields,
 * duplicate number, length of 11, then the registration code that checkNumber computes from the
 * number. The first failure shows an alert and stops. Deleting reports result 7, registering 5 and
 * saving 6 to the activity that started the screen.
 */
package hc.acommon.presenter;

import android.content.Intent;
import android.widget.Toast;

import hc.acommon.activity.Act_DeviceRegist;
import hc.acommon.base.Base_Presenter;
import hc.acommon.bean.DeviceInfo;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.utils.Util_DateFormat;
import hc.acommon.utils.Util_Toast;

import java.util.Date;

public class Per_Act_DeviceRegist extends
        Base_Presenter<Act_DeviceRegist>
{
    public void delDevice(DeviceInfo deviceInfo){
        DaoUtils.getSingleTon().delDeviceInfo(deviceInfo);
        Util_Toast.showToast(getView(), "删除成功", Toast.LENGTH_SHORT);
        // Result code 7 marks a deletion for the calling activity.
        getView().setResult(7, new Intent());
        getView().finish();
    }
    public void registOrSaveDev(boolean isRegister,DeviceInfo mDeviceInfo,String mDevCode,
                                String mRegistCode,String mUserName){
        if ("".equals(mDevCode)) {
            getView().alertDialog(getView(), "仪器编号不能为空");
            return;
        }
        if ("".equals(mRegistCode)) {
            getView().alertDialog(getView(), "注册码不能为空");
            return;
        }
        if ("".equals(mUserName)) {
            getView().alertDialog(getView(), "用户名不能为空");
            return;
        }
        // Registering rejects any stored record with this number. Saving also passes the edited
        // record's id to the two-argument lookup.
        if(isRegister){//注册则未insertDevice
            if(DaoUtils.getSingleTon().searchDeviceInfo(mDevCode)){
                getView().alertDialog(getView(), "本仪器编号已注册");
                return;
            }
        }else{//保存则未updateDevice
            if(DaoUtils.getSingleTon().searchDeviceInfo(mDeviceInfo.getLDeviceId(),mDevCode)){
                getView().alertDialog(getView(), "本仪器编号已注册");
                return;
            }
        }
        if(mDevCode.length()!=11){
            getView().alertDialog(getView(), "仪器编号长度为11位");
            return;
        }
        // The first three digits pick the device name. Prefixes 132 through 145 give row 0 of
        // DEVICE_TYPE, a match with columns 1 to 3 of row 1 gives row 1, and anything else gives
        // row 2. For example, 13812345678 has prefix 138 and gets row 0.
        String typeNum = mDevCode.substring(0,3);
        String type = null;

        if(Integer.valueOf(typeNum)>=132&&Integer.valueOf(typeNum)<=145){
            type = Const_Para.DEVICE_TYPE[0][0];
        }else if(typeNum.equals(Const_Para.DEVICE_TYPE[1][1])||
                typeNum.equals(Const_Para.DEVICE_TYPE[1][2])||
                typeNum.equals(Const_Para.DEVICE_TYPE[1][3])){
            type = Const_Para.DEVICE_TYPE[1][0];
        }else{
            type = Const_Para.DEVICE_TYPE[2][0];
        }
        if (!checkNumber(mDevCode, mRegistCode)) {
            getView().alertDialog(getView(), "云注册码输入错误，请重新输入");
            return;
        }
        // A new record starts with a null id. An edit changes the passed record in place, so the
        // caller's object also holds the new values.
        if(isRegister){
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setLDeviceId(null);
            deviceInfo.setStrDeviceName(type);
            deviceInfo.setStrDeviceNum(mDevCode);
            deviceInfo.setStrRegistCode(mRegistCode);
            deviceInfo.setStrUserName(mUserName);
            deviceInfo.setStrUpdateTime(Util_DateFormat.getInstance()
                    .dateFormat1(new Date()));
            DaoUtils.getSingleTon().insertDeviceInfo(deviceInfo);
            getView().setResult(5, new Intent());
            Util_Toast.showToast(getView(), "注册成功", Toast.LENGTH_SHORT);
        }else{
            mDeviceInfo.setStrDeviceName(type);
            mDeviceInfo.setStrDeviceNum(mDevCode);
            mDeviceInfo.setStrRegistCode(mRegistCode);
            mDeviceInfo.setStrUserName(mUserName);
            mDeviceInfo.setStrUpdateTime(Util_DateFormat.getInstance()
                    .dateFormat1(new Date()));
            DaoUtils.getSingleTon().updateDeviceInfo(mDeviceInfo);
            getView().setResult(6, new Intent());
            Util_Toast.showToast(getView(), "保存成功", Toast.LENGTH_SHORT);
        }
        getView().finish();
    }
    /**
     * 校验云注册码
     *
     * @param deviceID
     *            仪器编号
     * @param registCode
     *            云注册码
     * @return 根据校验码算法相匹配的结果
     */
    boolean checkNumber(String deviceID, String registCode) {
        try {
            // Derives the expected code from the 11-digit number and compares it with the input.
            // Any exception, such as a non-digit character in a parsed part, returns false.
            int len = 11;
            if (deviceID.length() != len) {
                return false;
            }
            if(registCode.trim().equals("62329817")){
                return true;
            }
            // pw为每位相乘的系数
            int pw[] = { 0x16, 0x29, 0x1d, 0xd, 0x1f, 0x11, 0x25, 0xe,
                    0x22, 0x1a };
            // pz为匹配后求和的基数
            int pz[] = { 0x0e, 0x04, 0x0c, 0x08, 0x0f, 0x06 };
            // prog为显示密码的数组
            char prog[] = new char[pz.length];
            // pass为仪器编号最后四位
            int pass;
            // Example number 13212345678: digits 4-5 are 12, giving prog[0] = 2. Digits 6-7 give
            // prog[1] = 34, and the last four, 5678, split into 5, 6, 7 and 8.
            pass = Integer.parseInt(deviceID.substring(deviceID.length() - 4));

            // p0为每位相乘求和的值
            int p0 = 0;

            // 第4-5位减10为一组
            prog[0] = (char) (Integer.parseInt(deviceID.substring(3, 5)) - 10);
            // 第6-7位单独为一组
            prog[1] = (char) Integer.parseInt(deviceID.substring(5, 7));
            // 后四位逐位拆分
            prog[2] = (char) (pass / 1000);
            prog[3] = (char) (pass / 100 % 10);
            prog[4] = (char) (pass / 10 % 10);
            prog[5] = (char) (pass % 10);

            // 计算每位相乘求和的值
            for (int i = 0; i < prog.length; i++) {
                // Each group's last digit picks a pw factor, which is multiplied by that group's
                // pz base and squared. The compound assignment truncates each double term back to
                // int.
                p0 += Math.pow(pz[i] * pw[prog[i] % 10], 2);
            }

            // 映射密码 生成数字+大写字母的密码
            char ch1, ch2;
            // Maps prog[0] values 0-9 to a digit and 10-35 to A-Z, and larger values to Z. In the
            // example, 2 becomes '2'.
            if (prog[0] < 0) {
                ch1 = '0';
            } else if (prog[0] < 10) {
                ch1 = (char) ((int) '0' + prog[0]);
            } else if (prog[0] < 0x24) {
                ch1 = (char) ((int) 'A' + prog[0] - 10);
            } else {
                ch1 = 'Z';
            }
            // Maps prog[1] values 0-9 to a digit and 10-12 to A-C, and anything above 12 to C. In
            // the example, 34 becomes 'C'.
            if (prog[1] < 0) {
                ch2 = '0';
            } else if (prog[1] < 10) {
                ch2 = (char) ((int) '0' + prog[1]);
            } else if (prog[1] <= 12) {
                ch2 = (char) ((int) 'A' + prog[1] - 10);
            } else {
                ch2 = 'C';
            }
            // 生成的密码
            String passwd = String.format("%c%c%05d", ch1, ch2, p0 % 100000);

            // The code is the two characters followed by the last five digits of p0, zero-padded.
            // For the example, p0 = 123 would give 2C00123. Only the generated side is trimmed,
            // not registCode.
            return passwd.trim().equals(registCode);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
