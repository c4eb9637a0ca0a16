/*
 * Shows a list of orders in a RecyclerView, one row per MyOrderBean.CollBodyBean.
 * onCreateViewHolder inflates the row layout, and the ViewHolder fills its fields through
 * ButterKnife. onBindViewHolder copies one item's values into those views, picks colours and
 * status text from the pay status, and shows or hides the amount row according to the order
 * status. A tap on a row passes its position to the listener set through setOnClickDetailListener,
 * if one is set.
 */
package com.bravofen.sh.app.module.my_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.my_order.bean.MyOrderBean;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Held by reference, with no copy made; getItemCount and onBindViewHolder read it directly, so
     * it must not be null.
     */
    public List<MyOrderBean.CollBodyBean> mList;
    /**
     * Optional; while null, row taps do nothing.
     */
    public OnClickDetailListener onClickDetailListener;

    public MyOrderAdapter(Context mContext, List<MyOrderBean.CollBodyBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching the row to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyOrderBean.CollBodyBean collBodyBean = mList.get(position);
        holder.tvMyOrderName.setText(collBodyBean.getCarNum());
        holder.tvMyOrderTime.setText(collBodyBean.getInDatetime());
        holder.tvMyOrderAddress.setText(collBodyBean.getCarParkName());
        // Pay status "0" colours the status and amount with text_red_color and "1" with
        // text_blue_color, each with its own label; any other value changes none of these views.
        switch (collBodyBean.getOrderPayStatus()) {
            case "0":    // 未支付
                holder.tvMyOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_red_color));
                holder.tvMyOrderMoneyUnit.setTextColor(ContextCompat.getColor(mContext, R.color.text_red_color));
                holder.tvMyOrderMoney.setTextColor(ContextCompat.getColor(mContext, R.color.text_red_color));
                holder.tvMyOrderStatus.setText("待支付");
                holder.tvMyOrderMoney.setVisibility(View.VISIBLE);
                holder.tvMyOrderMoneyUnit.setVisibility(View.VISIBLE);
                break;
            case "1":    // 已支付
                holder.tvMyOrderStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue_color));
                holder.tvMyOrderMoneyUnit.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue_color));
                holder.tvMyOrderMoney.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue_color));
                holder.tvMyOrderStatus.setText("已完成");
                holder.tvMyOrderMoney.setVisibility(View.VISIBLE);
                holder.tvMyOrderMoneyUnit.setVisibility(View.VISIBLE);
                break;
        }
        // "9".equals tolerates a null order status: only "9" collapses the whole amount row (GONE
        // takes no space), and every other value, including null, shows it.
        if ("9".equals(collBodyBean.getOrderStatus())) {
            holder.llMyOrderMoney.setVisibility(View.GONE);
        } else {
            holder.llMyOrderMoney.setVisibility(View.VISIBLE);
        }
        // The amount text is set even when its row is hidden.
        holder.tvMyOrderMoney.setText(collBodyBean.getShouldPayMoney());
        // A new listener replaces the old one on every bind, so a recycled holder reports the
        // position from its latest bind.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDetailListener != null) {
                    onClickDetailListener.onClickDetail(position);
                }
            }
        });
    }

    public void setOnClickDetailListener(OnClickDetailListener onClickDetailListener) {
        this.onClickDetailListener = onClickDetailListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_my_order_name)
        public TextView tvMyOrderName;
        @BindView(R.id.tv_my_order_status)
        public TextView tvMyOrderStatus;
        @BindView(R.id.tv_my_order_time)
        public TextView tvMyOrderTime;
        @BindView(R.id.tv_my_order_address)
        public TextView tvMyOrderAddress;
        @BindView(R.id.tv_my_order_money_unit)
        public TextView tvMyOrderMoneyUnit;
        @BindView(R.id.ll_my_order_money)
        public LinearLayout llMyOrderMoney;
        @BindView(R.id.tv_my_order_money)
        public TextView tvMyOrderMoney;
        /**
         * The same object as itemView; the row's click listener is attached here.
         */
        public View contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;
            // Fills the @BindView fields above from itemView by way of
            // MyOrderAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position the row had when it was bound.
     */
    public interface OnClickDetailListener {
        void onClickDetail(int position);
    }
}
