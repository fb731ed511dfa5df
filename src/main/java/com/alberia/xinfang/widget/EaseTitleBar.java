package com.alberia.xinfang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alberia.xinfang.R;
import com.alberia.xinfang.databinding.EaseWidgetTitleBarBinding;

/**
 * Title bar over layout ease_widget_title_bar: a back button on the left, a title, and a text
 * button on the right that stays hidden until setRightImageResource gives it a text. The title can
 * also come from the layout attribute app:titleBarTitle.
 */
public class EaseTitleBar extends RelativeLayout {

    EaseWidgetTitleBarBinding binding;

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = EaseWidgetTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rightLayout.setVisibility(View.GONE);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseTitleBar);
        String title = ta.getString(R.styleable.EaseTitleBar_titleBarTitle);
        if (title != null) {
            setTitle(title);
        }
        ta.recycle();
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        binding.leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        binding.rightLayout.setOnClickListener(listener);
    }

    /*右侧按钮显示文字(right_image 是 TextView)*/
    public void setRightImageResource(String text) {
        binding.rightImage.setText(text);
        binding.rightLayout.setVisibility(View.VISIBLE);
    }
}
