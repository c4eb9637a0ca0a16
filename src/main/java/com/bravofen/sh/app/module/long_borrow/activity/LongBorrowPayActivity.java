/*
 * Shows a long-borrow order for payment, lets the user choose a pay type and an invoice, and hands
 * the outcome back to the presenter. The inherited presenter field receives user actions through
 * its contract, while the anonymous View from getContract writes presenter data into the bound
 * widgets. In onCreate, setContentView must come before ButterKnife.bind, and binding before
 * presenter.init, so any callbacks the presenter makes can reach the bound widgets. Payment
 * results arrive as EventBus events and reach the presenter as 0 or -1; EventBus registration
 * lasts from onCreate until onDestroy.
 */
package com.bravofen.sh.app.module.long_borrow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderDetailBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowPayContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowPayPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.view.YanField;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LongBorrowPayActivity extends BaseView<LongBorrowPayPresenter, LongBorrowPayContract.View> implements YanField.OnClickLinkListener {

    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.yf_long_borrow_pay_park)
    public YanField yfLongBorrowPayPark;
    @BindView(R.id.yf_long_borrow_pay_product)
    public YanField yfLongBorrowPayProduct;
    @BindView(R.id.yf_long_borrow_pay_date)
    public YanField yfLongBorrowPayDate;
    @BindView(R.id.yf_long_borrow_pay_money)
    public YanField yfLongBorrowPayMoney;
    @BindView(R.id.yf_long_borrow_pay_open_invoice)
    public YanField yfLongBorrowPayOpenInvoice;
    @BindView(R.id.iv_long_borrow_pay_type)
    public ImageView ivLongBorrowPayType;
    @BindView(R.id.tv_long_borrow_pay_type)
    public TextView tvLongBorrowPayType;

    /**
     * Builds a new presenter on every call and keeps no reference here.
     */
    @Override
    public LongBorrowPayPresenter getPresenter() {
        return new LongBorrowPayPresenter();
    }

    @Override
    public LongBorrowPayContract.View getContract() {
        // Each callback writes straight into a bound widget, so it needs ButterKnife.bind to have
        // run first and must be called on the main thread.
        return new LongBorrowPayContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void showDetail(LBOrderDetailBean detailBean) {
                // The four order values are shown exactly as the bean returns them, with no
                // formatting here.
                yfLongBorrowPayPark.setValue(detailBean.getCarParkName());
                yfLongBorrowPayProduct.setValue(detailBean.getCardTypeName());
                yfLongBorrowPayDate.setValue(detailBean.getCardStartDate());
                yfLongBorrowPayMoney.setValue(detailBean.getMoney());
                // Resets the invoice row to fixed default text each time details are shown; a
                // later showInvoiceName call replaces it.
                yfLongBorrowPayOpenInvoice.setValue("本次不开具发票");
            }

            @Override
            public void showPayType(String payTypeText, int imgResId) {
                // The icon is a drawable resource id chosen by the presenter, so that id must
                // exist in this app's resources.
                ivLongBorrowPayType.setImageResource(imgResId);
                tvLongBorrowPayType.setText(payTypeText);
            }

            @Override
            public void showInvoiceName(String name) {
                yfLongBorrowPayOpenInvoice.setValue(name);
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_borrow_pay);
        // Paired with unregister in onDestroy; without that pairing the destroyed activity would
        // stay subscribed and keep forwarding payment results.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Runs after binding so that contract callbacks made during init find non-null widgets.
        presenter.init();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        // A link click on the invoice row returns through onClickLink below.
        yfLongBorrowPayOpenInvoice.setOnClickLinkListener(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_long_borrow_pay_type, R.id.btn_long_borrow_pay})
    public void onViewClicked(View view) {
        // An id not in the @OnClick list falls through with no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_long_borrow_pay_type:
                // Choosing a pay type and confirming are both left to the presenter; the chosen
                // type comes back later through showPayType.
                presenter.getContract().showPayTypeChoose();
                break;
            case R.id.btn_long_borrow_pay:
                presenter.getContract().confirmPay();
                break;
        }
    }

    @Subscribe
    public void payResult(EventBusBean eventBusBean) {
        // 0 reports a successful payment, -1 a failed one
        switch (eventBusBean.getType()) {
            // The type is matched on exact strings; any other type, such as the refresh event
            // posted by the success screen, is ignored.
            case "paySuccess":
                presenter.getContract().onPayResult(0);
                break;
            case "payError":
                presenter.getContract().onPayResult(-1);
                break;
        }
    }

    @Override
    public void onClickLink(View view, boolean isAutoChecked) {
        if (view.getId() == R.id.yf_long_borrow_pay_open_invoice) {
            presenter.getContract().showOpenInvoiceDialog();
        }
    }
}
