/*
 * Shows paged orders in a list, one row per order, and the constructor's type string decides which
 * status text and buttons each row shows. The paging library feeds items, and the diff callback
 * compares old and new pages. For each row, the holder fills the shared fields, then sets per-type
 * labels and visibility in a when block, then wires the three buttons to the optional callbacks.
 */
package app.orders

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutItemOrderBinding
import app.model.Order
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.util.formatThousands
import enums.OrderStatus

/**
 * orderType is compared against the companion constants, and a value matching none still fills the
 * shared fields but changes no button visibility. A callback left null makes its button's click do
 * nothing.
 */
class OrderAdapter(
    val orderType: String,
    private val onSecondAction: ((Order) -> Unit)? = null,
    private val onThirdAction: ((Order) -> Unit)? = null,
    private val onFirstAction: ((Order) -> Unit)? = null
) : PagingDataAdapter<Order, OrderAdapter.OrderViewHolder>(OrderDiffCallback) {

    /**
     * The values accepted for orderType.
     */
    companion object {
        const val CURRENT = "current"
        const val ARCHIVE = "archive"
        const val CARGO_ANNOUNCEMENT = "cargo_announcement"
        const val SERVICE_REPORT = "service_report"
    }

    object OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
        override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean =
            oldItem.idAlias == newItem.idAlias
    }


    /**
     * getItem returns null for a placeholder the paging library has not loaded yet, and that row
     * is left unbound.
     */
    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val item = getItem(position)
        item?.let { holder.bind(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = LayoutItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    /**
     * An inner class, so bind can read the adapter's orderType and callbacks.
     */
    inner class OrderViewHolder(val binding: LayoutItemOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(order: Order) {
            val ctx = binding.root.context
            // Runs any pending data-binding updates now, so they do not later overwrite the texts
            // set directly below.
            binding.executePendingBindings()
            binding.tvDate.text = order.hmTimeAlias
            binding.tvTimeAgo.text = order.showTime
            binding.tvOrderNumber.text = order.codeAlias
            binding.tvOrigin.text = order.sourceAddress?.address
            // Only the first destination is shown, and a null list leaves the text empty.
            binding.tvDestination.text = order.destinationAddresses?.get(0)?.address
            // The gift card amount is subtracted from the cost, with null counting as 0; for
            // example, cost 150000 and gift card 20000 give 130000 before formatting.
            binding.tvCost.text =
                "${formatThousands(order.costAlias - (order.giftCardPriceAlias ?: 0))} ${ctx.getString(
                    AppResources.StringRes.toman
                )}"
            // Null, empty or "0" shows not_have; for example, "3" shows 3 followed by the person
            // string.
            binding.tvWorker.text =
                if (order.workersCount.isNullOrEmpty() || order.workersCount == "0") ctx.getString(AppResources.StringRes.not_have)
                else "${order.workersCount} ${ctx.getString(AppResources.StringRes.person)}"
            // Only the value 2 counts as insured, and null or any other value shows not_have.
            binding.tvInsurance.text =
                if (order.hasInsuranceAlias != null && order.hasInsuranceAlias == 2) ctx.getString(AppResources.StringRes.have)
                else
                    ctx.getString(AppResources.StringRes.not_have)
            // Non-archive rows label tvType with the payment type: the value 2 shows cash, and any
            // other value shows credit. Archive rows set their own title and text below.
            if (orderType != ARCHIVE) {
                binding.tvTypeTitle.text = ctx.getString(AppResources.StringRes.payment_type)
                binding.tvType.text =
                    if (order.paymentTypeAlias == 2) ctx.getString(AppResources.StringRes.cash)
                    else
                        ctx.getString(AppResources.StringRes.credit)
            }

            when (orderType) {
                ARCHIVE -> {
                    binding.tvTypeTitle.text = ctx.getString(AppResources.StringRes.service_status)
                    binding.btnReorder.visibility = View.VISIBLE
                    // Statuses other than the two handled here do not set tvType, the details
                    // button or the cancel button in this bind.
                    when (order.status) {
                        OrderStatus.SUCCESS.key -> {
                            binding.btnDetails.visibility = View.VISIBLE
                            binding.btnCancelOrder.visibility = View.GONE
                            binding.tvType.text = ctx.getString(AppResources.StringRes.success)
                        }

                        OrderStatus.RETURNED.key -> {
                            binding.btnDetails.visibility = View.GONE
                            binding.btnCancelOrder.visibility = View.VISIBLE
                            // In this case the cancel button is relabelled as delete.
                            binding.btnCancelOrder.setText(AppResources.StringRes.delete)
                            binding.tvType.text = ctx.getString(AppResources.StringRes.canceled)
                        }
                    }
                }

                CURRENT -> {
                    binding.tvStatus.visibility = View.VISIBLE
                    // A schedule takes precedence unless the status is 3, in which case the
                    // delivery status text is shown instead. With neither, the status line is
                    // hidden and both details and cancel are offered.
                    if (!order.scheduledOn.isNullOrEmpty() && order.status != 3) {
                        binding.tvStatus.text = "${ctx.getString(
                            AppResources.StringRes.reserved_for
                        )} ${order.scheduledOn}"
                        binding.btnReorder.visibility = View.GONE
                        binding.btnDetails.visibility = View.GONE
                        binding.btnCancelOrder.visibility = View.VISIBLE
                    } else if (order.status == 3) {
                        binding.tvStatus.text = order.deliveryStatusesAlias
                        binding.btnReorder.visibility = View.GONE
                        binding.btnDetails.visibility = View.VISIBLE
                        binding.btnCancelOrder.visibility = View.GONE
                    } else {
                        binding.tvStatus.visibility = View.GONE
                        binding.btnReorder.visibility = View.GONE
                        binding.btnDetails.visibility = View.VISIBLE
                        binding.btnCancelOrder.visibility = View.VISIBLE
                    }
                }

                // Service report rows do not set tvStatus or tvType in this bind.
                SERVICE_REPORT -> {
                    binding.btnReorder.visibility = View.VISIBLE
                    binding.btnDetails.visibility = View.VISIBLE
                    binding.btnCancelOrder.visibility = View.GONE
                }

                CARGO_ANNOUNCEMENT -> {
                    binding.btnReorder.visibility = View.GONE
                    binding.btnDetails.visibility = View.GONE
                    binding.btnCancelOrder.visibility = View.VISIBLE
                    // A schedule date containing "1348" is not shown as a reservation
                    if (!order.scheduledOn.isNullOrEmpty() && !order.scheduledOn.contains("1348")) {
                        binding.tvStatus.visibility = View.VISIBLE
                        binding.tvStatus.text = "${ctx.getString(
                            AppResources.StringRes.reserved_for
                        )} ${order.scheduledOn}"
                    } else {
                        binding.tvStatus.visibility = View.GONE
                    }
                }
            }

            // The listeners are set again on every bind so that each click passes the order now
            // shown in this recycled holder.
            binding.btnDetails.setOnClickListener {
                onFirstAction?.invoke(order)
            }

            binding.btnReorder.setOnClickListener {
                onSecondAction?.invoke(order)
            }

            binding.btnCancelOrder.setOnClickListener {
                onThirdAction?.invoke(order)
            }
        }
    }

}
