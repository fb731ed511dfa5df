/*
 * Starts the app's splash screen in Robolectric against the shared stub server and waits, by
 * running the main looper, until a dialog has been shown. It then prints the visible texts of the
 * splash window and of the latest dialog to standard output. printTexts walks the view tree
 * depth-first, so the texts come out in layout order.
 */
package com.alberia.xinfang;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * README's start command: launches ActivitySplash under Robolectric against the stub server and
 * prints the texts of the screen the app opens on (and of a dialog it shows there).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        TestSupport.server();
        System.out.println("stub server: " + System.getProperty("xinfang.baseUrl"));
        // setup drives the activity through create, start and resume, as a real launch would.
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The dialog appears only after the looper has run, so the wait has to finish before the
        // dialog's window can be read.
        TestSupport.until(() -> ShadowDialog.getLatestDialog() != null);
        print("ActivitySplash", splash.getWindow().getDecorView());
        print("dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden parent hides its whole subtree, so none of its texts are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped so the output holds only words the user could read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
