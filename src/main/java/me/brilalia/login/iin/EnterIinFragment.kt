/*
 * Collects an IIN from the user and moves on to a follow-up screen when the view model emits
 * OpenNextScreen. The create factory stores an origin and an optional questionnaire id in the
 * arguments, and two delegated properties read them back. The done key and the Next button both
 * pass the entered text to EnterIinViewModel. The fragment observes the view model's state to
 * toggle a progress bar, and its actions to either show an error dialog or navigate. The stored
 * origin decides whether navigation replaces this screen with a matching destination or goes back.
 */
package me.brilalia.login.iin

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.apartments.add.city.AddApartmentCityFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentEnterIinBinding
import me.brilalia.erc.ErcMainFragment
import me.brilalia.erc.receipts.ErcReceiptsFragment
import me.brilalia.extensions.adjustResize
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.feed.CreatePostFragment
import me.brilalia.payment.housecard.HouseCardCityFragment
import me.brilalia.payment.list.Category
import me.brilalia.payment.main.PaymentMainFragment
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import me.brilalia.vote.detail.VoteDetailFragment
import me.brilalia.vote.list.VoteListFragment
import me.brilalia.vote.progress.VotingProgressFragment
import me.brilalia.vote.vote.VoteFragment
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Argument key for the OpenedFrom value, written by create and read by openedFrom.
 */
private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"

private const val EXTRA_QUESTIONNAIRE_ID = "EXTRA_QUESTIONNAIRE_ID"

class EnterIinFragment : Fragment(R.layout.fragment_enter_iin) {

    // Reads the value stored under the key from the fragment arguments
    private val openedFrom: OpenedFrom by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_OPENED_FROM
        val value = thisRef.arguments?.get(key)
        // A stored value of any other type fails with ClassCastException instead of being used.
        if (value != null && value !is OpenedFrom) {
            throw ClassCastException("Property for $key has different class type")
        }
        // This is a non-null cast, so a missing argument throws here too; the fragment has to be
        // built through create with an origin.
        value as OpenedFrom
    }

    private val questionnaireId: String? by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_QUESTIONNAIRE_ID
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        // This is a nullable cast, so when no id was passed the property is simply null.
        value as String?
    }

    private val viewModel: EnterIinViewModel by viewModel()

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEnterIinBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEnterIinBinding.bind(view)
        // Resize mode is turned on here and turned off again on each exit path below: toolbar
        // back, skip and OpenNextScreen.
        adjustResize(true)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                adjustResize(false)
                activity?.hideKeyboard()
                activity?.onBackPressed()
            }

            with(enterIinEditText) {
                setOnDoneClickListener {
                    onNextButtonClicked()
                }
                // The listener reports whether the input is complete, so Next is enabled only
                // while the field is filled.
                setOnInputFilledListener {
                    nextButton.isEnabled = it
                }
                showKeyboard()
            }

            nextButton.setOnClickListener {
                onNextButtonClicked()
            }

            // Skip acts exactly like toolbar back, and nothing is sent to the view model.
            skipButton.setOnClickListener {
                adjustResize(false)
                activity?.hideKeyboard()
                activity?.onBackPressed()
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
        }

        // ShowIinIncorrectDialog only shows an error, and the user stays here to retry;
        // OpenNextScreen picks a destination from openedFrom.
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is EnterIinAction.ShowIinIncorrectDialog -> showIinIncorrectDialog()
                is EnterIinAction.OpenNextScreen -> {
                    adjustResize(false)

                    when (openedFrom) {
                        // Most branches pass addToBackStack = false, while the VOTING and
                        // PASS_VOTING branches use replaceFragment's default.
                        OpenedFrom.ACTIVE_VOTING -> {
                            replaceFragment(VoteListFragment(), addToBackStack = false)
                        }
                        OpenedFrom.VOTING -> {
                            // If questionnaireId is null, nothing is opened and this screen stays
                            // visible.
                            questionnaireId?.let {
                                replaceFragment(VoteFragment.create(it))
                            }
                        }
                        OpenedFrom.PAYMENT -> {
                            replaceFragment(PaymentMainFragment.create(Category.OTHER), addToBackStack = false)
                        }
                        OpenedFrom.ADD_ADDRESS -> {
                            replaceFragment(AddApartmentCityFragment(), addToBackStack = false)
                        }
                        OpenedFrom.ERC_RECEIPTS -> {
                            // The receipts screen is opened with an empty list.
                            replaceFragment(ErcReceiptsFragment.create(emptyList()), addToBackStack = false)
                        }
                        OpenedFrom.ERC_ONLINE -> {
                            replaceFragment(ErcMainFragment(), addToBackStack = false)
                        }
                        OpenedFrom.HOUSE_CARD -> {
                            replaceFragment(HouseCardCityFragment.create(
                                openedFrom = OpenFrom.MENU
                            ), addToBackStack = false)
                        }
                        OpenedFrom.VOTING_PROGRESS -> {
                            replaceFragment(VotingProgressFragment(), addToBackStack = false)
                        }
                        OpenedFrom.PASS_VOTING -> {
                            questionnaireId?.let {
                                replaceFragment(VoteDetailFragment.create(it))
                            }
                        }
                        OpenedFrom.CREATE_POST -> {
                            replaceFragment(CreatePostFragment(), addToBackStack = false)
                        }
                        // REQUESTS, like any origin not matched above, just returns to the
                        // previous screen.
                        OpenedFrom.REQUESTS -> {
                            activity?.onBackPressed()
                        }
                        else -> {
                            activity?.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * The OK button has a null listener, so it only dismisses the dialog.
     */
    private fun showIinIncorrectDialog() {
        AlertDialog
            .Builder(requireContext())
            .setMessage(R.string.enter_correct_iin)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Shared by the done key and the Next button: it hides the keyboard first, then hands the
     * current text to the view model for checking.
     */
    private fun onNextButtonClicked() {
        with(binding) {
            with(enterIinEditText) {
                hideKeyboard()
                viewModel.onNextButtonClicked(getText())
            }
        }
    }

    companion object {
        /**
         * Only the VOTING and PASS_VOTING origins read questionnaireId, so other callers can leave
         * it at null.
         */
        fun create(openedFrom: OpenedFrom, questionnaireId: String? = null) : EnterIinFragment {
            return EnterIinFragment().withArgs(
                EXTRA_OPENED_FROM to openedFrom,
                EXTRA_QUESTIONNAIRE_ID to questionnaireId
            )
        }
    }
}
