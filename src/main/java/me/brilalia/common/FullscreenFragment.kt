/*
 * Shows a gallery of image strings that swipes sideways one image at a time and opens at a chosen
 * index. The companion create passes the list and start index to withArgs under private keys, and
 * the args delegates read them back under the same keys. onViewCreated wires the toolbar back
 * button, then the RecyclerView, its adapter, a snap helper and a page indicator.
 */
package me.brilalia.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import me.brilalia.R
import me.brilalia.databinding.FragmentFullscreenBinding
import me.brilalia.utils.args
import me.brilalia.utils.withArgs

private const val EXTRA_IMAGES = "EXTRA_IMAGES"
private const val EXTRA_POSITION = "EXTRA_POSITION"

class FullscreenFragment : Fragment(R.layout.fragment_fullscreen) {

    private val images by args<List<String>>(EXTRA_IMAGES)
    private val position by args<Int>(EXTRA_POSITION)

    private val adapter by lazy { FullscreenImageAdapter() }

    private lateinit var binding: FragmentFullscreenBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFullscreenBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.imageRecyclerView.setHasFixedSize(true)
        binding.imageRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.imageRecyclerView.adapter = adapter

        // Items are set before scrolling so that position refers to a row in the loaded list.
        adapter.setItems(images)
        binding.imageRecyclerView.scrollToPosition(position)
        // The snap helper makes each fling settle on a single whole image, so one swipe moves one
        // page.
        PagerSnapHelper().attachToRecyclerView(binding.imageRecyclerView)
        binding.indicator.attachToRecyclerView(binding.imageRecyclerView)
    }

    companion object {
        /**
         * position defaults to 0, so a caller that omits it opens on the first image.
         */
        fun create(images: List<String>, position: Int = 0) = FullscreenFragment().withArgs(
            EXTRA_IMAGES to images,
            EXTRA_POSITION to position
        )
    }
}
