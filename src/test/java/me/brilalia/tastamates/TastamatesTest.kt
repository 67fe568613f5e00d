/*
 * Opens the parcel-locker service from the ServicesTest menu, with the device location replaced by
 * ShadowFusedLocationProviderClient. Its static location is set by each test and cleared by
 * forgetLocation after it. The list and the map are child fragments of TastamatesMainFragment,
 * shown in a ViewPager; the list and map getters find each one by type. One test grants location
 * so that the list shows distances and a tapped locker opens the map tab with its card. The other
 * test denies the runtime request and expects the lockers without distances.
 */
package me.brilalia.tastamates

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import me.brilalia.R
import me.brilalia.meeting.ServicesTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Parcel lockers from the services menu: the list by distance from the user's location, and the map. */
@Config(shadows = [ShadowFusedLocationProviderClient::class])
class TastamatesTest : ServicesTest() {

    /**
     * Coarse and fine location, in this order. The refused test expects exactly these two to be
     * requested.
     */
    private val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * single throws if there is no fragment of that type or more than one. These getters query
     * again on every use, so they follow the current screen.
     */
    private val list get() = screen()!!.childFragmentManager.fragments.filterIsInstance<TastamatesListFragment>().single().requireView()
    private val map get() = screen()!!.childFragmentManager.fragments.filterIsInstance<TastamatesMapFragment>().single().requireView()

    /**
     * The count comes from the adapter rather than from the laid-out children, so every locker is
     * read. Each row is a list of its texts.
     */
    private fun rows() = list.findViewById<RecyclerView>(R.id.tastamatesRecyclerView).let { recycler ->
        (0 until recycler.adapter!!.itemCount).map { row(recycler, it) }
    }

    @After
    fun forgetLocation() {
        // The location lives in a companion object and would otherwise carry over into the next
        // test in the same JVM.
        ShadowFusedLocationProviderClient.location = null
    }

    private fun openLockers() {
        signIn()
        openService("Parcel lockers")
        // The service lists three lockers, and this wait holds until all of them are there.
        waitUntil("the lockers") { screen() is TastamatesMainFragment && rows().size == 3 }
    }

    @Test
    fun lockersByDistanceFromTheUserAndOnTheMap() {
        // The permissions are granted before the screen opens, so the app can read the location
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        // This point is the user's position. It later appears as the fourth placemark on the map.
        ShadowFusedLocationProviderClient.location = Location("fused").apply { latitude = 51.13; longitude = 71.43 }
        openLockers()
        assertEquals(listOf("Список", "Карта"), (0..1).map { view<TabLayout>(R.id.tabs).getTabAt(it)!!.text.toString() })
        waitUntil("the distances") { rows().all { it.any { text -> text.startsWith("Расстояние") } } }
        // Rows are ordered by distance: 0.2, 1.9 and 7.2 km. Texts inside each row are sorted on
        // both sides, so only their set is compared and not their layout order.
        assertEquals(
            listOf(
                listOf("TM-0101", "ТРЦ Керуен", "ул. Достык, 9", "1 этаж, у входа", "Расстояние: 0.2 km"),
                listOf("TM-0102", "ТРЦ Хан Шатыр", "пр. Туран, 37", "У паркинга", "Расстояние: 1.9 km"),
                listOf("TM-0103", "ЖД вокзал", "пр. Тауелсиздик, 1", "Главный вход", "Расстояние: 7.2 km"),
            ).map { it.sorted() },
            rows().map { it.sorted() },
        )

        row(list.findViewById(R.id.tastamatesRecyclerView), 1)
        tapItem("TM-0102")
        // Pager item 1 is the map tab. The info card shows the tapped locker.
        waitUntil("the map with the locker's card") { view<ViewPager>(R.id.pager).currentItem == 1 && map.findViewById<View>(R.id.infoLayout).isShown }
        assertEquals("TM-0102", map.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("Расстояние: 1.9 km", map.findViewById<TextView>(R.id.distanceTextView).text.toString())
        val mapView = map.findViewById<MapView>(R.id.mapView)
        // The camera is centred on TM-0102's point.
        assertEquals(Point(51.1325, 71.4036), mapView.map.cameraPosition!!.target)
        val placemarks = mapView.map.mapObjects.placemarks
        assertEquals(
            setOf(Point(51.128, 71.4305), Point(51.1325, 71.4036), Point(51.1936, 71.4094), Point(51.13, 71.43)),
            placemarks.map { it.geometry }.toSet(),
        )
        // The set above ignores duplicates, so the count of four makes sure no point is drawn
        // twice.
        assertEquals("each locker and the user once", 4, placemarks.size)

        map.findViewById<View>(R.id.closeButton).performClick()
        assertFalse(map.findViewById<View>(R.id.infoLayout).isShown)
        // A map tap cannot be simulated, so the station placemark's tap listener is called
        // directly. Returning true means the tap was handled. idle then lets the card update.
        val station = placemarks.last { it.geometry == Point(51.1936, 71.4094) }
        assertTrue(station.tapListeners.single().onMapObjectTap(station, station.geometry))
        idle()
        assertTrue(map.findViewById<View>(R.id.infoLayout).isShown)
        assertEquals("TM-0103", map.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("ЖД вокзал", map.findViewById<TextView>(R.id.placementTextView).text.toString())
    }

    /** Error path: the user refuses the location; the lockers are listed without distances. */
    @Test
    fun refusedLocationListsLockersWithoutDistances() {
        // A location is set but no permission is granted, so opening the lockers makes the app ask
        // for it.
        ShadowFusedLocationProviderClient.location = Location("fused").apply { latitude = 51.13; longitude = 71.43 }
        openLockers()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        // Both requested permissions are answered as denied, one result for each.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        idle()
        assertEquals(listOf("TM-0101", "TM-0102", "TM-0103"), rows().map { it.first { text -> text.startsWith("TM-") } })
        assertTrue(rows().none { it.any { text -> text.startsWith("Расстояние") } })
    }
}
