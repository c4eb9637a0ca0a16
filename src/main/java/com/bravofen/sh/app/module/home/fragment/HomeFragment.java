/*
 * Home screen fragment. onCreateView binds the views, registers with EventBus, builds the function
 * grid, the car pager and the recommendation list, and requests banners once. Each onResume starts
 * a new AMap location client and refetches the car list and the unfinished-order badge. The
 * location callback then drives the nearby-park markers, the recommendation list and the map
 * camera. All requests run on the io scheduler, deliver on the main thread and add their
 * disposables to mDisposables, which onDestroyView clears. goToAddCar, appointCarPark and
 * goToMyOrder hand a closure to CheckLoginAspect, and the closure's static body does the
 * navigation.
 */
package com.bravofen.sh.app.module.home.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bravofen.sh.app.R;
import com.bravofen.sh.app.aop.annotation.CheckLoginBehavior;
import com.bravofen.sh.app.aop.aspect.CheckLoginAspect;
import com.bravofen.sh.app.module.car_manager.activity.AddCarActivity;
import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.module.home.adapter.HomeFuncAdapter;
import com.bravofen.sh.app.module.home.adapter.HomeRecommendAdapter;
import com.bravofen.sh.app.module.home.adapter.ImageAdapter;
import com.bravofen.sh.app.module.home.adapter.MultiplePagerAdapter;
import com.bravofen.sh.app.module.home.bean.BannerBean;
import com.bravofen.sh.app.module.home.bean.BannerDataBean;
import com.bravofen.sh.app.module.home.bean.CarParkBean;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.home.bean.HomeFuncBean;
import com.bravofen.sh.app.module.home.bean.HomeRecommendParkBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowActivity;
import com.bravofen.sh.app.module.my_order.activity.MyOrderActivity;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.MapUtil;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.RecyclerViewUtils;
import com.bravofen.sh.app.util.ToastUtil;
import com.bravofen.sh.app.view.ActionSheet;
import com.bravofen.sh.app.view.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {
    /**
     * Join-point descriptors filled once by ajc$preClinit from the static initializer; tjp_0 goes
     * with appointCarPark, tjp_1 with goToAddCar and tjp_2 with goToMyOrder, each passed to
     * Factory.makeJP in that method.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;
    public static JoinPoint.StaticPart ajc$tjp_1;
    public static JoinPoint.StaticPart ajc$tjp_2;
    @BindView(R.id.et_home_address)
    public TextView etHomeAddress;
    @BindView(R.id.ll_home_search)
    public LinearLayout llHomeSearch;
    @BindView(R.id.vp_car_manage)
    public ViewPager vpCarManage;
    @BindView(R.id.tv_home_city)
    public TextView tvHomeCity;
    @BindView(R.id.mgv_home_operate)
    public MyGridView mgvHomeOperate;
    @BindView(R.id.rv_home_recommend)
    public RecyclerView rvHomeRecommend;
    @BindView(R.id.rl_home_un_done)
    public RelativeLayout rlHomeUnDone;
    @BindView(R.id.ll_banner_home)
    public LinearLayout llBannerHome;
    @BindView(R.id.tv_home_un_done)
    public TextView tvHomeUnDone;
    @BindView(R.id.banner_home)
    public Banner bannerHome;
    @BindView(R.id.mv_home)
    public TextureMapView mvHome;
    @BindView(R.id.tv_near_park_number)
    public TextView tvNearParkNumber;
    @BindView(R.id.tv_home_recommend)
    public TextView tvHomeRecommend;
    @BindView(R.id.ll_home)
    public LinearLayout llHome;
    /**
     * Retrofit service shared by the five request methods below; it is created once per fragment
     * instance, when the fragment is constructed.
     */
    public RetrofitApi mService =
            CtfoRetrofitFactory.getInstance()
                    .buildGsonRetrofit()
                    .createService(RetrofitApi.class);
    /**
     * Requests in flight. They are disposed with the view in onDestroyView.
     */
    public CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Root view inflated in onCreateView; ButterKnife binds against it.
     */
    public View contentView;
    /**
     * Rebuilt from the server's picture list in initBanner and handed to ImageAdapter.
     */
    public List<BannerDataBean> mBanners = new ArrayList<>();
    public HomeFuncAdapter mHomeFuncAdapter;
    public MultiplePagerAdapter mCarAdapter;
    public HomeRecommendAdapter mRecommendAdapter;
    /**
     * Parallel to mHomeFuncStr: initHomeFunc pairs index i of both arrays into one grid item, and
     * the grid click switch in initView reads positions 0 to 3 in this same order. Reordering one
     * array therefore also means reordering the other and that switch.
     */
    public int[] mHomeFuncResId = new int[]{
            R.mipmap.ic_home_pay,
            R.mipmap.ic_home_month_pay,
            R.mipmap.ic_home_regulations,
            R.mipmap.ic_home_order
    };
    /**
     * Grid labels; the length of this array sets the item count in initHomeFunc, so mHomeFuncResId
     * must have at least as many entries.
     */
    public String[] mHomeFuncStr = new String[]{
            "缴费服务",
            "长租管理",
            "违章查询",
            "车场信息查询"
    };
    public List<HomeFuncBean> mHomeFuncBeans = new ArrayList<>();
    /**
     * Replaced with a new option object on every initLocation call.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Latitude and longitude of the last successful fix, set in the location listener;
     * getRecommendList reads them, and they stay 0.0 until the first fix.
     */
    public double mLat;
    public double mLng;
    /**
     * Replaced in each onResume by initLocation and stopped and destroyed in onPause, so it is
     * usable only between those two calls.
     */
    public AMapLocationClient mlocationClient;
    /**
     * Backing list shared with MultiplePagerAdapter. getCarList clears and refills it, appending
     * an empty CollBodyBean when there are fewer than three cars.
     */
    public List<CarBean.CollBodyBean> mCarList = new ArrayList<>();
    /**
     * Backing list shared with HomeRecommendAdapter; the map-app action sheet reads the tapped
     * entry from here when a menu item is chosen.
     */
    public List<HomeRecommendParkBean.BodyBean.ChildrenBean> mRecommendBeans = new ArrayList<>();
    public boolean mShowBanner = false;
    /**
     * Subscription of startBannerTimeDown, kept apart from mDisposables and disposed only in
     * onDestroy.
     */
    public Disposable timer;
    /**
     * Taken from mvHome in initView; initLocation configures it, which relies on onCreateView
     * having run before onResume.
     */
    public AMap aMap;
    /**
     * Markers of the last nearby-parks result, removed before the next result's are added.
     */
    public List<Marker> mMarkers = new ArrayList<>();

    static {
        // Runs at class load, so the join-point descriptors exist before any instance method
        // builds a join point.
        ajc$preClinit();
    }

    public HomeFragment() {
    }

    /**
     * 注册 AspectJ 织入所需的连接点静态信息
     */
    public static void ajc$preClinit() {
        // Each makeSJP records a method-execution join point with the method's name, declaring
        // class and void return. The leading "1" or "2" matches the method's public or private
        // modifier (goToMyOrder is the private one).
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "appointCarPark", "com.bravofen.sh.app.module.home.fragment.HomeFragment", "", "", "",
                        "void"), 294);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "goToAddCar", "com.bravofen.sh.app.module.home.fragment.HomeFragment", "", "", "",
                        "void"), 308);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToMyOrder", "com.bravofen.sh.app.module.home.fragment.HomeFragment", "", "", "",
                        "void"), 737);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        contentView = inflater.inflate(R.layout.fragment_home, container, false);
        // Must come before any use of the bound fields below; this call also wires the @OnClick
        // handler onViewClicked.
        ButterKnife.bind(this, contentView);
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView.
        EventBus.getDefault().register(this);
        // TextureMapView needs its lifecycle forwarded: onCreate here, onResume and onPause in the
        // matching callbacks, and onDestroy in onDestroyView.
        mvHome.onCreate(savedInstanceState);
        // Runs after mvHome.onCreate because initView reads aMap from the map view.
        initView();
        return contentView;
    }

    /**
     * Asks the server for the token holder's in-progress orders with detail "0", and shows the
     * count on the rl_home_un_done badge. For example, a count of 2 makes the badge visible with
     * text "2". A null result, a count of 0 or less, or an error hides the badge.
     */
    private void getUnDone() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("token", Prefs.getToken());
        params.put("detail", "0");
        mService.findByInOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        // The null check and the count check share one branch, so any result
                        // without a positive count hides the badge.
                        if (resultBean != null && resultBean.getCount() > 0) {
                            rlHomeUnDone.setVisibility(View.VISIBLE);
                            tvHomeUnDone.setText(resultBean.getCount() + "");
                        } else {
                            rlHomeUnDone.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        rlHomeUnDone.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        RecyclerViewUtils.initRecyclerView(getActivity(), rvHomeRecommend, 0.5f, R.color.line_home);
        // Pushes the search bar below the status bar by using the status-bar height as its top
        // margin; the cast assumes the bar's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llHomeSearch.getLayoutParams();
        layoutParams.topMargin = DimenUtils.getStatusBarHeight(getActivity());
        llHomeSearch.setLayoutParams(layoutParams);
        // Fills mHomeFuncBeans before the adapter is built, so the grid starts with its items.
        initHomeFunc();
        mHomeFuncAdapter = new HomeFuncAdapter(getActivity(), mHomeFuncBeans);
        mgvHomeOperate.setAdapter(mHomeFuncAdapter);
        // The pager shows mCarList, which stays empty until getCarList runs in onResume.
        mCarAdapter = new MultiplePagerAdapter(getActivity(), mCarList);
        vpCarManage.setAdapter(mCarAdapter);
        // The add-car page goes through goToAddCar, so the login check applies to it too.
        mCarAdapter.setOnClickAddCarListener(new MultiplePagerAdapter.OnClickAddCarListener() {
            @Override
            public void onClickAddCar() {
                goToAddCar();
            }
        });

        mRecommendAdapter = new HomeRecommendAdapter(getActivity(), mRecommendBeans);
        rvHomeRecommend.setAdapter(mRecommendAdapter);
        // Tapping a recommendation opens an ActionSheet listing map apps; the chosen index selects
        // which navigation helper runs. position is captured final and used to read the entry's
        // lat, lng and name only when an item is chosen.
        mRecommendAdapter.setOnClickDetailListener(new HomeRecommendAdapter.OnClickDetailListener() {
            @Override
            public void onClickDetail(final int position) {
                ActionSheet actionSheet = new ActionSheet(getActivity());
                actionSheet.setItems("高德地图", "百度地图");
                actionSheet.showMenu();
                actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                    @Override
                    public void onClickItem(int itemPosition) {
                        // Each case first checks that the map app is installed and otherwise shows
                        // a toast asking the user to install it.
                        switch (itemPosition) {
                            case 0:
                                if (MapUtil.isGdMapInstalled()) {
                                    MapUtil.openGaoDeNavi(getActivity(), 0, 0, "", mRecommendBeans.get(position).getLat(), mRecommendBeans.get(position).getLng(), mRecommendBeans.get(position).getName());
                                } else {
                                    ToastUtil.show(getActivity(), "请先安装高德地图");
                                }
                                break;
                            case 1:
                                if (MapUtil.isBaiduMapInstalled()) {
                                    // The Baidu helper takes the coordinates as strings, so the
                                    // doubles are turned into text by concatenation.
                                    MapUtil.openBaiDuNavigate(getActivity(), 0, 0, "", mRecommendBeans.get(position).getLat() + "", mRecommendBeans.get(position).getLng() + "", mRecommendBeans.get(position).getName());
                                } else {
                                    ToastUtil.show(getActivity(), "请先安装百度地图");
                                }
                                break;
                            case 2:
                                if (MapUtil.isTencentMapInstalled()) {
                                    MapUtil.openTencentMap(getActivity(), 0, 0, "", mRecommendBeans.get(position).getLat(), mRecommendBeans.get(position).getLng(), mRecommendBeans.get(position).getName());
                                } else {
                                    ToastUtil.show(getActivity(), "请先安装腾讯地图");
                                }
                                break;
                        }
                    }
                });

            }
        });

        // Positions follow the order of mHomeFuncStr. Position 0 goes through the login-checked
        // goToMyOrder, position 1 opens LongBorrowActivity directly, and positions 2 and 3 open
        // PreviewHomeActivity with "title" and "url" extras.
        mgvHomeOperate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                switch (position) {
                    case 0:
                        goToMyOrder();
                        break;
                    case 1:
                        intent.setClass(getActivity(), LongBorrowActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(getActivity(), PreviewHomeActivity.class);
                        intent.putExtra("title", "违章查询");
                        intent.putExtra("url", "https://m.jiaoguan.com/");
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(getActivity(), PreviewHomeActivity.class);
                        intent.putExtra("title", "车场信息查询");
                        intent.putExtra("url", "http://web-h5.parking.example/search\n");
                        startActivity(intent);
                        break;
                }
            }
        });

        // Read after mvHome.onCreate; initLocation, the location callback and getDistanceCarPark
        // all use aMap and need it non-null.
        aMap = mvHome.getMap();
        // Banners are requested once per view creation, while the car, badge and location data
        // refresh on each resume.
        getBannerList();


    }

    /**
     * Requests banner pictures for the token with locationUrl "3". A non-empty list is passed to
     * initBanner; a null body, an empty or missing list, or an error hides llBannerHome.
     */
    private void getBannerList() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("token", Prefs.getToken());
        params.put("locationUrl", "3");
        mService.sendPicsPath(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BannerBean bannerBean) {
                        if (bannerBean != null && bannerBean.getBody() != null && bannerBean.getBody().getList() != null && bannerBean.getBody().getList().size() > 0) {
                            initBanner(bannerBean.getBody().getList());
                        } else {
                            llBannerHome.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        llBannerHome.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shrinks the view's height from 200dp to 0 over 1200 ms. ObjectAnimator calls
     * view.setLayoutParams on each frame with what HeightEvaluator returns. Only the heights of
     * initParams and endParams are used, because the evaluator changes the view's own params.
     */
    private void startAnimation(final View view) {
        LinearLayout.LayoutParams initParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dip2px(getActivity(), 200));
        LinearLayout.LayoutParams endParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        ValueAnimator anim = ObjectAnimator.ofObject(view, "layoutParams", new HeightEvaluator(view), initParams, endParams);
        anim.setDuration(1200);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    @OnClick({
            R.id.ll_home_around,
            R.id.ll_home_search,
            R.id.rl_home_un_done
    })
    public void onViewClicked(View view) {
        // The around and search entries do not navigate from here. They hand
        // EventBus.getDefault().post an EventBusBean whose type string is the only difference
        // between the two.
        EventBusBean eventBusBean = null;
        // rl_home_un_done leads to the same login-checked order screen as grid position 0.
        switch (view.getId()) {
            case R.id.ll_home_around:
                eventBusBean = new EventBusBean();
                eventBusBean.setType("changeAround");
                EventBus.getDefault().post(eventBusBean);
                break;
            case R.id.ll_home_search:
                eventBusBean = new EventBusBean();
                eventBusBean.setType("goToSearch");
                EventBus.getDefault().post(eventBusBean);
                break;
            case R.id.rl_home_un_done:
                goToMyOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 去添加车辆
     */
    @CheckLoginBehavior
    public void goToAddCar() {
        // The join point comes from ajc$tjp_1. AddCarActivity is started only from
        // goToAddCar_aroundBody2, reached through HomeFragment$AjcClosure3.run, so whether
        // navigation happens is decided by CheckLoginAspect.joinPoint.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
        Object[] args = {this, joinPoint};
        aspect.joinPoint(new HomeFragment$AjcClosure3(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static and handed the fragment explicitly because the closure calls it with the instance
     * held in its state array.
     */
    public static final void goToAddCar_aroundBody2(HomeFragment fragment, JoinPoint joinPoint) {
        fragment.startActivity(new Intent(fragment.getActivity(), AddCarActivity.class));
    }

    /**
     * 预约车位
     */
    @CheckLoginBehavior
    public void appointCarPark() {
        // Same pattern as goToAddCar, using ajc$tjp_0 and HomeFragment$AjcClosure1 to reach
        // appointCarPark_aroundBody0.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
        Object[] args = {this, joinPoint};
        aspect.joinPoint(new HomeFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    public static final void appointCarPark_aroundBody0(HomeFragment fragment, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), PreviewHomeActivity.class);
        intent.putExtra("title", "车位预约");
        // The token is URL-encoded into the query. UTF-8 is a charset every Java platform
        // supports, so the catch is not expected to run; if it did, the activity would still start
        // without a "url" extra.
        try {
            intent.putExtra("url", "https://web-h5.parking.example/park-lot?token=" + URLEncoder.encode(Prefs.getToken(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        fragment.startActivity(intent);
    }

    @CheckLoginBehavior
    private void goToMyOrder() {
        // Private, but routed the same way through ajc$tjp_2 and HomeFragment$AjcClosure5; the
        // grid's position 0 and the badge click both call it.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
        Object[] args = {this, joinPoint};
        aspect.joinPoint(new HomeFragment$AjcClosure5(args).linkClosureAndJoinPoint(69648));
    }

    public static final void goToMyOrder_aroundBody4(HomeFragment fragment, JoinPoint joinPoint) {
        Intent intent = new Intent(fragment.getActivity(), MyOrderActivity.class);
        // Opens MyOrderActivity with the boolean extra "isPay" set to true.
        intent.putExtra("isPay", true);
        fragment.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The location client was created in onResume, which makes a new one each time. It is
        // stopped and destroyed here, before the map view gets its own onPause.
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
        mvHome.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Map view first, then a fresh location client. initLocation also reapplies the aMap
        // settings and listeners on every resume. The location-dependent requests start from the
        // location callback, not from here.
        mvHome.onResume();
        initLocation();
        getCarList();
        getUnDone();
    }

    /**
     * Rebuilds mCarList on every resume: the server's cars, plus one empty CollBodyBean when there
     * are fewer than three. For example, 2 cars give 3 pages and 3 cars give 3 pages with no
     * blank; an empty body gives just the blank, as do a missing body and an error.
     */
    private void getCarList() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("token", Prefs.getToken());
        mService.findCarByOwnerId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(CarBean carBean) {
                        // Clearing first keeps repeated resumes from piling up entries.
                        mCarList.clear();
                        if (carBean != null && carBean.getCollBody() != null) {
                            mCarList.addAll(carBean.getCollBody());
                            if (mCarList.size() < 3) {
                                mCarList.add(new CarBean.CollBodyBean());
                            }
                        } else {
                            mCarList.add(new CarBean.CollBodyBean());
                        }
                        mCarAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCarList.clear();
                        mCarList.add(new CarBean.CollBodyBean());
                        mCarAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initLocation() {
        // A new client on every call; the old one must already have been destroyed in onPause.
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Whatever the outcome, the callback ends by stopping location. So despite the
                // 2000 ms interval, each resume normally delivers one fix.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息
                        // The nearby-park request gets the coordinates as strings. mLat and mLng
                        // are set before getRecommendList because that method reads them.
                        getDistanceCarPark(aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "");
                        mLat = aMapLocation.getLatitude();
                        mLng = aMapLocation.getLongitude();
                        getRecommendList();
                        // Centres the map on the fix at zoom level 15.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15));

                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
                mlocationClient.stopLocation();
            }
        });
        // High-accuracy mode with a 2000 ms interval; in practice the listener stops after its
        // first callback.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        // With every gesture and the zoom controls off, the map works as a fixed preview. A tap on
        // the map or on a marker only posts "changeAround".
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(false);
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setType("changeAround");
                EventBus.getDefault().post(eventBusBean);
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setType("changeAround");
                EventBus.getDefault().post(eventBusBean);
                // Returns true to mark the marker click as handled.
                return true;
            }
        });
    }

    /**
     * Requests recommended parks with type "3" near mLat and mLng, without a token. Each body
     * entry contributes its first child; for example, 4 entries give 4 rows. A non-null body shows
     * the title and list even when it is empty. A null body, or an error, hides both; on error the
     * list is also cleared.
     */
    private void getRecommendList() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("type", "3");
        params.put("lat", mLat + "");
        params.put("lng", mLng + "");
        mService.getRecommend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeRecommendParkBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(HomeRecommendParkBean bean) {
                        mRecommendBeans.clear();
                        if (bean != null && bean.getBody() != null) {
                            tvHomeRecommend.setVisibility(View.VISIBLE);
                            rvHomeRecommend.setVisibility(View.VISIBLE);
                            for (int i = 0; i < bean.getBody().size(); i++) {
                                HomeRecommendParkBean.BodyBean.ChildrenBean childrenBean = bean.getBody().get(i).getChildren().get(0);
                                mRecommendBeans.add(childrenBean);
                            }
                            mRecommendAdapter.notifyDataSetChanged();
                        } else {
                            tvHomeRecommend.setVisibility(View.GONE);
                            rvHomeRecommend.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRecommendBeans.clear();
                        mRecommendAdapter.notifyDataSetChanged();
                        tvHomeRecommend.setVisibility(View.GONE);
                        rvHomeRecommend.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Draws the nearby parks on the map. A non-empty body removes the previous markers, adds one
     * marker per entry at its first child's position and shows the entry count. For example, 5
     * entries give 5 markers and the text "5".
     */
    private void getDistanceCarPark(String lat, String lng) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("type", "3");
        params.put("lat", lat);
        params.put("lng", lng);
        mService.getDistanceCarPark(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarParkBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(CarParkBean carParkBean) {
                        // An empty body leaves the old markers and count unchanged; an error only
                        // sets the count to "0" and keeps the markers.
                        if (carParkBean.getBody() != null && carParkBean.getBody().size() > 0) {
                            for (int i = 0; i < mMarkers.size(); i++) {
                                mMarkers.get(i).remove();
                            }
                            mMarkers.clear();
                            for (int i = 0; i < carParkBean.getBody().size(); i++) {
                                CarParkBean.BodyBean.ChildrenBean carPark = carParkBean.getBody().get(i).getChildren().get(0);
                                mMarkers.add(aMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(carPark.getLat(), carPark.getLng()))
                                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), carPark.getCarParkTypeCode() == 0 ? R.mipmap.ic_park_yellow : R.mipmap.ic_park_blue)))
                                        .draggable(true)));

                            }
                            tvNearParkNumber.setText(carParkBean.getBody().size() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvNearParkNumber.setText("0");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is disposed here in onDestroy, not with the view's requests in onDestroyView.
        // A timer that is already disposed keeps its reference.
        if (timer != null) {
            if (!timer.isDisposed()) {
                timer.dispose();
                timer = null;
            }
        }
    }

    /**
     * Counts ten ticks and then hides the banner. interval(0, 1s) with take(10) emits 0 to 9 at t
     * = 0 through 9 s and completes after the tenth tick, so the banner hides about 9 s after
     * subscribing.
     */
    private void startBannerTimeDown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored in timer rather than mDisposables, so clearing in onDestroyView
                        // does not stop the countdown.
                        timer = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        llBannerHome.setVisibility(View.GONE);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doLocation(EventBusBean eventBusBean) {

    }

    private void initHomeFunc() {
        // Cleared first because onCreateView can run again on the same fragment instance, which
        // would otherwise duplicate the grid items.
        mHomeFuncBeans.clear();
        for (int i = 0; i < mHomeFuncStr.length; i++) {
            HomeFuncBean homeFuncBean = new HomeFuncBean();
            homeFuncBean.setName(mHomeFuncStr[i]);
            homeFuncBean.setResId(mHomeFuncResId[i]);
            mHomeFuncBeans.add(homeFuncBean);
        }
    }

    /**
     * Copies each picture path into a BannerDataBean. It then attaches the banner to the
     * activity's lifecycle and starts it looping every 3000 ms with a rectangle indicator and
     * alpha transition.
     */
    private void initBanner(List<BannerBean.BodyBean.ListBean> list) {
        mBanners.clear();
        for (int i = 0; i < list.size(); i++) {
            BannerDataBean bannerDataBean = new BannerDataBean();
            bannerDataBean.setPic(list.get(i).getPicPath());
            mBanners.add(bannerDataBean);
        }
        bannerHome.addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                .setAdapter(new ImageAdapter(getActivity(), mBanners))
                .setIndicator(new RectangleIndicator(getActivity()))
                .addPageTransformer(new AlphaPageTransformer())
                .setLoopTime(3000)
                .start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with EventBus.getDefault().register(this) in onCreateView.
        EventBus.getDefault().unregister(this);
        // clear() disposes pending requests so their callbacks do not touch the destroyed views,
        // but unlike dispose() it leaves the composite usable for the next onCreateView.
        mDisposables.clear();
        // The location client is already destroyed in onPause; the map view gets its own onDestroy.
        mvHome.onDestroy();
    }

    /**
     * Casts the host; throws ClassCastException if the fragment sits in any other activity.
     */
    public HomeActivity getHomeActivity() {
        return (HomeActivity) getActivity();
    }


    /**
     * Linear height interpolator for startAnimation. It writes the result into the view's own
     * LayoutParams and returns that same object, so width and margins are kept and only the
     * heights of start and end matter. Example: start 600, end 0 and fraction 0.25 give 600 + 0.25
     * × (0 − 600) = 450; the int cast truncates.
     */
    public static class HeightEvaluator implements TypeEvaluator<ViewGroup.LayoutParams> {
        public View view;

        public HeightEvaluator(View view) {
            this.view = view;
        }

        @Override
        public ViewGroup.LayoutParams evaluate(float fraction, ViewGroup.LayoutParams startValue, ViewGroup.LayoutParams endValue) {
            // Reuses the live params object instead of allocating one per frame.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (int) (startValue.height + fraction * (endValue.height - startValue.height));
            return layoutParams;
        }
    }

}
