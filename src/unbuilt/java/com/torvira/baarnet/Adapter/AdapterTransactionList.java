/*
 * Renders a wallet transaction list from a TransactionsListResponse. For each row, the numeric
 * type code is matched against integer resources to pick the label, the sign text and its colour,
 * and the receipt line. The amount is then parsed, formatted into Persian digits with its minus
 * sign placed by display language, and coloured from the sign text chosen earlier. setData swaps
 * both the response and the context used for all later lookups.
 */
package com.torvira.baarnet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.MyModel.ResponseModel.TransactionsListResponse;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.HelperFormat;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.Utils;

import java.util.Locale;

public class AdapterTransactionList extends RecyclerView.Adapter<AdapterTransactionList.ViewHolder> {

    private Context context;
    /**
     * May be null until a response arrives; getItemCount treats null as an empty list.
     */
    private TransactionsListResponse deliveryTransactionsListResponse;

    public AdapterTransactionList(Context context, TransactionsListResponse deliveryTransactionsListResponse) {
        this.context = context;
        this.deliveryTransactionsListResponse = deliveryTransactionsListResponse;
    }

    /**
     * A null response is ignored. Otherwise the new response replaces the one held before, the
     * context is swapped and the list is rebound.
     */
    public void setData(Context context, TransactionsListResponse deliveryTransactionsListResponse) {
        if (deliveryTransactionsListResponse == null) {
            return;
        }

        this.deliveryTransactionsListResponse = deliveryTransactionsListResponse;

        // Later binds read resources and colours through this context. Holders already created
        // keep the fonts applied with the context that was in place at their creation.
        this.context = context;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewGroup lytRoot;
        TextView txtTransactionType;
        TextView txtTransactionSign;
        TextView txtTransactionAmount;
        TextView txtTransactionDate;
        TextView txtTransactionReceipt;

        ViewHolder(View itemView) {
            super(itemView);
            lytRoot = itemView.findViewById(R.id.lytRoot);
            txtTransactionType = itemView.findViewById(R.id.txtTransactionType);
            txtTransactionSign = itemView.findViewById(R.id.txtTransactionSign);
            txtTransactionAmount = itemView.findViewById(R.id.txtTransactionAmount);
            txtTransactionDate = itemView.findViewById(R.id.txtTransactionDate);
            txtTransactionReceipt = itemView.findViewById(R.id.txtTransactionReceipt);

            UFontManager uFontManager = new UFontManager();
            // Uses the adapter's context as it stands when this holder is created, once per
            // holder.
            uFontManager.overrideFonts(context, lytRoot, context.getResources().getString(R.string.fontIranSansName_regular));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_transaction_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        HelperFormat helperFormat = new HelperFormat();
        // The type arrives as a string and is parsed on every bind. A non-numeric value throws
        // NumberFormatException.
        int transactionType = Integer.parseInt(deliveryTransactionsListResponse.getData().get(position).getType());
        // Type codes are compared against integer resources. If two resources shared a value, the
        // first matching branch below would win.
        if (transactionType == context.getResources().getInteger(R.integer.transactionIncreaseCredit)) {
            // A credit increase counts as successful only when its status equals the
            // transactionSuccessfulStatus string exactly. Any other status, including one that
            // differs only in case, gets the unsuccessful label, a smaller type text and an orange
            // sign.
            if (!deliveryTransactionsListResponse.getData().get(position).getStatus().equals(context.getResources().getString(R.string.transactionSuccessfulStatus))) {
                holder.txtTransactionType.setTextSize(12);
                holder.txtTransactionType.setText(context.getResources().getString(R.string.transactionIncreaseCreditUnsuccessful));
                holder.txtTransactionSign.setBackgroundColor(ContextCompat.getColor(context, R.color.ORANGE_DO_REG));
            } else {
                holder.txtTransactionType.setText(context.getResources().getString(R.string.transactionIncreaseCreditSuccessful));
                holder.txtTransactionSign.setBackgroundColor(ContextCompat.getColor(context, R.color.GREEN));
            }

            // Both outcomes of a credit increase show a plus sign and a bank receipt line built
            // from the referrer id in Persian digits.
            holder.txtTransactionSign.setText(context.getResources().getString(R.string.plusTextView));
            holder.txtTransactionReceipt.setText(context.getResources().getString(R.string.transactionReceiptTypeBank) + " " + Utils.english_to_persian(deliveryTransactionsListResponse.getData().get(position).getReferrerId()));
            holder.txtTransactionReceipt.setTextSize(12);
        } else if (transactionType == context.getResources().getInteger(R.integer.transactionDecharge)) {
            holder.txtTransactionType.setText(context.getResources().getString(R.string.transactionDechargeTxt));
            holder.txtTransactionSign.setText(context.getResources().getString(R.string.minusTextView));
            holder.txtTransactionSign.setBackgroundColor(ContextCompat.getColor(context, R.color.RED));
            holder.txtTransactionReceipt.setText(context.getResources().getString(R.string.transactionReceiptTypeService) + " " + Utils.english_to_persian(deliveryTransactionsListResponse.getData().get(position).getReferrerId()));
            holder.txtTransactionReceipt.setTextSize(12);
        } else if (transactionType == context.getResources().getInteger(R.integer.transactionPercentageSubtraction)) {
            holder.txtTransactionType.setText(context.getResources().getString(R.string.transactionPercentageSubtraction));
            holder.txtTransactionSign.setText(context.getResources().getString(R.string.minusTextView));
            holder.txtTransactionSign.setBackgroundColor(ContextCompat.getColor(context, R.color.RED));
            holder.txtTransactionReceipt.setText(context.getResources().getString(R.string.transactionReceiptTypeService) + " " + Utils.english_to_persian(deliveryTransactionsListResponse.getData().get(position).getReferrerId()));
            holder.txtTransactionReceipt.setTextSize(12);
        } else if (transactionType == context.getResources().getInteger(R.integer.transactionPony)) {
            holder.txtTransactionType.setText(context.getResources().getString(R.string.transactionPony));
            // For this type the sign comes from the amount itself: any '-' in the amount string
            // gives a red minus, otherwise a green plus. Both branches show a bank receipt line.
            if (deliveryTransactionsListResponse.getData().get(position).getAmount().contains("-")) {
                holder.txtTransactionSign.setText(context.getResources().getString(R.string.minusTextView));
                holder.txtTransactionSign.setBackgroundColor(ContextCompat.getColor(context, R.color.RED));
                holder.txtTransactionReceipt.setText(context.getResources().getString(R.string.transactionReceiptTypeBank) + " " + Utils.english_to_persian(deliveryTransactionsListResponse.getData().get(position).getReferrerId()));
                holder.txtTransactionReceipt.setTextSize(12);
            } else {
                holder.txtTransactionSign.setText(context.getResources().getString(R.string.plusTextView));
                holder.txtTransactionSign.setBackgroundColor(ContextCompat.getColor(context, R.color.GREEN));
                holder.txtTransactionReceipt.setText(context.getResources().getString(R.string.transactionReceiptTypeBank) + " " + Utils.english_to_persian(deliveryTransactionsListResponse.getData().get(position).getReferrerId()));
                holder.txtTransactionReceipt.setTextSize(12);
            }
        } else if (transactionType == context.getResources().getInteger(R.integer.transactionGift)) {
            holder.txtTransactionType.setText(context.getResources().getString(R.string.transactionGift));
            holder.txtTransactionSign.setText(context.getResources().getString(R.string.plusTextView));
            holder.txtTransactionSign.setBackgroundColor(ContextCompat.getColor(context, R.color.GREEN));
            // A gift shows a green plus with no receipt text.
            holder.txtTransactionReceipt.setText("");
        } else {
            // An unrecognised type clears the three texts. With the sign empty, the colour check
            // at the end paints the amount red.
            holder.txtTransactionType.setText("");
            holder.txtTransactionSign.setText("");
            holder.txtTransactionReceipt.setText("");
        }
        // Negative amounts: place the minus sign according to the display language
        if (deliveryTransactionsListResponse.getData().get(position).getAmount().contains("-")) {
            // Matching 'nglish' accepts the display name 'English' whatever the case of its first
            // letter. Tracing '-1500': this branch parses -1500, formats and converts it, strips
            // the '-' from that result and appends '- ' before the unit. The other branch strips
            // the '-' before parsing 1500, appends ' - ' before digit conversion, then adds the
            // unit.
            if (Locale.getDefault().getDisplayLanguage().contains("nglish")) {
                holder.txtTransactionAmount.setText(helperFormat.toPersianNumber(Utils.decimalFormat(Integer.parseInt(deliveryTransactionsListResponse.getData().get(position).getAmount())
                )).replace("-", "") + "- " + context.getResources().getString(R.string.priceUnitTextView));
            } else {
                holder.txtTransactionAmount.setText(helperFormat.toPersianNumber(Utils.decimalFormat(Integer.parseInt(deliveryTransactionsListResponse.getData().get(position).getAmount().replace("-", ""))) + " - ") + context.getResources().getString(R.string.priceUnitTextView));
            }
        } else {
            // Positive amounts use a literal unit suffix rather than the priceUnitTextView
            // resource that the negative branches use. Integer.parseInt here, as in the branches
            // above, throws on an amount outside the int range or one with a decimal point.
            holder.txtTransactionAmount.setText(helperFormat.toPersianNumber(Utils.decimalFormat(Integer.parseInt(deliveryTransactionsListResponse.getData().get(position).getAmount()))) + " تومان");
        }
        // The date text is getShowHour passed through toPersianNumber; no date parsing happens
        // here.
        holder.txtTransactionDate.setText(helperFormat.toPersianNumber(deliveryTransactionsListResponse.getData().get(position).getShowHour()));
        // The amount colour follows the sign text set above. Only a sign equal to '+' gives green,
        // so a minus sign, an empty sign, or a plusTextView resource other than '+' all give red.
        if (holder.txtTransactionSign.getText().toString().equalsIgnoreCase("+")) {
            holder.txtTransactionAmount.setTextColor(context.getResources().getColor(R.color.GREEN));
        } else {
            holder.txtTransactionAmount.setTextColor(context.getResources().getColor(R.color.RED));
        }
    }

    @Override
    public int getItemCount() {
        if (deliveryTransactionsListResponse == null) {
            return 0;
        }
        return deliveryTransactionsListResponse.getData().size();
    }
}
