package com.bravofen.sh.app.module.login.contract;

/**
 * 获取验证码按钮的倒计时显示，登录、注册、找回密码的 View 共用
 */
public interface CodeView {
    // 倒计时中，如 "59s"
    void setCodeValue(String value);

    // 倒计时结束
    void getCodeTimeDownComplete();
}
