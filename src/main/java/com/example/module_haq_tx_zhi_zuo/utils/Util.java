package com.example.module_haq_tx_zhi_zuo.utils;

import android.os.Environment;

import org.json.JSONArray;

/**
 * TX_DATA is assigned on the main thread by the app's startup handler. Readers must allow for
 * null.
 */
public class Util {
    /**
     * The template groups, loaded once when the app starts: a JSON array of
     * {"page": ..., "list": [{"title", "imgUrl", "id1"}, ...]}; null until the load completes.
     */
    public static JSONArray TX_DATA;
    /**
     * The same folder holds the imgs/ previews that the list adapter loads.
     */
    public static final String TX_DATA_URL = "http://cdn.example/APP%E8%B5%84%E6%BA%90/%E5%A7%93%E6%B0%8F%E5%A4%B4%E5%83%8F/data.json";
    /**
     * The text-avatar generator; a template's page is appended.
     */
    public static final String TX_SERVER_URL = "http://txzz.example/";
    /**
     * Where saved avatars go, as shown to the user.
     */
    public static final String SD_DZ = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS;
}
