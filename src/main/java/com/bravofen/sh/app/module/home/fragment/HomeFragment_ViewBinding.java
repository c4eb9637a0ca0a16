/*
 * Binds a HomeFragment to views found under a root view. Most views are only stored in fragment
 * fields, while three also get debounced click listeners that forward the clicked view to
 * target.onViewClicked. The clickable views are also kept in fields of this binding so that unbind
 * can detach their listeners. Unbind nulls the fragment fields and these references, and a second
 * call throws.
 */
package com.bravofen.sh.app.module.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.view.MyGridView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; it is null after unbind.
   */
  public View llHomeSearchView;

  public View rlHomeUnDoneView;

  public View llHomeAroundView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.tvHomeCity = Utils.findRequiredViewAsType(source, R.id.tv_home_city, "field 'tvHomeCity'", TextView.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_home_address, "field 'etHomeAddress'", TextView.class);
    target.mgvHomeOperate = Utils.findRequiredViewAsType(source, R.id.mgv_home_operate, "field 'mgvHomeOperate'", MyGridView.class);
    target.tvNearParkNumber = Utils.findRequiredViewAsType(source, R.id.tv_near_park_number, "field 'tvNearParkNumber'", TextView.class);
    target.mvHome = Utils.findRequiredViewAsType(source, R.id.mv_home, "field 'mvHome'", TextureMapView.class);
    // The variable is reused for all three clickable lookups. findRequiredView returns the raw
    // View so it can get a listener and be stored here, and castView then checks its type before
    // it is assigned to the fragment field.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch' and method 'onViewClicked'");
    target.llHomeSearch = Utils.castView(view, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    llHomeSearchView = view;
    // The DebouncingOnClickListener passes a click to doClick and ignores further clicks until its
    // re-enable post runs on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vpCarManage = Utils.findRequiredViewAsType(source, R.id.vp_car_manage, "field 'vpCarManage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_home_un_done, "field 'rlHomeUnDone' and method 'onViewClicked'");
    target.rlHomeUnDone = Utils.castView(view, R.id.rl_home_un_done, "field 'rlHomeUnDone'", RelativeLayout.class);
    rlHomeUnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHomeUnDone = Utils.findRequiredViewAsType(source, R.id.tv_home_un_done, "field 'tvHomeUnDone'", TextView.class);
    target.tvHomeRecommend = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend, "field 'tvHomeRecommend'", TextView.class);
    target.rvHomeRecommend = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend, "field 'rvHomeRecommend'", RecyclerView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.llBannerHome = Utils.findRequiredViewAsType(source, R.id.ll_banner_home, "field 'llBannerHome'", LinearLayout.class);
    // ll_home_around has no fragment field; only its click handler is bound, so this binding holds
    // the only stored reference to that view.
    view = Utils.findRequiredView(source, R.id.ll_home_around, "method 'onViewClicked'");
    llHomeAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise reach the listener removal below
    // with fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeCity = null;
    target.llHome = null;
    target.etHomeAddress = null;
    target.mgvHomeOperate = null;
    target.tvNearParkNumber = null;
    target.mvHome = null;
    target.llHomeSearch = null;
    target.vpCarManage = null;
    target.rlHomeUnDone = null;
    target.tvHomeUnDone = null;
    target.tvHomeRecommend = null;
    target.rvHomeRecommend = null;
    target.bannerHome = null;
    target.llBannerHome = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the fragment
    // reachable from the view tree; detaching them and dropping the view references breaks that
    // link.
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
    rlHomeUnDoneView.setOnClickListener(null);
    rlHomeUnDoneView = null;
    llHomeAroundView.setOnClickListener(null);
    llHomeAroundView = null;
  }
}
