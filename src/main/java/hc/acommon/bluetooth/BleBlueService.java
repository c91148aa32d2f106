/*
 * Singleton that keeps the BLE connection state: current device name and address, a status code (0
 * to 3 per the field comment), a data-sync step byte and a list of devices connected before.
 * initBleSp loads the list and the current device from shared preferences. setBleCotnnectBean2Sp
 * and setSpBleArress write them back. The list is saved as Gson JSON under "bleTooth" and the
 * current device as "name;address" under "<appIndex>;bleConnect". getBleConnectDevices adds a
 * device to the list only while the status is 2, and when it adds one it also makes that device
 * current. The name helpers derive short forms from currentBleName.
 */
package hc.acommon.bluetooth;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hc.acommon.bean.Bean_Para;
import hc.acommon.utils.Util_Sp;

import java.util.ArrayList;
import java.util.List;

public class BleBlueService {

    /**
     * volatile so a thread passing the unlocked null check sees a fully built object.
     */
    private static volatile BleBlueService mInstance;
    //当前连接的蓝牙
    public String currentBleAddress = "";
    public String currentBleName = "";
    private int connectStatus = 0; //0 未连接  1 连接中 2 连接成功 3 连接失败
    //***********蓝牙同步数据发送逻辑
    //-1（放弃发送） 0  发送根目录文件名称要求，1 发送户号文件名称, 2 发送户号文件数据，3，发送户号表底数据
    public byte  BT_GET_DATA_START=-1;
    public byte  BT_GET_ROOT_DIR_NAME=0;
    public byte  BT_GET_FILE_DIR_NAME=1;
    public byte  BT_GET_FILE_DATA=2;
    public byte  BT_GET_SHISHI_FILE_DATA=3;
    public byte  BT_GET_DANDIAN_DATA=4;

    //特征码
    public byte mbTeZhengCode   = BT_GET_DATA_START;

    //连接设备记录一段时间内的连接蓝牙
    public List<BleConnectBean> ble_connectBeans = new ArrayList<>();
    public static BleBlueService getInstance()
    {
        if (mInstance == null)
        {
            // Locks on the global Object.class monitor; the inner null check stops a thread that
            // waited here from creating a second object.
            synchronized (Object.class)
            {
                if (mInstance == null)
                {
                    mInstance = new BleBlueService();
                }
            }
        }
        return mInstance;
    }

    public void getCurrentAddress() {
        // Key is per app, e.g. index 2 gives "2;bleConnect". A value such as "HC-1234;AA:BB" sets
        // name "HC-1234" and address "AA:BB". A value without ";" leaves both fields unchanged,
        // while a missing or empty value clears them.
        String spBleConnect = Util_Sp.getSpString(Bean_Para.nSelAppIndex + ";bleConnect");
        if (spBleConnect != null && !spBleConnect.isEmpty()) {
            String[] bles = spBleConnect.split(";");
            if (bles.length > 1) {
                currentBleName = bles[0];
                currentBleAddress = bles[1];
            }
        } else {
            currentBleName = "";
            currentBleAddress = "";
        }
    }

    public void setSpBleArress() {
        String bleconnect = currentBleName + ";" + currentBleAddress;
        Util_Sp.putStringToSp(Bean_Para.nSelAppIndex + ";bleConnect", bleconnect);
    }

    /**
     * Returns the live list, so caller changes affect the singleton and what is later saved.
     */
    public List<BleConnectBean> getBle_connectBeans() {
        return ble_connectBeans;
    }

    /**
     * With a non-empty list and a null device the list is returned untouched; with an empty list,
     * adding still requires status 2 and a non-null device.
     */
    public List<BleConnectBean> getBleConnectDevices(BleRssiDevice bleRssiDevice) {

        if (!ble_connectBeans.isEmpty()) {
            if (bleRssiDevice==null){
                return ble_connectBeans;
            }
            //判断蓝牙列表是否包含该蓝牙
            boolean isContains = false;
            for (int i = 0; i < ble_connectBeans.size(); i++) {
                // Duplicates are detected by address only, using null-safe TextUtils.equals.
                if (TextUtils.equals(ble_connectBeans.get(i).getBle_address(), bleRssiDevice.getBleAddress())) {
                    isContains = true;
                }
            }

            if (!isContains && connectStatus==2) {
                ble_connectBeans.add(change2BleConnectBean(bleRssiDevice));
            }

        } else {
            if (connectStatus==2 && bleRssiDevice!=null){
                ble_connectBeans.add(change2BleConnectBean(bleRssiDevice));
            }
        }

        return ble_connectBeans;
    }

