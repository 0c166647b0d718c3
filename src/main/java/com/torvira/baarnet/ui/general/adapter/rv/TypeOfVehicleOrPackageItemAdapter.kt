package com.torvira.baarnet.ui.general.adapter.rv

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.VehicleTypeItemBinding

/**
 * Single-choice list of package or vehicle types. Each item is a title and its description (an
 * empty description is hidden); the row whose title equals [selectedItem] shows as checked, and a
 * tap checks that row and hands its title to [onItemSelected].
 */
class TypeOfVehicleOrPackageItemAdapter(
    private var selectedItem: String,
    private val onItemSelected: (String) -> Unit
) : RecyclerView.Adapter<TypeOfVehicleOrPackageItemAdapter.TypeViewHolder>() {

    private var items: List<Pair<String, String>> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<Pair<String, String>>) {
        // The list is kept as passed, not copied.
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val binding = VehicleTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class TypeViewHolder(val binding: VehicleTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: Pair<String, String>) {
            val (title, description) = item
            binding.titleText.text = title
            binding.descriptionText.text = description
            // GONE, not INVISIBLE, so a row without a description takes no space.
            binding.descriptionText.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
            // Rows are matched by title, so two items with the same title are checked together.
            binding.radioButton.isChecked = title == selectedItem

            val select = View.OnClickListener {
                // The whole list is redrawn so the row checked before is unchecked.
                selectedItem = title
                notifyDataSetChanged()
                onItemSelected(title)
            }
            binding.root.setOnClickListener(select)
            // Set on the radio button too, which takes its own clicks and would otherwise toggle
            // without selecting.
            binding.radioButton.setOnClickListener(select)
        }
    }
}
