/*
 * Runs the add-car screen. init reads the optional "carNumber" intent extra, which switches the
 * screen into edit mode and supplies the plate that getCarInfo sends. The photo flow goes in this
 * order: showPictureAction opens the image selector under REQUEST_CODE, onActivityResult uploads
 * the first returned path through the model, and responseUploadFile keeps the returned id in
 * mFileId and updates the add/delete controls. bindCar then sends the plate, energy type, car
 * model, empty string, file id and engine code to the model. responseBindCar closes the screen
 * when the result code is "200".
 */
package com.bravofen.sh.app.module.car_manager.presenter;

import android.content.Intent;
import android.view.View;

import com.donkingliang.imageselector.utils.ImageSelector;
import lib.common.utils.text.TextCheck;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.car_manager.activity.AddCarActivity;
import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.car_manager.contract.AddCarContract;
import com.bravofen.sh.app.module.car_manager.model.AddCarModel;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.util.ToastUtil;
import com.bravofen.sh.app.view.ActionSheet;
import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;

import java.util.ArrayList;

public class AddCarPresenter extends BasePresenter<AddCarModel, AddCarActivity, AddCarContract.Presenter> {
    //选择图片
    public static final int REQUEST_CODE = 0x01;
    //已选择的图片
    public ArrayList<String> selectedPhoto = new ArrayList<>();
    /**
     * Set only by init from the "carNumber" intent extra. getCarInfo sends it, so init has to run
     * first or null is sent.
     */
    public String mCarNumber;
    public boolean isEdit;
    /**
     * Stays empty until an upload returns an id that TextCheck.isNotEmpty accepts, and is emptied
     * again when the photo is deleted or a later upload fails. bindCar sends whatever value it holds.
     */
    public String mFileId = "";
    /**
     * Starts as "0" and changes only through setCarModel. bindCar sends whatever value it holds as
     * the car model.
     */
    public String mCarModel = "0";


    public void init() {
    	getView().getContract().setTitle(getView().getResources().getString(R.string.add_car_title));
        mCarNumber = getView().getIntent().getStringExtra("carNumber");
        // isEdit becomes true only when TextCheck.isNotEmpty accepts the carNumber extra. Nothing
        // here sets it back to false.
        if (TextCheck.isNotEmpty(mCarNumber)) {
            isEdit = true;
        }
    }

    @Override
    public AddCarContract.Presenter getContract() {
        // A new anonymous instance is built on every call. All state lives in the outer
        // presenter's fields, so separate instances see the same photo list and file id.
        return new AddCarContract.Presenter() {
            @Override
            public void bindCar(String carNumber) {
                // Returns before the model is called when TextCheck.isEmpty accepts the plate, so
                // no bind request is sent.
                if (TextCheck.isEmpty(carNumber)) {
                    ToastUtil.show(getView(), "请输入车牌号");
                    return;
                }
                String type = getView().getContract().getEnergyType();
                // Argument order is plate, energy type, car model, an empty string, file id,
                // engine code. The type and engine code are read from the view at the moment of
                // the call.
                m.getContract().execBindCar(carNumber, type, mCarModel, "", mFileId, getView().getContract().getEngineCode());
            }

            @Override
            public void responseBindCar(ResultBean resultBean) {
                // Only code "200" finishes the screen. The server message is toasted in both
                // cases, so on success it shows while the activity is finishing.
                if ("200".equals(resultBean.getCode())) {
                    getView().finish();
                }
                ToastUtil.show(getView(), resultBean.getMsg());
            }

            @Override
            public void getCarInfo() {
                m.getContract().execGetCarInfo(mCarNumber);
            }

            @Override
            public void responseGetCarInfo(CarBean carBean) {
                getView().getContract().handlerCarInfo(carBean);
            }

            @Override
            public void setCarModel(String carModel) {
                mCarModel = carModel;
            }

            @Override
            public void showPictureAction() {
                ActionSheet actionSheet = new ActionSheet(getView());
                actionSheet.setItems("拍照", "相册");
                actionSheet.showMenu();
                actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position) {
                        ImageSelector.ImageSelectorBuilder builder = null;
                        // Position 0 is the first sheet item and starts a camera-only capture.
                        // Position 1 opens the album and passes the current selectedPhoto so
                        // earlier choices are pre-selected. Any other position leaves builder null
                        // and starts nothing.
                        switch (position) {
                            case 0:
                                builder = ImageSelector.builder();
                                builder.onlyTakePhoto(true);
                                builder.d(true);
                                builder.a(1024);
                                builder.start(getView(), REQUEST_CODE);
                                break;
                            case 1:
                                builder = ImageSelector.builder();
                                builder.e(true);
                                builder.c(true);
                                builder.a(true);
                                builder.d(true);
                                builder.a(1024);
                                builder.setSelected(selectedPhoto);
                                builder.start(getView(), REQUEST_CODE);
                                break;
                        }
                    }
                });
            }

            @Override
            public void previewPicture() {
                // With at least one photo, each stored path is wrapped in an Image and the preview
                // opens at index 0. With none, the tap falls through to the take-or-pick sheet
                // instead.
                if (selectedPhoto.size()>0){
                    ArrayList<Image> list = new ArrayList<>();
                    for (int i = 0; i < selectedPhoto.size(); i++) {
                        Image image = new Image();
                        image.a(selectedPhoto.get(i));
                        list.add(image);
                    }
                    PreviewActivity.a(getView(),list, 0,true, true);
                }else {
                    getContract().showPictureAction();
                }

            }

            @Override
            public void deletePicture() {
                // Leaves the same state as a failed upload: no photo, no file id, add control
                // visible, delete control hidden.
                selectedPhoto.clear();
                mFileId = "";
                getView().getContract().setImageUrl("");
                getView().getContract().setAddVisibility(View.VISIBLE);
                getView().getContract().setDeleteVisibility(View.GONE);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Results with another request code or no data are ignored. resultCode is not
                // checked, so any result that carries data is processed.
                if (requestCode == REQUEST_CODE && data != null) {
                    boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
                    // The field is replaced by the list from the intent, not merged. Only entry 0
                    // is uploaded even when several paths come back.
                    selectedPhoto = data.getStringArrayListExtra("select_result");
                    if (selectedPhoto.size() > 0) {
                        m.getContract().execUploadFile(selectedPhoto.get(0));
                    }
                }
            }

            @Override
            public void responseUploadFile(String id) {
                // The photo is shown only once the upload yields an id that TextCheck.isNotEmpty
                // accepts. Otherwise the selection is dropped and the add control restored.
                if (TextCheck.isNotEmpty(id)) {
                    mFileId = id;
                    // The image shown is the local path of entry 0, while only the server id goes
                    // into mFileId.
                    getView().getContract().setImageUrl(selectedPhoto.get(0));
                    getView().getContract().setAddVisibility(View.GONE);
                    getView().getContract().setDeleteVisibility(View.VISIBLE);
                } else {
                    selectedPhoto.clear();
                    mFileId = "";
                    getView().getContract().setImageUrl("");
                    getView().getContract().setAddVisibility(View.VISIBLE);
                    getView().getContract().setDeleteVisibility(View.GONE);
                }

            }
        };
    }

    @Override
    public AddCarModel getMode() {
        return new AddCarModel(this);
    }
}
