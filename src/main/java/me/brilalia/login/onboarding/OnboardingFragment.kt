/*
 * Shows three fixed onboarding pages in a list that snaps to one page at a time, with a page
 * indicator, and sends skip and start clicks to the view model. The view model's only action
 * replaces this screen with the entry screen and passes addToBackStack = false. The binding is set
 * up again each time the view is created.
 */
package me.brilalia.login.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import me.brilalia.R
import me.brilalia.databinding.FragmentOnboardingBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.login.entry.EntryFragment
import me.brilalia.login.onboarding.model.OnboardingPage
import org.koin.android.viewmodel.ext.android.viewModel

class OnboardingFragment : Fragment(R.layout.fragment_onboarding) {

    private val viewModel: OnboardingViewModel by viewModel()

    /**
     * Created once per fragment instance and reused if the view is recreated.
     */
    private val adapter by lazy { OnboardingAdapter() }

    private lateinit var binding: FragmentOnboardingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOnboardingBinding.bind(view)

        binding.pagesRecyclerView.adapter = adapter
        // Strings are read here, with the fragment attached; the list order is the order in which
        // the pages are swiped.
        adapter.setItems(
            listOf(
                OnboardingPage(R.drawable.onboarding_page_1, getString(R.string.onboarding_title_1), getString(R.string.onboarding_body_1)),
                OnboardingPage(R.drawable.onboarding_page_2, getString(R.string.onboarding_title_2), getString(R.string.onboarding_body_2)),
                OnboardingPage(R.drawable.onboarding_page_3, getString(R.string.onboarding_title_3), getString(R.string.onboarding_body_3))
            )
        )
        // The snap helper stops scrolling on a single page, and the indicator tracks the same
        // list's scroll position.
        PagerSnapHelper().attachToRecyclerView(binding.pagesRecyclerView)
        binding.indicator.attachToRecyclerView(binding.pagesRecyclerView)

        binding.skipButton.setOnClickListener { viewModel.onSkipClicked() }
        binding.startButton.setOnClickListener { viewModel.onStartClicked() }

        // Observed with viewLifecycleOwner so the observer is removed with the view, not with the
        // fragment.
        viewModel.actions.observe(viewLifecycleOwner) {
            // OpenEntryScreen is the only case, so the when handles every action this view model
            // can send.
            when (it) {
                is OnboardingAction.OpenEntryScreen -> replaceFragment(EntryFragment(), addToBackStack = false)
            }
        }
    }
}
