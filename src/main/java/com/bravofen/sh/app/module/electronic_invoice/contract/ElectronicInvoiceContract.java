/*
 * Splits the electronic invoice screen into model, presenter and view roles. Model.execGetList
 * starts the request, and ElectronicInvoiceModel answers through Presenter.responseGetList on the
 * main thread.
 */
package com.bravofen.sh.app.module.electronic_invoice.contract;

import com.bravofen.sh.app.module.electronic_invoice.adapter.ElectronicInvoiceAdapter;
import com.bravofen.sh.app.module.electronic_invoice.bean.ElectronicInvoiceBean;

/**
 * @brife 电子发票 契约类
 */
public interface ElectronicInvoiceContract {

    interface Model {

        void execGetList();

    }

    interface Presenter {

        void getList();

        /**
         * Receives the raw reply; nothing checks its code or body beforehand.
         */
        void responseGetList(ElectronicInvoiceBean electronicInvoiceBean);

        void chooseOrCancelAll();

        void goNextStep();
    }

    interface View {

        void setTitle(String title);

        void setAdapter(ElectronicInvoiceAdapter electronicInvoiceAdapter);

        void setChooseOrCancelAll(boolean isAll);

        void showRightButton(int visibility, String text);

    }

}
