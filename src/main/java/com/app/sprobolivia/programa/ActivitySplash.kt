/*
 * Shows a splash screen, starts the Mobile Ads SDK and asks the view model for radio 205 each time
 * the screen starts. Observers are attached in onStart and removed in onStop, so results only
 * arrive while the screen is visible. A radio result goes to ActivitySplashRadioObserver. An error
 * logs, shows a toast and closes the splash. timeoutSplash waits three seconds, then opens
 * MainActivity with the radio in its extras and finishes the splash.
 */
package com.app.sprobolivia.programa

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.app.sprobolivia.Remote.RadioModel
import com.app.sprobolivia.Remote.RadioViewModel
import com.app.sprobolivia.activities.MainActivity
import com.app.sprobolivia.databinding.ActivitySplashBinding
import com.app.sprobolivia.utilities.Keys
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

class ActivitySplash: AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding

    /**
     * Set by ActivitySplashLoadInterstitialAdCallback: it holds the ad after a successful load and
     * null after a failure.
     */
    var interstitialAd: InterstitialAd? = null

    private val viewModel: RadioViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MobileAds.initialize(this) {}
    }

    override fun onStart() {
        super.onStart()
        initObservers()
        // This runs on every start, so coming back to this screen requests radio 205 again.
        viewModel.getRadio(205)
    }

    override fun onStop() {
        super.onStop()
        // onStart adds new observer objects each time, so without this step they would pile up
        // across stop and start cycles, and a stopped splash could still react.
        removeObserver()
    }



    /////////////////////////////////////////
    //////// OBSERVERS HTTP RESPONSE ///////
    ///////////////////////////////////////

    private fun initObservers() {
        viewModel.radioR.observe(this, ActivitySplashRadioObserver(this))

        viewModel.errorR.observe(this, {
            Log.e("ErrorRadio", it.toString() )
            Toast.makeText(this, "No se pudo cargar la radio", Toast.LENGTH_SHORT).show()
            // Any load error ends the splash with no retry.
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

    internal fun timeoutSplash(radioModel: RadioModel){

        // The countdown runs 3000 ms in total and ticks every 1500 ms. onTick is empty, so only
        // onFinish has an effect.
        object : CountDownTimer(3000, 1500) { // Set time for countdown duration in milliseconds
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                val intent = Intent(this@ActivitySplash, MainActivity::class.java)
                val bundle = Bundle()
                // putSerializable requires RadioModel to be Serializable.
                bundle.putSerializable(Keys.DATA_RADIO, radioModel)
                intent.putExtras(bundle)
                startActivity(intent)
                // Finishing takes the splash off the back stack, so Back from MainActivity does
                // not return here.
                finish()
            }
        }.start()
    }
}

private fun InterstitialAd.show(countDownTimer: CountDownTimer) {

}
