package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.FavoriteAddressItemBinding
import app.model.Address

/**
 * Paged list of the favourite addresses. The delete button shows only when the list is opened
 * from home; when it picks an address for an order, a tap goes to [onItemClick].
 */
class AddressAdapter(
    private val openedFromHome: Boolean,
    private val onItemClick: (Address) -> Unit,
    private val onDeleteClick: (Address) -> Unit
) : PagingDataAdapter<Address, AddressAdapter.AddressViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = FavoriteAddressItemBinding.inflateWithAttach(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // A null item is a row not loaded yet and is left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class AddressViewHolder(private val binding: FavoriteAddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(address: Address) {
            // The binding's subtitle field holds the tv_title view and its title field the
            // tv_address view.
            binding.subtitle.text = address.title
            binding.title.text = address.address
            // GONE removes the button's space when the list is not opened from home.
            binding.button.visibility = if (openedFromHome) View.VISIBLE else View.GONE
            binding.button.setOnClickListener { onDeleteClick(address) }
            binding.container.setOnClickListener { onItemClick(address) }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Address>() {
            // Matching by id lets an edited address update its row in place.
            override fun areItemsTheSame(oldItem: Address, newItem: Address) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Address, newItem: Address) =
                oldItem == newItem
        }
    }
}
