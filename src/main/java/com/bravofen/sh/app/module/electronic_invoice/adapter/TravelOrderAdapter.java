/*
 * Lists travel-order records in the electronic-invoice row layout, with the selection checkbox
 * hidden. It keeps the same position-keyed selection map and listener as the electronic-invoice
 * adapter. Here, though, the map changes only through chooseAll, because rows attach no checkbox
 * listener. The caller reads the map through getSelections.
 */
package com.bravofen.sh.app.module.electronic_invoice.adapter;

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
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceOrderTradeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行程订单 适配器
 */
public class TravelOrderAdapter extends RecyclerView.Adapter<TravelOrderAdapter.ViewHolder> {

    public Context mContext;

    public List<InvoiceOrderTradeBean.BodyBean> mList;

    /**
     * Maps list position to checked state. Only chooseAll writes it in this adapter.
     */
    public Map<Integer, Boolean> mSelections = new HashMap<>();

    public OnChooseOrCancelListener onChooseOrCancelListener;

    public TravelOrderAdapter(Context context, List<InvoiceOrderTradeBean.BodyBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Returns true when the number of true entries equals the list size. For example, with 2 rows,
     * {0:true, 1:true} gives true. An empty list with an empty map also gives true.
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
     * Puts an entry for positions 0 to size minus 1, then rebinds every row. The listener is not
     * called.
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

    public Map<Integer, Boolean> getSelections() {
        return mSelections;
    }

    public void setOnChooseOrCancelListener(OnChooseOrCancelListener onChooseOrCancelListener) {
        this.onChooseOrCancelListener = onChooseOrCancelListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InvoiceOrderTradeBean.BodyBean bodyBean = mList.get(position);
        // The shared layout's title, time, address and money views are reused for the car number,
        // creation time, car park and paid amount.
        holder.tvElectronicInvoiceTitle.setText(bodyBean.getCarNum());
        holder.tvElectronicInvoiceTime.setText(bodyBean.getCreateTime());
        holder.tvElectronicInvoiceAddress.setText(bodyBean.getCarParkName());
        // Concatenating with an empty string turns the amount into text whatever its type, so
        // setText receives a CharSequence.
        holder.tvElectronicInvoiceMoney.setText(bodyBean.getRealPayMone() + "");
        // The checkbox is hidden on every bind, so recycled rows never show it.
        holder.cbElectronicInvoice.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the electronic-invoice item layout. That is why the holder's fields carry the
        // electronic-invoice names.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_electronic_invoice, parent, false);
        return new ViewHolder(contentView);
    }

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
     * Declared with the same callback as the electronic-invoice adapter. It is stored by the
     * setter, but nothing here calls it.
     */
    public interface OnChooseOrCancelListener {
        void isChooseAll(boolean isChooseAll);
    }
}
