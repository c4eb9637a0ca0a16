/*
 * Lists electronic-invoice records with a checkbox each and tracks which rows are checked. Row
 * selections live in a position-keyed map. The map is filled by checkbox changes in
 * onBindViewHolder or in bulk by chooseAll. After each checkbox change, the adapter recounts the
 * map and tells the listener whether every row is now checked. The caller reads the result through
 * getSelections.
 */
package com.bravofen.sh.app.module.electronic_invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.bean.ElectronicInvoiceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电子发票 适配器
 */
public class ElectronicInvoiceAdapter extends RecyclerView.Adapter<ElectronicInvoiceAdapter.ViewHolder> {

    public Context mContext;

    public List<ElectronicInvoiceBean.BodyBean> mList;

    /**
     * Maps list position to checked state. A position that has never been toggled has no entry and
     * counts as unchecked.
     */
    public Map<Integer, Boolean> mSelections = new HashMap<>();

    public OnChooseOrCancelListener onChooseOrCancelListener;

    public ElectronicInvoiceAdapter(Context context, List<ElectronicInvoiceBean.BodyBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Counts the true entries and compares the count with the list size. For example, with 3 rows
     * and {0:true, 1:true, 2:false}, num is 2, so the result is false. With an empty list and an
     * empty map, 0 equals 0, so the result is true.
     */
    private boolean isAll() {
        int num = 0;
        for (Integer integer : mSelections.keySet()) {
            if (mSelections.get(integer)) {
                num++;
            }
        }

        if (num == mList.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes an entry for every position, then rebinds all rows so each checkbox shows the new
     * state. This does not call the listener.
     */
    public void chooseAll(boolean isChecked) {
        for (int i = 0; i < mList.size(); i++) {
            mSelections.put(i, isChecked);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live map itself, so later checkbox changes show up in any reference the caller
     * keeps.
     */
    public Map<Integer, Boolean> getSelections() {
        return mSelections;
    }

    public void setOnChooseOrCancelListener(OnChooseOrCancelListener onChooseOrCancelListener) {
        this.onChooseOrCancelListener = onChooseOrCancelListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ElectronicInvoiceBean.BodyBean bodyBean = mList.get(position);
        holder.tvElectronicInvoiceTitle.setText(bodyBean.getCarNo());
        holder.tvElectronicInvoiceTime.setText(bodyBean.getTxTime());
        holder.tvElectronicInvoiceAddress.setText(bodyBean.getCarParkName());
        holder.tvElectronicInvoiceMoney.setText(bodyBean.getTotalAmount());

        // Detach the recycled holder's old listener so setChecked does not overwrite another position's selection
        holder.cbElectronicInvoice.setOnCheckedChangeListener(null);
        // The null check covers positions with no map entry yet, which shows them as unchecked
        // instead of failing when the Boolean is unboxed.
        if (mSelections.get(position) != null && mSelections.get(position)) {
            holder.cbElectronicInvoice.setChecked(true);
        } else {
            holder.cbElectronicInvoice.setChecked(false);
        }

        holder.cbElectronicInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Records the state under the position captured when this row was bound.
                mSelections.put(position, isChecked);
                if (onChooseOrCancelListener != null) {
                    // The listener is told true only when the count of checked rows equals the
                    // list size, after this change has been stored.
                    if (isAll()) {
                        onChooseOrCancelListener.isChooseAll(true);
                    } else {
                        onChooseOrCancelListener.isChooseAll(false);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_electronic_invoice, parent, false);
        return new ViewHolder(contentView);
    }

    /**
     * Keeps the row's root view plus the views that Butter Knife binds through the generated
     * binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View contentView;

        @BindView(R.id.cb_electronic_invoice)
        public CheckBox cbElectronicInvoice;
        @BindView(R.id.tv_electronic_invoice_title)
        public TextView tvElectronicInvoiceTitle;
        @BindView(R.id.tv_electronic_invoice_status)
        public TextView tvElectronicInvoiceStatus;
        @BindView(R.id.tv_electronic_invoice_time)
        public TextView tvElectronicInvoiceTime;
        @BindView(R.id.tv_electronic_invoice_address)
        public TextView tvElectronicInvoiceAddress;
        @BindView(R.id.tv_electronic_invoice_money)
        public TextView tvElectronicInvoiceMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives whether all rows are checked after a single row's checkbox changes.
     */
    public interface OnChooseOrCancelListener {
        void isChooseAll(boolean isChooseAll);
    }
}
