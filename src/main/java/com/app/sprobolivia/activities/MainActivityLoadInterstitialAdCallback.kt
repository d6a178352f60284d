/*
 * Keeps MainActivity's interstitialAd field matched to the latest load result: the loaded ad on
 * success, null on failure.
 */
package com.app.sprobolivia.activities

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class MainActivityLoadInterstitialAdCallback(private val activity: MainActivity): InterstitialAdLoadCallback() {

    /**
     * Setting null also drops any ad kept from an earlier load, so a failed reload leaves no old
     * ad behind.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        activity.interstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        this.activity.interstitialAd = interstitialAd
    }

}
