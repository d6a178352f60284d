package com.app.sprobolivia.programa

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class ActivitySplashLoadInterstitialAdCallback(private val splash: ActivitySplash): InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        splash.interstitialAd = null
    }

    override fun onAdLoaded(interstitialAds: InterstitialAd) {
        this.splash.interstitialAd = interstitialAds
    }

}
