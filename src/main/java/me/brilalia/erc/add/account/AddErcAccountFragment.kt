/*
 * Account-entry screen. Each keystroke sends the trimmed text to the view model, and its return
 * value enables or disables the button. Pressing the button makes the view model emit an action,
 * which this fragment turns into a fragment replacement showing the confirmation screen. View
 * state only drives the progress bar. The toolbar's navigation icon steps back once, while the
 * close item hands a back-stack tag to backToRoot.
 */
package me.brilalia.erc.add.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import me.brilalia.R
import me.brilalia.databinding.FragmentAddErcAccountBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import org.koin.android.viewmodel.ext.android.viewModel

class AddErcAccountFragment : Fragment(R.layout.fragment_add_erc_account) {

    private lateinit var binding: FragmentAddErcAccountBinding

    private val viewModel: AddErcAccountViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddErcAccountBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding.toolbar.menu.findItem(R.id.erc_close).setOnMenuItemClickListener {
            // The close item passes this back-stack tag to backToRoot instead of stepping back
            // once like the navigation icon.
            backToRoot("MENU_BACK_STACK_TAG")
            return@setOnMenuItemClickListener true
        }

        binding.accountEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text is trimmed before validation, so surrounding spaces never count toward the
                // two-character minimum; for example, " a " trims to length 1 and keeps the button
                // disabled.
                binding.button.isEnabled = viewModel.onTextChanged(s.toString().trim())
            }
        })

        binding.button.setOnClickListener {
            viewModel.onButtonClicked()
        }

        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            showProgressBar(state.isLoading)
        })

        // Only OpenConfirmationScreen exists, so every action received here replaces this fragment
        // with ErcConfirmationFragment.
        viewModel.actions.observe(viewLifecycleOwner, Observer {
            when (it) {
                is AddErcAccountAction.OpenConfirmationScreen -> {
                    replaceFragment(ErcConfirmationFragment())
                }
            }
        })
    }
}
