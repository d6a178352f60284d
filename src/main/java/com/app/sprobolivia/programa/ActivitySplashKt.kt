package com.app.sprobolivia.programa

import android.os.CountDownTimer
import com.google.android.gms.ads.interstitial.InterstitialAd

private fun InterstitialAd.show(countDownTimer: CountDownTimer) {

}
