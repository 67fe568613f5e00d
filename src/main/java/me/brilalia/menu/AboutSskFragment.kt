/*
 * Shows a fixed screen inflated from fragment_about_ssk, whose toolbar navigation icon sends a
 * back press to the hosting activity.
 */
package me.brilalia.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentAboutSskBinding

class AboutSskFragment : Fragment(R.layout.fragment_about_ssk) {
    private val binding: FragmentAboutSskBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            // activity is null once the fragment is detached, so the click then does nothing.
            activity?.onBackPressed()
        }
    }

}
