/*
 * Declares the create-application screen's contract. Each of the model's five exec calls answers
 * through one presenter response method, as LongBorrowCreateModel does. The inputs chain: a car
 * park code from the park list selects user types, and a user type id selects the card products.
 * The view supplies the typed form values and shows each chosen value back.
 */
package com.bravofen.sh.app.module.long_borrow.contract;

import android.content.Intent;

import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBParkBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBPhotoBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBProductBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBUploadBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBUserTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 新建长租申请
 */
public interface LongBorrowCreateContract {
    public interface Model {
        void execRequest();

        void execGetUserType(String carParkCode);

        /**
         * userTypeId is sent to the server as the userTypeId parameter, so pass a user type id
         * here.
         */
        void execGetCard(String userTypeId);

        void execSubmit(LBUploadBean uploadBean);

        /**
         * type is sent as the upload's type field. The presenter gets the new file id back, or an
         * empty string on failure.
         */
        void execUploadFile(String path, String type);
    }

    public interface View {
        void setTitle(String title);

        String getPhone();

        void onTaskPhotoResult(int viewId, ArrayList<LBPhotoBean> beanList);

        String getNumber();

        void showCarNumber(String carNumber);

        void showProductValue(String value);

        String getSparePhone();

        void showDate(String date);

        void showParkName(String parkName);

        void setPolicyChecked(boolean isChecked);

        boolean getIsReadAgree();

        String getParkUserName();

        void showUserType(String name);
    }

    public interface Presenter {
        void responseUploadFile(String id);

        /**
         * Receives the same list objects that LongBorrowCreateModel keeps, and these grow with
         * each execRequest.
         */
        void responseRequest(List<LBParkBean.CollBodyBean> parkList, List<CarBean.CollBodyBean> carList);

        void onClickPhoto(int resId, int position, String path);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onClickLink(int id);

        void onSubmit();

        void responseSubmit(ResultBean resultBean);

        void responseGetCard(List<LBProductBean.CollBodyBean> beanList);

        void onPolicyClick();

        /**
         * Called only with a non-empty list; an empty or failed reply produces no call.
         */
        void responseGetUserType(List<LBUserTypeBean.CollBodyBean> collBody);
    }
}
