/*
 * Collects app-wide constants: a notification ID plus ad unit and placement ID strings for AdMob
 * and Facebook banner, interstitial and native ads.
 */
package com.valrovio.iphonx.config;

public class AppConfig {
    public static final int NOTIFICATION_ID = 244432675;
    public static final String admob_ban = "YOUR_ADMOB_BANNER_ID";
    public static final String admob_inter = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String admob_natif = "YOUR_ADMOB_NATIVE_ID";
    public static final String facebook_ban = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static final String facebook_inter = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
}
