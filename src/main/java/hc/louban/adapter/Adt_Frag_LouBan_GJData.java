/*
 * Lays out one record's integer list as a RecyclerView grid with six cells per row. Cell c of row
 * r shows element r*6+c. Each value is coloured against a band taken from the record: above
 * getNSheJiHD+getNZhengPianCha it is blue, below getNSheJiHD−getNFuPianCha it is red, otherwise
 * color_333333. Tapping a filled cell reports that element's flat index through
 * HDValModifyCallback, but only while Base_Application's isCanLBChangData flag is set. setData
 * swaps the record and redraws the grid.
 */
package hc.louban.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hc.R;
import hc.acommon.base.Base_Application;
import hc.louban.bean.LouBanGJInfo;

import java.util.List;

public class Adt_Frag_LouBan_GJData extends RecyclerView.Adapter<Adt_Frag_LouBan_GJData.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LouBanGJInfo m_louBanGJInfo;
    /**
     * Taken from the record at construction and in setData. The grid reads it by flat index
     * row*6+column.
     */
    private List<Integer> mnHouDuList;

    /**
     * Public and null by default. While it is null, cell taps do nothing.
     */
    public HDValModifyCallback m_listener = null;

    private int mnPosition = 0;
    private double mdXiangDuiPianCha;

    public Adt_Frag_LouBan_GJData(Context pContext, LouBanGJInfo pm_louBanGJInfo, int nPos) {
        this.mContext = pContext;
        if (mContext != null) {
            mLayoutInflater = LayoutInflater.from(mContext);
        }
        mLayoutInflater = LayoutInflater.from(mContext);
        this.m_louBanGJInfo = pm_louBanGJInfo;
        // The record must be non-null, because its list is read right away.
        mnHouDuList = m_louBanGJInfo.getnHouDuList();
        mnPosition = nPos;
    }

    //厚度值修改的监听接口类
    public interface HDValModifyCallback {
        /**
         * pos is the flat index into the list, not the row index. For row 2, column 3 it is 14.
         */
        public void onModifynPos(final int pos);
    }

    public void setHDValModifyListener(HDValModifyCallback listener) {
        this.m_listener = listener;
    }

    /**
     * The record must be non-null. The list is re-read from it, and all rows are rebound.
     */
    public void setData(LouBanGJInfo pm_louBanGJInfo) {
        this.m_louBanGJInfo = pm_louBanGJInfo;
        mnHouDuList = m_louBanGJInfo.getnHouDuList();
        notifyDataSetChanged();
    }

    /**
     * Stores the index and redraws only when the list has values. On an empty or null list the
     * call is ignored.
     */
    public void setSelect(int nPosition) {
        if (mnHouDuList != null && mnHouDuList.size() > 0) {
            mnPosition = nPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses attachToRoot false because the RecyclerView attaches the row itself. Passing the
        // parent still applies its layout params.
        View view = mLayoutInflater.inflate(R.layout.adt_frag_louban_gjdata, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        /*参考目标厚度，上偏差，下偏差*/
        int nHouDuInteger = m_louBanGJInfo.getNSheJiHD();
        /*上偏差*/
        int nPianChaInteger = m_louBanGJInfo.getNZhengPianCha();
        /*下偏差*/
        int nPianChaFu = m_louBanGJInfo.getNFuPianCha();


        /*数值超上限和下限用不一样的颜色显示*/
        int paraUpLimit = nHouDuInteger + nPianChaInteger;
        // For example, with design 200, plus 10 and minus 5, the band is 195 to 210. A value of
        // 211 is blue and 194 is red. Values 195 and 210 keep the default colour because both
        // comparisons are strict.
        int paraLowerLimit = nHouDuInteger - nPianChaFu;

        /*第一列显示*/
        if (mnHouDuList.size() > position * 6) {
            if (mnHouDuList.get(position * 6) > paraUpLimit) {
                holder.tv_lbData1.setTextColor(Color.BLUE);
            } else if (mnHouDuList.get(position * 6) < paraLowerLimit) {
                holder.tv_lbData1.setTextColor(Color.RED);
            } else {
                holder.tv_lbData1.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            holder.tv_lbData1.setText(mnHouDuList.get(position * 6) + "");
            // The flag is checked at click time, not at bind time, so a change to isCanLBChangData
            // takes effect without a redraw.
            holder.tv_lbData1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_listener != null) {
                        if (Base_Application.getInstance().isCanLBChangData)
                            m_listener.onModifynPos(position * 6);
                    }
                }
            });
        }


        /*第二列显示*/
        if (mnHouDuList.size() > position * 6 + 1) {
            if (mnHouDuList.get(position * 6 + 1) > paraUpLimit) {
                holder.tv_lbData2.setTextColor(Color.BLUE);
            } else if (mnHouDuList.get(position * 6 + 1) < paraLowerLimit) {
                holder.tv_lbData2.setTextColor(Color.RED);
            } else {
                holder.tv_lbData2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            holder.tv_lbData2.setText(mnHouDuList.get(position * 6 + 1) + "");
            holder.tv_lbData2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_listener != null) {
                        if (Base_Application.getInstance().isCanLBChangData)
                            m_listener.onModifynPos(position * 6 + 1);
                    }
                }
            });
        } else {
            holder.tv_lbData2.setText("");
            holder.tv_lbData2.setOnClickListener(null);
        }

        /*第三列显示*/
        if (mnHouDuList.size() > position * 6 + 2) {
            if (mnHouDuList.get(position * 6 + 2) > paraUpLimit) {
                holder.tv_lbData3.setTextColor(Color.BLUE);
            } else if (mnHouDuList.get(position * 6 + 2) < paraLowerLimit) {
                holder.tv_lbData3.setTextColor(Color.RED);
            } else {
                holder.tv_lbData3.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            holder.tv_lbData3.setText(mnHouDuList.get(position * 6 + 2) + "");
            holder.tv_lbData3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_listener != null) {
                        if (Base_Application.getInstance().isCanLBChangData)
                            m_listener.onModifynPos(position * 6 + 2);
                    }
                }
            });
        } else {
            holder.tv_lbData3.setText("");
            holder.tv_lbData3.setOnClickListener(null);
        }


        /*第四列显示*/
        if (mnHouDuList.size() > position * 6 + 3) {

            if (mnHouDuList.get(position * 6 + 3) > paraUpLimit) {
                holder.tv_lbData4.setTextColor(Color.BLUE);
            } else if (mnHouDuList.get(position * 6 + 3) < paraLowerLimit) {
                holder.tv_lbData4.setTextColor(Color.RED);
            } else {
                holder.tv_lbData4.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            holder.tv_lbData4.setText(mnHouDuList.get(position * 6 + 3) + "");
            holder.tv_lbData4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_listener != null) {
                        if (Base_Application.getInstance().isCanLBChangData)
                            m_listener.onModifynPos(position * 6 + 3);
                    }
                }
            });
        } else {
            holder.tv_lbData4.setText("");
            holder.tv_lbData4.setOnClickListener(null);
        }

        /*第5列显示*/
        if (mnHouDuList.size() > position * 6 + 4) {
            if (mnHouDuList.get(position * 6 + 4) > paraUpLimit) {
                holder.tv_lbData5.setTextColor(Color.BLUE);
            } else if (mnHouDuList.get(position * 6 + 4) < paraLowerLimit) {
                holder.tv_lbData5.setTextColor(Color.RED);
            } else {
                holder.tv_lbData5.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            holder.tv_lbData5.setText(mnHouDuList.get(position * 6 + 4) + "");
            holder.tv_lbData5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_listener != null) {
                        if (Base_Application.getInstance().isCanLBChangData)
                            m_listener.onModifynPos(position * 6 + 4);
                    }
                }
            });
        } else {
            holder.tv_lbData5.setText("");
            holder.tv_lbData5.setOnClickListener(null);
        }

        /*第6列显示*/
        if (mnHouDuList.size() > position * 6 + 5) {

            if (mnHouDuList.get(position * 6 + 5) > paraUpLimit) {
                holder.tv_lbData6.setTextColor(Color.BLUE);
            } else if (mnHouDuList.get(position * 6 + 5) < paraLowerLimit) {
                holder.tv_lbData6.setTextColor(Color.RED);
            } else {
                holder.tv_lbData6.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }


            holder.tv_lbData6.setText(mnHouDuList.get(position * 6 + 5) + "");

            holder.tv_lbData6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_listener != null) {
                        if (Base_Application.getInstance().isCanLBChangData)
                            m_listener.onModifynPos(position * 6 + 5);
                    }
                }
            });
        } else {
            holder.tv_lbData6.setText("");
            holder.tv_lbData6.setOnClickListener(null);
        }

    }

    /**
     * Returns the row count, rounding up to whole rows of six. For example, 14 values give 2+1=3
     * rows, 12 give 2, and 0 give 0. A null list gives 0.
     */
    @Override
    public int getItemCount() {
        if (mnHouDuList == null) return 0;
        int nLine = mnHouDuList.size() / 6;
        if (mnHouDuList.size() % 6 == 0) {
            return nLine;
        } else {
            return nLine + 1;
        }

    }

    /**
     * Holds the six cell views so each bind sets them without new lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_lbData1;
        TextView tv_lbData2;
        TextView tv_lbData3;
        TextView tv_lbData4;
        TextView tv_lbData5;
        TextView tv_lbData6;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_lbData1 = (TextView) itemView.findViewById(R.id.tv_lbData1);
            tv_lbData2 = (TextView) itemView.findViewById(R.id.tv_lbData2);
            tv_lbData3 = (TextView) itemView.findViewById(R.id.tv_lbData3);
            tv_lbData4 = (TextView) itemView.findViewById(R.id.tv_lbData4);
            tv_lbData5 = (TextView) itemView.findViewById(R.id.tv_lbData5);
            tv_lbData6 = (TextView) itemView.findViewById(R.id.tv_lbData6);

        }

    }


}
