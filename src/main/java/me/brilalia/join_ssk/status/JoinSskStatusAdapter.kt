/*
 * Binds join-request status entries to list rows: onCreateViewHolder inflates a row binding and
 * hands it the two download callbacks, and the holder's onBind fills the row from one
 * JoinSskStatusInfo. The nullable isConfirmed flag picks the status label and, through a shared
 * colour map, the tint of the badge and the reason text. Clicks on the download areas report the
 * item's id or organisation id back to the caller.
 */
package me.brilalia.join_ssk.status

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemJoinSskStatusBinding
import me.brilalia.join_ssk.usecases.models.JoinSskStatusInfo
import me.brilalia.utils.DateTimeUtils

class JoinSskStatusAdapter(
    private val onDownloadApplicationClicked: (String) -> Unit,
    private val onDownloadEvidenceClicked: (String) -> Unit
) : BaseAdapter<JoinSskStatusInfo>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<JoinSskStatusInfo> {
        return ErcRequestItemViewHolder(
            ItemJoinSskStatusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onDownloadApplicationClicked,
            onDownloadEvidenceClicked
        )
    }

    private class ErcRequestItemViewHolder(
        private val viewBinding: ItemJoinSskStatusBinding,
        private val onDownloadApplicationClicked: (String) -> Unit,
        private val onDownloadEvidenceClicked: (String) -> Unit
    ) : BaseViewHolder<JoinSskStatusInfo>(viewBinding.root) {

        /**
         * Covers all three states of the nullable isConfirmed, so the badge and the reason text
         * always get the same colour for a given item.
         */
        private val statusColor = mapOf(
            true to R.color.status_executed,
            false to R.color.status_rejected,
            null to R.color.status_work
        )

        override fun onBind(item: JoinSskStatusInfo) {
            super.onBind(item)

            with(viewBinding) {
                joinSskRequestTextView.text = root.context.getString(
                    R.string.erc_declaration_title,
                    item.applicationId.toString()
                )

                // A null isConfirmed, meaning no decision yet, falls to the else branch and shows
                // the sent label.
                statusTextView.text = when (item.isConfirmed) {
                    true -> root.context.getString(R.string.received)
                    false -> root.context.getString(R.string.denied)
                    else -> root.context.getString(R.string.sent)
                }

                dateTextView.text = DateTimeUtils.getFormattedDate(item.applicationDate.time)
                binTextView.text = item.iinOrBin
                phoneNumberTextView.text = item.phoneNumber

                // Holders are reused, so visibility is set in both branches; otherwise a row could
                // keep the previous item's reason.
                if (item.reason.isNullOrEmpty()) {
                    descriptionTextView.visibility = View.GONE
                } else {
                    descriptionTextView.apply {
                        visibility = View.VISIBLE
                        text = item.reason
                        setTextColor(
                            ContextCompat.getColor(
                                root.context, statusColor[item.isConfirmed] ?: R.color.unselected
                            )
                        )
                    }
                }

                // Mode.SRC makes the status colour replace the background's own colours instead of
                // blending with them.
                statusTextView.background.colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            root.context, statusColor[item.isConfirmed] ?: R.color.unselected
                        ), PorterDuff.Mode.SRC
                    )

                // The listener is set again on every bind, so it captures the id of the item now
                // shown.
                applicationLayout.setOnClickListener { onDownloadApplicationClicked(item.id) }

                // The evidence row is shown only when organisationId has non-blank text, so the
                // empty-string fallback below does not reach the callback for a null id.
                evidenceLayout.visibility = when (item.organisationId.isNullOrBlank()) {
                    false -> View.VISIBLE
                    true -> View.GONE
                }
                evidenceLayout.setOnClickListener { onDownloadEvidenceClicked(item.organisationId ?: "") }
            }
        }
    }
}
