/*
 * Lists gift cards in a RecyclerView, where each row shows a title built from the card's price and
 * an optional check mark. When selection is enabled and a listener exists, a tapped card is passed
 * to the listener; otherwise the tap only shows an info toast. Either way, the tapped card becomes
 * the only selected card and every row is rebound. Selection is kept as a flag on the
 * GiftCardModel objects in the list reference the constructor stores, not in the adapter.
 */
package com.torvira.baarnet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.MyModel.OrderModel.GiftCardModel;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.Utils;

import java.util.ArrayList;

public class GiftCardListAdapter extends RecyclerView.Adapter<GiftCardListAdapter.ViewHolder> {

    private ArrayList<GiftCardModel> giftCards;
    private OnItemClickListener onItemClickListener;
    /**
     * When false, a tap only shows the toast, and onBindViewHolder never touches the check mark,
     * so it keeps the visibility set in the row layout.
     */
    private boolean isSelectEnabled;
    private Context context;

    public GiftCardListAdapter(Context context,
                               ArrayList<GiftCardModel> giftCards,
                               OnItemClickListener onItemClickListener,
                               boolean isSelectEnabled) {

        this.giftCards = giftCards;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        this.isSelectEnabled = isSelectEnabled;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_gift_card_itmes, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads the item through holder.getAdapterPosition() rather than the position argument.
        // For example, a price of 50000 gives the iCoponTextView text, a space, 50000, a space,
        // then the unit string.
        holder.txtGiftCardTitle.setText(context.getResources().getString(R.string.iCoponTextView) + " "
                + giftCards.get(holder.getAdapterPosition()).getEachPrice() + " "
                + context.getResources().getString(R.string.giftCodePriceUnitTextView));

        // A new listener is set on each bind, and it looks up the position when the tap happens,
        // so it follows the row even after the row is reused.
        holder.lytGiftCardItems.setOnClickListener(view -> {
            if (onItemClickListener != null && isSelectEnabled)
                onItemClickListener.onItemClick(giftCards.get(holder.getAdapterPosition()));
            else
                Utils.infoToast(context, "کد تخفیف فقط در زمان انجام سفارش قابل انتخاب است");
            // Runs whether or not selection is enabled, so the flags change even when the check
            // mark is never shown.
            for(GiftCardModel giftCard:giftCards)
                giftCard.setSelected(false);
            giftCards.get(holder.getAdapterPosition()).setSelected(true);
            // Rebinds every row so that the mark on the card selected before is hidden. Updating
            // only the tapped row would leave two marks showing.
            notifyDataSetChanged();
        });

        if (isSelectEnabled) {
            if (giftCards.get(holder.getAdapterPosition()).isSelected())
                holder.imgGiftCardSelected.setVisibility(View.VISIBLE);
            else
                holder.imgGiftCardSelected.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return giftCards.size();
    }

    /**
     * An inner, non-static class, so the constructor can use the adapter's context for fonts and
     * resources.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ViewGroup lytRoot;
        ViewGroup lytGiftCardItems;
        ImageView imgGiftCardSelected;
        TextView txtGiftCardTitle;

        ViewHolder(View itemView) {
            super(itemView);
            lytRoot = itemView.findViewById(R.id.lytRoot);
            lytGiftCardItems = itemView.findViewById(R.id.lytGiftCardItems);
            // Fonts are set once for each created holder, not on each bind.
            new UFontManager().overrideFonts(context, lytRoot, context.getResources().getString(R.string.fontIranSansName_bold));
            imgGiftCardSelected = itemView.findViewById(R.id.imgGiftCardSelected);
            txtGiftCardTitle = itemView.findViewById(R.id.txtGiftCardTitle);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(GiftCardModel giftCard);
    }
}
