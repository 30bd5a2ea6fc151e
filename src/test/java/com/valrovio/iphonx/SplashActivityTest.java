/*
 * Robolectric tests that launch SplashActivity through its launcher intent and check its buttons,
 * the logo animation, the two-step logo tap, the link buttons, the share chooser, the banner and
 * back handling. JUnit makes a new instance for each test, so every test gets a fresh activity and
 * no earlier tap or registered link carries over. Ad and analytics effects show up only as
 * ShadowLog lines, which the stubs write for load calls and event names.
 */
package com.valrovio.iphonx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Store page of this app; the help button opens it, and the share text ends with it.
     */
    private static final String APP_LINK = "https://play.google.com/store/apps/details?id=com.valrovio.iphonx";

    private final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage("com.valrovio.iphonx");
    /**
     * setup() takes the activity through create, start and resume and makes its window visible,
     * which isShown and the touch dispatch below rely on.
     */
    private final SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

    /**
     * True when any line logged under the tag equals the message exactly; a message with extra
     * text does not match.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void launcherStartsSplashWithButtonsAndBanner() {
        // Resolving the launcher intent checks that the manifest sends the launcher to
        // SplashActivity.
        ResolveInfo info = activity.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        int[] ids = {R.id.iv_logo, R.id.ib_help, R.id.ib_other_apps, R.id.ib_share};
        int[] art = {R.drawable.logo, R.drawable.help, R.drawable.other_apps, R.drawable.share};
        for (int i = 0; i < ids.length; i++) {
            ImageButton button = activity.findViewById(ids[i]);
            assertTrue(button.isShown());
            assertEquals(art[i], shadowOf(button.getDrawable()).getCreatedFromResId());
        }
        assertTrue(((ViewGroup) activity.findViewById(R.id.adViewFacebook)).getChildAt(0).isShown());
    }

    @Test
    public void logoRotatesWithoutEnd() {
        Animation animation = activity.findViewById(R.id.iv_logo).getAnimation();
        assertTrue(animation instanceof RotateAnimation);
        assertEquals(Animation.INFINITE, animation.getRepeatCount());
    }

    @Test
    public void firstLogoTapStopsAnimationAndShowsInterstitial() {
        View logo = activity.findViewById(R.id.iv_logo);
        logo.performClick();
        assertNull(logo.getAnimation());
        // No activity may start on the first tap; the log lines show an interstitial load with the
        // placeholder unit id and an analytics event for its opening.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(logged("InterstitialAd", "loadAd YOUR_ADMOB_INTERSTITIAL_ID"));
        assertTrue(logged("FirebaseAnalytics", "admob_inter_opened"));
    }

    @Test
    public void laterLogoTapOpensMain() {
        View logo = activity.findViewById(R.id.iv_logo);
        logo.performClick();
        logo.performClick();
        // Only the second tap queues an intent, and it must target MainActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Building MainActivity from that intent checks that it can be created.
        Robolectric.buildActivity(MainActivity.class, started).setup();
    }

    @Test
    public void helpAndOtherAppsOpenTheirLinkOrToastAnError() {
        int[] buttons = {R.id.ib_help, R.id.ib_other_apps};
        String[] links = {APP_LINK, "https://play.google.com/store/apps/developer?id=Valrovio"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Robolectric's package manager resolves nothing for an unregistered VIEW intent, so
            // the click must start nothing and show the long toast.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

            // Registering this exact link makes the next click start the VIEW intent; when i is 1,
            // only the help link is registered yet, so the first click still fails.
            shadowOf(activity.getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(links[i])), new ResolveInfo());
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(links[i], started.getDataString());
        }
    }

    @Test
    public void shareOpensChooserWithAppText() {
        activity.findViewById(R.id.ib_share).performClick();
        // The chooser wraps the plain-text send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Try Iphonx: " + APP_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerIsLoadedAndItsTapIsLogged() {
        View banner = ((ViewGroup) activity.findViewById(R.id.adViewFacebook)).getChildAt(0);
        assertTrue(logged("AdView", "loadAd YOUR_FACEBOOK_BANNER_PLACEMENT_ID"));
        float density = activity.getResources().getDisplayMetrics().density;
        // The stub sizes the banner in dp, so at density 2 it would be 640 by 100 pixels.
        assertEquals(Math.round(320 * density), banner.getWidth());
        assertEquals(Math.round(50 * density), banner.getHeight());
        // View needs a full down-up pair inside its bounds, here at (1, 1), to treat the touch as
        // a click.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // View posts performClick to the main looper on ACTION_UP, so the looper must run before
        // the stub calls onAdClicked and the event gets logged.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("FirebaseAnalytics", "fb_banner_clicked"));
    }

    @Test
    public void backLeavesSplash() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
