// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
// There is no ad network here: initialization completes at once and every load ends in no fill.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

object MobileAds {
    fun initialize(context: Context, listener: () -> Unit) = listener()
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(code: Int, message: String)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdClosed() {}
    open fun onAdOpened() {}
}

class AdView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    var adListener: AdListener? = null

    /**
     * Calls the listener before loadAd returns, whereas the SDK loads asynchronously and reports
     * later.
     */
    fun loadAd(request: AdRequest) { adListener?.onAdFailedToLoad(LoadAdError(3, "No fill")) }
}
