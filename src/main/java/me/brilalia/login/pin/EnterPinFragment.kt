/*
 * Runs a four-digit PIN screen that either creates a PIN, which is typed twice, or unlocks with
 * it, and in biometric mode it first opens a fingerprint prompt. Digits from the custom keyboard
 * go into one of two PIN inputs, and when an input reports that it is filled the fragment sends
 * the PIN, the mode and a match flag to the view model. The view model answers through an actions
 * stream, which becomes colour feedback, dialogs or navigation, and through a view state whose
 * loading flag locks the controls. Each delayed reaction uses a one-shot Timer whose task returns
 * to the UI thread and acts only while the fragment is still added.
 */
package me.brilalia.login.pin

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.databinding.FragmentEnterPinBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.firebase.model.BillNotification
import me.brilalia.firebase.model.NotificationType
import me.brilalia.login.biometric.BiometricFragment
import me.brilalia.login.entry.EntryFragment
import me.brilalia.login.sms.EnterSmsFragment
import me.brilalia.main.MainFragment
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.TimerUtils
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask
import kotlin.reflect.KProperty

private const val EXTRA_PIN_MODE = "EXTRA_PIN_MODE"

/**
 * Caps the digits that the keyboard handler appends to either input, so presses beyond four are
 * ignored.
 */
private const val PIN_LENGTH = 4

class EnterPinFragment : Fragment(R.layout.fragment_enter_pin) {
    /**
     * In CREATE mode both inputs are used and the logout item stays hidden; ENTER_WITH_BIOMETRIC
     * also opens the prompt as soon as the view is created.
     */
    private val pinMode: PinMode by args(EXTRA_PIN_MODE)
    /**
     * Together with bill, this is passed unchanged to MainFragment.create, and both are null when
     * create was called without them.
     */
    private val notificationType: NotificationType? by args(EXTRA_NOTIFICATION_TYPE)
    private val bill: BillNotification? by args(EXTRA_BILL)

    /**
     * Assigned in onViewCreated before any listener is registered; the listeners and timer tasks
     * read it later.
     */
    private lateinit var binding: FragmentEnterPinBinding
    private val viewModel: EnterPinViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentEnterPinBinding.bind(view)

