/*
 * Shows a list of BaseOrder records as report cards in a RecyclerView. One integer type, fixed at
 * construction, chooses which status text and which of the two buttons each card shows. setData
 * copies the orders and stores the Context that ViewHolder reads for fonts, so fonts are only
 * overridden once setData has supplied one. onBindViewHolder fills the fields every card shares,
 * then branches on type. Button taps go to OnItemBtnsPressed: onRight gets the order and its
 * position from the delete button, and onLeft gets the view and the order from the reorder button.
 */
package com.torvira.baarnet.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvira.baarnet.BaarnetApp;
import com.torvira.baarnet.Interfaces.OnItemBtnsPressed;
import com.torvira.baarnet.MyModel.OrderModel.BaseOrder;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.HelperFormat;
import com.torvira.baarnet.Utils.UFontManager;
import com.torvira.baarnet.Utils.UString;
import com.torvira.baarnet.Utils.Utils;

import java.util.ArrayList;

public class AdptReportsRecycler extends RecyclerView.Adapter<AdptReportsRecycler.ViewHolder> {

    /**
     * Display mode. Values 0, 1, 2 and 3 each get their own status and button handling in
     * onBindViewHolder. Any other value gets only the shared fields and the listeners that are set
     * for every type other than 0.
     */
    private int type;

    public AdptReportsRecycler(int type, OnItemBtnsPressed onItemBtnsPressed) {
        this.type = type;
        this.onItemBtnsPressed = onItemBtnsPressed;
    }

