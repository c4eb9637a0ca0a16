/*
 * Shows the user's long-term rental orders in a swipeable list inside a pull-to-refresh layout.
 * onCreate binds the views, registers with EventBus and wires the swipe-menu listener. It then
 * lets the presenter install the adapter and menu creator through setAdapter. Refresh, load-more
 * and EventBus refresh events all end in getList on the presenter's contract. The presenter steers
 * the screen back through the View contract: the title, the list's visibility, the right-hand
 * button, load-more enablement and ending the refresh spinners.
 */
package com.bravofen.sh.app.module.long_borrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.long_borrow.adapter.LongBorrowAdapter;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.RecyclerViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 长租订单列表：下拉刷新，左滑取消待审核的申请，右上角新建申请
 */
public class LongBorrowActivity extends BaseView<LongBorrowPresenter, LongBorrowContract.View> {
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.rv_long_borrow)
    public SwipeRecyclerView rvLongBorrow;
    @BindView(R.id.sfl_long_borrow)
    public SmartRefreshLayout sflLongBorrow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_borrow);
        ButterKnife.bind(this);
        // This registration pairs with unregister in onDestroy. Without it,
        // onRefresh(EventBusBean) is never delivered. Without the unregister, EventBus keeps a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this);
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        RecyclerViewUtils.initRecyclerView(this, rvLongBorrow, 12, R.color.bg_color);
        // 菜单监听须在 presenter.init 设置适配器之前设置
        rvLongBorrow.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed first so the row does not stay swiped open after the tap is
                // handled.
                menuBridge.closeMenu();
                // 第一个菜单项为取消申请
                if (menuBridge.getPosition() == 0) {
                    // Only the first menu item reaches deleteOrder, which receives the adapter
                    // position of the swiped row. Taps on any other item only close the menu.
                    presenter.getContract().deleteOrder(adapterPosition);
                }
            }
        });
        presenter.init();

        sflLongBorrow.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true marks a load-more request and false a pull-to-refresh. The presenter's
                // getList decides what each means for the data.
                presenter.getContract().getList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getContract().getList(false);
            }
        });
        // Load-more starts off. Only the presenter can turn it on again, through setEnableLoadMore
        // in the View contract.
        sflLongBorrow.setEnableLoadMore(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(EventBusBean bean) {
        // 支付成功页返回时刷新列表
        if ("refreshLongBorrowList".equals(bean.getType())) {
            // This makes the same call as a pull-to-refresh, so the list updates without the user
            // dragging.
            presenter.getContract().getList(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, LongBorrowCreateActivity.class));
                break;
        }
    }

    @Override
    public LongBorrowContract.View getContract() {
        // Each call returns a new object, but every method writes straight to the activity's bound
        // views, so any instance acts on the same screen.
        return new LongBorrowContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void showNoDataVisibility(int visibility) {
                // This hides or shows the whole refresh layout, and the list inside it with it.
                // visibility takes View.VISIBLE, INVISIBLE or GONE.
                sflLongBorrow.setVisibility(visibility);
            }

            @Override
            public void showRightButton(int visibility, String text) {
                tvRight.setVisibility(visibility);
                // Text is only set when showing, so hiding the button leaves its previous text in
                // place.
                if (visibility == View.VISIBLE) {
                    tvRight.setText(text);
                }
            }

            @Override
            public void closeMenu() {
                rvLongBorrow.smoothCloseMenu();
            }

            @Override
            public void onLoadComplete() {
                // Both spinners are finished because the presenter reports completion through this
                // one call, for refresh and load-more alike.
                sflLongBorrow.finishRefresh();
                sflLongBorrow.finishLoadMore();
            }

            @Override
            public void setEnableLoadMore(boolean enable) {
                sflLongBorrow.setEnableLoadMore(enable);
            }

            @Override
            public void setAdapter(LongBorrowAdapter adapter, SwipeMenuCreator swipeMenuCreator) {
                // The menu creator goes in before the adapter, in the same order onCreate keeps
                // for the item-menu listener.
                rvLongBorrow.setSwipeMenuCreator(swipeMenuCreator);
                rvLongBorrow.setAdapter(adapter);
            }
        };
    }

    @Override
    public LongBorrowPresenter getPresenter() {
        return new LongBorrowPresenter();
    }
}
