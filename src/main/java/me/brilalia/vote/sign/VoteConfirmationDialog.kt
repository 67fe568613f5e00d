/*
 * Asks the user for a one-time code to confirm a vote and passes it to onCodeConfirmed. The code
 * can be typed, or filled in from an SMS the user agrees to share. onCreate starts the consent
 * request and builds the receiver, handing it the content launcher; the launcher's result is
 * parsed into the code field. While resendTimerTextView is visible, resend taps are ignored, so
 * its visibility works as the resend lock.
 */
package me.brilalia.vote.sign

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import me.brilalia.R
import me.brilalia.databinding.DialogVoteConfirmationBinding
import me.brilalia.utils.initializeReceiver
import me.brilalia.utils.initializeTimer
import me.brilalia.utils.watchers.parseOneTimeCode
import timber.log.Timber

class VoteConfirmationDialog(
    private val onCodeConfirmed: (String) -> Unit = {},
    private val onCodeResent: () -> Unit = {}
) : DialogFragment() {

    private lateinit var binding: DialogVoteConfirmationBinding
    private var countDownTimer: CountDownTimer? = null
    private lateinit var smsReceiver: BroadcastReceiver
    // This is a field initializer because activity-result launchers must be registered before the
    // fragment is created. A result other than RESULT_OK, or one without data, leaves the code
    // field as it is.
    private val content: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    binding.codeEditText.setCode(parseOneTimeCode(message))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system rebuilds has lost its caller's values and callbacks, so it closes.
        if (savedInstanceState != null) dismiss()

        initializeSmsRetriever()
        smsReceiver = initializeReceiver(content)
    }

    override fun onStart() {
        super.onStart()
        // The receiver is added on every start and removed on every stop. binding, read below, is
        // already set because DialogFragment calls onCreateDialog before onStart.
        val constFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        requireActivity().registerReceiver(smsReceiver, constFilter)
        // The countdown that onStop cancelled starts again, so a resend is accepted once it ends.
        if (binding.resendTimerTextView.visibility == View.VISIBLE) initializeTimer()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
        binding = DialogVoteConfirmationBinding.inflate(requireActivity().layoutInflater, null, false)
        // The countdown starts with the dialog, so a resend is refused until the first countdown
        // ends.
        initializeTimer()

        binding.resendCodeTextView.setOnClickListener {
            if (binding.resendTimerTextView.visibility != View.VISIBLE) {
                onCodeResent()
                initializeTimer()
            }
        }
        binding.codeEditText.setOnInputFilledListener {
            binding.confirmButton.isEnabled = it
        }
        binding.confirmButton.setOnClickListener {
            onCodeConfirmed(binding.codeEditText.getCode())
            this.dismiss()
        }

        dialog.setView(binding.root)
        return dialog.create()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
        // The receiver is registered again in onStart; should unregisterReceiver throw, the error
        // is only logged.
        try {
            requireActivity().unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun initializeSmsRetriever() {
        // A null sender lets the consent prompt match an SMS from any number. If the prompt fails
        // to start, the failure is only logged and the code can still be typed.
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null).addOnFailureListener {
            Timber.e(it)
        }
    }

    private fun initializeTimer() {
        binding.resendTimerTextView.visibility = View.VISIBLE
        // The running countdown is cancelled before a new one replaces it, so two countdowns never
        // update the same views.
        countDownTimer?.cancel()
        // The first block hides the timer, which unlocks resend, and shows the link in the accent
        // colour. The second shows the waiting text and formats its argument into the timer label.
        countDownTimer = initializeTimer(
            {
                binding.resendTimerTextView.visibility = View.GONE
                binding.resendCodeTextView.text = getString(R.string.resend_code)
                binding.resendCodeTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent))
            },
            {
                binding.resendCodeTextView.text = getString(R.string.did_not_receive_code)
                binding.resendCodeTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
                binding.resendTimerTextView.text = getString(R.string.resend_code_after, it)
            })
        countDownTimer?.start()
    }
}
