/*
 * Runs the sign-up screen. onCreate inflates the layout, binds the widgets, pads the tab bar and
 * calls presenter.init, and this order matters because each step needs the views from the step
 * before. Clicks go to the presenter's contract. The anonymous RegisterContract.View lets the
 * presenter read trimmed input and switch the send-code button between its countdown state and its
 * ready state.
 */
package com.bravofen.sh.app.module.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.login.contract.RegisterContract;
import com.bravofen.sh.app.module.login.presenter.RegisterPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;

public class RegisterActivity extends BaseView<RegisterPresenter, RegisterContract.View> {
    /**
     * The fields are public rather than private because RegisterActivity_ViewBinding assigns them
     * directly as target.tvTabTitle and so on.
     */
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
    @BindView(R.id.cb_register_read)
    public CheckBox cbRegisterRead;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // This must follow setContentView, because the binding looks each id up in the inflated
        // window, and a required view that is missing makes the lookup throw.
        ButterKnife.bind(this);
        // rlTabBar is only non-null after bind, so the padding call has to come after it.
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        // init runs last so that any View call it makes, such as setTitle, finds the widgets
        // already bound.
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The teardown is forwarded to the presenter's contract after the platform destroy has
        // run.
        presenter.getContract().onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_register_submit, R.id.tv_register_have_account, R.id.tv_register_send_code,
            R.id.ll_register_read, R.id.tv_register_law, R.id.tv_register_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // There is no break here, so the back arrow falls through and finishes the screen
            // exactly as "have account" does.
            case R.id.iv_back:
                // 返回
            case R.id.tv_register_have_account:
                // 已有账号
                finish();
                break;
            case R.id.tv_register_submit:
                // 注册
                presenter.getContract().register();
                break;
            case R.id.tv_register_send_code:
                // 获取验证码
                presenter.getContract().getCode();
                break;
            case R.id.ll_register_read:
                // 阅读
                presenter.getContract().onReadClick();
                break;
            case R.id.tv_register_law:
                // 法规
                presenter.getContract().goToLaw();
                break;
            case R.id.tv_register_private:
                // 隐私
                presenter.getContract().goToPrivate();
                break;
            default:
                break;
        }
    }

    @Override
    public RegisterPresenter getPresenter() {
        // A new presenter instance is built on every call; none is cached here.
        return new RegisterPresenter();
    }

    @Override
    public RegisterContract.View getContract() {
        // Each call returns a new anonymous View, but every instance reads the same bound fields,
        // so its getters always report what the widgets hold at that moment.
        return new RegisterContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public String getAccount() {
                // trim drops surrounding whitespace, so an account typed as "  abc " is returned
                // as "abc", and input that is only spaces comes back as "".
                return etRegisterAccount.getText().toString().trim();
            }

            @Override
            public String getCode() {
                return etRegisterCode.getText().toString().trim();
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
            public void setReadChecked(boolean isRead) {
                cbRegisterRead.setChecked(isRead);
            }

            @Override
            public void setCodeValue(String value) {
                // This shows the countdown text, greys the button with c69 and disables clicks, so
                // getCode cannot be triggered again until getCodeTimeDownComplete restores the
                // button.
                tvRegisterSendCode.setText(value);
                tvRegisterSendCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.c69));
                tvRegisterSendCode.setClickable(false);
            }

            @Override
            public void getCodeTimeDownComplete() {
                // This undoes setCodeValue: it restores the default label and the login_get_code
                // colour and makes the button clickable again.
                tvRegisterSendCode.setText(getResources().getString(R.string.info_submit_get_code));
                tvRegisterSendCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.login_get_code));
                tvRegisterSendCode.setClickable(true);
            }
        };
    }
}
