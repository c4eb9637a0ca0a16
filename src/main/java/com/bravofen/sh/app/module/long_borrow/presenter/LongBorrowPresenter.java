/*
 * Shows a paged order list that supports swipe-to-delete. getList sets pageNo and records whether
 * the request appends, and responseGetList uses that flag to clear mBeans or add to it. The same
 * mBeans instance is read by the adapter, the swipe menu creator, the detail click and the delete
 * dialog, so positions index into it. A confirmed delete sends the trade number, and a "200" reply
 * reloads from the first page. init wires all of this and starts the first load.
 */
package com.bravofen.sh.app.module.long_borrow.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowDetailActivity;
import com.bravofen.sh.app.module.long_borrow.adapter.LongBorrowAdapter;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowContract;
import com.bravofen.sh.app.module.long_borrow.model.LongBorrowModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LongBorrowPresenter extends BasePresenter<LongBorrowModel, LongBorrowActivity, LongBorrowContract.Presenter> {

    /**
     * Filled in place and never replaced, because the adapter built in init receives this
     * instance.
     */
    public List<LBOrderBean.BodyBean> mBeans = new ArrayList<>();
    public LongBorrowAdapter mAdapter;
    public int pageSize = 10;
    /**
     * Pages are 1-based, and each request asks for pageSize items.
     */
    public int pageNo = 1;
    /**
     * Holds the kind of the last request until its response; overlapping requests share it.
     */
    public boolean mIsMore;

    @Override
    public LongBorrowModel getMode() {
        return new LongBorrowModel(this);
    }

    @Override
    public LongBorrowContract.Presenter getContract() {
        return new LongBorrowContract.Presenter() {

            @Override
            public void getList(boolean isMore) {
                // For example, with pageNo 3, getList(true) asks for page 4, and getList(false)
                // asks for page 1.
                mIsMore = isMore;
                if (isMore) {
                    ++pageNo;
                } else {
                    pageNo = 1;
                }
                m.getContract().execGetList(pageSize, pageNo);
            }

            @Override
            public void responseGetList(List<LBOrderBean.BodyBean> bodyBeans) {
                // A refresh clears old rows first, so the first page replaces them instead of
                // being added after them.
                if (!mIsMore) {
                    mBeans.clear();
                }
                // An empty page shows the no-data view only when the list is empty overall; an
                // empty load-more page just adds nothing.
                if (bodyBeans == null || bodyBeans.size() == 0) {
                    if (mBeans.size() == 0) {
                        getView().getContract().showNoDataVisibility(View.VISIBLE);
                    }
                } else {
                    mBeans.addAll(bodyBeans);
                }
                // Called on every path, so a cleared list is redrawn even when the page was empty.
                mAdapter.notifyDataSetChanged();
                // The view is told that loading has finished whether or not rows arrived.
                getView().getContract().onLoadComplete();
            }

            @Override
            public void responseDeleteOrder(ResultBean resultBean) {
                // The code is compared as a string; only "200" reloads the list, while the message
                // is shown for every reply.
                if ("200".equals(resultBean.getCode())) {
                    getContract().getList(false);
                }
                ToastUtil.showToast(getView(), resultBean.getMsg());
            }

            @Override
            public void deleteOrder(int position) {
                // The dialog cannot be cancelled, so one of the two buttons must be pressed, and
                // both close the swipe menu.
                AlertDialog.Builder customizeDialog = new AlertDialog.Builder(getView());
                customizeDialog.setTitle("是否确认取消月卡申请");
                customizeDialog.setMessage("该操作不可恢复");
                customizeDialog.setCancelable(false);
                customizeDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getView().getContract().closeMenu();
                            }
                        });
                customizeDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the position from when the delete was requested, read
                                // against mBeans at the moment of confirming.
                                m.getContract().execDeleteOrder(mBeans.get(position).getTradeNo());
                                getView().getContract().closeMenu();
                            }
                        });
                customizeDialog.show();
            }
        };
    }

    public void init() {
        getView().getContract().setTitle(getView().getResources().getString(R.string.long_borrow_title));
        getView().getContract().showRightButton(View.VISIBLE, getView().getResources().getString(R.string.long_borrow_create));
        // 侧滑菜单，只有状态为"0"的订单显示删除项
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                if(!"0".equals(mBeans.get(position).getStatus())){
                    return;
                }
                // Reached only for status "0" rows, so other rows get an empty right menu.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getView());
                // 设置文字
                deleteItem.setText(getView().getResources().getString(R.string.delete));
                // 设置背景
                deleteItem.setBackground(R.drawable.corner_red_right_2_bg);
                // 设置宽
                deleteItem.setWidth(DimenUtils.dip2px(getView(), 70.0F));
                // 设置文字颜色
                deleteItem.setTextColor(ContextCompat.getColor(getView(), R.color.white));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };

        // The adapter shares mBeans, which is why responseGetList only has to notify it.
        mAdapter = new LongBorrowAdapter(getView(), mBeans);
        getView().getContract().setAdapter(mAdapter, mSwipeMenuCreator);
        mAdapter.setOnClickDetailListener(new LongBorrowAdapter.OnClickDetailListener() {
            @Override
            public void onClickDetail(int position) {
                Intent intent = new Intent();
                // The detail screen receives the row's status and trade number as intent extras.
                intent.putExtra("orderStatus", mBeans.get(position).getStatus());
                intent.putExtra("tradeNo", mBeans.get(position).getTradeNo());
                intent.setClass(getView(), LongBorrowDetailActivity.class);
                getView().startActivity(intent);
            }
        });
        // The first load is a refresh, which sets pageNo to 1.
        getContract().getList(false);
    }
}
