/*
 * Screen for one request's chat: it lists messages, sends text and images, and offers the
 * request's workflow actions, such as taking it to work, assigning an executor, completing,
 * rejecting, cancelling and rating. User input goes to RequestChatViewModel, which is created with
 * the chat id from the arguments. The fragment renders whatever viewState and actions the
 * ViewModel emits. viewState drives the message list, the loading indicator and which action
 * buttons are visible, while actions trigger progress updates, the pinned message, dialogs and
 * hiding the input bar. Sending an image first checks camera and storage permissions, then opens a
 * bottom-sheet picker whose results return through onImagesSelected.
 */
package me.brilalia.requests.chat

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kroegerama.imgpicker.BottomSheetImagePicker
import com.kroegerama.imgpicker.ButtonType
import me.brilalia.R
import me.brilalia.common.FullscreenFragment
import me.brilalia.databinding.DialogActionBinding
import me.brilalia.databinding.DialogRateWorkBinding
import me.brilalia.databinding.DialogWithOptionsBinding
import me.brilalia.databinding.FragmentRequestChatBinding
import me.brilalia.databinding.ItemMessageImageReceiverBinding
import me.brilalia.databinding.ItemMessageImageSenderBinding
import me.brilalia.databinding.ItemMessageRatingReceiverBinding
import me.brilalia.databinding.ItemMessageRatingSenderBinding
import me.brilalia.databinding.ItemMessageSystemBinding
import me.brilalia.databinding.ItemMessageTextReceiverBinding
import me.brilalia.databinding.ItemMessageTextSenderBinding
import me.brilalia.databinding.ItemMessageUnsupportedBinding
import me.brilalia.databinding.ItemOptionBinding
import me.brilalia.extensions.backToRoot
import me.brilalia.extensions.hideKeyboard
import me.brilalia.extensions.replaceFragment
import me.brilalia.extensions.showProgressBar
import me.brilalia.requests.chat.viewholder.ReceiverImageViewHolder
import me.brilalia.requests.chat.viewholder.ReceiverRatingViewHolder
import me.brilalia.requests.chat.viewholder.ReceiverTextViewHolder
import me.brilalia.requests.chat.viewholder.SenderImageViewHolder
import me.brilalia.requests.chat.viewholder.SenderRatingViewHolder
import me.brilalia.requests.chat.viewholder.SenderTextViewHolder
import me.brilalia.requests.chat.viewholder.SystemViewHolder
import me.brilalia.requests.chat.viewholder.UnsupportedViewHolder
import me.brilalia.usecases.models.ExecutorInfo
import me.brilalia.utils.PermissionDialog
import me.brilalia.utils.PermissionStatus
import me.brilalia.utils.PermissionUtil
import me.brilalia.utils.args
import me.brilalia.utils.withArgs
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Positive direction for canScrollVertically: true means content remains below the visible area.
 */
private const val DIRECTION_DOWN = 1

private const val EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID"
private const val EXTRA_CHAT_ID = "EXTRA_CHAT_ID"

