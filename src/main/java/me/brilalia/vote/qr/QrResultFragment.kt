/*
 * Shows the details behind a scanned code and lets the user phone the number attached to it. The
 * fragment must be built through create, which stores the qs number and key as arguments. The args
 * delegates read those arguments, and the view model receives them through Koin parameters. Each
 * view state drives the progress bar and all text fields. The call button places the call directly
 * when CALL_PHONE is held. Otherwise it requests the permission and passes the number along as a
 * payload, so onPermissionsResult can complete the call after the grant.
 */
package me.brilalia.vote.qr

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentQrResultBinding
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.PermissionDialog
import me.brilalia.utils.PermissionStatus
import me.brilalia.utils.PermissionUtil
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Keys written by create and read back by the args delegates.
 */
private const val EXTRA_QS = "EXTRA_QS"
private const val EXTRA_KEY = "EXTRA_KEY"

// Reads a fragment argument by key (or property name), falling back to the default value
private inline fun <reified T> args(key: String? = null, defaultValue: T? = null) =
    BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val name = key ?: property.name
        val result = thisRef.arguments?.get(name) ?: defaultValue
        // A stored value of the wrong type throws here; for example, a String stored under
        // EXTRA_QS makes reading qs fail.
        if (result != null && result !is T) {
            throw ClassCastException("Property for $name has different class type")
        }
        result as T
    }

class QrResultFragment : Fragment(R.layout.fragment_qr_result), PermissionDialog.Callback {
    private val qs: Int by args(EXTRA_QS)
    private val key: String by args(EXTRA_KEY)
    private val binding: FragmentQrResultBinding by viewBinding(CreateMethod.BIND)
    /**
     * parametersOf passes qs and key to the view model's definition, so creating the view model
     * reads both arguments.
     */
    private val viewModel: QrResultViewModel by viewModel { parametersOf(qs, key) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new state rebinds every field and replaces the call listener, so the listener
        // always uses the latest phone number.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)

            val qrData = state.qrData

            binding.apply {
                questionnaireIdTextView.text = qrData.questionnaireId.toString()
                votingDateTextView.text = qrData.votingDate
                addressTextView.text = qrData.address
                apartmentTextView.text = qrData.apartment
                iinTextView.text = qrData.iin
                fullNameTextView.text = qrData.fullName
                // When hasAccess is false, both IIN views are hidden and the call button is
                // disabled.
                iinTitleTextView.visibility = if (qrData.hasAccess) View.VISIBLE else View.GONE
                iinTextView.visibility = if (qrData.hasAccess) View.VISIBLE else View.GONE
                callButton.isEnabled = qrData.hasAccess

                callButton.setOnClickListener {
                    val isGranted = PermissionUtil.isGranted(requireContext(), Manifest.permission.CALL_PHONE)

                    if (isGranted) {
                        // orEmpty turns a missing number into "", which gives the URI "tel:+".
                        call(qrData.phoneNumber.orEmpty())
                    } else {
                        PermissionDialog.requestPermissions(
                            this@QrResultFragment,
                            listOf(Manifest.permission.CALL_PHONE),
                            qrData.phoneNumber
                        )
                    }
                }
            }
        }
    }

    override fun onPermissionsResult(status: Map<String, PermissionStatus>, payload: Any?) {
        val isGranted = status.values.all { permissionStatus ->
            permissionStatus == PermissionStatus.GRANTED
        }

        // A null payload, from a state with no phone number, means no call is placed even when
        // permission is granted.
        if (isGranted && payload != null) {
            call(payload as String)
        }
    }

    private fun call(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_CALL)
        // A "+" is always added, so "123" becomes "tel:+123".
        callIntent.data = Uri.parse("tel:+$phoneNumber")
        // ACTION_CALL dials without further user confirmation, which is why CALL_PHONE is checked
        // before every call.
        startActivity(callIntent)
    }

    companion object {
        fun create(qs: Int, key: String): QrResultFragment = QrResultFragment().withArgs(
            EXTRA_QS to qs,
            EXTRA_KEY to key
        )
    }
}
