/*
 * Wires PersonalInfoActivity's fields and click handlers to views under a given root and undoes
 * that in unbind. Each lookup is a required one: the description string is the text used in the
 * error when a view is missing or has the wrong type. Clicks on the header, back and save views
 * all reach the activity's onViewClicked. The view references are kept so unbind can detach their
 * listeners.
 */
package com.bravofen.sh.app.module.personal_info.activity;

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
import com.bravofen.sh.app.view.YanField;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    public PersonalInfoActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    public View headerClickView;
    public View backClickView;
    public View saveClickView;

    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);

        // The header is both a bound field and a click target, so it is found once as a plain View
        // and then cast.
        View header = Utils.findRequiredView(source, R.id.iv_personal_info_header, "field 'ivPersonalInfoHeader' and method 'onViewClicked'");
        target.ivPersonalInfoHeader = Utils.castView(header, R.id.iv_personal_info_header, "field 'ivPersonalInfoHeader'", ImageView.class);
        this.headerClickView = header;
        // DebouncingOnClickListener suppresses extra clicks that come in quick succession before
        // passing one on to onViewClicked.
        header.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.yfPersonalInfoNickName = Utils.findRequiredViewAsType(source, R.id.yf_personal_info_nick_name, "field 'yfPersonalInfoNickName'", YanField.class);
        target.yfPersonalInfoGender = Utils.findRequiredViewAsType(source, R.id.yf_personal_info_gender, "field 'yfPersonalInfoGender'", YanField.class);
        target.yfPersonalInfoBirthday = Utils.findRequiredViewAsType(source, R.id.yf_personal_info_birthday, "field 'yfPersonalInfoBirthday'", YanField.class);
        target.yfPersonalInfoPhone = Utils.findRequiredViewAsType(source, R.id.yf_personal_info_phone, "field 'yfPersonalInfoPhone'", YanField.class);

        // Back and save are only click targets, so no activity field is assigned for them.
        View back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.backClickView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View save = Utils.findRequiredView(source, R.id.btn_add_car_save, "method 'onViewClicked'");
        this.saveClickView = save;
        save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;
        target.rlTabBar = null;
        target.ivPersonalInfoHeader = null;
        target.yfPersonalInfoNickName = null;
        target.yfPersonalInfoGender = null;
        target.yfPersonalInfoBirthday = null;
        target.yfPersonalInfoPhone = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which refer
        // to the activity.
        this.headerClickView.setOnClickListener(null);
        this.headerClickView = null;
        this.backClickView.setOnClickListener(null);
        this.backClickView = null;
        this.saveClickView.setOnClickListener(null);
        this.saveClickView = null;
    }
}
