package com.example;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.example.stub.Start;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Taps on the app's screens, as the tests make them.
 */
public final class Taps {

    /**
     * Taps the view, lets the app run until a toast shows and no progress dialog is open (it
     * closes after the toast is posted), and returns the toast.
     */
    public static String toastAfterTapping(Activity activity, int viewId) throws Exception {
        ShadowToast.reset();
        activity.findViewById(viewId).performClick();
        Start.settle(() -> ShadowToast.getTextOfLatestToast() != null
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()), 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the back arrow of the screen's toolbar. */
    public static void tapBackArrow(Activity activity, int toolbarId) {
        ViewGroup toolbar = activity.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }
}
