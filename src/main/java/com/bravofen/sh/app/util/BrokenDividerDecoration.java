/*
 * Draws a dashed divider above every RecyclerView item except the adapter's first. getItemOffsets
 * reserves mDividerHeight pixels at the top of each such item. onDraw fills exactly that reserved
 * strip, inset by the parent's padding and by margin, using a paint with a DashPathEffect. Both
 * methods read mDividerHeight, so they stay in step. The chaining setters change the paint or the
 * fields that the next layout and draw pass read.
 */
package com.bravofen.sh.app.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

public class BrokenDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read by both getItemOffsets and onDraw, so the reserved gap and the painted strip always
     * have the same height.
     */
    public float mDividerHeight = 4;//虚线高度
    public Paint mPaint;
    public float margin = 0; // 距离左侧或者右侧的距离
    public PathEffect effects = null;

    public BrokenDividerDecoration() {
        // 设置虚线的间隔和点的长度
        effects = new DashPathEffect(new float[]{15, 10, 15, 10}, 5);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GRAY);
        mPaint.setPathEffect(effects);
    }

    /**
     * Same dash setup as the no-argument constructor, but with a caller-chosen color and height.
     */
    public BrokenDividerDecoration(int color, float height) {
        effects = new DashPathEffect(new float[]{15, 10, 15, 10}, 5);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setPathEffect(effects);
        mDividerHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position 0 gets no offset, so nothing separates the list top from the first
        // item. A view whose position is unknown (-1) still gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = (int) mDividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            float top;
            float bottom;
            float left;
            float right;
            if (parent.getChildAdapterPosition(view) != 0) {
                // The strip runs from the gap's top to the item's top, e.g. height 4 and view top
                // 100 draw from 96 to 100.
                top = view.getTop() - mDividerHeight;
                left = parent.getPaddingLeft() + margin;
                bottom = view.getTop();
                // The right edge mirrors the left: the parent width minus the right padding and
                // the same margin.
                right = parent.getWidth() - parent.getPaddingRight() - margin;
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * Each setter returns this so calls can be chained after construction.
     */
    public BrokenDividerDecoration setMargin(float margin) {
        this.margin = margin;
        return this;
    }

    public BrokenDividerDecoration setColor(@ColorInt int color) {
        mPaint.setColor(color);
        return this;
    }

    public BrokenDividerDecoration setDividerHeight(float height) {
        mDividerHeight = height;
        return this;
    }

}
