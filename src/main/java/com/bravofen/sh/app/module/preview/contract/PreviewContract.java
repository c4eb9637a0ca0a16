/*
 * Declares the preview screen's MVP callbacks: the view shows a title, web page, PDF, image or
 * right button, and the presenter deletes a photo.
 */
package com.bravofen.sh.app.module.preview.contract;

public interface PreviewContract {

    interface View {
        void showTitle(String title);

        void showWebView(String url);

        void showPdfView(String path);

        void showImageView(String path);

        void showRightButton(int visibility, String text);
    }

    interface Presenter {
        void deletePhoto();
    }

    interface Model {
    }
}
