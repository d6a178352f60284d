/*
 * Glide hands the decoded splash picture to this target, which puts it on the splash view and only
 * then starts the countdown. A failed load reaches neither step.
 */
package com.app.sprobolivia.programa

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.app.sprobolivia.Remote.RadioModel
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows the splash picture, then starts the splash's countdown to MainActivity.
 */
open class ActivitySplashImageTarget<T: Drawable>(private val observer: ActivitySplashRadioObserver, private val model: RadioModel,
                                                  private val imageView: ImageView): CustomTarget<T>() {

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        imageView.setImageDrawable(resource)
        observer.splash.timeoutSplash(model)
    }

    /**
     * After clearing, Glide may reuse the old bitmap, so the view must stop drawing it.
     */
    override fun onLoadCleared(placeholder: Drawable?) { imageView.setImageDrawable(placeholder) }
}
