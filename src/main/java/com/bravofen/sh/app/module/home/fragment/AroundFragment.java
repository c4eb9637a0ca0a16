/*
 * Shows car parks around a map point, both as markers and as a list that slides up from the
 * bottom. A one-shot location fix, the end of a camera move, a tab or filter change, or a search
 * result each call getDistanceCarPark. Its response replaces the map markers, the shown list
 * mBeans and the full copy mOrgBeans together. Tapping a marker narrows mBeans to that one park,
 * and the load-more bar puts mOrgBeans back. mLat and mLng hold the camera centre used for each
 * refresh, and event bus messages restart location and can open the search screen.
 */
package com.bravofen.sh.app.module.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.adapter.AroundAdapter;
import com.bravofen.sh.app.module.home.bean.CarParkBean;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.map_search.activity.MapSearchActivity;
import com.bravofen.sh.app.module.map_search.bean.MapSearchBean;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.MapUtil;
import com.bravofen.sh.app.util.RecyclerViewUtils;
import com.bravofen.sh.app.util.SPUtils;
import com.bravofen.sh.app.util.ToastUtil;
import com.bravofen.sh.app.view.ActionSheet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 附近
 */
public class AroundFragment extends Fragment {
    @BindView(R.id.ll_around_top)
    public LinearLayout llAroundTop;
    @BindView(R.id.mv_around)
    public TextureMapView mvAround;
    @BindView(R.id.iv_around_list)
    public ImageView ivAroundList;
    /**
     * The sliding list panel. Its visibility decides whether the handlers run startHideAnim and
     * whether a response shows the load-more bar.
     */
    @BindView(R.id.ll_around_list)
    public LinearLayout llAroundList;
    @BindView(R.id.iv_around_list_close)
    public ImageView ivAroundListClose;
    @BindView(R.id.ll_around)
    public LinearLayout llAround;
    @BindView(R.id.rv_around_park)
    public RecyclerView rvAroundPark;
    public View contentView;
    public AMap aMap;
    public AMapLocationClient mlocationClient;
    /**
     * Removed at the start of each camera move when it is not null.
     */
    public Marker markerCenter;
    /**
     * Marker that currently has the selected icon. The handlers restore its normal icon from the
     * ChildrenBean attached to it: type code 0 gives the yellow icon, anything else gives blue.
     */
    public Marker mSelectMarker;
    /**
     * Camera centre after the last finished move, sent with every refresh and saved in onDestroy.
     * Both values are 0 until a move finishes.
     */
    public double mLat;
    public double mLng;
    @BindView(R.id.et_around_search)
    public TextView etAroundSearch;
    public RetrofitApi mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * Park queries in flight. They are disposed with the view in onDestroyView.
     */
    public CompositeDisposable mDisposables = new CompositeDisposable();
    public AroundAdapter mAdapter;
    /**
     * Every park of the last response, in response order. mBeans is the list the adapter shows; a
     * marker tap can narrow it to one park, and load more copies this list back into it.
     */
    public List<CarParkBean.BodyBean.ChildrenBean> mOrgBeans = new ArrayList<>();
    public List<CarParkBean.BodyBean.ChildrenBean> mBeans = new ArrayList<>();
    /**
     * Markers drawn for the last response, kept so the next response or an error can remove them
     * from the map.
     */
    public List<Marker> mMarkers = new ArrayList<>();
    /**
     * Device position from the map's my-location updates, used by the locate button. Both are 0
     * until the first update arrives.
     */
    public double mMyLat;
    public double mMyLng;
    @BindView(R.id.ll_around_load_more)
    public LinearLayout llAroundLoadMore;
    @BindView(R.id.rg_around_tab)
    public RadioGroup rgAroundTab;
    @BindView(R.id.rb_around_money)
    public RadioButton rbAroundMoney;
    @BindView(R.id.rb_around_distance)
    public RadioButton rbAroundDistance;
    @BindView(R.id.rb_around_total)
    public RadioButton rbAroundTotal;
    @BindView(R.id.iv_around_epay_type)
    public ImageView ivAroundEpayType;
    @BindView(R.id.iv_around_park_type)
    public ImageView ivAroundParkType;
    @BindView(R.id.iv_around_not_show_situation)
    public ImageView ivAroundNotShowSituation;

    public AMapLocationClientOption mLocationOption = null;


