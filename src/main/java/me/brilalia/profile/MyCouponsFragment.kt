/*
 * Shows the coupon list in a vertical RecyclerView, with the view model supplying the data. Each
 * state update replaces the adapter's items. Taps on a coupon image go to the view model as coupon
 * and image indices, and the fragment answers the resulting action by opening a fullscreen image
 * screen.
 */
package me.brilalia.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.R
import me.brilalia.common.FullscreenFragment
import me.brilalia.databinding.FragmentMyCouponsBinding
import me.brilalia.extensions.replaceFragment
import org.koin.android.viewmodel.ext.android.viewModel

class MyCouponsFragment : Fragment(R.layout.fragment_my_coupons) {

    private val viewModel: MyCouponsViewModel by viewModel()

    private lateinit var binding: FragmentMyCouponsBinding

    private val adapter: CouponsAdapter by lazy {
        CouponsAdapter(
            onToggleButtonClicked = { adapter.notifyItemChanged(it) },
            onOpenClicked = { couponIndex, imageIndex ->
                viewModel.onOpenClicked(couponIndex, imageIndex)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMyCouponsBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.myCouponsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.myCouponsRecyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is never touched afterwards.
        viewModel.viewState.observe(viewLifecycleOwner){
            adapter.setItems(it.coupons)
        }
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is MyCouponsAction.OpenImageInFullScreen -> {
                    replaceFragment(FullscreenFragment.create(action.images, action.position))
                }
            }
        }
    }
}
