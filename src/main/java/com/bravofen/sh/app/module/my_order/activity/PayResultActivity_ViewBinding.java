/*
 * Connects PayResultActivity's title, tab bar and result image fields to its views. It routes
 * clicks from the back view and the complete button to onViewClicked(View). The one-argument
 * constructor passes the window's decor view to the two-argument constructor. The clickable views
 * are kept in fields so unbind can detach their listeners. Clearing target at the start of unbind
 * makes a second call throw IllegalStateException.
 */
package com.bravofen.sh.app.module.my_order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    public PayResultActivity target;

    public View ivBackView;

    /**
     * The complete button is kept only for unbind. The activity has no field for it, because it
     * uses the button only for clicks.
     */
    public View btnPayResultCompleteView;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has the wrong type.
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
        target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view, so onViewClicked's switch can match the back view or
                // the complete button by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay_result_complete, "method 'onViewClicked'");
        btnPayResultCompleteView = view;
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
        PayResultActivity target = this.target;
        // The target is cleared before anything else, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;
        target.rlTabBar = null;
        target.ivPayResult = null;

        // Detaching both listeners drops each view's link back to the activity through its
        // listener.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnPayResultCompleteView.setOnClickListener(null);
        btnPayResultCompleteView = null;
    }
}
