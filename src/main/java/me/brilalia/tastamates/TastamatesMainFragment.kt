/*
 * Hosts a tabbed pager whose pages come from TastamatesPagerAdapter, built on the child fragment
 * manager. The tab strip is linked to the pager, and the toolbar's navigation button hands off to
 * the activity's back handling.
 */
package me.brilalia.tastamates

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import me.brilalia.R
import me.brilalia.databinding.FragmentTastamatesMainBinding

class TastamatesMainFragment : Fragment(R.layout.fragment_tastamates_main) {
    private val binding by viewBinding<FragmentTastamatesMainBinding>(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TastamatesPagerAdapter(childFragmentManager, resources)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.pager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.pager)
    }

    /**
     * Switches the pager to the page at index 1. It goes through binding, so it needs this
     * fragment's view to exist.
     */
    fun openMapFragment() {
        binding.pager.currentItem = 1
    }
}
