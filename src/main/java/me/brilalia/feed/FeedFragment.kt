/*
 * Shows the post feed in a swipe-to-refresh list, passes the user's taps to FeedViewModel, and
 * turns the view model's actions back into screen changes and dialogs. Adapter callbacks either go
 * to the view model or are handled here (sharing, calling, chatting, post options). The fragment
 * observes viewState for the spinner and the list contents, and observes actions for navigation
 * and dialogs. Placing a call needs CALL_PHONE; when that is missing, PermissionDialog asks for it
 * with the number as payload, and onPermissionsResult dials afterwards. The post options flow
 * chains bottom sheets through callbacks and ends in a result sheet that refreshes the list.
 */
package me.brilalia.feed

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.brilalia.R
import me.brilalia.apartments.add.AddApartmentMode
import me.brilalia.apartments.add.type.AddApartmentTypeFragment
import me.brilalia.apartments.list.ApartmentsFragment
import me.brilalia.apartments.list.OpenFrom
import me.brilalia.common.FullscreenFragment
import me.brilalia.databinding.DialogWithOptionsBinding
import me.brilalia.databinding.FragmentFeedBinding
import me.brilalia.databinding.ItemOptionBinding
import me.brilalia.events.offline.OfflineMeetingFragment
import me.brilalia.extensions.replaceFragment
import me.brilalia.feed.comments.CommentsFragment
import me.brilalia.login.iin.EnterIinFragment
import me.brilalia.login.iin.OpenedFrom
import me.brilalia.meeting.MeetingFragment
import me.brilalia.usecases.models.DialogWindowInfo
import me.brilalia.utils.PermissionDialog
import me.brilalia.utils.PermissionStatus
import me.brilalia.utils.PermissionUtil
import me.brilalia.vote.detail.VoteDetailFragment
import org.koin.android.viewmodel.ext.android.viewModel

class FeedFragment : Fragment(R.layout.fragment_feed), PermissionDialog.Callback {

    private lateinit var binding: FragmentFeedBinding
    private val viewModel by viewModel<FeedViewModel>()

    /**
     * Created on first use in onViewCreated and kept for the fragment's lifetime, so a recreated
     * view reattaches this same adapter instance.
     */
    private val adapter: FeedAdapter by lazy {
        FeedAdapter(
            onItemClicked = { item ->
                viewModel.onItemClicked(item)
            },
            onLikeClicked = { postId, liked ->
                viewModel.onLikeClicked(postId, liked)
            },
            onImageClicked = { images, index ->
                viewModel.onImageClicked(images, index)
            },
            onCallClicked = { phoneNumber: String ->
                if (PermissionUtil.isGranted(requireContext(), Manifest.permission.CALL_PHONE)) {
                    call(phoneNumber)
                } else {
                    // The phone number travels as the payload so onPermissionsResult can dial it
                    // once access is granted.
                    PermissionDialog.requestPermissions(
                        this,
                        listOf(Manifest.permission.CALL_PHONE),
                        phoneNumber
                    )
                }
            },
            onWhatsAppChatClicked = { phone: String ->
                startChat(phone)
            },
            onOptionsClicked = { postId ->
                showActionBottomSheetDialog(postId)
            },
            onShareClicked = { postInfo ->
                Intent().apply {
                    // A plain-text send intent carrying the post content, a blank line, then a
                    // fixed attribution line and link.
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        postInfo.content + "\n\n" + "Опубликовано в приложении SSKAZ" + "\n" + "https://onelink.to/5wzkag"
                    )
                }.let {
                    // A null title leaves the chooser heading to the system, and the chooser lets
                    // the user pick the receiving app each time.
                    val shareIntent = Intent.createChooser(it, null)
                    startActivity(shareIntent)
                }
            },
            onCommentsClicked = { feedId ->
                replaceFragment(CommentsFragment.create(feedId))
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFeedBinding.bind(view)
        // Every menu click is reported as handled by returning true, including items other than
        // create.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.create) {
                viewModel.onCreatePostClicked()
            }
            true
        }

        // The spinner started by the pull is turned off again only through viewState.isLoading in
        // the observer below.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onListRefreshNeeded()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.accent)

