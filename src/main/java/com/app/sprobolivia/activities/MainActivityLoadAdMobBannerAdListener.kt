/*
 * Shows MainActivity's banner view once an ad loads and hides it when loading fails; opening or
 * closing the ad changes nothing.
 */
package com.app.sprobolivia.activities

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class MainActivityLoadAdMobBannerAdListener(private val activity: MainActivity): AdListener() {

    /**
     * INVISIBLE keeps the banner's space in the layout, so nearby views do not shift.
     */
    override fun onAdFailedToLoad(error: LoadAdError) { activity.adView!!.visibility = android.view.View.INVISIBLE }
    override fun onAdLoaded() { activity.adView!!.visibility = android.view.View.VISIBLE }
    override fun onAdClosed() {}
    override fun onAdOpened() {}
}
