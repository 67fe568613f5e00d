/*
 * Language settings screen offering Russian or Kazakh. On each click it writes the choice to
 * LocaleManager and restarts the host SingleActivity. After the restart,
 * SingleActivity.attachBaseContext reads the new language and rebuilds the resources with it.
 */
package me.brilalia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import me.brilalia.databinding.FragmentLocalizationsBinding
import org.koin.android.ext.android.inject

class LocalizationsFragment : Fragment(R.layout.fragment_localizations) {
    private lateinit var binding: FragmentLocalizationsBinding
    private val localeManager: LocaleManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLocalizationsBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // The current language is checked before the click listeners are attached, so the screen
        // opens showing the stored choice.
        initRadioGroup()

        // The language is saved before the restart, so the new activity instance reads it. If the
        // host is not a SingleActivity, the choice is still saved, but it only takes effect after
        // the next recreation.
        binding.kazakhRadioButton.setOnClickListener {
            localeManager.language = LocaleManager.SupportedLanguage.KZ
            (requireActivity() as? SingleActivity)?.restartWithoutAnimation()
        }
        binding.russianRadioButton.setOnClickListener {
            localeManager.language = LocaleManager.SupportedLanguage.RU
            (requireActivity() as? SingleActivity)?.restartWithoutAnimation()
        }
    }

    private fun initRadioGroup() {
        // The stored code is matched as a string. Any code other than "kk", including "ru", checks
        // the Russian button.
        when (localeManager.language.code) {
            "ru" -> binding.russianRadioButton.isChecked = true
            "kk" -> binding.kazakhRadioButton.isChecked = true
            else -> binding.russianRadioButton.isChecked = true
        }
    }

    companion object {
        fun create(): LocalizationsFragment {
            return LocalizationsFragment()
        }
    }
}
