/*
 * Shows DeliveriesStatus entries as rows of status text and time, with the row at position 0
 * colored white with black text and every other row colored purple_dark with white text. Assigning
 * items replaces the list and redraws every row, after which RecyclerView calls onCreateViewHolder
 * and onBindViewHolder for each visible position.
 */
package driverstatus

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.DriverStatusItemBinding
import app.model.DeliveriesStatus
import com.torvira.baarnet.R

class DriverStatusAdapter : RecyclerView.Adapter<DriverStatusAdapter.DriverStatusViewHolder>() {
    var items: List<DeliveriesStatus> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // No diff is computed, so every assignment rebinds all visible rows even when only one
            // entry changed.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: DriverStatusViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverStatusViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemBinding = DriverStatusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DriverStatusViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size

    inner class DriverStatusViewHolder(val binding: DriverStatusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(driverStatus: DeliveriesStatus, position: Int) {
            binding.statusText.text = driverStatus.statusText
            binding.timeText.text = driverStatus.hmTime
            // The first entry is shown with its own colors
            if (position == 0){
                binding.backgroundView.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
                binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
                binding.timeText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
            }else{
                // Both branches set all three colors because a recycled holder that last showed
                // position 0 would otherwise keep its white background.
                binding.backgroundView.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.purple_dark))
                binding.statusText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                binding.timeText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
            }

        }
    }
}
