/*
 * Binds each RequestInfo to an inflated request row in a list. The adapter builds one view holder
 * per row and gives it both callbacks: the item-click callback goes to the base holder, and the
 * holder keeps the menu-click callback. On bind, the holder fills in the request number, the
 * creation date, the status label with elapsed time, the badge tint, the urgency marker, the
 * subcategory, the address, the executor and the category icon. Status labels and colours come
 * from two lookups keyed by the same raw status values.
 */
package me.brilalia.requests.list

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide

import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemRequestBinding
import me.brilalia.usecases.models.RequestInfo
import me.brilalia.utils.DateTimeUtils

class RequestsAdapter(
    private val onItemClicked: (RequestInfo) -> Unit,
    private val onMenuClicked: (RequestInfo) -> Unit
) : BaseAdapter<RequestInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RequestInfo> {
        val viewBinding =
            ItemRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RequestItemViewHolder(viewBinding, onItemClicked, onMenuClicked)
    }

    private class RequestItemViewHolder(
        private val viewBinding: ItemRequestBinding,
        onItemClicked: (RequestInfo) -> Unit,
        private val onMenuClicked: (RequestInfo) -> Unit
    ) : BaseViewHolder<RequestInfo>(viewBinding.root, onItemClicked) {

        /**
         * Maps raw status values to label resources; any status not listed here falls back to the
         * new label in onBind.
         */
        private val statusText = mapOf(
            "new" to R.string.status_new,
            "work" to R.string.status_work,
            "executed" to R.string.status_executed,
            "completed" to R.string.status_completed,
            "rejected" to R.string.status_rejected,
            "canceled" to R.string.status_cancelled
        )

        /**
         * Badge colour per status, keyed like statusText; rejected and canceled share one colour,
         * and unknown statuses get the unselected colour.
         */
        private val statusColor = mapOf(
            "new" to R.color.unselected,
            "work" to R.color.status_work,
            "executed" to R.color.status_executed,
            "completed" to R.color.accent,
            "rejected" to R.color.status_rejected,
            "canceled" to R.color.status_rejected
        )

        override fun onBind(item: RequestInfo) {
            super.onBind(item)
            viewBinding.requestNumberTextView.text =
                viewBinding.root.context.getString(R.string.number_of_request, item.requestNumber)

            val creationDate = item.dateOfCreation
            viewBinding.createdTimeTextView.text =
                DateTimeUtils.getFormattedDateTimeWithoutYear(creationDate.time)

            // For example, a status of "archived" is not in the map, so the row shows the new
            // label.
            val statusTextRes = statusText[item.status] ?: R.string.status_new
            val statusText = viewBinding.root.context.getString(
                statusTextRes
            )
            val passedTime =
                DateTimeUtils.getFormattedPassedTime(viewBinding.root.context, creationDate.time)
            viewBinding.requestStatusTextView.text = viewBinding.root.context.getString(
                R.string.status_text,
                statusText,
                passedTime
            )
            // The filter is set again on every bind because rows are reused, so a row never keeps
            // the colour of a previous item.
            viewBinding.requestStatusTextView.background.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    statusColor[item.status] ?: R.color.unselected
                ),
                PorterDuff.Mode.SRC
            )

            // Only an urgency level of exactly 1 shows the marker; any other value, such as 0 or
            // 2, hides it.
            viewBinding.requestUrgencyTextView.isVisible = item.urgencyLevel == 1

            viewBinding.descriptionTextView.text = item.subCategoryName
            viewBinding.addressTextView.text = item.address
            // Hidden when executor is null, empty or only whitespace; for example, "  " trims to
            // empty and hides the view, though the text is still assigned below.
            viewBinding.executorTextView.isVisible = item.executor?.trim()?.isNotEmpty() == true
            viewBinding.executorTextView.text = item.executor
            Glide.with(viewBinding.root)
                .load(item.categoryIcon)
                .placeholder(R.drawable.ic_placeholder)
                .into(viewBinding.requestTypeImageView)

            // Reassigned on each bind so a reused row reports the item it now shows, not an
            // earlier one.
            viewBinding.optionsImageView.setOnClickListener {
                onMenuClicked(item)
            }
        }
    }
}
