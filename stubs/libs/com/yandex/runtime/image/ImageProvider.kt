// Stand-in for Yandex MapKit's ImageProvider: gives a placemark's bitmap, from a bitmap or decoded from a resource.
package com.yandex.runtime.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

class ImageProvider private constructor(private val load: () -> Bitmap?) {
    val image: Bitmap?
        get() = load()

    companion object {
        fun fromBitmap(bitmap: Bitmap) = ImageProvider { bitmap }

        fun fromResource(context: Context, resourceId: Int) =
            ImageProvider { BitmapFactory.decodeResource(context.resources, resourceId) }
    }
}
