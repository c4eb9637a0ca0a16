/*
 * Lets the user pick one item from a list in a bottom panel over a dimmed backdrop, assembled in
 * code as a FrameLayout. The constructor hides the keyboard, builds the views, binds them and
 * fills a RecyclerView through SimplerChooseAdapter with the given options and starting index.
 * Adapter clicks only record the index. Confirm either shows a toast when nothing is chosen, or
 * starts the close animation and reports the index. showMenu and dismissMenu animate the backdrop
 * fade and the panel slide, and the dialog is dismissed when the fade ends.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.util.RecyclerViewUtils;
import com.bravofen.sh.app.util.ToastUtil;
import com.bravofen.sh.app.view.adapter.ProductTypeAdapter;
import com.bravofen.sh.app.view.adapter.SimplerChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PickerPopup<T> extends Dialog {

    @BindView(R.id.tv_picker_title)
    public TextView tvPickerTitle;
    @BindView(R.id.iv_picker_delete)
    public ImageView ivPickerDelete;
    @BindView(R.id.rv_picker)
    public RecyclerView rvPicker;
    @BindView(R.id.btn_picker_choose_confirm)
    public Button btnPickerChooseConfirm;
    public View mContentView;
    public View mBackGround;
    public Context mContext;
    /**
     * Index of the chosen option, where -1 means none. The constructor seeds it, the adapter gets
     * it as its initial choice, and each adapter click overwrites it.
     */
    public int mPosition = -1;
    public View mValueView;
    public List<T> mOptions = new ArrayList<>();
    public List<String> mItems = new ArrayList<>();
    public ProductTypeAdapter mAdapter;
    public SimplerChooseAdapter<T> mSimplerAdapter;

    /**
     * Optional; when null, confirming only closes the panel.
     */
    public PickerPopup.OnClickListener onClickListener;

    public interface OnClickListener {
        public void onClickItem(int position);
    }

    public PickerPopup(Context context, List<T> options, int position) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.mContext = context;
        this.mOptions = options;
        this.mPosition = position;
        // Builds and binds everything here, so setTitle and showMenu can be called right after
        // construction.
        initViews();
        getWindow().setGravity(Gravity.BOTTOM);
        Drawable drawable = new ColorDrawable();
        drawable.setAlpha(0);
        getWindow().setBackgroundDrawable(drawable);
    }

    public void setTitle(String title) {
        tvPickerTitle.setText(title);
    }

    /**
     * The animations are set before setContentView attaches the views, and they begin once the
     * views are first drawn.
     */
    public void showMenu(){
        this.show();
        mBackGround.startAnimation(alphaInAnimation());
        mValueView.startAnimation(translationInAnimation());
        getWindow().setContentView(mContentView);
    }

    public void dismissMenu(){
        // The end listener sits on the fade only. Both animations last 300 ms, so the slide is
        // finished by the time dismiss runs, and fill-after keeps both views hidden meanwhile.
        Animation animation = alphaOutAnimation();
        mBackGround.startAnimation(animation);
        mValueView.startAnimation(translationOutAnimation());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PickerPopup.this.dismiss();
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
        // If the input method reports itself active, the context is cast to Activity, so a
        // non-Activity context throws ClassCastException here.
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
        // Black at alpha 120 of 255, about 47% opaque; a tap on it closes the panel.
        mBackGround.setBackgroundColor(Color.argb(120, 0, 0, 0));
        mBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMenu();
            }
        });
        mValueView = LayoutInflater.from(mContext).inflate(R.layout.item_popup_picker, null);
        FrameLayout.LayoutParams valueParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueParams.gravity = Gravity.BOTTOM;
        mValueView.setLayoutParams(valueParams);

        // The annotated fields are null until this call, so every use below must follow it.
        ButterKnife.bind(this, mValueView);

        RecyclerViewUtils.initRecyclerView(mContext, rvPicker, 1, R.color.bg_color);
        // The adapter receives the options list and the starting index; its callback only stores
        // the tapped index, and nothing is reported until confirm.
        mSimplerAdapter = new SimplerChooseAdapter<T>(mContext, mOptions, mPosition);
        rvPicker.setAdapter(mSimplerAdapter);
        mSimplerAdapter.setOnClickDetailListener(new SimplerChooseAdapter.OnClickDetailListener() {
            @Override
            public void onClickDetail(int position) {
                mPosition = position;
            }
        });

        ivPickerDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMenu();
            }
        });
        //阻止下层Item
        mValueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        btnPickerChooseConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When nothing is chosen, a toast shows the prompt string and the dialog stays
                // open. For example, if the dialog was built with position -1 and no row was
                // tapped, confirm only shows the toast.
                if (mPosition == -1) {
                    ToastUtil.showToast(mContext, contentView.getResources().getString(R.string.long_borrow_create_product_hint));
                    return;
                }
                // Otherwise the close animation starts and the listener gets the index at once,
                // before the dialog is actually dismissed.
                dismissMenu();
                if (onClickListener != null) {
                    onClickListener.onClickItem(mPosition);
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
        // On the Y axis, RELATIVE_TO_SELF runs from 1f to 0f: the panel starts one own height
        // lower, off the bottom edge, and slides up to rest in 300 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f
        );
        translateAnimation.setDuration(300);
        return  translateAnimation;
    }

    private Animation translationOutAnimation () {
        // Reverse slide ending one own height lower; fill-after keeps it off-screen until dismiss.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f
        );
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        return  translateAnimation;
    }

    //点击事件
    public void setOnClickListener(PickerPopup.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
