/*
 * Runs the settings screen: it binds its rows, lets the presenter fill in the screen, and routes
 * clicks. Back closes the screen and logout goes to the presenter's contract. The about, law and
 * privacy rows open PreviewHomeActivity with a title and a url, which the preview presenter shows
 * in a web view because url takes priority there.
 */
package com.bravofen.sh.app.module.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.module.setting.contract.SettingContract;
import com.bravofen.sh.app.module.setting.presenter.SettingPresenter;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.view.YanField;

public class SettingActivity extends BaseView<SettingPresenter, SettingContract.View>
        implements YanField.OnClickLinkListener {

    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.yf_setting_law)
    public YanField yfSettingLaw;
    @BindView(R.id.yf_setting_privacy_treaty)
    public YanField yfSettingPrivacyTreaty;
    @BindView(R.id.yf_setting_current_version)
    public YanField yfSettingCurrentVersion;
    @BindView(R.id.yf_setting_about_us)
    public YanField yfSettingAboutUs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding comes before presenter.init so any contract calls it makes, such as showTitle or
        // showVersionName, find their views set.
        ButterKnife.bind(this);
        presenter.init();
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        // The version row gets no link listener, so onClickLink only hears from the other three
        // rows.
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        yfSettingLaw.setOnClickLinkListener(this);
        yfSettingPrivacyTreaty.setOnClickLinkListener(this);
        yfSettingAboutUs.setOnClickLinkListener(this);
    }

    @Override
    public SettingContract.View getContract() {
        return new SettingContract.View() {
            @Override
            public void showTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void showVersionName(String versionName) {
                yfSettingCurrentVersion.setValue(versionName);
            }
        };
    }

    @Override
    public SettingPresenter getPresenter() {
        return new SettingPresenter();
    }


    @OnClick({R.id.iv_back, R.id.tv_setting_logout})
    public void onViewClicked(View view) {
        // Both ids arrive through the binding's debounced listeners; logout is passed to the
        // presenter contract with no confirmation in this class.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_setting_logout:
                presenter.getContract().logout();
                break;
        }
    }

    @Override
    public void onClickLink(View view, boolean isGetCode) {
        // One Intent per click; an id outside the three cases leaves it unused and starts nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.yf_setting_about_us:
                intent.setClass(this, PreviewHomeActivity.class);
                intent.putExtra("title", "关于我们");
                intent.putExtra("url", "https://app.parking.example/app/h5/aboutUs.html");
                startActivity(intent);
                break;
            case R.id.yf_setting_law:
                intent.setClass(this, PreviewHomeActivity.class);
                intent.putExtra("title", "法律条款");
                intent.putExtra("url", "https://app.parking.example/app/h5/lawRule.html");
                startActivity(intent);
                break;
            case R.id.yf_setting_privacy_treaty:
                intent.setClass(this, PreviewHomeActivity.class);
                intent.putExtra("title", "隐私条约");
                intent.putExtra("url", "https://app.parking.example/app/h5/private.html");
                startActivity(intent);
                break;
        }
    }
}
