/*
 * Binds Role values into grid tiles that show an icon, the apartment name, a role label, an
 * optional status badge and a delete icon. The adapter only inflates the layout and passes both
 * callbacks to a private holder. Tile clicks go to the base holder. Delete clicks are wired again
 * in onBind on every bind, so a recycled view always reports the apartment it currently shows.
 */
package me.brilalia.apartments.list

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.LayoutRoleBinding

class ItemAdapter(
    private val onItemClicked: (Role) -> Unit,
    private val onDeleteClicked: (String, String) -> Unit // apartment name, apartment id
) : BaseAdapter<Role>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Role> {
        val binding = LayoutRoleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(
            binding,
            onItemClicked = onItemClicked,
            onDeleteClicked = onDeleteClicked
        )
    }

    private class ItemViewHolder(
        private val viewBinding: LayoutRoleBinding,
        onItemClicked: (Role) -> Unit,
        private val onDeleteClicked: (String, String) -> Unit
    ) : BaseViewHolder<Role>(viewBinding.root, onItemClicked) {
        override fun onBind(item: Role) {
            // Visibility and content are set on every bind because holders are recycled and would
            // otherwise keep the previous tile's state.
            viewBinding.itemRoleTextView.isVisible = !item.role.isNullOrEmpty()
            viewBinding.itemApartmentTextView.isVisible = !item.name.isNullOrEmpty()
            viewBinding.itemApartmentTextView.text = item.name

            // A missing role means a placeholder tile: the add-object icon is shown, role text is
            // left untouched and the status badge is hidden.
            if (item.role.isNullOrEmpty()) {
                viewBinding.itemImageView.setImageResource(R.drawable.ic_add_object)
                viewBinding.statusTextView.isVisible = false
            } else {
                // Known roles choose an icon and a label, and citizen and council share the
                // employee ones. Any other non-empty role, for example "guest", falls back to the
                // add-object icon and the add_company text.
                viewBinding.itemImageView.setImageResource(
                    when (item.role) {
                        "confidant" -> R.drawable.ic_pr_manager
                        "owner" -> R.drawable.ic_owner
                        "citizen" -> R.drawable.ic_employee
                        "council" -> R.drawable.ic_employee
                        else -> R.drawable.ic_add_object
                    }
                )
                viewBinding.itemRoleTextView.setText(
                    when (item.role) {
                        "confidant" -> R.string.pr_manager
                        "owner" -> R.string.owner
                        "citizen" -> R.string.employee
                        "council" -> R.string.employee
                        else -> R.string.add_company
                    }
                )

                // The badge is hidden when status is null or empty, but its text and colour are
                // still set. Any status other than approved or notApproved is shown as under
                // consideration, with the work colour.
                viewBinding.statusTextView.isVisible = !item.status.isNullOrEmpty()
                viewBinding.statusTextView.setText(
                    when (item.status) {
                        "approved" -> R.string.approved
                        "notApproved" -> R.string.not_approved
                        else -> R.string.consider
                    }
                )
                // SRC mode paints the filter colour over the whole badge background, replacing its
                // own colours rather than tinting them.
                viewBinding.statusTextView.background.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            when (item.status) {
                                "approved" -> R.color.status_executed
                                "notApproved" -> R.color.status_rejected
                                else -> R.color.status_work
                            }
                        ),
                        PorterDuff.Mode.SRC
                    )
                )
            }

            // The delete icon appears only when there is an apartment id. The click checks the id
            // again and sends an empty name when name is null.
            viewBinding.deleteImageView.isVisible = !item.apartmentId.isNullOrEmpty()
            viewBinding.deleteImageView.setOnClickListener {
                item.apartmentId?.let { id ->
                    onDeleteClicked(item.name ?: "", id)
                }
            }
        }
    }
}
