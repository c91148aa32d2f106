/*
 * RecyclerView adapter for the rule list; each row shows a name, a positive deviation and a
 * negative deviation. Exactly one value cell in the whole list can be highlighted, and
 * choicePosition holds it as row * 2 for the positive cell or row * 2 + 1 for the negative cell.
 * Tapping either cell sends that encoded index and the cell's value to the OnClickPosition
 * listener. The adapter never moves the highlight by itself; the owner must call setChoicePosition
 * or setData, and both of these redraw the whole list.
 */
package hc.louban.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;
import hc.louban.bean.Bean_LBSetPRuleList;

import java.util.List;

public class Adt_Act_LBSetPRule extends RecyclerView.Adapter<Adt_Act_LBSetPRule.MyHoder> {

    //上下文
    private Context mContext;
    /**
     * Created from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mInflater;
    //数据
    private List<Bean_LBSetPRuleList> data;
    //当前选中位置（行号*2，正偏差为偶数，负偏差为奇数），-1 表示未选中
    private int choicePosition = -1;

    public Adt_Act_LBSetPRule(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(List<Bean_LBSetPRuleList> data, int choicePosition) {
        // The list is kept as given, so changes the caller makes to it appear after the next
        // refresh.
        this.data = data;
        this.choicePosition = choicePosition;
        // A full refresh is used because the old and new highlight can be in any rows.
        notifyDataSetChanged();
    }

    /**
     * 刷新选中背景
     *
     * @param choicePosition
     */
    public void setChoicePosition(int choicePosition) {
        this.choicePosition = choicePosition;
        notifyDataSetChanged();
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.adt_act_lbsetprule, parent, false);
        MyHoder myHoder = new MyHoder(inflate);
        return myHoder;
    }

    @Override
    public void onBindViewHolder(MyHoder holder, final int position) {
        // A null data list gives a count of 0, so this method is not reached without data.
        final Bean_LBSetPRuleList pRuleList = data.get(position);
        holder.tv_GJSetRuleName.setText(pRuleList.getName());
        // Appending "" turns the number into text; passing an int to setText would instead be read
        // as a string resource id.
        holder.tv_GJSetRuleZ.setText(pRuleList.getzPiancha() + "");
        holder.tv_GJSetRuleF.setText(pRuleList.getfPianCha() + "");
        // Example: choicePosition 5 gives row 5 / 2 = 2, and 5 % 2 = 1, so row 2's negative cell
        // turns grey and its positive cell turns white.
        if (choicePosition >= 0) {
            if (choicePosition / 2 == position) {
                if (choicePosition % 2 == 0) {
                    holder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEEEEE));
                    holder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                } else {
                    holder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                    holder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_EEEEEE));
                }
            } else {
                // Holders are recycled, so rows that are not selected must reset both cells to
                // white or they could keep an old highlight.
                holder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                holder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            }
        } else {
            holder.tv_GJSetRuleZ.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            holder.tv_GJSetRuleF.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        }
        // New listeners are attached on every bind and capture this bind's position; the full
        // refreshes in setData and setChoicePosition rebind every row, which keeps that position
        // current.
        holder.ll_GJSetRuleZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPosition != null) {
                    // For example, the positive cell of row 3 reports 6.
                    mOnClickPosition.onPosition(position * 2, pRuleList.getzPiancha());
                }
            }
        });
        holder.ll_GJSetRuleF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPosition != null) {
                    // For example, the negative cell of row 3 reports 7.
                    mOnClickPosition.onPosition(position * 2 + 1, pRuleList.getfPianCha());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private OnClickPosition mOnClickPosition;

    public void setOnClickPosition(OnClickPosition onClickPosition) {
        mOnClickPosition = onClickPosition;
    }

    /**
     * position is the encoded cell index and defZF is the tapped cell's current value.
     */
    public interface OnClickPosition {
        void onPosition(int position, int defZF);
    }

    /**
     * The fields are filled by ButterKnife.bind, which uses the MyHoder view binder, so the row
     * layout must contain all five ids.
     */
    class MyHoder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_GJSetRuleName)
        TextView tv_GJSetRuleName;
        @BindView(R.id.tv_GJSetRuleZ)
        TextView tv_GJSetRuleZ;
        @BindView(R.id.ll_GJSetRuleZ)
        LinearLayout ll_GJSetRuleZ;
        @BindView(R.id.tv_GJSetRuleF)
        TextView tv_GJSetRuleF;
        @BindView(R.id.ll_GJSetRuleF)
        LinearLayout ll_GJSetRuleF;

        public MyHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
