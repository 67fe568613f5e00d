/*
 * Collects an email address before the account step. Each keystroke is trimmed and checked by the
 * view model, whose result enables or disables the button. A click hands the trimmed text back,
 * and the view model replies through its actions stream with a navigation event. Its loading flag
 * drives the progress bar.
 */
package me.brilalia.erc.add.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.databinding.FragmentAddErcEmailBinding
import me.brilalia.erc.add.account.AddErcAccountFragment
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import org.koin.android.viewmodel.ext.android.viewModel

class AddErcEmailFragment : Fragment(R.layout.fragment_add_erc_email) {

    private val viewModel: AddErcEmailViewModel by viewModel()
    private lateinit var binding: FragmentAddErcEmailBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAddErcEmailBinding.bind(view)
        binding.run {
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            // The close item calls backToRoot with the menu tag rather than going back one screen
            // like the navigation icon.
            toolbar.menu.findItem(R.id.erc_close).setOnMenuItemClickListener {
                backToRoot("MENU_BACK_STACK_TAG")
                true
            }

            emailEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(text: Editable?) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    button.isEnabled = viewModel.onTextChanged(text.toString().trim())
                }
            })

            emailEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Returning true consumes the editor action, so the keyboard's done key only
                    // hides the keyboard and does not press the button.
                    UIUtil.hideKeyboard(requireActivity())
                    return true
                }
            })
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state.isLoading)
            binding.run {
                // Set again on each state emission, replacing the previous listener; the field is
                // read at click time, so the current text is sent.
                button.setOnClickListener {
                    viewModel.onButtonClicked(emailEditText.text.toString().trim())
                }
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is AddErcEmailAction.OpenAddErcAccountScreen -> {
                    replaceFragment(AddErcAccountFragment())
                }
            }
        }
    }
}
