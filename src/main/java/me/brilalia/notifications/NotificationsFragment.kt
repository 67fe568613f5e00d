/*
 * Shows the notifications list and turns the view model's output into screen changes. A tap on a
 * row goes to the view model, and a pull on the swipe layout asks it to refresh. The view model
 * then sends back two streams. The state stream drives the list, the loading spinner and the empty
 * layout. The action stream picks which screen to open next. Both observers are attached before
 * the view model is told the view exists.
 */
package me.brilalia.notifications

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import me.brilalia.R
import me.brilalia.apartments.add.city.AddApartmentCityFragment
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.databinding.FragmentNotificationsBinding
import me.brilalia.erc.status.ErcStatusListFragment
import me.brilalia.extensions.replaceFragment
import me.brilalia.feed.comments.CommentsFragment
import me.brilalia.join_ssk.status.JoinSskStatusFragment
import me.brilalia.main.MainFragment
import me.brilalia.payment.bill.PaymentBillFragment
import me.brilalia.vote.list.VoteListFragment
import org.koin.android.viewmodel.ext.android.viewModel

class NotificationsFragment : Fragment(R.layout.fragment_notifications) {

  private lateinit var binding: FragmentNotificationsBinding
  private val viewModel: NotificationsViewModel by viewModel()
  /**
   * The adapter is created lazily on first use in onViewCreated, and every row tap is handed to
   * the view model.
   */
  private val adapter: NotificationsAdapter by lazy {
    NotificationsAdapter { notification ->
      viewModel.onNotificationClicked(notification)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentNotificationsBinding.bind(view)
    binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onRefresh() }
    binding.swipeRefreshLayout.setColorSchemeResources(R.color.accent)
    binding.notificationsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.notificationsRecyclerView.adapter = adapter

    viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
      binding.swipeRefreshLayout.isRefreshing = viewState.isLoading
      // With an empty list the swipe layout is hidden, so its spinner and pull-to-refresh are
      // hidden too, and only the empty layout shows. For example, a state with loading on and no
      // notifications still shows only the empty layout.
      binding.swipeRefreshLayout.isVisible = viewState.notifications.isNotEmpty()
      binding.emptyLayout.isVisible = viewState.notifications.isEmpty()
      adapter.submitList(viewState.notifications)
    })

    // Each action replaces this screen with its target, except the request screen, which the
    // parent fragment opens.
    viewModel.actions.observe(viewLifecycleOwner) { action ->
      when (action) {
        is NotificationsAction.OpenApartmentCityScreen -> {
          replaceFragment(AddApartmentCityFragment(), backStackTag = "ADDRESSES_BACK_STACK_TAG")
        }
        is NotificationsAction.OpenApartmentsScreen -> {
          replaceFragment(ApartmentsFragment.create(OpenFrom.OTHER))
        }
        is NotificationsAction.OpenRequestScreen -> {
          // With no parent nothing happens. A parent that is not a MainFragment makes the cast
          // throw, so this screen must be hosted inside MainFragment for this action to work.
          parentFragment?.let {
            (it as MainFragment).showRequestScreen()
          }
        }
        is NotificationsAction.OpenVotingScreen -> {
          replaceFragment(VoteListFragment())
        }
        is NotificationsAction.OpenErcScreen -> {
          replaceFragment(ErcStatusListFragment())
        }
        is NotificationsAction.OpenBillsScreen -> {
          replaceFragment(
            PaymentBillFragment.create(
              action.paymentInfo,
              action.cityCode,
              action.supplierId,
              action.name
            )
          )
        }
        is NotificationsAction.OpenFeedDetailScreen -> {
          replaceFragment(CommentsFragment.create(action.id))
        }
        is NotificationsAction.OpenMyCompaniesScreen -> {
          // This opens the same screen, with the same argument, as the apartments action above.
          replaceFragment(ApartmentsFragment.create(OpenFrom.OTHER))
        }
        is NotificationsAction.OpenSskStatusScreen -> {
          replaceFragment(JoinSskStatusFragment.create(action.personTypes))
        }
        is NotificationsAction.OpenCommentsScreen -> {
          replaceFragment(CommentsFragment.create(action.id))
        }
      }
    }

    // This is called last, after both observers are attached.
    viewModel.onViewCreated()
  }
}
