/*
 * Shows a resident certificate screen whose only behavior is a title set by its presenter and a
 * back button that closes it.
 */
package com.bravofen.sh.app.module.resident_cert.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.module.resident_cert.contract.ResidentCertContract;
import com.bravofen.sh.app.module.resident_cert.presenter.ResidentCertPresenter;
import com.bravofen.sh.app.util.DimenUtils;

public class ResidentCertActivity extends BaseView<ResidentCertPresenter, ResidentCertContract.View> {


    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident_cert);
        // Views must be bound before presenter.init, because init calls showTitle, which writes to
        // tvTabTitle.
        ButterKnife.bind(this);
        presenter.init();
        // Pads the tab bar after binding, since rlTabBar is null until then.
        DimenUtils.setTabPaddingTop(this, rlTabBar);
    }

    @Override
    public ResidentCertContract.View getContract() {
        return new ResidentCertContract.View() {
            @Override
            public void showTitle(String title) {
                tvTabTitle.setText(title);
            }
        };
    }

    @Override
    public ResidentCertPresenter getPresenter() {
        // Creates a fresh presenter each time it is called.
        return new ResidentCertPresenter();
    }


    /**
     * The back arrow click, delivered through the ButterKnife binding, only finishes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
