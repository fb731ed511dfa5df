package com.kongzue.dialog.util;

// Stand-in for the DialogV3 dialog library (com.kongzue.dialog), which is not served: only the
// members the app calls, built on AppCompat's AlertDialog.

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseDialog {

    private static BaseDialog latestDialog;

    protected AppCompatActivity activity;
    protected AlertDialog alertDialog;

    /**
     * The AlertDialog behind this dialog (null before it is shown).
     */
    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    /**
     * The dialog of this library shown most recently (for tests).
     */
    public static BaseDialog getLatestDialog() {
        return latestDialog;
    }

    protected void showDialog() {
        alertDialog.show();
        latestDialog = this;
    }

    public void doDismiss() {
        alertDialog.dismiss();
    }
}
