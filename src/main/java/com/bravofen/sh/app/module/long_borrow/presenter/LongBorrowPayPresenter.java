/*
 * Runs the long-borrow payment screen. init reads the order detail, trade number and pay type from
 * the launching intent, builds the two popups and shows the detail; it must run before any
 * contract method, because those use the popups and mBean. The pay-type popup sets mType, which
 * confirmPay uses to pick Alipay or WeChat for a PayBean built from the shared fields. An Alipay
 * result comes back through its callback, while a WeChat result comes back later through
 * onPayResult, which acts only once isWxPay is set. Invoice choices either clear mInvoiceId or
 * upload the details, and the upload response stores the id that the next payment carries.
 */
package com.bravofen.sh.app.module.long_borrow.presenter;

import android.content.Intent;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowPayActivity;
import com.bravofen.sh.app.module.long_borrow.activity.LongBorrowPaySuccessActivity;
import com.bravofen.sh.app.module.long_borrow.bean.LBInvoiceBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderDetailBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowPayContract;
import com.bravofen.sh.app.module.long_borrow.model.LongBorrowPayModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.pay.bean.PayBean;
import com.bravofen.sh.app.util.PayUtils;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.ToastUtil;
import com.bravofen.sh.app.view.OpenInvoicePopup;
import com.bravofen.sh.app.view.PayTypePopup;

public class LongBorrowPayPresenter extends BasePresenter<LongBorrowPayModel, LongBorrowPayActivity, LongBorrowPayContract.Presenter> {
    /**
     * Created in init; showPayTypeChoose calls it, so it must not run before init.
     */
    public PayTypePopup payTypePopup;
    public OpenInvoicePopup openInvoicePopup;
    /**
     * -1 means nothing chosen yet; 0 is Alipay and 1 is WeChat, matching both switches below.
     */
    public int mType = -1;
    public String mTradeNo;
    /**
     * Set only when a WeChat payment starts; onPayResult ignores every result until then.
     */
    public boolean isWxPay = false;
    /**
     * Read from the "detailBean" extra; its money is both the pay amount and the invoice's
     * receivable amount.
     */
    public LBOrderDetailBean mBean;
    public String mInvoiceId;
    /**
     * Held from the upload request until its response, when it becomes the invoice label.
     */
    public String mInvoiceName;
    /**
     * Read from the "payType" extra and sent as the PayBean type; it is separate from mType, which
     * picks the payment channel.
     */
    public String mPayType;

    @Override
    public LongBorrowPayModel getMode() {
        return new LongBorrowPayModel(this);
    }

