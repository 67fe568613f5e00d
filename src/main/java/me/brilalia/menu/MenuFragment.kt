/*
 * Shows a menu screen with a horizontally paged banner carousel above a vertical list of enabled
 * categories, and turns every navigation request from MenuViewModel into a fragment replacement.
 * The view model sends two LiveData streams, observed on the view lifecycle: view state (loading
 * flag, categories, banners) and one-shot MenuAction values. Banner and subcategory clicks go back
 * to the view model, which answers with an action. Arguments built by create may carry a push
 * notification type and a bill. The type is handled once, after the view model hears that the view
 * exists, and is then removed from the arguments.
 */
package me.brilalia.menu

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import kotlin.reflect.KProperty
import me.brilalia.R
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.counter.CounterAddressFragment
import me.brilalia.databinding.FragmentMenuBinding
import me.brilalia.erc.ErcMainFragment
import me.brilalia.erc.receipts.ErcReceiptsFragment
import me.brilalia.erc.status.ErcStatusListFragment
import me.brilalia.events.calendar.EventsCalendarFragment
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.firebase.model.BillNotification
import me.brilalia.firebase.model.NotificationType
import me.brilalia.join_ssk.main.JoinSskMainFragment
import me.brilalia.login.iin.EnterIinFragment
import me.brilalia.login.iin.OpenedFrom
import me.brilalia.meeting.ZoomMeetingFragment
import me.brilalia.payment.bill.PaymentBillFragment
import me.brilalia.payment.housecard.HouseCardCityFragment
import me.brilalia.payment.list.Category
import me.brilalia.payment.main.PaymentMainFragment
import me.brilalia.payment.webview.MenuWebViewFragment
import me.brilalia.registry.main.RegistryMainFragment
import me.brilalia.tastamates.TastamatesMainFragment
import me.brilalia.utils.BundleExtractorDelegate
import me.brilalia.utils.withArgs
import me.brilalia.vote.list.VoteListFragment
import me.brilalia.vote.progress.VotingProgressFragment
import me.brilalia.vote.qr.QrReaderFragment
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MenuFragment : Fragment(R.layout.fragment_menu) {

    companion object {
        const val MENU_BACK_STACK_TAG = "MENU_BACK_STACK_TAG"

        /**
         * Either value may be null. Both keys must match the strings read by the delegates below,
         * and the notification key must also match the containsKey and remove calls in
         * onViewCreated, so renaming one means renaming all.
         */
        fun create(notificationType: NotificationType?, bill: BillNotification?) =
            MenuFragment().withArgs(
                "EXTRA_NOTIFICATION_TYPE" to notificationType,
                "EXTRA_BILL" to bill,
            )
    }

    private lateinit var binding: FragmentMenuBinding

    // Reads the value from the fragment arguments, failing on a value of another type
    private val notificationType: NotificationType? by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "EXTRA_NOTIFICATION_TYPE"
        // Missing arguments or a missing key give null, which passes the type check and casts to a
        // null property.
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is NotificationType) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as NotificationType?
    }

    /**
     * Read the same way as the notification type, but this key is never removed, so the bill stays
     * in the arguments; it is only used when the type is BILL.
     */
    private val bill: BillNotification? by BundleExtractorDelegate { thisRef: Fragment, _: KProperty<*> ->
        val key = "EXTRA_BILL"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is BillNotification) {
            throw ClassCastException("Property for $key has different class type")
        }
        value as BillNotification?
    }

    /**
     * Koin passes the fragment's current context to the view model; the property is first read in
     * onViewCreated, while the fragment is attached.
     */
    private val viewModel: MenuViewModel by viewModel { parametersOf(context) }

    private val categoriesDetailAdapter by lazy {
        // Each tapped subcategory forwards only its targetCode, which may be null, to the view
        // model.
        CategoriesDetailAdapter { onSubcategorySelected(it.targetCode) }
    }

    /**
     * Built with the fragment rather than per view; a banner click is dropped when the fragment
     * has no context.
     */
    private val imagesAdapter = MenuBannerAdapter { banner ->
        context?.let { viewModel.onBannerClicked(it, banner) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMenuBinding.bind(view).apply {

            // Only the QR item opens a screen, but every item returns true, so every click counts
            // as handled.
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.qr_code -> {
                        replaceFragment(QrReaderFragment())
                        true
                    }
                    else -> true
                }
            }

            imagesRecyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            imagesRecyclerView.adapter = imagesAdapter

            // Snaps the horizontal list so one banner settles in view after each swipe; the
            // indicator is attached after the adapter is set.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(imagesRecyclerView)

            imagesIndicator.attachToRecyclerView(imagesRecyclerView)

            imagesGroup.isVisible = true

            subcategoriesRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            subcategoriesRecyclerView.adapter = categoriesDetailAdapter
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showProgressBar(viewState.isLoading)
            // Only categories whose isEnabled is exactly true are shown, for example true, null
            // and false give one visible row; banners are passed on unfiltered.
            categoriesDetailAdapter.setItems(viewState.categories.filter { it.isEnabled == true })
            imagesAdapter.setItems(viewState.bannerList)
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is MenuAction.OpenVoteListScreen -> replaceFragment(VoteListFragment())
                is MenuAction.OpenPaymentScreen -> replaceFragment(
                    PaymentMainFragment.create(
                        action.paymentListCategory
                    )
                )
                is MenuAction.OpenTastamatesScreen -> replaceFragment(TastamatesMainFragment())
                is MenuAction.OpenErcScreen -> {
                    // ERC, browser, house card, receipts, voting progress, apartments, calendar
                    // and join screens use MENU_BACK_STACK_TAG, and the other actions call
                    // replaceFragment without a tag.
                    replaceFragment(
                        ErcMainFragment(),
                        backStackTag = MENU_BACK_STACK_TAG
                    )
                }
                is MenuAction.OpenBrowser -> {
                    replaceFragment(
                        MenuWebViewFragment.create(action.url),
                        backStackTag = MENU_BACK_STACK_TAG
                    )
                }
                is MenuAction.OpenHouseCardScreen -> {
                    replaceFragment(
                        HouseCardCityFragment.create(OpenFrom.MENU),
                        backStackTag = MENU_BACK_STACK_TAG
                    )
                }
                is MenuAction.ShowErcDialog -> showErcDialog()
                is MenuAction.OpenErcReceiptsScreen -> {
                    replaceFragment(
                        ErcReceiptsFragment.create(action.ercAccountList),
                        backStackTag = MENU_BACK_STACK_TAG
                    )
                }
                is MenuAction.OpenVotingProgressScreen -> {
                    replaceFragment(
                        VotingProgressFragment(),
                        backStackTag = MENU_BACK_STACK_TAG
                    )
                }
                is MenuAction.ShowIinInformationDialog -> showIinInformationDialog(action.targetCode)
                is MenuAction.OpenBillsScreen -> replaceFragment(
                    PaymentBillFragment.create(
                        action.paymentInfo,
                        action.cityCode,
                        action.supplierId,
                        action.name
                    )
                )
                is MenuAction.OpenZoomMeetingList -> {
                    replaceFragment(ZoomMeetingFragment())
                }
                is MenuAction.OpenRegistryScreen -> replaceFragment(RegistryMainFragment())
                is MenuAction.OpenApartmentsScreen -> replaceFragment(
                    ApartmentsFragment.create(
                        OpenFrom.MENU
                    ), backStackTag = MENU_BACK_STACK_TAG
                )
                is MenuAction.OpenCalendarScreen -> replaceFragment(
                    EventsCalendarFragment(),
                    backStackTag = MENU_BACK_STACK_TAG
                )
                is MenuAction.OpenJoinSskScreen -> replaceFragment(
                    JoinSskMainFragment(),
                    backStackTag = MENU_BACK_STACK_TAG
                )
                is MenuAction.OpenElectricityScreen -> replaceFragment(CounterAddressFragment())
                is MenuAction.OpenAboutSskScreen -> replaceFragment(AboutSskFragment())
            }
        }

        // Called after both observers are registered, so whatever the view model posts in response
        // reaches them.
        viewModel.onViewCreated()

        // The notification type is removed from the arguments once handled, so this branch runs
        // only for the first view created with those arguments.
        notificationType?.takeIf { arguments?.containsKey("EXTRA_NOTIFICATION_TYPE") == true }?.let {
            // The branch runs only when a type is present and the key is still in the arguments,
            // which holds only for the first view created after create.
            when (it) {
                // Both voting notifications are handled as if the CurrentPolls category had been
                // tapped, so the view model decides the next screen.
                NotificationType.ACTIVE_VOTING,
                NotificationType.PASS_VOTE,
                -> viewModel.onPushOpened(targetCode = "CurrentPolls")
                // ERC responses skip the view model and open the status list directly.
                NotificationType.ERC_RESPONSE -> replaceFragment(ErcStatusListFragment())
                // With a bill, apply returns it and the view model handles it; only a null bill
                // reaches the elvis branch, which calls goToFrequentPage on a payment screen
                // created for Category.OTHER.
                NotificationType.BILL -> bill?.apply {
                    viewModel.onPaymentNotificationOpened(this)
                } ?: PaymentMainFragment.create(Category.OTHER).goToFrequentPage()
                else -> {
                    //do nothing
                }
            }
        }
        // Removed whether or not a type was handled; a later onViewCreated, for example after
        // returning from the back stack, then fails the containsKey check.
        arguments?.remove("EXTRA_NOTIFICATION_TYPE")
    }

    private fun onSubcategorySelected(targetCode: String?) {
        viewModel.onSubcategorySelected(targetCode)
    }

    /**
     * Its positive button opens the same screen with the same tag as OpenErcScreen; the negative
     * button has no listener and only closes the dialog.
     */
    private fun showErcDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.erc_request_message)
            .setPositiveButton(R.string.yes_fill_in) { _, _ ->
                replaceFragment(
                    ErcMainFragment(),
                    backStackTag = MENU_BACK_STACK_TAG
                )
            }
            .setNegativeButton(R.string.no_return_to_menu, null)
            .show()
    }

    /**
     * The positive button maps targetCode to an OpenedFrom by exact, case-sensitive match:
     * "Payments", "Payments_osi" and "MyPayments" share PAYMENT, while "erc" or any unlisted code
     * gives OTHER. Every result is pushed with MENU_BACK_STACK_TAG.
     */
    private fun showIinInformationDialog(targetCode: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.iin_information_message)
            .setPositiveButton(R.string.go) { _, _ ->
                when (targetCode) {
                    "Erc" -> EnterIinFragment.create(OpenedFrom.ERC_ONLINE)
                    "Receipts" -> EnterIinFragment.create(OpenedFrom.ERC_RECEIPTS)
                    "House_card" -> EnterIinFragment.create(OpenedFrom.HOUSE_CARD)
                    "Payments", "Payments_osi",
                    "MyPayments" -> EnterIinFragment.create(OpenedFrom.PAYMENT)
                    "CurrentPolls" -> EnterIinFragment.create(OpenedFrom.ACTIVE_VOTING)
                    "Voting_progress" -> EnterIinFragment.create(OpenedFrom.VOTING_PROGRESS)
                    else -> EnterIinFragment.create(OpenedFrom.OTHER)
                }.also { replaceFragment(it, backStackTag = MENU_BACK_STACK_TAG) }
            }
            .setNegativeButton(R.string.later) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