        initializeInputView()
        initializeKeyboard()
        checkForBiometricEnter()

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.log_out) {
                viewModel.onLogoutClicked()
            }
            true
        }

        // Observed with viewLifecycleOwner, so no action reaches a destroyed view.
        viewModel.actions.observe(viewLifecycleOwner, { action ->
            when (action) {
                is EnterPinAction.OpenEntryScreen -> replaceFragment(EntryFragment(), addToBackStack = false)
                is EnterPinAction.OpenSmsScreen -> replaceFragment(
                    EnterSmsFragment.create(action.codeInfo, action.phoneNumber)
                )
                is EnterPinAction.OpenMainScreen -> {
                    val primaryColor = ContextCompat.getColor(requireContext(), R.color.accent)
                    binding.enterPinEditText.setCellColor(primaryColor)

                    // A TimerTask runs on the timer's own thread, so navigation is posted to the
                    // UI thread, and it is skipped when the activity is gone or the fragment is
                    // detached. The task cancels its timer so the timer's thread ends after one
                    // run.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            activity?.runOnUiThread { if (isAdded) openMainScreen() }
                        }
                    }, TimerUtils.TIMER_DELAY)
                }
                is EnterPinAction.ShowPinError -> {
                    // Both inputs turn red, and after the delay their colour is reset and both
                    // codes are cleared so the user can type again.
                    val errorColor = ContextCompat.getColor(requireContext(), R.color.error)
                    binding.enterPinEditText.setCellColor(errorColor)
                    binding.repeatPinEditText.setCellColor(errorColor)

                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            activity?.runOnUiThread {
                                if (!isAdded) return@runOnUiThread
                                val textColor =
                                    ContextCompat.getColor(requireContext(), R.color.text_main)
                                with(binding.enterPinEditText) {
                                    setCellColor(textColor)
                                    code = ""
                                }
                                with(binding.repeatPinEditText) {
                                    setCellColor(textColor)
                                    code = ""
                                }
                            }
                        }
                    }, TimerUtils.TIMER_DELAY)
                }
                is EnterPinAction.ShowPinRenewDialog -> showPinRenewDialog()
                is EnterPinAction.ShowConfirmationDialog -> showConfirmationDialog()
                is EnterPinAction.PinCreated -> {
                    // After the accent flash, the user goes to biometric setup when the device
                    // supports it, and otherwise straight to the main screen.
                    val primaryColor = ContextCompat.getColor(requireContext(), R.color.accent)
                    binding.enterPinEditText.setCellColor(primaryColor)
                    binding.repeatPinEditText.setCellColor(primaryColor)

                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            activity?.runOnUiThread {
                                if (!isAdded) return@runOnUiThread
                                if (isBiometricAvailable()) {
                                    replaceFragment(BiometricFragment(), addToBackStack = false)
                                } else {
                                    openMainScreen()
                                }
                            }
                        }
                    }, TimerUtils.TIMER_DELAY)
                }
            }
        })

        viewModel.viewState.observe(viewLifecycleOwner, { it ->
            showProgressBar(it.isLoading)
            // While a request is loading, logout and the keyboard are disabled, so no second PIN
            // or logout can be sent.
            binding.toolbar.menu.findItem(R.id.log_out).isEnabled = !it.isLoading
            binding.keyboard.setKeyboardEnabled(!it.isLoading)
        })
    }

    private fun checkForBiometricEnter() {
        if (pinMode == PinMode.ENTER_WITH_BIOMETRIC) {
            authenticateWithBiometric()
            // The button stays visible so the user can reopen the prompt after dismissing it with
            // the "use PIN" button.
            binding.keyboard.setAuthenticationButtonVisible(true)
        }
    }

    private fun authenticateWithBiometric() {
        val executor = ContextCompat.getMainExecutor(requireContext())
        val biometricPrompt = BiometricPrompt(
            this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Only success is overridden; errors and failed attempts keep the callback's empty
                // defaults and leave the user on the PIN keypad.
                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Biometric success navigates directly, without going through the view model.
                    openMainScreen()
                }
            }
        )

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.enter_with_finger))
            .setSubtitle(getString(R.string.put_your_finger))
            .setNegativeButtonText(getString(R.string.use_pin_code))
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

    private fun initializeInputView() {
        if (pinMode == PinMode.CREATE) {
            binding.enterPinHintTextView.text = getString(R.string.choose_security_password)
        } else {
            // Logout is offered only when entering an existing PIN, not while creating one.
            binding.toolbar.menu.findItem(R.id.log_out).isVisible = true
            binding.enterPinHintTextView.text = getString(R.string.enter_security_password)
        }

        binding.enterPinEditText.setOnInputFilledListener {
            // The repeat input appears only in CREATE mode and only while the first input is full.
            // For example, after the fourth digit it becomes visible and the keyboard starts
            // filling it; if the first input reports it is no longer filled, the repeat input
            // hides again.
            binding.repeatPinEditText.isVisible = pinMode == PinMode.CREATE && it

            when {
                // Проверяем введенный пин-код (логин)
                it && pinMode != PinMode.CREATE -> {
                    // True is passed as the match flag because the enter modes have no second
                    // entry to compare.
                    viewModel.onPinFilled(binding.enterPinEditText.code, pinMode, true)
                }
                // Начинаем запрашивать повтор пароля (регистрация)
                it && pinMode == PinMode.CREATE -> {
                    binding.enterPinHintTextView.text =
                        getString(R.string.repeat_security_password)
                }
                // Стираем ввод данных (регистрация)
                !it && pinMode == PinMode.CREATE -> {
                    binding.enterPinHintTextView.text =
                        getString(R.string.choose_security_password)
                }
            }
        }

        binding.repeatPinEditText.setOnInputFilledListener {
            // Nothing happens until the repeat input is filled; then the first PIN and the match
            // flag go to the view model, which decides what follows.
            if (it) {
                val isPinCodesEqual = isPinCodesEqual(
                    binding.enterPinEditText.code,
                    binding.repeatPinEditText.code
                )

                viewModel.onPinFilled(binding.enterPinEditText.code, pinMode, isPinCodesEqual)
            }
        }
    }

    private fun isBiometricAvailable(): Boolean {
        // Returns false below Android 11 (API level R) whatever the hardware, because the
        // framework BiometricManager check with Authenticators is used only from that level.
        // BIOMETRIC_WEAK also accepts strong sensors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val biometricManager =
                requireContext().getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager
            return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
                BiometricManager.BIOMETRIC_SUCCESS
        }
        return false
    }

    private fun initializeKeyboard() {
        with(binding.keyboard) {
            setOnNumberClicked {
                // Backspace is shown on every digit press, even one that is ignored because the
                // input is full.
                setBackspaceButtonVisible(true)

                // A visible repeat input means the first PIN is already complete, so digits go to
                // the repeat input.
                if (binding.repeatPinEditText.isVisible) {
                    // Example: the code "123" becomes "1234", and a fifth press changes nothing.
                    if (binding.repeatPinEditText.code.length < PIN_LENGTH) {
                        binding.repeatPinEditText.code += "$it"
                    }
                } else {
                    if (binding.enterPinEditText.code.length < PIN_LENGTH) {
                        binding.enterPinEditText.code += "$it"
                    }
                }
            }

            setOnBackspaceClicked {
                // In the repeat stage, backspace deletes repeat digits one by one; once the repeat
                // input is empty, another press wipes the whole first PIN and returns to the first
                // stage with backspace hidden.
                if (binding.repeatPinEditText.isVisible) {
                    if (binding.repeatPinEditText.code.isNotEmpty()) {
                        binding.repeatPinEditText.code =
                            binding.repeatPinEditText.code.dropLast(1)
                    } else {
                        binding.enterPinEditText.code = ""
                        binding.repeatPinEditText.isVisible = false
                        setBackspaceButtonVisible(false)
                    }
                } else {
                    if (binding.enterPinEditText.code.isNotEmpty()) {
                        // Hides backspace just before the last digit is removed, e.g. "7" becomes
                        // "" and the button disappears.
                        if (binding.enterPinEditText.code.length == 1) {
                            setBackspaceButtonVisible(false)
                        }
                        binding.enterPinEditText.code =
                            binding.enterPinEditText.code.dropLast(1)
                    }
                }
            }

            // The button is made visible only in ENTER_WITH_BIOMETRIC mode, in
            // checkForBiometricEnter.
            setOnAuthenticationClicked { authenticateWithBiometric() }
        }
    }

    private fun isPinCodesEqual(firstPin: String, secondPin: String): Boolean {
        // Plain string equality, so the two PINs must match digit for digit.
        return firstPin == secondPin
    }

    private fun showPinRenewDialog() {
        // "Create new" hands control to the view model; "Enter again" only closes the dialog and
        // leaves the inputs as they are.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.pin_error_title)
            .setMessage(R.string.pin_renew_message)
            .setPositiveButton(R.string.create_new) { _, _ -> viewModel.createNewPin() }
            .setNeutralButton(R.string.enter_again) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showConfirmationDialog() {
        // The null listener on "No" lets the dialog simply close without calling the view model.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.logout_confirmation)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.onLogoutConfirmed() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    private fun openMainScreen() {
        // Hands on the notificationType and bill received in the arguments.
        replaceFragment(MainFragment.create(notificationType, bill), addToBackStack = false)
    }

    companion object {
        private const val EXTRA_PIN_MODE = "EXTRA_PIN_MODE"
        private const val EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE"
        private const val EXTRA_BILL = "EXTRA_BILL"

        /**
         * Null optional values are still stored under their keys, and args reads them back as
         * null.
         */
        fun create(
            pinMode: PinMode,
            notificationType: NotificationType? = null,
            bill: BillNotification? = null
        ): EnterPinFragment = EnterPinFragment().withArgs(
            EXTRA_PIN_MODE to pinMode,
            EXTRA_NOTIFICATION_TYPE to notificationType,
            EXTRA_BILL to bill,
        )
    }
}

// Reads a fragment argument by key (or by property name), falling back to the default value
// and failing when the stored value has another type.
private inline fun <reified T> args(key: String? = null, defaultValue: T? = null) =
    BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val bundleKey = key ?: property.name
        // A missing arguments bundle or a missing key falls back to defaultValue, which is null
        // unless given.
        val value = thisRef.arguments?.get(bundleKey) ?: defaultValue
        // The reified T makes this runtime type check possible; null values pass it.
        if (value != null && value !is T) {
            throw ClassCastException("Property for $bundleKey has different class type")
        }
        // For a non-null type such as PinMode, a null value makes this cast throw, so pinMode
        // depends on its argument being present.
        value as T
    }
