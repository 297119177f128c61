package com.example.lib_ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad library lib_ad: no ad service is reached, so no banner is shown. It keeps
 * the container it was given and empties it when the banner is released.
 */
public class AdUtils {
    private static final AdUtils INSTANCE = new AdUtils();
    private ViewGroup bannerContainer;

    public static AdUtils getInstance() {
        return INSTANCE;
    }

    public void loadBannerAd(Activity activity, ViewGroup container) {
        bannerContainer = container;
    }

    public void destroyBannerAd() {
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer = null;
        }
    }
}
