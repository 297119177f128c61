package com.example.module_haq_tx_list.utils;

/**
 * TX_DATA_URL is kept percent-encoded and goes to the client as it is.
 */
public class Util {
    /**
     * The avatar categories: a JSON array of objects, each with a "list" of image file names.
     */
    public static final String TX_DATA_URL = "http://img-cdn.example/APP%E8%B5%84%E6%BA%90/%E6%99%AE%E9%80%9A%E5%A4%B4%E5%83%8F/data.json";
}
