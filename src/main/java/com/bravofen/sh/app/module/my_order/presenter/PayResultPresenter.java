/*
 * Shows the pay-success screen. init only sets its title, and the contract it returns has no
 * methods to implement, so no further calls pass through here. getMode supplies a model built
 * around this presenter.
 */
package com.bravofen.sh.app.module.my_order.presenter;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.my_order.activity.PayResultActivity;
import com.bravofen.sh.app.module.my_order.contract.PayResultContract;
import com.bravofen.sh.app.module.my_order.model.PayResultModel;

public class PayResultPresenter extends BasePresenter<PayResultModel,PayResultActivity,PayResultContract.Presenter> {
    public void init() {
        getView().getContract().showTitle(getView().getResources().getString(R.string.pay_success_title));
    }

    @Override
    public PayResultModel getMode() {
        return new PayResultModel(this);
    }

    @Override
    public PayResultContract.Presenter getContract() {
        return new PayResultContract.Presenter() {

        };
    }
}
