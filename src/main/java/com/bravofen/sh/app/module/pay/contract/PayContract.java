/*
 * Groups the pay screen's view, presenter and model interfaces, but only the view declares a
 * method.
 */
package com.bravofen.sh.app.module.pay.contract;

public interface PayContract {

    interface View {
        // 设置标题
        void setTitle(String title);
    }

    interface Presenter {
    }

    interface Model {
    }
}
