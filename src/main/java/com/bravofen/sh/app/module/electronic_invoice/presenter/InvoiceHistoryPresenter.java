/*
 * Lists past invoices page by page and opens the detail screen for a tapped row. getList(false)
 * reloads from page 1 and getList(true) asks for the next page. mIsMore records which of the two
 * was requested, so responseGetList knows whether to replace mBeans or append to it. The adapter
 * holds the same list instance, so a notify call after each reply is enough to redraw.
 */
package com.bravofen.sh.app.module.electronic_invoice.presenter;

import android.content.Intent;
import android.view.View;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.activity.InvoiceDetailActivity;
import com.bravofen.sh.app.module.electronic_invoice.activity.InvoiceHistoryActivity;
import com.bravofen.sh.app.module.electronic_invoice.adapter.InvoiceHistoryAdapter;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceHistoryBean;
import com.bravofen.sh.app.module.electronic_invoice.contract.InvoiceHistoryContract;
import com.bravofen.sh.app.module.electronic_invoice.model.InvoiceHistoryModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史发票
 */

public class InvoiceHistoryPresenter extends BasePresenter<InvoiceHistoryModel, InvoiceHistoryActivity, InvoiceHistoryContract.Presenter> {


    public InvoiceHistoryAdapter mAdapter;
    /**
     * Set when a request is made and read when its reply arrives; a second request made before the
     * first reply comes back overwrites it.
     */
    public boolean mIsMore;
    public List<InvoiceHistoryBean.BodyBean> mBeans = new ArrayList<>();
    /**
     * Page size sent with every request, also used to judge whether a short page came back.
     */
    public int pageSize = 10;
    public int pageNo = 1;

    public InvoiceHistoryPresenter() {
    }

    public void init() {

        getView().getContract().setTitle(getView().getResources().getString(R.string.invoice_history_title));
        mAdapter = new InvoiceHistoryAdapter(getView(), mBeans);
        getView().getContract().setAdapter(mAdapter);
        mAdapter.setOnClickDetailListener(new InvoiceHistoryAdapter.OnClickDetailListener() {
            @Override
            public void onClickDetail(int itemPosition) {
                Intent intent = new Intent(getView(), InvoiceDetailActivity.class);
                // The row position indexes mBeans directly, and the id goes out under "invoiceId",
                // the key InvoiceDetailPresenter.init reads.
                intent.putExtra("invoiceId", mBeans.get(itemPosition).getId());
                getView().startActivity(intent);
            }
        });
        getContract().getList(false);
    }

    @Override
    public InvoiceHistoryContract.Presenter getContract() {
        return new InvoiceHistoryContract.Presenter() {
            @Override
            public void getList(boolean isGetMore) {
                mIsMore = isGetMore;
                if (isGetMore) {
                    // The page number advances before the reply arrives. For example, page 1
                    // becomes 2 on load-more, and any refresh returns it to 1.
                    pageNo += 1;
                } else {
                    pageNo = 1;
                }
                m.getContract().execGetList(pageSize, pageNo);
            }

            @Override
            public void responseGetList(List<InvoiceHistoryBean.BodyBean> body) {
                if (!mIsMore) {
                    // A refresh drops the old rows; a load-more keeps them and appends the new
                    // page.
                    mBeans.clear();
                }
                if (body != null && body.size() != 0) {
                    mBeans.addAll(body);
                    if (pageSize > body.size()) {
                        getView().getContract().setEnableLoadMore(false);
                    } else {
                        getView().getContract().setEnableLoadMore(false);
                    }
                } else {
                    // A null or empty page shows the no-data view on both a refresh and a
                    // load-more.
                    getView().getContract().showNoDataVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                // Called on every reply, so the view's loading state ends whether or not rows
                // arrived.
                getView().getContract().onLoadComplete();
            }
        };
    }

    @Override
    public InvoiceHistoryModel getMode() {
        return new InvoiceHistoryModel(this);
    }
}
