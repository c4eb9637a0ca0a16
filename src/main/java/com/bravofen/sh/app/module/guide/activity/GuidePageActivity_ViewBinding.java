/*
 * Binding class for GuidePageActivity that looks up the pager by id and stores it in the
 * activity's vpGuidePage field. unbind nulls that field and drops the activity reference.
 */
package com.bravofen.sh.app.module.guide.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  public GuidePageActivity target;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    // Uses the window's decor view as the search root, so the lookup covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a ViewPager.
    target.vpGuidePage = Utils.findRequiredViewAsType(source, R.id.vp_guide_page, "field 'vpGuidePage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuidePage = null;
  }
}
