/*
 * Connects a MyUnPayOrderDetailActivity's fields to its views, and routes the pay-type row, the
 * pay button and the back view to onViewClicked(View). The one-argument constructor passes the
 * window's decor view to the two-argument constructor. That constructor fills each field through
 * Utils lookups and keeps each clickable view in its own field, so unbind can remove the listeners
 * later. The pay-type row and the pay button are both fields and click targets: each is found
 * once, cast to its field type and then given a listener. unbind clears target first, so calling
 * it twice throws IllegalStateException.
 */
package com.bravofen.sh.app.module.my_order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.view.YanField;

public class MyUnPayOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null after unbind, and unbind uses that as its guard.
     */
    public MyUnPayOrderDetailActivity target;

    /**
     * The three View fields keep the clickable views so unbind can detach their listeners. Only
     * the pay-type row and the pay button also have activity fields; the back view has none.
     */
    public View ivBackView;

    public View btnMyOrderDetailPayView;

    public View llMyOrderDetailPayTypeView;

    @UiThread
    public MyUnPayOrderDetailActivity_ViewBinding(MyUnPayOrderDetailActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyUnPayOrderDetailActivity_ViewBinding(final MyUnPayOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or has the wrong type. The quoted
        // text only names the field in that error.
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
        target.tvMyOrderParkName = Utils.findRequiredViewAsType(source, R.id.tv_my_order_park_name, "field 'tvMyOrderParkName'", TextView.class);
        target.tvMyOrderRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_order_real_money, "field 'tvMyOrderRealMoney'", TextView.class);
        target.yfMyOrderDetailOrgMoney = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_org_money, "field 'yfMyOrderDetailOrgMoney'", YanField.class);
        target.yfMyOrderDetailReceiveMoney = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_receive_money, "field 'yfMyOrderDetailReceiveMoney'", YanField.class);
        target.yfMyOrderDetailDiscountMoney = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_discount_money, "field 'yfMyOrderDetailDiscountMoney'", YanField.class);
        target.yfMyOrderDetailUnPayCarNumber = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_un_pay_car_number, "field 'yfMyOrderDetailUnPayCarNumber'", YanField.class);
        target.yfMyOrderDetailEnterTime = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_enter_time, "field 'yfMyOrderDetailEnterTime'", YanField.class);
        target.yfMyOrderDetailPeriod = Utils.findRequiredViewAsType(source, R.id.yf_my_order_detail_period, "field 'yfMyOrderDetailPeriod'", YanField.class);
        target.ivMyOrderDetailPayType = Utils.findRequiredViewAsType(source, R.id.iv_my_order_detail_pay_type, "field 'ivMyOrderDetailPayType'", ImageView.class);
        target.tvMyOrderDetailPayType = Utils.findRequiredViewAsType(source, R.id.tv_my_order_detail_pay_type, "field 'tvMyOrderDetailPayType'", TextView.class);
        // The view is found once, and its description names both the field and the method, so a
        // missing id is reported for both uses.
        view = Utils.findRequiredView(source, R.id.ll_my_order_detail_pay_type, "field 'llMyOrderDetailPayType' and method 'onViewClicked'");
        // castView checks that the view found is a LinearLayout before storing it in the field.
        target.llMyOrderDetailPayType = Utils.castView(view, R.id.ll_my_order_detail_pay_type, "field 'llMyOrderDetailPayType'", LinearLayout.class);
        llMyOrderDetailPayTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view, so the activity's switch can tell which control was
                // tapped by its id.
                target.onViewClicked(v);
            }
        });
        // Same steps as the pay-type row, with the view cast to Button.
        view = Utils.findRequiredView(source, R.id.btn_my_order_detail_pay, "field 'btnMyOrderDetailPay' and method 'onViewClicked'");
        target.btnMyOrderDetailPay = Utils.castView(view, R.id.btn_my_order_detail_pay, "field 'btnMyOrderDetailPay'", Button.class);
        btnMyOrderDetailPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view is needed only for its click, so no cast is done and no activity field is
        // set.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
        MyUnPayOrderDetailActivity target = this.target;
        // The target is copied to a local and the field is cleared before the views are released,
        // so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound activity field. After this, a contract call such as handleValue would
        // find the fields null.
        target.tvTabTitle = null;
        target.rlTabBar = null;
        target.tvMyOrderParkName = null;
        target.tvMyOrderRealMoney = null;
        target.yfMyOrderDetailOrgMoney = null;
        target.yfMyOrderDetailReceiveMoney = null;
        target.yfMyOrderDetailDiscountMoney = null;
        target.yfMyOrderDetailUnPayCarNumber = null;
        target.yfMyOrderDetailEnterTime = null;
        target.yfMyOrderDetailPeriod = null;
        target.ivMyOrderDetailPayType = null;
        target.tvMyOrderDetailPayType = null;
        target.llMyOrderDetailPayType = null;
        target.btnMyOrderDetailPay = null;

        // All three views were set by the constructor, so each can have its listener removed here.
        // This breaks the link from the view to the activity through the listener.
        llMyOrderDetailPayTypeView.setOnClickListener(null);
        llMyOrderDetailPayTypeView = null;
        btnMyOrderDetailPayView.setOnClickListener(null);
        btnMyOrderDetailPayView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
