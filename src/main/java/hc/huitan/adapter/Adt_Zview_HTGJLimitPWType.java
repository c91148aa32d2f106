/*
 * Shows component types as rows whose background shows each entry's bSelect flag. updateSelect
 * flips the flag at one index and redraws. getView paints the selected colour or the grey colour
 * and shows the type name.
 */
package hc.huitan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hc.R;
import hc.huitan.bean.Bean_HuiTanGJType;

import java.util.List;

/**
 * 限制检测类型
 */
public class Adt_Zview_HTGJLimitPWType extends BaseAdapter {
    /**
     * Shared holder that is overwritten by each getView call.
     */
    ViewHolder holder;
    /**
     * Kept by reference, so flag changes made in updateSelect are visible to the caller's list.
     */
    private List<Bean_HuiTanGJType> mGJTypeList = null;      //用于显示构件类型列表
    private Context mContext;

    public Adt_Zview_HTGJLimitPWType(Context context, List<Bean_HuiTanGJType> modelList) {
        mContext = context;
        mGJTypeList = modelList;
    }


    /**
     * Toggles one entry: true becomes false and false becomes true. An index at or past the end
     * changes nothing, but the list is still redrawn. For example, with 3 entries, index 5 only
     * redraws.
     */
    public void updateSelect(int iposition) {

		if (mGJTypeList != null) {
			if (iposition < mGJTypeList.size()) {
				if (mGJTypeList.get(iposition).bSelect){
                    //取消
                    mGJTypeList.get(iposition).bSelect = false;
                }else {
                    //选择
                    mGJTypeList.get(iposition).bSelect =true;
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mGJTypeList == null) {
            return 0;
        } else {
            return mGJTypeList.size();
        }
    }


    @Override
    public Object getItem(int i) {
        return mGJTypeList.get(i);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_zview_htgjlimitpw, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null list returns the row without filling it.
        if (mGJTypeList == null) {
            return convertView;
        }


        // Background colour is chosen from the flag on every bind, so recycled rows show the
        // current state.
        if (mGJTypeList.get(position).bSelect) {
            holder.tv_DevNo.setBackgroundResource(R.color.color_FFC700);
        }else {
            holder.tv_DevNo.setBackgroundResource(R.color.color_EEEEEE);
        }

        if(mGJTypeList != null){
            // Appending "" shows a null name as the text "null".
            holder.tv_DevNo.setText(mGJTypeList.get(position).strName+"");
        }

		return convertView;
    }


    class ViewHolder {
        TextView tv_DevNo;

        public ViewHolder(View view) {
            // The id comes from hc.platform.R, not hc.R, so it must exist in that resource set.
            tv_DevNo = (TextView) view.findViewById(hc.platform.R.id.tv_DevNo);

        }
    }


}
