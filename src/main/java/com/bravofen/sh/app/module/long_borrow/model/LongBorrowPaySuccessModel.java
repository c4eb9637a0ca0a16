/*
 * Reloads one long-rental order's detail by trade number after payment and gives it to the
 * presenter's responseGetOrderDetail. The observable comes from LongBorrowDetailModel.queryDetail
 * with this model's service. This class adds no schedulers of its own, so the thread its callbacks
 * run on is whatever that observable sets. Loading shows on the presenter's view from subscription
 * until the call completes or fails.
 */
package com.bravofen.sh.app.module.long_borrow.model;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.bravofen.sh.app.module.long_borrow.bean.LBOrderDetailBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowPaySuccessContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowPaySuccessPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;

/**
 * 长租支付成功：按订单号重新查询订单详情
 */
public class LongBorrowPaySuccessModel extends BaseMode<LongBorrowPaySuccessPresenter, LongBorrowPaySuccessContract.Model> {
    public RetrofitApi mService;

    public LongBorrowPaySuccessModel(LongBorrowPaySuccessPresenter presenter) {
        super(presenter);
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public LongBorrowPaySuccessContract.Model getContract() {
        return new LongBorrowPaySuccessContract.Model() {
            @Override
            public void execGetOrderDetail(String tradeNo) {
                // Reuses the static detail query of the detail screen, so both screens build the
                // same request for a given trade number.
                LongBorrowDetailModel.queryDetail(mService, tradeNo).subscribe(new Observer<LBOrderDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        p.getView().showLoading();
                    }

                    @Override
                    public void onNext(LBOrderDetailBean orderDetailBean) {
                        // The whole detail bean goes to the presenter without a check; loading
                        // clears afterwards in onComplete.
                        p.getContract().responseGetOrderDetail(orderDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading state is cleared, and the presenter gets no
                        // detail.
                        p.getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        p.getView().hideLoading();
                    }
                });
            }
        };
    }
}
