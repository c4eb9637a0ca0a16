// Stand-in for Android-PickerView (small replacement): one-level options picker; the dialog lists
// the items (toString) in a NumberPicker tagged "options1" and reports the confirmed index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<T>();
    private int selection;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> items) { this.items = items == null ? new ArrayList<T>() : items; }
    public void setSelectOptions(int option1) { selection = option1; }

    @Override
    protected void fill(LinearLayout content) {
        if (items.isEmpty()) {
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        NumberPicker picker = addPicker(content, "options1", 0, labels.length - 1, selection);
        picker.setDisplayedValues(labels);
    }

    @Override
    protected void confirm(View content) {
        NumberPicker picker = content.findViewWithTag("options1");
        if (picker == null) {
            return;
        }
        selection = picker.getValue();
        if (listener != null) {
            listener.onOptionsSelect(selection, 0, 0, content);
        }
    }
}
