/*
 * Keeps ActivitySplash's interstitialAd field matched to the latest load result: the loaded ad on
 * success, null on failure.
 */
package com.app.sprobolivia.programa

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class ActivitySplashLoadInterstitialAdCallback(private val splash: ActivitySplash): InterstitialAdLoadCallback() {

    /**
     * Setting null also drops any ad kept from an earlier load.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        splash.interstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        this.splash.interstitialAd = interstitialAd
    }

}
