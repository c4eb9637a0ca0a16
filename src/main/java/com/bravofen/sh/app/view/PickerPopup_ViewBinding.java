/*
 * Assigns the four annotated view fields of a PickerPopup from a source view and nulls them on
 * unbind. The popup's ButterKnife.bind(this, mValueView) call uses the two-argument form with the
 * inflated panel.
 */
package com.bravofen.sh.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class PickerPopup_ViewBinding implements Unbinder {
  public PickerPopup target;

  @UiThread
  public PickerPopup_ViewBinding(PickerPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickerPopup_ViewBinding(PickerPopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so binding
    // fails at once instead of leaving a null field.
    target.tvPickerTitle = Utils.findRequiredViewAsType(source, R.id.tv_picker_title, "field 'tvPickerTitle'", TextView.class);
    target.ivPickerDelete = Utils.findRequiredViewAsType(source, R.id.iv_picker_delete, "field 'ivPickerDelete'", ImageView.class);
    target.rvPicker = Utils.findRequiredViewAsType(source, R.id.rv_picker, "field 'rvPicker'", RecyclerView.class);
    target.btnPickerChooseConfirm = Utils.findRequiredViewAsType(source, R.id.btn_picker_choose_confirm, "field 'btnPickerChooseConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerPopup target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPickerTitle = null;
    target.ivPickerDelete = null;
    target.rvPicker = null;
    target.btnPickerChooseConfirm = null;
  }
}
