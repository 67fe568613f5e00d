// Stand-in for Yandex MapKit's MapView: a plain view that shows nothing and holds its Map.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mapkit.map.Map

class MapView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val map = Map()

    fun onStart() {
    }

    fun onStop() {
    }
}
