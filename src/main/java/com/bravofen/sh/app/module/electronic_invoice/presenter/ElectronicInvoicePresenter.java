/*
 * Drives the electronic invoice list, where the user ticks orders and then moves on to the invoice
 * application screen. init builds the adapter over the shared mBeans list and asks the model for
 * data; the model's reply returns through responseGetList, which refills the list in place. Tick
 * state lives in the adapter, keyed by position. goNextStep turns the ticked positions into a
 * comma-joined id string and a summed amount, and passes both to OpenInvoiceActivity as intent
 * extras.
 */
package com.bravofen.sh.app.module.electronic_invoice.presenter;

import android.content.Intent;
import android.view.View;

import lib.common.utils.text.TextCheck;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.activity.ElectronicInvoiceActivity;
import com.bravofen.sh.app.module.electronic_invoice.activity.OpenInvoiceActivity;
import com.bravofen.sh.app.module.electronic_invoice.adapter.ElectronicInvoiceAdapter;
import com.bravofen.sh.app.module.electronic_invoice.bean.ElectronicInvoiceBean;
import com.bravofen.sh.app.module.electronic_invoice.contract.ElectronicInvoiceContract;
import com.bravofen.sh.app.module.electronic_invoice.model.ElectronicInvoiceModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 电子发票
 */

public class ElectronicInvoicePresenter extends BasePresenter<ElectronicInvoiceModel, ElectronicInvoiceActivity, ElectronicInvoiceContract.Presenter> {


    public ElectronicInvoiceAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so it is always cleared and refilled in place
     * and never reassigned; a new list would leave the adapter showing stale rows.
     */
    public List<ElectronicInvoiceBean.BodyBean> mBeans = new ArrayList<>();
    /**
     * Mirrors the adapter's all-ticked state: the adapter reports changes through isChooseAll, and
     * chooseOrCancelAll flips the flag itself.
     */
    public boolean mIsChooseAll = false;

    public ElectronicInvoicePresenter() {
    }

    public void init() {

        getView().getContract().setTitle(getView().getResources().getString(R.string.electronic_invoice_title));
        getView().getContract().showRightButton(View.VISIBLE, getView().getResources().getString(R.string.electronic_invoice_history));
        // The adapter must exist before the listener is attached and before it is handed to the
        // view, and the fetch comes last.
        mAdapter = new ElectronicInvoiceAdapter(getView(), mBeans);
        mAdapter.setOnChooseOrCancelListener(new ElectronicInvoiceAdapter.OnChooseOrCancelListener() {
            @Override
            public void isChooseAll(boolean isAll) {
                mIsChooseAll = isAll;
                getView().getContract().setChooseOrCancelAll(mIsChooseAll);
            }
        });
        getView().getContract().setAdapter(mAdapter);
        getContract().getList();
    }

    @Override
    public ElectronicInvoiceContract.Presenter getContract() {
        return new ElectronicInvoiceContract.Presenter() {
            @Override
            public void chooseOrCancelAll() {
                // Flips the local flag first, then makes the adapter tick or untick every row to
                // match it.
                mIsChooseAll = !mIsChooseAll;
                mAdapter.chooseAll(mIsChooseAll);
            }

            @Override
            public void goNextStep() {

                String orderIds = "";
                double totalMoney = 0;
                // Keys are list positions into mBeans and values are tick states; entries mapped
                // to false are skipped.
                Map<Integer, Boolean> map = mAdapter.getSelections();
                Set<Integer> keys = map.keySet();
                for (Integer key : keys) {
                    if (map.get(key)) {
                        orderIds += mBeans.get(key).getId()+ ",";
                        // Amounts arrive as strings and are parsed here; a non-numeric amount
                        // throws NumberFormatException and stops the whole step.
                        totalMoney += Double.valueOf(mBeans.get(key).getTotalAmount());
                    }
                }
                if(TextCheck.isNotEmpty(orderIds)) {
                    // Removes the trailing comma. For example, ticked ids 11 and 14 with amounts
                    // "12.5" and "7.5" give "11,14" and 20.0. With nothing ticked, the result is
                    // "" and 0.0.
                    orderIds = orderIds.substring(0, orderIds.length() - 1);
                }
                // The next screen opens even when nothing is ticked; OpenInvoicePresenter then
                // refuses a request whose total is zero.
                Intent intent = new Intent(getView(), OpenInvoiceActivity.class);
                intent.putExtra("orderIdList", orderIds);
                intent.putExtra("totalMoney", totalMoney);
                getView().startActivity(intent);

            }

            @Override
            public void getList() {
                // No paging arguments are passed; the model decides what to fetch.
                m.getContract().execGetList();
            }

            @Override
            public void responseGetList(ElectronicInvoiceBean bean) {
                // A null response or body leaves the current list and its selections untouched.
                // A new list starts with nothing ticked, as ticks are kept by position.
                if (bean != null && bean.getBody() != null) {
                    mBeans.clear();
                    mBeans.addAll(bean.getBody());
                    mAdapter.getSelections().clear();
                    mIsChooseAll = false;
                    getView().getContract().setChooseOrCancelAll(false);
                    // Redraws only after the rows and their selections have both been replaced, so
                    // no old tick is drawn against a new row.
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public ElectronicInvoiceModel getMode() {
        return new ElectronicInvoiceModel(this);
    }
}
