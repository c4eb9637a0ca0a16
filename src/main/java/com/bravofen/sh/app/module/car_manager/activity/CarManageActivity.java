/*
 * Shows the user's cars in a swipeable RecyclerView and passes user actions to a
 * CarManagePresenter through that presenter's contract. onCreate inflates the layout, binds the
 * views, configures the list and its swipe-menu handler, and then calls presenter.init. onResume
 * asks the presenter's contract to load the list again. Data comes back through the anonymous
 * CarManageContract.View built in getContract, whose methods set the adapter and swipe menu, the
 * title and the add-row visibility. The add row opens AddCarActivity, and the back icon finishes
 * the screen.
 */
package com.bravofen.sh.app.module.car_manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.car_manager.adapter.CarManageAdapter;
import com.bravofen.sh.app.module.car_manager.contract.CarManageContract;
import com.bravofen.sh.app.module.car_manager.presenter.CarManagePresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.RecyclerViewUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * @Package com.bravofen.sh.app.module.car_manager.activity
 * @Description 车辆管理 Activity
 */
public class CarManageActivity extends BaseView<CarManagePresenter, CarManageContract.View> {


    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.rv_car_manage_list)
    public SwipeRecyclerView rvCarManageList;
    @BindView(R.id.ll_car_manage_add)
    public LinearLayout llCarManageAdd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_manage);

        // Binding must come after setContentView so the ids can be found. It must also come before
        // initRecyclerView and initViews, which both use rvCarManageList.
        ButterKnife.bind(this);

        RecyclerViewUtils.initRecyclerView(this, rvCarManageList, 10, R.color.bg_color);

        initViews();

        presenter.init();

        //更改tab距离顶部高度
        DimenUtils.setTabPaddingTop(this,rlTabBar);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, including the first one right after onCreate. So the list is
        // requested again when the user comes back from AddCarActivity.
        presenter.getContract().getList();
    }

    private void initViews() {
        rvCarManageList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The swiped row is closed before anything else happens, so it does not stay open.
                // Any menu index other than 0 does nothing.
                menuBridge.closeMenu();

                // 第一个菜单项为删除
                if (menuBridge.getPosition() == 0) {
                    presenter.getContract().deleteCarNumber(adapterPosition);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_car_manage_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_car_manage_add:
                //添加车牌号
                startActivity(new Intent(this, AddCarActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public CarManageContract.View getContract() {
        // Each call builds a new object whose methods write straight into this activity's bound
        // views. It can only be used while those bindings are set.
        return new CarManageContract.View() {
            @Override
            public void setAdapter(CarManageAdapter adapter, SwipeMenuCreator swipeMenuCreator) {
                //设置左滑菜单
                rvCarManageList.setSwipeMenuCreator(swipeMenuCreator);

                rvCarManageList.setAdapter(adapter);
            }

            @Override
            public void showTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void setAddVisibility(int visibility) {
                llCarManageAdd.setVisibility(visibility);
            }
        };
    }

    @Override
    public CarManagePresenter getPresenter() {
        // Returns a new presenter on every call.
        return new CarManagePresenter();
    }


}
