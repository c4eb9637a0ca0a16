/*
 * A bottom-anchored dialog that shows a column of text options and a cancel row over a dimmed
 * backdrop. The constructor hides the soft keyboard and builds the view tree once. setItems fills
 * the column, and showMenu shows the dialog, starts the enter animations and attaches the tree.
 * Tapping an option reports its index to the listener and then closes the sheet, while the
 * backdrop and cancel row only close it. dismissMenu plays the exit animations and dismisses the
 * dialog when the fade ends. setItems has to run before showMenu, because otherwise the column is
 * empty and has no cancel row.
 */
package com.bravofen.sh.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.util.DimenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActionSheet extends Dialog {

    public Context mContext;
    public View mBackGround;
    public LinearLayout mValueView;
    /**
     * Replaced by setItems with a fixed-size list backed by the passed array, and createItems
     * builds one row per entry from it.
     */
    public List<String> mItems = new ArrayList<>();
    /**
     * If this stays null, tapping an option row does nothing and the sheet stays open, but the
     * backdrop and cancel row still close it.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Root layout built once in the constructor and set as the window content each time showMenu
     * runs.
     */
    public View mContentView;

    public interface OnItemClickListener {
        void onClickItem(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public ActionSheet(Context context) {
        // The full-screen theme lets the backdrop cover the whole window, and the transparent
        // drawable set below removes the theme's own window background.
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.mContext = context;
        initViews();
        this.getWindow().setGravity(Gravity.BOTTOM);
        ColorDrawable dw = new ColorDrawable();
        dw.setAlpha(0);
        this.getWindow().setBackgroundDrawable(dw);
    }

    /**
     * 初始化 view
     */
    private void initViews() {
        InputMethodManager inputMgr = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The cast needs the context to be an Activity, and any other context throws
        // ClassCastException here.
        if (inputMgr.isActive()) {
            View focusView = ((Activity) mContext).getCurrentFocus();
            if (focusView != null) {
                inputMgr.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
        mContentView = createView();
    }

    /**
     * 创建整个View
     */
    private View createView() {
        // Both children fill the frame's width: the backdrop is added first and the option column
        // second, so the column draws over it at the bottom.
        FrameLayout layout = new FrameLayout(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        params.gravity = Gravity.BOTTOM;
        layout.setLayoutParams(params);

        mBackGround = new View(mContext);
        FrameLayout.LayoutParams bgGroundParams = new FrameLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        mBackGround.setLayoutParams(bgGroundParams);
        // Black at alpha 120 out of 255 (about 47 percent) dims whatever lies behind the sheet.
        mBackGround.setBackgroundColor(Color.argb(120, 0, 0, 0));
        mBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
            }
        });

        mValueView = new LinearLayout(mContext);
        FrameLayout.LayoutParams valueParams = new FrameLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        valueParams.gravity = Gravity.BOTTOM;
        mValueView.setLayoutParams(valueParams);
        mValueView.setOrientation(LinearLayout.VERTICAL);

        layout.addView(mBackGround);
        layout.addView(mValueView);

        return layout;
    }

    /**
     * 添加选项
     */
    private void createItems() {
        // Rows of an earlier setItems call are removed first, so the sheet holds one set of items
        // and one cancel row.
        mValueView.removeAllViews();
        if (mItems != null && mItems.size() > 0) {
            for (int i = 0; i < mItems.size(); i++) {
                // Copied into a final local so that each listener reports its own row's index.
                final int index = i;
                TextView textView = new TextView(mContext);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sheet closes only after the listener has been told the index, and
                        // only when a listener is set.
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickItem(index);
                            dismissMenu();
                        }
                    }
                });

                // The background is chosen from the row's position among all rows, so the first
                // and last rows get their own drawables (see getResId).
                textView.setBackgroundResource(getResId(mItems.size(), i));
                textView.setText(mItems.get(i));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_blue));
                textView.setLayoutParams(new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, DimenUtils.dip2px(mContext, 44f)));
                textView.getPaint().setFakeBoldText(true);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(14);

                // A 1-pixel divider goes before every row except the first, so three options give
                // two dividers.
                if (i > 0) {
                    View divider = new View(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout
                            .LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT);
                    params.height = 1;
                    divider.setLayoutParams(params);
                    divider.setBackgroundResource(R.color.cf4);
                    mValueView.addView(divider);
                    mValueView.addView(textView);
                } else {
                    mValueView.addView(textView);
                }
            }
        }

        // The cancel row is always added last, 5dp below the options, with the same drawable a
        // lone option gets.
        TextView textView = new TextView(mContext);
        textView.getPaint().setFakeBoldText(true);
        textView.setTextSize(14);
        textView.setBackgroundResource(R.drawable.actionsheet_5_bg);
        textView.setText(mContext.getText(R.string.cancel));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_blue));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMenu();
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dip2px(mContext, 44f));
        params.topMargin = DimenUtils.dip2px(mContext, 5f);
        mValueView.addView(textView, params);

        // 12dp of padding on every side keeps the rows away from the screen edges.
        int padding = DimenUtils.dip2px(mContext, 12);
        mValueView.setPadding(padding, padding, padding, padding);
    }


    /**
     * Picks a row background from the row count and index. A single row gets the one-piece
     * drawable. Otherwise index 0 gets the top drawable, index count-1 the bottom one, and the
     * rows between get plain white. For example, with count 4, row 0 is top, rows 1 and 2 are
     * white, and row 3 is bottom. With count 2 the result matches the general branch.
     */
    private int getResId(int count, int index) {
        int id = 0;
        if (count == 1) {
            id = R.drawable.actionsheet_5_bg;
        } else if (count == 2) {
            if (index == 0) {
                id = R.drawable.actionsheet_top_5_bg;
            } else if (index == 1) {
                id = R.drawable.actionsheet_bottom_5_bg;
            }
        } else {
            if (index == 0) {
                id = R.drawable.actionsheet_top_5_bg;
            } else if (index == count - 1) {
                id = R.drawable.actionsheet_bottom_5_bg;
            } else {
                id = R.color.white;
            }
        }

        return id;
    }

    /**
     * 返回 View的动画效果
     */
    private Animation alphaInAnimation() {
        Animation alphaIn = new AlphaAnimation(0.0f, 1.0f);
        alphaIn.setDuration(300);
        return alphaIn;
    }

    /**
     * 显示 actionsheet
     */
    public void showMenu() {
        // The dialog is shown first so its window exists. Then the backdrop fades in and the
        // column slides up, both over 300 ms, and the prebuilt root is set as content.
        show();
        mBackGround.startAnimation(alphaInAnimation());
        mValueView.startAnimation(translationInAnimation());
        getWindow().setContentView(mContentView);
    }

    /**
     * actionsheet 位移效果
     */
    private Animation translationInAnimation() {
        // The Y value goes from 1 times the column's own height down to 0, so the column rises
        // from just below its resting place.
        Animation translation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        translation.setDuration(300);
        return translation;
    }

    private Animation translationOutAnimation() {
        // This reverses the enter slide, and fill-after keeps the column below the screen after it
        // ends instead of snapping back before the dialog closes.
        Animation translation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        translation.setDuration(300);
        translation.setFillAfter(true);
        return translation;
    }

    /**
     * 返回 actionsheet 渐变效果
     */
    private Animation alphaOutAnimation() {
        Animation alphaOut = new AlphaAnimation(1.0f, 0.0f);
        alphaOut.setDuration(300);
        // Fill-after keeps the backdrop at zero alpha once the fade ends, so it does not jump back
        // to the full dim before dismiss runs.
        alphaOut.setFillAfter(true);
        return alphaOut;
    }

    /**
     * 点击空白隐藏action
     */
    public void dismissMenu() {

        // Only the fade carries the end listener, and both exit animations last 300 ms, so the
        // dialog closes once both have played.
        Animation dismiss = alphaOutAnimation();
        mBackGround.startAnimation(dismiss);

        mValueView.startAnimation(translationOutAnimation());

        // Setting the listener right after startAnimation still catches the end, because the
        // animation starts on a later drawn frame.
        dismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
    }

    public void setItems(String... item) {
        // Null or empty input is ignored, which leaves the earlier rows in place, or none at all
        // if setItems was never called.
        if (item == null || item.length == 0) {
            return;
        }
        mItems = Arrays.asList(item);
        createItems();
    }
}
