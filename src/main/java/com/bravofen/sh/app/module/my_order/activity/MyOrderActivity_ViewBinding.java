/*
 * Looks up each required view of MyOrderActivity by id, stores it in the matching activity field,
 * and points clicks on tv_right and iv_back to onViewClicked; unbind later nulls those fields and
 * clears the listeners. A missing view, or one of the wrong type, makes the lookup throw, and the
 * description string names the field or method in the error.
 */
package com.bravofen.sh.app.module.my_order.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding implements Unbinder
{
    public MyOrderActivity target;

    public View tvRightView;
    public View ivBackView;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target)
    {
        // Without an explicit root, the search starts from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source)
    {
        this.target = target;

        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
        target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
        target.sflMyOrder = Utils.findRequiredViewAsType(source, R.id.sfl_my_order, "field 'sflMyOrder'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // Clicks pass through DebouncingOnClickListener, which ignores further clicks until the
        // main thread has handled the first one.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MyOrderActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;
        target.rlTabBar = null;
        target.rvMyOrder = null;
        target.sflMyOrder = null;
        target.tvRight = null;

        // Clearing the listeners drops their references to target, so the views no longer keep the
        // activity alive.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
