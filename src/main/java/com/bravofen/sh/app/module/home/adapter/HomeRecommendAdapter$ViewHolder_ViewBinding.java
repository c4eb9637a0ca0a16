/*
 * Binds the nine views of a recommended-park row to the public fields of
 * HomeRecommendAdapter.ViewHolder and clears them again. The constructor stores the holder and
 * then looks up each view in source by id and expected class. unbind must run at most once: it
 * nulls target before it clears the fields, so a second call hits the null check and throws.
 */
package com.bravofen.sh.app.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class HomeRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  public HomeRecommendAdapter.ViewHolder target;

  @UiThread
  public HomeRecommendAdapter$ViewHolder_ViewBinding(HomeRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if source has no view with this id or the view
    // is not of the given class, and the quoted field description goes into that error message.
    target.ivHomeRecommendHeader = Utils.findRequiredViewAsType(source, R.id.iv_home_recommend_header, "field 'ivHomeRecommendHeader'", ImageView.class);
    target.tvHomeRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend_title, "field 'tvHomeRecommendTitle'", TextView.class);
    target.tvHomeRecommendRest = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend_rest, "field 'tvHomeRecommendRest'", TextView.class);
    target.tvHomeRecommendPay = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend_pay, "field 'tvHomeRecommendPay'", TextView.class);
    target.tvHomeRecommendDistance = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend_distance, "field 'tvHomeRecommendDistance'", TextView.class);
    target.tvHomeRecommendMoney = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend_money, "field 'tvHomeRecommendMoney'", TextView.class);
    target.tvHomeRecommendInvoice = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend_invoice, "field 'tvHomeRecommendInvoice'", TextView.class);
    target.tvHomeRecommendPayOnline = Utils.findRequiredViewAsType(source, R.id.tv_home_recommend_pay_online, "field 'tvHomeRecommendPayOnline'", TextView.class);
    target.ivHomeRecommendGuide = Utils.findRequiredViewAsType(source, R.id.iv_home_recommend_guide, "field 'ivHomeRecommendGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above instead of
    // silently clearing twice.
    this.target = null;

    target.ivHomeRecommendHeader = null;
    target.tvHomeRecommendTitle = null;
    target.tvHomeRecommendRest = null;
    target.tvHomeRecommendPay = null;
    target.tvHomeRecommendDistance = null;
    target.tvHomeRecommendMoney = null;
    target.tvHomeRecommendInvoice = null;
    target.tvHomeRecommendPayOnline = null;
    target.ivHomeRecommendGuide = null;
  }
}
