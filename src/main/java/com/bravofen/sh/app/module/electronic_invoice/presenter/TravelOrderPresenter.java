/*
 * Loads the trade records of one order and shows them through a list adapter. init sets the title,
 * reads the "id" extra from the view's intent into mId, builds the adapter over mBeans and then
 * requests the list. getList passes mId on through m's contract, and the reply comes back through
 * responseGetList, which refills mBeans and refreshes the adapter. init must run before getList,
 * because both mId and mAdapter are only set there.
 */
package com.bravofen.sh.app.module.electronic_invoice.presenter;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.activity.TravelOrderActivity;
import com.bravofen.sh.app.module.electronic_invoice.adapter.TravelOrderAdapter;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceOrderTradeBean;
import com.bravofen.sh.app.module.electronic_invoice.contract.TravelOrderContract;
import com.bravofen.sh.app.module.electronic_invoice.model.TravelOrderModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TravelOrderPresenter extends BasePresenter<TravelOrderModel, TravelOrderActivity, TravelOrderContract.Presenter> {

    /**
     * The adapter keeps a reference to this same list, so it is refilled in place and never
     * reassigned.
     */
    public List<InvoiceOrderTradeBean.BodyBean> mBeans = new ArrayList<>();
    public TravelOrderAdapter mAdapter;
    public String mId;

    public void init() {
        getView().getContract().setTitle(getView().getResources().getString(R.string.travel_order_title));
        mId = getView().getIntent().getStringExtra("id");
        mAdapter = new TravelOrderAdapter(getView(), mBeans);
        getView().getContract().setAdapter(mAdapter);
        getContract().getList();
    }

    @Override
    public TravelOrderModel getMode() {
        return new TravelOrderModel(this);
    }

    @Override
    public TravelOrderContract.Presenter getContract() {
        return new TravelOrderContract.Presenter() {
            @Override
            public void getList() {
                m.getContract().execGetList(mId);
            }

            @Override
            public void responseGetList(InvoiceOrderTradeBean bean) {
                // Clearing first makes each response replace the earlier rows instead of appending
                // to them.
                mBeans.clear();
                mBeans.addAll(bean.getBody());
                mAdapter.notifyDataSetChanged();
            }
        };
    }
}
