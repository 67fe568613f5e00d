/*
 * Splash screen that waits for its view model to emit a SplashAction and replaces itself with the
 * matching screen. An optional notification type and bill are put into the arguments by create.
 * Two delegates read them back under the same keys. They are forwarded only to the PIN-entry and
 * biometric variants of EnterPinFragment. Every replacement passes addToBackStack = false.
 */
package me.brilalia.splash

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

import me.brilalia.R
import me.brilalia.extensions.replaceFragment
import me.brilalia.firebase.model.BillNotification
import me.brilalia.firebase.model.NotificationType
import me.brilalia.login.entry.EntryFragment
import me.brilalia.login.onboarding.OnboardingFragment
import me.brilalia.login.pin.EnterPinFragment
import me.brilalia.login.pin.PinMode
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * [SplashFragment] is the splash screen that routes to onboarding, entry or PIN screens
 */
class SplashFragment : Fragment(R.layout.fragment_splash) {

    // Reads the notification type from the fragment arguments, failing on a wrong type
    private val notificationType: NotificationType? by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_NOTIFICATION_TYPE
        // With no arguments bundle, or no entry under the key, the value is null and so is the
        // property.
        val value = thisRef.arguments?.get(key)
        // A null value passes this check. Only a non-null value of some other type throws.
        if (value != null && value !is NotificationType) {
            throw ClassCastException("Property for $key has different class type")
        }
        // The type check above ensures that this cast succeeds.
        value as NotificationType?
    }

    // Reads the bill from the fragment arguments, failing on a wrong type
    private val bill: BillNotification? by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = EXTRA_BILL
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is BillNotification) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as BillNotification?
    }

    /**
     * The view model is obtained lazily through Koin on first access.
     */
    private val viewModel by viewModel<SplashViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // The observer is bound to the view's lifecycle rather than the fragment's, so it
            // follows the view each time the view is recreated.
            actions.observe(viewLifecycleOwner) { action ->
                when (action) {
                    is SplashAction.OpenOnboardingScreen -> {
                        replaceFragment(
                            fragment = OnboardingFragment(),
                            addToBackStack = false
                        )
                    }
                    is SplashAction.OpenEntryScreen -> {
                        replaceFragment(
                            fragment = EntryFragment(),
                            addToBackStack = false
                        )
                    }
                    is SplashAction.OpenPinCreateScreen -> {
                        // Creating a PIN takes only the mode. The notification type and bill are
                        // not forwarded here.
                        replaceFragment(
                            fragment = EnterPinFragment.Companion.create(PinMode.CREATE),
                            addToBackStack = false
                        )
                    }
                    is SplashAction.OpenPinScreen -> {
                        // Both properties are read when the action arrives, so they reflect the
                        // arguments at that moment. Either may be null.
                        replaceFragment(
                            fragment = EnterPinFragment.Companion.create(
                                pinMode = PinMode.ENTER_WITH_PIN,
                                notificationType = notificationType,
                                bill = bill
                            ),
                            addToBackStack = false
                        )
                    }
                    is SplashAction.OpenBiometricScreen -> {
                        // This is the same as the PIN-entry case except for the biometric mode.
                        replaceFragment(
                            fragment = EnterPinFragment.Companion.create(
                                pinMode = PinMode.ENTER_WITH_BIOMETRIC,
                                notificationType = notificationType,
                                bill = bill
                            ),
                            addToBackStack = false
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * These keys are shared by create and the two delegates. Changing a key on only one side
         * makes the property read back null.
         */
        private const val EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE"
        private const val EXTRA_BILL = "EXTRA_BILL"

        /**
         * Either value may be null. Each value is stored under its key, and the delegates above
         * later read it back from the arguments under that same key.
         */
        fun create(notificationType: NotificationType?, bill: BillNotification?) = SplashFragment().withArgs(
            EXTRA_NOTIFICATION_TYPE to notificationType,
            EXTRA_BILL to bill
        )

    }
}
