/*
 * Binding class for a guide page holder that fills its image and text fields from an inflated item
 * view. unbind clears both fields once.
 */
package com.bravofen.sh.app.module.guide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class GuidePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GuidePageAdapter.ViewHolder target;

  @UiThread
  public GuidePageAdapter$ViewHolder_ViewBinding(GuidePageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so item_guide_page must
    // contain both.
    target.ivGuidePage = Utils.findRequiredViewAsType(source, R.id.iv_guide_page, "field 'ivGuidePage'", ImageView.class);
    target.tvGuidePage = Utils.findRequiredViewAsType(source, R.id.tv_guide_page, "field 'tvGuidePage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageAdapter.ViewHolder target = this.target;
    // The target is nulled first, so any later unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuidePage = null;
    target.tvGuidePage = null;
  }
}
