/*
 * Sets up the app process: toasts are initialised first, then a background HttpService fetches the
 * template data, and a main-looper handler parses the reply into the shared Util.TX_DATA array.
 */
package com.example.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.example.lib_base.service.HttpService;
import com.example.module_haq_tx_zhi_zuo.utils.Util;
import com.hjq.toast.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class AvatarApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes before anything else so that later ToastUtils.show calls, such as those in the
        // base activity and fragment, have an initialised toaster.
        ToastUtils.init(this);
        // The template lists read Util.TX_DATA; it is loaded once, here.
        new HttpService(Util.TX_DATA_URL, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Only what=1 carries a body, and HttpService sends nothing on a failed request,
                // so TX_DATA then stays null.
                if (msg.what == 1) {
                    try {
                        // The handler is bound to the main looper, so this assignment happens on
                        // the UI thread.
                        Util.TX_DATA = new JSONArray(msg.getData().getString("msg"));
                    } catch (JSONException e) {
                        // A body that is not a JSON array leaves TX_DATA unchanged.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
