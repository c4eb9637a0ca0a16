/*
 * Binds the car number and car type TextViews of a car card to MultiplePagerAdapter.ViewHolder and
 * clears both on unbind. The lookups throw when either id is missing or is not a TextView. Because
 * target is nulled before the fields, a second unbind fails with IllegalStateException.
 */
package com.bravofen.sh.app.module.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class MultiplePagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MultiplePagerAdapter.ViewHolder target;

  @UiThread
  public MultiplePagerAdapter$ViewHolder_ViewBinding(MultiplePagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHomeCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_home_car_number, "field 'tvHomeCarNumber'", TextView.class);
    target.tvHomeCarType = Utils.findRequiredViewAsType(source, R.id.tv_home_car_type, "field 'tvHomeCarType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplePagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind is caught by the check above.
    this.target = null;

    target.tvHomeCarNumber = null;
    target.tvHomeCarType = null;
  }
}
