/*
 * Declares the car list screen's roles: the Presenter drives the Model's execGetList and
 * execDeleteCar, and CarManageModel reports back through responseGetList and
 * responseDeleteCarNumber.
 */
package com.bravofen.sh.app.module.car_manager.contract;

import com.yanzhenjie.recyclerview.SwipeMenuCreator;

import com.bravofen.sh.app.module.car_manager.adapter.CarManageAdapter;
import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;

public interface CarManageContract {
    interface View {
        void setAdapter(CarManageAdapter adapter, SwipeMenuCreator callback);

        void setAddVisibility(int visibility);

        void showTitle(String title);
    }

    interface Model {
        void execDeleteCar(String carNumber);

        void execGetList();
    }

    interface Presenter {
        void getList();

        /**
         * Takes a list position, whereas execDeleteCar takes a car number, so the implementation
         * must map the index to a number first.
         */
        void deleteCarNumber(int index);

        void responseDeleteCarNumber(ResultBean json, String carNumber);

        void responseGetList(CarBean json);
    }
}
