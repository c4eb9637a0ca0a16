/*
 * Supplies grid cells from a list of HomeFuncBean, and each cell shows the bean's drawable and
 * name from item_home_func. getView reuses recycled cells through a ViewHolder stored as the
 * view's tag, and ButterKnife fills the holder's two fields. The adapter keeps a reference to the
 * caller's list, not a copy, so each call reads the list as it is at that moment.
 */
package com.bravofen.sh.app.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.HomeFuncBean;

import java.util.List;

/**
 * 功能宫格：每项显示图标与名称。持有调用方的列表，点击由宫格的 OnItemClickListener 按位置处理。
 */
public class HomeFuncAdapter extends BaseAdapter {

    public Context mContext;
    public List<HomeFuncBean> mList;

    public HomeFuncAdapter(Context context, List<HomeFuncBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent and false gives the cell the grid's layout params without
            // attaching it, because the grid adds the returned view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_func, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is kept as the tag, so a recycled view skips the view lookups on later
            // calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeFuncBean bean = mList.get(position);
        holder.ivHomeFunc.setImageResource(bean.getResId());
        holder.tvHomeFunc.setText(bean.getName());
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.iv_home_func)
        public ImageView ivHomeFunc;
        @BindView(R.id.tv_home_func)
        public TextView tvHomeFunc;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
