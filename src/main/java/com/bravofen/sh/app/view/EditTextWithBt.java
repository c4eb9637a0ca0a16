/*
 * A horizontal stepper built in code: a square minus button, a centred numeric EditText that
 * starts at MIN, and a square plus button. Both buttons go through step, which reads the current
 * text, adds or subtracts one and writes the result back, never below MIN. Callers read the number
 * with getValue or reach the public etValue directly.
 */
package com.bravofen.sh.app.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.util.DimenUtils;

/**
 * 步进输入：减号、数字输入框、加号；数值不小于 1
 */
public class EditTextWithBt extends LinearLayout {

    public static final int MIN = 1;
    public EditText etValue;

    public EditTextWithBt(Context context) {
        this(context, null);
    }

    public EditTextWithBt(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 28dp side is converted to pixels once and used both for the button views and for
        // their square layout params.
        int size = DimenUtils.dip2px(context, 28);
        TextView minus = button(context, "－", size);
        etValue = new EditText(context);
        etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        etValue.setGravity(Gravity.CENTER);
        etValue.setBackground(null);
        etValue.setTextSize(14);
        etValue.setTextColor(ContextCompat.getColor(context, R.color.c63));
        etValue.setText(String.valueOf(MIN));
        TextView plus = button(context, "＋", size);
        addView(minus, new LayoutParams(size, size));
        addView(etValue, new LayoutParams(DimenUtils.dip2px(context, 48), LayoutParams.WRAP_CONTENT));
        addView(plus, new LayoutParams(size, size));
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(-1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(1);
            }
        });
    }

    private TextView button(Context context, String text, int size) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tv.setBackgroundResource(R.drawable.corner_stepper_bg);
        return tv;
    }

    /**
     * Example: text "3" with delta -1 gives 2, and "1" with -1 gives max(1, 0) = 1. Empty text, or
     * a number too large for int, makes parseInt throw, so the value restarts at MIN and a plus
     * then shows 2.
     */
    private void step(int delta) {
        int value;
        try {
            value = Integer.parseInt(getValue());
        } catch (NumberFormatException e) {
            value = MIN;
        }
        etValue.setText(String.valueOf(Math.max(MIN, value + delta)));
    }

    /**
     * The text is trimmed, so surrounding spaces do not count; it can be an empty string when the
     * field was cleared, and callers must handle that.
     */
    public String getValue() {
        return etValue.getText().toString().trim();
    }
}
