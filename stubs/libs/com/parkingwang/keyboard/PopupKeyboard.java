// Stand-in for the parkingwang plate keyboard (small replacement): a key panel built in code that
// a tap on the attached InputView puts at the bottom of the Activity's content; keys offer the
// province first, then a letter, then letters/digits; "删除" deletes and "确定" completes.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parkingwang.keyboard.view.InputView;

public class PopupKeyboard {
    public static final String KEY_DELETE = "删除";
    public static final String KEY_OK = "确定";
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";
    private static final String SPECIAL = "学警港澳";

    private final Context context;
    private final KeyboardSettings settings = new KeyboardSettings();
    private InputView inputView;
    private LinearLayout panel;

    public PopupKeyboard(Context context) {
        this.context = context;
        settings.onTypeChanged = this::refresh;
    }

    public KeyboardSettings getSettings() { return settings; }

    public void attach(InputView view, final Activity activity) {
        inputView = view;
        settings.inputView = view;
        view.setNewEnergy(settings.isEnergy());
        view.setOnClickListener(v -> show(activity));
    }

    public void show(Activity activity) {
        if (isShown()) {
            return;
        }
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        panel.setClickable(true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        refresh();
    }

    public void dismiss(Activity activity) {
        if (isShown()) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
    }

    public boolean isShown() { return panel != null && panel.getParent() != null; }

    /** The key panel while shown (its keys are TextViews whose text is the key). */
    public View getKeyboardView() { return panel; }

    /** Presses a key: a plate character, KEY_DELETE or KEY_OK. */
    public void pressKey(String key) {
        if (inputView == null) {
            return;
        }
        String number = inputView.getNumber();
        KeyboardListener listener = settings.keyboardListener;
        if (KEY_OK.equals(key)) {
            if (listener != null) {
                listener.onCompleted(number, false);
            }
            return;
        }
        if (KEY_DELETE.equals(key)) {
            if (number.isEmpty()) {
                return;
            }
            number = number.substring(0, number.length() - 1);
        } else if (key != null && key.length() == 1 && number.length() < inputView.getMaxLength() && allowed(number.length()).contains(key)) {
            number = number + key;
        } else {
            return;
        }
        inputView.updateNumber(number);
        refresh();
        if (listener != null) {
            listener.onChanged(number, inputView.isCompleted());
            if (inputView.isCompleted()) {
                listener.onCompleted(number, true);
            }
        }
    }

    private String allowed(int position) {
        if (position == 0) {
            return PROVINCES;
        }
        if (position == 1) {
            return LETTERS;
        }
        boolean last = inputView != null && position == inputView.getMaxLength() - 1;
        return DIGITS + LETTERS + (last && !settings.isEnergy() ? SPECIAL : "");
    }

    private void refresh() {
        if (panel == null || inputView == null) {
            return;
        }
        panel.removeAllViews();
        boolean full = inputView.isCompleted();
        String keys = allowed(Math.min(inputView.getNumber().length(), inputView.getMaxLength() - 1));
        LinearLayout row = null;
        for (int i = 0; i <= keys.length(); i++) {
            if (i % 10 == 0 || i == keys.length()) {
                row = new LinearLayout(context);
                panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (i == keys.length()) {
                addKey(row, KEY_DELETE, true, 2);
                addKey(row, KEY_OK, true, 2);
            } else {
                addKey(row, String.valueOf(keys.charAt(i)), !full, 1);
            }
        }
    }

    private void addKey(LinearLayout row, final String key, boolean enabled, float weight) {
        TextView k = new TextView(context);
        k.setText(key);
        k.setGravity(Gravity.CENTER);
        k.setTextSize(16);
        k.setTextColor(enabled ? Color.BLACK : Color.GRAY);
        k.setBackgroundColor(Color.WHITE);
        k.setPadding(0, 24, 0, 24);
        k.setEnabled(enabled);
        k.setOnClickListener(v -> pressKey(key));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
        lp.setMargins(3, 3, 3, 3);
        row.addView(k, lp);
    }
}
