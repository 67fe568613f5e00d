/*
 * Shows the app's version name and opens three fixed web pages in WebUrlViewer, while toolbar
 * navigation hands off to the activity's back handling.
 */
package me.brilalia.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import me.brilalia.R
import me.brilalia.databinding.FragmentAboutBinding
import me.brilalia.views.WebUrlViewer

class AboutFragment : Fragment(R.layout.fragment_about) {

    private lateinit var binding: FragmentAboutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding exists only from here on, so every view access below must follow this line.
        binding = FragmentAboutBinding.bind(view)
        // activity is null once the fragment is detached, and the tap then does nothing.
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Reads versionName for the app's own package with flags 0, which fills the format
        // argument of the version string.
        val versionCode = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        binding.versionTextView.text = getString(R.string.version, versionCode)
        binding.userAgreementTextView.setOnClickListener {
            WebUrlViewer.show(requireContext(), "https://company.example/ssk/user_agreement")
        }
        binding.privacyPolicyTextView.setOnClickListener {
            WebUrlViewer.show(requireContext(), "https://company.example/ssk/privacy")
        }
        binding.contactTextView.setOnClickListener {
            WebUrlViewer.show(requireContext(), "https://company.example/ssk/contact")
        }
    }

}
