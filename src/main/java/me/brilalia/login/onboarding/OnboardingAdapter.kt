/*
 * Renders each onboarding page as an image, a title and body text in one inflated layout. There is
 * one view type, so every position uses the same holder class, and binding an item only sets those
 * three views.
 */
package me.brilalia.login.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.PageOnboardingBinding
import me.brilalia.login.onboarding.model.OnboardingPage

class OnboardingAdapter : BaseAdapter<OnboardingPage>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OnboardingPage> {
        // attachToRoot is false because the RecyclerView adds the item view itself; attaching here
        // would add it twice.
        val binding = PageOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingPageViewHolder(binding)
    }

    private class OnboardingPageViewHolder(
        private val viewBinding: PageOnboardingBinding
    ) : BaseViewHolder<OnboardingPage>(viewBinding.root) {
        override fun onBind(item: OnboardingPage) {
            super.onBind(item)
            // image is a drawable resource id, as the fragment passes R.drawable values.
            viewBinding.imageView.setImageResource(item.image)
            viewBinding.titleTextView.text = item.title
            viewBinding.descriptionTextView.text = item.body
        }
    }
}
