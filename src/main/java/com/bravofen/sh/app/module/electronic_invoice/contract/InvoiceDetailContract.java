/*
 * Splits the invoice detail screen into model, presenter and view roles. Model.execGetDetail takes
 * the invoice id, and the model reports back through Presenter.responseGetDetail.
 */
package com.bravofen.sh.app.module.electronic_invoice.contract;

import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceDetailBean;

/**
 * @brife 电子发票详情 展示契约
 */
public interface InvoiceDetailContract {

    interface Model {

        void execGetDetail(String id);

    }

    interface Presenter {

        void getDetail();

        /**
         * Called only with a "200" reply whose body already carries tradeCount and tradeTime from
         * the trade list.
         */
        void responseGetDetail(InvoiceDetailBean invoiceDetailBean);

        void showInvoiceImage();

        void goToPreview();

        void goToTrade();
    }

    interface View {

        void setTitle(String title);

        void handleValue(InvoiceDetailBean.BodyBean body);

        void showInvoiceImage(String path);

        void showTrade(int tradeCount, String time);

        void showCompanyInfo(boolean isCompany);

    }

}
