/*
 * Connects the long-borrow detail screen's fields and click handlers to the views under a root
 * view, and later disconnects them. The constructor looks up each required id, casts it to the
 * field's declared type and stores it on the activity. Four clickable views share one debouncing
 * route to the activity's onViewClicked, which tells them apart by view id. The binder keeps its
 * own references to those four views so unbind can detach their listeners. unbind works once per
 * binder; a second call throws because target is already null.
 */
package com.bravofen.sh.app.module.long_borrow.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.view.YanField;

public class LongBorrowDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public LongBorrowDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity's field of the same
   * view is cleared separately.
   */
  public View btnLongBorrowDetailOperateView;

  /**
   * The back icon is a click target only, so this is the binder's sole reference to it.
   */
  public View ivBackView;

  public View tvLongBorrowDetailViewInvoiceView;

  public View tvLongBorrowDetailElectronicContractView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity or every required lookup fails.
   */
  @UiThread
  public LongBorrowDetailActivity_ViewBinding(LongBorrowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongBorrowDetailActivity_ViewBinding(final LongBorrowDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted description names the field in that error.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.yfLongBorrowDetailCarNumber = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_car_number, "field 'yfLongBorrowDetailCarNumber'", YanField.class);
    target.yfLongBorrowDetailPark = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_park, "field 'yfLongBorrowDetailPark'", YanField.class);
    target.yfLongBorrowDetailPersonType = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_person_type, "field 'yfLongBorrowDetailPersonType'", YanField.class);
    target.yfLongBorrowDetailProduct = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_product, "field 'yfLongBorrowDetailProduct'", YanField.class);
    target.yfLongBorrowDetailNumber = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_number, "field 'yfLongBorrowDetailNumber'", YanField.class);
    target.yfLongBorrowDetailDate = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_date, "field 'yfLongBorrowDetailDate'", YanField.class);
    target.yfLongBorrowDetailName = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_name, "field 'yfLongBorrowDetailName'", YanField.class);
    target.yfLongBorrowDetailPhone = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_phone, "field 'yfLongBorrowDetailPhone'", YanField.class);
    target.yfLongBorrowDetailPhoneSpare = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_phone_spare, "field 'yfLongBorrowDetailPhoneSpare'", YanField.class);
    target.yfLongBorrowDetailIdCardFront = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_id_card_front, "field 'yfLongBorrowDetailIdCardFront'", YanField.class);
    target.yfLongBorrowDetailIdCardBackground = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_id_card_background, "field 'yfLongBorrowDetailIdCardBackground'", YanField.class);
    target.yfLongBorrowDetailHouseLicense = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_house_license, "field 'yfLongBorrowDetailHouseLicense'", YanField.class);
    target.yfLongBorrowDetailDrivingLicense = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_driving_license, "field 'yfLongBorrowDetailDrivingLicense'", YanField.class);
    target.yfLongBorrowDetailDriverLicense = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_driver_license, "field 'yfLongBorrowDetailDriverLicense'", YanField.class);
    target.yfLongBorrowDetailOther = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_detail_other, "field 'yfLongBorrowDetailOther'", YanField.class);
    target.tvLongBorrowDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_long_borrow_detail_remark, "field 'tvLongBorrowDetailRemark'", TextView.class);
    target.llLongBorrowDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_long_borrow_detail_bottom, "field 'llLongBorrowDetailBottom'", LinearLayout.class);
    // The operate button is both a field and a click target, so it is found once as a plain View,
    // cast separately for the field, and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_long_borrow_detail_operate, "field 'btnLongBorrowDetailOperate' and method 'onViewClicked'");
    target.btnLongBorrowDetailOperate = Utils.castView(view, R.id.btn_long_borrow_detail_operate, "field 'btnLongBorrowDetailOperate'", Button.class);
    btnLongBorrowDetailOperateView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the operate
    // button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The invoice and contract links are click targets only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_long_borrow_detail_view_invoice, "method 'onViewClicked'");
    tvLongBorrowDetailViewInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_long_borrow_detail_electronic_contract, "method 'onViewClicked'");
    tvLongBorrowDetailElectronicContractView = view;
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
    // Copying target to a local and nulling the field before any other work makes a second call
    // hit the null check and throw.
    LongBorrowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from reaching views of a layout that is being
    // torn down.
    target.tvTabTitle = null;
    target.rlTabBar = null;
    target.yfLongBorrowDetailCarNumber = null;
    target.yfLongBorrowDetailPark = null;
    target.yfLongBorrowDetailPersonType = null;
    target.yfLongBorrowDetailProduct = null;
    target.yfLongBorrowDetailNumber = null;
    target.yfLongBorrowDetailDate = null;
    target.yfLongBorrowDetailName = null;
    target.yfLongBorrowDetailPhone = null;
    target.yfLongBorrowDetailPhoneSpare = null;
    target.yfLongBorrowDetailIdCardFront = null;
    target.yfLongBorrowDetailIdCardBackground = null;
    target.yfLongBorrowDetailHouseLicense = null;
    target.yfLongBorrowDetailDrivingLicense = null;
    target.yfLongBorrowDetailDriverLicense = null;
    target.yfLongBorrowDetailOther = null;
    target.tvLongBorrowDetailRemark = null;
    target.llLongBorrowDetailBottom = null;
    target.btnLongBorrowDetailOperate = null;

    // Each listener is removed before the reference is dropped; otherwise the view would keep the
    // anonymous listener, which holds the activity.
    btnLongBorrowDetailOperateView.setOnClickListener(null);
    btnLongBorrowDetailOperateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLongBorrowDetailViewInvoiceView.setOnClickListener(null);
    tvLongBorrowDetailViewInvoiceView = null;
    tvLongBorrowDetailElectronicContractView.setOnClickListener(null);
    tvLongBorrowDetailElectronicContractView = null;
  }
}
