/*
 * Routes screen changes through interstitial ads held by the application object. goTo stores the
 * target activity and intent, then shows whichever of two interstitials is loaded, and that ad's
 * close listener starts the stored intent, so navigation waits until the ad is dismissed. When no
 * ad is ready, navigation happens at once. The shared loadonly flag tells both listeners whether
 * to navigate. load_admob must run before goTo or load_only.
 */
package com.telvobex.live.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ApplicationClass extends Application {

    /**
     * Both ads use the same unit id; the reserve stays null until load_reserve_ads runs.
     */
    InterstitialAd admob_inter, admob_inter_reserved;
    ApplicationClass applicationClass;
    Activity activity;
    Intent targetIntent;
    /**
     * Each goTo call resets loadonly to false, undoing a prior load_only.
     */
    boolean showAds, showFinalAd, loadonly;

    void goTo(Activity activity, Intent targetIntent,
              boolean showAds, boolean showFinalAd) {

        this.activity = activity;
        this.targetIntent = targetIntent;

        this.showAds = showAds;
        this.showFinalAd = showFinalAd;
        loadonly = false;

        // With showFinalAd false the next branch behaves the same, except it never loads a reserve
        // ad.
        if (showAds && showFinalAd) {
            if (admob_inter.isLoaded()) {
                admob_inter.show();

            } else if (admob_inter_reserved != null && admob_inter_reserved.isLoaded()) {
                admob_inter_reserved.show();

            } else {
                // No ad will close to trigger navigation, so the intent starts here directly.
                activity.startActivity(targetIntent);
                // Builds a new reserve ad on each call, replacing any earlier one.
                load_reserve_ads();
            }

        } else if (showAds && !showFinalAd) {
            if (admob_inter.isLoaded()) {
                admob_inter.show();

            } else if (admob_inter_reserved != null && admob_inter_reserved.isLoaded()) {
                admob_inter_reserved.show();

            } else {
                activity.startActivity(targetIntent);
            }

        } else if (!showAds) {
            activity.startActivity(targetIntent);

        }

    }

    void load_admob() {

        admob_inter = new InterstitialAd(this);
        admob_inter.setAdUnitId(getResources().getString(R.string.inter_id));
        admob_inter.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Starts the next load on close so a later call has an ad ready, and opens the
                // page unless load_only showed the ad.
                admob_inter.loadAd(new AdRequest.Builder().build());
                if (!loadonly) {
                    activity.startActivity(targetIntent);
                }
            }
        });
        // isLoaded stays false until this request finishes, so goTo calls made before then
        // navigate without an ad.
        admob_inter.loadAd(new AdRequest.Builder().build());
    }

    void load_only() {
        // Keeps the ads' close listeners from navigating, so the ad is shown without a page
        // change.
        loadonly = true;
        // If neither ad is loaded nothing is shown, yet loadonly stays true until the next goTo.
        if (admob_inter.isLoaded()) {
            admob_inter.show();

        } else if (admob_inter_reserved != null && admob_inter_reserved.isLoaded()) {
            admob_inter_reserved.show();

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationClass = this;
        Log.d("Loading", "Started");
    }

    void load_reserve_ads() {
        admob_inter_reserved = new InterstitialAd(this);
        admob_inter_reserved.setAdUnitId(getResources().getString(R.string.inter_id));
        admob_inter_reserved.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                admob_inter_reserved.loadAd(new AdRequest.Builder().build());
                if (!loadonly) {
                    activity.startActivity(targetIntent);
                }
            }
        });
        admob_inter_reserved.loadAd(new AdRequest.Builder().build());
    }
}