    /**
     * Besides building the bean, makes the device current and sets status 2, so callers of
     * getBleConnectDevices also switch the current device.
     */
    private BleConnectBean change2BleConnectBean(BleRssiDevice bleRssiDevice) {
        BleConnectBean bleConnectBean = new BleConnectBean();
        bleConnectBean.setBle_name(bleRssiDevice.getBleName());
        bleConnectBean.setBle_address(bleRssiDevice.getBleAddress());
        connectStatus=2;
        currentBleName = bleRssiDevice.getBleName();
        currentBleAddress = bleRssiDevice.getBleAddress();
        return bleConnectBean;
    }

    public List<BleConnectBean> removeBleConnectDevices(BleConnectBean bleRssiDevice) {
        for (int i = 0; i < ble_connectBeans.size(); i++) {
            // Entries are matched by address and removed from the live list, which is then
            // returned.
            if (TextUtils.equals(ble_connectBeans.get(i).getBle_address(), bleRssiDevice.getBle_address())) {
                ble_connectBeans.remove(ble_connectBeans.get(i));
            }
        }
        return ble_connectBeans;
    }

    public List<BleConnectBean> getBleCotnnectBean2Sp(){
        String json = Util_Sp.getSpString("bleTooth");
        // Returns null when nothing is stored and leaves the in-memory list as it was; otherwise
        // the parsed list replaces it.
        if (json==null||json.isEmpty()){
            return null;
        }
        ble_connectBeans = new Gson().fromJson(json,new TypeToken<List<BleConnectBean>>(){}.getType());
        return ble_connectBeans;
    }

    //获取蓝牙集合以及当前蓝牙
    public void initBleSp() {
        // Loads the device list first, then the current name and address; the two reads are
        // independent.
        getBleCotnnectBean2Sp();
        getCurrentAddress();
    }

    public void setBleCotnnectBean2Sp(List<BleConnectBean> bleCotnnectBean2Sp){
        // A null list writes nothing, so the stored JSON is kept.
        if (bleCotnnectBean2Sp!=null){
            Util_Sp.putStringToSp("bleTooth", new Gson().toJson(bleCotnnectBean2Sp));
        }
    }

    public boolean isPairedDevice(String strLastConnDevName) {
        if (ble_connectBeans==null){
            return false;
        }
        if (ble_connectBeans.size()<=0){
            return false;
        }
        boolean isAddress = false;
        for (BleConnectBean device : ble_connectBeans) {
            // Substring match on the address: a stored "AA:BB:CC" matches the query "BB:CC".
            if (device.getBle_address().contains(strLastConnDevName)) {
                isAddress = true;
                break;
            }
        }
        return isAddress;
    }

    public String getBTNameEnd() {
        // Last four characters, e.g. "HC-ABCD12" gives "CD12"; names of four characters or fewer
        // give "".
        if (currentBleName != null && currentBleName.length() > 4) {
            return currentBleName.substring(currentBleName.length() - 4);
        }
        return "";
    }
    public String getStartName(){
        // The part before the first '-' is preferred over '~', e.g. "HC-1234" gives "HC"; names of
        // four characters or fewer give "".
        if (currentBleName != null && currentBleName.length() > 4&&currentBleName.contains("-")) {
            String[] split = currentBleName.split("-");
            return split[0];
        }

        if (currentBleName != null && currentBleName.length() > 4&&currentBleName.contains("~")) {
            String[] split = currentBleName.split("~");
            return split[0];
        }

        return "";
    }
    public String getDevName() {

        // Only status 0 blocks the result, so a name is still returned while connecting (1) or
        // after a failure (3).
        if (connectStatus==0||currentBleName==null||currentBleName.isEmpty()) {
            return "";
        }

        if (currentBleName != null&&currentBleName.contains("-")) {
            String[] split = currentBleName.split("-");
            // Requires a part after the separator: "HC-" splits to one element, so the '~' check
            // runs and "" is returned.
            if (split!=null&&split.length>1){
                return split[0];
            }
        }

        if (currentBleName != null&&currentBleName.contains("~")) {
            String[] split = currentBleName.split("~");
            if (split!=null&&split.length>1){
                return split[0];
            }
        }
        return "";
    }

    /**
     * No range check; values other than 0 to 3 are stored as given.
     */
    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void cleartBleConn(){
        // Resets only the status and current device; the remembered list and stored preferences
        // stay as they are.
        connectStatus=0;
        currentBleName = "";
        currentBleAddress = "";
    }

    /**
     * Inner, non-static class; with Gson's default naming the JSON keys are the field names
     * ble_name and ble_address.
     */
    public class BleConnectBean {
        String ble_name;
        String ble_address;

        public String getBle_name() {
            return ble_name;
        }

        public void setBle_name(String ble_name) {
            this.ble_name = ble_name;
        }

        public String getBle_address() {
            return ble_address;
        }

        public void setBle_address(String ble_address) {
            this.ble_address = ble_address;
        }
    }
}
