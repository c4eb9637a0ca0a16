/*
 * Hosts the long-term rental application form and passes every user action to the presenter. Five
 * rows act as links and six rows collect photos. Both kinds report their view id through
 * onClickLink or onClickPhoto. Activity results come back through onActivityResult and are
 * forwarded as well. The presenter writes chosen values back through the View contract: car
 * number, park, user type, product, date, photos and the policy box. It reads typed values when it
 * needs them, such as phone, spare phone, name, count and the read box.
 */
package com.bravofen.sh.app.module.long_borrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.bean.LBPhotoBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowCreateContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowCreatePresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.view.YanField;

import java.util.ArrayList;

/**
 * 新建长租申请：选择车辆、停车场、用户类型、产品和开始日期，上传证件照片，填写联系人后提交
 */
public class LongBorrowCreateActivity extends BaseView<LongBorrowCreatePresenter, LongBorrowCreateContract.View>
        implements YanField.OnClickLinkListener, YanField.OnClickPhotoListener {
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.yf_long_borrow_create_car_number)
    public YanField yfLongBorrowCreateCarNumber;
    @BindView(R.id.yf_long_borrow_create_park)
    public YanField yfLongBorrowCreatePark;
    @BindView(R.id.yf_long_borrow_create_person_type)
    public YanField yfLongBorrowCreatePersonType;
    @BindView(R.id.yf_long_borrow_create_product)
    public YanField yfLongBorrowCreateProduct;
    @BindView(R.id.yf_long_borrow_create_date)
    public YanField yfLongBorrowCreateDate;
    @BindView(R.id.yf_long_borrow_create_number)
    public YanField yfLongBorrowCreateNumber;
    @BindView(R.id.yf_long_borrow_create_name)
    public YanField yfLongBorrowCreateName;
    @BindView(R.id.yf_long_borrow_create_phone)
    public YanField yfLongBorrowCreatePhone;
    @BindView(R.id.yf_long_borrow_create_phone_spare)
    public YanField yfLongBorrowCreatePhoneSpare;
    @BindView(R.id.yf_long_borrow_create_id_card_front)
    public YanField yfLongBorrowCreateIdCardFront;
    @BindView(R.id.yf_long_borrow_create_id_card_background)
    public YanField yfLongBorrowCreateIdCardBackground;
    @BindView(R.id.yf_long_borrow_create_house_license)
    public YanField yfLongBorrowCreateHouseLicense;
    @BindView(R.id.yf_long_borrow_create_driving_license)
    public YanField yfLongBorrowCreateDrivingLicense;
    @BindView(R.id.yf_long_borrow_create_driver_license)
    public YanField yfLongBorrowCreateDriverLicense;
    @BindView(R.id.yf_long_borrow_create_other)
    public YanField yfLongBorrowCreateOther;
    @BindView(R.id.cb_long_borrow_create_read)
    public CheckBox cbLongBorrowCreateRead;
    @BindView(R.id.cb_long_borrow_create_policy)
    public CheckBox cbLongBorrowCreatePolicy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_borrow_create);
        ButterKnife.bind(this);
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        // A tap on any of these link rows becomes onClickLink with the row's id, so the presenter
        // tells them apart by id alone.
        YanField[] linkFields = {yfLongBorrowCreateCarNumber, yfLongBorrowCreatePark, yfLongBorrowCreatePersonType,
                yfLongBorrowCreateProduct, yfLongBorrowCreateDate};
        for (YanField field : linkFields) {
            field.setOnClickLinkListener(this);
        }
        // The photo rows share one listener too. Their ids are later handed back to
        // onTaskPhotoResult, which uses them to find the row again.
        YanField[] photoFields = {yfLongBorrowCreateIdCardFront, yfLongBorrowCreateIdCardBackground, yfLongBorrowCreateHouseLicense,
                yfLongBorrowCreateDrivingLicense, yfLongBorrowCreateDriverLicense, yfLongBorrowCreateOther};
        for (YanField field : photoFields) {
            field.setOnClickPhotoListener(this);
        }
        // init runs after every listener is attached, so any row the presenter touches is already
        // wired.
        presenter.init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the presenter gets requestCode, resultCode and data unchanged.
        // data is nullable, as the signature shows.
        presenter.getContract().onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.cb_long_borrow_create_policy, R.id.btn_long_borrow_create_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_long_borrow_create_policy:
                // The policy box's state is set by the presenter through setPolicyChecked. The
                // read box has no click handler and is only queried through getIsReadAgree.
                presenter.getContract().onPolicyClick();
                break;
            case R.id.btn_long_borrow_create_submit:
                presenter.getContract().onSubmit();
                break;
        }
    }

    @Override
    public void onClickLink(View view, boolean isGetCode) {
        // Only the id is forwarded, and the isGetCode flag from YanField is not passed on.
        presenter.getContract().onClickLink(view.getId());
    }

    @Override
    public void onClickPhoto(View view, int position, String path) {
        // position and path are passed exactly as YanField reports them for the tapped photo slot.
        presenter.getContract().onClickPhoto(view.getId(), position, path);
    }

    @Override
    public LongBorrowCreateContract.View getContract() {
        return new LongBorrowCreateContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public String getPhone() {
                return yfLongBorrowCreatePhone.getValue();
            }

            @Override
            public void onTaskPhotoResult(int viewId, ArrayList<LBPhotoBean> beanList) {
                // viewId must name a YanField in this layout, normally one that came from
                // onClickPhoto. Another view type throws ClassCastException. An unknown id gives
                // null, which makes setPhotos throw NullPointerException.
                YanField field = findViewById(viewId);
                field.setPhotos(beanList);
            }

            @Override
            public String getNumber() {
                // The count comes from the row's stepper rather than its text value, and it is
                // returned as a String.
                return yfLongBorrowCreateNumber.getStepperValue();
            }

            @Override
            public void showCarNumber(String carNumber) {
                yfLongBorrowCreateCarNumber.setValue(carNumber);
            }

            @Override
            public void showProductValue(String value) {
                yfLongBorrowCreateProduct.setValue(value);
            }

            @Override
            public String getSparePhone() {
                return yfLongBorrowCreatePhoneSpare.getValue();
            }

            @Override
            public void showDate(String date) {
                yfLongBorrowCreateDate.setValue(date);
            }

            @Override
            public void showParkName(String parkName) {
                yfLongBorrowCreatePark.setValue(parkName);
            }

            @Override
            public void setPolicyChecked(boolean isChecked) {
                // This lets the presenter decide the tick. It overrides the toggle that CheckBox
                // applies to itself when clicked.
                cbLongBorrowCreatePolicy.setChecked(isChecked);
            }

            @Override
            public boolean getIsReadAgree() {
                // The check box is read at the moment of the call, so the presenter always sees
                // the current tick.
                return cbLongBorrowCreateRead.isChecked();
            }

            @Override
            public String getParkUserName() {
                return yfLongBorrowCreateName.getValue();
            }

            @Override
            public void showUserType(String name) {
                yfLongBorrowCreatePersonType.setValue(name);
            }
        };
    }

    @Override
    public LongBorrowCreatePresenter getPresenter() {
        return new LongBorrowCreatePresenter();
    }
}
