/*
 * Connects a ProductTypeAdapter.ViewHolder to its row view: the constructor finds the label
 * TextView and the CheckBox by id and assigns them to the holder, and unbind sets both fields back
 * to null.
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

public class ProductTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductTypeAdapter.ViewHolder target;

  @UiThread
  public ProductTypeAdapter$ViewHolder_ViewBinding(ProductTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_product_type_value, "field 'tvProductTypeValue'", TextView.class);
    target.cbProductType = Utils.findRequiredViewAsType(source, R.id.cb_product_type, "field 'cbProductType'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields means a repeated unbind throws IllegalStateException
    // rather than silently running again.
    ProductTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductTypeValue = null;
    target.cbProductType = null;
  }
}
