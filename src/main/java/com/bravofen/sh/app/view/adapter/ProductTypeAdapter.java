/*
 * Presents a single-choice list of strings in a RecyclerView, with each row showing a label and a
 * CheckBox that is ticked only for the selected index. The selected index is kept in mSelection. A
 * row tap stores its position there, tells the optional listener, then redraws every row so the
 * previous tick is cleared. onCreateViewHolder inflates the row, and ButterKnife binds its views
 * before onBindViewHolder fills them.
 */
package com.bravofen.sh.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;

import java.util.List;

public class ProductTypeAdapter extends RecyclerView.Adapter<ProductTypeAdapter.ViewHolder> {
    /**
     * Elements are cast to String when bound, so an element of any other type throws
     * ClassCastException.
     */
    public List<Object> mList;
    public Context mContext;
    public OnClickDetailListener onClickDetailListener;
    /**
     * Index of the checked row; -1, or any value outside the list, leaves every box unticked.
     */
    public int mSelection = -1;

    public interface OnClickDetailListener {
        void onClickDetail(int position);
    }

    public ProductTypeAdapter(Context context, List<Object> list, int selection) {
        mContext = context;
        mList = list;
        mSelection = selection;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnClickDetailListener(OnClickDetailListener onClickDetailListener) {
        this.onClickDetailListener = onClickDetailListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvProductTypeValue.setText((String) mList.get(position));
        // Both branches set the box because recycled holders keep the checked state of their last
        // row.
        if (position == mSelection) {
            holder.cbProductType.setChecked(true);
        } else {
            holder.cbProductType.setChecked(false);
        }
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelection = position;
                if (onClickDetailListener != null) {
                    onClickDetailListener.onClickDetail(position);
                }
                // A full refresh is needed because the row that lost the tick is not tracked; for
                // example, selecting 3 after 1 must rebind row 1 too.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_type, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_type_value)
        public TextView tvProductTypeValue;
        @BindView(R.id.cb_product_type)
        public CheckBox cbProductType;
        public View contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
