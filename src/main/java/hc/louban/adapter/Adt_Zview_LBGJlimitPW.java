/*
 * Lists strings as single text cells and highlights with color_FFC700 every entry equal to the
 * current mStrDevNO. All other entries get color_EEEEEE. setStrDevNO changes which entry is
 * highlighted and redraws the list.
 */
package hc.louban.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hc.R;

import java.util.List;

public class Adt_Zview_LBGJlimitPW extends BaseAdapter {

    private Context mContext;
    private List<String> mDevNumInfoList;

    /**
     * Matching uses equals against each entry, so duplicate entries equal to this value are all
     * highlighted.
     */
    private String mStrDevNO = "";


    public Adt_Zview_LBGJlimitPW(Context pContext, List<String> pList) {
        mContext = pContext;
        mDevNumInfoList = pList;

    }


    /**
     * Only the stored value changes here. The redraw then recolours every visible row against it.
     */
    public void setStrDevNO(String strDevNO) {
        mStrDevNO = strDevNO;


        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mDevNumInfoList == null) return 0;
        return mDevNumInfoList.size();

    }

    @Override
    public Object getItem(int position) {


        return mDevNumInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Inflates only for a new row. A recycled row reuses the holder kept in its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adt_zview_lbgjlimitpw, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mDevNumInfoList == null) {
            return convertView;
        }


        // The background is set on every bind, in both branches, so recycled rows never keep an
        // old highlight. Entries must be non-null because equals is called on them.
        if (mDevNumInfoList.get(position).equals(mStrDevNO)) {
            holder.tv_DevNo.setBackgroundResource(R.color.color_FFC700);
        } else {
            holder.tv_DevNo.setBackgroundResource(R.color.color_EEEEEE);
        }

        if (mDevNumInfoList != null) {
            String stPano = mDevNumInfoList.get(position);

            holder.tv_DevNo.setText(stPano + "");

        }


        return convertView;
    }

    /**
     * One holder field is shared by all rows and reassigned on each getView.
     */
    ViewHolder holder;

    class ViewHolder {
        TextView tv_DevNo;

        public ViewHolder(View convertView) {
            // The cell is looked up by an id from hc.platform.R, while the layout comes from hc.R.
            tv_DevNo = (TextView) convertView.findViewById(hc.platform.R.id.tv_DevNo);

        }


    }

}
