/*
 * Shows one editable row for each of N numbered measuring points and keeps what the user types.
 * setData(n) resets everything to n blank rows. Each keystroke is copied, by row position, into
 * both inputs and the public zhouxianList, which callers read to collect the values. inputs is
 * used to refill an EditText when its holder is reused, so typed text survives scrolling.
 */
package hc.gangjin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hc.R;

import java.util.ArrayList;
import java.util.List;

public class Adt_EditZhouXianGY extends RecyclerView.Adapter<Adt_EditZhouXianGY.GetRenWuHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * This is the row count. setData keeps it equal to inputs.length and zhouxianList.size(), so
     * writes by adapter position stay in range.
     */
    private int gangjinNum = 0;
    public List<String> zhouxianList;
    /**
     * inputs stays null until setData runs. Until then getItemCount is 0, so no row reads it.
     */
    private String[] inputs;

    public Adt_EditZhouXianGY(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        zhouxianList = new ArrayList<>();
    }

    /**
     * Refills zhouxianList with gangjinNum empty strings and replaces inputs. For example,
     * setData(3) gives three rows labelled 测点1 to 测点3.
     */
    public void setData(int gangjinNum) {
        zhouxianList.clear();
        for (int i = 0; i < gangjinNum; i++) {
            zhouxianList.add("");
        }
        this.gangjinNum = gangjinNum;
        inputs = new String[gangjinNum];
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public GetRenWuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_editzhouxian, parent, false);
        return new GetRenWuHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GetRenWuHolder holder, int position) {
        // Labels are one-based; for example, position 0 shows 测点1.
        holder.tvGYGjName.setText("测点" + (position + 1));

        // The previous watcher must be removed before setText. Otherwise watchers would pile up on
        // the reused EditText, and the setText below would fire them.
        if (holder.watcher != null) {
            holder.etGYZXNum.removeTextChangedListener(holder.watcher);
        }
        // This restores the saved text for the row. An untouched row holds null, which shows an
        // empty field.
        holder.etGYZXNum.setText(inputs[holder.getAdapterPosition()]);
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both stores are written at the holder's current adapter position, so an edit
                // lands in the row that the holder shows now.
                inputs[holder.getAdapterPosition()] = s.toString();
                zhouxianList.set(holder.getAdapterPosition(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etGYZXNum.addTextChangedListener(holder.watcher);
    }


    @Override
    public int getItemCount() {
        return gangjinNum;
    }

    class GetRenWuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewGYZhouxian)
        LinearLayout viewGYZhouxian;

        @BindView(R.id.tvGYGjName)
        TextView tvGYGjName;

        @BindView(R.id.etGYZXNum)
        EditText etGYZXNum;

        /**
         * The watcher is kept so that the next bind of this holder can detach it before attaching
         * a new one.
         */
        TextWatcher watcher;

        public GetRenWuHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
