/*
 * Hosts a bottom navigation bar and swaps one child screen beneath it. The launch values, a
 * notification type and a bill, are read from the fragment arguments, and the type is passed to
 * MainViewModel through Koin. The view model picks the tab, and each tap on the bar is forwarded
 * to it. The fragment reacts to each MainAction by showing the matching child fragment, reusing
 * one already found under its class-name tag.
 */
package me.brilalia.main

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import me.brilalia.R
import me.brilalia.databinding.FragmentMainBinding
import me.brilalia.extensions.findFragmentByTag
import me.brilalia.extensions.replaceChildFragment
import me.brilalia.feed.FeedFragment
import me.brilalia.firebase.model.BillNotification
import me.brilalia.firebase.model.NotificationType
import me.brilalia.menu.MenuFragment
import me.brilalia.notifications.NotificationsFragment
import me.brilalia.profile.ProfileFragment
import me.brilalia.requests.list.RequestsFragment
import me.brilalia.utils.args
import me.brilalia.utils.withArgs

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainFragment : Fragment(R.layout.fragment_main) {

    private val notificationType: NotificationType? by args(EXTRA_NOTIFICATION_TYPE)
    private val bill: BillNotification? by args(EXTRA_BILL)

    /**
     * Koin creates this lazily, so the notification type is read from the arguments on first
     * access; the parameter only matters when the view model is first created for this owner, not
     * when an existing one is returned.
     */
    private val viewModel: MainViewModel by viewModel { parametersOf(notificationType) }
    private lateinit var binding: FragmentMainBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentMainBinding.bind(view)

        // Returning true lets the bar show the tapped item as selected, while the child screen
        // changes only once the view model answers with an action.
        binding.bottomNavigation.setOnNavigationItemSelectedListener {
            viewModel.onNavigationItemClicked(it.itemId)
            true
        }
        // The bar marks the tab the view model starts on (a push may pick one other than the first).
        binding.bottomNavigation.menu.findItem(viewModel.currentItemId).isChecked = true

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and a new
        // observer is added for each new view; only the menu and profile screens receive the
        // launch values.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is MainAction.ShowFeedScreen -> showFeedScreen()
                is MainAction.ShowMenuScreen -> showMenuScreen(notificationType, bill)
                is MainAction.ShowRequestScreen -> showRequestScreen()
                is MainAction.ShowNotificationScreen -> showNotificationScreen()
                is MainAction.ShowProfileScreen -> showProfileScreen(notificationType)
            }
        }
    }

    /**
     * Every show method uses the class name as tag: a child already found under it is reused,
     * otherwise a new one is made, and either is handed to replaceChildFragment.
     */
    private fun showFeedScreen() {
        val fragmentTag = FeedFragment::class.java.name
        val fragment = findFragmentByTag(fragmentTag)
            ?: FeedFragment()

        replaceChildFragment(fragment)
    }

    /**
     * The notification type and bill only reach a newly created MenuFragment; a reused one keeps
     * the values it was created with.
     */
    private fun showMenuScreen(notificationType: NotificationType?, bill: BillNotification?) {
        val fragmentTag = MenuFragment::class.java.name
        val fragment = findFragmentByTag(fragmentTag)
            ?: MenuFragment.create(notificationType, bill)

        replaceChildFragment(fragment)
    }

    fun showRequestScreen() {
        val fragmentTag = RequestsFragment::class.java.name
        val fragment = findFragmentByTag(fragmentTag)
            ?: RequestsFragment()

        replaceChildFragment(fragment)
    }

    private fun showNotificationScreen() {
        val fragmentTag = NotificationsFragment::class.java.name
        val fragment = findFragmentByTag(fragmentTag)
            ?: NotificationsFragment()

        replaceChildFragment(fragment)
    }

    private fun showProfileScreen(notificationType: NotificationType?) {
        val fragmentTag = ProfileFragment::class.java.name
        val fragment = findFragmentByTag(fragmentTag)
            ?: ProfileFragment.create(notificationType)

        replaceChildFragment(fragment)
    }

    companion object {

        private const val EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE"
        private const val EXTRA_BILL = "EXTRA_BILL"

        /**
         * Stores both values as arguments under the keys the delegates above read; either may be
         * null.
         */
        fun create(
            notificationType: NotificationType?,
            bill: BillNotification?
        ): MainFragment {
            return MainFragment().withArgs(
                EXTRA_NOTIFICATION_TYPE to notificationType,
                EXTRA_BILL to bill
            )
        }
    }
}
