/*
 * Shows the role-choice step of adding an apartment: each of the three buttons passes the
 * apartment id, a role code and the entry point to the view model. The fragment then reacts to
 * what the view model emits: loading state toggles the progress bar, OpenDocumentScreen moves on
 * to the document step, and ShowAskingDialog asks whether to add more apartments. Arguments are
 * written by create and read back through the args delegate, so the fragment must be built with
 * create.
 */
package me.brilalia.apartments.add.role

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.apartments.add.AddApartmentMode
import me.brilalia.apartments.add.document.AddApartmentDocumentFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentAddApartmentRoleBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel

private const val EXTRA_ADD_APARTMENT_MODE = "EXTRA_ADD_APARTMENT_MODE"
private const val EXTRA_APARTMENT_ID = "EXTRA_APARTMENT_ID"
private const val EXTRA_OPENED_FROM = "EXTRA_OPENED_FROM"
/**
 * Integer role codes handed to the view model; each button sends exactly one of them.
 */
private const val ROLE_CONFIDANT = 2
private const val ROLE_OWNER = 1
private const val ROLE_RESIDENT = 0

class AddApartmentRoleFragment : Fragment(R.layout.fragment_add_apartment_role) {

    private lateinit var binding: FragmentAddApartmentRoleBinding
    /**
     * The key must match the one written in create, otherwise the delegate finds nothing and, with
     * no default, the cast to the non-null type throws.
     */
    private val addApartmentMode by args<AddApartmentMode>(EXTRA_ADD_APARTMENT_MODE)
    private val apartmentId by args<String>(EXTRA_APARTMENT_ID)
    private val openedFrom by args<OpenFrom>(EXTRA_OPENED_FROM)
    private val viewModel: AddApartmentRoleViewModel by viewModel()

    companion object {
        fun create(
            addApartmentMode: AddApartmentMode,
            apartmentId: String,
            openedFrom: OpenFrom
        ): AddApartmentRoleFragment =
            AddApartmentRoleFragment().withArgs(
                EXTRA_ADD_APARTMENT_MODE to addApartmentMode,
                EXTRA_APARTMENT_ID to apartmentId,
                EXTRA_OPENED_FROM to openedFrom
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddApartmentRoleBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Only the close item unwinds the flow, but the listener reports every item as handled by
        // returning true.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.close) {
                viewModel.onCloseClicked()
                // Any entry point other than FEED unwinds to the addresses root.
                if (openedFrom == OpenFrom.FEED) {
                    backToRoot("FEED_BACK_STACK_TAG")
                } else {
                    backToRoot("ADDRESSES_BACK_STACK_TAG")
                }
            }
            true
        }

        if (addApartmentMode == AddApartmentMode.PART) {
            binding.progressView.setProgressColor()
        }

        binding.residentButton.setOnClickListener {
            viewModel.onRoleButtonClicked(apartmentId, ROLE_RESIDENT, openedFrom)
        }
        binding.ownerButton.setOnClickListener {
            viewModel.onRoleButtonClicked(apartmentId, ROLE_OWNER, openedFrom)
        }
        binding.confidantButton.setOnClickListener {
            viewModel.onRoleButtonClicked(apartmentId, ROLE_CONFIDANT, openedFrom)
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)
        }
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is AddApartmentRoleAction.ShowAskingDialog -> showAskingDialog()
                is AddApartmentRoleAction.OpenDocumentScreen -> {
                    // openedFrom is passed on so the document step knows which root the flow
                    // started from.
                    replaceFragment(
                        AddApartmentDocumentFragment.create(
                            it.apartmentId,
                            it.apartmentRole,
                            openedFrom
                        )
                    )
                }
            }
        }
    }

    /**
     * Yes returns to the add-apartment root; No and cancelling (for example back or tapping
     * outside) both unwind to the feed or addresses root, the same way the close button does.
     */
    private fun showAskingDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.ask_other_apartments)
            .setPositiveButton(R.string.yes_add) { _, _ ->
                backToRoot("ADD_APARTMENTS_OBJECT_BACK_STACK_TAG")
            }
            .setNegativeButton(R.string.no_continue) { _, _ ->
                if (openedFrom == OpenFrom.FEED) {
                    backToRoot("FEED_BACK_STACK_TAG")
                } else {
                    backToRoot("ADDRESSES_BACK_STACK_TAG")
                }
            }
            .setOnCancelListener {
                if (openedFrom == OpenFrom.FEED) {
                    backToRoot("FEED_BACK_STACK_TAG")
                } else {
                    backToRoot("ADDRESSES_BACK_STACK_TAG")
                }
            }
            .show()
    }

}

// Reads a fragment argument by key (or by property name), falling back to the default value
private inline fun <reified T> args(key: String? = null, defaultValue: T? = null) =
    BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val name = key ?: property.name
        // A missing arguments bundle and a missing key both fall back to defaultValue, which is
        // null unless a default is given.
        val value = thisRef.arguments?.get(name) ?: defaultValue
        // Rejects a stored value of the wrong type with a readable message, for example a String
        // stored under EXTRA_ADD_APARTMENT_MODE.
        if (value != null && value !is T) {
            throw ClassCastException("Property for $name has different class type")
        }
        // Null passes the check above; for a non-null T such as String, this cast then throws.
        value as T
    }
