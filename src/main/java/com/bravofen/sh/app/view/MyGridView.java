/*
 * A GridView that, unless haveScrollbar is set, measures with an unbounded-style AT_MOST height so
 * it grows to fit its rows instead of scrolling inside a fixed height.
 */
package com.bravofen.sh.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

    /**
     * Read on each measure pass; setting it does not itself request a new layout.
     */
    public boolean haveScrollbar = false;

    public MyGridView(Context context){
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 如果有滚动条,不要Y方向自适应
        if (!haveScrollbar) {
            // Shifting right by 2 keeps the size inside the 30 bits MeasureSpec leaves for size,
            // since the top two bits hold the mode.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** 是否有滚动条  */
    public void setHaveScrollbar(boolean haveScrollbar){
        this.haveScrollbar =haveScrollbar;
    }
}
