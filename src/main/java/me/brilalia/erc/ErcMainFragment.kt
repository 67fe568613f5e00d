/*
 * Shows the ERC main screen and turns taps into navigation. The button and the status text open
 * their screens directly. A tap on the linked part of the description goes through
 * ErcMainViewModel, which answers with an ErcMainAction: a dialog when the account list is empty,
 * or the receipts screen carrying the list. The view state only drives the progress bar. The
 * dialog's fill-in path and the toolbar's close item both pass BACK_STACK_TAG.
 */
package me.brilalia.erc

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.databinding.FragmentErcMainBinding
import me.brilalia.erc.add.address.AddErcAddressFragment
import me.brilalia.erc.receipts.ErcReceiptsFragment
import me.brilalia.erc.status.ErcStatusListFragment
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import org.koin.android.viewmodel.ext.android.viewModel

class ErcMainFragment : Fragment(R.layout.fragment_erc_main) {
    private lateinit var binding: FragmentErcMainBinding
    private val viewModel: ErcMainViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound from the already inflated view, so the binding can be used only from this point
        // on.
        binding = FragmentErcMainBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Returns true for every item, so every menu click counts as handled, but only erc_close
        // does anything.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.erc_close) backToRoot(backStackTag = BACK_STACK_TAG)
            true
        }


        val span = SpannableString(resources.getString(R.string.description_erc))
        // Makes characters 349 through 367 of description_erc tappable, since the end offset is
        // exclusive; the resource text must be at least 368 characters long or setSpan throws.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                viewModel.onReceiptsTextClicked()
            }
        }, 349, 368, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.ercDescriptionTextView.text = span
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        binding.ercDescriptionTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.button.setOnClickListener {
            replaceFragment(AddErcAddressFragment())
        }
        binding.statusTextView.setOnClickListener {
            replaceFragment(ErcStatusListFragment())
        }
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // no callback touches a dead binding.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
        }
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is ErcMainAction.ShowErcDialog -> showErcDialog()
                is ErcMainAction.OpenErcReceiptsScreen ->
                    replaceFragment(fragment = ErcReceiptsFragment.create(list = it.list))
                else -> {}
            }
        }
    }

    /**
     * The positive button opens the address form under BACK_STACK_TAG; the negative button has no
     * listener, so it only dismisses the dialog.
     */
    private fun showErcDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.erc_request_message)
            .setPositiveButton(R.string.yes_fill_in, { dialog, which ->
                replaceFragment(fragment = AddErcAddressFragment(), backStackTag = BACK_STACK_TAG)
            })
            .setNegativeButton(R.string.no_return_to_menu, null)
            .show()
    }
}


const val BACK_STACK_TAG = "MENU_BACK_STACK_TAG"
