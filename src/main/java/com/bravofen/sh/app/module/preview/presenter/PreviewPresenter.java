/*
 * Drives the preview screen from the Intent that opened it: it sets the title, may show a delete
 * button, and picks one kind of content to display. A non-empty url wins, then a picUrl image;
 * otherwise the pdfUrl file is downloaded and shown once saved. The delete action returns a result
 * to the caller and closes the screen.
 */
package com.bravofen.sh.app.module.preview.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import lib.common.utils.text.TextCheck;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.module.preview.contract.PreviewContract;
import com.bravofen.sh.app.module.preview.model.PreviewModel;
import com.bravofen.sh.app.util.DownloadUtils;
import com.bravofen.sh.app.util.ToastUtil;

public class PreviewPresenter extends BasePresenter<PreviewModel, PreviewHomeActivity, PreviewContract.Presenter> {
    /**
     * Set from the canDelete extra in init; an absent extra gives false and keeps the delete
     * button hidden.
     */
    public boolean mCanDelete = false;

    public void init() {
        // The resource title is set first and is replaced only when the title extra is non-empty.
        getView().getContract().showTitle(getView().getResources().getString(R.string.preview));
        mCanDelete = getView().getIntent().getBooleanExtra("canDelete", false);
        if (mCanDelete) {
            getView().getContract().showRightButton(View.VISIBLE,
                    getView().getResources().getString(R.string.delete));

        }
        String mUrl = getView().getIntent().getStringExtra("url");
        String mPicUrl = getView().getIntent().getStringExtra("picUrl");
        String mTitle = getView().getIntent().getStringExtra("title");
        String mPdfUrl = getView().getIntent().getStringExtra("pdfUrl");
        if (TextCheck.isNotEmpty(mTitle)) {
            getView().getContract().showTitle(mTitle);
        }
        // Priority example: with url empty and picUrl set, the image is shown; with both empty,
        // the pdfUrl extra goes to the download path.
        if (mUrl != null && !"".equals(mUrl)) {
            getView().getContract().showWebView(mUrl);
        } else if (TextCheck.isNotEmpty(mPicUrl)) {
            getView().getContract().showImageView(mPicUrl);
        } else {
            downloadFile(mPdfUrl);
        }
    }

    @Override
    public PreviewContract.Presenter getContract() {
        return new PreviewContract.Presenter() {
            @Override
            public void deletePhoto() {
                // Reports the deletion through an OK result carrying isDelete=true, then closes;
                // no file is removed here.
                Intent mIntent = new Intent();
                mIntent.putExtra("isDelete", true);
                getView().setResult(Activity.RESULT_OK, mIntent);
                getView().finish();
            }
        };
    }

    @Override
    public PreviewModel getMode() {
        return new PreviewModel(this);
    }

    /**
     * 下载文件
     */
    private void downloadFile(String url) {
        DownloadUtils mDownloadUtils = new DownloadUtils(url);
        // Loading shows on start and is hidden on both finish and failure; on finish the saved
        // path reaches showPdfView first.
        mDownloadUtils.downloadFile(url, new DownloadUtils.DownloadListener() {
            @Override
            public void onStart() {
                getView().showLoading();
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onFinish(String path) {
                getView().getContract().showPdfView(path);
                getView().hideLoading();
            }

            @Override
            public void onFailure() {
                getView().hideLoading();
                ToastUtil.showToast(getView(), "下载失败");
            }
        });
    }
}
