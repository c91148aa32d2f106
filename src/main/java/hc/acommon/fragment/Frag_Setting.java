/*
 * Drives a settings screen that shows a title, the selected server's name and the Bluetooth
 * connection state, and opens the Bluetooth or server-settings activity when the matching row is
 * tapped. onActivityCreated creates a BTReceiver with this fragment as its listener, then fills
 * the title, the server name and the status. onHiddenChanged reloads the server name when the
 * fragment is shown again. btConnectStatus moves to the UI thread to reread the status from static
 * fields shared with the Bluetooth classes, and onDestroy detaches the receiver's listener.
 */
package hc.acommon.fragment;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;
import hc.acommon.activity.Act_BlueTooth;
import hc.acommon.activity.Act_ServerSet;
import hc.acommon.base.Base_Fragment;
import hc.acommon.bean.Bean_Para;
import hc.acommon.bean.ServerInfo;
import hc.acommon.bluetooth.BTReceiver;
import hc.acommon.bluetooth.BlueService;
import hc.acommon.bluetooth.BlueServiceManager;
import hc.acommon.constant.Const_Para;
import hc.acommon.db.DaoUtils;
import hc.acommon.presenter.Per_Frag_Setting;

import java.util.List;

@SuppressLint("ValidFragment")
public class Frag_Setting extends Base_Fragment<Frag_Setting, Per_Frag_Setting> implements View.OnClickListener,BlueService.Lns_BTStatusListener {

    @Override

    protected Per_Frag_Setting createPresenter() {
        return new Per_Frag_Setting();
    }

    /**
     * These fields are set by Frag_Setting$$ViewBinder.bind and reset to null by its unbinder,
     * which is why setConnectStatus checks m_tv_BTStatus for null.
     */
    @BindView(R.id.zview_Act_Title) ZView_Act_Title1 m_zview_Act_Title;
    @BindView(R.id.ll_ConnBT) LinearLayout m_ll_ConnBT;
    @BindView(R.id.ll_ServerSet) LinearLayout m_ll_ServerSet;
    @BindView(R.id.ll_PictureSet) LinearLayout m_ll_PictureSet;
    @BindView(R.id.ll_SeniorSet) LinearLayout m_ll_SeniorSet;
    @BindView(R.id.tv_ServerName) TextView m_tv_ServerName;
    @BindView(R.id.tv_BTStatus) TextView m_tv_BTStatus;

    /**
     * Created in onActivityCreated and released in onDestroy, so onDestroy relies on
     * onActivityCreated having run.
     */
    private BTReceiver mBTReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_setting,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBTReceiver = new BTReceiver(getContext());
        mBTReceiver.setListener(this);
        // These calls write to the bound view fields, so the views must already be bound when
        // onActivityCreated runs.
        initTitle();
        setServerName();
        setConnectStatus();
    }

    //页面显现时候，数据库可能已改变，将服务器名称重新刷新一下
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden == false){
            setServerName();
        }
    }

    //设置服务器名称
    private void setServerName(){
        // Only the first entry whose getBselect is true is shown: for A(false), B(true), C(true)
        // the label reads B. A null list or one with no selected entry leaves the old text. The
        // +"" concatenation turns a null name into the text "null".
        List<ServerInfo> infos = DaoUtils.getSingleTon().queryServerInfo();
        if(null != infos){
            for (int i = 0; i < infos.size(); i++) {
                if(infos.get(i).getBselect() == true){
                    m_tv_ServerName.setText(infos.get(i).getStrServerName()+"");
                    break;
                }
            }
        }
    }

    private void initTitle(){
        // nSelAppIndex must be a valid row of APPS_INFO, or this throws
        // ArrayIndexOutOfBoundsException; column 1 of that row is followed by the literal suffix.
        m_zview_Act_Title.setTitle(Const_Para.APPS_INFO[Bean_Para.nSelAppIndex][1] + "设置");
        m_zview_Act_Title.setBackVisible(true);
        m_zview_Act_Title.setFunctionVisible(false,  0,      "",    0,      0);
        // The back button and the back text both finish the hosting activity, so leaving this
        // screen closes the whole activity.
        m_zview_Act_Title.setBtBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        m_zview_Act_Title.setTvBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
    @Override
    public void onDestroy() {
        // The listener is removed before super.onDestroy so later Bluetooth callbacks no longer
        // reach this fragment.
        mBTReceiver.unRegisterListener();
        super.onDestroy();
    }

    @OnClick({R.id.ll_ConnBT, R.id.ll_ServerSet, R.id.ll_PictureSet, R.id.ll_SeniorSet})
    @Override
    public void onClick(View v){
        Intent intent;
        // Only the Bluetooth and server rows start an activity; the picture row's case and any
        // other id leave the switch without doing anything.
        switch (v.getId()){
            case R.id.ll_ConnBT:
                intent = new Intent(getContext(), Act_BlueTooth.class);
                // REORDER_TO_FRONT brings an existing instance of the activity forward instead of
                // stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.ll_ServerSet:
                intent = new Intent(getContext(), Act_ServerSet.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.ll_PictureSet:
                break;
        }
    }


    @Override
    public void btConnectStatus(){
        // 在主线程中刷新连接状态
        getActivity().runOnUiThread(new Runnable(){
            @Override
            public void run(){
                setConnectStatus();
            }
        });
    }

    private void setConnectStatus(){
        // Flag values 0, 1 and 2 select the three labels in that order, for example 2 gives "已连接".
        // A null bindService or any other flag value leaves the text unchanged.
        if (BlueServiceManager.bindService != null && BlueService.mbBTSocketConnflag == 0) {
            if(m_tv_BTStatus != null){
                m_tv_BTStatus.setText("未连接");
            }
        }else if (BlueServiceManager.bindService != null && BlueService.mbBTSocketConnflag == 1) {
            if(m_tv_BTStatus != null){
                m_tv_BTStatus.setText("连接中");
            }
        }else if (BlueServiceManager.bindService != null && BlueService.mbBTSocketConnflag == 2) {
            if(m_tv_BTStatus != null){
                m_tv_BTStatus.setText("已连接");
            }
        }
    }

    /**
     * Of the listener callbacks, only btConnectStatus has a body; the others do nothing on this
     * screen.
     */
    @Override
    public void btStatus(boolean connected){

    }

    @Override
    public void btFound(BluetoothDevice device, short RSSI){

    }
    @Override
    public void btDiscoveryFinished(){

    }
    @Override
    public void btAclDisconnected(){}
}
