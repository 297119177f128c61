package com.example.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BaseUtils {

    public static int getScreenWidth(Context context) {
        // The width is in physical pixels, not dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Colours the status bar; on a white bar the icons turn dark so they stay readable.
     */
    public static void setStatusBar(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
        // Only exactly opaque white triggers dark icons. Near-white colours keep light icons.
        if (color == Color.WHITE) {
            // This sets the whole visibility value, replacing any other system UI flags set on the
            // decor view.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
