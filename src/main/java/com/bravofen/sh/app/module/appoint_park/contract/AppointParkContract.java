/*
 * Roles for the reservation screen; only the view role declares a method.
 */
package com.bravofen.sh.app.module.appoint_park.contract;

/**
 * 储位预约
 */

public interface AppointParkContract {

    interface View {
        void setTitle(String title);
    }

    interface Presenter {

    }

    interface Model {

    }
}
