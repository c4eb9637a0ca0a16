/*
 * Declares the three roles of the park detail screen: the presenter requests and handles details
 * and opens navigation or a picture preview, the model fetches details by park code and
 * coordinates, and the view renders them.
 */
package com.bravofen.sh.app.module.park_detail.contract;

import com.bravofen.sh.app.module.park_detail.adapter.ParkDetailChargeAdapter;
import com.bravofen.sh.app.module.park_detail.bean.ParkDetailBean;

public interface ParkDetailContract {

    interface Presenter {
        void getParkDetail();

        void responseGetParkDetail(ParkDetailBean bean);

        void showGuide();

        void goToPreview();
    }

    interface Model {
        void execGetParkDetail(String carParkCode, String xlatitude, String xlongitude);
    }

    interface View {
        void handleValue(ParkDetailBean.CollBodyBean bodyBean, String minCharge);

        void showTitle(String title);

        void setChargeAdapter(ParkDetailChargeAdapter adapter);

        void setChargeVisibility(int visibility);
    }

}
