/*
 * Declares the completed-order detail roles: the model fetches by order code and out time, the
 * presenter receives the detail body, and the view shows it with a VIP name.
 */
package com.bravofen.sh.app.module.my_order.contract;

import com.bravofen.sh.app.module.my_order.bean.MyOrderDetailBean;

/**
 * @brife 已完成订单详情 契约类
 */
public interface MyOrderDetailContract {

    interface Model {

        void execGetDetail(String orderCode, String outTime);

    }

    interface Presenter {

        void getDetail();

        void responseGetDetail(MyOrderDetailBean.BodyBean bodyBean);

    }

    interface View {

        void handleValue(MyOrderDetailBean.BodyBean bodyBean, String vipName);

        void showTitle(String title);

    }

}
