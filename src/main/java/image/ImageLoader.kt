package image

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

/**
 * Shows a picture from a URL (fetched off the main thread) or from a drawable.
 */
object ImageLoader {
    private val executor = Executors.newFixedThreadPool(2)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun load(context: Context, view: ImageView, url: String) {
        view.tag = url
        executor.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            // A recycled row may have been given another URL meanwhile.
            if (bitmap != null) mainHandler.post { if (view.tag == url) view.setImageBitmap(bitmap) }
        }
    }

    fun load(context: Context, view: ImageView, drawableRes: Int) {
        view.setImageDrawable(context.getDrawable(drawableRes))
    }
}
