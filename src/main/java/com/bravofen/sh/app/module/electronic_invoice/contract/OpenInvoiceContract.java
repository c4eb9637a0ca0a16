/*
 * Splits the invoice request form into model, presenter and view roles. The view exposes each form
 * field through a getter, and the model sends an OpenInvoiceRequestBean and reports back through
 * responseUploadInvoice.
 */
package com.bravofen.sh.app.module.electronic_invoice.contract;

import com.bravofen.sh.app.module.electronic_invoice.bean.OpenInvoiceRequestBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;

/**
 * @brife 开具发票
 */
public interface OpenInvoiceContract {

    interface Model {

        /**
         * OpenInvoiceModel serializes the bean with Gson and sends it as a single "json" form
         * value.
         */
        void execRequestInvoice(OpenInvoiceRequestBean openInvoiceRequestBean);

    }

    interface Presenter {

        void showHeaderTypePicker();

        void requestInvoice();

        /**
         * Called only when the reply's code is "200".
         */
        void responseUploadInvoice(ResultBean resultBean);

    }

    interface View {


        void setTitle(String title);

        void showMoney(String money);

        void isCompany(boolean isCompany);

        void showHeaderType(String type);

        String getCompanyName();

        String getTaxNo();

        String getCompanyAddress();

        String getCompanyPhone();

        String getBank();

        String getBankCode();

        String getEmail();

        String getPhone();
    }

}
