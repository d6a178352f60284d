/*
 * Holds the splash layout's root and its picture view, found once at construction so every caller
 * reuses the same references.
 */
package com.app.sprobolivia.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.app.sprobolivia.R

/** View binding over layout/activity_splash, written by hand: no generator runs here. */
class ActivitySplashBinding(val root: RelativeLayout) {

    /**
     * Same object as root, under the layout's id name, which the observer paints with the radio's
     * colour.
     */
    val RelativeLayout1: RelativeLayout = root

    val imageFondoSplash: ImageView = root.findViewById(R.id.imageFondoSplash)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false) as RelativeLayout)
    }
}
