/*
 * Fills every bound field of LongBorrowCreateActivity from a source view. It also wires the back,
 * policy and submit views to onViewClicked and keeps each clicked view so unbind can detach its
 * listener. All field lookups happen in the two-argument constructor. The one-argument form uses
 * the window's decor view, so the layout must already be set.
 */
package com.bravofen.sh.app.module.long_borrow.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.view.YanField;

/**
 * Binds the create form's rows and check boxes, and routes back, policy and submit clicks to
 * onViewClicked.
 */
public class LongBorrowCreateActivity_ViewBinding implements Unbinder {
  public LongBorrowCreateActivity target;

  public View ivBackView;

  public View cbPolicyView;

  public View btnSubmitView;

  @UiThread
  public LongBorrowCreateActivity_ViewBinding(LongBorrowCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongBorrowCreateActivity_ViewBinding(final LongBorrowCreateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is absent or not of the declared type, with the
    // quoted field name in the message. A layout change that breaks a binding therefore shows up
    // as soon as the screen opens.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.yfLongBorrowCreateCarNumber = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_car_number, "field 'yfLongBorrowCreateCarNumber'", YanField.class);
    target.yfLongBorrowCreatePark = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_park, "field 'yfLongBorrowCreatePark'", YanField.class);
    target.yfLongBorrowCreatePersonType = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_person_type, "field 'yfLongBorrowCreatePersonType'", YanField.class);
    target.yfLongBorrowCreateProduct = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_product, "field 'yfLongBorrowCreateProduct'", YanField.class);
    target.yfLongBorrowCreateDate = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_date, "field 'yfLongBorrowCreateDate'", YanField.class);
    target.yfLongBorrowCreateNumber = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_number, "field 'yfLongBorrowCreateNumber'", YanField.class);
    target.yfLongBorrowCreateName = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_name, "field 'yfLongBorrowCreateName'", YanField.class);
    target.yfLongBorrowCreatePhone = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_phone, "field 'yfLongBorrowCreatePhone'", YanField.class);
    target.yfLongBorrowCreatePhoneSpare = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_phone_spare, "field 'yfLongBorrowCreatePhoneSpare'", YanField.class);
    target.yfLongBorrowCreateIdCardFront = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_id_card_front, "field 'yfLongBorrowCreateIdCardFront'", YanField.class);
    target.yfLongBorrowCreateIdCardBackground = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_id_card_background, "field 'yfLongBorrowCreateIdCardBackground'", YanField.class);
    target.yfLongBorrowCreateHouseLicense = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_house_license, "field 'yfLongBorrowCreateHouseLicense'", YanField.class);
    target.yfLongBorrowCreateDrivingLicense = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_driving_license, "field 'yfLongBorrowCreateDrivingLicense'", YanField.class);
    target.yfLongBorrowCreateDriverLicense = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_driver_license, "field 'yfLongBorrowCreateDriverLicense'", YanField.class);
    target.yfLongBorrowCreateOther = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_create_other, "field 'yfLongBorrowCreateOther'", YanField.class);
    target.cbLongBorrowCreateRead = Utils.findRequiredViewAsType(source, R.id.cb_long_borrow_create_read, "field 'cbLongBorrowCreateRead'", CheckBox.class);
    // The policy box is both a field and a click target. It is found once as a View, cast to
    // CheckBox for the field, and kept in cbPolicyView for the listener.
    view = Utils.findRequiredView(source, R.id.cb_long_borrow_create_policy, "field 'cbLongBorrowCreatePolicy' and method 'onViewClicked'");
    target.cbLongBorrowCreatePolicy = Utils.castView(view, R.id.cb_long_borrow_create_policy, "field 'cbLongBorrowCreatePolicy'", CheckBox.class);
    cbPolicyView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its pending re-enable. The same guard covers the back and submit listeners below, so
    // a fast double tap on submit produces one onSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back has no field, only a listener, so just its View is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit works the same way. btnSubmitView exists only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_long_borrow_create_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    LongBorrowCreateActivity target = this.target;
    // target also serves as the bound flag. It is nulled first, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is cleared so the activity holds no views after unbinding.
    target.tvTabTitle = null;
    target.rlTabBar = null;
    target.yfLongBorrowCreateCarNumber = null;
    target.yfLongBorrowCreatePark = null;
    target.yfLongBorrowCreatePersonType = null;
    target.yfLongBorrowCreateProduct = null;
    target.yfLongBorrowCreateDate = null;
    target.yfLongBorrowCreateNumber = null;
    target.yfLongBorrowCreateName = null;
    target.yfLongBorrowCreatePhone = null;
    target.yfLongBorrowCreatePhoneSpare = null;
    target.yfLongBorrowCreateIdCardFront = null;
    target.yfLongBorrowCreateIdCardBackground = null;
    target.yfLongBorrowCreateHouseLicense = null;
    target.yfLongBorrowCreateDrivingLicense = null;
    target.yfLongBorrowCreateDriverLicense = null;
    target.yfLongBorrowCreateOther = null;
    target.cbLongBorrowCreateRead = null;
    target.cbLongBorrowCreatePolicy = null;

    // The three listeners are detached and their views dropped. The listeners capture target, so
    // without this they would keep the activity reachable from its views.
    cbPolicyView.setOnClickListener(null);
    cbPolicyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
