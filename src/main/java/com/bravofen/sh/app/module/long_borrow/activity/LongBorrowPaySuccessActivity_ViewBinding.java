/*
 * Connects the success screen's three fields and two click targets to the views under a root view,
 * and disconnects them on unbind. The back icon and the complete button each get a debouncing
 * listener that calls the activity's onViewClicked. The binder keeps those two views only to
 * remove their listeners later, and it throws if unbind runs twice.
 */
package com.bravofen.sh.app.module.long_borrow.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class LongBorrowPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means bindings are already gone.
   */
  public LongBorrowPaySuccessActivity target;

  public View ivBackView;

  public View btnLongBorrowPaySuccessCompleteView;

  @UiThread
  public LongBorrowPaySuccessActivity_ViewBinding(LongBorrowPaySuccessActivity target) {
    // Looks up views from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongBorrowPaySuccessActivity_ViewBinding(final LongBorrowPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type throws here, and the quoted description names the field in
    // the error.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.tvLongBorrowPaySuccessRemark = Utils.findRequiredViewAsType(source, R.id.tv_long_borrow_pay_success_remark, "field 'tvLongBorrowPaySuccessRemark'", TextView.class);
    // Neither click target has an activity field, so these binder references are the only way
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debouncing keeps a fast double tap from posting the refresh event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_long_borrow_pay_success_complete, "method 'onViewClicked'");
    btnLongBorrowPaySuccessCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear target first and still null the activity's fields.
    LongBorrowPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.rlTabBar = null;
    target.tvLongBorrowPaySuccessRemark = null;

    // Removing each listener before dropping the view reference stops the view from keeping the
    // activity alive through the listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLongBorrowPaySuccessCompleteView.setOnClickListener(null);
    btnLongBorrowPaySuccessCompleteView = null;
  }
}
