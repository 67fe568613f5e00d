/*
 * Shows a summary of a new request and collects its free-text description before it is sent. The
 * fragment binds its layout in onViewCreated and forwards toolbar clicks, text edits and the send
 * click to CreateRequestDescriptionViewModel. It renders each view state it receives: the address,
 * place, work type and reason fill the summary text views. Actions arrive on a separate stream and
 * open the chat screen once a request is created. Both observers use viewLifecycleOwner, so they
 * stop with the view rather than with the fragment.
 */
package me.brilalia.requests.create.description

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.databinding.FragmentAddDescriptionRequestBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.requests.chat.RequestChatFragment
import org.koin.android.viewmodel.ext.android.viewModel

class CreateRequestDescriptionFragment : Fragment(R.layout.fragment_add_description_request) {

    private lateinit var binding: FragmentAddDescriptionRequestBinding
    private val viewModel: CreateRequestDescriptionViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddDescriptionRequestBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.close) {
                viewModel.onCloseClicked()
                // The close event is logged before backToRoot is called with the requests back
                // stack tag.
                backToRoot("REQUESTS_BACK_STACK_TAG")
            }
            // Every menu item is reported as handled, whether or not it is the close item.
            true
        }

        binding.detailedDescriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged forwards text, once per edit and always with the whole
                // current text, so the stored message matches the field.
                viewModel.onTextChanged(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.sendRequestButton.setOnClickListener {
            viewModel.onSendRequestClicked(requireContext(), R.string.message, R.string.create_request_description)
        }

        viewModel.viewState.observe(viewLifecycleOwner, {
            showProgressBar(it.isLoading)
            val addressItem = it.addressItem
            // The address line uses the same format resource that the view model nests inside the
            // sent message.
            binding.addressDescriptionTextView.text = getString(
                R.string.create_request_description, addressItem.cityName, addressItem.houseAddress, addressItem.apartmentAddress)
            binding.placeDescriptionTextView.text = it.placeItem.shortName
            binding.workTypeDescriptionTextView.text = it.categoryItem.name
            binding.reasonTextView.text = it.reasonItem.name
        })

        viewModel.actions.observe(viewLifecycleOwner, {
            when (it) {
               is CreateRequestDescriptionAction.OpenChatScreen -> replaceFragment(RequestChatFragment.create(it.requestNumber, it.chatId))
            }
        })
    }
}
