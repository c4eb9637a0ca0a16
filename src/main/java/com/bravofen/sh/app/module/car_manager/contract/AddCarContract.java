/*
 * Declares the add-car screen's three roles and how they call each other: the Presenter calls the
 * Model's exec methods, and AddCarModel answers each through the matching Presenter method,
 * execBindCar with responseBindCar, execGetCarInfo with responseGetCarInfo and execUploadFile with
 * responseUploadFile.
 */
package com.bravofen.sh.app.module.car_manager.contract;

import android.content.Intent;

import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;

public interface AddCarContract {

    interface View {
        void setTitle(String title);

        void setAddVisibility(int visibility);

        void setDeleteVisibility(int visibility);

        void setImageUrl(String url);

        String getEnergyType();

        String getEngineCode();

        void handlerCarInfo(CarBean bean);

    }

    interface Model {
        void execUploadFile(String fileUrl);

        void execBindCar(String carNumber, String energy, String model, String plateColor, String docId, String engineCode);

        void execGetCarInfo(String carNumber);
    }

    interface Presenter {

        void showPictureAction();

        void previewPicture();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void deletePicture();

        /**
         * AddCarModel passes an empty string for every failed upload, so implementations must
         * treat "" as failure rather than as an id.
         */
        void responseUploadFile(String fileId);

        void bindCar(String carNumber);

        void responseBindCar(ResultBean json);

        void getCarInfo();

        void responseGetCarInfo(CarBean bean);

        void setCarModel(String model);
    }
}
