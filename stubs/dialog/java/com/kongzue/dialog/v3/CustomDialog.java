package com.kongzue.dialog.v3;

// Stand-in for the DialogV3 dialog library (com.kongzue.dialog), which is not served: only the
// members the app calls, built on AppCompat's AlertDialog showing just the given layout.

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private int layoutId;
    private OnBindView onBindView;
    private boolean cancelable = true;

    public static CustomDialog build(AppCompatActivity activity, int layoutId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        customDialog.activity = activity;
        customDialog.layoutId = layoutId;
        customDialog.onBindView = onBindView;
        return customDialog;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialog show() {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        onBindView.onBind(this, view);
        alertDialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(cancelable)
                .create();
        showDialog();
        // Only the layout is seen, without the AlertDialog's frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }
}
