/*
 * Screen for resetting a password, built on the registration layout. ButterKnife binds its views.
 * The presenter drives the labels and the verification-code countdown through the View contract
 * and reads the entered values back through its getters. Clicks go to the presenter for sending a
 * code or submitting the reset. In onCreate the layout must be set before binding, and binding
 * must finish before the padding and presenter setup, which touch the bound views.
 */
package com.bravofen.sh.app.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.login.contract.ForgetPasswordContract;
import com.bravofen.sh.app.module.login.presenter.ForgetPasswordPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;

public class ForgetPasswordActivity extends BaseView<ForgetPasswordPresenter, ForgetPasswordContract.View> {
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.et_register_account)
    public EditText etRegisterAccount;
    @BindView(R.id.tv_register_send_code)
    public TextView tvRegisterSendCode;
    @BindView(R.id.et_register_code)
    public EditText etRegisterCode;
    @BindView(R.id.et_register_password)
    public EditText etRegisterPassword;
    @BindView(R.id.et_register_re_password)
    public EditText etRegisterRePassword;
    @BindView(R.id.tv_register_have_account)
    public TextView tvRegisterHaveAccount;
    @BindView(R.id.tv_register_submit)
    public TextView tvRegisterSubmit;

    @Override
    public ForgetPasswordContract.View getContract() {
        // Each getter trims its field, so input of only spaces comes back as an empty string.
        return new ForgetPasswordContract.View() {

            @Override
            public void setTitle(String value) {
                tvTabTitle.setText(value);
            }

            @Override
            public void setSubmitText(String value) {
                tvRegisterSubmit.setText(value);
            }

            @Override
            public void setRegisterText(String value) {
                tvRegisterHaveAccount.setText(value);
            }

            @Override
            public String getAccount() {
                return etRegisterAccount.getText().toString().trim();
            }

            @Override
            public String getPwd() {
                return etRegisterPassword.getText().toString().trim();
            }

            @Override
            public String getRePwd() {
                return etRegisterRePassword.getText().toString().trim();
            }

            @Override
            public String getCode() {
                return etRegisterCode.getText().toString().trim();
            }

            @Override
            public void setCodeValue(String value) {
                tvRegisterSendCode.setText(value);
                tvRegisterSendCode.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.c69));
                tvRegisterSendCode.setClickable(false);
            }

            @Override
            public void getCodeTimeDownComplete() {
                tvRegisterSendCode.setText(getResources().getString(R.string.info_submit_get_code));
                tvRegisterSendCode.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.login_get_code));
                tvRegisterSendCode.setClickable(true);
            }



        };
    }

    @Override
    public ForgetPasswordPresenter getPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration layout is reused; the presenter sets the title and button texts for
        // this screen through setTitle, setSubmitText and setRegisterText.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        // Called only after ButterKnife.bind, because the presenter writes to the bound views
        // through the contract.
        presenter.init();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's cleanup hook runs after the activity's own teardown.
        presenter.getContract().onDestroy();
    }

    /**
     * One handler serves four ids; the generated binding routes each view's click here.
     */
    @OnClick({R.id.iv_back,
            R.id.tv_register_send_code, R.id.tv_register_submit,
            R.id.tv_register_have_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register_send_code:
                presenter.getContract().getCode();
                break;
            case R.id.tv_register_have_account:
                // The activity finishes after starting registration, so pressing back does not
                // return to this screen.
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
            case R.id.tv_register_submit:
                presenter.getContract().resetPassword();
                break;

        }
    }
}
