/*
 * A horizontal row of tappable text entries where one entry, the selection, is shown red and the
 * others gray. setList stores the strings and adds one TextView per entry, tagged with its index.
 * A tap reads the tag, restyles every entry by position and passes the new index to the listener.
 * The selection starts at 0, so the first entry is highlighted when the list is first built.
 */
package com.bravofen.sh.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseView extends LinearLayout {

    public Context mContext;
    /**
     * Index of the highlighted entry, read by getSelection and by the styling in initView and
     * onClickView.
     */
    public int mSelection = 0;
    public List<String> mList = new ArrayList<>();
    public OnClickItemListener onClickItemListener;

    public interface OnClickItemListener {
        void onClickItem(int selection);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public ChooseView(Context context) {
        super(context);
        this.mContext = context;
    }

    public ChooseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public ChooseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * Appends views without removing existing children, so each further setList call adds its
     * entries after the ones already there.
     */
    private void initView(){
        for (int i = 0; i < mList.size(); i++) {
            TextView textView = new TextView(mContext);
            // Each entry has 25dp of horizontal padding and a 12dp gap to its right, and fills the
            // row's height.
            textView.setPadding(DimenUtils.dip2px(mContext, 25),0,DimenUtils.dip2px(mContext, 25),0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.rightMargin = DimenUtils.dip2px(mContext,12);
            textView.setLayoutParams(params);
            textView.setText(mList.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setBackgroundResource(R.drawable.corner_choose_gray_15_bg);
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.c62));
            textView.setGravity(Gravity.CENTER);
            // Only the entry at mSelection has its gray defaults replaced with the red background
            // and text colour.
            if (mSelection == i) {
                textView.setBackgroundResource(R.drawable.corner_choose_red_15_bg);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.text_red_color));
            }
            // The tag holds the index that onClickView reads back as the new selection.
            textView.setTag(i);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickView(view);
                }
            });
            addView(textView);
        }
    }

    private void onClickView(View view) {
        // Restyles children 0 to size-1 by position: all of them turn gray, then the tapped one
        // turns red. For example, tapping tag 2 of 3 leaves 0 and 1 gray and makes 2 red.
        mSelection = (int) view.getTag();
        for (int i = 0; i < mList.size(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setBackgroundResource(R.drawable.corner_choose_gray_15_bg);
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.c62));
            if (mSelection == i) {
                textView.setBackgroundResource(R.drawable.corner_choose_red_15_bg);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.text_red_color));
            }
        }
        // The listener is also called when the already-selected entry is tapped again.
        if (onClickItemListener != null) {
            onClickItemListener.onClickItem(mSelection);
        }
    }

    public int getSelection() {
        return mSelection;
    }

    public void setList(List<String> list) {
        // Keeps the caller's list object itself, and mSelection is not reset, so the old index
        // carries over to the new entries.
        this.mList = list;
        initView();
    }
}
