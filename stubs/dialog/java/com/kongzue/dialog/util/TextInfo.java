package com.kongzue.dialog.util;

// Stand-in for the DialogV3 dialog library (com.kongzue.dialog), which is not served: only the
// members the app calls.

public class TextInfo {

    private int gravity = -1;
    private boolean bold = false;

    public int getGravity() {
        return gravity;
    }

    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public boolean isBold() {
        return bold;
    }

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }
}
