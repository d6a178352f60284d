/*
 * Reacts to the radio data loaded for the splash by painting the background colour and choosing
 * how Glide loads the splash picture, still or animated, judged by the name's extension. Both
 * targets it builds call back into the splash to start the countdown once the picture is shown.
 * With no usable picture name, or a load that fails, no countdown is started from here, and the
 * test for blank names expects the splash to stay open.
 */
package com.app.sprobolivia.programa

import android.graphics.Color
import androidx.lifecycle.Observer
import com.app.sprobolivia.Remote.RadioModel
import com.app.sprobolivia.utilities.Keys
import com.bumptech.glide.Glide
import java.util.StringTokenizer

class ActivitySplashRadioObserver(val splash: ActivitySplash): Observer<RadioModel> {

    override fun onChanged(model: RadioModel) {

        // A null value, an empty string and the literal string "null" all leave the background
        // unchanged.
        if (!model.radio_splash_color.isNullOrEmpty()){
            if(model.radio_splash_color != "null") {
                // Color.parseColor throws IllegalArgumentException on a format it cannot read,
                // e.g. anything but "#RRGGBB", "#AARRGGBB" or a known color name.
                try { splash.binding.RelativeLayout1.setBackgroundColor(Color.parseColor(model.radio_splash_color)) } catch (e: IllegalArgumentException) {}
            }
        }

        if(!model.radio_splash.isNullOrEmpty()){
            if(model.radio_splash != "null"){
                val stringTokenizer = StringTokenizer(model.radio_splash,".")
                var extension = ""
                // Keeps the text after the last dot, e.g. "img/splash.gif" gives "gif". Names of 4
                // characters or less keep "" and load as a still image.
                if(model.radio_splash!!.length > 4){ while (stringTokenizer.hasMoreTokens()) { extension = stringTokenizer.nextToken() } }

                // The check is case-sensitive, so "SPLASH.GIF" takes the still-picture branch.
                if(extension=="gif"){
                    // asGif makes Glide decode an animated drawable for the gif target.
                    Glide.with(splash)
                        .asGif()
                        .load(Keys.SERVER + model.radio_splash)
                        .into(ActivitySplashGifTarget(this, model, splash.binding.imageFondoSplash))
                }
                else{
                    Glide.with(splash)
                        .load(Keys.SERVER + model.radio_splash)
                        .into(ActivitySplashImageTarget(this, model, splash.binding.imageFondoSplash))
                }
            }
        }


    }

}
