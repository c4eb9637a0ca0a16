/*
 * Fills the two view fields of a HomeFuncAdapter.ViewHolder from one cell view, and clears them
 * again on unbind.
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

/**
 * Looks up the icon and the name of one item_home_func cell.
 */
public class HomeFuncAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeFuncAdapter.ViewHolder target;

  @UiThread
  public HomeFuncAdapter$ViewHolder_ViewBinding(HomeFuncAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails at bind time rather than at first use.
    target.ivHomeFunc = Utils.findRequiredViewAsType(source, R.id.iv_home_func, "field 'ivHomeFunc'", ImageView.class);
    target.tvHomeFunc = Utils.findRequiredViewAsType(source, R.id.tv_home_func, "field 'tvHomeFunc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFuncAdapter.ViewHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeFunc = null;
    target.tvHomeFunc = null;
  }
}
