// Stand-in for Yandex MapKit's MapObjectCollection and PlacemarkMapObject: keeps the placemarks added to a map,
// its own and those of the collections added to it.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

class PlacemarkMapObject(val geometry: Point, val icon: ImageProvider, val style: IconStyle) : MapObject()

class MapObjectCollection internal constructor() {
    private val ownPlacemarks = mutableListOf<PlacemarkMapObject>()
    private val collections = mutableListOf<MapObjectCollection>()

    val placemarks: List<PlacemarkMapObject>
        get() = ownPlacemarks + collections.flatMap { it.placemarks }

    fun addPlacemark(point: Point, image: ImageProvider, style: IconStyle): PlacemarkMapObject =
        PlacemarkMapObject(point, image, style).also { ownPlacemarks.add(it) }

    fun addCollection(): MapObjectCollection = MapObjectCollection().also { collections.add(it) }

    fun clear() {
        ownPlacemarks.clear()
        collections.clear()
    }
}
