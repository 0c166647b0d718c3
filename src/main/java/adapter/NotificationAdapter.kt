/*
 * Shows paged notifications in a RecyclerView. PagingDataAdapter feeds items through
 * DIFF_CALLBACK, onBindViewHolder fills each row with title, message and date text, and a tap on
 * the row's root passes that notification to the click callback given to the constructor.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutItemNotificationBinding
import app.model.Notification

/**
 * Paged list of the notifications received; a tap hands the notification to [onClick].
 */
class NotificationAdapter(
    private val onClick: (Notification) -> Unit
) : PagingDataAdapter<Notification, NotificationAdapter.NotificationViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = LayoutItemNotificationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; such a row is left
        // unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class NotificationViewHolder(private val binding: LayoutItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(notification: Notification) {
            binding.tvTitle.text = notification.title
            binding.tvMessage.text = notification.message
            binding.tvTime.text = notification.createdAtDate
            // The listener captures this bind's notification, so a recycled row reports the item
            // it currently shows.
            binding.rlRoot.setOnClickListener { onClick(notification) }
        }
    }

    companion object {
        /**
         * Two items are the same row when their ids match, and the row is rebound only when equals
         * reports a change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Notification>() {
            override fun areItemsTheSame(oldItem: Notification, newItem: Notification) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Notification, newItem: Notification) =
                oldItem == newItem
        }
    }
}
