package com.bravofen.sh.app.module.electronic_invoice.contract;

import com.bravofen.sh.app.module.electronic_invoice.adapter.TravelOrderAdapter;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceOrderTradeBean;

/**
 * @brife 行程订单
 */
public interface TravelOrderContract {

    interface Model {

        /**
         * Unlike the other models here, the token is passed in by the caller instead of being read
         * from Prefs.
         */
        void execGetList(String token);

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
