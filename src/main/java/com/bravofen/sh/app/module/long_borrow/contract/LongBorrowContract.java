/*
 * Declares the order list's model, view and presenter interfaces, pairing each model exec call
 * with a presenter response method. The view side covers the title, the empty state, a right
 * button, closing the swipe menu, load-more state, and the adapter with its SwipeMenuCreator.
 */
package com.bravofen.sh.app.module.long_borrow.contract;

import com.yanzhenjie.recyclerview.SwipeMenuCreator;

import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.long_borrow.adapter.LongBorrowAdapter;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderBean;

import java.util.List;

/**
 * description: 长租订单列表
 */
public interface LongBorrowContract {
    public interface Model  {
        void execGetList(int pageSize, int pageNo);

        void execDeleteOrder(String tradeNo);
    }

    public interface View  {

        void setTitle(String title);

        void showNoDataVisibility(int visibility);

        void showRightButton(int rightButtonVisibility, String rightButtonName);

        void closeMenu();

        void onLoadComplete();

        void setEnableLoadMore(boolean enable);

        void setAdapter(LongBorrowAdapter adapter, SwipeMenuCreator swipeMenuCreator);
    }

    public interface Presenter  {
        void getList(boolean isMore);

        void responseGetList(List<LBOrderBean.BodyBean> beanList);

        /**
         * Takes a list position, while the model's execDeleteOrder takes a trade number, so the
         * presenter has to resolve one from the other.
         */
        void deleteOrder(int position);

        void responseDeleteOrder(ResultBean resultBean);
    }

}
