/*
 * Shows one car park's details and routes user actions to a ParkDetailPresenter. onCreate inflates
 * the layout, binds the fields with ButterKnife, sets up the charge-standard list and only then
 * calls presenter.init, because the presenter later writes to these fields through the
 * ParkDetailContract.View that getContract returns. handleValue fills the header image, text and
 * labelled fields from one ParkDetailBean.CollBodyBean. setChargeAdapter, setChargeVisibility and
 * showTitle let the presenter drive the charge list and the title. Back, guide and header-image
 * clicks all arrive in onViewClicked, which either finishes the screen or calls the presenter's
 * contract.
 */
package com.bravofen.sh.app.module.park_detail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.module.park_detail.adapter.ParkDetailChargeAdapter;
import com.bravofen.sh.app.module.park_detail.bean.ParkDetailBean;
import com.bravofen.sh.app.module.park_detail.contract.ParkDetailContract;
import com.bravofen.sh.app.module.park_detail.presenter.ParkDetailPresenter;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.RecyclerViewUtils;
import com.bravofen.sh.app.view.RoundImageView;
import com.bravofen.sh.app.view.YanField;

public class ParkDetailActivity extends BaseView<ParkDetailPresenter, ParkDetailContract.View> {

    /**
     * These fields are assigned directly by ParkDetailActivity_ViewBinding, so they cannot be
     * private; each stays null until ButterKnife.bind runs.
     */
    @BindView(R.id.riv_park_detail_header)
    public RoundImageView rivParkDetailHeader;

    @BindView(R.id.tv_park_detail_name)
    public TextView tvParkDetailName;

    @BindView(R.id.tv_park_detail_invoice)
    public TextView tvParkDetailInvoice;

    @BindView(R.id.tv_park_detail_address)
    public TextView tvParkDetailAddress;

    @BindView(R.id.tv_park_detail_pay_online)
    public TextView tvParkDetailPayOnline;

    @BindView(R.id.yf_park_detail_charge_standard)
    public YanField yfParkDetailChargeStandard;

    @BindView(R.id.yf_park_detail_open_time)
    public YanField yfParkDetailOpenTime;

    @BindView(R.id.yf_park_detail_free_time)
    public YanField yfParkDetailFreeTime;

    @BindView(R.id.yf_park_detail_top_money)
    public YanField yfParkDetailTopMoney;

    @BindView(R.id.yf_park_detail_total_number)
    public YanField yfParkDetailTotalNumber;

    @BindView(R.id.yf_park_detail_rest_number)
    public YanField yfParkDetailRestNumber;

    @BindView(R.id.yf_park_detail_type)
    public YanField yfParkDetailType;

    @BindView(R.id.yf_park_detail_pay_type)
    public YanField yfParkDetailPayType;

    @BindView(R.id.rv_park_detail_charge_standard)
    public RecyclerView rvParkDetailChargeStandard;

    @BindView(R.id.ll_park_detail_none)
    public LinearLayout llParkDetailNone;

    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;

    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;

    /**
     * Configures the charge RecyclerView through RecyclerViewUtils, passing 0.0F and bg_color, and
     * needs the field already bound.
     */
    private void initView() {
        RecyclerViewUtils.initRecyclerView(this, rvParkDetailChargeStandard, 0.0F, R.color.bg_color);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_detail);
        // Binding has to come before initView and presenter.init, since both touch the bound
        // fields and would otherwise hit null.
        ButterKnife.bind(this);
        initView();
        presenter.init();
        // Adjusts the tab bar's top padding and needs rlTabBar already bound.
        DimenUtils.setTabPaddingTop(this, rlTabBar);
    }

    /**
     * One handler serves three ids; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_park_detail_guide, R.id.riv_park_detail_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_park_detail_guide:
                // Guide and header-image actions are delegated to the presenter's contract rather
                // than handled here.
                presenter.getContract().showGuide();
                break;
            case R.id.riv_park_detail_header:
                presenter.getContract().goToPreview();
                break;
        }
    }

    @Override
    public ParkDetailContract.View getContract() {
        // Each call builds a new anonymous View, and each of its methods writes straight into this
        // activity's bound views.
        return new ParkDetailContract.View() {
            @Override
            public void handleValue(ParkDetailBean.CollBodyBean detail, String minCharge) {
                // Glide loads the picture path into the round header and shows the default mipmap
                // if loading fails.
                Glide.with(ParkDetailActivity.this).load(detail.getPicPath()).error(R.mipmap.ic_park_detail_default).into(rivParkDetailHeader);//    详情头图
                tvParkDetailName.setText(detail.getCarParkName());//    详情名字
                tvParkDetailAddress.setText(detail.getAddress());//    详情地址
                tvParkDetailName.setText(detail.getCarParkName());
                yfParkDetailChargeStandard.setValue(detail.getChargeStandard());//    收费标准
                yfParkDetailOpenTime.setValue(detail.getOpenTimes());//    营业时间
                // Free time is shown in minutes, e.g. 15 becomes "15 分钟".
                yfParkDetailFreeTime.setValue(detail.getFreeTime() + " 分钟");//    免费时间
                yfParkDetailTopMoney.setValue("¥ " + detail.getCappedPrice());//    封顶费
                // Combines above-ground and basement counts, e.g. 20 and 10 give "地上20个 / 地下10个".
                yfParkDetailTotalNumber.setValue("地上" + detail.getGroundSpaces() + "个 / " + "地下" + detail.getBasementSpaces() + "个");//    总车位
                yfParkDetailRestNumber.setValue(detail.getSpareSpaces() + "个");//    剩余车位
                yfParkDetailType.setValue(detail.getCarParkType());//    停车场类型
                // The literal is the receiver of equals, so a null flag gives false and the
                // non-electronic label instead of throwing.
                yfParkDetailPayType.setValue("是".equals(detail.getIsElectronicPaymentSupported()) ? "电子支付" : "非电子支付");//    缴费方式
                // The same flag test controls the online-pay text. GONE removes it from the layout
                // instead of leaving a blank space.
                if ("是".equals(detail.getIsElectronicPaymentSupported())) {
                    tvParkDetailPayOnline.setVisibility(View.VISIBLE);
                } else {
                    tvParkDetailPayOnline.setVisibility(View.GONE);
                }
                // This value replaces the one set from getChargeStandard above: "暂无" when the
                // charge list is null or empty, otherwise an empty string.
                if (detail.getCarParkChargeList() == null || detail.getCarParkChargeList().size() == 0) {
                    yfParkDetailChargeStandard.setValue("暂无");
                } else {
                    yfParkDetailChargeStandard.setValue("");
                }
            }

            @Override
            public void setChargeAdapter(ParkDetailChargeAdapter adapter) {
                rvParkDetailChargeStandard.setAdapter(adapter);
            }

            @Override
            public void setChargeVisibility(int visibility) {
                // Takes a View visibility constant such as View.VISIBLE or View.GONE.
                rvParkDetailChargeStandard.setVisibility(visibility);
            }

            @Override
            public void showTitle(String title) {
                // Sets the title text in the tab bar.
                tvTabTitle.setText(title);
            }
        };
    }

    @Override
    public ParkDetailPresenter getPresenter() {
        return new ParkDetailPresenter();
    }
}
