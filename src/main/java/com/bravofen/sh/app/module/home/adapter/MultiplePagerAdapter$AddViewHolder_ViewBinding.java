/*
 * Binds the add-car card's clickable layout to MultiplePagerAdapter.AddViewHolder.llHomeAddCar and
 * clears it on unbind. The constructor fails if the layout lacks that id as a LinearLayout, and a
 * second unbind throws because target is nulled first.
 */
package com.bravofen.sh.app.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class MultiplePagerAdapter$AddViewHolder_ViewBinding implements Unbinder {
  public MultiplePagerAdapter.AddViewHolder target;

  @UiThread
  public MultiplePagerAdapter$AddViewHolder_ViewBinding(MultiplePagerAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    target.llHomeAddCar = Utils.findRequiredViewAsType(source, R.id.ll_home_add_car, "field 'llHomeAddCar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplePagerAdapter.AddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so a repeated unbind fails at the check above.
    this.target = null;

    target.llHomeAddCar = null;
  }
}
