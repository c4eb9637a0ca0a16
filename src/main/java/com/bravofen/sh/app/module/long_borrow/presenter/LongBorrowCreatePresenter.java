/*
 * Drives a form for applying for a monthly parking card: it loads choice lists from the model,
 * gates each picker on earlier choices, uploads document photos, checks the form and submits it.
 * Choices cascade from park to user type to product, and each pick asks the model for the next
 * list and clears the later choices. Photo handling runs from onClickPhoto through takePhoto and
 * the image selector to onActivityResult, the model upload and responseUploadFile. mTakePhotoResId
 * and mClickPosition carry the slot and index across those calls. All form state sits in public
 * fields shared by the contract object, the picker listeners and the dialogs.
 */
package com.bravofen.sh.app.module.long_borrow.presenter;

import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import lib.common.utils.text.TextCheck;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowCreateActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowCreateSuccessActivity;
import com.bravofen.sh.app.module.long_borrow.bean.LBParkBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBPhotoBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBProductBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBUploadBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBUserTypeBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowCreateContract;
import com.bravofen.sh.app.module.long_borrow.model.LongBorrowCreateModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.util.TimeUtil;
import com.bravofen.sh.app.util.ToastUtil;
import com.bravofen.sh.app.view.ActionSheet;
import com.bravofen.sh.app.view.PickerPopup;
import com.bravofen.sh.app.view.PreviewDialog;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter bound through BasePresenter to its model (reached as m) and its activity (reached
 * through getView()). The view must be ready before init, because init and the pickers read its
 * resources and contract.
 */
