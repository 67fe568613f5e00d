/*
 * Shows the first login screen, with an enter button and a guest button. Each click is passed to
 * the view model, and the fragment carries out whatever action it then observes. The enter path
 * replaces this fragment with the phone-entry screen, while the guest path shows a toast and stays
 * on this screen.
 */
package me.brilalia.login.entry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.databinding.FragmentEntryBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.toast
import me.brilalia.login.phone.EnterPhoneFragment
import org.koin.android.viewmodel.ext.android.viewModel

class EntryFragment : Fragment(R.layout.fragment_entry) {

    private val viewModel: EntryViewModel by viewModel()
    private lateinit var binding: FragmentEntryBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentEntryBinding.bind(view)
        binding.enterButton.setOnClickListener {
            viewModel.onEnterButtonClicked()
        }
        binding.enterAsGuestButton.setOnClickListener {
            viewModel.onGuestButtonClicked()
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                EntryAction.OpenEnterPhoneScreen -> {
                    // Uses replaceFragment's default back-stack setting, unlike the biometric
                    // screen, which passes false explicitly.
                    replaceFragment(EnterPhoneFragment())
                }

                EntryAction.OpenMainScreen -> {
                    toast("Это функция еще недоступна") // todo выделить строку
                }
            }
        }
    }
}
