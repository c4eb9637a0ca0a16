/*
 * Shows a list of image strings in a RecyclerView, one picture per row, loaded through Glide
 * either from decoded inline base64 bytes or from the string as given. onCreateViewHolder inflates
 * the row layout, and the ViewHolder binds its two ImageViews through ButterKnife.
 * onBindViewHolder then shows either the picture or a placeholder, depending on whether the string
 * is empty. Row taps are passed by position to an optional OnClickDetailListener, which can be set
 * at any time because it is read on each click.
 */
package com.bravofen.sh.app.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import lib.common.utils.text.TextCheck;
import com.donkingliang.imageselector.utils.VersionUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    /**
     * Backing list held by reference; getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    public List<String> mList;
    public Context mContext;
    public OnClickDetailListener onClickDetailListener;
    public boolean isAndroidQ = VersionUtils.isAndroidQ();

    public interface OnClickDetailListener {
        void onClickDetail(int position);
    }

    public ImageAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 检查是否是base64图片
     */
    public static boolean isBase64Img(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return false;
        }
        // Only these three exact prefixes count; for example a string starting
        // "data:image/jpeg;base64," fails this check and is handed to Glide as a plain path in
        // onBindViewHolder.
        return base64.startsWith("data:image/png;base64,") || base64.startsWith("data:image/*;base64,") || base64.startsWith("data:image/jpg;base64,");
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
        String path = mList.get(position);
        if (TextCheck.isNotEmpty(path)) {
            if (isBase64Img(path)) {
                // Takes the text after the first comma of the data URI, so
                // "data:image/png;base64,XYZ" yields the payload "XYZ" for decoding.
                String base64Imgdata = path.split(",")[1];
                byte[] data = Base64.decode(base64Imgdata, Base64.DEFAULT);
                Glide.with(mContext).load(data).centerCrop().into(holder.ivYanField);
                holder.ivYanField.setVisibility(View.VISIBLE);
                holder.ivYanFieldPlaceHolder.setVisibility(View.GONE);
            } else {
                Glide.with(mContext).load(path).centerCrop().into(holder.ivYanField);
                holder.ivYanField.setVisibility(View.VISIBLE);
                holder.ivYanFieldPlaceHolder.setVisibility(View.GONE);
            }
        } else {
            // Empty strings hide the image view and show the placeholder, so a recycled row does
            // not keep the previous row's picture visible.
            holder.ivYanField.setVisibility(View.GONE);
            holder.ivYanFieldPlaceHolder.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so while none is set, taps do nothing.
                if (onClickDetailListener != null) {
                    onClickDetailListener.onClickDetail(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yan_field_image, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_yan_field)
        public ImageView ivYanField;
        @BindView(R.id.iv_yan_field_placeholder)
        public ImageView ivYanFieldPlaceHolder;
        public View contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
