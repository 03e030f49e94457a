/*
 * NumberPicker that sets the text of any EditText child added through addView(View) to 25 sp.
 */
package com.veltara.clock.timer.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

public class CustomNumberPicker extends NumberPicker {
    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void addView(View child) {
        super.addView(child);
        // Resizing happens after the child is attached; setTextSize(float) takes sp units.
        if (child instanceof EditText) {
            ((EditText) child).setTextSize(25);
        }
    }
}
