package com.example.module_hp_tx_zhi_zuo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Util {
    /**
     * The surname-avatar generator's host.
     */
    public static final String HTTP_SERVER_URL = "http://hp-api.example";

    /**
     * Decodes a base64 image payload (without a data-URI header) into a Bitmap.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.DEFAULT accepts line breaks, and malformed base64 throws
        // IllegalArgumentException. The result is null when the bytes are not an image
        // BitmapFactory can decode.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
