/*
 * Model for the create-success screen. It adds no requests or state beyond passing the presenter
 * to BaseMode.
 */
package com.bravofen.sh.app.module.long_borrow.model;

import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowCreateSuccessContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowCreateSuccessPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;

public class LongBorrowCreateSuccessModel extends BaseMode<LongBorrowCreateSuccessPresenter, LongBorrowCreateSuccessContract.Model> {
    public LongBorrowCreateSuccessModel(LongBorrowCreateSuccessPresenter presenter) {
        super(presenter);
    }

    /**
     * Builds a new empty Model on every call, since the contract's model interface declares no
     * methods.
     */
    @Override
    public LongBorrowCreateSuccessContract.Model getContract() {
        return new LongBorrowCreateSuccessContract.Model() {
        };
    }
}
