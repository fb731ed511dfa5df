package com.kongzue.dialog.interfaces;

// Stand-in for the DialogV3 dialog library (com.kongzue.dialog), which is not served: only the
// members the app calls.

public interface OnDismissListener {

    void onDismiss();
}
