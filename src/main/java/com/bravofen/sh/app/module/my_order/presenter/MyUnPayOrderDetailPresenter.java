/*
 * Runs the detail screen for an unpaid order and takes payment. init reads four intent extras and
 * asks for the detail, passing the order status along; the response is kept in mBean and shown.
 * The user picks a pay method in a popup, which sets mType, and pay() sends that choice on.
 * Results arrive through responsePayByWechat or responsePayByAli, where code "200" means success,
 * or through onPayResult once WeChat was picked. Each of these ends in showPayResult.
 */
package com.bravofen.sh.app.module.my_order.presenter;

import android.content.Intent;
import android.view.View;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.my_order.activity.MyUnPayOrderDetailActivity;
import com.bravofen.sh.app.module.my_order.activity.PayResultActivity;
import com.bravofen.sh.app.module.my_order.bean.MyOrderDetailBean;
import com.bravofen.sh.app.module.my_order.contract.MyUnPayOrderDetailContract;
import com.bravofen.sh.app.module.my_order.model.MyUnPayOrderDetailModel;
import com.bravofen.sh.app.util.ToastUtil;
import com.bravofen.sh.app.view.PayTypePopup;

public class MyUnPayOrderDetailPresenter extends BasePresenter<MyUnPayOrderDetailModel,MyUnPayOrderDetailActivity,MyUnPayOrderDetailContract.Presenter> {
    public String mOrderCode;
    public String mOutTime;
    public String mVipTypeName;
    public String mOrderStatus;

    /**
     * Holds the most recent non-null detail response; it stays null until one arrives.
     */
    public MyOrderDetailBean.BodyBean mBean;
    /**
     * The chosen pay method: -1 for none yet, 0 for the ali option, 1 for the WeChat option, as
     * set from the popup.
     */
    public int mType = -1;

    /**
     * Becomes true when the WeChat option is chosen; nothing in this file sets it back to false.
     */
    public boolean isWxPay = false;

    public void init() {
        getView().getContract().showTitle(getView().getResources().getString(R.string.want_pay_title));
        mOrderCode = getView().getIntent().getStringExtra("orderCode");
        mOutTime = getView().getIntent().getStringExtra("outTime");
        mVipTypeName = getView().getIntent().getStringExtra("vipTypeName");
        mOrderStatus = getView().getIntent().getStringExtra("orderStatus");
        getContract().getDetail();
    }

    @Override
    public MyUnPayOrderDetailModel getMode() {
        return new MyUnPayOrderDetailModel(this);
    }

    @Override
    public MyUnPayOrderDetailContract.Presenter getContract() {

        return new MyUnPayOrderDetailContract.Presenter() {
            @Override
            public void getDetail() {
                m.getContract().execGetDetail(mOrderCode,mOutTime,mOrderStatus);
            }

            @Override
            public void responseGetDetail(MyOrderDetailBean.BodyBean bodyBean) {
                if(bodyBean != null){
                    mBean = bodyBean;
                    getView().getContract().handleValue(bodyBean,mVipTypeName);
                }
            }

            @Override
            public void responsePayByWechat(ResultBean bean) {
                // Counts as success only when the code is exactly "200"; any other code shows the
                // failure toast.
                showPayResult("200".equals(bean.getCode()));
            }

            @Override
            public void responsePayByAli(ResultBean bean) {
                showPayResult("200".equals(bean.getCode()));
            }

            @Override
            public void pay() {
                // -1 means no method has been picked yet, so the user is asked to choose and no
                // request is sent.
                if(mType == -1){
                    ToastUtil.show(getView(),"请选择支付方式");
                    return;
                }
                m.getContract().execPay(mType);

            }

            @Override
            public void showPayTypeChoose(View v) {
                // The popup receives the current mType, so reopening it passes along the earlier
                // choice.
                PayTypePopup popup = new PayTypePopup(getView(),mType);
                popup.showMenu();
                popup.setOnItemClickListener(new PayTypePopup.OnItemClickListener() {
                    @Override
                    public void onClickItem(int pos) {
                        // Stored before the switch, so a position other than 0 or 1 still counts
                        // as a choice for pay() but changes no label.
                        mType = pos;
                        switch (pos){
                            case 0:
                                //阿里支付
                                getView().getContract().showPayType(getView().getResources().getString(R.string.want_pay_type_ali),R.mipmap.ic_pay_type_ali);
                                break;
                            case 1:
                                //微信
                                isWxPay = true;
                                getView().getContract().showPayType(getView().getResources().getString(R.string.want_pay_type_wechat),R.mipmap.ic_pay_type_wechat);

                                break;
                        }
                    }
                });
            }

            @Override
            public void onPayResult(int result) {
                // Acts only once WeChat has been picked. Result 0 counts as paid.
                if(isWxPay){
                    showPayResult(result == 0);
                }

            }
        };
    }

    /**
     * Paid opens the result screen and finishes this one, so back does not return here. Otherwise
     * a failure toast shows.
     */
    public void showPayResult(boolean isPaid) {
        if(isPaid){
            Intent intent = new Intent(getView(), PayResultActivity.class);
            getView().startActivity(intent);
            getView().finish();
        }else{
            ToastUtil.showToast(getView(),"支付失败");
        }
    }
}
