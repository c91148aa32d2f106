/*
 * Shows Bluetooth LE devices from a list of BleConnectBean entries, one RecyclerView row each with
 * name, address and pairing status. The displayed name depends on the app picked in
 * Bean_Para.nSelAppIndex: only names matching that app's prefixes are shown, and others appear as
 * the unknown-device placeholder. Pairing status is read from the BleBlueService singleton on
 * every bind, and only the row whose address equals the service's current address shows it. A tap
 * or long press passes the bean and position to the BleClickListener, with true for a tap and
 * false for a long press.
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
import hc.acommon.constant.Const_Para;

import java.util.List;

public class Adt_Ble_BlueTooth_Bound extends RecyclerView.Adapter<Adt_Ble_BlueTooth_Bound.MyHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<BleBlueService.BleConnectBean> m_ListBtAdress = null;
    /**
     * Fetched once here; its connect status and current address are read again on each bind, so a
     * notifyDataSetChanged is enough to refresh the status text.
     */
    private BleBlueService bleBlueService;
    /**
     * Must be set before any row is tapped, since both click handlers call it without a null
     * check.
     */
    private BleClickListener mDLGJListener;

    public Adt_Ble_BlueTooth_Bound(Context context, List<BleBlueService.BleConnectBean> m_ListBtAdress) {
        this.context = context;
        this.m_ListBtAdress = m_ListBtAdress;
        bleBlueService = BleBlueService.getInstance();
        inflater = LayoutInflater.from(this.context);
    }

    public void setData(List<BleBlueService.BleConnectBean> m_ListBtAdress) {
        this.m_ListBtAdress = m_ListBtAdress;
        notifyDataSetChanged();
    }

    /**
     * No null check; the list must already hold an entry at this position.
     */
    public Object getItem(int position) {
        return m_ListBtAdress.get(position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.adt_act_bluetooth_search, viewGroup, false);
        MyHolder hodler = new MyHolder(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // A null entry skips every text update below, so a recycled holder keeps whatever it
        // showed before.
        if (m_ListBtAdress != null && m_ListBtAdress.get(position) != null) {
            BleBlueService.BleConnectBean bean = m_ListBtAdress.get(position);
            if (bean != null) {
                // Devices without a name show the placeholder, whatever app is selected.
                if (bean.getBle_name() == null || TextUtils.isEmpty(bean.getBle_name())) {
                    holder.tv_btName.setText("未知设备");
                } else {
                    // Each of the four checks compares the selected app index with the first
                    // column of one APPS_INFO row, parsed with Integer.valueOf. If none of them
                    // matches, tv_btName is not set and a recycled row keeps its old name.
                    if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[4][0])) {
                        // Because && binds tighter than ||, the MD test needs both conditions:
                        // "MDT1" passes while "MD01" does not. "HCD10S" matches anywhere in the
                        // name, while the other names are prefix matches.
                        if (bean.getBle_name().startsWith("HCL") ||
                                bean.getBle_name().startsWith("HC10S") || bean.getBle_name().startsWith("HC20S") ||
                                bean.getBle_name().startsWith("HC30S") ||
                                bean.getBle_name().startsWith("HC50S") ||
                                bean.getBle_name().startsWith("HC100S") ||
                                bean.getBle_name().startsWith("MD") && bean.getBle_name().contains("T")
                                || bean.getBle_name().contains("HCD10S")) {
                            holder.tv_btName.setText(bean.getBle_name());
                        } else {
                            holder.tv_btName.setText("未知设备");
                        }
                    }
                    if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
                        // Both must hold: "HTJ2" is shown, while "HT02" shows the placeholder.
                        if (bean.getBle_name().startsWith("HT") && bean.getBle_name().contains("J")) {
                            holder.tv_btName.setText(bean.getBle_name());
                        } else {
                            holder.tv_btName.setText("未知设备");
                        }
                    }
                    if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[3][0])) {
                        if (bean.getBle_name().startsWith("HD")) {
                            holder.tv_btName.setText(bean.getBle_name());
                        } else {
                            holder.tv_btName.setText("未知设备");
                        }
                    }
                    if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
                        // For example, "HCGY91-01" is shown and "HCGY71" shows the placeholder.
                        if (bean.getBle_name().startsWith("HCGY81") ||
                                bean.getBle_name().startsWith("HCGY91")) {
                            holder.tv_btName.setText(bean.getBle_name());
                        } else {
                            holder.tv_btName.setText("未知设备");
                        }
                    }
                }
                // Each bind first resets the icon, address, background and status text, so a
                // recycled row does not carry over the previous device's state.
                holder.iv_btSigle.setVisibility(View.GONE);
                holder.tv_btAdress.setText(bean.getBle_address());
                holder.ll_btItem.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFF));
                holder.tv_btStatu.setText("");

                // 2: connected, 1: connecting
                if (bleBlueService.getConnectStatus() == 2) {
                    // Only the row of the device the service is currently handling gets a status;
                    // TextUtils.equals also treats two null addresses as equal.
                    if (TextUtils.equals(bean.getBle_address(), bleBlueService.currentBleAddress)) {
                        holder.tv_btStatu.setVisibility(View.VISIBLE);
                        holder.iv_btSigle.setVisibility(View.GONE);
                        // Paired: the status is shown in the blue color resource.
                        holder.tv_btStatu.setText("配对成功√");
                        holder.tv_btStatu.setTextColor(context.getResources().getColor(R.color.color_4A90E2));
                    } else {
                        holder.tv_btStatu.setText("");
                        holder.tv_btStatu.setVisibility(View.GONE);
                    }
                } else if (bleBlueService.getConnectStatus() == 1) {
                    if (TextUtils.equals(bean.getBle_address(), bleBlueService.currentBleAddress)) {
                        holder.tv_btStatu.setVisibility(View.VISIBLE);
                        holder.iv_btSigle.setVisibility(View.GONE);
                        // Pairing in progress: the status is shown in the yellow color resource.
                        holder.tv_btStatu.setText("正在配对");
                        holder.tv_btStatu.setTextColor(context.getResources().getColor(R.color.color_FFC700));
                    } else {
                        holder.tv_btStatu.setText("");
                        holder.tv_btStatu.setVisibility(View.GONE);
                    }
                }else {
                    // Any other connect status hides the status on every row.
                    holder.tv_btStatu.setText("");
                    holder.tv_btStatu.setVisibility(View.GONE);
                }
            }
        }

        // The listeners are replaced on every bind and capture this bind's position, so they read
        // the entry at that index in the current list when tapped.
        holder.ll_btItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true marks an ordinary tap.
                mDLGJListener.onChoiceItem(m_ListBtAdress.get(position), position, true);
            }
        });
        holder.ll_btItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mDLGJListener.onChoiceItem(m_ListBtAdress.get(position), position, false);
                // Returning true consumes the long press, so releasing does not also fire the
                // click listener.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 for a null or empty list and the list size otherwise.
        if (m_ListBtAdress != null)
            return m_ListBtAdress.size() > 0 ? m_ListBtAdress.size() : 0;
        return 0;
    }

    public void setBleClickListener(BleClickListener dlgjListener) {
        this.mDLGJListener = dlgjListener;
    }

    public interface BleClickListener {
        /**
         * sel is the row position; list is true for a tap and false for a long press.
         */
        void onChoiceItem(BleBlueService.BleConnectBean connectBean, int sel, boolean list);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below through the generated ViewBinder; each id must
            // exist in the inflated layout.
            ButterKnife.bind(this, itemView);
        }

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
    }
}
