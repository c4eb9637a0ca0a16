/*
 * Defines the sign-up roles that RegisterActivity implements on the View side. The Presenter
 * methods are what the activity's click handler calls, the Model sends the code and register
 * requests, and the replies come back through responseGetCode and responseRegister.
 */
package com.bravofen.sh.app.module.login.contract;

import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;

public interface RegisterContract {
    interface View extends CodeView {
        void setTitle(String title);

        String getAccount();

        String getCode();

        String getPwd();

        String getRePwd();

        void setReadChecked(boolean isRead);

        void setCodeValue(String value);

        void getCodeTimeDownComplete();
    }

    interface Model {
        void execGetCode(String account);

        /**
         * The model receives all four strings exactly as the view returns them, including the
         * repeated password.
         */
        void execRegister(String account, String code, String pwd, String rePwd);
    }

    interface Presenter {
        void onDestroy();

        void register();

        void getCode();

        void onReadClick();

        void goToLaw();

        void goToPrivate();

        void responseGetCode(ResultBean bean);

        void responseRegister(LoginResultBean bean);
    }
}
