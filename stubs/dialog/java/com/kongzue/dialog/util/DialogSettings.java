package com.kongzue.dialog.util;

// Stand-in for the DialogV3 dialog library (com.kongzue.dialog), which is not served: only the
// members the app calls. The stand-in draws every style as AppCompat's AlertDialog.

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_MIUI
    }

    public static STYLE style = STYLE.STYLE_MATERIAL;
}
