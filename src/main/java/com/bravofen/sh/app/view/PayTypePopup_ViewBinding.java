/*
 * Fills the six annotated view fields of a PayTypePopup by looking up each id in a source view
 * with a type check, and clears them again on unbind. ButterKnife.bind(this, mValueView) in the
 * popup uses the two-argument form.
 */
package com.bravofen.sh.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class PayTypePopup_ViewBinding implements Unbinder {
  public PayTypePopup target;

  @UiThread
  public PayTypePopup_ViewBinding(PayTypePopup target) {
    // The one-argument form searches the dialog's decor view, so the views must already be in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTypePopup_ViewBinding(PayTypePopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a field is never
    // left null.
    target.ivPayTypeDelete = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_delete, "field 'ivPayTypeDelete'", ImageView.class);
    target.cbPayTypeAli = Utils.findRequiredViewAsType(source, R.id.cb_pay_type_ali, "field 'cbPayTypeAli'", RadioButton.class);
    target.cbPayTypeWechat = Utils.findRequiredViewAsType(source, R.id.cb_pay_type_wechat, "field 'cbPayTypeWechat'", RadioButton.class);
    target.btnPayTypeChooseConfirm = Utils.findRequiredViewAsType(source, R.id.btn_pay_type_choose_confirm, "field 'btnPayTypeChooseConfirm'", Button.class);
    target.llPayTypeAli = Utils.findRequiredViewAsType(source, R.id.ll_pay_type_ali, "field 'llPayTypeAli'", LinearLayout.class);
    target.llPayTypeWechat = Utils.findRequiredViewAsType(source, R.id.ll_pay_type_wechat, "field 'llPayTypeWechat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTypePopup target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayTypeDelete = null;
    target.cbPayTypeAli = null;
    target.cbPayTypeWechat = null;
    target.btnPayTypeChooseConfirm = null;
    target.llPayTypeAli = null;
    target.llPayTypeWechat = null;
  }
}
