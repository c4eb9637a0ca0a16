/*
 * Lists the user's bound cars and lets each row be unbound through a right-side swipe item. init
 * must run before any response arrives, because it creates mAdapter over mBeans, and the adapter
 * keeps that list. getList asks the model for cars, and responseGetList refills the list.
 * deleteCarNumber confirms through a dialog before asking the model to unbind.
 * responseDeleteCarNumber removes the matching plate locally. Both responses hide the add control
 * once three or more cars are bound.
 */
package com.bravofen.sh.app.module.car_manager.presenter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.car_manager.activity.CarManageActivity;
import com.bravofen.sh.app.module.car_manager.adapter.CarManageAdapter;
import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.car_manager.contract.CarManageContract;
import com.bravofen.sh.app.module.car_manager.model.CarManageModel;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CarManagePresenter extends BasePresenter<CarManageModel, CarManageActivity, CarManageContract.Presenter> {
    /**
     * Handed to the adapter in init and only changed in place (clear, addAll, remove), never
     * reassigned. Reassigning it would leave the adapter showing the old list.
     */
    public List<CarBean.CollBodyBean> mBeans = new ArrayList<>();
    public CarManageAdapter mAdapter;

    public void init() {
		getView().getContract().showTitle(getView().getResources().getString(R.string.car_manage_title));
        /**
         * 侧滑菜单
         */
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Every row gets exactly one right-side item, 70dp wide and 54dp tall, converted
                // to pixels with DimenUtils.dip2px.
                SwipeMenuItem unBindItem = new SwipeMenuItem(getView());
                unBindItem.setText(getView().getResources().getString(R.string.un_bind));
                unBindItem.setBackground(R.drawable.corner_red_right_2_bg);
                unBindItem.setWidth(DimenUtils.dip2px(getView(), 70));
                unBindItem.setTextColor(ContextCompat.getColor(getView(), R.color.white));
                unBindItem.setHeight(DimenUtils.dip2px(getView(), 54));
                rightMenu.addMenuItem(unBindItem);
            }
        };
        mAdapter = new CarManageAdapter(getView(), mBeans);
        getView().getContract().setAdapter(mAdapter, swipeMenuCreator);
    }

    @Override
    public CarManageContract.Presenter getContract() {
        return new CarManageContract.Presenter() {
            @Override
            public void getList() {
                m.getContract().execGetList();
            }

            @Override
            public void responseGetList(CarBean carBean) {
                // The list is cleared first. If carBean or its collBody is null, the list stays
                // empty and the add control keeps its previous visibility, but the adapter is
                // still refreshed.
                mBeans.clear();
                if (carBean != null && carBean.getCollBody() != null) {
                    mBeans.addAll(carBean.getCollBody());
                    // Threshold of three: a response with 3 cars hides the add control, and one
                    // with 2 shows it.
                    if (carBean.getCollBody().size() >= 3) {
                        getView().getContract().setAddVisibility(View.GONE);
                    } else {
                        getView().getContract().setAddVisibility(View.VISIBLE);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void deleteCarNumber(final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getView());
                builder.setTitle("是否确认删除");
                builder.setMessage("解绑后您将无法使用电子支付");
                // Not cancelable, so only the two buttons close the dialog. The unbind request
                // goes out only from the positive button.
                builder.setCancelable(false);
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row is read by index when the user confirms, and the plate is sent
                        // rather than the index. The response matches the row by plate again.
                        m.getContract().execDeleteCar(mBeans.get(position).getCarNum());
                    }
                });
                builder.show();

            }

            @Override
            public void responseDeleteCarNumber(ResultBean resultBean, String carNumber) {
                if ("200".equals(resultBean.getCode())) {
                    ToastUtil.show(getView(), "解绑成功");
                    // The loop does not break, so position ends at the last row whose plate equals
                    // carNumber. If no row matches, it stays -1 and nothing is removed, though the
                    // success toast has already shown.
                    int position = -1;
                    for (int i = 0; i < mBeans.size(); i++) {
                        if (carNumber.equals(mBeans.get(i).getCarNum())) {
                            position = i;
                        }
                    }
                    if (position != -1) {
                        mBeans.remove(position);
                        mAdapter.notifyDataSetChanged();
                        // The threshold is rechecked after removal. For example, 3 cars minus 1
                        // leaves 2, which is below 3, so the add control reappears.
                        if (mBeans.size()>=3){
                            getView().getContract().setAddVisibility(View.GONE);
                        }else {
                            getView().getContract().setAddVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    ToastUtil.show(getView(), "解绑失败");
                }
            }
        };
    }

    @Override
    public CarManageModel getMode() {
        return new CarManageModel(this);
    }
}
