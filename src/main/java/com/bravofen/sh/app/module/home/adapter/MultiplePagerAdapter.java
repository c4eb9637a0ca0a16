/*
 * Shows the user's cars as ViewPager cards, with a trailing entry that has no car number shown as
 * an add-car card. instantiateItem inflates one of two layouts, binds it through a throwaway
 * holder, adds it to the container and returns the view itself as the page key. isViewFromObject
 * and destroyItem rely on that key being the view. getPageWidth shows one, two or three cards at
 * once, and getItemPosition forces every page to be rebuilt after notifyDataSetChanged.
 */
package com.bravofen.sh.app.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import lib.common.utils.text.TextCheck;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.car_manager.bean.CarBean;

import java.util.List;

public class MultiplePagerAdapter extends PagerAdapter {

    public LayoutInflater layoutInflater;
    public Context mContext;
    /**
     * Caller's list kept by reference; getCount and every page read it directly, so it must not be
     * null.
     */
    public List<CarBean.CollBodyBean> mList;

    public interface OnClickAddCarListener {
        void onClickAddCar();
    }

    /**
     * Optional; taps on the add-car card do nothing while it is null.
     */
    public MultiplePagerAdapter.OnClickAddCarListener onClickAddCarListener;

    public MultiplePagerAdapter(Context context, List<CarBean.CollBodyBean> list) {
        mContext = context;
        mList = list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem.
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    //页面的宽度系数
    @Override
    public float getPageWidth(int position) {
        CarBean.CollBodyBean bean = mList.get(position);
        // The width fraction sets how many cards share the screen: one car fills it, two get half
        // each, and three or more get a third each, so three are visible at a time.
        if (mList.size() == 1) {
            return 1f;
        } else {
            if (mList.size() == 2) {
                return 0.5f;
            } else {
                return 0.33333333333333333f;
            }
        }
    }

    //返回的是object,  新建一个Object,   实际上,这就是viewpager的viewTag,用于记录和判断目前的view和添加到container中的view,   两者之间的对应关系
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CarBean.CollBodyBean bean = mList.get(position);

        View view;

        // Only the last position can become the add-car card, and only when TextCheck.isEmpty
        // accepts its car number.
        if (position == mList.size() - 1 && TextCheck.isEmpty(bean.getCarNum())) {
            view = layoutInflater.inflate(R.layout.item_home_car_add, null);
            AddViewHolder holder = new AddViewHolder(view);

            holder.llHomeAddCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickAddCarListener != null) {
                        onClickAddCarListener.onClickAddCar();
                    }
                }
            });
        } else {
            view = layoutInflater.inflate(R.layout.item_home_car_manage, null);
            ViewHolder holder = new ViewHolder(view);

            String carNum = "";
            if (TextCheck.isNotEmpty(bean.getCarNum())) {
                // Masks the plate by keeping the first two characters and everything from index 5
                // on: "AB12345" becomes "A B***45". The plate needs at least five characters, or
                // substring throws.
                carNum = bean.getCarNum().substring(0, 1) + " " + bean.getCarNum().substring(1, 2) + "***" + bean.getCarNum().substring(5);
            }
            holder.tvHomeCarNumber.setText(carNum);
            // energyType 1 gets the new-energy label on a green background, and any other value
            // gets the fuel label on blue.
            holder.tvHomeCarType.setText(bean.getEnergyType() == 1 ? "新能源车" : "燃油车");
            if (bean.getEnergyType() == 1) {
                holder.tvHomeCarType.setBackgroundResource(R.drawable.corner_light_green_2_bg);
            } else {
                holder.tvHomeCarType.setBackgroundResource(R.drawable.corner_light_blue_2_bg);
            }
        }

        // ViewPager expects instantiateItem to add the page itself; the same view is then returned
        // as the key.
        container.addView(view);

        return view;
    }

    public void setOnClickAddCarListener(MultiplePagerAdapter.OnClickAddCarListener listener) {
        onClickAddCarListener = listener;
    }

    @Override
    public int getItemPosition(Object object) {//防止notifyDataSetChanged后界面不刷新
        // POSITION_NONE makes ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, so a card switching between add-car and car layouts is redrawn.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == (object);
    }

    /**
     * Built only inside instantiateItem and not stored; the click listener it sets outlives it by
     * capturing the adapter.
     */
    public static class AddViewHolder {
        @BindView(R.id.ll_home_add_car)
        public LinearLayout llHomeAddCar;

        public AddViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolder {
        @BindView(R.id.tv_home_car_number)
        public TextView tvHomeCarNumber;
        @BindView(R.id.tv_home_car_type)
        public TextView tvHomeCarType;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
