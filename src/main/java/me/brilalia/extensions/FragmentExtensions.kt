package me.brilalia.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import me.brilalia.R

/**
 * Opens a screen over the whole activity, also from a tab inside MainFragment; it goes on the back
 * stack under backStackTag, which backToRoot pops back to.
 */
fun Fragment.replaceFragment(fragment: Fragment, addToBackStack: Boolean = true, backStackTag: String? = null) =
    requireActivity().replaceFragment(fragment, addToBackStack, backStackTag)

fun FragmentActivity.replaceFragment(fragment: Fragment, addToBackStack: Boolean = false, backStackTag: String? = null) {
    supportFragmentManager.beginTransaction()
        .replace(R.id.container, fragment)
        .apply { if (addToBackStack) addToBackStack(backStackTag) }
        .commit()
}

/**
 * Pops the back stack to before the entry named backStackTag; with no tag, pops everything.
 */
fun Fragment.backToRoot(backStackTag: String? = null) =
    requireActivity().supportFragmentManager.popBackStack(backStackTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

fun Fragment.findFragmentByTag(tag: String): Fragment? = childFragmentManager.findFragmentByTag(tag)

/**
 * Shows one tab of MainFragment: the other tabs are hidden, not removed, so each keeps its state;
 * the tab is tagged with its class name.
 */
fun Fragment.replaceChildFragment(fragment: Fragment) {
    val transaction = childFragmentManager.beginTransaction()
    childFragmentManager.fragments.filter { it != fragment }.forEach { transaction.hide(it) }
    if (fragment.isAdded) transaction.show(fragment)
    else transaction.add(R.id.mainContainer, fragment, fragment::class.java.name)
    transaction.commit()
}
