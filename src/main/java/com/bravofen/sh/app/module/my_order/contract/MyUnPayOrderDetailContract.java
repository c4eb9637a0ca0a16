package com.bravofen.sh.app.module.my_order.contract;

import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.my_order.bean.MyOrderDetailBean;

/**
 * @brife 未支付订单详情与支付 契约类
 */
public interface MyUnPayOrderDetailContract {

    interface Model {

        void execGetDetail(String orderCode, String outTime, String orderStatus);

        /**
         * 0 支付宝，1 微信
         */
        void execPay(int type);

    }

    /**
     * getDetail and responseGetDetail come from the completed detail's presenter contract, so one
     * request serves both screens.
     */
    interface Presenter extends MyOrderDetailContract.Presenter {

        void responsePayByWechat(ResultBean bean);

        void responsePayByAli(ResultBean bean);

        void pay();

        // 写全名：此处的 View 指下面的内部接口
        void showPayTypeChoose(android.view.View v);

        void onPayResult(int result);

    }

    interface View {

        void handleValue(MyOrderDetailBean.BodyBean bodyBean, String vipName);

        void showPayType(String payTypeName, int iconRes);

        void showTitle(String title);

    }

}
