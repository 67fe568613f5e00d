// Stand-in for Yandex MapKit's Map: keeps its camera position and its map objects; draws nothing.
package com.yandex.mapkit.map

class Map internal constructor() {
    val mapObjects = MapObjectCollection()

    var cameraPosition: CameraPosition? = null
        private set

    fun move(cameraPosition: CameraPosition) {
        this.cameraPosition = cameraPosition
    }
}
