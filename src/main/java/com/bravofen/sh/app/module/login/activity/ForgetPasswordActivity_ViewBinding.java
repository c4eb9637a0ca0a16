/*
 * Binds ForgetPasswordActivity's annotated fields and click handler in ButterKnife style. Each
 * view is looked up by id under a root view, cast to its field type and stored on the activity.
 * For clickable ids a debouncing listener forwards to onViewClicked, and the view is also kept
 * here so unbind can detach it. A missing id or wrong view type throws at bind time with the
 * description string. unbind clears everything once; a second call throws.
 */
package com.bravofen.sh.app.module.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  public ForgetPasswordActivity target;

  public View tvRegisterSendCodeView;

  public View tvRegisterHaveAccountView;

  public View tvRegisterSubmitView;

  public View ivBackView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The window's decor view is the lookup root, so this must run after setContentView or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.etRegisterAccount = Utils.findRequiredViewAsType(source, R.id.et_register_account, "field 'etRegisterAccount'", EditText.class);
    // Views that are both a field and a click target are found once as plain View, then cast, so
    // the same reference gets the field, the listener and the unbind slot.
    view = Utils.findRequiredView(source, R.id.tv_register_send_code, "field 'tvRegisterSendCode' and method 'onViewClicked'");
    target.tvRegisterSendCode = Utils.castView(view, R.id.tv_register_send_code, "field 'tvRegisterSendCode'", TextView.class);
    tvRegisterSendCodeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.etRegisterRePassword = Utils.findRequiredViewAsType(source, R.id.et_register_re_password, "field 'etRegisterRePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_have_account, "field 'tvRegisterHaveAccount' and method 'onViewClicked'");
    target.tvRegisterHaveAccount = Utils.castView(view, R.id.tv_register_have_account, "field 'tvRegisterHaveAccount'", TextView.class);
    tvRegisterHaveAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_submit, "field 'tvRegisterSubmit' and method 'onViewClicked'");
    target.tvRegisterSubmit = Utils.castView(view, R.id.tv_register_submit, "field 'tvRegisterSubmit'", TextView.class);
    tvRegisterSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back arrow has no field on the activity, only the click method, so it is not cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    ForgetPasswordActivity target = this.target;
    // target doubles as the bound marker: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.rlTabBar = null;
    target.etRegisterAccount = null;
    target.tvRegisterSendCode = null;
    target.etRegisterCode = null;
    target.etRegisterPassword = null;
    target.etRegisterRePassword = null;
    target.tvRegisterHaveAccount = null;
    target.tvRegisterSubmit = null;

    // Detaching the listeners drops their reference to the activity held through target, so the
    // views no longer keep it alive.
    tvRegisterSendCodeView.setOnClickListener(null);
    tvRegisterSendCodeView = null;
    tvRegisterHaveAccountView.setOnClickListener(null);
    tvRegisterHaveAccountView = null;
    tvRegisterSubmitView.setOnClickListener(null);
    tvRegisterSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
