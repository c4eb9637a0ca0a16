/*
 * Screen showing the guide pages in a ViewPager. After the views are bound, presenter.init builds
 * the page adapter, and the presenter's setAdapter call on this view's contract attaches it to
 * vpGuidePage.
 */
package com.bravofen.sh.app.module.guide.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.guide.adapter.GuidePageAdapter;
import com.bravofen.sh.app.module.guide.contract.GuidePageContract;
import com.bravofen.sh.app.module.guide.presenter.GuidePagePresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;

public class GuidePageActivity extends BaseView<GuidePagePresenter, GuidePageContract.View> {

    /**
     * ButterKnife assigns this field from generated code, so it cannot be private.
     */
    @BindView(R.id.vp_guide_page)
    public ViewPager vpGuidePage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        // Binding must happen before init, or setAdapter would run while vpGuidePage is still
        // null.
        ButterKnife.bind(this);
        presenter.init();
    }

    @Override
    public GuidePagePresenter getPresenter() {
        return new GuidePagePresenter();
    }

    @Override
    public GuidePageContract.View getContract() {
        return new GuidePageContract.View() {

            @Override
            public void setAdapter(GuidePageAdapter adapter) {
                vpGuidePage.setAdapter(adapter);
            }
        };
    }

}
