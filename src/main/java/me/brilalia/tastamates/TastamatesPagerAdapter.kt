/*
 * Feeds a view pager whose page count and titles come from a string array resource, showing the
 * list fragment at position 0 and the map fragment elsewhere.
 */
package me.brilalia.tastamates

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import me.brilalia.R

class TastamatesPagerAdapter(fragmentManager: FragmentManager, resources: Resources) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = resources.getStringArray(R.array.tastamates_titles)

    override fun getCount(): Int = titles.count()

    /**
     * Every position but 0 yields a map fragment, so extra titles would repeat the map page.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) TastamatesListFragment() else TastamatesMapFragment()

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
