/*
 * Lets the user pick a year and a month and request a receipt for one account, then opens the
 * returned PDF or shows a notice. The account id and month list arrive as fragment arguments set
 * through create. The month names come from the keys of the passed maps and are turned into
 * localized spinner labels. On a download click the chosen label is mapped back to 1–12 and sent,
 * with the parsed year and the account id, to the view model. Its viewState drives the progress
 * bar, and its actions open the document or show an alert.
 */
package me.brilalia.erc.receipts.archive

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.util.HashMap
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentErcReceiptsArchiveBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.showProgressBar
import me.brilalia.extensions.toast
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

private const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"
private const val EXTRA_LIST_OF_DATE = "EXTRA_LIST_OF_DATE"

class ErcReceiptsArchiveFragment : Fragment(R.layout.fragment_erc_receipts_archive) {
    // Reads the value from the fragment arguments; fails if it is missing or of another type
    private val ercAccountId: Int by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_ACCOUNT_ID)
        // A missing key passes this check, but the cast below then throws on null, so the argument
        // must be supplied.
        if (value != null && value !is Int) {
            throw ClassCastException("Property for $EXTRA_ACCOUNT_ID has different class type")
        }
        value as Int
    }
    private val listOfDate: List<HashMap<String, String>> by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val value = thisRef.arguments?.get(EXTRA_LIST_OF_DATE)
        // Only the outer List type can be checked here, because generic element types are erased
        // at runtime, so the element types are not verified.
        if (value != null && value !is List<*>) {
            throw ClassCastException("Property for $EXTRA_LIST_OF_DATE has different class type")
        }
        value as List<HashMap<String, String>>
    }
    private val viewModel: ErcReceiptsArchiveViewModel by viewModel()
    /**
     * Assigned on each download click before it is passed on; reading it before the first
     * assignment throws IllegalStateException.
     */
    private var month by Delegates.notNull<Int>()
    /**
     * Lazy because requireContext needs an attached fragment; it is first touched in
     * onViewCreated.
     */
    private val yearsAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_item)
    }
    private val monthsAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter<String>(requireContext(), R.layout.simple_spinner_item)
    }
    private lateinit var binding: FragmentErcReceiptsArchiveBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentErcReceiptsArchiveBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.erc_close -> backToRoot("MENU_BACK_STACK_TAG")
            }
            // Returning true marks every menu click as handled, including ids other than
            // erc_close.
            true
        }
        yearsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        binding.yearsSpinner.adapter = yearsAdapter
        yearsAdapter.addAll(DateTimeUtils.yearsUntil2007)
        monthsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        binding.monthsSpinner.adapter = monthsAdapter
        // Only the keys of each map are used and the values are ignored. Each key adds one entry
        // in iteration order, so repeated keys give repeated labels.
        for (maps in listOfDate) {
            for (month in maps.keys) {
                // Any key outside the eleven listed names, such as "Dec" or "march", falls through
                // to the December label.
                val stringDate = when (month) {
                    "January" -> resources.getString(R.string.january)
                    "February" -> resources.getString(R.string.february)
                    "March" -> resources.getString(R.string.march)
                    "April" -> resources.getString(R.string.april)
                    "May" -> resources.getString(R.string.may)
                    "June" -> resources.getString(R.string.june)
                    "July" -> resources.getString(R.string.july)
                    "August" -> resources.getString(R.string.august)
                    "September" -> resources.getString(R.string.september)
                    "October" -> resources.getString(R.string.october)
                    "November" -> resources.getString(R.string.november)
                    else -> resources.getString(R.string.december)
                }
                monthsAdapter.add(stringDate)
            }
        }

        binding.downloadButton.setOnClickListener {
            val receiptMonth = binding.monthsSpinner.selectedItem.toString()
            // Compares against the same localized strings used to fill the spinner. For example,
            // the R.string.march label gives 3, and any unmatched label gives 12.
            month = when (receiptMonth) {
                resources.getString(R.string.january) -> 1
                resources.getString(R.string.february) -> 2
                resources.getString(R.string.march) -> 3
                resources.getString(R.string.april) -> 4
                resources.getString(R.string.may) -> 5
                resources.getString(R.string.june) -> 6
                resources.getString(R.string.july) -> 7
                resources.getString(R.string.august) -> 8
                resources.getString(R.string.september) -> 9
                resources.getString(R.string.october) -> 10
                resources.getString(R.string.november) -> 11
                else -> 12
            }
            viewModel.onDownloadButtonClicked(
                ercAccountId,
                year = Integer.parseInt(binding.yearsSpinner.selectedItem.toString()),
                month = month
            )
        }
        // Tied to viewLifecycleOwner so the observers stop when the view is destroyed and are
        // registered afresh when it is recreated.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showProgressBar(viewState.isLoading)
        }
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is ErcReceiptsArchiveAction.OpenReceiptDocument -> {
                    openDocument(it.file)
                }
                is ErcReceiptsArchiveAction.ShowAlertDialog -> {
                    showAlertDialog()
                }
            }
        }
    }
    private fun openDocument(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority is the package name plus ".provider" and must match a declared
        // FileProvider. getUriForFile throws IllegalArgumentException if the file is outside that
        // provider's configured paths.
        val data = FileProvider.getUriForFile(
            requireContext(),
            requireActivity().applicationContext.packageName + ".provider", file
        )
        intent.setDataAndType(data, "application/pdf")
        // Gives the receiving viewer temporary read access to the content URI. Plain assignment
        // replaces any flags set earlier.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles the PDF view intent; the user only sees the
            // toast.
            toast("No Application available to view PDF")
        }
    }
    private fun showAlertDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.no_receipts_message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    companion object {
        /**
         * Puts both values under the same keys that the property delegates above read back when
         * they are first accessed.
         */
        fun create(ercAccountId: Int, listOfDate: List<HashMap<String, String>>) =
            ErcReceiptsArchiveFragment().withArgs(
                EXTRA_ACCOUNT_ID to ercAccountId,
                EXTRA_LIST_OF_DATE to listOfDate
            )
    }
}
