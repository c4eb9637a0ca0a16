/*
 * Declares the resident certificate screen's callbacks; only the view has one, showTitle.
 */
package com.bravofen.sh.app.module.resident_cert.contract;

public interface ResidentCertContract {

    interface View {

        void showTitle(String title);
    }

    interface Presenter {

    }

    interface Model {
    }

}
