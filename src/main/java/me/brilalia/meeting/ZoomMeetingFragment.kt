/*
 * Shows the meeting list in a recycler view driven by the view model's state. Tapping an item
 * replaces this screen with a MeetingFragment for that item's meetingId. The adapter is created
 * lazily once per fragment instance.
 */
package me.brilalia.meeting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentZoomMeetingBinding
import me.brilalia.extensions.replaceFragment
import org.koin.android.viewmodel.ext.android.viewModel

class ZoomMeetingFragment : Fragment(R.layout.fragment_zoom_meeting) {

    private val binding by viewBinding<FragmentZoomMeetingBinding>(CreateMethod.BIND)
    private val viewModel by viewModel<ZoomMeetingViewModel>()
    private val adapter by lazy {
        ZoomMeetingAdapter {
            replaceFragment(MeetingFragment.create(it.meetingId))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.meetingsRecyclerView.adapter = adapter

        // Each emitted state replaces the adapter's whole list, and observing through
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) {
            adapter.setItems(it.meetings)
        }
    }
}