        binding.feedRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.feedRecyclerView.adapter = adapter
        // This is checked when the scroll state changes, not on every pixel scrolled. Repeated
        // onPageEnded calls therefore reach the view model whenever a new scroll gesture starts or
        // ends while the list is already at its bottom.
        binding.feedRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reached the bottom of the list: ask for the next page
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.onPageEnded()
                }
            }
        })

        // Observing with viewLifecycleOwner drops the observer with the view, so the binding is
        // not touched after the view is gone. Each state passes its full posts list to the
        // adapter.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            binding.swipeRefreshLayout.isRefreshing = viewState.isLoading
            adapter.setItems(viewState.posts)
        }

        // Each action maps to one navigation or dialog. A ShowDialog with options uses the
        // radio-button dialog; with null or empty options it uses the yes/no dialog.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is FeedAction.OpenImageInFullScreen -> {
                    replaceFragment(FullscreenFragment.create(action.images, action.position))
                }
                is FeedAction.OpenFeedDetailScreen -> {
                    replaceFragment(FeedDetailFragment.create(action.id))
                }
                is FeedAction.OpenVoteScreen -> {
                    replaceFragment(VoteDetailFragment.create(action.id))
                }
                is FeedAction.ShowDialog -> {
                    val dialogWindow = action.dialogWindow
                    if (dialogWindow.options.isNullOrEmpty()) {
                        showDialog(dialogWindow)
                    } else {
                        showDialogWithOptions(dialogWindow)
                    }
                }
                is FeedAction.OpenAddApartmentTypeScreen -> {
                    // This is the only navigation here that passes FEED_BACK_STACK_TAG to
                    // replaceFragment; the others pass no tag.
                    replaceFragment(
                        AddApartmentTypeFragment.create(
                            AddApartmentMode.PART,
                            action.houseExtraId,
                            OpenFrom.FEED
                        ), backStackTag = FEED_BACK_STACK_TAG
                    )
                }
                is FeedAction.OpenCreatePostScreen -> {
                    replaceFragment(
                        CreatePostFragment()
                    )
                }
                is FeedAction.OpenApartmentsScreen -> {
                    replaceFragment(ApartmentsFragment.create(OpenFrom.FEED))
                }
                is FeedAction.ShowInformationDialog -> {
                    showInformationDialog()
                }
                is FeedAction.ShowIinInformationDialog -> {
                    showIinInformationDialog(action.questionnaireId)
                }
                is FeedAction.OpenZoomMeeting -> {
                    replaceFragment(MeetingFragment.create(action.link))
                }
                is FeedAction.OpenOfflineMeetingDetail -> {
                    replaceFragment(OfflineMeetingFragment.create(action.meetingId))
                }
            }
        }

        // Called after both observers are registered, so the first state and actions it posts are
        // observed.
        viewModel.onViewCreated()
    }

    /**
     * Nothing is shown when id or type is null, because both button callbacks need them to report
     * back. Yes reports success true and no reports false for the same dialog.
     */
    private fun showDialog(dialogWindow: DialogWindowInfo) {
        if (dialogWindow.id != null && dialogWindow.type != null) {
            AlertDialog.Builder(requireContext())
                .setMessage(dialogWindow.message)
                .setPositiveButton(R.string.yes) { _: DialogInterface, _: Int ->
                    viewModel.onDialogButtonClicked(
                        dialogId = dialogWindow.id,
                        dialogType = dialogWindow.type,
                        success = true
                    )
                }
                .setNegativeButton(R.string.no) { _: DialogInterface, _: Int ->
                    viewModel.onDialogButtonClicked(
                        dialogId = dialogWindow.id,
                        dialogType = dialogWindow.type,
                        success = false
                    )
                }
                .show()
        }
    }

    /**
     * A null questionnaireId opens IIN entry in CREATE_POST mode. A non-null id opens it in
     * PASS_VOTING mode carrying that id. Later only dismisses.
     */
    private fun showIinInformationDialog(questionnaireId: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(
                R.string.iin_information_message
            )
            .setPositiveButton(R.string.go) { _: DialogInterface, _: Int ->
                if (questionnaireId == null) {
                    replaceFragment(EnterIinFragment.create(OpenedFrom.CREATE_POST))
                } else {
                    replaceFragment(
                        EnterIinFragment.create(
                            OpenedFrom.PASS_VOTING,
                            questionnaireId
                        )
                    )
                }
            }
            .setNegativeButton(R.string.later) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Each option becomes a radio button whose view id is the hash of the option id, and the
     * positive button maps the checked button back by hashing each option id again. With no button
     * checked the group reports -1, which matches no option unless an id hashes to -1, so
     * selectedOptionId is then null.
     */
    private fun showDialogWithOptions(dialogWindow: DialogWindowInfo) {
        val binding = DialogWithOptionsBinding.inflate(LayoutInflater.from(requireContext()))
        val optionsRadioGroup = binding.optionsRadioGroup

        dialogWindow.options?.forEach {
            val optionBinding = ItemOptionBinding.inflate(LayoutInflater.from(requireContext()))
            val radioButton = optionBinding.root.apply {
                id = it.id.hashCode()
                text = it.name
            }

            optionsRadioGroup.addView(radioButton)
        }

        // As in showDialog, nothing is shown unless both id and type are present, even though the
        // option buttons were already built.
        if (dialogWindow.id != null && dialogWindow.type != null) {
            AlertDialog.Builder(requireContext())
                .setTitle(dialogWindow.message)
                .setView(binding.root)
                .setPositiveButton(R.string.select) { _: DialogInterface, _: Int ->
                    viewModel.onDialogButtonClicked(
                        dialogId = dialogWindow.id,
                        dialogType = dialogWindow.type,
                        success = true,
                        selectedOptionId = dialogWindow.options?.find {
                            it.id.hashCode() == optionsRadioGroup.checkedRadioButtonId
                        }?.id
                    )
                }
                .setNegativeButton(R.string.another_address) { _: DialogInterface, _: Int ->
                    viewModel.onDialogButtonClicked(
                        dialogId = dialogWindow.id,
                        dialogType = dialogWindow.type,
                        success = false
                    )
                }
                .show()
        }
    }

    override fun onPermissionsResult(
        status: Map<String, PermissionStatus>,
        payload: Any?
    ) {
        // An empty status map counts as not granted. The payload is the phone number passed to
        // requestPermissions, so the call only goes ahead when that number came back.
        val allGranted =
            status.isNotEmpty() && status.values.all { it == PermissionStatus.GRANTED }
        if (allGranted && payload != null) {
            // The cast holds because the only requestPermissions call in this class passes the
            // phone number String.
            call(payload as String)
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why the
     * CALL_PHONE check comes first. The number is appended to tel:, so 87001234567 becomes
     * tel:87001234567.
     */
    fun call(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:" + phoneNumber)
        startActivity(intent)
    }

    /**
     * The argument is parsed as the whole URI with no prefix added, so for ACTION_VIEW to resolve,
     * the adapter has to supply a complete chat link rather than a bare number.
     */
    fun startChat(phoneNumber: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(phoneNumber)))
    }

    /**
     * A single OK button with a null listener, which only closes the dialog.
     */
    private fun showInformationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.apartment_added_title)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Starts the options chain. Refresh reloads the list, complain opens the complaint sheet, and
     * comment opens the comment sheet with no complaint id.
     */
    fun showActionBottomSheetDialog(postId: String) {
        val fragments = ActionBottomSheetDialog(
            postId= postId,
            onRefresh = { viewModel.onListRefreshNeeded() },
            onComplain = { showComplainBottomSheetDialog(postId) },
            onComment = { showCommentBottomSheetDialog(postId) },
        )
        // Shown on childFragmentManager so the sheet belongs to this fragment; tag is read before
        // show, while it is still null.
        fragments.show(childFragmentManager, fragments.tag)
    }

    /**
     * The complaint id chosen in this sheet is carried into the comment sheet along with the post
     * id.
     */
    private fun showComplainBottomSheetDialog(postId: String) {
        val fragments = ComplainBottomSheetDialog(
            onComment = { complainId -> showCommentBottomSheetDialog(postId, complainId) }
        )
        fragments.show(childFragmentManager, fragments.tag)
    }

    /**
     * complainId defaults to null for a plain comment from the action sheet. Success and error
     * both open the result sheet, differing only in its flag.
     */
    private fun showCommentBottomSheetDialog(postId: String, complainId: String? = null) {
        val fragments = CommentBottomSheetDialog(
            postId = postId,
            complainId = complainId,
            onSuccess = { showResultBottomSheetDialog(true) },
            onError = { showResultBottomSheetDialog(false) }
        )
        fragments.show(childFragmentManager, fragments.tag)
    }

    /**
     * Continuing from the result sheet refreshes the feed, whether the submission succeeded or
     * failed.
     */
    private fun showResultBottomSheetDialog(isSuccessful: Boolean) {
        val fragments = ResultBottomSheetDialog(
            isSuccessful = isSuccessful,
            onNext = { viewModel.onListRefreshNeeded() }
        )
        fragments.show(childFragmentManager, fragments.tag)
    }

    companion object {
        /**
         * Back stack name given to the add-apartment-type navigation.
         */
        const val FEED_BACK_STACK_TAG = "FEED_BACK_STACK_TAG"
    }
}
