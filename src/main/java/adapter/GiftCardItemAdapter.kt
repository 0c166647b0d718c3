package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGiftCardBinding
import app.model.GiftCard
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.util.formatThousands

/**
 * The user's gift cards. In select mode the tapped card is marked; every tap goes to [onClick],
 * which decides what a tap means.
 */
class GiftCardItemAdapter(
    private val selectIsEnable: Boolean,
    private val onClick: (GiftCard) -> Unit
) : RecyclerView.Adapter<GiftCardItemAdapter.GiftCardViewHolder>() {

    private val items = mutableListOf<GiftCard>()
    /**
     * Null means no card is marked. setItems leaves it alone, so a card with the same id stays
     * marked after a reload.
     */
    private var selectedId: Int? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(giftCards: List<GiftCard>) {
        items.clear()
        items.addAll(giftCards)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCardViewHolder {
        val binding = ItemGiftCardBinding.inflateWithParent(
            LayoutInflater.from(parent.context), parent, false
        )
        return GiftCardViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: GiftCardViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class GiftCardViewHolder(private val binding: ItemGiftCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun bind(giftCard: GiftCard) {
            val context = binding.root.context
            // The code and the card's value, e.g. "AB12 - 50,000 toman".
            binding.titleText.text = "${giftCard.code} - ${formatThousands(giftCard.amount)} ${
                context.getString(AppResources.StringRes.toman)
            }"
            binding.rightIcon.visibility =
                if (selectIsEnable && giftCard.id == selectedId) View.VISIBLE else View.INVISIBLE
            binding.root.setOnClickListener {
                if (selectIsEnable) {
                    // One card is marked at a time, so the row marked before is redrawn too.
                    selectedId = giftCard.id
                    // Redraws every row, which unmarks the card marked before.
                    notifyDataSetChanged()
                }
                onClick(giftCard)
            }
        }
    }
}
