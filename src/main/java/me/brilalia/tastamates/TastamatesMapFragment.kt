/*
 * Shows tastamat markers on a Yandex map, with a details panel for the chosen one. The view
 * model's viewState redraws the markers and the selected tastamat, and its actions open the
 * details panel. Marker taps go back to the view model through onTastamatClicked. Once both
 * location permissions are granted, findMyLocation marks the last known location, centres the
 * camera on it and reports it to the view model. MapKit is set up in onCreate and is started and
 * stopped with the map view.
 */
package me.brilalia.tastamates

import android.Manifest
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.location.LocationServices
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.i18n.I18nManagerFactory
import com.yandex.runtime.image.ImageProvider
import me.brilalia.R
import me.brilalia.databinding.FragmentTastamatesMapBinding
import me.brilalia.usecases.models.TastamatInfo
import me.brilalia.utils.PermissionDialog
import me.brilalia.utils.PermissionStatus
import me.brilalia.utils.PermissionUtil
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * This is the camera target on each view creation until a selected tastamat or the device location
 * moves the camera; every move uses ZOOM.
 */
private const val DEFAULT_LATITUDE = 51.128263

private const val DEFAULT_LONGITUDE = 71.430518

private const val ZOOM = 14f

/**
 * The anchor (0.5, 1.0) puts the icon's bottom centre on the coordinate, so the marker's tip marks
 * the spot.
 */
private const val MARKER_ANCHOR_X = 0.5f

private const val MARKER_ANCHOR_Y = 1.0f

class TastamatesMapFragment : Fragment(R.layout.fragment_tastamates_map),
    PermissionDialog.Callback {
    private val binding by viewBinding<FragmentTastamatesMapBinding>(CreateMethod.BIND)

    internal val viewModel by viewModel<TastamatesMapViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // MapKit is set up in onCreate, which runs before the layout holding the map view is
        // inflated.
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
        MapKitFactory.initialize(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLocale()

        askPermission()

        binding.mapView.map.move(
            CameraPosition(Point(DEFAULT_LATITUDE, DEFAULT_LONGITUDE), ZOOM, 0f, 0f)
        )

        binding.closeButton.setOnClickListener {
            binding.infoLayout.isVisible = false
        }

        // Tastamat placemarks get their own collection so each state can clear them without
        // removing the user-location placemark added to the root objects.
        val tastamatObjects = binding.mapView.map.mapObjects.addCollection()

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            tastamatObjects.clear()
            state.points.forEach { point ->
                val imageProvider = ImageProvider.fromResource(requireContext(), R.drawable.tastamat)
                val iconStyle = IconStyle().apply {
                    anchor = PointF(MARKER_ANCHOR_X, MARKER_ANCHOR_Y)
                }
                tastamatObjects.addPlacemark(
                    Point(point.latitude, point.longitude),
                    imageProvider, iconStyle
                ).addTapListener { _, _ ->
                    viewModel.onTastamatClicked(point)
                    return@addTapListener true
                }
            }

            // A selected tastamat moves the camera to it and reopens its details; a missing
            // coordinate falls back to 0.0.
            state.clickedTastamat?.let {
                binding.mapView.map.move(CameraPosition(
                    Point(
                        it.latitude ?: 0.0,
                        it.longitude ?: 0.0
                    ),
                    ZOOM, 0f, 0f
                ))
                showInfo(it)
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is TastamatesMapAction.ShowTastamatInfo -> {
                    showInfo(action.info)
                }
            }
        }

        viewModel.onViewCreated()
    }

    /**
     * The map view and MapKit start here and stop in onStop, so the map runs only while the
     * fragment is started.
     */
    override fun onStart() {
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onPermissionsResult(
        status: Map<String, PermissionStatus>,
        payload: Any?
    ) {
        // Location is looked up only when every returned permission is granted; an empty status
        // map also passes, because all() is true for it.
        if (status.all { it.value == PermissionStatus.GRANTED }) {
            findMyLocation()
        }
    }

    private fun showInfo(info: TastamatInfo) {
        binding.infoLayout.isVisible = true
        binding.titleTextView.text = info.index
        binding.placementTextView.text = info.building.ru
        binding.addressTextView.text = info.address.ru
        binding.descriptionTextView.text = info.description.ru
        // The distance row is hidden when the distance is null or empty.
        binding.distanceTextView.isVisible = !info.distance.isNullOrEmpty()
        binding.distanceTextView.text = getString(R.string.distance, info.distance)
    }

    private fun updateLocale() {
        // Locale("RU").language yields the lower-cased code "ru", which matches the Russian texts
        // used in showInfo.
        I18nManagerFactory.setLocale(Locale("RU").language)
    }

    private fun askPermission() {
        val permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val permissionsGranted = permissions.all {
            PermissionUtil.isGranted(requireContext(), it)
        }

        // If both permissions are already held, the dialog is skipped; otherwise the answer
        // arrives in onPermissionsResult.
        if (permissionsGranted) {
            findMyLocation()
        } else PermissionDialog.requestPermissions(this, permissions)
    }

    private fun findMyLocation() {
        val client = LocationServices.getFusedLocationProviderClient(requireActivity())
        client.lastLocation.addOnSuccessListener {
            // The success callback can arrive after the view is destroyed; returning then avoids
            // touching binding without a view.
            if (view == null) return@addOnSuccessListener
            // A null last location leaves the map and the view model unchanged.
            it?.let { location ->
                val point = Point(location.latitude, location.longitude)

                val imageProvider = ImageProvider.fromResource(requireContext(), R.drawable.my_location)
                val iconStyle = IconStyle().apply {
                    anchor = PointF(MARKER_ANCHOR_X, MARKER_ANCHOR_Y)
                }
                binding.mapView.map.mapObjects.addPlacemark(
                    Point(point.latitude, point.longitude),
                    imageProvider, iconStyle
                )

                binding.mapView.map.move(
                    CameraPosition(point, ZOOM, 0f, 0f)
                )

                // The coordinates reach the view model only after the marker is placed and the
                // camera is centred on them.
                viewModel.onLocationFound(location.latitude, location.longitude)
            }
        }
    }
}
