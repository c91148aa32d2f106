/*
 * Adapter for a custom keyboard grid with one cell per string, where the cell at m_nPos is drawn
 * pressed with a highlight colour. SetnPos moves that highlight and redraws the grid; the initial
 * -1 highlights no cell. Each cell saves its original text colours when it is inflated, so a
 * reused cell can return to them.
 */
package hc.acommon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hc.R;

//自定义键盘使用
public class Adt_Comm_Keyboard extends BaseAdapter {

    private Context m_context = null;
    private String[] m_strData = null;
    private int m_nPos = -1;
    private LayoutInflater m_Inflater = null;


    public void SetnPos(int nPos) {
        this.m_nPos = nPos;
        notifyDataSetChanged();
    }

    public Adt_Comm_Keyboard(Context context, String[] strData) {
        this.m_context = context;
        this.m_strData = strData;
        m_Inflater = LayoutInflater.from(this.m_context);
    }

    @Override
    public int getCount() {
        // The key array must be non-null; its length fixes the cell count.
        return this.m_strData.length;
    }

    @Override
    public Object getItem(int position) {
        return this.m_strData[position];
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
            holder = new ViewHolder();
            convertView = m_Inflater.inflate(R.layout.adt_comm_gi_keyboard, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            // Saved once per inflated cell so that an unhighlighted reuse restores the layout's
            // own colours rather than the highlight.
            holder.defaultTextColors = holder.tv_name.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // A null key shows as the text "null".
        holder.tv_name.setText("" + m_strData[position]);

        //判断被选中位置
        if (m_nPos == position) {
            holder.tv_name.setBackgroundResource(R.drawable.key_gv_shape_down);
            holder.tv_name.setTextColor(m_context.getResources().getColor(R.color.color_FFC700));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.key_gv_shape_up);
            holder.tv_name.setTextColor(holder.defaultTextColors);
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView tv_name;
        public ColorStateList defaultTextColors;
    }
}
