/*
 * Connects a MyOrderDetailActivity's fields to views in its layout and sets up the back button,
 * and undoes both on unbind. The one-argument constructor passes the window's decor view to the
 * two-argument constructor. That constructor fills each field through Utils.findRequiredViewAsType
 * and attaches a debouncing click listener to the back view, which calls the activity's
 * no-argument onViewClicked. The target field also records whether the binding is live: unbind
 * clears it first, so a second unbind throws IllegalStateException.
 */
package com.bravofen.sh.app.module.my_order.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.view.YanField;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding writes. It is null once unbind has run, and unbind checks
     * it to refuse a second call.
     */
    public MyOrderDetailActivity target;

    /**
     * Back view, kept only so unbind can remove its click listener. It has no matching field on
     * the activity.
     */
    public View ivBackView;

    @UiThread
    public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
        // Searching the decor view covers the whole window, so the activity's content must already
        // be set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup needs the id to exist under source and to have the given type, or Butter
        // Knife throws. The quoted string only names the field in that error message.
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
        target.tvOrderCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_car_number, "field 'tvOrderCarNumber'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.yfMyOrderDetailDate = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_date, "field 'yfMyOrderDetailDate'", YanField.class);
        target.yfMyOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_time, "field 'yfMyOrderDetailTime'", YanField.class);
        target.yfMyOrderDetailPeriod = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_period, "field 'yfMyOrderDetailPeriod'", YanField.class);
        target.yfMyOrderDetailPark = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_park, "field 'yfMyOrderDetailPark'", YanField.class);
        target.yfMyOrderDetailOrgMoney = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_org_money, "field 'yfMyOrderDetailOrgMoney'", YanField.class);
        target.yfMyOrderDetailCurrentDiscountMoney = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_current_discount_money, "field 'yfMyOrderDetailCurrentDiscountMoney'", YanField.class);
        target.yfMyOrderDetailDiscountMoney = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_discount_money, "field 'yfMyOrderDetailDiscountMoney'", YanField.class);
        target.yfMyOrderDetailReceiveMoney = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_receive_money, "field 'yfMyOrderDetailReceiveMoney'", YanField.class);
        target.yfMyOrderDetailTotalMoney = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_total_money, "field 'yfMyOrderDetailTotalMoney'", YanField.class);
        target.yfMyOrderDetailVipName = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_vip_name, "field 'yfMyOrderDetailVipName'", YanField.class);
        // The back view is looked up as a plain View, because only its click is used and no
        // activity field stores it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks, so one tap
        // produces one doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked, so the activity is not told which view was
                // clicked.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local variable and the field is cleared before any other work,
        // so a repeated unbind hits the guard and throws.
        MyOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views. Activity code that
        // uses these fields after unbind will find them null.
        target.tvTabTitle = null;
        target.rlTabBar = null;
        target.tvOrderCarNumber = null;
        target.tvOrderStatus = null;
        target.yfMyOrderDetailDate = null;
        target.yfMyOrderDetailTime = null;
        target.yfMyOrderDetailPeriod = null;
        target.yfMyOrderDetailPark = null;
        target.yfMyOrderDetailOrgMoney = null;
        target.yfMyOrderDetailCurrentDiscountMoney = null;
        target.yfMyOrderDetailDiscountMoney = null;
        target.yfMyOrderDetailReceiveMoney = null;
        target.yfMyOrderDetailTotalMoney = null;
        target.yfMyOrderDetailVipName = null;

        // Removing the listener breaks the link from the view to the activity, which the anonymous
        // listener holds through target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
