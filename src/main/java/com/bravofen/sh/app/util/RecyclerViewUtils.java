/*
 * Gives a RecyclerView a LinearLayoutManager in the chosen orientation. When the dp size converts
 * to at least one pixel, it also adds a Divider decoration. The Divider reserves that many pixels
 * after each item in getItemOffsets, fills exactly that gap with the colour in onDraw, and skips
 * the last item in both.
 */
package com.bravofen.sh.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置 RecyclerView 的 LayoutManager，并在条目之间加一条给定大小（dp）和颜色的分割线
 */
public class RecyclerViewUtils {

    public static void initRecyclerView(Context context, RecyclerView recyclerView, float dividerDp, @ColorRes int color) {
        init(context, recyclerView, dividerDp, color, LinearLayoutManager.VERTICAL);
    }

    public static void initRecyclerViewHorizontal(Context context, RecyclerView recyclerView, float dividerDp, @ColorRes int color) {
        init(context, recyclerView, dividerDp, color, LinearLayoutManager.HORIZONTAL);
    }

    private static void init(Context context, RecyclerView recyclerView, float dividerDp, int color, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        // Rounded to the nearest pixel: 0.5 dp at density 1 gives 1 px and adds a divider, while
        // 0.2 dp gives 0 px and adds none.
        int size = DimenUtils.dip2px(context, dividerDp);
        if (size > 0) {
            // Each call adds another decoration, so calling init twice on the same view stacks two
            // dividers. The colour resource is resolved once, here.
            recyclerView.addItemDecoration(new Divider(size, ContextCompat.getColor(context, color), orientation));
        }
    }

    /**
     * 画在每个条目之后（最后一个除外）
     */
    private static class Divider extends RecyclerView.ItemDecoration {
        private final int size;
        private final int orientation;
        private final Paint paint = new Paint();

        Divider(int size, int color, int orientation) {
            this.size = size;
            this.orientation = orientation;
            paint.setColor(color);
        }

        private boolean isLast(View view, RecyclerView parent) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            // With no adapter, every view is treated as last, so no space is reserved. With 5
            // items, only position 4 counts as last.
            return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (isLast(view, parent)) {
                outRect.set(0, 0, 0, 0);
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                // Space goes below the item in vertical lists and to its right in horizontal ones,
                // matching where onDraw paints.
                outRect.set(0, 0, 0, size);
            } else {
                outRect.set(0, 0, size, 0);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only attached children are visited, so the drawing cost follows the number of
            // visible rows.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent)) {
                    continue;
                }
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // Spans the child's own width, starting at its bottom edge, which is exactly
                    // the gap reserved by getItemOffsets.
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
                } else {
                    // Horizontal case: a strip to the right of the child, as tall as the child.
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
                }
            }
        }
    }
}
