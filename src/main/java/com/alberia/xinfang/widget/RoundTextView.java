package com.alberia.xinfang.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView on a rounded background of its own. The colour comes from a plain colour background
 * set in the layout, else light grey. The background is mutated, so changing its alpha affects
 * only this view.
 */
public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0xFFEEEEEE;
        GradientDrawable round = new GradientDrawable();
        round.setColor(color);
        round.setCornerRadius(10 * getResources().getDisplayMetrics().density);
        setBackground(round.mutate());
    }
}
