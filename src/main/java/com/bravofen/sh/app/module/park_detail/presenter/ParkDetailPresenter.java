/*
 * Drives the park detail screen. It reads the park code, coordinates and name from the launching
 * intent, sets up the charge list adapter and asks the model for details. When the response
 * arrives, it fills the view from the first body entry, keeps the picture path for the preview
 * screen and refreshes the charge list. The coordinates and name from init are reused to start
 * navigation in an external map app.
 */
package com.bravofen.sh.app.module.park_detail.presenter;

import android.content.Intent;
import android.view.View;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.park_detail.activity.ParkDetailActivity;
import com.bravofen.sh.app.module.park_detail.adapter.ParkDetailChargeAdapter;
import com.bravofen.sh.app.module.park_detail.bean.ParkDetailBean;
import com.bravofen.sh.app.module.park_detail.contract.ParkDetailContract;
import com.bravofen.sh.app.module.park_detail.model.ParkDetailModel;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.util.MapUtil;
import com.bravofen.sh.app.util.ToastUtil;
import com.bravofen.sh.app.view.ActionSheet;

import java.util.ArrayList;
import java.util.List;

public class ParkDetailPresenter extends BasePresenter<ParkDetailModel, ParkDetailActivity, ParkDetailContract.Presenter> {

    /**
     * All but mPicPath are filled by init from intent extras; mPicPath is set only by a successful
     * response, so until then goToPreview sends null.
     */
    public String mLat, mLng, mCode, mName, mPicPath;

    /**
     * Backing list for mAdapter; it is cleared and refilled in place, so it stays the same list
     * object that init handed to the adapter.
     */
    public List<ParkDetailBean.CollBodyBean.CarParkChargeListBean> mBeans = new ArrayList<>();

    public ParkDetailChargeAdapter mAdapter;

    /**
     * The adapter is created before the request is started, so it exists when
     * responseGetParkDetail notifies it.
     */
    public void init() {
        mCode = getView().getIntent().getStringExtra("code");
        mLat = getView().getIntent().getStringExtra("lat");
        mLng = getView().getIntent().getStringExtra("lng");
        mName = getView().getIntent().getStringExtra("name");
        getView().getContract().showTitle(getView().getResources().getString(R.string.park_detail_title));
        mAdapter = new ParkDetailChargeAdapter(getView(), mBeans);
        getView().getContract().setChargeAdapter(mAdapter);
        getContract().getParkDetail();
    }

    @Override
    public ParkDetailContract.Presenter getContract() {
        return new ParkDetailContract.Presenter() {
            @Override
            public void getParkDetail() {
                // Uses the fields set in init, so it only makes sense after init.
                m.getContract().execGetParkDetail(mCode, mLat, mLng);
            }

            @Override
            public void showGuide() {
                // Offers two map apps; the chosen index picks the app, and each branch checks that
                // the app is installed and shows a toast instead when it is missing.
                final ActionSheet actionSheet = new ActionSheet(getView());
                actionSheet.setItems("高德地图", "百度地图");
                actionSheet.showMenu();
                actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                    @Override
                    public void onClickItem(int index) {
                        switch (index) {
                            case 0:
                                if (MapUtil.isGdMapInstalled()) {
                                    // mLat and mLng are parsed to double here, while the Baidu
                                    // branch passes them on as strings.
                                    MapUtil.openGaoDeNavi(getView(), 0.0, 0.0, "", Double.valueOf(mLat),
                                            Double.valueOf(mLng), mName);
                                } else {
                                    ToastUtil.show(getView(),"请先安装高德地图");
                                }
                                break;
                            case 1:
                                if (MapUtil.isBaiduMapInstalled()) {
                                    MapUtil.openBaiDuNavigate(getView(), 0.0, 0.0, "", mLat, mLng + "", mName);
                                } else {
                                    ToastUtil.show(getView(),"请先安装百度地图");
                                }
                                break;
                            case 2:
                                if (MapUtil.isTencentMapInstalled()) {
                                    MapUtil.openTencentMap(getView(), 0.0, 0.0, "", Double.valueOf(mLat),
                                            Double.valueOf(mLng), mName);
                                } else {
                                    ToastUtil.show(getView(),"请先安装腾讯地图");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void goToPreview() {
                // Passes whatever picture path the last successful response stored.
                Intent intent = new Intent(getView(), PreviewHomeActivity.class);
                intent.putExtra("picUrl", mPicPath);
                getView().startActivity(intent);
            }

            @Override
            public void responseGetParkDetail(ParkDetailBean bean) {
                // Any code other than "200", or a null or empty body list, leaves the page as it
                // is.
                if ("200".equals(bean.getCode())) {
                    if (bean.getCollBody() != null && bean.getCollBody().size() > 0) {
                        String minCharge;
                        ParkDetailBean.CollBodyBean coll = bean.getCollBody().get(0);
                        if (coll.getCarParkChargeList() != null && coll.getCarParkChargeList().size() > 0) {
                            // The minimum charge is the chargeTime of the first charge entry, e.g.
                            // a list starting with chargeTime "1" gives "1"; a null or empty list
                            // gives "-".
                            minCharge = coll.getCarParkChargeList().get(0).getChargeTime();
                        } else {
                            minCharge = "-";
                        }
                        mPicPath = bean.getCollBody().get(0).getPicPath();
                        getView().getContract().handleValue(bean.getCollBody().get(0), minCharge);
                        // With charges the section is shown and the list replaced; without them it
                        // is hidden and mBeans keeps its previous contents.
                        if (coll.getCarParkChargeList() != null && coll.getCarParkChargeList().size() > 0) {
                            getView().getContract().setChargeVisibility(View.VISIBLE);
                            mBeans.clear();
                            mBeans.addAll(coll.getCarParkChargeList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            getView().getContract().setChargeVisibility(View.GONE);
                        }
                    }
                }
            }
        };
    }

    @Override
    public ParkDetailModel getMode() {
        // Each call creates a new model bound to this presenter.
        return new ParkDetailModel(this);
    }
}
