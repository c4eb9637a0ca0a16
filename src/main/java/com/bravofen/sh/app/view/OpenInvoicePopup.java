/*
 * Bottom-anchored invoice dialog: the constructor builds a full-screen FrameLayout with a dimming
 * backdrop and the inflated form, and showMenu shows the dialog while fading the backdrop in and
 * sliding the form up. Two choice rows drive visibility: the invoice-type choice shows or hides
 * the form block, and the header-type choice shows or hides the taxpayer-id field. Confirm reads
 * both selections as text plus the four text fields and passes them to the confirm listener. A
 * backdrop tap runs dismissMenu, which closes only after the fade-out ends, while the delete icon
 * closes at once.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;

import java.util.Arrays;
import java.util.List;

/**
 * describe:开具发票弹框
 */
public class OpenInvoicePopup extends Dialog {
    public String mPath;
    /**
     * Must be an Activity, because initViews casts it.
     */
    public Context mContext;
    /**
     * Root built by createView; it becomes the window content only in showMenu.
     */
    public View mContentView;
    /**
     * The inflated form that slides in and out; ButterKnife binds the annotated fields from it.
     */
    public View mValueView;
    /**
     * Dim full-screen layer behind the form; tapping it closes the popup with animation.
     */
    public View mBackGround;
    /* ------------------ view -------------------*/
    @BindView(R.id.yf_invoice_head)
    public YanField yfInvoiceHead;
    @BindView(R.id.yf_invoice_taxpayer_id)
    public YanField yfInvoiceTaxpayerId;
    @BindView(R.id.yf_invoice_phone)
    public YanField yfInvoicePhone;
    @BindView(R.id.yf_invoice_email)
    public YanField yfInvoiceEmail;
    @BindView(R.id.cv_open_invoice_type)
    public ChooseView cvOpenInvoiceType;
    @BindView(R.id.cv_open_invoice_head_type)
    public ChooseView cvOpenInvoiceHeadType;
    @BindView(R.id.ll_open_invoice_layout)
    public LinearLayout llOpenInvoiceLayout;
    @BindView(R.id.btn_invoice_confirm)
    public Button btnInvoiceConfirm;

    public OnClickListenerInterface onClickListenerInterface;
    /**
     * May be null, in which case confirm does nothing.
     */
    public OnClickConfirmListener onClickConfirmListener;

    public interface OnClickListenerInterface {
        public void reUpload();

        public void delete();
    }

    public interface OnClickConfirmListener {
        /**
         * The two type arguments are the ChooseView selections turned into text by string
         * concatenation; fields that are hidden are still read and passed.
         */
        public void onConfirm(String openInvoiceType, String invoiceHeadType,
                              String invoiceHead, String invoiceTaxpayerId,
                              String invoicePhone, String invoiceEmail);
    }

    public void setOnClickListenerInterface(
            OnClickListenerInterface onClickListenerInterface) {
        this.onClickListenerInterface = onClickListenerInterface;
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    /**
     * All views are built here, so the bound fields can be configured right after construction,
     * before showMenu.
     */
    public OpenInvoicePopup(Context context) {
        // A non-dialog theme without a title bar, so the window can hold the full-screen backdrop.
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.mContext = context;
        initViews();
        getWindow().setGravity(Gravity.BOTTOM);
        // A fully transparent window background leaves the backdrop's own colour as the only
        // dimming.
        Drawable drawable = new ColorDrawable();
        //设置弹窗背景透明
        drawable.setAlpha(0);
        getWindow().setBackgroundDrawable(drawable);
    }

    /**
     * 显示弹窗
     */
    public void showMenu() {
        // Fresh animations are created on each call, with the content view set after they are
        // started.
        show();
        mBackGround.startAnimation(alphaInAnimation());
        mValueView.startAnimation(translationInAnimation());
        getWindow().setContentView(mContentView);
    }

    /** 关闭动画 */
    public void dismissMenu() {
        // Only the backdrop fade carries the end listener; both animations last 300 ms, so the
        // form's slide finishes together with it, and fillAfter holds both at their end state
        // until dismiss runs.
        Animation alphaoutAnimation = alphaOutAnimation();
        mBackGround.startAnimation(alphaoutAnimation);
        mValueView.startAnimation(translationOutAnimation());
        alphaoutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Hides the soft keyboard of the activity's focused view, then builds the content.
     */
    private void initViews() {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // Throws ClassCastException if the popup was created with a context that is not an
            // Activity.
            Activity activity = (Activity) mContext;
            View currentFocusedView = activity.getCurrentFocus();
            if (currentFocusedView != null) {
                imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
        }
        mContentView = createView();
    }

    private View createView() {
        FrameLayout parentView = new FrameLayout(mContext);
        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parentParams.gravity = Gravity.BOTTOM;
        parentView.setLayoutParams(parentParams);
        mBackGround = new View(mContext);
        mBackGround.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Black at alpha 120 of 255, roughly 47% dim.
        mBackGround.setBackgroundColor(Color.argb(120, 0, 0, 0));
        mBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
            }
        });
        mValueView = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_invoice, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        mValueView.setLayoutParams(layoutParams);
        // Must run before the bound fields are used below.
        ButterKnife.bind(this, mValueView);

