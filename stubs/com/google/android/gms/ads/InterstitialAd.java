// Plain stand-in for the Google Mobile Ads SDK: no network, no ads.
// A load completes later on the main looper; show closes the ad at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    AdListener adListener;
    boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // The load succeeds only once the main looper runs, and no onAdLoaded callback fires,
        // unlike the SDK, which reports loads to the listener.
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // Closes at once, even when nothing was loaded, unlike the SDK, where show opens a
        // full-screen ad.
        adListener.onAdClosed();
    }
}
