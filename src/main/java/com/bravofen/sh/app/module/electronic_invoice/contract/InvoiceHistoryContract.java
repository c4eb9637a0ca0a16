/*
 * Splits the invoice history screen into model, presenter and view roles, with paging hooks on the
 * view for a load-more list.
 */
package com.bravofen.sh.app.module.electronic_invoice.contract;

import com.bravofen.sh.app.module.electronic_invoice.adapter.InvoiceHistoryAdapter;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceHistoryBean;

import java.util.List;

/**
 * @brife 电子发票历史
 */
public interface InvoiceHistoryContract {

    interface Model {

        void execGetList(int pageSize, int pageNo);
    }

    interface Presenter {

        void getList(boolean isGetMore);

        /**
         * Called with the reply's body whenever the reply and body are non-null, including an
         * empty list; the code is not checked first.
         */
        void responseGetList(List<InvoiceHistoryBean.BodyBean> bodyBeanList);

    }

    interface View {

        void setTitle(String title);

        void setAdapter(InvoiceHistoryAdapter invoiceHistoryAdapter);

        void onLoadComplete();

        void setEnableLoadMore(boolean enableLoadMore);

        void showNoDataVisibility(int visibility);

    }

}
