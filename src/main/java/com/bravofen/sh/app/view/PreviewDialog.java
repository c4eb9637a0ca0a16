/*
 * Shows one image in a zoomable PhotoView, loaded by Glide either from a path or from a base64
 * data URI, with optional reupload and delete actions. onCreate inflates and binds the layout,
 * loads the image and shows or hides the action rows by mCanEdit. show() then sizes the window.
 * Each button closes the dialog first and then calls the optional listener.
 */
package com.bravofen.sh.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PreviewDialog extends Dialog {
    @BindView(R.id.iv_preview_photo)
    public PhotoView ivPreviewPhoto;
    @BindView(R.id.ll_preview_reset)
    public LinearLayout llPreviewReset;
    @BindView(R.id.ll_preview_delete)
    public LinearLayout llPreviewDelete;
    @BindView(R.id.iv_preview_cancel)
    public ImageView ivPreviewCancel;
    public Context context;
    public OnClickListenerInterface onClickListenerInterface;
    public String mPath;
    /**
     * When false, onCreate hides the reupload and delete rows, leaving only cancel.
     */
    public boolean mCanEdit = true;

    public interface OnClickListenerInterface {
        void reUpload();

        void delete();
    }

    public PreviewDialog(Context context, String photoPath) {
        super(context, R.style.BottomDialog);
        this.context = context;
        mPath = photoPath;
    }

    public PreviewDialog(Context context, String photoPath, boolean canEdit) {
        super(context, R.style.BottomDialog);
        this.context = context;
        mPath = photoPath;
        mCanEdit = canEdit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_preview, null);
        ButterKnife.bind(this, view);
        if (isBase64Img(mPath)) {
            // Keeps only the text after the first comma, and mPath holds that bare payload
            // afterwards. A URI that ends at the comma makes split return one element, so index 1
            // throws.
            String base64 = mPath = mPath.split(",")[1];
            // base64解码
            byte[] decode = Base64.decode(base64, Base64.DEFAULT);
            Glide.with(context).load(decode).centerCrop().into(ivPreviewPhoto);
        } else {
            Glide.with(context).load(mPath).into(ivPreviewPhoto);
        }
        if (mCanEdit) {
            llPreviewReset.setVisibility(View.VISIBLE);
            llPreviewDelete.setVisibility(View.VISIBLE);
        } else {
            llPreviewReset.setVisibility(View.GONE);
            llPreviewDelete.setVisibility(View.GONE);
        }
        setContentView(view);
    }

    /**
     * 判断是否为base64图片
     */
    public static boolean isBase64Img(String base64) {
        // Null or empty gives false, and only three exact prefixes match. For example,
        // "data:image/jpg;base64,x" is true, while "data:image/jpeg;base64,x" is false and is
        // loaded as a plain path.
        return !TextUtils.isEmpty(base64) &&
                (base64.startsWith("data:image/png;base64,")
                || base64.startsWith("data:image/*;base64,")
                || base64.startsWith("data:image/jpg;base64,"));
    }

    @OnClick({R.id.iv_preview_cancel, R.id.ll_preview_reset, R.id.ll_preview_delete, })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_preview_cancel:
                dismiss();
                break;
            case R.id.ll_preview_reset:
                dismiss();
                if (onClickListenerInterface != null) {
                    onClickListenerInterface.reUpload();
                }
                break;
            case R.id.ll_preview_delete:
                dismiss();
                if (onClickListenerInterface != null) {
                    onClickListenerInterface.delete();
                }
                break;
        }
    }

    public void setOnClickListenerInterface(OnClickListenerInterface onClickListenerInterface) {
        this.onClickListenerInterface = onClickListenerInterface;
    }

    @Override
    public void show() {
        super.show();
        // The attributes are changed after super.show(), so the window already exists: full width,
        // content height, centered, with 40 px padding on each side.
        android.view.WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(40, 0, 40, 0);
        getWindow().setAttributes(params);
    }
}
