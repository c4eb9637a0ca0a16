package com.bravofen.sh.app.module.electronic_invoice.contract;

import com.bravofen.sh.app.module.electronic_invoice.adapter.TravelOrderAdapter;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceOrderTradeBean;

/**
 * @brife 行程订单
 */
public interface TravelOrderContract {

    interface Model {

        /**
         * Takes the invoice id, sent as invoiceId; the token is read from Prefs as in the other
         * models.
         */
        void execGetList(String invoiceId);

    }

    interface Presenter {

        void getList();

        void responseGetList(InvoiceOrderTradeBean invoiceOrderTradeBean);
    }

    interface View {

        void setTitle(String title);

        void setAdapter(TravelOrderAdapter travelOrderAdapter);

    }

}
