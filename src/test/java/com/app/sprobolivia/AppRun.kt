/*
 * Helpers shared by the Robolectric tests. A file server listens on Keys.SERVER's port and serves
 * a throwaway folder of pictures and radio JSON. The tests launch the app, advance the main looper
 * until a condition holds, and read the schedule rows that MainActivity lays out.
 */
package com.app.sprobolivia

import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sprobolivia.activities.MainActivity
import com.app.sprobolivia.programa.ActivitySplash
import com.app.sprobolivia.utilities.Keys
import java.io.File
import java.net.URI
import java.nio.file.Files
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.RadioServer

fun served(folder: File, block: () -> Unit) {
    val server = RadioServer.start(URI(Keys.SERVER).port, folder)
    // stop(0) ends the server at once, even when block fails, so the port is free for the next
    // test.
    try { block() } finally { server.stop(0) }
}

/** A server folder with the sample pictures and, when json is given, radio 205. */
fun radioFolder(json: String?): File {
    val dir = Files.createTempDirectory("radio").toFile()
    File("stubs/data/img").copyRecursively(File(dir, "img"))
    json?.let { File(dir, "api/radio").mkdirs(); File(dir, "api/radio/205").writeText(it) }
    return dir
}

/** Runs the main looper, its clock going on 100 ms a step, until done() holds or 20 s pass. */
fun runUntil(done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        // idleFor moves Robolectric's clock and runs due work such as the splash countdown, and
        // the sleep leaves real time for the server and Glide's threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    return done()
}

/** Starts the manifest's launcher activity. */
fun launchApp(): ActivitySplash {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(ActivitySplash::class.java), intent).setup().get()
}

fun rows(main: MainActivity): List<TextView> {
    val recycler = main.findViewById<RecyclerView>(R.id.recyclerProgramas)
    recycler.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
    // So that the rows exist before they are read, the list is measured and laid out at a fixed
    // 480 by 800 size.
    recycler.layout(0, 0, 480, 800)
    return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById(R.id.textItemTimeProg) }
}

fun isLive(row: TextView) = shadowOf(row.background).createdFromResId == R.drawable.background_timeline_vivo
