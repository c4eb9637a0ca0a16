/*
 * Contract for the detail screen: the model fetches an order detail by trade number and the
 * presenter receives it. The view gets the whole bean through handleBean, plus separate setters
 * for the bottom layout, operate value and remark.
 */
package com.bravofen.sh.app.module.long_borrow.contract;

import com.bravofen.sh.app.module.long_borrow.bean.LBOrderDetailBean;
import com.bravofen.sh.app.view.YanField;

/**
 * description: 长租订单详情
 */
public interface LongBorrowDetailContract {
    public interface Model {
        void execGetOrderDetail(String tradeNo);
    }

    public interface View {
        void setTitle(String title);

        void setBottomLayoutVisibility(int visibility);

        void setOperateValue(String value);

        void setRemarkValue(String msg);

        void handleBean(LBOrderDetailBean lborderDetailBean);
    }

    public interface Presenter {


        void showPhoto(YanField yanField);

        /**
         * LongBorrowDetailModel calls this only when the request succeeds; on failure it shows a
         * toast instead.
         */
        void responseGetOrderDetail(LBOrderDetailBean lborderDetailBean);

        void doOperate();
    }
}
