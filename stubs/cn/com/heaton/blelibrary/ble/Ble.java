/*
 * Stand-in for the BLE library cn.com.heaton.blelibrary (not served by any registry here).
 * One process-wide client set up by options()...create(context, callback): it scans through
 * Android's BluetoothLeScanner and talks to devices through BluetoothDevice.connectGatt and
 * BluetoothGatt (connect, service discovery, MTU, notify through the 0x2902 descriptor, write).
 * All callbacks reach the caller on the main thread.
 */
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.BleFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Scan results become BleDevice objects, built by the optional factory, and each address gets one
 * Link that owns its BluetoothGatt and drops callbacks from a gatt it no longer holds. A connect
 * arms a timeout that closes the gatt and retries while retriesLeft lasts, then reports
 * CONNECT_TIMEOUT. Notify and write calls look up the characteristic on the live gatt and match
 * replies by characteristic UUID. Settings sit in a static Options read at call time, and create()
 * re-runs init on the one shared instance.
 */
public class Ble<T extends BleDevice> {
    /** Failure codes passed to the callbacks. */
    public static final int BLUETOOTH_NOT_SUPPORTED = 2005;
    public static final int BLUETOOTH_NOT_ENABLED = 2006;
    public static final int CONNECT_FAILED = 2033;
    public static final int CONNECT_TIMEOUT = 2034;
    public static final int NOTIFY_FAILED = 2040;

    /** The Client Characteristic Configuration descriptor that turns notifications on. */
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static Options options;
    private static Ble<?> instance;

    private final Object locker = new Object();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private BluetoothAdapter adapter;

