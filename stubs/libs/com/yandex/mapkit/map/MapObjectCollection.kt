// Stand-in for Yandex MapKit's MapObjectCollection and PlacemarkMapObject: keeps the placemarks added to a map.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

class PlacemarkMapObject(val geometry: Point, val icon: ImageProvider, val style: IconStyle) : MapObject()

class MapObjectCollection internal constructor() {
    val placemarks = mutableListOf<PlacemarkMapObject>()

    fun addPlacemark(point: Point, image: ImageProvider, style: IconStyle): PlacemarkMapObject =
        PlacemarkMapObject(point, image, style).also { placemarks.add(it) }

    fun clear() = placemarks.clear()
}
