/*
 * Shows Bean_SanHeRenWuInfo entries in a RecyclerView, one row per entry with its name, renWuCode
 * and title under fixed labels, and highlights the row at the chosen index. Callers pass the list
 * with setData and the highlighted index with setChoiceId, and each call redraws every row. A tap
 * only reports the row index to OnTestListClick, so the highlight moves only when the caller
 * passes that index back through setChoiceId.
 */
package hc.laba.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import hc.acommon.bean.Bean_SanHeRenWuInfo;

import java.util.List;

public class Adt_Dlg_SanHeTestListWithProName extends RecyclerView.Adapter<Adt_Dlg_SanHeTestListWithProName.ShiYanHolder> {
	private Context context;
	private LayoutInflater inflater;
	private List<Bean_SanHeRenWuInfo> data;
	private OnTestListClick onShiYanListClick;
	/**
	 * Index of the highlighted row; 0 by default, so the first row starts highlighted, and an
	 * index past the data highlights nothing.
	 */
	private int clickPosition = 0;

	public Adt_Dlg_SanHeTestListWithProName(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<Bean_SanHeRenWuInfo> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public void setChoiceId(int id) {
		clickPosition = id;
		notifyDataSetChanged();
	}

	public int getChoiceId() {
		return clickPosition;
	}

	@NonNull
	@Override
	public ShiYanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_shiyanlist, parent, false);
		return new ShiYanHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ShiYanHolder holder, int i) {
		// data is non-null whenever this runs, because getItemCount returns 0 for a null list.
		holder.tv_itemShiYan_name.setText("委托编号：" + data.get(i).name);

		// Visibility is set to VISIBLE on every bind, so both extra lines show whatever the
		// layout's default is.
		holder.tv_itemShiYan_code.setVisibility(View.VISIBLE);
		holder.tv_itemShiYan_code.setText("样品编号：" + data.get(i).renWuCode);

		holder.tv_itemShiYan_other.setVisibility(View.VISIBLE);
		holder.tv_itemShiYan_other.setText("工程名称：" + data.get(i).title);

		// Both branches set all three backgrounds, because a reused holder may still carry the
		// colour from another position.
		if (i == clickPosition) {
			holder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
			holder.tv_itemShiYan_code.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
			holder.tv_itemShiYan_other.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFC700));
		} else {
			holder.tv_itemShiYan_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
			holder.tv_itemShiYan_code.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
			holder.tv_itemShiYan_other.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
		}

		// The click reports the position captured at bind time; setData and setChoiceId rebind
		// every row, which refreshes it.
		holder.ll_itemShiYan_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onShiYanListClick != null)
					onShiYanListClick.onClickItem(i);
			}
		});
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	public void setOnShiYanListClick(OnTestListClick onShiYanListClick) {
		this.onShiYanListClick = onShiYanListClick;
	}

	class ShiYanHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_itemShiYan_item)
		LinearLayout ll_itemShiYan_item;
		@BindView(R.id.tv_itemShiYan_name)
		TextView tv_itemShiYan_name;
		@BindView(R.id.tv_itemShiYan_code)
		TextView tv_itemShiYan_code;
		@BindView(R.id.tv_itemShiYan_other)
		TextView tv_itemShiYan_other;

		public ShiYanHolder(@NonNull View itemView) {
			super(itemView);
			// Fills the four annotated fields through the matching view binder.
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnTestListClick {
		void onClickItem(int i);
	}
}
