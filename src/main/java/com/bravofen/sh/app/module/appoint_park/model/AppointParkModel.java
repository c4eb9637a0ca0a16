/*
 * Model for the reservation screen, bound to its presenter through the BaseMode constructor and
 * exposing an empty Model contract.
 */
package com.bravofen.sh.app.module.appoint_park.model;

import com.bravofen.sh.app.module.appoint_park.contract.AppointParkContract;
import com.bravofen.sh.app.module.appoint_park.presenter.AppointParkPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;

/**
 * 储位预约
 */

public class AppointParkModel extends BaseMode<AppointParkPresenter, AppointParkContract.Model> {
    public AppointParkModel(AppointParkPresenter presenter) {
        super(presenter);
    }

    @Override
    public AppointParkContract.Model getContract() {
        // The contract has no methods, so this adapter carries no behaviour.
        return new AppointParkContract.Model() {
        };
    }
}