    private boolean scanning;
    private BleScanCallback<T> scanCallback;
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };
    private final ScanCallback systemScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFound(result);
                }
            });
        }

        @Override
        public void onScanFailed(final int errorCode) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    scanning = false;
                    if (scanCallback != null) {
                        scanCallback.onScanFailed(errorCode);
                    }
                }
            });
        }
    };

    /** One entry per device the client has tried to connect. */
    private final Map<String, Link> links = new HashMap<>();

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    public static Options options() {
        if (options == null) {
            options = new Options();
        }
        return options;
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        if (instance == null) {
            instance = new Ble<T>();
        }
        return (Ble<T>) instance;
    }

    private void init(Context context, InitCallback callback) {
        // A new set-up starts from no scan and no devices.
        scanning = false;
        links.clear();
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        if (callback == null) {
            return;
        }
        if (adapter == null) {
            callback.failed(BLUETOOTH_NOT_SUPPORTED);
        } else {
            callback.success();
        }
    }

    public Object getLocker() {
        return locker;
    }

    public boolean isSupportBle(Context context) {
        return adapter != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBleEnable() {
        return adapter != null && adapter.isEnabled();
    }

    /** Whether Bluetooth is on. */
    public boolean getBTStatus() {
        return isBleEnable();
    }

    // ---------------------------------------------------------------- scan

    public boolean isScanning() {
        return scanning;
    }

    public void startScan(BleScanCallback<T> callback) {
        scanCallback = callback;
        if (scanning) {
            return;
        }
        BluetoothLeScanner scanner = isBleEnable() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            if (callback != null) {
                callback.onScanFailed(BLUETOOTH_NOT_ENABLED);
            }
            return;
        }
        scanning = true;
        scanner.startScan(null, new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), systemScanCallback);
        if (options().scanPeriod > 0) {
            handler.postDelayed(scanTimeout, options().scanPeriod);
        }
        if (callback != null) {
            callback.onStart();
        }
    }

    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        handler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(systemScanCallback);
        }
        if (scanCallback != null) {
            scanCallback.onStop();
        }
    }

    private void onFound(ScanResult result) {
        if (!scanning || scanCallback == null || result.getDevice() == null) {
            return;
        }
        BluetoothDevice device = result.getDevice();
        String name = device.getName();
        if (name == null && result.getScanRecord() != null) {
            name = result.getScanRecord().getDeviceName();
        }
        T bleDevice = newDevice(device.getAddress(), name);
        byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
        scanCallback.onLeScan(bleDevice, result.getRssi(), record);
    }

    @SuppressWarnings("unchecked")
    private T newDevice(String address, String name) {
        if (options().factory != null) {
            return (T) options().factory.create(address, name);
        }
        return (T) new BleDevice(address, name);
    }

    // ---------------------------------------------------------------- connect

    public void connect(T device, BleConnectCallback<T> callback) {
        if (device == null) {
            return;
        }
        Link link = links.get(device.getBleAddress());
        if (link == null || link.device != device) {
            if (link != null) {
                link.close();
            }
            link = new Link(device);
            links.put(device.getBleAddress(), link);
        }
        link.connect(callback, options().connectFailedRetryCount);
    }

    public void connect(String address, BleConnectCallback<T> callback) {
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return;
        }
        Link link = links.get(address);
        T device = link != null ? link.device : newDevice(address, adapter.getRemoteDevice(address).getName());
        connect(device, callback);
    }

    public void disconnectAll() {
        for (Link link : new ArrayList<>(links.values())) {
            link.disconnect();
        }
    }

    public List<T> getConnectedDevices() {
        List<T> devices = new ArrayList<>();
        for (Link link : links.values()) {
            if (link.device.isConnected()) {
                devices.add(link.device);
            }
        }
        return devices;
    }

    public void setMTU(String address, int mtu, BleMtuCallback<T> callback) {
        Link link = links.get(address);
        if (link == null || link.gatt == null) {
            return;
        }
        link.mtuCallback = callback;
        link.gatt.requestMtu(mtu);
    }

    public void enableNotifyByUuid(T device, boolean enable, UUID serviceUuid, UUID characteristicUuid,
                                   BleNotifyCallback<T> callback) {
        Link link = device != null ? links.get(device.getBleAddress()) : null;
        BluetoothGattCharacteristic characteristic = link != null ? link.find(serviceUuid, characteristicUuid) : null;
        if (characteristic == null || !link.gatt.setCharacteristicNotification(characteristic, enable)) {
            if (callback != null) {
                callback.onNotifyFailed(device, NOTIFY_FAILED);
            }
            return;
        }
        if (enable) {
            link.notifyCallbacks.put(characteristicUuid, callback);
        } else {
            link.notifyCallbacks.remove(characteristicUuid);
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            link.notifySet(callback, enable, true);
            return;
        }
        link.pendingNotify = callback;
        link.pendingNotifyEnable = enable;
        descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        if (!link.gatt.writeDescriptor(descriptor)) {
            link.pendingNotify = null;
            if (callback != null) {
                callback.onNotifyFailed(device, NOTIFY_FAILED);
            }
        }
    }

    public boolean writeByUuid(T device, byte[] data, UUID serviceUuid, UUID characteristicUuid,
                               BleWriteCallback<T> callback) {
        Link link = device != null ? links.get(device.getBleAddress()) : null;
        BluetoothGattCharacteristic characteristic = link != null ? link.find(serviceUuid, characteristicUuid) : null;
        if (characteristic == null) {
            return false;
        }
        link.writeCallbacks.put(characteristicUuid, callback);
        characteristic.setValue(data);
        return link.gatt.writeCharacteristic(characteristic);
    }

    /** One device's GATT connection and the callbacks waiting on it. */
    private class Link extends BluetoothGattCallback {
        final T device;
        BluetoothGatt gatt;
        BleConnectCallback<T> connectCallback;
        BleMtuCallback<T> mtuCallback;
        BleNotifyCallback<T> pendingNotify;
        boolean pendingNotifyEnable;
        int retriesLeft;
        final Map<UUID, BleNotifyCallback<T>> notifyCallbacks = new HashMap<>();
        final Map<UUID, BleWriteCallback<T>> writeCallbacks = new HashMap<>();
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (device.getConnectionState() == BluetoothProfile.STATE_CONNECTING) {
                    closeGatt();
                    if (retriesLeft > 0) {
                        connect(connectCallback, retriesLeft - 1);
                    } else {
                        failed(CONNECT_TIMEOUT);
                    }
                }
            }
        };

        Link(T device) {
            this.device = device;
        }

        void connect(BleConnectCallback<T> callback, int retries) {
            connectCallback = callback;
            retriesLeft = retries;
            if (device.getConnectionState() != BluetoothProfile.STATE_DISCONNECTED) {
                return;
            }
            closeGatt();
            setState(BluetoothProfile.STATE_CONNECTING);
            BluetoothDevice remote = adapter.getRemoteDevice(device.getBleAddress());
            handler.postDelayed(timeout, options().connectTimeout);
            gatt = remote.connectGatt(context, options().autoConnect, this, BluetoothDevice.TRANSPORT_LE);
            if (gatt == null) {
                handler.removeCallbacks(timeout);
                failed(CONNECT_FAILED);
            }
        }

        void disconnect() {
            handler.removeCallbacks(timeout);
            boolean wasUp = device.getConnectionState() != BluetoothProfile.STATE_DISCONNECTED;
            if (gatt != null) {
                gatt.disconnect();
            }
            closeGatt();
            if (wasUp) {
                device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
                if (connectCallback != null) {
                    connectCallback.onConnectCancel(device);
                }
            }
        }

        void close() {
            handler.removeCallbacks(timeout);
            closeGatt();
        }

        private void closeGatt() {
            if (gatt != null) {
                gatt.close();
                gatt = null;
            }
        }

        private void failed(int code) {
            device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
            if (connectCallback != null) {
                connectCallback.onConnectFailed(device, code);
            }
        }

        private void setState(int state) {
            device.setConnectionState(state);
            if (connectCallback != null) {
                connectCallback.onConnectionChanged(device);
            }
            if (options().wrapperCallback != null) {
                options().wrapperCallback.onConnectionChanged(device);
            }
        }

        BluetoothGattCharacteristic find(UUID serviceUuid, UUID characteristicUuid) {
            if (gatt == null) {
                return null;
            }
            BluetoothGattService service = gatt.getService(serviceUuid);
            return service != null ? service.getCharacteristic(characteristicUuid) : null;
        }

        void notifySet(BleNotifyCallback<T> callback, boolean enable, boolean ok) {
            if (callback == null) {
                return;
            }
            if (!ok) {
                callback.onNotifyFailed(device, NOTIFY_FAILED);
            } else if (enable) {
                callback.onNotifySuccess(device);
            } else {
                callback.onNotifyCanceled(device);
            }
        }

        private boolean mine(BluetoothGatt g) {
            return g != null && g == gatt;
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mine(g)) {
                        return;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        handler.removeCallbacks(timeout);
                        setState(BluetoothProfile.STATE_CONNECTED);
                        g.discoverServices();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        boolean wasConnecting = device.getConnectionState() == BluetoothProfile.STATE_CONNECTING;
                        handler.removeCallbacks(timeout);
                        closeGatt();
                        if (wasConnecting) {
                            failed(status != BluetoothGatt.GATT_SUCCESS ? status : CONNECT_FAILED);
                        } else {
                            setState(BluetoothProfile.STATE_DISCONNECTED);
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mine(g) || connectCallback == null) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        connectCallback.onServicesDiscovered(device, g);
                        connectCallback.onReady(device);
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(final BluetoothGatt g, final int mtu, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mine(g) && mtuCallback != null) {
                        mtuCallback.onMtuChanged(device, mtu, status);
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt g, final BluetoothGattDescriptor descriptor, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mine(g) || !CLIENT_CONFIG.equals(descriptor.getUuid())) {
                        return;
                    }
                    BleNotifyCallback<T> callback = pendingNotify;
                    pendingNotify = null;
                    notifySet(callback, pendingNotifyEnable, status == BluetoothGatt.GATT_SUCCESS);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            characteristic.setValue(value);
            onCharacteristicChanged(g, characteristic);
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt g, final BluetoothGattCharacteristic characteristic) {
            final byte[] value = characteristic.getValue() != null ? characteristic.getValue().clone() : new byte[0];
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mine(g)) {
                        return;
                    }
                    // The characteristic may change again before this runs: hand over this value.
                    characteristic.setValue(value);
                    BleNotifyCallback<T> callback = notifyCallbacks.get(characteristic.getUuid());
                    if (callback != null) {
                        callback.onChanged(device, characteristic);
                    }
                    if (options().wrapperCallback != null) {
                        options().wrapperCallback.onChanged(device, characteristic);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt g, final BluetoothGattCharacteristic characteristic, final int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mine(g)) {
                        return;
                    }
                    BleWriteCallback<T> callback = writeCallbacks.get(characteristic.getUuid());
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        if (callback != null) {
                            callback.onWriteSuccess(device, characteristic);
                        }
                        if (options().wrapperCallback != null) {
                            options().wrapperCallback.onWriteSuccess(device, characteristic);
                        }
                    } else if (callback != null) {
                        callback.onWriteFailed(device, status);
                    }
                }
            });
        }
    }

    /** The settings chained from Ble.options(); create() applies them and sets up the client. */
    public static class Options {
        boolean autoConnect;
        int connectFailedRetryCount;
        long connectTimeout = 10000;
        long scanPeriod = 10000;
        int maxConnectNum = 7;
        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidReadCha;
        UUID uuidNotifyCha;
        BleFactory<?> factory;
        BleWrapperCallback wrapperCallback;

        public Options setLogBleEnable(boolean enable) {
            BleLog.enabled = enable;
            return this;
        }

        public Options setThrowBleException(boolean enable) {
            return this;
        }

        public Options setLogTAG(String tag) {
            BleLog.prefix = tag;
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        /**
         * This stub ignores the flag, so every scan result reaches onLeScan. In the library,
         * turning it on reports each device once per scan.
         */
        public Options setIgnoreRepeat(boolean ignoreRepeat) {
            return this;
        }

        public Options setConnectFailedRetryCount(int count) {
            this.connectFailedRetryCount = count;
            return this;
        }

        public Options setConnectTimeout(long millis) {
            this.connectTimeout = millis;
            return this;
        }

        public Options setScanPeriod(long millis) {
            this.scanPeriod = millis;
            return this;
        }

        /**
         * This stub stores the value but never reads it, so connect() sets no limit on how many
         * devices are linked. In the library, it caps how many devices can be connected at once.
         */
        public Options setMaxConnectNum(int max) {
            this.maxConnectNum = max;
            return this;
        }

        /**
         * This stub stores these UUIDs but never reads them, so enableNotifyByUuid and writeByUuid
         * need the UUIDs passed in. In the library, they are the defaults for the read, write and
         * notify calls that take no UUID.
         */
        public Options setUuidService(UUID uuid) {
            this.uuidService = uuid;
            return this;
        }

        public Options setUuidWriteCha(UUID uuid) {
            this.uuidWriteCha = uuid;
            return this;
        }

        public Options setUuidReadCha(UUID uuid) {
            this.uuidReadCha = uuid;
            return this;
        }

        public Options setUuidNotifyCha(UUID uuid) {
            this.uuidNotifyCha = uuid;
            return this;
        }

        public Options setFactory(BleFactory<?> factory) {
            this.factory = factory;
            return this;
        }

        public Options setBleWrapperCallback(BleWrapperCallback<?> callback) {
            this.wrapperCallback = callback;
            return this;
        }

        public <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
            Ble<T> ble = getInstance();
            ble.init(context, callback);
            return ble;
        }
    }
}
