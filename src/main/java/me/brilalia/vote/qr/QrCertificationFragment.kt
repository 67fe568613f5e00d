/*
 * Displays one QR certification's details, looked up by an id passed in the fragment arguments.
 * The id is read from the arguments bundle and handed to a Koin-provided QrCertificationViewModel
 * as a constructor parameter. The view model's state is then observed for the view's lifetime.
 * Each emitted state toggles the progress bar, colours an active/inactive label and copies the
 * certification's text fields into the bound views. Build instances through create so the id
 * argument exists before the view model is first touched.
 */
package me.brilalia.vote.qr

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kotlin.LazyThreadSafetyMode

import me.brilalia.R
import me.brilalia.databinding.FragmentQrCertificationBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs

import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

private const val EXTRA_ID = "EXTRA_ID"

class QrCertificationFragment :
    Fragment(R.layout.fragment_qr_certification) {

    /**
     * With a null default, a missing EXTRA_ID makes StringArgumentReader cast null to String and
     * fail when id is first read.
     */
    private val id: String by BundleExtractorDelegate(StringArgumentReader(EXTRA_ID, null))

    private val binding by viewBinding<FragmentQrCertificationBinding>(CreateMethod.BIND)

    /**
     * Created on first access in onViewCreated, which is when the view model's init starts the
     * fetch; NONE skips locking because it is only read there, on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<QrCertificationViewModel>(owner = { ViewModelOwner.from(this) }) {
            parametersOf(id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
                showProgressBar(viewState.isLoading)
                viewState.qrData.run {
                    // Any value other than true, including null, falls through to the inactive
                    // label in the error colour.
                    if (this.isActive == true) {
                        isActiveTextView.text = getString(R.string.active)
                        isActiveTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.green
                            )
                        )
                    } else {
                        isActiveTextView.text = getString(R.string.inactive)
                        isActiveTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.error
                            )
                        )
                    }
                    certificateNumberTextView.text = this.certificateNumber
                    fullNameTextView.text = this.fullName
                    fieldActivityTextView.text = this.fieldActivityName
                    qualificationTextView.text = this.qualificationName
                    dateOfIssueTextView.text = this.dateOfIssue
                    dateOfExpirationTextView.text = this.dateOfExpiration
                    certificationCenterTextView.text = this.certificationCenterName
                }
            }
        }
    }

    companion object {
        /**
         * Stores the id under EXTRA_ID, the key the id delegate reads.
         */
        fun create(id: String) =
            QrCertificationFragment().withArgs(
                EXTRA_ID to id
            )
    }

}
