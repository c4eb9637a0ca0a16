/*
 * Shows a park's charge list in a RecyclerView, one row per entry with its time span and amount.
 * onCreateViewHolder inflates item_park_detail_charge, and the holder binds its two text views.
 * onBindViewHolder then copies the entry at the given position into those views.
 */
package com.bravofen.sh.app.module.park_detail.adapter;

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
import com.bravofen.sh.app.module.park_detail.bean.ParkDetailBean;

import java.util.List;

/**
 * 类简述：车场详情收费标准列表适配器（每行：收费时段 + 收费金额）
 */
public class ParkDetailChargeAdapter extends RecyclerView.Adapter<ParkDetailChargeAdapter.ViewHolder> {

    public Context mContext;
    //数据（与 presenter 共用同一个列表）
    public List<ParkDetailBean.CollBodyBean.CarParkChargeListBean> mList;

    public ParkDetailChargeAdapter(Context context, List<ParkDetailBean.CollBodyBean.CarParkChargeListBean> list) {
        this.mContext = context;
        // Keeps the caller's list itself rather than a copy, so changes to it appear once the
        // adapter is notified. A null list makes getItemCount throw.
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvChargeTime.setText(mList.get(position).getChargeTime());
        holder.tvChargeMoney.setText(mList.get(position).getChargeMoney());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // the parent still lets the row's layout params be resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_park_detail_charge, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_charge_time)
        public TextView tvChargeTime;
        @BindView(R.id.tv_charge_money)
        public TextView tvChargeMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // tvChargeTime and tvChargeMoney stay null until this call returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
