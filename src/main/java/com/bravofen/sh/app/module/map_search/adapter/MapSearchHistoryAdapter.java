/*
 * Shows a list of search entries as rows of name and address, and reports row taps to an optional
 * listener by position. The adapter reads the list it was given directly, so changes to that list
 * show after the owner notifies the adapter. Each row holder binds its text views once when it is
 * created, and onBindViewHolder only refills text and the tap handler.
 */
package com.bravofen.sh.app.module.map_search.adapter;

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
import com.bravofen.sh.app.module.map_search.bean.MapSearchBean;

import java.util.List;

/**
 * 类简述：搜索历史列表适配器
 */
public class MapSearchHistoryAdapter extends RecyclerView.Adapter<MapSearchHistoryAdapter.ViewHolder> {
    //上下文环境
    public Context mContext;
    //数据
    public List<MapSearchBean.ItemBean> mList;
    //点击详情接口
    public OnClickDetailListener onClickDetailListener;


    /**
     * Keeps the caller's list reference rather than a copy. The list must not be null, since
     * getItemCount calls size on it.
     */
    public MapSearchHistoryAdapter(Context mContext, List<MapSearchBean.ItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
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

        holder.tvSearchName.setText(mList.get(position).getName());
        holder.tvSearchAddress.setText(mList.get(position).getAddress());

        // The click handler is replaced on every bind and captures the position from that bind.
        // After items are inserted or removed without a rebind, a tap reports the old index.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are ignored until a listener is set. The listener field is read at tap
                // time, so it can be set after binding.
                if (onClickDetailListener != null) {
                    onClickDetailListener.onClickDetail(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public MapSearchHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, parent, false);
        return new ViewHolder(view);
    }


    /**
     * 类简述：点击详情接口
     */
    public interface OnClickDetailListener {
        void onClickDetail(int position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_name)
        public TextView tvSearchName;
        @BindView(R.id.tv_search_address)
        public TextView tvSearchAddress;

        /**
         * The whole row view, used as the tap target so a tap anywhere on the row counts.
         */
        public View contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
