/*
 * Model side of the pay screen: it passes its presenter up to BaseMode, and every getContract call
 * returns a new, empty Model contract.
 */
package com.bravofen.sh.app.module.pay.model;

import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.module.pay.contract.PayContract;
import com.bravofen.sh.app.module.pay.presenter.PayPresenter;

public class PayModel extends BaseMode<PayPresenter, PayContract.Model> {

    public PayModel(PayPresenter presenter) {
        super(presenter);
    }

    @Override
    public PayContract.Model getContract() {
        return new PayContract.Model() {
        };
    }
}
