/*
 * Sets the resident certificate screen's title from a string resource and otherwise has no
 * behavior; its presenter contract is empty.
 */
package com.bravofen.sh.app.module.resident_cert.presenter;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.resident_cert.activity.ResidentCertActivity;
import com.bravofen.sh.app.module.resident_cert.contract.ResidentCertContract;
import com.bravofen.sh.app.module.resident_cert.model.ResidentCertModel;

public class ResidentCertPresenter extends BasePresenter<ResidentCertModel, ResidentCertActivity, ResidentCertContract.Presenter> {

    public void init() {
        // Requires the activity's views to be bound already, since showTitle writes to tvTabTitle.
        getView().getContract().showTitle(getView().getResources().getString(R.string.resident_cert_title));
    }

    @Override
    public ResidentCertContract.Presenter getContract() {
        return new ResidentCertContract.Presenter() {

        };
    }

    @Override
    public ResidentCertModel getMode() {
        // Builds a new model tied to this presenter on every call.
        return new ResidentCertModel(this);
    }
}
