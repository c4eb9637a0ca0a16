/*
 * Connects CarManageActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each required view by id, casts it, and attaches debounced click listeners
 * on the add row and the back icon that forward to onViewClicked. unbind reverses this once: it
 * nulls the activity's fields and detaches both listeners. A second call throws
 * IllegalStateException.
 */
package com.bravofen.sh.app.module.car_manager.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CarManageActivity_ViewBinding implements Unbinder {
	public CarManageActivity target;

	public View llCarManageAddView;
	public View ivBackView;

	@UiThread
	public CarManageActivity_ViewBinding(CarManageActivity target) {
		// With no explicit source, views are searched in the window's decor view, so
		// setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CarManageActivity_ViewBinding(final CarManageActivity target, View source) {
		this.target = target;

		View view;
		target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
		target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
		target.rvCarManageList = Utils.findRequiredViewAsType(source, R.id.rv_car_manage_list, "field 'rvCarManageList'", SwipeRecyclerView.class);
		view = Utils.findRequiredView(source, R.id.ll_car_manage_add, "field 'llCarManageAdd' and method 'onViewClicked'");
		target.llCarManageAdd = Utils.castView(view, R.id.ll_car_manage_add, "field 'llCarManageAdd'", LinearLayout.class);
		// This reference is kept so unbind can remove the listener. The add row serves both as a
		// field and as a click source.
		llCarManageAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// The back icon is only a click source, so no field on the activity is assigned for it.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		ivBackView = view;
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
		CarManageActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a repeated call fail at the check above, before any field is
		// touched again.
		this.target = null;

		target.tvTabTitle = null;
		target.rlTabBar = null;
		target.rvCarManageList = null;
		target.llCarManageAdd = null;

		llCarManageAddView.setOnClickListener(null);
		llCarManageAddView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
