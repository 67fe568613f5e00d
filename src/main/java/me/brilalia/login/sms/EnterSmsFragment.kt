/*
 * Runs the SMS code entry screen: it takes the phone number and code info from its arguments,
 * passes the typed code to the view model and reacts to the model's actions. The view model is
 * built with codeInfo. Its viewState switches the progress bar, and its actions either start the
 * resend countdown or open PIN creation. SMS auto-fill uses the user consent API: onCreate starts
 * consent and builds the receiver, onStart registers it, and a consent result fills the code
 * field. The receiver and countdown follow onStart and onStop, so they run only while the fragment
 * is started.
 */
package me.brilalia.login.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import me.brilalia.R
import me.brilalia.databinding.FragmentEnterSmsBinding
import me.brilalia.extensions.adjustResize
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.login.pin.EnterPinFragment
import me.brilalia.login.pin.PinMode
import me.brilalia.usecases.models.CodeInfo
import me.brilalia.utils.args
import me.brilalia.utils.initializeReceiver
import me.brilalia.utils.initializeTimer
import me.brilalia.utils.withArgs
import me.brilalia.utils.watchers.parseOneTimeCode
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

private const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"
private const val EXTRA_CODE_INFO = "EXTRA_CODE_INFO"

class EnterSmsFragment : Fragment(R.layout.fragment_enter_sms) {

    companion object {
        fun create(codeInfo: CodeInfo, phoneNumber: String) =
            EnterSmsFragment().withArgs(EXTRA_CODE_INFO to codeInfo, EXTRA_PHONE_NUMBER to phoneNumber)

        private const val EXTRA_CODE_INFO = "EXTRA_CODE_INFO"
        private const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"
    }

    private val codeInfo: CodeInfo by args(EXTRA_CODE_INFO)
    private val phoneNumber: String by args(EXTRA_PHONE_NUMBER)

    private val binding: FragmentEnterSmsBinding by viewBinding()

    /**
     * The lambda defers building the view model until first use, when the codeInfo argument can be
     * read.
     */
    private val viewModel: EnterSmsViewModel by viewModel { parametersOf(codeInfo) }

    private var countDownTimer: CountDownTimer? = null

    private lateinit var smsReceiver: BroadcastReceiver

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment is started. A successful consent result carries the SMS text, and parseOneTimeCode
     * reduces it to the code for the input field.
     */
    private val content = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                val message: String? = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                binding.enterSmsEditText.setCode(parseOneTimeCode(message))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null sender means consent is requested for a message from any number.
        initializeSmsRetriever()

        // The launcher is handed to the receiver built here, which links an incoming broadcast to
        // the consent result above.
        smsReceiver = initializeReceiver(content)
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Requiring SEND_PERMISSION limits this receiver to broadcasts sent by holders of that
        // permission.
        requireActivity().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        // A timer cancelled in onStop is restarted only while its label is still visible, so it
        // counts again from its full duration.
        if (binding.enterSmsResendTimerTextView.isVisible) countDownTimer?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustResize(true)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                adjustResize(false)
                activity?.onBackPressed()
            }

            // The code is read inside the delayed block, not when the callback fires, so it is the
            // field's text 500 ms later.
            enterSmsEditText.setOnInputFilledListener {
                if (it) {
                    enterSmsEditText.postDelayed(
                        { viewModel.onCodeFilled(phoneNumber, binding.enterSmsEditText.getCode()) }, 500
                    )
                }
            }

            enterSmsEditText.showKeyboard()

            enterSmsSentTextView.text = getString(R.string.sms_sent_to, phoneNumber)

            enterSmsResendTextView.setOnClickListener {
                // Resending is ignored while the countdown label is shown.
                if (enterSmsResendTimerTextView.visibility != View.VISIBLE) {
                    viewModel.onResendClicked(phoneNumber)
                }
            }

            viewModel.viewState.observe(viewLifecycleOwner) {
                showProgressBar(it.isLoading)
            }

            viewModel.actions.observe(viewLifecycleOwner) {
                when (it) {
                    EnterSmsAction.InitializeTimer -> initializeTimer()
                    EnterSmsAction.OpenPinScreen -> {
                        adjustResize(false)
                        // The field is cleared and the stack is reset before the PIN screen
                        // replaces this one, with addToBackStack set to false.
                        binding.enterSmsEditText.setCode(null)
                        backToRoot()
                        replaceFragment(EnterPinFragment.create(PinMode.CREATE), addToBackStack = false)
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
        try {
            // unregisterReceiver throws if the receiver is not registered, so that failure is
            // logged and not rethrown.
            requireActivity().unregisterReceiver(smsReceiver)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    private fun initializeTimer() {
        with(binding) {
            enterSmsResendTimerTextView.isVisible = true
            // Any earlier timer is cancelled first, so only one countdown updates the labels.
            countDownTimer?.cancel()
            // The first lambda hides the countdown and restores the accent resend prompt. The
            // second shows the secondary prompt and formats the remaining value into the countdown
            // label.
            countDownTimer = initializeTimer({
                enterSmsResendTimerTextView.isGone = true
                enterSmsResendTextView.text = getString(R.string.resend_code)
                enterSmsResendTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.accent)
                )
            }, {
                enterSmsResendTextView.text = getString(R.string.did_not_receive_code)
                enterSmsResendTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.text_secondary)
                )
                enterSmsResendTimerTextView.text = getString(R.string.resend_code_after, it)
            })
            countDownTimer?.start()
        }
    }

    private fun initializeSmsRetriever() {
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
            .addOnFailureListener { Timber.e(it) }
    }
}
