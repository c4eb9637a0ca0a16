/*
 * Contract for the payment screen: the presenter shows the pay-type and invoice choices, confirms
 * payment and receives the result as an errcode. The model only uploads an invoice and returns its
 * id through responseUploadInvoice.
 */
package com.bravofen.sh.app.module.long_borrow.contract;

import com.bravofen.sh.app.module.long_borrow.bean.LBInvoiceBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderDetailBean;

/**
 * description: 长租支付
 */
public interface LongBorrowPayContract {
    public interface Model  {
        void execUploadInvoice(LBInvoiceBean invoiceBean);
    }

    public interface View  {
        void setTitle(String title);

        void showPayType(String name, int icon);

        void showInvoiceName(String name);

        void showDetail(LBOrderDetailBean lborderDetailBean);
    }

    public interface Presenter  {
        void showPayTypeChoose();

        void showOpenInvoiceDialog();

        void confirmPay();

        void onPayResult(int errcode);

        void responseUploadInvoice(String invoiceId);
    }

}
