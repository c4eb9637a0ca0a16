/*
 * Confirmation screen shown after a long-borrow payment, with a title and a remark that the
 * presenter supplies. Both the back icon and the complete button post a "refreshLongBorrowList"
 * event and then close the screen. Unlike the payment screen, this activity never registers with
 * EventBus; it only posts.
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
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowPaySuccessContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowPaySuccessPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;

import org.greenrobot.eventbus.EventBus;

public class LongBorrowPaySuccessActivity extends BaseView<LongBorrowPaySuccessPresenter, LongBorrowPaySuccessContract.View> {
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.tv_long_borrow_pay_success_remark)
    public TextView tvLongBorrowPaySuccessRemark;

    @Override
    public LongBorrowPaySuccessPresenter getPresenter() {
        return new LongBorrowPaySuccessPresenter();
    }

    @Override
    public LongBorrowPaySuccessContract.View getContract() {
        // Both callbacks set text on bound views, so they are valid only after ButterKnife.bind in
        // onCreate.
        return new LongBorrowPaySuccessContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void showRemark(String remark) {
                tvLongBorrowPaySuccessRemark.setText(remark);
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_borrow_pay_success);
        ButterKnife.bind(this);
        // Runs after binding so that setTitle and showRemark can reach the bound views.
        presenter.init();
        initViews();
    }

    private void initViews() {
        DimenUtils.setTabPaddingTop(this, rlTabBar);
    }

    @OnClick({R.id.iv_back, R.id.btn_long_borrow_pay_success_complete})
    public void onViewClicked(View view) {
        // The back icon and the complete button share one branch, so going back also asks for the
        // list refresh.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_long_borrow_pay_success_complete:
                EventBusBean eventBusBean = new EventBusBean();
                // Subscribers match on this exact string; a mismatch means no refresh happens
                // anywhere.
                eventBusBean.setType("refreshLongBorrowList");
                // The event is posted before finish and is not sticky, so only subscribers
                // registered at this moment receive it.
                EventBus.getDefault().post(eventBusBean);
                finish();
                break;
        }
    }
}
