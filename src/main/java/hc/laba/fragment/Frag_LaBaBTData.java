/*
 * Lists the folders and files held on the connected instrument, lets the user tick files, and
 * downloads the ticked ones into the local database. A read or download clears or prepares the
 * lists, disables the activity's other tabs and starts a ten-second timeout that instrument
 * replies restart. Classic Bluetooth replies arrive through the listener callbacks below, and
 * low-energy replies through displayRxData and keepBleData. The folder list comes first, then each
 * folder's file list in turn, and readListEnd re-enables the tabs. A download feeds each file to
 * saveFileData, which stores it, updates the percentage and, at 100%, moves to the component page.
 */
package hc.laba.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.adapter.Adt_Bt_GyProFile;
import hc.acommon.base.Base_Activity;
import hc.acommon.base.Base_Application;
import hc.acommon.base.Base_Fragment;
import hc.acommon.bean.Bean_Bt_SocketGJInfo;
import hc.acommon.bean.Bean_Bt_SocketInfo;
import hc.acommon.bean.Bean_Bt_SocketProjInfo;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.bluetooth.Bt_ReadDataThread;
import hc.acommon.utils.Util_Sp;
import hc.acommon.utils.Util_ThreadSleep;
import hc.acommon.utils.Util_Toast;
import hc.laba.activity.Act_LaBa;
import hc.laba.adapter.Adt_GJFile;
import hc.laba.bean.LaBaGJInfo;
import hc.laba.constant.Const_LaBaPara;
import hc.laba.db.LaBaDaoUtils;
import hc.laba.presenter.Per_Frag_LaBaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 仪器文件：读取仪器中的文件夹与文件列表，勾选后下载并保存到数据库（LA_BA_GJINFO）。
 * "labaType"为true（或未设置）时走经典蓝牙（BlueService.Lns_ReadBTDataListener回调），
 * false时走低功耗蓝牙（Act_LaBa解析后调用displayRxData与keepBleData）。
 * 读取或下载期间其它页签不可点，下载完成后转到构件页并选中刚下载的构件。
 */
