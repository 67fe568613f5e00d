/*
 * Backs the registry pager: the page count and titles come from a string array resource, and each
 * position builds a new list or map fragment.
 */
package me.brilalia.registry.main

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import me.brilalia.R
import me.brilalia.registry.list.RegistryListFragment
import me.brilalia.registry.map.RegistryMapFragment

/**
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
class RegistryPagerAdapter(
    fragmentManager: FragmentManager,
    resources: Resources
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles: Array<String> = resources.getStringArray(R.array.registry_titles)

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment {
        // Position 0 gives the list page, and every other position gives the map page, however
        // many titles the array holds.
        return if (position == 0) RegistryListFragment()
        else RegistryMapFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
