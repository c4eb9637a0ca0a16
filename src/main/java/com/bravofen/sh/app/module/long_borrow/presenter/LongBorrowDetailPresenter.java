/*
 * Loads one long-rental order's detail and turns its status into the screen's bottom action and
 * remark text. init reads orderStatus and tradeNo from the launching intent and starts the
 * request. responseGetOrderDetail stores the reply in mBean and hands it to the view. It then
 * picks the bottom bar's visibility and the remark from mOrderStatus. doOperate opens the pay
 * screen with the stored bean and trade number, and does nothing until a detail has arrived.
 */
package com.bravofen.sh.app.module.long_borrow.presenter;

import android.content.Intent;
import android.view.View;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowDetailActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowPayActivity;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderDetailBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowDetailContract;
import com.bravofen.sh.app.module.long_borrow.model.LongBorrowDetailModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.view.PreviewDialog;
import com.bravofen.sh.app.view.YanField;

import lib.common.utils.text.TextCheck;

/**
 * 长租订单详情：按状态显示底部操作和备注，待缴费时进入支付
 */
public class LongBorrowDetailPresenter extends BasePresenter<LongBorrowDetailModel, LongBorrowDetailActivity, LongBorrowDetailContract.Presenter> {

    /**
     * Comes from the launching intent, not from the loaded bean, and alone decides the bottom
     * action and the remark.
     */
    public String mOrderStatus;
    public String mTradeNo;
    /**
     * Stays null until the first detail reply; doOperate checks it before starting payment.
     */
    public LBOrderDetailBean mBean;

    @Override
    public LongBorrowDetailModel getMode() {
        return new LongBorrowDetailModel(this);
    }

    @Override
    public LongBorrowDetailContract.Presenter getContract() {
        return new LongBorrowDetailContract.Presenter() {
            @Override
            public void showPhoto(YanField yanField) {
                // 只读预览该行的第一张照片
                String path = yanField.mPhoto.size() > 0 ? yanField.mPhoto.get(0) : "";
                // An empty photo list gives an empty path, and TextCheck then skips the dialog.
                if (TextCheck.isNotEmpty(path)) {
                    new PreviewDialog(getView(), path, false).show();
                }
            }

            @Override
            public void responseGetOrderDetail(LBOrderDetailBean bean) {
                mBean = bean;
                getView().getContract().handleBean(bean);
                // 只有待缴费可以操作（去缴费）
                if ("2".equals(mOrderStatus)) {
                    getView().getContract().setBottomLayoutVisibility(View.VISIBLE);
                    getView().getContract().setOperateValue("去缴费");
                } else {
                    getView().getContract().setBottomLayoutVisibility(View.GONE);
                }
                String remark;
                // A null status is switched as the empty string, which falls to default and shows
                // the approval memo; switching on null itself would throw NullPointerException.
                switch (mOrderStatus == null ? "" : mOrderStatus) {
                    case "0":
                    case "1":
                        remark = "您的申请正在审核中，请耐心等待";
                        break;
                    case "4":
                        remark = "超时未缴费，申请已作废";
                        break;
                    case "5":
                        // Example: status "5" with a card end time T gives the in-use text
                        // followed directly by T.
                        remark = "月卡正常使用中，有效期至" + bean.getCardEndTime();
                        break;
                    case "6":
                        remark = "月卡已过期";
                        break;
                    case "10":
                        remark = "申请已取消";
                        break;
                    default:
                        // 待缴费、审核未通过：显示审核意见
                        remark = bean.getApprovalMemo();
                        break;
                }
                getView().getContract().setRemarkValue(remark);
            }

            @Override
            public void doOperate() {
                if (mBean == null) {
                    return;
                }
                Intent intent = new Intent(getView(), LongBorrowPayActivity.class);
                // putExtra only accepts the bean because LBOrderDetailBean is Serializable or
                // Parcelable; the pay screen receives a copy under the key "detailBean".
                intent.putExtra("detailBean", mBean);
                intent.putExtra("tradeNo", mTradeNo);
                // 缴费类型：月卡
                intent.putExtra("payType", "month");
                getView().startActivity(intent);
            }
        };
    }

    public void init() {
        getView().getContract().setTitle(getView().getResources().getString(R.string.long_borrow_detail_title));
        mOrderStatus = getView().getIntent().getStringExtra("orderStatus");
        mTradeNo = getView().getIntent().getStringExtra("tradeNo");
        // mOrderStatus must be set before this call, because the reply handler reads it to pick
        // the bottom bar and the remark.
        m.getContract().execGetOrderDetail(mTradeNo);
    }
}
