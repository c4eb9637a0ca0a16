/*
 * Wires RegisterActivity's widgets and click handling for ButterKnife, which finds this class by
 * name when the activity calls ButterKnife.bind(this). The constructor looks up each id in the
 * source view, casts it into the activity's fields and attaches debouncing listeners that forward
 * to onViewClicked. It keeps its own reference to every view that gets a listener. unbind later
 * nulls the activity fields, detaches those listeners, and works only once.
 */
package com.bravofen.sh.app.module.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * This is cleared in unbind and doubles as the marker that the bindings have already been
   * released.
   */
  public RegisterActivity target;

  /**
   * These are kept because several clickable views, such as iv_back, have no field on the
   * activity, and unbind still needs to reach them to remove their listeners.
   */
  public View sendCodeView;
  public View backView;
  public View submitView;
  public View haveAccountView;
  public View readView;
  public View lawView;
  public View privateView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is used as the search root, so any id in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view has another type, and the description string
    // names the field in that error.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.etRegisterAccount = Utils.findRequiredViewAsType(source, R.id.et_register_account, "field 'etRegisterAccount'", EditText.class);
    // The send-code view is both a field and a click target, so it is looked up once and then
    // cast, instead of being searched for twice.
    view = Utils.findRequiredView(source, R.id.tv_register_send_code, "field 'tvRegisterSendCode' and method 'onViewClicked'");
    target.tvRegisterSendCode = Utils.castView(view, R.id.tv_register_send_code, "field 'tvRegisterSendCode'", TextView.class);
    sendCodeView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick,
    // which passes the clicked view to the activity's single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.etRegisterRePassword = Utils.findRequiredViewAsType(source, R.id.et_register_re_password, "field 'etRegisterRePassword'", EditText.class);
    target.cbRegisterRead = Utils.findRequiredViewAsType(source, R.id.cb_register_read, "field 'cbRegisterRead'", CheckBox.class);
    // iv_back only needs a listener, so it is found as a plain View without being cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_have_account, "method 'onViewClicked'");
    haveAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_read, "method 'onViewClicked'");
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_law, "method 'onViewClicked'");
    lawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_private, "method 'onViewClicked'");
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind reaches this check, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a repeated call fails fast instead of
    // trying to null things twice.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once unbinding is
    // done.
    target.tvTabTitle = null;
    target.rlTabBar = null;
    target.etRegisterAccount = null;
    target.tvRegisterSendCode = null;
    target.etRegisterCode = null;
    target.etRegisterPassword = null;
    target.etRegisterRePassword = null;
    target.cbRegisterRead = null;

    // Each listener captures target, so removing it breaks the view-to-activity reference before
    // the saved view is dropped.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    haveAccountView.setOnClickListener(null);
    haveAccountView = null;
    readView.setOnClickListener(null);
    readView = null;
    lawView.setOnClickListener(null);
    lawView = null;
    privateView.setOnClickListener(null);
    privateView = null;
  }
}
