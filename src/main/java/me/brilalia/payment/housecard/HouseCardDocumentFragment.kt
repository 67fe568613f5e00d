/*
 * Shows one house card document and lets the user open its PDF in another app. create stores the
 * property data, file and origin as arguments under the private keys. The delegates read them back
 * only when first accessed, so a missing argument fails in onViewCreated or on the open button
 * click. onViewCreated fills the title, date, time and size, and sets the toolbar menu to return
 * to a back stack chosen by the origin.
 */
package me.brilalia.payment.housecard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import me.brilalia.R
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentHouseCardDocumentBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.showProgressBar
import me.brilalia.extensions.toast
import me.brilalia.usecases.models.PropertyDataInfo
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.withArgs

private const val EXTRA_PROPERTY_DATA = "EXTRA_PROPERTY_DATA"
private const val EXTRA_FILE = "EXTRA_FILE"
private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"

class HouseCardDocumentFragment : Fragment(R.layout.fragment_house_card_document) {
    private lateinit var binding: FragmentHouseCardDocumentBinding
    private val propertyData by propertyDataExtra(EXTRA_PROPERTY_DATA)
    private val file by fileExtra(EXTRA_FILE)
    private val openedFrom by openedFromConstant(EXTRA_OPENED_FROM)

    companion object {
        fun create(
            propertyData: PropertyDataInfo,
            file: File,
            openedFrom: OpenFrom,
        ): HouseCardDocumentFragment {
            return HouseCardDocumentFragment().withArgs(
                EXTRA_PROPERTY_DATA to propertyData,
                EXTRA_FILE to file,
                EXTRA_OPENED_FROM to openedFrom
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHouseCardDocumentBinding.bind(view)
        showProgressBar(false)
        with(binding) {
            with(toolbar) {
                // Navigation always returns to the payment stack, whatever openedFrom holds.
                setNavigationOnClickListener { backToRoot("PAYMENT_MAIN_BACK_STACK_TAG") }
                setOnMenuItemClickListener {
                    if (openedFrom == OpenFrom.MENU) {
                        backToRoot("MENU_BACK_STACK_TAG")
                    } else if (openedFrom == OpenFrom.PAYMENT_LIST) {
                        backToRoot("PAYMENT_MAIN_BACK_STACK_TAG")
                    }
                    // The click is reported as handled even when openedFrom matches neither case
                    // and nothing navigates.
                    true
                }
            }
            houseCardTitleTextView.text = propertyData.name.ru
            // With no formation date, the date and time views keep their layout text.
            propertyData.dateOfFormation?.let { date ->
                dateOfCreationTextView.text = DateTimeUtils.getFormattedDate(date.time)
                timeOfCreationTextView.text = DateTimeUtils.getFormattedTime(date.time)
            }
            sizeOfFileTextView.text = propertyData.fileSize
            openButton.setOnClickListener {
                openDocument(file)
            }
        }
    }

    private fun openDocument(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority must match a FileProvider declared as the package name plus .provider. A
        // file outside that provider's configured paths makes getUriForFile throw
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireActivity().applicationContext.packageName}.provider",
            file
        )
        intent.setDataAndType(uri, "application/pdf")
        // Grants the viewer read access to the content URI, which it could not open otherwise.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            toast("No Application available to view PDF")
        }
    }
}
