/*
 * Robolectric tests for ApplicationClass's ad-gated navigation, as the assertions show it: goTo
 * shows a loaded interstitial and then starts the intent, starts it directly when no ad is ready,
 * and keeps a reserve ad. Loads in the stub InterstitialAd finish only when completeLoads idles
 * the main looper, and opened() reads back each started intent.
 */
package com.telvobex.live.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {

    ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    Intent page = new Intent("page");

    /**
     * Pops the next intent the activity started, or null if there is none, so each call consumes
     * one entry.
     */
    Intent opened() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Runs the posted stub load callbacks, because isLoaded stays false until then.
     */
    void completeLoads() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsAsTheApplication() {
        assertSame(app, app.applicationClass);
    }

    @Test
    public void goToShowsTheLoadedAdThenOpensThePage() {
        app.load_admob();
        completeLoads();
        // The ad is loaded, so goTo shows it, which clears its loaded flag, and the page still
        // starts.
        app.goTo(activity, page, true, true);
        assertFalse(app.admob_inter.isLoaded());
        assertSame(page, opened());
    }

    @Test
    public void goToWithNoAdReadyOpensThePageAndLoadsTheReserveAd() {
        app.load_admob();
        // The looper has not idled yet, so no ad is loaded, the page starts at once and a reserve
        // ad starts loading.
        app.goTo(activity, page, true, true);
        assertSame(page, opened());
        completeLoads();
        assertTrue(app.admob_inter_reserved.isLoaded());
        app.goTo(activity, page, true, true);
        // Drops the second goTo's intent so that the final assertSame checks only the third.
        opened();
        app.goTo(activity, page, true, true);
        assertFalse(app.admob_inter_reserved.isLoaded());
        assertSame(page, opened());
    }

    @Test
    public void goToWithoutTheFinalAdCreatesNoReserveAdAndWithoutAdsShowsNone() {
        app.load_admob();
        // A false last argument leaves admob_inter_reserved null.
        app.goTo(activity, page, true, false);
        assertSame(page, opened());
        assertNull(app.admob_inter_reserved);
        completeLoads();
        app.goTo(activity, page, false, false);
        assertSame(page, opened());
        app.goTo(activity, page, false, true);
        assertSame(page, opened());
        assertTrue(app.admob_inter.isLoaded());
    }

    @Test
    public void loadOnlyShowsAnAdWithoutOpeningAPage() {
        app.load_admob();
        app.load_reserve_ads();
        completeLoads();
        // The first call shows the main ad and the second shows the reserve ad, and neither starts
        // an activity.
        app.load_only();
        assertFalse(app.admob_inter.isLoaded());
        app.load_only();
        assertFalse(app.admob_inter_reserved.isLoaded());
        assertNull(opened());
        completeLoads();
        app.goTo(activity, page, true, false);
        assertSame(page, opened());
    }
}
