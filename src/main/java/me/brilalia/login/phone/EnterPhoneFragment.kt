/*
 * Phone-number entry screen. The edit text enables the next button once its input is filled, and
 * both the button and the keyboard's done key send the number to EnterPhoneViewModel. The fragment
 * only renders state and reacts to actions: the loading flag toggles the progress bar, and
 * OpenSmsScreen replaces this screen with EnterSmsFragment under a back-stack tag.
 */
package me.brilalia.login.phone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.databinding.FragmentEnterPhoneBinding
import me.brilalia.extensions.adjustResize
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.login.sms.EnterSmsFragment
import org.koin.android.viewmodel.ext.android.viewModel

class EnterPhoneFragment : Fragment(R.layout.fragment_enter_phone) {

    private lateinit var binding: FragmentEnterPhoneBinding

    private val viewModel: EnterPhoneViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEnterPhoneBinding.bind(view)
        // Turned on while this screen is shown, and turned off again before every way of leaving
        // it: toolbar back and the move to the SMS screen.
        adjustResize(true)
        binding.toolbar.setNavigationOnClickListener {
            adjustResize(false)
            activity?.hideKeyboard()
            activity?.onBackPressed()
        }
        binding.privacyAndAgreement.setupView()
        val enterPhoneEditText = binding.enterPhoneEditText
        enterPhoneEditText.setOnDoneClickListener {
            onNextButtonClicked()
        }
        enterPhoneEditText.setOnInputFilledListener { isEnabled ->
            binding.nextButton.isEnabled = isEnabled
        }
        enterPhoneEditText.showKeyboard()
        binding.nextButton.setOnClickListener {
            onNextButtonClicked()
        }
        // Observers are bound to viewLifecycleOwner, so they stop with the view rather than the
        // fragment and are not stacked when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
        }
        viewModel.actions.observe(viewLifecycleOwner) {
            if (it is EnterPhoneAction.OpenSmsScreen) {
                adjustResize(false)
                replaceFragment(
                    EnterSmsFragment.create(
                        codeInfo = it.codeInfo,
                        phoneNumber = it.phoneNumber
                    ),
                    backStackTag = ENTER_PHONE_BACK_STACK_TAG
                )
            }
        }
    }

    /**
     * Shared by the next button and the keyboard's done key, so both paths hide the keyboard and
     * submit the same current text.
     */
    private fun onNextButtonClicked() {
        val enterPhoneEditText = binding.enterPhoneEditText
        enterPhoneEditText.hideKeyboard()
        viewModel.onNextButtonClicked(
            phoneNumber = enterPhoneEditText.getText()
        )
    }

    companion object {
        const val ENTER_PHONE_BACK_STACK_TAG = "ENTER_PHONE_BACK_STACK_TAG"
    }
}
