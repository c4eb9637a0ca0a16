/*
 * Form for adding a vehicle. The user types a plate through a popup plate keyboard, picks fuel
 * type (ordinary or new energy) and size, may enter an engine number and attach a licence photo,
 * then saves. Clicks and activity results go to AddCarPresenter through its contract. The
 * presenter reads the form back through the View contract from getContract, which also lets it set
 * the title, toggle the photo add and delete icons and show a photo URL. The fuel-type buttons
 * never change state directly; they click btnType, and the keyboard's type listener updates
 * mIsNewEnergyType and the button colours.
 */
package com.bravofen.sh.app.module.car_manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.parkingwang.keyboard.KeyboardListener;
import com.parkingwang.keyboard.KeyboardSettings;
import com.parkingwang.keyboard.PopupKeyboard;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.car_manager.contract.AddCarContract;
import com.bravofen.sh.app.module.car_manager.presenter.AddCarPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.parkingwang.keyboard.view.InputView;

/**
 * 添加车辆
 */

public class AddCarActivity extends BaseView<AddCarPresenter, AddCarContract.View> {

    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.input_view_add_car)
    public InputView inputViewAddCar;
    @BindView(R.id.btn_type)
    public Button btnType;
    @BindView(R.id.btn_type_oil)
    public Button btnTypeOil;
    @BindView(R.id.btn_type_new_resource)
    public Button btnTypeNewResource;
    @BindView(R.id.btn_model_small)
    public Button btnModelSmall;
    @BindView(R.id.btn_model_big)
    public Button btnModelBig;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.iv_car_vehicle_license_add)
    public ImageView ivCarVehicleLicenseAdd;
    @BindView(R.id.iv_car_vehicle_license_delete)
    public ImageView ivCarVehicleLicenseDelete;
    @BindView(R.id.iv_car_vehicle_license)
    public ImageView ivCarVehicleLicense;
    @BindView(R.id.et_add_car_engine_number)
    public EditText etAddCarEngineNumber;

    /**
     * Created in initViews; the plate input and the listeners below all go through this one
     * instance.
     */
    public PopupKeyboard mPopupKeyboard;
    /**
     * False until the keyboard reports a new-energy plate; getEnergyType turns it into "1" or "0".
     */
    public boolean mIsNewEnergyType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        // Binding precedes initViews, which needs inputViewAddCar and btnType to be non-null.
        ButterKnife.bind(this);
        presenter.init();
        initViews();
    }

    private void initViews() {
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        mPopupKeyboard = new PopupKeyboard(this);
        // Ties the popup keyboard to the plate input field in this Activity.
        mPopupKeyboard.attach(inputViewAddCar, this);
        mPopupKeyboard.getSettings().setKeyboardListener(new KeyboardListener() {
            // Both callbacks close the keyboard: onChanged once the typed plate counts as
            // complete, and onCompleted whenever input is finished.
            @Override
            public void onChanged(String number, boolean completed) {
                if (completed) {
                    mPopupKeyboard.dismiss(AddCarActivity.this);
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                mPopupKeyboard.dismiss(AddCarActivity.this);
            }
        });
        KeyboardSettings settings = mPopupKeyboard.getSettings();
        // Type switching is on while energy type starts off, matching the initial false of
        // mIsNewEnergyType.
        settings.setNumberTypeEnabled(true);
        settings.setEnergyTypeEnabled(false);
        // The listener is built around btnType; the oil and new-energy click handlers switch type
        // by clicking btnType and rely on this callback to follow with the new value.
        settings.setNumberTypeListener(new KeyboardSettings.NumberTypeListener(btnType) {
            @Override
            public void onNumberTypeChanged(boolean isEnergy) {
                mIsNewEnergyType = isEnergy;
                // Exactly one fuel button is highlighted: new energy turns the new-energy button
                // blue and oil gray, otherwise the reverse.
                if (isEnergy) {
                    btnTypeOil.setTextColor(ContextCompat.getColor(AddCarActivity.this, R.color.c69));
                    btnTypeOil.setBackgroundResource(R.drawable.stroke_gray_bg);
                    btnTypeNewResource.setTextColor(ContextCompat.getColor(AddCarActivity.this, R.color.text_color_blue));
                    btnTypeNewResource.setBackgroundResource(R.drawable.stroke_blue_bg);
                } else {
                    btnTypeNewResource.setTextColor(ContextCompat.getColor(AddCarActivity.this, R.color.c69));
                    btnTypeNewResource.setBackgroundResource(R.drawable.stroke_gray_bg);
                    btnTypeOil.setTextColor(ContextCompat.getColor(AddCarActivity.this, R.color.text_color_blue));
                    btnTypeOil.setBackgroundResource(R.drawable.stroke_blue_bg);
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.btn_type_oil, R.id.btn_type_new_resource, R.id.btn_model_small, R.id.btn_model_big, R.id.btn_add_car_save, R.id.rl_car_vehicle_license_add, R.id.iv_car_vehicle_license_delete, R.id.iv_car_vehicle_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_type_oil:
                // Clicks btnType only when the type actually changes, since clicking the already
                // selected button would otherwise flip it away.
                if (mIsNewEnergyType) {
                    btnType.performClick();
                }
                break;
            case R.id.btn_type_new_resource:
                if (!mIsNewEnergyType) {
                    btnType.performClick();
                }
                break;
            case R.id.btn_model_small:
                // Small size is sent to the presenter as "0" and big as "1", and showBtnBg
                // highlights the chosen one.
                showBtnBg(true);
                presenter.getContract().setCarModel("0");
                break;
            case R.id.btn_model_big:
                showBtnBg(false);
                presenter.getContract().setCarModel("1");
                break;
            case R.id.btn_add_car_save:
                // Saving passes only the plate; energy type and engine code are exposed separately
                // through getEnergyType and getEngineCode on the View contract.
                String carNum = inputViewAddCar.getNumber();
                presenter.getContract().bindCar(carNum);
                break;
            case R.id.rl_car_vehicle_license_add:
                // Add is wired to the layout around the add icon, so a tap anywhere on that layout
                // reaches here.
                presenter.getContract().showPictureAction();
                break;
            case R.id.iv_car_vehicle_license_delete:
                presenter.getContract().deletePicture();
                break;
            case R.id.iv_car_vehicle_license:
                presenter.getContract().previewPicture();
                break;
        }
    }

    private void showBtnBg(boolean isSmall) {
        // Example: isSmall true gives the small button blue text on stroke_blue_bg and the big one
        // c69 text on stroke_gray_bg; false swaps them.
        btnModelSmall.setTextColor(isSmall ? ContextCompat.getColor(AddCarActivity.this, R.color.text_color_blue) : ContextCompat.getColor(AddCarActivity.this, R.color.c69));
        btnModelSmall.setBackgroundResource(isSmall ? R.drawable.stroke_blue_bg : R.drawable.stroke_gray_bg);
        btnModelBig.setTextColor(isSmall ? ContextCompat.getColor(AddCarActivity.this, R.color.c69) : ContextCompat.getColor(AddCarActivity.this, R.color.text_color_blue));
        btnModelBig.setBackgroundResource(isSmall ? R.drawable.stroke_gray_bg : R.drawable.stroke_blue_bg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter after the default handling, with no filtering
        // on requestCode.
        presenter.getContract().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public AddCarContract.View getContract() {
        // A new adapter is built on each call, but all its methods act on the same Activity
        // fields, so any copy behaves the same.
        return new AddCarContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void setDeleteVisibility(int visibility) {
                ivCarVehicleLicenseDelete.setVisibility(visibility);
            }

            @Override
            public void setAddVisibility(int visibility) {
                ivCarVehicleLicenseAdd.setVisibility(visibility);
            }

            @Override
            public void setImageUrl(String url) {
                // Glide loads the URL into the licence image view, tied to this Activity's
                // lifecycle.
                Glide.with(AddCarActivity.this).load(url).into(ivCarVehicleLicense);
            }

            @Override
            public void handlerCarInfo(CarBean carInfoBean) {

            }

            @Override
            public String getEnergyType() {
                // "1" means new energy and "0" ordinary fuel, as last reported by the keyboard
                // listener.
                return mIsNewEnergyType ? "1" : "0";
            }

            @Override
            public String getEngineCode() {
                // Leading and trailing spaces are cut, so a blank field yields an empty string.
                return etAddCarEngineNumber.getText().toString().trim();
            }
        };
    }

    @Override
    public AddCarPresenter getPresenter() {
        return new AddCarPresenter();
    }
}
