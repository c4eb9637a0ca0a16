/*
 * Declares the three roles of the parking-record screen. The model fetches one page of records of
 * a given type. The presenter asks for pages, starts payment and receives each page. The view
 * shows the adapter, load-more state, empty state, title and right-hand button.
 */
package com.bravofen.sh.app.module.my_order.contract;

import com.bravofen.sh.app.module.my_order.adapter.MyOrderAdapter;
import com.bravofen.sh.app.module.my_order.bean.MyOrderBean;

import java.util.List;

/**
 * @brife 停车记录 契约类
 */
public interface MyOrderContract {

    interface Model {

        void execGetList(int pageSize, int pageNo, String type);

    }

    interface Presenter {

        void getList(boolean isMore);

        void execGoToPay();

        void responseGetList(List<MyOrderBean.CollBodyBean> collBodyBeans);

    }

    interface View {

        void setAdapter(MyOrderAdapter myOrderAdapter);

        void setEnableLoadMore(boolean isEnable);

        void onLoadComplete();

        void showNoDataVisibility(int visibility);

        void showRightButton(int visibility, String text);

        void setTitle(String title);

    }

}
