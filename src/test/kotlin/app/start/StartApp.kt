/*
 * Before the walk starts, connectivity is made to report an internet-capable network. At each step
 * the activity is built from the current intent, the looper clock is moved forward and the screen
 * is saved. The walk then follows the intent that activity started, and stops when there is none
 * or after four steps.
 */
package app.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import testutil.AppTestRunner
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android does: Robolectric creates the Application named in the manifest, then
 * this opens the manifest's launcher activity, lets the main looper run (the splash takes about
 * 15 s) and follows each activity the app starts. Every screen reached is written as a PNG into
 * target/screens/. Run with `mvn -B test -Dtest=StartApp` (it is not one of the tests).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The device is online, so the splash fetches its settings rather than asking for a connection.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // A shadow NetworkCapabilities with the internet capability, attached to the active
        // network, is what makes connectivity checks see the device as online.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // The package manager resolves the manifest's launcher activity into the first intent.
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val screens = File("target/screens").apply { mkdirs() }
        // At most a few hand-overs: the launcher, then the screens it starts.
        repeat(4) { step ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // The activity is built with the intent it was started with, so any extras the
            // previous screen passed reach it.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // idleFor moves the looper clock 20 seconds, past the splash's delay, so its delayed
            // posts run before the screen is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            write(activity, File(screens, "${step + 1}-${type.simpleName}.png"))
            // nextStartedActivity takes the intent this screen started; when there is none, return
            // ends start() early.
            intent = shadowOf(activity).nextStartedActivity ?: return
        }
    }

    private fun write(activity: Activity, file: File) {
        val view = activity.window.decorView
        // Bitmap.createBitmap throws for a width or height of zero, so a view not yet laid out is
        // drawn into a 1×1 bitmap instead.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; use closes the file stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
