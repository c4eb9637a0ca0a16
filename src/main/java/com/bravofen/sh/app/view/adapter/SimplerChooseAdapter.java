/*
 * Presents a generic single-choice list in a RecyclerView, rendering each row as a label and a
 * CheckBox that is ticked only at index mSelection. onBindViewHolder picks the label text by
 * element type. A String is shown as it is, and an LBProductBean.CollBodyBean becomes styled HTML
 * with its name, monthly money and remaining card count. A row tap records its position as the
 * selection, calls the optional listener, and refreshes all rows so only the new row stays ticked.
 */
package com.bravofen.sh.app.view.adapter;

import android.content.Context;
import android.text.Html;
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
import com.bravofen.sh.app.module.long_borrow.bean.LBProductBean;

import java.util.List;

public class SimplerChooseAdapter<T> extends RecyclerView.Adapter<SimplerChooseAdapter.ViewHolder> {
    public List<T> mList;
    public Context mContext;
    public OnClickDetailListener onClickDetailListener;
    public int mSelection = -1;

    public interface OnClickDetailListener {
        void onClickDetail(int position);
    }

    public SimplerChooseAdapter(Context context, List<T> list, int selection) {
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
        // Elements of any other type leave the label untouched, so a recycled row can keep showing
        // text from its previous item.
        if (mList.get(position) instanceof String) {
            holder.tvSimplerPickerValue.setText((String) mList.get(position));
        } else if (mList.get(position) instanceof LBProductBean.CollBodyBean) {
            LBProductBean.CollBodyBean bean = (LBProductBean.CollBodyBean) mList.get(position);
            // The money and the count are wrapped in font tags, so Html.fromHtml colors them; for
            // example, name "A", money 300 and count 5 read as "A   ( ¥300/月，剩余车位 5 )", with 300
            // and 5 in color.
            holder.tvSimplerPickerValue.setText(Html.fromHtml(bean.getName() + "   ( <font color=\"#519AFF\">\u00a5" + bean.getMoney() + "</font>/月，剩余车位 <font color=\"#519AFF\">" + bean.getCardCount() + "</font> )"));
        }
        // The box is set in both branches because holders are reused and would otherwise keep an
        // old tick.
        if (position == mSelection) {
            holder.cbSimplerPicker.setChecked(true);
        } else {
            holder.cbSimplerPicker.setChecked(false);
        }
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelection = position;
                if (onClickDetailListener != null) {
                    onClickDetailListener.onClickDetail(position);
                }
                // Every row is rebound because the previously ticked index is not kept.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_simpler_picker, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_simpler_picker_value)
        public TextView tvSimplerPickerValue;
        @BindView(R.id.cb_simpler_picker)
        public CheckBox cbSimplerPicker;
        public View contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
