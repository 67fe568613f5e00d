/*
 * Shows request entries as list rows. The adapter inflates a row binding and passes it, with the
 * download callback, to a private holder that fills in the title, status label, date, account,
 * email and optional reason text. The nullable confirmation flag picks both the status text and a
 * colour used for the reason text and the label background. Tapping the download icon hands the
 * item id to the callback.
 */
package me.brilalia.erc.status

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemErcStatusBinding
import me.brilalia.usecases.models.ErcRequestInfo
import me.brilalia.utils.DateTimeUtils

class ErcStatusAdapter(
    private val onDownloadItemClicked: (String) -> Unit
) : BaseAdapter<ErcRequestInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ErcRequestInfo> {
        return ErcRequestItemViewHolder(
            ItemErcStatusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ), onDownloadItemClicked
        )
    }

    private class ErcRequestItemViewHolder(
        private val viewBinding: ItemErcStatusBinding,
        private val onDownloadItemClicked: (String) -> Unit
    ) : BaseViewHolder<ErcRequestInfo>(viewBinding.root) {

        /**
         * Maps each state of the nullable confirmation flag to a colour resource. The null key is
         * a real entry, so a pending request gets the work colour, and the fallback at each lookup
         * only applies to a key missing from this map.
         */
        private val statusColor = mapOf(
            true to R.color.status_executed,
            false to R.color.status_rejected,
            null to R.color.status_work
        )

        override fun onBind(item: ErcRequestInfo) {
            super.onBind(item)

            viewBinding.ercRequestTextView.text = viewBinding.root.context.getString(
                R.string.erc_declaration_title,
                item.applicationId.toString()
            )

            // Three-way choice on the nullable flag: true shows received, false shows denied, and
            // null shows sent.
            when (item.isConfirmed) {
                true -> viewBinding.statusTextView.text =
                    viewBinding.root.context.getString(R.string.received)
                false -> viewBinding.statusTextView.text =
                    viewBinding.root.context.getString(R.string.denied)
                null -> viewBinding.statusTextView.text =
                    viewBinding.root.context.getString(R.string.sent)
            }

            viewBinding.dateTextView.text = DateTimeUtils.getFormattedDate(
                item.applicationDate.time
            )

            viewBinding.accountNumberTextView.text = item.accountERC
            viewBinding.emailTextView.text = item.email

            // The reason shows only when it is non-null and non-empty. Both branches set
            // visibility because rows are reused and may still carry the previous item's state.
            if (!item.reasonDescription.isNullOrEmpty()) {
                viewBinding.descriptionTextView.visibility = View.VISIBLE
                viewBinding.descriptionTextView.text = item.reasonDescription
                viewBinding.descriptionTextView.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        statusColor[item.isConfirmed] ?: R.color.unselected
                    )
                )
            } else {
                // GONE rather than INVISIBLE, so the row takes no space for an absent reason.
                viewBinding.descriptionTextView.visibility = View.GONE
            }

            // Tints the label background with the colour from the same map, so the badge matches
            // the reason text for the same status.
            viewBinding.statusTextView.background.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        viewBinding.root.context,
                        statusColor[item.isConfirmed] ?: R.color.unselected
                    ),
                    PorterDuff.Mode.SRC
                )

            // The listener is set again on every bind, so a reused row captures the current item
            // rather than an earlier one.
            viewBinding.ercDownloadImageView.setOnClickListener {
                // A null id becomes an empty string, so the callback still fires with a non-null
                // value.
                onDownloadItemClicked.invoke(item.id ?: "")
            }
        }
    }
}
