/*
 * Runs the app once against a data folder and prints what each screen shows. It prints the splash
 * background and picture type, and then either the closing toast or MainActivity's rows, with the
 * live one marked, and the banner state. The folder comes from the data system property, else
 * stubs/data.
 */
package com.app.sprobolivia

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.app.sprobolivia.activities.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app's start (README): prints what each screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() = served(File(System.getProperty("data") ?: "stubs/data")) {
        val splash = launchApp()
        runUntil { splash.binding.imageFondoSplash.drawable != null || splash.isFinishing }
        // ARGB as eight hex digits, e.g. red prints #FFFF0000; a background that is not a
        // ColorDrawable prints null.
        val background = (splash.binding.RelativeLayout1.background as? ColorDrawable)?.let { "#%08X".format(it.color) }
        println("Splash: background $background, picture ${splash.binding.imageFondoSplash.drawable?.javaClass?.simpleName}")
        runUntil { splash.isFinishing }
        // No started activity means the splash gave up, so only its toast is printed.
        val intent = shadowOf(splash).nextStartedActivity ?: return@served println("Splash closed: toast ${ShadowToast.getTextOfLatestToast()}")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        rows(main).forEachIndexed { i, row -> println("Row $i: ${row.text}${if (isLive(row)) "  (live)" else ""}") }
        println("Banner: ${if (main.adView!!.visibility == View.VISIBLE) "visible" else "hidden"}")
    }
}
