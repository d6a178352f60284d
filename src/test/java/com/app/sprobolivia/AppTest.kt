/*
 * End-to-end Robolectric tests of the splash and schedule screens. Each test serves a temporary
 * folder on the local server, so the app's network and picture loads answer from files. radio()
 * builds the radio JSON. today() and from() build the programmes, with times relative to now, so
 * the on-air row comes out the same at any hour. Ads come from the stub SDK, whose loads all fail.
 */
package com.app.sprobolivia

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.sprobolivia.Remote.RadioModel
import com.app.sprobolivia.Remote.RadioViewModel
import com.app.sprobolivia.activities.MainActivity
import com.app.sprobolivia.activities.MainActivityLoadInterstitialAdCallback
import com.app.sprobolivia.programa.ProgramaAdapter
import com.app.sprobolivia.programa.ProgramaModel
import com.app.sprobolivia.utilities.Keys
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * Builds radio 205's JSON with one Monday slot; colour and splash go in unescaped, so their
     * values must not hold quotes.
     */
    private fun radio(colour: String, splash: String) =
        """{"radio_splash_color":"$colour","radio_splash":"$splash","radio_programas":[{"prog_horario_lu":"06:00 - 10:00"}]}"""

    /**
     * Advances the paused main looper's clock by whole seconds, running whatever falls due.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Starts MainActivity straight from an intent, skipping the splash and its request.
     */
    private fun open(vararg progs: ProgramaModel): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(Keys.DATA_RADIO, RadioModel(radio_programas = arrayListOf(*progs)))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** A programme whose time is time on today's weekday and "otro día" on the others. */
    private fun today(time: String, foto: String? = null): ProgramaModel {
        // DayOfWeek numbers Monday 1 to Sunday 7, so value - 1 lines up with onAir's tipo 0 to 6.
        val d = List(7) { if (it == LocalDate.now().dayOfWeek.value - 1) time else "otro día" }
        return ProgramaModel(foto, d[0], d[1], d[2], d[3], d[4], d[5], d[6])
    }

    /**
     * %tR formats a time as HH:mm, so from(60, 120) at 14:05 gives "15:05 - 16:05", and negative
     * offsets can wrap past midnight.
     */
    private fun from(start: Long, end: Long) = "%tR - %tR".format(LocalTime.now().plusMinutes(start), LocalTime.now().plusMinutes(end))

    @Test
    fun stillSplashShowsThenOpensMainWithTheRadio() = served(radioFolder(radio("#FF0000", "img/splash.png"))) {
        val splash = launchApp()
        assertTrue(runUntil { splash.binding.imageFondoSplash.drawable != null })
        assertEquals(Color.RED, (splash.binding.RelativeLayout1.background as ColorDrawable).color)
        // Right after the picture arrives, the countdown has only just started, so the splash must
        // still be open.
        assertFalse(splash.binding.imageFondoSplash.drawable is GifDrawable || splash.isFinishing)
        idle(3)
        assertTrue(splash.isFinishing)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The schedule survives serialization into the started activity's extra.
        assertEquals("06:00 - 10:00", (intent.getSerializableExtra(Keys.DATA_RADIO) as RadioModel).radio_programas!![0].prog_horario_lu)
    }

    @Test
    fun gifSplashAnimates() = served(radioFolder(radio("#FF0000", "img/splash.gif"))) {
        val splash = launchApp()
        assertTrue(runUntil { splash.binding.imageFondoSplash.drawable != null })
        // Robolectric's window stays GONE; as a shown window would, let the started GIF run.
        val gif = splash.binding.imageFondoSplash.drawable as GifDrawable
        gif.setVisible(true, false)
        assertTrue(gif.frameCount > 1 && gif.isRunning)
    }

    @Test
    fun noRadioOrNoServerToastsAndCloses() {
        // The first run serves a folder without api/radio/205, so the server answers 404. The
        // second run has no server at all, so the connection fails. Both runs must show the same
        // toast and close without opening MainActivity.
        served(radioFolder(null)) { assertClosesWithToast() }
        assertClosesWithToast()
    }

    private fun assertClosesWithToast() {
        // Toasts from the earlier run would otherwise be read as this run's.
        ShadowToast.reset()
        val splash = launchApp()
        assertTrue(runUntil { splash.isFinishing })
        assertEquals("No se pudo cargar la radio", ShadowToast.getTextOfLatestToast())
        // Five seconds outlasts the countdown, so a late start of MainActivity would be caught
        // here.
        idle(5)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun nullEmptyAndShortSplashNames() {
        // Each pair blanks one field as "null" and the other as empty. Neither case paints the
        // background or loads a picture, and without a picture the splash must stay open.
        for ((colour, name) in listOf("null" to "", "" to "null")) served(radioFolder(radio(colour, name))) {
            val splash = launchApp()
            val viewModel = ViewModelProvider(splash).get(RadioViewModel::class.java)
            // Waits on the data itself, since no picture ever comes.
            assertTrue(runUntil { viewModel.radioR.value != null })
            idle(5)
            // The Elvis operator folds both checks into one: the background and the picture must
            // both be null.
            assertNull(splash.binding.RelativeLayout1.background ?: splash.binding.imageFondoSplash.drawable)
            assertFalse(splash.isFinishing)
        }
        // A name of 4 characters or less loads as a still picture, whatever it ends in, and a bad
        // colour stops nothing.
        val folder = radioFolder(radio("rojo", "gif"))
        // The radio names the file "gif" at the folder's root, so the PNG is copied there under
        // that name.
        File(folder, "img/splash.png").copyTo(File(folder, "gif"))
        served(folder) { assertTrue(launchApp().let { s -> runUntil { s.binding.imageFondoSplash.drawable != null } }) }
    }

    @Test
    fun showsTodaysScheduleWithPhotosAndTheLiveRow() = served(radioFolder(null)) {
        // The second ends a minute before it starts, so it runs past midnight and is on air now.
        val main = open(today(from(60, 120), "img/p1.png"), today(from(-1, -2), "img/p2.png"))
        val rows = rows(main)
        // Rows keep list order and show today's time text as given.
        assertEquals(listOf(from(60, 120), from(-1, -2)), rows.map { it.text.toString() })
        // Only the programme that spans now gets the live background.
        assertEquals(listOf(false, true), rows.map { isLive(it) })
        // Glide loads the photos on its own threads, so the test waits for both rows' pictures.
        assertTrue(runUntil { rows.all { (it.parent as View).findViewById<ImageView>(R.id.imageItemTimeProg).drawable != null } })
        // Rebound with no photo, a row shows none.
        (rows[0].parent.parent as RecyclerView).swapAdapter(ProgramaAdapter(arrayListOf(ProgramaModel()), main, 0), false)
        assertNull((rows(main)[0].parent as View).findViewById<ImageView>(R.id.imageItemTimeProg).drawable)
    }

    @Test
    fun emptyOrIncompleteTimesLeaveNoLiveRow() {
        // One programme has an empty time and the other only a start like "14:05", which splits
        // into two parts. Neither is on air, so index stays -1.
        val main = open(today(""), today(from(-1, -2).substringBefore(" -")))
        assertEquals(-1, (main.findViewById<RecyclerView>(R.id.recyclerProgramas).adapter as ProgramaAdapter).index)
    }

    @Test
    fun tipoPicksTheWeekdayTime() {
        // An empty schedule is enough to host the views the adapter inflates.
        val main = open()
        // Tipos 0 to 6 must pick the matching weekday text, and tipo 7, past Domingo, an empty
        // one.
        val texts = (0..7).map { tipo ->
            val adapter = ProgramaAdapter(arrayListOf(ProgramaModel(null, "lu", "ma", "mi", "ju", "vi", "sa", "do")), main, tipo)
            val holder = adapter.onCreateViewHolder(main.findViewById(R.id.recyclerProgramas), 0)
            adapter.onBindViewHolder(holder, 0)
            holder.binding.textItemTimeProg.text.toString()
        }
        assertEquals(listOf("lu", "ma", "mi", "ju", "vi", "sa", "do", ""), texts)
    }

    @Test
    fun bannerHiddenOnFailureAndShownOnLoad() {
        val main = open()
        // The stub SDK fails every banner load at once, so the banner must be INVISIBLE when setup
        // returns.
        assertEquals(View.INVISIBLE, main.adView!!.visibility)
        // The stub never loads an ad, so success is driven by calling the listener directly.
        main.adView!!.adListener!!.onAdLoaded()
        assertEquals(View.VISIBLE, main.adView!!.visibility)
    }

    @Test
    fun interstitialKeptOnLoadAndClearedOnFailure() {
        val main = open()
        // The stub's load already failed during setup, so no interstitial is held. The callback is
        // then fed a loaded ad and a failure directly.
        assertNull(main.interstitialAd)
        // InterstitialAd is abstract in the stub, so an empty subclass serves as the loaded ad.
        val ad = object : InterstitialAd() {}
        val callback = MainActivityLoadInterstitialAdCallback(main)
        callback.onAdLoaded(ad)
        assertSame(ad, main.interstitialAd)
        callback.onAdFailedToLoad(LoadAdError(3, "No fill"))
        assertNull(main.interstitialAd)
    }
}
