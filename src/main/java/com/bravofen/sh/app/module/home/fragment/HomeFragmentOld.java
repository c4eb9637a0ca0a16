/*
 * Declares ten view fields annotated for ButterKnife and no methods. It inflates no layout of its
 * own and never runs a binding itself, so the fields stay null unless some other code binds them.
 */
package com.bravofen.sh.app.module.home.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.MapView;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.view.MyGridView;
import com.youth.banner.Banner;

/**
 * 旧版首页：只留 HomeFragmentOld_ViewBinding 绑定的视图字段，没有地方使用它。
 */
public class HomeFragmentOld extends Fragment {
    /**
     * ButterKnife needs these fields to be non-private so that a generated binding can assign them
     * directly.
     */
    @BindView(R.id.tv_home_city)
    public TextView tvHomeCity;
    @BindView(R.id.iv_home_weather)
    public ImageView ivHomeWeather;
    @BindView(R.id.tv_home_temperature)
    public TextView tvHomeTemperature;
    @BindView(R.id.banner_home_top)
    public Banner bannerHomeTop;
    @BindView(R.id.mgv_home_operate)
    public MyGridView mgvHomeOperate;
    @BindView(R.id.tv_near_park_number)
    public TextView tvNearParkNumber;
    @BindView(R.id.mv_home)
    public MapView mvHome;
    @BindView(R.id.rv_home_park)
    public RecyclerView rvHomePark;
    @BindView(R.id.ll_home_top)
    public LinearLayout llHomeTop;
    @BindView(R.id.ll_home_content)
    public LinearLayout llHomeContent;
}