    /**
     * Request code for the search screen, matched again in onActivityResult.
     */
    public static final int SEARCH_MAP = 1;
    /**
     * Sent as "type". The money tab sets "2" (the default, matching the initial tab colours),
     * distance sets "1" and total sets "3".
     */
    public String mType = "2";
    /**
     * Set when a search result moves the camera, so the reverse geocode that follows does not
     * overwrite the place name in the field. That result then clears the flag.
     */
    public boolean mIsSearch = false;
    /**
     * True until the first camera change, so that change does not hide the list.
     */
    public boolean mIsFirst = true;
    public boolean mIsShowTraffic = false;
    public boolean mIsEPay = false;
    /**
     * Sent as "elepay": "1" while the e-pay toggle is on, "" while it is off.
     */
    public String mElePay = "";
    /**
     * Park type filter sent as "parkType". "" means no filter; controlled by the cycle in
     * onViewClicked.
     */
    public String mParkType = "";
    /**
     * Set by doLocation and passed as isFromList when the next location fix queries parks, so a
     * non-empty result slides the list up.
     */
    public boolean mIsShowList = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_around, container, false);
        ButterKnife.bind(this, contentView);
        // register with the event bus
        EventBus.getDefault().register(this);
        // The map view must receive onCreate before initViews calls getMap on it.
        mvAround.onCreate(savedInstanceState);
        initViews();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the last camera centre as strings, for example 31.2 is stored as "31.2". The
        // values are "0.0" if no camera move ever finished.
        SPUtils.put(getActivity(), "aroundLat", "" + mLat);
        SPUtils.put(getActivity(), "aroundLng", "" + mLng);
    }

    @Override
    public void onDestroyView() {
        // The location client is stopped before it is destroyed, and the map view is destroyed
        // with the fragment's view. The event bus registration of onCreateView ends here too, so a
        // view made again registers anew and no event reaches the destroyed client.
        super.onDestroyView();
        // unregister from the event bus
        EventBus.getDefault().unregister(this);
        // clear() disposes each pending request and leaves the container usable when the view is
        // made again.
        mDisposables.clear();
        //销毁定位客户端。
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
        mvAround.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view must follow the fragment's pause and resume.
        mvAround.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mvAround.onResume();
    }

    private void initViews() {
        // Moves the top bar below the status bar by setting its top margin to the status bar
        // height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llAroundTop.getLayoutParams();
        params.topMargin = DimenUtils.getStatusBarHeight(getActivity());
        llAroundTop.setLayoutParams(params);
        RecyclerViewUtils.initRecyclerView(getActivity(), rvAroundPark, 25, R.color.white);
        // The adapter is given mBeans itself, so changes to that list show after
        // notifyDataSetChanged.
        mAdapter = new AroundAdapter(getActivity(), mBeans);
        rvAroundPark.setAdapter(mAdapter);
        mAdapter.setOnClickDetailListener(new AroundAdapter.OnClickDetailListener() {
            @Override
            public void onClickDetail(int position) {
                ActionSheet actionSheet = new ActionSheet(getActivity());
                actionSheet.setItems("高德地图", "百度地图");
                actionSheet.showMenu();
                actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                    @Override
                    public void onClickItem(int index) {
                        switch (index) {
                            case 0:
                                // Each choice checks that the map app is installed, then hands it
                                // the park's coordinates and name. If the app is missing, a toast
                                // is shown instead.
                                if (MapUtil.isGdMapInstalled()) {
                                    MapUtil.openGaoDeNavi(getActivity(), 0, 0, "", mBeans.get(position).getLat(), mBeans.get(position).getLng(), mBeans.get(position).getName());
                                } else {
                                    ToastUtil.show(getActivity(), "请先安装高德地图");
                                }

                                break;
                            case 1:
                                if (MapUtil.isBaiduMapInstalled()) {
                                    // This helper takes the coordinates as strings, so they are
                                    // concatenated with "".
                                    MapUtil.openBaiDuNavigate(getActivity(), 0, 0, null, mBeans.get(position).getLat() + "", mBeans.get(position).getLng() + "", mBeans.get(position).getName());
                                } else {
                                    ToastUtil.show(getActivity(), "请先安装百度地图");
                                }
                                break;
                            case 2:
                                if (MapUtil.isTencentMapInstalled()) {
                                    MapUtil.openTencentMap(getActivity(), 0, 0, "", mBeans.get(position).getLat(), mBeans.get(position).getLng(), mBeans.get(position).getName());
                                } else {
                                    ToastUtil.show(getActivity(), "请先安装腾讯地图");
                                }

                                break;
                        }
                    }
                });
            }
        });
        rgAroundTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_around_money:
                        mType = "2";
                        rbAroundTotal.setBackgroundResource(R.color.grey_bg);
                        rbAroundTotal.setTextColor(ContextCompat.getColor(getActivity(),R.color.c62));
                        rbAroundDistance.setBackgroundResource(R.color.grey_bg);
                        rbAroundDistance.setTextColor(ContextCompat.getColor(getActivity(),R.color.c62));
                        rbAroundMoney.setBackgroundResource(R.color.blue_bg);
                        rbAroundMoney.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color_blue));
                        break;
                    case R.id.rb_around_distance:
                        mType = "1";
                        rbAroundTotal.setBackgroundResource(R.color.grey_bg);
                        rbAroundTotal.setTextColor(ContextCompat.getColor(getActivity(),R.color.c62));
                        rbAroundDistance.setBackgroundResource(R.color.blue_bg);
                        rbAroundDistance.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color_blue));
                        rbAroundMoney.setBackgroundResource(R.color.grey_bg);
                        rbAroundMoney.setTextColor(ContextCompat.getColor(getActivity(),R.color.c62));
                        break;
                    case R.id.rb_around_total:
                        mType = "3";
                        rbAroundTotal.setBackgroundResource(R.color.blue_bg);
                        rbAroundTotal.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color_blue));
                        rbAroundDistance.setBackgroundResource(R.color.grey_bg);
                        rbAroundDistance.setTextColor(ContextCompat.getColor(getActivity(),R.color.c62));
                        rbAroundMoney.setBackgroundResource(R.color.grey_bg);
                        rbAroundMoney.setTextColor(ContextCompat.getColor(getActivity(),R.color.c62));
                        break;
                }
                // Queries around the camera centre, not the device position. isFromList is false,
                // so the list does not slide up.
                getDistanceCarPark(mLat + "", mLng + "", false);
            }
        });

        // These initial colours match the default mType "2". The total tab keeps its layout
        // colours until the first tab change.
        rbAroundMoney.setBackgroundResource(R.color.blue_bg);
        rbAroundMoney.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color_blue));
        rbAroundDistance.setBackgroundResource(R.color.grey_bg);
        rbAroundDistance.setTextColor(ContextCompat.getColor(getActivity(),R.color.c62));

        // initLocation uses aMap, so getMap must come first.
        aMap = mvAround.getMap();
        initLocation();
    }

    /**
     * Builds the query from lat, lng and the three filters, then replaces the markers and both
     * lists with the response. lat and lng arrive as decimal strings such as "31.23". When
     * isFromList is true, a non-empty result hides the load-more bar and slides the list up.
     */
    private void getDistanceCarPark(String lat, String lng, boolean isFromList) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("type", mType);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("elepay", mElePay);
        map.put("parkType", mParkType);
        // request on the io scheduler, deliver results on the main thread
        mService.getDistanceCarPark(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarParkBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request is tracked so that onDestroyView can dispose it.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(CarParkBean carParkBean) {
                        // Old markers must come off the map before the lists are cleared.
                        // Otherwise they would stay drawn with no entry in mMarkers. An empty
                        // result clears them too, so no park of an earlier query is left.
                        for (int i = 0; i < mMarkers.size(); i++) {
                            mMarkers.get(i).remove();
                        }
                        mMarkers.clear();
                        mBeans.clear();
                        mOrgBeans.clear();
                        if (carParkBean.getBody() != null && carParkBean.getBody().size() > 0) {
                            // The load-more bar shows only while the list is hidden. The
                            // isFromList branch then hides the bar again.
                            if (llAroundList.getVisibility() == View.GONE) {
                                llAroundLoadMore.setVisibility(View.VISIBLE);
                            }
                            if (isFromList) {
                                llAroundLoadMore.setVisibility(View.GONE);
                                startShowAnim();
                            }
                            for (int i = 0; i < carParkBean.getBody().size(); i++) {
                                // Only the first child of each body entry becomes a marker and a
                                // list row, so an entry with several children shows as one park.
                                // get(0) needs every entry to have at least one child.
                                CarParkBean.BodyBean.ChildrenBean childrenBean = carParkBean.getBody().get(i).getChildren().get(0);
                                 // The icon follows the park's type code: 0 gives the yellow icon,
                                 // any other value gives blue.
                                 Marker marker = aMap.addMarker(new MarkerOptions().
                                        position(new LatLng(childrenBean.getLat(), childrenBean.getLng())).
                                        icon(BitmapDescriptorFactory.fromBitmap(
                                                BitmapFactory.decodeResource(getResources(), childrenBean.getCarParkTypeCode() == 0 ? R.mipmap.ic_park_yellow : R.mipmap.ic_park_blue)))
                                        .draggable(true));
                                // The bean is attached to the marker so the click handlers can
                                // read it back and restore its icon.
                                marker.setObject(childrenBean);
                                mMarkers.add(marker);
                                mBeans.add(childrenBean);
                                mOrgBeans.add(childrenBean);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or missing body hides the list and bar; markers and lists
                            // were emptied above.
                            mAdapter.notifyDataSetChanged();
                            llAroundLoadMore.setVisibility(View.GONE);
                            llAroundList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the map, both lists and the panel empty and
                        // hidden, the same as an empty response.
                        for (int i = 0; i < mMarkers.size(); i++) {
                            mMarkers.get(i).remove();
                        }
                        mMarkers.clear();
                        mBeans.clear();
                        mOrgBeans.clear();
                        mAdapter.notifyDataSetChanged();
                        llAroundLoadMore.setVisibility(View.GONE);
                        llAroundList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates a location client that stops after its first callback, so each startLocation yields
     * one fix. It also sets up the map's own location layer and the listeners for map taps, camera
     * moves and marker taps.
     */
    private void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(getActivity());

        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        aMapLocation.getLocationType();//获取当前定位结果来源
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息

                        // A successful fix queries parks around the device, passing mIsShowList as
                        // isFromList, and then moves the camera there at zoom 15.
                        getDistanceCarPark(aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "", mIsShowList);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15));
                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
                // Stops after every callback, whether the fix failed or not. Only doLocation
                // starts the client again.
                mlocationClient.stopLocation();
            }
        });

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // The map's location layer runs apart from mlocationClient. Its updates reach
        // onMyLocationChange below.
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.interval(2000);
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(locationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        // Traffic starts off, matching mIsShowTraffic being false.
        aMap.setTrafficEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.getUiSettings().setTiltGesturesEnabled(false);


        mlocationClient.startLocation();//启动定位

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Kept only for the locate button. The parks query uses the camera centre instead.
                mMyLat = location.getLatitude();
                mMyLng = location.getLongitude();
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (mSelectMarker != null) {
                    mSelectMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            ((CarParkBean.BodyBean.ChildrenBean) mSelectMarker.getObject()).getCarParkTypeCode() == 0 ? R.mipmap.ic_park_yellow : R.mipmap.ic_park_blue)));
                }
                if (llAroundList.getVisibility() == View.VISIBLE) {
                    startHideAnim();
                }
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            //移动过程中监听
            public void onCameraChange(CameraPosition cameraPosition) {
                // Any camera change hides a visible list, except the first change.
                if (llAroundList.getVisibility() == View.VISIBLE && !mIsFirst) {
                    startHideAnim();
                }
                mIsFirst = false;
                if (mSelectMarker != null) {
                    mSelectMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            ((CarParkBean.BodyBean.ChildrenBean) mSelectMarker.getObject()).getCarParkTypeCode() == 0 ? R.mipmap.ic_park_yellow : R.mipmap.ic_park_blue)));
                }
                if (markerCenter != null) {
                    markerCenter.remove();
                }
            }

            @Override //移动结束后监听
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The new centre becomes the query point for this refresh and for later tab,
                // filter and type changes.
                mLat = cameraPosition.target.latitude;
                mLng = cameraPosition.target.longitude;

                // A new GeocodeSearch is made for each finished move. Its result puts the address
                // near the centre into the search field.
                GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                        // Only rCode 1000 with a non-null result updates the field.
                        if (rCode == 1000 && regeocodeResult != null) {
                            if (regeocodeResult.getRegeocodeAddress() != null) {
                                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                                // Keeps the formatted address from the last place the district
                                // name appears. For example, "Province City District Road 1"
                                // becomes "District Road 1". An address without the district name
                                // is kept whole.
                                String address = regeocodeAddress.getFormatAddress().substring(Math.max(0, regeocodeAddress.getFormatAddress().lastIndexOf(regeocodeAddress.getDistrict())));
                                // After a search, the field keeps the chosen place name this one
                                // time, and the flag is cleared.
                                if (!mIsSearch) {
                                    etAroundSearch.setText(address);
                                } else {
                                    mIsSearch = false;
                                }
                            }
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

                    }
                });
                // Reverse geocodes the centre with a radius of 200, using AMap coordinates.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mLat, mLng), 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);

                // The parks query is sent at once; it does not wait for the address.
                getDistanceCarPark(mLat + "", mLng + "",false);
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                llAroundLoadMore.setVisibility(View.GONE);
                ivAroundListClose.setVisibility(View.GONE);
                if (mSelectMarker != null) {
                    mSelectMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), ((CarParkBean.BodyBean.ChildrenBean) mSelectMarker.getObject()).getCarParkTypeCode() == 0 ? R.mipmap.ic_park_yellow : R.mipmap.ic_park_blue)));
                }
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_park_selected)));
                mSelectMarker = marker;
                rgAroundTab.setVisibility(View.GONE);
                mBeans.clear();
                mBeans.add((CarParkBean.BodyBean.ChildrenBean) marker.getObject());
                mAdapter.notifyDataSetChanged();
                startShowAnim();
                return true;
            }
        });
    }

    @OnClick({R.id.et_around_search, R.id.ll_around_park_type, R.id.iv_around_list, R.id.iv_around_list_close, R.id.ll_around_location, R.id.ll_around_not_show_situation, R.id.ll_around_epay_type,R.id.ll_around_load_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_around_search:
                goToSearch();
                break;
            case R.id.ll_around_park_type:
                if (mSelectMarker != null) {
                    // Same icon rule as elsewhere, with the test reversed: a non-zero code gives
                    // blue and 0 gives yellow.
                    mSelectMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), ((CarParkBean.BodyBean.ChildrenBean) mSelectMarker.getObject()).getCarParkTypeCode() != 0 ? R.mipmap.ic_park_blue : R.mipmap.ic_park_yellow)));
                }
                if (llAroundList.getVisibility() == View.VISIBLE) {
                    startHideAnim();
                }
                // cycle the park type filter: "" -> "0" -> "10" -> ""
                switch (mParkType) {
                    case "":
                        mParkType = "0";
                        ivAroundParkType.setImageResource(R.mipmap.ic_around_yellow_park);
                        break;
                    case "0":
                        mParkType = "10";
                        ivAroundParkType.setImageResource(R.mipmap.ic_around_blue_park);
                        break;
                    case "10":
                        mParkType = "";
                        ivAroundParkType.setImageResource(R.mipmap.ic_around_gray_park);
                        break;
                }
                // Queries again around the camera centre with the new park type.
                getDistanceCarPark(mLat + "", mLng + "",false);
                break;
            case R.id.iv_around_list:
                showList();
                break;
            case R.id.iv_around_list_close:
                if (llAroundList.getVisibility() == View.VISIBLE) {
                    startHideAnim();
                }
                break;
            case R.id.ll_around_location:
                // Moves to the last my-location update. With no update yet, both values are 0 and
                // the camera goes to 0,0.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mMyLat, mMyLng), 15));
                break;
            case R.id.ll_around_not_show_situation:
                // Flips the traffic layer and swaps the icon to match.
                mIsShowTraffic = !mIsShowTraffic;
                if (mIsShowTraffic) {
                    aMap.setTrafficEnabled(true);
                    ivAroundNotShowSituation.setImageResource(R.mipmap.ic_around_show_situation);
                } else {
                    aMap.setTrafficEnabled(false);
                    ivAroundNotShowSituation.setImageResource(R.mipmap.ic_around_not_show_situation);
                }
                break;
            case R.id.ll_around_epay_type:
                if (mSelectMarker != null) {
                    mSelectMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), ((CarParkBean.BodyBean.ChildrenBean) mSelectMarker.getObject()).getCarParkTypeCode() != 0 ? R.mipmap.ic_park_blue : R.mipmap.ic_park_yellow)));
                }
                if (llAroundList.getVisibility() == View.VISIBLE) {
                    startHideAnim();
                }
                // Flips the e-pay filter, hides the list and queries again around the camera
                // centre.
                mIsEPay = !mIsEPay;
                if (mIsEPay) {
                    mElePay = "1";
                    ivAroundEpayType.setImageResource(R.mipmap.ic_around_epay);
                } else {
                    mElePay = "";
                    ivAroundEpayType.setImageResource(R.mipmap.ic_around_not_epay);
                }
                getDistanceCarPark(mLat + "", mLng + "",false);
                break;
            case R.id.ll_around_load_more:
                // Puts the full result back into the shown list after a marker tap narrowed it,
                // and shows the tabs again. With no parks, only a toast appears.
                mBeans.clear();
                mBeans.addAll(mOrgBeans);
                mAdapter.notifyDataSetChanged();
                rgAroundTab.setVisibility(View.VISIBLE);
                if (mBeans.size() > 0) {
                    llAroundLoadMore.setVisibility(View.GONE);
                    ivAroundListClose.setVisibility(View.VISIBLE);
                    startShowAnim();
                }else {
                    ToastUtil.show(getActivity(),"无停车场信息");
                }

                break;
        }
    }

    public void goToSearch() {
        // The chosen place comes back in onActivityResult under SEARCH_MAP.
        Intent intent = new Intent(getActivity(), MapSearchActivity.class);
        startActivityForResult(intent, SEARCH_MAP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is handled. A cancelled search changes nothing.
        if (requestCode == SEARCH_MAP && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Set before the camera move, so the reverse geocode that follows keeps the place
                // name in the field.
                mIsSearch = true;
                if (llAroundList.getVisibility() == View.VISIBLE) {
                    startHideAnim();
                }
                if (mSelectMarker != null) {
                    mSelectMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            ((CarParkBean.BodyBean.ChildrenBean) mSelectMarker.getObject()).getCarParkTypeCode() == 0 ? R.mipmap.ic_park_yellow : R.mipmap.ic_park_blue)));
                }
                // The chosen place arrives as the serializable "bean" extra.
                MapSearchBean.ItemBean bean = (MapSearchBean.ItemBean) data.getSerializableExtra("bean");
                etAroundSearch.setText(bean.getName());
                // Queries around the chosen place at once, then moves the camera there at zoom 15.
                getDistanceCarPark(bean.getLat() + "", bean.getLng() + "",false);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(bean.getLat(), bean.getLng()), 15));

            }
        }
    }

    private void showList() {
        // Slides the list up only if mBeans has parks, which may be a single marker's park;
        // otherwise it shows a toast.
        if (mBeans.size() > 0) {
            llAroundLoadMore.setVisibility(View.GONE);
            ivAroundListClose.setVisibility(View.VISIBLE);
            startShowAnim();
        } else {
            ToastUtil.show(getActivity(), "无停车场信息");
        }
    }

    private void startHideAnim() {//隐藏
        // Sets the list gone and runs a 200 ms slide downward by its own height. When the slide
        // ends, the load-more bar and the tabs are shown again. The post moves the change to a
        // later pass of the view's message queue.
        TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        ctrlAnimation.setDuration(200);
        ctrlAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            /**
             * 动画结束。
             */
            @Override
            public void onAnimationEnd(Animation animation) {
                llAroundLoadMore.setVisibility(View.VISIBLE);


                rgAroundTab.setVisibility(View.VISIBLE);
            }
        });
        llAroundList.postDelayed(new Runnable() {
            @Override
            public void run() {
                llAroundList.setVisibility(View.GONE);
                llAroundList.startAnimation(ctrlAnimation);
            }
        }, 0);
    }

    private void startShowAnim() {//出现
        // Makes the list visible and slides it up from one of its own heights below, over 400 ms.
        TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        ctrlAnimation.setDuration(400);
        llAroundList.postDelayed(new Runnable() {
            @Override
            public void run() {
                llAroundList.setVisibility(View.VISIBLE);
                llAroundList.startAnimation(ctrlAnimation);
            }
        }, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doLocation(EventBusBean bean) {
        if ("showList".equals(bean.getType())) {
            mIsShowList = true;
            mlocationClient.startLocation();//启动定位
        }
        if ("hideList".equals(bean.getType())) {
            mIsShowList = false;
            mlocationClient.startLocation();//启动定位
        }
        if ("aroundToSearch".equals(bean.getType())) {
            mIsShowList = false;
            mlocationClient.startLocation();//启动定位
            goToSearch();
        }
    }
}
