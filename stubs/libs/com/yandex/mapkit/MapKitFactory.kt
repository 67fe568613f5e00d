// Stand-in for Yandex MapKit's MapKitFactory: keeps the API key and the one MapKit of the process.
package com.yandex.mapkit

import android.content.Context

object MapKitFactory {
    private var apiKey: String? = null
    private lateinit var mapKit: MapKit

    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    fun initialize(context: Context) {
        if (!::mapKit.isInitialized) mapKit = MapKit()
    }

    fun getInstance(): MapKit = mapKit
}
