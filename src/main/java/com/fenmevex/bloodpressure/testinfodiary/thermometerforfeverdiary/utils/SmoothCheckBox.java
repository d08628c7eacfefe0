package com.fenmevex.bloodpressure.testinfodiary.thermometerforfeverdiary.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import app.ui.helpers.StyleableAttrs;

/**
 * The "every day" box of the calendar-entry dialog: a check box in the checked colour of its
 * attributes (color_checked, color_tick, color_unchecked, color_unchecked_stroke, duration,
 * stroke_width).
 */
public class SmoothCheckBox extends AppCompatCheckBox {
    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only index 0 is read, as the checked colour. rgb(0, 121, 107) is used when it is unset.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.smoothCheckBoxAttrs);
        int checkedColor = a.getColor(0, Color.rgb(0, 121, 107));
        // Recycled once the colour is read. It is not touched after this.
        a.recycle();
        // valueOf gives one colour for every state, checked or not.
        CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(checkedColor));
    }
}
