/*
 * Shows invoice-history records as rows of time and amount. Tapping a row reports its position to
 * the listener. The adapter only reads the list it is given. The caller resolves a reported
 * position back to a record itself.
 */
package com.bravofen.sh.app.module.electronic_invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceHistoryBean;

import java.util.List;

/**
 * 发票记录 适配器
 */
public class InvoiceHistoryAdapter extends RecyclerView.Adapter<InvoiceHistoryAdapter.ViewHolder> {

    public Context mContext;

    public List<InvoiceHistoryBean.BodyBean> mList;

    /**
     * Optional. When it is null, row taps are ignored.
     */
    public OnClickDetailListener onClickDetailListener;

    public InvoiceHistoryAdapter(Context context, List<InvoiceHistoryBean.BodyBean> list) {
        mContext = context;
        mList = list;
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
        // Only the time and money views are filled here. The holder's status and unit views keep
        // whatever the layout or an earlier binding gave them.
        holder.tvInvoiceHistoryTime.setText(mList.get(position).getDatetime());
        holder.tvInvoiceHistoryMoney.setText(mList.get(position).getMoney());
        // A new click listener is set on every bind, replacing the one left by the row's previous
        // position.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickDetailListener != null) {
                    // Reports the position captured at bind time.
                    onClickDetailListener.onClickDetail(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot as false leaves attaching the row to RecyclerView.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_history, parent, false);
        return new ViewHolder(contentView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View contentView;

        @BindView(R.id.tv_invoice_history_time)
        public TextView tvInvoiceHistoryTime;
        @BindView(R.id.tv_invoice_history_status)
        public TextView tvInvoiceHistoryStatus;
        @BindView(R.id.tv_my_order_money_unit)
        public TextView tvMyOrderMoneyUnit;
        @BindView(R.id.tv_invoice_history_money)
        public TextView tvInvoiceHistoryMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the list position of the tapped row.
     */
    public interface OnClickDetailListener {
        void onClickDetail(int position);
    }
}
