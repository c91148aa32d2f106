/*
 * Screen for choosing and connecting a Bluetooth device in one of two modes, picked in onCreate
 * through the static flag isMg. In BLE mode it uses the Ble scanner and BleBlueService with two
 * RecyclerViews, one for saved connections and one for live scan results. In classic mode it uses
 * BlueServiceManager.bindService and a BTReceiver, with two ListViews of "name;address;..."
 * strings. changetBluetoothStatus shows the lists for the current mode and sets up adapters,
 * listeners and the first scan; onResume restarts scanning and onPause saves BLE connections. Scan
 * and connection callbacks are moved onto the UI thread to refresh adapters and the scanning
 * indicator, and a result from the Dlg_SaoMa dialog can switch modes while the screen is open.
 */
package hc.acommon.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import com.ixreno.ble.scan.LeScanner;

import hc.R;
import hc.acommon.ZView.MaxListView;
import hc.acommon.adapter.Adt_Act_BlueTooth_Search;
import hc.acommon.adapter.Adt_Ble_BlueTooth_Bound;
import hc.acommon.adapter.Adt_Ble_BlueTooth_Search;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Application;
import hc.acommon.bean.Bean_Para;
import hc.acommon.bluetooth.BTReceiver;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BleRssiDevice;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.constant.Const_ActResult;
import hc.acommon.constant.Const_Para;
import hc.acommon.dialog.Dlg_Alert;
import hc.acommon.dialog.Dlg_SaoMa;
import hc.acommon.presenter.Per_Act_BlueTooth;
import hc.acommon.utils.Util_Display;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_Str;
import hc.acommon.utils.Util_Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Act_BlueTooth extends Base_Activity<Act_BlueTooth, Per_Act_BlueTooth> implements
		View.OnClickListener, BlueService.Lns_BTStatusListener, Base_Application.BleConnectListener {

	/**
	 * The bound fields are assigned by Act_BlueTooth$$ViewBinder and set back to null by its
	 * unbinder.
	 */
	@BindView(R.id.ll_blueToothTitle)
	LinearLayout ll_blueToothTitle;
	@BindView(R.id.lv_BTBond)
	MaxListView lv_BTBond;
	@BindView(R.id.tv_refresh)
	TextView tv_refresh;
	@BindView(R.id.iv_scaning)
	ImageView iv_scaning;
	@BindView(R.id.lv_BT)
	ListView lv_BT;
	@BindView(R.id.listBle)
	RecyclerView listBleSearch;
	@BindView(R.id.ll_bt_scan)
	LinearLayout ll_bt_scan;
	@BindView(R.id.listBleBound)
	RecyclerView listBleBound;
	/**
	 * Both are shared instances fetched when the activity is built, so scan and connection state
	 * outlive this screen.
	 */
	private Ble<BleRssiDevice> ble = Ble.getInstance();
	private BleBlueService bleBlueService = BleBlueService.getInstance();
	private Adt_Ble_BlueTooth_Search adtBleBlueToothSearch;
	private Adt_Ble_BlueTooth_Bound adtBleBlueToothBound;
	/**
	 * Live scan results, shared with the search adapter; onLeScan changes it inside
	 * ble.getLocker().
	 */
	private List<BleRssiDevice> bleSearchRssiDevices;
	private String TAG = "Alex—BlueToothAct";

	private BTReceiver mBTReceiver;
	/**
	 * These fields are static, so their values stay after the activity finishes until code here
	 * sets them again; isMg is recomputed in each onCreate and flipped by saomaLink.
	 */
	public static boolean scanOrList;
	public static boolean isMg;
	/**
	 * Full "name;address;..." string of the last tapped classic entry, kept so the delete dialog
	 * callback can read it.
	 */
	public static String clickAddress;

	/**
	 * Static so the static setBtSearchAdapterBTConnName can reach both classic adapters.
	 */
	public static Adt_Act_BlueTooth_Search mBtSearchAdapter;

	public static Adt_Act_BlueTooth_Search btBoundAdapter;

	String strBtDevice = "";

	/**
	 * Message 1000 reloads the paired and found classic lists from bindService and redraws both
	 * adapters. It is posted one second after a delete dialog closes, and after the socket flag
	 * reaches 2; onDestroy removes any pending one.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1000) {
				BlueServiceManager.bindService.setSearchPairedDevices();
				btBoundAdapter.notifyDataSetChanged();
				BlueServiceManager.bindService.removeScanListAddress();
				mBtSearchAdapter.notifyDataSetChanged();
			}
		}
	};
	private Dlg_SaoMa saoMiaoDlg;

	@Override
	protected Per_Act_BlueTooth createPresenter() {
		return new Per_Act_BlueTooth();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_bluetooth;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitle();
		// BLE mode is chosen when the selected app index matches row 4, 3, 2 or 1 of APPS_INFO and
		// that app's stored flag exists and is false. The null check comes before the unboxing
		// "!". A missing flag or any other index selects classic mode.
		if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])
				&& Util_Sp.getSpBoolean("labaType") != null
				&& !Util_Sp.getSpBoolean("labaType")) {
			isMg = true;
		} else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])
				&& Util_Sp.getSpBoolean("loutanType") != null
				&& !Util_Sp.getSpBoolean("loutanType")) {
			isMg = true;
		} else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])
				&& Util_Sp.getSpBoolean("gangjinType") != null
				&& !Util_Sp.getSpBoolean("gangjinType")) {
			isMg = true;
		} else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])
				&& Util_Sp.getSpBoolean("huitanType") != null
				&& !Util_Sp.getSpBoolean("huitanType")) {
			isMg = true;
		} else {
			isMg = false;
			// Classic mode clears mbConnBTAgain while the screen is open, and onDestroy sets it
			// back to true.
			BlueService.mbConnBTAgain = false;
		}
		changetBluetoothStatus();
	}

	/**
	 * 蓝牙界面切换
	 */
	private void changetBluetoothStatus() {
		// Also called from saomaLink after isMg is flipped, so each branch hides the other mode's
		// lists before setting up its own.
		if (isMg) {
			/**连接蓝牙设备*/
			lv_BT.setVisibility(View.GONE);
			lv_BTBond.setVisibility(View.GONE);
			listBleSearch.setVisibility(View.VISIBLE);
			listBleBound.setVisibility(View.VISIBLE);
			initBleSearchAdapter();
			initBleBoundAdapter();
			initBleStatus();
			checkBlueStatus();
			AppDatPara.setBleConnectListener(this);
			Log.e(TAG, "开启监听：");
		} else {
			// Made once and reused when the mode is switched back and forth.
			if (mBTReceiver == null) {
				mBTReceiver = new BTReceiver(this);
			}
			lv_BT.setVisibility(View.VISIBLE);
			lv_BTBond.setVisibility(View.VISIBLE);
			listBleSearch.setVisibility(View.GONE);
			listBleBound.setVisibility(View.GONE);
			InitView();
			initGPS();
			mBTReceiver.setListener(this);

			// With no bound service, no enable request or scan is made, and InitView has already
			// built the adapters with null data.
			if (BlueServiceManager.bindService != null) {
				// When Bluetooth is off, scanning waits for onActivityResult, which starts the
				// service scan once the user enables it.
				if (!BlueServiceManager.bindService.getBTStatus()) {
					Intent enableBtIntent = new Intent(
							BluetoothAdapter.ACTION_REQUEST_ENABLE);
					startActivityForResult(enableBtIntent,
							Const_ActResult.REQUEST_CODE_BLUETOOTH_ON);
				} else {
					setBtSearchAdapterData();
					mBTReceiver.conBtAutoRepreat();
				}
			}
			btBoundAdapter.notifyDataSetChanged();
			initListener();
		}
	}

	/**
	 * The adapter is made once from the connections saved in shared preferences. When the click
	 * listener gets isDelete false, it confirms and removes the entry. When it gets true, it
	 * connects using the same three-way status check as bleConnect.
	 */
	private void initBleBoundAdapter() {
		if (adtBleBlueToothBound == null) {
			adtBleBlueToothBound = new Adt_Ble_BlueTooth_Bound(this, bleBlueService.getBleCotnnectBean2Sp());
		}
		listBleBound.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		listBleBound.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		listBleBound.getItemAnimator().setChangeDuration(300);
		listBleBound.getItemAnimator().setMoveDuration(300);
		listBleBound.setAdapter(adtBleBlueToothBound);
		// Status 1, which the click handlers treat as "connecting", sends the connect request for
		// the current address again.
		if (bleBlueService.getConnectStatus() == 1) {
			AppDatPara.bleConnectAddress(bleBlueService.currentBleAddress);
		}
		adtBleBlueToothBound.setBleClickListener(new Adt_Ble_BlueTooth_Bound.BleClickListener() {
			@Override
			public void onChoiceItem(final BleBlueService.BleConnectBean bleConnectBean, int position, boolean isDelete) {
				if (!isDelete) {
					if (ble.isScanning()) {
						ble.stopScan();
						setRefreshState(false);
					}
					new Dlg_Alert(Act_BlueTooth.this, String.format(getStr(R.string.str_delBt), bleConnectBean.getBle_name()), true,
							new Dlg_Alert.OnCloseListener() {
								@Override
								public void onClick(Dialog dlg, boolean confirm) {
									if (confirm) {
										// The service's current device is disconnected, and its
										// name and address cleared, only if status is 2 and its
										// address is the one being removed.
										if (bleBlueService.getConnectStatus() == 2 &&
												TextUtils.equals(bleBlueService.currentBleAddress, bleConnectBean.getBle_address())) {
											//取消连接
											AppDatPara.bleCancleConn();
											bleBlueService.setConnectStatus(0);
											bleBlueService.currentBleName = "";
											bleBlueService.currentBleAddress = "";
										}
										adtBleBlueToothBound.setData(bleBlueService.removeBleConnectDevices(bleConnectBean));

										// onLeScan skips addresses the service reports as paired,
										// so results are cleared and a new scan started to let the
										// removed device show up again.
										if (isMg && (ble != null && !ble.isScanning())) {
											bleSearchRssiDevices.clear();
											adtBleBlueToothSearch.notifyDataSetChanged();
											ble.startScan(scanCallback);
										}
									}
									dlg.dismiss();
								}
							}).show();
				} else {
					// Status 1 only shows a toast. Status 0 connects. Any other status connects
					// only to a different address, cancelling the current link first, so tapping
					// the connected device does nothing.
					if (bleBlueService.getConnectStatus() == 1) {//正在连接，有时间延迟
						showToast("正在连接，请稍后");
					} else if (bleBlueService.getConnectStatus() == 0) {
						if (ble.isScanning()) {
							ble.stopScan();
							setRefreshState(false);
						}
						bleBlueService.currentBleName = bleConnectBean.getBle_name();
						AppDatPara.bleConnectAddress(bleConnectBean.getBle_address());
						adtBleBlueToothBound.notifyDataSetChanged();
					} else if (!bleConnectBean.getBle_address().equals(bleBlueService.currentBleAddress)) {
						if (ble.isScanning()) {
							ble.stopScan();
							setRefreshState(false);
						}
						AppDatPara.bleCancleConn();//取消连接
						bleBlueService.currentBleName = bleConnectBean.getBle_name();
						AppDatPara.bleConnectAddress(bleConnectBean.getBle_address());
						adtBleBlueToothBound.notifyDataSetChanged();
					}
				}
			}
		});
	}

	/**
	 * The result list is made once and kept, while the adapter is rebuilt on each call. A tap
	 * stops any running scan before connecting.
	 */
	private void initBleSearchAdapter() {
		if (bleSearchRssiDevices == null) {
			bleSearchRssiDevices = new ArrayList<>();
		}
		adtBleBlueToothSearch = new Adt_Ble_BlueTooth_Search(this, bleSearchRssiDevices);
		listBleSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		listBleSearch.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		listBleSearch.getItemAnimator().setChangeDuration(300);
		listBleSearch.getItemAnimator().setMoveDuration(300);
		listBleSearch.setAdapter(adtBleBlueToothSearch);
		adtBleBlueToothSearch.setBleClickListener(new Adt_Ble_BlueTooth_Search.BleClickListener() {
			@Override
			public void onChoiceItem(BleRssiDevice bleRssiDevice, int position) {
				if (ble.isScanning()) {
					ble.stopScan();
					setRefreshState(false);
				}
				bleConnect(bleRssiDevice);
			}
		});
	}

	/**
	 * ble 连接
	 *
	 * @param bleRssiDevice
	 */
	private void bleConnect(BleRssiDevice bleRssiDevice) {
		// A null device is ignored. Otherwise the status check works as for the saved list: 1
		// shows a toast, 0 connects, and any other status switches only to a different address.
		if (bleRssiDevice != null) {
			if (bleBlueService.getConnectStatus() == 1) {//正在连接，有时间延迟
				showToast("正在连接，请稍后");
			} else if (bleBlueService.getConnectStatus() == 0) {
				if (ble.isScanning()) {
					ble.stopScan();
					setRefreshState(false);
				}
				bleBlueService.currentBleName = bleRssiDevice.getBleName();
				AppDatPara.bleConnectAddress(bleRssiDevice.getBleAddress());
				adtBleBlueToothSearch.notifyDataSetChanged();
			} else if (!bleRssiDevice.getBleAddress().equals(bleBlueService.currentBleAddress)) {
				if (ble.isScanning()) {
					ble.stopScan();
					setRefreshState(false);
				}
				AppDatPara.bleCancleConn();//取消连接
				bleBlueService.currentBleName = bleRssiDevice.getBleName();
				AppDatPara.bleConnectAddress(bleRssiDevice.getBleAddress());
				adtBleBlueToothBound.notifyDataSetChanged();
				adtBleBlueToothSearch.notifyDataSetChanged();
			}
		}
	}

	/**排序
	 * @param lables
	 */
	private void ListSort(List<BleRssiDevice> lables) {
		// Sorts by name with String.compareTo, so case matters and digits come before letters.
		// Unnamed devices sort after named ones. Equal names, or two null names, fall back to stronger signal first. For
		// example, RSSI -40 against -70 gives -70 - (-40) = -30, so the -40 device sorts ahead.
		Collections.sort(lables, new Comparator<BleRssiDevice>() {
			// 排序规则为：
			// 1.按名字首字母或数字排序；
			// 2.信号强度
			@Override
			public int compare(BleRssiDevice lhs, BleRssiDevice rhs) {
				if (lhs.getBleName() == null && rhs.getBleName() != null) {
					return 1;
				} else if (lhs.getBleName() != null && rhs.getBleName() == null) {
					return -1;
				} else if (lhs.getBleName() != null && rhs.getBleName() != null && !lhs.getBleName().equals(rhs.getBleName())) {
					return lhs.getBleName().compareTo(
							rhs.getBleName());
				} else if (lhs.getRssi() != rhs.getRssi()) {
					return rhs.getRssi() - lhs.getRssi();
				}
				return 0;
			}
		});

	}

	/**
	 * A known address only gets its RSSI updated and returns without sorting. A new address is
	 * added unless saved connections exist and the service marks it as paired, and then the whole
	 * list is sorted and redrawn.
	 */
	private BleScanCallback<BleRssiDevice> scanCallback = new BleScanCallback<BleRssiDevice>() {
		@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
		@Override
		public void onLeScan(BleRssiDevice device, int rssi, byte[] scanRecord) {
			synchronized (ble.getLocker()) {
				for (int i = 0; i < bleSearchRssiDevices.size(); i++) {
					BleRssiDevice deviceExist = bleSearchRssiDevices.get(i);
					if (TextUtils.equals(deviceExist.getBleAddress(), device.getBleAddress())) {
						// RSSI changes are taken at most once a second per device. For example, a
						// device seen at 0 ms with -60 ignores -55 at 500 ms and takes -50 at 1200
						// ms.
						if (deviceExist.getRssi() != rssi && (System.currentTimeMillis() - deviceExist.getRssiUpdateTime() > 1000)) {
							deviceExist.setRssiUpdateTime(System.currentTimeMillis());
							deviceExist.setRssi(rssi);
						}
						return;
					}
				}

				// Devices are added only after initBleSearchAdapter has run, so scans started
				// before that leave the list unchanged.
				if (adtBleBlueToothSearch != null) {
					if (bleBlueService.getBle_connectBeans() != null && bleBlueService.getBle_connectBeans().size() > 0) {
						if (!bleBlueService.isPairedDevice(device.getBleAddress())) {
							bleSearchRssiDevices.add(device);
						}
					} else {
						bleSearchRssiDevices.add(device);
					}

					ListSort(bleSearchRssiDevices);
					adtBleBlueToothSearch.notifyDataSetChanged();
				}

			}
		}

		@Override
		public void onStart() {
			super.onStart();
			// The start, stop and failure callbacks change views, so they post their work with
			// runOnUiThread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setRefreshState(true);
				}
			});
		}

		@Override
		public void onStop() {
			super.onStop();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setRefreshState(false);
					adtBleBlueToothSearch.notifyDataSetChanged();
				}
			});
		}

		@Override
		public void onScanFailed(int errorCode) {
			super.onScanFailed(errorCode);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setRefreshState(false);
					adtBleBlueToothSearch.notifyDataSetChanged();
				}
			});

			Log.e(TAG, "onScanFailed: " + errorCode);
		}
	};

	@Override
	public void connectFailed(final BleRssiDevice device, int errorCode) {//蓝牙连接状态
		Log.e(TAG, "连接失败" + errorCode);
		// Only error code 2034 shows the timeout toast; every failure rebuilds the saved list.
		if (errorCode == 2034) {
			showToast("连接超时，请重新连接");
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adtBleBlueToothBound.setData(bleBlueService.getBleConnectDevices(device));
			}
		});
		adtBleBlueToothSearch.notifyDataSetChanged();
		setRefreshState(false);
	}

	@Override
	public void connectChanaged(BleRssiDevice device) {

	}

	@Override
	public void onServicesDiscovered(final BleRssiDevice device) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.e(TAG, "连接设备：" + device.getBleAddress() + "设备名称：" + device.getBleName() + "设备连接状态：" + device.getConnectionState());
				Log.e(TAG, "设备连接" + device.getBleName() + "--" + device.getConnectionState());
				// On connection state 2 the connected address is removed from the search results.
				// The break is needed because removing from a list during a for-each loop would
				// throw on the next step.
				if (device.getConnectionState() == 2) {
					for (BleRssiDevice rssiDevice : bleSearchRssiDevices) {
						if (rssiDevice.getBleAddress().equals(bleBlueService.currentBleAddress)) {
							bleSearchRssiDevices.remove(rssiDevice);
							break;
						}
					}
					adtBleBlueToothBound.notifyDataSetChanged();
					adtBleBlueToothBound.setData(bleBlueService.getBleConnectDevices(device));
				}
				adtBleBlueToothSearch.setData(bleSearchRssiDevices);
			}
		});

	}

	@Override
	public void initBleByteData(byte[] characteristicData) {

	}

	/**
	 * If Bluetooth is off, the user is asked to enable it, and onActivityResult then goes on to
	 * checkGpsStatus.
	 */
	private void initBleStatus() {
		if (!ble.getBTStatus()) {
			Intent enableBtIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent,
					Const_ActResult.REQUEST_CODE_BLUETOOTH_ON);
		}
	}

	/**
	 * If BLE is unsupported, the activity closes. If BLE is off, scanning waits for the enable
	 * result. If BLE is on, location is checked before the scan starts.
	 */
	private void checkBlueStatus() {
		if (!ble.isSupportBle(this)) {
			showToast("系统暂不支持当前蓝牙连接");
			finish();
			return;
		}
		if (!ble.isBleEnable()) {
			listBleSearch.setVisibility(View.VISIBLE);
		} else {
			checkGpsStatus();
		}
	}

	private void checkGpsStatus() {
		// From API 23 (M), a scan needs location services on, so the settings dialog is shown
		// instead of scanning.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !LeScanner.isLocationEnabled(this)) {
			openGPSDialog();
		} else {
			if (!ble.isScanning()) {
				ble.startScan(scanCallback);
				setRefreshState(true);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// In BLE mode the scan restarts unless a connection is in progress (status 1), then the
		// saved state is reloaded and the saved list redrawn.
		if (isMg) {//可以在这里做一些初始的蓝牙连接处理
			if (ble != null) {
				Log.e(TAG, "连接状态：" + bleBlueService.getConnectStatus());
				if (bleBlueService.getConnectStatus() != 1) {
					if (!ble.isScanning()) {
						ble.startScan(scanCallback);
						setRefreshState(true);
					}
				}
				bleBlueService.initBleSp();
				adtBleBlueToothBound.notifyDataSetChanged();
			}
		} else {
			// In classic mode nothing restarts while the socket flag is 1; otherwise the service
			// scan starts and the connected entry is marked again.
			if (BlueService.mbBTSocketConnflag != 1) {
				if (BlueServiceManager.bindService != null) {//开始扫描设备
					BlueServiceManager.bindService.startScan();
					setRefreshState(true);
				}
				btBoundAdapter.setStrConBTName(BlueService.strCurrBtAddr);//设置当前连接的蓝牙设备
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The connection list and current address are written to preferences, and initBleSp and
		// the saved adapter read them back later.
		if (isMg) {//缓存蓝牙连接
			if (bleBlueService != null) {
				bleBlueService.setBleCotnnectBean2Sp(bleBlueService.getBle_connectBeans());
				bleBlueService.setSpBleArress();
			}
		}
	}

	private void initTitle() {
		ll_blueToothTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
	}

	private void InitView() {

		// The paired list height is capped at two fifths of the display height; for example, a
		// height of 1920 gives 768.
		lv_BTBond.setListViewHeight(Util_Display.getInstance(this).getHeight() * 2 / 5);

		if (BlueServiceManager.bindService != null) {//还要判断是否已经连接？？
			btBoundAdapter = new Adt_Act_BlueTooth_Search(this, BlueServiceManager.bindService.setSearchPairedDevices());
		} else {
			btBoundAdapter = new Adt_Act_BlueTooth_Search(this, null);
		}
		btBoundAdapter.setStrConBTName(BlueService.strCurrBtAddr);//设置当前连接的蓝牙设备
		// The presenter records state 1 when the adapter reports a connection in progress, and
		// btConnectStatus compares against it to detect a timeout.
		btBoundAdapter.setOnHaveContenting(new Adt_Act_BlueTooth_Search.OnHaveContenting() {//连接处理
			@Override
			public void have() {//设备连接中
				mPresenter.setBeforState(1);
			}
		});
		lv_BTBond.setAdapter(btBoundAdapter);

		if (BlueServiceManager.bindService != null) {
			mBtSearchAdapter = new Adt_Act_BlueTooth_Search(this, BlueServiceManager.bindService.getListBtAdress());
		} else {
			mBtSearchAdapter = new Adt_Act_BlueTooth_Search(this, null);
		}
		lv_BT.setAdapter(mBtSearchAdapter);
	}

	private void initListener() {
		// A tap connects when the socket flag is 0. When the flag is 2, it connects only if the
		// address field differs from the current one. A tap while the flag is 1 does nothing.
		lv_BTBond.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				clickAddress = (String) btBoundAdapter.getItem(position);
				String[] item = clickAddress.split(";");
				if (BlueService.mbBTSocketConnflag == 0) {
					connBT(clickAddress);
				} else if (BlueService.mbBTSocketConnflag == 2) {
					if (BlueServiceManager.bindService != null) {
						//硬件连接状态,再连接另一个设备
						String str = BlueServiceManager.bindService.getBoundBtAdress().get(position);
						String[] s = str.split(";");
						// Field 1 of "name;address;..." is the address, so for example
						// "Meter;AA:BB:CC:DD:EE:FF" is compared with that same field of
						// strCurrBtAddr.
						if (!s[1].equals(BlueService.strCurrBtAddr.split(";")[1])) {
							connBT(clickAddress);
						}
					}
				}

				// The flag is read after connBT may have changed it, so the scan stops unless a
				// connection is now in progress.
				if (BlueService.mbBTSocketConnflag != 1) {//正在连接，有时间延迟
					BlueServiceManager.bindService.stopScan();
					setRefreshState(false);
				}
			}
		});

		lv_BTBond.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
										   long id) {
				// A long press while connecting is consumed without opening the delete dialog.
				if (BlueService.mbBTSocketConnflag == 1) {//正在连接，有时间延迟
					return true;
				}

				clickAddress = (String) btBoundAdapter.getItem(position);
				String[] item = clickAddress.split(";");
				new Dlg_Alert(Act_BlueTooth.this, String.format(getStr(R.string.str_delBt), item[0]), true,
						new Dlg_Alert.OnCloseListener() {
					@Override
					public void onClick(Dialog dlg, boolean confirm) {
						if (confirm) {
							BlueServiceManager.bindService.removePairDevice(clickAddress);
						}
						dlg.dismiss();
						// The refresh is posted whether or not the deletion was confirmed, one
						// second after the dialog closes.
						handler.sendEmptyMessageDelayed(1000, 1000);
					}
				}).show();

				if (BlueService.mbBTSocketConnflag != 1) {//正在连接，有时间延迟
					BlueServiceManager.bindService.stopScan();
					setRefreshState(false);
				}

				return true;
			}
		});

		lv_BT.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				clickAddress = (String) mBtSearchAdapter.getItem(position);
				String[] item = clickAddress.split(";");
				if (BlueService.mbBTSocketConnflag == 0) {
					connBT(clickAddress);
				} else if (BlueService.mbBTSocketConnflag == 2) {

					if (BlueServiceManager.bindService != null) {
						// For the found list, the whole entry string is compared with
						// strCurrBtAddr, not only the address field.
						if (!BlueServiceManager.bindService.getListBtAdress().get(position).equals(BlueService.strCurrBtAddr)) {
							connBT(clickAddress);
						}
					}
				}

				if (BlueService.mbBTSocketConnflag != 1) {
					BlueServiceManager.bindService.stopScan();
					setRefreshState(false);
				}
			}
		});
	}

	private void UpdateBtSearchAdapter() {
		if (mBtSearchAdapter != null) {
			mBtSearchAdapter.notifyDataSetChanged();
		}
	}

	public static void setBtSearchAdapterBTConnName(String strName) {
		if (mBtSearchAdapter != null) {
			mBtSearchAdapter.setStrConBTName(strName);
		}
		if (btBoundAdapter != null) {
			btBoundAdapter.setStrConBTName(strName);
		}
	}

	/**
	 * Works only once mBtSearchAdapter exists. It reloads the paired list and the found list from
	 * the service, and logs the first found entry when there is one.
	 */
	private void setBtSearchAdapterData() {
		if (mBtSearchAdapter != null) {
			if (BlueServiceManager.bindService != null) {
				btBoundAdapter.setPairBtAdress(BlueServiceManager.bindService.setSearchPairedDevices());
				mBtSearchAdapter.setPairBtAdress(BlueServiceManager.bindService
						.getListBtAdress());
				if (BlueServiceManager.bindService.getListBtAdress().size() != 0) {
					Log.e("Alex蓝牙设备----", BlueServiceManager.bindService
							.getListBtAdress().get(0));
				}
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A pending refresh is removed so the handler does not touch adapters after the screen is
		// destroyed.
		if (handler != null && handler.hasMessages(1000))
			handler.removeMessages(1000);
		BlueService.mbConnBTAgain = true;
		if (isMg) {
			if (ble != null && ble.isScanning()) {
				ble.stopScan();
			}
		}
		if (mBTReceiver != null) {
			if (BlueServiceManager.bindService != null) {//如果BT连接，停止扫描
				BlueServiceManager.bindService.stopScan();
			}
			// Only classic mode creates mBTReceiver, so only that mode stops the service scan and
			// unregisters here.
			mBTReceiver.unRegisterListener();
		}
	}

	/**
	 * Any open socket and data thread are closed before the new connect. The full entry string is
	 * then set as the connected name on both classic adapters.
	 */
	private void connBT(String item) {
		if (BlueServiceManager.bindService != null) {
			BlueServiceManager.bindService.closeSocket();
			BlueServiceManager.bindService.closeBTDataThread();
			BlueServiceManager.bindService.connect(item);
			setBtSearchAdapterBTConnName(item);
		}
	}

	private void back() {
		finish();
	}

	@Override
	@OnClick({R.id.tv_refresh, R.id.ll_bt_scan})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_refresh:
				// A classic connection in progress (flag 1) blocks refresh in either mode, and
				// refresh also needs location on through initGPS.
				if (BlueService.mbBTSocketConnflag == 1) {
					Util_Toast.showToast(this, "正在连接，稍后再试");
				} else {
					if (initGPS()) {
						// In BLE mode with no scan running, results are cleared and a BLE scan
						// starts. Otherwise the classic service scan starts if the service exists.
						if (isMg && (ble != null && !ble.isScanning())) {
							bleSearchRssiDevices.clear();
							adtBleBlueToothSearch.notifyDataSetChanged();
							ble.startScan(scanCallback);
						} else {
							if (BlueServiceManager.bindService != null)
								BlueServiceManager.bindService.startScan();
						}

						setRefreshState(true);
					}
				}
				break;

			case R.id.ll_bt_scan:
				makeSaoMiao();
				break;
		}
	}

	private void makeSaoMiao() {
		// A new dialog is made only when none exists or the previous one has closed, so two can't
		// be open at once.
		if (saoMiaoDlg == null || (saoMiaoDlg != null && !saoMiaoDlg.isShowing())) {
			saoMiaoDlg = new Dlg_SaoMa(this);
			saoMiaoDlg.setOnResultListener(new Dlg_SaoMa.OnResultListener() {
				@Override
				public void onResult(String result) {
					if (result == null) {
						alertDialog(Act_BlueTooth.this, "未扫描到数据");
						return;
					}

					// The result must have exactly three ";" fields with a valid MAC first, for
					// example "AA:BB:CC:DD:EE:FF;Meter;4.2".
					if (result.contains(";") && result.split(";").length == 3) {
						String mac = result.split(";")[0];
						if (stringIsMac(mac)) {
							saoMiaoDlg.dismiss();
							saomaLink(result);
						} else {
							alertDialog(Act_BlueTooth.this, "数据不是标准的蓝牙设备");
						}
					} else {
						alertDialog(Act_BlueTooth.this, "数据不是标准的蓝牙设备");
					}
				}
			});
			saoMiaoDlg.show();
		}
	}

	/**蓝牙连接**/
	private void saomaLink(String result) {
		Log.e("Alex", "Ble蓝牙地址:" + result);
		final String[] split = result.split(";");
		// Field 1 is shown in the confirmation; the dialog only closes the scan dialog once the
		// MAC check has passed.
		alertYesOrNoDialog(this, "确认连接" + split[1] + "设备？", "确认", "取消", new Dlg_Alert.OnCloseListener() {
			@Override
			public void onClick(Dialog dlg, boolean confirm) {
				if (confirm) {
					// The third field is parsed as a number, and a non-numeric value is rejected
					// with an alert. Above 4.0 switches to BLE mode, rebuilds the lists
					// and connects to field 0. 4.0 or less switches from BLE mode to classic
					// mode and rebuilds the view.
					double version;
					try {
						version = Double.parseDouble(split[2]);
					} catch (NumberFormatException e) {
						dlg.dismiss();
						alertDialog(Act_BlueTooth.this, "数据不是标准的蓝牙设备");
						return;
					}
					// For example, "4.2" selects BLE mode, while "4.0" does not; in classic mode a
					// value of 4.0 or less changes nothing.
					if (version > 4.0) {
						isMg = true;
						scanOrList = true;
						changetBluetoothStatus();
						if (ble != null) {
							AppDatPara.bleConnectAddress(split[0]);
						}
					} else if (isMg) {
						if (ble != null && ble.isScanning()) {
							ble.stopScan();
						}
						isMg = false;
						changetBluetoothStatus();
					}
				}
				dlg.dismiss();
			}
		});
	}

	private boolean stringIsMac(String mac) {
		// matches() needs the whole string to be six colon-separated hex pairs in either case, so
		// "aa:BB:0c:1D:2e:3F" passes and "AABBCCDDEEFF" or dash-separated forms fail.
		String regex = "([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}";
		if (mac.matches(regex)) {
			return true;
		}
		return false;
	}

	private void setRefreshState(boolean scanning) {
		// Returns early when the indicator isn't bound, so callbacks that arrive before binding or
		// after unbinding don't throw.
		if (this.iv_scaning == null) return;
		if (scanning) {
			this.iv_scaning.setVisibility(View.VISIBLE);
			this.iv_scaning.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dlfile_dialog_progress));
			this.tv_refresh.setVisibility(View.GONE);
		} else {
			this.iv_scaning.setVisibility(View.GONE);
			this.iv_scaning.clearAnimation();
			this.tv_refresh.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 蓝牙扫描时，需要打开定位功能，检测定位是否打开
	 */
	private boolean initGPS() {
		LocationManager locationManager
				= (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// 通过GPS卫星定位，定位级别可以精确到街；只开网络定位（省电模式）也可扫描
		boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (!isOpen) {
			openGPSDialog();
			return false;

		} else {
			return true;
		}
	}

	private void openGPSDialog() {
		new Dlg_Alert(this, "扫描蓝牙设备需开启定位功能"
				, "去开启", "取消", true, new Dlg_Alert.OnCloseListener() {
			@Override
			public void onClick(Dialog dlg, boolean confirm) {
				if (confirm) {
					// 转到手机设置界面，用户设置GPS
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					// Request code 0 is not handled in onActivityResult, so coming back from
					// settings does not start a scan by itself.
					startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
				}
				dlg.dismiss();
			}
		}).show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case Const_ActResult.REQUEST_CODE_BLUETOOTH_ON:
				// Only the Bluetooth enable request is handled. A cancelled request leaves
				// scanning off until the user taps refresh.
				if (resultCode == Activity.RESULT_OK) {
					if (isMg) {
						checkGpsStatus();
					} else {
						if (BlueServiceManager.bindService != null) {
							BlueServiceManager.bindService.startScan();
						}
					}
					setRefreshState(true);
				}
				break;
		}
	}

	@SuppressLint("RestrictedApi")
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first back key-down closes the screen; repeats and key-ups pass to the default
		// handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			back();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void btStatus(final boolean bStatus) {
		runOnUiThread(new Runnable() {
			public void run() {
				// After Bluetooth comes on, both classic lists are reloaded from the service.
				if (bStatus) {
					setBtSearchAdapterData();
				}
			}
		});
	}

	@Override
	public void btFound(final BluetoothDevice device, final short rssi) {
		runOnUiThread(new Runnable() {
			public void run() {
				String DeviceInfo = device.getName();
				// Names that are empty or contain ":" are shown as "未知设备", and the entry is stored
				// as "name;address;rssi".
				if (Util_Str.isEmpty(DeviceInfo) || DeviceInfo.contains(":")) {
					DeviceInfo = "未知设备";
				}
				strBtDevice = DeviceInfo + ";" + device.getAddress()
						+ ";" + rssi;
				if (BlueServiceManager.bindService != null) {//查找到设备
					BlueServiceManager.bindService.setFindDevices(strBtDevice, false);
				}
				UpdateBtSearchAdapter();
			}
		});
	}

	@Override
	public void btDiscoveryFinished() {
		runOnUiThread(new Runnable() {
			public void run() {
				setRefreshState(false);
				UpdateBtSearchAdapter();
			}
		});
	}

	@Override
	public void btAclDisconnected() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("Mina", "btAclDisconnected");
				UpdateBtSearchAdapter();
			}
		});
	}

	@Override
	public void btConnectStatus() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("Mina", "btConnectStatus" + mPresenter.getBeforState() + "----" + BlueService.mbBTSocketConnflag);

				// A change from state 1 to flag 0 means the connect attempt ended without a link,
				// so the timeout toast is shown; the presenter then keeps the new flag for the
				// next comparison.
				if (mPresenter.getBeforState() == 1 && BlueService.mbBTSocketConnflag == 0) {
					showToast("连接超时，请重新连接");
				}
				mPresenter.setBeforState(BlueService.mbBTSocketConnflag);

				// Flag 2 schedules the one-second list refresh, and the lists are redrawn now
				// unless a connection is still in progress.
				if (BlueService.mbBTSocketConnflag == 2) {
					handler.sendEmptyMessageDelayed(1000, 1000);
				}
				setBtSearchAdapterBTConnName(BlueService.strCurrBtAddr);//设置连接提示

				if (BlueService.mbBTSocketConnflag != 1) {
					UpdateBtSearchAdapter();
				}
			}
		});
	}

}
