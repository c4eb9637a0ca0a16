/*
 * Drives the screen shown after a long-rental application is submitted. init sets the screen title
 * from a string resource. The contract's onComplete returns to the long-rental list and closes
 * this screen. getMode creates a new LongBorrowCreateSuccessModel bound to this presenter.
 */
package com.bravofen.sh.app.module.long_borrow.presenter;

import android.content.Intent;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowCreateSuccessActivity;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowCreateSuccessContract;
import com.bravofen.sh.app.module.long_borrow.model.LongBorrowCreateSuccessModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;

/**
 * 长租申请提交成功
 */
public class LongBorrowCreateSuccessPresenter extends BasePresenter<LongBorrowCreateSuccessModel, LongBorrowCreateSuccessActivity,
        LongBorrowCreateSuccessContract.Presenter> {

    @Override
    public LongBorrowCreateSuccessModel getMode() {
        return new LongBorrowCreateSuccessModel(this);
    }

    @Override
    public LongBorrowCreateSuccessContract.Presenter getContract() {
        return new LongBorrowCreateSuccessContract.Presenter() {
            @Override
            public void onComplete() {
                // 完成：回到长租列表（关闭其上的申请页），列表重新加载
                Intent intent = new Intent(getView(), LongBorrowActivity.class);
                // With CLEAR_TOP, if a LongBorrowActivity is already in the task, every activity
                // above it is finished. In standard launch mode, without SINGLE_TOP, that list
                // instance is itself recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getView().startActivity(intent);
                // Finishing this screen as well keeps it off the back stack, even when no list
                // activity was below it.
                getView().finish();
            }
        };
    }

    public void init() {
        getView().getContract().setTitle(getView().getResources().getString(R.string.long_borrow_create_success_title));
    }
}
