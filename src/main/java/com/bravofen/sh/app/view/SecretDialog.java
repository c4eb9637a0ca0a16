/*
 * Shows a centred dialog that cannot be cancelled, whose text mixes plain string resources with
 * two underlined blue phrases that can be tapped. Each phrase opens PreviewHomeActivity with its
 * own title and url extras. onCreate inflates the layout, binds it, builds the text by appending
 * pieces in order and then installs the content view; show then resizes the window. Both buttons
 * dismiss the dialog and then report the choice to the listener set through
 * setOnClickListenerInterface, if one has been set.
 */
package com.bravofen.sh.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;

public class SecretDialog extends Dialog {

    @BindView(R.id.tv_secret_content)
    public TextView tvSecretContent;
    /**
     * Used to inflate the layout, read strings and colours, and start the preview activity from
     * the link taps.
     */
    public Context context;
    /**
     * May stay null, and then the buttons only dismiss the dialog.
     */
    public OnClickListenerInterface onClickListenerInterface;

    public SecretDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_secret, null);
        // Binding must come before the appends, because tvSecretContent is null until ButterKnife
        // fills it; this call also wires the @OnClick buttons.
        ButterKnife.bind(this, view);
        // The text is built in this order: left text, first link, joining text, second link, right
        // text.
        tvSecretContent.append(context.getResources().getString(R.string.secret_content_left));

        Spannable lawRuleSpan = new SpannableString(context.getResources().getString(R.string.secret_content_account));
        // The span covers the whole phrase and is exclusive at both ends, so text appended after
        // it does not join the link.
        lawRuleSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setClass(context, PreviewHomeActivity.class);
                intent.putExtra("title", "法律规约");
                intent.putExtra("url", "https://h5.service.example/app/h5/lawRule.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // setFlags replaces the paint's flags with only the underline flag, and the colour
                // is read from resources each time the span is drawn.
                ds.setColor(ContextCompat.getColor(context, R.color.text_color_blue));
                ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
        }, 0, lawRuleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSecretContent.append(lawRuleSpan);
        tvSecretContent.append(context.getResources().getString(R.string.secret_content_and));


        Spannable privacySpan = new SpannableString(context.getResources().getString(R.string.secret_content));
        privacySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setClass(context, PreviewHomeActivity.class);
                intent.putExtra("title", "用户协议与隐私条款");
                intent.putExtra("url", "https://h5.service.example/app/h5/private.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.text_color_blue));
                ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
        }, 0, privacySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvSecretContent.append(privacySpan);
        tvSecretContent.append(context.getResources().getString(R.string.secret_content_right));
        // Without LinkMovementMethod the spans are still drawn, but taps never reach their
        // onClick.
        tvSecretContent.setMovementMethod(LinkMovementMethod.getInstance());


        // Outside taps and the back key are both ignored, so only the two buttons can close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        setContentView(view);
    }

    @OnClick({R.id.tv_secret_not_agree, R.id.tv_secret_agree})
    public void onViewClicked(View view) {
        // Only these two ids are bound to this handler; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_secret_not_agree:
                // The dialog is dismissed before the callback runs, so the listener reacts only
                // after the dialog has started closing.
                dismiss();
                if (onClickListenerInterface != null) {
                    onClickListenerInterface.notAgree();
                }
                break;
            case R.id.tv_secret_agree:
                dismiss();
                if (onClickListenerInterface != null) {
                    onClickListenerInterface.agree();
                }
                break;
        }
    }

    public void setOnClickListenerInterface(OnClickListenerInterface clickListenerInterface) {
        this.onClickListenerInterface = clickListenerInterface;
    }

    /**
     * 调用该方法设置弹窗居中，有左右边距
     */
    @Override
    public void show() {
        super.show();
        // The attributes are changed after super.show(), once the window has been shown.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Full width together with 40-pixel decor padding on each side gives the margins; for
        // example, a 1080-pixel-wide screen leaves 1000 pixels for the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置弹窗左右边距
        getWindow().getDecorView().setPadding(40, 0, 40, 0);
        // Writing the params back is what applies the new gravity and size; changing the
        // attributes object alone does not.
        getWindow().setAttributes(params);
    }

    /**
     * Receives the user's choice, called after the dialog has been dismissed.
     */
    public interface OnClickListenerInterface {
        void notAgree();

        void agree();
    }
}
