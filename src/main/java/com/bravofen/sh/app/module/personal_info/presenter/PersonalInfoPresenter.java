/*
 * Runs the personal-info screen between PersonalInfoActivity and PersonalInfoModel. init has to
 * run first: it sets the title and builds the gender and birthday pickers, whose choices are
 * stored in the m-fields and echoed to the view. It then asks the model to load the profile.
 * Saving reads the four fields back from the view, codes the gender and hands everything to the
 * model. An avatar is picked through an action sheet and the image selector, the first returned
 * path is uploaded, and the resulting url is stored under "headerUrl" and shown.
 */
package com.bravofen.sh.app.module.personal_info.presenter;

import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.MineBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.personal_info.activity.PersonalInfoActivity;
import com.bravofen.sh.app.module.personal_info.contract.PersonalInfoContract;
import com.bravofen.sh.app.module.personal_info.model.PersonalInfoModel;
import com.bravofen.sh.app.util.SPUtils;
import com.bravofen.sh.app.util.TimeUtil;
import com.bravofen.sh.app.view.ActionSheet;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 修改个人信息页面 Presenter
 */
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoModel, PersonalInfoActivity, PersonalInfoContract.Presenter> {

    /**
     * Request Code
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Filled by init with "男" then "女", so picker row 0 is male and row 1 is female.
     */
    public List<String> gendersShow = new ArrayList<>();
    /**
     * Both pickers are built in init and are null before it, so showGenderPicker and
     * showBirthdayPicker depend on init having run.
     */
    public TimePickerView pvBirthday;
    public OptionsPickerView<String> pvGender;

    /**
     * 选择的图片（头像）
     */
    public ArrayList<String> selectedPhoto;
    /**
     * Working copies of the form values; the pickers set mGender and mBirthday on selection, and
     * savePersonalInfo overwrites all four from the view before sending.
     */
    public String mNickName = "";
    public String mGender = "";
    public String mBirthday = "";
    public String mPhone = "";

    public void init() {
        getView().getContract().showTitle(getView().getResources().getString(R.string.personal_info_title));
        // This single-column picker reports the chosen row as options1, which indexes gendersShow;
        // options2 and options3 are not read.
        pvGender = new OptionsPickerBuilder(getView(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mGender = gendersShow.get(options1);
                getView().getContract().showGender(mGender);
            }
        }).build();
        // i takes 1 and 2: 1 % 2 is 1, giving "男", and 2 % 2 is 0, giving "女", so the list order
        // is male, female.
        for (int i = 1; i < 3; i++) {
            gendersShow.add(i % 2 == 0 ? "女" : "男");
        }
        pvGender.setPicker(gendersShow);
        pvGender.setTitleText(getView().getResources().getString(R.string.personal_info_gender_title));

        TimePickerBuilder timeBuilder = new TimePickerBuilder(getView(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mBirthday = TimeUtil.getFormattedDateStringWithoutMilliseconds(date, "yyyy-MM-dd");
                getView().getContract().showBirthday(mBirthday);
            }
        });
        // The six flags pick the year, month, day, hour, minute and second columns; only the three
        // date columns are shown, matching the yyyy-MM-dd text stored on selection.
        timeBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timeBuilder.setTitleText(getView().getString(R.string.personal_info_birthday_title));
        pvBirthday = timeBuilder.build();

        // Starts the profile request once both pickers exist; the reply comes back through
        // responseGetPersonalInfo.
        getContract().getPersonalInfo();
    }

    @Override
    public PersonalInfoContract.Presenter getContract() {
        // Each call returns a fresh anonymous contract; all state sits in the presenter's fields,
        // so every instance shares it.
        return new PersonalInfoContract.Presenter() {

            @Override
            public void getPersonalInfo() {
                m.getContract().execGetPersonalInfo();
            }

            @Override
            public void savePersonalInfo() {
                mNickName = getView().getContract().getNickName();
                mPhone = getView().getContract().getPhone();
                mGender = getView().getContract().getGender();
                mBirthday = getView().getContract().getBirthday();
                // Gender text maps to the code sent to the server: "男" gives "1", "女" gives "2",
                // and anything else, such as an unset field, sends an empty string.
                String sex = "";
                if ("男".equals(mGender)) {
                    sex = "1";
                } else if ("女".equals(mGender)) {
                    sex = "2";
                }
                m.getContract().execUpdatePersonalInfo(mNickName, sex, mBirthday, mPhone);
                //请求接口
            }

            @Override
            public void showPictureAction() {
                ActionSheet actionSheet = new ActionSheet(getView());
                actionSheet.setItems("拍照", "相册");
                actionSheet.showMenu();
                actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position) {
                        // Positions follow the setItems order, so 0 is "拍照" and 1 is "相册"; both
                        // paths start the selector with REQUEST_CODE, and the result comes back
                        // through onActivityResult.
                        switch (position) {
                            case 0:
                                ImageSelector.ImageSelectorBuilder cameraSelector = ImageSelector.builder();
                                cameraSelector.onlyTakePhoto(true);
                                cameraSelector.start(getView(), PersonalInfoPresenter.REQUEST_CODE);
                                break;
                            case 1:
                                ImageSelector.ImageSelectorBuilder imageSelector = ImageSelector.builder();
                                imageSelector.e(true);
                                imageSelector.c(true);
                                imageSelector.a(true);
                                // The album path passes the previous result list back to the
                                // selector.
                                imageSelector.setSelected(selectedPhoto);
                                imageSelector.start(getView(), PersonalInfoPresenter.REQUEST_CODE);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void showGenderPicker() {
                pvGender.show();
            }

            @Override
            public void showBirthdayPicker() {
                pvBirthday.show();
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only this screen's request code with a data Intent is handled. The list comes
                // under "select_result" and only its first path is uploaded: a list of one photo
                // uploads that photo, and an empty list uploads nothing.
                if (requestCode == PersonalInfoPresenter.REQUEST_CODE && data != null) {
                    data.getBooleanExtra("is_camera_image", false);
                    selectedPhoto = data.getStringArrayListExtra("select_result");
                    if (selectedPhoto.size() > 0) {
                        m.getContract().execUploadFile(selectedPhoto.get(0));
                    }
                }
            }

            @Override
            public void responseGetPersonalInfo(MineBean mineBean) {
                getView().getContract().handleValue(mineBean);
            }

            @Override
            public void responseUploadAvatar(ResultBean resultBean, String url) {
                // The url is stored under "headerUrl" through SPUtils, with the view as the
                // Context, before the view is asked to show it.
                SPUtils.put(getView(), "headerUrl", url);
                getView().getContract().handleAvatar(url);

            }
        };
    }

    @Override
    public PersonalInfoModel getMode() {
        // Each call builds a new PersonalInfoModel bound to this presenter, which becomes the p
        // that the model calls back through.
        return new PersonalInfoModel(this);
    }
}
