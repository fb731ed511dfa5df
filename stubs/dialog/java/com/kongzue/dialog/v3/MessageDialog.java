/*
 * Builds an AppCompat AlertDialog with a title, a message, a positive button and an optional
 * negative one, shows it and records it as the latest dialog. Both buttons route through
 * onButtonClick, which dismisses unless the stored listener returns true. setTitleTextInfo,
 * setCustomView, setOkButton and setCancelButton look up views of the created dialog, so they work
 * only on an instance returned by show.
 */
package com.kongzue.dialog.v3;

// Stand-in for the DialogV3 dialog library (com.kongzue.dialog), which is not served: only the
// members the app calls, built on AppCompat's AlertDialog. show(...) shows the dialog at once;
// the setters then change the dialog that is already showing.

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;

public class MessageDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(MessageDialog dialog, View v);
    }

    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    public static MessageDialog show(AppCompatActivity activity, CharSequence title, CharSequence message) {
        return show(activity, title, message, "确定", null);
    }

    public static MessageDialog show(AppCompatActivity activity, CharSequence title, CharSequence message, CharSequence okButton) {
        return show(activity, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity activity, CharSequence title, CharSequence message, CharSequence okButton, CharSequence cancelButton) {
        final MessageDialog messageDialog = new MessageDialog();
        messageDialog.activity = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null);
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, null);
        }
        messageDialog.alertDialog = builder.create();
        messageDialog.showDialog();
        // The buttons' own listeners replace AlertDialog's, which would always dismiss.
        messageDialog.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.onButtonClick(messageDialog.onOkButtonClickListener, v);
            }
        });
        messageDialog.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.onButtonClick(messageDialog.onCancelButtonClickListener, v);
            }
        });
        return messageDialog;
    }

    private void onButtonClick(OnDialogButtonClickListener listener, View v) {
        // A listener returning true keeps the dialog open.
        if (listener == null || !listener.onClick(this, v)) {
            alertDialog.dismiss();
        }
    }

    public MessageDialog setTitleTextInfo(TextInfo textInfo) {
        TextView title = alertDialog.findViewById(androidx.appcompat.R.id.alertTitle);
        if (textInfo.getGravity() != -1) {
            title.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            title.setGravity(textInfo.getGravity());
        }
        if (textInfo.isBold()) {
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
        }
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        alertDialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Inflates the layout, binds it, and puts it below the message of the showing dialog.
     */
    public MessageDialog setCustomView(int layoutId, OnBindView onBindView) {
        FrameLayout custom = alertDialog.findViewById(androidx.appcompat.R.id.custom);
        View view = LayoutInflater.from(activity).inflate(layoutId, custom, false);
        onBindView.onBind(this, view);
        custom.removeAllViews();
        custom.addView(view);
        alertDialog.findViewById(androidx.appcompat.R.id.customPanel).setVisibility(View.VISIBLE);
        // AlertDialog blocks the soft keyboard when it was shown without a custom view.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return this;
    }

    public MessageDialog setOkButton(CharSequence text, OnDialogButtonClickListener listener) {
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(CharSequence text, OnDialogButtonClickListener listener) {
        Button button = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        onCancelButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        onCancelButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnDismissListener(final OnDismissListener listener) {
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
        return this;
    }
}
