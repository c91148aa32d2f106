package hc.acommon.bluetooth;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * A BLE device found by a scan: the library's device (address, name, connection state) with the
 * signal strength of its last advertisement and when that signal was last taken over.
 */
public class BleRssiDevice extends BleDevice {
    private int rssi;
    private long rssiUpdateTime;

    public BleRssiDevice(String address, String name) {
        super(address, name);
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getRssiUpdateTime() {
        return rssiUpdateTime;
    }

    public void setRssiUpdateTime(long rssiUpdateTime) {
        this.rssiUpdateTime = rssiUpdateTime;
    }
}
