package hc.acommon.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.BleWrapperCallback;

/**
 * App-wide BLE callback given to Ble.options(): logs every device's connection changes and the
 * bytes it sends and receives. The screens get their events through Base_Application.
 */
public class MyBleWrapperCallback extends BleWrapperCallback<BleRssiDevice> {
    private static final String TAG = "MyBleWrapperCallback";

    @Override
    public void onConnectionChanged(BleRssiDevice device) {
        Log.i(TAG, "连接状态：" + device.getBleName() + "---" + device.getConnectionState());
    }

    @Override
    public void onChanged(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
        Log.i(TAG, "接收：" + device.getBleAddress() + "---" + toHex(characteristic.getValue()));
    }

    @Override
    public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
        Log.i(TAG, "发送：" + device.getBleAddress() + "---" + toHex(characteristic.getValue()));
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02x ", b));
            }
        }
        return sb.toString();
    }
}
