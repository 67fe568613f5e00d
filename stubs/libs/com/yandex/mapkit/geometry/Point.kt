// Stand-in for Yandex MapKit's Point: a latitude and longitude.
package com.yandex.mapkit.geometry

data class Point(val latitude: Double, val longitude: Double)