public class LongBorrowCreatePresenter extends BasePresenter<LongBorrowCreateModel, LongBorrowCreateActivity,
        LongBorrowCreateContract.Presenter> {
    
    /**
     * Request code passed to the image selector for both camera and album starts; onActivityResult
     * reacts to no other code.
     */
    public static final int REQUEST_CODE = 1;
    public static final int PREVIEW_REQUEST_CODE = 2;

    /**
     * Built once in initPicker. pvCar, pvPark and pvUserType get their option lists only at click
     * time in onClickLink, so each shows the list as last filled.
     */
    public OptionsPickerView<String> pvCar, pvPark, pvUserType, pvProduct;
    public TimePickerView pvDate;

    /**
     * Set by the car picker from mCarOptions; submit stops while it is empty.
     */
    public String mCarNumber;
    /**
     * Each Options list holds the display names of the matching Beans list at the same index, so
     * one picker index reads both. The response methods clear and refill each pair together to
     * keep that pairing.
     */
    public ArrayList<String> mParkOptions = new ArrayList<>();
    public List<LBParkBean.CollBodyBean> mParkBeans = new ArrayList<>();
    public ArrayList<String> mCarOptions = new ArrayList<>();
    public List<CarBean.CollBodyBean> mCarBeans = new ArrayList<>();
    public ArrayList<String> mUserTypeOptions = new ArrayList<>();
    public List<LBUserTypeBean.CollBodyBean> mUserTypeBeans = new ArrayList<>();
    public ArrayList<String> mProductOptions = new ArrayList<>();
    public List<LBProductBean.CollBodyBean> mProductBeans = new ArrayList<>();
    /**
     * Selections are kept as strings. mParkId is the park code, mUserType and mProduct are ids
     * turned into text, and null means not chosen. mNumber, mParkUserName, mPhone and mSparePhone
     * are copied from the view only at submit.
     */
    public String mParkId, mUserType, mProduct, mNumber, mDate, mParkUserName, mPhone, mSparePhone;

    /**
     * One list per photo slot. Each fixed slot is replaced whole on upload or delete, while
     * idCardOtherPhoto grows and shrinks by index.
     */
    public ArrayList<LBPhotoBean> idCardFrontPhoto = new ArrayList<>();
    public ArrayList<LBPhotoBean> idCardBackPhoto = new ArrayList<>();
    public ArrayList<LBPhotoBean> idCardHousePhoto = new ArrayList<>();
    public ArrayList<LBPhotoBean> idCardDrivingPhoto = new ArrayList<>();
    public ArrayList<LBPhotoBean> idCardDriverPhoto = new ArrayList<>();
    public ArrayList<LBPhotoBean> idCardOtherPhoto = new ArrayList<>();

    /**
     * View id of the slot last tapped; it routes the later activity result and upload response. If
     * it changes before the response arrives, the photos land in the newer slot.
     */
    public int mTakePhotoResId;
    /**
     * Paths returned by the image selector for the current pick; responseUploadFile makes one bean
     * per entry.
     */
    public ArrayList<String> photoList = new ArrayList<>();
    public List<String> fileIds = new ArrayList<>();

    /**
     * Index of the tapped photo when its cell already had a path, else -1, which means append.
     */
    public int mClickPosition = -1;

    /**
     * Unit price of the chosen product, and the selected park's card count that gets copied onto
     * each product bean.
     */
    public double mMoneyUnit;
    public int mCardCount;

    /**
     * mIsPolicyAgree is toggled by onPolicyClick; mIsReadAgree is read from the view at submit.
     */
    public boolean mIsPolicyAgree, mIsReadAgree;
    public PickerPopup<LBProductBean.CollBodyBean> mProductPicker;
    public ArrayList<String> selectedPhoto = new ArrayList<>();
    /**
     * Last index picked in the product popup. It is reset to -1 when the user type changes, so a
     * new list opens with nothing preselected.
     */
    public int mProductPosition = -1;

    /**
     * Pickers are built before the model request so they exist when the user taps; the request's
     * answer arrives in responseRequest.
     */
    public void init() {
        getView().getContract().setTitle(getView().getResources().getString(R.string.long_borrow_create));
        initPicker();
        m.getContract().execRequest();
    }

    /**
     * Each call returns a new anonymous contract, but all of them read and write the presenter's
     * fields, so every caller sees one shared state.
     */
    @Override
    public LongBorrowCreateContract.Presenter getContract() {
        return new LongBorrowCreateContract.Presenter() {
            
            @Override
            public void onSubmit() {
                // Text fields are read from the view first. The checks then run in a fixed order,
                // and the first failure shows its message and returns without submitting.
                mIsReadAgree = getView().getContract().getIsReadAgree();
                mParkUserName = getView().getContract().getParkUserName();
                mPhone = getView().getContract().getPhone();
                mSparePhone = getView().getContract().getSparePhone();
                mNumber = getView().getContract().getNumber();
                if (!mIsReadAgree) {
                    ToastUtil.show(getView(), "请同意包月手册");
                    return;
                }
                if (!mIsPolicyAgree) {
                    ToastUtil.show(getView(), "请同意承诺选项");
                    return;
                }
                // Car, park, user type and product can only be filled through their pickers or the
                // product popup.
                if (TextCheck.isEmpty(mCarNumber)) {
                    ToastUtil.show(getView(), getView().getResources().getString(R.string.long_borrow_create_car_number_hint));
                    return;
                }
                if (TextCheck.isEmpty(mParkId)) {
                    ToastUtil.show(getView(), getView().getResources().getString(R.string.long_borrow_create_park_hint));
                    return;
                }
                if (TextCheck.isEmpty(mUserType)) {
                    ToastUtil.show(getView(), getView().getResources().getString(R.string.long_borrow_create_person_type_hint));
                    return;
                }
                if (TextCheck.isEmpty(mProduct)) {
                    ToastUtil.show(getView(), getView().getResources().getString(R.string.long_borrow_create_product_hint));
                    return;
                }
                if (TextCheck.isEmpty(mNumber)) {
                    ToastUtil.show(getView(), "请输入购买数量");
                    return;
                }
                if (TextCheck.isEmpty(mDate)) {
                    ToastUtil.show(getView(), getView().getResources().getString(R.string.long_borrow_create_date_hint));
                    return;
                }
                if (TextCheck.isEmpty(mParkUserName)) {
                    ToastUtil.show(getView(), "请输入停车人姓名");
                    return;
                }
                if (TextCheck.isEmpty(mPhone)) {
                    ToastUtil.show(getView(), "请输入联系方式");
                    return;
                }
                if (TextCheck.isEmpty(mSparePhone)) {
                    ToastUtil.show(getView(), "请输入备用联系方式");
                    return;
                }
                // Only the front and back ID slots are required. A slot counts as filled only
                // after a successful upload response has stored its list.
                if (idCardFrontPhoto.size() == 0) {
                    ToastUtil.show(getView(), "请上传身份证正面照片");
                    return;
                }
                if (idCardBackPhoto.size() == 0) {
                    ToastUtil.show(getView(), "请上传身份证反面照片");
                    return;
                }
                
                // File ids are gathered in slot order: front, back, house, driving, driver, other.
                fileIds = generateUploadPhotoLists();
                LBUploadBean uploadBean = new LBUploadBean();
                uploadBean.setCarNo(mCarNumber);
                uploadBean.setOwnerName(mParkUserName);
                uploadBean.setUserTypeId(mUserType);
                uploadBean.setCardTypeId(mProduct);
                uploadBean.setUseCount(mNumber);
                uploadBean.setPhone(mPhone);
                uploadBean.setPhoneSpare(mSparePhone);
                // The total is the unit price times the count, turned into text. For example, unit
                // 150.0 with mNumber "3" gives "450.0". mNumber must parse as an int, or
                // Integer.valueOf throws a NumberFormatException.
                uploadBean.setMoney(mMoneyUnit * Integer.valueOf(mNumber) + "");
                uploadBean.setCardStartDate(mDate);
                uploadBean.setPaperIdList(fileIds);
                m.getContract().execSubmit(uploadBean);
            }

            @Override
            public void responseRequest(List<LBParkBean.CollBodyBean> parkBeans, List<CarBean.CollBodyBean> carBeans) {
                // Replaces both the park and car lists, keeping each name list index-aligned with
                // its bean list. An empty input makes onClickLink show a message instead of that
                // picker.
                mParkBeans.clear();
                mParkOptions.clear();
                for (int i = 0; i < parkBeans.size(); i++) {
                    mParkBeans.add(parkBeans.get(i));
                    mParkOptions.add(parkBeans.get(i).getCarParkName());
                }
                mCarBeans.clear();
                mCarOptions.clear();
                for (int i = 0; i < carBeans.size(); i++) {
                    mCarBeans.add(carBeans.get(i));
                    mCarOptions.add(carBeans.get(i).getCarNum());
                }
            }

            @Override
            public void responseUploadFile(String fileId) {
                // An empty file id counts as failure: only a message is shown and the slot keeps
                // its old photos. On success, every path in photoList gets a bean carrying this
                // one file id.
                if (TextCheck.isNotEmpty(fileId)) {
                    ArrayList<LBPhotoBean> photos = new ArrayList<>();
                    for (int i = 0; i < photoList.size(); i++) {
                        LBPhotoBean photoBean = new LBPhotoBean();
                        photoBean.setFileId(fileId);
                        photoBean.setPath(photoList.get(i));
                        photos.add(photoBean);
                    }
                    // A fixed slot takes the new list whole, and the view is given the slot id and
                    // list so it can redraw.
                    switch (mTakePhotoResId) {
                        case R.id.yf_long_borrow_create_id_card_front:
                            idCardFrontPhoto = photos;
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardFrontPhoto);
                            break;
                        case R.id.yf_long_borrow_create_id_card_background:
                            idCardBackPhoto = photos;
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardBackPhoto);
                            break;
                        case R.id.yf_long_borrow_create_house_license:
                            idCardHousePhoto = photos;
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardHousePhoto);
                            break;
                        case R.id.yf_long_borrow_create_driving_license:
                            idCardDrivingPhoto = photos;
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardDrivingPhoto);
                            break;
                        case R.id.yf_long_borrow_create_driver_license:
                            idCardDriverPhoto = photos;
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardDriverPhoto);
                            break;
                        case R.id.yf_long_borrow_create_other:
                            // Replace the tapped photo when re-uploading, otherwise append
                            if (mClickPosition != -1) {
                                // For example, others [A, B, C], tapped index 1 and one new photo
                                // D give [A, D, C].
                                idCardOtherPhoto.remove(mClickPosition);
                                idCardOtherPhoto.addAll(mClickPosition, photos);
                            } else {
                                idCardOtherPhoto.addAll(photos);
                            }
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardOtherPhoto);
                            break;
                    }
                } else {
                    ToastUtil.showToast(getView(), "上传图片失败");
                }
            }

            @Override
            public void responseSubmit(ResultBean bean) {
                // A null bean is ignored. Only code "200" counts as success and opens the success
                // screen; any other code shows the server message and leaves the form as it is.
                if (bean != null) {
                    if ("200".equals(bean.getCode())) {
                        ToastUtil.showToast(getView(), "申请成功");
                        getView().startActivity(new Intent(getView(), LongBorrowCreateSuccessActivity.class));
                    } else {
                        ToastUtil.showToast(getView(), bean.getMsg());
                    }
                }
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only REQUEST_CODE with data and at least one selected path starts an upload; a
                // cancelled or empty result changes nothing.
                if (requestCode == REQUEST_CODE) {
                    if (data != null) {
                        data.getBooleanExtra("is_camera_image", false);
                        photoList = data.getStringArrayListExtra("select_result");
                        if (photoList != null && photoList.size() > 0) {
                            String type = "";
                            // The type string sent with the upload is fixed per slot; an id
                            // outside these six leaves it empty.
                            switch (mTakePhotoResId) {
                                case R.id.yf_long_borrow_create_id_card_front:
                                    type = "1";
                                    break;
                                case R.id.yf_long_borrow_create_id_card_background:
                                    type = "2";
                                    break;
                                case R.id.yf_long_borrow_create_house_license:
                                    type = "5";
                                    break;
                                case R.id.yf_long_borrow_create_driving_license:
                                    type = "3";
                                    break;
                                case R.id.yf_long_borrow_create_driver_license:
                                    type = "4";
                                    break;
                                case R.id.yf_long_borrow_create_other:
                                    type = "9";
                                    break;
                            }
                            // Only the first selected path is uploaded; the response then pairs
                            // the file id with every path in photoList.
                            m.getContract().execUploadFile(photoList.get(0), type);
                        }
                    }
                }
            }

            @Override
            public void onClickLink(int id) {
                // Each picker opens only when its prerequisites hold: the park must be chosen
                // before user types, and the user type before products. An empty list shows a
                // message instead.
                switch (id) {
                    case R.id.yf_long_borrow_create_car_number:
                        if (mCarOptions == null || mCarOptions.size() == 0) {
                            ToastUtil.showToast(getView(), "暂无绑定车辆");
                            return;
                        }
                        // setPicker runs at each click, so the picker shows the list as last
                        // filled by responseRequest.
                        pvCar.setPicker(mCarOptions);
                        pvCar.show();
                        break;
                    case R.id.yf_long_borrow_create_date:
                        pvDate.show();
                        break;
                    case R.id.yf_long_borrow_create_park:
                        if (mParkOptions == null || mParkOptions.size() == 0) {
                            ToastUtil.showToast(getView(), "无可选停车场");
                            return;
                        }
                        pvPark.setPicker(mParkOptions);
                        pvPark.show();
                        break;
                    case R.id.yf_long_borrow_create_product:
                        if (TextCheck.isEmpty(mUserType)) {
                            ToastUtil.showToast(getView(), getView().getResources().getString(R.string.long_borrow_create_person_type_hint));
                            return;
                        }
                        if (mProductBeans == null || mProductBeans.size() == 0) {
                            ToastUtil.showToast(getView(), "无可选产品");
                            return;
                        }
                        // A new popup is built on each click with the last chosen index, which is
                        // -1 until a product has been picked for the current user type.
                        mProductPicker = new PickerPopup<LBProductBean.CollBodyBean>(getView(), mProductBeans, mProductPosition);
                        mProductPicker.setTitle(getView().getResources().getString(R.string.long_borrow_create_product_popup));
                        // Picking stores the index for the next popup, the product id as text and
                        // its money as the unit price, then shows the name from mProductOptions at
                        // the same index.
                        mProductPicker.setOnClickListener(new PickerPopup.OnClickListener() {
                                    @Override
                                    public void onClickItem(int position) {
                                        mProductPosition = position;
                                        mProduct = mProductBeans.get(position).getId() + "";
                                        mMoneyUnit = mProductBeans.get(position).getMoney();
                                        getView().getContract().showProductValue(mProductOptions.get(position));
                                    }
                                });
                        mProductPicker.showMenu();
                        break;
                    case R.id.yf_long_borrow_create_person_type:
                        if (TextCheck.isEmpty(mParkId)) {
                            ToastUtil.showToast(getView(), getView().getResources().getString(R.string.long_borrow_create_park_hint));
                            return;
                        }
                        if (mUserTypeOptions == null || mUserTypeOptions.size() == 0) {
                            ToastUtil.showToast(getView(), "无可选用户分类");
                            return;
                        }
                        pvUserType.setPicker(mUserTypeOptions);
                        pvUserType.show();
                        break;
                }
            }

            @Override
            public void responseGetUserType(List<LBUserTypeBean.CollBodyBean> data) {
                // Refills the user type lists for the chosen park, with names from getName kept
                // aligned with the beans.
                mUserTypeBeans.clear();
                mUserTypeOptions.clear();
                for (int i = 0; i < data.size(); i++) {
                    mUserTypeBeans.add(data.get(i));
                    mUserTypeOptions.add(data.get(i).getName());
                }
            }

            @Override
            public void responseGetCard(List<LBProductBean.CollBodyBean> data) {
                mProductBeans.clear();
                mProductOptions.clear();
                for (int i = 0; i < data.size(); i++) {
                    // Each product bean is stamped with the card count of the park selected when
                    // the list arrives, before it is stored.
                    data.get(i).setCardCount(mCardCount);
                    mProductBeans.add(data.get(i));
                    mProductOptions.add(data.get(i).getName());
                }
            }

            @Override
            public void onClickPhoto(int resId, int position, String path) {
                // The slot id is stored before the switch so takePhoto and the later results know
                // the slot; a tap with any other id is stored but opens nothing.
                mTakePhotoResId = resId;
                switch (mTakePhotoResId) {
                    case R.id.yf_long_borrow_create_id_card_front:
                    case R.id.yf_long_borrow_create_id_card_background:
                    case R.id.yf_long_borrow_create_house_license:
                    case R.id.yf_long_borrow_create_driving_license:
                    case R.id.yf_long_borrow_create_driver_license:
                    case R.id.yf_long_borrow_create_other:
                        takePhoto(position, path);
                        break;
                }
            }

            @Override
            public void onPolicyClick() {
                // Flips the agreement flag and mirrors it to the view; submit checks this flag,
                // not the view.
                mIsPolicyAgree = !mIsPolicyAgree;
                getView().getContract().setPolicyChecked(mIsPolicyAgree);
            }
        };
    }

    private void initPicker() {
        // Builds the date picker and three options pickers once. Each listener writes its choice
        // into presenter fields and the view, and the park and user type listeners also ask the
        // model for the next list.
        TimePickerBuilder pvTime = new TimePickerBuilder(getView(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is stored in a pattern that includes a time-of-day part, although the
                // picker shows only year, month and day columns.
                mDate = TimeUtil.getFormattedDateStringWithoutMilliseconds(date, "yyyy-MM-dd HH:mm:ss");
                getView().getContract().showDate(mDate);
            }
        });
        // The flags stand for year, month, day, hour, minute and second; only the first three
        // columns are shown.
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setTitleText(getView().getString(R.string.long_borrow_create_date_hint));
        pvDate = pvTime.build();

        pvCar = new OptionsPickerBuilder(getView(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picked index maps straight into mCarOptions, the same list handed to
                // setPicker at click time.
                mCarNumber = mCarOptions.get(options1);
                getView().getContract().showCarNumber(mCarNumber);
            }
        }).build();
        pvCar.setTitleText(getView().getResources().getString(R.string.long_borrow_create_car_number_hint));
        
        pvPark = new OptionsPickerBuilder(getView(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                getView().getContract().showParkName(mParkOptions.get(options1));
                // The park code and card count are taken from the bean at the same index as the
                // displayed name, then user types for that park are requested. The user type and
                // product chosen for the old park are dropped with its user type list.
                mParkId = mParkBeans.get(options1).getCarParkCode();
                mCardCount = mParkBeans.get(options1).getCardCount();
                mUserType = null;
                mUserTypeBeans.clear();
                mUserTypeOptions.clear();
                // Blank strings clear the shown user type and product so the screen matches the
                // nulled fields.
                getView().getContract().showUserType("");
                mProduct = null;
                getView().getContract().showProductValue("");
                m.getContract().execGetUserType(mParkId);
            }
        }).build();
        pvPark.setTitleText(getView().getResources().getString(R.string.long_borrow_create_park_hint));
        pvUserType = new OptionsPickerBuilder(getView(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The id is stored as text. Its card list is then requested, and responseGetCard
                // fills the product lists. The product chosen for the old user type is dropped
                // with its list.
                mUserType = mUserTypeBeans.get(options1).getId() + "";
                getView().getContract().showUserType(mUserTypeOptions.get(options1));
                mProduct = null;
                // Without this reset, the popup would preselect an index taken from the old,
                // possibly shorter, list.
                mProductPosition = -1;
                mProductBeans.clear();
                mProductOptions.clear();
                getView().getContract().showProductValue("");
                m.getContract().execGetCard(mUserType);
            }
        }).build();
        pvUserType.setTitleText(getView().getResources().getString(R.string.long_borrow_create_person_type_hint));
        pvProduct = new OptionsPickerBuilder(getView(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stores the product id and unit price for the picked index, the same fields the
                // product popup sets.
                mProduct = mProductBeans.get(options1).getId() + "";
                mMoneyUnit = mProductBeans.get(options1).getMoney();
            }
        }).build();
        pvProduct.setTitleText(getView().getResources().getString(R.string.long_borrow_create_product_hint));
    }

    /**
     * A non-empty path means the tapped cell already shows a photo, so its index is kept for
     * replacement and a preview dialog opens. An empty path means an empty cell, so the source
     * menu opens directly and the upload is appended.
     */
    private void takePhoto(final int adapterPosition, String path) {
        if (TextCheck.isNotEmpty(path)) {
            mClickPosition = adapterPosition;
        } else {
            mClickPosition = -1;
        }
        // selectedPhoto is rebuilt from the slot's current paths on each tap.
        selectedPhoto = new ArrayList<>();
        switch (mTakePhotoResId) {
            case R.id.yf_long_borrow_create_id_card_front:
                selectedPhoto = changeToPaths(idCardFrontPhoto);
                break;
            case R.id.yf_long_borrow_create_id_card_background:
                selectedPhoto = changeToPaths(idCardBackPhoto);
                break;
            case R.id.yf_long_borrow_create_house_license:
                selectedPhoto = changeToPaths(idCardHousePhoto);
                break;
            case R.id.yf_long_borrow_create_driving_license:
                selectedPhoto = changeToPaths(idCardDrivingPhoto);
                break;
            case R.id.yf_long_borrow_create_driver_license:
                selectedPhoto = changeToPaths(idCardDriverPhoto);
                break;
            case R.id.yf_long_borrow_create_other:
                selectedPhoto = changeToPaths(idCardOtherPhoto);
                break;
        }
        if (TextCheck.isNotEmpty(path)) {
            PreviewDialog previewDialog = new PreviewDialog(getView(), path);
            previewDialog.setOnClickListenerInterface(new PreviewDialog.OnClickListenerInterface() {
                @Override
                public void delete() {
                    // A fixed slot is cleared whole. The other slot removes only the entry at the
                    // tapped index through remove(int), and the view is redrawn with the resulting
                    // list.
                    switch (mTakePhotoResId) {
                        case R.id.yf_long_borrow_create_id_card_front:
                            idCardFrontPhoto = new ArrayList<>();
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardFrontPhoto);
                            break;
                        case R.id.yf_long_borrow_create_id_card_background:
                            idCardBackPhoto = new ArrayList<>();
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardBackPhoto);
                            break;
                        case R.id.yf_long_borrow_create_house_license:
                            idCardHousePhoto = new ArrayList<>();
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardHousePhoto);
                            break;
                        case R.id.yf_long_borrow_create_driving_license:
                            idCardDrivingPhoto = new ArrayList<>();
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardDrivingPhoto);
                            break;
                        case R.id.yf_long_borrow_create_driver_license:
                            idCardDriverPhoto = new ArrayList<>();
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardDriverPhoto);
                            break;
                        case R.id.yf_long_borrow_create_other:
                            idCardOtherPhoto.remove(adapterPosition);
                            getView().getContract().onTaskPhotoResult(mTakePhotoResId, idCardOtherPhoto);
                            break;
                    }
                }

                @Override
                public void reUpload() {
                    ActionSheet actionSheet = new ActionSheet(getView());
                    actionSheet.setItems("拍照", "相册");
                    actionSheet.showMenu();
                    actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                        @Override
                        public void onClickItem(int which) {
                            // Item 0 opens the camera only; item 1 configures the selector through
                            // its builder and opens it. Both start with REQUEST_CODE so that
                            // onActivityResult handles the result.
                            switch (which) {
                                case 0:
                                    ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                                    builder.onlyTakePhoto(true);
                                    builder.start(getView(), REQUEST_CODE);
                                    break;
                                case 1:
                                    builder = ImageSelector.builder();
                                    builder.e(true);
                                    builder.c(true);
                                    builder.a(true);
                                    builder.start(getView(), REQUEST_CODE);
                                    break;
                            }
                        }
                    });
                }
            });
            previewDialog.show();
        } else {
            // Same two-item menu as reUpload, here for an empty cell.
            ActionSheet actionSheet = new ActionSheet(getView());
            actionSheet.setItems("拍照", "相册");
            actionSheet.showMenu();
            actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                @Override
                public void onClickItem(int which) {
                    switch (which) {
                        case 0:
                            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                            builder.onlyTakePhoto(true);
                            builder.start(getView(), REQUEST_CODE);
                            break;
                        case 1:
                            builder = ImageSelector.builder();
                            builder.e(true);
                            builder.c(true);
                            builder.a(true);
                            builder.start(getView(), REQUEST_CODE);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Concatenates the file ids of all slots, and an empty slot adds nothing. Photos uploaded
     * together share one file id, so the list can repeat an id.
     */
    private List<String> generateUploadPhotoLists() {
        List<String> lists = new ArrayList<>();
        if (idCardFrontPhoto.size() > 0) {
            lists.addAll(changeToFileIds(idCardFrontPhoto));
        }
        if (idCardBackPhoto.size() > 0) {
            lists.addAll(changeToFileIds(idCardBackPhoto));
        }
        if (idCardHousePhoto.size() > 0) {
            lists.addAll(changeToFileIds(idCardHousePhoto));
        }
        if (idCardDrivingPhoto.size() > 0) {
            lists.addAll(changeToFileIds(idCardDrivingPhoto));
        }
        if (idCardDriverPhoto.size() > 0) {
            lists.addAll(changeToFileIds(idCardDriverPhoto));
        }
        if (idCardOtherPhoto.size() > 0) {
            lists.addAll(changeToFileIds(idCardOtherPhoto));
        }
        return lists;
    }

    /**
     * Maps photo beans to their local paths, keeping their order.
     */
    private ArrayList<String> changeToPaths(ArrayList<LBPhotoBean> list) {
        ArrayList<String> path = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            path.add(list.get(i).getPath());
        }
        return path;
    }

    /**
     * Maps photo beans to their server file ids, keeping their order.
     */
    private ArrayList<String> changeToFileIds(ArrayList<LBPhotoBean> list) {
        ArrayList<String> fileIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            fileIds.add(list.get(i).getFileId());
        }
        return fileIds;
    }

    @Override
    public LongBorrowCreateModel getMode() {
        return new LongBorrowCreateModel(this);
    }
}
