/*
 * Personal info screen that shows the user's profile and lets the user edit it. It binds its
 * widgets with ButterKnife, then starts the presenter. Back, avatar and save clicks, gender and
 * birthday link clicks, and activity results are each passed on to the presenter's contract. The
 * presenter reads input and pushes data back through the View contract built in getContract, which
 * reads and writes the YanField widgets. Widget fields are null until bind runs.
 */
package com.bravofen.sh.app.module.personal_info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.MineBean;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.module.personal_info.contract.PersonalInfoContract;
import com.bravofen.sh.app.module.personal_info.presenter.PersonalInfoPresenter;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.view.YanField;

/**
 * Implements OnClickLinkListener so that the gender and birthday fields send their link clicks to
 * onClickLink.
 */
public class PersonalInfoActivity extends BaseView<PersonalInfoPresenter, PersonalInfoContract.View> implements YanField.OnClickLinkListener {

    /**
     * Bound fields are public because the generated binding class assigns them directly; unbind
     * sets them back to null.
     */
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;

    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;

    @BindView(R.id.iv_personal_info_header)
    public ImageView ivPersonalInfoHeader;

    @BindView(R.id.yf_personal_info_nick_name)
    public YanField yfPersonalInfoNickName;

    @BindView(R.id.yf_personal_info_gender)
    public YanField yfPersonalInfoGender;

    @BindView(R.id.yf_personal_info_birthday)
    public YanField yfPersonalInfoBirthday;

    @BindView(R.id.yf_personal_info_phone)
    public YanField yfPersonalInfoPhone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, since binding looks the views up in
        // it.
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        // init runs before the tab padding and link listeners are set up, so anything it triggers
        // at once runs without them.
        this.presenter.init();

        DimenUtils.setTabPaddingTop(this, rlTabBar);
        this.initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, and the presenter decides which one
        // belongs to the picture picker.
        this.presenter.getContract().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only gender and birthday get a link listener, so onClickLink never fires for the nickname or
     * phone fields.
     */
    private void initViews() {
        this.yfPersonalInfoGender.setOnClickLinkListener(this);
        this.yfPersonalInfoBirthday.setOnClickLinkListener(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_personal_info_header, R.id.btn_add_car_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes the screen without saving any edits.
                this.finish();
                break;
            case R.id.iv_personal_info_header:
                // 显示选择头像窗口
                this.presenter.getContract().showPictureAction();
                break;
            case R.id.btn_add_car_save:
                // Save is wired to the view with id btn_add_car_save.
                this.presenter.getContract().savePersonalInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public PersonalInfoContract.View getContract() {
        // Builds a new anonymous View on each call, and each one acts on this activity's widgets.
        return new PersonalInfoContract.View() {
            @Override
            public void showTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void handleAvatar(String avatarUrl) {
                // A null or empty URL leaves the current header image as it is.
                if (avatarUrl != null && !"".equals(avatarUrl)) {
                    Glide.with(PersonalInfoActivity.this)
                            .load(avatarUrl)
                            .into(ivPersonalInfoHeader);
                }
            }

            @Override
            public String getNickName() {
                return yfPersonalInfoNickName.getValue();
            }

            @Override
            public String getGender() {
                return yfPersonalInfoGender.getValue();
            }

            @Override
            public String getBirthday() {
                return yfPersonalInfoBirthday.getValue();
            }

            @Override
            public String getPhone() {
                return yfPersonalInfoPhone.getValue();
            }

            @Override
            public void showGender(String gender) {
                yfPersonalInfoGender.setValue(gender);
            }

            @Override
            public void showBirthday(String birthday) {
                yfPersonalInfoBirthday.setValue(birthday);
            }

            @Override
            public void handleValue(MineBean mineBean) {
                yfPersonalInfoNickName.setValue(mineBean.getBody().getName());
                // Maps the sex code to display text: 1 gives 男, 2 gives 女, and any other value
                // such as 0 gives an empty string. getBody() is called for every field, so a null
                // body throws here.
                yfPersonalInfoGender.setValue(mineBean.getBody().getSex() == 1 ? "男" : mineBean.getBody().getSex() == 2 ? "女" : "");
                yfPersonalInfoBirthday.setValue(mineBean.getBody().getBirthDate());
                yfPersonalInfoPhone.setValue(mineBean.getBody().getPhone());
            }
        };
    }

    @Override
    public PersonalInfoPresenter getPresenter() {
        // Returns a new presenter on every call.
        return new PersonalInfoPresenter();
    }

    @Override
    public void onClickLink(View v, boolean clickLink) {
        // The clickLink flag is not used; only the view id picks the action.
        switch (v.getId()) {
            case R.id.yf_personal_info_gender:
                // 选择性别
                this.presenter.getContract().showGenderPicker();
                break;
            case R.id.yf_personal_info_birthday:
                // 选择生日
                this.presenter.getContract().showBirthdayPicker();
                break;
            default:
                break;
        }
    }
}
