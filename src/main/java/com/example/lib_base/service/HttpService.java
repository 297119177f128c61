/*
 * A one-shot worker thread: start() performs a blocking OkHttp GET, and on a 2xx reply posts the
 * body as a string to the caller's handler. On a non-2xx reply or an I/O error it posts nothing,
 * so the caller hears nothing at all.
 */
package com.example.lib_base.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a URL off the UI thread and hands the body to the handler as what=1, under "msg".
 */
public class HttpService extends Thread {
    private final String url;
    private final Handler handler;

    public HttpService(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, and with it the body, on every path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Anything outside 2xx is dropped silently.
            if (response.isSuccessful()) {
                Bundle bundle = new Bundle();
                // Reads the whole body into memory as one string.
                bundle.putString("msg", response.body().string());
                // obtainMessage(1) sets what to 1, which is the code receivers check for.
                Message msg = handler.obtainMessage(1);
                msg.setData(bundle);
                // Delivered on the handler's looper thread, not on this one.
                handler.sendMessage(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
