/*
 * Supplies banner pages for the youth banner library from a list of BannerDataBean. onCreateHolder
 * builds each page in code as a center-cropped RoundImageView that fills the page, with no layout
 * inflation. onBindView then loads the bean's pic into that view with Glide, using the context
 * given at construction.
 */
package com.bravofen.sh.app.module.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bravofen.sh.app.module.home.bean.BannerDataBean;
import com.bravofen.sh.app.view.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerDataBean, ImageAdapter.BannerViewHolder> {

    public Context mContext;

    public ImageAdapter(Context context, List<BannerDataBean> mDatas) {
        super(mDatas);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built from the parent's context and given MATCH_PARENT params so each page
        // fills the banner.
        RoundImageView imageView = new RoundImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(0);
        imageView.setType(RoundImageView.TYPE_ROUND);
        return new ImageAdapter.BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerDataBean data, int position, int size) {

        // Glide.with(mContext) ties the image request to the lifecycle of the context passed to
        // the constructor, not to the page view.
        Glide.with(mContext).load(data.getPic()).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to the adapter; it only
     * exposes the page's ImageView.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
