/*
 * Binds a SimplerChooseAdapter.ViewHolder to its row: the constructor locates the value TextView
 * and the CheckBox by id and stores them in the holder, and unbind releases both by nulling them.
 */
package com.bravofen.sh.app.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class SimplerChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SimplerChooseAdapter.ViewHolder target;

  @UiThread
  public SimplerChooseAdapter$ViewHolder_ViewBinding(SimplerChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the layout lacks the id or holds a different view type there, and the
    // message names the field.
    target.tvSimplerPickerValue = Utils.findRequiredViewAsType(source, R.id.tv_simpler_picker_value, "field 'tvSimplerPickerValue'", TextView.class);
    target.cbSimplerPicker = Utils.findRequiredViewAsType(source, R.id.cb_simpler_picker, "field 'cbSimplerPicker'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is nulled first, a second unbind throws IllegalStateException.
    SimplerChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSimplerPickerValue = null;
    target.cbSimplerPicker = null;
  }
}
