package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the toast library com.hjq.toast, which no registry here serves: init and show,
 * the members the app calls. show may be called from any thread; the toast is shown on the main
 * thread.
 */
public final class ToastUtils {
    private static Application sApplication;
    private static Handler sHandler;

    public static void init(Application application) {
        sApplication = application;
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(CharSequence text) {
        sHandler.post(() -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show());
    }
}
