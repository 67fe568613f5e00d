/*
 * Shows the list of tastamates and connects it to TastamatesListViewModel. When the view is
 * created, it asks for coarse and fine location, sets up the RecyclerView, and observes the view
 * state (loading flag and items) and one-shot actions. It then tells the view model that the view
 * exists. Once both permissions are held, whether already granted or returned through
 * PermissionDialog's callback, it reads the last known location and passes it to the view model,
 * which reloads the list. A tapped item goes to the view model, which answers with OpenMapScreen.
 */
package me.brilalia.tastamates

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import org.koin.android.viewmodel.ext.android.viewModel

import me.brilalia.R
import me.brilalia.databinding.FragmentTastamatesListBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.PermissionDialog
import me.brilalia.utils.PermissionStatus
import me.brilalia.utils.PermissionUtil

class TastamatesListFragment : Fragment(R.layout.fragment_tastamates_list), PermissionDialog.Callback {

    private val binding: FragmentTastamatesListBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: TastamatesListViewModel by viewModel()

    /**
     * Lazy, so one adapter serves the fragment, and its click lambda reaches the view model only
     * when a row is tapped.
     */
    private val adapter by lazy {
        TastamatesAdapter { item ->
            viewModel.onTastamatClicked(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The location lookup is asynchronous, so its result arrives after the observers below are
        // registered.
        askPermission()
        binding.tastamatesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.tastamatesRecyclerView.adapter = adapter
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
            adapter.setItems(state.tastamates)
        }
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                // The cast only works while this fragment is hosted inside TastamatesMainFragment
                // and fails at runtime anywhere else.
                TastamatesListAction.OpenMapScreen -> (parentFragment as TastamatesMainFragment).openMapFragment()
            }
        }
        viewModel.onViewCreated()
    }

    override fun onPermissionsResult(status: Map<String, PermissionStatus>, payload: Any?) {
        // all on an empty map is true, so an empty result also starts the location lookup.
        if (status.all { it.value == PermissionStatus.GRANTED }) {
            findMyLocation()
        }
    }

    private fun askPermission() {
        listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ).let { permissions ->
            if (permissions.any { PermissionUtil.isGranted(requireContext(), it).not() }) {
                // If either permission is missing, both are requested together.
                PermissionDialog.requestPermissions(this, permissions)
            } else {
                findMyLocation()
            }
        }
    }

    private fun findMyLocation() {
        val fusedLocationProviderClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude
                viewModel.onLocationFound(latitude, longitude)
            }
        }
    }
}
