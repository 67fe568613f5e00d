/*
 * Supplies payment pages and their tab titles, read from a string array resource, to the ViewPager
 * in PaymentMainFragment.
 */
package me.brilalia.payment.main

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import me.brilalia.R
import me.brilalia.payment.frequent.PaymentFrequentFragment
import me.brilalia.payment.history.PaymentHistoryFragment
import me.brilalia.payment.list.Category
import me.brilalia.payment.list.PaymentListFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page is resumed and the other
 * pages stay started.
 */
class PaymentPagerAdapter(
  fragmentManager: FragmentManager,
  resources : Resources,
  private val listCategory: Category
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  /**
   * The page count equals this array's length, so every position from 2 upward yields a history
   * page.
   */
  private val titles : Array<String> = resources.getStringArray(R.array.payments_titles)

  override fun getCount(): Int = titles.size

  override fun getItem(position: Int): Fragment {
    return when (position) {
      // FOR_OSI and RESIDENT_OWNER pass through unchanged, and every other category opens the list
      // as OTHER.
      0 ->
        when (listCategory) {
          Category.FOR_OSI -> PaymentListFragment.create(Category.FOR_OSI)
          Category.RESIDENT_OWNER -> PaymentListFragment.create(Category.RESIDENT_OWNER)
          else -> PaymentListFragment.create(Category.OTHER)
        }
      1 ->  {
        PaymentFrequentFragment()
      }
      else -> {
        PaymentHistoryFragment()
      }
    }
  }

  override fun getPageTitle(position: Int): CharSequence? {
    return titles[position]
  }
}
