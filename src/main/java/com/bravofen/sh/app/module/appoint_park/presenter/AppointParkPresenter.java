/*
 * Presenter for the reservation screen: init fills in the title, and getMode supplies a fresh
 * AppointParkModel tied to this presenter.
 */
package com.bravofen.sh.app.module.appoint_park.presenter;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.appoint_park.activity.AppointParkActivity;
import com.bravofen.sh.app.module.appoint_park.contract.AppointParkContract;
import com.bravofen.sh.app.module.appoint_park.model.AppointParkModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;

/**
 * 储位预约
 */

public class AppointParkPresenter extends BasePresenter<AppointParkModel, AppointParkActivity, AppointParkContract.Presenter> {

    public void init() {
        // Looks up the appoint_park_title string through the Activity's resources and passes it to
        // the view contract's setTitle.
        getView().getContract().setTitle(getView().getResources().getString(R.string.appoint_park_title));
    }

    @Override
    public AppointParkContract.Presenter getContract() {
        return new AppointParkContract.Presenter() {
        };
    }

    @Override
    public AppointParkModel getMode() {
        return new AppointParkModel(this);
    }
}
