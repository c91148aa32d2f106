/*
 * Shows scanned BLE devices as RecyclerView rows, one per BleRssiDevice in the list given at
 * construction or through setData. For each row, onBindViewHolder checks the device name against a
 * prefix rule chosen by Bean_Para.nSelAppIndex and picks a signal icon from the RSSI. When the
 * row's address equals the current address of the BleBlueService singleton, it swaps the icon for
 * a connection status text. Taps go to the BleClickListener from setBleClickListener, which has to
 * be set before any row is tapped.
 */
package hc.acommon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;
import hc.acommon.bean.Bean_Para;
import hc.acommon.bluetooth.BleBlueService;
import hc.acommon.bluetooth.BleRssiDevice;
import hc.acommon.constant.Const_Para;

import java.util.ArrayList;
import java.util.List;

public class Adt_Ble_BlueTooth_Search extends RecyclerView.Adapter<Adt_Ble_BlueTooth_Search.MyHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing list; it may be null, in which case getItemCount reports no rows.
     */
    private List<BleRssiDevice> datas = null;
    private BleBlueService bleBlueService;
    /**
     * Holds the current connection address copied from BleBlueService during each bind.
     */
    private String mStrConBTName;
    private BleClickListener mDLGJListener;
    private ArrayList<String> m_ListBtAdress;

    public Adt_Ble_BlueTooth_Search(Context context, List<BleRssiDevice> datas) {
        this.datas = null;
        this.mStrConBTName = "";
        // The singleton is read on every bind for its current address and connect status.
        this.bleBlueService = BleBlueService.getInstance();
        this.m_ListBtAdress = new ArrayList<>();
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Stores the caller's list reference without copying it and redraws every row, so later
     * changes to that list show on the next bind.
     */
    public void setData(List<BleRssiDevice> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.adt_act_bluetooth_search, viewGroup, false);
        return new Adt_Ble_BlueTooth_Search.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // A null entry returns early, leaving the recycled row with whatever it showed before.
        final BleRssiDevice device = this.datas.get(position);
        if (device == null) {
            return;
        }
        if (device.getBleName() != null && !TextUtils.isEmpty(device.getBleName())) {
            // Only the branch whose APPS_INFO row matches nSelAppIndex applies its rule. A name
            // that fails the rule is shown as the placeholder and also written back into the
            // device, so later binds see the placeholder too.
            if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
                // && binds tighter than ||, so the MD term means it starts with MD and also
                // contains T (MD1T passes, MD1 does not); HCD10S passes anywhere in the name, not
                // only as a prefix.
                if (device.getBleName().startsWith("HCL") || device.getBleName().startsWith("HC10S") || device.getBleName().startsWith("HC20S") || device.getBleName().startsWith("HC30S") || device.getBleName().startsWith("HC50S") || device.getBleName().startsWith("HC100S") || device.getBleName().startsWith("MD") && device.getBleName().contains("T") || device.getBleName().contains("HCD10S")) {
                    holder.tv_btName.setText(device.getBleName());
                } else {
                    holder.tv_btName.setText("未知设备");
                    device.setBleName("未知设备");
                }
            }
            if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
                // Requires both an HT prefix and a J anywhere in the name, e.g. HT5J passes while
                // HT5 does not.
                if (device.getBleName().startsWith("HT") && device.getBleName().contains("J")) {
                    holder.tv_btName.setText(device.getBleName());
                } else {
                    holder.tv_btName.setText("未知设备");
                    device.setBleName("未知设备");
                }
            }
            if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
                if (device.getBleName().startsWith("HD")) {
                    holder.tv_btName.setText(device.getBleName());
                } else {
                    holder.tv_btName.setText("未知设备");
                    device.setBleName("未知设备");
                }
            }
            if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
                if ((device.getBleName().startsWith("HCGY81")) || (device.getBleName().startsWith("HCGY91"))) {
                    holder.tv_btName.setText(device.getBleName());
                } else {
                    holder.tv_btName.setText("未知设备");
                    device.setBleName("未知设备");
                }
            }
        } else {
            // A null or empty name gets the placeholder whatever the app index is.
            holder.tv_btName.setText("未知设备");
            device.setBleName("未知设备");
        }
        holder.tv_btAdress.setText(device.getBleAddress());
        // The icon is shown, the status hidden and the background set to white before the state
        // checks, because the holder may still carry another row's state.
        holder.iv_btSigle.setVisibility(View.VISIBLE);
        holder.tv_btStatu.setVisibility(View.GONE);
        holder.ll_btItem.setBackgroundColor(this.context.getResources().getColor(R.color.color_FFFFFF));
        // A nonzero RSSI in state 0 picks one of four icons in 10 dB bands: -55 gives sigle4, -65
        // sigle3, -75 sigle2 and -90 sigle1. A positive reading matches no band and keeps the
        // previous background.
        if (device.getConnectionState() == 0 && device.getRssi() != 0) {
            holder.iv_btSigle.setVisibility(View.VISIBLE);
            holder.tv_btStatu.setVisibility(View.GONE);
            int rssi = device.getRssi();
            if (rssi <= 0 && rssi >= -60) {
                holder.iv_btSigle.setBackgroundResource(R.mipmap.sigle4);
            } else if (rssi < -60 && rssi >= -70) {
                holder.iv_btSigle.setBackgroundResource(R.mipmap.sigle3);
            } else if (rssi < -70 && rssi >= -80) {
                holder.iv_btSigle.setBackgroundResource(R.mipmap.sigle2);
            } else if (rssi < -80) {
                holder.iv_btSigle.setBackgroundResource(R.mipmap.sigle1);
            }
        } else if (device.getConnectionState() == 0 && device.getRssi() == 0) {
            holder.iv_btSigle.setVisibility(View.VISIBLE);
            holder.tv_btStatu.setVisibility(View.GONE);
            holder.iv_btSigle.setBackgroundResource(R.mipmap.sigle1);
            device.setRssi(-10);
        }
        // Only the row whose address equals the service's current address shows connect status.
        // Statuses 2 and 1 hide the icon and show text in their own colour, while status 0 keeps
        // the icon.
        if (bleBlueService.currentBleAddress != null && !bleBlueService.currentBleAddress.isEmpty()) {
            mStrConBTName = bleBlueService.currentBleAddress;
            if (device.getBleAddress().equals(mStrConBTName)) {
                if (bleBlueService.getConnectStatus() == 2) {
                    holder.tv_btStatu.setVisibility(View.VISIBLE);
                    holder.iv_btSigle.setVisibility(View.GONE);
                    holder.tv_btStatu.setText("配对成功√");
                    holder.tv_btStatu.setTextColor(this.context.getResources().getColor(R.color.color_4A90E2));
                } else if (bleBlueService.getConnectStatus() == 1) {
                    holder.tv_btStatu.setVisibility(View.VISIBLE);
                    holder.iv_btSigle.setVisibility(View.GONE);
                    holder.tv_btStatu.setText("正在配对");
                    holder.tv_btStatu.setTextColor(this.context.getResources().getColor(R.color.color_FFC700));
                } else if (this.bleBlueService.getConnectStatus() == 0) {
                    holder.tv_btStatu.setVisibility(View.GONE);
                    holder.iv_btSigle.setVisibility(View.VISIBLE);
                }
            }
        }
        // The listener field is read at click time, so it may be set after binding but must be set
        // before any tap; the position passed is the one captured at bind time.
        holder.ll_btItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Adt_Ble_BlueTooth_Search.this.mDLGJListener.onChoiceItem(device, position);
            }
        });
    }

    /**
     * The ternary yields the same value as size(), and a null list gives zero.
     */
    public int getItemCount() {
        if (this.datas != null) {
            return this.datas.size() > 0 ? this.datas.size() : 0;
        } else {
            return 0;
        }
    }

    public void setBleClickListener(BleClickListener DLGJListener) {
        this.mDLGJListener = DLGJListener;
    }

    public interface BleClickListener {
        void onChoiceItem(BleRssiDevice device, int position);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_btItem)
        LinearLayout ll_btItem;

        @BindView(R.id.tv_btName)
        TextView tv_btName;

        @BindView(R.id.iv_btSigle)
        ImageView iv_btSigle;

        @BindView(R.id.tv_btStatu)
        TextView tv_btStatu;

        @BindView(R.id.tv_btAdress)
        TextView tv_btAdress;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
