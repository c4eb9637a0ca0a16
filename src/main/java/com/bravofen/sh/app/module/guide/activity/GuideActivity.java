/*
 * Splash screen that inflates its layout, binds views and hands control to GuidePresenter through
 * init. The presenter chooses the next screen and calls goToNextPage, which starts that activity
 * class.
 */
package com.bravofen.sh.app.module.guide.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.guide.contract.GuideContract;
import com.bravofen.sh.app.module.guide.presenter.GuidePresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;

public class GuideActivity extends BaseView<GuidePresenter, GuideContract.View> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, so bound views exist before the presenter touches them.
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown, so leaving the splash early starts nothing.
        presenter.getContract().onDestroy();
    }

    @Override
    public GuidePresenter getPresenter() {
        return new GuidePresenter();
    }

    @Override
    public GuideContract.View getContract() {
        return new GuideContract.View() {

            @Override
            public void goToNextPage(Class cls) {
                // Only starts the target screen; this call does not finish the splash activity.
                startActivity(new Intent(GuideActivity.this, cls));
            }
        };
    }

}
