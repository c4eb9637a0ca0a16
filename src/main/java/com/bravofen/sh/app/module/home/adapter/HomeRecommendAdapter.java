/*
 * Fills a RecyclerView with recommended parks. onCreateViewHolder inflates item_home_recommend,
 * and ViewHolder binds its views through Butter Knife. onBindViewHolder then copies name, amount,
 * free spaces, place, distance and payment badges from the bean at that position. A tap on the
 * guide icon reports the position to an optional OnClickDetailListener, and a tap anywhere on the
 * row opens ParkDetailActivity. mList is the caller's list, so item count and binding always read
 * its current contents.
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
import com.bravofen.sh.app.module.home.bean.HomeRecommendParkBean;
import com.bravofen.sh.app.module.park_detail.activity.ParkDetailActivity;

import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Kept by reference, so changes the caller makes show up after a notify call; it must not be
     * null, since getItemCount calls size on it.
     */
    public List<HomeRecommendParkBean.BodyBean.ChildrenBean> mList;

    public interface OnClickDetailListener {
        void onClickDetail(int position);
    }

    /**
     * May stay null; guide-icon taps are then ignored.
     */
    public OnClickDetailListener onClickDetailListener;

    public HomeRecommendAdapter(Context context, List<HomeRecommendParkBean.BodyBean.ChildrenBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnClickDetailListener(OnClickDetailListener listener) {
        onClickDetailListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HomeRecommendParkBean.BodyBean.ChildrenBean bean = mList.get(position);

        holder.tvHomeRecommendTitle.setText(bean.getName());
        holder.tvHomeRecommendMoney.setText(bean.getAmt());
        // Spaces are joined with a fixed suffix by string concatenation, so a null value would
        // show as "null".
        holder.tvHomeRecommendRest.setText(bean.getSpaces() + "剩余");
        // Shows "-" whenever TextCheck.isNotEmpty rejects the place.
        holder.tvHomeRecommendPay.setText(TextCheck.isNotEmpty(bean.getPlace()) ? bean.getPlace() : "-");

        //距离
        String distance = "-";
        // Distance arrives as a numeric string in meters and is shown in kilometers only above
        // 1000: "1500" gives 1.5 and "距1.5千米", "1000" gives "距1000.0米", and "800" gives "距800.0米",
        // because float concatenation keeps the ".0". A non-numeric string makes Float.valueOf
        // throw NumberFormatException.
        if (TextCheck.isNotEmpty(bean.getDistance())) {
            float meters = Float.valueOf(bean.getDistance());
            if (meters > 1000) {
                distance = "距" + meters / 1000 + "千米";
            } else {
                distance = "距" + meters + "米";
            }
        }
        holder.tvHomeRecommendDistance.setText(distance);

        //电子发票
        if (bean.getElepay() == 1) {
            holder.tvHomeRecommendInvoice.setVisibility(View.GONE);
            holder.tvHomeRecommendPayOnline.setVisibility(View.VISIBLE);
        } else {
            holder.tvHomeRecommendInvoice.setVisibility(View.GONE);
            holder.tvHomeRecommendPayOnline.setVisibility(View.GONE);
        }

        holder.ivHomeRecommendGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDetailListener != null) {
                    // Reports the position captured when this row was bound.
                    onClickDetailListener.onClickDetail(position);
                }
            }
        });

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry code and name as given, and lat and lng as strings made by
                // concatenating with "".
                Intent intent = new Intent(mContext, ParkDetailActivity.class);
                intent.putExtra("code", bean.getCode());
                intent.putExtra("lat", bean.getLat() + "");
                intent.putExtra("lng", bean.getLng() + "");
                intent.putExtra("name", bean.getName());
                mContext.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent lets the row's layout params resolve, and attachToRoot false leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_home_recommend_header)
        public ImageView ivHomeRecommendHeader;
        @BindView(R.id.tv_home_recommend_title)
        public TextView tvHomeRecommendTitle;
        @BindView(R.id.tv_home_recommend_rest)
        public TextView tvHomeRecommendRest;
        @BindView(R.id.tv_home_recommend_pay)
        public TextView tvHomeRecommendPay;
        @BindView(R.id.tv_home_recommend_distance)
        public TextView tvHomeRecommendDistance;
        @BindView(R.id.tv_home_recommend_money)
        public TextView tvHomeRecommendMoney;
        @BindView(R.id.tv_home_recommend_invoice)
        public TextView tvHomeRecommendInvoice;
        @BindView(R.id.tv_home_recommend_pay_online)
        public TextView tvHomeRecommendPayOnline;
        @BindView(R.id.iv_home_recommend_guide)
        public ImageView ivHomeRecommendGuide;

        /**
         * The whole row view, used as the tap target that opens the detail screen.
         */
        public View contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, contentView);
        }
    }
}
