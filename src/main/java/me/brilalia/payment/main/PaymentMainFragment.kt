/*
 * Hosts a tabbed pager of payment pages whose first tab depends on a Category passed in the
 * fragment arguments. create stores that category under EXTRA_LIST_CATEGORY, and the delegated
 * property reads it back when the view is built, so the fragment must be made through create. The
 * page-switching methods work only after onViewCreated has set up the pager.
 */
package me.brilalia.payment.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.databinding.FragmentPaymentMainBinding
import me.brilalia.payment.list.Category
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs

internal const val EXTRA_LIST_CATEGORY = "EXTRA_LIST_CATEGORY"

class PaymentMainFragment : Fragment(R.layout.fragment_payment_main) {

  // Reads the category from the fragment arguments; fails if it is missing or of another type
  private val listCategory: Category by BundleExtractorDelegate { thisRef: Fragment, property: KProperty<*> ->
    val key = EXTRA_LIST_CATEGORY
    val result = thisRef.arguments?.get(key)
    if (result != null && result !is Category) {
      throw ClassCastException("Property for $key has different class type")
    }
    // A null result also reaches this cast, which then throws because Category is non-null.
    result as Category
  }
  private val binding by viewBinding<FragmentPaymentMainBinding>(CreateMethod.BIND)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val adapter = PaymentPagerAdapter(childFragmentManager, resources, listCategory)

    binding.toolbar.setNavigationOnClickListener {
      activity?.onBackPressed()
    }

    binding.pager.adapter = adapter
    binding.tabs.setupWithViewPager(binding.pager)
  }

  fun goToFrequentPage() {
    // In PaymentPagerAdapter.getItem, index 1 is the frequent-payments page and index 2 falls into
    // the history branch.
    binding.pager.currentItem = 1
  }

  fun goToHistoryPage() {
    binding.pager.currentItem = 2
  }

  companion object {
    const val PAYMENT_MAIN_BACK_STACK_TAG = "PAYMENT_MAIN_BACK_STACK_TAG"

    fun create(listCategory: Category): PaymentMainFragment =
      PaymentMainFragment()
        .withArgs(EXTRA_LIST_CATEGORY to listCategory)
  }
}
