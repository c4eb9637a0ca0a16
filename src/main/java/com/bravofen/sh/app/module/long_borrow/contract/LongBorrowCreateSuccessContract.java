/*
 * Contract for the create-success screen: an empty model, a title-only view and an onComplete
 * presenter.
 */
package com.bravofen.sh.app.module.long_borrow.contract;

public interface LongBorrowCreateSuccessContract {
    public interface Model {

    }

    public interface View {
        void setTitle(String title);
    }

    public interface Presenter {
        void onComplete();
    }
}
