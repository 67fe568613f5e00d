/*
 * Shows one post in detail: create stores the post id in the arguments, the delegate reads it
 * back, and Koin passes it to FeedDetailViewModel, which starts loading when it is built. In
 * onViewCreated the images become a horizontal pager with snapping and a page indicator, then two
 * LiveData streams are observed with the view lifecycle. Each view state refills the loader,
 * images, author, title, text and date, and each action opens the tapped image full screen.
 */
package me.brilalia.feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import me.brilalia.R
import me.brilalia.common.FullscreenFragment
import me.brilalia.databinding.FragmentFeedDetailBinding
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.DateTimeUtils
import me.brilalia.utils.withArgs
import kotlin.reflect.KProperty

/**
 * Shared by create and the postId delegate, so both sides write and read the same argument.
 */
private const val EXTRA_POST_ID = "EXTRA_POST_ID"

class FeedDetailFragment : Fragment(R.layout.fragment_feed_detail) {

    private lateinit var binding: FragmentFeedDetailBinding

    // Reads the post id from the fragment arguments; fails if it is missing or not a String
    private val postId: String by BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
        val key = EXTRA_POST_ID
        val result = thisRef.arguments?.get(key)
        if (result != null && result !is String) {
            throw ClassCastException("Property for $key has different class type")
        }
        result as String
    }

    /**
     * Created lazily on first access inside onViewCreated, so postId is read only after create has
     * attached the arguments.
     */
    private val viewModel: FeedDetailViewModel by viewModel { parametersOf(postId) }
    /**
     * A tap hands over only the image URL, and the view model works out its position.
     */
    private val adapter: FeedImagesAdapter by lazy { FeedImagesAdapter { viewModel.onImageClicked(it) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = FragmentFeedDetailBinding.bind(view).apply {
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            feedImagesRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            feedImagesRecyclerView.adapter = adapter
            // Snapping stops scrolling on one whole image at a time, which the indicator then
            // shows as the current page.
            PagerSnapHelper().attachToRecyclerView(feedImagesRecyclerView)
            feedImagesIndicator.attachToRecyclerView(feedImagesRecyclerView)
        }
        binding = viewBinding
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showProgressBar(viewState.isLoading)
            viewState.feedDetail.also { feedDetail ->
                viewBinding.feedImagesGroup.visibility =
                    if (feedDetail.filesUrl.isNotEmpty()) View.VISIBLE else View.GONE
                adapter.setItems(feedDetail.filesUrl)
                viewBinding.authorTextView.text = feedDetail.author.name
                viewBinding.titleTextView.text = feedDetail.title
                viewBinding.descriptionTextView.text = feedDetail.content
                // Without a date the text view keeps whatever it showed before, because nothing
                // clears it.
                feedDetail.dateOfPublication?.also { date ->
                    viewBinding.dateOfPublicationTextView.text = DateTimeUtils.getFormattedDate(date.time)
                }
            }
        }
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is FeedDetailAction.OpenImageInFullScreen -> {
                    replaceFragment(FullscreenFragment.create(action.images, action.position))
                }
            }
        }
    }

    companion object {

        fun create(postId: String) = FeedDetailFragment().withArgs(
            EXTRA_POST_ID to postId
        )

    }

}
