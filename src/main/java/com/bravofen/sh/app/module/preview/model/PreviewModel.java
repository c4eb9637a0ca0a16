/*
 * Supplies the preview presenter's model, which has no operations, so getContract only ever
 * returns an empty Model.
 */
package com.bravofen.sh.app.module.preview.model;

import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.module.preview.contract.PreviewContract;
import com.bravofen.sh.app.module.preview.presenter.PreviewPresenter;

public class PreviewModel extends BaseMode<PreviewPresenter, PreviewContract.Model> {

    public PreviewModel(PreviewPresenter presenter) {
        super(presenter);
    }

    @Override
    public PreviewContract.Model getContract() {
        // Empty because PreviewContract.Model declares no methods; each call builds a new
        // instance.
        return new PreviewContract.Model() {

        };
    }
}
