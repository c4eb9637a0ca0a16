/*
 * Binds a HomeFragmentOld instance to views found under a root view, storing each one in a field
 * of the fragment, and clears those fields again on unbind. The constructor must run on the UI
 * thread before the fragment reads any of these fields. After unbind they are all null, and unbind
 * can succeed only once per binding.
 */
package com.bravofen.sh.app.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.view.MyGridView;
import com.youth.banner.Banner;

public class HomeFragmentOld_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while it is bound; unbind sets it to null so that a second unbind call can
   * be detected.
   */
  public HomeFragmentOld target;

  @UiThread
  public HomeFragmentOld_ViewBinding(HomeFragmentOld target, View source) {
    this.target = target;

    // Each lookup uses Utils.findRequiredViewAsType, which throws if the id is missing from source
    // or the view is not of the given class; the quoted string names the field in that error.
    target.tvHomeCity = Utils.findRequiredViewAsType(source, R.id.tv_home_city, "field 'tvHomeCity'", TextView.class);
    target.ivHomeWeather = Utils.findRequiredViewAsType(source, R.id.iv_home_weather, "field 'ivHomeWeather'", ImageView.class);
    target.tvHomeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_home_temperature, "field 'tvHomeTemperature'", TextView.class);
    target.bannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'bannerHomeTop'", Banner.class);
    target.mgvHomeOperate = Utils.findRequiredViewAsType(source, R.id.mgv_home_operate, "field 'mgvHomeOperate'", MyGridView.class);
    target.tvNearParkNumber = Utils.findRequiredViewAsType(source, R.id.tv_near_park_number, "field 'tvNearParkNumber'", TextView.class);
    target.mvHome = Utils.findRequiredViewAsType(source, R.id.mv_home, "field 'mvHome'", MapView.class);
    target.rvHomePark = Utils.findRequiredViewAsType(source, R.id.rv_home_park, "field 'rvHomePark'", RecyclerView.class);
    target.llHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'llHomeTop'", LinearLayout.class);
    target.llHomeContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'llHomeContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentOld target = this.target;
    // A repeated call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references into the view tree, so the fragment no
    // longer holds views that belong to a destroyed layout.
    target.tvHomeCity = null;
    target.ivHomeWeather = null;
    target.tvHomeTemperature = null;
    target.bannerHomeTop = null;
    target.mgvHomeOperate = null;
    target.tvNearParkNumber = null;
    target.mvHome = null;
    target.rvHomePark = null;
    target.llHomeTop = null;
    target.llHomeContent = null;
  }
}