public class Frag_LaBaBTData extends Base_Fragment<Frag_LaBaBTData, Per_Frag_LaBaData>
        implements View.OnClickListener, Adt_Bt_GyProFile.Lns_Bt_DLGJListener, BlueService.Lns_ReadBTDataListener {

    private ZView_Act_Title1 m_zview_Act_Title1;
    private ListView m_lv_ProJ;                 // 文件夹列表
    private ListView m_lv_gj;                   // 文件列表
    private LinearLayout m_ll_proj_allSelect;
    private CheckBox m_cb_proj_allSelect;
    private TextView m_tv_dlProgress;           // 下载进度

    private Adt_Bt_GyProFile m_ProFileAdapter;
    private Adt_GJFile m_GjFileAdapter;
    /**
     * Cleared in place by readMeterData, but the classic callbacks replace the reference with the
     * read thread's own list, so the adapter is always re-fed through setData afterwards.
     */
    private List<Bean_Bt_SocketProjInfo> m_DLAllProJNameList = new ArrayList<Bean_Bt_SocketProjInfo>();
    /**
     * Filled in folder order, then file order within each folder, by downLoadFileData. nGJIndex
     * and mnDLfileCout are both indexes into it.
     */
    private List<Bean_Bt_SocketGJInfo> mstrArrFileGJ = new ArrayList<Bean_Bt_SocketGJInfo>();   // 低功耗蓝牙下载的文件
    private boolean m_bSelAll = false;
    private int mnProjPos = 0;
    private int mnDownSelGJNum = 0;     // 下载的文件数
    private int mnDLfileCout = 0;       // 已保存的文件数
    /**
     * Runs one ahead of mnDLfileCout: the request for file n+1 is sent before file n is saved.
     */
    private int nGJIndex = 0;           // 低功耗蓝牙下一个请求的文件

    /**
     * Re-read from the "labaType" preference in setBtBtnImg and registBTDataListener;
     * unRegistBTDataListener acts on the last value read.
     */
    private boolean isLaBaCTorBle = true;   // true经典蓝牙，false低功耗蓝牙
    private BleBlueService bleBlueService = BleBlueService.getInstance();
    private Base_Application baseApplication = Base_Application.getInstance();

    @Override
    protected Per_Frag_LaBaData createPresenter() {
        return new Per_Frag_LaBaData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_lababtdata, container, false);
    }

    /**
     * The folder adapter must exist before showGJListByProJ, which calls its SetSelectPos; that
     * call also makes sure m_GjFileAdapter is non-null before any updateAdapter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        m_zview_Act_Title1 = (ZView_Act_Title1) findViewById(R.id.zview_labaBT_title);
        m_lv_ProJ = (ListView) findViewById(R.id.lv_labaBT_Pro);
        m_lv_gj = (ListView) findViewById(R.id.lv_labaBT_Gj);
        m_ll_proj_allSelect = (LinearLayout) findViewById(R.id.ll_labaBT_allSelect);
        m_cb_proj_allSelect = (CheckBox) findViewById(R.id.cb_labaBT_allSelect);
        m_tv_dlProgress = (TextView) findViewById(R.id.tv_labaBT_progress);
        m_ll_proj_allSelect.setOnClickListener(this);
        m_cb_proj_allSelect.setOnClickListener(this);
        findViewById(R.id.bt_labaBT_read).setOnClickListener(this);
        findViewById(R.id.bt_labaBT_download).setOnClickListener(this);

        m_ProFileAdapter = new Adt_Bt_GyProFile(getActivity(), 0, m_DLAllProJNameList);
        m_ProFileAdapter.setDLGJListener(this);
        m_lv_ProJ.setAdapter(m_ProFileAdapter);
        showGJListByProJ(null, 0);

        initTitle();
        registBTDataListener();
    }

    /**
     * The classic listener is attached only while this page is visible, so another page can take
     * the Bluetooth callbacks.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            unRegistBTDataListener();
        } else {
            registBTDataListener();
            setBtBtnImg();
        }
    }

    private void initTitle() {
        m_zview_Act_Title1.setTitle("拉拔检测");
        m_zview_Act_Title1.setBackVisible(true);
        m_zview_Act_Title1.setTvText(getStr(R.string.str_exit));
        // Detaches the listener before finishing, so the read thread stops calling into a dying
        // fragment.
        m_zview_Act_Title1.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unRegistBTDataListener();
                getActivity().finish();
            }
        });
        m_zview_Act_Title1.setFunctionOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Act_BlueTooth.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        });
        setBtBtnImg();
    }

    /**
     * 按当前连接方式显示蓝牙按钮与连接的设备名
     */
    public void setBtBtnImg() {
        // Public and called from outside, so it may run before the views exist or while hidden;
        // both cases do nothing.
        if (m_zview_Act_Title1 == null || isHidden()) {
            return;
        }
        isLaBaCTorBle = Util_Sp.getSpBoolean("labaType", true);
        boolean bConnect;
        String strName = "";
        if (isLaBaCTorBle) {
            // A connection flag or status of 2 is the only value treated as connected, here and in
            // judgeBtDialog.
            bConnect = BlueServiceManager.bindService != null && BlueService.mbBTSocketConnflag == 2;
            if (bConnect) {
                strName = BlueServiceManager.bindService.getStartName() + "\n" + BlueServiceManager.bindService.getBTNameEnd();
            }
        } else {
            bConnect = bleBlueService.getConnectStatus() == 2;
            if (bConnect) {
                strName = bleBlueService.getStartName() + "\n" + bleBlueService.getBTNameEnd();
            }
        }
        m_zview_Act_Title1.setFunctionVisible(true, bConnect ? R.mipmap.btn_bluetooth_click : R.mipmap.btn_bluetooth_normal, "",
                getResources().getDimension(R.dimen.xhdpi_35dp), getResources().getDimension(R.dimen.xhdpi_32dp));
        m_zview_Act_Title1.setTv_Function1(strName);
    }

    private void registBTDataListener() {
        isLaBaCTorBle = Util_Sp.getSpBoolean("labaType", true);
        // Only classic Bluetooth uses this listener; with no bound service nothing is attached.
        if (isLaBaCTorBle && BlueServiceManager.bindService != null) {
            BlueServiceManager.bindService.setReadBTDataListener(this);
            BlueServiceManager.bindService.startBTDataThread();
        }
    }

    private void unRegistBTDataListener() {
        if (isLaBaCTorBle && BlueServiceManager.bindService != null) {
            // Sets the stop code before removing the listener, so the read thread stops asking the
            // instrument.
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_DATA_STOP);
            BlueServiceManager.bindService.setReadBTDataListener(null);
        }
    }

    /**
     * 低功耗蓝牙的新协议设备（与Act_LaBa的判断一致）
     */
    private boolean isNewBle() {
        return bleBlueService.getDevName().contains("MD") || bleBlueService.getDevName().contains("HCD10S");
    }

    private boolean judgeBtDialog() {
        // Uses the mode cached by the last preference read, not a fresh one.
        boolean bConnect = isLaBaCTorBle ? BlueService.mbBTSocketConnflag == 2 : bleBlueService.getConnectStatus() == 2;
        if (!bConnect) {
            ((Base_Activity) getActivity()).alertDialog(getContext(), getStr(R.string.str_ConBlueT));
        }
        return bConnect;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_labaBT_read:       // 读取仪器
                if (judgeBtDialog()) {
                    readMeterData();
                }
                break;
            case R.id.bt_labaBT_download:   // 下载保存
                if (judgeBtDialog()) {
                    downLoadFileData();
                }
                break;
            case R.id.ll_labaBT_allSelect:
            case R.id.cb_labaBT_allSelect:
                choiceAllOrNot();
                break;
        }
    }

    /**
     * 读取仪器文件夹列表，各文件夹的文件随后逐个读取
     */
    private void readMeterData() {
        // Resets the lists, the selection box and the activity's upload map before the new read,
        // so earlier entries never mix with the new listing.
        m_DLAllProJNameList.clear();
        m_ProFileAdapter.setData(m_DLAllProJNameList);
        showGJListByProJ(null, 0);
        setAllCheckBoxSelect();
        ((Act_LaBa) getActivity()).setOrGetUpLoadMap(new HashMap<String, String>());
        ((Act_LaBa) getActivity()).setOtherRBEnable(false);
        // From here on, ten silent seconds fire the timeout message.
        restartTimeout();
        if (isLaBaCTorBle) {
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_ROOT_DIR_NAME);  // 读取根目录
        } else {
            // The code tells displayRxData that the next reply is the root listing; newer devices
            // take a directory-path command, older ones a path command with "/?".
            bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_ROOT_DIR_NAME;
            if (isNewBle()) {
                baseApplication.write(Bean_Bt_SocketInfo.getInstance().initDirPath("/"));
            } else {
                baseApplication.write(Bean_Bt_SocketInfo.getInstance().initPathCommand((byte) 0, (byte) 0, "/?"));
            }
        }
    }

    private void downLoadFileData() {
        // With nothing ticked, an alert is shown and no state changes.
        mnDownSelGJNum = getSelectGJNum();
        if (mnDownSelGJNum == 0) {
            ((Base_Activity) getActivity()).alertDialog(getContext(), getStr(R.string.str_NoGj));
            return;
        }
        mnDLfileCout = 0;
        m_tv_dlProgress.setText("0%");
        ((Act_LaBa) getActivity()).setOtherRBEnable(false);
        restartTimeout();
        if (isLaBaCTorBle) {
            // The classic read thread then delivers each ticked file to readBTFileData.
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DATA);  // 下载勾选的文件
        } else {
            mstrArrFileGJ.clear();
            for (Bean_Bt_SocketProjInfo info : m_DLAllProJNameList) {
                for (Bean_Bt_SocketGJInfo gjInfo : info.mstrArrFileGJ) {
                    if (gjInfo.bGjSel) {
                        mstrArrFileGJ.add(gjInfo);
                    }
                }
            }
            nGJIndex = 0;
            // A null payload only sends the request for the first ticked file.
            keepBleData(null);
        }
    }

    /**
     * Counts ticked files across every folder, not just the folder on screen.
     */
    private int getSelectGJNum() {
        int nSelect = 0;
        for (Bean_Bt_SocketProjInfo info : m_DLAllProJNameList) {
            for (Bean_Bt_SocketGJInfo gjInfo : info.mstrArrFileGJ) {
                if (gjInfo.bGjSel) {
                    nSelect++;
                }
            }
        }
        return nSelect;
    }

    /**
     * Toggles from the last known all-selected state. Folders get nIsSelect 2 when selecting and 0
     * when clearing, and every file follows.
     */
    private void choiceAllOrNot() {
        m_bSelAll = !m_bSelAll;
        for (Bean_Bt_SocketProjInfo info : m_DLAllProJNameList) {
            info.nIsSelect = m_bSelAll ? 2 : 0;
            for (Bean_Bt_SocketGJInfo gjInfo : info.mstrArrFileGJ) {
                gjInfo.bGjSel = m_bSelAll;
            }
        }
        m_cb_proj_allSelect.setBackgroundResource(m_bSelAll ? R.mipmap.checkbox_all_true : R.mipmap.checkbox_false);
        updateAdapter();
    }

    private void showGJListByProJ(Bean_Bt_SocketProjInfo projInfo, int nPos) {
        // A fresh adapter is built on every call with its checkboxes enabled, and the folder list
        // highlights nPos.
        m_GjFileAdapter = new Adt_GJFile(getActivity(), 0, projInfo);
        m_GjFileAdapter.setDLGJListener(this);
        m_GjFileAdapter.setCheckBoxEnable(true);
        m_lv_gj.setAdapter(m_GjFileAdapter);
        m_ProFileAdapter.SetSelectPos(nPos);
    }

    private void updateAdapter() {
        m_ProFileAdapter.notifyDataSetChanged();
        m_GjFileAdapter.notifyDataSetChanged();
    }

    /**
     * 列表读完（或超时），其它页签恢复可点
     */
    private void readListEnd() {
        // Cancelling the pending timeout stops the "no response" toast. The tab change is posted
        // to the UI thread because Bluetooth callbacks call this method.
        handler.removeMessages(TIMEOUT);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Act_LaBa) getActivity()).setOtherRBEnable(true);
            }
        });
    }

    // ================================ 列表与勾选 ========================================

    @Override
    public void initGjCheckBoxSelect(boolean bAllSelect) {
        m_GjFileAdapter.initSelect(bAllSelect);
    }

    @Override
    public void setAllCheckBoxSelect() {
        // An empty list counts as not all selected, and a folder with no files does not change the
        // result. For example, files [true,true] and [true,false] give false.
        boolean bAllSel = m_DLAllProJNameList.size() > 0;
        for (Bean_Bt_SocketProjInfo info : m_DLAllProJNameList) {
            for (Bean_Bt_SocketGJInfo gjInfo : info.mstrArrFileGJ) {
                bAllSel = bAllSel && gjInfo.bGjSel;
            }
        }
        m_bSelAll = bAllSel;
        m_cb_proj_allSelect.setBackgroundResource(m_bSelAll ? R.mipmap.checkbox_all_true : R.mipmap.checkbox_false);
        updateAdapter();
    }

    @Override
    public void onClickItem(int position, boolean folderType) {
        // A folder tap shows that folder's files; a file tap toggles the file at that row of the
        // current file adapter.
        if (folderType) {
            mnProjPos = position;
            showGJListByProJ(m_DLAllProJNameList.get(position), position);
        } else {
            m_GjFileAdapter.setCbNidxClick(position);
        }
    }

    // ================================ 低功耗蓝牙 ========================================

    /**
     * 低功耗蓝牙的目录应答：根目录时为文件夹列表，文件夹时为其中的文件列表。
     * 条目以"\r\n"（旧协议为"|"）分隔，字段以","（旧协议为":"）分隔：名称,时间,大小；"END"为结束条目。
     *
     * @param data    应答内容
     * @param strPath 所读的文件夹名
     * @param flag    文件夹应答时为该文件夹的序号（从1起）
     */
    public void displayRxData(byte[] data, String strPath, int flag) {
        List<String[]> listEntry = new ArrayList<String[]>();
        // The regex splits on "\r\n" or "|". For example, "P1,t1,12\r\nP2,t2,30\r\nEND" yields two
        // entries; "P1:t1:12|END" yields one, split on ":" because it has no comma.
        for (String strEntry : new String(data).split("\r\n|\\|")) {
            String[] strFields = strEntry.split(strEntry.contains(",") ? "," : ":");
            // Entries with an empty name, any entry containing "END", and an exact "OK" are
            // dropped; missing time or size fields become "".
            if (strFields[0].trim().length() > 0 && !strEntry.contains("END") && !strEntry.equals("OK")) {
                listEntry.add(strFields);
            }
        }
        // Root entries are appended to the list cleared by readMeterData, each given the path "/"
        // plus its name. An empty listing ends the read at once.
        if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_ROOT_DIR_NAME) {
            for (String[] strFields : listEntry) {
                Bean_Bt_SocketProjInfo infoPro = new Bean_Bt_SocketProjInfo();
                infoPro.mProjFileName = strFields[0];
                infoPro.mProjFilePath = "/" + strFields[0];
                infoPro.mProjFileTime = strFields.length > 1 ? strFields[1] : "";
                infoPro.mProjFileSize = strFields.length > 2 ? strFields[2] : "";
                m_DLAllProJNameList.add(infoPro);
            }
            restartTimeout();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    m_ProFileAdapter.setData(m_DLAllProJNameList);
                }
            });
            if (m_DLAllProJNameList.size() == 0) {
                readListEnd();
            }
        } else if (bleBlueService.mbTeZhengCode == bleBlueService.BT_GET_FILE_DIR_NAME) {
            // flag is 1-based, so flag 1 fills folder 0. Values outside the list are ignored.
            final int nPos = flag - 1;
            if (nPos < 0 || nPos >= m_DLAllProJNameList.size()) {
                return;
            }
            for (String[] strFields : listEntry) {
                Bean_Bt_SocketGJInfo infoGj = new Bean_Bt_SocketGJInfo();
                infoGj.strGjNo = strFields[0];
                // A file path is "/folder/name". keepBleData later sends this path to request the
                // file.
                infoGj.strGjFilePath = "/" + strPath + "/" + strFields[0];
                infoGj.strGjFileTime = strFields.length > 1 ? strFields[1] : "";
                infoGj.strGjFileSize = strFields.length > 2 ? strFields[2] : "";
                m_DLAllProJNameList.get(nPos).mstrArrFileGJ.add(infoGj);
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mnProjPos = nPos;
                    showGJListByProJ(m_DLAllProJNameList.get(nPos), nPos);
                }
            });
            // 旧协议只读第一个文件夹
            if (flag >= m_DLAllProJNameList.size() || !isNewBle()) {
                readListEnd();
            } else {
                restartTimeout();
            }
        }
    }

    /**
     * 低功耗蓝牙下载：先请求下一个勾选的文件，再保存刚收到的文件（首次传null只发请求）
     */
    public void keepBleData(byte[] data) {
        // Marks the next reply as file data.
        bleBlueService.mbTeZhengCode = bleBlueService.BT_GET_FILE_DATA;
        // Captured before anything else, because saveFileData increments the count. With two
        // files: the null call requests file 0; the first reply requests file 1 and saves file 0
        // (50%); the second saves file 1 (100%).
        int nCurrent = mnDLfileCout;
        if (nGJIndex < mnDownSelGJNum) {
            String strPath = mstrArrFileGJ.get(nGJIndex).strGjFilePath;
            if (isNewBle()) {
                baseApplication.write(Bean_Bt_SocketInfo.getInstance().initPathCommand2(strPath));
            } else {
                baseApplication.write(Bean_Bt_SocketInfo.getInstance().initPathCommand((byte) 0x02, (byte) 0x00, strPath));
            }
            nGJIndex++;
        }
        // A null or empty payload saves nothing, and so does a payload arriving after every listed
        // file is saved.
        if (data != null && data.length > 0 && nCurrent < mstrArrFileGJ.size()) {
            saveFileData(mstrArrFileGJ.get(nCurrent).strGjNo, data);
        }
    }

    /**
     * 解析一个文件并保存，记入上传记录（数据编号+设备编号），全部保存后转到构件页
     */
    private void saveFileData(String strName, byte[] data) {
        // The data number is the file name with the first configured suffix removed. The singleton
        // LaBaGJInfo holds the parsed file, and the DAO then saves it.
        LaBaGJInfo.getInstance().setStrDataNo(strName.replace(Const_LaBaPara.STR_FILE_SUFFIX[0], ""));
        LaBaGJInfo.getInstance().parseLaBaData(data);
        LaBaDaoUtils.getSingleTon().saveLaBaData(LaBaGJInfo.getInstance());
        ((Act_LaBa) getActivity()).setOrGetUpLoadMap(null).put(LaBaGJInfo.getInstance().getStrDataNo() + LaBaGJInfo.getInstance().getStrDevNo(), "");
        mnDLfileCout++;
        // The float division keeps the fraction, and the cast truncates it: with three files the
        // steps show 33%, 66%, 100%.
        final int nProgress = (int) (((float) mnDLfileCout / mnDownSelGJNum) * 100);
        restartTimeout();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_tv_dlProgress.setText(nProgress + "%");
                // Only the last file reaches 100, so the toast, tab re-enable and page switch
                // happen once per download.
                if (nProgress >= 100) {
                    handler.removeMessages(TIMEOUT);
                    showToast(getStr(R.string.str_saveSucc));
                    ((Act_LaBa) getActivity()).setOtherRBEnable(true);
                    ((Act_LaBa) getActivity()).meterToGouJian();
                }
            }
        });
    }

    // ================================ 经典蓝牙回调 ========================================

    @Override
    public void readBTRootDirName(final List<Bean_Bt_SocketProjInfo> listFileInfo) {
        // A null list is ignored and leaves the timeout running.
        if (listFileInfo == null) {
            return;
        }
        m_DLAllProJNameList = listFileInfo;
        restartTimeout();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_ProFileAdapter.setData(m_DLAllProJNameList);
            }
        });
        if (listFileInfo.size() > 0) {
            // 读取各文件夹的文件：读线程在本回调返回后把特征码置回停止，故稍后在另一线程中设置
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Util_ThreadSleep.getInstance().SetSleepTime(500);
                    BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DIR_NAME);
                }
            }).start();
        } else {
            readListEnd();
        }
    }

    @Override
    public void readBTFileDirName(List<Bean_Bt_SocketProjInfo> listFileInfo, final int nCurrentNum) {
        // nCurrentNum is the 0-based index of the folder just read; an index past the list is
        // ignored.
        if (listFileInfo == null || nCurrentNum >= listFileInfo.size()) {
            return;
        }
        m_DLAllProJNameList = listFileInfo;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mnProjPos = nCurrentNum;
                showGJListByProJ(m_DLAllProJNameList.get(nCurrentNum), nCurrentNum);
            }
        });
        // With three folders, indexes 0 and 1 request the next folder listing, and index 2 ends
        // the read.
        if (nCurrentNum < listFileInfo.size() - 1) {
            restartTimeout();
            BlueServiceManager.bindService.setnTeZhengCode(Bt_ReadDataThread.BT_GET_FILE_DIR_NAME);
        } else {
            readListEnd();
        }
    }

    @Override
    public void readBTFileData(String strFileName, byte[] bData) {
        if (bData != null && bData.length > 0) {
            // Keeps only the part after the last '/'; a name with no '/' is used whole, since
            // lastIndexOf returns -1.
            saveFileData(strFileName.substring(strFileName.lastIndexOf('/') + 1), bData);
        }
    }

    /**
     * This page ignores the interface's other data kinds, so these callbacks are empty.
     */
    @Override
    public void readBTDYBData(byte nFCode, int nFlag, Object objCurrent) {
    }

    @Override
    public void readBTDeviceNO() {
    }

    @Override
    public void readBTDanDianData(byte[] bData) {
    }

    @Override
    public void readBTHTBData(int value, String strBTName) {
    }

    @Override
    public void readSEnStatus(boolean isBb) {
    }

    // ================================ 超时 ========================================

    private final int TIMEOUT = 13457;

    private void restartTimeout() {
        // Removing first keeps at most one timeout pending, so each reply moves the deadline ten
        // seconds on.
        handler.removeMessages(TIMEOUT);
        handler.sendEmptyMessageDelayed(TIMEOUT, 1000 * 10);
    }

    /**
     * 仪器10秒无应答：提示超时，其它页签恢复可点
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skipped once the fragment has no activity, since the cast and the toast both need
            // it.
            if (msg.what == TIMEOUT && getActivity() != null) {
                ((Act_LaBa) getActivity()).setOtherRBEnable(true);
                Util_Toast.showToast(getContext(), "仪器响应超时");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timeout so no message reaches a destroyed fragment.
        handler.removeMessages(TIMEOUT);
        // A hidden page was already unregistered by onHiddenChanged.
        if (!isHidden()) {
            unRegistBTDataListener();
        }
    }
}
