/*
 * Forwards connection events from the BLE library's BleConnectCallback to one Listener, held by a
 * lazily created shared instance. Each of the four overrides calls the matching Listener method
 * only when a listener is set; otherwise the event is dropped, although failures are still logged
 * with their error code.
 */
package hc.acommon.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class ChildBleConnect<T extends BleDevice> extends BleConnectCallback<T>{

    private  static volatile ChildBleConnect childBleConnect;
    private Listener<T> listener;
    public static ChildBleConnect getInstance(){
        // Double-checked locking on the volatile field creates the instance once, even when
        // several threads call this at first use; the constructor is public, so other instances
        // can still be made.
        if (childBleConnect == null){
            synchronized (Object.class){
                if (childBleConnect == null){
                    childBleConnect = new ChildBleConnect();
                }
            }
        }

        return childBleConnect;
    }

    public void setListener(Listener<T> listener){
        this.listener = listener;
    }

    public ChildBleConnect(){
        super();
    }

    public interface  Listener<T>{
        void onChanged(T t);
        void onFailed(T t,int errorCode);
        void onServicesDiscover(T t, BluetoothGatt gatt);
        void onCancel(T t);
    }

    @Override
    public void onConnectionChanged(T t) {
        if (listener != null){
            listener.onChanged(t);
        }
    }

    @Override
    public void onConnectFailed(T t, int errorCode) {
        Log.e("SunnyBlueTooth",errorCode+"---");
        if (listener != null){
            listener.onFailed(t,errorCode);
        }
    }


    @Override
    public void onConnectCancel(T t) {
        if (listener != null){
            listener.onCancel(t);
        }
    }

    @Override
    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
        if (listener != null){
            listener.onServicesDiscover(device,gatt);
        }
    }


}
