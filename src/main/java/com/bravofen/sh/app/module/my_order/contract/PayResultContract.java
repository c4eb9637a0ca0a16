/*
 * Declares the pay-result screen's roles; of the three, only the view has a method, which shows a
 * title.
 */
package com.bravofen.sh.app.module.my_order.contract;

/**
 * @brife 支付结果 契约类
 */
public interface PayResultContract {

    interface Model {
    }

    interface Presenter {
    }

    interface View {

        void showTitle(String title);

    }

}
