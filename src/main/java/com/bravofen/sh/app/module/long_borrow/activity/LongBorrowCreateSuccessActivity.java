/*
 * Shows the confirmation screen after a long-term rental application is submitted. The back button
 * simply finishes. The complete button's action is left to the presenter through onComplete. The
 * presenter sets the title through the View contract.
 */
package com.bravofen.sh.app.module.long_borrow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowCreateSuccessContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowCreateSuccessPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;

/**
 * 长租申请已提交
 */
public class LongBorrowCreateSuccessActivity extends BaseView<LongBorrowCreateSuccessPresenter, LongBorrowCreateSuccessContract.View> {
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_borrow_create_success);
        ButterKnife.bind(this);
        presenter.init();
        DimenUtils.setTabPaddingTop(this, rlTabBar);
    }

    @OnClick({R.id.iv_back, R.id.btn_long_borrow_create_success_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_long_borrow_create_success_complete:
                // Unlike back, which just finishes here, completion goes to the presenter, so
                // where the user lands afterwards is decided there.
                presenter.getContract().onComplete();
                break;
        }
    }

    @Override
    public LongBorrowCreateSuccessContract.View getContract() {
        // A fresh instance is returned per call, and setTitle writes straight to the bound title
        // view.
        return new LongBorrowCreateSuccessContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }
        };
    }

    @Override
    public LongBorrowCreateSuccessPresenter getPresenter() {
        return new LongBorrowCreateSuccessPresenter();
    }
}
