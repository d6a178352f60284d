/*
 * Glide target for GIF splashes. The parent shows the drawable and starts the countdown, and then
 * start() sets it animating, which Glide leaves to the caller for a custom target.
 */
package com.app.sprobolivia.programa

import android.widget.ImageView
import com.app.sprobolivia.Remote.RadioModel
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.transition.Transition

/**
 * Shows the splash GIF, animating, then starts the splash's countdown to MainActivity.
 */
class ActivitySplashGifTarget(observer: ActivitySplashRadioObserver, model: RadioModel, imageView: ImageView):
    ActivitySplashImageTarget<GifDrawable>(observer, model, imageView) {

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        super.onResourceReady(resource, transition)
        resource.start()
    }
}
