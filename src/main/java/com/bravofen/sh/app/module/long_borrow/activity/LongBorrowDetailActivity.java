/*
 * Shows one long-term rental order. The presenter passes the order to handleBean, which fills the
 * text rows and sorts the order's papers into the six photo rows by paper type. The presenter also
 * controls the bottom bar, the operate button's text and the remark through the View contract. A
 * tap on a photo hands the whole YanField to showPhoto, and the operate button goes to doOperate.
 */
package com.bravofen.sh.app.module.long_borrow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderDetailBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBPhotoBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowDetailContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowDetailPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.view.YanField;

import java.util.ArrayList;

/**
 * 长租订单详情
 */
public class LongBorrowDetailActivity extends BaseView<LongBorrowDetailPresenter, LongBorrowDetailContract.View> implements YanField.OnClickPhotoListener {
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.yf_long_borrow_detail_car_number)
    public YanField yfLongBorrowDetailCarNumber;
    @BindView(R.id.yf_long_borrow_detail_park)
    public YanField yfLongBorrowDetailPark;
    @BindView(R.id.yf_long_borrow_detail_person_type)
    public YanField yfLongBorrowDetailPersonType;
    @BindView(R.id.yf_long_borrow_detail_product)
    public YanField yfLongBorrowDetailProduct;
    @BindView(R.id.yf_long_borrow_detail_number)
    public YanField yfLongBorrowDetailNumber;
    @BindView(R.id.yf_long_borrow_detail_date)
    public YanField yfLongBorrowDetailDate;
    @BindView(R.id.yf_long_borrow_detail_name)
    public YanField yfLongBorrowDetailName;
    @BindView(R.id.yf_long_borrow_detail_phone)
    public YanField yfLongBorrowDetailPhone;
    @BindView(R.id.yf_long_borrow_detail_phone_spare)
    public YanField yfLongBorrowDetailPhoneSpare;
    @BindView(R.id.yf_long_borrow_detail_id_card_front)
    public YanField yfLongBorrowDetailIdCardFront;
    @BindView(R.id.yf_long_borrow_detail_id_card_background)
    public YanField yfLongBorrowDetailIdCardBackground;
    @BindView(R.id.yf_long_borrow_detail_house_license)
    public YanField yfLongBorrowDetailHouseLicense;
    @BindView(R.id.yf_long_borrow_detail_driving_license)
    public YanField yfLongBorrowDetailDrivingLicense;
    @BindView(R.id.yf_long_borrow_detail_driver_license)
    public YanField yfLongBorrowDetailDriverLicense;
    @BindView(R.id.yf_long_borrow_detail_other)
    public YanField yfLongBorrowDetailOther;
    @BindView(R.id.tv_long_borrow_detail_remark)
    public TextView tvLongBorrowDetailRemark;
    @BindView(R.id.ll_long_borrow_detail_bottom)
    public LinearLayout llLongBorrowDetailBottom;
    @BindView(R.id.btn_long_borrow_detail_operate)
    public Button btnLongBorrowDetailOperate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_borrow_detail);
        ButterKnife.bind(this);
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        // Only the photo rows get this listener, which is why onClickPhoto can cast its view to
        // YanField.
        YanField[] photoFields = {yfLongBorrowDetailIdCardFront, yfLongBorrowDetailIdCardBackground, yfLongBorrowDetailHouseLicense,
                yfLongBorrowDetailDrivingLicense, yfLongBorrowDetailDriverLicense, yfLongBorrowDetailOther};
        for (YanField field : photoFields) {
            field.setOnClickPhotoListener(this);
        }
        presenter.init();
    }

    @OnClick({R.id.btn_long_borrow_detail_operate, R.id.iv_back, R.id.tv_long_borrow_detail_view_invoice, R.id.tv_long_borrow_detail_electronic_contract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_long_borrow_detail_operate:
                // The presenter both labels this button through setOperateValue and handles its
                // tap, so all of its behavior lives there.
                presenter.getContract().doOperate();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onClickPhoto(View view, int position, String path) {
        // The whole row is passed instead of position and path, so the presenter can read every
        // photo in it. The cast holds because only the photo rows registered this listener.
        presenter.getContract().showPhoto((YanField) view);
    }

    @Override
    public LongBorrowDetailContract.View getContract() {
        return new LongBorrowDetailContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void setBottomLayoutVisibility(int visibility) {
                // This sets the visibility of the whole bottom bar, including the operate button.
                llLongBorrowDetailBottom.setVisibility(visibility);
            }

            @Override
            public void setOperateValue(String value) {
                btnLongBorrowDetailOperate.setText(value);
            }

            @Override
            public void setRemarkValue(String msg) {
                // The remark text is set as given, and an empty string clears the view.
                tvLongBorrowDetailRemark.setText(msg);
            }

            @Override
            public void handleBean(LBOrderDetailBean bean) {
                yfLongBorrowDetailCarNumber.setValue(bean.getCarNo());
                yfLongBorrowDetailPark.setValue(bean.getCarParkName());
                yfLongBorrowDetailPersonType.setValue(bean.getUserTypeName());
                yfLongBorrowDetailProduct.setValue(bean.getCardTypeName());
                yfLongBorrowDetailNumber.setValue(bean.getUseCount());
                yfLongBorrowDetailDate.setValue(bean.getCardStartDate());
                yfLongBorrowDetailName.setValue(bean.getOwnerName());
                yfLongBorrowDetailPhone.setValue(bean.getPhone());
                yfLongBorrowDetailPhoneSpare.setValue(bean.getPhoneSpare());
                // 照片按类型分行：1 身份证正面，2 反面，3 行驶证，4 驾驶证，5 房产证明，9 其他
                String[] types = {"1", "2", "5", "3", "4", "9"};
                // fields is index-aligned with types: types[i] picks the photos for fields[i], so
                // the two arrays must be reordered together. For example, a paper of type "5"
                // matches at i = 2 and lands in the house license row. A type that matches no
                // entry is not shown anywhere.
                YanField[] fields = {yfLongBorrowDetailIdCardFront, yfLongBorrowDetailIdCardBackground, yfLongBorrowDetailHouseLicense,
                        yfLongBorrowDetailDrivingLicense, yfLongBorrowDetailDriverLicense, yfLongBorrowDetailOther};
                for (int i = 0; i < types.length; i++) {
                    // Each row gets a fresh list. A row with no matching papers therefore receives
                    // an empty list, which replaces whatever photos it showed before.
                    ArrayList<LBPhotoBean> photos = new ArrayList<>();
                    // A null paper list leaves every row with an empty list instead of failing.
                    if (bean.getPaperList() != null) {
                        for (LBOrderDetailBean.PaperListBean paper : bean.getPaperList()) {
                            // types[i] is the non-null side of equals, so a paper with a null type
                            // simply fails to match.
                            if (types[i].equals(paper.getPaperType())) {
                                LBPhotoBean photo = new LBPhotoBean();
                                // Only the paper's content is copied into the photo, as its path.
                                photo.setPath(paper.getContent());
                                photos.add(photo);
                            }
                        }
                    }
                    fields[i].setPhotos(photos);
                }
            }
        };
    }

    @Override
    public LongBorrowDetailPresenter getPresenter() {
        return new LongBorrowDetailPresenter();
    }
}