class RequestChatFragment : Fragment(R.layout.fragment_request_chat), PermissionDialog.Callback,
    BottomSheetImagePicker.OnImagesSelectedListener {

    companion object {
        /**
         * Both values are stored as fragment arguments, so they survive recreation and are read
         * back through the args delegates.
         */
        fun create(requestNumber: String, chatId: String) =
            RequestChatFragment().withArgs("EXTRA_REQUEST_ID" to requestNumber, "EXTRA_CHAT_ID" to chatId)
    }

    /**
     * Assigned in onViewCreated; because it is lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentRequestChatBinding

    private val requestNumber: String by args("EXTRA_REQUEST_ID")
    private val chatId: String by args("EXTRA_CHAT_ID")

    /**
     * The parameter lambda reads chatId from the arguments, so the first access to viewModel must
     * come after create has set them.
     */
    private val viewModel: RequestChatViewModel by viewModel { parametersOf(chatId) }

    // Creates the view holder matching the message view type
    private val adapter: MessagesAdapter by lazy {
        MessagesAdapter { parent, type ->
            val inflater = LayoutInflater.from(parent.context)
            // The numbers are MessagesAdapter's view type constants: 1 and 2 are text from others
            // and from the user, 3 and 4 are images, 5 and 6 are ratings, and 7 is system.
            // Anything else, including 0, gets the unsupported holder.
            when (type) {
                1 -> ReceiverTextViewHolder(ItemMessageTextReceiverBinding.inflate(inflater, parent, false))
                2 -> SenderTextViewHolder(ItemMessageTextSenderBinding.inflate(inflater, parent, false))
                // Image holders get a click callback that opens the tapped image in a full-screen
                // viewer.
                3 -> ReceiverImageViewHolder(
                    ItemMessageImageReceiverBinding.inflate(inflater, parent, false),
                    this::openImageInFullScreen
                )
                4 -> SenderImageViewHolder(
                    ItemMessageImageSenderBinding.inflate(inflater, parent, false),
                    this::openImageInFullScreen
                )
                5 -> ReceiverRatingViewHolder(ItemMessageRatingReceiverBinding.inflate(inflater, parent, false))
                6 -> SenderRatingViewHolder(ItemMessageRatingSenderBinding.inflate(inflater, parent, false))
                7 -> SystemViewHolder(ItemMessageSystemBinding.inflate(inflater, parent, false))
                else -> UnsupportedViewHolder(ItemMessageUnsupportedBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so while the fragment is active, back
        // returns to the root of the requests back stack instead of popping one entry.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backToRoot("REQUESTS_BACK_STACK_TAG")
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the layout already inflated through the Fragment(layoutId) constructor.
        val binding = FragmentRequestChatBinding.bind(view)
        this.binding = binding

        binding.toolbar.title = getString(R.string.request_title, requestNumber)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.close -> {
                    backToRoot("REQUESTS_BACK_STACK_TAG")
                }
            }
            // Every menu click is reported as handled, including ids other than close.
            true
        }

        binding.pinnedMessageLayout.setOnClickListener {
            // The ViewModel pins the first message's text, so scrolling to position 0 brings that
            // message into view.
            binding.messagesRecyclerView.smoothScrollToPosition(0)
        }

        binding.messagesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.messagesRecyclerView.adapter = adapter

        binding.messageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Exactly one of send and photo is visible: send while the field has text, photo while
            // it is empty.
            override fun afterTextChanged(s: Editable?) {
                binding.sendButton.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                binding.photoButton.visibility = if (s == null || s.isEmpty()) View.VISIBLE else View.GONE
            }
        })

        binding.photoButton.setOnClickListener {
            // Goes through the permission check first; if anything is missing, the flow resumes in
            // onPermissionsResult.
            askForPermission()
        }

        binding.sendButton.setOnClickListener {
            // The text is read before the field is cleared, and clearing it makes the text watcher
            // swap the send button back to the photo button.
            viewModel.onSendButtonClicked(binding.messageEditText.text.toString())
            binding.messageEditText.text = null
            binding.messageEditText.hideKeyboard()
        }

        // Take and retake reach the same use case in the ViewModel. Assign and reassign both fetch
        // executors and end in showExecutorsDialog.
        binding.takeToWorkButton.setOnClickListener { viewModel.onTakeToWorkButtonClicked() }
        binding.retakeToWorkButton.setOnClickListener { viewModel.onRetakeToWorkButtonClicked() }
        binding.assignExecutorButton.setOnClickListener { viewModel.onAssignExecutorButtonClicked() }
        binding.reassignExecutorButton.setOnClickListener { viewModel.onReassignExecutorButtonClicked() }
        // These three open a comment dialog first and only reach the ViewModel from that dialog's
        // send button.
        binding.completeButton.setOnClickListener { showCompleteDialog() }
        binding.rejectButton.setOnClickListener { showRejectDialog() }
        binding.cancelButton.setOnClickListener { showCancelDialog() }

        binding.newMessageFab.setOnClickListener {
            // Jumps straight to the last message and hides the button at once, without waiting for
            // the scroll listener to run.
            binding.messagesRecyclerView.scrollToPosition(adapter.itemCount - 1)
            binding.newMessageFab.hide()
        }

        // The button appears when scrolling stops with content still below. It hides when
        // scrolling stops at the bottom or as soon as the user starts dragging.
        binding.messagesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (binding.messagesRecyclerView.canScrollVertically(DIRECTION_DOWN)) {
                        binding.newMessageFab.show()
                    } else {
                        binding.newMessageFab.hide()
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.newMessageFab.hide()
                }
            }
        })

        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it.isLoading)

            // The action bar is hidden only when all seven flags are false, as in the default
            // state before the remote chat has arrived.
            binding.actionsLayout.visibility = if (
                !it.isTakeToWorkAvailable && !it.isRetakeToWorkAvailable && !it.isAssignExecutorAvailable &&
                !it.isReassignExecutorAvailable && !it.isCompleteAvailable && !it.isRejectAvailable &&
                !it.isCancelAvailable
            ) View.GONE else View.VISIBLE

            binding.takeToWorkButton.visibility = if (it.isTakeToWorkAvailable) View.VISIBLE else View.GONE
            binding.retakeToWorkButton.visibility = if (it.isRetakeToWorkAvailable) View.VISIBLE else View.GONE
            binding.assignExecutorButton.visibility = if (it.isAssignExecutorAvailable) View.VISIBLE else View.GONE
            binding.reassignExecutorButton.visibility = if (it.isReassignExecutorAvailable) View.VISIBLE else View.GONE
            binding.completeButton.visibility = if (it.isCompleteAvailable) View.VISIBLE else View.GONE
            binding.rejectButton.visibility = if (it.isRejectAvailable) View.VISIBLE else View.GONE
            binding.cancelButton.visibility = if (it.isCancelAvailable) View.VISIBLE else View.GONE

            adapter.submitList(it.messages)

            // The list jumps to the bottom only when the newest message is the user's own, so
            // incoming messages do not move the reading position; the new-message button signals
            // those instead.
            if (it.messages.isNotEmpty()) {
                val isSentByUser = it.messages.last().isMyMessage
                if (isSentByUser) {
                    binding.messagesRecyclerView.scrollToPosition(adapter.itemCount - 1)
                }
            }

            // Checked again after every state update, so the button reflects whether content now
            // lies below.
            if (binding.messagesRecyclerView.canScrollVertically(DIRECTION_DOWN)) {
                binding.newMessageFab.show()
            } else {
                binding.newMessageFab.hide()
            }
        }

        // Each action type maps to one UI effect, and the branches are tested in order by type.
        viewModel.actions.observe(viewLifecycleOwner) {
            if (it is RequestChatAction.UpdateCurrentProgress) {
                // The ViewModel sends steps 0 through 4 here.
                binding.progressView.setCurrentProgress(it.currentProgress)
            } else if (it is RequestChatAction.SetPinnedMessage) {
                binding.pinnedMessageTextView.text = it.message
            } else if (it is RequestChatAction.ShowExecutorsDialog) {
                showExecutorsDialog(it.executors)
            } else if (it is RequestChatAction.HideMessageBar) {
                // Nothing in this fragment shows the input bar again once it is hidden.
                binding.sendLayout.visibility = View.GONE
            } else if (it is RequestChatAction.ShowRateDialog) {
                showRateDialog()
            }
        }
    }

    override fun onPermissionsResult(status: Map<String, PermissionStatus>, payload: Any?) {
        // The picker opens only when every reported permission is granted; a single denial leaves
        // the screen unchanged. An empty map also passes, since all on an empty collection is
        // true.
        if (status.values.all { it == PermissionStatus.GRANTED }) {
            openImagePicker()
        }
    }

    /**
     * Each selected image is sent as a separate message, with the URI's string form as the file.
     */
    override fun onImagesSelected(uris: List<Uri>, tag: String?) {
        uris.forEach {
            viewModel.onImageSelected(it.toString())
        }
    }

    private fun askForPermission() {
        // If all three permissions are already granted, the picker opens directly. Otherwise the
        // same three are requested and the result arrives in onPermissionsResult.
        if (listOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ).all { PermissionUtil.isGranted(requireContext(), it) }
        ) {
            openImagePicker()
        } else {
            PermissionDialog.requestPermissions(
                this, listOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        }
    }

    private fun openImagePicker() {
        // The string is the FileProvider authority handed to the picker for files it creates, so
        // it has to match a provider the app declares.
        BottomSheetImagePicker.Builder("me.brilalia.providers.GenericFileProvider")
            .singleSelectTitle(R.string.image_upload_title)
            .cameraButton(ButtonType.Tile)
            .galleryButton(ButtonType.Tile)
            .show(childFragmentManager)
    }

    /**
     * Builds one radio button per executor, using the hash of executorId as the view id so that
     * the checked button can be mapped back to its executor on confirm.
     */
    internal fun showExecutorsDialog(executors: List<ExecutorInfo>) {
        val binding = DialogWithOptionsBinding.inflate(LayoutInflater.from(requireContext()))

        val optionsRadioGroup = binding.optionsRadioGroup

        executors.forEach {
            val button = ItemOptionBinding.inflate(LayoutInflater.from(requireContext()))
            button.root.id = it.executorId.hashCode()
            button.root.text = it.fullName
            optionsRadioGroup.addView(button.root)
        }

        // With an empty list no dialog is shown and the inflated views are simply dropped.
        if (executors.isNotEmpty()) {
            AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .setPositiveButton(R.string.select) { _, _ ->
                    val executorInfo =
                        executors.firstOrNull { it.executorId.hashCode() == optionsRadioGroup.checkedRadioButtonId }
                    // Only a matched executor is reported; otherwise the dialog closes without a
                    // call.
                    if (executorInfo != null) {
                        viewModel.onExecutorSelected(executorInfo)
                    }
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Opened when the ViewModel sends ShowRateDialog. The star value is truncated to an Int on
     * send, so 3.5 stars becomes 3.
     */
    internal fun showRateDialog() {
        val binding = DialogRateWorkBinding.inflate(LayoutInflater.from(requireContext()))

        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()

        binding.closeButton.setOnClickListener {
            alertDialog.dismiss()
        }

        binding.sendButton.setOnClickListener {
            viewModel.onRateSendButtonClicked(
                binding.ratingBar.rating.toInt(),
                binding.commentEditText.text.toString()
            )
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    private fun showCompleteDialog() {
        val binding = DialogActionBinding.inflate(LayoutInflater.from(requireContext()))

        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        // Back presses and outside taps close this dialog without sending, and a valid send also
        // dismisses it from here.
        alertDialog.setCancelable(true)

        binding.titleTextView.text = getString(R.string.complete_title)
        binding.commentEditText.hint = getString(R.string.complete_comment_hint)
        binding.sendButton.setOnClickListener {
            // A comment of two or fewer characters, such as "ok", is ignored and the dialog stays
            // open. "done" has 4 characters, so it is sent and the dialog closes.
            if (binding.commentEditText.text.length > 2) {
                viewModel.onCompleteButtonClicked(binding.commentEditText.text.toString())
                alertDialog.dismiss()
            }
        }

        alertDialog.show()
    }

    private fun showRejectDialog() {
        val binding = DialogActionBinding.inflate(LayoutInflater.from(requireContext()))

        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()

        binding.titleTextView.text = getString(R.string.reject_title)
        binding.commentEditText.hint = getString(R.string.reject_comment_hint)
        binding.sendButton.setOnClickListener {
            // Unlike the complete dialog, any comment is accepted here, including an empty one.
            // Both dialogs stay cancelable.
            viewModel.onRejectButtonClicked(binding.commentEditText.text.toString())
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Uses the same layout as the complete and reject dialogs with cancel texts, and like reject
     * it sends any comment, including an empty one.
     */
    private fun showCancelDialog() {
        val binding = DialogActionBinding.inflate(LayoutInflater.from(requireContext()))

        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()

        binding.titleTextView.text = getString(R.string.cancel_title)
        binding.commentEditText.hint = getString(R.string.cancel_comment_hint)
        binding.sendButton.setOnClickListener {
            viewModel.onCancelButtonClicked(binding.commentEditText.text.toString())
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Wraps the single URL in a list for FullscreenFragment and shows it through replaceFragment.
     */
    internal fun openImageInFullScreen(url: String) {
        replaceFragment(FullscreenFragment.create(listOf(url)))
    }
}
