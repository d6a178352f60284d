package com.app.sprobolivia.programa

import android.os.CountDownTimer
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Visible only within this file. Its body does nothing with the timer.
 */
private fun InterstitialAd.show(countDownTimer: CountDownTimer) {

}
