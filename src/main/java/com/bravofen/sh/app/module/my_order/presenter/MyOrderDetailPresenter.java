/*
 * Drives the detail screen for a completed order. init sets the title, reads the order code, out
 * time and VIP type name from the launching intent, then asks for the detail. responseGetDetail
 * passes the result to the view together with the VIP type name, which the detail request itself
 * never receives.
 */
package com.bravofen.sh.app.module.my_order.presenter;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.my_order.activity.MyOrderDetailActivity;
import com.bravofen.sh.app.module.my_order.bean.MyOrderDetailBean;
import com.bravofen.sh.app.module.my_order.contract.MyOrderDetailContract;
import com.bravofen.sh.app.module.my_order.model.MyOrderDetailModel;

public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailModel,MyOrderDetailActivity,MyOrderDetailContract.Presenter> {
    public String mOrderCode;
    public String mOutTime;
    public String mVipTypeName;

    public void init() {
        getView().getContract().showTitle(getView().getResources().getString(R.string.my_order_detail_title));
        mOrderCode = getView().getIntent().getStringExtra("orderCode");
        mOutTime = getView().getIntent().getStringExtra("outTime");
        mVipTypeName = getView().getIntent().getStringExtra("vipTypeName");
        // Must run after the extras are read, because getDetail sends mOrderCode and mOutTime as
        // they are at that moment; a missing extra is sent as null.
        getContract().getDetail();
    }

    @Override
    public MyOrderDetailModel getMode() {
        return new MyOrderDetailModel(this);
    }

    @Override
    public MyOrderDetailContract.Presenter getContract() {
        // Each call builds a new stateless instance that reads the outer fields, so separate
        // instances see the same values.
        return new MyOrderDetailContract.Presenter() {
            @Override
            public void getDetail() {
                m.getContract().execGetDetail(mOrderCode,mOutTime);
            }

            @Override
            public void responseGetDetail(MyOrderDetailBean.BodyBean bodyBean) {
                // A null body is dropped without notice, so the screen keeps whatever it showed
                // before.
                if(bodyBean != null){
                    getView().getContract().handleValue(bodyBean,mVipTypeName);
                }
            }
        };
    }
}
