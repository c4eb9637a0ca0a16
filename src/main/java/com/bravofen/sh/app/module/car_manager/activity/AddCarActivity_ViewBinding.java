/*
 * Connects AddCarActivity's fields and clicks to its views. The constructor looks up each view by
 * id, stores it in the Activity's field and, for clickable ones, attaches a listener that forwards
 * to onViewClicked; unbind undoes both. Each view that gets a listener is also kept here so unbind
 * can detach it. Every id that onViewClicked switches on has exactly one listener set here.
 */
package com.bravofen.sh.app.module.car_manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.parkingwang.keyboard.view.InputView;

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind is detected.
   */
  public AddCarActivity target;

  /**
   * Each of these nine fields holds a view with a listener, kept only so unbind can remove that
   * listener.
   */
  public View btnTypeOilView;

  public View btnTypeNewResourceView;

  public View btnModelSmallView;

  public View btnModelBigView;

  public View ivCarVehicleLicenseDeleteView;

  public View ivCarVehicleLicenseView;

  public View ivBackView;

  public View btnAddCarSaveView;

  public View rlCarVehicleLicenseAddView;

  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    // Searches the Activity's whole window, through the decor view, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the given description, when the id is absent from the
    // layout or the view has another type.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.inputViewAddCar = Utils.findRequiredViewAsType(source, R.id.input_view_add_car, "field 'inputViewAddCar'", InputView.class);
    // btnType gets no listener here; its clicks are handled by the plate keyboard's type listener
    // set up in the Activity.
    target.btnType = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'", Button.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_type_oil, "field 'btnTypeOil' and method 'onViewClicked'");
    target.btnTypeOil = Utils.castView(view, R.id.btn_type_oil, "field 'btnTypeOil'", Button.class);
    btnTypeOilView = view;
    // Every listener forwards to the single onViewClicked, which switches on the view id; the
    // debouncing base class drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_new_resource, "field 'btnTypeNewResource' and method 'onViewClicked'");
    target.btnTypeNewResource = Utils.castView(view, R.id.btn_type_new_resource, "field 'btnTypeNewResource'", Button.class);
    btnTypeNewResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_model_small, "field 'btnModelSmall' and method 'onViewClicked'");
    target.btnModelSmall = Utils.castView(view, R.id.btn_model_small, "field 'btnModelSmall'", Button.class);
    btnModelSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_model_big, "field 'btnModelBig' and method 'onViewClicked'");
    target.btnModelBig = Utils.castView(view, R.id.btn_model_big, "field 'btnModelBig'", Button.class);
    btnModelBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    // The add icon is field-only; its clicks are taken by the surrounding
    // rl_car_vehicle_license_add layout bound below.
    target.ivCarVehicleLicenseAdd = Utils.findRequiredViewAsType(source, R.id.iv_car_vehicle_license_add, "field 'ivCarVehicleLicenseAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_car_vehicle_license_delete, "field 'ivCarVehicleLicenseDelete' and method 'onViewClicked'");
    target.ivCarVehicleLicenseDelete = Utils.castView(view, R.id.iv_car_vehicle_license_delete, "field 'ivCarVehicleLicenseDelete'", ImageView.class);
    ivCarVehicleLicenseDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_vehicle_license, "field 'ivCarVehicleLicense' and method 'onViewClicked'");
    target.ivCarVehicleLicense = Utils.castView(view, R.id.iv_car_vehicle_license, "field 'ivCarVehicleLicense'", ImageView.class);
    ivCarVehicleLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddCarEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_engine_number, "field 'etAddCarEngineNumber'", EditText.class);
    // The back, save and licence-add-layout views have no Activity field and are kept only here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_car_save, "method 'onViewClicked'");
    btnAddCarSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_vehicle_license_add, "method 'onViewClicked'");
    rlCarVehicleLicenseAddView = view;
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
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every Activity field set in the constructor so the Activity holds no stale views.
    target.tvTabTitle = null;
    target.inputViewAddCar = null;
    target.btnType = null;
    target.btnTypeOil = null;
    target.btnTypeNewResource = null;
    target.btnModelSmall = null;
    target.btnModelBig = null;
    target.rlTabBar = null;
    target.ivCarVehicleLicenseAdd = null;
    target.ivCarVehicleLicenseDelete = null;
    target.ivCarVehicleLicense = null;
    target.etAddCarEngineNumber = null;

    // Detaching the listeners drops each anonymous listener's reference to the Activity before the
    // view fields are cleared.
    btnTypeOilView.setOnClickListener(null);
    btnTypeOilView = null;
    btnTypeNewResourceView.setOnClickListener(null);
    btnTypeNewResourceView = null;
    btnModelSmallView.setOnClickListener(null);
    btnModelSmallView = null;
    btnModelBigView.setOnClickListener(null);
    btnModelBigView = null;
    ivCarVehicleLicenseDeleteView.setOnClickListener(null);
    ivCarVehicleLicenseDeleteView = null;
    ivCarVehicleLicenseView.setOnClickListener(null);
    ivCarVehicleLicenseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnAddCarSaveView.setOnClickListener(null);
    btnAddCarSaveView = null;
    rlCarVehicleLicenseAddView.setOnClickListener(null);
    rlCarVehicleLicenseAddView = null;
  }
}
