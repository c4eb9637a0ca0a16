/*
 * Looks up the title and tab bar of LongBorrowCreateSuccessActivity and sends back and complete
 * clicks to onViewClicked. unbind clears the fields and listeners again. The one-argument
 * constructor needs the content view set already, because its lookups start from the decor view.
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

/**
 * Binds the title and tab bar, and routes back and complete clicks to onViewClicked.
 */
public class LongBorrowCreateSuccessActivity_ViewBinding implements Unbinder {
  public LongBorrowCreateSuccessActivity target;

  public View ivBackView;

  public View btnCompleteView;

  @UiThread
  public LongBorrowCreateSuccessActivity_ViewBinding(LongBorrowCreateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongBorrowCreateSuccessActivity_ViewBinding(final LongBorrowCreateSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    // The back view is bound only for its click. It is kept in ivBackView purely so the listener
    // can be detached later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The complete button follows the same pattern, and its debounced listener blocks a rapid
    // second tap from calling onComplete twice.
    view = Utils.findRequiredView(source, R.id.btn_long_borrow_create_success_complete, "method 'onViewClicked'");
    btnCompleteView = view;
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
    LongBorrowCreateSuccessActivity target = this.target;
    // A second call fails because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.rlTabBar = null;

    // Detaching both listeners removes the views' references back to the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
