/*
 * Shows one offline meeting and lets the user register for it or cancel a registration. create
 * stores the meeting id in the arguments. The id is read back lazily and passed to the view model
 * as a construction parameter. Each view state emission refills the screen, and button taps send
 * the same id back to the view model.
 */
package me.brilalia.events.offline

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentOfflineMeetingBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.args
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Shared key that create writes and the args delegate reads, so both sides must use this constant.
 */
private const val EXTRA_MEETING_ID = "EXTRA_MEETING_ID"

class OfflineMeetingFragment : Fragment(R.layout.fragment_offline_meeting) {

    private val binding by viewBinding<FragmentOfflineMeetingBinding>(CreateMethod.BIND)

    /**
     * Resolved lazily from the fragment arguments, so it only has a value on fragments built
     * through create.
     */
    private val meetingId: String by args(EXTRA_MEETING_ID)

    /**
     * Lazy, so meetingId is first read when onViewCreated touches viewModel, after the arguments
     * are attached.
     */
    private val viewModel: OfflineMeetingViewModel by viewModel {
        parametersOf(meetingId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed,
            // even if the fragment itself lives on.
            viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
                showProgressBar(viewState.isLoading)
                val meetingDetail = viewState.meetingDetail
                title.text = meetingDetail.topic
                description.text = meetingDetail.agenda
                // When startTime is null the field is left untouched and keeps whatever text it
                // had before.
                meetingDetail.startTime?.run {
                    startTimeValue.text = DateTimeUtils.getFormattedDateTime(time)
                }
                registeredAmount.text = meetingDetail.numberOfRegistrants.toString()
                addressValue.text = meetingDetail.address
                forWhomValue.text = meetingDetail.forWhom.joinToString("\n")
                // Exactly one of the two buttons is visible: when isRegistered is true, register
                // is hidden and cancel is shown.
                registerButton.visibility = if (meetingDetail.isRegistered) View.GONE else View.VISIBLE
                cancelRegistrationButton.visibility = if (meetingDetail.isRegistered) View.VISIBLE else View.GONE

                // These listeners are reassigned on every state emission, each one replacing the
                // previous listener.
                registerButton.setOnClickListener {
                    viewModel.onRegisterButtonClicked(meetingId)
                }
                cancelRegistrationButton.setOnClickListener {
                    viewModel.onCancelRegisterButtonClicked(meetingId)
                }
            }
            // Only the register success action is handled here, and any other action type is
            // ignored.
            viewModel.actions.observe(viewLifecycleOwner) { action ->
                if (action is MeetingAction.ShowRegisterSuccessDialog) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.successfully_registered)
                        .setPositiveButton(R.string.ok, null)
                        .show()
                }
            }
        }
    }

    companion object {
        fun create(meetingId: String): OfflineMeetingFragment =
            OfflineMeetingFragment().withArgs(EXTRA_MEETING_ID to meetingId)
    }
}