        // The empty listener consumes taps on the form so they do not fall through to the backdrop
        // and close the popup.
        mValueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Order matters: the first entry declines an invoice and the second asks for an electronic
        // one, matching positions 0 and 1 in the handler below.
        List<String> openInvoiceList = Arrays.asList("本次不开具发票", "电子普通发票");
        cvOpenInvoiceType.setList(openInvoiceList);
        List<String> headList = Arrays.asList("个人", "企业");
        cvOpenInvoiceHeadType.setList(headList);
        // Initial state matches position 0 of both choices: form block and taxpayer-id field both
        // hidden.
        llOpenInvoiceLayout.setVisibility(View.GONE);
        yfInvoiceTaxpayerId.setVisibility(View.GONE);
        cvOpenInvoiceType.setOnClickItemListener(new ChooseView.OnClickItemListener() {
            @Override
            public void onClickItem(int position) {
                // Positions other than 0 and 1 leave visibility unchanged.
                switch (position) {
                    case 0:
                        llOpenInvoiceLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        llOpenInvoiceLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        cvOpenInvoiceHeadType.setOnClickItemListener(new ChooseView.OnClickItemListener() {
            @Override
            public void onClickItem(int position) {
                // Only the company header type (position 1) needs the taxpayer id.
                switch (position) {
                    case 0:
                        yfInvoiceTaxpayerId.setVisibility(View.GONE);
                        break;
                    case 1:
                        yfInvoiceTaxpayerId.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The backdrop is added first so the form draws on top of it.
        parentView.addView(mBackGround);
        parentView.addView(mValueView);
        return parentView;
    }

    private Animation alphaInAnimation() {
        //透明度变化
        AlphaAnimation alphaInAnimation = new AlphaAnimation(0, 1);
        //动画持续时间
        alphaInAnimation.setDuration(300);
        return alphaInAnimation;
    }

    /**
     * fillAfter keeps the backdrop at alpha 0 so it does not flash back before dismiss runs.
     */
    private Animation alphaOutAnimation() {
        AlphaAnimation alphaOutAnimation = new AlphaAnimation(1, 0);
        alphaOutAnimation.setDuration(300);
        alphaOutAnimation.setFillAfter(true);
        return alphaOutAnimation;
    }

    /**
     * Y moves from one of the form's own heights below to rest, so the form slides up from the
     * bottom edge.
     */
    private Animation translationInAnimation() {
        TranslateAnimation translateInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        translateInAnimation.setDuration(300);
        return translateInAnimation;
    }

    /**
     * Reverse of the slide-in: rest to one own height down; fillAfter keeps it off-screen until
     * dismiss.
     */
    private Animation translationOutAnimation() {
        TranslateAnimation translateOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        translateOutAnimation.setDuration(300);
        translateOutAnimation.setFillAfter(true);
        return translateOutAnimation;
    }

    /**
     * Called through the debounced listeners set up by the generated binding.
     */
    @OnClick({R.id.iv_invoice_delete, R.id.btn_invoice_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_invoice_delete:
                // Closes at once, skipping the exit animation that dismissMenu plays.
                dismiss();
                break;
            case R.id.btn_invoice_confirm:
                if (onClickConfirmListener != null) {
                    // Reads values at click time, so they reflect the user's last edits.
                    String openInvoiceType = cvOpenInvoiceType.getSelection() + "";
                    String invoiceHeadType = cvOpenInvoiceHeadType.getSelection() + "";
                    String invoiceHead = yfInvoiceHead.getValue();
                    String invoiceTaxpayerId = yfInvoiceTaxpayerId.getValue();
                    String invoicePhone = yfInvoicePhone.getValue();
                    String invoiceEmail = yfInvoiceEmail.getValue();
                    onClickConfirmListener.onConfirm(openInvoiceType, invoiceHeadType, invoiceHead, invoiceTaxpayerId, invoicePhone, invoiceEmail);
                }
                break;
        }
    }
}
