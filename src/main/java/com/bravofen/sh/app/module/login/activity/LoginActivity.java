/*
 * Runs the login screen. onCreate inflates the layout, binds the views, adjusts the title bar and
 * calls presenter.init. Each click either navigates (back, register, forgotten password) or calls
 * the presenter's contract (submit, switch mode, send code). The anonymous LoginContract.View from
 * getContract is how the presenter reads the trimmed account, password and code, and how it sets
 * the mode switch and the countdown label on the code button. presenter is an inherited field and
 * must already be set when onCreate reaches presenter.init.
 */
package com.bravofen.sh.app.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.login.contract.LoginContract;
import com.bravofen.sh.app.module.login.presenter.LoginPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;

/**
 * 登录页面：账号密码登录或短信验证码登录
 */
public class LoginActivity extends BaseView<LoginPresenter, LoginContract.View> {
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.et_login_account)
    public EditText etLoginAccount;
    @BindView(R.id.et_login_password)
    public EditText etLoginPassword;
    @BindView(R.id.tv_login_by_code)
    public TextView tvLoginByCode;
    @BindView(R.id.ll_login_password)
    public LinearLayout llLoginPassword;
    @BindView(R.id.et_login_code)
    public EditText etLoginCode;
    @BindView(R.id.tv_login_code_send)
    public TextView tvLoginCodeSend;
    @BindView(R.id.ll_login_code)
    public LinearLayout llLoginCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. Called earlier, the required-view lookups fail.
        ButterKnife.bind(this);
        // This runs after binding because rlTabBar is still null before ButterKnife.bind.
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's contract is told to clean up only after super.onDestroy has returned.
        presenter.getContract().onDestroy();
    }

    /**
     * All six ids share this handler, and the click listener generated by ButterKnife calls it
     * with the tapped view.
     */
    @OnClick({R.id.tv_login_by_code, R.id.tv_login_code_send, R.id.iv_back, R.id.tv_login_submit,
            R.id.tv_login_register, R.id.tv_login_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回
                finish();
                break;
            case R.id.tv_login_submit:
                // 登录
                presenter.getContract().login();
                break;
            case R.id.tv_login_by_code:
                // 切换登录方式
                presenter.getContract().switchLoginStyle();
                break;
            case R.id.tv_login_code_send:
                // 获取验证码
                presenter.getContract().getCode();
                break;
            case R.id.tv_login_register:
                // 注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login_forget_pwd:
                // 忘记密码
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public LoginPresenter getPresenter() {
        // Returns a new presenter on every call, so a caller must keep the first one rather than
        // call this again.
        return new LoginPresenter();
    }

    @Override
    public LoginContract.View getContract() {
        // A new anonymous View is built on each call. Its methods read the bound fields, so it
        // only works after ButterKnife.bind in onCreate.
        return new LoginContract.View() {
            @Override
            public void setTitle(String value) {
                tvTabTitle.setText(value);
            }

            @Override
            public String getAccount() {
                // trim drops leading and trailing spaces, so "  abc " is returned as "abc". A
                // field left untouched gives an empty string, not null.
                return etLoginAccount.getText().toString().trim();
            }

            @Override
            public String getPassword() {
                return etLoginPassword.getText().toString().trim();
            }

            @Override
            public String getCode() {
                return etLoginCode.getText().toString().trim();
            }

            @Override
            public void setSwitchButtonText(boolean isPWDLogin, String value) {
                tvLoginByCode.setText(value);
                // 密码登录显示密码行，验证码登录显示验证码行
                llLoginPassword.setVisibility(isPWDLogin ? View.VISIBLE : View.GONE);
                // The two rows are always set opposite, so exactly one input row is visible.
                llLoginCode.setVisibility(isPWDLogin ? View.GONE : View.VISIBLE);
            }

            @Override
            public void setCodeValue(String value) {
                tvLoginCodeSend.setText(value);
                tvLoginCodeSend.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c69));
                // Turning off clicks stops new code requests while the countdown label is shown.
                tvLoginCodeSend.setClickable(false);
            }

            @Override
            public void getCodeTimeDownComplete() {
                tvLoginCodeSend.setText(getResources().getString(R.string.info_submit_get_code));
                tvLoginCodeSend.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.login_get_code));
                // Restores the text, colour and clickability that setCodeValue changed, so the
                // send button works again.
                tvLoginCodeSend.setClickable(true);
            }
        };
    }
}
