/*
 * Builds a loading dialog in the given theme from the dialog_loading layout; touches outside it do
 * not dismiss it.
 */
package com.bravofen.sh.app.view;

import android.app.Dialog;
import android.content.Context;

import com.bravofen.sh.app.R;

/**
 * 加载中对话框（样式 CustomDialog）
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
