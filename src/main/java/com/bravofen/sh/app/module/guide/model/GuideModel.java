package com.bravofen.sh.app.module.guide.model;

import com.bravofen.sh.app.module.guide.contract.GuideContract;
import com.bravofen.sh.app.module.guide.presenter.GuidePresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;

/**
 * Model for the splash screen; getContract returns null, so it offers no operations to the
 * presenter.
 */
public class GuideModel extends BaseMode<GuidePresenter, GuideContract.Model> {

    public GuideModel(GuidePresenter presenter) {
        super(presenter);
    }

    @Override
    public GuideContract.Model getContract() {
        return null;
    }
}
