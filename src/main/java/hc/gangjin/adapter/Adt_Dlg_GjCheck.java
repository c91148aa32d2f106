/*
 * Packs a flat list of selectable items into RecyclerView rows of buttons: two per row when flag
 * is 100005, three for any other flag. getItemCount and onBindViewHolder share that divisor, so
 * the row at position p shows items p*2 onward or p*3 onward. Each button takes its item's name
 * and selected state. A click passes the flag and the flattened list index to the getGJCheckData
 * listener. flag is set only in the constructor, so one adapter keeps one row width.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;
import hc.gangjin.bean.Bean_GjGouShaiXuan;

import java.util.List;

public class Adt_Dlg_GjCheck extends RecyclerView.Adapter<Adt_Dlg_GjCheck.MyHodler> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Bean_GjGouShaiXuan> data;
    /**
     * Also echoed back as the first argument of every click callback.
     */
    private int flag;

    public Adt_Dlg_GjCheck(Context mContext, int flag) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.flag = flag;
    }

    public void setData(List<Bean_GjGouShaiXuan> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adt_dlg_gjcheck, parent, false);
        return new MyHodler(view);
    }

    @Override
    public void onBindViewHolder(final MyHodler hodler, final int position) {
        // Returns early on a null or empty list; in both cases getItemCount reports 0 rows.
        if (data == null || data.size() <= 0) {
            return;
        }
        // flag 100005 shows two items per row, otherwise three
        if(flag==100005){
            // A row exists only while p*2 is below size, so the first button always has an item.
            // The second is hidden once p*2+1 runs past the end: 5 items give 3 rows, and row 2
            // shows only item 4.
            int size = data.size();
            hodler.bt_dlgCheck1.setText(data.get(position * 2).getName());
            hodler.bt_dlgCheck1.setSelected(data.get(position * 2).isSelect());
            if (size <= position * 2 + 1) {
                // INVISIBLE keeps the hidden button's space in the layout. The else branch must
                // restore VISIBLE because a recycled holder may come from a short last row.
                hodler.bt_dlgCheck2.setVisibility(View.INVISIBLE);
            } else {
                hodler.bt_dlgCheck2.setVisibility(View.VISIBLE);
                hodler.bt_dlgCheck2.setText(data.get(position * 2 + 1).getName());
                hodler.bt_dlgCheck2.setSelected(data.get(position * 2 + 1).isSelect());
            }
            // Listeners are replaced on every bind and capture the bound position, so a click
            // reports the flattened index of the item shown.
            hodler.bt_dlgCheck1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGetGJCheckData != null) {
                        mGetGJCheckData.getdata(flag, position * 2);
                    }
                }
            });
            hodler.bt_dlgCheck2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGetGJCheckData != null) {
                        mGetGJCheckData.getdata(flag, position * 2 + 1);
                    }
                }
            });
        }else {
            // This follows the same pattern with three slots. For 7 items there are 3 rows, and
            // row 2 shows item 6; the second and third buttons go invisible because 7 <= 7 and 7
            // <= 8.
            int size = data.size();
            hodler.bt_dlgCheck1.setText(data.get(position * 3).getName());
            hodler.bt_dlgCheck1.setSelected(data.get(position * 3).isSelect());
            if (size <= position * 3 + 1) {
                hodler.bt_dlgCheck2.setVisibility(View.INVISIBLE);
            } else {
                hodler.bt_dlgCheck2.setVisibility(View.VISIBLE);
                hodler.bt_dlgCheck2.setText(data.get(position * 3 + 1).getName());
                hodler.bt_dlgCheck2.setSelected(data.get(position * 3 + 1).isSelect());
            }
            if (size <= position * 3 + 2) {
                hodler.bt_dlgCheck3.setVisibility(View.INVISIBLE);
            } else {
                hodler.bt_dlgCheck3.setVisibility(View.VISIBLE);
                hodler.bt_dlgCheck3.setText(data.get(position * 3 + 2).getName());
                hodler.bt_dlgCheck3.setSelected(data.get(position * 3 + 2).isSelect());
            }
            hodler.bt_dlgCheck1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGetGJCheckData != null) {
                        mGetGJCheckData.getdata(flag, position * 3);
                    }
                }
            });
            hodler.bt_dlgCheck2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGetGJCheckData != null) {
                        mGetGJCheckData.getdata(flag, position * 3 + 1);
                    }
                }
            });
            hodler.bt_dlgCheck3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGetGJCheckData != null) {
                        mGetGJCheckData.getdata(flag, position * 3 + 2);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (flag == 100005) {
            // Rounds up: 5 items give 5/2+1 = 3 rows, and 4 items give 2.
            return data == null ? 0 : data.size() % 2 == 0 ? data.size() / 2 : data.size() / 2 + 1;
        } else {
            // Rounds up by three: 7 items give 7/3+1 = 3 rows, 6 items give 2, and a null list
            // gives 0.
            return data == null ? 0 : data.size() % 3 == 0 ? data.size() / 3 : data.size() / 3 + 1;
        }
    }

    class MyHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.bt_dlgCheck1)
        Button bt_dlgCheck1;
        @BindView(R.id.bt_dlgCheck2)
        Button bt_dlgCheck2;
        @BindView(R.id.bt_dlgCheck3)
        Button bt_dlgCheck3;
        public MyHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The third button starts GONE, and only the three-per-row branch makes it visible
            // again, so two-per-row rows show two buttons.
            if(bt_dlgCheck3!=null) {
                bt_dlgCheck3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Optional; clicks are ignored while it is null.
     */
    private getGJCheckData mGetGJCheckData;

    public void setGetGJCheckData(getGJCheckData mGetGJCheckData) {
        this.mGetGJCheckData = mGetGJCheckData;
    }

    /**
     * getdata receives the adapter's flag and the index into the full data list, not the row
     * position.
     */
    public interface getGJCheckData {
        void getdata(int flag, int position);
    }
}
