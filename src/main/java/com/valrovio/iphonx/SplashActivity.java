/*
 * Runs the splash screen: the logo animates until its first tap, which stops the animation and
 * requests an AdMob interstitial that shows itself once loaded, and every later tap opens
 * MainActivity. The help and other-apps buttons open string-resource URIs with ACTION_VIEW,
 * falling back to an error toast. The share button sends a plain-text message through a chooser. A
 * Facebook banner is created and loaded in onCreate and destroyed in onDestroy, and banner clicks
 * and interstitial openings are logged to Firebase Analytics through the shared bundle field.
 */
package com.valrovio.iphonx;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashActivity extends AppCompatActivity {
    private AdView adViewFacebook;
    private Bundle bundle;
    private ImageButton ib_help;
    private ImageButton ib_other_apps;
    private ImageButton ib_share;
    private InterstitialAd interstitialAdmob;
    private ImageButton iv_logo;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Animation rotate;
    private Animation shake_hor;
    private Animation shake_ver;
    /**
     * Starts false and is set true on the first logo tap; nothing resets it, so it decides whether
     * a tap requests the ad or starts MainActivity.
     */
    private boolean mIsButtonPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        this.iv_logo = findViewById(R.id.iv_logo);
        this.ib_help = findViewById(R.id.ib_help);
        this.ib_other_apps = findViewById(R.id.ib_other_apps);
        this.ib_share = findViewById(R.id.ib_share);
        this.rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        this.shake_hor = AnimationUtils.loadAnimation(this, R.anim.shake_horizontal);
        this.shake_ver = AnimationUtils.loadAnimation(this, R.anim.shake_vertical);
        // The integer resource picks the logo animation: 1 rotates, 2 shakes horizontally, 3
        // shakes vertically, and any other value leaves the logo still; all three animations are
        // loaded whatever the value.
        if (getResources().getInteger(R.integer.animation_in_splash) == 2) {
            this.iv_logo.setAnimation(this.shake_hor);
        } else if (getResources().getInteger(R.integer.animation_in_splash) == 3) {
            this.iv_logo.setAnimation(this.shake_ver);
        } else if (getResources().getInteger(R.integer.animation_in_splash) == 1) {
            this.iv_logo.setAnimation(this.rotate);
        }
        this.iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap loads the interstitial; later taps open the main screen
                if (!SplashActivity.this.mIsButtonPressed) {
                    SplashActivity.this.iv_logo.setAnimation(null);
                    SplashActivity.this.mIsButtonPressed = true;
                    // The ad is only requested here; it appears later from onAdLoaded, and if
                    // loading fails no ad is shown and the next tap goes straight to MainActivity.
                    SplashActivity.this.loadInterstitialAdmob();
                    return;
                }
                // Each tap after the first builds a new intent without flags, so repeated taps can
                // start MainActivity more than once.
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                SplashActivity.this.startActivity(intent);
            }
        });
        this.ib_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help link comes from the package_app string resource, the same value
                // appended to the share text.
                String appUrl = SplashActivity.this.getString(R.string.package_app);
                Intent intentAbout = new Intent(Intent.ACTION_VIEW);
                intentAbout.setData(Uri.parse(appUrl));
                // Checking for a handling activity first avoids ActivityNotFoundException when
                // nothing can open the URI; a long toast is shown instead.
                if (SplashActivity.this.getPackageManager().queryIntentActivities(intentAbout, 0).size() > 0) {
                    SplashActivity.this.startActivity(intentAbout);
                } else {
                    Toast.makeText(SplashActivity.this, SplashActivity.this.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            }
        });
        this.ib_other_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appsUrl = SplashActivity.this.getString(R.string.other_app);
                Intent intentApps = new Intent(Intent.ACTION_VIEW);
                intentApps.setData(Uri.parse(appsUrl));
                // Same guard as the help button: the URI opens only if some activity can handle
                // it, otherwise the error toast appears.
                if (SplashActivity.this.getPackageManager().queryIntentActivities(intentApps, 0).size() > 0) {
                    SplashActivity.this.startActivity(intentApps);
                } else {
                    Toast.makeText(SplashActivity.this, SplashActivity.this.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            }
        });
        this.ib_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shar_this_app string is used as a format with the app name as its argument,
                // then a space and package_app are appended; for example the format "Get %s" with
                // name "X" gives "Get X " followed by the package_app value.
                shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(SplashActivity.this.getString(R.string.shar_this_app), SplashActivity.this.getString(R.string.app_name)) + " " + SplashActivity.this.getString(R.string.package_app));
                // Wrapping the send intent in a chooser shows the app picker on every share
                // instead of reusing a default target.
                Intent chooser = Intent.createChooser(shareIntent, SplashActivity.this.getResources().getString(R.string.share_chooser_title));
                SplashActivity.this.startActivity(chooser);
            }
        });
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        RelativeLayout adViewContainer = findViewById(R.id.adViewFacebook);
        // The banner is 320 by 50 and is placed into the container before loadAd is called.
        this.adViewFacebook = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
        adViewContainer.addView(this.adViewFacebook);
        this.adViewFacebook.loadAd();
        this.adViewFacebook.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // A new empty bundle is created for each click, so the logged event carries no
                // parameters.
                SplashActivity.this.bundle = new Bundle();
                SplashActivity.this.mFirebaseAnalytics.logEvent("fb_banner_clicked", SplashActivity.this.bundle);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    /**
     * Builds a new InterstitialAd on each call and loads it with a default request; the listener
     * decides what happens once the load completes.
     */
    private void loadInterstitialAdmob() {
        this.interstitialAdmob = new InterstitialAd(this);
        this.interstitialAdmob.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        this.interstitialAdmob.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Showing from the load callback makes the interstitial appear as soon as it is
                // ready, with no further tap needed.
                SplashActivity.this.interstitialAdmob.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Replaces the shared bundle with an empty one before logging, the same pattern
                // the banner click uses.
                SplashActivity.this.bundle = new Bundle();
                SplashActivity.this.mFirebaseAnalytics.logEvent("admob_inter_opened", SplashActivity.this.bundle);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAdmob.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the superclass call so its ad resources are released as
        // the activity ends.
        this.adViewFacebook.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour, which finishes the splash screen.
        super.onBackPressed();
    }
}
