/*
 * Provides the resident certificate presenter's model, which holds no data and exposes an empty
 * contract.
 */
package com.bravofen.sh.app.module.resident_cert.model;

import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.module.resident_cert.contract.ResidentCertContract;
import com.bravofen.sh.app.module.resident_cert.presenter.ResidentCertPresenter;

public class ResidentCertModel extends BaseMode<ResidentCertPresenter, ResidentCertContract.Model> {

    public ResidentCertModel(ResidentCertPresenter presenter) {
        super(presenter);
    }

    @Override
    public ResidentCertContract.Model getContract() {
        // A new empty instance per call, as ResidentCertContract.Model declares no methods.
        return new ResidentCertContract.Model() {

        };
    }
}
