/*
 * Feeds a RecyclerView with Bean_Collect_ErroLog entries, each bound to an item_log row showing
 * getErroInfo() and getErroTime(). setDevData takes the caller's list, reverses it in place and
 * refreshes, so the last entry passed appears at the top.
 */
package hc.jingzai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hc.R;
import hc.jingzai.bean.Bean_Collect_ErroLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adt_Log extends RecyclerView.Adapter<Adt_Log.MyViewHodler> {
    private Context mContext;

    public Adt_Log(Context context){
        mContext = context;
    }

    private List<Bean_Collect_ErroLog> mCollectLogList = new ArrayList<>();

    /**
     * Collections.reverse changes the caller's own list, so passing the same list a second time
     * flips it back to its first order. A null list is accepted and shows no rows.
     */
    public void setDevData(List<Bean_Collect_ErroLog> list){
        mCollectLogList = list;
        if(mCollectLogList!=null) {
            Collections.reverse(mCollectLogList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_log,parent,false);
        return new MyViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodler hodler, int position) {
        // Reached only for positions below getItemCount(), so the list is non-null here.
        Bean_Collect_ErroLog log = mCollectLogList.get(position);

        hodler.mTvTitle.setText(log.getErroInfo());
        hodler.mTvTime.setText(log.getErroTime());
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list from setDevData and an empty one.
        if(mCollectLogList != null && !mCollectLogList.isEmpty()){
            return mCollectLogList.size();
        }
        return 0;
    }

    /**
     * Holds the title and time text views, looked up once when the row view is created.
     */
    public class MyViewHodler extends RecyclerView.ViewHolder{

        TextView mTvTitle,mTvTime;

        public MyViewHodler(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tvTitle);
            mTvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
