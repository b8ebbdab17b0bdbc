// Stand-in for the Google Mobile Ads SDK's InterstitialAd: it reaches no ad network, it logs the load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "load asked for");
    }
}
