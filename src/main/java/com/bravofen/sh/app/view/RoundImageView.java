/*
 * An image view that clips its drawing to a circle (the default) or to a rounded rectangle. Each
 * onDraw rebuilds one reused path from the current size and type, clips the canvas to it, and lets
 * the normal image drawing run inside that clip.
 */
package com.bravofen.sh.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravofen.sh.app.util.DimenUtils;

/**
 * 圆形（TYPE_CIRCLE，默认）或圆角矩形（TYPE_ROUND）的 ImageView
 */
public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int mType = TYPE_CIRCLE;
    private float mCornerRadius;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default radius is 10dp converted to pixels, and it is used only in the
        // rounded-rectangle mode.
        mCornerRadius = DimenUtils.dip2px(context, 10);
    }

    /**
     * 圆角半径，单位 px
     */
    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidate();
    }

    /**
     * Any value other than TYPE_CIRCLE draws the rounded rectangle.
     */
    public void setType(int type) {
        mType = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        if (mType == TYPE_CIRCLE) {
            // The circle is centred and its radius is half the shorter side: a 100x60 view gets a
            // circle of radius 30 at (50, 30).
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            mPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
