package com.kongzue.dialog.interfaces;

// Stand-in for the DialogV3 dialog library (com.kongzue.dialog), which is not served: only the
// members the app calls.

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {

    /**
     * Returns true to keep the dialog open, false to let it close.
     */
    boolean onClick(BaseDialog baseDialog, View v);
}
