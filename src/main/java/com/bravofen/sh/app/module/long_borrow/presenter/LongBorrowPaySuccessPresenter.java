/*
 * Fills the payment-success screen. init sets the title, reads "tradeNo" from the launching
 * intent, and asks m's contract for that order's detail. When the detail comes back,
 * responseGetOrderDetail turns the card type name and end time into a two-line remark for the
 * view.
 */
package com.bravofen.sh.app.module.long_borrow.presenter;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowPaySuccessActivity;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderDetailBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowPaySuccessContract;
import com.bravofen.sh.app.module.long_borrow.model.LongBorrowPaySuccessModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;

public class LongBorrowPaySuccessPresenter extends BasePresenter<LongBorrowPaySuccessModel, LongBorrowPaySuccessActivity, LongBorrowPaySuccessContract.Presenter> {

    /**
     * Read from the intent extra that the pay screen sets before starting this screen.
     */
    public String mTradeNo;

    @Override
    public LongBorrowPaySuccessModel getMode() {
        return new LongBorrowPaySuccessModel(this);
    }

    @Override
    public LongBorrowPaySuccessContract.Presenter getContract() {
        return new LongBorrowPaySuccessContract.Presenter() {
            @Override
            public void responseGetOrderDetail(LBOrderDetailBean bodyBean) {
                // A null detail leaves the remark unchanged.
                if (bodyBean != null) {
                    // Each item starts on a new line, so the remark begins with a line break.
                    getView().getContract().showRemark("\n· 您办理的包月产品为："
                            + bodyBean.getCardTypeName() + "\n· 有效期至：" + bodyBean.getCardEndTime());
                }
            }
        };
    }

    public void init() {
        getView().getContract().setTitle(getView().getResources().getString(R.string.long_borrow_pay_success_title));
        mTradeNo = getView().getIntent().getStringExtra("tradeNo");
        // The result arrives through responseGetOrderDetail, not as a return value.
        m.getContract().execGetOrderDetail(mTradeNo);
    }
}
