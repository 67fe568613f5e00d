/*
 * Shows one meeting's details and lets the user register for it, cancel, join or share its link.
 * The meeting id travels in the fragment arguments, is read back by a delegate, and is handed to
 * the Koin-built view model as its parameter. Each state emission rewrites every field and button,
 * while one-off actions arrive on a separate stream and open dialogs.
 */
package me.brilalia.meeting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentMeetingBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val EXTRA_MEETING_ID = "EXTRA_MEETING_ID"

class MeetingFragment : Fragment(R.layout.fragment_meeting) {

    companion object {
        /**
         * Pairs the id with EXTRA_MEETING_ID, the key the meetingId delegate reads, so fragments
         * should be made through here.
         */
        fun create(meetingId: String): MeetingFragment =
            MeetingFragment().withArgs(EXTRA_MEETING_ID to meetingId)
    }

    // Reads the meeting id from the fragment arguments; it must be present and a String
    private val meetingId: String by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_MEETING_ID)
        // A missing or null value passes this check but still fails the cast below, so both cases
        // throw.
        if (value != null && value !is String) {
            throw ClassCastException("Property for $EXTRA_MEETING_ID has different class type")
        }
        value as String
    }

    /**
     * BIND attaches to the view already inflated from R.layout.fragment_meeting given to the
     * constructor.
     */
    private val binding: FragmentMeetingBinding by viewBinding(CreateMethod.BIND)

    /**
     * Built lazily on first use, which also reads meetingId, so the arguments must be set by then.
     */
    private val viewModel: MeetingViewModel by viewModel { parametersOf(meetingId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            // Listeners are set again on every emission, so each one captures that emission's
            // meetingDetail, and enter and share always use the newest joinUrl.
            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                showProgressBar(state.isLoading)
                val meetingDetail = state.meetingDetail
                title.text = meetingDetail.topic
                description.text = meetingDetail.agenda
                // With no start time the label is left unchanged, keeping whatever text it already
                // had.
                meetingDetail.startTime?.time?.let {
                    startTimeValue.text = DateTimeUtils.getFormattedDateTime(it)
                }
                durationValue.text = meetingDetail.duration
                registeredAmount.text = meetingDetail.numberOfRegistrants.toString()
                forWhomValue.text = meetingDetail.forWhom.joinToString("\n")
                // Register shows only when unregistered; enter, cancel and share show only when
                // registered, so the two groups are never visible together.
                registerButton.visibility = if (!meetingDetail.isRegistered) View.VISIBLE else View.GONE
                enterButton.visibility = if (meetingDetail.isRegistered) View.VISIBLE else View.GONE
                cancelRegistrationButton.visibility = if (meetingDetail.isRegistered) View.VISIBLE else View.GONE
                shareButton.visibility = if (!meetingDetail.isRegistered) View.GONE else View.VISIBLE
                registerButton.setOnClickListener {
                    viewModel.onRegisterButtonClicked(meetingId)
                }
                enterButton.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(meetingDetail.joinUrl)))
                }
                cancelRegistrationButton.setOnClickListener {
                    viewModel.onCancelRegisterButtonClicked(meetingId)
                }
                shareButton.setOnClickListener {
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, meetingDetail.joinUrl)
                        type = "text/plain"
                    }
                    // A null title leaves the chooser to show its default heading.
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    startActivity(shareIntent)
                }
            }
        }
        viewModel.actions.observe(viewLifecycleOwner) {
            // Only ShowRegisterSuccessDialog has a branch; any other action passes through with no
            // effect.
            when (it) {
                MeetingAction.ShowRegisterSuccessDialog -> {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.successfully_registered)
                        .setPositiveButton(R.string.ok, null)
                        .show()
                }
            }
        }
    }
}
