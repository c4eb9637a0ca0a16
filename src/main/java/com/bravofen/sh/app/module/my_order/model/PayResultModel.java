/*
 * Model for the pay-result screen. It hands the presenter to BaseMode and exposes an empty model
 * contract, so it makes no server requests.
 */
package com.bravofen.sh.app.module.my_order.model;

import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.module.my_order.contract.PayResultContract;
import com.bravofen.sh.app.module.my_order.presenter.PayResultPresenter;

/**
 * @brife 支付结果：无请求
 */
public class PayResultModel extends BaseMode<PayResultPresenter, PayResultContract.Model> {

    public PayResultModel(PayResultPresenter presenter) {
        super(presenter);
    }

    @Override
    public PayResultContract.Model getContract() {
        // A fresh empty instance is returned on each call.
        return new PayResultContract.Model() {
        };
    }
}
