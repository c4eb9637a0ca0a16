/*
 * Wires AppointParkActivity's views to its fields. The constructor looks up the title text and tab
 * bar by id and attaches a click listener to the back icon that forwards to onViewClicked. unbind
 * reverses all of it so the Activity stops holding views.
 */
package com.bravofen.sh.app.module.appoint_park.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class AppointParkActivity_ViewBinding implements Unbinder {
    public AppointParkActivity target;

    public View ivBackView;

    @UiThread
    public AppointParkActivity_ViewBinding(AppointParkActivity target) {
        // Uses the window's decor view as the root when searching for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointParkActivity_ViewBinding(final AppointParkActivity target, View source) {
        this.target = target;

        View view;
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The back icon has no Activity field, so it is kept here only so its listener can be
        // detached later.
        ivBackView = view;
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
        AppointParkActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;
        target.rlTabBar = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
