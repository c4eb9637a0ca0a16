/*
 * Previews a web page, an image or a PDF file in one activity, switching the visibility of its
 * WebView and PhotoView to suit. onCreate inflates the layout, binds the views and then lets
 * PreviewPresenter set up the screen through the view contract. The back button closes the
 * activity, and the right-hand button asks the presenter to delete the photo.
 */
package com.bravofen.sh.app.module.preview.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.module.preview.contract.PreviewContract;
import com.bravofen.sh.app.module.preview.presenter.PreviewPresenter;
import com.bravofen.sh.app.util.DimenUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

/**
 * 网页预览
 */
public class PreviewHomeActivity extends BaseView<PreviewPresenter, PreviewContract.View> {
    @BindView(R.id.wb_preview)
    public WebView wbPreview;
    @BindView(R.id.pv_preview)
    public PhotoView pvPreview;
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.pdf_preview)
    public PDFView pdfPreview;

    /**
     * One handler serves both bound buttons, and the view id tells them apart; the delete logic
     * itself lives in the presenter.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                presenter.getContract().deletePhoto();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_home);
        // Binding must come right after setContentView and before presenter.init, because the
        // contract methods that init can reach use these fields.
        ButterKnife.bind(this);
        //初始化数据
        presenter.init();
        //设置标题栏顶部间距
        DimenUtils.setTabPaddingTop(this, rlTabBar);
    }

    @Override
    public PreviewContract.View getContract() {
        return new PreviewContract.View() {
            @Override
            public void showRightButton(int visibility, String text) {
                tvRight.setVisibility(visibility);
                tvRight.setText(text);
            }

            @Override
            public void showTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void showWebView(String url) {
                wbPreview.setVisibility(View.VISIBLE);
                pvPreview.setVisibility(View.GONE);
                initWebView(wbPreview, url);
            }

            @Override
            public void showImageView(String path) {
                wbPreview.setVisibility(View.GONE);
                pvPreview.setVisibility(View.VISIBLE);
                // Glide loads the path asynchronously into the PhotoView, and the request is tied
                // to this activity's lifecycle.
                Glide.with(PreviewHomeActivity.this).load(path).into(pvPreview);
            }

            @Override
            public void showPdfView(String path) {
                wbPreview.setVisibility(View.GONE);
                pvPreview.setVisibility(View.GONE);
                pdfPreview.fromFile(new File(path)).load();
            }
        };
    }

    @Override
    public PreviewPresenter getPresenter() {
        return new PreviewPresenter();
    }

    /**
     * Turns on JavaScript, sets UTF-8 as the default text encoding and scales the page to fit the
     * wide viewport, then loads link and sets a client that keeps navigation inside this WebView.
     */
    private void initWebView(WebView webView, String link) {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        // TEXT_AUTOSIZING exists only from API 19 (KITKAT), so older devices use NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        webView.loadUrl(link);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时停止加载
            }
        });
    }
}
