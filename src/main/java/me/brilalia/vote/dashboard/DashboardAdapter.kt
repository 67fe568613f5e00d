/*
 * Binds dashboard placement entries into list rows: onCreateViewHolder inflates one item layout
 * per holder, and onBind tints the row by its status string and brightens one icon per recognised
 * action name. Each holder remembers its icons' layout opacity when it is built, so a recycled row
 * can be put back in that state before the new item's actions are applied.
 */
package me.brilalia.vote.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColorStateList
import me.brilalia.R
import me.brilalia.base.BaseAdapter
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemDashboardBinding
import me.brilalia.usecases.models.DashboardObjectInfo
import me.brilalia.vote.dashboard.model.DashboardType

class DashboardAdapter : BaseAdapter<DashboardObjectInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DashboardObjectInfo> {
        // Inflated with attachToRoot false because the list attaches the row view itself.
        val binding = ItemDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DashboardViewHolder(binding)
    }

    private class DashboardViewHolder(
        private val viewBinding: ItemDashboardBinding
    ) : BaseViewHolder<DashboardObjectInfo>(
        viewBinding.root
    ) {
        /**
         * Captured once per holder, before any bind changes them, so these hold the opacities set
         * in the item layout; onBind restores them on every rebind.
         */
        private val callIconAlpha = viewBinding.callIcon.alpha
        private val messageIconAlpha = viewBinding.messageIcon.alpha
        private val notificationIconAlpha = viewBinding.notificationIcon.alpha
        private val homeIconAlpha = viewBinding.homeIcon.alpha

        override fun onBind(item: DashboardObjectInfo) {
            super.onBind(item)
            with(viewBinding) {
                // The status string is compared with each DashboardType typeName; a status
                // matching none of the five listed names gets the gray tint.
                itemView.backgroundTintList = when (item.status) {
                    DashboardType.VOTED.typeName -> {
                        getColorStateList(root.context, R.color.accent)
                    }
                    DashboardType.VOTED_ON_PAPER.typeName -> {
                        getColorStateList(root.context, R.color.light_green)
                    }
                    DashboardType.DID_NOT_VOTE.typeName -> {
                        getColorStateList(root.context, R.color.status_work)
                    }
                    DashboardType.NO_VOTER.typeName -> {
                        getColorStateList(root.context, R.color.status_rejected)
                    }
                    DashboardType.VOTE_REJECTED.typeName -> {
                        getColorStateList(root.context, R.color.red)
                    }
                    else -> {
                        getColorStateList(root.context, R.color.gray)
                    }
                }

                // Name and note are written on every bind, so a recycled row never keeps the
                // previous item's text.
                titleTextView.text = item.name
                descriptionTextView.text = item.note

                // Action names are matched as exact strings. Each icon is first reset to its layout
                // opacity, then set to full opacity only when its action is present.
                callIcon.alpha = callIconAlpha
                messageIcon.alpha = messageIconAlpha
                notificationIcon.alpha = notificationIconAlpha
                homeIcon.alpha = homeIconAlpha
                // An empty action list leaves all four icons at their layout opacity.
                if (item.actions.isNotEmpty()) {
                    if ("SendAudio" in item.actions) {
                        callIcon.alpha = 1f
                    }
                    if ("SendSms" in item.actions) {
                        messageIcon.alpha = 1f
                    }
                    if ("SendNotification" in item.actions) {
                        notificationIcon.alpha = 1f
                    }
                    if ("UserInvited" in item.actions) {
                        homeIcon.alpha = 1f
                    }
                }
            }
        }
    }

}
