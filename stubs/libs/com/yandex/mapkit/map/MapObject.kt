// Stand-in for Yandex MapKit's MapObject and MapObjectTapListener: an object on the map keeps the listeners of its taps.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

open class MapObject {
    val tapListeners = mutableListOf<MapObjectTapListener>()

    fun addTapListener(listener: MapObjectTapListener) {
        tapListeners.add(listener)
    }
}
