/*
 * Connects SettingActivity to its layout: it looks up the title, tab bar and four YanField rows by
 * id and writes them into the activity's public fields, then wires the back and logout views to
 * onViewClicked. unbind reverses this, clearing every field and listener, and can run once per
 * binding. All lookups are required, so a layout missing any of these ids fails at construction.
 */
package com.bravofen.sh.app.module.setting.activity;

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

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    public View ivBackView;

    public View tvSettingLogoutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the decor view, covering the whole content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view is not of the given class; the quoted
        // name appears in that error.
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
        target.yfSettingLaw = Utils.findRequiredViewAsType(source, R.id.yf_setting_law, "field 'yfSettingLaw'", YanField.class);
        target.yfSettingPrivacyTreaty = Utils.findRequiredViewAsType(source, R.id.yf_setting_privacy_treaty, "field 'yfSettingPrivacyTreaty'", YanField.class);
        target.yfSettingCurrentVersion = Utils.findRequiredViewAsType(source, R.id.yf_setting_current_version, "field 'yfSettingCurrentVersion'", YanField.class);
        target.yfSettingAboutUs = Utils.findRequiredViewAsType(source, R.id.yf_setting_about_us, "field 'yfSettingAboutUs'", YanField.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Debouncing drops rapid repeat taps; the clicked view is passed on so onViewClicked can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The local view variable is reused, and the stored field keeps each reference for unbind.
        view = Utils.findRequiredView(source, R.id.tv_setting_logout, "method 'onViewClicked'");
        tvSettingLogoutView = view;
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
        SettingActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;
        target.rlTabBar = null;
        target.yfSettingLaw = null;
        target.yfSettingPrivacyTreaty = null;
        target.yfSettingCurrentVersion = null;
        target.yfSettingAboutUs = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSettingLogoutView.setOnClickListener(null);
        tvSettingLogoutView = null;
    }
}
