/*
 * Receives Bluetooth system broadcasts plus the custom action
 * "hc.platform.bluetooth.connect.status" and turns them into BlueService.Lns_BTStatusListener
 * callbacks, EventBus messages and calls on the shared BlueServiceManager.bindService. The
 * constructor registers the receiver at once; setListener is expected next, and every callback is
 * skipped while no listener is set, although service calls still happen. It reads and writes the
 * static BlueService flags mbBTSocketConnflag (2 means connected) and mbIsACLCloseBT, which it
 * shares with the service. When the adapter turns on, conBtAutoRepreat reconnects to the last
 * device saved in shared preferences for the selected app.
 */
package hc.acommon.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import hc.acommon.base.Base_Application;
import hc.acommon.bean.Bean_BusMess;
import hc.acommon.bean.Bean_Para;
import hc.acommon.constant.Const_EventBus;
import hc.acommon.constant.Const_Para;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听系统广播
 */
public class BTReceiver extends BroadcastReceiver {
    private BlueService.Lns_BTStatusListener mListener;
    private Context mContext;

    /**
     * Registration happens here, so broadcasts can arrive before setListener is called; these
     * still close sockets and post EventBus messages.
     */
    public BTReceiver(Context context){
        this.mContext=context;
        registerListener();
    }

    public void setListener(BlueService.Lns_BTStatusListener btStatusListener){
        this.mListener=btStatusListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Bundle.getShort yields 0 when the RSSI extra is missing.
            short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
            if (mListener!=null){
                mListener.btFound(device,rssi);
            }
        }else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) { //搜索结束
            // stopScan runs before the listener hears that discovery finished.
            if (BlueServiceManager.bindService!=null){
                BlueServiceManager.bindService.stopScan();//这里必须手动停止搜索
            }

            if (mListener!=null){
                mListener.btDiscoveryFinished();
            }

        }else if(BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)){
            Log.i("Alex-HcDataPlatform","ACTION_ACL_DISCONNECTED");
            if (BlueServiceManager.bindService!=null && BlueService.mbBTSocketConnflag== 2)//蓝牙已连接
            {
                // Disconnects within 10 seconds of the service's currTime are ignored. For
                // example, currTime T and a broadcast at T+4000 ms gives 4000, not above 10000, so
                // the socket stays open and nothing is posted.
                if((System.currentTimeMillis()-BlueServiceManager.bindService.currTime)>10000) {//连接超过10秒后才处理断开
                    // The socket is closed before the listener is told and BULETOOTHSOCKETBREAK is
                    // posted, so subscribers see the closed state.
                    BlueServiceManager.bindService.closeSocket();
                    Log.i("Alex-HcDataPlatform","ACTION_ACL_DISCONNECTED  进入");
                    if(mListener!=null){
                        mListener.btAclDisconnected();
                    }

                    if (mListener!=null){
                        mListener.btConnectStatus();
                    }
                    Bean_BusMess msg = new Bean_BusMess();
                    msg.what = Const_EventBus.BULETOOTHSOCKETBREAK;
                    EventBus.getDefault().post(msg);
                }
            }

            // Set on every ACL disconnect, including ones ignored by the connected and 10-second
            // checks above.
            BlueService.mbIsACLCloseBT=true;

        }else if("hc.platform.bluetooth.connect.status".equals(action)){
            // Failure is posted only when the flag is 0; btConnectStatus is called whatever the
            // flag holds.
            if(BlueService.mbBTSocketConnflag==0) {
                Bean_BusMess msg = new Bean_BusMess();
                msg.what = Const_EventBus.BULETOOTHCONNECTFAILED;//socket被断开连接
                EventBus.getDefault().post(msg);
            }

            if(mListener!=null){
                mListener.btConnectStatus();
            }
        }else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) { //蓝牙状态

            // A missing extra gives 0, which matches no case and falls to the default branch.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState){
                case BluetoothAdapter.STATE_ON:
                    if (mListener!=null){
                        mListener.btStatus(true);
                    }
                    conBtAutoRepreat();
                    break;
                case BluetoothAdapter.STATE_OFF:
                    // The socket is closed only if it was connected, but the flag is reset to 0 in
                    // every case before listeners are told.
                    if (BlueServiceManager.bindService!=null && BlueService.mbBTSocketConnflag== 2) {
                        BlueServiceManager.bindService.closeSocket();
                    }
                    BlueService.mbBTSocketConnflag=0;
                    if (mListener!=null){
                        mListener.btConnectStatus();
                        mListener.btStatus(false);
                    }
                    break;
                // Intermediate states such as STATE_TURNING_OFF also report true here.
                default:
                    if (mListener!=null) {
                        mListener.btStatus(true);
                    }
                    break;
            }
        }
    }

    /**
     * 自动重连蓝牙
     */
    public void conBtAutoRepreat() {
        // Returns early unless auto-connect is enabled, an app is selected (index not -1) and the
        // bound service reports Bluetooth on.
        if(!Base_Application.getInstance().isCanAutoConnectBt)return;
       if(Bean_Para.nSelAppIndex==-1){return;}
       if(BlueServiceManager.bindService==null || !BlueServiceManager.bindService.getBTStatus()){return;}
        String strLastConnDevName="";
        Log.e("Alex蓝牙", "索引+——"+Bean_Para.nSelAppIndex);
        // The selected index is compared with the first column of rows 0 to 4 of
        // Const_Para.APPS_INFO, parsed as integers; each row has its own preference key, and an
        // index matching none leaves the name empty so nothing is connected.
        if(Bean_Para.nSelAppIndex==Integer.valueOf(Const_Para.APPS_INFO[0][0])){
            strLastConnDevName= Util_Sp.getSpString("StrBTAdr_DYB");
        }else if(Bean_Para.nSelAppIndex==Integer.valueOf(Const_Para.APPS_INFO[1][0])){
            strLastConnDevName= Util_Sp.getSpString("StrBTAdr_HT");
        }else if(Bean_Para.nSelAppIndex==Integer.valueOf(Const_Para.APPS_INFO[2][0])){
            strLastConnDevName= Util_Sp.getSpString("StrBTAdr_GJ");
        }else if(Bean_Para.nSelAppIndex==Integer.valueOf(Const_Para.APPS_INFO[3][0])){
            strLastConnDevName= Util_Sp.getSpString("StrBTAdr_LB");
        }else if(Bean_Para.nSelAppIndex==Integer.valueOf(Const_Para.APPS_INFO[4][0])){
            strLastConnDevName= Util_Sp.getSpString("StrBTAdr_LaBa");
        }
        if(strLastConnDevName==null || strLastConnDevName.equals("")){

        }else{
            if(BlueServiceManager.bindService!=null) {
                // Connects only when the bound service lists the saved name as a paired device.
                if(BlueServiceManager.bindService.isPairedDevice(strLastConnDevName)) {
                    BlueServiceManager.bindService.connect(strLastConnDevName);
                }
            }

        }
    }
    private void connBTAgain(){
      new Thread(){
          @Override
          public void run() {
              super.run();
              String strLastConnDevName="";
              strLastConnDevName= Util_Sp.getSpString("");
              // Here nSelAppIndex is used directly as a row index into APPS_INFO, and the saved
              // value must contain that row's third column.
              if(BlueServiceManager.bindService!=null&&strLastConnDevName.contains(Const_Para.APPS_INFO[Bean_Para.nSelAppIndex][2])) {
                  if(BlueServiceManager.bindService.isPairedDevice(strLastConnDevName)) {
                      // Connects only when the socket flag is 0 and BlueService.mbConnBTAgain is
                      // set; SetSleepTime(5000) is called before connecting.
                      if(strLastConnDevName!= null&&!strLastConnDevName.equals("")&&BlueService.mbBTSocketConnflag==0&&BlueServiceManager.bindService!=null&& BlueService.mbConnBTAgain){
                          Util_ThreadSleep.getInstance().SetSleepTime(5000);
                          BlueServiceManager.bindService.connect(strLastConnDevName);
                      }
                  }
              }
          }
      }.start();

    }

    /**
     * 注册广播监听
     */
    public void registerListener(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);//每搜索到一个设备就会发送一个该广播
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);//当全部搜索完后发送该广播
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction("hc.platform.bluetooth.connect.status");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registers with the constructor's context, which must later be used to unregister.
        mContext.registerReceiver(this, filter);//注册广播监听事件
    }

    /**
     * 取消广播监听
     */
    public void unRegisterListener(){
        // Unregistering happens only when a listener is set; clearing it afterwards makes a second
        // call do nothing.
        if (mListener!=null){
            mContext.unregisterReceiver(this);//取消监听事件，要放在onDestroy调用
            mListener=null;
        }

    }
}
