package com.torvira.baarnet.ui.invoice.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.model.Address
import com.torvira.baarnet.AppResources

/**
 * The invoice's points: the origin first, then the destinations, each with its marker icon, its
 * address and the edit and delete actions. The origin cannot be deleted, and no point can while
 * only an origin and one destination are left.
 */
class OrderAddressItemAdapter(
    private val onEditClick: (address: Address, index: Int) -> Unit,
    private val onDeleteClick: (address: Address, index: Int) -> Unit
) : RecyclerView.Adapter<OrderAddressItemAdapter.OrderAddressViewHolder>() {

    /**
     * This is the caller's own list, not a copy, so setIcon changes Address objects the caller
     * also holds.
     */
    var items: MutableList<Address> = mutableListOf()
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(newItems: MutableList<Address>) {
        items = newItems
        // A full refresh is needed because every row's delete button depends on the list size, not
        // only the rows that changed.
        notifyDataSetChanged()
    }

    /**
     * Gives the point at [index] the marker [icon]; an index outside the list is ignored.
     */
    fun setIcon(@DrawableRes icon: Int, index: Int) {
        // An index at or past the end, or below zero, does nothing and notifies nothing.
        if (index !in items.indices) return
        items[index].icon = icon
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderAddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(AppResources.LayoutRes.layout_item_order_address, parent, false)
        return OrderAddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderAddressViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    inner class OrderAddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivLocation: ImageView = view.findViewById(AppResources.IdRes.iv_location)
        private val tvAddress: TextView = view.findViewById(AppResources.IdRes.tv_address)
        private val ivEdit: ImageView = view.findViewById(AppResources.IdRes.iv_edit)
        private val ivDelete: ImageView = view.findViewById(AppResources.IdRes.iv_delete)

        fun bind(address: Address, position: Int) {
            // A point without its own icon shows the blue origin pin.
            ivLocation.setImageResource(address.icon ?: AppResources.DrawableRes.ic_location_blue)
            tvAddress.text = address.address
            // Hidden for the origin (position 0) and while only two points remain; INVISIBLE keeps
            // the row's layout the same as rows that show it.
            ivDelete.visibility = if (position > 0 && items.size > 2) View.VISIBLE else View.INVISIBLE
            // The position is read when clicked, not when bound, so a row that moved since binding
            // reports its current index.
            ivEdit.setOnClickListener { onEditClick(address, bindingAdapterPosition) }
            ivDelete.setOnClickListener { onDeleteClick(address, bindingAdapterPosition) }
        }
    }
}
