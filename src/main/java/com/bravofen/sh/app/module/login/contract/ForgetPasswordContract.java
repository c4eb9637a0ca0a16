/*
 * Splits the password-reset flow into three roles: a View that supplies trimmed input and the
 * code-button state, a Model that sends the code and reset requests, and a Presenter that drives
 * both and receives their results through its response methods.
 */
package com.bravofen.sh.app.module.login.contract;

import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;

public interface ForgetPasswordContract {
    interface View extends CodeView {
        void setTitle(String value);

        void setSubmitText(String value);

        String getAccount();

        String getCode();

        String getPwd();

        String getRePwd();

        void setRegisterText(String value);

        void setCodeValue(String value);

        void getCodeTimeDownComplete();
    }

    interface Model {
        void execGetCode(String account);

        void execResetPassword(String account, String code, String pwd, String rePwd);
    }

    interface Presenter {
        void onDestroy();

        void resetPassword();

        void getCode();

        void responseGetCode(ResultBean bean);

        /**
         * The reset reply uses the same LoginResultBean type as a login reply.
         */
        void responseResetPassword(LoginResultBean bean);
    }
}
