/*
 * Shows a single invoice's details, loaded by the id passed in the "invoiceId" extra, and offers a
 * preview and a trade list. init reads the id and requests the detail; the model's reply arrives
 * in responseGetDetail, which fills the view, stores the invoice file address, and downloads the
 * file so the view can show it. goToPreview and goToTrade reuse the stored address and id.
 */
package com.bravofen.sh.app.module.electronic_invoice.presenter;

import android.content.Intent;

import lib.common.utils.text.TextCheck;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.activity.InvoiceDetailActivity;
import com.bravofen.sh.app.module.electronic_invoice.activity.TravelOrderActivity;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceDetailBean;
import com.bravofen.sh.app.module.electronic_invoice.contract.InvoiceDetailContract;
import com.bravofen.sh.app.module.electronic_invoice.model.InvoiceDetailModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.util.DownloadUtils;
import com.bravofen.sh.app.util.ToastUtil;

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailModel, InvoiceDetailActivity, InvoiceDetailContract.Presenter> {


    /**
     * Overwritten in init by the intent extra; getStringExtra returns null when the extra is
     * absent, so the "" default does not survive init.
     */
    public String mId = "";
    public InvoiceDetailBean.BodyBean mBean;
    public String mPhotoUrl;

    public InvoiceDetailPresenter() {
    }

    public void init() {
        mId = getView().getIntent().getStringExtra("invoiceId");
        getView().getContract().setTitle(getView().getResources().getString(R.string.invoice_detail_title));
        getContract().getDetail();
    }

    @Override
    public InvoiceDetailContract.Presenter getContract() {
        return new InvoiceDetailContract.Presenter() {
            @Override
            public void getDetail() {
                m.getContract().execGetDetail(mId);
            }

            @Override
            public void responseGetDetail(InvoiceDetailBean bean) {

                // The body becomes the shared state that the later preview step reads through
                // mPhotoUrl.
                mBean = bean.getBody();
                getView().getContract().handleValue(mBean);
                // The company block is shown only when the invoice carries a non-empty tax number.
                getView().getContract().showCompanyInfo(TextCheck.isNotEmpty(mBean.getTaxNo()));
                mPhotoUrl = mBean.getDownload();

                // With a trade count of zero or less, the trade row keeps whatever state the view
                // gave it.
                if(mBean.getTradeCount() > 0) {
                    getView().getContract().showTrade(mBean.getTradeCount(), mBean.getTradeTime());
                }

                // 缺少协议前缀的地址补全后下载，完整的地址原样下载
                if (TextCheck.isNotEmpty(mPhotoUrl) && !"null".equals(mPhotoUrl)) {
                    String downloadUrl = mPhotoUrl.startsWith("http") ? mPhotoUrl : "http://" + mPhotoUrl;
                    DownloadUtils downloadUtils = new DownloadUtils(downloadUrl);
                    downloadUtils.downloadFile(downloadUrl, new DownloadUtils.DownloadListener() {
                        @Override
                        public void onFinish(String imagePath) {
                            // Only a finished download changes the screen; the start, progress and
                            // failure callbacks do nothing.
                            getView().getContract().showInvoiceImage(imagePath);
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(int currentProgross) {

                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
            }

            @Override
            public void goToPreview() {
                // The literal string "null" is treated the same as an empty address.
                if(TextCheck.isEmpty(mPhotoUrl) || "null".equals(mPhotoUrl)) {
                    ToastUtil.showToast(getView(), "无发票信息");
                } else {
                    Intent intent = new Intent(getView(), PreviewHomeActivity.class);
                    // The prefixed address is written back to mPhotoUrl, so a later call does not
                    // add the prefix a second time.
                    if (!mPhotoUrl.startsWith("http") && !mPhotoUrl.startsWith("https")) {
                        mPhotoUrl = "http://" + mPhotoUrl;
                    }
                    intent.putExtra("pdfUrl", mPhotoUrl);
                    getView().startActivity(intent);
                }
            }

            @Override
            public void goToTrade() {
                Intent intent = new Intent(getView(), TravelOrderActivity.class);
                // The invoice id is passed on under the key "id" rather than "invoiceId".
                intent.putExtra("id", mId);
                getView().startActivity(intent);
            }

            @Override
            public void showInvoiceImage() {
            }
        };
    }

    @Override
    public InvoiceDetailModel getMode() {
        return new InvoiceDetailModel(this);
    }
}
