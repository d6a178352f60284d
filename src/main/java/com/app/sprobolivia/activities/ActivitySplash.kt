package com.app.sprobolivia.activities

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.app.sprobolivia.R
import com.app.sprobolivia.Remote.RadioViewModel
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

class ActivitySplash: AppCompatActivity() {

    var interstitialAd: InterstitialAd? = null

    private val viewModel: RadioViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Starts the ads SDK on each creation. The empty callback means nothing waits for
        // initialization to finish.
        MobileAds.initialize(this) {}
    }

    override fun onStart() {
        super.onStart()
        // Observers are added here and removed in onStop, so a restart never registers them twice.
        initObservers()
        // Requested after the observers exist, so the result has a listener.
        viewModel.getRadio(205)
    }

    override fun onStop() {
        super.onStop()
        removeObserver()
    }



    /////////////////////////////////////////
    //////// OBSERVERS HTTP RESPONSE ///////
    ///////////////////////////////////////

    private fun initObservers() {
        viewModel.radioR.observe(this, ActivitySplashInitObservers(this))

        // Any error shows a short toast and closes the splash.
        viewModel.errorR.observe(this, {
            Toast.makeText(this, "No se pudo cargar la radio", Toast.LENGTH_SHORT).show()
            finish()
        })
    }

    private fun removeObserver() {
        viewModel.radioR.removeObservers(this)

        viewModel.errorR.removeObservers(this)
    }



    /////////////////////////////////////////
    //////// ADMOB INTERSTITIAL ////////////
    ///////////////////////////////////////

    private fun loadInterstitialAd() {
        Log.d("INFO", "AdMob Interstitial is Disabled")
    }

}
