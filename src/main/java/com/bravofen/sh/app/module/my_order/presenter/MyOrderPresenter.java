/*
 * Runs the paged order list. init reads isPay from the intent to choose the title, the
 * right-button visibility and the type filter. It then builds the adapter over mBeans, routes row
 * clicks to one of two detail screens and loads the first page. getList updates the paging state
 * and sends a page request. responseGetList then replaces or appends rows, switches load-more on
 * or off and tells the view that loading has finished. execGoToPay opens the long-borrow screen.
 */
package com.bravofen.sh.app.module.my_order.presenter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowActivity;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.my_order.activity.MyOrderActivity;
import com.bravofen.sh.app.module.my_order.activity.MyOrderDetailActivity;
import com.bravofen.sh.app.module.my_order.activity.MyUnPayOrderDetailActivity;
import com.bravofen.sh.app.module.my_order.adapter.MyOrderAdapter;
import com.bravofen.sh.app.module.my_order.bean.MyOrderBean;
import com.bravofen.sh.app.module.my_order.contract.MyOrderContract;
import com.bravofen.sh.app.module.my_order.model.MyOrderModel;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPresenter extends BasePresenter<MyOrderModel,MyOrderActivity,MyOrderContract.Presenter> {
    public MyOrderAdapter mAdapter;
    /**
     * The adapter is built over this list, and responseGetList only changes it in place before
     * calling notifyDataSetChanged, so replacing the field would leave the adapter on the old
     * list.
     */
    public List<MyOrderBean.CollBodyBean> mBeans = new ArrayList<>();
    /**
     * Type filter sent with every list request; it stays "" unless isPay is true, in which case
     * init sets it to "in".
     */
    public String mType = "";
    /**
     * Records whether the pending request is a load-more, so responseGetList appends to the list
     * instead of clearing it.
     */
    public boolean mIsMore;
    /**
     * Serves both as the page size requested and as the threshold that decides whether another
     * page may exist.
     */
    public int pageSize = 10;
    /**
     * Starts at 1, is reset to 1 on each refresh and goes up by one on each load-more.
     */
    public int pageNo = 1;
    public boolean mIsPay;

    public void init() {
        mIsPay = getView().getIntent().getBooleanExtra("isPay",false);
        if(mIsPay){
            getView().getContract().showRightButton(View.VISIBLE,getView().getResources().getString(R.string.long_borrow_title));
            mType = "in";
            getView().getContract().setTitle(getView().getResources().getString(R.string.want_pay_title));
        }else{
            getView().getContract().showRightButton(View.GONE,getView().getResources().getString(R.string.long_borrow_title));
            getView().getContract().setTitle(getView().getResources().getString(R.string.my_order_title));
        }
        // Created before the first getList, because responseGetList calls notifyDataSetChanged on
        // it.
        mAdapter = new MyOrderAdapter(getView(),mBeans);
        getView().getContract().setAdapter(mAdapter);
        mAdapter.setOnClickDetailListener(new MyOrderAdapter.OnClickDetailListener() {
            @Override
            public void onClickDetail(int position) {
                MyOrderBean.CollBodyBean bean = mBeans.get(position);
                Intent intent = new Intent();
                // Status "0" (未支付) opens the unpaid detail screen with payment. Any other value,
                // null included, opens the completed detail screen. Both detail presenters read
                // these extra keys.
                if("0".equals(bean.getOrderPayStatus())){
                    intent.setClass(getView(),MyUnPayOrderDetailActivity.class);
                }else{
                    intent.setClass(getView(),MyOrderDetailActivity.class);
                }
                intent.putExtra("orderCode",bean.getOrderCode());
                intent.putExtra("outTime",bean.getOutDatetime());
                intent.putExtra("vipTypeName",bean.getVipTypeName());
                // Of these extras, MyOrderDetailPresenter reads only the first three; orderStatus
                // is used by MyUnPayOrderDetailPresenter.
                intent.putExtra("orderStatus",bean.getOrderStatus());
                getView().startActivity(intent);
            }
        });
        // The first load is a refresh: pageNo becomes 1 and the list is cleared when the response
        // arrives.
        getContract().getList(false);
    }

    @Override
    public MyOrderModel getMode() {
        return new MyOrderModel(this);
    }

    @Override
    public MyOrderContract.Presenter getContract() {
        return new MyOrderContract.Presenter() {
            @Override
            public void getList(boolean isMore) {
                mIsMore = isMore;
                // The page number changes before the request is sent; for example, two load-mores
                // after a refresh request pages 2 and then 3.
                if(isMore){
                    pageNo++;
                }else{
                    pageNo = 1;
                }
                m.getContract().execGetList(pageSize,pageNo,mType);
            }

            @Override
            public void execGoToPay() {
                goToPay();
            }

            @Override
            public void responseGetList(List<MyOrderBean.CollBodyBean> collBodyBeans) {
                // A refresh empties the list first, even if the new page turns out to be empty.
                if(!mIsMore){
                    mBeans.clear();
                }
                //有数据
                if(collBodyBeans != null && collBodyBeans.size() != 0){
                    mBeans.addAll(collBodyBeans);
                    // A short page is treated as the last one. With pageSize 10, a page of 7 rows
                    // turns load-more off, while a page of exactly 10 keeps it on.
                    if(pageSize > collBodyBeans.size()){
                        //禁用判断
                        getView().getContract().setEnableLoadMore(false);
                    }else{
                        getView().getContract().setEnableLoadMore(true);
                    }
                }else{
                    // A null or empty page shows the no-data view, on load-more as well, and
                    // leaves the load-more setting unchanged.
                    getView().getContract().showNoDataVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                // Runs whatever the page held, so the view always leaves its loading state after a
                // response.
                getView().getContract().onLoadComplete();
            }
        };
    }

    private boolean checkPackInfo(String packname) {

        PackageInfo packageInfo = null;
        try {
            packageInfo = getView().getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * Opens the long-borrow screen with no extras; execGoToPay leads here.
     */
    public void goToPay(){
        Intent intent = new Intent();
        intent.setClass(getView(), LongBorrowActivity.class);
        getView().startActivity(intent);
    }
}
