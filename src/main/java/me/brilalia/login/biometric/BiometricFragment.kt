/*
 * Runs the biometric opt-in screen. The use button goes through the view model, which saves the
 * choice and answers with an OpenMainScreen action. The skip button navigates straight away
 * without saving anything. Both paths end by replacing this fragment with the main screen.
 */
package me.brilalia.login.biometric

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.databinding.FragmentBiometricBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.main.MainFragment
import org.koin.android.viewmodel.ext.android.viewModel

class BiometricFragment : Fragment(R.layout.fragment_biometric) {

    private val viewModel: BiometricViewModel by viewModel()
    private lateinit var binding: FragmentBiometricBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from the layout passed to the constructor, so it must
        // run before the listeners below are attached.
        binding = FragmentBiometricBinding.bind(view)
        binding.useButton.setOnClickListener {
            viewModel.onUseButtonClicked()
        }
        binding.skipButton.setOnClickListener {
            openMainScreen()
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                BiometricAction.OpenMainScreen -> {
                    openMainScreen()
                }
            }
        }
    }

    private fun openMainScreen() {
        replaceFragment(MainFragment(), addToBackStack = false)
    }
}
