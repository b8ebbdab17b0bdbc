/*
 * Creates an interstitial ad object each time the activity is created and keeps it in a static
 * field.
 */
package com.jalnodex.wallpapers.freehdimages.pineapplecute.photo.bestpicture;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

    /**
     * Code can read this field without holding the activity; each onCreate replaces it.
     */
    public static InterstitialAd mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitial = new InterstitialAd(this);
    }
}
