/*
 * Shows ParkInfoBean entries as item_park_info rows in a RecyclerView, writing each entry's name,
 * pay info and remaining count into the row's text views. The adapter keeps the list reference it
 * is given, so the row count and bound text follow that list's current contents once the adapter
 * is notified. Each holder binds its views once, when it is created.
 */
package com.bravofen.sh.app.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.ParkInfoBean;

import java.util.List;

public class HomeParkAdapter extends RecyclerView.Adapter<HomeParkAdapter.ViewHolder> {

    public Context mContext;
    public List<ParkInfoBean> mList;

    public interface OnClickDetailListener{
        void onClickDetail(int position);
    }

    public HomeParkAdapter(Context context, List<ParkInfoBean> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was constructed with a null list.
        return mList.size();
    }

    public void setOnClickDetailListener(OnClickDetailListener listener){
        onClickDetailListener = listener;
    }

    public OnClickDetailListener onClickDetailListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 绑定控件，初始化数据
        holder.tvItemParkName.setText(mList.get(position).getName());
        // Each field fetches the entry again with mList.get(position). A position past the end of
        // the list throws IndexOutOfBoundsException.
        holder.tvParkPayInfo.setText(mList.get(position).getPayInfo());
        holder.tvParkRestNumber.setText(mList.get(position).getRest());
    }

    @NonNull
    @Override
    public HomeParkAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated against the parent but not attached, so the parent's layout params apply and
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_park_info, viewGroup, false);
        return new HomeParkAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_park_name)
        public TextView tvItemParkName;
        @BindView(R.id.tv_park_pay_info)
        public TextView tvParkPayInfo;
        @BindView(R.id.tv_park_rest_number)
        public TextView tvParkRestNumber;
        @BindView(R.id.ll_item_park_navigation)
        public LinearLayout llItemParkNavigation;

        /**
         * Views are looked up once per holder here. Recycled holders keep these references, which
         * is why onBindViewHolder only sets text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
