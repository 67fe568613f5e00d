package me.brilalia.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import me.brilalia.SingleActivity
import me.brilalia.backend.BackendServer
import me.brilalia.di.API_PROPERTY
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its host would: the backend stand-in first, the app pointed at it, then the
 * real App from the manifest and SingleActivity. Prints the texts of the first screen and saves
 * a picture of it as target/start.png. Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class Start {

    @Test
    fun start() {
        val server = BackendServer()
        System.setProperty(API_PROPERTY, server.start())
        try {
            val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            println("The first screen shows:")
            texts(root).forEach { println("  $it") }
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            val file = File("target/start.png").absoluteFile
            file.parentFile.mkdirs()
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Its picture: $file")
        } finally {
            stopKoin()
            server.stop()
            System.clearProperty(API_PROPERTY)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
