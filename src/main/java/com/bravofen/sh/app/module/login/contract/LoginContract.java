/*
 * Defines the login screen's three roles: a View for input and the code-button state, a Model that
 * supports logging in with a password or with a verification code, and a Presenter that chooses
 * between them, toggles the style and receives the replies.
 */
package com.bravofen.sh.app.module.login.contract;

import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;

public interface LoginContract {
    interface View extends CodeView {
        void setTitle(String value);

        String getAccount();

        String getPassword();

        String getCode();

        /**
         * The flag tells the view which login mode is active, so it can label the switch button.
         */
        void setSwitchButtonText(boolean isPWDLogin, String value);

        void setCodeValue(String value);

        void getCodeTimeDownComplete();
    }

    interface Model {
        void execLogin(String account, String password);

        void execLoginByCode(String account, String code);

        void execGetCode(String account);
    }

    interface Presenter {
        void login();

        void switchLoginStyle();

        void getCode();

        void onDestroy();

        void responseLogin(LoginResultBean bean);

        void responseGetCode(ResultBean bean);
    }
}
