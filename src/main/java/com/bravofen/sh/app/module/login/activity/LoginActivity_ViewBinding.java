/*
 * Binds LoginActivity's fields and click handler in the same ButterKnife pattern. Nine fields are
 * set from views found under the root. Six click targets forward to onViewClicked through
 * debouncing listeners. Back, submit, register and forget-password are click-only, with no field
 * on the activity. Every click view is also stored here so unbind can remove its listener. Lookups
 * throw at bind time if an id is missing or has the wrong type. unbind may run only once.
 */
package com.bravofen.sh.app.module.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View tvLoginByCodeView;

  public View tvLoginCodeSendView;

  public View ivBackView;

  public View tvLoginSubmitView;

  public View tvLoginRegisterView;

  public View tvLoginForgetPwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as root, which requires the layout to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    // tvLoginByCode is needed both as a field and as a click target, so one lookup feeds the
    // field, the listener and tvLoginByCodeView.
    view = Utils.findRequiredView(source, R.id.tv_login_by_code, "field 'tvLoginByCode' and method 'onViewClicked'");
    target.tvLoginByCode = Utils.castView(view, R.id.tv_login_by_code, "field 'tvLoginByCode'", TextView.class);
    tvLoginByCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two containers are bound as fields without listeners; the activity only reads or changes
    // them.
    target.llLoginPassword = Utils.findRequiredViewAsType(source, R.id.ll_login_password, "field 'llLoginPassword'", LinearLayout.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    // Same dual field-and-click handling as tvLoginByCode, this time for the send-code view.
    view = Utils.findRequiredView(source, R.id.tv_login_code_send, "field 'tvLoginCodeSend' and method 'onViewClicked'");
    target.tvLoginCodeSend = Utils.castView(view, R.id.tv_login_code_send, "field 'tvLoginCodeSend'", TextView.class);
    tvLoginCodeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit, register and forget-password are click-only, so they skip castView and keep only the
    // stored View for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_login_submit, "method 'onViewClicked'");
    tvLoginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onViewClicked'");
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onViewClicked'");
    tvLoginForgetPwdView = view;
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
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then each stored click view loses its listener.
    target.tvTabTitle = null;
    target.rlTabBar = null;
    target.etLoginAccount = null;
    target.etLoginPassword = null;
    target.tvLoginByCode = null;
    target.llLoginPassword = null;
    target.etLoginCode = null;
    target.tvLoginCodeSend = null;
    target.llLoginCode = null;

    // Each of the six stored click views was assigned in the constructor, so none is null here on
    // the first unbind.
    tvLoginByCodeView.setOnClickListener(null);
    tvLoginByCodeView = null;
    tvLoginCodeSendView.setOnClickListener(null);
    tvLoginCodeSendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginSubmitView.setOnClickListener(null);
    tvLoginSubmitView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    tvLoginForgetPwdView.setOnClickListener(null);
    tvLoginForgetPwdView = null;
  }
}
