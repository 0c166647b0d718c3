/*
 * Shows paged wallet transactions in a RecyclerView. Each row gets the comment, the absolute
 * amount with the currency word, the date and time, and a status text coloured green or red by
 * comparing status with STATUS_SUCCESSFUL. The reference line appears only when refId has text.
 * DIFF_CALLBACK tells PagingDataAdapter which rows to rebind.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TransactionItemBinding
import app.model.Transaction
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.util.formatThousands
import kotlin.math.abs

/**
 * Paged list of the wallet transactions: the server's comment, the amount, the date, the status
 * and the bank reference when there is one.
 */
class TransactionItemAdapter :
    PagingDataAdapter<Transaction, TransactionItemAdapter.TransactionViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = TransactionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    /**
     * Not an inner class, since binding needs nothing from the adapter.
     */
    class TransactionViewHolder(private val binding: TransactionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(transaction: Transaction) {
            val context = binding.root.context
            binding.titleText.text = transaction.comment
            // abs drops the sign, so -50000 and 50000 show the same amount; only the status text
            // and colour tell rows apart.
            binding.amountText.text = "${formatThousands(abs(transaction.amount))} ${
                context.getString(AppResources.StringRes.toman)
            }"
            binding.dateText.text = "${transaction.showTime} ${transaction.hmTime}"
            // Status 1 is a completed transaction, as the server writes it.
            val successful = transaction.status == STATUS_SUCCESSFUL
            binding.statusText.text = context.getString(
                if (successful) AppResources.StringRes.successful else AppResources.StringRes.unsuccessful
            )
            binding.statusText.setTextColor(
                ContextCompat.getColor(
                    context, if (successful) AppResources.ColorRes.green else AppResources.ColorRes.red
                )
            )
            // A null or empty refId hides the line; GONE also removes the space it would take.
            if (transaction.refId.isNullOrEmpty()) {
                binding.referenceText.visibility = View.GONE
            } else {
                // Visibility is set back explicitly because a recycled holder may still be GONE
                // from an earlier bind.
                binding.referenceText.visibility = View.VISIBLE
                binding.referenceText.text =
                    "${context.getString(AppResources.StringRes.tracking_code)}: ${transaction.refId}"
            }
        }
    }

    companion object {
        private const val STATUS_SUCCESSFUL = 1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Transaction>() {
            // Two items are the same row when their ids match, and the row is rebound only when
            // equals reports a change.
            override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction) =
                oldItem == newItem
        }
    }
}
