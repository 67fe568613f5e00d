/*
 * Shows a bottom sheet with five fixed actions for one post and turns the chosen action into one
 * of the caller's callbacks. The caller passes the post id and three callbacks through the
 * constructor, and the id goes on to the view model. A tap on an item goes from the adapter to
 * ActionBottomSheetViewModel.onActionSelected. Each event the view model sends back through its
 * actions stream runs the matching callback and then closes the sheet.
 */
package me.brilalia.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.brilalia.R
import me.brilalia.databinding.BottomSheetDialogBinding
import me.brilalia.feed.models.BottomSheetAction
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ActionBottomSheetDialog(
    postId: String = "",
    private val onRefresh: () -> Unit = {},
    private val onComplain: () -> Unit = {},
    private val onComment: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Binds to the view that onCreateView inflates instead of inflating its own, so that layout
    // must be the one this binding type is generated from, and the binding works only after the
    // view exists.
    private val binding: BottomSheetDialogBinding by viewBinding(createMethod = CreateMethod.BIND)

    // Koin parameters hand the post id to the view model's constructor.
    private val viewModel: ActionBottomSheetViewModel by viewModel { parametersOf(postId) }

    private val adapter: ActionsAdapter by lazy {
        // Each tapped item goes straight to the view model, and nothing else happens here.
        ActionsAdapter { viewModel.onActionSelected(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system rebuilds has lost its caller's values and callbacks, so it closes.
        if (savedInstanceState != null) return dismiss()
        binding.title.text = getString(R.string.select_action)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.filterItems.adapter = adapter
        // An item acts as soon as it is tapped, so the confirm button has no use and stays hidden.
        binding.confirmButton.visibility = View.GONE
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        // Ids are matched in ActionBottomSheetViewModel.onActionSelected
        adapter.setItems(
            listOf(
                BottomSheetAction(
                    id = 1,
                    title = getString(R.string.hide_publication),
                    iconResId = R.drawable.ic_visibility_off
                ),
                BottomSheetAction(
                    id = 2,
                    title = getString(R.string.hide_all_author_content),
                    iconResId = R.drawable.ic_visibility_off
                ),
                BottomSheetAction(
                    id = 3,
                    title = getString(R.string.hide_all_group_content),
                    iconResId = R.drawable.ic_visibility_off
                ),
                BottomSheetAction(
                    id = 4,
                    title = getString(R.string.complain_to_publication),
                    iconResId = R.drawable.ic_warning
                ),
                BottomSheetAction(
                    id = 5,
                    title = getString(R.string.complain_to_author),
                    iconResId = R.drawable.ic_warning
                )
            )
        )
        // Tied to the view's lifecycle, so events that arrive after the view is destroyed are not
        // delivered here.
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when(action) {
                is ActionBottomSheetAction.RefreshPosts -> {
                    // The callback runs before dismiss, while the dialog is still attached.
                    onRefresh()
                    dismiss()
                }
                is ActionBottomSheetAction.OpenComplainScreen -> {
                    onComplain()
                    dismiss()
                }
                is ActionBottomSheetAction.OpenCommentScreen -> {
                    onComment()
                    dismiss()
                }
            }
        }
    }
}
