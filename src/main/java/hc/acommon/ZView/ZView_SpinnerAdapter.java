/*
 * Wraps a string array in an ArrayAdapter and restyles the TextViews that ArrayAdapter builds from
 * resource. The closed view puts the title before the item, both views use the stored colour, size
 * and gravity, and the drop-down highlights the row at nSelection. The style setters only store
 * values, which take effect at the next getView; setSelection and setData also notify the spinner
 * so it redraws.
 */
package hc.acommon.ZView;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Spinner adapter over a string array. The closed spinner shows the title followed by the chosen
 * item in the set colour, size (sp) and gravity; the drop-down marks the item set with
 * setSelection.
 */
public class ZView_SpinnerAdapter extends ArrayAdapter<String> {

    private String strTitle = "";
    private int nTextColor = Color.BLACK;
    private int nTextSize = 14;
    private int nTextGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    private int nSelection = 0;

    public ZView_SpinnerAdapter(Context context, int resource, String[] objects) {
        // The array is copied into an ArrayList because setData's clear and addAll would throw on
        // the fixed-size list that Arrays.asList returns.
        super(context, resource, new ArrayList<String>(Arrays.asList(objects)));
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public void setTextColor(int color) {
        this.nTextColor = color;
    }

    public void setTextSize(int size) {
        this.nTextSize = size;
    }

    public void setTextGravity(int gravity) {
        this.nTextGravity = gravity;
    }

    /**
     * Changes only the highlighted drop-down row; the Spinner's own selection is not set here.
     */
    public void setSelection(int position) {
        this.nSelection = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the items with the given array.
     */
    public void setData(String[] objects) {
        clear();
        addAll(objects);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs resource to be a layout whose root is a TextView. With the default empty
        // title only the item shows, while a title of "Type: " with item "A" shows "Type: A".
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setText(strTitle + getItem(position));
        style(tv);
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
        style(tv);
        tv.setSelected(position == nSelection);
        // The selected state and the background are both set on every call because drop-down views
        // are recycled and would otherwise keep an earlier row's highlight.
        tv.setBackgroundColor(position == nSelection ? Color.LTGRAY : Color.TRANSPARENT);
        return tv;
    }

    private void style(TextView tv) {
        tv.setTextColor(nTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, nTextSize);
        tv.setGravity(nTextGravity);
    }
}
