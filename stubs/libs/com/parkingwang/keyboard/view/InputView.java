// Stand-in for the parkingwang plate keyboard's input view (small replacement): a row of cells
// that holds the plate typed into it (7 characters, 8 for new-energy plates).
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputView extends LinearLayout {
    private final StringBuilder number = new StringBuilder();
    private boolean newEnergy;

    public InputView(Context context) { this(context, null); }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        render();
    }

    public String getNumber() { return number.toString(); }

    /** Replaces the plate (cut to the current length). */
    public void updateNumber(String plate) {
        number.setLength(0);
        if (plate != null) {
            number.append(plate, 0, Math.min(plate.length(), getMaxLength()));
        }
        render();
    }

    public int getMaxLength() { return newEnergy ? 8 : 7; }
    public boolean isCompleted() { return number.length() == getMaxLength(); }
    public boolean isNewEnergy() { return newEnergy; }

    public void setNewEnergy(boolean newEnergy) {
        this.newEnergy = newEnergy;
        if (number.length() > getMaxLength()) {
            number.setLength(getMaxLength());
        }
        render();
    }

    private void render() {
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getMaxLength(); i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(18);
            cell.setTextColor(Color.BLACK);
            cell.setText(i < number.length() ? String.valueOf(number.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setStroke((int) dp, i == number.length() ? Color.BLUE : Color.GRAY);
            cell.setBackground(border);
            LayoutParams lp = new LayoutParams(0, (int) (44 * dp), 1);
            lp.setMargins((int) (2 * dp), 0, (int) (2 * dp), 0);
            addView(cell, lp);
        }
    }
}