    @Override
    public LongBorrowPayContract.Presenter getContract() {
        return new LongBorrowPayContract.Presenter() {
            @Override
            public void showOpenInvoiceDialog() {
                openInvoicePopup.showMenu();
            }

            @Override
            public void confirmPay() {
                // Stops payment until a channel has been picked in the popup.
                if (mType == -1) {
                    ToastUtil.showToast(getView(), "请选择支付方式");
                    return;
                }
                PayBean payBean = new PayBean();
                payBean.setToken(Prefs.getToken());
                // Needs init to have read a non-null detail bean, or this call throws.
                payBean.setPayAmt(mBean.getMoney());
                // String concatenation turns a missing extra into the text "null" instead of a
                // null reference.
                payBean.setType("" + mPayType);
                payBean.setTradeSerialNo(mTradeNo);
                // This is null unless an invoice upload response has arrived before paying, with
                // "no invoice" not chosen since.
                payBean.setApprovalId(mInvoiceId);
                // Any mType other than 0 or 1 builds the bean but starts no payment.
                switch (mType) {
                    case 0:
                        PayUtils.payByAli(getView(), payBean, new PayUtils.OnAlipayCallback() {
                            @Override
                            public void onSuccess() {
                                // The success screen reads this "tradeNo" extra to load the order
                                // detail.
                                Intent intent = new Intent(getView(), LongBorrowPaySuccessActivity.class);
                                intent.putExtra("tradeNo", mTradeNo);
                                getView().startActivity(intent);
                                // Finishing removes the pay screen, so going back does not return
                                // to an order that is already paid.
                                getView().finish();
                            }

                            @Override
                            public void onError() {
                                ToastUtil.showToast(getView(), "支付失败");
                            }
                        });
                        break;
                    case 1:
                        // Set before the call because the WeChat outcome arrives later, in
                        // onPayResult, which checks this flag.
                        isWxPay = true;
                        PayUtils.payByWechat(getView(), payBean);
                        break;
                }
            }

            @Override
            public void showPayTypeChoose() {
                payTypePopup.showMenu();
                // The listener is set again each time the popup opens and replaces the earlier
                // one.
                payTypePopup.setOnItemClickListener(new PayTypePopup.OnItemClickListener() {
                    @Override
                    public void onClickItem(int type) {
                        // Stored before the label switch, so confirmPay uses this type even when
                        // no label case matches.
                        mType = type;
                        switch (type) {
                            case 0:
                                getView().getContract().showPayType(getView().getResources().getString(R.string.want_pay_type_ali), R.mipmap.ic_pay_type_ali);
                                break;
                            case 1:
                                getView().getContract().showPayType(getView().getResources().getString(R.string.want_pay_type_wechat), R.mipmap.ic_pay_type_wechat);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onPayResult(int result) {
                if (isWxPay) {
                    // Only 0 counts as success; any other code shows the failure toast.
                    if (result == 0) {
                        Intent intent = new Intent(getView(), LongBorrowPaySuccessActivity.class);
                        intent.putExtra("tradeNo", mTradeNo);
                        getView().startActivity(intent);
                        getView().finish();
                    } else {
                        ToastUtil.showToast(getView(), "支付失败");
                    }
                }
            }

            @Override
            public void responseUploadInvoice(String invoiceId) {
                // Kept for the next confirmPay, which sends it as the approval id.
                mInvoiceId = invoiceId;
                // Shows the title saved when the upload was requested, not one sent in the
                // response.
                getView().getContract().showInvoiceName(mInvoiceName);
            }
        };
    }

    public void init() {
        getView().getContract().setTitle(getView().getResources().getString(R.string.want_pay_title));
        mBean = (LBOrderDetailBean) getView().getIntent().getSerializableExtra("detailBean");
        mTradeNo = getView().getIntent().getStringExtra("tradeNo");
        mPayType = getView().getIntent().getStringExtra("payType");
        // Given the current mType, which is still -1 unless a choice came earlier.
        payTypePopup = new PayTypePopup(getView(), mType);
        openInvoicePopup = new OpenInvoicePopup(getView());
        openInvoicePopup.setOnClickConfirmListener(new OpenInvoicePopup.OnClickConfirmListener() {
            @Override
            public void onConfirm(String invoiceType, String invoiceKind, String invoiceTitle, String taxNo, String phone, String email) {
                // The popup is closed first, whatever the chosen type.
                openInvoicePopup.dismissMenu();
                // "0" means no invoice: it drops an invoice id stored before and updates the label.
                // "1" uploads the invoice details. Any other value does nothing.
                switch (invoiceType) {
                    case "0":
                        mInvoiceId = null;
                        getView().getContract().showInvoiceName("本次不开具发票");
                        break;
                    case "1":
                        LBInvoiceBean invoiceBean = new LBInvoiceBean();
                        // The receivable amount equals the order money that confirmPay also
                        // charges.
                        invoiceBean.setActualReceivable(mBean.getMoney());
                        invoiceBean.setTradeNo(mTradeNo);
                        invoiceBean.setInvoiceTitle(invoiceTitle);
                        invoiceBean.setTaxNo(taxNo);
                        invoiceBean.setPhone(phone);
                        invoiceBean.setEmail(email);
                        // Saved so that responseUploadInvoice can show the title once the id comes
                        // back.
                        mInvoiceName = invoiceTitle;
                        // Nothing changes in mInvoiceId here; it is set only when
                        // responseUploadInvoice is called.
                        m.getContract().execUploadInvoice(invoiceBean);
                        break;
                }
            }
        });
        // Runs after the listeners are set up and uses the mBean read above.
        getView().getContract().showDetail(mBean);
    }
}
