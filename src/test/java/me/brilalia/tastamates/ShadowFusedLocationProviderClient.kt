package me.brilalia.tastamates

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's part of the fused location provider (Google Play services, which Robolectric has
 * not): the last known location is the one the test sets, or none.
 */
@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationProviderClient {

    @Implementation
    fun getLastLocation(): Task<Location?> = Tasks.forResult(location)

    companion object {
        var location: Location? = null
    }
}
