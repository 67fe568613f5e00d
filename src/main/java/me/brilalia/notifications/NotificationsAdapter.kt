/*
 * Shows notifications in a RecyclerView, one row each. A row loads its icon from a URL with Glide,
 * shows the text and a time string, and passes taps to the callback given to the adapter. Each new
 * list is diffed through DiffCallback.
 */
package me.brilalia.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import me.brilalia.R
import me.brilalia.base.BaseViewHolder
import me.brilalia.databinding.ItemNotificationBinding
import me.brilalia.utils.DateTimeUtils

class NotificationsAdapter(private val onItemClicked: (Notification) -> Unit) :
  ListAdapter<Notification, NotificationsAdapter.ViewHolder>(DiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      onItemClicked)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(currentList[position])
  }

  override fun getItemCount() = currentList.size

  inner class ViewHolder(
    private val binding: ItemNotificationBinding,
    private val onItemClicked: (Notification) -> Unit) :
    BaseViewHolder<Notification>(binding.root) {

    /**
     * This runs on every bind, so the click listener is replaced each time and always sends the
     * item now shown in the row.
     */
    override fun onBind(item: Notification) {
      super.onBind(item)
      binding.root.setOnClickListener { onItemClicked(item) }
      // The placeholder shows until the image loads.
      Glide.with(binding.root.context)
        .load(item.imageUrl)
        .placeholder(R.drawable.placeholder)
        .into(binding.notificationIcon)
      binding.notificationText.text = item.text
      binding.notificationTime.text =
        DateTimeUtils.getFormattedPassedTime(binding.root.context, item.date.time)
    }
  }

  private class DiffCallback : DiffUtil.ItemCallback<Notification>() {
    /**
     * Both checks use full equality, so a notification whose fields change is treated as a new
     * item: its old row is removed and a new one inserted.
     */
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
      return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
      return oldItem == newItem
    }
  }
}
