/*
 * Renders each car in a list as one row showing the plate with its middle masked, an energy-type
 * badge and the approval status text. The adapter reads straight from the list given to its
 * constructor, so the row count and contents follow whatever that list holds when RecyclerView
 * next binds. Rows are inflated from item_car_manage_list, and the ViewHolder constructor resolves
 * their child views, so onBindViewHolder can use the holder fields directly.
 */
package com.bravofen.sh.app.module.car_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import lib.common.utils.text.TextCheck;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.car_manager.bean.CarBean;

import java.util.List;

public class CarManageAdapter extends RecyclerView.Adapter<CarManageAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Stored by reference, not copied. getItemCount and onBindViewHolder read it on every call.
     */
    public List<CarBean.CollBodyBean> mList;
    public OnClickDetailListener onClickDetailListener;
    public CarManageAdapter(Context context, List<CarBean.CollBodyBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnClickDetailListener(OnClickDetailListener onClickDetailListener) {
        this.onClickDetailListener = onClickDetailListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CarBean.CollBodyBean collBodyBean = mList.get(position);

        // 车牌号中间部分以***遮挡
        String carNum = "";
        // When TextCheck.isNotEmpty rejects the plate, the text stays blank. Otherwise the first
        // two characters are kept with a space between them, the characters at index 2 to 4 become
        // ***, and everything from index 5 is kept. For example, ABCDEFG becomes A B***FG.
        // substring(5) needs the plate to have at least five characters.
        if(TextCheck.isNotEmpty(collBodyBean.getCarNum())){
            carNum = collBodyBean.getCarNum().substring(0,1)+" "+collBodyBean.getCarNum().substring(1,2) + "***"+collBodyBean.getCarNum().substring(5);
        }
        holder.tvCarNumber.setText(carNum);

        // Energy type 1 gets the new-energy label and the green badge. Every other value gets the
        // fuel label and the blue badge.
        holder.tvCarType.setText(collBodyBean.getEnergyType() == 1 ? "新能源车" : "燃油车");
        if(collBodyBean.getEnergyType() == 1){
            holder.tvCarType.setBackgroundResource(R.drawable.corner_light_green_2_bg);
            holder.tvCarType.setTextColor(ContextCompat.getColor(mContext,R.color.car_type_new_resource));
        }else {
            holder.tvCarType.setBackgroundResource(R.drawable.corner_light_blue_2_bg);
            holder.tvCarType.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_blue_light));
        }

        // Each branch sets the colour, the text and the edit icon's visibility, because recycled
        // holders would otherwise keep the previous row's state. The edit icon is hidden for every
        // status, and an unknown status shows empty text.
        switch (collBodyBean.getApprovalStatus()) {
            case 0: //未审核
                holder.tvCarApproveStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_red_color));
                holder.tvCarApproveStatus.setText("未审核");
                holder.ivCarEdit.setVisibility(View.GONE);
                break;
            case 1: //已审核
                holder.tvCarApproveStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c69));
                holder.tvCarApproveStatus.setText("已审核");
                holder.ivCarEdit.setVisibility(View.GONE);
                break;
            case 2: //审核不通过
                holder.tvCarApproveStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_red_color));
                holder.tvCarApproveStatus.setText("审核未通过");
                holder.ivCarEdit.setVisibility(View.GONE);
                break;
            default:
                holder.tvCarApproveStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c69));
                holder.tvCarApproveStatus.setText("");
                holder.ivCarEdit.setVisibility(View.GONE);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params apply while
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_car_manage_list, parent, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_number)
        public TextView tvCarNumber;
        @BindView(R.id.tv_car_type)
        public TextView tvCarType;
        @BindView(R.id.tv_car_approve_status)
        public TextView tvCarApproveStatus;
        @BindView(R.id.iv_car_edit)
        public ImageView ivCarEdit;

        public View contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.contentView = itemView;
            // This fills the four annotated fields from itemView, so they are ready before any
            // bind.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callback that receives an adapter position. The adapter stores one through
     * setOnClickDetailListener.
     */
    public interface OnClickDetailListener {
        void onClickDetail(int position);
    }
}
