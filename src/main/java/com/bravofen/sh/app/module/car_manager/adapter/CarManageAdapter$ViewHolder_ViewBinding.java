/*
 * Looks up the four row views of a CarManageAdapter.ViewHolder by id in the row's view, and fails
 * if a view is missing or has the wrong type. unbind sets them back to null and throws if it is
 * called a second time.
 */
package com.bravofen.sh.app.module.car_manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class CarManageAdapter$ViewHolder_ViewBinding implements Unbinder {
	public CarManageAdapter.ViewHolder target;

	@UiThread
	public CarManageAdapter$ViewHolder_ViewBinding(CarManageAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
		target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
		target.tvCarApproveStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_approve_status, "field 'tvCarApproveStatus'", TextView.class);
		target.ivCarEdit = Utils.findRequiredViewAsType(source, R.id.iv_car_edit, "field 'ivCarEdit'", ImageView.class);
 	}

	@Override
	@CallSuper
	public void unbind() {
		CarManageAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is nulled before the fields, so a repeated unbind hits the check above.
		this.target = null;

		target.tvCarNumber = null;
		target.tvCarType = null;
		target.tvCarApproveStatus = null;
		target.ivCarEdit = null;
	}
}
