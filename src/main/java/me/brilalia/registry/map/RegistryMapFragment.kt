/*
 * Shows organisations as tappable placemarks on a map, using the activity-scoped view model that
 * Koin's sharedViewModel provides. MapKit is initialised in onCreate. The camera then moves once
 * to a fixed default point when the view is created. After that, every view-state emission
 * rebuilds all placemarks from the state's points, and a tap on a placemark hands its point back
 * to the view model. onStart and onStop pass the lifecycle on to both the map view and the MapKit
 * instance.
 */
package me.brilalia.registry.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.i18n.I18nManagerFactory
import com.yandex.runtime.image.ImageProvider
import me.brilalia.R
import me.brilalia.databinding.FragmentRegistryMapBinding
import me.brilalia.extensions.dip
import me.brilalia.registry.main.RegistryMainViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import java.util.Locale

/**
 * Target of the one initial camera move; the camera is not refitted to the points when they
 * arrive.
 */
private const val DEFAULT_LATITUDE = 51.128263
private const val DEFAULT_LONGITUDE = 71.430518
private const val ZOOM = 14.0f
/**
 * The anchor is the horizontal centre and the bottom edge, so the icon's bottom-middle sits on the
 * coordinate.
 */
private const val MARKER_ANCHOR_X = 0.5f
private const val MARKER_ANCHOR_Y = 1.0f

class RegistryMapFragment : Fragment(R.layout.fragment_registry_map) {

    private val binding: FragmentRegistryMapBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: RegistryMainViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapKit has to be initialised before the layout's map view is inflated, and inflation
        // happens after onCreate.
        MapKitFactory.initialize(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the map library's language before the map is first used.
        updateLocale()
        binding.apply {
            mapView.map.move(
                CameraPosition(Point(DEFAULT_LATITUDE, DEFAULT_LONGITUDE), ZOOM, 0.0f, 0.0f)
            )
            // Each emission replaces the placemarks with one per point. An empty points list
            // leaves none.
            viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
                mapView.map.mapObjects.clear()
                viewState.points.forEach { organisationPoint ->
                    val imageProvider = ImageProvider.fromBitmap(drawOrganisationPlaceMark())
                    val iconStyle = IconStyle().apply {
                        anchor = PointF(MARKER_ANCHOR_X, MARKER_ANCHOR_Y)
                    }
                    mapView.map.mapObjects.addPlacemark(
                        Point(
                            organisationPoint.latitude,
                            organisationPoint.longitude
                        ),
                        imageProvider,
                        iconStyle
                    ).apply {
                        addTapListener { _, _ ->
                            viewModel.onOrganisationClicked(organisationPoint)
                            // Returning true marks the tap as handled, so the map does not also
                            // process it.
                            true
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
        super.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    private fun updateLocale() {
        // Locale("RU").language yields "ru", so the map language stays fixed whatever the device
        // locale is.
        I18nManagerFactory.setLocale(Locale("RU").language)
    }

    private fun drawOrganisationPlaceMark(): Bitmap {
        // Side length of the square marker bitmap.
        val size = binding.root.context.dip(24)
        val bitmap = Bitmap.createBitmap(
            size,
            size,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        val paint: Paint = Paint()

        paint.color = ContextCompat.getColor(binding.root.context, R.color.primary_blue)
        paint.style = Paint.Style.FILL
        // The radius is half the side, so the circle touches all four edges; for a 72 px side, the
        // centre and the radius are both 36.
        val center = size / 2f
        canvas.drawCircle(center, center, center, paint)

        paint.color = ContextCompat.getColor(binding.root.context, R.color.white)
        paint.isAntiAlias = true
        paint.textSize = 16f
        paint.textAlign = Paint.Align.CENTER
        // Centres the text vertically: ascent is negative, so subtracting the mean of descent and
        // ascent moves the baseline down. For example, a side of 72 with ascent -15 and descent 4
        // gives 36 + 5.5 = 41.5. size / 2 is integer division, so an odd side rounds down.
        val yPos = (size / 2 - (paint.descent() + paint.ascent()) / 2).toFloat()
        canvas.drawText("SSK", center, yPos, paint)
        return bitmap
    }
}