    /**
     * This is an inner, non-static class because it reads the adapter's context field, which
     * setData sets.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ViewGroup lytRoot;
        TextView time,date,src,dst,worker,ins,cost,paymentType,txtStatus,orderNumber,status;
        Button reorder,delete;
        RoundedImageView imgBg;

        ViewHolder(View itemView) {
            super(itemView);
            lytRoot = itemView.findViewById(R.id.lytRoot);
            time = itemView.findViewById(R.id.zaman_text_view);
            date = itemView.findViewById(R.id.tarikh_text_view);
            src = itemView.findViewById(R.id.mabda_address_text_view);
            dst = itemView.findViewById(R.id.maghsad_address_text_view);
            worker = itemView.findViewById(R.id.kargar_text_view);
            ins = itemView.findViewById(R.id.bime_text_view);
            cost = itemView.findViewById(R.id.hazie_haml_text_view);
            paymentType = itemView.findViewById(R.id.pardakht_text_view);
            txtStatus = itemView.findViewById(R.id.txt_title_status);
            orderNumber = itemView.findViewById(R.id.code_text_view);
            status = itemView.findViewById(R.id.txt_status);

            reorder = itemView.findViewById(R.id.btn_reorder);
            delete = itemView.findViewById(R.id.btn_delete);

            // The regular font is applied to the whole lytRoot tree first. The bold calls come
            // after it, so those six fields end up bold even if overrideFonts had also changed
            // them.
            UFontManager uFontManager = new UFontManager();
            if (context != null)
                uFontManager.overrideFonts(context,lytRoot,context.getResources().getString(R.string.fontIranSansName_regular));

            if (context != null){
                worker.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.fontIranSansName_bold)));
                ins.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.fontIranSansName_bold)));
                cost.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.fontIranSansName_bold)));
                paymentType.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.fontIranSansName_bold)));
                orderNumber.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.fontIranSansName_bold)));
                status.setTypeface(Typeface.createFromAsset(context.getAssets(),context.getResources().getString(R.string.fontIranSansName_bold)));
            }


        }
    }

    private Context context;
    private ArrayList<BaseOrder> allOrders;
    private OnItemBtnsPressed onItemBtnsPressed;
    /**
     * A null list is ignored, and the previous orders and context are kept. Otherwise the elements
     * are copied into a list the adapter owns, so later changes to the caller's list are not seen
     * until the next setData call.
     */
    public void setData(Context context, ArrayList<BaseOrder> allOrders) {
        if (allOrders == null)
            return;

        if (this.allOrders == null) {
            this.allOrders = new ArrayList<>();
        }

        this.allOrders.clear();
        this.allOrders.addAll(allOrders);
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from BaarnetApp.context rather than the parent's context. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View v =  LayoutInflater.from(BaarnetApp.context).inflate(R.layout.recycler_report_item , parent , false);
        return new ViewHolder(v); 
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (allOrders == null)
            return;
        final BaseOrder baseOrder = allOrders.get(position);

        holder.time.setText(Utils.english_to_persian(baseOrder.getShowTime()));
        holder.date.setText(Utils.english_to_persian(baseOrder.getShowDate()));
        holder.orderNumber.setText(baseOrder.getCode());
        holder.src.setText(baseOrder.getOriginAddress());
        holder.dst.setText(baseOrder.getDestinationAddress());
        // Price must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
        // Example: price "150000" with a gift card price of 20000 gives 130000.
        int finalPirce = (Integer.valueOf(baseOrder.getPrice()) - baseOrder.getGift_card_price());


        // A null worker count shows "ندارد". Otherwise the count is followed by "نفر". The whole
        // string goes through Utils.english_to_persian.
        holder.worker.setText(Utils.english_to_persian(baseOrder.getWorkers_count() != null ?
                (baseOrder.getWorkers_count() + " نفر") : "ندارد"));

        // Only an insurance flag equal to "2" shows "دارد". Any other value shows "ندارد".
        holder.ins.setText(baseOrder
                .getHasInsurance()
                .equals("2") ?
                " دارد" : "ندارد");


        // For type 1 this view shows the service result instead of the payment method: status "5"
        // gives "لغو شده", "7" gives "موفق", and any other status gives an empty string. For every
        // other type, payment type "2" gives "نقدی" and anything else gives "اعتباری".
        String paymentType = "";
        if (type == 1){
            holder.txtStatus.setText("وضعیت سرویس:");
            paymentType = "";

            if (baseOrder.getStatus().equals("5"))
                paymentType += "لغو شده";

            else if (baseOrder.getStatus().equals("7"))
                paymentType += "موفق";

        }
        else{
            if (baseOrder.getPaymentType().equals("2")){
                paymentType += "نقدی";
            }else{
                paymentType += "اعتباری";
            }
        }

        holder.paymentType.setText(paymentType);

        HelperFormat format = new HelperFormat();
        String price;

            // The net price from above is formatted by Utils.decimalFormat, passed through
            // HelperFormat.toPersianNumber, and shown with the "تومان" suffix.
            price = Utils.decimalFormat(finalPirce);

        holder.cost.setText(format.toPersianNumber(price) + " تومان");

        // Type 0 always shows both buttons: delete is labelled "جزئیات بیشتر" and reorder is
        // labelled "سفارش مجدد".
        if (type == 0){
            holder.reorder.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setText("جزئیات بیشتر");
            holder.reorder.setText("سفارش مجدد");
            holder.delete.setOnClickListener(v -> onItemBtnsPressed.onRight(baseOrder,position));
            holder.reorder.setOnClickListener(v -> onItemBtnsPressed.onLeft(v,baseOrder));
        }


        // Type 1 labels the delete button by status: "حذف" for "5" and "جزئیات بیشتر" for "7".
        // Other statuses do not touch the buttons here.
        if (type == 1){

            if (baseOrder.getStatus().equalsIgnoreCase("5")){
                holder.delete.setVisibility(View.VISIBLE);
                holder.reorder.setVisibility(View.VISIBLE);

                holder.delete.setText("حذف");
                holder.reorder.setText("سفارش مجدد");

                holder.delete.setOnClickListener(v -> onItemBtnsPressed.onRight(baseOrder,position));
                holder.reorder.setOnClickListener(v -> onItemBtnsPressed.onLeft(v,baseOrder));

            }else if (baseOrder.getStatus().equalsIgnoreCase("7")){
                holder.reorder.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);

                holder.delete.setText("جزئیات بیشتر");
                holder.reorder.setText("سفارش مجدد");

                holder.delete.setOnClickListener(v -> onItemBtnsPressed.onRight(baseOrder,position));
                holder.reorder.setOnClickListener(v -> onItemBtnsPressed.onLeft(v,baseOrder));

            }
        }
        else if (type == 2){

            // Type 2 has three cases. A scheduled order not in status "3" shows its reservation
            // time with only the cancel button. Status "3" shows a delivery-status text with only
            // the details button. Anything else hides both buttons and clears the status.
            if ((baseOrder.getScheduled_on() != null) && (!baseOrder.getStatus().equalsIgnoreCase("3"))){

                holder.status.setText("رزرو شده برای:" + Utils.english_to_persian(baseOrder.getScheduled_on()));
                holder.reorder.setVisibility(View.GONE);
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setText("لغو سفارش");

            }
            else if (baseOrder.getStatus().equalsIgnoreCase("3")){

                // Looks up the text by getCurrentDeliveryStatusIndex in UString.orderStatus(), so
                // the index must lie inside that list. The same text is logged under tag "iskjdf".
                Log.i("iskjdf",UString.orderStatus().get(baseOrder.getCurrentDeliveryStatusIndex()));
                holder.status.setText(UString.orderStatus().get(baseOrder.getCurrentDeliveryStatusIndex()));
                holder.reorder.setVisibility(View.VISIBLE);
                holder.reorder.setText("جزئیات بیشتر");
                // INVISIBLE keeps the delete button's space in the layout, unlike the GONE used in
                // the other cases.
                holder.delete.setVisibility(View.INVISIBLE);

            }
            else {
                holder.status.setText("");
                holder.reorder.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
            }
            holder.status.setVisibility(View.VISIBLE);

        }
        else if (type == 3){

            holder.status.setVisibility(View.VISIBLE);

            // Type 3 always shows the status view and the cancel button. The reservation text
            // appears only when scheduled_on is non-null and does not contain "1348"; otherwise
            // the status is cleared.
            if ((baseOrder.getScheduled_on() != null) && !baseOrder.getScheduled_on().contains("1348") ){
                holder.status.setText("رزرو شده برای:" + Utils.english_to_persian(baseOrder.getScheduled_on()));
            }
            else {
                holder.status.setText("");
            }

            holder.reorder.setVisibility(View.GONE);
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setText("لغو سفارش");

        }

        // For every type other than 0, both listeners are set here, so type 2, type 3 and type 1
        // statuses other than "5" or "7" still get handlers. The captured position stays current
        // because setData triggers a full rebind.
        if (type != 0) {
            holder.delete.setOnClickListener(v -> onItemBtnsPressed.onRight(baseOrder, position));
            holder.reorder.setOnClickListener(v -> onItemBtnsPressed.onLeft(v, baseOrder));
        }
    }


    @Override
    public int getItemCount() {

        // Returns 0 until setData first receives a non-null list.
        if (allOrders != null)
            return allOrders.size();


        else
            return 0;
    }

}
