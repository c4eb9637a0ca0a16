/*
 * Connects ParkDetailActivity's fields and click handler to the views under a root view. The
 * constructor looks up every id, casts it to the field's type and stores it on the target. The
 * header image, back and guide views get DebouncingOnClickListeners that forward to
 * target.onViewClicked, and are kept in fields of this class. unbind clears the target's fields,
 * detaches those listeners and drops the target, so a second unbind throws IllegalStateException.
 */
package com.bravofen.sh.app.module.park_detail.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.view.RoundImageView;
import com.bravofen.sh.app.view.YanField;

public class ParkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings are already cleared.
     */
    public ParkDetailActivity target;

    /**
     * The three click sources are kept here so unbind can remove their listeners; back and guide
     * have no field on the target.
     */
    public View ivBackView;

    public View ivParkDetailGuideView;

    public View rivParkDetailHeaderView;

    @UiThread
    public ParkDetailActivity_ViewBinding(ParkDetailActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkDetailActivity_ViewBinding(final ParkDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
        // The header is both a field and a click source, so it is found once, then cast for the
        // field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.riv_park_detail_header, "field 'rivParkDetailHeader' and method 'onViewClicked'");
        target.rivParkDetailHeader = Utils.castView(view, R.id.riv_park_detail_header, "field 'rivParkDetailHeader'", RoundImageView.class);
        rivParkDetailHeaderView = view;
        // The debouncing listener ignores a click that follows another too closely, which stops a
        // double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvParkDetailName = Utils.findRequiredViewAsType(source, R.id.tv_park_detail_name, "field 'tvParkDetailName'", TextView.class);
        target.tvParkDetailInvoice = Utils.findRequiredViewAsType(source, R.id.tv_park_detail_invoice, "field 'tvParkDetailInvoice'", TextView.class);
        target.tvParkDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_park_detail_address, "field 'tvParkDetailAddress'", TextView.class);
        target.tvParkDetailPayOnline = Utils.findRequiredViewAsType(source, R.id.tv_park_detail_pay_online, "field 'tvParkDetailPayOnline'", TextView.class);
        target.yfParkDetailChargeStandard = Utils.findRequiredViewAsType(source, R.id.yf_park_detail_charge_standard, "field 'yfParkDetailChargeStandard'", YanField.class);
        target.yfParkDetailOpenTime = Utils.findRequiredViewAsType(source, R.id.yf_park_detail_open_time, "field 'yfParkDetailOpenTime'", YanField.class);
        target.yfParkDetailFreeTime = Utils.findRequiredViewAsType(source, R.id.yf_park_detail_free_time, "field 'yfParkDetailFreeTime'", YanField.class);
        target.yfParkDetailTopMoney = Utils.findRequiredViewAsType(source, R.id.yf_park_detail_top_money, "field 'yfParkDetailTopMoney'", YanField.class);
        target.yfParkDetailTotalNumber = Utils.findRequiredViewAsType(source, R.id.yf_park_detail_total_number, "field 'yfParkDetailTotalNumber'", YanField.class);
        target.yfParkDetailRestNumber = Utils.findRequiredViewAsType(source, R.id.yf_park_detail_rest_number, "field 'yfParkDetailRestNumber'", YanField.class);
        target.yfParkDetailType = Utils.findRequiredViewAsType(source, R.id.yf_park_detail_type, "field 'yfParkDetailType'", YanField.class);
        target.yfParkDetailPayType = Utils.findRequiredViewAsType(source, R.id.yf_park_detail_pay_type, "field 'yfParkDetailPayType'", YanField.class);
        target.rvParkDetailChargeStandard = Utils.findRequiredViewAsType(source, R.id.rv_park_detail_charge_standard, "field 'rvParkDetailChargeStandard'", RecyclerView.class);
        target.llParkDetailNone = Utils.findRequiredViewAsType(source, R.id.ll_park_detail_none, "field 'llParkDetailNone'", LinearLayout.class);
        // Back is only a click source and not a field, so only findRequiredView is used and no
        // cast is needed.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_park_detail_guide, "method 'onViewClicked'");
        ivParkDetailGuideView = view;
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
        // Reads the target into a local, checks it and nulls the field first, so any later call
        // fails the check.
        ParkDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views so the activity no longer holds them after
        // unbinding.
        target.tvTabTitle = null;
        target.rlTabBar = null;
        target.rivParkDetailHeader = null;
        target.tvParkDetailName = null;
        target.tvParkDetailInvoice = null;
        target.tvParkDetailAddress = null;
        target.tvParkDetailPayOnline = null;
        target.yfParkDetailChargeStandard = null;
        target.yfParkDetailOpenTime = null;
        target.yfParkDetailFreeTime = null;
        target.yfParkDetailTopMoney = null;
        target.yfParkDetailTotalNumber = null;
        target.yfParkDetailRestNumber = null;
        target.yfParkDetailType = null;
        target.yfParkDetailPayType = null;
        target.rvParkDetailChargeStandard = null;
        target.llParkDetailNone = null;

        // Listeners are removed through this class's saved references, since the target has no
        // fields for back and guide.
        rivParkDetailHeaderView.setOnClickListener(null);
        rivParkDetailHeaderView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivParkDetailGuideView.setOnClickListener(null);
        ivParkDetailGuideView = null;
    }
}
