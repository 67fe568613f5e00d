// Stand-in for Yandex MapKit's MapKit: takes the host's start and stop; with no map drawn there is nothing to run.
package com.yandex.mapkit

class MapKit internal constructor() {

    fun onStart() {
    }

    fun onStop() {
    }
}
