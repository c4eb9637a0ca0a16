/*
 * Shows a bottom panel with two radio options over a dimmed backdrop, built in code as a
 * FrameLayout holding a backdrop view and an inflated panel. The constructor hides the soft
 * keyboard, builds and binds the views, and preselects an option from type. showMenu shows the
 * dialog with a fade-in and a slide-up; dismissMenu plays the reverse and dismisses when the fade
 * ends. The confirm button reports 0 or 1 to the registered listener.
 */
package com.bravofen.sh.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;

import java.util.ArrayList;
import java.util.List;

public class PayTypePopup extends Dialog {

    @BindView(R.id.iv_pay_type_delete)
    public ImageView ivPayTypeDelete;
    @BindView(R.id.cb_pay_type_ali)
    public RadioButton cbPayTypeAli;
    @BindView(R.id.cb_pay_type_wechat)
    public RadioButton cbPayTypeWechat;
    @BindView(R.id.btn_pay_type_choose_confirm)
    public Button btnPayTypeChooseConfirm;
    @BindView(R.id.ll_pay_type_ali)
    public LinearLayout llPayTypeAli;
    @BindView(R.id.ll_pay_type_wechat)
    public LinearLayout llPayTypeWechat;
    public View mContentView;
    public View mBackGround;
    public Context mContext;
    /**
     * Selected option, where 0 checks cbPayTypeAli and 1 checks cbPayTypeWechat. createView reads
     * it once for the initial check, and row taps rewrite it; any other value leaves both buttons
     * unchecked at start.
     */
    public int mType = 0;
    public View mValueView;
    public List<String> mItems = new ArrayList<>();

    /**
     * May stay null, in which case confirming only closes the panel.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        public void onClickItem(int position);
    }

    public PayTypePopup(Context context, int type) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.mContext = context;
        this.mType = type;
        // Must run before the window calls below and before showMenu, since it builds mContentView
        // and binds the annotated fields.
        initViews();
        getWindow().setGravity(Gravity.BOTTOM);
        // Fully transparent window background, so the only dimming comes from the backdrop view.
        Drawable drawable = new ColorDrawable();
        drawable.setAlpha(0);
        getWindow().setBackgroundDrawable(drawable);
    }

    public void showMenu(){
        this.show();
        // Both animations are set before setContentView attaches the views, and they start when
        // the views are first drawn.
        mBackGround.startAnimation(alphaInAnimation());
        mValueView.startAnimation(translationInAnimation());
        getWindow().setContentView(mContentView);
    }

    public void dismissMenu(){
        // Only the backdrop fade carries the end listener. Both animations last 300 ms, so the
        // panel has finished sliding out when dismiss runs, and fill-after keeps both hidden until
        // then.
        Animation animation = alphaOutAnimation();
        mBackGround.startAnimation(animation);
        mValueView.startAnimation(translationOutAnimation());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PayTypePopup.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initViews() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the input method reports itself active, the context is cast to Activity to find the
        // focused view, so a non-Activity context throws ClassCastException here.
        boolean isOpen = imm.isActive();
        if(isOpen){
            View view = ((Activity) mContext).getCurrentFocus();
            if(view!=null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        }

        mContentView = createView();
    }

    private View createView() {
        FrameLayout contentView = new FrameLayout(mContext);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.gravity = Gravity.BOTTOM;
        contentView.setLayoutParams(contentParams);

        //背景View
        mBackGround = new View(mContext);
        FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBackGround.setLayoutParams(backgroundParams);
        // Black at alpha 120 of 255, about 47% opaque; tapping it closes the panel with the
        // animation.
        mBackGround.setBackgroundColor(Color.argb(120, 0, 0, 0));
        mBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMenu();
            }
        });
        mValueView = LayoutInflater.from(mContext).inflate(R.layout.item_popup_pay_type, null);
        FrameLayout.LayoutParams valueParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueParams.gravity = Gravity.BOTTOM;
        mValueView.setLayoutParams(valueParams);

        // Binding must come before any use of the annotated fields below, which are null until
        // then.
        ButterKnife.bind(this, mValueView);
        if (mType == 0) {
            cbPayTypeAli.setChecked(true);
        } else if (mType == 1) {
            cbPayTypeWechat.setChecked(true);
        }

        // The panel lies above the backdrop in the FrameLayout. This empty listener consumes taps
        // on its blank areas, so they never reach the backdrop and close the dialog.
        mValueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        llPayTypeAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing. Otherwise both buttons
                // are set explicitly, so only the tapped option stays checked and mType matches
                // it.
                if (mType == 0)
                    return;
                mType = 0;
                cbPayTypeAli.setChecked(true);
                cbPayTypeWechat.setChecked(false);
            }
        });
        llPayTypeWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mType == 1)
                    return;
                mType = 1;
                cbPayTypeAli.setChecked(false);
                cbPayTypeWechat.setChecked(true);
            }
        });
        ivPayTypeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMenu();
            }
        });
        btnPayTypeChooseConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called right after the close animation starts, while the dialog
                // is still showing. The result comes from the radio state: cbPayTypeAli checked
                // gives 0, and anything else gives 1, even when neither is checked.
                dismissMenu();
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(cbPayTypeAli.isChecked() ? 0 : 1);
                }
            }
        });
        contentView.addView(mBackGround);
        contentView.addView(mValueView);
        return contentView;
    }

    private Animation alphaInAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setDuration(300);
        return alphaAnimation;
    }

    private Animation alphaOutAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    private Animation translationInAnimation () {
        // On the Y axis, RELATIVE_TO_SELF runs from 1f to 0f: the panel starts one full own height
        // lower, just off the bottom edge, and slides up to rest in 300 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f
        );
        translateAnimation.setDuration(300);
        return  translateAnimation;
    }

    private Animation translationOutAnimation () {
        // Mirror of the slide-in, ending one own height lower; fill-after holds it off-screen
        // until dismiss.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f
        );
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        return  translateAnimation;
    }

    //点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
