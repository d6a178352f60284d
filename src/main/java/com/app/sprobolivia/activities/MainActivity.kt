/*
 * Shows the radio's programmes for today and loads the banner and interstitial ads. onCreate reads
 * the RadioModel from its intent and turns the clock into a weekday index and a minute of the day.
 * It gives the adapter the position of the first programme on air, then starts both ad loads.
 */
package com.app.sprobolivia.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.sprobolivia.R
import com.app.sprobolivia.Remote.RadioModel
import com.app.sprobolivia.programa.ProgramaAdapter
import com.app.sprobolivia.utilities.Keys
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Calendar

class MainActivity: AppCompatActivity() {

    var adView: AdView? = null

    var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The intent must carry a RadioModel under Keys.DATA_RADIO; otherwise this cast throws.
        val radio = intent.getSerializableExtra(Keys.DATA_RADIO) as RadioModel
        val progs = radio.radio_programas ?: ArrayList()
        val now = Calendar.getInstance()
        // Calendar counts Sunday as 1; tipo counts Lunes as 0 through Domingo as 6.
        val tipo = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7
        val adapter = ProgramaAdapter(progs, this, tipo)
        // At 11:30 the minute is 690, outside a 06:00 - 10:00 slot, so with nothing else on air
        // index is -1.
        adapter.index = progs.indexOfFirst { it.onAir(tipo, now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) }
        findViewById<RecyclerView>(R.id.recyclerProgramas).adapter = adapter

        adView = findViewById(R.id.adView)
        adView!!.adListener = MainActivityLoadAdMobBannerAdListener(this)
        adView!!.loadAd(AdRequest.Builder().build())
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), AdRequest.Builder().build(),
            MainActivityLoadInterstitialAdCallback(this))
    }
}
