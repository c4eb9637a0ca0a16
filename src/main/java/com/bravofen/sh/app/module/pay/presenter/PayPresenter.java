/*
 * Presenter of the pay screen: init looks up the pay title string in the view's resources and
 * hands it to the view's setTitle. getContract and getMode return new objects on every call.
 */
package com.bravofen.sh.app.module.pay.presenter;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.pay.activity.PayActivity;
import com.bravofen.sh.app.module.pay.contract.PayContract;
import com.bravofen.sh.app.module.pay.model.PayModel;

public class PayPresenter extends BasePresenter<PayModel, PayActivity, PayContract.Presenter> {

    // 初始化
    public void init() {
        // getView() must return a non-null view here, or this line throws.
        this.getView().getContract().setTitle(this.getView().getResources().getString(R.string.want_pay_title));
    }

    @Override
    public PayContract.Presenter getContract() {
        return new PayContract.Presenter() {
        };
    }

    @Override
    public PayModel getMode() {
        return new PayModel(this);
    }
}
