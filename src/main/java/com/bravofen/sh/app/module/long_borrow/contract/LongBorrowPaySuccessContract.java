/*
 * Contract for the pay-success screen: the model fetches an order detail by trade number, and the
 * view shows a title and a remark taken from the apply message.
 */
package com.bravofen.sh.app.module.long_borrow.contract;

import com.bravofen.sh.app.module.long_borrow.bean.LBOrderDetailBean;

/**
 * description:长租支付成功页面
 */
public interface LongBorrowPaySuccessContract {
    public interface Model  {
        void execGetOrderDetail(String tradeNo);
    }

    public interface View  {
        void setTitle(String title);

        void showRemark(String applyMsg);
    }

    public interface Presenter  {
        void responseGetOrderDetail(LBOrderDetailBean lbOrderDetailBean);
    }

}
