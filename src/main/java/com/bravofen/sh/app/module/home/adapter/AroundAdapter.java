/*
 * Shows car-park entries in a RecyclerView, one item_around_park row per entry of the given list.
 * Binding fills in the name, amount, free spaces, place and a distance shown in metres or
 * kilometres, and shows the online-pay label only when getElepay is 1. Tapping the guide icon
 * passes the row position to an optional OnClickDetailListener. Tapping anywhere else on the row
 * opens ParkDetailActivity with the park's code, coordinates and name as extras.
 */
package com.bravofen.sh.app.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.common.utils.text.TextCheck;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.CarParkBean;
import com.bravofen.sh.app.module.park_detail.activity.ParkDetailActivity;

import java.util.List;

public class AroundAdapter extends RecyclerView.Adapter<AroundAdapter.ViewHolder> {

    public Context mContext;
    /**
     * The list reference passed in is kept as is; count and binding read from it directly, so
     * changes to it appear after a notify call.
     */
    public List<CarParkBean.BodyBean.ChildrenBean> mList;

    public interface OnClickDetailListener{
        void onClickDetail(int position);
    }

    public AroundAdapter(Context context, List<CarParkBean.BodyBean.ChildrenBean> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return mList.size();
    }

    public void setOnClickDetailListener(OnClickDetailListener listener){
        onClickDetailListener = listener;
    }

    /**
     * Null until set. The guide icon's click handler checks for null, so without a listener those
     * taps do nothing.
     */
    public OnClickDetailListener onClickDetailListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // 绑定控件，初始化数据
        final CarParkBean.BodyBean.ChildrenBean bean = mList.get(position);
        holder.tvAroundParkAddress.setText(bean.getName());

        holder.tvAroundParkMoney.setText(bean.getAmt());
        // The free-space count is joined straight onto the label text.
        holder.tvAroundParkRest.setText("空余泊位"+bean.getSpaces());
        // Shows "-" whenever TextCheck.isNotEmpty rejects the place value.
        holder.tvAroundParkPay.setText(TextCheck.isNotEmpty(bean.getPlace()) ? bean.getPlace() : "-");
        // 距离单位转换
        String distance = "-";
        // Distance arrives as a string in metres, and Float.valueOf throws NumberFormatException
        // for non-numeric text. Example: "2500" is above 1000, so it becomes 2500/1000 and shows
        // 距2.5千米. "350" shows 距350.0米, and exactly "1000" stays in metres as 距1000.0米.
        if(TextCheck.isNotEmpty(bean.getDistance())){
            float meters = Float.valueOf(bean.getDistance());
            if(meters > 1000){
                distance = "距"+(meters)/1000+"千米";
            } else {
                distance = "距"+(meters)+"米";
            }
        }
        holder.tvAroundParkDistance.setText(distance);
        // getElepay 为1则显示在线支付，电子发票始终隐藏
        if(bean.getElepay() == 1){
            holder.tvAroundParkInvoice.setVisibility(View.GONE);
            holder.tvAroundParkPayOnline.setVisibility(View.VISIBLE);
        } else {
            holder.tvAroundParkInvoice.setVisibility(View.GONE);
            holder.tvAroundParkPayOnline.setVisibility(View.GONE);
        }
        // Both click listeners are set again on every bind, so a recycled holder never keeps the
        // previous row's targets. The listener receives the position this bind was called with.
        holder.ivAroundGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickDetailListener != null){
                    onClickDetailListener.onClickDetail(position);
                }
            }
        });
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ParkDetailActivity.class);
                intent.putExtra("code", bean.getCode());
                // Coordinates are sent as strings built by concatenation, so the receiving side
                // must read them with getStringExtra, not as numbers.
                intent.putExtra("lat", ""+bean.getLat());
                intent.putExtra("lng", ""+bean.getLng());
                intent.putExtra("name", bean.getName());
                mContext.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public AroundAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot set to false, so the parent's layout params apply while
        // RecyclerView itself attaches the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_around_park, viewGroup, false);
        return new AroundAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_around_park_address)
        public TextView tvAroundParkAddress;
        @BindView(R.id.tv_around_park_money)
        public TextView tvAroundParkMoney;
        @BindView(R.id.tv_around_park_rest)
        public TextView tvAroundParkRest;
        @BindView(R.id.tv_around_park_pay)
        public TextView tvAroundParkPay;
        @BindView(R.id.tv_around_park_distance)
        public TextView tvAroundParkDistance;
        @BindView(R.id.tv_around_park_invoice)
        public TextView tvAroundParkInvoice;
        @BindView(R.id.tv_around_park_pay_online)
        public TextView tvAroundParkPayOnline;
        @BindView(R.id.iv_around_guide)
        public ImageView ivAroundGuide;

        /**
         * Holds the row's root view so onBindViewHolder can make the whole row clickable.
         */
        public View contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;
            // Binding in the constructor happens once per holder, so recycled holders reuse these
            // lookups and binding only sets data.
            ButterKnife.bind(this, itemView);
        }
    }

}
