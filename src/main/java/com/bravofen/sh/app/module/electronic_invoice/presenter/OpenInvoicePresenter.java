/*
 * Collects the invoice header details and submits an invoice application for orders chosen on the
 * previous screen. init reads the order id string and total amount from the intent and the user id
 * from SPUtils, builds the header-type picker, and shows the defaults. requestInvoice checks the
 * amount and the form fields in a fixed order and then hands a filled request bean to the model.
 * The model's success reply comes back through responseUploadInvoice, which posts a refresh event
 * and closes the screen.
 */
package com.bravofen.sh.app.module.electronic_invoice.presenter;

import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import lib.common.utils.text.TextCheck;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.activity.OpenInvoiceActivity;
import com.bravofen.sh.app.module.electronic_invoice.bean.OpenInvoiceRequestBean;
import com.bravofen.sh.app.module.electronic_invoice.contract.OpenInvoiceContract;
import com.bravofen.sh.app.module.electronic_invoice.model.OpenInvoiceModel;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.util.SPUtils;
import com.bravofen.sh.app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 开票申请
 */

public class OpenInvoicePresenter extends BasePresenter<OpenInvoiceModel, OpenInvoiceActivity, OpenInvoiceContract.Presenter> {

    /**
     * The picker reports index 0 or 1 into this list, so its order matters: 0 is "个人" and 1 is
     * "企业".
     */
    public List<String> mHeaderTypes = Arrays.asList("个人", "企业");
    public OptionsPickerView mPvHeaderType;
    /**
     * Compared against "企业" in both the picker callback and requestInvoice to decide whether the
     * company fields apply.
     */
    public String mHeaderType = "个人";
    /**
     * Passed to the picker as its starting selection each time the picker opens.
     */
    public int mHeadTypeSelection = 0;
    public Double mTotalMoney;
    public OpenInvoiceRequestBean mRequestBean;
    public String mUserId = "";
    public String mOrderIdList = "";

    public OpenInvoicePresenter() {
    }

    public void init() {
        getView().getContract().setTitle(getView().getResources().getString(R.string.open_invoice_title));
        mOrderIdList = getView().getIntent().getStringExtra("orderIdList");
        // Defaults to 0 when the extra is missing, which later blocks the request in
        // requestInvoice.
        mTotalMoney = getView().getIntent().getDoubleExtra("totalMoney", 0);
        // The stored value is cast to String, with "" used when no user id is saved.
        mUserId = (String) SPUtils.get(getView(), "userId", "");
        mPvHeaderType = new OptionsPickerBuilder(getView(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Uses only the first column. Index 1 selects "企业" and switches the form to
                // company mode; any other choice switches it back.
                mHeaderType = mHeaderTypes.get(options1);
                getView().getContract().showHeaderType(mHeaderType);
                if ("企业".equals(mHeaderType)) {
                    getView().getContract().isCompany(true);
                } else {
                    getView().getContract().isCompany(false);
                }
            }
        }).build();
        // Shows the "个人" default before the user has opened the picker.
        getView().getContract().showHeaderType(mHeaderType);
        // The amount is concatenated as a Double, so a total of 20 shows as "¥ 20.0".
        getView().getContract().showMoney("¥ " + mTotalMoney);
    }

    @Override
    public OpenInvoiceContract.Presenter getContract() {
        return new OpenInvoiceContract.Presenter() {

            @Override
            public void showHeaderTypePicker() {
                // The option list is set again each time, just before showing, together with the
                // starting selection.
                mPvHeaderType.setPicker(mHeaderTypes);
                mPvHeaderType.setSelectOptions(mHeadTypeSelection);
                mPvHeaderType.show();
            }

            @Override
            public void requestInvoice() {
                // Unboxes the Double; a zero total stops the request before any form field is
                // checked.
                if(mTotalMoney == 0) {
                    ToastUtil.showToast(getView(), "发票金额为0，无法开票");
                    return;
                }
                // The checks run in order (title, company tax number, email present, email
                // format), and only the first failing one shows its message; nothing is sent until
                // all pass.
                if(TextCheck.isEmpty(getView().getContract().getCompanyName())) {
                    ToastUtil.showToast(getView(), "请输入发票抬头");
                } else if("企业".equals(mHeaderType) && TextCheck.isEmpty(getView().getContract().getTaxNo())) {
                    ToastUtil.showToast(getView(), "请输入纳税人识别号");
                }else if(TextCheck.isEmpty(getView().getContract().getEmail())) {
                    ToastUtil.showToast(getView(), "请输入电子邮箱");
                } else if(!TextCheck.isEmail(getView().getContract().getEmail())) {
                    ToastUtil.showToast(getView(), "请输入正确的电子邮箱");
                } else {
                    mRequestBean = new OpenInvoiceRequestBean();
                    mRequestBean.setUserId(mUserId);
                    mRequestBean.setCompanyName(getView().getContract().getCompanyName());
                    // Company-only fields stay unset for "个人". A personal request then carries
                    // only user id, name, phone, email and order ids.
                    if("企业".equals(mHeaderType)) {
                        mRequestBean.setTaxNo(getView().getContract().getTaxNo());
                        mRequestBean.setCompanyAddress(getView().getContract().getCompanyAddress());
                        mRequestBean.setCompanyPhone(getView().getContract().getCompanyPhone());
                        mRequestBean.setBank(getView().getContract().getBank());
                        mRequestBean.setBankAccount(getView().getContract().getBankCode());
                    }
                    mRequestBean.setPhone(getView().getContract().getPhone());
                    mRequestBean.setEmail(getView().getContract().getEmail());
                    mRequestBean.setOrderIdList(mOrderIdList);
                    // The model performs the network call; a successful reply returns through
                    // responseUploadInvoice.
                    m.getContract().execRequestInvoice(mRequestBean);
                }
            }

            @Override
            public void responseUploadInvoice(ResultBean resultBean) {
                //刷新电子发票数据
                EventBusBean eventBusBean = new EventBusBean();
                // The event carries only this type string, which is what tells receivers that it
                // is a refresh request for the electronic invoice list.
                eventBusBean.setType("refreshElectronicInvoice");
                EventBus.getDefault().post(eventBusBean);
                // The event is posted before the screen closes, so it is sent even though this
                // activity is finishing.
                getView().finish();
            }
        };
    }

    @Override
    public OpenInvoiceModel getMode() {
        return new OpenInvoiceModel(this);
    }
}
