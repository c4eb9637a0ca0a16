// Stand-in for Android-PickerView (small replacement): shows a picker as an AlertDialog built in
// code (NumberPickers, tagged so a test can find them); "确定" reports the choice, "取消" closes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class BasePickerView {
    protected final Context context;
    protected String title;
    private AlertDialog dialog;

    protected BasePickerView(Context context) { this.context = context; }
    public void setTitleText(String title) { this.title = title; }

    public void show() {
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        fill(content);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton("确定", (d, which) -> confirm(content))
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    /** The dialog of the last show(), for tests: pick with its NumberPickers, then BUTTON_POSITIVE. */
    public AlertDialog getDialog() { return dialog; }
    public boolean isShowing() { return dialog != null && dialog.isShowing(); }

    protected abstract void fill(LinearLayout content);

    protected abstract void confirm(View content);

    protected static NumberPicker addPicker(LinearLayout parent, String tag, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setTag(tag);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
