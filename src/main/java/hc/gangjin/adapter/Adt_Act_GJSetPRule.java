/*
 * Lists deviation rules, one row per Bean_GJSetPRuleList, showing its name, positive deviation and
 * negative deviation. Each row has two selectable cells, and one index encodes both: row * 2 for
 * the positive cell and row * 2 + 1 for the negative one. choicePosition uses this encoding to
 * highlight the chosen cell. Clicks report the same encoding, plus the cell's value, to the
 * OnClickPosition listener. setData and setChoicePosition change the state and redraw every row.
 */
package hc.gangjin.adapter;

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
import hc.gangjin.bean.Bean_GJSetPRuleList;

import java.util.List;

public class  Adt_Act_GJSetPRule extends RecyclerView.Adapter<Adt_Act_GJSetPRule.MyHoder> {


    private LayoutInflater mInflater;
    private Context mContext;
    private List<Bean_GJSetPRuleList> data;
    /**
     * A value of -1 or any negative value means no cell is highlighted.
     */
    private int choicePosition = -1;//当前选中的位置：
    // 偶数位为该行的正偏差，奇数位为该行的负偏差

    public Adt_Act_GJSetPRule(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    //设置绘制数据
    public void setData(List<Bean_GJSetPRuleList> tempdata, int choicePosition) {
        data = tempdata;
        this.choicePosition = choicePosition;
        notifyDataSetChanged();
    }

    //仅设置当前选中的位置
    public void setChoicePosition(int choicePosition) {
        this.choicePosition = choicePosition;
        // A full redraw is needed because the previously highlighted row must also be repainted
        // white.
        notifyDataSetChanged();
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.adt_act_gjsetprule, parent, false);
        return new MyHoder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyHoder hoder, final int position) {
        // data is read without a null check; getItemCount returns 0 for null, so no row is bound
        // then.
        final Bean_GJSetPRuleList pRuleList = data.get(position);
        hoder.tv_GJSetRuleName.setText(pRuleList.getName());
        hoder.tv_GJSetRuleZ.setText(pRuleList.getzPiancha() + "");
        hoder.tv_GJSetRuleF.setText(pRuleList.getfPianCha() + "");
        //显示选中效果
        if (choicePosition >= 0) {
            // Integer division picks the row and the remainder picks the cell; for example, 5
            // gives row 2 with remainder 1, so the negative cell gets color_EEEEEE.
            if (choicePosition / 2 == position) {
                if (choicePosition % 2 == 0) {//偶数
                    int eee = ContextCompat.getColor(mContext, R.color.color_EEEEEE);
                    int fff = ContextCompat.getColor(mContext, R.color.color_FFFFFF);
                    hoder.tv_GJSetRuleZ.setBackgroundColor(eee);
                    hoder.tv_GJSetRuleF.setBackgroundColor(fff);
                } else {
                    int eee = ContextCompat.getColor(mContext, R.color.color_EEEEEE);
                    int fff = ContextCompat.getColor(mContext, R.color.color_FFFFFF);
                    hoder.tv_GJSetRuleZ.setBackgroundColor(fff);
                    hoder.tv_GJSetRuleF.setBackgroundColor(eee);
                }
            } else {
                // Both cells are reset explicitly because a recycled holder may still carry
                // another row's highlight.
                int fff = ContextCompat.getColor(mContext, R.color.color_FFFFFF);
                hoder.tv_GJSetRuleZ.setBackgroundColor(fff);
                hoder.tv_GJSetRuleF.setBackgroundColor(fff);
            }
        } else {
            int fff = ContextCompat.getColor(mContext, R.color.color_FFFFFF);
            hoder.tv_GJSetRuleZ.setBackgroundColor(fff);
            hoder.tv_GJSetRuleF.setBackgroundColor(fff);
        }
        //点击
        //正偏差
        hoder.ll_GJSetRuleZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPosition != null) {
                    // The bound position is captured at bind time; for example, row 3's positive
                    // cell reports 6 with its zPiancha.
                    mOnClickPosition.onPosition(position * 2, pRuleList.getzPiancha());
                }
            }
        });
        //负偏差
        hoder.ll_GJSetRuleF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickPosition != null) {
                    // Row 3's negative cell reports 7 with its fPianCha.
                    mOnClickPosition.onPosition(position * 2 + 1, pRuleList.getfPianCha());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    class MyHoder extends RecyclerView.ViewHolder {

        public MyHoder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below when the holder is built, before the adapter sets
            // their text.
            ButterKnife.bind(this, itemView);
        }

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

    }

    //侦听当前点位置
    public void setOnClickPosition(OnClickPosition onClickPosition) {
        // May stay null; both click handlers check for that before calling it.
        mOnClickPosition = onClickPosition;
    }

    private OnClickPosition mOnClickPosition;

    public interface OnClickPosition {
        public void onPosition(int position, int value);

    }

}
