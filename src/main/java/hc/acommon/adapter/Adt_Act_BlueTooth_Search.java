/*
 * Lists Bluetooth devices from strings of the form name;address with an optional third field
 * holding a signal value. Rows with a signal value show a strength icon, and rows without one hide
 * the icon. The row whose address matches the address field of mStrConBTName shows a text status
 * taken from BlueService.mbBTSocketConnflag instead of the icon. The setters replace data and
 * trigger a redraw, except setSelPosition, which redraws only when asked.
 */
package hc.acommon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.R;
import hc.acommon.bluetooth.BlueService;

import java.util.List;

public class Adt_Act_BlueTooth_Search extends BaseAdapter {

    private Context m_context = null;
    private List<String> m_ListBtAdress = null;

    /**
     * Expected in the same semicolon format as the list entries. Only its second field, the
     * address, is compared against the rows.
     */
    private String mStrConBTName;

    public Adt_Act_BlueTooth_Search(Context context,List<String> ListBtAdress) {
        m_context = context;
        m_ListBtAdress = ListBtAdress;
    }

    public void setPairBtAdress(List<String> ListBtAdress){
        m_ListBtAdress = ListBtAdress;
        notifyDataSetChanged();
    }

    public void setStrConBTName(String BTName){
        this.mStrConBTName = BTName;
        notifyDataSetChanged();
    }

    /**
     * Stored and returned through getSelPosition only. getView does not read it.
     */
    private int selPosition = -1;

    public void setSelPosition(int index,boolean bUpdata) {
        this.selPosition = index;
        if (bUpdata) {
            notifyDataSetChanged();
            //内容更新
        }
    }

    public int getSelPosition() {
        return selPosition;
    }

    @Override
    public int getCount() {
        if(m_ListBtAdress == null){
            return 0;
        }
        return m_ListBtAdress.size();
    }

    @Override
    public Object getItem(int position) {
        return m_ListBtAdress.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(m_context, R.layout.adt_act_bluetooth_search, null);
            holder = new ViewHolder();
            holder.ll_btItem = (LinearLayout) convertView.findViewById(R.id.ll_btItem);
            holder.tv_btName = (TextView) convertView.findViewById(R.id.tv_btName);
            holder.iv_btSigle = (ImageView)convertView.findViewById(R.id.iv_btSigle);
            holder.tv_btStatu = (TextView) convertView.findViewById(R.id.tv_btStatu);
            holder.tv_btAdress = (TextView) convertView.findViewById(R.id.tv_btAdress);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (m_ListBtAdress != null && m_ListBtAdress.get(position) != null){
            // Entries with fewer than two fields are not rebound, so a reused row keeps what it
            // last showed.
            String []ss = m_ListBtAdress.get(position).split(";");
            if (ss != null && ss.length > 1){
                if(ss.length>2){
                    holder.iv_btSigle.setVisibility(View.VISIBLE);
                    holder.tv_btStatu.setVisibility(View.GONE);
                    // The third field must be an integer string, or parseInt throws
                    // NumberFormatException out of getView.
                    int n = Integer.parseInt(ss[2]);
                    // Signal values map to four icons in 10-unit bands below -60. For example, -65
                    // selects sigle3 and -85 selects sigle1. A positive value matches no branch
                    // and leaves the icon's previous background.
                    if(n<=0&&n>=-60){
                        holder.iv_btSigle.setBackgroundResource(R.mipmap.sigle4);
                    }
                    else if(n<-60&&n>=-70){
                        holder.iv_btSigle.setBackgroundResource(R.mipmap.sigle3);
                    }
                    else if(n<-70&&n>=-80){
                        holder.iv_btSigle.setBackgroundResource(R.mipmap.sigle2);
                    }
                    else if(n<-80){
                        holder.iv_btSigle.setBackgroundResource(R.mipmap.sigle1);
                    }

                }else{//没扫描查找的
                    holder.iv_btSigle.setVisibility(View.GONE);
                }

                holder.tv_btName.setText(ss[0]);
                holder.tv_btAdress.setText(ss[1]);

                // Background and status text are reset on every bind, so a reused row does not
                // keep the connected device's status.
                holder.ll_btItem.setBackgroundColor(m_context.getResources().getColor(R.color.color_FFFFFF));
                holder.tv_btStatu.setText("");

                if (mStrConBTName != null){
                    String []sn = mStrConBTName.split(";");
                    if (sn!= null && sn.length >1 ){
                        // Devices are matched by address, not name, so two devices sharing a name
                        // are still told apart.
                        if (ss[1].equals(sn[1])){
                            if (BlueService.mbBTSocketConnflag == 2){//已连接
                                holder.tv_btStatu.setVisibility(View.VISIBLE);
                                holder.iv_btSigle.setVisibility(View.GONE);

                                holder.tv_btStatu.setText("配对成功√");
                                holder.tv_btStatu.setTextColor(m_context.getResources().getColor(R.color.color_4A90E2));
                            }else if (BlueService.mbBTSocketConnflag == 1){//连接中
                                holder.tv_btStatu.setVisibility(View.VISIBLE);
                                holder.iv_btSigle.setVisibility(View.GONE);

                                holder.tv_btStatu.setText("正在配对");
                                holder.tv_btStatu.setTextColor(m_context.getResources().getColor(R.color.color_FFC700));

                                // The callback fires during binding, so it can run several times
                                // for one connection attempt, once per redraw of this row.
                                if (onHaveContenting != null){
                                    onHaveContenting.have();
                                }
                            }else if (BlueService.mbBTSocketConnflag == 0){//无连接中,则显示空值
                                holder.tv_btStatu.setText("");
                                holder.tv_btStatu.setVisibility(View.GONE);

                            }
                        }
                    }
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_btItem;
        TextView tv_btName;
        ImageView iv_btSigle;
        TextView tv_btStatu;
        TextView tv_btAdress;
    }


    /**
     * Optional listener told when the matched device is in the connecting state. Null means no
     * notification.
     */
    private OnHaveContenting onHaveContenting;
    public interface OnHaveContenting{
        void have();
    }

    public void setOnHaveContenting(OnHaveContenting onHaveContenting){
        this.onHaveContenting = onHaveContenting;
    }
}
