/*
 * Shows map search results in a RecyclerView through ListAdapter. ListAdapter compares each new
 * list with MapSearchDiffCallback and redraws only the rows that changed. Each view holder fills
 * its single text line from its place and forwards taps to onItemClick.
 */
package com.torvira.baarnet.ui.address.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSearchAddressBinding
import app.model.MapSearch

/**
 * The places a search found, one row each with its title and address; a tap hands the place to
 * [onItemClick].
 */
class SearchAddressItemAdapter(
    private val onItemClick: (MapSearch) -> Unit
) : ListAdapter<MapSearch, SearchAddressItemAdapter.SearchAddressViewHolder>(MapSearchDiffCallback) {

    /**
     * Two results count as the same row when both location and title match. Equality of the whole
     * object then decides whether that row must be bound again.
     */
    object MapSearchDiffCallback : DiffUtil.ItemCallback<MapSearch>() {
        override fun areItemsTheSame(oldItem: MapSearch, newItem: MapSearch): Boolean =
            oldItem.location == newItem.location && oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: MapSearch, newItem: MapSearch): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAddressViewHolder {
        val binding = ItemSearchAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchAddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchAddressViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SearchAddressViewHolder(val binding: ItemSearchAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(mapSearch: MapSearch) {
            // Null or blank parts are dropped. A place with no alias shows only its title, and one
            // with both shows as "Title - Alias".
            binding.tvAddress.text = listOf(mapSearch.title, mapSearch.addressAlias)
                .filter { !it.isNullOrBlank() }
                .joinToString(" - ")
            // The listener is set again on every bind, so a reused row reports the place it shows
            // now.
            binding.root.setOnClickListener { onItemClick(mapSearch) }
        }
    }
}
