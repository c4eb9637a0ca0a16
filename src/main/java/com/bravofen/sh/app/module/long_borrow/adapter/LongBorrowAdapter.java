/*
 * Shows a list of LBOrderBean.BodyBean rows in a RecyclerView, with one inflated item_long_borrow
 * row per entry. onCreateViewHolder inflates a row, and its ViewHolder gets six TextViews through
 * ButterKnife. onBindViewHolder fills them with plate number, end time, park name and money, and
 * picks a status label and color from the status code. A click on a row goes to an optional
 * OnClickDetailListener with the row position, so the caller decides what happens on that click.
 */
package com.bravofen.sh.app.module.long_borrow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderBean;

import java.util.List;

public class LongBorrowAdapter extends RecyclerView.Adapter<LongBorrowAdapter.ViewHolder> {

    /**
     * Held by reference, not copied: after the caller changes this list, it must notify the
     * adapter (for example with notifyDataSetChanged) before the RecyclerView shows the change.
     */
    public List<LBOrderBean.BodyBean> mList;
    public Context mContext;
    /**
     * May stay null; clicks are then ignored.
     */
    public OnClickDetailListener onClickDetailListener;

    public LongBorrowAdapter(Context mContext, List<LBOrderBean.BodyBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // mList must be non-null from construction on, since its size is read here without a
        // check.
        return mList.size();
    }

    /**
     * Can be set or replaced after rows are bound, because each click reads this field at the
     * moment it happens.
     */
    public void setOnClickDetailListener(OnClickDetailListener onClickDetailListener) {
        this.onClickDetailListener = onClickDetailListener;
    }

    public interface OnClickDetailListener {

        /**
         * position is the adapter position the row was given the last time it was bound.
         */
        public void onClickDetail(int position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position comes from RecyclerView and lies in 0..getItemCount()-1. The bean's status must
        // be non-null, because the switch below needs a value to match.
        LBOrderBean.BodyBean bean = mList.get(position);
        holder.tvLongBorrowCarNumber.setText(bean.getCarNo());
        holder.tvLongBorrowTime.setText(bean.getCardEndTime());
        holder.tvLongBorrowAddress.setText(bean.getCarParkName());
        // Status code decides the label and the text color
        switch (bean.getStatus()){
            // The labels by case are: 0 awaiting review, 1 under review, 2 awaiting payment, 3
            // review not passed, 4 voided after a payment timeout, 5 in normal use, 6 expired, 10
            // cancelled. Codes 0, 1 and 5 use the blue color, 2 uses red, and 3, 4, 6 and 10 use
            // c69. Every listed code makes the money and its unit visible.
            case "0":
                holder.tvLongBorrowStatus.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue_color));
                holder.tvLongBorrowMoneyUnit.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue_color));
                holder.tvLongBorrowMoney.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue_color));
                holder.tvLongBorrowStatus.setText("待审核");
                holder.tvLongBorrowMoney.setVisibility(View.VISIBLE);
                holder.tvLongBorrowMoneyUnit.setVisibility(View.VISIBLE);
                break;
            case "1":
                holder.tvLongBorrowStatus.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue_color));
                holder.tvLongBorrowMoneyUnit.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue_color));
                holder.tvLongBorrowMoney.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue_color));
                holder.tvLongBorrowStatus.setText("审核中");
                holder.tvLongBorrowMoney.setVisibility(View.VISIBLE);
                holder.tvLongBorrowMoneyUnit.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.tvLongBorrowStatus.setTextColor(ContextCompat.getColor(mContext,R.color.text_red_color));
                holder.tvLongBorrowMoneyUnit.setTextColor(ContextCompat.getColor(mContext,R.color.text_red_color));
                holder.tvLongBorrowMoney.setTextColor(ContextCompat.getColor(mContext,R.color.text_red_color));
                holder.tvLongBorrowStatus.setText("待缴费");
                holder.tvLongBorrowMoney.setVisibility(View.VISIBLE);
                holder.tvLongBorrowMoneyUnit.setVisibility(View.VISIBLE);
                break;
            case "3":
                holder.tvLongBorrowStatus.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowMoneyUnit.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowMoney.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowStatus.setText("审核未通过");
                holder.tvLongBorrowMoney.setVisibility(View.VISIBLE);
                holder.tvLongBorrowMoneyUnit.setVisibility(View.VISIBLE);
                break;
            case "4":
                holder.tvLongBorrowStatus.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowMoneyUnit.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowMoney.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowStatus.setText("超时未缴费，已作废");
                holder.tvLongBorrowMoney.setVisibility(View.VISIBLE);
                holder.tvLongBorrowMoneyUnit.setVisibility(View.VISIBLE);
                break;
            case "5":
                holder.tvLongBorrowStatus.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue_color));
                holder.tvLongBorrowMoneyUnit.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue_color));
                holder.tvLongBorrowMoney.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue_color));
                holder.tvLongBorrowStatus.setText("正常使用中");
                holder.tvLongBorrowMoney.setVisibility(View.VISIBLE);
                holder.tvLongBorrowMoneyUnit.setVisibility(View.VISIBLE);
                break;
            case "6":
                holder.tvLongBorrowStatus.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowMoneyUnit.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowMoney.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowStatus.setText("已过期");
                holder.tvLongBorrowMoney.setVisibility(View.VISIBLE);
                holder.tvLongBorrowMoneyUnit.setVisibility(View.VISIBLE);
                break;
            case "10":
                holder.tvLongBorrowStatus.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowMoneyUnit.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowMoney.setTextColor(ContextCompat.getColor(mContext,R.color.c69));
                holder.tvLongBorrowStatus.setText("已取消");
                holder.tvLongBorrowMoney.setVisibility(View.VISIBLE);
                holder.tvLongBorrowMoneyUnit.setVisibility(View.VISIBLE);
                break;
            // Only the label is reset here; the colors and money visibility stay as this recycled
            // row last showed them.
            default:
                // An unlisted code shows no label, so a recycled row keeps no earlier status.
                holder.tvLongBorrowStatus.setText("");
                break;
        }
        // Set after the switch, so the money text is written for every status, the default case
        // included.
        holder.tvLongBorrowMoney.setText(bean.getMoney());
        // A new click listener is attached on every bind and replaces the one from the row's
        // earlier use. It reports the position passed to this bind call.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(onClickDetailListener!=null)
                {
                    onClickDetailListener.onClickDetail(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot set to false gives the row the parent's
        // layout params and leaves it to RecyclerView to add the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_long_borrow, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Static, so it holds no reference to the adapter. Its public TextView fields are filled by
     * LongBorrowAdapter$ViewHolder_ViewBinding.
     */
    public  static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_long_borrow_car_number)
        public TextView tvLongBorrowCarNumber;
        @BindView(R.id.tv_long_borrow_status)
        public TextView tvLongBorrowStatus;
        @BindView(R.id.tv_long_borrow_time)
        public TextView tvLongBorrowTime;
        @BindView(R.id.tv_long_borrow_address)
        public TextView tvLongBorrowAddress;
        @BindView(R.id.tv_long_borrow_money_unit)
        public TextView tvLongBorrowMoneyUnit;
        @BindView(R.id.tv_long_borrow_money)
        public TextView tvLongBorrowMoney;
        /**
         * The whole row view, used as the click target in onBindViewHolder.
         */
        public View contentView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView=itemView;

            // Runs after contentView is set and fills every @BindView field. A missing ID fails
            // here, when the row is created rather than when it is bound.
            ButterKnife.bind(this,itemView);
        }
    }
}
